/*
 * Holds one past tournament entry: its placement, kills and earnings.
 */
package com.ralverex.app

data class TournamentHistory(
    val id: Long,
    val tournament: String,
    val tournamentId: Long,
    val date: String,
    val placement: String,
    val kills: Int,
    val earnings: Double
)
