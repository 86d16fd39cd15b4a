/*
 * Fills a text post's rich link view from fetched link metadata and logs the first URL when the
 * fetch fails.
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

class TextRichPreviewListener(
    private val holder: TextViewHolder,
    private val url: Ref.ObjectRef<List<String>>
) : ResponseListener {
    override fun onData(metaData: MetaData?) {
        // A preview is shown only for a non-empty title; null metadata gives a null title, so the
        // view is left unchanged.
        if (metaData?.title.isNullOrEmpty().not()) {
            holder.richLinkView.visibility = View.VISIBLE
            holder.richLinkView.setLinkFromMeta(metaData)
            // Turns off the view's built-in click handling so the listener below controls how a
            // tap opens the link.
            holder.richLinkView.setDefaultClickListener(false)
            holder.richLinkView.setClickListener { view, data ->
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the tapped link's URL through an ACTION_VIEW intent.
                intent.data = Uri.parse(data.url)
                holder.richLinkView.context.startActivity(intent)
            }
        }
    }

    override fun onError(e: Exception?) {
        Log.e("error", url.element[0].toString())

    }
}
