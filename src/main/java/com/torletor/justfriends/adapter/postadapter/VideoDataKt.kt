/*
 * Fills a video post row of the post list: it writes the poster's name, place and date, caption,
 * counts, avatar and thumbnail into the VideoViewHolder, then sets click handlers that pass the
 * post, and sometimes its adapter position, to PostAdapter actions. Holders are recycled, so every
 * view whose state depends on the post is set in both branches, and nothing from an earlier post
 * stays behind. The report icon opens a popup menu. Its report item builds a dialog in which the
 * chosen radio option's index selects either a fixed reason text or the user's typed text, and
 * that text goes to reportPost with a callback that shows the returned message as a toast. The
 * thumbnail is loaded with Glide from the video address, and a progress bar stays visible until
 * the load ends, whether it succeeds or fails.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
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
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

fun PostAdapter.bindVideoData(
    holder: VideoViewHolder,
    data: PostBean.Data,
    position: Int
) {
    // Captured so the nested listeners and the anonymous RequestListener below refer to the
    // adapter without any doubt about which receiver `this` means.
    val postAdapter = this
    holder.tv_first_name.text = data.name

    val createdAtStr = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
    // The place text is tappable only when both parts are present; with city A and country B it
    // reads "A, B on " followed by the formatted date, and a tap opens the map for "A, B".
    if (city.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.text = "$city, $country on $createdAtStr"
        holder.tv_post_address_date.setOnClickListener { view: View? ->
            CommonUtil.openLocationOnMap(
                postAdapter.context,
                "$city, $country"
            )
        }
    } else {
        holder.tv_post_address_date.text = "Posted on $createdAtStr"
        // Clearing the listener matters for recycled holders, since otherwise a row without a
        // place would still open the map for an earlier post's location.
        holder.tv_post_address_date.setOnClickListener(null)
    }

    // An empty caption hides the view instead of leaving a blank gap.
    if (data.text.isNotEmpty()) {
        holder.tv_desc.text = data.text
        holder.tv_desc.visibility = View.VISIBLE
    } else {
        holder.tv_desc.visibility = View.GONE
    }

    // The stored user id is a string and is compared as a number with the post's owner, so the
    // report icon is hidden on the signed-in user's own posts.
    val userId = SharedPreferenceUtility().getData(postAdapter.context, SP_USER_ID, "") as String
    if (userId.toInt() == data.userId) {
        holder.iv_report.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.VISIBLE
    }
    holder.iv_report.setOnClickListener { v: View ->
        val popup = PopupMenu(postAdapter.context, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_report, popup.menu)
        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.report -> {
                    // A new dialog is built on every report tap, so an earlier choice or earlier
                    // text does not carry over.
                    val dialog = Dialog(postAdapter.context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)
                    val reportRadioGroup =
                        dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                    val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                    val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                    val report = dialog.findViewById<AppCompatEditText>(R.id.report)
                    cancel.setOnClickListener { dialog.dismiss() }
                    // Only the option at index 5 shows the text box, and choosing any other option
                    // hides it again; text typed before that is still in the field but is not
                    // sent.
                    reportRadioGroup.setOnCheckedChangeListener { group, _ ->
                        val checkedIndex =
                            reportRadioGroup.indexOfChild(group.findViewById(group.checkedRadioButtonId))
                        if (checkedIndex == 5) {
                            report.visibility = View.VISIBLE
                        } else {
                            report.visibility = View.GONE
                        }
                    }
                    submit.setOnClickListener {
                        // The index is the checked button's position among the group's children,
                        // so the order of the radio buttons in the layout must match the reason
                        // texts below.
                        val checkedIndex =
                            reportRadioGroup.indexOfChild(reportRadioGroup.findViewById(reportRadioGroup.checkedRadioButtonId))
                        val userMsg = report.text.toString()
                        // An option must be chosen (-1 means none), and the free-text option needs
                        // typed text. Otherwise the dialog stays open and shows a hint toast.
                        if (checkedIndex == -1 || (checkedIndex == 5 && userMsg.isEmpty())) {
                            Toast.makeText(
                                postAdapter.context,
                                """${postAdapter.context.getString(R.string.please_enter_report)}""",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        var msg = userMsg
                        // Index 5 sends the typed text unchanged and returns early, while indices
                        // 0 to 4 replace msg with a fixed reason; for example, index 4 sends "It's
                        // spam".
                        when (checkedIndex) {
                            5 -> {
                                postAdapter.reportPost(data, userMsg, position) { msg: String ->
                                    showToast(
                                        postAdapter.context,
                                        msg
                                    )
                                }
                                dialog.dismiss()
                                return@setOnClickListener
                            }

                            4 -> msg = "It's spam"
                            3 -> msg = "Bulling or harassment"
                            2 -> msg = "False information"
                            1 -> msg = "Creator name or info personal"
                            0 -> msg = "Sexual content or Nudity"
                        }
                        // The dialog closes right after this call, without waiting for the
                        // callback to show its message.
                        postAdapter.reportPost(data, msg, position) { msg: String ->
                            showToast(
                                postAdapter.context,
                                msg
                            )
                        }
                        dialog.dismiss()
                    }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }

                // Removing a post goes through the same reportPost call with a fixed reason, and
                // its callback ignores the message it receives and shows a fixed success text
                // instead.
                R.id.remove_post -> postAdapter.reportPost(
                    data,
                    "Remove Post",
                    position
                ) { msg: String -> showToast(postAdapter.context, "Remove Post Successfully.") }
            }
            // Returning true marks every menu item click as handled.
            true
        }
        popup.show()
    }

    // LOAD VIDEO THUMB
    holder.progressBar.visibility = View.VISIBLE
    // The adapter's context must be a FragmentActivity for this cast to succeed, and Glide then
    // ties the request to that activity.
    Glide.with(postAdapter.context as FragmentActivity)
        .load(data.video)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                // Both callbacks only hide the progress bar and return false, so Glide still
                // handles the result or the failure for iv_post as it normally would.
                holder.progressBar.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressBar.visibility = View.GONE
                return false
            }
        })
        .into(holder.iv_post)
    // The counts are already strings and are shown exactly as given.
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    holder.tv_view_counts.text = data.viewCount
    loadImage(
        postAdapter.context.applicationContext,
        data.userImage, holder.iv_profile, R.drawable.bg_circle_user
    )
    // The view icon is disabled once the post is marked as viewed with "1"; any other value,
    // including an empty one, leaves it enabled.
    holder.iv_view.isEnabled = data.isView != "1"
    // CHECK IS LIKED OR NOT
    when (data.isLiked) {
        "1" -> {
            // A liked post shows the filled icon tinted dark purple, and the else branch clears
            // the tint so a recycled holder does not keep that purple.
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        postAdapter.context,
                        R.color.dark_purple
                    )
                )
            )
        }

        else -> {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }
    }

    //Click will be declared here.
    holder.iv_profile.setOnClickListener { view1: View? ->
        postAdapter.openProfile(
            data
        )
    }
    // The name does the same as the avatar, the like count opens the list of likes while the icon
    // sends a like, and the comment icon and comment count both open the comments.
    holder.tv_first_name.setOnClickListener { view1: View? ->
        postAdapter.openProfile(
            data
        )
    }
    holder.iv_like.setOnClickListener { view1: View? ->
        postAdapter.postLike(
            data,
            position
        )
    }
    holder.tv_likes_counts.setOnClickListener { view1: View? ->
        postAdapter.openLikes(
            data
        )
    }
    holder.iv_comments.setOnClickListener { view1: View? ->
        postAdapter.openComments(
            data
        )
    }
    holder.tv_comments_counts.setOnClickListener { view1: View? ->
        postAdapter.openComments(
            data
        )
    }
    // The flag is set to "1" before postView is called, so only the first tap sends a view; the
    // icon stays enabled until the row is bound again, and the check stops repeated taps.
    holder.iv_view.setOnClickListener { v: View? ->
        if (data.isView != "1") {
            data.isView = "1"
            postAdapter.postView(data, position)
        }
    }
    // Playback starts only from the play icon, since no click handler is set on the thumbnail.
    holder.iv_play.setOnClickListener {
        postAdapter.openVideoPlayer(data)
    }
}
