// Stand-in for GSYVideoPlayer's player engine interface (io.github.carguo:gsyvideoplayer): one
// media player that GSYVideoManager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Map;

public interface IPlayerManager {
    /** Starts loading [url]; [listener] hears the player's events on the main thread. */
    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean cache, File cachePath,
                         ICacheManager cacheManager, Listener listener);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long position);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void release();

    interface Listener {
        void onPrepared();

        void onBuffering(boolean buffering);

        void onCompletion();

        void onError(String message);
    }
}
