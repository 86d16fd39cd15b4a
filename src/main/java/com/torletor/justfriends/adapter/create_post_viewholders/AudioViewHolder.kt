/*
 * Holds the duration label and the close and play icons of one audio row, each looked up by id
 * once when the holder is built.
 */
package com.torletor.justfriends.adapter.create_post_viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torletor.justfriends.R

class AudioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tv_end_duration = view.findViewById<TextView>(R.id.tv_end_duration)

    val iv_close = view.findViewById<ImageView>(R.id.iv_close)
    val iv_play = view.findViewById<ImageView>(R.id.iv_play)
}
