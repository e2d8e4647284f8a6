// Stand-in for GSYVideoPlayer's OrientationUtils (io.github.carguo:gsyvideoplayer): turns the
// activity between portrait and landscape for a player. There is no orientation sensor here, so
// only clicks turn it.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
    }

    /** Turns landscape to portrait and portrait to landscape. */
    public void resolveByClick() {
        setScreenType(screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns how long (ms) to wait for the turn, 0 when already portrait. */
    public int backToProtVideo() {
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) return 0;
        setScreenType(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    private void setScreenType(int type) {
        screenType = type;
        activity.setRequestedOrientation(type);
    }

    public int getScreenType() {
        return screenType;
    }

    /** Turning with the device: there is no orientation sensor listener here. */
    public void setEnable(boolean enable) {}

    public void releaseListener() {}
}
