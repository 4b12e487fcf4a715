/*
 * Binds a list of Tournament items to item_room rows. Each row shows the title, the upper-cased
 * status and a map/perspective/date line. It then shows either the room ID and password with copy
 * buttons, or a waiting message. Credentials appear only when both roomId and roomPass are
 * non-empty. Otherwise the message text depends on the status. updateData swaps the list and
 * redraws every row, and the copy buttons place the value on the clipboard and confirm with a
 * toast.
 */
package com.ralverex.app

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/**
 * Replaced wholesale by updateData; the adapter keeps no copy of its own.
 */
class RoomAdapter(private var rooms: List<Tournament>) : RecyclerView.Adapter<RoomAdapter.ViewHolder>() {

    /**
     * Looks up each child view once per inflated row, so rebinding a recycled row needs no further
     * searches.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRoomTitle: TextView = view.findViewById(R.id.tvRoomTitle)
        val tvRoomStatus: TextView = view.findViewById(R.id.tvRoomStatus)
        val tvRoomMeta: TextView = view.findViewById(R.id.tvRoomMeta)
        
        val llCredentials: LinearLayout = view.findViewById(R.id.llCredentials)
        val tvRoomIdVal: TextView = view.findViewById(R.id.tvRoomIdVal)
        val tvRoomPassVal: TextView = view.findViewById(R.id.tvRoomPassVal)
        val btnCopyRoomId: Button = view.findViewById(R.id.btnCopyRoomId)
        val btnCopyRoomPass: Button = view.findViewById(R.id.btnCopyRoomPass)
        
        val tvRoomWaitingMsg: TextView = view.findViewById(R.id.tvRoomWaitingMsg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val room = rooms[position]
        val context = holder.itemView.context

        holder.tvRoomTitle.text = room.title
        holder.tvRoomStatus.text = room.status.uppercase()
        // For example, map "erangel" and perspective "tpp" give "ERANGEL • TPP • " followed by the
        // date as stored.
        holder.tvRoomMeta.text = "${room.map.uppercase()} • ${room.perspective.uppercase()} • ${room.date}"

        // Room credentials visibility based on backend data
        if (!room.roomId.isNullOrEmpty() && !room.roomPass.isNullOrEmpty()) {
            // Both branches set both visibilities because recycled rows keep whatever the previous
            // item left.
            holder.llCredentials.visibility = View.VISIBLE
            holder.tvRoomWaitingMsg.visibility = View.GONE

            holder.tvRoomIdVal.text = room.roomId
            holder.tvRoomPassVal.text = room.roomPass

            // Listeners are reassigned on each bind, so a recycled row copies the current room's
            // values; the non-empty check above backs the non-null assertions.
            holder.btnCopyRoomId.setOnClickListener {
                copyToClipboard(context, "Room ID", room.roomId!!)
            }

            holder.btnCopyRoomPass.setOnClickListener {
                copyToClipboard(context, "Password", room.roomPass!!)
            }
        } else {
            holder.llCredentials.visibility = View.GONE
            holder.tvRoomWaitingMsg.visibility = View.VISIBLE
            
            // Upper-casing makes the match case-insensitive, so "completed" matches too; any other
            // status, even blank, gets the 15-minute notice.
            if (room.status.uppercase() == "COMPLETED") {
                holder.tvRoomWaitingMsg.text = "This match has ended."
            } else if (room.status.uppercase() == "CANCELLED") {
                holder.tvRoomWaitingMsg.text = "This match was cancelled."
            } else {
                holder.tvRoomWaitingMsg.text = "⚠️ Credentials will be visible 15 minutes before the match start time."
            }
        }
    }

    override fun getItemCount() = rooms.size

    fun updateData(newRooms: List<Tournament>) {
        this.rooms = newRooms
        // Rebinds every visible row with no diffing, whatever changed.
        notifyDataSetChanged()
    }

    /**
     * The label serves as both the clip label and the toast prefix, for example "Room ID copied to
     * clipboard!".
     */
    private fun copyToClipboard(context: Context, label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "$label copied to clipboard!", Toast.LENGTH_SHORT).show()
    }
}
