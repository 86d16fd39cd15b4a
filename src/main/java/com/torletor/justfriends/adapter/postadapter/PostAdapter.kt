/*
 * Renders a feed that mixes posts and native ads in a RecyclerView. getItemViewType turns each
 * Data item's type string into a view-type number, onCreateViewHolder inflates the row layout for
 * that number, and onBindViewHolder casts the holder and passes the item and its position to the
 * bind method for that layout. Every bind call rewires all of that row's click listeners, so the
 * listeners capture the current item and position. The post rows share the same report popup and
 * dialog, the same like-icon styling and the same owner check against the user id stored in
 * SharedPreferences. Image rows remove posts through homeFragment's view model list.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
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
import com.torletor.justfriends.bean.PostBean.Data
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.home.HomeFragment
import com.torletor.justfriends.utils.CommonUtil
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.extractUrls
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showToast

import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichPreview
import io.github.ponnamkarthik.richlinkpreview.ViewListener

import unnamed.ViewPager2ViewHeightAnimator

/**
 * items is indexed by position in every callback, so it must always match the rows the
 * RecyclerView thinks exist. context is used as a plain Context, and as the activity whose layout
 * inflater builds ad views. homeFragment is read only for vmHomeFragment.postList, inside the
 * image-row removal callbacks.
 */
class PostAdapter(val items: MutableList<Data>, val context: HomeActivity, val homeFragment: HomeFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The numbers here are the ones getItemViewType returns. There is no branch for 3, so audio
     * posts land in the else branch and get row_audio_post with an AudioViewHolder, as does any
     * other number not listed. Rows are inflated with attachToRoot false because RecyclerView
     * attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_text_post, parent, false)
                TextViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_video_post, parent, false)
                VideoViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_image_post, parent, false)
                ImageViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_image_and_audio_post, parent, false)
                ImageAndAudioViewHolder(view)
            }
            5 -> {
                // Ad rows get their own holder with an empty container. The holder's adLayout is
                // filled later, asynchronously, by bindNativeAdvancedMain.
                val view = LayoutInflater.from(context).inflate(R.layout.row_native_ads_main, parent, false)
                NativeAdvancedMainViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.row_audio_post, parent, false)
                AudioViewHolder(view)
            }
        }
    }

    /**
     * Dispatches on holder.itemViewType rather than on the item, so each cast matches the holder
     * that onCreateViewHolder built for that number. The else branch mirrors onCreateViewHolder:
     * type 3 arrives here and the holder is an AudioViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                bindTextData(holder as TextViewHolder, items[position], position)
            }
            1 -> {
                bindVideoData(holder as VideoViewHolder, items[position], position)
            }
            2 -> {
                bindImageData(holder as ImageViewHolder, items[position], position)
            }
            4 -> {
                bindImageAndAudioData(holder as ImageAndAudioViewHolder, items[position], position)
            }
            5 -> {
                // Ad rows do not read items[position]. The Data entry only reserves the slot in
                // the list so positions line up.
                bindNativeAdvancedMain(holder as NativeAdvancedMainViewHolder)
            }
            else -> {
                bindAudioData(holder as AudioViewHolder, items[position], position)
            }
        }
    }

    /**
     * Ad slots are ordinary entries in items, so they are included in this count with the posts.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Matching is exact and case-sensitive on the type string. For example, "image-audio" gives 4,
     * so the row uses row_image_and_audio_post. An unrecognised string such as "poll" falls to
     * else, gives 0 and is drawn as a text post.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            "text" -> {
                0
            }
            "video" -> {
                1
            }
            "image" -> {
                2
            }
            "audio" -> {
                3
            }
            "image-audio" -> {
                4
            }
            "native-ad-advanced" -> {
                5
            }
            else -> {
                0
            }
        }
    }

    /** Bind video data */
    private fun bindVideoData(holder: VideoViewHolder, item: Data, position: Int) {
        // A video row shows the author, date and place, the text, a view counter and a play
        // button. The play button passes the whole item to openVideoPlayer.
        holder.tv_first_name.text = item.name
        val date = CommonUtil.createdAtToDate(item.createdAt)
        val city = item.city
        val country = item.country
        // The place line needs both city and country. Example: city "Lyon" with an empty country
        // gives "Posted on <date>". The listener is also cleared in that case, so a recycled row
        // does not open the previous post's place on the map.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }

        // An empty text hides the description with GONE so it takes no space. The else branch is
        // needed because a recycled holder may still show an earlier post's description.
        if (item.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = item.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }
        // The stored user id is read as a String and parsed on every bind. When it equals the
        // post's userId, the report button is hidden, so the report popup is only offered on other
        // users' posts.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == item.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }

        // The popup is built anew on each tap and anchored to the tapped view. Its listener
        // returns true for every menu id, which marks the click as handled.
        holder.iv_report.setOnClickListener {view ->
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.report -> {
                        // The WideDialogSecond theme styles the dialog. The transparent window
                        // background leaves only the inflated layout's own background visible.
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)
                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        // The index is the child's position inside the group, not its view id, so
                        // the layout's child order decides which button maps to which reason.
                        // Checking index 5 shows the free-text box, and checking any other index
                        // hides it again.
                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val checkedIndex: Int = group.indexOfChild(group.findViewById(checkedId))
                            if (checkedIndex == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }

                        btnSubmit.setOnClickListener {
                            // With nothing checked, checkedRadioButtonId is -1, the lookup yields
                            // no view and key becomes -1. Nothing is sent then, and the dialog
                            // stays open.
                            val key = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                            var message = editText.text.toString()
                            // A reason must be chosen, and the free-text reason must not be empty.
                            // The dialog stays open so the user can choose or type one.
                            if (key == -1 || (key == 5 && message.isEmpty())) {
                                // Prefixing "" to the resource string leaves the text unchanged.
                                // The toast is the only feedback for a missing reason.
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            } else {
                                if(key == 5)
                                {
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                                else{
                                    // Maps the checked index to a fixed reason text that replaces
                                    // whatever was read from the edit box. Example: the third
                                    // button has index 2 and sends "False information", and any
                                    // text typed earlier into the now-hidden box is discarded.
                                    when (key) {
                                        0 -> {
                                            message = "Sexual content or Nudity"
                                        }
                                        1 -> {
                                            message = "Creator name or info personal"
                                        }
                                        2 -> {
                                            message = "False information"
                                        }
                                        3 -> {
                                            message = "Bulling or harassment"
                                        }
                                        4 -> {
                                            message = "It's spam"
                                        }
                                    }
                                    // reportPost drops the row itself; the callback receives the
                                    // server's message and shows it.
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                            }
                            // Closes the dialog on every path except the no-selection and empty
                            // free-text cases, which returned above.
                            dialog.dismiss()
                        }

                        // With both cancel options off, Back and outside taps do nothing. The
                        // dialog closes only through the Cancel button or a Submit that passes the
                        // check.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        true
                    }
                    // Removal goes through reportPost with the fixed message "Remove Post". Its
                    // callback ignores the value it receives and always shows the same success
                    // text.
                    R.id.remove_post -> {
                        val message = "Remove Post"
                        reportPost(item,message,position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                        true
                    }
                    else -> true
                }
            }
            popup.show()
        }

        // The spinner is shown before the request starts. The listener hides it with GONE on
        // failure and with INVISIBLE on success, which keeps its space. Both callbacks return
        // false, so Glide still delivers the result or the error to iv_post itself.
        holder.progressBar.visibility = View.VISIBLE
        Glide.with(context).load(item.video).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: com.bumptech.glide.load.DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.INVISIBLE
                    return false
                }
            }).into(holder.iv_post)
        // The counts are strings on the item and are shown exactly as stored, with no formatting
        // or parsing.
        holder.tv_comments_counts.text = item.commentCount
        holder.tv_likes_counts.text = item.likeCount
        holder.tv_view_counts.text = item.viewCount
        context.applicationContext.loadImage(item.userImage, holder.iv_profile, R.drawable.bg_circle_user)
        // The view button is enabled only while isView is not "1". A post already marked as viewed
        // cannot be counted again from this row until its data changes.
        holder.iv_view.isEnabled = item.isView != "1"
        // A liked post gets the filled icon tinted dark_purple. Otherwise the outline icon is set
        // and the tint is reset to null, which is needed because a recycled holder may still carry
        // the purple tint.
        if (item.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_purple
                    )
                )
            )
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        // These listeners capture item and position from this bind and are replaced on every bind.
        // Avatar and name both open the profile, and the comment icon and comment count both open
        // comments.
        holder.iv_profile.setOnClickListener {
            openProfile(item)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(item)
        }
        holder.iv_like.setOnClickListener {
            postLike(item, position)
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(item)
        }
        holder.iv_comments.setOnClickListener {
            openComments(item)
        }
        holder.tv_comments_counts.setOnClickListener {
            openComments(item)
        }
        // isView is set to "1" on the item before postView runs. A second tap on the same row
        // therefore does nothing, even before the row is rebound and the button disabled.
        holder.iv_view.setOnClickListener {
            if (item.isView != "1") {
                item.isView = "1"
                postView(item, position)
            }
        }
        holder.iv_play.setOnClickListener {
            openVideoPlayer(item)
        }
    }

    /** Bind text data */
    private fun bindTextData(holder: TextViewHolder, item: Data, position: Int) {
        // Text rows have no view counter and no media. Instead they can show a rich link preview
        // for the first URL found in the text.
        holder.tv_first_name.text = item.name
        val date = CommonUtil.createdAtToDate(item.createdAt)
        val city = item.city
        val country = item.country
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }

        holder.tv_comments_counts.text = item.commentCount
        holder.tv_likes_counts.text = item.likeCount

        // The preview card is set to GONE in both branches and is shown only when a preview loads
        // further down. This way a recycled row starts without the previous post's card.
        if (item.text.isNotEmpty()) {
            holder.richLinkView.visibility = View.GONE
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = item.text
        } else {
            holder.tv_desc.visibility = View.GONE
            holder.richLinkView.visibility = View.GONE
        }
        // The tag records which item this holder currently shows. The preview callback compares it
        // by identity and drops any result that arrives after the holder has been rebound to
        // another post.
        holder.richLinkView.tag = item
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == item.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }

        holder.iv_report.setOnClickListener {view ->
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            // This menu handler matches the one in bindVideoData. The dialog, the index-to-reason
            // mapping and the "Remove Post" path all call reportPost with this bind's item and
            // position.
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)

                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        // This listener shows or hides the free-text box as the user changes the
                        // checked reason. Only index 5 makes the box visible.
                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val checkedIndex: Int = group.indexOfChild(group.findViewById(checkedId))
                            if (checkedIndex == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }

                        btnSubmit.setOnClickListener {
                            val key = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                            var message = editText.text.toString()
                            // A check at index 5 with the box left empty is refused the same way
                            // as no check at all.
                            if (key == -1 || (key == 5 && message.isEmpty())) {
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            } else {
                                if(key == 5)
                                {
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                                else{
                                    // The fixed reason texts for indices 0 to 4 are the same as in
                                    // the video row. Only index 5 sends user-typed text.
                                    when (key) {
                                        0 -> {
                                            message = "Sexual content or Nudity"
                                        }
                                        1 -> {
                                            message = "Creator name or info personal"
                                        }
                                        2 -> {
                                            message = "False information"
                                        }
                                        3 -> {
                                            message = "Bulling or harassment"
                                        }
                                        4 -> {
                                            message = "It's spam"
                                        }
                                    }
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                            }
                            dialog.dismiss()
                        }

                        // The dialog can only be left through Cancel or an accepted Submit.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        true
                    }
                    // Removing a post reuses the report request with a fixed message and always
                    // shows the same toast.
                    R.id.remove_post -> {
                        val message = "Remove Post"
                        reportPost(item,message,position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                        true
                    }
                    else -> true
                }
            }
            popup.show()
        }

        if (item.text.contains("https://", true) || item.text.contains("http://", true) || item.text.contains(
                "www.", true
            )
        ) {
            val urls = extractUrls(item.text)
            if (urls!!.size > 0) {
                // RichPreview calls onData once the page metadata has been fetched. Errors at
                // either stage are ignored, which leaves the card hidden.
                val richPreview = RichPreview(object : ResponseListener {
                    override fun onData(metaData: MetaData) {
                        // This identity check is what keeps a slow preview from landing on a
                        // holder that now shows a different post.
                        if (holder.richLinkView.tag !== item) return
                        holder.richLinkView.setLink(metaData.url,object: ViewListener {
                            override fun onSuccess(status: Boolean) {
                                holder.richLinkView.visibility = View.VISIBLE
                                holder.richLinkView.setOnClickListener {
                                    if (urls[0].contains("http", true)) {
                                        val link = Uri.parse(urls[0])
                                        val intent = Intent(Intent.ACTION_VIEW, link)
                                        it.context.startActivity(intent)
                                    } else {
                                        val link = Uri.parse("http://" + urls[0])
                                        val intent = Intent(Intent.ACTION_VIEW, link)
                                        it.context.startActivity(intent)
                                    }
                                }
                            }

                            override fun onError(e: Exception?) {
                            }
                        })
                    }

                    override fun onError(e: Exception) {}
                })
                // The same prefix rule applies to the preview request, so the fetched page and the
                // page opened on tap use the same address.
                if (urls[0].contains("http", true)) {
                    richPreview.getPreview(urls[0])
                } else {
                    richPreview.getPreview("http://" + urls[0])
                }
            }
        }
        // Same like styling as the other rows: the filled icon tinted dark_purple when isLiked is
        // "1", and the outline icon with its tint cleared otherwise.
        if (item.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_purple
                    )
                )
            )
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        context.applicationContext.loadImage(item.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        // Text rows wire no view button. The comment count and the comment icon both open
        // comments, and the avatar and the name both open the profile.
        holder.tv_comments_counts.setOnClickListener {
            openComments(item)
        }
        holder.iv_like.setOnClickListener {
            postLike(item, position)
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(item)
        }
        holder.iv_comments.setOnClickListener {
            openComments(item)
        }
        holder.iv_profile.setOnClickListener {
            openProfile(item)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(item)
        }
    }

    /** Bind image data */
    private fun bindImageData(holder: ImageViewHolder, item: Data, position: Int) {

        // The pager gets a new ImagePostAdapter on every bind, built from item.image, with the
        // position as it is at bind time.
        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // An empty audio argument marks an image-only post. The post and user ids are passed as
        // strings.
        holder.viewpager.adapter = ImagePostAdapter(item.image, context,"",item.id.toString(),
            item.userId.toString(),
            position
        ) {
            // When ImagePostAdapter invokes this lambda, the entry at the bind-time position is
            // removed from the view model's list, and the adapter is told that row is gone. The
            // range change runs from position to the end as counted by items.size at that moment.
            // Later rows are rebound, and their listeners pick up their new positions.
            homeFragment.vmHomeFragment.postList.value?.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position)
        }
        // The indicator is linked to this bind's pager. A new height animator instance is also
        // created and attached to the pager on each bind.
        holder.indicator.attachToPager(holder.viewpager)
        val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
        viewPager2ViewHeightAnimator.setViewPager2(holder.viewpager)
        // Owner check as in the other rows: the report button is hidden when the stored user id
        // matches item.userId.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == item.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }

        holder.iv_report.setOnClickListener {view ->
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            // This report menu behaves exactly like the one in bindVideoData. It reports through
            // reportPost with this row's item and position.
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)

                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val checkedIndex: Int = group.indexOfChild(group.findViewById(checkedId))
                            if (checkedIndex == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }

                        btnSubmit.setOnClickListener {
                            val key = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                            var message = editText.text.toString()
                            // Submit is refused while no reason is checked, or while index 5 is
                            // checked and the box is empty.
                            if (key == -1 || (key == 5 && message.isEmpty())) {
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            } else {
                                if(key == 5)
                                {
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                                else{
                                    // The indices map to the same five fixed texts as in the other
                                    // rows, so the order of the radio buttons in
                                    // dialog_report_post must stay the same.
                                    when (key) {
                                        0 -> {
                                            message = "Sexual content or Nudity"
                                        }
                                        1 -> {
                                            message = "Creator name or info personal"
                                        }
                                        2 -> {
                                            message = "False information"
                                        }
                                        3 -> {
                                            message = "Bulling or harassment"
                                        }
                                        4 -> {
                                            message = "It's spam"
                                        }
                                    }
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                            }
                            dialog.dismiss()
                        }

                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        true
                    }
                    // The remove action sends "Remove Post" through reportPost and shows a fixed
                    // success toast.
                    R.id.remove_post -> {
                        val message = "Remove Post"
                        reportPost(item,message,position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                        true
                    }
                    else -> true
                }
            }
            popup.show()
        }

        holder.tv_first_name.text = item.name
        val date = CommonUtil.createdAtToDate(item.createdAt)
        val city = item.city
        val country = item.country
        // The place line is clickable only when both city and country are present; otherwise the
        // listener is removed.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }

        if (item.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = item.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }

        holder.tv_comments_counts.text = item.commentCount
        holder.tv_likes_counts.text = item.likeCount
        holder.tv_view_counts.text = item.viewCount
        context.applicationContext.loadImage(item.userImage, holder.iv_profile, R.drawable.bg_circle_user)
        // The view button is disabled when isView is "1". Unlike the video row, the tap below does
        // not set isView on the item here, so the button's state after a tap depends on isView
        // when the row is next bound.
        holder.iv_view.isEnabled = item.isView != "1"
        if (item.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_purple
                    )
                )
            )
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        holder.iv_profile.setOnClickListener {
            openProfile(item)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(item)
        }
        holder.tv_comments_counts.setOnClickListener {
            openComments(item)
        }
        holder.iv_like.setOnClickListener {
            postLike(item, position)
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(item)
        }
        holder.iv_comments.setOnClickListener {
            openComments(item)
        }
        // postView is called only while the item is not yet marked as viewed.
        holder.iv_view.setOnClickListener {
            if (item.isView != "1") {
                postView(item, position)
            }
        }
    }

    /** Bind image and audio data */
    private fun bindImageAndAudioData(holder: ImageAndAudioViewHolder, item: Data, position: Int) {
        // Same pager setup as the image rows, except that item.audio is passed where image rows
        // pass an empty string.
        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        holder.viewpager.adapter = ImagePostAdapter(
            item.image,
            context,
            item.audio,
            item.id.toString(),
            item.userId.toString(),
            position
        ) {
            // Same removal as in bindImageData: the view model's list loses the entry at the
            // bind-time position, and the rows from there to the end are rebound.
            homeFragment.vmHomeFragment.postList.value?.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount - position)
        }
        // The indicator and a fresh height animator are attached to the pager each time the row is
        // bound.
        holder.indicator.attachToPager(holder.viewpager)
        val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
        viewPager2ViewHeightAnimator.setViewPager2(holder.viewpager)
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == item.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }

        holder.iv_report.setOnClickListener {view ->
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            // This report menu is the same as in the other rows, with the report dialog and the
            // remove action both going through reportPost.
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)

                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val checkedIndex: Int = group.indexOfChild(group.findViewById(checkedId))
                            if (checkedIndex == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }

                        btnSubmit.setOnClickListener {
                            val key = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                            var message = editText.text.toString()
                            // The same validation applies here: no checked reason, or an empty
                            // free-text reason, shows the please_enter_report toast and keeps the
                            // dialog open.
                            if (key == -1 || (key == 5 && message.isEmpty())) {
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            } else {
                                if(key == 5)
                                {
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                                else{
                                    // Indices 0 to 4 select fixed reason texts, and index 5 has
                                    // already been handled above with the typed text.
                                    when (key) {
                                        0 -> {
                                            message = "Sexual content or Nudity"
                                        }
                                        1 -> {
                                            message = "Creator name or info personal"
                                        }
                                        2 -> {
                                            message = "False information"
                                        }
                                        3 -> {
                                            message = "Bulling or harassment"
                                        }
                                        4 -> {
                                            message = "It's spam"
                                        }
                                    }
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                            }
                            dialog.dismiss()
                        }

                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        true
                    }
                    // "Remove Post" is sent as the report message, and the success toast ignores
                    // the callback value.
                    R.id.remove_post -> {
                        val message = "Remove Post"
                        reportPost(item,message,position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                        true
                    }
                    else -> true
                }
            }
            popup.show()
        }

        holder.tv_first_name.text = item.name
        val date = CommonUtil.createdAtToDate(item.createdAt)
        val city = item.city
        val country = item.country
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }

        if (item.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = item.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }

        holder.tv_comments_counts.text = item.commentCount
        holder.tv_likes_counts.text = item.likeCount
        holder.tv_view_counts.text = item.viewCount
        context.applicationContext.loadImage(item.userImage, holder.iv_profile, R.drawable.bg_circle_user)
        // The view button is enabled only while isView is not "1".
        holder.iv_view.isEnabled = item.isView != "1"
        if (item.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_purple
                    )
                )
            )
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }


        /** Media player lines start */
        holder.iv_play.setOnClickListener {
            // The audio plays in a dialog that playAudioDialog opens with the activity context and
            // item.audio.
            playAudioDialog(context, item.audio)
        }
        /** Media player lines end */


        holder.iv_profile.setOnClickListener {
            openProfile(item)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(item)
        }
        holder.iv_like.setOnClickListener {
            postLike(item, position)
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(item)
        }
        holder.tv_comments_counts.setOnClickListener {
            openComments(item)
        }
        holder.iv_comments.setOnClickListener {
            openComments(item)
        }
        holder.iv_view.setOnClickListener {
            if (item.isView != "1") {
                postView(item, position)
            }
        }
    }

    /** Bind native advanced main data */
    private fun bindNativeAdvancedMain(holder: NativeAdvancedMainViewHolder) {
        // A new AdLoader and a new request are created on every bind of an ad row, including when
        // a recycled ad row is bound again. The log tag is shared with the failure log below.
        val TAG = "testingAds"
        Log.i(TAG, "native ads called")
        val builder =
            AdLoader.Builder(
                context,
                context.getString(R.string.google_admob_native_adavanced_id)
            )
        // Runs when an ad arrives. A fresh NativeAdView is inflated with the activity's inflater
        // and filled. The NativeAd stored in the tag of the container's current first child, if
        // there is one, is destroyed, and the new view replaces all children. Storing the new ad
        // in adView.tag is what lets the next load find it and destroy it.
        builder.forNativeAd { unifiedNativeAd ->
            val adView: NativeAdView =
                context.getLayoutInflater()
                    .inflate(R.layout.item_native_ads_view, null) as NativeAdView
            populateNativeAdView(unifiedNativeAd, adView)
            (holder.adLayout.getChildAt(0)?.tag as? NativeAd)?.destroy()
            holder.adLayout.removeAllViews()
            adView.tag = unifiedNativeAd
            holder.adLayout.addView(adView)
        }
        // Failures are only logged. The container keeps whatever ad view it already had, or stays
        // empty.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.i("testingAds", "native ad failed to load: ${adError.message}")
            }
        }).build()
        // loadAd only starts the request. The callbacks above run later and write into the holder
        // captured by this bind.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers each asset view with the NativeAdView before filling it, and hands over the ad
     * last with setNativeAd. Every id used here must exist in item_native_ads_view, because each
     * asset view is dereferenced with !!.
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

        // Set the media view content.
        val mediaView = adView.mediaView!!
        // An ad without media content leaves the media view empty.
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) mediaView.setMediaContent(mediaContent)

        // Set other ad assets.
        if (nativeAd.body == null) {
            // A missing text asset becomes INVISIBLE, which keeps its space so the layout does not
            // shift. A missing icon uses GONE instead, which frees its space.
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
        // The icon's drawable is set before the view is made visible.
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
        // starRating is converted to Float for the RatingBar, so a rating of 4.5 is set as 4.5f.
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

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }


    /** Bind audio data */
    private fun bindAudioData(holder: AudioViewHolder, item: Data, position: Int) {
        // Audio rows show the author, the place line and the text, plus a duration label and a
        // play button. Like and comment taps go to the cl_ container views.
        holder.tv_first_name.text = item.name

        val date = CommonUtil.createdAtToDate(item.createdAt)
        val city = item.city
        val country = item.country
        // Both city and country must be non-empty for the place line to name them and open the
        // map. Otherwise the line shows only the date and is not clickable.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $date"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $date"
            holder.tv_post_address_date.setOnClickListener(null)
        }

        if (item.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = item.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }
        // The owner check hides the report button on the user's own posts, as in the other rows.
        val userId = SharedPreferenceUtility().getData(context, SP_USER_ID, "") as String
        if (userId.toInt() == item.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }

        holder.iv_report.setOnClickListener {view ->
            val popup = PopupMenu(context, view)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            // This report popup matches the other rows: a report dialog with six reasons, and a
            // remove action that sends "Remove Post".
            popup.setOnMenuItemClickListener { item2 ->
                when (item2.itemId) {
                    R.id.report -> {
                        val dialog = Dialog(context, R.style.WideDialogSecond)
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.setContentView(R.layout.dialog_report_post)

                        val radioGroup = dialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.submit)
                        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
                        val editText = dialog.findViewById<AppCompatEditText>(R.id.report)
                        btnCancel.setOnClickListener {
                            dialog.dismiss()
                        }

                        radioGroup.setOnCheckedChangeListener { group, checkedId ->
                            val checkedIndex: Int = group.indexOfChild(group.findViewById(checkedId))
                            if (checkedIndex == 5) {
                                editText.visibility = View.VISIBLE
                            } else {
                                editText.visibility = View.GONE
                            }
                        }

                        btnSubmit.setOnClickListener {
                            val key = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
                            var message = editText.text.toString()
                            // Validation is the same as in the other rows' dialogs: without a
                            // reason, or with index 5 and an empty box, nothing is sent.
                            if (key == -1 || (key == 5 && message.isEmpty())) {
                                Toast.makeText(context, "" + context.getString(R.string.please_enter_report), Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            } else {
                                if(key == 5)
                                {
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                                else{
                                    // The fixed texts for indices 0 to 4 must stay in step with
                                    // the radio button order in dialog_report_post.
                                    when (key) {
                                        0 -> {
                                            message = "Sexual content or Nudity"
                                        }
                                        1 -> {
                                            message = "Creator name or info personal"
                                        }
                                        2 -> {
                                            message = "False information"
                                        }
                                        3 -> {
                                            message = "Bulling or harassment"
                                        }
                                        4 -> {
                                            message = "It's spam"
                                        }
                                    }
                                    reportPost(item,message,position) {
                                        showToast(context, it)
                                    }
                                }
                            }
                            dialog.dismiss()
                        }

                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        true
                    }
                    // Remove sends the fixed "Remove Post" message and always shows the same
                    // toast.
                    R.id.remove_post -> {
                        val message = "Remove Post"
                        reportPost(item,message,position) {
                            showToast(context, "Remove Post Successfully.")
                        }
                        true
                    }
                    else -> true
                }
            }
            popup.show()
        }

        // audioTime is shown as stored. No duration is read from the audio file in this method.
        holder.tv_end_duration.text = item.audioTime
        holder.tv_comments_counts.text = item.commentCount
        holder.tv_likes_counts.text = item.likeCount
        context.applicationContext.loadImage(item.userImage, holder.iv_profile, R.drawable.bg_circle_user)
        // Like styling is the same as in the other rows: filled and dark_purple for "1", and the
        // outline icon with no tint otherwise.
        if (item.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_like, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_purple
                    )
                )
            )
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        /** Media player lines start */
        holder.iv_play.setOnClickListener {
            // Tapping play opens playAudioDialog with item.audio.
            playAudioDialog(context, item.audio)
        }
        /** Media player lines end */

        holder.cl_audio_comment.setOnClickListener {
            openComments(item)
        }
        // The like container posts a like with this bind's item and position. The count containers
        // open the likes list and the comments.
        holder.cl_audio_like.setOnClickListener {
            postLike(item, position)
        }

        // The likes count container opens the likes screen for this item.
        holder.cl_like_counts.setOnClickListener {
            openLikes(item)
        }
        holder.cl_comments_counts.setOnClickListener {
            openComments(item)
        }
        // Avatar and name both open the author's profile, as in every other post row.
        holder.iv_profile.setOnClickListener {
            openProfile(item)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(item)
        }
    }
}
