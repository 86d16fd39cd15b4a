/*
 * Binds one audio post from PostBean.Data into an AudioViewHolder as an extension of PostAdapter,
 * then wires every tap on the row to an adapter method such as reportPost, postLike, openComments,
 * openLikes or openProfile. Text fields, the location/date line and the description are filled
 * first. The report icon is shown only for posts whose userId differs from the id saved in
 * SharedPreferences. That icon opens a popup that either removes the post or shows a report dialog
 * mapping a chosen radio option to a reason string. Counts, avatar and like state follow, and the
 * click handlers come last.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

fun PostAdapter.bindAudioData(
    mHolder: AudioViewHolder, mData: PostBean.Data, position: Int
) {

    mHolder.tv_first_name.text = mData.name
    // The formatted time is shared by both address branches below.
    val time: String = CommonUtil.createdAtToDate(mData.createdAt)

    // Both city and country must be non-empty for the location form, e.g. city "Paris" and country
    // "France" give "Paris, France on <time>". The else branch clears the listener so a reused
    // holder cannot keep opening the map for an earlier post.
    if (mData.city.isNotEmpty() && mData.country.isNotEmpty()) {
        mHolder.tv_post_address_date.text = "${mData.city}, ${mData.country} on $time"
        mHolder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "${mData.city}, ${mData.country}")
        }
    } else {
        mHolder.tv_post_address_date.text = "Posted on $time"
        mHolder.tv_post_address_date.setOnClickListener(null)
    }

    // GONE rather than INVISIBLE, so an empty description takes no space in the row.
    if (mData.text.isNotEmpty()) {
        mHolder.tv_desc.text = mData.text
        mHolder.tv_desc.visibility = View.VISIBLE
    } else {
        mHolder.tv_desc.visibility = View.GONE
    }

    // The stored id is a String compared as a number with mData.userId. Equal ids hide the report
    // icon, so users cannot report their own posts. Both branches set visibility so a reused
    // holder does not carry over the previous state.
    val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
    if (userId.toInt() == mData.userId) {
        mHolder.iv_report.visibility = View.GONE
    } else {
        mHolder.iv_report.visibility = View.VISIBLE
    }

    mHolder.iv_report.setOnClickListener { view ->
        val popup = PopupMenu(context, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_report, popup.menu)
        // Returning true marks any menu item as handled.
        popup.setOnMenuItemClickListener { item1 ->
            when (item1.itemId) {
                R.id.remove_post -> {
                    // Removal goes through reportPost with the fixed reason "Remove Post". The
                    // callback shows its own fixed message and ignores the value it receives.
                    reportPost(mData, "Remove Post", position) {
                        context.showToast("Remove Post Successfully.")
                    }
                }

                R.id.report -> {

                    val dialog: Dialog
                    // A new dialog is built on each tap of the report item, so no choice or text
                    // carries over between reports.
                    dialog = Dialog(context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                    dialog.setContentView(R.layout.dialog_report_post)
                    val reportRadioGroup: RadioGroup =
                        dialog.findViewById(R.id.reportRadioGroup) as RadioGroup
                    val btnSubmit: AppCompatButton = dialog.findViewById(R.id.submit) as AppCompatButton
                    val btnCancel: AppCompatButton = dialog.findViewById(R.id.cancel) as AppCompatButton
                    val editReport: AppCompatEditText = dialog.findViewById(R.id.report) as AppCompatEditText

                    btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    // Options are identified by their position among the group's children, not by
                    // view id. The sixth child (index 5) is the free-text option, so the text box
                    // shows only while it is checked.
                    reportRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                        val checkedIndex: Int = reportRadioGroup.indexOfChild(
                            reportRadioGroup.findViewById(checkedId)
                        )

                        if (checkedIndex == 5) {
                            editReport.visibility = View.VISIBLE
                        } else {
                            editReport.visibility = View.GONE
                        }

                    }
                    btnSubmit.setOnClickListener {

                        // This is recomputed at submit time. With nothing checked,
                        // checkedRadioButtonId is -1, findViewById gives null, and indexOfChild
                        // returns -1.
                        val checkedIndex: Int = reportRadioGroup.indexOfChild(
                            reportRadioGroup.findViewById(
                                reportRadioGroup.checkedRadioButtonId
                            )
                        )

                        // This is a var so the preset options below can overwrite it with their
                        // fixed reason.
                        var report = editReport.text.toString()

                        // An option must be chosen (-1 means none), and the free-text option needs
                        // non-empty text. Returning here leaves the dialog open so the user can act.
                        if (checkedIndex == -1 || (checkedIndex == 5 && report.isEmpty())) {
                            Toast.makeText(
                                context,
                                "" + context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        } else {
                            if (checkedIndex == 5) {
                                // For the free-text option, the typed text is sent as the reason,
                                // and the callback's message is shown as a toast.
                                reportPost(mData, report, position) {
                                    context.showToast(it)
                                }
                            } else {
                                // Indices 0 to 4 replace the text with a fixed reason, e.g. index
                                // 2 sends "False information" whatever was typed.
                                when (checkedIndex) {
                                    0 -> {
                                        report = "Sexual content or Nudity"
                                    }

                                    1 -> {
                                        report = "Creator name or info personal"
                                    }

                                    2 -> {
                                        report = "False information"
                                    }

                                    3 -> {
                                        report = "Bulling or harassment"
                                    }

                                    4 -> {
                                        report = "It's spam"
                                    }
                                }

                                reportPost(mData, report, position) {
                                    context.showToast(it)
                                }
                            }

                            // The dialog closes right after reportPost is called, without waiting
                            // for its callback.
                            dialog.dismiss()
                        }
                    }
                    // With cancel and outside taps disabled, the dialog closes only through the
                    // cancel button or a submit that gets past the no-choice and empty-text check.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()

                }
            }
            true
        }
        popup.show()
    }

    // Duration and counts are assigned as the strings held in mData.
    mHolder.tv_end_duration.text = mData.audioTime
    mHolder.tv_comments_counts.text = mData.commentCount
    mHolder.tv_likes_counts.text = mData.likeCount

    // The avatar is loaded through the application context rather than the adapter's context.
    context.applicationContext.loadImage(
        mData.userImage,
        mHolder.iv_profile as ImageView?,
        R.drawable.bg_circle_user
    )




    // isLiked is a string flag, where "1" means liked. The liked icon is tinted dark_purple. The
    // else branch clears the tint with null so a recycled holder loses the purple.
    if (mData.isLiked == "1") {
        mHolder.iv_like.setImageResource(R.drawable.ic_like_filled)
        ImageViewCompat.setImageTintList(
            mHolder.iv_like,
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
        );
    } else {
        mHolder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
        ImageViewCompat.setImageTintList(mHolder.iv_like, null)
    }

    // The post's audio value is handed to playAudioDialog on each tap.
    mHolder.iv_play.setOnClickListener {
        playAudioDialog(context, mData.audio)
    }

    // The comment button and the comment count both open comments. Likewise, the name and the
    // avatar both open the profile.
    mHolder.cl_audio_comment.setOnClickListener {
        openComments(mData)
    }

    // postLike receives the position along with the data.
    mHolder.cl_audio_like.setOnClickListener {
        postLike(mData, position)
    }

    mHolder.cl_like_counts.setOnClickListener {
        openLikes(mData)
    }

    mHolder.cl_comments_counts.setOnClickListener {
        openComments(mData)
    }

    mHolder.tv_first_name.setOnClickListener {
        openProfile(mData)
    }

    mHolder.iv_profile.setOnClickListener {
        openProfile(mData)
    }
}
