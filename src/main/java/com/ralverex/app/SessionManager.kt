/*
 * Wraps a private SharedPreferences file holding the login flag, user email, session cookie and
 * announcement bookkeeping. saveSession marks the user as logged in, and clearSession wipes every
 * key, including announcement data. All writes use apply, so they are committed in the background.
 */
package com.ralverex.app

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("BGMI_PRO_PREFS", Context.MODE_PRIVATE)

    /**
     * A null cookie leaves any previously stored cookie in place.
     */
    fun saveSession(email: String, cookie: String?) {
        val editor = prefs.edit()
        editor.putString(KEY_USER_EMAIL, email)
        editor.putBoolean(KEY_IS_LOGGED_IN, true)
        if (cookie != null) {
            editor.putString(KEY_SESSION_COOKIE, cookie)
        }
        editor.apply()
    }

    fun isLoggedIn(): Boolean {
        return prefs.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    fun getUserEmail(): String? {
        return prefs.getString(KEY_USER_EMAIL, null)
    }

    fun getSessionCookie(): String? {
        return prefs.getString(KEY_SESSION_COOKIE, null)
    }

    /**
     * Clears every key in this file, announcement ids and the last seen id included.
     */
    fun clearSession() {
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }

    fun getLastAnnouncementId(): Long {
        // Returns 0 when no id has been stored yet.
        return prefs.getLong("last_announcement_id", 0)
    }

    fun setLastAnnouncementId(id: Long) {
        prefs.edit().putLong("last_announcement_id", id).apply()
    }

    /**
     * Ids are kept as strings because SharedPreferences only stores string sets.
     */
    fun getDeletedAnnouncementIds(): Set<String> {
        return prefs.getStringSet("deleted_announcement_ids", emptySet()) ?: emptySet()
    }

    fun addDeletedAnnouncementId(id: Long) {
        // Copies first because the set returned by getStringSet must not be modified in place.
        val currentSet = getDeletedAnnouncementIds().toMutableSet()
        currentSet.add(id.toString())
        prefs.edit().putStringSet("deleted_announcement_ids", currentSet).apply()
    }

    /**
     * Adds to the existing set rather than replacing it; ids already present collapse into one
     * entry.
     */
    fun clearAllAnnouncements(ids: List<Long>) {
        val currentSet = getDeletedAnnouncementIds().toMutableSet()
        currentSet.addAll(ids.map { it.toString() })
        prefs.edit().putStringSet("deleted_announcement_ids", currentSet).apply()
    }

    companion object {
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        private const val KEY_SESSION_COOKIE = "session_cookie"
    }
}
