// Stand-in for GSYVideoPlayer's CacheFactory (io.github.carguo:gsyvideoplayer): which cache manager
// player engines use; none (no caching) unless one is set.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> cacheManager;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        if (cacheManager == null) return null;
        try {
            return cacheManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
