/*
 * Holds the views of a text post row, including a RichLinkViewTwitter for a link preview, along
 * with the author, the description, the like and comment counters, and the more and report icons.
 * All lookups run once in the constructor.
 */
package com.torletor.justfriends.adapter.postadapter.post_viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.CircleImageView
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_post_address_date: TextView = view.findViewById(R.id.tv_post_address_location)
    val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
    val tv_desc: TextView = view.findViewById(R.id.tv_desc)
    /**
     * Link preview widget from the richlinkpreview library; whatever URL it shows is supplied by
     * the binding code.
     */
    val richLinkView: RichLinkViewTwitter = view.findViewById(R.id.richLinkView)
    val iv_like: ImageView = view.findViewById(R.id.iv_like)
    val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    val tv_likes_counts: TextView = view.findViewById(R.id.tv_likes_counts)
    val iv_more: ImageView = view.findViewById(R.id.iv_more)
    val iv_report: ImageView = view.findViewById(R.id.tv_report)
    val iv_comments: ImageView = view.findViewById(R.id.iv_comments)
    val tv_comments_counts: TextView = view.findViewById(R.id.tv_comments_counts)
}
