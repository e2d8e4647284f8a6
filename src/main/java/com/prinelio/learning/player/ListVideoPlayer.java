/*
 * Extends the GSY standard player with its own layout and a cover image, taken from a resource id
 * or from a URL loaded through Coil. The thumbnail layout can only be hidden by the surface
 * callbacks. The userTouching flag is set when the user taps the view or starts dragging the seek
 * bar, and changeUiToNormal clears it. While it is set, the playing and buffering states do not
 * hide the bottom bar or the start button. Entering fullscreen copies the cover onto the new
 * player, and leaving fullscreen waits for the orientation rollback delay before the normal view
 * is restored.
 */
package com.prinelio.learning.player;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import coil.Coil;
import coil.request.ImageRequest;

import com.prinelio.learning.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class ListVideoPlayer extends StandardGSYVideoPlayer {
    public ListVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_list;
    }

    public ListVideoPlayer(Context context) {
        super(context);
    }

    public ListVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A value of 0 means there is no resource cover; startWindowFullscreen checks this field only
     * when coverUrl is null.
     */
    public int coverResId = 0;
    public int placeholderRes;
    public String coverUrl;

    /**
     * Stores the resource so a fullscreen copy can reapply it, then shows it at once; init must
     * already have assigned thumbImageView.
     */
    public void setCoverResource(int coverResId, int placeholder) {
        this.coverResId = coverResId;
        this.placeholderRes = placeholder;
        thumbImageView.setImageResource(coverResId);
    }

    /**
     * The Coil request is asynchronous, so the image arrives later. coverUrl takes priority over
     * coverResId when a fullscreen copy is made.
     */
    public void loadCoverUrl(String coverUrl, int placeholder) {
        this.coverUrl = coverUrl;
        this.placeholderRes = placeholder;
        ImageRequest request = new ImageRequest.Builder(getContext())
                .data(coverUrl)
                .target(thumbImageView)
                .build();

        Coil.imageLoader(getContext()).enqueue(request);
    }

    public ImageView thumbImageView;

    @Override
    public void init(Context context) {
        super.init(context);
        // The lookup runs after super.init so that it finds views the base class has already set
        // up.
        thumbImageView = findViewById(R.id.thumbImage);
        if (mThumbImageViewLayout != null
                && (mCurrentState == -1
                || mCurrentState == 0
                || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout through this method are dropped; only
        // onSurfaceUpdated and onSurfaceAvailable hide it, because they call setVisibility
        // directly.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }

        super.setViewShowState(view, visibility);
    }

    // 用户正在操作时不自动隐藏控制栏
    public boolean userTouching = false;

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Clearing the flag lets the next playback hide the controls automatically again.
        userTouching = false;
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The preparing state hides these controls whether or not the user is touching.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // Controls the user opened stay visible until changeUiToNormal clears the flag.
        if (!userTouching) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userTouching) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        // After preparation, only the thin bottom progress bar stays visible.
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    public void onClickUiToggle(MotionEvent e) {
        //当前全屏并且锁屏，只显示锁屏按钮
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // The flag is set before delegating, so any UI state change made during the base toggle
        // already sees it.
        userTouching = true;
        super.onClickUiToggle(e);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userTouching = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With TEXTURE rendering, onSurfaceUpdated hides the thumbnail; other render types hide it
        // as soon as the surface exists.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE) {
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
                mThumbImageViewLayout.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        //处理显示逻辑
        ListVideoPlayer listVideoPlayer = (ListVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and drops its reference to it.
        listVideoPlayer.mStartButton.setVisibility(GONE);

        listVideoPlayer.mStartButton = null;
        return listVideoPlayer;
    }

    @Override
    public void clearFullscreenLayout() {
        // Does nothing while the fullscreen animation is still running.
        if(!mFullAnimEnd){
            return;
        }
        mIfCurrentIsFullscreen = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToProtVideo returns the wait before the normal view is restored, in the unit
            // postDelayed takes.
            delay = mOrientationUtils.backToProtVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }

        }

        // Without a fullscreen animation, the normal view is restored immediately.
        if (!mShowFullAnimation) {
            delay = 0;
        }

        final ViewGroup vp = CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(getFullId());
        // The view found under the activity content by getFullId is cast to ListVideoPlayer, so it
        // must be of this class.
        if (oldF != null) {
            //清空全屏
            ListVideoPlayer gsyVideoPlayer = (ListVideoPlayer) oldF;
            gsyVideoPlayer.mIfCurrentIsFullscreen = false;
        }

        // With a delay of 0, backToNormal runs now; with a delay of 300, resetToNormal runs 300
        // milliseconds later on this view.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetToNormal(ListVideoPlayer.this);
                }
            }, delay);
        }
    }

    public static void resetToNormal(ListVideoPlayer listVideoPlayer) {
        listVideoPlayer.backToNormal();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cover is copied onto the new player: for example, a null coverUrl with a nonzero
        // coverResId leads to setCoverResource.
        ListVideoPlayer gsyVideoPlayer = (ListVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        if (coverUrl != null) {
            gsyVideoPlayer.loadCoverUrl(coverUrl, placeholderRes);
        } else if (coverResId != 0) {
            gsyVideoPlayer.setCoverResource(coverResId, placeholderRes);
        }
        return gsyVideoPlayer;
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // The animation choice is copied so that the target player computes its exit delay the
        // same way in clearFullscreenLayout.
        super.cloneParams(from, to);
        ((ListVideoPlayer) to).mShowFullAnimation = ((ListVideoPlayer) from).mShowFullAnimation;
    }
}
