/*
 * Binds one image post into an ImageViewHolder as an extension of MyPostAdapter. First it sets up
 * a horizontal ViewPager2 over the post's images, with a page indicator and a height animator.
 * Then it fills the same header, description, ownership and like fields as the other post types,
 * plus a view count and a view button. A delete reported by the image pager removes the post from
 * this adapter's items list and notifies the adapter, so the rows after it rebind with new
 * positions.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage
import unnamed.ViewPager2ViewHeightAnimator

fun MyPostAdapter.bindImageData(holder: ImageViewHolder, data: PostBean.Data, position: Int) {
    holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // A new ImagePostAdapter is built on every bind. Its delete callback looks this post up in
    // this adapter's list when it runs and removes it there, whatever the pager passes.
    val imagePostAdapter = ImagePostAdapter(
        items = data.image,
        context = context,
        id = data.id.toString(),
        userId = data.userId.toString(),
        index = position,
        onSuccess = { _ ->
            val current = items.indexOf(data)
            if (current != -1) {
                items.removeAt(current)
                notifyItemRemoved(current)
                // itemCount is read after the removal. With 5 items and the post at 2, the calls
                // are removeAt(2), notifyItemRemoved(2) and notifyItemRangeChanged(2, 4), so later
                // rows rebind and their listeners capture the shifted positions.
                notifyItemRangeChanged(current, itemCount)
            }
        }
    )
    holder.viewpager.adapter = imagePostAdapter
    holder.indicator.attachToPager(holder.viewpager)
    // A fresh height animator is created and attached to this pager on every bind; no reference to
    // it is kept.
    val sizeProvider = ViewPager2ViewHeightAnimator()
    sizeProvider.setViewPager2(holder.viewpager)

    holder.tv_first_name.text = data.name
    val date = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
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
    // The view button is disabled once isView is "1"; any other value leaves it enabled.
    holder.iv_view.isEnabled = data.isView != "1"
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    // Counts are shown as the strings the post carries, without formatting.
    holder.tv_view_counts.text = data.viewCount
    // Other users' posts can be reported, own posts can be deleted
    if (context.vmHome.user.value?.id != data.userId) {
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.GONE
        holder.iv_more.visibility = View.VISIBLE
    }
    context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)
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
    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }
    holder.tv_comments_counts.setOnClickListener {
        openComments(data)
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
    holder.iv_view.setOnClickListener {
        // isView is read again at click time, so postView is called only while the post is not
        // marked as viewed.
        if (data.isView != "1") {
            postView(data, position)
        }
    }
    // The delete tap passes the bind-time position along with the data.
    holder.iv_more.setOnClickListener {
        deletePost(data, position)
    }
}
