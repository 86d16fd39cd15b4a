/*
 * Shows the blocked users in a list with name, @username, avatar and an unblock button. The list
 * is the one the activity passes in, and this adapter edits it in place. Tapping unblock sends
 * that user's id to the activity's vmBlocked.apiCallBlockUnblock and drops the row at once,
 * without waiting for a result. Tapping the avatar or name opens OtherUserProfileActivity with a
 * "map_data" HashMap holding "user_id". Both the profile tap and the unblock button are skipped
 * for the row whose id equals the signed-in user held in vmBlocked.user.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.LikesBean
import com.torletor.justfriends.ui.activity.block_user.BlockedUserActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.loadImage

class BlockedUserAdapter(
    val items: MutableList<LikesBean.Data>,
    val context: BlockedUserActivity
) : RecyclerView.Adapter<BlockedUserAdapter.SearchViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockedUserAdapter.SearchViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_blocked_user, parent, false)
        return SearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlockedUserAdapter.SearchViewHolder, position: Int) {
        val data = items[position]
        holder.tv_first_name.text = data.name
        holder.tv_user_name.text =
            context.getString(R.string.at_username, data.username)
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            image = R.drawable.bg_circle_user
        )

        // Text, colour and background are set on every bind, so a recycled holder always shows the
        // same unblock styling.
        holder.tv_unblock.text = context.getString(R.string.unblock)
        holder.tv_unblock.setTextColor(ContextCompat.getColor(context, R.color.white))

        holder.tv_unblock.setBackgroundResource(R.drawable.bg_square_purple)

        holder.tv_unblock.setOnClickListener {
            // The position is read at click time, not taken from the bind, because earlier
            // removals shift later rows. NO_POSITION means the holder is no longer tied to a row,
            // so the tap is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            context.vmBlocked.apiCallBlockUnblock(data.id)
            items.removeAt(pos)
            notifyItemRemoved(pos)
            // Rows from pos onward are rebound so each holder matches the shortened list.
            notifyItemRangeChanged(pos, itemCount)
        }


        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }

        // The signed-in user's own row gets no unblock action
        if (context.vmBlocked.user.value != null && context.vmBlocked.user.value!!.id == data.id.toInt()) {
            holder.tv_unblock.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a recycled holder may still be GONE from
            // a previous row.
            holder.tv_unblock.visibility = View.VISIBLE
        }
    }

    private fun openProfile(data: LikesBean.Data) {
        // This is the same own-row test used for the unblock button, so tapping your own entry
        // does nothing.
        if (context.vmBlocked.user.value == null || context.vmBlocked.user.value!!.id != data.id.toInt()) {
            val map: HashMap<String, Int> = HashMap()
            map["user_id"] = data.id.toInt()
            context.startActivity(Intent(context, OtherUserProfileActivity::class.java).apply {
                putExtra("map_data", map)
            })

        }
    }


    override fun getItemCount() = items.size

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_profile = view.findViewById<CircleImageView>(R.id.iv_profile)
        val tv_first_name = view.findViewById<TextView>(R.id.tv_first_name)
        val tv_user_name = view.findViewById<TextView>(R.id.tv_user_name)
        val tv_unblock = view.findViewById<TextView>(R.id.tv_unblock)

    }


}
