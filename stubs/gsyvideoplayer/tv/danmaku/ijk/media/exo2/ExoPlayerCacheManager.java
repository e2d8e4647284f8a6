// Stand-in for GSYVideoPlayer's exo2 cache manager (io.github.carguo:gsyvideoplayer-exo2): reads
// videos over HTTP with media3, keeping played bytes in a media3 SimpleCache when asked.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerCacheManager implements ICacheManager {
    private static final Map<File, SimpleCache> caches = new HashMap<>();

    @Override
    public DataSource.Factory dataSourceFactory(Context context, Map<String, String> headers, boolean cache, File cachePath) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        DataSource.Factory upstream = new DefaultDataSource.Factory(context, http);
        if (!cache) return upstream;
        File dir = cachePath != null ? cachePath : new File(context.getCacheDir(), "exo");
        SimpleCache simpleCache;
        synchronized (caches) {
            simpleCache = caches.get(dir);
            if (simpleCache == null) {
                simpleCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), new StandaloneDatabaseProvider(context));
                caches.put(dir, simpleCache);
            }
        }
        return new CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(upstream);
    }
}
