package com.example.library.util

import android.view.View
import android.view.ViewGroup

/**
 * Enables or disables view and, for a ViewGroup, every view inside it.
 */
fun enableDisableViewGroup(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            enableDisableViewGroup(view.getChildAt(i), enabled)
        }
    }
}

@JvmName("enableDisableViewGroupOf")
fun View.enableDisableViewGroup(enabled: Boolean) {
    enableDisableViewGroup(this, enabled)
}
