/*
 * Binds comment rows, which are either audio clips or text. Audio rows show a player card with the
 * clip length, and play opens playAudioDialog. Text rows that contain a link-like substring fetch
 * a rich preview for the first extracted URL in the background. The preview view's tag holds the
 * bound comment, so a late reply is shown only if the holder still displays that comment. Liking
 * flips the item's flag and count locally, rebinds the row, then calls
 * vmComments.apiCallLikeComment. Delete shows only when the comment's userId equals the stored
 * SP_USER_ID, and it is confirmed in a bottom sheet.
 */
package com.torletor.justfriends.adapter

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.library.util.setHtmlText
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.CommentsBean
import com.torletor.justfriends.dialog.playAudioDialog
import com.torletor.justfriends.ui.activity.comments.CommentsActivity
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.utils.CircleImageView
import com.torletor.justfriends.utils.SP_USER_ID
import com.torletor.justfriends.utils.SharedPreferenceUtility
import com.torletor.justfriends.utils.extractUrls
import com.torletor.justfriends.utils.loadImage
import com.torletor.justfriends.utils.showBottomSheetDialog
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import io.github.ponnamkarthik.richlinkpreview.RichLinkViewTwitter
import io.github.ponnamkarthik.richlinkpreview.RichPreview

class CommentsAdapter(
    val items: MutableList<CommentsBean.Data>,
    val context: CommentsActivity
) : RecyclerView.Adapter<CommentsAdapter.ViewHolder8>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsAdapter.ViewHolder8 {
        val view = LayoutInflater.from(context).inflate(R.layout.row_comments, parent, false)
        return ViewHolder8(view)
    }


    override fun onBindViewHolder(holder: CommentsAdapter.ViewHolder8, position: Int) {
        val data = items[position]
        // Every bind hides the preview and tags it with the current item. The identity check
        // inside onData depends on this reset.
        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).visibility = View.GONE
        holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).tag = data

        if (data.type == "audio") {
            // The name is HTML-encoded before it is wrapped in strong tags, so markup typed by
            // users shows as plain text.
            holder.tv_name.text = setHtmlText("<strong>${TextUtils.htmlEncode(data.name)}</strong>")
            holder.tv_end_duration.text = data.audio_time

            holder.cv_audio.visibility = View.VISIBLE
            holder.tv_time.visibility = View.GONE

            holder.iv_play.setOnClickListener {
                playAudioDialog(context,data.audio)
            }

        } else {
            // A quick, case-insensitive substring test decides whether extractUrls is worth
            // running.
            if (((data.text.contains("https://",true) || data.text.contains("http://",true)||(data.text.contains("www.",true)) ))){

                val urls = data.text.extractUrls()
                // A preview is requested only when at least one URL was extracted, and only
                // urls[0] is previewed.
                if (urls.isNotEmpty()){
                    val richPreview = RichPreview(object : ResponseListener {
                        override fun onData(metaData: MetaData?) {


                            // The preview appears only when it has a non-empty title and the
                            // holder still shows this comment. For example, if the holder is
                            // reused for comment B before comment A's reply arrives, the tag is B,
                            // so A's preview is dropped.
                            if (!metaData?.title.isNullOrEmpty() &&
                                holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).tag === data) {
                                holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView).visibility =
                                    View.VISIBLE
                                holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView)
                                    .setLinkFromMeta(metaData)
                                // The library's default click is turned off and replaced by the
                                // ACTION_VIEW intent below, which opens the link's URL.
                                holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView)
                                    .setDefaultClickListener(false)



                                holder.itemView.findViewById<RichLinkViewTwitter>(R.id.richLinkView)
                                    .setClickListener { _, linkData ->

                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = Uri.parse(linkData.url)
                                        context.startActivity(intent)
                                    }

                            }

                        }

                        override fun onError(e: java.lang.Exception?) {
                            // On error only the URL is logged, so the preview stays hidden.
                            Log.e("error", urls[0].toString())
                        }
                    })
                    // Links found without a scheme are fetched over http
                    if (urls[0].contains("http", true)) {
                        richPreview.getPreview(urls[0])
                    } else {
                        richPreview.getPreview("http://" + urls[0])
                    }
                }
            }

            holder.cv_audio.visibility = View.GONE
            // In text rows INVISIBLE keeps tv_time's layout space, while audio rows remove it
            // entirely with GONE.
            holder.tv_time.visibility = View.INVISIBLE
            holder.tv_name.text = setHtmlText("<strong>${TextUtils.htmlEncode(data.name)}</strong> ${TextUtils.htmlEncode(data.text)}")
        }


        loadImage(context.applicationContext, data.userImage, holder.iv_profile, R.drawable.bg_circle_user)

        // Tapping anywhere on the row opens the author's profile, unless the author is the
        // signed-in user.
        holder.itemView.setOnClickListener {
            openProfile(data)

        }

        // The stored user id is read as a String and compared with data.userId as text.
        val user_id = SharedPreferenceUtility().getData(context,SP_USER_ID,"") as String

        if (user_id == data.userId){
            holder.iv_delete.visibility = View.VISIBLE
        }else{
            holder.iv_delete.visibility = View.GONE
        }

        holder.iv_delete.setOnClickListener {
            showDeletePostDialog(data.id,position)
        }

        holder.tv_likes_counts.text = data.likeCount

        // The server flag is the string "1" for liked; any other value counts as not liked.
        if (data.isLiked == "1") {
            holder.iv_likes_count.setImageResource(R.drawable.ic_like_filled)
            ImageViewCompat.setImageTintList(
                holder.iv_likes_count,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_like))
            )

        } else {
            holder.iv_likes_count.setImageResource(R.drawable.ic_like_not_filled)

            ImageViewCompat.setImageTintList(
                holder.iv_likes_count,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_like))
            )

        }

        // The like is applied before the server call. For example, a comment with isLiked "0" and
        // likeCount "4" becomes "1" and "5", the row is rebound, and then the view model is told.
        holder.cl_like_counts.setOnClickListener {
            if (data.isLiked == "1") {
                data.isLiked = "0"
                data.likeCount = (data.likeCount.toInt() - 1).toString()
            } else {
                data.isLiked = "1"
                data.likeCount = (data.likeCount.toInt() + 1).toString()
            }
            notifyItemChanged(position)
            context.vmComments.apiCallLikeComment(data.id)
        }

    }


    private fun openProfile(data: CommentsBean.Data) {
        // The author's own comments do not open a profile. The String userId is converted to Int
        // to compare with the view model user's id.
        if (context.vmComments.user.value == null || context.vmComments.user.value!!.id != data.userId.toInt()) {
            val map: HashMap<String, Int> = HashMap()
            map["user_id"] = data.userId.toInt()
            context.startActivity(Intent(context, OtherUserProfileActivity::class.java).apply {
                putExtra("map_data", map)
            })

        }
    }

    /**
     * Cancel only closes the sheet. Yes calls apiCallDeleteComment first, then removes the row
     * locally without waiting for a result.
     */
    private fun showDeletePostDialog(id:String , position: Int) {
        val view  = LayoutInflater.from(context).inflate(R.layout.dialog_delete_comment, null, false)

        val dialog = context.showBottomSheetDialog(view,true)



        dialog.findViewById<TextView>(R.id.tv_cancel_logout)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_yes_logout)!!.setOnClickListener {
            context.vmComments.apiCallDeleteComment(id)
            // remove(items[position]) deletes the first element equal to the item at that
            // position.
            items.remove(items[position])
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, itemCount)
            dialog.dismiss()
        }

    }


    override fun getItemCount() = items.size

    /**
     * Views are looked up once per holder. The rich preview view is not cached here and is found
     * through itemView each time it is used.
     */
    class ViewHolder8(view: View) : RecyclerView.ViewHolder(view) {
        val tv_name = view.findViewById<TextView>(R.id.tv_name)
        val tv_time = view.findViewById<TextView>(R.id.tv_time)
        val iv_profile = view.findViewById<CircleImageView>(R.id.iv_profile)
        val cv_audio = view.findViewById<CardView>(R.id.cv_audio)
        val iv_play = view.findViewById<ImageView>(R.id.iv_play)
        val iv_delete = view.findViewById<ImageView>(R.id.iv_delete)
        val tv_end_duration = view.findViewById<TextView>(R.id.tv_end_duration)

        val cl_like_counts = view.findViewById<ConstraintLayout>(R.id.cl_like_counts)
        val iv_likes_count = view.findViewById<ImageView>(R.id.iv_likes_count)
        val tv_likes_counts = view.findViewById<TextView>(R.id.tv_likes_counts)

    }
}
