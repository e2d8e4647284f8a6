// Plain stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore): the user's consent to the
// push SDK collecting data. No push SDK runs here, so nothing is collected either way.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean isAuth) {}
}
