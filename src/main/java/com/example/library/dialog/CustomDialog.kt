package com.example.library.dialog

import android.app.Dialog
import android.content.Context

/**
 * A themed dialog holding one layout; onDismiss runs when the user cancels it, for example with
 * the back button.
 */
class CustomDialog(
    private val context: Context,
    private val themeResId: Int,
    private val onDismiss: () -> Unit
) {

    /**
     * Shows layoutResId at the given window width and height (-1 fills the screen) and returns
     * the dialog.
     */
    fun showDialog(layoutResId: Int, isCancelable: Boolean, width: Int, height: Int): Dialog {
        val dialog = Dialog(context, themeResId)
        dialog.setContentView(layoutResId)
        dialog.setCancelable(isCancelable)
        dialog.setOnCancelListener { onDismiss() }
        dialog.window?.setLayout(width, height)
        dialog.show()
        return dialog
    }
}
