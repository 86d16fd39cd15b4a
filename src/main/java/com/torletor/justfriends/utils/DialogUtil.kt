package com.torletor.justfriends.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows view in a bottom sheet and returns the dialog, so callers can find its views and
 * dismiss it. With isContentView false the sheet is shown without the view.
 */
fun Context.showBottomSheetDialog(view: View, isContentView: Boolean): Dialog {
    val dialog = BottomSheetDialog(this)
    if (isContentView) {
        dialog.setContentView(view)
    }
    dialog.show()
    return dialog
}
