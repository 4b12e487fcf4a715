/*
 * Wraps one link id, which Gson serializes under the JSON key link_id.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class StartEarnRequest(
    @SerializedName("link_id")
    val linkId: Long
)
