/*
 * Fills a text post's rich link preview from fetched metadata and logs fetch failures. When the
 * metadata has a non-empty title, the preview view is made visible and filled, and a tap opens the
 * link through an ACTION_VIEW intent. Otherwise the view's visibility is left as it was. On error,
 * the first entry of the shared URL list is logged.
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

class BindTextRichPreviewListener(
    private val holder: TextViewHolder,
    private val url: Ref.ObjectRef<List<String>>
) : ResponseListener {
    override fun onData(metaData: MetaData?) {
        if (!metaData?.title.isNullOrEmpty()) {
            holder.richLinkView.visibility = View.VISIBLE
            holder.richLinkView.setLinkFromMeta(metaData!!)
            // Turns off the library's own tap handling so that only the listener set below acts on
            // taps.
            holder.richLinkView.setDefaultClickListener(false)
            holder.richLinkView.setClickListener { view, richLinkModel ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(richLinkModel.url)
                holder.richLinkView.context.startActivity(intent)
            }
        }
    }

    override fun onError(e: java.lang.Exception?) {
        Log.e("error", url.element[0].toString())
    }
}
