/*
 * Binds one audio post from a PostBean.Data into an AudioViewHolder as an extension of
 * MyPostAdapter, so it can use the adapter's context and its openComments, openLikes, openProfile,
 * postLike and deletePost helpers. It fills the text fields, switches visibility by ownership and
 * like state, and then wires click listeners that capture this data and position. Each branch sets
 * both states (text and listener, VISIBLE and GONE, tint and null), so a reused holder keeps
 * nothing from the row it showed before.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage

fun MyPostAdapter.bindAudioData(holder: AudioViewHolder, data: PostBean.Data, position: Int) {
    holder.tv_first_name.text = data.name
    val date = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
    // The location shows only when both city and country are non-empty. For example, "Oslo" and
    // "Norway" give "Oslo, Norway on <date>", and a tap opens the map for "Oslo, Norway". If
    // either is empty, the text is "Posted on <date>" and the listener is cleared.
    if (city.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.text = "$city, $country on $date"
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "$city, $country")
        }
    } else {
        holder.tv_post_address_date.text = "Posted on $date"
        holder.tv_post_address_date.setOnClickListener(null)
    }
    if (data.text.isNotEmpty()) {
        holder.tv_desc.visibility = View.VISIBLE
        holder.tv_desc.text = data.text
    } else {
        holder.tv_desc.visibility = View.GONE
    }
    holder.tv_end_duration.text = data.audioTime
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    // Other users' posts can be reported, own posts can be deleted
    if (context.vmHome.user.value?.id != data.userId) {
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    }
    else {
        holder.iv_report.visibility = View.GONE
        holder.iv_more.visibility = View.VISIBLE
    }
    context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)
    // isLiked is a string flag. Only "1" shows the filled, tinted icon; any other value, including
    // empty, shows the outline icon with no tint.
    if (data.isLiked == "1") {
        holder.iv_like.setImageResource(R.drawable.ic_like_filled)
        ImageViewCompat.setImageTintList(
            holder.iv_like,
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
        )
    } else {
        holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
        ImageViewCompat.setImageTintList(holder.iv_like, null)
    }
    // Every listener below closes over this bind's data and position, and a later bind of the
    // holder replaces them.
    holder.iv_play.setOnClickListener {
        playAudioDialog(context, data.audio)
    }
    holder.cl_audio_comment.setOnClickListener {
        openComments(data)
    }
    // The like tap passes the position this row was bound at.
    holder.cl_audio_like.setOnClickListener {
        postLike(data, position)
    }
    holder.cl_like_counts.setOnClickListener {
        openLikes(data)
    }
    holder.cl_comments_counts.setOnClickListener {
        openComments(data)
    }
    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }
    holder.iv_more.setOnClickListener {
        deletePost(data, position)
    }
}
