/*
 * Caches the widgets of a video post row: a RoundedImageView for the still picture, a ProgressBar,
 * a play icon, and the author, description, counter and menu views shared with the other post
 * rows. Views are resolved once when the holder is created and are then reused on every bind of
 * this row.
 */
package com.torletor.justfriends.adapter.postadapter.post_viewholders

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.CircleImageView

class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_post_address_date: TextView = view.findViewById(R.id.tv_post_address_location)
    val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
    val tv_desc: TextView = view.findViewById(R.id.tv_desc)
    val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    val iv_post: RoundedImageView = view.findViewById(R.id.iv_post)
    /**
     * Only a reference is kept here; whether the bar is shown or hidden is set by whoever binds
     * this row.
     */
    val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    val iv_like: ImageView = view.findViewById(R.id.iv_like)
    val tv_likes_counts: TextView = view.findViewById(R.id.tv_likes_counts)
    val iv_comments: ImageView = view.findViewById(R.id.iv_comments)
    val tv_comments_counts: TextView = view.findViewById(R.id.tv_comments_counts)
    val iv_view: ImageView = view.findViewById(R.id.iv_view)
    val tv_view_counts: TextView = view.findViewById(R.id.tv_view_counts)
    val iv_play: ImageView = view.findViewById(R.id.iv_play)
    val iv_more: ImageView = view.findViewById(R.id.iv_more)
    val iv_report: ImageView = view.findViewById(R.id.tv_report)
}
