/*
 * Flips every interface-security switch of PLVSignCreator at once: SHA-256 signing, signature
 * nonce, request and response encryption, high-security APIs and static resource auth.
 */
package com.pelrinex.foundationsdk.sign;

public class PLVApiSecurityMode {
    /**
     * All six setters get the same value, so a mixed setup needs direct PLVSignCreator calls.
     */
    private static void switchMode(boolean enabled) {
        PLVSignCreator.setSha256SignatureEnabled(enabled);
        PLVSignCreator.setEncryptRequestEnabled(enabled);
        PLVSignCreator.setHighSecureApiEnabled(enabled);
        PLVSignCreator.setSignatureNonceEnabled(enabled);
        PLVSignCreator.setStaticResourceAuthEnabled(enabled);
        PLVSignCreator.setEncryptResponseEnabled(enabled);
    }

    /**
     * 关闭，关闭{@link PLVSignCreator}中所有接口安全相关的开关
     */
    public static void close() {
        switchMode(false);
    }

    /**
     * 开启，开启{@link PLVSignCreator}中所有接口安全相关的开关
     */
    public static void open() {
        switchMode(true);
    }

}
