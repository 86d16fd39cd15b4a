/*
 * Shows discover posts as a list of thumbnails. Image posts load their first image with the play
 * button hidden, and any other type loads the `video` string with the play button shown. A tap
 * opens `DiscoverPostActivity` with the post id. A long press calls `CommonUtil.showDialog` with
 * the post's media, and its callback removes the row from `data`. `data` is the list object passed
 * in, not a copy, so removals also change the caller's list.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.databinding.RowDiscoverItemBinding
import com.torletor.justfriends.ui.activity.discoverpost.DiscoverPostActivity
import com.torletor.justfriends.utils.CommonUtil

/**
 * `activity` is both the Glide request scope and the context used to start `DiscoverPostActivity`.
 */
class DiscoverPostAdapter(
    var activity: Activity,
    var data: MutableList<PostBean.Data>
) :
    RecyclerView.Adapter<DiscoverPostAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RowDiscoverItemBinding =
            RowDiscoverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The bound position goes to `bind` only so it can be passed to the dialog; removals use
        // the live `adapterPosition` instead.
        holder.bind(position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: RowDiscoverItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, post: PostBean.Data) {
            // Only the exact string "image" counts as an image post; every other type value takes
            // the video branch.
            if (post.type == "image") {
                binding.playBtn.visibility = View.GONE
                // An image post with an empty `image` list skips the load rather than indexing
                // past the end.
                if (post.image.isNotEmpty()) {
                    Glide.with(activity).load(post.image[0].url).into(binding.discoverView)
                }
            } else {
                binding.playBtn.visibility = View.VISIBLE
                // The `video` string itself is handed to Glide as the thumbnail source.
                Glide.with(activity).load(post.video).into(binding.discoverView)
            }
            binding.root.setOnClickListener {
                activity.startActivity(
                    Intent(
                        activity,
                        DiscoverPostActivity::class.java
                    ).putExtra("postId", post.id)
                )
            }
            // Long press opens the post options dialog; the callback drops the item from the list
            binding.root.setOnLongClickListener {
                if (post.type == "image") {
                    CommonUtil.showDialog(
                        post.image.firstOrNull()?.url ?: "",
                        activity,
                        position,
                        "",
                        post.id.toString(),
                        post.userId.toString()
                    ) {
                        // The position is read when the callback runs, not at bind time, because
                        // earlier removals shift rows. For example, after row 1 of five is
                        // deleted, a holder bound at 3 is now at 2. `NO_POSITION` means the holder
                        // is no longer attached to a row, so nothing is removed.
                        val current = adapterPosition
                        if (current != RecyclerView.NO_POSITION) {
                            data.removeAt(current)
                            notifyItemRemoved(current)
                        }
                    }
                } else {
                    // The video branch passes `post.video` where the image branch passes the first
                    // image URL, or "" when there is none.
                    CommonUtil.showDialog(
                        post.video,
                        activity,
                        position,
                        "",
                        post.id.toString(),
                        post.userId.toString()
                    ) {
                        val current = adapterPosition
                        if (current != RecyclerView.NO_POSITION) {
                            data.removeAt(current)
                            notifyItemRemoved(current)
                        }
                    }
                }
                // Returning true consumes the long press, so the click listener does not also open
                // the post.
                true
            }
        }
    }
}
