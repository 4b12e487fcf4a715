/*
 * Carries a withdrawal's amount, method and destination, with destination_details as the JSON key
 * for the last.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    val amount: Double,
    val method: String,
    @SerializedName("destination_details") val destinationDetails: String
)
