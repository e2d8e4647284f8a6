// Stand-in for GSYVideoPlayer's CommonUtil (io.github.carguo:gsyvideoplayer): small view helpers.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class CommonUtil {
    /** The activity [context] belongs to, or null. */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }

    /** "m:ss", or "h:mm:ss" from an hour on. */
    public static String stringForTime(long timeMs) {
        long seconds = timeMs / 1000;
        return seconds >= 3600 ? String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
