/*
 * One earn link with its coin reward, its duration and whether it was completed today.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class EarnLink(
    val id: Long,
    val title: String,
    val url: String,
    val coins: Int,
    val duration: Int,
    @SerializedName("completed_today") val completedToday: Boolean
)
