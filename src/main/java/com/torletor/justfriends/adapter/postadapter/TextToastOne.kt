/*
 * Callback that shows the string it receives as a toast in the adapter's context.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast

class TextToastOne(private val adapter:PostAdapter) : (String) -> Unit {
    override fun invoke(message: String) {
        showToast(adapter.context,message)
    }
}
