package com.zaldemex.intercom.device;

import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * What the device-screen tests share: a logged-in user of the stand-in server, the stored record
 * of a bound gateway, and waiting for the app's background work.
 */
final class DeviceTests {

    private DeviceTests() {
    }

    /** The user is logged in as after the login page (cached user with a valid token). */
    static void logIn(int userId) {
        ServerState state = AppServer.get().state();
        ServerState.Account account = state.accountById(userId);
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.account = account.account;
        user.nickname = account.nickname;
        user.tokens = new UserInfo.Tokens();
        user.tokens.accessToken = state.issueTokens(account).get("accessToken");
        UserCache.setUserInfo(user);
    }

    /** A gateway as the device list stores it. */
    static DeviceModel gateway(int userId, String sn) {
        NetDeviceModel net = new NetDeviceModel();
        net.setUserId(userId);
        net.setAccount(String.valueOf(userId));
        net.setSn(sn);
        net.setModel("mi3gw");
        DeviceModel device = new DeviceModel();
        device.setAddress(sn);
        device.setDeviceType(13);
        device.setNetDeviceModel(net);
        return device;
    }

    /** Runs the app until the condition holds (at most 5 s). */
    static void until(AppHost host, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            host.waitFor(0.05);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
