/*
 * Conversion result carrying coin and wallet balances, mapped from snake_case JSON keys.
 */
package com.ralverex.app

import com.google.gson.annotations.SerializedName

data class ConvertCoinsResponse(
    val success: Boolean,
    val message: String,
    @SerializedName("coins_balance") val coinsBalance: Int,
    @SerializedName("wallet_balance") val walletBalance: Double
)
