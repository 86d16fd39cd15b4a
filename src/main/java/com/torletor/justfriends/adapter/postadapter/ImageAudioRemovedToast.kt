/*
 * Callback that shows a fixed removal-success toast in the adapter's context, whatever string it
 * is given.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast

class ImageAudioRemovedToast(private val adapter: PostAdapter) : (String) -> Unit {
    override fun invoke(message: String) {
        showToast(adapter.context, "Remove Post Successfully.")
    }
}
