/*
 * Earn screen payload: the coin balance, today's earned coins against daily_limit, and the list of
 * links.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class EarnLinksResponse(
    val status: String,
    @SerializedName("coins_balance") val coinsBalance: Int,
    @SerializedName("today_earned_coins") val todayEarnedCoins: Int,
    @SerializedName("daily_limit") val dailyLimit: Int,
    val links: List<EarnLink>
)
