/*
 * Pairs a UPI id with a QR code string for payments.
 */
package com.ralverex.app

data class CashierSettings(
    val upiId: String,
    val qrCode: String
)
