/*
 * Holds one tournament record deserialized by Gson, where @SerializedName maps snake_case JSON
 * keys such as start_time and slots_left onto the camelCase properties.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

/**
 * Times and dates stay raw strings and money fields are doubles; this class neither parses nor
 * checks them.
 */
data class Tournament(
    val id: Long,
    val title: String,
    val description: String?,
    @SerializedName("start_time") val startTime: String,
    val map: String,
    val perspective: String,
    @SerializedName("entry_fee") val entryFee: Double,
    @SerializedName("prize_pool") val prizePool: Double,
    @SerializedName("per_kill_reward") val perKillReward: Double,
    @SerializedName("total_slots") val totalSlots: Int,
    @SerializedName("slots_left") val slotsLeft: Int,
    val status: String,
    val date: String?,
    val rules: String?,
    @SerializedName("roomId") val roomId: String?,
    @SerializedName("roomPass") val roomPass: String?,
    val game: String?,
    val type: String,
    val participants: List<Participant> = emptyList()
)
