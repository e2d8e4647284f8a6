// Stand-in for GSYVideoPlayer's Debuger (io.github.carguo:gsyvideoplayer): debug logging.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log);
    }
}
