/*
 * Binds one image post to an ImageViewHolder, which involves a horizontal pager of the post's
 * images, author, place and date, text, counters and like/view state. It also wires each control
 * to the adapter's openProfile, openComments, openLikes, postLike and postView. The report icon
 * opens a popup menu. Its report item shows a dialog whose checked radio position submitReport
 * turns into a reason string, sends through reportPost and then closes the dialog. The image
 * adapter's onSuccess callback removes this post from the home view model's postList and notifies
 * the removal.
 */
package com.torletor.justfriends.adapter.postadapter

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
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast
import unnamed.ViewPager2ViewHeightAnimator

//region Bind Image Post Data

fun PostAdapter.bindImageData(holder: ImageViewHolder, data: PostBean.Data, position: Int) {

    holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

    val adapterImage = ImagePostAdapter(
        data.image, context,
        id = data.id.toString(),
        userId = data.userId.toString(),
        index = position,
        onSuccess = {
            val currentIndex = homeFragment.vmHomeFragment.postList.value?.indexOf(data) ?: -1
            if (currentIndex >= 0) {
                homeFragment.vmHomeFragment.postList.value?.removeAt(currentIndex)
                notifyItemRemoved(currentIndex)
            }
        })

    holder.viewpager.adapter = adapterImage
    // The indicator is attached after the adapter is set, so it reads the page count of this
    // post's images.
    holder.indicator.attachToPager(holder.viewpager)

    ViewPager2ViewHeightAnimator().setViewPager2(holder.viewpager)

    val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String

    // The report icon is hidden only when the stored user id matches the post's author.
    if (userId.toInt() == data.userId) {
        holder.iv_report.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.VISIBLE
    }

    holder.iv_report.setOnClickListener {
        val popUpWindow = PopupMenu(context, it)
        popUpWindow.menuInflater.inflate(R.menu.menu_report, popUpWindow.menu)
        popUpWindow.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.report -> {
                    // The dialog is built fresh on each report tap, so the radio choice and typed
                    // text always start empty.
                    val dialog =
                        Dialog(context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)

                    val reportRadioGroup = dialog.findViewById(
                        R.id.reportRadioGroup
                    ) as RadioGroup
                    val simpleButton = dialog.findViewById(R.id.submit) as AppCompatButton
                    val cancelButton = dialog.findViewById(R.id.cancel) as AppCompatButton
                    val report = dialog.findViewById(R.id.report) as AppCompatEditText

                    cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }

                    // Only the radio button at child index 5 (the sixth child) shows the free-text
                    // field. Choosing any other option hides it again, but text already typed
                    // stays in the field.
                    reportRadioGroup.setOnCheckedChangeListener { rg, i ->
                        val checkedIndex = rg.indexOfChild(rg.findViewById(i))

                        if (checkedIndex == 5) {
                            report.visibility = View.VISIBLE
                        } else {
                            report.visibility = View.GONE
                        }
                    }

                    // Submit does not dismiss here; submitReport decides whether to close or keep
                    // the dialog open.
                    simpleButton.setOnClickListener {
                        submitReport(reportRadioGroup, report, this, data, position, dialog, it)
                    }

                    // With outside taps and back disabled, the dialog closes only through cancel
                    // or an accepted submit.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }

                R.id.remove_post -> {
                    // Removing a post goes through the same reportPost call with the fixed reason
                    // "Remove Post", and this callback ignores the message it receives.
                    reportPost(data, "Remove Post", position) {

                        showToast(context, "Remove Post Successfully.")

                    }
                }
            }
            // Returning true marks every menu click as handled, including ids matched by neither
            // branch.
            true
        }
        popUpWindow.show()
    }

    holder.tv_first_name.text = data.name
    val postDate = CommonUtil.createdAtToDate(data.createdAt)
    val address = data.city
    val country = data.country
    // The location line becomes tappable only when both city and country are non-empty. Otherwise
    // the listener is cleared, so a recycled holder does not open the previous post's place.
    if (address.isNotEmpty() && country.isNotEmpty()) {
        holder.tv_post_address_date.text = "$address, $country on $postDate"

        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "$address, $country")
        }
    } else {
        holder.tv_post_address_date.text = "Posted on $postDate"
        holder.tv_post_address_date.setOnClickListener(null)
    }

    if (data.text.isNotEmpty()) {
        holder.tv_desc.text = data.text
        holder.tv_desc.visibility = View.VISIBLE
    } else {
        holder.tv_desc.visibility = View.GONE
    }

    // The counts are assigned straight to the text views as the data holds them.
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    holder.tv_view_counts.text = data.viewCount

    loadImage(
        context.applicationContext, data.userImage,
        holder.iv_profile, R.drawable.bg_circle_user
    )

    // A post already marked viewed ("1") has its view icon disabled, and the click handler further
    // down checks the same flag.
    if (data.isView == "1") {
        holder.iv_view.isEnabled = false
    } else {
        holder.iv_view.isEnabled = true
    }

    // The tint is set for liked posts and cleared otherwise, so a recycled holder never keeps the
    // purple tint.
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
        // The bound position is passed along, so postLike relies on it still matching this item.
        postLike(data, position)
    }

    holder.tv_likes_counts.setOnClickListener {
        openLikes(data)
    }

    holder.iv_comments.setOnClickListener {
        openComments(data)
    }

    holder.iv_view.setOnClickListener {
        // This guard repeats the disabled state as a second check against sending a view twice.
        if (data.isView != "1") {
            postView(data, position)
        }
    }
}

/**
 * submitReport maps the checked radio position to a reason string and sends it once through
 * reportPost. The parameter named it is not read.
 */
private fun submitReport(
    reportRadioGroup: RadioGroup,
    report: AppCompatEditText,
    adapter: PostAdapter,
    data: PostBean.Data,
    position: Int,
    dialog: Dialog,
    it: View
) {
    // With nothing checked, the id is -1, no child is found, and indexOfChild returns -1. For
    // example, checking the third button gives 2.
    val selectedId = reportRadioGroup.findViewById<View>(
        reportRadioGroup.checkedRadioButtonId
    );
    var radioGroup =
        reportRadioGroup.indexOfChild(
            selectedId
        )

    var reportText = report.text.toString()

    // A position must be chosen (-1 means none), and position 5 needs typed text. Returning here
    // leaves the dialog open so the user can choose or fill it in.
    if (radioGroup == -1 || radioGroup == 5) {
        if (radioGroup == -1 || reportText.isEmpty()) {
            Toast.makeText(
                adapter.context,
                "" + adapter.context.getString(R.string.please_enter_report),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    // Positions 0 to 4 each send a fixed reason and ignore the text field. -1 (nothing checked)
    // returned above, so the else branch is not reached with it.
    when (radioGroup) {
        // Only position 5 sends the user's own typed text, which the check above has ensured is
        // non-empty.
        5 -> {
            adapter.reportPost(data, reportText, position) {
                // Each branch shows the message that reportPost hands to its callback.
                showToast(adapter.context, it)
            }
        }
        4 -> {
            reportText = "It's spam"
            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
        3 -> {
            reportText = "Bulling or harassment"
            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
        2 -> {
            reportText = "False information"

            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
        1 -> {
            reportText = "Creator name or info personal"

            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
        0 -> {
            reportText = "Sexual content or Nudity"

            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
        else -> {
            adapter.reportPost(data, reportText, position) {
                showToast(adapter.context, it)
            }
        }
    }
    // The dialog closes right after the request is started, without waiting for reportPost's
    // callback.
    dialog.dismiss()

}

//endregion Bind Image Post Data
