/*
 * Adapter that shows a user's own posts as RecyclerView rows of five layouts, chosen by each
 * post's type string. getItemViewType maps the type to an int, onCreateViewHolder inflates the
 * matching holder and onBindViewHolder passes it to a bind extension defined per post kind. The
 * items list is passed in by the caller and changed in place by the like, view and delete
 * extensions, which then notify this adapter. context supplies the current user through its home
 * view model, and homeFragment's vmProfile receives the API calls.
 */
package com.torletor.justfriends.adapter.my_post_adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageAndAudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.home.HomeActivity
import com.torletor.justfriends.ui.fragments.profile_activity_post.ProfileActivityPostFragment

class MyPostAdapter(
    val items: MutableList<PostBean.Data>,
    val context: HomeActivity,
    val homeFragment: ProfileActivityPostFragment,
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 3 has no case of its own, so audio posts reach the audio holder through else.
        return when (viewType) {
            0 -> TextViewHolder(LayoutInflater.from(context).inflate(R.layout.row_text_post, parent, false))
            1 -> VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.row_video_post, parent, false))
            2 -> ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.row_image_post, parent, false))
            4 -> ImageAndAudioViewHolder(LayoutInflater.from(context).inflate(R.layout.row_image_and_audio_post, parent, false))
            else -> AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.row_audio_post, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any unknown type, such as "poll", maps to 0 and is shown as a text post.
        return when (items[position].type) {
            "text" -> 0
            "video" -> 1
            "image" -> 2
            "audio" -> 3
            "image-audio" -> 4
            else -> 0

        }
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switches on the holder's stored view type rather than the item's, so each cast matches
        // the holder that onCreateViewHolder built.
        when (holder.itemViewType) {
            0 -> bindTextData(holder as TextViewHolder, items[position], position)
            1 -> bindVideoData(holder as VideoViewHolder, items[position], position)
            2 -> bindImageData(holder as ImageViewHolder, items[position], position)
            4 -> bindImageAndAudioData(holder as ImageAndAudioViewHolder, items[position], position)
            else -> bindAudioData(holder as AudioViewHolder, items[position], position)
        }
    }

}
