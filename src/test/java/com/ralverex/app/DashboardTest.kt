/*
 * Drives MainActivity against the test API server through openMain, which signs a user up and
 * waits for the welcome text. Each test then acts as a user would, through clicks, a pull gesture
 * built by pull, and tab or menu taps, and checks the screen, the started activity and the stored
 * session. Server-side changes are made between steps through the API client, restartStandIn or
 * withServerAnswering, and assertLoggedOut checks the three signs of a logout.
 */
package com.ralverex.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowPopupMenu

class DashboardTest : AppTest() {

    /**
     * Reads only the rows the RecyclerView has laid out, in order.
     */
    private fun MainActivity.titles(list: Int): List<String> {
        val rows = findViewById<RecyclerView>(list)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvTournamentTitle).text.toString() }
    }

    private fun pull(layout: SwipeRefreshLayout) {
        val time = SystemClock.uptimeMillis()
        // A down at y 10, then a move and release at y 400, all at the same instant, drag 390 px,
        // which the test expects to start a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
    }

    @Test
    fun loadsTheDashboardAndAPullReloadsIt() {
        val main = openMain()
        assertEquals("Hello, Asha Rao", main.text(R.id.tvWelcomeUser))
        assertEquals("₹0.00", main.text(R.id.tvWalletCash))
        assertEquals("CODE: RX0001", main.text(R.id.tvReferCode))
        assertEquals("Second news", main.text(R.id.tvAnnouncementText))
        // The list opens on the same two titles that the BGMI category card shows.
        assertEquals(listOf("Squad Night", "Paid Solo"), main.titles(R.id.rvTournaments))
        // A new user has no transactions, so the empty notice shows.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.llNoTransactions).visibility)

        // A deposit made elsewhere shows after a pull.
        RetrofitClient.getClient(app).depositMoney(null, DepositRequest(50.0, "123456789012", null)).execute()
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        pull(swipe)
        // Refreshing is set on release, before the reload answers, and is cleared once it does.
        assertTrue(swipe.isRefreshing)
        waitUntil("the reload") { main.findViewById<android.view.ViewGroup>(R.id.llTransactionsContainer).childCount == 1 }
        assertFalse(swipe.isRefreshing)
        // The server records the deposit as pending, and the row shows it as a signed credit.
        assertEquals("PENDING", main.text(R.id.tvTxnStatus))
        assertEquals("+₹50.00", main.text(R.id.tvTxnAmount))
    }

    @Test
    fun theCategoryCardsFilterTheTournamentList() {
        val main = openMain()
        main.click(R.id.cardCategoryFreeFire)
        assertEquals(listOf("Bermuda Duo"), main.titles(R.id.rvTournaments))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvFreeFireActiveDot).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvBgmiActiveDot).visibility)
        // The chosen card's stroke takes the accent colour, and only its dot is visible.
        assertEquals(main.getColor(R.color.accent), main.findViewById<MaterialCardView>(R.id.cardCategoryFreeFire).strokeColor)

        main.click(R.id.cardCategoryBgmi)
        assertEquals(listOf("Squad Night", "Paid Solo"), main.titles(R.id.rvTournaments))
        assertEquals(main.getColor(R.color.primary), main.findViewById<MaterialCardView>(R.id.cardCategoryBgmi).strokeColor)
    }

    @Test
    fun tabsSwitchToTheProfileAndBothLogoutsReturnToSignIn() {
        val main = openMain()
        main.findViewById<View>(R.id.bottomNavigation).findViewById<View>(R.id.nav_profile).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutProfile).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.layoutMatches).visibility)
        assertEquals("Name: Asha Rao", main.text(R.id.tvProfileName))
        assertEquals("BGMI UID: 5550001", main.text(R.id.tvProfileUid))
        // The initials of the first two words: Asha Rao gives AR.
        assertEquals("AR", main.text(R.id.tvProfileAvatar))

        main.click(R.id.btnProfileLogout)
        assertLoggedOut(main)

        // Logout cleared the stored session, so the user signs in again through the API, and the
        // main screen opens without a new sign-up.
        signIn()
        val again = openMain(newUser = false)
        again.click(R.id.ivMenuMore)
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals("Logout", menu.getItem(0).title)
        // Performing the popup's first item runs the same logout as the profile button.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertLoggedOut(again)
    }

    private fun assertLoggedOut(main: MainActivity) {
        assertTrue(main.isFinishing)
        // A logout finishes MainActivity, starts LoginActivity and clears the stored session.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(SessionManager(app).isLoggedIn())
    }

    @Test
    fun withoutInternetAFullScreenAsksToRetry() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // There is no active network before the screen is built, so setup shows the offline dialog
        // instead of loading.
        connectivity.setActiveNetworkInfo(null)
        signUp()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btnInternetRetry).performClick()
        // Retry checks connectivity again and, while still offline, keeps the dialog and shows a
        // toast.
        waitForToast("Still no internet connection!")

        connectivity.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
        )
        dialog.findViewById<View>(R.id.btnInternetRetry).performClick()
        waitUntil("the dashboard") { controller.get().findViewById<android.widget.TextView>(R.id.tvWelcomeUser)?.text?.isNotEmpty() == true }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anExpiredSessionLogsOut() {
        val main = openMain()
        // A new server has forgotten the session, so the next reload is refused and the app logs
        // out.
        restartStandIn()
        pull(main.findViewById(R.id.swipeRefresh))
        waitUntil("logout") { main.isFinishing }
        assertLoggedOut(main)
    }

    @Test
    fun aLoadWithoutAUserLogsOut() {
        val main = openMain()
        // The answer reports success without a user; the check runs inside the block because the
        // normal server is restored when the block ends.
        withServerAnswering(200, "{\"success\":true}") {
            pull(main.findViewById(R.id.swipeRefresh))
            waitUntil("logout") { main.isFinishing }
            assertLoggedOut(main)
        }
    }

    @Test
    fun theAvatarTakesTheInitialsOfTheFirstTwoWords() {
        // The double space yields no empty word, so the initials are A and B, upper-cased.
        val main = openMain(name = "alpha  beta gamma")
        assertEquals("AB", main.text(R.id.tvProfileAvatar))
    }
}
