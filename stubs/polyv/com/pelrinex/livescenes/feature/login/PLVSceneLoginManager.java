// Plain stand-in for the live SDK's login manager (vendor SDK whose servers check the live account,
// not rebuilt): a login to a named channel succeeds at once; a blank channel id fails.
package com.pelrinex.livescenes.feature.login;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {
    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener) {
        if (channelId == null || channelId.trim().isEmpty()) {
            listener.onLoginFailed("channelId is empty", new IllegalArgumentException("channelId is empty"));
        } else {
            listener.onLoginSuccess(new PLVLiveLoginResult("live"));
        }
    }
}
