package com.torletor.justfriends.utils

import android.os.Handler
import android.os.Looper
import com.torletor.justfriends.ui.activity.post_video.PostVideoViewModel
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Sends a file and, after each chunk, posts the bytes sent so far to the main thread as a
 * PostVideoViewModel.ProgressUpdater.
 */
class PRRequestBody(private val file: File) : RequestBody() {

    override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val handler = Handler(Looper.getMainLooper())
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                handler.post(PostVideoViewModel.ProgressUpdater(uploaded, total))
                read = input.read(buffer)
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}

/**
 * Like getImageRequestBody, with a body that reports upload progress.
 */
fun getImageProgressRequestBody(
    path: String?,
    partName: String,
    requestBody: PRRequestBody
): MultipartBody.Part =
    MultipartBody.Part.createFormData(partName, File(path!!).name, requestBody)
