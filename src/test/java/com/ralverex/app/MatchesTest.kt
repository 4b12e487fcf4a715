/*
 * Tests, under Robolectric, of joining tournament matches from the main screen and of claiming
 * winnings, driven by clicks and checked through dialogs, toasts, the clipboard and view text.
 * Each test starts from openMain and the other AppTest helpers. It reaches a match's join button
 * by its row position and reads a join dialog's text fields in layout order. Native graphics mode
 * makes bitmaps really encode and decode, and the check on the sent screenshot's size needs that.
 */
package com.ralverex.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchesTest : AppTest() {

    /**
     * The RecyclerView stub adds one child per item, in item order, so a child index here is the
     * item's position in the list.
     */
    private fun MainActivity.row(index: Int): View = findViewById<RecyclerView>(R.id.rvTournaments).getChildAt(index)

    private fun fields(dialog: android.app.Dialog): List<EditText> {
        // Walks the view tree depth first, visiting each parent's children in order, so fields
        // come back in the order the dialog lays them out.
        fun collect(view: View): List<EditText> = when (view) {
            is EditText -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(dialog.window!!.decorView)
    }

    @Test
    fun joinsAMatchAndFindsItsRoomCredentialsInRooms() {
        val main = openMain()
        main.row(0).findViewById<View>(R.id.btnJoinMatch).performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Destructuring takes the first five fields, the team name and then four players, and it
        // throws if the form has fewer than five.
        val (team, player1, player2, player3, player4) = fields(dialog)
        assertEquals("5550001", player1.text.toString())
        assertFalse(player1.isEnabled)

        // Squad: players 2 to 4 are offered; the team name is required.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Team Name is required", team.error)
        assertTrue(dialog.isShowing)

        team.setText("Wolves")
        player2.setText("777")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Players 3 and 4 stay empty, so they are optional, and a valid form closes the dialog.
        assertFalse(dialog.isShowing)
        waitForToast("Joined Tournament successfully!")
        waitUntil("the rooms list") { main.findViewById<View>(R.id.rvRooms).visibility == View.VISIBLE }

        main.findViewById<View>(R.id.nav_rooms).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutRooms).visibility)
        // The joined match's room is listed with its title and room ID, and the copy button puts
        // its password on the clipboard.
        assertEquals("Squad Night", main.text(R.id.tvRoomTitle))
        assertEquals("ROOM77", main.text(R.id.tvRoomIdVal))
        main.click(R.id.btnCopyRoomPass)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PASS88", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Password copied to clipboard!", ShadowToast.getTextOfLatestToast())

        // The server refuses a second join, and its message is shown.
        main.row(0).findViewById<View>(R.id.btnJoinMatch).performClick()
        // Only the team name is filled in this time, so the refusal comes from the server and not
        // from the form.
        val second = ShadowAlertDialog.getLatestDialog() as AlertDialog
        fields(second)[0].setText("Wolves")
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("You have already joined this match")
    }

    @Test
    fun aFeeAboveTheBalanceAsksForADeposit() {
        val main = openMain()
        main.row(1).findViewById<View>(R.id.btnJoinMatch).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Row 1's fee of ₹20 is more than the ₹0.0 balance, so a deposit prompt comes up in place
        // of the join form.
        assertEquals("Insufficient Balance", shadowOf(dialog).title)
        assertEquals(
            "You need ₹20 to join this match, but your wallet balance is ₹0.0. Please add money to your wallet.",
            shadowOf(dialog).message
        )
    }

    @Test
    fun theJoinFormOffersPlayersByMatchType() {
        val main = openMain()
        main.row(1).findViewById<View>(R.id.btnJoinMatch).performClick()
        // Row 1 only opens the balance prompt here. The prompt is closed before the category card
        // is clicked, and in that category row 0 is a duo match.
        ShadowAlertDialog.getLatestDialog().dismiss()
        main.click(R.id.cardCategoryFreeFire)
        main.row(0).findViewById<View>(R.id.btnJoinMatch).performClick()
        // Duo: team, player 1 and player 2.
        assertEquals(3, fields(ShadowAlertDialog.getLatestDialog()).size)
    }

    @Test
    fun claimsWinningsWithAScaledDownScreenshot() {
        val main = openMain()
        main.click(R.id.btnSubmitClaim)
        // Each click stops at the first empty field, in the order match ID, kills, placement, and
        // then the screenshot.
        assertEquals("Enter Tournament Match ID", main.findViewById<EditText>(R.id.etClaimMatchId).error)
        main.findViewById<EditText>(R.id.etClaimMatchId).setText("1")
        main.click(R.id.btnSubmitClaim)
        assertEquals("Enter kills count", main.findViewById<EditText>(R.id.etClaimKills).error)
        main.findViewById<EditText>(R.id.etClaimKills).setText("4")
        main.click(R.id.btnSubmitClaim)
        assertEquals("Enter match placement (e.g. #1)", main.findViewById<EditText>(R.id.etClaimPlacement).error)
        main.findViewById<EditText>(R.id.etClaimPlacement).setText("#2")
        main.click(R.id.btnSubmitClaim)
        assertEquals("Please select a screenshot proof first!", ShadowToast.getTextOfLatestToast())

        // A 2000x1000 photo is picked; it is sent as a JPEG within 1024x1024.
        val photo = ByteArrayOutputStream()
        Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo)
        val uri = Uri.parse("content://media/external/images/media/7")
        // The PNG bytes are served for the content URI that the pick result will return.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(photo.toByteArray()))
        main.click(R.id.btnSelectClaimScreenshot)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("✓ Screenshot Selected!", main.text(R.id.tvClaimScreenshotSelected))

        main.click(R.id.btnSubmitClaim)
        waitForToast("Winnings claim proof submitted successfully! Review pending.")
        // Fitting the image within 1024x1024 keeps its 2:1 ratio: the 2000 side becomes 1024, so
        // the 1000 side becomes 512.
        assertTrue(standInOutput().contains("for Squad Night: 4 kills, placement #2, screenshot JPEG 1024x512"))
        // After a successful submit, the screenshot label and the form fields are reset.
        assertEquals("No screenshot selected", main.text(R.id.tvClaimScreenshotSelected))
        assertEquals("", main.text(R.id.etClaimMatchId))
    }

    @Test
    fun anUnreadableScreenshotIsRefusedOnTheDevice() {
        val main = openMain()
        val uri = Uri.parse("content://media/external/images/media/8")
        // Bytes that are not an image make decoding fail, so the app refuses the pick and the
        // label keeps its empty state.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream("not an image".toByteArray()))
        main.click(R.id.btnSelectClaimScreenshot)
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals("Failed to load selected image", ShadowToast.getTextOfLatestToast())
        assertEquals("No screenshot selected", main.text(R.id.tvClaimScreenshotSelected))
    }
}
