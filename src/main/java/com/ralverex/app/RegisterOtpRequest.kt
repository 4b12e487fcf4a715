/*
 * Groups seven registration fields, including the plain password, into one immutable value.
 */
package com.ralverex.app

data class RegisterOtpRequest(
    val name: String,
    val mobile: String,
    val email: String,
    val bgmiUid: String,
    val bgmiName: String,
    val password: String,
    val state: String
)
