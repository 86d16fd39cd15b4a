/*
 * Binds a text-only feed post into its TextViewHolder as an extension of PostAdapter. It fills the
 * name, the location/date line, counts, body text, like state and avatar, and wires taps to the
 * adapter's openComments, openLikes, openProfile, postLike and reportPost. The report icon opens a
 * popup menu whose report choice shows a dialog that turns a radio index or typed text into a
 * reason for reportPost. When the body holds a URL, a RichPreview fetch fills richLinkView
 * asynchronously, guarded by the view's tag.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.util.Log
import android.view.View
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
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.extractUrls
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview

fun PostAdapter.bindTextData(holder: TextViewHolder, data: PostBean.Data, position: Int) {
    holder.tv_first_name.setText(data.name)
    val date = CommonUtil.createdAtToDate(data.createdAt)
    // The line is clickable only when both city and country are non-empty. The else branch clears
    // the listener because holders are reused and would otherwise keep the previous post's map
    // handler.
    if (data.city.isNotEmpty() && data.country.isNotEmpty()) {
        holder.tv_post_address_date.setText("${data.city}, ${data.country} on $date")
        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context, "${data.city}, ${data.country}")
        }
    } else {
        holder.tv_post_address_date.setText("Posted on $date")
        holder.tv_post_address_date.setOnClickListener(null)
    }
    holder.tv_comments_counts.setText(data.commentCount)
    holder.tv_likes_counts.setText(data.likeCount)
    if (data.text.isNotEmpty()) {
        holder.tv_desc.setText(data.text)
        holder.tv_desc.visibility = View.VISIBLE
    } else {
        // Empty text hides both the body and the link preview. For non-empty text, richLinkView's
        // visibility is left to the URL check further down.
        holder.tv_desc.visibility = View.GONE
        holder.richLinkView.visibility = View.GONE
    }
    val sharedPreferenceUtility = SharedPreferenceUtility()
    val sp_user_id =
        sharedPreferenceUtility.getData(context, SP_USER_ID, "") as String
    // The report icon is hidden on the viewer's own posts, found by comparing the stored user id
    // as an int with the post's userId.
    if (Integer.parseInt(sp_user_id) == data.userId) {
        holder.iv_report.visibility = View.GONE
    } else {
        holder.iv_report.visibility = View.VISIBLE
    }
    holder.iv_report.setOnClickListener { view ->
        val popup = PopupMenu(context, view)
        popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.remove_post -> {
                    // The remove item goes through reportPost with the fixed reason "Remove Post"
                    // and shows a fixed toast from the callback.
                    reportPost(data, "Remove Post", position) {
                        showToast(context, "Remove Post Successfully.")
                    }
                }
                R.id.report -> {
                    val dialog =
                        Dialog(context, R.style.WideDialogSecond)
                    dialog.window!!.setBackgroundDrawableResource(
                        android.R.color.transparent
                    )
                    dialog.setContentView(R.layout.dialog_report_post)
                    val rg = dialog.findViewById<View>(R.id.reportRadioGroup) as RadioGroup
                    val submit_btn = dialog.findViewById<View>(R.id.submit) as AppCompatButton
                    val cancel_btn = dialog.findViewById<View>(R.id.cancel) as AppCompatButton
                    val editText = dialog.findViewById<View>(R.id.report) as AppCompatEditText
                    cancel_btn.setOnClickListener {
                        dialog.dismiss()
                    }
                    rg.setOnCheckedChangeListener { group, checkedId ->
                        if (rg.indexOfChild(rg.findViewById(checkedId)) == 5) {
                            editText.visibility = View.VISIBLE
                        } else {
                            editText.visibility = View.GONE
                        }
                    }
                    submit_btn.setOnClickListener {
                        val checkedIndex = rg.indexOfChild(rg.findViewById<View>(rg.checkedRadioButtonId))
                        val report = editText.text.toString()
                        // Submission proceeds when a predefined reason (index 0 to 4) is checked
                        // or when any text was typed. For example, index 5 with empty text, or no
                        // selection (-1) with empty text, falls through to the toast.
                        if ((checkedIndex != 5 && checkedIndex != -1) || !report.isEmpty()) {
                            // Falls back to the typed text when no predefined reason applies
                            var strTemp = report
                            if (checkedIndex == 5) {
                                reportPost(data, strTemp, position) {
                                    showToast(context, it)
                                }
                            } else {
                                // Indices 0 to 4 replace strTemp with a fixed reason, so index 2
                                // sends "False information". With nothing checked (-1) but text
                                // typed, no branch matches and the typed text is sent.
                                when (checkedIndex) {
                                    0 -> {
                                        strTemp = "Sexual content or Nudity"
                                    }
                                    1 -> {
                                        strTemp = "Creator name or info personal"
                                    }
                                    2 -> {
                                        strTemp = "False information"
                                    }
                                    3 -> {
                                        strTemp = "Bulling or harassment"
                                    }
                                    4 -> {
                                        strTemp = "It's spam"
                                    }
                                }

                                reportPost(data, strTemp, position) {
                                    showToast(context, it)
                                }

                            }
                            // The dialog closes right after reportPost is called, without waiting
                            // for its callback.
                            dialog.dismiss()
                        } else {
                            Toast.makeText(
                                context,
                                "" + context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Back presses and outside touches cannot dismiss the dialog, so only Cancel
                    // or a valid submit closes it.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }
            }
            true
        }
        popup.show()
    }
    // link view post meta data works
    holder.richLinkView.tag = data
    if (data.text.contains("https://", true) ||  data.text.contains("http://", true) || data.text.contains("www.", true)) {
        val urls = extractUrls(data.text)
        if (urls!!.size > 0) {
            val richPreview =
                RichPreview(object : ResponseListener {
                    override fun onData(metadata: MetaData?) {
                        if (metadata != null && holder.richLinkView.tag === data) {
                            // The preview becomes visible only when the metadata carries a
                            // non-empty title. Otherwise visibility is not changed here.
                            if (!metadata.title.isNullOrEmpty()) {
                                holder.richLinkView.visibility = View.VISIBLE
                                holder.richLinkView.setLinkFromMeta(metadata)
                                // The library's default click is turned off, and the custom
                                // listener opens the metadata URL with ACTION_VIEW through the
                                // view's own context.
                                holder.richLinkView.setDefaultClickListener(false)
                                holder.richLinkView.setClickListener { view, metaData ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(metaData.url)
                                    holder.richLinkView.context.startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onError(e: java.lang.Exception?) {
                        // Failures are only logged with the first URL, and the preview view is
                        // left untouched.
                        Log.e("error", "" + urls[0])
                    }
                })
            if (urls[0].contains("http", true)) {
                richPreview.getPreview(urls[0])
            } else {
                richPreview.getPreview("http://" + urls[0])
            }
        }
    } else {
        holder.richLinkView.visibility = View.GONE
    }

    // isLiked is compared as the string "1". Liked posts get the filled icon tinted dark_purple,
    // and others get the outline icon with the tint cleared so a reused holder does not keep the
    // purple.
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
        context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user
    )
    // The comment count and the comment icon both open comments, the name and the avatar both open
    // the profile, and the like icon hands the post and its position to postLike.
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
}
