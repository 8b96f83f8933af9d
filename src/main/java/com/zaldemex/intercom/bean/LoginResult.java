package com.zaldemex.intercom.bean;

import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.entity.HttpResult;

/**
 * A login's answer: the user with its tokens.
 */
public class LoginResult extends HttpResult<UserInfo> {
}
