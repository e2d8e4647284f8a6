// Plain stand-in for the Polyv live SDK's PLVLiveChannelConfigFiller (vendor SDK, not rebuilt):
// takes the live account; only the SDK's own servers would use it.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {
    public static void setupAccount(String userId, String appId, String appSecret) {}
}
