/*
 * Serializable value object for password-expiry data: the last password change time, the current
 * time, and the warning and expiry periods in days. The constructor sets these once and the
 * getters only read them.
 */
package com.ixlanex.et.model;

import java.io.Serializable;

public class PwdExpireInfo implements Serializable {
    private long pwdUpTime;         // 密码的修改时间
    private long curTime;           // 当前时间
    private int pwdWnDays;          // 密码过期提示期限（天）
    private int pwdExpireDays;      // 密码过期错误期限（天）

    @Override
    public String toString() {
        return "PwdExpireInfo{" +
                "pwdUpTime=" + pwdUpTime +
                ", curTime=" + curTime +
                ", pwdWnDays=" + pwdWnDays +
                ", pwdExpireDays=" + pwdExpireDays +
                '}';
    }

    /**
     * Takes the values in field order; nothing is checked or derived here.
     */
    public PwdExpireInfo(long pwdUpTime, long curTime, int pwdWnDays, int pwdExpireDays) {
        this.pwdUpTime = pwdUpTime;
        this.curTime = curTime;
        this.pwdWnDays = pwdWnDays;
        this.pwdExpireDays = pwdExpireDays;
    }

    public long getCurTime() {
        return curTime;
    }

    public int getPwdExpireDays() {
        return pwdExpireDays;
    }

    public long getPwdUpTime() {
        return pwdUpTime;
    }

    public int getPwdWnDays() {
        return pwdWnDays;
    }
}
