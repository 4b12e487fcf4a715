/*
 * Returned by login, registration and user lookup; user and token are nullable.
 */
package com.ralverex.app

data class AuthResponse(
    val success: Boolean,
    val message: String,
    val user: User?,
    val token: String?
)
