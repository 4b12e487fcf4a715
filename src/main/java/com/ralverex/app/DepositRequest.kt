/*
 * Deposit body with amount and UTR; the screenshot may be null.
 */
package com.ralverex.app

data class DepositRequest(
    val amount: Double,
    val utr: String,
    val screenshot: String? // Optional
)
