/*
 * Glide listener that hides a video post's progress bar once its image load ends, whether the load
 * fails or succeeds.
 */
package com.torletor.justfriends.adapter.postadapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder

class VideoLoadListener(private val holder: VideoViewHolder) : RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        holder.progressBar.visibility = View.GONE
        // Returning false lets Glide go on with its usual failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?, target: Target<Drawable?>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        holder.progressBar.visibility = View.GONE
        // Returning false lets Glide place the loaded drawable on the target itself.
        return false
    }
}
