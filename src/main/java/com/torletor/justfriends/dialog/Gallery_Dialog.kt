/*
 * Shows a bottom-anchored, full-width sheet where the user picks camera or gallery or cancels, and
 * reports the choice through GalleryCallBack. All setup runs from the constructor: the layout is
 * inflated, its three rows are looked up, listeners are attached, and only then is the view set as
 * content and the window sized. Camera and gallery call onSuccess with CAMERA or GALLERY, cancel
 * calls onFailure(true, ""), and each then dismisses.
 */
package com.torletor.justfriends.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.torletor.justfriends.R
import com.torletor.justfriends.interfaces.GalleryCallBack
import com.torletor.justfriends.utils.CAMERA
import com.torletor.justfriends.utils.GALLERY

class Gallery_Dialog(
    private val activity: Activity,

    private val commonCallBack: GalleryCallBack
) : Dialog(activity, R.style.ThemeDialogCustomBottom) {

    private lateinit var layout_camera: LinearLayout
    private lateinit var layout_gallery: LinearLayout
    private lateinit var layout_cancel: LinearLayout

    private lateinit var view: View

    init {
        init(activity)
        initData();
    }

    /**
     * initIds must run before initListeners, because the lateinit rows throw if they are read
     * before being assigned.
     */
    private fun init(context: Activity) {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layoutInflater.inflate(R.layout.dialog_gallery, null)
        initComponants()
        initIds(view)
        initListeners()
        setAttribute()
    }

    /**
     * Every row tells the callback its result before dismiss, so the caller gets exactly one
     * callback per tap.
     */
    private fun initListeners() {

        layout_camera.setOnClickListener {
            commonCallBack.onSuccess(CAMERA)
            dismiss()
        }
        layout_cancel.setOnClickListener {
            commonCallBack.onFailure(true, "")
            dismiss()
        }
        layout_gallery.setOnClickListener {
            commonCallBack.onSuccess(GALLERY)
            dismiss()
        }

    }

    private fun initIds(view: View) {

        layout_camera = view.findViewById(R.id.layout_camera)
        layout_gallery = view.findViewById(R.id.layout_gallery)
        layout_cancel = view.findViewById(R.id.layout_cancel)

    }


    /**
     * copyFrom keeps the window's existing attributes and only width and height are overridden,
     * giving a full-width sheet that is as tall as its content.
     */
    private fun setAttribute() {
        setContentView(view)

        setCancelable(true)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            val wlp = WindowManager.LayoutParams()
            window.setWindowAnimations(R.style.ThemeDialogCustom)
            wlp.copyFrom(window.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = wlp
        }

    }


    private fun initComponants() {


    }


    private fun initData() {


    }


    /**
     * Back only dismisses, so unlike the cancel row it sends nothing to the callback and the
     * caller hears nothing.
     */
    override fun onBackPressed() {
        dismiss()

    }

}
