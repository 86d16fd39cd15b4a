/*
 * Keeps the picture view and close icon of one image row, found by id once when the holder is
 * created.
 */
package com.torletor.justfriends.adapter.create_post_viewholders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torletor.justfriends.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iv_post = view.findViewById<ImageView>(R.id.iv_post)
    val iv_close = view.findViewById<ImageView>(R.id.iv_close)
}
