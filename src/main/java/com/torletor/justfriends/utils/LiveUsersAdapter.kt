package com.torletor.justfriends.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.LiveUsers

/**
 * Rows of the live users dialog: picture, name and a button that hands the user to removeListener.
 */
class LiveUsersAdapter(
    private val users: List<LiveUsers.Data>,
    private val removeListener: (LiveUsers.Data) -> Unit
) : RecyclerView.Adapter<LiveUsersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivUserImage: CircleImageView = view.findViewById(R.id.iv_live_user_image)
        val tvUserName: TextView = view.findViewById(R.id.tv_live_user_name)
        val tvRemove: TextView = view.findViewById(R.id.tv_live_user_remove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_live_users_dialog, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]
        holder.tvUserName.text = user.name
        loadImage(holder.itemView.context, user.user_image, holder.ivUserImage, R.drawable.ic_profile)
        holder.tvRemove.setOnClickListener { removeListener(users[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount(): Int = users.size
}
