package com.torletor.justfriends.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Length of an audio or video file as "mm:ss", or null when it cannot be read.
 */
fun getDuration(file: File): String? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(file.absolutePath)
        val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            ?.toLongOrNull() ?: return null
        val seconds = millis / 1000
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}

@JvmName("getDurationOf")
fun File.getDuration(): String? = getDuration(this)

/**
 * The file at path as a multipart part named partName; an empty part when there is no such file
 * (the social log-in goes ahead when the profile picture's download failed).
 */
fun getImageRequestBody(path: String?, partName: String): MultipartBody.Part {
    val file = File(path!!)
    if (!file.exists()) {
        return MultipartBody.Part.createFormData(partName, "", "".toRequestBody("multipart/form-data".toMediaTypeOrNull()))
    }
    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(partName, file.name, requestBody)
}

@JvmName("getImageRequestBodyOf")
fun String.getImageRequestBody(partName: String): MultipartBody.Part =
    getImageRequestBody(this, partName)

/**
 * A JPEG copy of the image at the given quality in the cache folder, or the file itself when it
 * is not a readable image.
 */
fun getCompressedFile(context: Context, file: File, quality: Int): File {
    val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
    val compressed = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
    FileOutputStream(compressed).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    return compressed
}

/**
 * A file path for uri, as FileUtil.getPath gives it.
 */
fun getPath(context: Context, uri: Uri): String? = FileUtil.getPath(uri, context)
