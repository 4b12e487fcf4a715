/*
 * Binds each Announcement's text and date to a row and routes the row's delete icon back to the
 * caller through onDeleteClick.
 */
package com.ralverex.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralverex.app.databinding.ItemNotificationBinding

/**
 * Rows of the notifications dialog. A tap on a row's delete icon hands that announcement to
 * onDeleteClick; the list is swapped wholesale through updateData.
 */
class NotificationAdapter(
    private var announcements: List<Announcement>,
    private val onDeleteClick: (Announcement) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val announcement = announcements[position]
        holder.binding.tvNotificationText.text = announcement.text
        holder.binding.tvNotificationDate.text = announcement.date
        // A fresh listener on each bind captures this row's announcement, so a recycled view never
        // deletes the one it showed before.
        holder.binding.ivNotificationDelete.setOnClickListener { onDeleteClick(announcement) }
    }

    override fun getItemCount() = announcements.size

    fun updateData(newAnnouncements: List<Announcement>) {
        this.announcements = newAnnouncements
        // Every row is rebound, since the adapter does not work out which items changed.
        notifyDataSetChanged()
    }
}
