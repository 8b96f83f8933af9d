/*
 * Each test starts from a type 43 radio added, opened on its page and connected, then calls the
 * app's channel as the Flutter page would and checks the effect on three sides: the reply, the
 * radio's state and the app's database. Replies come back after the radio has answered, so the
 * radio's state can be read at once; the database is written afterwards, so those checks poll
 * through BleHost.until. List data travels as JSON text in both directions. The last test has the
 * radio push a member's position unasked and expects it to be stored.
 */
package com.zaldemex.intercom.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.protos.Pro5Protos;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import io.flutter.embedding.engine.dart.DartReply;
import standin.device.RadioState;
import standin.device.StandInDevice;

/**
 * The Mi5Pro's pages (Flutter, calling the app's channel) on a connected radio: its info and
 * parameters, its channels, its address book.
 */
public class Mi5ProJobsTest extends AppTest {


    /**
     * Set anew for each test by connectedRadio.
     */
    private StandInDevice radio;

    @Before
    public void connectedRadio() {
        // Adds the radio, taps its row and sends the page's connect request, returning once it is
        // connected.
        radio = BleHost.opened(host(), 43);
        // the page hears of the connection before the phone has stored what the radio told it
        // (a write of its own); the page's settings come after that, as a user's would
        assertTrue(BleHost.until(host(), () -> AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac)
                .getVersionSoft() == radio.state.verSoft));
    }

    /**
     * Fails the test on any reply but success; gives back the value when it is a map, otherwise
     * null.
     */
    private Map<?, ?> call(String method, String json) {
        DartReply reply = BleHost.dart(host(), method, json);
        assertEquals(String.valueOf(reply), DartReply.State.SUCCESS, reply.getState());
        return reply.getValue() instanceof Map ? (Map<?, ?>) reply.getValue() : null;
    }

    @Test
    public void readsInfoAndSetsParameters() {
        // The radio's MAC address goes in as devUid.
        Map<?, ?> info = call("getDeviceInfo", "{\"deviceType\":43,\"devUid\":\"" + radio.mac + "\"}");
        assertEquals(radio.name, info.get("name"));
        assertEquals(radio.state.sn, info.get("sn"));
        assertEquals(radio.state.verSoft, ((Number) info.get("verSoft")).intValue());

        // Only the fields given are changed; the radio takes the new name before the reply, the
        // database afterwards.
        call("updateDeviceInfo", "{\"deviceType\":43,\"data\":{\"name\":\"Trail\"}}");
        assertEquals("Trail", radio.state.name);
        assertTrue(BleHost.until(host(), () -> "Trail".equals(AppDatabase.getInstance().getDeviceDao().findByAddress(radio.mac).getName())));
        call("updateDeviceInfo", "{\"deviceType\":43,\"data\":{\"vox\":2}}");
        assertEquals(2, radio.state.vox);
    }

    @Test
    public void readsChannelsAndEditsOne() {
        Map<?, ?> list = call("getFrequncyList", "{\"deviceType\":43}");
        // Both lists arrive as JSON text inside the reply map and are parsed here.
        JsonArray frequencies = JsonParser.parseString((String) list.get("frequencyList")).getAsJsonArray();
        JsonArray groups = JsonParser.parseString((String) list.get("customFrequencyList")).getAsJsonArray();
        // all 16 channels of the radio came, in several parts
        assertEquals(16, frequencies.size());
        assertEquals(radio.state.customLists.size(), groups.size());

        // The first channel is edited and the whole object sent back, so every other field keeps
        // its value.
        JsonObject first = frequencies.get(0).getAsJsonObject();
        first.addProperty("receiveFreq", 433_125_000);
        first.addProperty("channelName", "Base");
        call("updateFrequncyInfo", "{\"deviceType\":43,\"data\":" + first + "}");
        // The radio keys its channels by RadioState.key with the channel's sequence number taken
        // from the list.
        Pro5Protos.Frequency edited = (Pro5Protos.Frequency) radio.state.channels.get(
                RadioState.key(3, first.get("channelSeq").getAsInt()));
        assertEquals(433_125_000, edited.getRxFreq());
        // The radio keeps the name as UTF-8 bytes.
        assertEquals("Base", edited.getName().toStringUtf8());
        // the app's database keeps the edited channel
        assertTrue(BleHost.until(host(), () -> com.zaldemex.help.FrequencyHelp.INSTANCE.queryAllFrequency().stream()
                .anyMatch(f -> "Base".equals(f.getChannelName()) && f.getReceiveFreq() == 433_125_000)));
    }

    @Test
    public void readsTheAddressBookAndAddsAContactAndAGroup() {
        Map<?, ?> book = call("getAddressBookInfo", "{\"deviceType\":43}");
        JsonArray contacts = JsonParser.parseString((String) book.get("contactInfoList")).getAsJsonArray();
        JsonArray groups = JsonParser.parseString((String) book.get("rxGroupList")).getAsJsonArray();
        assertEquals(radio.state.contacts.size(), contacts.size());
        assertEquals(radio.state.rxGroups.size(), groups.size());

        // the page hands the contact over as JSON text
        JsonObject contact = new JsonObject();
        contact.addProperty("contactName", "Robin");
        contact.addProperty("contactType", 0);
        contact.addProperty("callID", 2042);
        contact.addProperty("timestamp", "1700000009000");
        JsonObject args = new JsonObject();
        args.addProperty("deviceType", 43);
        // The contact is put in as a string, not as a nested object.
        args.addProperty("data", contact.toString());
        call("addDeviceContact", args.toString());
        assertTrue(radio.state.contacts.values().stream().anyMatch(c ->
                "Robin".equals(((Pro5Protos.ContactInfo) c).getContactName().toStringUtf8())));

        JsonObject group = new JsonObject();
        // The group is stored on the radio under its rxId, which the check below looks up.
        group.addProperty("rxId", 77);
        group.addProperty("rxName", "Hikers");
        // The group's members are given as text naming the callID of the contact just added.
        group.addProperty("contactRelation", "2042");
        group.addProperty("timestamp", "1700000009000");
        // The same args object is reused; addProperty replaces its data with the group.
        args.addProperty("data", group.toString());
        call("addDeviceRxGroup", args.toString());
        assertEquals("Hikers", ((Pro5Protos.RxGroupInfo) radio.state.rxGroups.get(77)).getRxName().toStringUtf8());
        // the app's database keeps both (the address book and rx groups jobs)
        assertTrue(BleHost.until(host(), () -> AddressBookDaoHelp.INSTANCE.queryContactListGroupBySeq().stream()
                .anyMatch(c -> "Robin".equals(c.getContactName()))));
        // The group is looked up in the database by the same rxId.
        assertTrue(BleHost.until(host(), () -> AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(77) != null));
    }

    @Test
    public void aMembersPositionTheRadioSendsIsKept() {
        // Coordinates are built as integers and the latitude is checked later as the same integer,
        // 39_950_000.
        Pro5Protos.LocationInfo eve = Pro5Protos.LocationInfo.newBuilder().setLongitude(116_400_000).setLatitude(39_950_000)
                .setTimestamp(1_700_000_000).setUserName(com.google.protobuf.ByteString.copyFromUtf8("Eve"))
                .setUserUniqueId(com.google.protobuf.ByteString.copyFromUtf8("eve-1")).setUserFreq(7).build();
        ((standin.device.LiveProtocol) radio.protocol()).notifyApp(20072, 0, eve);
        com.zaldemex.library.account.UserInfo member = new com.zaldemex.library.account.UserInfo();
        // The stored position is looked up by the user's externalId: the URL-safe Base64 of the
        // unique id the radio sent.
        member.externalId = com.zaldemex.FyBase64Utils.INSTANCE.base64URLSafeEncode("eve-1".getBytes());
        // The radio's message is handled in the background, so the stored row is polled for.
        assertTrue(BleHost.until(host(), () -> com.zaldemex.help.LocationHelp.INSTANCE.queryLocationByUid(member) != null));
        assertEquals(39_950_000, com.zaldemex.help.LocationHelp.INSTANCE.queryLocationByUid(member).getLatitude());
    }
}
