// Plain stand-in for the live SDK's login result (vendor SDK, not rebuilt).
package com.pelrinex.livescenes.feature.login;

public class PLVLiveLoginResult {
    private final String channelTypeNew;

    public PLVLiveLoginResult(String channelTypeNew) {
        this.channelTypeNew = channelTypeNew;
    }

    public String getChannelTypeNew() {
        return channelTypeNew;
    }
}
