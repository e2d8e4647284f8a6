// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (io.github.carguo:gsyvideoplayer): hears
// playback progress (percent played, percent buffered, position and duration in ms) while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
