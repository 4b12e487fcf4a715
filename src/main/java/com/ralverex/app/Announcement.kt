/*
 * Holds one announcement with its id, text and date string.
 */
package com.ralverex.app

data class Announcement(
    val id: Long,
    val text: String,
    val date: String
)
