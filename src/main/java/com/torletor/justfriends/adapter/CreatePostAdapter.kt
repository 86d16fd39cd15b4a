/*
 * Shows the media attached to a post being composed, one row per AddImageData in items, for
 * CreatePostActivity. getItemViewType maps each item's type to a row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it and wires its buttons. Close buttons
 * remove the item from the activity's view-model list imageDataList, then notify this adapter by
 * position.
 */
package com.torletor.justfriends.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torletor.justfriends.R
import com.torletor.justfriends.adapter.create_post_viewholders.AudioViewHolder
import com.torletor.justfriends.adapter.create_post_viewholders.ImageViewHolder
import com.torletor.justfriends.bean.AddImageData
import com.torletor.justfriends.ui.activity.create_post.CreatePostActivity
import com.torletor.justfriends.ui.activity.create_post.openAudioPlayer
import com.torletor.justfriends.utils.CreatePostType
import com.torletor.justfriends.utils.getDuration
import com.torletor.justfriends.utils.loadImage

import java.io.File

class CreatePostAdapter(
    val items: List<AddImageData>, val context: CreatePostActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 1 (video) gets row_image_post and type 2 gets row_create_image_post; any other value,
     * which getItemViewType gives only for audio, gets the audio row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_create_image_post, parent, false)
                ImageViewHolder(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.row_image_post, parent, false)
                ImageViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.row_create_audio_post, parent, false)
                AudioViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(bindHolder: RecyclerView.ViewHolder, position: Int) {
        // Only types 2 and 3 are bound, so a type 1 row keeps its inflated layout unchanged.
        when (bindHolder.itemViewType) {
            2 -> {
                val holder = bindHolder as ImageViewHolder
                loadImage(
                    context.applicationContext, "${items[position].uri}", holder.iv_post
                )
                holder.iv_close.setOnClickListener {
                    // Removes by value, so the item taken out is the one at the position passed to
                    // this bind.
                    context.vmCreatePost.imageDataList.value?.remove(items[position])
                    notifyItemRemoved(position)
                    // Rebinds from the removed slot onward so the click lambdas of later rows pick
                    // up their shifted positions.
                    notifyItemRangeChanged(position, itemCount)
                }
            }
            3 -> {
                val holder = bindHolder as AudioViewHolder
                // The recording path must be set before an audio row binds; !! throws if it is
                // null.
                val file = File(context.vmCreatePost.audioRecordingFilePath.value!!)
                // With no recording file yet, the end duration shows the start_time string
                // instead.
                if (file.exists()) {
                    holder.tv_end_duration.text = getDuration(file)
                } else {
                    holder.tv_end_duration.text = context.getString(R.string.start_time)
                }

                holder.iv_close.setOnClickListener {
                    context.vmCreatePost.imageDataList.value?.remove(items[position])
                    // Removing the last attachment returns the post to plain text; if other items
                    // remain, the type is left alone.
                    if (context.vmCreatePost.imageDataList.value?.isEmpty() == true){
                        context.vmCreatePost.createPostType.value = CreatePostType.TEXT
                    }
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, itemCount)
                }
                holder.iv_play.setOnClickListener {
                    // Playback is left to the activity's openAudioPlayer, and the row passes
                    // nothing to it.
                    context.openAudioPlayer()
                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than "video" or "audio" maps to 2.
        return when (items[position].type) {
            "video" -> 1
            "audio" -> 3
            else -> 2
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
