package com.ralverex.app

import com.google.gson.annotations.SerializedName

/**
 * Blank optional UIDs are null, which Gson leaves out of the body.
 */
data class JoinTournamentRequest(
    @SerializedName("team_name") val teamName: String,
    @SerializedName("player1_uid") val player1Uid: String,
    @SerializedName("player2_uid") val player2Uid: String?,
    @SerializedName("player3_uid") val player3Uid: String?,
    @SerializedName("player4_uid") val player4Uid: String?
)
