// Stand-in for GSYVideoPlayer's GSYVideoType (io.github.carguo:gsyvideoplayer): the render view
// kind; this stand-in always renders on a TextureView.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int TEXTURE = 0;

    public static int getRenderType() {
        return TEXTURE;
    }
}
