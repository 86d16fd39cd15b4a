/*
 * Shows a user's posts as a grid of thumbnails. Each cell loads the first image of its post and
 * shows a marker when the post has more than one image. Tapping a cell opens a shared dialog with
 * the post's first image URL, its id and its owner's id. The dialog's callback returns a position,
 * which the adapter removes from the shared items list and then reports with notifyItemRemoved, so
 * the list and the RecyclerView stay in step.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage

class ProfileGridAdapter(
    val items: MutableList<PostBean.Data>,
    val context: Activity
) : RecyclerView.Adapter<ProfileGridAdapter.ProfileViewHolder>() {

    class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_user: RoundedImageView = view.findViewById(R.id.iv_user)
        val cv_first: CardView = view.findViewById(R.id.cv_first)
        val iv_multi_post: ImageView = view.findViewById(R.id.iv_multi_post)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_profile_grid, parent, false)
        return ProfileViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Read the position at click time, items may have been removed since binding
            val currentPosition = holder.adapterPosition
            // NO_POSITION comes back when the holder is detached or its item was removed before
            // the layout refreshed, so a tap at that moment does nothing.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            CommonUtil.showDialog(
                items[currentPosition].image.firstOrNull()?.url ?: "",
                context,
                currentPosition,
                "",
                items[currentPosition].id.toString(),
                items[currentPosition].userId.toString()
            ) {
                // The item is removed from items before notifying, so getItemCount already matches
                // what RecyclerView expects when it reacts to the removal.
                items.removeAt(it)
                notifyItemRemoved(it)
            }
        }
        // Holders are recycled, so the marker is reset first; otherwise a holder last bound to a
        // multi-image post would keep showing it.
        holder.iv_multi_post.visibility = View.GONE
        if (items[position].image.isNotEmpty()) {
            if (items[position].image.size > 1) {
                holder.iv_multi_post.visibility = View.VISIBLE
            }
            loadImage(
                context.applicationContext,
                items[position].image[0].url,
                holder.iv_user,
                R.drawable.bg_gray_rounded
            )
        }
    }

    override fun getItemCount() = items.size

}
