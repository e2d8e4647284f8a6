// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (io.github.carguo:gsyvideoplayer): the
// standard player view; shows or hides its controls for each playback state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns 0 in this stub, so GSYBaseVideoPlayer builds the controls in code, unlike the
     * library's StandardGSYVideoPlayer, which inflates its own standard layout resource.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    private void show(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        if (mStartButton instanceof ImageView) ((ImageView) mStartButton).setImageResource(
                mCurrentState == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void changeUiToNormal() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        show(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        show(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        show(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToError() {
        show(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }
}
