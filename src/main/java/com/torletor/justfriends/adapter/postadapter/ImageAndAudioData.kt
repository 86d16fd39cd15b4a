/*
 * Fills a recycled image-and-audio post row from one PostBean.Data entry, as an extension on
 * PostAdapter so it can use that adapter's context, homeFragment and helpers such as reportPost,
 * postLike, postView, openProfile, openLikes and openComments. Images go into a horizontal
 * ViewPager2 with a page indicator, and the post owner's name, location, date, text, counters,
 * avatar and like state go into the holder's views. A report icon, hidden on the viewer's own
 * posts, opens a popup menu that either sends a chosen or typed report through a modal dialog or
 * sends a "Remove Post" request. Every branch sets visibility, text, tint or listeners explicitly,
 * so no state carries over from the post the holder showed before.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageAndAudioViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast
import unnamed.ViewPager2ViewHeightAnimator

fun PostAdapter.bindImageAndAudioData(holder: ImageAndAudioViewHolder, data: PostBean.Data, position: Int) {
    val list = data.image
    val linkType = data.audio
    holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // The image adapter gets the post and owner ids as strings and the row position; its callback
    // drops this post from the fragment's shared post list.
    val imagePostAdapter =
        ImagePostAdapter(list, context, linkType, "" + data.id, "" + data.userId, position) { _ ->
            // removes this post from the feed
            val posts = homeFragment.vmHomeFragment.postList.value
            // Identity comparison finds this exact object, so the current index is used even if
            // items above it were removed after binding; -1 (also for a null list) skips the
            // removal.
            val index = posts?.indexOfFirst { it === data } ?: -1
            if (index >= 0) {
                // The item is removed from the backing list before notifyItemRemoved, so the
                // adapter's count already matches when the removal animation runs.
                posts?.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    holder.viewpager.adapter = imagePostAdapter
    holder.indicator.attachToPager(holder.viewpager)
    // A fresh height animator is attached each time the row is bound.
    ViewPager2ViewHeightAnimator().setViewPager2(holder.viewpager)
    val strId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
    // The stored id of the signed-in user is compared with the post owner, so people cannot report
    // their own posts.
    if (strId.toInt() == data.userId) holder.iv_report.visibility = GONE
    else holder.iv_report.visibility = VISIBLE
    holder.iv_report.setOnClickListener { v ->
        val popupMenu = PopupMenu(context, v)
        popupMenu.menuInflater.inflate(R.menu.menu_report, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.report -> {
                    val dialog = Dialog(context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)

                    val reportRadioGroup: RadioGroup = dialog.findViewById(R.id.reportRadioGroup)
                    val submit: AppCompatButton = dialog.findViewById(R.id.submit)
                    val cancel: AppCompatButton = dialog.findViewById(R.id.cancel)
                    val report: AppCompatEditText = dialog.findViewById(R.id.report)

                    cancel.setOnClickListener { dialog.dismiss() }

                    reportRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                        val radioButton =
                            reportRadioGroup.findViewById<RadioButton>(checkedId)
                        // indexOfChild turns the checked button into its position in the group;
                        // the sixth child (index 5) is the free-text choice, and only it shows the
                        // text field.
                        val idx = reportRadioGroup.indexOfChild(radioButton)
                        when (idx) {
                            5 -> report.visibility = VISIBLE
                            else -> report.visibility = GONE
                        }
                    }
                    submit.setOnClickListener {
                        val radioButton =
                            reportRadioGroup.findViewById<RadioButton>(reportRadioGroup.checkedRadioButtonId)
                        // With nothing checked, checkedRadioButtonId is -1, findViewById finds no
                        // view and indexOfChild returns -1, which the check below rejects.
                        val idx = reportRadioGroup.indexOfChild(radioButton)
                        var strReport = report.text.toString()
                        // An option must be chosen (-1 means none), and the free-text option needs
                        // typed text before anything is sent; the dialog stays open meanwhile.
                        if (idx == -1 || (idx == 5 && strReport.isEmpty())) {
                            Toast.makeText(
                                context,
                                "" + context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        if (idx == 5) {
                            reportPost(data, strReport, position) {
                                showToast(context, it)
                            }
                        } else {
                            // The preset choices send a fixed English label instead of the typed
                            // text, e.g. the third button (index 2) sends "False information".
                            strReport = when (idx) {
                                0 -> "Sexual content or Nudity"
                                1 -> "Creator name or info personal"
                                2 -> "False information"
                                3 -> "Bulling or harassment"
                                4 -> "It's spam"
                                else -> strReport
                            }
                            reportPost(data, strReport, position) {
                                showToast(context, it)
                            }
                        }
                        // The dialog closes as soon as the request is started; the result only
                        // shows up later as a toast from the callback.
                        dialog.dismiss()
                    }

                    // Back press and outside taps are blocked, so the dialog closes only through
                    // Cancel or a valid Submit.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
                // Removal reuses the report request with a fixed reason, and the toast text is
                // fixed whatever the callback receives.
                R.id.remove_post -> {
                    reportPost(data, "Remove Post", position) {
                        showToast(context, "Remove Post Successfully.")
                    }
                }
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
        popupMenu.show()
    }

    holder.tv_first_name.text =data.name

    val createdAt = CommonUtil.createdAtToDate(data.createdAt)
    val city = data.city
    val country = data.country
    // The map link is offered only when both city and country are present; otherwise just the date
    // is shown.
    if (city.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.text = "${city}, ${country} on $createdAt"
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "${city}, ${country}")
        }
    } else {
        holder.tv_post_address_date.text = "Posted on $createdAt"
        // Clearing the listener stops a recycled holder from keeping the map link of an earlier
        // post.
        holder.tv_post_address_date.setOnClickListener(null)
    }
    if (data.text.isNotEmpty()) {
        holder.tv_desc.text =data.text
        holder.tv_desc.visibility = VISIBLE
    } else holder.tv_desc.visibility = GONE
    holder.tv_comments_counts.text =data.commentCount
    holder.tv_likes_counts.text =data.likeCount
    holder.tv_view_counts.text =data.viewCount
    loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

    // The view button is disabled for posts already marked viewed ("1").
    holder.iv_view.isEnabled =data.isView != "1"//disabled = already seen


    if (data.isLiked == "1") {
        holder.iv_like.setImageResource(R.drawable.ic_like_filled)
        ImageViewCompat.setImageTintList(
            holder.iv_like,
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
        )
    } else {
        holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)//not filled
        // Clearing the tint undoes the purple tint a recycled holder may still carry from a liked
        // post.
        ImageViewCompat.setImageTintList(holder.iv_like, null)
    }

    holder.iv_play.setOnClickListener { playAudioDialog(context,data.audio) }
    holder.iv_profile.setOnClickListener { openProfile(data) }
    holder.tv_first_name.setOnClickListener { openProfile(data) }

    holder.iv_play.setOnClickListener {
        playAudioDialog(context,data.audio)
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
    holder.tv_comments_counts.setOnClickListener {
        openComments(data)
    }
    holder.iv_comments.setOnClickListener {
        openComments(data)
    }
    holder.iv_view.setOnClickListener {
        // This repeats the enabled check, so an already viewed post never sends a second view
        // request.
        if (data.isView == "1") return@setOnClickListener

        postView(data, position)
    }
}
