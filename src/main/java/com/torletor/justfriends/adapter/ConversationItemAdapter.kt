/*
 * Lists the logged-in user's conversations, one row per entry of chatUserModel, and keeps each row
 * live from the Realtime Database. Binding a row fills in the name and picture. It also wires a
 * tap to open the chat, a tap on the picture to open the profile and a long press to the
 * ConversationClickedListener. It then registers four value listeners whose callbacks write
 * straight into that row's views. Each registration is recorded in the holder's listeners list,
 * which onViewDetachedFromWindow walks to unregister before clearing it. Until upDateData supplies
 * a model, getItemCount is 0 and no bind runs.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.chatUserData.ChatUserModel
import com.torletor.justfriends.ui.activity.chat.ChatActivity
import com.torletor.justfriends.ui.activity.conversations.ConversationActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.Variables

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Date

/**
 * Each row binds one entry of chatUserModel.data and attaches four Firebase value listeners for
 * it: msgCount, lastMsg and lastMsgTime under Chats/loggedInUser/<id>, and presence under
 * UserPresence/<id>; they are removed when the row leaves the list.
 */
class ConversationItemAdapter(
    val conversationActivity: ConversationActivity,
    val loggedInUser: String,
    val listener: ConversationClickedListener,
) :
    RecyclerView.Adapter<ConversationItemAdapter.ViewHolder8>() {

    /**
     * Null until upDateData is called; getItemCount treats null as no rows, while every other
     * member dereferences it with !!, relying on no row being bound while it is null.
     */
    var chatUserModel: ChatUserModel? = null
    /**
     * Root reference shared by all rows; each bind builds its child paths from it.
     */
    var database: DatabaseReference = FirebaseDatabase.getInstance().reference

    /**
     * Receives the position given to the bind when a row's card is long-pressed.
     */
    interface ConversationClickedListener {
        fun onConversationClicked(position: Int)
    }

    /**
     * Replaces the whole model and asks for a full rebind, since no per-item change is known.
     */
    fun upDateData(updateData: ChatUserModel) {
        chatUserModel = updateData
        notifyDataSetChanged()
    }




    /**
     * viewType comes from getItemViewType: 0 for the entry that is the logged-in user, 1 for
     * everyone else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        // keep the local cache of this reference in sync
        database.keepSynced(true)
        // if resource layout is update don't forget to update viewType
        val itemView: View
        if (viewType == 0) {
            itemView =
                LayoutInflater.from(conversationActivity)
                    .inflate(R.layout.row_conversation_empty, parent, false)
        } else {
            itemView =
                LayoutInflater.from(conversationActivity)
                    .inflate(R.layout.row_conversation, parent, false)
        }

        return ViewHolder8(itemView)
    }

    override fun onBindViewHolder(holder8: ViewHolder8, position: Int) {
        // The holder is kept out of the recycled pool, so a holder whose listeners still write
        // into it is not handed to another position.
        holder8.setIsRecyclable(false)

        // Adds four pairs to holder8.listeners each time the row is bound.
        fireBaseListener(position, holder8)

        holder8.itemView.findViewById<TextView>(R.id.username).text =
            chatUserModel!!.data[position].name
        // Blank until the lastMsg listener reports either the message or "Tap to chat".
        holder8.itemView.findViewById<TextView>(R.id.lastMsg).text = ""

        //profile image
        Glide.with(holder8.itemView).load(chatUserModel!!.data[position].userImage)
            .centerCrop()
            .placeholder(R.drawable.ic_profile)
            .error(R.drawable.ic_profile)
            .fallback(R.drawable.ic_profile)
            .into(holder8.itemView.findViewById<CircleImageView>(R.id.profile))

        // The lambda keeps the position passed to this bind, so the extras describe whichever
        // entry held that index when the row was bound.
        holder8.itemView.findViewById<CardView>(R.id.cv_message).setOnClickListener {
            val intent = Intent(conversationActivity, ChatActivity::class.java)
            // The sender extra is the stored "user_id" preference turned into text, not the
            // loggedInUser property.
            intent.putExtra(
                "LoggedInUser",
                SharedPreferenceUtility().getData(
                    conversationActivity, "user_id", Int.Companion
                ).toString()
            )
            intent.putExtra(
                "receiver", chatUserModel!!.data[position].id
            )
            intent.putExtra(
                "receiverName", chatUserModel!!.data[position].name
            )
            intent.putExtra(
                "receiverPicture", chatUserModel!!.data[position].userImage
            )
            conversationActivity.startActivity(intent)

        }

        holder8.itemView.findViewById<CircleImageView>(R.id.profile).setOnClickListener {
            val map = HashMap<String, Int>()
            // The id is text here; toInt turns "42" into 42 and throws NumberFormatException for
            // text that is not a whole number.
            map["user_id"] = chatUserModel!!.data[position].id.toInt()
            val intent = Intent(conversationActivity, OtherUserProfileActivity::class.java)
            // HashMap is Serializable, so the map travels as a Serializable extra.
            intent.putExtra("map_data", map)
            conversationActivity.startActivity(intent)
        }


        holder8.itemView.findViewById<CardView>(R.id.cv_message).setOnLongClickListener {
            listener.onConversationClicked(position)
            // Returning true consumes the long press, so the card's click listener does not also
            // fire.
            true
        }

    }

    /* Listeners for the row's Firebase data */

    private fun fireBaseListener(position: Int, holder8: ViewHolder8) {

        // show user presence
        val onlineListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("Con_Adapter", "$snapshot")
                // Only the exact text "online" shows the indicator; any other value, or a missing
                // node, hides it.
                if (snapshot.value != null && "${snapshot.value}" == "online") {
                    holder8.itemView.findViewById<TextView>(R.id.userPresence).visibility =
                        View.VISIBLE
                } else {
                    holder8.itemView.findViewById<TextView>(R.id.userPresence).visibility =
                        View.GONE
                }

            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("Con_Adapter", "$error")
            }

        }

        // get last message in the chat
        val lastMsgListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("Con_Adapter", "$snapshot")
                // A missing node or a value whose text is empty falls back to "Tap to chat".
                if (snapshot.value != null && "${snapshot.value}".isNotEmpty()) {
                    holder8.itemView.findViewById<TextView>(R.id.lastMsg).text =
                        "${snapshot.value}"
                } else {
                    holder8.itemView.findViewById<TextView>(R.id.lastMsg).text = "Tap to chat"
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("Con_Adapter", "$error")
            }

        }

        // get last msg time in the chat
        val lastTimeListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("Con_Adapter", "$snapshot")

                if (snapshot.value != null) {
                    // The stored value must be a whole number of milliseconds since the epoch; any
                    // other text makes toLong throw inside this callback.
                    val lastTime = Date(snapshot.value.toString().toLong())
                    val curTime = Date()
                    val yesterdayTime = Calendar.getInstance()
                    // Moves back one calendar day while keeping the clock time, e.g. 09:00 on the
                    // 5th becomes 09:00 on the 4th.
                    yesterdayTime.add(Calendar.DAY_OF_MONTH, -1)
                    // The time alone is shown when lastTime gives the same df4 text as now.
                    // "Yesterday" plus the time is shown when it gives the same df4 text as one
                    // day before now. Otherwise df4 and df3 are both shown.
                    val timeOnly = if (Variables.df4.format(lastTime) == Variables.df4.format(curTime)) {
                        Variables.df3.format(lastTime)
                    } else if (Variables.df4.format(yesterdayTime.time) == Variables.df4.format(lastTime)) {
                        "Yesterday " + Variables.df3.format(lastTime)
                    } else {
                        Variables.df4.format(lastTime) + " " + Variables.df3.format(lastTime)
                    }

                    // The time view is shown only when a time exists and is hidden otherwise.
                    holder8.itemView.findViewById<TextView>(R.id.msgTime).visibility =
                        View.VISIBLE
                    holder8.itemView.findViewById<TextView>(R.id.msgTime).text = timeOnly
                } else {
                    holder8.itemView.findViewById<TextView>(R.id.msgTime).visibility =
                        View.GONE
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("Con_Adapter", "$error")
            }

        }

        // get message count
        val msgCountListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("Con_Adapter", "$snapshot")

                if (snapshot.value != null) {

                    // The text is set before visibility is decided, so even a hidden badge holds
                    // the latest count.
                    holder8.itemView.findViewById<TextView>(R.id.count).text = "${snapshot.value}"
                    // The comparison is between strings, so it is lexicographic: "3" and "12" both
                    // count as greater than "0" and show the badge, while "0" hides it.
                    if ("${snapshot.value}" > "0" && "${snapshot.value}".isNotEmpty()) {
                        holder8.itemView.findViewById<TextView>(R.id.count).visibility =
                            View.VISIBLE
                    } else {
                        holder8.itemView.findViewById<TextView>(R.id.count).visibility = View.GONE
                    }
                } else {
                    // With no count node the badge is hidden.
                    holder8.itemView.findViewById<TextView>(R.id.count).visibility = View.GONE
                }
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e("Con_Adapter", "$error")
            }

        }


        /* DATABASE FUNCTIONS */
        database.child("Chats").child(loggedInUser).child(chatUserModel!!.data[position].id)
            .child("msgCount")
            .also { holder8.listeners += it to msgCountListener }.addValueEventListener(msgCountListener)

        // As with msgCount above, also records the reference with its listener before registering,
        // so the detach step can remove exactly that pair.
        database.child("Chats").child(loggedInUser).child(chatUserModel!!.data[position].id)
            .child("lastMsg")
            .also { holder8.listeners += it to lastMsgListener }.addValueEventListener(lastMsgListener)

        database.child("Chats").child(loggedInUser).child(chatUserModel!!.data[position].id)
            .child("lastMsgTime")
            .also { holder8.listeners += it to lastTimeListener }.addValueEventListener(lastTimeListener)

        // Presence is stored per other user rather than per conversation, so it is read outside
        // Chats.
        database.child("UserPresence").child(chatUserModel!!.data[position].id)
            .also { holder8.listeners += it to onlineListener }.addValueEventListener(onlineListener)


    }

    /**
     * Type 0 (row_conversation_empty) goes only to the entry whose id equals loggedInUser.
     */
    override fun getItemViewType(position: Int): Int {
        // condition to use loggedInUser.uid to handle self message ui
        return if (loggedInUser == chatUserModel!!.data[position].id) 0
        else
            1
    }

    /**
     * Defers to the base adapter, which returns RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    override fun getItemCount(): Int {
        // A null model or null data both give 0 rows.
        return chatUserModel?.data?.size ?: 0
    }


    /** A row that leaves the list stops listening, so rows dropped by a refresh or a scroll don't keep theirs. */
    override fun onViewDetachedFromWindow(holder: ViewHolder8) {
        holder.listeners.forEach { (reference, listener) -> reference.removeEventListener(listener) }
        // Cleared so a later bind of the same holder starts a fresh list and no pair is removed
        // twice.
        holder.listeners.clear()
    }

    /**
     * The holder keeps no view references; each bind and callback looks views up by id from
     * itemView.
     */
    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {
        /** The database listeners this row's bind attached, with where each listens. */
        val listeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    }
}
