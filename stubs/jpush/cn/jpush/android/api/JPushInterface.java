// Plain stand-in for JPush (cn.jiguang.sdk:jpush), a push service host that is not rebuilt: no
// device registers with a push server here, so the registration id stays empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static String getRegistrationID(Context context) {
        return "";
    }
}
