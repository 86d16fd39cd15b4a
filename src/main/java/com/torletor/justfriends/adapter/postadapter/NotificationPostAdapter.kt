/*
 * Shows a list of posts in a RecyclerView for ViewPostActivity, with one row layout per post kind
 * chosen from the post's type string. getItemViewType turns that string into an int,
 * onCreateViewHolder inflates the layout and holder for that int, and onBindViewHolder casts the
 * holder back and passes it, the post and its position to a bind method for that kind. Each of the
 * five post bind methods fills the author, date and place, description, counts, like state and a
 * report menu, and wires taps to helpers that receive the post and the position captured at bind
 * time. Image rows nest an ImagePostAdapter in a ViewPager2 whose removal callback drops the row
 * from the activity's vmViewPost list, and the ad row starts a fresh native ad load on every bind.
 * Much of the setup, the report dialog above all, is repeated in each bind method, so an edit to
 * one copy usually belongs in all five.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageAndAudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.NativeAdvancedMainViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.ui.activity.post_view.ViewPostActivity
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.extractUrls
import com.torletor.justfriends.utils.loadImage

import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview
import io.github.ponnamkarthik.richlinkpreview.ViewListener

import unnamed.ViewPager2ViewHeightAnimator

/**
 * items is read by position for the view type, for binding and for the count, and this class never
 * copies it, so it must stay in step with whatever list the activity changes. context is the
 * activity itself: it serves as the Context for inflating, dialogs, Glide and toasts, and its
 * layoutInflater and vmViewPost members are also used directly.
 */
class NotificationPostAdapter(
    val items: List<PostBean.Data>,
    val context: ViewPostActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * viewType is whatever getItemViewType returned. Values 0, 1, 2, 4 and 5 each have a branch,
     * and anything else, which from getItemViewType can only be 3, falls to the audio layout.
     * Example: a post with type "audio" gives 3, misses every numbered branch and gets
     * row_audio_post with an AudioViewHolder. Layouts are inflated with attachToRoot false because
     * the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var view: View
        when (viewType) {
            1 -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_video_post, parent, false)
                return VideoViewHolder(view)
            }
            0 -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_text_post, parent, false)
                return TextViewHolder(view)
            }
            2 -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_image_post, parent, false)
                return ImageViewHolder(view)
            }
            4 -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_image_and_audio_post, parent, false)
                return ImageAndAudioViewHolder(view)
            }
            5 -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_native_ads_main, parent, false)
                return NativeAdvancedMainViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.row_audio_post, parent, false)
                return AudioViewHolder(view)
            }
        }
    }

    /**
     * The branch is picked from holder.itemViewType, the type the holder was created with, so each
     * cast matches the class made in onCreateViewHolder. The post is read fresh from
     * items[position], so position must be valid in items at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder.itemViewType
        when (item) {
            1 -> {
                bindVideoData(holder as VideoViewHolder, items[position], position)
            }
            0 -> {
                bindTextData(holder as TextViewHolder, items[position], position)
            }
            2 -> {
                bindImageData(holder as ImageViewHolder, items[position], position)
            }
            4 -> {
                bindImageAndAudioData(
                    holder as ImageAndAudioViewHolder,
                    items[position],
                    position
                )
            }
            // The ad row uses the post at this position only for its type, and the bind method
            // gets no position.
            5 -> {
                bindNativeAdvancedMain(holder as NativeAdvancedMainViewHolder)
            }
            else -> {
                bindAudioData(holder as AudioViewHolder, items[position], position)
            }
        }
    }

    /**
     * The count is the live size of items. removeRowOf lowers it only if items is the same list
     * object as vmViewPost.postList.value; with a separate copy the count would not drop after a
     * removal.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    // View types: 0 text, 1 video, 2 image, 3 audio, 4 image with audio, 5 native ad
    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive, and any type not listed maps to 0, the text row.
        // Example: "image" gives 2, while "Image" or any unknown string gives 0.
        when (items[position].type) {
            "native-ad-advanced" -> {
                return 5
            }
            "video" -> {
                return 1
            }
            "audio" -> {
                return 3
            }
            "image-audio" -> {
                return 4
            }
            "image" -> {
                return 2
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Binds a video post: author, place and date line, description, report menu, an image loaded
     * by Glide from data.video with a spinner until the load settles, counts, view and like state,
     * and taps for profile, likes, comments, view and playback.
     */
    private fun bindVideoData(holder: VideoViewHolder, data: PostBean.Data, position: Int) {
        holder.tv_first_name.text = data.name
        // The same date text is used in both branches of the place check below.
        val date = CommonUtil.createdAtToDate(data.createdAt)
        val city =  data.city
        val country =  data.country
        // Both parts are required. Example: a non-empty city with an empty country shows "Posted
        // on <date>" and gives no map link. The else branch also removes the listener because
        // holders are recycled, and a map listener from an earlier post would otherwise stay on
        // the view.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(
                    context,
                    "$city, $country"
                )
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        // Visibility is set in both branches because a recycled holder may arrive hidden or shown
        // from its last post.
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }

        // The logged-in id is read from shared preferences on every bind and parsed with toInt,
        // which throws NumberFormatException for an empty or non-numeric string, so a numeric id
        // must be stored under SP_USER_ID before any row binds. A matching id hides the report
        // icon on the user's own posts.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        // The popup is built anew on each tap and anchored to the tapped icon.
        holder.iv_report.setOnClickListener {
            val popMenu = PopupMenu(context, it)
            popMenu.menuInflater.inflate(R.menu.menu_report, popMenu.menu)
            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    // This choice calls reportPost at once with the fixed text "Remove Post" and
                    // no dialog. The callback redraws every row with notifyDataSetChanged.
                    R.id.remove_post -> {
                        reportPost(
                            data,
                            "Remove Post",
                            position
                        ) { notifyDataSetChanged() }
                    }
                    R.id.report -> {
                        // A new dialog with its own listeners is built each time Report is picked.
                        // Nothing here keeps or reuses it after it closes.
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        val window = dialog.window
                        // window is forced non-null, and the transparent background leaves only
                        // the dialog layout's own drawing visible.
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val reportRadioGroup =
                            dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        // The free-text field shows only when the checked button is the group's
                        // sixth child, index 5. indexOfChild counts every child of the group, so
                        // the layout must keep the six choices as its first six children in this
                        // order. The labels at indexes 0 to 4 below depend on the same order.
                        reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(checkedId)) == 5) {
                                report.visibility = View.VISIBLE
                            } else report.visibility = View.GONE
                        }
                        submit.setOnClickListener {
                            // checkedRadioButtonId is -1 when nothing is checked. findViewById(-1)
                            // then finds no view and indexOfChild returns -1. In that case nothing
                            // is sent and the dialog stays open.
                            val index = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            // reportType starts as the typed text, which is what gets sent for
                            // index 5. The branch for indexes 0 to 4 overwrites it.
                            var reportType = report.text.toString()
                            // No choice (-1) and the free-text choice with an empty reason are
                            // refused. The toast shows and the early return skips dismiss, so the
                            // dialog stays open for another try.
                            if (index == -1 || index == 5) {
                                if (index == -1 || reportType.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "" + context.getString(R.string.please_enter_report),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                } else {
                                    reportPost(
                                        data,
                                        reportType,
                                        position
                                    ) { notifyDataSetChanged() }
                                }
                            } else {
                                // Example: the third button checked gives index 2 and sends "False
                                // information". An index above 5 matches no case and sends the
                                // typed text unchanged.
                                when (index) {
                                    0 -> {
                                        reportType = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        reportType = "Creator name or info personal"
                                    }
                                    2 -> {
                                        reportType = "False information"
                                    }
                                    3 -> {
                                        reportType = "Bulling or harassment"
                                    }
                                    4 -> {
                                        reportType = "It's spam"
                                    }
                                }
                                // As in the removal path, a sent report redraws the whole list
                                // through notifyDataSetChanged in the callback.
                                reportPost(
                                    data,
                                    reportType,
                                    position
                                ) { notifyDataSetChanged() }
                            }
                            // Reached after every submit except the no-choice and empty free-text
                            // cases, which returned earlier.
                            dialog.dismiss()
                        }
                        // With both off, back presses and outside taps do not close the dialog, so
                        // it ends only through Cancel or a submit that passes the checks.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                true
            }
            popMenu.show()
        }
        // The spinner is shown before the request so it covers the wait. Both listener callbacks
        // hide it, so it clears whether the load succeeds or fails.
        holder.progressBar.visibility = View.VISIBLE
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, and
        // dontAnimate shows the image without a fade when it arrives.
        Glide.with(context)
            .load(
                data.video
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    // Returning false lets Glide finish as normal, so any error drawable set on
                    // the request still reaches iv_post.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    // Returning false lets Glide put the drawable into iv_post itself; returning
                    // true would mean the listener had set it.
                    return false
                }
            })
            .into(holder.iv_post)
        // The counts are strings from the post and are shown as they are, with no formatting.
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )

        // isView is a string flag in which "1" means viewed. A viewed post's view icon is disabled
        // so it takes no taps.
        if (data.isView == "1") {
            holder.iv_view.isEnabled = false
        } else {
            holder.iv_view.isEnabled = true
        }

        // The icon and tint are set in both branches, and the tint is cleared with null in the
        // else branch, so a recycled row never keeps the filled purple look of an earlier liked
        // post.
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

        // The flag is set to "1" on the post object before postView runs, so a second tap before
        // the next bind skips the call even though the icon stays enabled until a rebind. position
        // is the bind-time position.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                data.isView = "1"
                postView(data, position)
            }
        }
        // Playback is left to openVideoPlayer, which gets the whole post.
        holder.iv_play.setOnClickListener {
            openVideoPlayer(data)
        }
    }

    /**
     * Binds a text post. It works like the video row but has no media, no view count or view icon,
     * and it scans the text for a link to show as a rich preview.
     */
    private fun bindTextData(holder: TextViewHolder, data: PostBean.Data, position: Int) {

        holder.tv_first_name.text = data.name
        val date = CommonUtil.createdAtToDate(data.createdAt)
        val city =  data.city
        val country =  data.country
        // This uses the same place and date rule as bindVideoData: city and country must both be
        // non-empty for the map link.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(
                    context,
                    "$city, $country"
                )
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            // Empty text also hides the link preview. When there is text, this method leaves the
            // preview's visibility as it was.
            holder.tv_desc.visibility = View.GONE
            holder.richLinkView.visibility = View.GONE
        }

        // This is the same stored-id check as in bindVideoData, and it also needs a numeric id
        // under SP_USER_ID.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        // The report menu and dialog below repeat the ones in bindVideoData step for step.
        holder.iv_report.setOnClickListener {
            val popMenu = PopupMenu(context, it)
            popMenu.menuInflater.inflate(R.menu.menu_report, popMenu.menu)
            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.remove_post -> {
                        reportPost(
                            data,
                            "Remove Post",
                            position
                        ) { notifyDataSetChanged() }
                    }
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        val window = dialog.window
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val reportRadioGroup =
                            dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        // Index 5 is the free-text choice here as well.
                        reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(checkedId)) == 5) {
                                report.visibility = View.VISIBLE
                            } else report.visibility = View.GONE
                        }
                        submit.setOnClickListener {
                            val index = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportType = report.text.toString()
                            // Same submit rules as in bindVideoData: no choice or an empty free-text
                            // reason keeps the dialog open, and indexes 0 to 4 send fixed strings.
                            if (index == -1 || index == 5) {
                                if (index == -1 || reportType.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "" + context.getString(R.string.please_enter_report),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                } else {
                                    reportPost(
                                        data,
                                        reportType,
                                        position
                                    ) { notifyDataSetChanged() }
                                }
                            } else {
                                when (index) {
                                    0 -> {
                                        reportType = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        reportType = "Creator name or info personal"
                                    }
                                    2 -> {
                                        reportType = "False information"
                                    }
                                    3 -> {
                                        reportType = "Bulling or harassment"
                                    }
                                    4 -> {
                                        reportType = "It's spam"
                                    }
                                }
                                reportPost(
                                    data,
                                    reportType,
                                    position
                                ) { notifyDataSetChanged() }
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                true
            }
            popMenu.show()
        }

        if (data.text.contains("https://", true) || data.text.contains("http://", true) || data.text.contains(
                "www.",
                true
            )
        ) {
            // The result is forced non-null, and an empty list skips the preview. Only the first
            // match is ever previewed.
            var urls = data.text.extractUrls()
            if (urls!!.size > 0) {
                // When the metadata comes back non-null, the first URL is passed to
                // richLinkView.setLink. A null result or any error leaves the view untouched,
                // because every other callback here is empty.
                val richPreview = RichPreview(object : ResponseListener {
                    override fun onData(metaData: MetaData?) {
                        if(metaData!=null) {
                            holder.richLinkView.setLink(urls!![0], object : ViewListener {
                                override fun onSuccess(status: Boolean) {

                                }

                                override fun onError(e: Exception?) {

                                }
                            })
                        }
                    }

                    override fun onError(e: java.lang.Exception?) {

                    }

                })
                if (urls[0].contains("http", true)) {
                    richPreview.getPreview(urls[0])
                } else {
                    richPreview.getPreview("http://" + urls[0])
                }
            }
        }

        // The like icon and tint are reset in both branches, as in bindVideoData.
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
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        // As in the other rows, both the comment count and the comment icon open comments.
        holder.tv_comments_counts.setOnClickListener{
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
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
    }


    /** Drops the post that [holder] shows, at its current position, and renumbers the rows below. */
    private fun removeRowOf(holder: RecyclerView.ViewHolder) {
        // adapterPosition is the holder's position now, not the one captured at bind, so rows
        // removed earlier do not throw the index off. When the holder's place is not known, for
        // example after it has been removed, it is NO_POSITION and nothing happens.
        val currentPosition = holder.adapterPosition
        if (currentPosition != RecyclerView.NO_POSITION) {
            // The post is removed from the view model's list rather than from items directly. If
            // the list value is null, nothing is removed on this line.
            context.vmViewPost.postList.value?.removeAt(currentPosition)
            notifyItemRemoved(currentPosition)
            // The rows from the removed spot to the end are rebound so their listeners capture
            // fresh positions. Example: with 10 rows, removing row 3 leaves an itemCount of 9 when
            // items is that same list, and rebinds 9 - 3 = 6 rows, positions 3 to 8.
            notifyItemRangeChanged(currentPosition, itemCount - currentPosition)
        }
    }

    /**
     * Binds an image post: a horizontal pager of the post's images with a page indicator. After
     * that come the same report menu, author, place, description, counts, view and like state, and
     * taps as in the video row.
     */
    private fun bindImageData(holder: ImageViewHolder, data: PostBean.Data, position: Int) {

        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The pager adapter is built anew on every bind, so a recycled pager always gets the
        // current post's images. The bind-time position is passed as index.
        val imagePostAdapter =
            ImagePostAdapter(
                data.image,
                context = context,
                id = data.id.toString(),
                userId = data.userId.toString(),
                index = position
            ) {
                // notifyItemRemoved expects getItemCount to drop by one. That holds only when
                // items is the same list instance as vmViewPost.postList.value. The removal uses
                // the holder's current adapter position.
                removeRowOf(holder)
            }
        holder.viewpager.adapter = imagePostAdapter
        // The indicator is attached only after the pager has its adapter.
        holder.indicator.attachToPager(holder.viewpager)
        // A new ViewPager2ViewHeightAnimator is created on every bind and given the pager. This
        // adapter keeps no reference to it.
        ViewPager2ViewHeightAnimator().setViewPager2(holder.viewpager)

        // This uses the same stored-id check and report flow as bindVideoData.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popMenu = PopupMenu(context, it)
            popMenu.menuInflater.inflate(R.menu.menu_report, popMenu.menu)
            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.remove_post -> {
                        reportPost(
                            data,
                            "Remove Post",
                            position
                        ) { notifyDataSetChanged() }
                    }
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        val window = dialog.window
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val reportRadioGroup =
                            dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(checkedId)) == 5) {
                                report.visibility = View.VISIBLE
                            } else report.visibility = View.GONE
                        }
                        submit.setOnClickListener {
                            val index = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportType = report.text.toString()
                            // Index -1, meaning nothing is checked, or index 5 with empty text
                            // shows the toast and keeps the dialog open. Indexes 0 to 4 send a
                            // fixed label.
                            if (index == -1 || index == 5) {
                                if (index == -1 || reportType.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "" + context.getString(R.string.please_enter_report),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                } else {
                                    reportPost(
                                        data,
                                        reportType,
                                        position
                                    ) { notifyDataSetChanged() }
                                }
                            } else {
                                when (index) {
                                    0 -> {
                                        reportType = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        reportType = "Creator name or info personal"
                                    }
                                    2 -> {
                                        reportType = "False information"
                                    }
                                    3 -> {
                                        reportType = "Bulling or harassment"
                                    }
                                    4 -> {
                                        reportType = "It's spam"
                                    }
                                }
                                reportPost(
                                    data,
                                    reportType,
                                    position
                                ) { notifyDataSetChanged() }
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                true
            }
            popMenu.show()
        }

        // Unlike in the video and text rows, the author, place and date are set after the report
        // wiring here. The wiring only sets listeners, so the order has no effect.
        holder.tv_first_name.text = data.name
        val date = CommonUtil.createdAtToDate(data.createdAt)
        val city =  data.city
        val country =  data.country
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(
                    context,
                    "$city, $country"
                )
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
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )

        // Viewed posts get a disabled view icon, as in the video row.
        if (data.isView == "1") {
            holder.iv_view.isEnabled = false
        } else {
            holder.iv_view.isEnabled = true
        }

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
        // Unlike in the video row, the flag is not set before postView here. Repeated taps before
        // a rebind each reach postView unless postView changes isView itself.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                postView(data, position)
            }
        }

    }

    /**
     * Binds a post with both images and audio. It is the image row plus the audio, which goes to
     * ImagePostAdapter and to a play button that opens playAudioDialog.
     */
    private fun bindImageAndAudioData(
        holder: ImageAndAudioViewHolder,
        data: PostBean.Data,
        position: Int
    ) {


        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // After the named context argument the rest are positional, so they must follow
        // ImagePostAdapter's parameter order: audio, id, userId, index, and then the removal
        // callback. That callback drops the row through removeRowOf using the holder's current
        // position.
        val imagePostAdapter =
            ImagePostAdapter(
                data.image,
                context = context,
                data.audio,
                data.id.toString(),
                data.userId.toString(),
                position,
                { removeRowOf(holder) })
        holder.viewpager.adapter = imagePostAdapter
        holder.indicator.attachToPager(holder.viewpager)
        ViewPager2ViewHeightAnimator().setViewPager2(holder.viewpager)

        // This uses the same stored-id check and report flow as bindVideoData.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popMenu = PopupMenu(context, it)
            popMenu.menuInflater.inflate(R.menu.menu_report, popMenu.menu)
            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.remove_post -> {
                        reportPost(
                            data,
                            "Remove Post",
                            position
                        ) { notifyDataSetChanged() }
                    }
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        val window = dialog.window
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val reportRadioGroup =
                            dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(checkedId)) == 5) {
                                report.visibility = View.VISIBLE
                            } else report.visibility = View.GONE
                        }
                        submit.setOnClickListener {
                            val index = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportType = report.text.toString()
                            // The submit rules are the same as in the other rows: no choice, or
                            // index 5 with empty text, keeps the dialog open.
                            if (index == -1 || index == 5) {
                                if (index == -1 || reportType.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "" + context.getString(R.string.please_enter_report),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                } else {
                                    reportPost(
                                        data,
                                        reportType,
                                        position
                                    ) { notifyDataSetChanged() }
                                }
                            } else {
                                when (index) {
                                    0 -> {
                                        reportType = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        reportType = "Creator name or info personal"
                                    }
                                    2 -> {
                                        reportType = "False information"
                                    }
                                    3 -> {
                                        reportType = "Bulling or harassment"
                                    }
                                    4 -> {
                                        reportType = "It's spam"
                                    }
                                }
                                reportPost(
                                    data,
                                    reportType,
                                    position
                                ) { notifyDataSetChanged() }
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                true
            }
            popMenu.show()
        }

        // Place and date follow the same both-or-nothing rule as in the other rows.
        holder.tv_first_name.text = data.name
        val date = CommonUtil.createdAtToDate(data.createdAt)
        val city =  data.city
        val country =  data.country
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(
                    context,
                    "$city, $country"
                )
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
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )

        // Viewed posts get a disabled view icon.
        if (data.isView == "1") {
            holder.iv_view.isEnabled = false
        } else {
            holder.iv_view.isEnabled = true
        }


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
        // A View keeps only its last click listener. The identical listeners set again below for
        // iv_play, iv_profile and tv_first_name therefore replace these ones and behave the same
        // way.
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }

        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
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
        holder.iv_like.setOnClickListener {
            postLike(data, position)
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(data)
        }
        holder.tv_comments_counts.setOnClickListener{
            openComments(data)
        }
        holder.iv_comments.setOnClickListener {
            openComments(data)
        }
        // As in the image row, isView is not set before postView here.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                postView(data, position)
            }
        }
    }

    /**
     * Registers each child view with the NativeAdView so the ad SDK knows which view shows which
     * asset, then fills the assets the ad has and hides the rest. The headline is cast and the
     * other asset views are forced non-null, so item_native_ads_view must contain every id listed
     * here with the matching widget type. A missing text asset, rating or call to action becomes
     * INVISIBLE and keeps its space, while a missing icon becomes GONE and frees its space.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = nativeAd.headline
        // The media view is forced non-null, so the layout must contain ad_media. An ad without
        // media content leaves it empty.
        val mediaView = adView.mediaView!!
        // The media content may be null. In that case the media view is left as inflated.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        if (mediaContent != null) mediaView.setMediaContent(mediaContent)
        // Each optional asset is shown or hidden in both branches, so the view never keeps a state
        // from the layout's defaults.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // The icon is the only asset that collapses when absent. When present, its drawable comes
        // from the ad's icon image.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }
        // starRating is a Double, converted to Float for the RatingBar.
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }
        // setNativeAd is called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd)
    }
    /**
     * Starts a new native ad request each time the row binds. The holder's adLayout changes only
     * when an ad arrives. Until then, or after a failure, it keeps what it showed before, which
     * for a recycled holder is the last ad it received.
     */
    private fun bindNativeAdvancedMain(holder: NativeAdvancedMainViewHolder) {

        // The log tag "testingAds" is shared with the failure message below.
        Log.i("testingAds", "native ads called")
        // The ad unit id is read from the string resource google_admob_native_adavanced_id.
        val builder = AdLoader.Builder(context, context.getString(R.string.google_admob_native_adavanced_id))
        // Inflating with a null parent drops the layout_ attributes of the root view, and adLayout
        // gives it default params when it is added below. context.layoutInflater is the activity's
        // inflater.
        builder.forNativeAd { nativeAd ->

            val adView = context.layoutInflater.inflate(
                R.layout.item_native_ads_view,
                null
            ) as NativeAdView

            populateNativeAdView(nativeAd, adView)
            // Clearing first, and destroying the ad it held, means a rebound holder shows a
            // single ad rather than one more per bind.
            (holder.adLayout.tag as? NativeAd)?.destroy()
            holder.adLayout.tag = nativeAd
            holder.adLayout.removeAllViews()
            holder.adLayout.addView(adView)
        }
        // A failed load is only logged with its message. Nothing retries the request or changes
        // the row.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i("testingAds", "native ads failed: ${adError.message}")
            }
        }).build()
        // An AdRequest with no options is sent, and its result returns through the two callbacks
        // set on the builder.
        adLoader.loadAd(AdRequest.Builder().build())

    }

    /**
     * Binds an audio-only post: author, place and date, description, report menu, duration text,
     * counts and like state. Its taps sit on container views rather than on the icons used in the
     * other rows.
     */
    private fun bindAudioData(holder: AudioViewHolder, data: PostBean.Data, position: Int) {
        holder.tv_first_name.text = data.name
        val date = CommonUtil.createdAtToDate(data.createdAt)
        val city =  data.city
        val country =  data.country
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(
                    context,
                    "$city, $country"
                )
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

        // This uses the same stored-id check and report flow as bindVideoData.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popMenu = PopupMenu(context, it)
            popMenu.menuInflater.inflate(R.menu.menu_report, popMenu.menu)
            popMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.remove_post -> {
                        reportPost(
                            data,
                            "Remove Post",
                            position
                        ) { notifyDataSetChanged() }
                    }
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        val window = dialog.window
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val reportRadioGroup =
                            dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }
                        reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                            if (reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(checkedId)) == 5) {
                                report.visibility = View.VISIBLE
                            } else report.visibility = View.GONE
                        }
                        submit.setOnClickListener {
                            val index = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportType = report.text.toString()
                            // The submit rules are the same as in the other rows.
                            if (index == -1 || index == 5) {
                                if (index == -1 || reportType.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "" + context.getString(R.string.please_enter_report),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                } else {
                                    reportPost(
                                        data,
                                        reportType,
                                        position
                                    ) { notifyDataSetChanged() }
                                }
                            } else {
                                when (index) {
                                    0 -> {
                                        reportType = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        reportType = "Creator name or info personal"
                                    }
                                    2 -> {
                                        reportType = "False information"
                                    }
                                    3 -> {
                                        reportType = "Bulling or harassment"
                                    }
                                    4 -> {
                                        reportType = "It's spam"
                                    }
                                }
                                reportPost(
                                    data,
                                    reportType,
                                    position
                                ) { notifyDataSetChanged() }
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                true
            }
            popMenu.show()
        }
        // audioTime is shown as given; nothing here measures the audio.
        holder.tv_end_duration.text = data.audioTime
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        loadImage(
            context.applicationContext,
            data.userImage,
            holder.iv_profile,
            R.drawable.bg_circle_user
        )
        // The like icon and tint are reset in both branches, so a recycled row drops an earlier
        // post's look.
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
        // Playback goes through playAudioDialog with the activity and data.audio.
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }
        // cl_audio_comment and cl_comments_counts both open comments, cl_audio_like sends a like
        // with the bind-time position, and cl_like_counts opens the likes list.
        holder.cl_audio_comment.setOnClickListener {
            openComments(data)
        }
        holder.cl_audio_like.setOnClickListener {
            postLike(data, position)
        }
        holder.cl_like_counts.setOnClickListener {
            openLikes(data)
        }
        holder.cl_comments_counts.setOnClickListener {
            openComments(data)
        }
        // Both the avatar and the name open the author's profile, as in the other rows.
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
    }


}
