// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (io.github.carguo:gsyvideoplayer): a player
// view's controls (start, seek bar, times, title, back, fullscreen, lock), touch seeking and
// window fullscreen (a copy of the view over the activity's content that takes over playback).
// Controls come from getLayoutId()'s layout, found by id name (surface_container, thumb, start,
// layout_top, layout_bottom, progress, current, total, title, back, fullscreen, bottom_progressbar,
// loading, lock_screen), or are built in code when it is 0.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener {
    public static final int FULLSCREEN_ID = View.generateViewId();
    private static final int SMALL_ID = View.generateViewId();

    // Set by init(), which runs from the constructor: no field initializers here.
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;

    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    protected boolean mShowFullAnimation = true;
    protected boolean mFullAnimEnd = true;
    protected boolean mNeedOrientationUtils = true;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected OrientationUtils mOrientationUtils;
    private boolean touchingProgressBar;
    private boolean changePosition;
    private float downX;
    private float downY;
    private long downPosition;
    private long seekTimePosition;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
            mTextureViewContainer = find("surface_container");
            mThumbImageViewLayout = find("thumb");
            mStartButton = find("start");
            mTopContainer = find("layout_top");
            mBottomContainer = find("layout_bottom");
            mProgressBar = find("progress");
            mCurrentTimeTextView = find("current");
            mTotalTimeTextView = find("total");
            mTitleTextView = find("title");
            mBackButton = find("back");
            mFullscreenButton = find("fullscreen");
            mBottomProgressBar = find("bottom_progressbar");
            mLoadingProgressBar = find("loading");
            mLockScreen = find("lock_screen");
        } else {
            buildControls(context);
        }
        if (mTextureViewContainer == null) mTextureViewContainer = this;
        addTextureView();
        mTextureViewContainer.getChildAt(0).setOnTouchListener(this);
        for (View view : new View[]{mStartButton, mBackButton, mFullscreenButton, mLockScreen})
            if (view != null) view.setOnClickListener(this);
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(this);
            mProgressBar.setOnTouchListener(this);
        }
    }

    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void buildControls(Context context) {
        float d = getResources().getDisplayMetrics().density;
        int dp2 = Math.round(2 * d), dp40 = Math.round(40 * d), dp48 = Math.round(48 * d), dp56 = Math.round(56 * d);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = bar(context, Gravity.TOP, dp48);
        mTopContainer = top;
        mBackButton = icon(context, android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp48, dp48));
        mTitleTextView = text(context);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LinearLayout bottom = bar(context, Gravity.BOTTOM, dp40);
        mBottomContainer = bottom;
        bottom.setVisibility(INVISIBLE);
        mCurrentTimeTextView = text(context);
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = text(context);
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = icon(context, android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp40, dp40));
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgressBar.setVisibility(INVISIBLE);
        addView(mBottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp2, Gravity.BOTTOM));
        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        addView(mLoadingProgressBar, new LayoutParams(dp48, dp48, Gravity.CENTER));
        mStartButton = icon(context, android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp56, dp56, Gravity.CENTER));
        mLockScreen = icon(context, android.R.drawable.ic_lock_lock);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(dp48, dp48, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    private LinearLayout bar(Context context, int gravity, int height) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height, gravity));
        return bar;
    }

    private ImageView icon(Context context, int drawable) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawable);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return icon;
    }

    private TextView text(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(8, 0, 8, 0);
        return text;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        if (mTitleTextView != null) mTitleTextView.setText(title);
        return super.setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    @Override
    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime) {
        if (!touchingProgressBar && mProgressBar != null) {
            mProgressBar.setProgress((int) progress);
            mProgressBar.setSecondaryProgress((int) secProgress);
        }
        if (mBottomProgressBar != null) mBottomProgressBar.setProgress((int) progress);
        if (mCurrentTimeTextView != null && !touchingProgressBar) mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
            else startPlayLogic();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) GSYVideoManager.backFromWindowFull(getContext());
            else startWindowFullscreen(getContext(), true, true);
        } else if (v == mBackButton) {
            if (mIfCurrentIsFullscreen) GSYVideoManager.backFromWindowFull(getContext());
        } else if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
            mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
        }
    }

    /** A tap on the picture shows or hides the controls (only the lock while the screen is locked). */
    public void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Controls shown by a tap stay until the next tap in this stub, whereas the library's
        // player also hides them by itself after a delay.
        int show = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mTopContainer, show);
        setViewShowState(mBottomContainer, show);
        setViewShowState(mStartButton, show);
        setViewShowState(mBottomProgressBar, show == VISIBLE ? INVISIBLE : VISIBLE);
        if (mIfCurrentIsFullscreen && mNeedLockFull) setViewShowState(mLockScreen, show);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mProgressBar) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                changePosition = false;
                downPosition = getCurrentPositionWhenPlaying();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!changePosition && (mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget))
                    touchSurfaceMoveFullLogic(Math.abs(x - downX), Math.abs(y - downY));
                if (changePosition) touchSurfaceMove(x - downX, y - downY, y);
                break;
            case MotionEvent.ACTION_UP:
                if (changePosition) touchSurfaceUp();
                else onClickUiToggle(event);
                break;
            default:
                break;
        }
        return true;
    }

    /** Decides from the drag so far whether it seeks (a sideways drag while playing). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Only a sideways drag does anything here, whereas the library's player also uses vertical
        // drags to change brightness and volume.
        changePosition = absDeltaX > ViewConfiguration.get(getContext()).getScaledTouchSlop() && absDeltaX >= absDeltaY && isInPlayingState();
    }

    /** A sideways drag across the whole width moves through the whole video. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        long duration = getDuration();
        seekTimePosition = Math.max(0, Math.min(duration, downPosition + (long) (deltaX * duration / Math.max(1, getWidth()))));
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(seekTimePosition));
        if (mProgressBar != null && duration > 0) mProgressBar.setProgress((int) (seekTimePosition * 100 / duration));
    }

    protected void touchSurfaceUp() {
        changePosition = false;
        seekTo(seekTimePosition);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(getDuration() * progress / 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        if (isInPlayingState()) seekTo(getDuration() * seekBar.getProgress() / 100);
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    /** The fullscreen copy while it shows, else this view. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        View full = activity == null ? null : activity.findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : this;
    }

    /** Shows a copy of this view over the whole activity, playing on in it. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This stub ignores the actionBar and statusBar arguments, so nothing is hidden, unlike
        // the library's startWindowFullscreen, which hides the action bar and status bar when they
        // are true.
        Activity activity = CommonUtil.scanForActivity(context);
        GSYBaseVideoPlayer full = copyOver(activity, FULLSCREEN_ID, true,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mNeedOrientationUtils) {
            mOrientationUtils = new OrientationUtils(activity, full);
            if (mLockLand) mOrientationUtils.resolveByClick();
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** Shows a copy of this view of [size] at the activity's bottom end, playing on in it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyOver(CommonUtil.scanForActivity(getContext()), SMALL_ID, false,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    private GSYBaseVideoPlayer copyOver(Activity activity, int id, boolean fullscreen, FrameLayout.LayoutParams params) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View old = content.findViewById(id);
        if (old != null) content.removeView(old);
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(id);
        copy.setBackgroundColor(Color.BLACK);
        content.addView(copy, params);
        cloneParams(this, copy);
        GSYVideoManager manager = getGSYVideoManager();
        if (isCurrentListener()) manager.setListener(copy);
        manager.setLastListener(this);
        copy.mCurrentPosition = mCurrentPosition;
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    /** Copies the settings a fullscreen copy shares with its view. */
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mMapHeadData = from.mMapHeadData;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mLockLand = from.mLockLand;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    /** Leaves window fullscreen, turning back to portrait first if the player turned the screen. */
    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.releaseListener();
            mOrientationUtils = null;
        }
        if (!mShowFullAnimation || delay == 0) backToNormal();
        else postDelayed(this::backToNormal, delay);
    }

    /** Removes the fullscreen copy; this view plays on. */
    protected void backToNormal() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content.findViewById(FULLSCREEN_ID);
        GSYVideoManager manager = getGSYVideoManager();
        manager.setLastListener(null);
        if (full instanceof GSYBaseVideoPlayer) {
            GSYBaseVideoPlayer copy = (GSYBaseVideoPlayer) full;
            content.removeView(full);
            cloneParams(copy, this);
            if (manager.listener() == copy) {
                manager.setListener(this);
                if (mSurface != null) manager.setDisplay(mSurface);
            }
            mCurrentPosition = copy.mCurrentPosition;
            setStateAndUi(copy.mCurrentState);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }

    /** Landscape opens window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean full = GSYVideoManager.isFullState(activity);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !full)
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        else if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE && full)
            GSYVideoManager.backFromWindowFull(activity);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** The mobile-data warning before playing: there is no such network here. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {}

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }
}
