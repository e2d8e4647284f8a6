/*
 * Reports whether the app may post notifications and, when it may not, opens the system
 * notification settings for the app. openNotificationSettings calls isNotificationEnabled first,
 * so the settings screen is launched only while notifications are off. Android 7.0 and newer use
 * NotificationManager.areNotificationsEnabled. Older releases look up AppOpsManager.checkOpNoThrow
 * through reflection.
 */
package app.common2

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings.EXTRA_APP_PACKAGE
import java.lang.reflect.InvocationTargetException

object NotificationHelper {

    /**
     * 检测通知权限 兼容性并不是很好
     * @param context
     * @return true 有通知权限 false 没有通知权限
     */
    fun isNotificationEnabled(context: Context): Boolean {
        val isOpened: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 以上
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.areNotificationsEnabled()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 以上
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.areNotificationsEnabled()
        } else {
            // Android 7.0 以下，通过反射调用 AppOpsManager.checkOpNoThrow
            val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo = context.applicationInfo
            val pkg = context.applicationContext.packageName
            val uid = appInfo.uid
            // Starts as true, so if any reflective step throws one of the caught exceptions, the
            // method reports notifications as enabled.
            var isOpened = true
            try {
                val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
                val opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // OP_POST_NOTIFICATION is read as a static field, so the object passed to get is
                // ignored; the cast expects the op code as an Int.
                val value = opPostNotification.get(Integer.TYPE) as Int
                // checkOpNoThrow takes the op code, uid and package name and returns a mode. Only
                // MODE_ALLOWED counts as enabled, so any other mode gives false.
                isOpened = (checkOpNoThrowMethod.invoke(
                    mAppOps,
                    value,
                    uid,
                    pkg
                ) as Int) == AppOpsManager.MODE_ALLOWED
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: NoSuchFieldException) {
            } catch (e: InvocationTargetException) {
            } catch (e: IllegalAccessException) {
            } catch (e: RuntimeException) {
            }
            isOpened
        }
        return isOpened
    }

    //跳转 系统设置界面
    fun openNotificationSettings(context: Context) {
        val isOpen = isNotificationEnabled(context)
        if (!isOpen) {
            // Both branches use the same action and set "app_uid". On O and later the package goes
            // under Settings.EXTRA_APP_PACKAGE, while older releases put it under "app_package".
            val intent: Intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra(EXTRA_APP_PACKAGE, context.packageName);
                intent.putExtra("app_uid", context.applicationInfo.uid);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.packageName);
                intent.putExtra("app_uid", context.applicationInfo.uid);
            }
            context.startActivity(intent)
        }
    }
}
