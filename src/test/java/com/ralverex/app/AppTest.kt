package com.ralverex.app

import android.app.Activity
import android.os.Looper
import android.view.View
import com.ralverex.apistub.ApiStandIn
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Each test is a fresh start of the app against a fresh API stand-in on this machine. Answers
 * reach the main looper as on a device; waitUntil runs it until what a user would see is there.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val standInOutput = ByteArrayOutputStream()
    protected lateinit var standIn: ApiStandIn
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startStandIn() {
        restartStandIn()
        System.setProperty("ralverex.api.url", "http://127.0.0.1:$port/api/")
        RetrofitClient.resetClient()
    }

    @After
    fun stopStandIn() {
        standIn.stop()
    }

    /** A new stand-in on the same port: everything it knew, sessions included, is gone. */
    protected fun restartStandIn() {
        if (this::standIn.isInitialized) standIn.stop()
        standIn = ApiStandIn(File(javaClass.getResource("/catalog.json")!!.toURI()), PrintStream(standInOutput, true))
        port = standIn.start(port)
    }

    protected fun standInOutput() = standInOutput.toString()

    protected fun mailedCode(email: String): String =
        Regex("Sign-up code for ${Regex.escape(email)}: (\\d{6})").findAll(standInOutput.toString()).last().groupValues[1]

    protected fun waitUntil(what: String = "the screen to settle", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    protected fun waitForToast(text: String) = waitUntil("toast \"$text\"") { ShadowToast.showedToast(text) }

    /** Signs a user up through the API, as the sign-up screen does; the session is stored. */
    protected fun signUp(name: String = "Asha Rao", email: String = "asha@example.com") {
        val api = RetrofitClient.getClient(app)
        api.registerOtp(RegisterOtpRequest(name, "9000000001", email, "5550001", "AshaR", "secret1", "Goa")).execute()
        check(api.verifyRegister(RegisterVerifyRequest(email, mailedCode(email))).execute().isSuccessful)
    }

    /** Signs the user of signUp in again through the API, as the sign-in screen does. */
    protected fun signIn() {
        check(RetrofitClient.getClient(app).login(LoginRequest("asha@example.com", "secret1")).execute().isSuccessful)
    }

    /** Opens the main screen for a signed-up user and waits for the dashboard. */
    protected fun openMain(newUser: Boolean = true, name: String = "Asha Rao"): MainActivity {
        if (newUser) signUp(name)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the dashboard") { activity.text(R.id.tvWelcomeUser).isNotEmpty() }
        return activity
    }

    /** Earns coins through the API, as the earn tab does: both catalogue links, 30750 coins. */
    protected fun earnCoins() {
        val api = RetrofitClient.getClient(app)
        for (link in 1L..2L) {
            api.startEarnVisit(null, StartEarnRequest(link)).execute()
            check(api.claimEarnCoins(null, ClaimEarnRequest(link)).execute().isSuccessful)
        }
    }

    /** Runs body while a plain server answers every call on the stand-in's port with this status and body. */
    protected fun withServerAnswering(status: Int, answer: String, body: () -> Unit) {
        standIn.stop()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            body()
        } finally {
            server.stop(0)
            restartStandIn()
        }
    }

    protected fun Activity.text(id: Int): String = findViewById<android.widget.TextView>(id)?.text?.toString() ?: ""

    protected fun Activity.click(id: Int) {
        check(findViewById<View>(id).performClick())
    }

    companion object {
        var port = 0
    }
}
