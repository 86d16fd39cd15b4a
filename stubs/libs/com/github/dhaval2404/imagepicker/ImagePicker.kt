// Stand-in for ImagePicker (com.github.dhaval2404): builds the Intent for the stand-in
// ImagePickerActivity, which opens the system gallery and/or camera and returns the image as a
// file:// Uri in the result's data. Kotlin, as callers pass the mime types as a named argument.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    companion object {
        const val RESULT_ERROR = ImagePickerActivity.RESULT_ERROR

        fun with(activity: Activity): Builder = Builder(activity)

        fun getError(data: Intent?): String =
            data?.getStringExtra(ImagePickerActivity.EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val activity: Activity) {
        private var gallery = true
        private var camera = true
        private var mimeTypes = emptyArray<String>()

        fun galleryOnly(): Builder {
            camera = false
            gallery = true
            return this
        }

        fun cameraOnly(): Builder {
            gallery = false
            camera = true
            return this
        }

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder {
            this.mimeTypes = mimeTypes
            return this
        }

        /** There is no crop screen here: the picked image comes back whole. */
        fun crop(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra(ImagePickerActivity.EXTRA_GALLERY, gallery)
                    .putExtra(ImagePickerActivity.EXTRA_CAMERA, camera)
                    .putExtra(ImagePickerActivity.EXTRA_MIME_TYPES, mimeTypes)
            )
        }
    }
}
