/*
 * Turns Android permission names into localized, deduplicated labels and joins them into one
 * readable phrase. toPermissionLabels maps each known name to a string resource, joinMessages
 * concatenates the labels with the Chinese enumeration comma, and describePermissions chains the
 * two. The Context supplies every string.
 */
package app.common2;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.prinelio.learning.R;

import java.util.ArrayList;
import java.util.List;

public final class PermissionDescriptions {


    /**
     * A null or empty list yields the generic unknown-permission label rather than an empty
     * string, which is also what describePermissions returns when no name is recognized.
     */
    public static String joinMessages(Context context, List<String> msgList) {
        if (msgList == null || msgList.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder sb = new StringBuilder();
        for (String msg : msgList) {
            // The separator goes only between items, so [A, B, C] becomes A、B、C.
            if (sb.length() == 0) {
                sb.append(msg);
            } else {
                sb.append("、").append(msg); // 使用中文顿号分隔
            }
        }

        return sb.toString();
    }
    @NonNull
    public static List<String> toPermissionLabels(Context context, List<String> msgList) {
        List<String> allTypes = new ArrayList<>();
        if  (context == null) return allTypes;
        if (msgList == null) return allTypes;
        for (String unAuthorizedPermission : msgList) {
            switch (unAuthorizedPermission) {
                // Both storage permissions share one label, and the contains check keeps it from
                // being added twice when both are requested.
                case "android.permission.WRITE_EXTERNAL_STORAGE":// 权限组合
                case "android.permission.READ_EXTERNAL_STORAGE":{
                    String msg = context.getString(R.string.common_permission_storage);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
                case "android.permission.REQUEST_INSTALL_PACKAGES": {
                    String msg = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
                case "android.permission.POST_NOTIFICATIONS": {
                    // Below API level 33 the notification permission produces no label at all.
                    if (Build.VERSION.SDK_INT >= 33) {
                        String msg = context.getString(R.string.common_permission_post_notifications);
                        if (!allTypes.contains(msg))
                            allTypes.add(msg);
                    }
                    break;
                }
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE": {
                    String msg = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
                case "android.permission.NOTIFICATION_SERVICE": {
                    String msg = context.getString(R.string.common_permission_allow_notifications);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
                case "android.permission.SYSTEM_ALERT_WINDOW": {
                    String msg = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
                case "android.permission.CAMERA": {
                    String msg = context.getString(R.string.common_permission_camera);
                    if (!allTypes.contains(msg))
                        allTypes.add(msg);
                    break;
                }
            }
        }
        return allTypes;
    }
    /**
     * For example, CAMERA plus both storage permissions gives the camera label, the enumeration
     * comma, then the storage label.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        return joinMessages(context, toPermissionLabels(context, permissions));
    }
}
