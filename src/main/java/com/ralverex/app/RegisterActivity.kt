/*
 * Runs sign-up on one screen with two panes that showOtpStep swaps. sendOtp checks the required
 * fields in order, sends a RegisterOtpRequest and, on success, shows the server's message and the
 * code pane. verifyOtp then sends the email still held in the form with the typed code and, on
 * success, stores the session and opens MainActivity in a new task. Each request disables its own
 * button until it answers, and the login link finishes this screen, going back to the one that
 * started it.
 */
package com.ralverex.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralverex.app.databinding.ActivityRegisterBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sign-up in two steps: the form sends an emailed code, then the code step verifies it, which
 * signs the new user in.
 */
class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionManager = SessionManager(this)

        binding.btnSendOtp.setOnClickListener {
            sendOtp()
        }
        binding.btnVerifyOtp.setOnClickListener {
            verifyOtp()
        }
        binding.tvBackToRegister.setOnClickListener {
            showOtpStep(false)
        }
        binding.tvGoToLogin.setOnClickListener {
            finish()
        }
    }

    /**
     * Exactly one of the two panes is visible for either value of show.
     */
    private fun showOtpStep(show: Boolean) {
        binding.llRegisterFields.visibility = if (show) View.GONE else View.VISIBLE
        binding.llOtpVerification.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun sendOtp() {
        // The in-game name is optional; the first other empty field gets the error.
        val required = listOf(
            binding.etName to "Enter your name",
            binding.etMobile to "Enter mobile number",
            binding.etEmail to "Enter email",
            binding.etBgmiUid to "Enter BGMI UID",
            binding.etRegPassword to "Enter password",
            binding.etState to "Enter state"
        )
        // Empty after trimming counts as missing, and only the first missing field gets an error:
        // with name and email both blank, only the name is flagged.
        val missing = required.firstOrNull { it.first.text.toString().trim().isEmpty() }
        if (missing != null) {
            missing.first.error = missing.second
            return
        }

        // The password is sent untrimmed, and the optional in-game name may be sent empty.
        val request = RegisterOtpRequest(
            binding.etName.text.toString().trim(),
            binding.etMobile.text.toString().trim(),
            binding.etEmail.text.toString().trim(),
            binding.etBgmiUid.text.toString().trim(),
            binding.etBgmiName.text.toString().trim(),
            binding.etRegPassword.text.toString(),
            binding.etState.text.toString().trim()
        )
        binding.btnSendOtp.isEnabled = false
        RetrofitClient.getClient(this).registerOtp(request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                binding.btnSendOtp.isEnabled = true
                val body = response.body()
                // Either form of success counts; body is non-null in this branch, since both
                // checks need a body to pass.
                if (response.isSuccessful && (body?.success == true || body?.status == "success")) {
                    binding.tvOtpMessage.text = body.message
                    showOtpStep(true)
                } else {
                    // An HTTP success without either success mark shows the server's message or a
                    // fallback; other statuses go through getErrorMessage.
                    val err = if (response.isSuccessful) body?.message ?: "Could not send the code" else getErrorMessage(response)
                    Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                binding.btnSendOtp.isEnabled = true
                Toast.makeText(this@RegisterActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun verifyOtp() {
        // Read from the form pane, which keeps its text while hidden; if the user goes back and
        // edits it, the edited email is what gets verified.
        val email = binding.etEmail.text.toString().trim()
        val otp = binding.etOtpCode.text.toString().trim()
        if (otp.isEmpty()) {
            binding.etOtpCode.error = "Enter the code from your email"
            return
        }

        binding.btnVerifyOtp.isEnabled = false
        RetrofitClient.getClient(this).verifyRegister(RegisterVerifyRequest(email, otp)).enqueue(object : Callback<AuthResponse> {
            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                binding.btnVerifyOtp.isEnabled = true
                val body = response.body()
                if (response.isSuccessful && body?.success == true) {
                    // As in LoginActivity, the cookie captured from this answer is what gets
                    // stored.
                    sessionManager.saveSession(email, RetrofitClient.sessionCookie)
                    val intent = Intent(this@RegisterActivity, MainActivity::class.java)
                    // Clearing the task drops the sign-in and sign-up screens, so Back from
                    // MainActivity does not return to them.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    val err = if (response.isSuccessful) body?.message ?: "Verification failed" else getErrorMessage(response)
                    Toast.makeText(this@RegisterActivity, err, Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                binding.btnVerifyOtp.isEnabled = true
                Toast.makeText(this@RegisterActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
