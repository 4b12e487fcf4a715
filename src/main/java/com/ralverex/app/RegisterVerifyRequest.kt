/*
 * Pairs an email address with an OTP string in one immutable value.
 */
package com.ralverex.app

data class RegisterVerifyRequest(
    val email: String,
    val otp: String
)
