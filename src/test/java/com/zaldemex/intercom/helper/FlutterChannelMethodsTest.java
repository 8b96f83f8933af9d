package com.zaldemex.intercom.helper;

import static com.zaldemex.intercom.helper.FlutterBridgeTest.args;
import static org.junit.Assert.assertEquals;

import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.testing.StandIns;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.http.RetrofitClient;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/**
 * The methods the Dart pages call on fengyu.com/native_intercom, each reaching its handler and
 * answering: the utility methods, and a stored Mi5Pro's device info and config files.
 */
public class FlutterChannelMethodsTest extends AppTest {
    private static final String INTERCOM = "fengyu.com/native_intercom";

    private DartReply call(String method, Map<String, Object> args) {
        DartReply reply = FlutterBoost.instance().getEngine().getDartExecutor().invokeMethod(INTERCOM, method, args);
        long end = System.currentTimeMillis() + 60_000;
        while (!reply.isAnswered() && System.currentTimeMillis() < end) {
            host().waitFor(0.05);
        }
        return reply;
    }

    @Test
    public void utilityMethodsAnswer() {
        StandIns.logIn(10001);
        assertEquals(RetrofitClient.BASE_HOST, call("getBaseUrl", null).getValue());
        assertEquals(UserCache.getUserInfo().tokens.accessToken, call("getAccessToken", null).getValue());
        assertEquals(true, call("refreshAccessToken", args("accessToken", "a2", "refreshToken", "r2")).getValue());
        assertEquals("r2", call("getRefreshToken", null).getValue());
        assertEquals("a2", UserCache.getUserInfo().tokens.accessToken);
    }

    @Test
    public void storedMi5ProInfoAndConfigFilesAnswer() {
        DeviceModel device = new DeviceModel();
        device.setAddress("AA:BB:CC:DD:EE:43");
        device.setMac("AA:BB:CC:DD:EE:43");
        device.setName("Mi5Pro");
        device.setDeviceType(43);
        device.setVersionSoft(120);
        device.setVersionHw(3);
        AppDatabase.getInstance().getDeviceDao().insert(device);
        ConfigFileModel file = new ConfigFileModel();
        file.setName("Backup 1");
        file.setFromDeviceType(43);
        AppDatabase.getInstance().getConfigFileDao().insert(file);

        Map<?, ?> info = (Map<?, ?>) call("getDeviceInfo", args("deviceType", 43, "devUid", "AABBCCDDEE43")).getValue();
        assertEquals("Mi5Pro", info.get("name"));
        assertEquals(120, info.get("verSoft"));

        List<?> files = (List<?>) call("getConfigFiles", args("deviceType", 43)).getValue();
        assertEquals("Backup 1", ((Map<?, ?>) files.get(0)).get("fileName"));
    }
}
