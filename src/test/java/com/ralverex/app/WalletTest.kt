/*
 * Tests, under Robolectric, of the wallet on the main screen: a deposit with proof of payment, a
 * withdrawal, and converting coins to cash. Each test opens a dialog or confirmation and checks
 * its field rules one at a time through the errors shown. It then submits and waits until the new
 * transaction or balance appears. The withdrawal and conversion tests first give the user coins
 * with earnCoins, then open the main screen with newUser set to false.
 */
package com.ralverex.app

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class WalletTest : AppTest() {

    /**
     * Clicks the dialog's positive button; the tests use isShowing to see whether the form let the
     * dialog close.
     */
    private fun submit(dialog: AlertDialog) = dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun submitsADepositProofAfterTheFormChecks() {
        val main = openMain()
        main.click(R.id.btnDeposit)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        val amount = dialog.findViewById<EditText>(R.id.etDialogAmount)!!
        val utr = dialog.findViewById<EditText>(R.id.etDialogUtr)!!
        val qr = dialog.findViewById<ImageView>(R.id.ivDialogQrCode)!!
        // A placeholder drawable shows at first and is later replaced by the bundled default QR
        // image.
        assertEquals(android.R.drawable.stat_sys_download, shadowOf(qr.drawable).createdFromResId)
        waitUntil("the fallback QR code") { shadowOf(qr.drawable).createdFromResId == R.drawable.default_qr }

        dialog.findViewById<android.widget.TextView>(R.id.tvDialogUpiId)!!.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("test.pay@bank", clipboard.primaryClip!!.getItemAt(0).text)

        submit(dialog)
        assertEquals("Enter Amount", amount.error)
        amount.setText("9.5")
        submit(dialog)
        // 9.5 is a valid number but is under the ₹10 minimum.
        assertEquals("Minimum deposit is ₹10", amount.error)
        amount.setText("100")
        utr.setText("12345678901")
        submit(dialog)
        // The UTR must have 12 digits; 11 digits are refused and the dialog stays open.
        assertEquals("Enter 12-digit UTR Transaction ID", utr.error)
        assertTrue(dialog.isShowing)

        utr.setText("123456789012")
        submit(dialog)
        assertFalse(dialog.isShowing)
        waitForToast("Deposit proof submitted successfully! Review pending.")
        // A deposit shows as a pending credit, formatted to two decimals.
        waitUntil("the transaction") { main.text(R.id.tvTxnAmount) == "+₹100.00" }
        assertEquals("PENDING", main.text(R.id.tvTxnStatus))
    }

    @Test
    fun requestsAWithdrawalWithinTheBalance() {
        signUp()
        earnCoins()
        // Converting the earned coins gives a cash balance of ₹300 before the withdrawal.
        RetrofitClient.getClient(app).convertCoins(null).execute()
        val main = openMain(newUser = false)
        main.click(R.id.btnWithdraw)
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        val amount = dialog.findViewById<EditText>(R.id.etWithdrawAmount)!!
        val details = dialog.findViewById<EditText>(R.id.etWithdrawDetails)!!

        submit(dialog)
        assertEquals("Enter Amount", amount.error)
        // 400 is over the ₹300 balance, and 200 is within it but under the ₹250 minimum, so only
        // 260 passes both checks.
        amount.setText("400")
        submit(dialog)
        assertEquals("Insufficient cash balance! Available: ₹300.0", amount.error)
        amount.setText("200")
        submit(dialog)
        assertEquals("Minimum cash out amount is ₹250", amount.error)
        amount.setText("260")
        submit(dialog)
        assertEquals("Enter details (UPI ID or Bank Details)", details.error)

        details.setText("asha@upi")
        submit(dialog)
        waitForToast("Cashout request submitted successfully! Pending approval.")
        waitUntil("the transaction") { main.text(R.id.tvTxnTitle) == "Withdrawal via UPI" }
        assertEquals("-₹260.00", main.text(R.id.tvTxnAmount))
        assertEquals("PENDING", main.text(R.id.tvTxnStatus))
    }

    @Test
    fun convertsWholeThousandsOfCoinsToCash() {
        val main = openMain()
        main.click(R.id.btnConvert)
        // With no coins, the convert button shows only the Insufficient Coins prompt.
        assertEquals("Insufficient Coins", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)

        earnCoins()
        main.finish()
        val again = openMain(newUser = false)
        again.click(R.id.btnConvert)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Only whole thousands are converted: 30000 coins become ₹300 at 100 coins to the rupee,
        // and the 750 left over stay as coins.
        assertEquals("Confirm converting 30000 coins to ₹300 real cash?", shadowOf(confirm).message)
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForToast("Converted 30000 coins to ₹300.00")
        waitUntil("the wallet") { again.text(R.id.tvWalletCash) == "₹300.00" }
        assertEquals("750 Coins", again.text(R.id.tvWalletCoins))
    }
}
