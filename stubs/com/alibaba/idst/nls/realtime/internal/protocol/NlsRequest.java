/*
 * Stores each setting as given, without checks; appkey has no getter.
 */
package com.alibaba.idst.nls.realtime.internal.protocol;

/** Stand-in for the cloud speech SDK's request settings (see NlsClient). */
public class NlsRequest {

    private String appkey;
    private String responseMode;
    private String keyId;
    private String keySecret;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setResponseMode(String responseMode) {
        this.responseMode = responseMode;
    }

    public String getResponseMode() {
        return responseMode;
    }

    public void authorize(String keyId, String keySecret) {
        this.keyId = keyId;
        this.keySecret = keySecret;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySecret() {
        return keySecret;
    }
}
