package com.ralverex.app

/**
 * The identifier is the email or the mobile number.
 */
data class LoginRequest(
    val identifier: String,
    val password: String
)
