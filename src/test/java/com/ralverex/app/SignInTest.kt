/*
 * Tests, under Robolectric, of signing in. They cover email and password, a stored session that
 * skips the form, the form's checks, the server's refusals, and a session cookie that a freshly
 * built client sends again.
 */
package com.ralverex.app

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignInTest : AppTest() {

    @Test
    fun signsInWithEmailAndPasswordThenAStoredSessionGoesStraightOn() {
        signUp()
        // The session left by signing up is cleared, so the form, not a stored session, has to do
        // the signing in.
        SessionManager(app).clearSession()
        RetrofitClient.resetClient()

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etIdentifier).setText("asha@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("secret1")
        login.click(R.id.btnLogin)
        waitUntil("sign-in") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        RetrofitClient.resetClient()
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Nothing is typed this time; the stored session alone lets the login screen finish and
        // move on.
        waitUntil("the stored session") { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun checksTheFormAndShowsTheServersRefusal() {
        signUp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.btnLogin)
        assertEquals("Enter email or mobile number", login.findViewById<EditText>(R.id.etIdentifier).error)
        // A mobile number passes the form check as the identifier, in place of an email.
        login.findViewById<EditText>(R.id.etIdentifier).setText("9000000001")
        login.click(R.id.btnLogin)
        assertEquals("Enter password", login.findViewById<EditText>(R.id.etPassword).error)

        login.findViewById<EditText>(R.id.etPassword).setText("wrong")
        login.click(R.id.btnLogin)
        waitForToast("Invalid credentials")

        // While the server answers 500, the toast shows the status code rather than a message from
        // the server.
        withServerAnswering(500, "Internal Server Error") {
            login.click(R.id.btnLogin)
            waitForToast("Operation failed (Error 500)")
        }
    }

    @Test
    fun theSessionCookieIsKeptAndSentAgainAfterARestart() {
        signUp()
        val cookie = SessionManager(app).getSessionCookie()!!
        // The cookie is the session name followed by 32 lowercase hex digits.
        assertTrue(cookie.matches(Regex("ralverex_session=[0-9a-f]{32}")))

        RetrofitClient.resetClient()
        // After the reset, the new client still gets the signed-up user, so the stored cookie went
        // with the request.
        val user = RetrofitClient.getClient(app).getCurrentUser(null).execute().body()!!.user!!
        assertEquals("asha@example.com", user.email)
    }
}
