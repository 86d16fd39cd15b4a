/*
 * Shows a post's images in a list, each loaded with Glide while a progress bar is shown, and opens
 * CommonUtil.showDialog for a tapped image. The post-level values given to the constructor
 * (audioUrl, id, userId and index) go unchanged into the dialog for every image. The dialog's
 * callback reports the tapped position through onSuccess.
 */
package com.torletor.justfriends.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torletor.justfriends.R
import com.torletor.justfriends.bean.PostBean
import com.torletor.justfriends.utils.CommonUtil

class ImagePostAdapter(val items: ArrayList<PostBean.Data.Image>, val context: Activity, private val audioUrl: String = "", var id: String, var userId: String, var index: Int,
                       var onSuccess: (Int) -> Unit) :
    RecyclerView.Adapter<ImagePostAdapter.PostViewHolder>() {

    // create new views (invoked by the layout manager)
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): PostViewHolder {

        return PostViewHolder(LayoutInflater.from(context).inflate(R.layout.image_post,p0,false))
    }


    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // Shown again on every bind, since a recycled holder may have had it hidden after an
        // earlier load.
        holder.progressBar.visibility = View.VISIBLE
        Glide.with(context)
            .load(items[position].url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .listener(object : RequestListener<Drawable?> {
                // Both listener methods only hide the progress bar and return false, so Glide
                // still puts the image, or handles the error, on iv_post itself.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(holder.iv_post);

            holder.iv_post.setOnClickListener {

        // position is the value captured when this row was bound, and it is what onSuccess
        // receives.
        CommonUtil.showDialog(items[position].url, context, index, audioUrl, id, userId) {
            onSuccess.invoke(position)
        }
       }
    }

    override fun getItemCount() = items.size


    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iv_post: ImageView = view.findViewById(R.id.iv_post)
        val progressBar: ProgressBar = view.findViewById(R.id.progressBar)
    }

}
