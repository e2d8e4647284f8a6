package com.prinelio.learning.network;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * Holds the environment the app talks to, Production until a debug screen or the Flutter side
 * switches it.
 */
public final class AppEnvManager {
    @NonNull
    public static AppEnvironment env = AppEnvironment.Production.INSTANCE;

    private AppEnvManager() {
    }

    @NonNull
    public static AppEnvironment getEnv() {
        return env;
    }

    public static void setEnv(@NonNull AppEnvironment environment) {
        env = environment;
    }

    /**
     * True for the app's own backends: the current environment's hosts and the portal host that
     * Api's absolute endpoints name. Images, the live SDK and other sites are not ours.
     */
    public static boolean isMyUrl(@NonNull String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) return false;
        for (String own : new String[]{env.getXinweiUrl(), env.getTeachingUrl(), env.getMicroServerUrl(), "https://www.learning-portal.example"}) {
            HttpUrl ownUrl = HttpUrl.parse(own);
            if (ownUrl != null && ownUrl.host().equals(parsed.host())) return true;
        }
        return false;
    }
}
