/*
 * Ignores the String it receives and shows a fixed post-removal toast through the adapter's
 * context.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast
import kotlin.jvm.internal.Lambda

class BindTextDataRemoveToast(private val adapter: NotificationPostAdapter) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        showToast(adapter.context, "Remove Post Successfully.")
    }
}
