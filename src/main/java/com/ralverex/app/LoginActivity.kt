/*
 * Drives the sign-in screen: onCreate wires the form and, when SessionManager reports a stored
 * session, asks the server for the current user with the stored cookie. A confirmed user goes on
 * through openMain, while any other answer or a network failure leaves the form in place.
 * performLogin checks both fields locally, sends one request at a time and, on success, stores the
 * session before leaving. RegisterActivity is started on top of this screen without finishing it.
 */
package com.ralverex.app

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher. A stored session is confirmed with the server and goes straight on to
 * MainActivity; otherwise the user signs in with email or mobile and password.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener or callback can run; the callbacks use it to read or
     * store the session.
     */
    private lateinit var sessionManager: SessionManager
    private lateinit var etIdentifier: TextInputEditText
    private lateinit var etPassword: TextInputEditText
    private lateinit var btnLogin: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        sessionManager = SessionManager(this)
        etIdentifier = findViewById(R.id.etIdentifier)
        etPassword = findViewById(R.id.etPassword)
        btnLogin = findViewById(R.id.btnLogin)

        btnLogin.setOnClickListener {
            performLogin()
        }

        findViewById<TextView>(R.id.tvGoToRegister).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        // The listeners are attached first, so the form already works while the stored session is
        // being checked.
        if (sessionManager.isLoggedIn()) {
            confirmStoredSession()
        }
    }

    private fun confirmStoredSession() {
        val apiService = RetrofitClient.getClient(this)
        apiService.getCurrentUser(sessionManager.getSessionCookie()).enqueue(object : Callback<AuthResponse> {
            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                // Anything but a confirmed user leaves the sign-in form in place.
                if (response.isSuccessful && response.body()?.success == true) {
                    openMain()
                }
            }

            // A failed check is silent, and the user signs in by hand.
            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
            }
        })
    }

    private fun performLogin() {
        val identifier = etIdentifier.text.toString().trim()
        // Not trimmed, unlike the identifier, so spaces in a password are kept.
        val password = etPassword.text.toString()

        if (identifier.isEmpty()) {
            etIdentifier.error = "Enter email or mobile number"
            return
        }
        if (password.isEmpty()) {
            etPassword.error = "Enter password"
            return
        }

        // Blocks a second login request until this one answers; both callbacks turn the button
        // back on.
        btnLogin.isEnabled = false
        val apiService = RetrofitClient.getClient(this)
        apiService.login(LoginRequest(identifier, password)).enqueue(object : Callback<AuthResponse> {
            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                btnLogin.isEnabled = true
                val body = response.body()
                if (response.isSuccessful && body?.success == true) {
                    // RetrofitClient has captured the session cookie from this response.
                    sessionManager.saveSession(body.user?.email ?: identifier, RetrofitClient.sessionCookie)
                    openMain()
                } else {
                    // An HTTP success whose success flag is not true shows the server's message or
                    // a fallback; any other status goes through getErrorMessage.
                    val err = if (response.isSuccessful) body?.message ?: "Login failed" else getErrorMessage(response)
                    Toast.makeText(this@LoginActivity, err, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                btnLogin.isEnabled = true
                Toast.makeText(this@LoginActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the sign-in screen, so Back from MainActivity does not return to it.
        finish()
    }
}
