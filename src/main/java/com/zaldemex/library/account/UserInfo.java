package com.zaldemex.library.account;

/**
 * The signed-in user as the app server returns it (login, device info by external id). Public
 * fields, so Gson fills them and callers read them directly.
 */
public class UserInfo {
    public int userId;
    public String account;
    public String externalId;
    public String nickname;
    public String avatar;
    public String phone;
    /** 1 male, 2 female, 0 not set (my info page). */
    public int sex;
    public String email;
    public int userType;
    public int online;
    public Tokens tokens;

    public static class Tokens {
        public String accessToken;
        public String refreshToken;
    }
}
