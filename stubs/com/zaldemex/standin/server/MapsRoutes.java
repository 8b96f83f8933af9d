// Stand-in for the app server's calls behind the maps part's jobs: a device's group (the talk
// stand-in's group that holds the device's account) and its members with their last positions,
// my info changes, the newest app version and its
// APK, and the images of the app's image host (the default avatars: a plain grey square).
// (Binding a gateway by its QR code is the devices part's route.)
package com.zaldemex.standin.server;

import com.google.gson.JsonObject;
import com.ixlanex.et.standin.PocServer;
import com.ixlanex.et.standin.PocServer.Grp;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MapsRoutes {

    /** Error codes the app knows. */
    static final int CODE_PARAM_ERROR = 10000;

    /** The published version: newer than the build under test (2.24.19, code 549). */
    static final int LATEST_VERSION_CODE = 560;
    static final String LATEST_VERSION_NAME = "2.25.0";

    private MapsRoutes() {
    }

    /** The maps part's own server state (dropped with the rest on reset). */
    static final class State {
        /** My-info fields the account seed has no room for: userId -> {"sex", "email"}. */
        final Map<Integer, JsonObject> extra = new HashMap<>();
        /** The APK of the published version. */
        final byte[] apk;

        State() {
            StringBuilder apkText = new StringBuilder("PK-stand-in-apk ");
            for (int i = 0; i < 2000; i++) {
                apkText.append(i % 10);
            }
            apk = apkText.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    static State state(AppServer s) {
        return s.state().part("maps", State::new);
    }

    static void register(AppServer s) {
        s.route("GET", "/v1/device/{deviceId}/group", req -> {
            ServerState.Account device = s.state().accountByLogin(req.pathParams.get("deviceId"));
            synchronized (PocServer.get().lock) {
                List<Grp> groups = device == null ? List.of() : PocServer.get().groupsOf(device.userId, false);
                return groups.isEmpty() ? s.error(404, 404, "the device is in no group")
                        : s.ok(DevicesRoutes.toJson(s, groups.get(0), false));
            }
        });
        s.route("GET", "/v1/group/{gid}/members", req -> {
            synchronized (PocServer.get().lock) {
                Grp g = PocServer.get().group(Long.parseLong(req.pathParams.get("gid")));
                return g == null ? s.error(404, 404, "no such group")
                        : s.list(DevicesRoutes.toJson(s, g, true).getAsJsonArray("userList").asList());
            }
        });

        s.route("PUT", "/v1/user/info", req -> {
            if (req.user == null) {
                return s.unauthorized();
            }
            JsonObject body = req.json();
            JsonObject extra = state(s).extra.computeIfAbsent(req.user.userId, k -> new JsonObject());
            if (body.has("phone") && !body.get("phone").getAsString().matches("^1[3-9]\\d{9}$")) {
                return s.error(400, CODE_PARAM_ERROR, "not a phone number");
            }
            if (body.has("nickname")) {
                req.user.nickname = body.get("nickname").getAsString();
            }
            if (body.has("phone")) {
                req.user.phone = body.get("phone").getAsString();
            }
            if (body.has("avatar")) {
                req.user.avatar = body.get("avatar").getAsString();
            }
            if (body.has("sex")) {
                extra.addProperty("sex", body.get("sex").getAsInt());
            }
            if (body.has("email")) {
                extra.addProperty("email", body.get("email").getAsString());
            }
            Map<String, Object> user = AccountRoutes.userInfo(req.user);
            user.put("sex", extra.has("sex") ? extra.get("sex").getAsInt() : 0);
            user.put("email", extra.has("email") ? extra.get("email").getAsString() : "");
            return s.ok(user);
        });

        s.route("GET", "/v1/app/version", req -> {
            Map<String, Object> v = new HashMap<>();
            v.put("versionCode", LATEST_VERSION_CODE);
            v.put("versionName", LATEST_VERSION_NAME);
            v.put("content", "Map and location sharing fixes\\nFaster QR scan");
            v.put("source", s.url() + "/v1/app/apk/" + LATEST_VERSION_CODE);
            return s.ok(v);
        });
        s.route("GET", "/v1/app/apk/{code}", req -> String.valueOf(LATEST_VERSION_CODE).equals(req.pathParams.get("code"))
                ? s.bytes(state(s).apk, "application/vnd.android.package-archive")
                : s.error(404, 404, "no such version"));
        s.route("GET", "/files/image/{name}", req -> req.pathParams.get("name").endsWith(".png")
                ? s.bytes(placeholderPng(96, 0xBDBDBD), "image/png")
                : s.error(404, 404, "no such image"));
    }

    /** A PNG of one solid colour (RGB), size x size. */
    static byte[] placeholderPng(int size, int rgb) {
        byte[] rows = new byte[size * (1 + 3 * size)];
        for (int y = 0, i = 0; y < size; y++) {
            rows[i++] = 0; // no filter
            for (int x = 0; x < size; x++) {
                rows[i++] = (byte) (rgb >> 16);
                rows[i++] = (byte) (rgb >> 8);
                rows[i++] = (byte) rgb;
            }
        }
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(zipped)) {
            z.write(rows);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
