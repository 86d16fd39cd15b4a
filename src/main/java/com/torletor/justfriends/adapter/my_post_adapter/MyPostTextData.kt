/*
 * Binds one text post into a TextViewHolder as an extension of MyPostAdapter. It fills the same
 * header, count, ownership and like fields as the other post types. It also looks for a link in
 * the text and asks RichPreview for metadata about it. The answer arrives in a callback and is
 * applied only if the holder still shows the same post, which it checks through the tag on
 * richLinkView. A preview without a title leaves the view hidden.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.extractUrls
import com.torletor.justfriends.utils.loadImage
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview

fun MyPostAdapter.bindTextData(holder: TextViewHolder, data: PostBean.Data, position: Int) {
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
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    // Other users' posts can be reported, own posts can be deleted
    if (context.vmHome.user.value?.id != data.userId) {
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.GONE
        holder.iv_more.visibility = View.VISIBLE
    }
    // The preview starts hidden for every row. With text, it becomes visible
    // only once a titled preview arrives.
    holder.richLinkView.visibility = View.GONE
    // The tag must be set before the request starts. The callback compares it with !== (reference
    // identity), so a late response for a post this holder no longer shows is dropped.
    holder.richLinkView.tag = data
    if (data.text.isNotEmpty()) {
        holder.tv_desc.visibility = View.VISIBLE
        holder.tv_desc.text = data.text
    } else {
        holder.tv_desc.visibility = View.GONE
    }
    // Show a link preview for the first URL found in the text
    if (data.text.contains("https://", true) || data.text.contains(
            "http://",
            true
        ) || data.text.contains("www.", true)
    ) {
        val urls = data.text.extractUrls()
        // extractUrls can still return an empty list, and then no request is made and the preview
        // stays hidden.
        if (urls.isNotEmpty()) {
            val responseListener: ResponseListener = object : ResponseListener {
                override fun onData(metaData: MetaData?) {
                    // metaData?.title.isNullOrEmpty() is true for both a null result and a missing
                    // title, so either case returns early.
                    if (holder.richLinkView.tag !== data || metaData?.title.isNullOrEmpty()) {
                        return
                    }
                    holder.richLinkView.visibility = View.VISIBLE
                    holder.richLinkView.setLinkFromMeta(metaData)
                    // The library's default click handling is turned off. Instead, a tap builds an
                    // ACTION_VIEW intent for the preview's url and starts it from the view's own
                    // context.
                    holder.richLinkView.setDefaultClickListener(false)
                    holder.richLinkView.setClickListener { _: View?, metaData1: MetaData ->
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            this.data = Uri.parse(metaData1.url)
                        }
                        holder.richLinkView.context.startActivity(intent)
                    }
                }

                override fun onError(e: Exception?) {
                    // On error only the first URL is logged under the tag "error"; the preview
                    // stays hidden.
                    Log.e("error", urls[0])
                }
            }
            val richPreview = RichPreview(responseListener)

            if (urls[0].contains("http", ignoreCase = true)) {
                richPreview.getPreview(urls[0])
            } else {
                richPreview.getPreview("http://" + urls[0])
            }
        }
    }
    // Only an isLiked value of "1" gives the filled, tinted icon; every other value resets the
    // icon and clears the tint.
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
    // The profile image is loaded through the application context, with bg_circle_user as the
    // placeholder resource.
    context.applicationContext.loadImage(data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

    holder.tv_comments_counts.setOnClickListener {
        openComments(data)
    }
    // The like tap sends the position captured at this bind, not a value looked up when the tap
    // happens.
    holder.iv_like.setOnClickListener {
        postLike(data, position)
    }
    holder.tv_likes_counts.setOnClickListener {
        openLikes(data)
    }
    holder.iv_comments.setOnClickListener {
        openComments(data)
    }
    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }
    // The delete tap works only for the owner, since iv_more is shown only when the post's userId
    // matches the loaded user's id.
    holder.iv_more.setOnClickListener {
        deletePost(data, position)
    }
}
