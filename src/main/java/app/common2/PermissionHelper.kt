/*
 * Wraps XXPermissions runtime requests for the camera, notifications, storage and package
 * installs, and reduces each outcome to one of two caller lambdas. Each request method builds a
 * request for its context, picks the permissions and attaches a PermissionInterceptor for
 * notifications and installs only. It then maps the library's onGranted and onDenied callbacks,
 * which arrive after the user answers. For camera, notification and storage, a matching
 * handle…Result method checks the granted list before onGranted runs.
 */
package app.common2

import android.content.Context
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

@StabilityInferred(parameters = 0)
object PermissionHelper {

    // 申请相机授权
    fun requestCamera(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        XXPermissions.with(context)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    handleCameraResult(onGranted, onDenied, permissions, all)
                }

                // Any refusal calls onDenied, including a permanent one, and the never flag is not
                // passed on.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onDenied.invoke()
                }
            })
    }

    // 申请通知栏授权
    fun requestNotification(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        XXPermissions.with(context)
            .permission(Permission.POST_NOTIFICATIONS)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    handleNotificationResult(onGranted, onDenied, permissions, all)
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    onDenied.invoke()
                }
            })
    }

    // 申请存储卡授权
    fun requestStorage(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        val xxPermissions = XXPermissions.with(context)
        // On Android 11 (API 30, R) and above, all-files access is requested. Below that, the read
        // and write pair is requested together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            xxPermissions.permission(Permission.MANAGE_EXTERNAL_STORAGE)
        } else {
            xxPermissions.permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
        }
        xxPermissions.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // A partial grant is reported through onDenied as well, so only a full grant is handled here.
                if (all) {
                    // Here all is true, so the list holds every requested permission and
                    // handleStorageResult calls onGranted.
                    handleStorageResult(onGranted, onDenied, permissions, all)
                }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                onDenied.invoke()
            }
        })
    }

    // 申请安装软件包权限
    fun requestInstallPackages(
        context: Context,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ) {
        XXPermissions.with(context)
            .permission(Permission.REQUEST_INSTALL_PACKAGES)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // onGranted runs without checking the list, since this is the only permission
                    // requested.
                    onGranted.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // The interface's default onDenied runs first, then the caller's lambda.
                    super.onDenied(permissions, never)
                    onDenied.invoke()
                }
            })
    }


    /**
     * 存储卡授权回调处理
     */
    @JvmStatic
    fun handleStorageResult(
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        permissions: List<String>,
        doNotAskAgain: Boolean,
    ) {
        // Granted when MANAGE_EXTERNAL_STORAGE is present or when both READ and WRITE are. For
        // example, a list holding only READ_EXTERNAL_STORAGE calls onDenied.
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
            ||
            (permissions.contains(Permission.READ_EXTERNAL_STORAGE) && permissions.contains(Permission.WRITE_EXTERNAL_STORAGE))) {
            onGranted.invoke()
        } else {
            onDenied.invoke()
        }
    }

    /**
     * 通知栏授权回调处理
     */
    private fun handleNotificationResult(
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        permissions: List<String>,
        doNotAskAgain: Boolean,
    ) {
        // Exactly one lambda runs per call: onGranted only if POST_NOTIFICATIONS is in the granted
        // list, otherwise onDenied.
        if (permissions.contains(Permission.POST_NOTIFICATIONS)) {
            onGranted.invoke()
        } else {
            onDenied.invoke()
        }
    }


    /**
     * 相机授权回调处理
     */
    @JvmStatic
    fun handleCameraResult(
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        permissions: List<String>,
        doNotAskAgain: Boolean,
    ) {
        // Exactly one lambda runs: onGranted when CAMERA is among the granted permissions,
        // otherwise onDenied.
        if (permissions.contains(Permission.CAMERA)) {
            onGranted.invoke()
        } else {
            onDenied.invoke()
        }
    }
}

/** The interceptor each request is given: XXPermissions' own handling, unchanged. */
class PermissionInterceptor : IPermissionInterceptor
