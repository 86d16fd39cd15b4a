/*
 * Fills a text post's link preview from fetched page metadata, showing the preview only when a
 * title came back. Tapping it opens the link with a view intent, and on a failed fetch the first
 * URL is logged.
 */
package com.torletor.justfriends.adapter.postadapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.torletor.justfriends.adapter.postadapter.post_viewholders.TextViewHolder
import io.github.ponnamkarthik.richlinkpreview.MetaData
import io.github.ponnamkarthik.richlinkpreview.ResponseListener
import kotlin.jvm.internal.Ref

class RichPreviewListener(
    private val holder: TextViewHolder, private val url: Ref.ObjectRef<List<String>>
) : ResponseListener {
    override fun onData(metaData: MetaData?) {
        // A null metadata or an empty title leaves the preview's visibility as it was.
        if (!metaData?.title.isNullOrEmpty()) {
            holder.richLinkView.visibility = View.VISIBLE
            holder.richLinkView.setLinkFromMeta(metaData)
            // Turns off the view's built-in click handling so only the listener below opens the
            // link.
            holder.richLinkView.setDefaultClickListener(false)
            holder.richLinkView.setClickListener { _, data ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(data.url)
                holder.richLinkView.context.startActivity(i)
            }
        }
    }

    override fun onError(e: Exception) {
        Log.e("error", url.element[0].toString())
    }
}
