/*
 * Fills one video post row for MyPostAdapter: it sets the text, counters, owner-dependent icons,
 * like state and a Glide-loaded picture, then connects each tappable view to an adapter method,
 * passing the post and its position. Because holders are recycled, every branch sets both outcomes
 * (visible or gone, listener or null, tint or null), so no state from an earlier post stays on the
 * row. The progress bar is shown before the Glide request, and the request listener hides it on
 * both success and failure. The position is passed on so that postLike, postView and deletePost
 * can refresh or remove this exact row.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage

fun MyPostAdapter.bindVideoData(holder: VideoViewHolder, data: PostBean.Data, position: Int) {
    holder.tv_first_name.setText(data.name)
    val date = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
    // The location text and its map link appear only when both city and country are non-empty.
    // Otherwise the row shows only the date and any earlier map listener is cleared.
    if (city.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.setText("$city, $country on $date")
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "$city, $country")
        }
    } else {
        holder.tv_post_address_date.setText("Posted on $date")
        holder.tv_post_address_date.setOnClickListener(null)
    }
    if (data.text.isNotEmpty()) {
        holder.tv_desc.setText(data.text)
        holder.tv_desc.visibility = View.VISIBLE
    } else {
        holder.tv_desc.visibility = View.GONE
    }
    holder.tv_comments_counts.setText(data.commentCount)
    holder.tv_likes_counts.setText(data.likeCount)
    holder.tv_view_counts.setText(data.viewCount)
    // The signed-in user comes from vmHome; when it is null the post is treated as someone else's,
    // so the report icon shows instead of the more icon that leads to deletePost.
    val user = context.vmHome.user.value
    if (user != null && user.id == data.userId) {
        holder.iv_report.visibility = View.GONE
        holder.iv_more.visibility = View.VISIBLE
    } else {
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    }

    // A post already marked viewed (isView is "1") disables the view button, so postView is not
    // asked to send another view for it.
    holder.iv_view.isEnabled = data.isView != "1"

    context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

    holder.progressBar.visibility = View.VISIBLE
    // The post's video URL goes through Glide into iv_post; DiskCacheStrategy.ALL caches the
    // source and the transformed result, and dontAnimate skips the fade-in when recycled rows
    // rebind.
    Glide.with(context)
            .load(data.video)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still applies the failure or loaded
                // drawable to the target itself; the listener's only job is to hide the spinner.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(holder.iv_post)

    // A liked post gets the filled icon tinted dark purple, and any other value clears the tint so
    // a recycled row does not keep it.
    if (data.isLiked == "1") {
        holder.iv_like.setImageResource(R.drawable.ic_like_filled)
        ImageViewCompat.setImageTintList(holder.iv_like, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple)))
    } else {
        holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
        ImageViewCompat.setImageTintList(holder.iv_like, null)
    }

    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }

    holder.iv_like.setOnClickListener {
        postLike(data, position)
    }
    holder.tv_likes_counts.setOnClickListener {
        openLikes(data)
    }
    holder.iv_comments.setOnClickListener {
        openComments(data)
    }
    holder.tv_comments_counts.setOnClickListener {
        openComments(data)
    }

    // The listener checks isView again and sets it before calling postView, so extra taps before
    // the row rebinds do not send a second view.
    holder.iv_view.setOnClickListener {
        if (data.isView != "1") {
            data.isView = "1"
            postView(data, position)
        }
    }
    holder.iv_play.setOnClickListener {
        openVideoPlayer(data)
    }
    // iv_more is visible only on the user's own posts (see the owner check above), so deletion is
    // offered only there.
    holder.iv_more.setOnClickListener {
        deletePost(data, position)
    }
}
