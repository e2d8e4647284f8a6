// Stand-in for GSYVideoPlayer's PlayerFactory (io.github.carguo:gsyvideoplayer): which player engine
// GSYVideoManager makes; the media3 one unless another is set.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = Exo2PlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
