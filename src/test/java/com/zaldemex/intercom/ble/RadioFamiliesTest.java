package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;

import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.StandInDevice;

/**
 * The channel pages of the other radio families: the Mi3 and Mi3 Lite list their radio's remote
 * and custom channels, the Lite backs up its 16 channels.
 */
public class RadioFamiliesTest extends AppTest {

    /**
     * The reply's text is the assert message, so a failing call shows its error; the value is
     * returned uncast because these calls answer lists, maps or booleans.
     */
    private Object call(String method, String json) {
        DartReply reply = BleHost.dart(host(), method, json);
        assertEquals(String.valueOf(reply), DartReply.State.SUCCESS, reply.getState());
        return reply.getValue();
    }

    @Test
    public void mi3ListsItsChannels() {
        StandInDevice radio = BleHost.added(host(), 14);
        List<?> channels = (List<?>) call("getFrequncyList", "{\"deviceType\":14}");
        assertEquals(radio.state.channels.size(), channels.size());
        // a custom channel's sub-tone comes packed: type 0 + 1 in the high byte, value 1
        Map<?, ?> custom = channels.stream().map(c -> (Map<?, ?>) c)
                .filter(c -> ((Number) c.get("channelType")).intValue() == 2 && ((Number) c.get("channelSeq")).intValue() == 1)
                .findFirst().get();
        // The value 257 is 0x0101, which is 1 in the high byte and tone value 1 in the low byte,
        // that is 1 * 256 + 1.
        assertEquals(257, ((Number) custom.get("receiveToneValue")).intValue());
    }

    @Test
    public void mi3LiteListsItsChannels() {
        StandInDevice radio = BleHost.added(host(), 35);
        List<?> channels = (List<?>) call("getFrequncyList", "{\"deviceType\":35}");
        assertEquals(radio.state.channels.size(), channels.size());
    }

    @Test
    public void liteBacksUpItsChannels() throws Exception {
        BleHost.added(host(), 9);
        // The copy answers true and leaves exactly one file in the list that is read next.
        assertEquals(true, call("copyDevFrequncyList", "{\"deviceType\":9}"));
        List<?> files = (List<?>) call("getConfigFiles", "{\"deviceType\":9}");
        assertEquals(1, files.size());
        Object fileId = ((Map<?, ?>) files.get(0)).get("fileId");
        // The file's id is passed back as a JSON string, whatever type the file list gave it.
        List<?> details = (List<?>) call("getConfigFileDetails", "{\"deviceType\":9,\"data\":\"" + fileId + "\"}");
        assertEquals(16, details.size());
    }

    @Test
    public void aDeletedFilesDetailsAreAnsweredWithAnError() {
        BleHost.added(host(), 9);
        assertEquals(true, call("copyDevFrequncyList", "{\"deviceType\":9}"));
        List<?> files = (List<?>) call("getConfigFiles", "{\"deviceType\":9}");
        Object fileId = ((Map<?, ?>) files.get(0)).get("fileId");
        // Delete takes a JSON array of ids, so one call can remove several files.
        assertEquals(true, call("deleteConfigFile", "{\"deviceType\":9,\"data\":[\"" + fileId + "\"]}"));
        DartReply reply = BleHost.dart(host(), "getConfigFileDetails", "{\"deviceType\":9,\"data\":\"" + fileId + "\"}");
        // A deleted file's details come back as an ERROR reply, so this call skips the helper that
        // would fail the test on anything but SUCCESS.
        assertEquals(DartReply.State.ERROR, reply.getState());
    }
}
