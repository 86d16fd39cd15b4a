/*
 * Holds references to the widgets of one audio post row in a RecyclerView list: the play button,
 * start and end duration labels, the description, the author name and avatar, the like and comment
 * areas with their counts, and the more and report icons. Every view is looked up once in the
 * constructor, so an adapter binding this holder reuses these fields rather than searching the row
 * each time it is bound.
 */
package com.torletor.justfriends.adapter.postadapter.post_viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.CircleImageView

/**
 * The inflated row must contain every id looked up below.
 */
class AudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_start_duration: TextView = view.findViewById(R.id.tv_start_duration)
    val tv_end_duration: TextView = view.findViewById(R.id.tv_end_duration)
    val tv_desc: TextView = view.findViewById(R.id.tv_desc)
    val iv_play: ImageView = view.findViewById(R.id.iv_play)
    val iv_like: ImageView = view.findViewById(R.id.iv_like)
    val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
    val tv_post_address_date: TextView = view.findViewById(R.id.tv_post_address_location)
    val cl_audio_comment: ConstraintLayout = view.findViewById(R.id.cl_audio_comment)
    val cl_audio_like: ConstraintLayout = view.findViewById(R.id.cl_audio_like)
    val cl_like_counts: ConstraintLayout = view.findViewById(R.id.cl_like_counts)
    val cl_comments_counts: ConstraintLayout = view.findViewById(R.id.cl_comments_counts)
    val tv_likes_counts: TextView = view.findViewById(R.id.tv_likes_counts)
    val tv_comments_counts: TextView = view.findViewById(R.id.tv_comments_counts)
    val iv_more: ImageView = view.findViewById(R.id.iv_more)
    val iv_report: ImageView = view.findViewById(R.id.tv_report)
}
