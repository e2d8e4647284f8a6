/*
 * Assembles named key and IV strings from two halves, one kept in shared preferences and one in an
 * app string resource, each stored as Base64 of UTF-8 text.
 */
package com.pelrinex.foundationsdk.utils;

import android.util.Base64;

import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.thirdpart.blankj.utilcode.util.SPUtils;
import com.pelrinex.thirdpart.blankj.utilcode.util.Utils;

public class PLVKeyUtils {

    /**
     * Each name serves both as the preference key and as the string resource name that getKey
     * reads.
     */
    private static final String ALI_DNS_AUTH_IV = "aliDnsAuthIv";
    private static final String ALI_DNS_AUTH_KEY = "aliDnsAuthKey";
    private static final String UTILS_AUTH_KEY = "utilsAuthKey";
    private static final String UTILS_CJSON_KEY = "utilsCJsonKey";
    private static final String UTILS_CJSON_IV = "utilsCJsonIv";
    private static final String UTILS_AUTH_IV = "utilsAuthIv";
    private static final String UTILS_BODY_AUTH_IV = "utilsBodyAuthIv";
    private static final String LINK_MIC_AUTH_KEY = "linkMicAuthKey";
    private static final String LINK_MIC_AUTH_IV = "linkMicAuthIv";
    private static final String CHARSET_NAME = "UTF-8";
    private static final String STRING_NAME = "string";

    /**
     * The result is the decoded preference value followed by the decoded resource value; for a
     * name with no matching resource, getIdentifier gives 0 and getString throws, so the catch
     * logs and returns an empty string instead of failing.
     */
    private static String getKey(String name) {
        try {
            String key = new String(Base64.decode(SPUtils.getInstance().getString(name), Base64.DEFAULT), CHARSET_NAME);
            String value = Utils.getApp().getString(Utils.getApp().getResources().getIdentifier(name, STRING_NAME, Utils.getApp().getPackageName()));
            return key + new String(Base64.decode(value, Base64.DEFAULT), CHARSET_NAME);
        } catch (Exception e) {
            PLVCommonLog.exception(e);
            return "";
        }
    }

    /**
     * Each getter only forwards its constant to getKey, so both halves are read and decoded again
     * on every call and nothing is cached.
     */
    public static String getAliIv() {
        return getKey(ALI_DNS_AUTH_IV);
    }

    public static String getAliKey() {
        return getKey(ALI_DNS_AUTH_KEY);
    }

    public static String getUtilsKey() {
        return getKey(UTILS_AUTH_KEY);
    }

    public static String getUtilsCJsonKey() {
        return getKey(UTILS_CJSON_KEY);
    }

    public static String getUtilsCJsonIv() {
        return getKey(UTILS_CJSON_IV);
    }

    public static String getUtilsIv() {
        return getKey(UTILS_AUTH_IV);
    }

    public static String getUtilsBodyIv() {
        return getKey(UTILS_BODY_AUTH_IV);
    }

    public static String getLinkMicKey() {
        return getKey(LINK_MIC_AUTH_KEY);
    }

    public static String getLinkMicIv() {
        return getKey(LINK_MIC_AUTH_IV);
    }
}
