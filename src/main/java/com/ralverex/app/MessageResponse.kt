package com.ralverex.app

/**
 * Answer of every action call. A server may report success by the flag or by status "success", so
 * all three keys may be absent.
 */
data class MessageResponse(
    val success: Boolean?,
    val status: String?,
    val message: String?
)
