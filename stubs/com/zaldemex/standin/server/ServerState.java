// Stand-in for the app server's data: accounts with passwords and tokens, devices, products,
// uploaded files and privacy records. Seeded from seed.json next to this file; every part may
// keep its own data under a key (part()).
package com.zaldemex.standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public final class ServerState {

    /** Where the seed lies, from the project folder (or the system property standin.seed). */
    static final String SEED = "stubs/com/zaldemex/standin/server/seed.json";

    public static final class Account {
        public int userId;
        public String account;
        public String phone;
        public String password;
        public String nickname;
        public String avatar;
        public String externalId;
        public int userType;
        public String model;
        /** The last position the account shared, as TempMember holds it ("latitude", "longitude" in millionths of a degree, "time" in seconds), or null. */
        public JsonObject position;
    }

    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final JsonObject seed;
    public final List<Account> accounts = new ArrayList<>();
    /** access token -> user id */
    private final Map<String, Integer> accessTokens = new HashMap<>();
    public final Map<String, StoredFile> files = new HashMap<>();
    /** privacy reports as received: {"kind": "agree"/"cancel"/..., body...} */
    public final List<JsonObject> privacyRecords = new ArrayList<>();
    /** devices of the seed: each a JSON object with at least "ownerId" */
    public final List<JsonObject> devices = new ArrayList<>();
    /** products of the seed */
    public final JsonArray products;
    private final Map<String, Object> parts = new HashMap<>();

    private ServerState(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (JsonElement e : array("accounts")) {
            accounts.add(gson.fromJson(e, Account.class));
        }
        for (JsonElement e : array("devices")) {
            devices.add(e.getAsJsonObject());
        }
        products = array("products");
    }

    static ServerState fromSeed() {
        String path = System.getProperty("standin.seed", SEED);
        Path file = Paths.get(path);
        if (!file.isAbsolute()) {
            file = Paths.get(System.getProperty("user.dir")).resolve(path);
        }
        try {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            return new ServerState(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed not readable: " + file, e);
        }
    }

    /** A section of the seed (an empty array when missing). */
    public JsonArray array(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** A part's own state, made on first use and dropped by reset(). */
    @SuppressWarnings("unchecked")
    public <T> T part(String key, Supplier<T> create) {
        return (T) parts.computeIfAbsent(key, k -> create.get());
    }

    public Account accountById(int userId) {
        for (Account a : accounts) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    /** By account id or phone number. */
    public Account accountByLogin(String login) {
        for (Account a : accounts) {
            if (login != null && (login.equals(a.account) || login.equals(a.phone))) {
                return a;
            }
        }
        return null;
    }

    /** A new user (registered with this phone): the next id after the people's, named by it. */
    public Account addAccount(String phone, String password) {
        Account a = new Account();
        for (Account known : accounts) {
            if (known.userType == 1) {
                a.userId = Math.max(a.userId, known.userId + 1);
            }
        }
        a.account = String.valueOf(a.userId);
        a.phone = phone;
        a.password = password;
        a.nickname = "";
        a.avatar = "";
        // as the seed's: "u-<id>", URL-safe Base64 (it travels through a radio to the map)
        a.externalId = java.util.Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("u-" + a.userId).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        a.userType = 1;
        a.model = "";
        accounts.add(a);
        return a;
    }

    public Account accountByExternalId(String externalId) {
        for (Account a : accounts) {
            if (externalId != null && externalId.equals(a.externalId)) {
                return a;
            }
        }
        return null;
    }

    public Account accountByAccessToken(String token) {
        Integer id = accessTokens.get(token);
        return id == null ? null : accountById(id);
    }

    /** New tokens for the account: {"accessToken", "refreshToken"}. */
    public Map<String, String> issueTokens(Account account) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, account.userId);
        Map<String, String> tokens = new HashMap<>();
        tokens.put("accessToken", access);
        tokens.put("refreshToken", refresh);
        return tokens;
    }

    public String storeFile(String name, String contentType, byte[] data) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, new StoredFile(name, contentType, data));
        return id;
    }
}
