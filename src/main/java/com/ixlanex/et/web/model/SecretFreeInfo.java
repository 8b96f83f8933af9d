package com.ixlanex.et.web.model;

/**
 * Holds one authentication result, where resultCode decides the outcome through three predicates.
 */
public class SecretFreeInfo {
    private String authType;
    private String passid;
    private int resultCode;
    private String resultString;
    private String simId;
    private String token;

    public String getAuthType() {
        return this.authType;
    }

    public String getPassid() {
        return this.passid;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getResultString() {
        return this.resultString;
    }

    public String getSimId() {
        return this.simId;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Only code 200008 counts here; this code is in neither the success set nor the retry set.
     */
    public boolean isAuthTypeError() {
        return this.resultCode == 200008;
    }

    /**
     * Exactly two codes count as success. The default resultCode of 0 is none of them, so an unset
     * result reads as not successful, not retryable and not an auth-type error.
     */
    public boolean isSuccess() {
        int resultCode = this.resultCode;
        return resultCode == 102000 || resultCode == 103000;
    }

    /**
     * Thirteen codes mean retry, and none overlaps the success codes or 200008. Any code outside
     * all three sets, for example 0, makes every predicate return false, so callers must handle
     * that fourth case themselves.
     */
    public boolean needRetry() {
        int resultCode = this.resultCode;
        return resultCode == 102221 || resultCode == 102101 || resultCode == 102102 || resultCode == 102220 || resultCode == 102222 || resultCode == 102223 || resultCode == 102204 || resultCode == 102302 || resultCode == 103116 || resultCode == 103113 || resultCode == 102206 || resultCode == 102210 || resultCode == 102314;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setPassid(String passid) {
        this.passid = passid;
    }

    /**
     * Stored unchecked; any int is accepted, and only the three predicates interpret it.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "SecretFreeInfo{resultCode=" + this.resultCode + ", resultString='" + this.resultString + '\'' + ", simId='" + this.simId + '\'' + ", token='" + this.token + '\'' + ", passid='" + this.passid + '\'' + '}';
    }
}
