// Stand-in for GSYVideoPlayer's cache manager interface (io.github.carguo:gsyvideoplayer): where a
// player engine reads a video from, so that it is kept while it plays.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import androidx.media3.datasource.DataSource;

import java.io.File;
import java.util.Map;

public interface ICacheManager {
    /** A source for [headers]-carrying requests; with [cache], played bytes are kept in [cachePath] (null: the app's cache folder). */
    DataSource.Factory dataSourceFactory(Context context, Map<String, String> headers, boolean cache, File cachePath);
}
