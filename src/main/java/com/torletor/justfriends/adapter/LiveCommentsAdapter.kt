/*
 * Shows live comments as rows of avatar, sender name and text, taken from messages by position.
 * The list is read directly, so any caller that changes it has to notify the adapter itself.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommentsMesModel
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class LiveCommentsAdapter(var messages: ArrayList<CommentsMesModel>, var activity: Activity) : RecyclerView.Adapter<LiveCommentsAdapter.ViewHolder8>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder8 {
        return ViewHolder8(LayoutInflater.from(activity).inflate(R.layout.item_live_comments, parent, false))
    }

    /**
     * ViewHolder8 holds no view fields, so each bind finds the three views with findViewById.
     * Glide.with on the item view ties the request to that view's host. The loader drawable covers
     * loading, a failed load and a null image url.
     */
    override fun onBindViewHolder(holder: ViewHolder8, position: Int) {
        Glide.with(holder.itemView)
            .load(messages[position].userImage)
            .centerCrop()
            .placeholder(R.drawable.loader)
            .error(R.drawable.loader)
            .fallback(R.drawable.loader)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.userImage))
        holder.itemView.findViewById<TextView>(R.id.senderName).text = messages[position].username
        holder.itemView.findViewById<TextView>(R.id.commentmessage).text = messages[position].text
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {

    }
}
