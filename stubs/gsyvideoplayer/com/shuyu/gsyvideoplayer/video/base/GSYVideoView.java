// Stand-in for GSYVideoPlayer's GSYVideoView (io.github.carguo:gsyvideoplayer): a player view's
// playback state. It plays through the shared GSYVideoManager, shows the picture on a TextureView
// and reports progress each second while playing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements IPlayerManager.Listener, TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYStateUiListener mGSYStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected ViewGroup mTextureViewContainer;
    protected Surface mSurface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (!isCurrentListener() || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START)) return;
            GSYVideoManager manager = getGSYVideoManager();
            long position = manager.getCurrentPosition();
            long duration = manager.getDuration();
            long progress = duration > 0 ? position * 100 / duration : 0;
            setProgressAndTime(progress, manager.getBufferedPercentage(), position, duration);
            if (mGSYVideoProgressListener != null)
                mGSYVideoProgressListener.onProgress(progress, manager.getBufferedPercentage(), position, duration);
            handler.postDelayed(this, 1000);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the view; called from the constructor. */
    protected abstract void init(Context context);

    /** The controls' layout, or 0 for the built-in one. */
    public abstract int getLayoutId();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime);

    /** Puts the picture's TextureView into the surface container. */
    protected void addTextureView() {
        // This stub always renders on a TextureView, whereas the library can also render on a
        // SurfaceView or GLSurfaceView, chosen through GSYVideoType.
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        mTextureViewContainer.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /**
     * This stub always returns true, whereas the library's setUp can return false without setting
     * up when it is called again shortly after this view took over playback.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts loading and playing the set url; any other view's video stops. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYVideoView old = manager.listener();
        if (old != null && old != this) old.setStateAndUi(CURRENT_STATE_NORMAL);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(this, mUrl, mMapHeadData, mCache, mCachePath);
        if (mSurface != null) manager.setDisplay(mSurface);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL: changeUiToNormal(); break;
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: break;
        }
        handler.removeCallbacks(progressTask);
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) handler.post(progressTask);
        if (mGSYStateUiListener != null) mGSYStateUiListener.onStateChanged(state);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        startAfterPrepared();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
    }

    /** Playback begins, at the seek-on-start position if one is set. */
    public void startAfterPrepared() {
        GSYVideoManager manager = getGSYVideoManager();
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onBuffering(boolean buffering) {
        if (buffering && mCurrentState == CURRENT_STATE_PLAYING) setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        else if (!buffering && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        // Only the state changes here, whereas the library's view also reports onAutoComplete to
        // the set video callback.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onError(String message) {
        // This stub ignores [message] and only releases the player and shows the error state,
        // whereas the library's view also reports onPlayError to the set video callback.
        getGSYVideoManager().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onVideoPause() {
        if (!isCurrentListener() || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START)) return;
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        getGSYVideoManager().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video; with [seek], from where it was paused. */
    public void onVideoResume(boolean seek) {
        if (!isCurrentListener() || mCurrentState != CURRENT_STATE_PAUSE) return;
        if (seek && mCurrentPosition > 0) getGSYVideoManager().seekTo(mCurrentPosition);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Stops this view's video and returns it to its start state. */
    public void onVideoReset() {
        if (isCurrentListener()) getGSYVideoManager().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onVideoReset();
    }

    public void seekTo(long position) {
        if (isCurrentListener()) getGSYVideoManager().seekTo(position);
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public long getCurrentPositionWhenPlaying() {
        if (!isCurrentListener()) return 0;
        return mCurrentState == CURRENT_STATE_PAUSE ? mCurrentPosition : getGSYVideoManager().getCurrentPosition();
    }

    public long getDuration() {
        return isCurrentListener() ? getGSYVideoManager().getDuration() : 0;
    }

    protected boolean isCurrentListener() {
        return getGSYVideoManager().listener() == this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void onSurfaceAvailable(Surface surface) {}

    public void onSurfaceUpdated(Surface surface) {}

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (isCurrentListener()) getGSYVideoManager().setDisplay(mSurface);
        onSurfaceAvailable(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {}

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (isCurrentListener()) getGSYVideoManager().setDisplay(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        onSurfaceUpdated(mSurface);
    }
}
