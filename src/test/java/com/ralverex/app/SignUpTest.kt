/*
 * Tests, under Robolectric, of registering with a code sent by email. Sending the filled form
 * swaps it for a code step. A wrong code is refused, and the code that mailedCode gives for the
 * address completes the sign-up, stores the session cookie and email, and opens MainActivity. The
 * second test walks through the form checks, then sees a second sign-up with the same details
 * refused.
 */
package com.ralverex.app

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class SignUpTest : AppTest() {

    private fun RegisterActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /**
     * Fills all six fields with valid values for one new user.
     */
    private fun fillForm(register: RegisterActivity) {
        register.type(R.id.etName, "Ravi Kumar")
        register.type(R.id.etMobile, "9000000002")
        register.type(R.id.etEmail, "ravi@example.com")
        register.type(R.id.etBgmiUid, "5550002")
        register.type(R.id.etRegPassword, "pass123")
        register.type(R.id.etState, "Kerala")
    }

    @Test
    fun signsUpWithTheEmailedCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tvGoToRegister)
        val intent = shadowOf(login).nextStartedActivity
        // The register screen is started with the intent that the login screen's link produced.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()

        fillForm(register)
        register.click(R.id.btnSendOtp)
        waitUntil("the code step") { register.findViewById<View>(R.id.llOtpVerification).visibility == View.VISIBLE }
        assertEquals(View.GONE, register.findViewById<View>(R.id.llRegisterFields).visibility)
        assertEquals("We sent a 6-digit code to ravi@example.com", register.text(R.id.tvOtpMessage))

        // A wrong code gives a toast, and the same screen then accepts the right code.
        register.type(R.id.etOtpCode, "wrong")
        register.click(R.id.btnVerifyOtp)
        waitForToast("Invalid code")

        register.type(R.id.etOtpCode, mailedCode("ravi@example.com"))
        register.click(R.id.btnVerifyOtp)
        waitUntil("sign-up") { register.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        assertTrue(SessionManager(app).getSessionCookie()!!.startsWith("ralverex_session="))
        assertEquals("ravi@example.com", SessionManager(app).getUserEmail())
        // No log line may contain the password typed into the form.
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("pass123") })
    }

    @Test
    fun checksTheFormAndRefusesAKnownEmail() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.click(R.id.btnSendOtp)
        // An empty form stops at the name, the first field checked.
        assertEquals("Enter your name", register.findViewById<EditText>(R.id.etName).error)
        fillForm(register)
        // A state made of only a space counts as empty.
        register.type(R.id.etState, " ")
        register.click(R.id.btnSendOtp)
        assertEquals("Enter state", register.findViewById<EditText>(R.id.etState).error)

        register.type(R.id.etState, "Kerala")
        // Verify is clicked before any code has been sent, and the steps after it still pass.
        register.click(R.id.btnVerifyOtp)
        register.click(R.id.btnSendOtp)
        waitUntil("the code step") { register.findViewById<View>(R.id.llOtpVerification).visibility == View.VISIBLE }
        register.click(R.id.btnVerifyOtp)
        // Verifying with no code typed stops at the code field.
        assertEquals("Enter the code from your email", register.findViewById<EditText>(R.id.etOtpCode).error)
        register.type(R.id.etOtpCode, mailedCode("ravi@example.com"))
        register.click(R.id.btnVerifyOtp)
        waitUntil("sign-up") { register.isFinishing }

        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        fillForm(again)
        again.click(R.id.btnSendOtp)
        // The same details as the user just registered are refused once a code is asked for.
        waitForToast("This email or mobile number is already registered")
        again.click(R.id.tvGoToLogin)
        assertTrue(again.isFinishing)
    }
}
