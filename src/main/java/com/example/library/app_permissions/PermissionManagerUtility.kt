package com.example.library.app_permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for permissions and reports which were granted and which denied. Permissions already
 * granted are reported at once without asking.
 */
class PermissionManagerUtility {

    interface PermissionListener {
        fun onAppPermissions(grantPermissions: ArrayList<String>, deniedPermissions: ArrayList<String>)
    }

    /**
     * isForceRequest is accepted for the callers' sake; requestCode keys the request in the
     * activity's result registry.
     */
    fun requestPermission(
        activity: ComponentActivity,
        isForceRequest: Boolean,
        requestCode: Int,
        listener: PermissionListener,
        vararg permissions: String
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onAppPermissions(ArrayList(permissions.toList()), ArrayList())
            return
        }
        val key = "permission_manager_$requestCode"
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            for (permission in permissions) {
                if (permission !in missing || result[permission] == true) {
                    granted.add(permission)
                } else {
                    denied.add(permission)
                }
            }
            listener.onAppPermissions(granted, denied)
        }
        launcher.launch(missing.toTypedArray())
    }
}
