/*
 * Shows a RecyclerView feed of discover posts and turns each PostBean.Data into one of six row
 * kinds chosen from its type string. getItemViewType maps the string to a number,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the holder to one
 * bind method per kind. Those methods fill in author, place, date, text, counts and like state,
 * and they wire clicks to the profile, likes, comments, view, play and report actions. Image rows
 * hand their pictures to a nested ImagePostAdapter whose removal callback calls removeRowOf, which
 * edits the activity's post list and renumbers the rows below. Ad rows request a new native ad on
 * every bind and fill it through populateNativeAdView.
 */
package com.torletor.justfriends.adapter.postadapter

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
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
import com.bumptech.glide.load.DataSource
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
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.ui.activity.discoverpost.DiscoverPostActivity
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
 * Holds the posts to show and the DiscoverPostActivity. The activity is the Context for inflating
 * rows, dialogs, toasts and Glide, it owns vmDiscover, and it supplies the layout inflater for
 * ads. items is read by index on every bind and by getItemCount, so it must keep the same
 * positions that RecyclerView has been told about.
 */
class DiscoverPostAdapter(val items: List<PostBean.Data>, val context: DiscoverPostActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The numbers here must match getItemViewType: 0 text, 1 video, 2 image, 4 image and audio, 5
     * native ad. Type 3 has no branch and falls to else, which builds an AudioViewHolder. Because
     * getItemViewType only returns 0 to 5, only 3 reaches else in practice. Each layout is
     * inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_text_post, parent, false)
                return TextViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_video_post, parent, false)
                return VideoViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_image_post, parent, false)
                return ImageViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_image_and_audio_post, parent, false)
                return ImageAndAudioViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_native_ads_main, parent, false)
                return NativeAdvancedMainViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_audio_post, parent, false)
                return AudioViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on holder.itemViewType rather than items[position].type, so each cast
        // matches the holder that onCreateViewHolder built for that number. The ad branch gets
        // only the holder. The other branches also get the position, which their click handlers
        // capture at bind time.
        when (holder.itemViewType) {
            0 -> bindTextData(holder as TextViewHolder, items[position], position)
            1 -> bindVideoData(holder as VideoViewHolder, items[position], position)
            2 -> bindImageData(holder as ImageViewHolder, items[position], position)
            3 -> bindAudioData(holder as AudioViewHolder, items[position], position)
            4 -> bindImageAndAudioData(
                holder as ImageAndAudioViewHolder,
                items[position],
                position
            )
            5 -> bindNativeAdvancedMain(holder as NativeAdvancedMainViewHolder)


        }
    }

    override fun getItemCount(): Int {
        // Ad rows are entries in items with type native-ad-advanced, so they are counted like any
        // post.
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type strings that aren't listed, or that differ in case, such as "Video", fall back to 0
        // and are shown as text rows. An unexpected type is therefore never dropped or left
        // without a holder.
        return when (items[position].type) {
            "text" -> 0
            "video" -> 1
            "image" -> 2
            "audio" -> 3
            "image-audio" -> 4
            "native-ad-advanced" -> 5
            else -> 0
        }
    }

    /**
     * Binds a video post: header, text, report menu, a still image from data.video with a progress
     * spinner, counts, like and view state, and click handlers. The player opens only from
     * iv_play, not from the picture.
     */
    private fun bindVideoData(holder: VideoViewHolder, data: PostBean.Data, position: Int) {
        holder.tv_first_name.text = data.name
        // The formatted date from createdAtToDate, named type here, appears only in the
        // address/date line.
        val type = CommonUtil.createdAtToDate(data.createdAt)
        val city = data.city
        val country = data.country
        // A place is shown only when both city and country are non-empty. With only one of them,
        // for example city set and country empty, the row reads "Posted on" plus the date. The
        // else branch clears the click listener because a recycled holder may still carry the map
        // handler of an earlier post.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $type"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $type"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }

        // The stored user id is read as a String with "" as the default, then converted with toInt
        // to compare with the Int data.userId. A match hides the report icon, so users get no
        // report menu on their own posts.
        val userId = SharedPreferenceUtility().getData(
            context,
            SP_USER_ID, ""
        ) as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        // The popup and everything in it are built fresh on each tap, and the lambdas capture this
        // bind's data and position.
        holder.iv_report.setOnClickListener {
            val popup = PopupMenu(context, it)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.remove_post -> {
                        // "Remove Post" is sent through reportPost with a fixed reason. reportPost
                        // drops the row itself; its callback gets the server's message.
                        reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }

                    }
                    R.id.report -> {
                        // A new Dialog is made for each Report choice and is not kept by the
                        // adapter.
                        val reportPostDialog = Dialog(context, R.style.WideDialogSecond)
                        // The transparent window background lets the layout's own background show
                        // as the dialog's visible shape.
                        reportPostDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportPostDialog.setContentView(R.layout.dialog_report_post)

                        val reportRadioGroup =
                            reportPostDialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.cancel)
                        val etReport =
                            reportPostDialog.findViewById<AppCompatEditText>(R.id.report)


                        cancel.setOnClickListener {
                            reportPostDialog.dismiss()
                        }

                        // The sixth option takes a custom reason typed by the user
                        reportRadioGroup.setOnCheckedChangeListener { radioGroup, itemId ->
                            if (reportRadioGroup.indexOfChild(radioGroup.findViewById(itemId)) == 5) {
                                etReport.visibility = View.VISIBLE
                            } else {
                                etReport.visibility = View.GONE
                            }
                        }
                        // The checked index comes from the radio button's place among the group's
                        // children, not from its id. Reordering the buttons in dialog_report_post
                        // therefore changes which reason each index sends.
                        submit.setOnClickListener {
                            val checkedIndex = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportMsg = etReport.text.toString()
                            // A reason must be chosen (index -1 means none), and the custom option
                            // (index 5) must not be sent empty. The dialog stays open so the user
                            // can choose or type a reason.
                            if (checkedIndex == -1 || (checkedIndex == 5 && reportMsg.isEmpty())){
                                Toast.makeText(context,""+context.getString(R.string.please_enter_report),Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }

                            // Only the custom option sends the typed text as it is. For indices 0
                            // to 4, anything typed earlier into etReport is overwritten below.
                            if (checkedIndex == 5) {
                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            } else {
                                // Indices 0..4 replace the typed text with a fixed reason.
                                when (checkedIndex) {
                                    0 -> reportMsg = "Sexual content or Nudity"

                                    1 -> reportMsg = "Creator name or info personal"

                                    2 -> reportMsg = "False information"

                                    3 -> reportMsg = "Bulling or harassment"

                                    4 -> reportMsg = "It's spam"
                                }

                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            }
                            // The dialog closes right after reportPost is called, without waiting
                            // for its callback. A failed check has already returned above, so
                            // invalid input keeps the dialog open.
                            reportPostDialog.dismiss()
                        }
                        // With both flags off, Back and outside taps do nothing, so only Cancel or
                        // a valid Submit closes the dialog.
                        reportPostDialog.setCancelable(false)
                        reportPostDialog.setCanceledOnTouchOutside(false)
                        reportPostDialog.show()
                    }
                }
                // Returning true marks the menu click as handled for any item id, including ids
                // not matched above.
                true


            }
            popup.show()
        }


        // The spinner is shown before the request, and both listener callbacks hide it, so it goes
        // away on success and on failure.
        holder.progressBar.visibility = View.VISIBLE
        // Glide loads data.video as an image into iv_post. DiskCacheStrategy.ALL caches both the
        // source data and the decoded result. dontAnimate skips the default transition so recycled
        // rows swap pictures without a fade.
        Glide.with(context)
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
                    holder.progressBar.visibility = View.GONE
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target. The listener only hides the spinner.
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
                    // Returning false here lets Glide still set the drawable on iv_post itself.
                    return false
                }
            })
            .into(holder.iv_post)
        // The counts are strings placed as they are, so their formatting comes from the server
        // data.
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount

        // The application context is passed for the profile image, with bg_circle_user as the
        // drawable argument.
        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        // isView "1" means the post has been viewed. A disabled iv_view does not fire its click
        // listener, so the view action can't be sent twice for such a post.
        if (data.isView == "1") {
            holder.iv_view.setEnabled(false)
        } else {
            holder.iv_view.setEnabled(true)
        }

        // Both branches set the icon and the tint. Clearing the tint with null matters because a
        // reused holder may still carry the purple tint of a liked post.
        if (data.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            val colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
            ImageViewCompat.setImageTintList(holder.iv_like, colorStateList)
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
        // postLike gets the position captured at this bind. After a removal, removeRowOf's range
        // change rebinds the rows below, which refreshes the captured positions.
        holder.iv_like.setOnClickListener {
            postLike(
                data,
                position
            )
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(data)
        }
        holder.iv_comments.setOnClickListener {
            openComments(
                data
            )
        }
        holder.tv_comments_counts.setOnClickListener {
            openComments(
                data
            )
        }
        // isView is set to "1" on the shared data object before postView runs. A second tap, even
        // before the row is rebound, then fails the check and sends nothing.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                data.isView = "1"
                postView(
                    data,
                    position
                )
            }
        }
        holder.iv_play.setOnClickListener {
            openVideoPlayer(
                data
            )
        }
    }

    /**
     * Binds a text post. It is the only kind here that shows no view count and that may show a
     * link preview for the first URL in its text.
     */
    private fun bindTextData(holder: TextViewHolder, data: PostBean.Data, position: Int) {
        holder.tv_first_name.text = data.name
        val type = CommonUtil.createdAtToDate(data.createdAt)
        val city = data.city
        val country = data.country

        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $type"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $type"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        // Comment and like counts are set before the description. The like icon state is applied
        // further down, after the link preview is started.
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount

        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
            // The preview view is hidden in both branches at bind time and becomes visible only
            // once preview metadata arrives. A recycled holder therefore never shows the preview
            // of the post it showed before.
            holder.richLinkView.visibility = View.GONE
        } else {
            holder.tv_desc.visibility = View.GONE
            holder.richLinkView.visibility = View.GONE
        }
        // Tagging the preview view with this post's data object lets the asynchronous preview
        // callback check that the holder still shows the same post.
        holder.richLinkView.tag = data

        val userId = SharedPreferenceUtility().getData(
            context,
            SP_USER_ID, ""
        ) as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        // The report handler here is the same as in the other post rows: Remove Post sends a fixed
        // reason, and Report opens the reason dialog.
        holder.iv_report.setOnClickListener {
            val popup = PopupMenu(context, it)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.remove_post -> {
                        // The fixed text "Remove Post" is passed as the reason. The toast in the
                        // callback ignores the server message and always shows the same text.
                        reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }

                    }
                    R.id.report -> {
                        val reportPostDialog = Dialog(context, R.style.WideDialogSecond)
                        reportPostDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportPostDialog.setContentView(R.layout.dialog_report_post)

                        val reportRadioGroup =
                            reportPostDialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.cancel)
                        val etReport =
                            reportPostDialog.findViewById<AppCompatEditText>(R.id.report)


                        cancel.setOnClickListener {
                            reportPostDialog.dismiss()
                        }

                        // The sixth option takes a custom reason typed by the user
                        reportRadioGroup.setOnCheckedChangeListener { radioGroup, itemId ->
                            if (reportRadioGroup.indexOfChild(radioGroup.findViewById(itemId)) == 5) {
                                etReport.visibility = View.VISIBLE
                            } else {
                                etReport.visibility = View.GONE
                            }
                        }
                        submit.setOnClickListener {
                            val checkedIndex = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportMsg = etReport.text.toString()
                            // Index -1 comes from indexOfChild when no button is checked. The same
                            // toast covers a missing choice and an empty custom reason.
                            if (checkedIndex == -1 || (checkedIndex == 5 && reportMsg.isEmpty())){
                                Toast.makeText(context,""+context.getString(R.string.please_enter_report),Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            if (checkedIndex == 5) {
                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            } else {
                                // A when without else leaves reportMsg as typed for any index
                                // outside 0 to 4. After the check above, only those five indices
                                // reach this point.
                                when (checkedIndex) {
                                    0 -> reportMsg = "Sexual content or Nudity"

                                    1 -> reportMsg = "Creator name or info personal"

                                    2 -> reportMsg = "False information"

                                    3 -> reportMsg = "Bulling or harassment"

                                    4 -> reportMsg = "It's spam"
                                }

                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            }
                            reportPostDialog.dismiss()
                        }
                        // The dialog closes only through Cancel or a valid Submit.
                        reportPostDialog.setCancelable(false)
                        reportPostDialog.setCanceledOnTouchOutside(false)
                        reportPostDialog.show()
                    }
                }
                true


            }
            popup.show()
        }

        if (data.text.contains("https://", true) || data.text.contains(
                "http://",
                true
            ) || data.text.contains("www.", true)
        ) {
            val urls = extractUrls(data.text)
            // Only urls[0] is used. Later links in the same post get no preview.
            if (urls!!.size > 0) {
                val linkPreview = RichPreview(object : ResponseListener {
                    override fun onData(metaData: MetaData?) {
                        // The identity check, !== and not equality, drops a result that arrives
                        // after this holder was rebound to another post object, even one with
                        // equal content.
                        if (holder.richLinkView.tag !== data) return
                        if (metaData != null) {
                            holder.richLinkView.visibility = View.VISIBLE
                            // The preview shows the title only, with no description line.
                            holder.richLinkView.setDescriptionVisibility(false)
                            holder.richLinkView.setTitleVisibility(true)
                            // setLink receives urls[0] without the scheme that getPreview may have
                            // added below. The ViewListener callbacks are empty, so the view's own
                            // loading result is not acted on.
                            holder.richLinkView.setLink(urls[0], object : ViewListener {
                                override fun onSuccess(status: Boolean) {

                                }

                                override fun onError(e: Exception?) {
                                }

                            })
                        }
                    }

                    // A failed metadata fetch does nothing, so the preview view stays hidden as
                    // set at bind time.
                    override fun onError(e: java.lang.Exception) {
                    }

                })

                // Links without a scheme are previewed over http
                if (urls[0].contains("http", true)) {
                    linkPreview.getPreview(urls[0])
                } else {
                    linkPreview.getPreview("http://" + urls[0])
                }
            }

        }
        // Liked state is redrawn fully on every bind, with both the icon and the tint set or
        // cleared.
        if (data.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            val colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
            ImageViewCompat.setImageTintList(holder.iv_like, colorStateList)
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)
        // The comment count text and the comment icon both open comments for this post.
        holder.tv_comments_counts.setOnClickListener {
            openComments(
                data
            )
        }
        holder.iv_like.setOnClickListener {
            postLike(
                data,
                position
            )
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(data)
        }
        holder.iv_comments.setOnClickListener {
            openComments(
                data
            )
        }
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
    }

    /** Drops the post that [holder] shows, at its current position, and renumbers the rows below. */
    private fun removeRowOf(holder: RecyclerView.ViewHolder) {
        // adapterPosition is read at click time instead of the bound position, because earlier
        // removals may have moved this row. It is NO_POSITION when the holder is no longer bound
        // to a row, and then nothing changes.
        val currentPosition = holder.adapterPosition
        if (currentPosition != RecyclerView.NO_POSITION) {
            // The list comes from the activity's vmDiscover.postList value, cast to a mutable
            // list. When that value is null, the removal is skipped but the notify calls still
            // run.
            val posts: MutableList<PostBean.Data>? =
                context.vmDiscover.postList.value as MutableList<PostBean.Data>?
            posts?.apply {
                removeAt(currentPosition)
            }
            notifyItemRemoved(currentPosition)
            // This rebinds every row from the removed index to the end so their captured positions
            // are renewed. For example, if itemCount reads 9 and currentPosition is 3, rows 3 to
            // 8, six rows, are rebound.
            notifyItemRangeChanged(currentPosition, itemCount - currentPosition)
        }
    }

    /**
     * Binds an image post. The pictures are paged in a ViewPager2 with its own adapter and
     * indicator, followed by the report menu, header, counts, and like and view state.
     */
    private fun bindImageData(holder: ImageViewHolder, data: PostBean.Data, position: Int) {
        // Pages scroll sideways, one image per page.
        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The image pager gets an empty audio URL. The trailing lambda is the removal callback, which
        // drops this row at its current adapter position.
        holder.viewpager.adapter = ImagePostAdapter(
            data.image,
            context,
            "",
            data.id.toString(),
            data.userId.toString(), position) {
            removeRowOf(holder)
        }

        // The indicator is attached after the pager's adapter is set, so it can read the pager's
        // pages.
        holder.indicator.attachToPager(holder.viewpager)

        // A new ViewPager2ViewHeightAnimator is attached to the pager on each bind.
        val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
        viewPager2ViewHeightAnimator.setViewPager2(holder.viewpager)


        // Report visibility follows the same rule as the other rows: the icon is hidden when the
        // stored user id equals the post's userId.
        val userId = SharedPreferenceUtility().getData(
            context,
            SP_USER_ID, ""
        ) as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popup = PopupMenu(context, it)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.remove_post -> {
                        // Removing goes through reportPost with the position captured at bind
                        // time, unlike the pager's removal callback, which uses removeRowOf.
                        reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }

                    }
                    R.id.report -> {
                        val reportPostDialog = Dialog(context, R.style.WideDialogSecond)
                        reportPostDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportPostDialog.setContentView(R.layout.dialog_report_post)

                        val reportRadioGroup =
                            reportPostDialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.cancel)
                        val etReport =
                            reportPostDialog.findViewById<AppCompatEditText>(R.id.report)


                        cancel.setOnClickListener {
                            reportPostDialog.dismiss()
                        }

                        // The sixth option takes a custom reason typed by the user
                        reportRadioGroup.setOnCheckedChangeListener { radioGroup, itemId ->
                            if (reportRadioGroup.indexOfChild(radioGroup.findViewById(itemId)) == 5) {
                                etReport.visibility = View.VISIBLE
                            } else {
                                etReport.visibility = View.GONE
                            }
                        }
                        // The reason is checked and mapped here as in the other rows, and the
                        // dialog closes after reportPost is called.
                        submit.setOnClickListener {
                            val checkedIndex = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportMsg = etReport.text.toString()

                            if (checkedIndex == -1 || (checkedIndex == 5 && reportMsg.isEmpty())){
                                Toast.makeText(context,""+context.getString(R.string.please_enter_report),Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            if (checkedIndex == 5) {
                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            } else {
                                when (checkedIndex) {
                                    0 -> reportMsg = "Sexual content or Nudity"

                                    1 -> reportMsg = "Creator name or info personal"

                                    2 -> reportMsg = "False information"

                                    3 -> reportMsg = "Bulling or harassment"

                                    4 -> reportMsg = "It's spam"
                                }

                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            }
                            reportPostDialog.dismiss()
                        }
                        reportPostDialog.setCancelable(false)
                        reportPostDialog.setCanceledOnTouchOutside(false)
                        reportPostDialog.show()
                    }
                }
                true


            }
            popup.show()
        }

        holder.tv_first_name.text = data.name
        val type = CommonUtil.createdAtToDate(data.createdAt)
        val city = data.city
        val country = data.country

        // When the place is shown, tapping the line opens a map search for "city, country".
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $type"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $type"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount

        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        // iv_view is enabled again for unviewed posts because the holder may have been disabled by
        // an earlier viewed post.
        if (data.isView == "1") {
            holder.iv_view.setEnabled(false)
        } else {
            holder.iv_view.setEnabled(true)
        }

        if (data.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            val colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
            ImageViewCompat.setImageTintList(holder.iv_like, colorStateList)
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
            openComments(
                data
            )
        }
        holder.iv_like.setOnClickListener {
            postLike(
                data,
                position
            )
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(data)
        }
        holder.iv_comments.setOnClickListener {
            openComments(
                data
            )
        }

        // postView runs only while isView is not "1". This row does not change isView itself, so
        // the value changes only if postView or a refreshed list changes it.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                postView(
                    data,
                    position
                )
            }
        }
    }

    /**
     * Binds a post with images and audio. It has the same pager setup as image posts plus the
     * audio URL, a play button for the audio dialog, and the shared header, report, count, like
     * and view handling.
     */
    private fun bindImageAndAudioData(
        holder: ImageAndAudioViewHolder,
        data: PostBean.Data,
        position: Int
    ) {
        // The orientation is set before the adapter is replaced, as in bindImageData.
        holder.viewpager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // data.audio is passed where bindImageData passes "", so each page adapter can tell the
        // two post kinds apart.
        holder.viewpager.adapter = ImagePostAdapter(
            data.image,
            context,
            data.audio,
            data.id.toString(),
            data.userId.toString(), position) {
            // The removal callback uses removeRowOf with this holder, so the row that goes is the
            // one the holder shows at that moment, not the one at the bind position.
            removeRowOf(holder)
        }

        holder.indicator.attachToPager(holder.viewpager)

        val viewPager2ViewHeightAnimator = ViewPager2ViewHeightAnimator()
        viewPager2ViewHeightAnimator.setViewPager2(holder.viewpager)


        // The stored id lookup runs on every bind of this row.
        val userId = SharedPreferenceUtility().getData(
            context,
            SP_USER_ID, ""
        ) as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popup = PopupMenu(context, it)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.remove_post -> {
                        // Remove Post here behaves as in the other rows.
                        reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }

                    }
                    R.id.report -> {
                        val reportPostDialog = Dialog(context, R.style.WideDialogSecond)
                        reportPostDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportPostDialog.setContentView(R.layout.dialog_report_post)

                        val reportRadioGroup =
                            reportPostDialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.cancel)
                        val etReport =
                            reportPostDialog.findViewById<AppCompatEditText>(R.id.report)


                        cancel.setOnClickListener {
                            reportPostDialog.dismiss()
                        }

                        // The sixth option takes a custom reason typed by the user
                        reportRadioGroup.setOnCheckedChangeListener { radioGroup, itemId ->
                            if (reportRadioGroup.indexOfChild(radioGroup.findViewById(itemId)) == 5) {
                                etReport.visibility = View.VISIBLE
                            } else {
                                etReport.visibility = View.GONE
                            }
                        }
                        // Submit checks the choice, maps indices 0 to 4 to fixed reasons, sends
                        // custom text for index 5, then closes the dialog.
                        submit.setOnClickListener {
                            val checkedIndex = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportMsg = etReport.text.toString()

                            if (checkedIndex == -1 || (checkedIndex == 5 && reportMsg.isEmpty())){
                                Toast.makeText(context,""+context.getString(R.string.please_enter_report),Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }

                            if (checkedIndex == 5) {
                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            } else {
                                when (checkedIndex) {
                                    0 -> reportMsg = "Sexual content or Nudity"

                                    1 -> reportMsg = "Creator name or info personal"

                                    2 -> reportMsg = "False information"

                                    3 -> reportMsg = "Bulling or harassment"

                                    4 -> reportMsg = "It's spam"
                                }

                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            }
                            reportPostDialog.dismiss()
                        }
                        reportPostDialog.setCancelable(false)
                        reportPostDialog.setCanceledOnTouchOutside(false)
                        reportPostDialog.show()
                    }
                }
                true


            }
            popup.show()
        }

        holder.tv_first_name.text = data.name
        val type = CommonUtil.createdAtToDate(data.createdAt)
        val city = data.city
        val country = data.country

        // The place and date line uses the same rules as the other rows.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $type"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $type"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }

        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount
        holder.tv_view_counts.text = data.viewCount

        // The author picture is loaded through loadImage with the application context.
        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        if (data.isView == "1") {
            holder.iv_view.setEnabled(false)
        } else {
            holder.iv_view.setEnabled(true)
        }

        if (data.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            val colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
            ImageViewCompat.setImageTintList(holder.iv_like, colorStateList)
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        // iv_play opens playAudioDialog with this post's audio URL, while the images play in the
        // pager above.
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }
        holder.iv_like.setOnClickListener {
            postLike(
                data,
                position
            )
        }
        holder.tv_likes_counts.setOnClickListener {
            openLikes(data)
        }
        holder.tv_comments_counts.setOnClickListener {
            openComments(
                data
            )
        }
        holder.iv_comments.setOnClickListener {
            openComments(
                data
            )
        }

        // The view action is sent only while the post isn't marked viewed, and a disabled iv_view
        // gives no click at all.
        holder.iv_view.setOnClickListener {
            if (data.isView != "1") {
                postView(data, position)
            }
        }

    }

    /**
     * Requests a new native ad every time an ad row is bound, so scrolling away and back fetches
     * another ad. The holder is filled later, from the loader's callback, and not during this
     * call.
     */
    private fun bindNativeAdvancedMain(holder: NativeAdvancedMainViewHolder) {
        Log.i("testingAds","native ads called")
        // The ad unit id comes from a string resource, and the builder uses the activity as its
        // context.
        val builder = AdLoader.Builder(context, context.getString(R.string.google_admob_native_adavanced_id))
        val adLoader = builder.forNativeAd { nativeAd ->
            // This ad has been loaded, so display it
            val adView = context.layoutInflater.inflate(R.layout.item_native_ads_view, null) as NativeAdView

            populateNativeAdView(nativeAd, adView)
            // Clearing first means a rebind, or a late second load, replaces the previous ad
            // instead of stacking a new one under it. The replaced ad is destroyed.
            (holder.adLayout.tag as? NativeAd)?.destroy()
            // The loaded ad is kept in adLayout's tag so that the next ad delivered to this holder
            // can destroy it before replacing it.
            holder.adLayout.tag = nativeAd
            holder.adLayout.removeAllViews()
            holder.adLayout.addView(adView)

        }.withAdListener(object : AdListener(){
            override fun onAdClicked() {
                super.onAdClicked()
                Log.i("testingAds", "onAdClicked: ")

            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.i("testingAds", "onAdClosed: ")

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.i("testingAds", "onAdFailedToLoad: "+adError.message)

            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.i("testingAds", "onAdImpression: ")
            }

            override fun onAdLoaded() {
                Log.i("testingAds", "onAdLoaded: ")
                super.onAdLoaded()
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.i("testingAds", "onAdOpened: ")
            }
        }).build()

        // loadAd starts the request asynchronously with a default AdRequest. The results arrive in
        // the forNativeAd and listener callbacks above.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers each asset view of the inflated ad layout with the NativeAdView by id, fills them
     * from the ad, and then binds the ad to the view. The assets must be assigned before
     * setNativeAd so they are part of the registered view.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        // Each find uses an id from item_native_ads_view. The non-null assertions below require
        // every one of these views to exist in that layout.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)



        (adView.headlineView as TextView).text = nativeAd.headline
        // An ad without media content leaves the media view empty.
        nativeAd.mediaContent?.let { adView.mediaView!!.setMediaContent(it) }

        // Missing optional assets are hidden.
        if (nativeAd.body == null) {
            // Text assets that are missing are set INVISIBLE, which keeps their space so the
            // layout does not shift. The icon alone uses GONE and gives up its space.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            // The visibility is set back to VISIBLE when the asset is present, because each branch
            // handles only its own case.
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        // The icon is optional. When present, its drawable is shown directly in the ImageView.
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Price and store are often missing for some ads, and each is hidden or filled on its own.
        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).setText(nativeAd.price)
        }
        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).setText(nativeAd.store)
        }
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        // The advertiser name is optional like the other text assets, and its space is kept when
        // it is missing.
        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Binds an audio-only post: header, text, report menu, duration, counts, like state, and
     * clicks. Likes and comments are wired to the cl_ containers rather than to icons, and a tap
     * on play opens the audio dialog.
     */
    private fun bindAudioData(holder: AudioViewHolder, data: PostBean.Data, position: Int) {
        holder.tv_first_name.text = data.name
        val type = CommonUtil.createdAtToDate(data.createdAt)

        val city = data.city
        val country = data.country
        // Without both city and country, the line shows only the posting date and has no map
        // click.
        if (city.isNotEmpty() && country.isNotEmpty()) {
            holder.tv_post_address_date.text = "$city, $country on $type"
            holder.tv_post_address_date.setOnClickListener {
                CommonUtil.openLocationOnMap(context, "$city, $country")
            }
        } else {
            holder.tv_post_address_date.text = "Posted on $type"
            holder.tv_post_address_date.setOnClickListener(null)
        }
        if (data.text.isNotEmpty()) {
            holder.tv_desc.visibility = View.VISIBLE
            holder.tv_desc.text = data.text
        } else {
            holder.tv_desc.visibility = View.GONE
        }
        // The report icon is hidden for the current user's own posts, as in the other rows.
        val userId = SharedPreferenceUtility().getData(
            context,
            SP_USER_ID, ""
        ) as String
        if (userId.toInt() == data.userId) {
            holder.iv_report.visibility = View.GONE
        } else {
            holder.iv_report.visibility = View.VISIBLE
        }
        holder.iv_report.setOnClickListener {
            val popup = PopupMenu(context, it)
            popup.menuInflater.inflate(R.menu.menu_report, popup.menu)
            popup.setOnMenuItemClickListener {

                when (it.itemId) {
                    R.id.remove_post -> {
                        // The removal callback here shows a fixed success toast.
                        reportPost(data, "Remove Post", position) {
                            showToast(context, "Remove Post Successfully.")
                        }

                    }
                    R.id.report -> {
                        val reportPostDialog = Dialog(context, R.style.WideDialogSecond)
                        reportPostDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        reportPostDialog.setContentView(R.layout.dialog_report_post)

                        val reportRadioGroup =
                            reportPostDialog.findViewById<RadioGroup>(R.id.reportRadioGroup)
                        val submit =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.submit)
                        val cancel =
                            reportPostDialog.findViewById<AppCompatButton>(R.id.cancel)
                        val etReport =
                            reportPostDialog.findViewById<AppCompatEditText>(R.id.report)


                        cancel.setOnClickListener {
                            reportPostDialog.dismiss()
                        }

                        // The sixth option takes a custom reason typed by the user
                        reportRadioGroup.setOnCheckedChangeListener { radioGroup, itemId ->
                            if (reportRadioGroup.indexOfChild(radioGroup.findViewById(itemId)) == 5) {
                                etReport.visibility = View.VISIBLE
                            } else {
                                etReport.visibility = View.GONE
                            }
                        }
                        // Submit behaves as in the other rows: no choice or an empty custom reason
                        // shows a toast and keeps the dialog open.
                        submit.setOnClickListener {
                            val checkedIndex = reportRadioGroup.indexOfChild(
                                reportRadioGroup.findViewById(
                                    reportRadioGroup.checkedRadioButtonId
                                )
                            )
                            var reportMsg = etReport.text.toString()

                            if (checkedIndex == -1 || (checkedIndex == 5 && reportMsg.isEmpty())){
                                Toast.makeText(context,""+context.getString(R.string.please_enter_report),Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }

                            if (checkedIndex == 5) {
                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            } else {
                                when (checkedIndex) {
                                    0 -> reportMsg = "Sexual content or Nudity"

                                    1 -> reportMsg = "Creator name or info personal"

                                    2 -> reportMsg = "False information"

                                    3 -> reportMsg = "Bulling or harassment"

                                    4 -> reportMsg = "It's spam"
                                }

                                reportPost(data, reportMsg, position) {
                                    showToast(context, it)
                                }
                            }
                            reportPostDialog.dismiss()
                        }
                        reportPostDialog.setCancelable(false)
                        reportPostDialog.setCanceledOnTouchOutside(false)
                        reportPostDialog.show()
                    }
                }
                true


            }
            popup.show()
        }

        // tv_end_duration shows audioTime as it comes, without formatting.
        holder.tv_end_duration.text = data.audioTime
        holder.tv_comments_counts.text = data.commentCount
        holder.tv_likes_counts.text = data.likeCount

        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        // The like icon and tint are reset on both branches for reused holders.
        if (data.isLiked == "1") {
            holder.iv_like.setImageResource(R.drawable.ic_like_filled)
            val colorStateList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_purple))
            ImageViewCompat.setImageTintList(holder.iv_like, colorStateList)
        } else {
            holder.iv_like.setImageResource(R.drawable.ic_like_not_filled)
            ImageViewCompat.setImageTintList(holder.iv_like, null)
        }

        // iv_play opens playAudioDialog with this post's audio URL. No playback state is kept in
        // the row.
        holder.iv_play.setOnClickListener {
            playAudioDialog(context, data.audio)
        }
        holder.cl_audio_comment.setOnClickListener {
            openComments(
                data
            )
        }
        // Liking is done through the whole cl_audio_like container, and the position captured at
        // bind time is passed to postLike.
        holder.cl_audio_like.setOnClickListener {
            postLike(
                data,
                position
            )
        }
        // Tapping the like count container opens the list of likes, not a like action.
        holder.cl_like_counts.setOnClickListener {
            openLikes(data)
        }
        // Both the comment container and the count container open comments for this post.
        holder.cl_comments_counts.setOnClickListener {
            openComments(
                data
            )
        }
        holder.iv_profile.setOnClickListener {
            openProfile(data)
        }
        holder.tv_first_name.setOnClickListener {
            openProfile(data)
        }


    }


}
