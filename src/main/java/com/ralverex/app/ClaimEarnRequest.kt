/*
 * Body for claiming earn coins; Gson writes linkId as link_id.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class ClaimEarnRequest(
    @SerializedName("link_id") val linkId: Long
)
