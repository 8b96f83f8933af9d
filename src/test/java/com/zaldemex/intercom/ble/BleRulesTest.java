/*
 * Two tests exercise the protocol helpers on their own: a Packet serialised and read back field by
 * field through PacketUtil, and two DH instances deriving a shared key for EncryptUtils. The other
 * two run against a type 43 radio in the app and change its LiveProtocol's behaviour. One corrupts
 * the radio's next answer and expects the pending channel call to fail once its timeout passes;
 * the other refuses the bind and expects nothing stored until Retry succeeds.
 */
package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.ble.bussiess.mi3.Packet;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.LiveProtocol;
import standin.device.StandInDevice;

/**
 * The rules the device jobs rest on: a frame and its CRC read back as written, an encrypted body
 * opens with the key both sides derive, a frame with a bad CRC is refused, and a refused bind
 * offers a retry.
 */
public class BleRulesTest extends AppTest {


    @Test
    public void frameAndCrcReadBackAndACorruptByteIsCaught() {
        byte[] body = {1, 2, 3, 4, 5};
        // The constructor takes the command id, the switch value and the body, as the reads below
        // confirm.
        Packet packet = new Packet(20012, 1, body);
        // A response code is set so that its position in the header is checked too.
        packet.getHeader().setCode(6);
        byte[] frame = packet.toBytes();

        // The header's length field holds the length of the whole frame, CRC included.
        assertEquals(frame.length, PacketUtil.getHeadLen(frame));
        assertEquals(20012, PacketUtil.getCmdId(frame));
        assertEquals(packet.getHeader().getSeqId(), PacketUtil.getSeqId(frame));
        assertEquals(1, PacketUtil.getSwitch(frame));
        assertEquals(6, PacketUtil.getResponseCode(frame));
        assertArrayEquals(body, PacketUtil.getData(frame));
        // The CRC takes the last two bytes and covers every byte before them.
        assertArrayEquals(CRC16.get(frame, frame.length - 2), PacketUtil.getCrc(frame));

        // Flipping the lowest bit of one covered byte makes the recomputed CRC differ from the one
        // stored.
        frame[11] ^= 0x01;
        assertFalse(Arrays.equals(CRC16.get(frame, frame.length - 2), PacketUtil.getCrc(frame)));
    }

    @Test
    public void bothSidesOfTheKeyExchangeOpenEachOthersBodies() {
        DH phone = new DH();
        DH radio = new DH();
        phone.generateKeyPair();
        radio.generateKeyPair();
        // Each side derives its secret from its own key pair and the other side's public key, so
        // both end with the same key and IV.
        phone.generateSecretKey(radio.getPublicKey());
        radio.generateSecretKey(phone.getPublicKey());

        byte[] sealed = EncryptUtils.encrypt("channel 7".getBytes(), phone.getKey(), phone.getIv());
        assertArrayEquals("channel 7".getBytes(), EncryptUtils.decrypt(sealed, radio.getKey(), radio.getIv()));
        // a third party's key does not open it
        DH other = new DH();
        other.generateKeyPair();
        other.generateSecretKey(radio.getPublicKey());
        // The third party combines the radio's public key with its own private key, gets a
        // different secret, and decrypt returns null.
        assertNull(EncryptUtils.decrypt(sealed, other.getKey(), other.getIv()));
    }

    @Test
    public void aFrameWithABadCrcIsRefused() {
        StandInDevice radio = BleHost.added(host(), 43);
        ((LiveProtocol) radio.protocol()).corruptNextAnswer = true;

        // Called straight on the channel as a Dart page would, without BleHost.dart, which would
        // wait until an answer came.
        DartReply reply = com.idlefish.flutterboost.FlutterBoost.instance().getEngine().getDartExecutor()
                .invokeMethod(BleHost.CHANNEL, "getAddressBookInfo", new java.util.HashMap<>(java.util.Collections.singletonMap("deviceType", 43)));
        // One second is enough for the radio to receive the request and send its corrupted answer.
        host().waitFor(1);
        // the radio answered, the phone dropped the answer: the request runs into its timeout
        assertTrue(((LiveProtocol) radio.protocol()).commands.contains(20043));
        assertFalse(reply.isAnswered());
        // Advances the main looper's clock 11 seconds, past the request's timeout, so the pending
        // reply is failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(DartReply.State.ERROR, reply.getState());
        // The timeout reaches Dart as error code "-5".
        assertEquals("-5", reply.getErrorCode());
    }

    @Test
    public void aRefusedBindOffersARetry() {
        BleHost.loggedIn(host(), 43);
        StandInDevice radio = BleHost.radio(43);
        ((LiveProtocol) radio.protocol()).refuseCode = 4;
        BleHost.pickProduct(host(), 43);
        host().tap(radio.name);
        // The refusal is shown with a Retry button instead of a finished bind.
        assertTrue(BleHost.until(host(), () -> host().texts().contains("Retry")));
        // A refused bind stores no device record for the radio.
        assertNull(AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac));

        ((LiveProtocol) radio.protocol()).refuseCode = 0;
        // With the refusal turned off, Retry runs the bind again from the same screen.
        host().tap("Retry");
        assertTrue(BleHost.until(host(), () -> AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac) != null));
        // The successful retry gave the radio a token.
        assertNotNull(radio.state.token);
    }
}
