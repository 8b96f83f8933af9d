// Stand-in for the push-to-talk (PoC) server that the native engine libettoc talks to. It is not
// the maker's server: it keeps, in memory, what the app's jobs need — accounts, friends and
// friend requests, groups with their members, who is online and in which group, the talk
// floor of each group, temporary sessions and the talk history with its audio — seeded from
// poc-seed.json (the same accounts as the app-server stand-in). The accounts other than the one
// logged in from the app play the other members: they are online or not as seeded, answer
// session invites as seeded, and can talk or invite when the start command asks
// (PocCommands). One instance per process; reset() reloads the seed.
package com.ixlanex.et.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlanex.et.model.Group;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PocServer {

    /**
     * Where the seed is read from: the system property "poc.seed", else the file next to this
     * class in the source tree, else the copy on the class path.
     */
    public static final String SEED_PROPERTY = "poc.seed";
    private static final String SEED_FILE = "stubs/com/ixlanex/et/standin/poc-seed.json";

    private static PocServer instance;

    public final Object lock = new Object();
    final Map<Long, Acc> accounts = new LinkedHashMap<>();
    final Map<Long, Set<Long>> friends = new HashMap<>();
    final Map<Long, Invitation> invitations = new LinkedHashMap<>();
    final Map<Long, Grp> groups = new LinkedHashMap<>();
    final Map<Long, List<Speech>> history = new HashMap<>();
    /**
     * Tokens the account gateway issued at login, by token: the account they log in.
     */
    final Map<String, Long> tokens = new HashMap<>();
    /**
     * Ids are never given twice, not even after a reset to the seed: the SDK remembers sessions
     * and answers by group id for as long as the process lives, as a real server's ids allow.
     */
    private static long nextId = 50000;
    private final SecureRandom random = new SecureRandom();

    public static synchronized PocServer get() {
        if (instance == null) {
            instance = new PocServer();
            instance.load();
        }
        return instance;
    }

    /**
     * Back to the seeded state (the tests start each case from it).
     */
    public static synchronized void reset() {
        instance = new PocServer();
        instance.load();
    }

    // ----------------------------------------------------------------------------------- model

    static final class Acc {
        long uid;
        String account;
        String name;
        String password;
        String phone;
        String email;
        String avatar;
        int role;
        int sex;
        /** another member's state: online, the group they are in, how they answer invites */
        boolean online;
        long inGroup;
        String answer = "accept";
    }

    public static final class Mem {
        long uid;
        public String nickIn;
    }

    public static final class Grp {
        public long gid;
        int type;
        public String name;
        String desc;
        String avatar;
        public long creator;
        long createTime;
        /** the code others enter (or scan) to join the group */
        String code;
        public final LinkedHashMap<Long, Mem> members = new LinkedHashMap<>();
        /** the talk floor: who holds it, the speech id and since when */
        long floorUid;
        long floorSid;
        long floorStart;
        /** a temporary session: status (GroupSession.STATUS_*), who called, each member's answer */
        int sessionStatus;
        long inviter;
        final Map<Long, Integer> responses = new HashMap<>();
    }

    static final class Invitation {
        long id;
        long from;
        long to;
        String msg;
        long time;
        int response;
        /** the user has seen it (it no longer counts as new) */
        boolean read;
    }

    /**
     * One message of a group's history: a talk (with its audio) or a group event.
     */
    public static final class Speech {
        long id;
        long sid;
        long gid;
        long uid;
        int msgType;
        long time;
        String body;
        byte[] audio;
    }

    // ------------------------------------------------------------------------------------ seed

    private void load() {
        JsonObject seed = new Gson().fromJson(readSeed(), JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Acc a = new Acc();
            a.uid = o.get("uid").getAsLong();
            a.account = o.get("account").getAsString();
            a.name = str(o, "name", a.account);
            a.password = str(o, "password", "");
            a.phone = str(o, "phone", a.account);
            a.email = str(o, "email", "");
            a.avatar = str(o, "avatar", "");
            a.role = o.has("role") ? o.get("role").getAsInt() : 1; // 1 a person, 0 a device (as the app reads it)
            a.online = o.has("online") && o.get("online").getAsBoolean();
            a.inGroup = o.has("inGroup") ? o.get("inGroup").getAsLong() : 0;
            a.answer = str(o, "answer", "accept");
            accounts.put(a.uid, a);
        }
        if (seed.has("friends")) {
            for (JsonElement e : seed.getAsJsonArray("friends")) {
                JsonArray pair = e.getAsJsonArray();
                befriend(pair.get(0).getAsLong(), pair.get(1).getAsLong());
            }
        }
        if (seed.has("groups")) {
            for (JsonElement e : seed.getAsJsonArray("groups")) {
                JsonObject o = e.getAsJsonObject();
                Grp g = new Grp();
                g.gid = o.get("gid").getAsLong();
                g.type = Group.GROUP_NORMAL;
                g.name = str(o, "name", "");
                g.desc = str(o, "desc", "");
                g.avatar = str(o, "avatar", "");
                g.creator = o.get("creator").getAsLong();
                g.createTime = System.currentTimeMillis() / 1000;
                for (JsonElement m : o.getAsJsonArray("members")) {
                    addMember(g, m.getAsLong());
                }
                g.code = str(o, "code", newCode());
                groups.put(g.gid, g);
            }
        }
        if (seed.has("invitations")) {
            for (JsonElement e : seed.getAsJsonArray("invitations")) {
                JsonObject o = e.getAsJsonObject();
                invite(o.get("from").getAsLong(), o.get("to").getAsLong(), str(o, "msg", ""));
            }
        }
    }

    private static String readSeed() {
        try {
            String path = System.getProperty(SEED_PROPERTY);
            File file = new File(path != null ? path : SEED_FILE);
            if (file.exists()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
            try (InputStream in = PocServer.class.getResourceAsStream("poc-seed.json")) {
                if (in == null) {
                    throw new IllegalStateException("no PoC seed at " + file.getAbsolutePath());
                }
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[4096];
                InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                for (int n; (n = reader.read(buf)) > 0; ) {
                    sb.append(buf, 0, n);
                }
                return sb.toString();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    // ------------------------------------------------------------------------------- accounts

    long newId() {
        synchronized (PocServer.class) {
            return ++nextId;
        }
    }

    /**
     * A four-digit join code no group has yet.
     */
    String newCode() {
        while (true) {
            String code = String.format("%04d", random.nextInt(10000));
            if (groupByCode(code) == null) {
                return code;
            }
        }
    }

    Grp groupByCode(String code) {
        for (Grp g : groups.values()) {
            if (code != null && code.equals(g.code)) {
                return g;
            }
        }
        return null;
    }

    Acc account(long uid) {
        return accounts.get(uid);
    }

    /**
     * By account name, phone or uid written as text.
     */
    Acc find(String key) {
        if (key == null) {
            return null;
        }
        for (Acc a : accounts.values()) {
            if (key.equals(a.account) || key.equals(a.phone) || key.equals(String.valueOf(a.uid))) {
                return a;
            }
        }
        return null;
    }

    /**
     * A token for an account the app server already let in (the account gateway's login with the
     * app's access token).
     */
    public String issueTokenFor(long uid) {
        synchronized (lock) {
            byte[] bytes = new byte[12];
            random.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (byte b : bytes) {
                token.append(String.format("%02x", b));
            }
            tokens.put(token.toString(), uid);
            return token.toString();
        }
    }

    /**
     * The account a gateway token belongs to, or 0.
     */
    public long tokenUid(String token) {
        synchronized (lock) {
            Long uid = token == null ? null : tokens.get(token);
            return uid == null ? 0 : uid;
        }
    }

    /**
     * SMS codes "sent" to a phone, by phone (the stand-in's outbox: the latest code per phone).
     */
    final Map<String, String> smsOutbox = new HashMap<>();

    public String sendSms(String phone) {
        synchronized (lock) {
            String code = String.format("%06d", random.nextInt(1000000));
            smsOutbox.put(phone, code);
            return code;
        }
    }

    public String lastSms(String phone) {
        synchronized (lock) {
            return smsOutbox.get(phone);
        }
    }

    public boolean checkSms(String phone, String code) {
        synchronized (lock) {
            return code != null && code.equals(smsOutbox.get(phone));
        }
    }

    /** Until when (System.currentTimeMillis) the server can't be reached: the phone lost its network. */
    private volatile long downUntil;

    public void goDown(long millis) {
        downUntil = System.currentTimeMillis() + millis;
    }

    public boolean reachable() {
        return System.currentTimeMillis() >= downUntil;
    }

    public boolean checkPassword(long uid, String password) {
        synchronized (lock) {
            Acc a = accounts.get(uid);
            return a != null && passwordMatches(a, password);
        }
    }

    /**
     * The gateway's view of an account (login answer, account information).
     */
    public Map<String, Object> describe(String accountOrPhone) {
        synchronized (lock) {
            Acc a = find(accountOrPhone);
            if (a == null) {
                return null;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", a.uid);
            m.put("account", a.account);
            m.put("name", a.name);
            m.put("phoneNum", a.phone);
            m.put("email", a.email);
            m.put("sex", a.sex);
            m.put("role", a.role);
            return m;
        }
    }

    /**
     * Whether these credentials log the account in: its password, or a token the gateway gave.
     */
    Acc authenticate(String key, String password) {
        Acc a = find(key);
        if (a == null || password == null) {
            return null;
        }
        Long tokenUid = tokens.get(password);
        if (tokenUid != null && tokenUid == a.uid) {
            return a;
        }
        return passwordMatches(a, password) ? a : null;
    }

    /**
     * The account's password as given or as its MD5 (an account without one has no password login).
     */
    static boolean passwordMatches(Acc a, String password) {
        return password != null && a.password != null && !a.password.isEmpty()
                && (password.equals(a.password) || password.equalsIgnoreCase(md5(a.password)));
    }

    static String md5(String text) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A network radio a user bound: a talk member (role 0, a device) under its own account, on
     * while it is bound; it answers no session call.
     */
    public void addDevice(long uid, String name) {
        synchronized (lock) {
            Acc a = new Acc();
            a.uid = uid;
            a.account = String.valueOf(uid);
            a.name = name;
            a.password = "";
            a.phone = "";
            a.email = "";
            a.avatar = "";
            a.role = 0;
            a.online = true;
            a.answer = "none";
            accounts.putIfAbsent(uid, a);
        }
    }

    // -------------------------------------------------------------------------------- friends

    void befriend(long a, long b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    void unfriend(long a, long b) {
        friends.getOrDefault(a, new LinkedHashSet<>()).remove(b);
        friends.getOrDefault(b, new LinkedHashSet<>()).remove(a);
    }

    Set<Long> friendsOf(long uid) {
        return friends.getOrDefault(uid, new LinkedHashSet<>());
    }

    Invitation invite(long from, long to, String msg) {
        Invitation inv = new Invitation();
        inv.id = newId();
        inv.from = from;
        inv.to = to;
        inv.msg = msg;
        inv.time = System.currentTimeMillis() / 1000;
        invitations.put(inv.id, inv);
        return inv;
    }

    /**
     * The friend requests addressed to or sent by the user, newest first.
     */
    public List<Map<String, Object>> friendRequests(long uid) {
        synchronized (lock) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Invitation inv : invitations.values()) {
                if (inv.to != uid) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", inv.id);
                m.put("inviterId", inv.from);
                Acc from = accounts.get(inv.from);
                m.put("inviterAccount", from == null ? null : from.account);
                m.put("msg", inv.msg);
                m.put("time", inv.time);
                m.put("status", inv.response);
                list.add(0, m);
            }
            return list;
        }
    }

    // --------------------------------------------------------------------------------- groups

    public void addMember(Grp g, long uid) {
        if (!g.members.containsKey(uid) && accounts.containsKey(uid)) {
            Mem m = new Mem();
            m.uid = uid;
            g.members.put(uid, m);
        }
    }

    /** Takes the member out of the group; an owner's group passes to the next member. */
    public void removeMember(Grp g, long uid) {
        g.members.remove(uid);
        if (g.creator == uid && !g.members.isEmpty()) {
            g.creator = g.members.keySet().iterator().next();
        }
    }

    /**
     * A group by id, or null; the app server's gateway calls read and change it holding lock.
     */
    public Grp group(long gid) {
        return groups.get(gid);
    }

    /**
     * A new group of the creator's with the creator in it (a gateway's group made on the app server).
     */
    public Grp newGroup(long creator, String name) {
        Grp g = new Grp();
        g.gid = newId();
        g.type = Group.GROUP_NORMAL;
        g.name = name;
        g.desc = "";
        g.avatar = "";
        g.creator = creator;
        g.createTime = System.currentTimeMillis() / 1000;
        addMember(g, creator);
        g.code = newCode();
        groups.put(g.gid, g);
        return g;
    }

    public List<Grp> groupsOf(long uid, boolean sessions) {
        List<Grp> list = new ArrayList<>();
        for (Grp g : groups.values()) {
            boolean session = g.type == Group.GROUP_SESSION || g.type == Group.GROUP_FULL_DUPLEX;
            if (g.members.containsKey(uid) && session == sessions) {
                list.add(g);
            }
        }
        return list;
    }

    // -------------------------------------------------------------------------------- history

    Speech addHistory(long gid, long uid, int msgType, String body, byte[] audio, long sid) {
        Speech s = new Speech();
        s.id = newId();
        s.sid = sid;
        s.gid = gid;
        s.uid = uid;
        s.msgType = msgType;
        s.body = body;
        s.audio = audio;
        s.time = System.currentTimeMillis();
        history.computeIfAbsent(gid, k -> new ArrayList<>()).add(s);
        return s;
    }

    /**
     * The history line as the app's history service sends it (HistoryMsgModel's fields).
     */
    static Map<String, Object> historyLine(Speech s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("msgType", s.msgType);
        m.put("sender", s.uid);
        m.put("receiver", s.gid);
        m.put("body", s.body);
        m.put("msgTime", s.time);
        return m;
    }

    /**
     * A page of a group's history older than lastId, newest first (the history service).
     */
    public List<Map<String, Object>> historyPage(long gid, long lastId, int limit) {
        synchronized (lock) {
            List<Map<String, Object>> page = new ArrayList<>();
            List<Speech> all = history.getOrDefault(gid, new ArrayList<>());
            for (int i = all.size() - 1; i >= 0 && page.size() < limit; i--) {
                if (all.get(i).id < lastId) {
                    page.add(historyLine(all.get(i)));
                }
            }
            return page;
        }
    }

    /**
     * A recorded talk by speech id: its audio and payload type, or null.
     */
    public Speech speech(long sid) {
        synchronized (lock) {
            for (List<Speech> list : history.values()) {
                for (Speech s : list) {
                    if (s.sid == sid && s.audio != null) {
                        return s;
                    }
                }
            }
            return null;
        }
    }

    public static byte[] audioOf(Speech s) {
        return s.audio;
    }

    public static int payloadOf(Speech s) {
        return PocAudio.PAYLOAD_PCM16_8K;
    }

    /**
     * The uid of an account (account name, phone or uid as text), or 0.
     */
    public long uidOf(String key) {
        synchronized (lock) {
            Acc a = find(key);
            return a == null ? 0 : a.uid;
        }
    }
}
