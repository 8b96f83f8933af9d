// Stand-in for the app server's device-binding calls the BLE part makes: a phone binds an analog
// radio it connected (type 43: /v1/device/analog/bind), binds a network radio by its serial number
// after the radio authenticated it (MiNi family: /v1/device/sn/bind), resets one
// (/v1/device/sn/reset) and unbinds them (/v1/device/net/unbind, {"userIdList": [...]}). The server knows the network
// radios it sold (their serial numbers and secrets, seed.json's "radios"); a bound one then appears in the
// user's device list (/v1/device/bind/list) and is a talk member with its own account.
package com.zaldemex.standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.et.standin.PocServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zaldemex.standin.server.AppServer.str;

public final class BleRoutes {

    private BleRoutes() {
    }

    /** What the server keeps of the BLE part. */
    public static final class State {
        /** Network radios the server knows: sn -> {model, secret}. */
        public final Map<String, String[]> registry = new HashMap<>();
        /** Analog radios phones reported binding (the request bodies). */
        public final List<JsonObject> analogBinds = new ArrayList<>();
        /** Resets asked for, by sn. */
        public final List<String> resets = new ArrayList<>();
        private int nextDeviceUserId = 30001;

        State(ServerState server) {
            for (JsonElement e : server.array("radios")) {
                JsonObject o = e.getAsJsonObject();
                registry.put(str(o, "sn"), new String[]{str(o, "model"), str(o, "secret")});
            }
        }
    }

    public static State state(AppServer s) {
        return s.state().part("ble", () -> new State(s.state()));
    }

    static void register(AppServer s) {
        s.route("POST", "/v1/device/analog/bind", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            if (!body.has("mac") || !body.has("sn")) {
                return s.error(400, 400, "mac and sn are required");
            }
            body.addProperty("ownerId", req.user.userId);
            synchronized (s) {
                state(s).analogBinds.add(body);
            }
            return s.result(null);
        });
        s.route("POST", "/v1/device/sn/bind", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            String sn = str(body, "sn");
            String[] known = known(s, sn, body);
            if (known == null) {
                return s.error(400, 4001, "unknown device or wrong secret");
            }
            synchronized (s) {
                JsonObject device = find(s, sn);
                if (device != null && device.get("ownerId").getAsInt() != req.user.userId) {
                    return s.error(400, 4002, "device bound to another user");
                }
                if (device == null) {
                    device = new JsonObject();
                    device.addProperty("userId", state(s).nextDeviceUserId++);
                    s.state().devices.add(device);
                }
                device.addProperty("ownerId", req.user.userId);
                device.addProperty("sn", sn);
                device.addProperty("model", known[0]);
                device.addProperty("online", 1);
                device.addProperty("bindTime", System.currentTimeMillis());
                device.addProperty("bleMac", str(body, "bleMac"));
                device.addProperty("bleToken", str(body, "bleToken"));
                device.addProperty("nickname", "Radio " + sn.substring(sn.length() - 2));
                talkAccount(s, device.get("userId").getAsInt(), device.get("nickname").getAsString(), known[0]);
                JsonObject answer = device.deepCopy();
                answer.remove("ownerId");
                return s.ok(answer);
            }
        });
        s.route("POST", "/v1/device/sn/reset", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            String sn = str(body, "sn");
            String[] known = known(s, sn, body);
            if (known == null) {
                return s.error(400, 4001, "unknown device or wrong secret");
            }
            synchronized (s) {
                state(s).resets.add(sn);
                s.state().devices.removeIf(d -> sn.equals(str(d, "sn")));
            }
            return s.result(null);
        });
        s.route("POST", "/v1/device/net/unbind", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            List<Integer> ids = new ArrayList<>();
            if (body.has("userIdList")) {
                body.getAsJsonArray("userIdList").forEach(e -> ids.add(Integer.parseInt(e.getAsString())));
            }
            synchronized (s) {
                boolean removed = s.state().devices.removeIf(d -> d.has("userId") && ids.contains(d.get("userId").getAsInt())
                        && d.get("ownerId").getAsInt() == req.user.userId);
                return removed ? s.result(null) : s.error(400, 4003, "no such device of this user");
            }
        });
    }

    /**
     * A bound network radio is a talk member: an account of its own (userType 0, a device) on this
     * server and on the talk server (role 0), which its user's contacts find and open.
     */
    private static void talkAccount(AppServer s, int userId, String nickname, String model) {
        if (s.state().accountById(userId) != null) {
            return;
        }
        ServerState.Account a = new ServerState.Account();
        a.userId = userId;
        a.account = String.valueOf(userId);
        a.phone = "";
        a.password = "";
        a.nickname = nickname;
        a.avatar = "";
        a.externalId = String.valueOf(userId); // the id its pages pass as devUid, which its map looks it up by
        a.userType = 0;
        a.model = model;
        s.state().accounts.add(a);
        PocServer.get().addDevice(userId, nickname);
    }

    /** The radio's model and secret in the registry, or null when the sn or the secret is wrong. */
    private static String[] known(AppServer s, String sn, JsonObject body) {
        String[] known = state(s).registry.get(sn);
        return known != null && known[1].equals(str(body, "secret")) ? known : null;
    }

    private static JsonObject find(AppServer s, String sn) {
        for (JsonObject d : s.state().devices) {
            if (sn.equals(str(d, "sn"))) {
                return d;
            }
        }
        return null;
    }
}
