/*
 * Wraps an ad row and exposes its FrameLayout so that binding code can place ad content inside it.
 */
package com.torletor.justfriends.adapter.postadapter.post_viewholders

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.torletor.justfriends.R

class NativeAdvancedMainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adLayout: FrameLayout = view.findViewById(R.id.adLayout)
}
