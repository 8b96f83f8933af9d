/*
 * Two checks of Mi3 settings. One drives the settings page of a type-14 radio and polls the
 * radio's state after each change. The other builds an update request straight from a
 * DeviceUpdateInfo and reads back its talk fields, with no device involved.
 */
package com.zaldemex.intercom.device;

import com.zaldemex.intercom.bleManager.DeviceUpdateInfo;
import com.zaldemex.intercom.device.mi3.protocol.Mi3CmdHelper;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import standin.device.StandInDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Mi3's settings page, from the app's start: its name, VOX and location sharing.
 */
public class Mi3SettingsTest extends AppTest {


    @Test
    public void theNameVoxAndLocationSharingAreSet() {
        AppHost host = host();
        StandInDevice radio = DeviceTests.opened(host, 14);
        DeviceTests.untilShown(host, "Long distance 1");

        host.tap("itemDeviceName").type("qmui_dialog_edit_input", "Base 2").tap("OK");
        DeviceTests.until(host, () -> "Base 2".equals(radio.state.name));
        DeviceTests.untilShown(host, "Base 2");

        host.tap("itemFreePttKey");
        // Only a non-zero VOX is required; the level the app sends is not pinned.
        DeviceTests.until(host, () -> radio.state.vox != 0);
        host.tap("itemShareLocation");
        DeviceTests.until(host, () -> radio.state.shareLoc);
        // Name and VOX are checked again after the later writes, so a later update that overwrote
        // them would fail here.
        assertEquals("Base 2", radio.state.name);
        assertTrue(radio.state.vox != 0);
    }

    @Test
    public void anUpdateOfTheOtherTalkFieldsCarriesThem() {
        // DeviceUpdateInfo holds each field as a string, and the request builder converts them:
        // "true" becomes Switch.ON, "30" becomes 30, and "2" becomes MIC_HIGH.
        DeviceUpdateInfo info = new DeviceUpdateInfo();
        info.setElim("true");
        info.setLimtTime("30");
        info.setSensity("2");
        info.setDoubleCh("true");
        info.setCurChSeq("3");
        // The request is cast to BleProtos.DeviceInfo and its talk info read back.
        BleProtos.DeviceTalkInfo talk = ((BleProtos.DeviceInfo) Mi3CmdHelper.buildUpdateDeviceRequest(info)).getTalkInfo();
        assertEquals(BleProtos.Switch.ON, talk.getElim());
        assertEquals(30, talk.getLimtTime());
        assertEquals(BleProtos.MicSensitivity.MIC_HIGH, talk.getSensity());
        assertEquals(BleProtos.Switch.ON, talk.getDoubleCh());
        assertEquals(3, talk.getCurChSeq());
    }
}
