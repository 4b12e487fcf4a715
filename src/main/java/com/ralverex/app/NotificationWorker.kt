package com.ralverex.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.IOException

/**
 * The periodic announcement check that MainActivity enqueues. With a stored session it loads the
 * platform data and posts one notification for the newest announcement when it is newer than the
 * last one seen, then records its id, so no announcement is notified twice.
 */
class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val sessionManager = SessionManager(applicationContext)
        val cookie = sessionManager.getSessionCookie()
        if (!sessionManager.isLoggedIn() || cookie == null) {
            return Result.success()
        }
        return try {
            val response = RetrofitClient.getClient(applicationContext).loadPlatformData(cookie).execute()
            val newest = response.body()?.announcements?.maxByOrNull { it.id }
            if (newest != null && newest.id > sessionManager.getLastAnnouncementId()) {
                showNotification(newest)
                sessionManager.setLastAnnouncementId(newest.id)
            }
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        }
    }

    private fun showNotification(announcement: Announcement) {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Announcements", NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = Notification.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle("New announcement")
            .setContentText(announcement.text)
            .setAutoCancel(true)
            .build()
        manager.notify(announcement.id.toInt(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "announcements"
    }
}
