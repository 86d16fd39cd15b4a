/*
 * Callback that shows whatever string it receives as a toast in the adapter's context.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast

class VideoToast2(private val adapter: DiscoverPostAdapter) : Function1<String, Unit> {
    override fun invoke(it: String) {
        showToast(adapter.context, it)
    }

}
