// Stand-in for GSYVideoPlayer's exo2 player engine (io.github.carguo:gsyvideoplayer-exo2; the
// native ijk engine can't load here): plays through the served androidx.media3 ExoPlayer.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public class Exo2PlayerManager implements IPlayerManager {
    private ExoPlayer player;

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean cache, File cachePath,
                                ICacheManager cacheManager, Listener listener) {
        ICacheManager source = cacheManager != null ? cacheManager : new ExoPlayerCacheManager();
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(source.dataSourceFactory(context, headers, cache, cachePath)))
                .build();
        player.addListener(new Player.Listener() {
            private boolean prepared;

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    listener.onPrepared();
                } else if (state == Player.STATE_ENDED) {
                    listener.onCompletion();
                } else if (prepared) {
                    listener.onBuffering(state == Player.STATE_BUFFERING);
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                listener.onError(error.getMessage());
            }
        });
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    @Override
    public void showDisplay(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void start() {
        if (player != null) player.play();
    }

    @Override
    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void seekTo(long position) {
        if (player != null) player.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_ENDED;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return player != null && player.getDuration() > 0 ? player.getDuration() : 0;
    }

    @Override
    public int getBufferedPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public void release() {
        if (player != null) player.release();
        player = null;
    }
}
