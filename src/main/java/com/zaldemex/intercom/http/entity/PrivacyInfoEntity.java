package com.zaldemex.intercom.http.entity;

/**
 * What changed in an updated privacy agreement or user plan.
 */
public class PrivacyInfoEntity {
    private String info;

    public String getInfo() {
        return info;
    }
}
