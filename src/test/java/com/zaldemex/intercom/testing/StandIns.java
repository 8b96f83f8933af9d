package com.zaldemex.intercom.testing;

import com.zaldemex.intercom.AppData;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;
import com.zaldemex.talk.TalkHost;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.device.DeviceStandIn;

/**
 * Starts the stand-in servers once per test JVM and points the app's hosts at them (the settings
 * AppData reads). Parts with their own stand-ins add their start here.
 */
public final class StandIns {

    private StandIns() {
    }

    public static synchronized void start() {
        AppServer server = AppServer.get();
        System.setProperty(AppData.HOST_PROPERTY, server.url());
        System.setProperty(AppData.CDN_HOST_PROPERTY, server.url());
    }

    /** Every stand-in back to its seed data. */
    public static synchronized void reset() {
        AppServer.get().reset();
        TalkHost.restart(AppData.getInstance().getPocHost());
        DeviceStandIn.reset();
        DeviceStandIn.installFromSystemProperty(RuntimeEnvironment.getApplication());
    }

    /** The user is logged in as after the login page (cached user with the server's tokens). */
    public static void logIn(int userId) {
        ServerState state = AppServer.get().state();
        ServerState.Account account = state.accountById(userId);
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.account = account.account;
        user.nickname = account.nickname;
        user.tokens = new UserInfo.Tokens();
        Map<String, String> tokens = state.issueTokens(account);
        user.tokens.accessToken = tokens.get("accessToken");
        user.tokens.refreshToken = tokens.get("refreshToken");
        UserCache.setUserInfo(user);
    }
}
