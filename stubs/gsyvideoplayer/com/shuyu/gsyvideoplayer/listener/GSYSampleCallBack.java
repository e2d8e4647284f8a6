// Stand-in for GSYVideoPlayer's GSYSampleCallBack (io.github.carguo:gsyvideoplayer): the player
// events a caller may override; each gets the video url and (title, player view).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {}

    public void onEnterFullscreen(String url, Object... objects) {}

    public void onQuitFullscreen(String url, Object... objects) {}
}
