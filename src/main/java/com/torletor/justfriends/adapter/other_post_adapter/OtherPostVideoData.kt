/*
 * Binds one video post from PostBean.Data into a VideoViewHolder for OtherPostAdapter, then routes
 * each tap to an adapter method such as reportPost, postLike, postView, openComments, openProfile
 * or deletePost. Whether the post belongs to the user held by context.vmOthersProfile decides if
 * the report icon or the more icon is shown. Reporting goes through a popup menu. From there the
 * user either removes the post directly or opens a dialog whose checked radio option becomes the
 * reason string. The position is passed with each call that changes the post.
 */
package com.torletor.justfriends.adapter.other_post_adapter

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
import com.torletor.justfriends.utils.showToast

/**
 * As an extension on OtherPostAdapter, it uses the adapter's context and helper methods directly.
 * It runs on every bind, so each visibility and listener set in both branches of a check
 * overwrites what a reused holder showed for an earlier post.
 */
fun OtherPostAdapter.bindVideoData(holder: VideoViewHolder, data: PostBean.Data, position: Int) {
    holder.tv_first_name.text  = data.name
    var strDate: String = CommonUtil.createdAtToDate(data.createdAt)
    val strOfflineCityName = data.city
    val strOfflineCountryName  = data.country
    // With city "Paris" and country "France" the line reads "Paris, France on " plus the date and
    // opens that place on a map. If either is empty, it reads "Posted on " plus the date.
    if (strOfflineCityName!!.isNotEmpty() && strOfflineCountryName!!.isNotEmpty()){
        holder.tv_post_address_date.text = ("$strOfflineCityName, $strOfflineCountryName on $strDate")
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "$strOfflineCityName, $strOfflineCountryName")
        }
    }else{
        holder.tv_post_address_date.text = ("Posted on $strDate")
        // Clearing the listener stops a reused holder from still opening the location of the post
        // it showed before.
        holder.tv_post_address_date.setOnClickListener(null)
    }

    if (data.text.isNotEmpty()){
        holder.tv_desc.text= (data.text)
        holder.tv_desc.visibility = View.VISIBLE
    }else{
        holder.tv_desc.visibility = View.GONE
    }
    // The view icon stays tappable only until the post is marked viewed with "1".
    holder.iv_view.isEnabled= data.isView != "1"

    holder.tv_comments_counts.text = ((data.commentCount))
    holder.tv_likes_counts.text = ((data.likeCount))

    holder.tv_view_counts.text = (data.viewCount)

    // Report is shown when no user is loaded or the loaded user's id differs from the post's
    // userId. Only a matching id shows the more icon, which deletes.
    if (context.vmOthersProfile.user.value == null || context.vmOthersProfile.user.value?.id != data.userId){
        holder.iv_report.visibility = View.VISIBLE
        holder.iv_more.visibility = View.GONE
    }else {
        holder.iv_report.visibility =  View.GONE
        holder.iv_more.visibility = View.VISIBLE
    }

    loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

    holder.iv_report.setOnClickListener { v ->
        val settingMenu = PopupMenu(context, v)
        settingMenu.menuInflater.inflate(R.menu.menu_report, settingMenu.menu)
        settingMenu.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.remove_post -> {
                    // The fixed text "Remove Post" is sent as the reason, and the toast runs in
                    // the callback that reportPost is given.
                    reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                }
                R.id.report -> {

                    val dialog = Dialog(context, R.style.WideDialogSecond)
                    // A transparent window background leaves only the inflated layout visible.
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)

                    val reportRadioGroup: RadioGroup = dialog.findViewById(R.id.reportRadioGroup)
                    val submit: AppCompatButton = dialog.findViewById(R.id.submit)
                    val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                    val report: AppCompatEditText = dialog.findViewById(R.id.report)

                    cancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The sixth option takes a free-text reason
                    reportRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                        val checkedIndex: Int = reportRadioGroup.indexOfChild(group.findViewById(checkedId))
                        if (checkedIndex == 5) {
                            report.visibility = View.VISIBLE
                        } else {
                            report.visibility = View.GONE
                        }
                    }

                    submit.setOnClickListener {
                        // With nothing checked, the id is -1, the lookup yields null and the index
                        // is -1. The check below then keeps the dialog open.
                        val checkedIndex: Int = reportRadioGroup.indexOfChild(
                            reportRadioGroup.findViewById(
                                reportRadioGroup.checkedRadioButtonId
                            )
                        )
                        // The typed text is only kept as the reason for the sixth option; for
                        // indexes 0 to 4 the when below replaces it with a fixed label.
                        var reportStr: String = report.text.toString()
                        // Example: the sixth option is checked and the field is empty, so the
                        // toast shows and the dialog stays open for the user to type.
                        if (checkedIndex == -1 || (checkedIndex == 5 && reportStr.isEmpty())) {
                            Toast.makeText(
                                context, "" + context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (checkedIndex == 5) {
                                reportPost(data, reportStr, position) {
                                    showToast(context, it)
                                }
                            } else {
                                when (checkedIndex) {
                                    0 -> reportStr = "Sexual content or Nudity"
                                    1 -> reportStr = "Creator name or info personal"
                                    2 -> reportStr = "False information"
                                    3 -> reportStr = "Bulling or harassment"
                                    4 -> reportStr = "It's spam"
                                }
                                reportPost(data, reportStr, position) {
                                    showToast(context, it)
                                }
                            }
                            // The dialog closes once the request is started, without waiting for
                            // its result. Only a missing or empty reason keeps it open.
                            dialog.dismiss()
                        }
                    }
                    // Back presses and outside taps cannot close the dialog, so it closes only
                    // through Cancel or a valid Submit.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
            // Returning true marks the menu click as handled for both items.
            true
        }
        settingMenu.show()
    }

    // The spinner is shown before the load starts, and both listener callbacks hide it, whether
    // the load fails or succeeds.
    holder.progressBar.visibility = View.VISIBLE
    // data.video is loaded as a Drawable into iv_post with every disk cache kind enabled.
    // dontAnimate skips the fade, so a reused row shows the new image at once.
    Glide.with(context)
        .load(data.video)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()
        .listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable?>?,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressBar.visibility = View.GONE
                // Returning false in both callbacks lets Glide go on to set the result or its
                // error handling on the target itself.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                holder.progressBar.visibility = View.GONE
                return false
            }
        })
        .into(holder.iv_post!!)
    // A liked post gets the filled icon tinted dark purple. Otherwise the tint is set to null so a
    // reused holder loses the purple from an earlier liked post.
    if (data.isLiked == "1"){
        holder.iv_like.setImageResource(R.drawable.ic_like_filled)
        ImageViewCompat.setImageTintList(holder.iv_like, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple)))
    }else{
        holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
        ImageViewCompat.setImageTintList(holder.iv_like, null)
    }

    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }

    // The icon sends the like with the position, while tapping the count opens the list of likes
    // instead.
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

    // isView is set to "1" before the request, so further taps on this data do nothing even before
    // the holder is bound again.
    holder.iv_view.setOnClickListener {
        if (data.isView != "1"){
            data.isView= "1"
            postView(data, position)
        }
    }

    // Only the play icon opens the player; iv_post itself gets no click listener here.
    holder.iv_play.setOnClickListener {
        openVideoPlayer(data)
    }

    // The more icon, shown only on the user's own posts, calls deletePost directly with no menu or
    // confirmation in this code.
    holder.iv_more.setOnClickListener {
        deletePost(data, position)
    }
}
