package com.torletor.justfriends.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtil {

    /**
     * A file path for uri. A file uri gives its own path; a content uri is copied into the cache
     * folder under its display name and that copy's path is returned.
     */
    fun getPath(uri: Uri?, context: Context): String {
        if (uri!!.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path!!
        }
        val file = File(context.cacheDir, File(getFileName(uri, context)).name)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file.path
    }

    private fun getFileName(uri: Uri, context: Context): String {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(index)
            }
        }
        return uri.lastPathSegment ?: System.currentTimeMillis().toString()
    }
}
