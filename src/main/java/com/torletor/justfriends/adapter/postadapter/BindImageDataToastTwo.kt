/*
 * Shows the received String as a toast, using the adapter's context, as a one-argument callback.
 */
package com.torletor.justfriends.adapter.postadapter

import com.torletor.justfriends.utils.showToast
import kotlin.jvm.internal.Lambda

class BindImageDataToastTwo(private val adapter: NotificationPostAdapter) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        showToast(adapter.context, p1)
    }
}
