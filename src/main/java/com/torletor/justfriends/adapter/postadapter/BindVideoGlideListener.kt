/*
 * Hides a video post's progress bar once its Glide image request ends, whether the request failed
 * or succeeded.
 */
package com.torletor.justfriends.adapter.postadapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torletor.justfriends.adapter.postadapter.post_viewholders.VideoViewHolder

class BindVideoGlideListener(private val holder: VideoViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        holder.progressBar.visibility = View.GONE
        // Returning false lets Glide carry on with its normal failure handling, such as showing
        // any error placeholder set on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        holder.progressBar.visibility = View.GONE
        // Returning false lets Glide still deliver the drawable to the target itself.
        return false
    }
}
