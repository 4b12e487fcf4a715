/*
 * Binds a list of Tournament records to card rows, styling each card by game (Free Fire or not),
 * by status and by how many slots are filled. onBindViewHolder derives all visuals from the
 * tournament at that position, and a Join tap is passed to onJoinClick only while the match is
 * open. While the adapter is attached to a RecyclerView, a main-thread ticker rebinds every row
 * once a second so the countdown from getCountdownText keeps moving. updateData swaps in a new
 * list and rebinds everything.
 */
package com.ralverex.app

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TournamentAdapter(
    private var tournaments: List<Tournament>,
    private val onJoinClick: (Tournament) -> Unit
) : RecyclerView.Adapter<TournamentAdapter.ViewHolder>() {

    /**
     * Looks up every view of the item_tournament row once, when the row is created, so binding
     * only writes values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardTournament: MaterialCardView = view.findViewById(R.id.cardTournament)
        val ivRibbonBg: ImageView = view.findViewById(R.id.ivRibbonBg)
        val tvRibbonIcon: TextView = view.findViewById(R.id.tvRibbonIcon)
        val tvRibbonText: TextView = view.findViewById(R.id.tvRibbonText)
        val layoutStatusBadge: LinearLayout = view.findViewById(R.id.layoutStatusBadge)
        val viewStatusDot: View = view.findViewById(R.id.viewStatusDot)
        val tvStatusBadge: TextView = view.findViewById(R.id.tvStatusBadge)
        val tvPrizePool: TextView = view.findViewById(R.id.tvPrizePool)
        val tvTournamentTitle: TextView = view.findViewById(R.id.tvTournamentTitle)
        val tvMapTitle: TextView = view.findViewById(R.id.tvMapTitle)
        val tvMatchDateTime: TextView = view.findViewById(R.id.tvMatchDateTime)
        val tvEntryFee: TextView = view.findViewById(R.id.tvEntryFee)
        val tvSlotsRemaining: TextView = view.findViewById(R.id.tvSlotsRemaining)
        val tvPerKill: TextView = view.findViewById(R.id.tvPerKill)
        val tvSlotsLabel: TextView = view.findViewById(R.id.tvSlotsLabel)
        val progressSlots: LinearProgressIndicator = view.findViewById(R.id.progressSlots)
        val btnJoinMatch: Button = view.findViewById(R.id.btnJoinMatch)
        
        // Dynamic Background
        val ivCardBackground: ImageView = view.findViewById(R.id.ivCardBackground)

        // Footer Badges
        val tvFooterBadge1Icon: TextView = view.findViewById(R.id.tvFooterBadge1Icon)
        val tvFooterBadge1Title: TextView = view.findViewById(R.id.tvFooterBadge1Title)
        val tvFooterBadge1Sub: TextView = view.findViewById(R.id.tvFooterBadge1Sub)

        val tvFooterBadge2Icon: TextView = view.findViewById(R.id.tvFooterBadge2Icon)
        val tvFooterBadge2Title: TextView = view.findViewById(R.id.tvFooterBadge2Title)
        val tvFooterBadge2Sub: TextView = view.findViewById(R.id.tvFooterBadge2Sub)

        val tvFooterBadge3Icon: TextView = view.findViewById(R.id.tvFooterBadge3Icon)
        val tvFooterBadge3Title: TextView = view.findViewById(R.id.tvFooterBadge3Title)
        val tvFooterBadge3Sub: TextView = view.findViewById(R.id.tvFooterBadge3Sub)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tournament, parent, false)
        return ViewHolder(view)
    }

    /**
     * Holders are reused, so every styled view is written on each bind, in every branch, so a row
     * never shows values left over from an earlier tournament.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tournament = tournaments[position]
        
        // Basic Texts
        holder.tvTournamentTitle.text = tournament.title
        // With map "erangel", perspective "tpp" and id 12, this gives "ERANGEL - TPP (ID: #12)".
        holder.tvMapTitle.text = "${tournament.map.uppercase()} - ${tournament.perspective.uppercase()} (ID: #${tournament.id})"
        
        // Countdown & Prize Pool
        holder.tvMatchDateTime.text = getCountdownText(tournament.startTime)
        // toInt drops any fractional part, so a value of 99.9 would show as ₹99.
        holder.tvPrizePool.text = "₹" + tournament.prizePool.toInt().toString()
        holder.tvPerKill.text = "₹" + tournament.perKillReward.toInt().toString()
        holder.tvEntryFee.text = "₹" + tournament.entryFee.toInt().toString()
        
        // With totalSlots 100 and slotsLeft 25, this gives 75, shown as "75/100" and as 75 on the
        // bar.
        val filledSlots = tournament.totalSlots - tournament.slotsLeft
        holder.tvSlotsRemaining.text = "$filledSlots/${tournament.totalSlots}"
        holder.tvSlotsLabel.text = "SLOTS FILLED: $filledSlots/${tournament.totalSlots}"
        
        // max is set before progress because ProgressBar clamps progress to the current max; a row
        // reused from a 50-slot match would otherwise cap 75 at 50.
        holder.progressSlots.max = tournament.totalSlots
        holder.progressSlots.progress = filledSlots

        // Determine Dark Futuristic Themes (BGMI/FF)
        val isFreeFire = tournament.game?.lowercase()?.contains("free fire") == true ||
                         tournament.game?.lowercase()?.contains("ff") == true ||
                         tournament.title.lowercase().contains("freefire") ||
                         tournament.title.lowercase().contains("free fire")

        // 1. Theme Colors (Neons)
        val primaryThemeColorHex = if (isFreeFire) "#D946EF" else "#00F0FF" // Pink for FF, Cyan for BGMI
        // isFreeFire matches "free fire" or "ff" anywhere in the game, case-insensitively, or
        // "freefire" or "free fire" in the title. A null game skips only the game checks. Every
        // other tournament gets the cyan style.
        holder.cardTournament.strokeColor = Color.parseColor(primaryThemeColorHex)
        
        // 2. Dynamic Background Image
        val bgDrawable = if (isFreeFire) R.drawable.ff_card_bg else R.drawable.bgmi_card_bg
        holder.ivCardBackground.setImageResource(bgDrawable)

        // 3. Ribbon Customizations
        // Ribbon background tint
        val ribbonBgColorHex = if (isFreeFire) "#8B5CF6" else "#0055FF"
        // Tints the ribbon image so one drawable serves both themes.
        holder.ivRibbonBg.setColorFilter(Color.parseColor(ribbonBgColorHex))
        
        holder.tvRibbonIcon.text = if (isFreeFire) "★" else "👑"
        holder.tvRibbonText.text = if (isFreeFire) "POPULAR" else "PREMIUM"

        // 4. Badge / Status Customizations
        val statusVal = tournament.status.uppercase()
        // Status is uppercased first, so "live" and "LIVE" match alike. Any value not listed,
        // including an empty one, falls to "LIVE SOON". The badge backgrounds use the 8-digit
        // #AARRGGBB form: the text color's hue at low alpha.
        val (statusText, statusColorHex, statusBgColorHex) = when (statusVal) {
            "LIVE" -> Triple("LIVE", "#00FF66", "#2600FF66")
            "COMPLETED", "ENDED", "CANCELLED" -> Triple("ENDED", "#94A3B8", "#1A94A3B8")
            else -> Triple("LIVE SOON", "#FF1F4B", "#26FF1F4B")
        }
        
        val colorInt = Color.parseColor(statusColorHex)
        holder.tvStatusBadge.text = statusText
        holder.tvStatusBadge.setTextColor(colorInt)
        holder.viewStatusDot.setBackgroundColor(colorInt)
        
        val density = holder.itemView.context.resources.displayMetrics.density
        // Converts dp to pixels, e.g. density 3.0 gives a 60px radius. A fresh GradientDrawable is
        // built per bind, so rows never share one mutable background.
        val floatRadius = 20f * density // 20dp rounded corners
        val bgDrawableShape = GradientDrawable().apply {
            setColor(Color.parseColor(statusBgColorHex))
            cornerRadius = floatRadius
        }
        holder.layoutStatusBadge.background = bgDrawableShape

        // 5. Progress indicator customization
        holder.progressSlots.setIndicatorColor(Color.parseColor(primaryThemeColorHex))

        // 6. JOIN MATCH button state and style
        if (statusVal == "COMPLETED" || statusVal == "CANCELLED" || statusVal == "ENDED") {
            // Ended statuses are checked before slotsLeft, so a match that is both finished and
            // full shows "ENDED".
            holder.btnJoinMatch.text = "ENDED"
            holder.btnJoinMatch.isEnabled = false
            // Clearing the background drops any gradient drawable left from an open-state bind
            // before the flat disabled color is applied.
            holder.btnJoinMatch.background = null
            holder.btnJoinMatch.setBackgroundColor(Color.parseColor("#2D3748"))
        } else if (tournament.slotsLeft == 0) {
            holder.btnJoinMatch.text = "FULL"
            holder.btnJoinMatch.isEnabled = false
            holder.btnJoinMatch.background = null
            holder.btnJoinMatch.setBackgroundColor(Color.parseColor("#2D3748"))
        } else {
            holder.btnJoinMatch.text = "OPEN >"
            holder.btnJoinMatch.isEnabled = true
            holder.btnJoinMatch.setBackgroundResource(
                if (isFreeFire) R.drawable.btn_gradient_ff else R.drawable.btn_gradient_bgmi
            )
            // The lambda captures this bind's tournament, so a tap reports the row's current item,
            // not the adapter position at tap time.
            holder.btnJoinMatch.setOnClickListener { onJoinClick(tournament) }
        }

        // 7. Footer Benefits Badges
        if (isFreeFire) {
            // The footer texts are fixed per theme and carry no tournament data.
            holder.tvFooterBadge1Icon.text = "🚀"
            holder.tvFooterBadge1Title.text = "FAST MATCH"
            holder.tvFooterBadge1Sub.text = "Smooth Experience"

            holder.tvFooterBadge2Icon.text = "🛡️"
            holder.tvFooterBadge2Title.text = "ANTI CHEAT"
            holder.tvFooterBadge2Sub.text = "System Active"

            holder.tvFooterBadge3Icon.text = "🎁"
            holder.tvFooterBadge3Title.text = "BEST REWARDS"
            holder.tvFooterBadge3Sub.text = "Big Prizes"
        } else {
            holder.tvFooterBadge1Icon.text = "🛡️"
            holder.tvFooterBadge1Title.text = "FAIR PLAY"
            holder.tvFooterBadge1Sub.text = "100% Secure"

            holder.tvFooterBadge2Icon.text = "⚡"
            holder.tvFooterBadge2Title.text = "INSTANT"
            holder.tvFooterBadge2Sub.text = "Withdrawals"

            holder.tvFooterBadge3Icon.text = "🎧"
            holder.tvFooterBadge3Title.text = "24/7 SUPPORT"
            holder.tvFooterBadge3Sub.text = "We're Here"
        }
    }

    /**
     * The count always follows the list most recently given to the constructor or updateData.
     */
    override fun getItemCount(): Int = tournaments.size

    /**
     * Replaces the list wholesale and rebinds all rows. No diffing is done, so item animations are
     * not run.
     */
    fun updateData(newTournaments: List<Tournament>) {
        this.tournaments = newTournaments
        notifyDataSetChanged()
    }

    // Dynamic Ticker for live seconds update
    private val tickerHandler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself after each run, which makes a chain that fires every 1000 ms on the main
     * thread until removeCallbacks breaks it. Each run rebinds every visible row, which is how the
     * seconds field of the countdown advances.
     */
    private val tickerRunnable = object : Runnable {
        override fun run() {
            notifyDataSetChanged()
            tickerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Ties the ticker to attachment, so the rebinding chain only runs while a RecyclerView is
     * showing this adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        startTicker()
    }

    /**
     * Stopping on detach ends the self-posting chain. Without it the Handler would keep rebinding
     * and keep the adapter reachable.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stopTicker()
    }

    private fun startTicker() {
        // Removing first means a second attach cannot start a second chain that doubles the
        // refresh rate.
        tickerHandler.removeCallbacks(tickerRunnable)
        tickerHandler.post(tickerRunnable)
    }

    private fun stopTicker() {
        tickerHandler.removeCallbacks(tickerRunnable)
    }

    /**
     * Parses the start time as UTC and formats the time left. Any parse failure returns the input
     * text unchanged.
     */
    private fun getCountdownText(startTimeStr: String): String {
        try {
            // The pattern has no zone field, and parse(String) ignores text after the seconds. So
            // a trailing "Z", an offset or fractional seconds are not read, and the fields are
            // always taken as UTC.
            val cleanStr = startTimeStr.replace("+00:00", "Z")
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // An unparsable string makes parse throw ParseException, which the catch below turns
            // into the raw input.
            val matchDate: Date = sdf.parse(cleanStr) ?: return startTimeStr
            val currentTime = System.currentTimeMillis()
            val diff = matchDate.time - currentTime

            // Any start time at or before now shows "MATCH STARTED" rather than a negative
            // countdown.
            if (diff <= 0) {
                return "MATCH STARTED"
            }

            // Each unit is a running total, not a remainder; the modulo in the formats below trims
            // it. For example, 93,784,000 ms gives 93784 s, 1563 min, 26 h and 1 day, so "1d 02h
            // 03m".
            val seconds = diff / 1000
            val minutes = seconds / 60
            val hours = minutes / 60
            val days = hours / 24

            return if (days > 0) {
                String.format("%dd %02dh %02dm", days, hours % 24, minutes % 60)
            } else {
                // Under a day, hours is shown whole, e.g. 3,725,000 ms gives "01h 02m 05s".
                String.format("%02dh %02dm %02ds", hours, minutes % 60, seconds % 60)
            }
        } catch (e: Exception) {
            // On any exception the caller shows the raw start string instead of a countdown.
            return startTimeStr
        }
    }
}
