/*
 * Binds one image post row of OtherPostAdapter. The row shows a horizontal image pager with a page
 * indicator, the author's name and picture, a location and date line, the text, the counters and
 * the like state. Views that change per post are set in both branches of each check, so a recycled
 * holder keeps nothing from the post it showed before. Taps go to the adapter's own methods, which
 * get the post and the position passed at bind time. The report icon opens a popup menu; its
 * report item builds a dialog that checks the chosen reason and calls reportPost.
 */
package com.torletor.justfriends.adapter.other_post_adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.ImagePostAdapter
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.bean.Login
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast
import unnamed.ViewPager2ViewHeightAnimator

fun OtherPostAdapter.bindImageData(holder: ImageViewHolder, data: PostBean.Data, position: Int) {
    holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // Each bind makes a new pager adapter. Its callback removes the post at this row's current
    // position, first from the list and then from this adapter, so the item count matches
    // the list.
    holder.viewpager.adapter =
        ImagePostAdapter(data.image,context as Activity,id = data.id.toString(),userId = data.userId.toString(),index = position
        ){
            // adapterPosition is -1 once the holder is no longer bound to a row, so the removal
            // only runs for a row that still exists.
            val currentPosition = holder.adapterPosition
            if (currentPosition >= 0) {
                homeFragment.vmProfile.postList.value?.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
                // Later rows shift up by one, so they are rebound and their click handlers capture
                // their new positions; itemCount here is already the reduced count.
                notifyItemRangeChanged(currentPosition, itemCount)
            }
        }
    holder.indicator.attachToPager(holder.viewpager)
    // A new animator is made on every bind and given this row's pager.
    val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
    viewPager2ViewHeightAnimator.setViewPager2(holder.viewpager)


    holder.tv_first_name.text = data.name

    val postDate = CommonUtil.createdAtToDate(data.createdAt)
    val address = data.city
    val countryName = data.country
    // City and country must both be non-empty for the location form: city "Pune" with an empty
    // country falls back to "Posted on <date>" with no map link.
    if (address.isNotEmpty() && countryName.isNotEmpty()) {
        holder.tv_post_address_date.text =
            "$address, $countryName on $postDate"

        holder.tv_post_address_date.setOnClickListener {
            CommonUtil.openLocationOnMap(context as Context, "$address, $countryName")
        }
    } else {
        holder.tv_post_address_date.text = "Posted on $postDate"
        // The listener is cleared because a recycled holder may still carry the map listener from
        // an earlier post that had a location.
        holder.tv_post_address_date.setOnClickListener(null)
    }

    if (data.text.isNotEmpty()) {
        holder.tv_desc.visibility = View.VISIBLE
        holder.tv_desc.text = data.text
    } else
        holder.tv_desc.visibility = View.GONE

    // The view icon stays enabled only while isView is not "1"; the click handler below checks the
    // same value again.
    holder.iv_view.isEnabled = data.isView!="1"
    holder.tv_comments_counts.text = data.commentCount
    holder.tv_likes_counts.text = data.likeCount
    holder.tv_view_counts.text = data.viewCount

    // Others' posts can be reported, own posts get the delete option
    val user: Login.Data? = context.vmOthersProfile.user.value
    // With a null user or a different id the report icon shows: user id 7 on a post with userId 7
    // shows the more icon instead.
    if (user == null || user.id != data.userId){
        holder.iv_report.visibility=View.VISIBLE
        holder.iv_more.visibility=View.GONE
    }else{
        holder.iv_report.visibility=View.GONE
        holder.iv_more.visibility=View.VISIBLE
    }

    holder.iv_report.setOnClickListener { view ->
        val popupMenu =
            PopupMenu(context,view)
        popupMenu.menuInflater.inflate(R.menu.menu_report, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.report -> {
                    val dialog = Dialog(
                        context as Context,
                        R.style.WideDialogSecond
                    )
                    val window = dialog.window
                    // window!! throws if the dialog has no window; a transparent background leaves
                    // only the layout's own shapes visible.
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_report_post)

                    val radio_group = dialog.findViewById<View>(R.id.reportRadioGroup) as RadioGroup
                    val submit = dialog.findViewById<View>(R.id.submit) as AppCompatButton
                    val cancel = dialog.findViewById<View>(R.id.cancel) as AppCompatButton
                    // This id is looked up inside the dialog layout, so it finds the text field
                    // there, not the popup menu item with the same id.
                    val report = dialog.findViewById<View>(R.id.report) as AppCompatEditText
                    cancel.setOnClickListener {
                        dialog.dismiss()
                    }

                    // The option at index 5 asks for a typed reason
                    radio_group.setOnCheckedChangeListener { _, checkedId ->
                        val selectedRadioButton = radio_group.findViewById<RadioButton>(checkedId)
                        val selectedOptionIndex =
                            radio_group.indexOfChild(selectedRadioButton)
                        if (selectedOptionIndex == 5) {
                            report.visibility = View.VISIBLE
                        } else {
                            report.visibility = View.GONE
                        }
                    }
                    submit.setOnClickListener {
                        // With nothing checked the id is -1, findViewById returns null and the
                        // index is -1. The check below then keeps the dialog open.
                        val selectedId = radio_group.checkedRadioButtonId
                        val selectedRadioButton = radio_group.findViewById<RadioButton>(selectedId)
                        val selectedOptionIndex =
                            radio_group.indexOfChild(selectedRadioButton)

                        // var, because for the preset options the typed text is replaced by a
                        // fixed reason.
                        var reason = report.text.toString()

                        // The dialog stays open with no option chosen or an empty typed reason.
                        // Only this check returns before dismiss.
                        if (selectedOptionIndex < 0 || (selectedOptionIndex == 5 && reason.isEmpty())) {
                            Toast.makeText(
                                context,
                                "" + context.getString(R.string.please_enter_report),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                        // Option 5 sends the typed text as the reason, unchanged.
                        if (selectedOptionIndex == 5) {
                            reportPost(data,reason,position){
                                showToast(context as Context, it)
                            }
                        } else {
                            // Indexes 0 to 4 map to fixed texts: a check on index 2 sends "False
                            // information" whatever was typed.
                            reason = when (selectedOptionIndex) {
                                0 -> "Sexual content or Nudity"
                                1 -> "Creator name or info personal"
                                2 -> "False information"
                                3 -> "Bulling or harassment"
                                4-> "It's spam"
                                else -> reason
                            }
                            reportPost(data,reason,position) {
                                showToast(context as Context, it)
                            }
                        }
                        // The dialog closes right after reportPost is called; its result arrives
                        // later through the toast callback.
                        dialog.dismiss()
                    }
                    // With cancel and outside taps off, the dialog closes only through the cancel
                    // button or a valid submit.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                }

                R.id.remove_post -> {
                    // Removal goes through reportPost with "Remove Post" as the reason; the toast
                    // shows a fixed text and ignores the callback's value.
                    reportPost(data, "Remove Post", position){
                        showToast(context as Context, "Remove Post Successfully.")
                    }
                }
            }
            // Returning true marks each menu click as handled.
            true
        }
        popupMenu.show()
    }

    context.applicationContext.loadImage(
        data.userImage,
        holder.iv_profile,
        R.drawable.bg_circle_user
    )

    // Only "1" counts as liked; any other value gets the empty icon.
    if (data.isLiked == "1") {
        holder.iv_like.setImageResource(R.drawable.ic_like_filled)

        ImageViewCompat.setImageTintList(holder.iv_like, ColorStateList.valueOf(ContextCompat.getColor(
            context as Context,
            R.color.dark_purple
        )))
    } else {
        holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
        // The tint is cleared so a recycled row does not keep the purple of a liked post.
        ImageViewCompat.setImageTintList(holder.iv_like, null)
    }

    // Name and picture both open the author's profile.
    holder.iv_profile.setOnClickListener {
        openProfile(data)
    }
    holder.tv_first_name.setOnClickListener {
        openProfile(data)
    }


    holder.tv_comments_counts.setOnClickListener {
        openComments(data)
    }

    // The bind-time position goes with the like, so postLike can update that row.
    holder.iv_like.setOnClickListener {
        postLike(data,position)
    }

    holder.tv_likes_counts.setOnClickListener {
        openLikes(data)
    }

    holder.iv_comments.setOnClickListener {
        openComments(data)
    }

    holder.iv_view.setOnClickListener {
        if (data.isView!="1")
            postView(data,position)
    }

    // The more icon is visible only on the user's own posts, so deletion is offered only there.
    holder.iv_more.setOnClickListener {
        deletePost(data,position)
    }
}
