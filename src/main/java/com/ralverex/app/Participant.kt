package com.ralverex.app

import com.google.gson.annotations.SerializedName

/**
 * A team joined to a tournament; player1_uid is the UID of the player who joined it.
 */
data class Participant(
    @SerializedName("player1_uid") val player1Uid: String
)
