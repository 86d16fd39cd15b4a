/*
 * Callback that shows a fixed removal-success toast in the adapter's context, whatever string it
 * receives.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast

class AudioRemovedToast(private val adapter: PostAdapter) : (String) -> Unit {
    override fun invoke(message: String) {
        showToast(adapter.context, "Remove Post Successfully.")
    }
}
