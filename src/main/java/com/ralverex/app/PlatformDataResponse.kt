package com.ralverex.app

/**
 * Answer of the dashboard load. Every part but success may be absent.
 */
data class PlatformDataResponse(
    val success: Boolean,
    val user: User?,
    val cashierSettings: CashierSettings?,
    val tournaments: List<Tournament>?,
    val announcements: List<Announcement>?,
    val transactions: List<Transaction>?
)
