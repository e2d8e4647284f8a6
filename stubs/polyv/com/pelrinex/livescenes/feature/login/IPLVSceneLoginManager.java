// Plain stand-in for the live SDK's login manager interface (vendor SDK, not rebuilt).
package com.pelrinex.livescenes.feature.login;

public interface IPLVSceneLoginManager {
    void loginLiveNew(String appId, String appSecret, String userId, String channelId, OnLoginListener<PLVLiveLoginResult> listener);

    interface OnLoginListener<T> {
        void onLoginSuccess(T result);

        void onLoginFailed(String message, Throwable throwable);
    }
}
