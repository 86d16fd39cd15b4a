/*
 * Callback that ignores its string argument and shows a fixed removal-success toast.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast

class TextRemove(private val adapter: DiscoverPostAdapter):Function1<String,Unit>{
    override fun invoke(it: String) {
        showToast(adapter.context, "Remove Post Successfully.")
    }

}
