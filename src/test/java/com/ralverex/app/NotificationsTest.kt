/*
 * Tests, under Robolectric, of the notification list behind the bell icon and of the periodic
 * announcement check. The first test deletes one entry, clears the rest and reopens the dialog to
 * see that the cleared state was kept. The second test checks that only the newest announcement
 * raises a system notification, and that running the worker again raises no second one.
 */
package com.ralverex.app

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkerParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class NotificationsTest : AppTest() {

    /**
     * Reads each row's text in list order, top to bottom. The RecyclerView stub makes a child for
     * every item.
     */
    private fun texts(dialog: android.app.Dialog): List<String> {
        val rows = dialog.findViewById<RecyclerView>(R.id.rvNotifications)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvNotificationText).text.toString() }
    }

    @Test
    fun deletesOneClearsAllAndRemembersItOnReopening() {
        val main = openMain()
        main.click(R.id.ivNotificationBell)
        val dialog = ShadowDialog.getLatestDialog()
        // The newest announcement is listed first.
        assertEquals(listOf("Second news", "First news"), texts(dialog))

        dialog.findViewById<RecyclerView>(R.id.rvNotifications).getChildAt(0).findViewById<View>(R.id.ivNotificationDelete).performClick()
        assertEquals(listOf("First news"), texts(dialog))

        dialog.findViewById<View>(R.id.tvNotificationClearAll).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tvNoNotificationsPlaceholder).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.rvNotifications).visibility)
        dialog.findViewById<View>(R.id.btnNotificationClose).performClick()

        main.click(R.id.ivNotificationBell)
        val reopened = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, reopened.findViewById<View>(R.id.tvNoNotificationsPlaceholder).visibility)
        // With nothing left, the clear-all link is hidden as well.
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.tvNotificationClearAll).visibility)
    }

    @Test
    fun thePeriodicCheckNotifiesTheNewestAnnouncementOnce() {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        openMain()
        waitUntil("the announcement notification") { SessionManager(app).getLastAnnouncementId() == 2L }
        assertEquals(1, notifications.allNotifications.size)
        // android.text is the platform's extras key for a notification's body text.
        assertEquals("Second news", notifications.allNotifications[0].extras.getString("android.text"))

        // The newest ID is already recorded, so running the worker directly again adds no
        // notification.
        NotificationWorker(app, WorkerParameters()).doWork()
        assertEquals(1, notifications.allNotifications.size)
    }
}
