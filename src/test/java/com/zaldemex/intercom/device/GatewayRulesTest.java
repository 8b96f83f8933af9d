package com.zaldemex.intercom.device;

import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnUpdateDeviceCurGroupListener;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.testing.StandIns;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.http.entity.TempMember;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the 4G-gateway screens rest on, through DeviceDataShare and the app's server client
 * against the stand-in server.
 */
public class GatewayRulesTest extends AppTest {

    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void openGateway() {
        StandIns.logIn(10001);
        DeviceDataShare.instance().init(DeviceTests.gateway(20001, "GW0000000001"));
        DeviceDataShare.instance().loadDeviceAllGroup();
        DeviceDataShare.instance().loadDeviceCurrentGroup();
        DeviceTests.until(host(), () -> DeviceDataShare.instance().getCurrentGroup() != null
                && DeviceDataShare.instance().getDeviceGroupList().size() == 2);
    }

    private OnUpdateDeviceCurGroupListener recording() {
        return new OnUpdateDeviceCurGroupListener() {
            @Override
            public void onDeviceListenGroupHadChanged() {
            }

            @Override
            public void onUpdateDeviceListenGroupFail(int rc) {
                outcomes.add("fail");
            }

            @Override
            public void onUpdateDeviceListenGroupSuccess() {
                outcomes.add("ok");
            }
        };
    }

    @Test
    public void theListenedGroupIsAnotherThanTheCurrentOne() {
        DeviceDataShare share = DeviceDataShare.instance();
        assertEquals(30002, share.getCurrentGroup().getGid());

        share.setListenGroup(30002, recording());
        DeviceTests.until(host(), () -> outcomes.size() == 1);
        assertEquals("fail", outcomes.get(0));
        assertTrue(share.getListenGroupList().isEmpty());

        share.openDoubleGroupListen(recording());
        DeviceTests.until(host(), () -> outcomes.size() == 2);
        assertEquals(30003, share.getListenGroupList().get(0).getGid());

        share.closeDoubleGroupListen(recording());
        DeviceTests.until(host(), () -> outcomes.size() == 3);
        assertEquals(List.of("fail", "ok", "ok"), outcomes);
        assertTrue(share.getListenGroupList().isEmpty());
    }

    @Test
    public void onlyTheGroupsOwnerRemovesMembers() {
        DeviceDataShare share = DeviceDataShare.instance();
        share.loadDeviceGroupWithMember(30002);
        DeviceTests.until(host(), () -> share.getCurEditDeviceGroupWithMember() != null);

        // Family belongs to user 10002, Patrol to the gateway.
        share.removeMemberFromDeviceGroup(30002, new String[]{"10001"});
        share.removeMemberFromDeviceGroup(30003, new String[]{"10001"});
        DeviceTests.until(host(), () -> share.getCurEditDeviceGroupWithMember().getGid() == 30003);
        TempGroup patrol = share.getCurEditDeviceGroupWithMember();
        List<String> members = new ArrayList<>();
        for (TempMember member : patrol.getUserList()) {
            members.add(member.getAccount());
        }
        assertEquals(List.of("20001"), members);

        share.loadDeviceGroupWithMember(30002);
        DeviceTests.until(host(), () -> share.getCurEditDeviceGroupWithMember().getGid() == 30002);
        assertEquals(3, share.getCurEditDeviceGroupWithMember().getUserList().size());
    }

    private static RequestBody uuid(String uuid) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"uuid\":\"" + uuid + "\"}");
    }

    private static int bindError(String uuid) {
        try {
            AppServiceClient.getAppApiService().bindMi3GwDevice(uuid(uuid)).blockingFirst();
            return 0;
        } catch (RuntimeException e) {
            return NewApiException.handleException(e.getCause() != null ? e.getCause() : e).getErrorCode();
        }
    }

    @Test
    public void aGatewayIsBoundByAFreshCodeAndByOneUserOnly() {
        assertEquals(10070, bindError("gw-20003"));
        assertEquals(0, bindError("gw-20002"));
        assertEquals(0, bindError("gw-20002"));

        StandIns.logIn(10002);
        assertEquals(10080, bindError("gw-20002"));
        assertEquals(10080, bindError("gw-20001"));
    }
}
