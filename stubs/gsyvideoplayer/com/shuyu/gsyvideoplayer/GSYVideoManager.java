// Stand-in for GSYVideoPlayer's GSYVideoManager (io.github.carguo:gsyvideoplayer): the one media
// player all player views share (handed to the engine PlayerFactory names), the view it plays for,
// and the list tag/position of that view.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;
import java.util.Map;

public class GSYVideoManager implements IPlayerManager.Listener {
    private static GSYVideoManager videoManager;
    private IPlayerManager playerManager;
    private GSYVideoView listener;
    private GSYBaseVideoPlayer lastListener;
    private String playTag = "";
    private int playPosition = -22;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    /** Leaves window fullscreen if the activity of [context] shows it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || fullView(activity) == null) return false;
        GSYBaseVideoPlayer origin = instance().lastListener;
        if (origin != null) origin.clearFullscreenLayout();
        else ((ViewGroup) fullView(activity).getParent()).removeView(fullView(activity));
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return fullView(activity) != null;
    }

    /** Stops whatever plays and forgets its view, tag and list position. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        // GSYVideoPlayer's releaseAllVideos tells the listener onCompletion before releasing; this
        // stub calls onVideoReset instead.
        if (manager.listener != null) manager.listener.onVideoReset();
        manager.releaseMediaPlayer();
        manager.listener = null;
        manager.playTag = "";
        manager.playPosition = -22;
    }

    public static void onPause() {
        if (instance().listener != null) instance().listener.onVideoPause();
    }

    public static void onResume(boolean seek) {
        if (instance().listener != null) instance().listener.onVideoResume(seek);
    }

    private static View fullView(Activity activity) {
        return activity.findViewById(android.R.id.content).findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
    }

    /** Starts loading [url] for [view], which from now on hears the player. */
    public void prepare(GSYVideoView view, String url, Map<String, String> headers, boolean cache, File cachePath) {
        // This stub starts the engine at once on the caller's thread, while GSYVideoPlayer's
        // manager posts the prepare as a message to its handler and runs it there.
        releaseMediaPlayer();
        listener = view;
        playerManager = PlayerFactory.getPlayManager();
        playerManager.initVideoPlayer(view.getContext().getApplicationContext(), url, headers, cache, cachePath,
                CacheFactory.getCacheManager(), this);
    }

    // The player's events go to the view playing now (the fullscreen copy while it shows).
    @Override
    public void onPrepared() {
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onBuffering(boolean buffering) {
        if (listener != null) listener.onBuffering(buffering);
    }

    @Override
    public void onCompletion() {
        if (listener != null) listener.onCompletion();
    }

    @Override
    public void onError(String message) {
        if (listener != null) listener.onError(message);
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) playerManager.release();
        playerManager = null;
    }

    public GSYVideoView listener() {
        return listener;
    }

    public void setListener(GSYVideoView listener) {
        this.listener = listener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    public void setDisplay(Surface surface) {
        if (playerManager != null) playerManager.showDisplay(surface);
    }

    public void start() {
        if (playerManager != null) playerManager.start();
    }

    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    public void seekTo(long position) {
        if (playerManager != null) playerManager.seekTo(position);
    }

    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return playerManager != null ? playerManager.getBufferedPercentage() : 0;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
