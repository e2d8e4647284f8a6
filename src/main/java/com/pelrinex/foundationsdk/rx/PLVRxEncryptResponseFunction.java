/*
 * Turns a response body into the string a caller needs: it parses the body as JSON, takes its
 * "data" field and passes that through PLVUtils.parseEncryptData only when the "encryption" field
 * is true.
 */
package com.pelrinex.foundationsdk.rx;

import com.pelrinex.foundationsdk.utils.PLVUtils;

import functions.LearnIntent;

import org.json.JSONObject;

import http.ResponseBody;

/**
 * @Description：请求返回数据时，若encryption为true则对返回的data进行解密
 */
public class PLVRxEncryptResponseFunction implements LearnIntent<ResponseBody, String> {
    @Override
    public String apply(ResponseBody responseBody) throws Exception {
        final String newToString = responseBody.string();
        JSONObject jsonObject = new JSONObject(newToString);
        final String data = jsonObject.optString("data");
        // With org.json a missing "encryption" field reads as false, so the data comes back as it
        // is.
        final boolean isEncrypt = jsonObject.optBoolean("encryption");
        return isEncrypt ?
                PLVUtils.parseEncryptData(data) : data;
    }
}
