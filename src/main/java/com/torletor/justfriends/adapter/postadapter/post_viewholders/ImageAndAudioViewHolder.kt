/*
 * Caches the widgets of a post row that pages through media in a ViewPager2 paired with a
 * ScrollingPagerIndicator. It also carries a play icon beside the like, comment and view counters.
 * Lookups happen once at construction, and an adapter that inflates a matching layout then reads
 * these fields when binding data.
 */
package com.torletor.justfriends.adapter.postadapter.post_viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.utils.CircleImageView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class ImageAndAudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_post_address_date: TextView = view.findViewById(R.id.tv_post_address_location)
    val tv_first_name: TextView = view.findViewById(R.id.tv_first_name)
    val tv_desc: TextView = view.findViewById(R.id.tv_desc)
    /**
     * The pager and the indicator below are separate widgets, so any link between them is made by
     * the code that binds this holder.
     */
    val viewpager: ViewPager2 = view.findViewById(R.id.view_pager)
    val iv_profile: CircleImageView = view.findViewById(R.id.iv_profile)
    val indicator : ScrollingPagerIndicator = view.findViewById(R.id.indicator)
    val iv_like: ImageView = view.findViewById(R.id.iv_like)
    val tv_likes_counts: TextView = view.findViewById(R.id.tv_likes_counts)
    val iv_comments: ImageView = view.findViewById(R.id.iv_comments)
    val tv_comments_counts: TextView = view.findViewById(R.id.tv_comments_counts)
    val iv_view: ImageView = view.findViewById(R.id.iv_view)
    val tv_view_counts: TextView = view.findViewById(R.id.tv_view_counts)
    val iv_more: ImageView = view.findViewById(R.id.iv_more)
    val iv_play: ImageView = view.findViewById(R.id.iv_play)
    val iv_report: ImageView = view.findViewById(R.id.tv_report)
}
