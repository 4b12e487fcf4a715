/*
 * Winnings claim body: tournament_id, kills, placement text and a screenshot string.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class ClaimWinningsRequest(
    @SerializedName("tournament_id") val tournamentId: Long,
    val kills: Int,
    val placement: String,
    val screenshot: String
)
