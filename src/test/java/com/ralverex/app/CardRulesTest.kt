/*
 * Checks TournamentAdapter and RoomAdapter by binding Tournament values built with tournament(),
 * whose defaults describe an upcoming BGMI match with 37 of 100 slots left and no room
 * credentials. startingIn builds start times a chosen number of seconds ahead, so countdown text
 * can be asserted exactly, and card returns the bound row of a one-item list. The tests cover the
 * countdown, the slot and fee text, the join button's states, the game theme and the rooms row's
 * messages.
 */
package com.ralverex.app

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The rules of the tournament card and the rooms row, bound as the lists bind them. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the named parameters vary; of the fixed values, 49.99 and 999.9 are what the card shows
     * as the ₹49 entry fee and the ₹999 prize.
     */
    private fun tournament(
        startTime: String = "2030-01-01T10:00:00Z", status: String = "UPCOMING", slotsLeft: Int = 37,
        game: String? = "BGMI", title: String = "Cup", roomId: String? = null, roomPass: String? = null
    ) = Tournament(
        7, title, null, startTime, "Erangel", "TPP", 49.99, 999.9, 5.0, 100, slotsLeft, status,
        "1 Jan", null, roomId, roomPass, game, "Solo"
    )

    /** A start time in whole seconds, set just after a second begins, so that it is seconds away. */
    private fun startingIn(seconds: Long): String {
        // Waits until the clock is 1 to 200 ms into a second, so building the time and binding the
        // card finish within that second.
        while (System.currentTimeMillis() % 1000 !in 1..200) Thread.sleep(1)
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        // Rounds down to the current second and adds seconds + 1, so the start is between seconds
        // + 0.8 and seconds + 1 away: at 12.150 s with seconds 5, the start is 18.000 s, which is
        // 5.85 s ahead and reads as 5 whole seconds; with -2, the start is 1.0 to 1.2 s in the
        // past.
        return format.format(Date(now - now % 1000 + (seconds + 1) * 1000)) + "+00:00"
    }

    private fun card(t: Tournament, onJoin: (Tournament) -> Unit = {}): View {
        val list = RecyclerView(context)
        list.adapter = TournamentAdapter(listOf(t), onJoin)
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theCountdownShowsDaysOrSecondsAndFallsBackToTheRawText() {
        // 90_061 s is 1 day, 1 hour, 1 minute and 1 second; once days are shown, the seconds drop
        // off.
        assertEquals("1d 01h 01m", card(tournament(startingIn(90_061))).text(R.id.tvMatchDateTime))
        assertEquals("01h 02m 03s", card(tournament(startingIn(3_723))).text(R.id.tvMatchDateTime))
        assertEquals("MATCH STARTED", card(tournament(startingIn(-2))).text(R.id.tvMatchDateTime))
        // A start time that does not parse is shown as given.
        assertEquals("tomorrow", card(tournament("tomorrow")).text(R.id.tvMatchDateTime))
    }

    @Test
    fun slotsFeesAndTheOpenButton() {
        var joined: Tournament? = null
        val t = tournament()
        val row = card(t) { joined = it }
        // 100 slots with 37 left gives 63 filled, which the counter, the label and the progress
        // bar all show.
        assertEquals("63/100", row.text(R.id.tvSlotsRemaining))
        assertEquals("SLOTS FILLED: 63/100", row.text(R.id.tvSlotsLabel))
        val progress = row.findViewById<LinearProgressIndicator>(R.id.progressSlots)
        assertEquals(100, progress.max)
        assertEquals(63, progress.progress)
        // The fees are cut to whole rupees, not rounded, so 49.99 shows as ₹49.
        assertEquals("₹999", row.text(R.id.tvPrizePool))
        assertEquals("₹49", row.text(R.id.tvEntryFee))
        assertEquals("LIVE SOON", row.text(R.id.tvStatusBadge))

        val join = row.findViewById<Button>(R.id.btnJoinMatch)
        assertEquals("OPEN >", join.text)
        assertTrue(join.performClick())
        assertEquals(t, joined)
    }

    @Test
    fun endedAndFullMatchesCannotBeJoined() {
        // Lower-case "completed" still counts as ended, so the status is matched without regard to
        // case.
        val ended = card(tournament(status = "completed"))
        assertEquals("ENDED", ended.text(R.id.tvStatusBadge))
        assertEquals("ENDED", ended.text(R.id.btnJoinMatch))
        assertFalse(ended.findViewById<Button>(R.id.btnJoinMatch).isEnabled)

        // A live match with no slots left keeps its green LIVE badge, but the button turns to FULL
        // and is disabled.
        val full = card(tournament(status = "LIVE", slotsLeft = 0))
        assertEquals("LIVE", full.text(R.id.tvStatusBadge))
        assertEquals(Color.parseColor("#00FF66"), full.findViewById<TextView>(R.id.tvStatusBadge).currentTextColor)
        assertEquals("FULL", full.text(R.id.btnJoinMatch))
        assertFalse(full.findViewById<Button>(R.id.btnJoinMatch).isEnabled)
    }

    @Test
    fun theThemeFollowsTheGame() {
        // With no game set, the title's "FreeFire" picks the Free Fire theme: a magenta stroke and
        // its own background, ribbon and badges.
        val freeFire = card(tournament(game = null, title = "FreeFire Night"))
        assertEquals(Color.parseColor("#D946EF"), freeFire.findViewById<MaterialCardView>(R.id.cardTournament).strokeColor)
        assertEquals(R.drawable.ff_card_bg, shadowOf(freeFire.findViewById<ImageView>(R.id.ivCardBackground).drawable).createdFromResId)
        assertEquals("POPULAR", freeFire.text(R.id.tvRibbonText))
        assertEquals("FAST MATCH", freeFire.text(R.id.tvFooterBadge1Title))

        val bgmi = card(tournament())
        assertEquals(Color.parseColor("#00F0FF"), bgmi.findViewById<MaterialCardView>(R.id.cardTournament).strokeColor)
        assertEquals(R.drawable.bgmi_card_bg, shadowOf(bgmi.findViewById<ImageView>(R.id.ivCardBackground).drawable).createdFromResId)
        assertEquals("PREMIUM", bgmi.text(R.id.tvRibbonText))
        assertEquals(R.drawable.btn_gradient_bgmi, shadowOf(bgmi.findViewById<Button>(R.id.btnJoinMatch).background).createdFromResId)
    }

    @Test
    fun theRoomsRowShowsCredentialsOrWhyNot() {
        val list = RecyclerView(context)
        // Four rows: credentials present, completed, cancelled, and a room id without a password,
        // which still gets the waiting message.
        list.adapter = RoomAdapter(
            listOf(
                tournament(roomId = "R1", roomPass = "P1"), tournament(status = "Completed"),
                tournament(status = "CANCELLED"), tournament(roomId = "R1")
            )
        )
        val rows = (0 until 4).map { list.getChildAt(it) }
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.llCredentials).visibility)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.tvRoomWaitingMsg).visibility)
        assertEquals("R1", rows[0].text(R.id.tvRoomIdVal))
        // The meta line upper-cases the map and mode and joins them with the date.
        assertEquals("ERANGEL • TPP • 1 Jan", rows[0].text(R.id.tvRoomMeta))
        assertEquals("This match has ended.", rows[1].text(R.id.tvRoomWaitingMsg))
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.llCredentials).visibility)
        assertEquals("This match was cancelled.", rows[2].text(R.id.tvRoomWaitingMsg))
        assertTrue(rows[3].text(R.id.tvRoomWaitingMsg).startsWith("⚠️ Credentials will be visible 15 minutes"))
    }
}
