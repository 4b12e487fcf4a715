/*
 * Drives the signed-in dashboard screen. One activity binds five tab layouts under a bottom
 * navigation bar and fills them from a single Retrofit call that returns the user, cashier
 * settings, tournaments, announcements and transactions together. Every server call passes
 * RetrofitClient.sessionCookie, which onCreate copies from SessionManager before the first load.
 * Most successful writes (join, deposit, withdraw, conversion, coin claim) end by calling
 * loadDashboardData again, so balances and lists refresh. Shared state lives in fields: the last
 * loaded user and tournaments, the chosen category, the pending screenshot strings, and in-memory
 * countdowns driven by a one-second main-thread Handler loop. Picked screenshots come back through
 * onActivityResult, are scaled and JPEG-encoded to Base64, and land in the slot named by
 * imagePickerTarget.
 */
package com.ralverex.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Created in onCreate only after the connectivity check passes. Besides the cookie, it stores
     * the ids of announcements the user dismissed; the notifications dialog reads and writes
     * these.
     */
    private lateinit var sessionManager: SessionManager

    // Header & Core Views
    private lateinit var tvWelcomeUser: TextView
    private lateinit var tvPlayedCount: TextView
    private lateinit var tvDinnersCount: TextView
    private lateinit var tvKillsCount: TextView
    private lateinit var tvTotalWinnings: TextView
    private lateinit var ivNotificationBell: ImageView
    private lateinit var ivMenuMore: ImageView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var rvTournaments: RecyclerView

    // BGMI/Free Fire Toggle Views
    private lateinit var cardCategoryBgmi: MaterialCardView
    private lateinit var cardCategoryFreeFire: MaterialCardView
    private lateinit var tvBgmiLabel: TextView
    private lateinit var tvFreeFireLabel: TextView
    private lateinit var tvBgmiActiveDot: View
    private lateinit var tvFreeFireActiveDot: View

    // Navigation & Tabs
    private lateinit var bottomNavigation: BottomNavigationView
    private lateinit var layoutMatches: LinearLayout
    private lateinit var layoutRooms: LinearLayout
    private lateinit var layoutEarn: LinearLayout
    private lateinit var layoutWallet: LinearLayout
    private lateinit var layoutProfile: LinearLayout

    // Announcements
    private lateinit var cardAnnouncement: View
    private lateinit var tvAnnouncementText: TextView

    // Rooms
    private lateinit var rvRooms: RecyclerView
    private lateinit var llNoRooms: LinearLayout
    /**
     * Shows tournaments in which some participant's player1Uid equals the user's bgmiUid, across
     * both categories. Only loadDashboardData refreshes it; the category toggles never do.
     */
    private lateinit var roomAdapter: RoomAdapter

    // Earn
    private lateinit var tvReferCode: TextView
    private lateinit var btnShareRefer: Button
    private lateinit var tvEarnLimitProgress: TextView
    private lateinit var llNoEarnLinks: View
    private lateinit var llEarnLinksContainer: LinearLayout

    // Wallet
    private lateinit var tvWalletCash: TextView
    private lateinit var tvWalletCoins: TextView
    private lateinit var btnDeposit: Button
    private lateinit var btnWithdraw: Button
    private lateinit var btnConvert: Button
    private lateinit var llNoTransactions: View
    private lateinit var llTransactionsContainer: LinearLayout

    // Profile
    private lateinit var tvProfileName: TextView
    private lateinit var tvProfileEmail: TextView
    private lateinit var tvProfileMobile: TextView
    private lateinit var tvProfileUid: TextView
    private lateinit var tvProfileState: TextView
    private lateinit var tvProfileLevel: TextView
    private lateinit var tvProfileAvatar: TextView
    private lateinit var btnProfileLogout: Button

    // Claim/Submit Winnings Tab inside Matches layout
    private lateinit var etClaimMatchId: TextInputEditText
    private lateinit var etClaimKills: TextInputEditText
    private lateinit var etClaimPlacement: TextInputEditText
    private lateinit var btnSelectClaimScreenshot: Button
    private lateinit var tvClaimScreenshotSelected: TextView
    private lateinit var btnSubmitClaim: Button

    /**
     * Receives only the category-filtered part of allTournaments. A row tap hands that Tournament
     * to showJoinMatchDialog.
     */
    private lateinit var adapter: TournamentAdapter
    /**
     * Null until the first successful dashboard load. The join dialog and the coin conversion
     * return without doing anything while it is null, and the withdraw dialog skips its balance
     * check.
     */
    private var currentUser: User? = null
    /**
     * Payment details from the last dashboard load. The deposit dialog falls back to fixed values
     * while this is still null.
     */
    private var cashierSettings: CashierSettings? = null
    /**
     * Full list from the last load. The banner shows its first entry, and the notifications dialog
     * hides the ids the user dismissed.
     */
    private var announcementsList: List<Announcement> = emptyList()

    // All loaded tournaments and the selected game category
    private var allTournaments: List<Tournament> = emptyList()
    /**
     * Holds one of two literals set by the toggle cards. updateCategoryUiSelection and
     * filterAndDisplayTournaments treat any value other than the default literal as the second
     * category.
     */
    private var selectedCategory: String = "BGMI"

    // Image Picker Status variables
    private val PICK_IMAGE_REQUEST = 1001
    /**
     * Holds a complete data URI, not bare Base64. It is reset to null each time the deposit dialog
     * opens, so a picture from an earlier dialog is never sent again.
     */
    private var selectedDepositBase64: String? = null
    /**
     * Kept across failed attempts and cleared only after a claim succeeds, together with the form
     * fields.
     */
    private var selectedClaimBase64: String? = null
    /**
     * Set just before openImagePicker, so onActivityResult knows which slot to fill. With any
     * other value, a picked image is decoded but then ignored.
     */
    private var imagePickerTarget: String = "" // "deposit" or "claim"
    /**
     * Points into the most recently opened deposit dialog, so the later picker result can update
     * its label. It is null before any deposit dialog opens, which is why it is accessed with ?.
     * calls.
     */
    private var tvDepositScreenshotStatusText: TextView? = null

    // Earn link coin countdown timer logic
    private val activeTimers = mutableMapOf<Long, Int>() // LinkId -> SecondsLeft
    /**
     * Works with activeTimers, which maps a link id to the seconds left. A key appears only after
     * a task start succeeds and is removed after a successful claim. A value above zero means
     * waiting; zero means claimable. The map lives only in memory, so recreating the activity
     * drops every running countdown. This runnable stays null until startTimerTicker runs.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Bound to the main looper, so each tick runs on the UI thread and can redraw the earn rows
     * directly.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Last list received by loadEarnLinks. renderEarnLinks redraws from it on every tick that
     * changes a countdown, so it must stay set between calls.
     */
    private var earnLinksList: List<EarnLink> = emptyList()

    /**
     * The order of steps matters. Connectivity is checked before setContentView, the session
     * cookie is copied before any API call, views are bound before listeners reference them, and
     * loadDashboardData runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // --- INTERNET CONNECTIVITY CHECK ---
        if (!checkInternetConnection()) {
            // Returning here skips setContentView and all binding, so every lateinit view stays
            // unset. Only the full-screen no-internet dialog is visible, and its Retry button
            // calls recreate() to run onCreate again.
            return
        }

        setContentView(R.layout.activity_main)

        // Must exist before the cookie copy below and before any listener that can call
        // performLogout or open the notifications dialog.
        sessionManager = SessionManager(this)

        // Sync the session cookie with RetrofitClient for API authorized calls
        RetrofitClient.sessionCookie = sessionManager.getSessionCookie()

        // Bind header views
        tvWelcomeUser = findViewById(R.id.tvWelcomeUser)
        tvPlayedCount = findViewById(R.id.tvPlayedCount)
        tvDinnersCount = findViewById(R.id.tvDinnersCount)
        tvKillsCount = findViewById(R.id.tvKillsCount)
        tvTotalWinnings = findViewById(R.id.tvTotalWinnings)
        ivNotificationBell = findViewById(R.id.ivNotificationBell)
        ivMenuMore = findViewById(R.id.ivMenuMore)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        rvTournaments = findViewById(R.id.rvTournaments)

        // Bottom navigation tabs
        bottomNavigation = findViewById(R.id.bottomNavigation)
        layoutMatches = findViewById(R.id.layoutMatches)
        layoutRooms = findViewById(R.id.layoutRooms)
        layoutEarn = findViewById(R.id.layoutEarn)
        layoutWallet = findViewById(R.id.layoutWallet)
        layoutProfile = findViewById(R.id.layoutProfile)

        // Bind announcement views
        cardAnnouncement = findViewById(R.id.cardAnnouncement)
        tvAnnouncementText = findViewById(R.id.tvAnnouncementText)

        // Bind rooms views
        rvRooms = findViewById(R.id.rvRooms)
        llNoRooms = findViewById(R.id.llNoRooms)

        // Bind referral & earn views
        tvReferCode = findViewById(R.id.tvReferCode)
        btnShareRefer = findViewById(R.id.btnShareRefer)
        tvEarnLimitProgress = findViewById(R.id.tvEarnLimitProgress)
        llNoEarnLinks = findViewById(R.id.llNoEarnLinks)
        llEarnLinksContainer = findViewById(R.id.llEarnLinksContainer)

        // Bind wallet views
        tvWalletCash = findViewById(R.id.tvWalletCash)
        tvWalletCoins = findViewById(R.id.tvWalletCoins)
        btnDeposit = findViewById(R.id.btnDeposit)
        btnWithdraw = findViewById(R.id.btnWithdraw)
        btnConvert = findViewById(R.id.btnConvert)
        llNoTransactions = findViewById(R.id.llNoTransactions)
        llTransactionsContainer = findViewById(R.id.llTransactionsContainer)

        // Bind profile views
        tvProfileName = findViewById(R.id.tvProfileName)
        tvProfileEmail = findViewById(R.id.tvProfileEmail)
        tvProfileMobile = findViewById(R.id.tvProfileMobile)
        tvProfileUid = findViewById(R.id.tvProfileUid)
        tvProfileState = findViewById(R.id.tvProfileState)
        tvProfileLevel = findViewById(R.id.tvProfileLevel)
        tvProfileAvatar = findViewById(R.id.tvProfileAvatar)
        btnProfileLogout = findViewById(R.id.btnProfileLogout)

        // Bind BGMI & Free Fire category toggle buttons
        cardCategoryBgmi = findViewById(R.id.cardCategoryBgmi)
        cardCategoryFreeFire = findViewById(R.id.cardCategoryFreeFire)
        tvBgmiLabel = findViewById(R.id.tvBgmiLabel)
        tvFreeFireLabel = findViewById(R.id.tvFreeFireLabel)
        tvBgmiActiveDot = findViewById(R.id.tvBgmiActiveDot)
        tvFreeFireActiveDot = findViewById(R.id.tvFreeFireActiveDot)

        // Category Select Toggles Click Listeners
        cardCategoryBgmi.setOnClickListener {
            // Tapping the card that is already active does nothing, so the animation and the
            // refilter are not replayed.
            if (selectedCategory != "BGMI") {
                selectedCategory = "BGMI"
                updateCategoryUiSelection()
                // Filtering uses the already loaded allTournaments, so switching category needs no
                // network call.
                filterAndDisplayTournaments()
            }
        }
        
        cardCategoryFreeFire.setOnClickListener {
            if (selectedCategory != "Free Fire") {
                selectedCategory = "Free Fire"
                updateCategoryUiSelection()
                filterAndDisplayTournaments()
            }
        }

        // Initialize category UI highlights
        updateCategoryUiSelection()

        // Bind Claim Winnings views inside Matches layout
        etClaimMatchId = findViewById(R.id.etClaimMatchId)
        etClaimKills = findViewById(R.id.etClaimKills)
        etClaimPlacement = findViewById(R.id.etClaimPlacement)
        btnSelectClaimScreenshot = findViewById(R.id.btnSelectClaimScreenshot)
        tvClaimScreenshotSelected = findViewById(R.id.tvClaimScreenshotSelected)
        btnSubmitClaim = findViewById(R.id.btnSubmitClaim)

        // Setup Matches RecyclerView
        rvTournaments.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty. loadDashboardData fills it through
        // filterAndDisplayTournaments.
        adapter = TournamentAdapter(emptyList()) { tournament ->
            showJoinMatchDialog(tournament)
        }
        rvTournaments.adapter = adapter

        // Setup Rooms RecyclerView
        rvRooms.layoutManager = LinearLayoutManager(this)
        roomAdapter = RoomAdapter(emptyList())
        rvRooms.adapter = roomAdapter

        // Setup pull to refresh listener
        swipeRefresh.setOnRefreshListener {
            // A pull reloads all dashboard data at once. loadDashboardData turns the spinner on
            // and off itself, including when the request fails.
            loadDashboardData()
        }

        // Notification Bell click
        ivNotificationBell.setOnClickListener {
            showNotificationsDialog()
        }

        // Top bar three-dot menu
        ivMenuMore.setOnClickListener { view ->
            val popup = PopupMenu(this, view)
            popup.menu.add("Logout")
            // The item is matched by its title text, so the label added above and this comparison
            // must stay identical.
            popup.setOnMenuItemClickListener { item ->
                if (item.title == "Logout") {
                    performLogout()
                    true
                } else false
            }
            popup.show()
        }

        // Request notifications permission for Android 13+ (Tiramisu)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // POST_NOTIFICATIONS exists only from API 33, so older versions skip the request.
            // Nothing waits for the user's answer, and the worker is scheduled either way.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101)
            }
        }

        // Enqueue periodic notification check worker
        val workRequest = PeriodicWorkRequestBuilder<NotificationWorker>(15, TimeUnit.MINUTES)
            .build()
        // KEEP leaves an already scheduled job with this unique name in place, so each onCreate or
        // recreate keeps the existing schedule. Fifteen minutes is the shortest interval
        // WorkManager accepts for periodic work.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "ScareXzoneNotificationWork",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )

        // Profile Logout Button Listener
        btnProfileLogout.setOnClickListener {
            performLogout()
        }

        // Bottom navigation listener
        bottomNavigation.setOnNavigationItemSelectedListener { item ->
            switchTab(item.itemId)
            // Returning true marks the tapped item as selected in the bar.
            true
        }

        // Share Referral button listener
        btnShareRefer.setOnClickListener {
            // The code is read back from the label that updateUserUi fills, so that label's prefix
            // and this one must match. If the prefix is missing, substringAfter returns the whole
            // text unchanged.
            val code = tvReferCode.text.toString().substringAfter("CODE: ").trim()
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "PixelArena Referral")
                putExtra(Intent.EXTRA_TEXT, "Join PixelArena Esports Arena! Register using my code: $code to play tournaments and win rewards! https://pixelarena.example")
            }
            // createChooser always shows the system picker instead of a remembered default app.
            startActivity(Intent.createChooser(shareIntent, "Share Referral Code"))
        }

        // Deposit Button listener
        btnDeposit.setOnClickListener {
            showDepositDialog()
        }

        // Withdraw Button listener
        btnWithdraw.setOnClickListener {
            showWithdrawDialog()
        }

        // Coins to Cash Conversion Button listener
        btnConvert.setOnClickListener {
            performCoinsConversion()
        }

        // Claim Winnings Proof screenshot picking button
        btnSelectClaimScreenshot.setOnClickListener {
            // The target must be set before the picker opens, because onActivityResult reads it to
            // decide which field receives the image.
            imagePickerTarget = "claim"
            openImagePicker()
        }

        // Submit Winnings Claim button
        btnSubmitClaim.setOnClickListener {
            submitWinningsClaim()
        }

        // Launch coins task timer
        startTimerTicker()

        // Initial load data
        loadDashboardData()
    }

    /**
     * Hides all five tab layouts, then shows the one matching the menu id. An unknown id leaves
     * all five hidden.
     */
    private fun switchTab(itemId: Int) {
        layoutMatches.visibility = View.GONE
        layoutRooms.visibility = View.GONE
        layoutEarn.visibility = View.GONE
        layoutWallet.visibility = View.GONE
        layoutProfile.visibility = View.GONE

        when (itemId) {
            R.id.nav_matches -> layoutMatches.visibility = View.VISIBLE
            R.id.nav_rooms -> layoutRooms.visibility = View.VISIBLE
            R.id.nav_earn -> {
                layoutEarn.visibility = View.VISIBLE
                // Each visit to the tab sends a new request. Only earnLinksList keeps the previous
                // answer.
                loadEarnLinks() // Refresh links on tab switch
            }
            R.id.nav_wallet -> layoutWallet.visibility = View.VISIBLE
            R.id.nav_profile -> layoutProfile.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches the whole dashboard in one request and spreads it over the header, Matches, Rooms,
     * wallet and profile views. It is called on start, on pull-to-refresh and after most
     * successful writes.
     */
    private fun loadDashboardData() {
        swipeRefresh.isRefreshing = true
        val apiService = RetrofitClient.getClient(this)

        // The cookie comes from RetrofitClient, not SessionManager, so this relies on onCreate
        // having copied it over first.
        apiService.loadPlatformData(RetrofitClient.sessionCookie).enqueue(object : Callback<PlatformDataResponse> {
            override fun onResponse(call: Call<PlatformDataResponse>, response: Response<PlatformDataResponse>) {
                swipeRefresh.isRefreshing = false
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null && data.success) {
                        // A successful reply without a user is treated like an expired session.
                        // The activity logs out before any field is overwritten.
                        if (data.user == null) {
                            performLogout()
                            return
                        }

                        // These fields are set before the UI calls below, because
                        // filterAndDisplayTournaments reads allTournaments and later dialogs read
                        // currentUser and cashierSettings.
                        currentUser = data.user
                        cashierSettings = data.cashierSettings
                        allTournaments = data.tournaments ?: emptyList()

                        // Update UI components
                        updateUserUi(data.user)

                        // Filter and display tournaments for the selected category
                        filterAndDisplayTournaments()

                        // Update Announcements
                        announcementsList = data.announcements ?: emptyList()
                        // Only the first announcement appears in the banner. The notifications
                        // dialog reuses the full list.
                        if (announcementsList.isNotEmpty()) {
                            cardAnnouncement.visibility = View.VISIBLE
                            tvAnnouncementText.text = announcementsList[0].text
                        } else {
                            cardAnnouncement.visibility = View.GONE
                        }

                        // Populate Rooms tab with joined matches
                        val myUid = data.user?.bgmiUid
                        // Rooms are computed from the unfiltered tournament list, so they ignore
                        // the category toggle. A tournament counts as joined when any
                        // participant's player1Uid equals the user's uid.
                        val joinedMatches = data.tournaments?.filter { tournament ->
                            tournament.participants.any { it.player1Uid == myUid }
                        } ?: emptyList()
                        
                        // When nothing matches, only the visibility changes: roomAdapter keeps its
                        // previous rows behind the empty view.
                        if (joinedMatches.isNotEmpty()) {
                            rvRooms.visibility = View.VISIBLE
                            llNoRooms.visibility = View.GONE
                            roomAdapter.updateData(joinedMatches)
                        } else {
                            rvRooms.visibility = View.GONE
                            llNoRooms.visibility = View.VISIBLE
                        }

                        // Populate Transactions
                        populateTransactions(data.transactions)

                    } else {
                        // Covers both a missing body and a body whose success flag is false.
                        Toast.makeText(this@MainActivity, "Failed to sync details", Toast.LENGTH_SHORT).show()
                    }
                } else if (response.code() == 401) {
                    // Session expired
                    performLogout()
                } else {
                    // Any other HTTP error only shows the status code. Cached fields and views
                    // keep their previous values.
                    Toast.makeText(this@MainActivity, "Sync Error: ${response.code()}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<PlatformDataResponse>, t: Throwable) {
                // A network failure also stops the spinner, so the user can pull again.
                swipeRefresh.isRefreshing = false
                Toast.makeText(this@MainActivity, "Connection lost: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Writes the header, wallet, referral and profile views from one User. A null user leaves
     * every view unchanged.
     */
    private fun updateUserUi(user: User?) {
        user?.let {
            tvWelcomeUser.text = "Hello, ${it.name}"
            tvPlayedCount.text = "${it.playedCount}"
            tvDinnersCount.text = "${it.dinnersCount}"
            tvKillsCount.text = "${it.killsCount}"
            // Money is shown with two decimals; for example, 1234.5 becomes ₹1234.50.
            tvTotalWinnings.text = "₹%.2f".format(it.totalWinnings)

            // Wallet balances cards
            tvWalletCash.text = "₹%.2f".format(it.walletBalance)
            // Coins are shown as the raw value. When referCode is null, the referral line falls
            // back to a fixed prefix plus the user id; btnShareRefer later reads that line back.
            tvWalletCoins.text = "${it.coinsBalance} Coins"

            // Refer code card
            tvReferCode.text = "CODE: ${it.referCode ?: "SZX${it.id}"}"

            // Profile details
            tvProfileName.text = "Name: ${it.name}"
            tvProfileEmail.text = "Email: ${it.email}"
            tvProfileMobile.text = "Mobile: ${it.mobile}"
            tvProfileUid.text = "BGMI UID: ${it.bgmiUid}"
            tvProfileState.text = "State: ${it.state}"
            // A null level is shown as Level 1.
            tvProfileLevel.text = "Level ${it.level ?: 1}"
            // Takes the first letter of each space-separated word, keeps at most two and
            // uppercases them: "alpha beta gamma" gives "AB". Repeated spaces produce empty words,
            // which mapNotNull drops.
            val initials = it.name.split(' ')
                .mapNotNull { word -> word.firstOrNull() }
                .joinToString("")
                .take(2)
                .uppercase()
            // An empty or blank-only name produces no initials, so a fixed two-letter placeholder
            // is shown instead.
            tvProfileAvatar.text = if (initials.isEmpty()) "UR" else initials
        }
    }

    /**
     * Restyles both cards on every call so that exactly one looks active. The active card scales
     * to 105% over 150 ms and gets a 6 px stroke in its own color, a white label and a visible
     * dot. The other card returns to scale 1 with a 2 px neutral stroke and a grey label.
     */
    private fun updateCategoryUiSelection() {
        val primaryRed = ContextCompat.getColor(this, R.color.primary)
        val accentGold = ContextCompat.getColor(this, R.color.accent)
        val borderColor = ContextCompat.getColor(this, R.color.border)
        val textGray = ContextCompat.getColor(this, R.color.text_secondary)
        val whiteColor = ContextCompat.getColor(this, R.color.white)

        // Any value other than the default literal falls to the else branch, so only two visual
        // states exist.
        if (selectedCategory == "BGMI") {
            // BGMI is active (primary border, scaled up)
            cardCategoryBgmi.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150).start()
            cardCategoryBgmi.strokeColor = primaryRed
            cardCategoryBgmi.strokeWidth = 6
            tvBgmiLabel.setTextColor(whiteColor)
            tvBgmiActiveDot.visibility = View.VISIBLE

            // Free Fire is Normal
            cardCategoryFreeFire.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            cardCategoryFreeFire.strokeColor = borderColor
            cardCategoryFreeFire.strokeWidth = 2
            tvFreeFireLabel.setTextColor(textGray)
            tvFreeFireActiveDot.visibility = View.GONE
        } else {
            // Free Fire is active (accent border, scaled up)
            cardCategoryFreeFire.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150).start()
            cardCategoryFreeFire.strokeColor = accentGold
            cardCategoryFreeFire.strokeWidth = 6
            tvFreeFireLabel.setTextColor(whiteColor)
            tvFreeFireActiveDot.visibility = View.VISIBLE

            // BGMI is Normal
            cardCategoryBgmi.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            cardCategoryBgmi.strokeColor = borderColor
            cardCategoryBgmi.strokeWidth = 2
            tvBgmiLabel.setTextColor(textGray)
            tvBgmiActiveDot.visibility = View.GONE
        }
    }

    /**
     * Derives the Matches list from allTournaments and selectedCategory without sending any
     * request.
     */
    private fun filterAndDisplayTournaments() {
        val filteredList = allTournaments.filter { tournament ->
            val gameName = tournament.game
            // A tournament with a null game counts as the default category and never as the second
            // one. Both tests are case-insensitive substring matches on the game name.
            if (selectedCategory == "BGMI") {
                // Return true if game is null, or contains "BGMI"
                gameName == null || gameName.contains("BGMI", ignoreCase = true)
            } else {
                // Free Fire selected
                gameName != null && gameName.contains("Free Fire", ignoreCase = true)
            }
        }

        // Visual Fade Animation on updating recycler list
        rvTournaments.alpha = 0f
        // The list is hidden and then faded in over 250 ms on every refilter, even when the
        // contents do not change.
        rvTournaments.animate().alpha(1f).setDuration(250).start()

        adapter.updateData(filteredList)
    }

    /**
     * Rebuilds the wallet's transaction rows by inflating one view per entry instead of using a
     * RecyclerView.
     */
    private fun populateTransactions(txns: List<Transaction>?) {
        // Old rows are removed first, so repeated loads do not stack. This also happens for a null
        // or empty list, leaving only the placeholder visible.
        llTransactionsContainer.removeAllViews()
        if (txns.isNullOrEmpty()) {
            llNoTransactions.visibility = View.VISIBLE
            return
        }

        llNoTransactions.visibility = View.GONE
        val inflater = LayoutInflater.from(this)

        // Only the first 20 entries are drawn, in the order the server sent them.
        txns.take(20).forEach { t ->
            val view = inflater.inflate(R.layout.item_transaction, llTransactionsContainer, false)
            val tvTxnIcon = view.findViewById<TextView>(R.id.tvTxnIcon)
            val tvTxnTitle = view.findViewById<TextView>(R.id.tvTxnTitle)
            val tvTxnDate = view.findViewById<TextView>(R.id.tvTxnDate)
            val tvTxnAmount = view.findViewById<TextView>(R.id.tvTxnAmount)
            val tvTxnStatus = view.findViewById<TextView>(R.id.tvTxnStatus)

            // Binding data
            tvTxnTitle.text = t.title
            // The type is compared ignoring case. Every type other than credit, including unknown
            // ones, is drawn as a red debit with a minus sign: an amount of 50 shows as -₹50.00.
            tvTxnDate.text = t.date

            // Credit / Debit styling
            when (t.type.lowercase()) {
                "credit" -> {
                    tvTxnIcon.text = "↑"
                    tvTxnIcon.setTextColor(resources.getColor(R.color.green))
                    tvTxnAmount.text = "+₹%.2f".format(t.amount)
                    tvTxnAmount.setTextColor(resources.getColor(R.color.green))
                }
                else -> {
                    tvTxnIcon.text = "↓"
                    tvTxnIcon.setTextColor(resources.getColor(R.color.red))
                    tvTxnAmount.text = "-₹%.2f".format(t.amount)
                    tvTxnAmount.setTextColor(resources.getColor(R.color.red))
                }
            }

            // Status styling
            val status = t.status.uppercase()
            // The status is compared ignoring case. Only pending gets a label; every other status
            // hides it.
            if (status == "PENDING") {
                tvTxnStatus.visibility = View.VISIBLE
                tvTxnStatus.text = "PENDING"
                tvTxnStatus.setTextColor(resources.getColor(R.color.gold))
            } else {
                tvTxnStatus.visibility = View.GONE
            }

            llTransactionsContainer.addView(view)
        }
    }

    /**
     * Fetches the link list and today's coin progress. It is called when the earn tab opens and
     * after a successful claim. It does not clear activeTimers, so running countdowns carry over
     * to the new rows by link id.
     */
    private fun loadEarnLinks() {
        val apiService = RetrofitClient.getClient(this)
        apiService.getEarnLinks(RetrofitClient.sessionCookie).enqueue(object : Callback<EarnLinksResponse> {
            override fun onResponse(call: Call<EarnLinksResponse>, response: Response<EarnLinksResponse>) {
                if (response.isSuccessful) {
                    // A successful reply with no body is ignored, and the tab keeps its previous
                    // contents.
                    val body = response.body() ?: return
                    // Update progress text
                    tvEarnLimitProgress.text = "Today's Progress: ${body.todayEarnedCoins} / ${body.dailyLimit} Coins"
                    
                    earnLinksList = body.links
                    renderEarnLinks()
                }
            }

            // Failures show nothing, and the tab keeps whatever it last rendered.
            override fun onFailure(call: Call<EarnLinksResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Rebuilds every link row from earnLinksList and activeTimers. It runs after each load, after
     * a task starts and on every tick that changed a countdown, so no row view survives between
     * calls.
     */
    private fun renderEarnLinks() {
        llEarnLinksContainer.removeAllViews()
        if (earnLinksList.isEmpty()) {
            llNoEarnLinks.visibility = View.VISIBLE
            return
        }
        llNoEarnLinks.visibility = View.GONE
        val inflater = LayoutInflater.from(this)

        earnLinksList.forEach { link ->
            val view = inflater.inflate(R.layout.item_earn_link, llEarnLinksContainer, false)
            val tvEarnTitle = view.findViewById<TextView>(R.id.tvEarnTitle)
            val tvEarnDetails = view.findViewById<TextView>(R.id.tvEarnDetails)
            val btnVisitEarn = view.findViewById<Button>(R.id.btnVisitEarn)

            tvEarnTitle.text = link.title
            // The duration is shown in seconds, the same unit the countdown counts in.
            tvEarnDetails.text = "View for ${link.duration}s • Reward: ${link.coins} Coins"

            // Read live countdown timers mapping
            val seconds = activeTimers[link.id]
            
            // The states are checked in priority order: completed today beats any countdown, then
            // a positive countdown, then a countdown at or below zero, then no countdown. For a
            // 30-second link, the button reads Wait 30s right after starting and turns into CLAIM
            // after 30 ticks.
            if (link.completedToday) {
                btnVisitEarn.text = "COMPLETED"
                btnVisitEarn.isEnabled = false
                btnVisitEarn.backgroundTintList = resources.getColorStateList(R.color.dark_highlight)
                btnVisitEarn.setTextColor(resources.getColor(R.color.text_secondary))
            } else if (seconds != null && seconds > 0) {
                // Task timer is running
                btnVisitEarn.text = "Wait ${seconds}s"
                btnVisitEarn.isEnabled = false
                btnVisitEarn.backgroundTintList = resources.getColorStateList(R.color.dark_highlight)
                btnVisitEarn.setTextColor(resources.getColor(R.color.gold))
            } else if (seconds != null && seconds <= 0) {
                // Done waiting, show claim button
                btnVisitEarn.text = "CLAIM"
                btnVisitEarn.isEnabled = true
                btnVisitEarn.backgroundTintList = resources.getColorStateList(R.color.green)
                btnVisitEarn.setTextColor(resources.getColor(R.color.black))
                // Only the link id is sent. Until the local countdown reaches zero, the button
                // stays disabled and has no claim listener.
                btnVisitEarn.setOnClickListener {
                    claimCoinsTask(link.id)
                }
            } else {
                // Not started
                btnVisitEarn.text = "VISIT"
                btnVisitEarn.isEnabled = true
                btnVisitEarn.backgroundTintList = resources.getColorStateList(R.color.gold)
                btnVisitEarn.setTextColor(resources.getColor(R.color.black))
                btnVisitEarn.setOnClickListener {
                    startCoinsTask(link)
                }
            }

            llEarnLinksContainer.addView(view)
        }
    }

    /**
     * Asks the server to start the visit first. Only after success does it open the link and start
     * the local countdown, so a refused start leaves no timer behind.
     */
    private fun startCoinsTask(link: EarnLink) {
        val apiService = RetrofitClient.getClient(this)
        val request = StartEarnRequest(link.id)
        apiService.startEarnVisit(RetrofitClient.sessionCookie, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                // Success is accepted in two shapes: a true success flag or a status equal to
                // "success". The same two-way test appears in every write call below.
                if (response.isSuccessful && (response.body()?.success == true || response.body()?.status == "success")) {
                    Toast.makeText(this@MainActivity, "Task started! View the site for ${link.duration} seconds.", Toast.LENGTH_LONG).show()
                    
                    // Open the link in the default browser
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                    // ACTION_VIEW lets the system choose the browser. While the activity is not
                    // destroyed, the main-looper ticker keeps counting in the background.
                    startActivity(intent)

                    // Start visual timer on UI
                    activeTimers[link.id] = link.duration
                    // Setting the timer before rendering makes the row show Wait with the full
                    // duration at once.
                    renderEarnLinks()
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Redeems a finished countdown. On success it drops the timer and reloads both the dashboard
     * and the link list.
     */
    private fun claimCoinsTask(linkId: Long) {
        val apiService = RetrofitClient.getClient(this)
        val request = ClaimEarnRequest(linkId)
        apiService.claimEarnCoins(RetrofitClient.sessionCookie, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && (body.success == true || body.status == "success")) {
                        Toast.makeText(this@MainActivity, body.message, Toast.LENGTH_LONG).show()
                        // The countdown entry is removed before reloading. When the fresh list
                        // arrives, the row falls back to VISIT unless the link is marked completed
                        // today.
                        activeTimers.remove(linkId)
                        // Two separate requests follow, and they update different views, so their
                        // replies may arrive in either order.
                        loadDashboardData() // Reload wallet coins & progress
                        loadEarnLinks()
                    } else {
                        // A 2xx reply that still reports failure shows the server's message, or a
                        // fixed fallback when there is none.
                        val msg = body?.message ?: "Claim failed."
                        Toast.makeText(this@MainActivity, msg, Toast.LENGTH_LONG).show()
                    }
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Starts an endless one-second loop on timerHandler. Each tick lowers every positive countdown
     * by one, redraws the earn rows only if something changed, then reposts itself. Countdowns
     * stop at zero and stay there until a claim removes them. onDestroy is the only place that
     * stops the loop.
     */
    private fun startTimerTicker() {
        timerRunnable = object : Runnable {
            override fun run() {
                var updated = false
                // Assigning to an existing key changes only its value, not the map's structure, so
                // the iteration keeps walking the same entries.
                activeTimers.forEach { (id, sec) ->
                    if (sec > 0) {
                        activeTimers[id] = sec - 1
                        updated = true
                    }
                }
                if (updated) {
                    renderEarnLinks()
                }
                // Reposting from inside run keeps the loop alive. The delay is counted from the
                // end of this tick, so each period is slightly longer than one second.
                timerHandler.postDelayed(this, 1000)
            }
        }
        // The first tick fires one second after start, matching the spacing of later ticks.
        timerHandler.postDelayed(timerRunnable!!, 1000)
    }

    /**
     * Shows the announcements from the last dashboard load, minus those the user dismissed.
     * Dismissals persist through SessionManager as strings, which is why ids are compared through
     * toString().
     */
    private fun showNotificationsDialog() {
        val deletedIds = sessionManager.getDeletedAnnouncementIds()
        var filteredAnnouncements = announcementsList.filter { !deletedIds.contains(it.id.toString()) }
        
        val dialogView = layoutInflater.inflate(R.layout.dialog_notifications, null)
        val rvNotifications = dialogView.findViewById<RecyclerView>(R.id.rvNotifications)
        val tvNoNotifications = dialogView.findViewById<TextView>(R.id.tvNoNotificationsPlaceholder)
        val tvClearAll = dialogView.findViewById<TextView>(R.id.tvNotificationClearAll)
        val btnClose = dialogView.findViewById<Button>(R.id.btnNotificationClose)

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        // A transparent window background lets the inflated layout's own background define the
        // dialog's shape.
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))

        rvNotifications.layoutManager = LinearLayoutManager(this)
        // After one item is removed, the list is recomputed from announcementsList against the
        // freshly stored ids instead of deleting from the current list. This keeps the adapter in
        // step with what is persisted.
        val adapter = NotificationAdapter(filteredAnnouncements) { item ->
            sessionManager.addDeletedAnnouncementId(item.id)
            val updatedDeletedIds = sessionManager.getDeletedAnnouncementIds()
            filteredAnnouncements = announcementsList.filter { !updatedDeletedIds.contains(it.id.toString()) }
            
            // The empty state turns on when the last item goes. Nothing in this dialog adds items,
            // so it is never switched back.
            if (filteredAnnouncements.isEmpty()) {
                rvNotifications.visibility = View.GONE
                tvNoNotifications.visibility = View.VISIBLE
                tvClearAll.visibility = View.GONE
            }
            (rvNotifications.adapter as NotificationAdapter).updateData(filteredAnnouncements)
        }
        rvNotifications.adapter = adapter

        // Initial visibility depends on the list as it is when the dialog opens.
        if (filteredAnnouncements.isEmpty()) {
            rvNotifications.visibility = View.GONE
            tvNoNotifications.visibility = View.VISIBLE
            tvClearAll.visibility = View.GONE
        } else {
            rvNotifications.visibility = View.VISIBLE
            tvNoNotifications.visibility = View.GONE
            tvClearAll.visibility = View.VISIBLE
        }

        tvClearAll.setOnClickListener {
            // Every id in the loaded list is marked dismissed, including ones dismissed earlier.
            // The list is then recomputed the same way as for a single removal.
            sessionManager.clearAllAnnouncements(announcementsList.map { it.id })
            val updatedDeletedIds = sessionManager.getDeletedAnnouncementIds()
            filteredAnnouncements = announcementsList.filter { !updatedDeletedIds.contains(it.id.toString()) }
            
            rvNotifications.visibility = View.GONE
            tvNoNotifications.visibility = View.VISIBLE
            tvClearAll.visibility = View.GONE
            (rvNotifications.adapter as NotificationAdapter).updateData(filteredAnnouncements)
        }

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Removing the pending callback ends the countdown loop, so it stops redrawing this activity's
     * views. If onCreate returned early, timerRunnable is still null and the let does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerRunnable?.let { timerHandler.removeCallbacks(it) }
    }

    // --- DEPOSIT & WITHDRAWAL DIALOG LOGIC ---
    private fun showDepositDialog() {
        // Shows the payment details and collects an amount, a reference and an optional
        // screenshot. The fallback settings are used only while cashierSettings is null, that is,
        // before the first successful load.
        val cash = cashierSettings ?: CashierSettings("arena.payments@examplebank", "default_qr.jpg")
        val upiId = cash.upiId
        val qrName = cash.qrCode

        val dialogView = layoutInflater.inflate(R.layout.dialog_deposit, null)
        val tvUpiId = dialogView.findViewById<TextView>(R.id.tvDialogUpiId)
        val ivQrCode = dialogView.findViewById<ImageView>(R.id.ivDialogQrCode)
        val etAmount = dialogView.findViewById<EditText>(R.id.etDialogAmount)
        val etUtr = dialogView.findViewById<EditText>(R.id.etDialogUtr)
        val btnSelectScreenshot = dialogView.findViewById<Button>(R.id.btnDialogSelectScreenshot)
        // Stored in a field because the picker result arrives later, in onActivityResult, which
        // updates this label in the open dialog.
        tvDepositScreenshotStatusText = dialogView.findViewById(R.id.tvDialogScreenshotStatus)

        // Bind UPI ID and Load QR Code picture
        tvUpiId.text = upiId
        // Tapping the shown payment id copies it to the system clipboard as plain text.
        tvUpiId.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("UPI ID", upiId)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "UPI ID Copied!", Toast.LENGTH_SHORT).show()
        }

        // The QR image name comes from the cashier settings. Glide shows a system download icon
        // while loading and the bundled default_qr drawable if loading fails.
        val qrUrl = "https://pixelarena.example/storage/$qrName"
        Glide.with(this)
            .load(qrUrl)
            .placeholder(android.R.drawable.stat_sys_download)
            .error(R.drawable.default_qr)
            .into(ivQrCode)

        // Reset base64 buffer
        selectedDepositBase64 = null

        // Pick screenshot button
        btnSelectScreenshot.setOnClickListener {
            // This chooses the deposit slot for the picker. The slot was cleared just above, so an
            // earlier dialog's proof is never resent.
            imagePickerTarget = "deposit"
            openImagePicker()
        }

        // The positive button gets a null listener here and is replaced after show() below.
        // AlertDialog's own handler would dismiss the dialog even when validation fails.
        val builder = AlertDialog.Builder(this)
            .setTitle("Add Cash to Wallet")
            .setView(dialogView)
            .setPositiveButton("SUBMIT DEPOSIT PROOF", null)
            .setNegativeButton("CANCEL", null)

        val dialog = builder.create()
        // The button exists only once the dialog is shown, so getButton must come after show().
        dialog.show()

        // Override Submit button to check for validations before dismissing
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val amtStr = etAmount.text.toString().trim()
            val utrStr = etUtr.text.toString().trim()

            // Checks run in order and stop at the first failure, marking only that field with an
            // error.
            if (amtStr.isEmpty()) {
                etAmount.error = "Enter Amount"
                return@setOnClickListener
            }

            // Unparseable input becomes 0.0 and then fails the minimum; for example, "1,000"
            // parses to 0.0.
            val amt = amtStr.toDoubleOrNull() ?: 0.0
            if (amt < 10.0) {
                etAmount.error = "Minimum deposit is ₹10"
                return@setOnClickListener
            }

            // Only the length of the reference is checked: any 12 or more characters pass.
            if (utrStr.length < 12) {
                etUtr.error = "Enter 12-digit UTR Transaction ID"
                return@setOnClickListener
            }

            // The screenshot is optional here; null is sent when none was picked.
            dialog.dismiss()
            submitDepositProof(amt, utrStr, selectedDepositBase64)
        }
    }

    /**
     * Sends the deposit claim. On success it refreshes the dashboard so the new transaction
     * appears. The client never adds the amount to the wallet itself.
     */
    private fun submitDepositProof(amount: Double, utr: String, screenshotBase64: String?) {
        val apiService = RetrofitClient.getClient(this)
        val request = DepositRequest(amount, utr, screenshotBase64)
        Toast.makeText(this, "Submitting proof...", Toast.LENGTH_SHORT).show()

        apiService.depositMoney(RetrofitClient.sessionCookie, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                if (response.isSuccessful && (response.body()?.success == true || response.body()?.status == "success")) {
                    Toast.makeText(this@MainActivity, "Deposit proof submitted successfully! Review pending.", Toast.LENGTH_LONG).show()
                    loadDashboardData() // Refresh dashboard transaction logs
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection failure: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Collects the amount, the method and the destination details, and validates them locally
     * before any request.
     */
    private fun showWithdrawDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_withdraw, null)
        val etAmount = dialogView.findViewById<EditText>(R.id.etWithdrawAmount)
        val rgMethod = dialogView.findViewById<RadioGroup>(R.id.rgWithdrawMethod)
        val etDetails = dialogView.findViewById<EditText>(R.id.etWithdrawDetails)

        val builder = AlertDialog.Builder(this)
            .setTitle("Withdraw Cash Winnings")
            .setView(dialogView)
            .setPositiveButton("REQUEST CASH OUT", null)
            .setNegativeButton("CANCEL", null)

        val dialog = builder.create()
        dialog.show()

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val amtStr = etAmount.text.toString().trim()
            val details = etDetails.text.toString().trim()

            if (amtStr.isEmpty()) {
                etAmount.error = "Enter Amount"
                return@setOnClickListener
            }

            // Non-numeric input becomes 0.0 and fails the minimum check further down.
            val amt = amtStr.toDoubleOrNull() ?: 0.0
            val user = currentUser
            // The balance check runs before the minimum check and is skipped when no user is
            // loaded yet. With a balance of 300, asking for 400 fails here. Asking for 200 passes
            // here and then fails the 250 minimum below.
            if (user != null && amt > user.walletBalance) {
                etAmount.error = "Insufficient cash balance! Available: ₹${user.walletBalance}"
                return@setOnClickListener
            }

            if (amt < 250.0) {
                etAmount.error = "Minimum cash out amount is ₹250"
                return@setOnClickListener
            }

            if (details.isEmpty()) {
                etDetails.error = "Enter details (UPI ID or Bank Details)"
                return@setOnClickListener
            }

            // Any selection other than the first radio button, including no selection, is sent as
            // bank.
            val method = if (rgMethod.checkedRadioButtonId == R.id.rbWithdrawUpi) "upi" else "bank"
            dialog.dismiss()
            submitWithdrawRequest(amt, method, details)
        }
    }

    /**
     * Sends the cash-out request. On success the dashboard reloads so the balance and transactions
     * show the server's view.
     */
    private fun submitWithdrawRequest(amount: Double, method: String, destinationDetails: String) {
        val apiService = RetrofitClient.getClient(this)
        val request = WithdrawRequest(amount, method, destinationDetails)
        apiService.withdrawMoney(RetrofitClient.sessionCookie, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                if (response.isSuccessful && (response.body()?.success == true || response.body()?.status == "success")) {
                    Toast.makeText(this@MainActivity, "Cashout request submitted successfully! Pending approval.", Toast.LENGTH_LONG).show()
                    loadDashboardData() // Refresh dashboard balance
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Only builds a confirmation dialog. The request sent afterwards carries no amount, so the
     * figures shown here are a local preview computed in whole blocks of 1000 coins.
     */
    private fun performCoinsConversion() {
        val user = currentUser ?: return
        if (user.coinsBalance < 1000) {
            AlertDialog.Builder(this)
                .setTitle("Insufficient Coins")
                .setMessage("Minimum 1000 coins are required to convert to real money. 1000 Coins = ₹10 Cash.")
                .setPositiveButton("OK", null)
                .show()
            return
        }

        // With an integer balance of 2750, convertible is 2, so the dialog offers 2000 coins for
        // 20 in cash. The remaining 750 are left out of the preview.
        val convertible = (user.coinsBalance / 1000)
        val convertAmount = convertible * 1000
        val cashReward = convertible * 10

        AlertDialog.Builder(this)
            .setTitle("Convert Coins to Cash")
            .setMessage("Confirm converting $convertAmount coins to ₹$cashReward real cash?")
            .setPositiveButton("CONVERT") { _, _ ->
                executeCoinConversion()
            }
            .setNegativeButton("CANCEL", null)
            .show()
    }

    /**
     * Sends the conversion with only the cookie. On success it shows the server's message and
     * reloads the dashboard for the new balances.
     */
    private fun executeCoinConversion() {
        val apiService = RetrofitClient.getClient(this)
        apiService.convertCoins(RetrofitClient.sessionCookie).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && (body.success == true || body.status == "success")) {
                        Toast.makeText(this@MainActivity, body.message, Toast.LENGTH_LONG).show()
                        loadDashboardData() // Update wallet screen
                    } else {
                        val msg = body?.message ?: "Coins conversion failed."
                        Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection error: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // --- WINNINGS SUBMIT / CLAIM LOGIC ---
    private fun submitWinningsClaim() {
        // Validates the claim form in order, then sends it while the submit button is disabled.
        // Both callbacks re-enable the button, so a second submission is possible only after the
        // first one finishes.
        val matchIdStr = etClaimMatchId.text.toString().trim()
        val killsStr = etClaimKills.text.toString().trim()
        val placement = etClaimPlacement.text.toString().trim()
        val screenshot = selectedClaimBase64

        if (matchIdStr.isEmpty()) {
            etClaimMatchId.error = "Enter Tournament Match ID"
            return
        }
        // A non-numeric id is not rejected; it is sent as 0.
        val matchId = matchIdStr.toLongOrNull() ?: 0L

        if (killsStr.isEmpty()) {
            etClaimKills.error = "Enter kills count"
            return
        }
        // Non-numeric kills are likewise sent as 0.
        val kills = killsStr.toIntOrNull() ?: 0

        if (placement.isEmpty()) {
            etClaimPlacement.error = "Enter match placement (e.g. #1)"
            return
        }

        // Unlike the deposit proof, a screenshot is required here.
        if (screenshot.isNullOrEmpty()) {
            Toast.makeText(this, "Please select a screenshot proof first!", Toast.LENGTH_SHORT).show()
            return
        }

        btnSubmitClaim.isEnabled = false
        btnSubmitClaim.text = "SUBMITTING CLAIM..."

        val apiService = RetrofitClient.getClient(this)
        val request = ClaimWinningsRequest(matchId, kills, placement, screenshot)
        apiService.claimWinnings(RetrofitClient.sessionCookie, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                btnSubmitClaim.isEnabled = true
                btnSubmitClaim.text = "SUBMIT WINNINGS CLAIM"
                if (response.isSuccessful && (response.body()?.success == true || response.body()?.status == "success")) {
                    // Only a confirmed success clears the form and the stored screenshot. On an
                    // error everything stays, so the user can retry.
                    Toast.makeText(this@MainActivity, "Winnings claim proof submitted successfully! Review pending.", Toast.LENGTH_LONG).show()
                    // Clear fields
                    etClaimMatchId.setText("")
                    etClaimKills.setText("")
                    etClaimPlacement.setText("")
                    selectedClaimBase64 = null
                    tvClaimScreenshotSelected.text = "No screenshot selected"
                    tvClaimScreenshotSelected.setTextColor(resources.getColor(R.color.text_secondary))
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                btnSubmitClaim.isEnabled = true
                btnSubmitClaim.text = "SUBMIT WINNINGS CLAIM"
                Toast.makeText(this@MainActivity, "Connection failure: ${t.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // --- BASE64 SCREENSHOT SELECT CORE LOGIC ---
    private fun openImagePicker() {
        // Opens the gallery picker. The result comes back through PICK_IMAGE_REQUEST in
        // onActivityResult, and imagePickerTarget must already be set by then.
        val intent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and empty results fall through without any message.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val selectedImageUri = data.data
            if (selectedImageUri != null) {
                val base64String = getBase64FromUri(selectedImageUri)
                if (base64String != null) {
                    if (imagePickerTarget == "deposit") {
                        // The Base64 is wrapped as a JPEG data URI, matching the JPEG encoding
                        // done in getBase64FromUri.
                        selectedDepositBase64 = "data:image/jpeg;base64,$base64String"
                        tvDepositScreenshotStatusText?.text = "✓ Screenshot Selected!"
                        tvDepositScreenshotStatusText?.setTextColor(resources.getColor(R.color.green))
                    } else if (imagePickerTarget == "claim") {
                        selectedClaimBase64 = "data:image/jpeg;base64,$base64String"
                        tvClaimScreenshotSelected.text = "✓ Screenshot Selected!"
                        tvClaimScreenshotSelected.setTextColor(resources.getColor(R.color.green))
                    }
                } else {
                    // Only a read or decode failure reaches this toast. A missing uri is ignored
                    // silently.
                    Toast.makeText(this, "Failed to load selected image", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Decodes the picked image, shrinks it to fit within 1024 by 1024 while keeping its aspect
     * ratio, and re-encodes it as JPEG at quality 70. It returns unwrapped Base64, or null when
     * the image cannot be decoded or any exception occurs.
     */
    private fun getBase64FromUri(uri: Uri): String? {
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            // The stream is closed right after decoding, because the bitmap no longer needs it. If
            // decodeStream throws, the catch below returns null.
            inputStream?.close()

            if (originalBitmap == null) return null

            // Scale large photos down to save bandwidth
            val maxWidth = 1024
            val maxHeight = 1024
            // Scaling happens when either side exceeds 1024. A 3000 by 2000 photo has ratio 1.5
            // and becomes 1024 by 682. A 1000 by 2000 photo has ratio 0.5 and becomes 512 by 1024.
            // A square photo larger than 1024 takes the else branches and becomes 1024 by 1024.
            val scaledBitmap = if (originalBitmap.width > maxWidth || originalBitmap.height > maxHeight) {
                val ratio = originalBitmap.width.toFloat() / originalBitmap.height
                val newWidth = if (ratio > 1) maxWidth else (maxHeight * ratio).toInt()
                val newHeight = if (ratio > 1) (maxWidth / ratio).toInt() else maxHeight
                Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true)
            } else {
                originalBitmap
            }

            val outputStream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            val byteArray = outputStream.toByteArray()
            // NO_WRAP keeps the output on one line, which the data URI needs.
            Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds a styled outlined input field with its edit text.
     */
    private fun createStyledInputField(hint: String?, defaultVal: String? = null, enabled: Boolean = true): Pair<TextInputLayout, TextInputEditText> {
        // The wrapper applies AppTheme to the context the layout is built with. The edit text
        // below is built from tilLayout.context, so it shares that theme.
        val themedContext = android.view.ContextThemeWrapper(this, R.style.AppTheme)
        val tilLayout = TextInputLayout(themedContext).apply {
            boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            setBoxStrokeColor(resources.getColor(R.color.primary))
            boxStrokeWidth = 2
            defaultHintTextColor = android.content.res.ColorStateList.valueOf(resources.getColor(R.color.text_secondary))
            setHintTextColor(android.content.res.ColorStateList.valueOf(resources.getColor(R.color.primary)))
            this.hint = hint
            // Each field takes the full width with a 24 px bottom margin, sized for the vertical
            // LinearLayout in the join dialog.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 24) }
        }
        val etInput = TextInputEditText(tilLayout.context).apply {
            setTextColor(resources.getColor(R.color.white))
            // A null default leaves the field empty.
            setText(defaultVal)
            this.isEnabled = enabled
            textSize = 14f
        }
        // The caller adds only the layout to its container. Returning the edit text as well lets
        // it read the value later.
        tilLayout.addView(etInput)
        return Pair(tilLayout, etInput)
    }

    /**
     * Does nothing until a user is loaded. When the wallet balance is below the entry fee, an
     * explanation is shown instead of the form: a balance of 40 against a fee of 50 stops here.
     */
    private fun showJoinMatchDialog(tournament: Tournament) {
        val user = currentUser ?: return

        if (user.walletBalance < tournament.entryFee) {
            MaterialAlertDialogBuilder(this, R.style.CustomDialogTheme)
                .setTitle("Insufficient Balance")
                .setMessage("You need ₹${tournament.entryFee.toInt()} to join this match, but your wallet balance is ₹${user.walletBalance}. Please add money to your wallet.")
                .setPositiveButton("OK", null)
                .show()
            return
        }

        val builder = MaterialAlertDialogBuilder(this, R.style.CustomDialogTheme)
            .setTitle("Join Tournament")
            .setMessage("Confirm joining ${tournament.map} ${tournament.perspective}? Entry Fee: ₹${tournament.entryFee.toInt()}")

        // Create custom layout container (LinearLayout) for team and player inputs
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(50, 40, 50, 10)
        }

        // 1. Team Name Field
        val (tilTeamName, etTeamName) = createStyledInputField("Team Name (e.g. Solo)")
        layout.addView(tilTeamName)

        // 2. Player 1 UID Field (Locked)
        val (tilPlayer1, etPlayer1) = createStyledInputField("Player 1 BGMI UID", user.bgmiUid, enabled = false)
        // The first player's uid is prefilled from the profile and disabled, so the form always
        // submits the user's own uid.
        layout.addView(tilPlayer1)

        // 3. Player 2 & 3 & 4 Fields (Conditional for Duo/Squad)
        val (tilPlayer2, etPlayer2) = createStyledInputField("Player 2 UID (Optional)")
        // All three extra fields are created, but they are added to the layout only when the type
        // needs them. Fields that are never added stay empty and are sent as null.
        val (tilPlayer3, etPlayer3) = createStyledInputField("Player 3 UID (Optional)")
        val (tilPlayer4, etPlayer4) = createStyledInputField("Player 4 UID (Optional)")

        // The type is matched by case-insensitive substring. A squad type adds players 2 to 4, a
        // duo type adds only player 2, and any other type shows just the team name and the first
        // player.
        val regType = tournament.type.lowercase()
        val needsDuo = regType.contains("duo") || regType.contains("squad")
        val needsSquad = regType.contains("squad")

        if (needsDuo) {
            layout.addView(tilPlayer2)
        }
        if (needsSquad) {
            layout.addView(tilPlayer3)
            layout.addView(tilPlayer4)
        }

        builder.setView(layout)
        builder.setPositiveButton("JOIN MATCH", null)
        builder.setNegativeButton("CANCEL", null)

        val dialog = builder.create()
        dialog.show()

        // Only the team name is required. Blank optional uids become null through ifEmpty.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val teamName = etTeamName.text.toString().trim()
            val p1Uid = etPlayer1.text.toString().trim()
            val p2Uid = etPlayer2.text.toString().trim().ifEmpty { null }
            val p3Uid = etPlayer3.text.toString().trim().ifEmpty { null }
            val p4Uid = etPlayer4.text.toString().trim().ifEmpty { null }

            if (teamName.isEmpty()) {
                etTeamName.error = "Team Name is required"
                return@setOnClickListener
            }

            dialog.dismiss()
            submitJoinRequest(tournament.id, teamName, p1Uid, p2Uid, p3Uid, p4Uid)
        }
    }


    /**
     * Sends the team for the given tournament id. On success, the reloaded dashboard updates the
     * wallet and, through the participants lists, the Rooms tab.
     */
    private fun submitJoinRequest(tournamentId: Long, teamName: String, p1Uid: String, p2Uid: String?, p3Uid: String?, p4Uid: String?) {
        val apiService = RetrofitClient.getClient(this)
        val request = JoinTournamentRequest(teamName, p1Uid, p2Uid, p3Uid, p4Uid)

        apiService.joinTournament(RetrofitClient.sessionCookie, tournamentId, request).enqueue(object : Callback<MessageResponse> {
            override fun onResponse(call: Call<MessageResponse>, response: Response<MessageResponse>) {
                if (response.isSuccessful) {
                    if (response.body()?.success == true || response.body()?.status == "success") {
                        Toast.makeText(this@MainActivity, "Joined Tournament successfully!", Toast.LENGTH_LONG).show()
                        loadDashboardData() // Sync updated balances and matches
                    } else {
                        val msg = response.body()?.message ?: "Failed to join tournament"
                        Toast.makeText(this@MainActivity, msg, Toast.LENGTH_LONG).show()
                    }
                } else {
                    val err = getErrorMessage(response)
                    Toast.makeText(this@MainActivity, err, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<MessageResponse>, t: Throwable) {
                Toast.makeText(this@MainActivity, "Connection failure: ${t.message}", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Clears the stored session, resets the shared Retrofit client and opens the login screen.
     * NEW_TASK with CLEAR_TASK removes this activity and anything under it from the back stack.
     */
    private fun performLogout() {
        sessionManager.clearSession()
        RetrofitClient.resetClient()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    // --- INTERNET CHECK LOGIC ---
    private var noInternetDialog: Dialog? = null

    /**
     * Returns whether an active network is connected or connecting. When it is not, the blocking
     * dialog is shown; when it is, any earlier dialog is dismissed. The result is a one-time
     * snapshot, and nothing here listens for later changes.
     */
    private fun checkInternetConnection(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        val isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting
        
        if (!isConnected) {
            showNoInternetDialog()
        } else {
            noInternetDialog?.dismiss()
            noInternetDialog = null
        }
        return isConnected
    }

    private fun showNoInternetDialog() {
        // Prevents a second dialog from stacking when this is called while one is already showing.
        if (noInternetDialog?.isShowing == true) return

        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.dialog_no_internet)
        // Not cancelable, so the back button cannot dismiss it and Retry is the only way forward.
        dialog.setCancelable(false)

        val btnRetry = dialog.findViewById<Button>(R.id.btnInternetRetry)
        btnRetry.setOnClickListener {
            // On success, checkInternetConnection has already dismissed the dialog. recreate then
            // reruns onCreate from the start.
            if (checkInternetConnection()) {
                recreate()
            } else {
                Toast.makeText(this, "Still no internet connection!", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
        noInternetDialog = dialog
    }
}

/**
 * Turns an error response into toast text by parsing its error body as a MessageResponse. A
 * missing or unparseable body, or one without a message, gives the generic text with the HTTP
 * status code, such as "Operation failed (Error 500)".
 */
fun getErrorMessage(response: Response<*>): String {
    return try {
        // The error body can be read only once, so this helper should be called at most once per
        // response.
        val errorJson = response.errorBody()?.string()
        val gson = com.google.gson.Gson()
        val errResponse = gson.fromJson(errorJson, MessageResponse::class.java)
        errResponse.message ?: "Operation failed (Error ${response.code()})"
    } catch (e: Exception) {
        "Operation failed (Error ${response.code()})"
    }
}
