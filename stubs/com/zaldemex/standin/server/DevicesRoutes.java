// Stand-in for the app server's calls of the device screens (the devices part's jobs): the newest
// Lite and Mi3 firmware (seed.json's "liteFirmware", "mi3Firmware") and its image; and for 4G
// gateways: binding a gateway by the uuid of its QR code, unbinding it, and acting on its behalf on its groups (list, members,
// order, create, join, quit, owner, names), its group setting (current and listened groups), its
// profile and its one-key-calling contact. Gateways are accounts with
// userType 0 (a device, as the app reads it) and model "mipoc"; their groups are the talk
// stand-in's (PocServer), one record. Gateways and firmware are seeded from seed.json ("gateways",
// "liteFirmware", "mi3Firmware").
package com.zaldemex.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.et.standin.PocServer;
import com.ixlanex.et.standin.PocServer.Grp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DevicesRoutes {

    /** Error codes the app knows (QrScanFragment). */
    static final int CODE_BOUND_BY_OTHER = 10080;
    static final int CODE_QR_EXPIRED = 10070;
    static final int CODE_PARAM_ERROR = 10000;

    private DevicesRoutes() {
    }

    /** What the app may not see of a gateway: the uuid its QR code carries. */
    static final class Gateway {
        int userId;
        String sn;
        String uuid;
        boolean qrExpired;
        /** The gateway's group order (gids). */
        final List<Long> order = new ArrayList<>();
        long currentGid;
        final List<Long> listenGids = new ArrayList<>();
        String sosContact;
    }

    /** This part's state: gateways by user id. */
    static final class State {
        final Map<Integer, Gateway> gateways = new LinkedHashMap<>();
    }

    private static State state(AppServer s) {
        return s.state().part("gateway", () -> seed(s.state()));
    }

    /** The seed's gateways: user id, sn, the uuid of its QR code, its groups in order, its current one. */
    private static State seed(ServerState server) {
        State st = new State();
        for (JsonElement e : server.array("gateways")) {
            JsonObject o = e.getAsJsonObject();
            Gateway g = new Gateway();
            g.userId = o.get("userId").getAsInt();
            g.sn = o.get("sn").getAsString();
            g.uuid = o.get("uuid").getAsString();
            g.qrExpired = o.has("qrExpired") && o.get("qrExpired").getAsBoolean();
            if (o.has("order")) {
                o.getAsJsonArray("order").forEach(gid -> g.order.add(gid.getAsLong()));
            }
            g.currentGid = o.has("currentGid") ? o.get("currentGid").getAsLong() : 0;
            st.gateways.put(g.userId, g);
        }
        return st;
    }

    /** The talk stand-in, which keeps the groups. */
    private static PocServer talk() {
        return PocServer.get();
    }

    /** The firmware the seed offers for a model ("lite", "mi3") and hardware version: version and image size, or null. */
    private static JsonObject firmware(AppServer s, String model, int hw) {
        for (JsonElement e : s.state().array(model + "Firmware")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("hw").getAsInt() == hw) {
                return f;
            }
        }
        return null;
    }

    /** A firmware image: its bytes follow from version and size, so a download can be checked. */
    static byte[] firmwareImage(int version, int size) {
        byte[] image = new byte[size];
        for (int i = 0; i < size; i++) {
            image[i] = (byte) (version * 31 + i);
        }
        return image;
    }

    static void register(AppServer s) {
        s.route("GET", "/v1/firmware/{model}/latest", req -> {
            String model = req.pathParams.get("model");
            int hw = Integer.parseInt(req.query.getOrDefault("hw", "0"));
            JsonObject firmware = firmware(s, model, hw);
            if (firmware == null) {
                return s.error(404, 404, "no firmware for this hardware");
            }
            int version = firmware.get("version").getAsInt();
            Map<String, Object> m = new HashMap<>();
            m.put("version", version);
            m.put("size", firmware.get("size").getAsInt());
            m.put("url", s.url() + "/v1/firmware/" + model + "/" + hw + "/" + version + ".bin");
            m.put("description", model + " firmware " + version);
            return s.ok(m);
        });
        s.route("GET", "/v1/firmware/{model}/{hw}/{file}", req -> {
            JsonObject firmware = firmware(s, req.pathParams.get("model"), Integer.parseInt(req.pathParams.get("hw")));
            if (firmware == null || !req.pathParams.get("file").equals(firmware.get("version").getAsInt() + ".bin")) {
                return s.error(404, 404, "no such image");
            }
            return s.bytes(firmwareImage(firmware.get("version").getAsInt(), firmware.get("size").getAsInt()), "application/octet-stream");
        });
        s.route("POST", "/v1/device/gw/bind", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            String uuid = req.json().has("uuid") ? req.json().get("uuid").getAsString() : "";
            Gateway gw = null;
            for (Gateway g : state(s).gateways.values()) {
                if (g.uuid.equals(uuid)) {
                    gw = g;
                }
            }
            if (gw == null) {
                return s.error(400, CODE_PARAM_ERROR, "unknown code");
            }
            if (gw.qrExpired) {
                return s.error(400, CODE_QR_EXPIRED, "the code has expired");
            }
            JsonObject bound = boundRecord(s, gw.userId);
            if (bound != null && bound.get("ownerId").getAsInt() != req.user.userId) {
                return s.error(400, CODE_BOUND_BY_OTHER, "bound by another user");
            }
            if (bound == null) {
                bound = new JsonObject();
                bound.addProperty("ownerId", req.user.userId);
                bound.addProperty("userId", gw.userId);
                bound.addProperty("sn", gw.sn);
                bound.addProperty("model", "mipoc");
                bound.addProperty("online", 1);
                bound.addProperty("name", s.state().accountById(gw.userId).nickname);
                bound.addProperty("bindTime", System.currentTimeMillis());
                s.state().devices.add(bound);
            }
            return s.ok(netDevice(s, gw, bound));
        });
        s.route("POST", "/v1/device/gw/unbind", req -> {
            Gateway gw = req.user == null ? null : state(s).gateways.get(req.json().get("deviceUid").getAsInt());
            JsonObject bound = gw == null ? null : boundRecord(s, gw.userId);
            if (bound == null || bound.get("ownerId").getAsInt() != req.user.userId) {
                return req.user == null ? s.unauthorized() : s.error(400, CODE_PARAM_ERROR, "not your gateway");
            }
            s.state().devices.remove(bound);
            return s.result(null);
        });

        s.route("GET", "/v1/device/gw/{account}/groups", req -> on(s, req, gw -> s.list(groupsOf(s, gw, false))));
        s.route("GET", "/v1/device/gw/{account}/groups/{gid}", req -> on(s, req, gw -> {
            Grp g = memberGroup(gw, req);
            return g == null ? notInGroup(s) : s.ok(toJson(s, g, true));
        }));
        s.route("GET", "/v1/device/gw/{account}/group-config", req -> on(s, req, gw -> s.ok(config(s, gw))));
        s.route("PUT", "/v1/device/gw/{account}/group-config", req -> on(s, req, gw -> {
            JsonObject body = req.json();
            if (body.has("currentGid")) {
                long gid = body.get("currentGid").getAsLong();
                if (!isMember(gw, gid) || gw.listenGids.contains(gid)) {
                    return s.error(400, CODE_PARAM_ERROR, "not a group to talk in");
                }
                gw.currentGid = gid;
            }
            if (body.has("listenGids")) {
                List<Long> listen = new ArrayList<>();
                for (JsonElement e : body.getAsJsonArray("listenGids")) {
                    long gid = e.getAsLong();
                    if (!isMember(gw, gid) || gid == gw.currentGid) {
                        return s.error(400, CODE_PARAM_ERROR, "not a group to listen to");
                    }
                    listen.add(gid);
                }
                gw.listenGids.clear();
                gw.listenGids.addAll(listen);
            }
            return s.ok(config(s, gw));
        }));
        s.route("POST", "/v1/device/gw/{account}/groups", req -> on(s, req, gw -> {
            List<Integer> members = new ArrayList<>();
            for (JsonElement e : req.json().getAsJsonArray("accounts")) {
                ServerState.Account a = s.state().accountByLogin(e.getAsString());
                if (a == null) {
                    return s.error(400, CODE_PARAM_ERROR, "no such user: " + e.getAsString());
                }
                members.add(a.userId);
            }
            JsonObject body = req.json();
            Grp g = talk().newGroup(gw.userId, "");
            members.forEach(m -> talk().addMember(g, m));
            g.name = body.has("gname") && !body.get("gname").isJsonNull() ? body.get("gname").getAsString()
                    : "Group " + g.gid;
            gw.order.add(g.gid);
            if (gw.currentGid == 0) {
                gw.currentGid = g.gid;
            }
            return s.ok(toJson(s, g, true));
        }));
        s.route("POST", "/v1/device/gw/{account}/groups/join", req -> on(s, req, gw -> {
            for (JsonElement e : req.json().getAsJsonArray("groups")) {
                long gid = e.getAsJsonObject().get("gid").getAsLong();
                Grp g = talk().group(gid);
                if (g == null) {
                    return s.error(404, 404, "no such group");
                }
                if (!g.members.containsKey((long) gw.userId)) {
                    talk().addMember(g, gw.userId);
                    gw.order.add(gid);
                }
                if (gw.currentGid == 0) {
                    gw.currentGid = gid;
                }
            }
            return s.result(null);
        }));
        s.route("POST", "/v1/device/gw/{account}/groups/quit", req -> on(s, req, gw -> {
            for (JsonElement e : req.json().getAsJsonArray("gids")) {
                long gid = e.getAsLong();
                Grp g = talk().group(gid);
                if (g == null || !g.members.containsKey((long) gw.userId)) {
                    return notInGroup(s);
                }
                talk().removeMember(g, gw.userId);
                gw.order.remove(gid);
                gw.listenGids.remove(gid);
                if (gw.currentGid == gid) {
                    gw.currentGid = gw.order.isEmpty() ? 0 : gw.order.get(0);
                }
            }
            return s.result(null);
        }));
        s.route("PUT", "/v1/device/gw/{account}/groups/order", req -> on(s, req, gw -> {
            List<Long> order = new ArrayList<>();
            for (JsonElement e : req.json().getAsJsonArray("gids")) {
                order.add(e.getAsLong());
            }
            if (order.size() != gw.order.size() || !order.containsAll(gw.order)) {
                return s.error(400, CODE_PARAM_ERROR, "the order must name every group once");
            }
            gw.order.clear();
            gw.order.addAll(order);
            return s.result(null);
        }));
        s.route("POST", "/v1/device/gw/{account}/groups/{gid}/members", req -> onGroup(s, req, (gw, g) -> {
            for (JsonElement e : req.json().getAsJsonArray("accounts")) {
                ServerState.Account a = s.state().accountByLogin(e.getAsString());
                if (a == null) {
                    return s.error(400, CODE_PARAM_ERROR, "no such user: " + e.getAsString());
                }
                talk().addMember(g, a.userId);
            }
            return s.ok(toJson(s, g, true));
        }));
        s.route("POST", "/v1/device/gw/{account}/groups/{gid}/members/remove", req -> onGroup(s, req, (gw, g) -> {
            if (g.creator != gw.userId) {
                return s.error(403, 403, "only the owner removes members");
            }
            for (JsonElement e : req.json().getAsJsonArray("accounts")) {
                ServerState.Account a = s.state().accountByLogin(e.getAsString());
                if (a != null && a.userId != gw.userId) {
                    g.members.remove((long) a.userId);
                }
            }
            return s.ok(toJson(s, g, true));
        }));
        s.route("PUT", "/v1/device/gw/{account}/groups/{gid}/owner", req -> onGroup(s, req, (gw, g) -> {
            ServerState.Account a = s.state().accountByLogin(req.json().get("owner").getAsString());
            if (g.creator != gw.userId) {
                return s.error(403, 403, "only the owner hands the group on");
            }
            if (a == null || !g.members.containsKey((long) a.userId)) {
                return s.error(400, CODE_PARAM_ERROR, "the new owner must be a member");
            }
            g.creator = a.userId;
            return s.ok(toJson(s, g, true));
        }));
        s.route("PUT", "/v1/device/gw/{account}/groups/{gid}", req -> onGroup(s, req, (gw, g) -> {
            String name = req.json().get("gname").getAsString().trim();
            if (name.isEmpty()) {
                return s.error(400, CODE_PARAM_ERROR, "empty name");
            }
            g.name = name;
            return s.ok(toJson(s, g, true));
        }));
        s.route("PUT", "/v1/device/gw/{account}/groups/{gid}/nickname", req -> onGroup(s, req, (gw, g) -> {
            g.members.get((long) gw.userId).nickIn = req.json().get("nicknameIn").getAsString().trim();
            return s.ok(toJson(s, g, true));
        }));
        s.route("PUT", "/v1/device/gw/{account}/info", req -> on(s, req, gw -> {
            String nickname = req.json().get("nickname").getAsString().trim();
            if (nickname.isEmpty()) {
                return s.error(400, CODE_PARAM_ERROR, "empty name");
            }
            s.state().accountById(gw.userId).nickname = nickname;
            JsonObject bound = boundRecord(s, gw.userId);
            bound.addProperty("name", nickname);
            return s.ok(netDevice(s, gw, bound));
        }));
        s.route("GET", "/v1/device/gw/{account}/sos-contact", req -> on(s, req, gw -> s.result(gw.sosContact)));
        s.route("PUT", "/v1/device/gw/{account}/sos-contact", req -> on(s, req, gw -> {
            JsonElement contact = req.json().get("contact");
            if (contact == null || contact.isJsonNull()) {
                gw.sosContact = null;
                return s.result(null);
            }
            ServerState.Account a = s.state().accountByLogin(contact.getAsString());
            if (a == null || a.userType != 0 || a.userId == gw.userId) {
                return s.error(400, CODE_PARAM_ERROR, "the contact must be another device");
            }
            gw.sosContact = a.account;
            return s.result(gw.sosContact);
        }));
    }

    private interface GatewayHandler {
        AppServer.Response handle(Gateway gw) throws Exception;
    }

    private interface GroupHandler {
        AppServer.Response handle(Gateway gw, Grp g) throws Exception;
    }

    /** Runs the call for the gateway of {account} when the caller has bound it. */
    private static AppServer.Response on(AppServer s, AppServer.Request req, GatewayHandler handler) throws Exception {
        if (req.user == null) {
            return s.unauthorized();
        }
        ServerState.Account account = s.state().accountByLogin(req.pathParams.get("account"));
        Gateway gw = account == null ? null : state(s).gateways.get(account.userId);
        JsonObject bound = gw == null ? null : boundRecord(s, gw.userId);
        if (bound == null || bound.get("ownerId").getAsInt() != req.user.userId) {
            return s.error(403, 403, "not your gateway");
        }
        synchronized (talk().lock) {
            return handler.handle(gw);
        }
    }

    private static AppServer.Response onGroup(AppServer s, AppServer.Request req, GroupHandler handler) throws Exception {
        return on(s, req, gw -> {
            Grp g = memberGroup(gw, req);
            return g == null ? notInGroup(s) : handler.handle(gw, g);
        });
    }

    private static AppServer.Response notInGroup(AppServer s) {
        return s.error(404, 404, "the gateway is not in that group");
    }

    private static Grp memberGroup(Gateway gw, AppServer.Request req) {
        Grp g = talk().group(Long.parseLong(req.pathParams.get("gid")));
        return g != null && g.members.containsKey((long) gw.userId) ? g : null;
    }

    private static boolean isMember(Gateway gw, long gid) {
        Grp g = talk().group(gid);
        return g != null && g.members.containsKey((long) gw.userId);
    }

    private static JsonObject boundRecord(AppServer s, int userId) {
        for (JsonObject d : s.state().devices) {
            if (d.has("userId") && d.get("userId").getAsInt() == userId) {
                return d;
            }
        }
        return null;
    }

    private static List<JsonObject> groupsOf(AppServer s, Gateway gw, boolean withMembers) {
        List<JsonObject> list = new ArrayList<>();
        for (long gid : gw.order) {
            Grp g = talk().group(gid);
            if (g != null && g.members.containsKey((long) gw.userId)) {
                list.add(toJson(s, g, withMembers));
            }
        }
        return list;
    }

    private static JsonObject config(AppServer s, Gateway gw) {
        JsonObject c = new JsonObject();
        Grp current = talk().group(gw.currentGid);
        if (current != null) {
            c.add("currentGroup", toJson(s, current, false));
        }
        JsonArray listen = new JsonArray();
        for (long gid : gw.listenGids) {
            listen.add(toJson(s, talk().group(gid), false));
        }
        c.add("listenGroupList", listen);
        return c;
    }

    /** A group as the app reads it (TempGroup); its members (TempMember) with the last position the server holds. */
    static JsonObject toJson(AppServer s, Grp g, boolean withMembers) {
        JsonObject o = new JsonObject();
        o.addProperty("gid", g.gid);
        o.addProperty("gname", g.name);
        o.addProperty("owner", g.creator);
        o.addProperty("type", 0);
        o.addProperty("userCount", g.members.size());
        JsonArray users = new JsonArray();
        if (withMembers) {
            for (long uid : g.members.keySet()) {
                int userId = (int) uid;
                ServerState.Account a = s.state().accountById(userId);
                JsonObject m = a.position == null ? new JsonObject() : a.position.deepCopy();
                m.addProperty("userId", userId);
                m.addProperty("account", a.account);
                m.addProperty("name", a.nickname);
                m.addProperty("nickname", a.nickname);
                m.addProperty("nicknameIn", g.members.get(uid).nickIn == null ? "" : g.members.get(uid).nickIn);
                m.addProperty("avatar", a.avatar);
                m.addProperty("model", a.model);
                m.addProperty("userType", a.userType);
                users.add(m);
            }
        }
        o.add("userList", users);
        return o;
    }

    /** The gateway as the app stores it (NetDeviceModel). */
    private static JsonObject netDevice(AppServer s, Gateway gw, JsonObject bound) {
        ServerState.Account a = s.state().accountById(gw.userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", gw.userId);
        o.addProperty("account", a.account);
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", a.avatar);
        o.addProperty("sn", gw.sn);
        o.addProperty("model", "mipoc");
        o.addProperty("online", 1);
        o.addProperty("bindTime", bound.has("bindTime") ? bound.get("bindTime").getAsLong() : 0L);
        return o;
    }
}
