/*
 * Serializable holder for a logged-in user's account data, including password, lock and ban state,
 * failure count and expiry; it has no accessors.
 */
package com.ixlanex.et.web.tob.model;

import java.io.Serializable;

public class DataLoginUser implements Serializable {
    private long uid;
    private int isTest;
    private int isOriginalPwd;
    private String name;
    private String phoneNum;
    private String ava;
    private String pwd;
    private String lockTime;
    private String bannedReason;
    private int failNum;
    private long bannedEndTime;
    private long expire;
    private String subType;
}
