/*
 * Fills one text-post row of the other-user post list from a PostBean.Data and routes its taps to
 * the adapter's helpers. bindTextData first writes the name, the location and date line, the
 * counts, the description and the like icon. It then shows either a report icon or a more icon,
 * comparing the post's userId with the profile user held in context.vmOthersProfile. Reporting
 * goes through a popup menu and, for the report item, a dialog whose chosen reason is passed to
 * reportPost. Every if/else sets both the shown and the hidden state, so no state carries over
 * from an earlier binding of the same holder.
 */
package com.torletor.justfriends.adapter.other_post_adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

@SuppressLint("SetTextI18n")
fun OtherPostAdapter.bindTextData(holder: TextViewHolder, data: PostBean.Data, position: Int) {
    with(holder) {
        tv_first_name.text = data.name

        val commonDate = CommonUtil.createdAtToDate(data.createdAt)

        val city = data.city
        val country = data.country

        // The place is shown only when both parts are non-empty. For example, city "Pune" with an
        // empty country gives "Posted on <date>" and no map tap.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            tv_post_address_date.text = "$city, $country on $commonDate"
            tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            tv_post_address_date.text = "Posted on $commonDate"
            // Clearing the listener keeps a map tap from an earlier binding from staying on a row
            // that has no place.
            tv_post_address_date.setOnClickListener(null)
        }

        tv_comments_counts.text = data.commentCount
        tv_likes_counts.text = data.likeCount

        // Anyone who is not the loaded profile user, or any viewer when no user is loaded yet,
        // gets the report icon. The owner instead gets the more icon, which deletes the post.
        if (context.vmOthersProfile.user.value == null || context.vmOthersProfile.user.value!!.id != data.userId) {
            iv_report.visibility = View.VISIBLE
            iv_more.visibility = View.GONE
        } else {
            iv_report.visibility = View.GONE
            iv_more.visibility = View.VISIBLE
        }

        if (data.text.isNotEmpty()) {
            tv_desc.text = data.text
            tv_desc.visibility = View.VISIBLE
        } else {
            tv_desc.visibility = View.GONE
        }

        // isLiked is a string, and only the exact value "1" counts as liked. Any other value shows
        // the outline icon and removes the purple tint.
        if (data.isLiked == "1") {
            iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(iv_like, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple)))
        } else {
            iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(iv_like, null)
        }

        // The listener is rebuilt on each bind, so it captures this binding's data and position
        // for reportPost.
        holder.iv_report.setOnClickListener { view ->
            val popupMenu = PopupMenu(context, view)
            popupMenu.menuInflater.inflate(R.menu.menu_report, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.remove_post -> {
                        // Remove Post sends a fixed reason and shows its own message, not the text
                        // the callback gets.
                        reportPost(data, "Remove Post", position) { context.showToast("Remove Post Successfully.") }
                    }
                    R.id.report -> {
                        // A new dialog is built on each tap. Since it cannot be cancelled by back
                        // or an outside touch, only Cancel or a valid Submit closes it.
                        var dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)

                        cancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        // The sixth option ("other") asks for a free-text reason
                        radioGroup.setOnCheckedChangeListener { _, i: Int ->
                            val radioButton = radioGroup.findViewById<RadioButton>(i)
                            // The index is the button's position among the group's children. It
                            // assumes the radio buttons are direct children in layout order, with
                            // index 5 being the free-text option.
                            val index = radioGroup.indexOfChild(radioButton)
                            if (index == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }
                        submit.setOnClickListener {
                            val checkedRadioButtonId = radioGroup.checkedRadioButtonId
                            val radioButton = radioGroup.findViewById<RadioButton>(checkedRadioButtonId)
                            // With nothing checked, the id is -1, the lookup gives null, the index
                            // is -1, and the check below keeps the dialog open.
                            val index = radioGroup.indexOfChild(radioButton)
                            val text = editText.text.toString()

                            // Choosing index 5 and leaving the field empty shows the prompt and
                            // keeps the dialog open. The text is not trimmed, so spaces alone
                            // pass.
                            if (index == -1 || (index == 5 && text.isEmpty())) {
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            } else if (index == 5) {
                                reportPost(data, text, position) { context.showToast(it) }
                            } else {
                                // Indexes 0 to 4 map to fixed reasons, and any index past 5 falls
                                // back to the typed text.
                                val report = when (index) {
                                    0 -> "Sexual content or Nudity"
                                    1 -> "Creator name or info personal"
                                    2 -> "False information"
                                    3 -> "Bulling or harassment"
                                    4 -> "It's spam"
                                    else -> text
                                }
                                reportPost(data, report, position) { context.showToast(it) }
                            }
                            // The dialog closes right after reportPost is called, whatever that
                            // call later reports.
                            dialog.dismiss()
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
                // Returning true marks every menu click as handled, including ids matched by
                // neither branch.
                true
            }
            popupMenu.show()
        }

        loadImage(context.applicationContext, data.userImage, iv_profile, R.drawable.bg_circle_user)
        // The comment count and the comment icon both open the same comments view for this post.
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

        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }

        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }

        holder.iv_more.setOnClickListener {
            deletePost(data, position)
        }
    }
}
