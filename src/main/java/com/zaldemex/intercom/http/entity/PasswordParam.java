package com.zaldemex.intercom.http.entity;

/**
 * Body of a password change of the logged-in user; oldPassword is empty when none is set yet.
 */
public class PasswordParam {
    public String oldPassword;
    public String newPassword;

    public PasswordParam(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
