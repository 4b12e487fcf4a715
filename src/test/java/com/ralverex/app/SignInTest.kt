package com.ralverex.app

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignInTest : AppTest() {

    @Test
    fun signsInWithEmailAndPasswordThenAStoredSessionGoesStraightOn() {
        signUp()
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
        waitUntil("the stored session") { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
