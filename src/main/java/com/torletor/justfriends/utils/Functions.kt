package com.torletor.justfriends.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

object Functions {

    /**
     * "granted", "denied" when the permission can still be asked for, or "blocked" when the system
     * will no longer show the request.
     */
    fun getPermissionStatus(activity: Activity, permission: String): String =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            "granted"
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            "denied"
        } else {
            "blocked"
        }

    /**
     * The app's own external files folder, ending with a separator.
     */
    fun getAppFolder(activity: Activity): String =
        (activity.getExternalFilesDir(null) ?: activity.filesDir).path + "/"

    fun makeDirectry(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }
}
