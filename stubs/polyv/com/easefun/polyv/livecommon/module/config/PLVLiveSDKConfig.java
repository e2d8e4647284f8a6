// Plain stand-in for the Polyv live SDK's PLVLiveSDKConfig (vendor SDK, native players, not
// rebuilt): takes the SDK's start settings; there is no SDK to configure here.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {
    public static void init(Parameter parameter) {}

    public static class Parameter {
        public Parameter(Application application) {}

        public Parameter isOpenDebugLog(boolean openDebugLog) {
            return this;
        }

        public Parameter isEnableHttpDns(boolean enableHttpDns) {
            return this;
        }
    }
}
