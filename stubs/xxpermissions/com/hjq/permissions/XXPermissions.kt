// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served): answers a request from Android's
// current permission state (special permissions through their own settings); it grants nothing and shows no dialog.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()
    private var interceptor: IPermissionInterceptor? = null

    fun permission(vararg permissions: String) = apply { this.permissions += permissions }
    /**
     * This stub stores the interceptor but never consults it. XXPermissions routes the request and
     * its results through the interceptor.
     */
    fun interceptor(interceptor: IPermissionInterceptor) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback) {
        val (granted, denied) = permissions.distinct().partition(::isGranted)
        if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
        if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(), false)
    }

    private fun isGranted(permission: String): Boolean = when (permission) {
        Permission.MANAGE_EXTERNAL_STORAGE ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager() else isGranted(Permission.WRITE_EXTERNAL_STORAGE)
        Permission.REQUEST_INSTALL_PACKAGES -> context.packageManager.canRequestPackageInstalls()
        Permission.POST_NOTIFICATIONS -> NotificationManagerCompat.from(context).areNotificationsEnabled()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        @JvmStatic fun with(context: Context) = XXPermissions(context)
    }
}
