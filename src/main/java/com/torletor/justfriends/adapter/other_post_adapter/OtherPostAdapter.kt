/*
 * Shows one profile's posts in a RecyclerView and picks one of four row layouts from each post's
 * type string. getItemViewType turns the type into an int, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts the holder back and passes it, with the
 * post and position, to a bind...Data extension. The adapter and its action extensions share the
 * items list, so every change to the list must be followed by a notify call to keep the rows in
 * step.
 */
package com.torletor.justfriends.adapter.other_post_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.postadapter.post_viewholders.AudioViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.ImageViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.ui.activity.others_profile.OtherUserProfileActivity
import com.torletor.justfriends.ui.fragments.other_profile_activity_post.OtherProfileActivityPostFragment

/**
 * context inflates the rows and is also the activity that the navigation extensions start intents
 * from; homeFragment supplies vmProfile for the network calls.
 */
class OtherPostAdapter(val items: MutableList<PostBean.Data>, val context: OtherUserProfileActivity, val homeFragment: OtherProfileActivityPostFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 0 = text, 1 = video, 2 = image, 3 = audio
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.row_text_post, parent, false)
                return TextViewHolder(v)
            }
            1 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.row_video_post, parent, false)
                return VideoViewHolder(v)
            }
            2 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.row_image_post, parent, false)
                return ImageViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(context).inflate(R.layout.row_audio_post, parent, false)
                return AudioViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder class that onCreateViewHolder built for the same view type
        // number.
        when (holder.itemViewType) {
            0 -> bindTextData(holder as TextViewHolder, items[position], position)
            1 -> bindVideoData(holder as VideoViewHolder, items[position], position)
            2 -> bindImageData(holder as ImageViewHolder, items[position], position)
            else -> bindAudioData(holder as AudioViewHolder, items[position], position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        // Any type string other than the four known ones falls back to 0; for example, a post with
        // type "poll" is drawn as a text row.
        return when (data.type) {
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
            else -> {
                0
            }
        }
    }
}
