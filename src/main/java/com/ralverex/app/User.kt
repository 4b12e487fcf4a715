/*
 * Models a user profile that Gson fills from snake_case JSON keys, each mapped to a camelCase
 * property through SerializedName.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

/**
 * isAdmin is an Int rather than a Boolean, so it keeps the numeric flag as sent; bgmiName,
 * referCode and level are the only nullable fields.
 */
data class User(
    val id: Long,
    val name: String,
    val email: String,
    val mobile: String,
    @SerializedName("bgmi_uid") val bgmiUid: String,
    @SerializedName("bgmi_name") val bgmiName: String?,
    @SerializedName("wallet_balance") val walletBalance: Double,
    @SerializedName("played_count") val playedCount: Int,
    @SerializedName("dinners_count") val dinnersCount: Int,
    @SerializedName("kills_count") val killsCount: Int,
    @SerializedName("total_winnings") val totalWinnings: Double,
    val state: String,
    @SerializedName("is_admin") val isAdmin: Int,
    @SerializedName("coins_balance") val coinsBalance: Int,
    @SerializedName("refer_code") val referCode: String?,
    val level: Int?
)
