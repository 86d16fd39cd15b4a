/*
 * Binds one audio post from another user's profile feed into an AudioViewHolder, filling its text
 * fields and attaching click handlers that pass the post and its position to adapter helpers and
 * to playAudioDialog. The viewing user's id, taken from the profile view model, decides whether
 * the row offers reporting or the owner's delete icon. Because holders are recycled, each if/else
 * sets the same visibility, image, tint or listener in both branches, so nothing from an earlier
 * post carries over. Reporting goes through a popup menu, then a non-cancelable dialog whose
 * checked radio index becomes the reason text.
 */
package com.torletor.justfriends.adapter.other_post_adapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

/**
 * Runs on every bind; position is only forwarded to reportPost, postLike and deletePost, together
 * with data.
 */
fun OtherPostAdapter.bindAudioData(
    holder: AudioViewHolder,
    data: PostBean.Data,
    position: Int
) {
    holder.tv_first_name.text = data.name
    val date = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
    // The location line and map link appear only when both city and country are non-empty; for
    // example "Pune" and "India" give "Pune, India on " followed by the formatted date.
    if (city.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.text =
            city + ", " + country + " on " + date
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(
                context,
                "$city, $country"
            )
        }
    } else {
        holder.tv_post_address_date.text =
            "Posted on $date"
        // Clearing the listener stops a recycled holder from keeping the map click of a post that
        // had a location.
        holder.tv_post_address_date.setOnClickListener(null)
    }

    if (data.text.isNotEmpty()) {
        holder.tv_desc.text = data.text
        holder.tv_desc.visibility = View.VISIBLE
    } else {
        holder.tv_desc.visibility = View.GONE
    }

    holder.tv_end_duration.text = data.audioTime
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    // If no user is loaded, user?.id is null, which differs from any non-null userId, so the
    // report icon is shown.
    val user = context.vmOthersProfile.user.value as Login.Data?

    if (user?.id != data.userId) {
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.GONE
        holder.iv_more.visibility = View.VISIBLE
    }

    holder.iv_report.setOnClickListener {
        // A new popup is built on each click and anchored to the tapped icon.
        val popup = PopupMenu(context, it)
        popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.remove_post -> {
                    // "Remove Post" is sent as the reason text, and the callback shows a fixed
                    // toast instead of its argument.
                    reportPost(data, "Remove Post", position) {
                        showToast(context, "Remove Post Successfully.")
                    }
                }

                R.id.report -> {
                    // A new dialog is inflated each time Report is chosen, so the old checked
                    // option and typed text never reappear.
                    val dialog = Dialog(context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)
                    val reportRadioGroup =
                        dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)

                    val submit =
                        dialog.findViewById<AppCompatButton>(R.id.submit)
                    val cancel =
                        dialog.findViewById<AppCompatButton>(R.id.cancel)
                    val report = dialog.findViewById<AppCompatEditText>(R.id.report)

                    cancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The sixth option (index 5) asks for a free-text reason
                    reportRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                        val radioButton = group.findViewById<View>(checkedId)
                        // The index is the button's position among the group's children, so it
                        // follows the child order in dialog_report_post.
                        when (group.indexOfChild(radioButton)) {
                            5 -> {
                                report.visibility = View.VISIBLE
                            }

                            else -> {
                                report.visibility = View.GONE
                            }
                        }
                    }

                    submit.setOnClickListener {
                        // With nothing checked, checkedRadioButtonId is View.NO_ID, so the lookup
                        // gives null and indexOfChild returns -1. The check below then keeps the
                        // dialog open.
                        val id =
                            reportRadioGroup.indexOfChild(reportRadioGroup.findViewById<View>(reportRadioGroup.checkedRadioButtonId))
                        var postFor = report.text.toString()
                        // A reason must be chosen, and the free-text option needs a non-empty
                        // reason. Returning here keeps the dialog open so it can be filled in.
                        if (id == -1 || (id == 5 && postFor.isEmpty())) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        } else if (id == 5) {
                            reportPost(data, postFor, position) {
                                showToast(context, it)
                            }
                        } else {
                            // Indices 0 to 4 map to fixed reason strings; index 2, for example,
                            // sends "False information". The else branch keeps the typed text.
                            postFor = when (id) {
                                0 -> "Sexual content or Nudity"
                                1 -> "Creator name or info personal"
                                2 -> "False information"
                                3 -> "Bulling or harassment"
                                4 -> "It's spam"
                                else -> postFor
                            }

                            reportPost(data, postFor, position) {
                                showToast(context, it)
                            }
                        }
                        // The dialog closes right after reportPost is called on both valid paths,
                        // so its callback toast can show after the dialog is gone.
                        dialog.dismiss()
                    }
                    // Only Cancel or a valid Submit closes the dialog; back presses and outside
                    // taps do nothing.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
            // Returning true marks every menu click as handled, including ids that match neither
            // branch.
            true
        }
        popup.show()
    }
    // The image loads with the application context, and bg_circle_user is passed as the fallback
    // drawable.
    loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

    // isLiked is a string flag, and only "1" counts as liked; clearing the tint otherwise keeps a
    // recycled row from staying purple.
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

    holder.iv_play.setOnClickListener {
        playAudioDialog(context, data.audio)
    }

    // Both the comment button and the comment count open comments, just as both the picture and
    // the name open the profile.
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

    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }

    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }

    holder.iv_more.setOnClickListener {
        // The more icon calls deletePost directly, with no confirmation step in this binder.
        deletePost(data, position)
    }
}
