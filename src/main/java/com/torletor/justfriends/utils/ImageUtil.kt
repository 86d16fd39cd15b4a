package com.torletor.justfriends.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/**
 * Loads url into imageView; image is shown while loading and when the url is null or fails.
 */
fun loadImage(context: Context, url: String?, imageView: ImageView, image: Int = 0) {
    Glide.with(context)
        .load(url)
        .placeholder(image)
        .error(image)
        .into(imageView)
}

@JvmName("loadImageWith")
fun Context.loadImage(url: String?, imageView: ImageView?, image: Int) {
    loadImage(this, url, imageView!!, image)
}

fun Context.getResDrawable(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
