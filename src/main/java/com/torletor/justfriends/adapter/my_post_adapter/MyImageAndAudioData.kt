/*
 * Binds an image-and-audio post into its row holder inside MyPostAdapter. Its images go into a
 * horizontal ViewPager2 with an indicator, and it fills in name, place and date, text and counters
 * from the post. It reads the current user from the host activity's home view model to decide
 * which action icon the row shows. Click listeners hand off to the adapter's navigation and action
 * extensions, which change the same post object and the shared items list. Every visual branch
 * sets both states, so a recycled holder never keeps the look of an earlier post.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageAndAudioViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage

import unnamed.ViewPager2ViewHeightAnimator

fun MyPostAdapter.bindImageAndAudioData(holder: ImageAndAudioViewHolder, data: PostBean.Data, position: Int) {
        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The callback looks this post up in items again, since the bind position may be stale
        holder.viewpager.adapter = ImagePostAdapter(data.image, context, data.audio, data.id.toString(), data.userId.toString(), position) { _ ->
            val current = items.indexOf(data)
            // indexOf returns -1 once the post is already gone from items, so a repeated callback
            // does nothing.
            if (current != -1) {
                items.removeAt(current)
                notifyItemRemoved(current)
                // Rebinds the rows from the removed index onward, so their listeners get their new
                // positions.
                notifyItemRangeChanged(current, itemCount)
            }
        }
        holder.indicator.attachToPager(holder.viewpager)
        ViewPager2ViewHeightAnimator().setViewPager2(holder.viewpager)
        holder.tv_first_name.text = data.name
        val time = CommonUtil.createdAtToDate(data.createdAt)
        val city = data.city
        val country = data.country
        // For example, city "Oslo" and country "Norway" give "Oslo, Norway on <time>". If either
        // is empty, the row falls back to "Posted on <time>".
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $time"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        }else {
            holder.tv_post_address_date.text = "Posted on $time"
            // The listener is cleared because a recycled holder would otherwise still open the
            // previous post's location.
            holder.tv_post_address_date.setOnClickListener(null)
        }
        if (data.text.isNotEmpty()) {
            holder.tv_desc.text = data.text
            holder.tv_desc.visibility = View.VISIBLE
        } else {
            holder.tv_desc.visibility = View.GONE
        }
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount
        val user = context.vmHome.user.value

        // Only the owner sees the more icon, which leads to deletion. A null user, for example one
        // not loaded yet, counts as not the owner and sees report.
        if(user != null && user.id == data.userId ) {
            holder.iv_report.visibility = View.GONE
            holder.iv_more.visibility = View.VISIBLE
        }else {
            holder.iv_report.visibility = View.VISIBLE
            holder.iv_more.visibility = View.GONE
        }
        context.applicationContext.loadImage(
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        // Compared as a string, so any value other than "1" leaves the view icon enabled.
        holder.iv_view.isEnabled = data.isView!="1"

        if (data.isLiked == "1")
        {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple)));

        }else{
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            // The tint is reset to null so a recycled holder does not keep the purple tint of a
            // liked post.
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }

        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
        holder.iv_play.setOnClickListener { playAudioDialog(context, data.audio)  }
        holder.iv_profile.setOnClickListener { openProfile(data)  }
        holder.tv_first_name.setOnClickListener { openProfile(data)  }
        // The bind position is passed on, and postLike uses it to refresh this row after toggling.
        holder.iv_like.setOnClickListener { postLike(data, position)  }
        holder.tv_likes_counts.setOnClickListener { openLikes(data)  }
        holder.tv_comments_counts.setOnClickListener { openComments(data)  }
        holder.iv_comments.setOnClickListener {   openComments(data)  }
        holder.iv_view.setOnClickListener {
            // Checked again at click time because postView sets isView to "1" before any rebind,
            // which stops a second count.
            if (data.isView!="1"){
                postView(data, position)}
        }
        holder.iv_more.setOnClickListener {
            deletePost(data,position)
        }
    }
