/*
 * Covers the earn tab and the refer share from MainActivity, using a newly signed-up user and the
 * test catalogue's links. The earn test follows one link from VISIT through the countdown to CLAIM
 * and the reload after it, and the share test checks the intent wrapped in the chooser.
 */
package com.ralverex.app

import android.content.Intent
import android.os.Looper
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class EarnTest : AppTest() {

    private fun MainActivity.visitButton() = findViewById<Button>(R.id.btnVisitEarn)

    @Test
    fun visitsALinkWaitsOutTheCountdownAndClaimsTheCoins() {
        val main = openMain()
        // The earn links load when the tab opens, so the test waits for the progress text.
        main.findViewById<android.view.View>(R.id.nav_earn).performClick()
        waitUntil("the earn links") { main.text(R.id.tvEarnLimitProgress).isNotEmpty() }
        assertEquals("Today's Progress: 0 / 100000 Coins", main.text(R.id.tvEarnLimitProgress))
        assertEquals("View for 5s • Reward: 30000 Coins", main.text(R.id.tvEarnDetails))
        assertEquals("VISIT", main.visitButton().text)

        main.visitButton().performClick()
        waitForToast("Task started! View the site for 5 seconds.")
        // The visit opens the link in a browser through ACTION_VIEW while the button counts down,
        // disabled.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://sponsor.example/", browser.dataString)
        assertEquals("Wait 5s", main.visitButton().text)
        assertFalse(main.visitButton().isEnabled)

        // idleFor moves the main looper's clock, so the countdown runs without real waiting: after
        // 2 s it has gone from 5 s to 3 s, and 3 more seconds reach CLAIM.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Wait 3s", main.visitButton().text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("CLAIM", main.visitButton().text)
        assertTrue(main.visitButton().isEnabled)

        main.visitButton().performClick()
        waitForToast("30000 coins added!")
        // After the claim, the links reload and the finished link shows COMPLETED; the wallet then
        // shows the 30000 coins.
        waitUntil("the reload") { main.visitButton().text == "COMPLETED" }
        waitUntil("the wallet") { main.text(R.id.tvWalletCoins) == "30000 Coins" }
        assertEquals("Today's Progress: 30000 / 100000 Coins", main.text(R.id.tvEarnLimitProgress))
        assertFalse(main.visitButton().isEnabled)
    }

    @Test
    fun sharesTheReferCode() {
        val main = openMain()
        main.click(R.id.btnShareRefer)
        val chooser = shadowOf(main).nextStartedActivity
        // Sharing goes through a chooser, which carries the text intent as EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("my code: RX0001 "))
    }
}
