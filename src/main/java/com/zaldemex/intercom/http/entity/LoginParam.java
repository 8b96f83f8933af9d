package com.zaldemex.intercom.http.entity;

/**
 * Body of the password login: the account is a phone number or an account id.
 */
public class LoginParam {
    public String account;
    public String password;

    public LoginParam(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
