// Stand-in for the native engine libettoc behind com.ixlanex.et.CoreEngine: the client side of
// the push-to-talk protocol, written from how the SDK's Java code calls CoreEngine and what it
// expects back through EchatNoticeSender. It answers each call from PocServer's state
// and calls back as the engine would: login and online status, contacts, groups and members,
// joins and leaves, the talk floor (own talk and the other members'), temporary sessions,
// history, requests' results. Where the native parameter names and the Java call sites
// disagree, the call sites decide (for example createGroup's third argument is the group type).
package com.ixlanex.et.standin;

import com.google.gson.Gson;
import com.ixlanex.et.model.ContactInvitation;
import com.ixlanex.et.model.FailUser;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupSession;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberSession;
import com.ixlanex.et.model.Notes;
import com.ixlanex.et.model.User;
import com.ixlanex.et.model.UserConfigure;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays the native push-to-talk engine in-process. Most public calls read or change the shared
 * PocServer state under server.lock and report through notices queued on Notices' single engine
 * thread, so the SDK hears of a change only when that queue reaches it; drain() waits for this.
 * The user's side lives here (me, onlineStatus, currentGid, the own talk), while groups, accounts,
 * floors and history live in the server. Model objects are built afresh on each query, and fields
 * their constructors lack are set by reflection. Many requests return ERR before login, and return
 * OK with a negative code in notifyRequestResult when refused.
 */
public final class PocEngine {
    static final int OK = 0;
    static final int ERR = -1;
    /** RequestResultCode as the engine reports it: minus its ordinal */
    static final int RR_UNEXIST = -4;
    static final int RR_NORIGHT = -3;
    static final int RR_AUTH = -2;

    /** ETStatusCode.Request ordinals */
    static final int RQ_JOIN = 5, RQ_LEAVE = 6, RQ_QUIT = 7, RQ_CREATE = 10, RQ_INVITE = 11,
            RQ_REMOVE_MEMBERS = 16, RQ_INVITE_CONTACTS = 23, RQ_RESPONSE_CONTACT = 24,
            RQ_REMOVE_CONTACTS = 25, RQ_CHANGE_GROUP_NAME = 28, RQ_TRANSFER = 29,
            RQ_SEARCH = 31, RQ_SELF_NAME = 36, RQ_DELETE_SESSION = 43,
            RQ_STOP_SESSION = 45, RQ_RESPONSE_SESSION = 46, RQ_CHANGE_GROUP_AVATAR = 57;

    private static PocEngine instance;

    private final PocServer server;
    private final Map<String, String> config = new HashMap<>();
    /**
     * Groups the user just left or lost, as last seen, until the notices about them are out
     * (the SDK still looks them up while it handles those notices).
     */
    private final Map<Long, Group> gone = new HashMap<>();
    private long me;
    private int onlineStatus = 1;
    private long currentGid;
    private boolean joinDefault;
    private boolean playerMuted;
    /** the own talk: the group, speech id, start and recording */
    private long mySid;
    private long mySpeakGid;
    private long mySpeakStart;
    private PocAudio.Recording recording;
    private PocAudio.Playback livePlayback;
    private PocAudio.Playback filePlayback;

    private PocEngine(PocServer server) {
        this.server = server;
    }

    public static synchronized PocEngine get() {
        if (instance == null) {
            instance = new PocEngine(PocServer.get());
        }
        return instance;
    }

    /**
     * A new engine on a freshly seeded server (the tests start each case with one).
     */
    public static synchronized void reset() {
        // Stops a recording that is still running so its thread ends. Notices.restart then drops
        // any notices still queued from the previous case.
        if (instance != null && instance.recording != null) {
            instance.recording.stop();
        }
        Notices.restart();
        PocServer.reset();
        instance = new PocEngine(PocServer.get());
    }

    /**
     * Lets this application bind the SDK's service (Robolectric creates none on its own).
     */
    public static void hostService(android.app.Application app) {
        // Repeated calls for the same Application do nothing.
        CoreServiceHost.bind(app);
    }

    /**
     * Waits until the engine has sent every notice queued so far.
     */
    public static void drain() {
        Notices.drain();
    }

    /** The group the user is in now (0: none). */
    public long currentGid() {
        synchronized (lock()) {
            return currentGid;
        }
    }

    private Object lock() {
        return server.lock;
    }

    // =================================================================================== model

    private static void set(Object target, String field, Object value) {
        try {
            Class<?> c = target.getClass();
            while (c != null) {
                try {
                    Field f = c.getDeclaredField(field);
                    f.setAccessible(true);
                    f.set(target, value);
                    return;
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new NoSuchFieldException(field);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int userOnline(PocServer.Acc a) {
        if (a.uid == me) {
            // Only 3 and 1 come out, so while logging in (status 2) the user shows as offline.
            return onlineStatus == 3 ? 3 : 1;
        }
        return a.online ? 3 : 1;
    }

    User user(PocServer.Acc a) {
        User u = new User(a.uid, a.account, a.name, a.role,
                new UserConfigure(1, 1, 0, 0, 0, 1, a.uid), 0);
        u.online = userOnline(a);
        u.setPhone(a.phone);
        u.setEmail(a.email);
        u.setAvatar(a.avatar);
        set(u, "sex", a.sex);
        return u;
    }

    private boolean inGroup(PocServer.Grp g, long uid) {
        if (uid == me) {
            return currentGid == g.gid && onlineStatus == 3;
        }
        PocServer.Acc a = server.account(uid);
        if (a == null || !a.online) {
            return false;
        }
        if (g.type == Group.GROUP_SESSION || g.type == Group.GROUP_FULL_DUPLEX) {
            Integer r = g.responses.get(uid);
            return g.sessionStatus == GroupSession.STATUS_CONNECTED
                    && (uid == g.inviter || (r != null && r == MemberSession.STATUS_RESPONSE_ACCEPT));
        }
        return a.inGroup == g.gid;
    }

    Group group(PocServer.Grp g) {
        int ingroup = 0;
        for (long uid : g.members.keySet()) {
            if (inGroup(g, uid)) {
                ingroup++;
            }
        }
        Group group = new Group(0, 4, g.gid, g.type, g.name, g.creator, 0, g.code == null ? "" : g.code, 0, 0, 0, 200,
                (int) g.createTime, false, 0, 0, g.members.size(), ingroup, g.name, 0, 0, 0, 1, 0,
                g.desc, 0, 60, 0, g.avatar);
        GroupSession session = new GroupSession();
        set(session, "status", g.sessionStatus);
        set(session, "inviter", (int) g.inviter);
        set(session, "gid", g.gid);
        set(session, "begin_time", (int) g.createTime);
        set(group, "session", session);
        return group;
    }

    private Member member(PocServer.Grp g, PocServer.Mem m) {
        Member member = new Member();
        set(member, "uid", m.uid);
        set(member, "gid", g.gid);
        set(member, "ingroup", inGroup(g, m.uid) ? 1 : 0);
        set(member, "nick_name", m.nickIn);
        PocServer.Acc a = server.account(m.uid);
        if (a != null) {
            set(member, "user", user(a));
        }
        MemberSession ms = new MemberSession();
        Integer response = g.responses.get(m.uid);
        set(ms, "response", m.uid == g.inviter ? MemberSession.STATUS_RESPONSE_ACCEPT
                : response == null ? MemberSession.STATUS_RESPONSE_NONE : response);
        set(member, "ms", ms);
        return member;
    }

    private PocServer.Acc meAcc() {
        return server.account(me);
    }

    private boolean online() {
        return onlineStatus == 3 && me != 0;
    }

    // ============================================================================ config, log

    public String readConfig(String section, String id) {
        synchronized (config) {
            String v = config.get(section + "/" + id);
            return v == null ? "" : v;
        }
    }

    public int writeConfig(String section, String id, String value) {
        synchronized (config) {
            config.put(section + "/" + id, value);
        }
        return OK;
    }

    /**
     * Config record/audio_engine "3" sends voice through the app's hal classes; any other value
     * uses the platform's AudioRecord and AudioTrack.
     */
    private boolean halAudio() {
        return "3".equals(readConfig("record", "audio_engine"));
    }

    public String version() {
        return "standin-1.0";
    }

    public int setLogFile(boolean on, String mode, String path, int level) {
        return OK;
    }

    // ========================================================================= login, account

    public int login(String account, String password, int seq, int version) {
        synchronized (lock()) {
            // Refused with ERR while logged in or during a drop. A wrong password still returns OK
            // and is reported through notifyError with RR_AUTH, so the posted statuses run 2 then
            // 1, or 2 then 3 on success.
            if (online() || !server.reachable()) {
                return ERR;
            }
            onlineStatus = 2;
            Notices.post("notifyOnlineStatus", 2L);
            PocServer.Acc a = server.authenticate(account, password);
            if (a == null) {
                onlineStatus = 1;
                Notices.post("notifyError", "account or password is wrong", RR_AUTH, 0);
                Notices.post("notifyOnlineStatus", 1L);
                return OK;
            }
            me = a.uid;
            currentGid = 0;
            onlineStatus = 3;
            Notices.post("notifyOnlineStatus", 3L);
            Notices.post("notifyGrouplist");
            if (joinDefault) {
                long last = parseLong(readConfig("account", "last_group"));
                PocServer.Grp g = server.groups.get(last);
                if (g != null && g.members.containsKey(me)) {
                    // Queued with Notices.run so the join runs on the engine thread after the
                    // login notices posted above.
                    Notices.run(() -> joinGroup(last, 0, null, 0, null));
                }
            }
            return OK;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int logout() {
        synchronized (lock()) {
            if (me == 0) {
                return ERR;
            }
            stopOwnTalk(false);
            currentGid = 0;
            onlineStatus = 1;
            me = 0;
            Notices.post("notifyCurrentGroupChanged", 0L, null);
            Notices.post("notifyOnlineStatus", 1L);
            return OK;
        }
    }

    /**
     * The phone loses its network for some seconds: the user is offline, and logging in again
     * fails until the server can be reached again.
     */
    public void connectionLost(long seconds) {
        // Test hook for the drop step: the server stays unreachable for the given time, so login
        // returns ERR until then.
        server.goDown(seconds * 1000);
        connectionLost();
    }

    public void connectionLost() {
        synchronized (lock()) {
            if (!online()) {
                return;
            }
            stopOwnTalk(false);
            currentGid = 0;
            onlineStatus = 1;
            me = 0;
            Notices.post("notifyCurrentGroupChanged", 0L, null);
            Notices.post("notifyOnlineStatus", 1L);
        }
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * The duration is ignored; only the login is checked.
     */
    public int sendPing(int durationSec) {
        return online() ? OK : ERR;
    }

    /**
     * Ignores the password and changes nothing on the server.
     */
    public int updatePassword(String passwd) {
        return OK;
    }

    public User getCurrentUser() {
        synchronized (lock()) {
            PocServer.Acc a = meAcc();
            return a == null ? null : user(a);
        }
    }

    public User[] getUsers(long[] uids) {
        synchronized (lock()) {
            List<User> list = new ArrayList<>();
            if (uids != null) {
                for (long uid : uids) {
                    PocServer.Acc a = server.account(uid);
                    if (a != null) {
                        list.add(user(a));
                    }
                }
            }
            return list.toArray(new User[0]);
        }
    }

    public int queryUsers() {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            Set<Long> known = new LinkedHashSet<>(server.friendsOf(me));
            for (PocServer.Grp g : server.groupsOf(me, false)) {
                known.addAll(g.members.keySet());
            }
            Notices.post("notifyUserStatusChanged", (Object) getUsers(toArray(known)));
            return OK;
        }
    }

    private static long[] toArray(Set<Long> set) {
        long[] a = new long[set.size()];
        int i = 0;
        for (long v : set) {
            a[i++] = v;
        }
        return a;
    }

    // =============================================================================== contacts

    public int queryContacts() {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            Notices.post("notifyContactChanged", getUsers(toArray(server.friendsOf(me))), null);
            return OK;
        }
    }

    public int searchAccount(String account) {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            PocServer.Acc a = server.find(account);
            Notices.post("notifySearchAccountResult", a == null ? null : user(a));
            Notices.post("notifyRequestResult", RQ_SEARCH, a == null ? RR_UNEXIST : OK);
            return OK;
        }
    }

    /**
     * A friend request; the other side is one of the seeded members, who accepts at once when
     * their "answer" is accept.
     */
    public int makeContacts(String[] accounts, String greeting) {
        synchronized (lock()) {
            if (!online() || accounts == null) {
                return ERR;
            }
            List<User> added = new ArrayList<>();
            for (String key : accounts) {
                PocServer.Acc a = server.find(key);
                if (a == null || a.uid == me) {
                    Notices.post("notifyRequestResult", RQ_INVITE_CONTACTS, RR_UNEXIST);
                    continue;
                }
                PocServer.Invitation inv = server.invite(me, a.uid, greeting);
                // A seeded member whose answer is accept becomes a friend at once; any other
                // answer leaves the invitation waiting.
                if ("accept".equals(a.answer)) {
                    inv.response = ContactInvitation.RESPONSE_ACCEPT;
                    server.befriend(me, a.uid);
                    added.add(user(a));
                }
                Notices.post("notifyRequestResult", RQ_INVITE_CONTACTS, OK);
            }
            if (!added.isEmpty()) {
                Notices.post("notifyContactChanged", added.toArray(new User[0]), null);
            }
            return OK;
        }
    }

    public int removeContacts(String[] accounts) {
        synchronized (lock()) {
            if (!online() || accounts == null) {
                return ERR;
            }
            List<Long> removed = new ArrayList<>();
            for (String key : accounts) {
                PocServer.Acc a = server.find(key);
                if (a != null && server.friendsOf(me).contains(a.uid)) {
                    server.unfriend(me, a.uid);
                    removed.add(a.uid);
                }
            }
            long[] ids = new long[removed.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = removed.get(i);
            }
            Notices.post("notifyContactChanged", null, ids);
            Notices.post("notifyRequestResult", RQ_REMOVE_CONTACTS, ids.length > 0 ? OK : RR_UNEXIST);
            return OK;
        }
    }

    /**
     * Another member asks the user to be their friend (the start command's "request").
     */
    public boolean memberAsksFriend(long from, String msg) {
        synchronized (lock()) {
            if (!online() || server.account(from) == null || from == me) {
                return false;
            }
            PocServer.Invitation inv = server.invite(from, me, msg);
            Notices.post("notifyContactInvitationChanged", new ContactInvitation[]{invitation(inv)}, null);
            return true;
        }
    }

    /**
     * The user has seen this friend request: it no longer counts as new.
     */
    public int readContact(long cuid) {
        synchronized (lock()) {
            PocServer.Invitation inv = server.invitations.get(cuid);
            if (!online() || inv == null || inv.to != me) {
                return ERR;
            }
            inv.read = true;
            return OK;
        }
    }

    private ContactInvitation invitation(PocServer.Invitation inv) {
        ContactInvitation ci = new ContactInvitation();
        ci.invite_id = inv.id;
        ci.invite_time = inv.time;
        PocServer.Acc from = server.account(inv.from);
        PocServer.Acc to = server.account(inv.to);
        ci.invite_account = from == null ? "" : from.account;
        ci.invited_account = to == null ? "" : to.account;
        ci.inviter = from == null ? null : user(from);
        ci.invitee = to == null ? null : user(to);
        ci.msg = inv.msg;
        ci.response = inv.response;
        // Unread only for a request to the user that is still waiting and has not been passed to
        // readContact.
        ci.unread = inv.to == me && inv.response == ContactInvitation.RESPONSE_WAIT && !inv.read ? 1 : 0;
        return ci;
    }

    public int queryContactInvition(long since) {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            List<ContactInvitation> list = new ArrayList<>();
            for (PocServer.Invitation inv : server.invitations.values()) {
                if ((inv.to == me || inv.from == me) && inv.id > since) {
                    list.add(invitation(inv));
                }
            }
            Notices.post("notifyContactInvitationChanged", list.toArray(new ContactInvitation[0]), null);
            return OK;
        }
    }

    public int deleteContactInvition(long[] iids) {
        synchronized (lock()) {
            if (!online() || iids == null) {
                return ERR;
            }
            // Only echoes the ids back as deleted. The server keeps the invitations, so a later
            // queryContactInvition lists them again.
            Notices.post("notifyContactInvitationChanged", null, iids);
            return OK;
        }
    }

    public int responseContact(long inviteId, boolean agree) {
        synchronized (lock()) {
            PocServer.Invitation inv = server.invitations.get(inviteId);
            if (!online()) {
                return ERR;
            }
            if (inv == null || inv.to != me) {
                Notices.post("notifyRequestResult", RQ_RESPONSE_CONTACT, RR_UNEXIST);
                return OK;
            }
            inv.response = agree ? ContactInvitation.RESPONSE_ACCEPT : ContactInvitation.RESPONSE_REFUSE;
            if (agree) {
                server.befriend(inv.from, inv.to);
                Notices.post("notifyContactChanged", new User[]{user(server.account(inv.from))}, null);
            }
            Notices.post("notifyContactInvitationChanged", new ContactInvitation[]{invitation(inv)}, null);
            Notices.post("notifyRequestResult", RQ_RESPONSE_CONTACT, OK);
            return OK;
        }
    }

    public int queryUserNotes() {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            Notices.post("notifyUserNotesChanged", (Object) new Notes[0]);
            return OK;
        }
    }

    // ================================================================================= groups

    public Group[] getGroupList(boolean validated) {
        synchronized (lock()) {
            List<Group> list = new ArrayList<>();
            if (online()) {
                for (PocServer.Grp g : server.groupsOf(me, false)) {
                    list.add(group(g));
                }
            }
            return list.toArray(new Group[0]);
        }
    }

    public Group[] getGroupListBySession(boolean validated) {
        synchronized (lock()) {
            List<Group> list = new ArrayList<>();
            if (online()) {
                for (PocServer.Grp g : server.groupsOf(me, true)) {
                    list.add(group(g));
                }
            }
            return list.toArray(new Group[0]);
        }
    }

    /** The stand-in keeps no listened groups. */
    public Group[] getListenGroupList(boolean validated) {
        return new Group[0];
    }

    public Group getGroupByGid(long gid) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (g == null || !online() || !g.members.containsKey(me)) {
                // A group the user just left is still answered from gone until departed() forgets
                // it.
                return gone.get(gid);
            }
            return group(g);
        }
    }

    /**
     * Keeps the group as it was for the notices about its departure, then forgets it.
     */
    private void departed(PocServer.Grp g, Runnable notices) {
        gone.put(g.gid, group(g));
        notices.run();
        // Queued behind the notices that notices.run() posted, so the snapshot is dropped only
        // after the SDK has handled them.
        Notices.run(() -> {
            synchronized (lock()) {
                gone.remove(g.gid);
            }
        });
    }

    public Group getCurrentGroup() {
        return getGroupByGid(currentGid);
    }

    public long getDefaultGroupId() {
        return parseLong(readConfig("account", "default_group"));
    }

    public boolean isJoinDefaultGroup() {
        return joinDefault;
    }

    public boolean setJoinDefaultGroup(boolean join) {
        joinDefault = join;
        return true;
    }

    public Member[] getMemberList(long gid, int index, int num, boolean validated) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            List<Member> list = new ArrayList<>();
            if (g != null && online() && g.members.containsKey(me)) {
                int i = 0;
                for (PocServer.Mem m : g.members.values()) {
                    // index skips members in the map's order and num caps the result (negative
                    // means all): index 2 and num 3 over ten members give the third to fifth.
                    if (i++ >= index && (num < 0 || list.size() < num)) {
                        list.add(member(g, m));
                    }
                }
            }
            return list.toArray(new Member[0]);
        }
    }

    public int queryGroupInvition(long iid) {
        if (!online()) {
            return ERR;
        }
        // Group invitations are not kept: the list sent is always empty, and deleting or answering
        // one below only checks the login.
        Notices.post("notifyGroupInvitationChanged", new com.ixlanex.et.model.GroupInvitation[0], null);
        return OK;
    }

    public int deleteGroupInvition(long[] iids) {
        return online() ? OK : ERR;
    }

    public int responseGroup(long iid, boolean agree, boolean autoReset) {
        return online() ? OK : ERR;
    }

    /**
     * Sends the group's changed state to the app: the group itself and its members.
     */
    private void pushGroup(PocServer.Grp g) {
        Notices.post("notifyGroup", group(g));
        Notices.post("notifyMemberlist", g.gid);
    }

    /**
     * Adds a line to a group's history and pushes it to the app as the history service does.
     */
    private void historyEvent(PocServer.Grp g, long sender, int msgType, List<Map<String, Object>> items) {
        PocServer.Speech s = server.addHistory(g.gid, sender, msgType, new Gson().toJson(items), null, 0);
        pushHistory(s);
    }

    private void pushHistory(PocServer.Speech s) {
        byte[] json = new Gson().toJson(PocServer.historyLine(s)).getBytes(StandardCharsets.UTF_8);
        Notices.post("notifyDeliverEx", 0L, json.length, "jsdk-speechinfo", json);
    }

    private Map<String, Object> item(long uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        PocServer.Acc a = server.account(uid);
        m.put("uid", uid);
        m.put("account", a == null ? "" : a.account);
        m.put("name", a == null ? "" : a.name);
        return m;
    }

    private List<Map<String, Object>> items(List<Long> uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : uids) {
            list.add(item(uid));
        }
        return list;
    }

    /**
     * createGroup as the SDK calls it: (name, member accounts, group type, isLocking, isSilent,
     * desc). A normal group gets the members at once; a session group calls them.
     */
    public int createGroup(String name, String[] accounts, int type, boolean locking, boolean silent, String desc) {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            List<Long> uids = new ArrayList<>();
            List<String> unknown = new ArrayList<>();
            if (accounts != null) {
                for (String key : accounts) {
                    PocServer.Acc a = server.find(key);
                    if (a == null) {
                        unknown.add(key);
                    } else if (a.uid != me && !uids.contains(a.uid)) {
                        uids.add(a.uid);
                    }
                }
            }
            boolean session = type == Group.GROUP_SESSION || type == Group.GROUP_FULL_DUPLEX;
            // With no other known account no group is made. The creation fails with UNEXIST, and a
            // session also gets start reason 2.
            if (uids.isEmpty()) {
                Notices.post("notifyCreateGroup", 0L, RR_UNEXIST);
                Notices.post("notifyRequestResult", RQ_CREATE, RR_UNEXIST);
                if (session) {
                    Notices.post("notifyStarteSession", 0L, 2);
                }
                return OK;
            }
            // A session needs at least one callee online; otherwise it fails with reason 2 and no
            // group is made.
            if (session && !anyOnline(uids)) {
                Notices.post("notifyStarteSession", 0L, 2);
                return OK;
            }
            PocServer.Grp g = server.newGroup(me, name == null ? "" : name);
            g.type = session ? type : Group.GROUP_NORMAL;
            g.desc = desc == null ? "" : desc;
            for (long uid : uids) {
                server.addMember(g, uid);
            }
            if (!unknown.isEmpty()) {
                Notices.post("notifyCreateGroupLimitAccounts", g.gid, unknown.size(), unknown.toArray(new String[0]));
            }
            Notices.post("notifyCreateGroup", g.gid, OK);
            Notices.post("notifyGroupsChanged", 1, new Group[]{group(g)}, null);
            Notices.post("notifyRequestResult", RQ_CREATE, OK);
            if (g.type == Group.GROUP_NORMAL) {
                // History type 11 is the one invite also writes for added members. A session group
                // calls its members instead.
                historyEvent(g, me, 11, items(uids));
            } else {
                callSession(g);
            }
            return OK;
        }
    }

    /**
     * Leaves a group for good. The owner's group passes to the next member; an empty group goes.
     */
    public int quitGroup(long gid) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || !g.members.containsKey(me)) {
                Notices.post("notifyRequestResult", RQ_QUIT, RR_UNEXIST);
                return OK;
            }
            departed(g, () -> {
                historyEvent(g, me, 12, items(List.of(me)));
                server.removeMember(g, me);
                if (g.members.isEmpty()) {
                    server.groups.remove(gid);
                }
                if (currentGid == gid) {
                    currentGid = 0;
                    Notices.post("notifyCurrentGroupChanged", 0L, null);
                }
                Notices.post("notifyPushQuitGroup", 1, new long[]{gid}, 1, new int[]{(int) me}, 1, 0, 0);
                Notices.post("notifyGroupsChanged", 0, null, new long[]{gid});
                Notices.post("notifyRequestResult", RQ_QUIT, OK);
            });
            return OK;
        }
    }

    public int changeGroupName(long gid, String name) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || !g.members.containsKey(me) || name == null) {
                Notices.post("notifyRequestResult", RQ_CHANGE_GROUP_NAME, RR_UNEXIST);
                return OK;
            }
            g.name = name;
            Map<String, Object> renamed = item(me);
            renamed.put("name", name);
            historyEvent(g, me, 13, List.of(renamed));
            Notices.post("notifyChangeGroupName", true, gid);
            pushGroup(g);
            Notices.post("notifyRequestResult", RQ_CHANGE_GROUP_NAME, OK);
            return OK;
        }
    }

    /**
     * Only the owner sets the group's avatar (the picture's URL); a member is refused.
     */
    public int changeGroupAvatar(long gid, String avatarUrl) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || g.creator != me || avatarUrl == null) {
                // A missing group gives UNEXIST. A group the user does not own, or a null URL,
                // gives NORIGHT.
                Notices.post("notifyRequestResult", RQ_CHANGE_GROUP_AVATAR, g == null ? RR_UNEXIST : RR_NORIGHT);
                return OK;
            }
            g.avatar = avatarUrl;
            pushGroup(g);
            Notices.post("notifyRequestResult", RQ_CHANGE_GROUP_AVATAR, OK);
            return OK;
        }
    }

    public int transferGroup(long gid, long uid) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || g.creator != me || !g.members.containsKey(uid) || uid == me) {
                int err = g == null || !g.members.containsKey(uid) ? RR_UNEXIST : RR_NORIGHT;
                Notices.post("notifyTransferGroup", err, gid);
                Notices.post("notifyRequestResult", RQ_TRANSFER, err);
                return OK;
            }
            g.creator = uid;
            historyEvent(g, me, 14, items(List.of(uid)));
            pushGroup(g);
            Notices.post("notifyTransferGroup", OK, gid);
            Notices.post("notifyRequestResult", RQ_TRANSFER, OK);
            return OK;
        }
    }

    /**
     * Adds members to a group (any member may invite); accounts the server doesn't know fail.
     */
    public int invite(long gid, String[] accounts, String greeting) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || !g.members.containsKey(me) || accounts == null) {
                Notices.post("notifyRequestResult", RQ_INVITE, RR_UNEXIST);
                return OK;
            }
            List<Long> added = new ArrayList<>();
            List<FailUser> failed = new ArrayList<>();
            for (String key : accounts) {
                PocServer.Acc a = server.find(key);
                if (a == null) {
                    FailUser f = new FailUser();
                    set(f, "account", key);
                    set(f, "eid", RR_UNEXIST);
                    failed.add(f);
                } else if (!g.members.containsKey(a.uid)) {
                    server.addMember(g, a.uid);
                    added.add(a.uid);
                }
            }
            if (!added.isEmpty()) {
                historyEvent(g, me, 11, items(added));
                pushGroup(g);
            }
            if (!failed.isEmpty()) {
                Notices.post("notifyInviteGroupAck", RR_UNEXIST, failed.toArray(new FailUser[0]));
            }
            Notices.post("notifyRequestResult", RQ_INVITE, added.isEmpty() ? RR_UNEXIST : OK);
            return OK;
        }
    }

    /**
     * The owner removes members; a member not in the group fails the whole request.
     */
    public int removeMembers(long gid, String[] accounts) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || accounts == null) {
                Notices.post("notifyRequestResult", RQ_REMOVE_MEMBERS, RR_UNEXIST);
                return OK;
            }
            if (g.creator != me) {
                Notices.post("notifyRequestResult", RQ_REMOVE_MEMBERS, RR_NORIGHT);
                return OK;
            }
            List<Long> uids = new ArrayList<>();
            for (String key : accounts) {
                PocServer.Acc a = server.find(key);
                // One unknown account, one non-member or the owner themself refuses the whole
                // request before anyone is removed.
                if (a == null || !g.members.containsKey(a.uid) || a.uid == me) {
                    Notices.post("notifyRequestResult", RQ_REMOVE_MEMBERS, RR_UNEXIST);
                    return OK;
                }
                uids.add(a.uid);
            }
            for (long uid : uids) {
                g.members.remove(uid);
            }
            historyEvent(g, me, 15, items(uids));
            pushGroup(g);
            Notices.post("notifyRequestResult", RQ_REMOVE_MEMBERS, OK);
            return OK;
        }
    }

    public int setSelfNameInGroup(long gid, String name) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || !g.members.containsKey(me)) {
                Notices.post("notifyRequestResult", RQ_SELF_NAME, RR_UNEXIST);
                return OK;
            }
            g.members.get(me).nickIn = name;
            Notices.post("notifyMemberlist", gid);
            Notices.post("notifyRequestResult", RQ_SELF_NAME, OK);
            return OK;
        }
    }

    // ============================================================================ join, listen

    /**
     * Makes a group the current one (monitored, where the user talks). A group the user is not a
     * member of is refused with UNEXIST.
     */
    public int joinGroup(long gid, int expiry, String pwd, int priority, String greeting) {
        synchronized (lock()) {
            if (!online()) {
                return ERR;
            }
            if (pwd != null) {
                // Any password means a join by code; priority 0 lets an unknown code create the
                // group.
                return joinByCode(gid, pwd, priority == 0);
            }
            PocServer.Grp g = server.groups.get(gid);
            if (g == null || !g.members.containsKey(me)) {
                Notices.post("notifyRequestResult", RQ_JOIN, RR_UNEXIST);
                return OK;
            }
            if (currentGid != gid) {
                long old = currentGid;
                stopOwnTalk(false);
                currentGid = gid;
                writeConfig("account", "last_group", String.valueOf(gid));
                Notices.post("notifyCurrentGroupChanged", gid, g.name);
                if (old != 0 && server.groups.containsKey(old)) {
                    Notices.post("notifyMemberlist", old);
                }
                Notices.post("notifyMemberlist", gid);
            }
            Notices.post("notifyRequestResult", RQ_JOIN, OK);
            return OK;
        }
    }

    /**
     * Joining by a group's code (typed in, or from its QR code with the group id): the user
     * becomes a member and the group the current one. A code no group has starts a new group for
     * it when create is set (the face-to-face group: everyone typing the code joins it); otherwise
     * the join fails with UNEXIST.
     */
    private int joinByCode(long gid, String code, boolean create) {
        PocServer.Grp g = gid != 0 ? server.groups.get(gid) : server.groupByCode(code);
        if (g == null && create && gid == 0) {
            g = new PocServer.Grp();
            g.gid = server.newId();
            g.type = Group.GROUP_NORMAL;
            g.name = "";
            g.desc = "";
            g.avatar = "";
            g.creator = me;
            g.createTime = System.currentTimeMillis() / 1000;
            g.code = code;
            server.groups.put(g.gid, g);
        }
        if (g == null || g.type != Group.GROUP_NORMAL) {
            Notices.post("notifyRequestResult", RQ_JOIN, RR_UNEXIST);
            return OK;
        }
        if (!g.members.containsKey(me)) {
            server.addMember(g, me);
            historyEvent(g, me, 10, items(List.of(me)));
            Notices.post("notifyGroupsChanged", 1, new Group[]{group(g)}, null);
        }
        // Re-enters joinGroup without a password to make the group current. The caller already
        // holds the lock, which is allowed because synchronized locks are re-entrant.
        return joinGroup(g.gid, 0, null, 0, null);
    }

    public int leaveGroup() {
        synchronized (lock()) {
            if (!online() || currentGid == 0) {
                return ERR;
            }
            long old = currentGid;
            stopOwnTalk(false);
            currentGid = 0;
            Notices.post("notifyCurrentGroupChanged", 0L, null);
            Notices.post("notifyMemberlist", old);
            Notices.post("notifyRequestResult", RQ_LEAVE, OK);
            return OK;
        }
    }

    private boolean hears(long gid) {
        return online() && currentGid == gid;
    }

    // ================================================================================ talking

    /**
     * Asks for the floor of the current group. Refused (-1) while another member holds it, and
     * without a current group.
     */
    public int startSpeak() {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(currentGid);
            if (!online() || g == null) {
                return ERR;
            }
            // Another member's floor refuses with the busy tone. Asking again while already
            // holding the floor returns OK without starting a second recording.
            if (g.floorUid != 0 && g.floorUid != me) {
                PocAudio.tone(PocAudio.TONE_BUSY);
                return ERR;
            }
            if (g.floorUid == me) {
                return OK;
            }
            g.floorUid = me;
            g.floorSid = server.newId();
            g.floorStart = System.currentTimeMillis();
            mySid = g.floorSid;
            mySpeakGid = g.gid;
            mySpeakStart = g.floorStart;
            recording = new PocAudio.Recording(halAudio());
            PocAudio.tone(PocAudio.TONE_START);
            PocServer.Acc a = meAcc();
            Notices.post("notifyStartSpeak", g.gid, a.name);
            Notices.post("notifyUserStartSpeak", g.floorSid, me, a.name, g.gid, g.name);
            return OK;
        }
    }

    public int stopSpeak() {
        synchronized (lock()) {
            return stopOwnTalk(true) ? OK : ERR;
        }
    }

    /**
     * Ends the user's own talk: the floor is free, the talk (a second or longer) goes to the
     * history and to the members.
     */
    private boolean stopOwnTalk(boolean byUser) {
        PocServer.Grp g = server.groups.get(mySpeakGid);
        if (mySid == 0) {
            return false;
        }
        long sid = mySid;
        // in milliseconds; a press shorter than a second is no talk (0)
        int elapsed = (int) (System.currentTimeMillis() - mySpeakStart);
        int duration = elapsed < 1000 ? 0 : elapsed;
        byte[] audio = recording == null ? PocAudio.voice(0) : recording.stop();
        recording = null;
        mySid = 0;
        PocServer.Acc a = meAcc();
        String name = a == null ? "" : a.name;
        if (g != null) {
            g.floorUid = 0;
            g.floorSid = 0;
            PocAudio.tone(PocAudio.TONE_STOP);
            // The second argument is 0 when the user released, and 1 when the talk was cut by
            // logout, a drop, a group change or a session end.
            Notices.post("notifyStopSpeak", g.gid, byUser ? 0 : 1, duration, audio.length, name);
            Notices.post("notifyUserStopSpeak", sid, me, name, g.gid, g.name, duration, 1);
            if (duration > 0) {
                pushHistory(server.addHistory(g.gid, me, 3, speechBody(g.gid, me, sid, duration), audio, sid));
            }
        }
        return true;
    }

    private static String speechBody(long gid, long uid, long sid, int duration) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("gid", gid);
        body.put("uid", uid);
        body.put("sid", sid);
        body.put("duration", duration);
        body.put("payload", PocAudio.PAYLOAD_PCM16_8K);
        return new Gson().toJson(body);
    }

    public boolean isSpeaking() {
        return mySid != 0;
    }

    /**
     * Another member takes the floor of a group and talks for some seconds (the start command's
     * "talk"); refused while the floor is held.
     */
    public boolean memberTalk(long uid, long gid, int seconds) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            PocServer.Acc a = server.account(uid);
            if (g == null || a == null || !g.members.containsKey(uid) || g.floorUid != 0 || uid == me) {
                return false;
            }
            a.online = true;
            g.floorUid = uid;
            g.floorSid = server.newId();
            g.floorStart = System.currentTimeMillis();
            long sid = g.floorSid;
            byte[] voice = PocAudio.voice(seconds);
            // Only a user whose current group this is hears the start notices; a muted player gets
            // no playback.
            if (hears(gid)) {
                Notices.post("notifyUserStartSpeak", sid, uid, a.name, gid, g.name);
                Notices.post("notifyStartPlayingSound", gid, g.name, uid, a.name);
                if (!playerMuted) {
                    livePlayback = new PocAudio.Playback(voice, halAudio(), () -> { });
                }
            }
            Notices.later(seconds * 1000L, () -> memberStop(g, a, sid, seconds, voice));
            return true;
        }
    }

    private void memberStop(PocServer.Grp g, PocServer.Acc a, long sid, int seconds, byte[] voice) {
        synchronized (lock()) {
            // A newer sid means this talk's floor was already taken over, so this stop does
            // nothing.
            if (g.floorSid != sid) {
                return;
            }
            g.floorUid = 0;
            g.floorSid = 0;
            if (hears(g.gid)) {
                Notices.post("notifyStopPlayingSound", g.gid, g.name, a.uid, a.name);
                Notices.post("notifyUserStopSpeak", sid, a.uid, a.name, g.gid, g.name, seconds * 1000, 0);
            }
            if (seconds > 0) {
                PocServer.Speech s = server.addHistory(g.gid, a.uid, 3, speechBody(g.gid, a.uid, sid, seconds * 1000), voice, sid);
                // The history line is always stored, but it is pushed only while the user is
                // online and still a member.
                if (online() && g.members.containsKey(me)) {
                    pushHistory(s);
                }
            }
        }
    }

    public User getPlayingSoundUser() {
        synchronized (lock()) {
            for (PocServer.Grp g : server.groups.values()) {
                if (g.floorUid != 0 && g.floorUid != me && hears(g.gid)) {
                    return user(server.account(g.floorUid));
                }
            }
            return null;
        }
    }

    public boolean isListening() {
        return getPlayingSoundUser() != null;
    }

    public boolean setPlayerMuted(boolean mutedIn) {
        playerMuted = mutedIn;
        if (mutedIn && livePlayback != null) {
            livePlayback.stop();
        }
        return true;
    }

    // ============================================================================ history audio

    /**
     * Plays a recorded talk from a file (type = payload type), or with type 103 stops playing.
     * The app hears notifyAudioFileStatus(id, 1) when it starts and (id, 0) when it ends.
     */
    public int playAudioFile(int type, String path, long id, int priority, int alarm, int loop) {
        synchronized (lock()) {
            // Type 103 only stops the clip; its onDone still posts status 0.
            if (type == 103) {
                if (filePlayback != null) {
                    filePlayback.stop();
                }
                return OK;
            }
            if (path == null || !new java.io.File(path).exists()) {
                return ERR;
            }
            byte[] pcm;
            try {
                pcm = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
            } catch (java.io.IOException e) {
                return ERR;
            }
            if (filePlayback != null) {
                filePlayback.stop();
            }
            Notices.post("notifyAudioFileStatus", id, 1L);
            filePlayback = new PocAudio.Playback(pcm, halAudio(),
                    () -> Notices.post("notifyAudioFileStatus", id, 0L));
            return OK;
        }
    }

    // =============================================================================== sessions

    /**
     * Calls the members of a session group (the user is the inviter); each answers as seeded,
     * a moment later.
     */
    private void callSession(PocServer.Grp g) {
        g.inviter = me;
        g.sessionStatus = GroupSession.STATUS_CALLING;
        g.responses.clear();
        Notices.post("notifyStarteSession", g.gid, 0);
        Notices.post("notifySessionChange", g.gid, GroupSession.STATUS_CALLING);
        for (long uid : new ArrayList<>(g.members.keySet())) {
            PocServer.Acc a = server.account(uid);
            if (uid == me || a == null) {
                continue;
            }
            if (!a.online) {
                Notices.post("notifyPushResponseSession", g.gid, uid, 0, 2);
                continue;
            }
            // A seeded answer of none never answers; the others answer 300 ms later on the engine
            // thread.
            if (!"none".equals(a.answer)) {
                boolean accept = "accept".equals(a.answer);
                Notices.later(300, () -> memberAnswers(g.gid, uid, accept));
            }
        }
        if (allAnswered(g)) {
            // No online callee is left to answer, so the session ends at once, queued after the
            // call notices.
            Notices.run(() -> endSession(g.gid));
        }
    }

    /**
     * Whether any of these members other than the user is online: a session none of whose
     * callees is does not start (its start answer is reason 2, offline).
     */
    private boolean anyOnline(Collection<Long> uids) {
        for (long uid : uids) {
            if (uid != me && server.account(uid) != null && server.account(uid).online) {
                return true;
            }
        }
        return false;
    }

    private boolean allAnswered(PocServer.Grp g) {
        for (long uid : g.members.keySet()) {
            if (uid == g.inviter) {
                continue;
            }
            PocServer.Acc a = server.account(uid);
            Integer r = g.responses.get(uid);
            if (a != null && a.online && (r == null || r == MemberSession.STATUS_RESPONSE_ACCEPT)) {
                return false;
            }
        }
        return true;
    }

    private void memberAnswers(long gid, long uid, boolean accept) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (g == null || g.sessionStatus == GroupSession.STATUS_DISCONNECTED) {
                return;
            }
            g.responses.put(uid, accept ? MemberSession.STATUS_RESPONSE_ACCEPT : MemberSession.STATUS_RESPONSE_REFUSE);
            // Reason 100 for a refusal, 0 for an acceptance.
            Notices.post("notifyPushResponseSession", gid, uid, accept ? 1 : 0, accept ? 0 : 100);
            if (accept && g.sessionStatus == GroupSession.STATUS_CALLING) {
                g.sessionStatus = GroupSession.STATUS_CONNECTED;
                Notices.post("notifySessionChange", gid, GroupSession.STATUS_CONNECTED);
                pushGroup(g);
            } else if (allAnswered(g)) {
                endSession(gid);
            } else {
                pushGroup(g);
            }
        }
    }

    /**
     * The session ends for everyone: it is disconnected, the members leave it.
     */
    private void endSession(long gid) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (g == null || g.sessionStatus == GroupSession.STATUS_DISCONNECTED) {
                return;
            }
            g.sessionStatus = GroupSession.STATUS_DISCONNECTED;
            g.floorUid = 0;
            if (mySpeakGid == gid) {
                stopOwnTalk(false);
            }
            if (currentGid == gid) {
                currentGid = 0;
                Notices.post("notifyCurrentGroupChanged", 0L, null);
            }
            Notices.post("notifySessionChange", gid, GroupSession.STATUS_DISCONNECTED);
            Notices.post("notifyGroup", group(g));
            Notices.post("notifyStopSession", gid);
        }
    }

    /**
     * Another member calls the user to a temporary session (the start command's "invite").
     */
    public long memberInvite(long inviter, String... accounts) {
        synchronized (lock()) {
            PocServer.Acc from = server.account(inviter);
            if (from == null || !online() || inviter == me) {
                return 0;
            }
            from.online = true;
            PocServer.Grp g = new PocServer.Grp();
            g.gid = server.newId();
            g.type = Group.GROUP_SESSION;
            g.name = "";
            g.desc = "";
            g.avatar = "";
            g.creator = inviter;
            g.createTime = System.currentTimeMillis() / 1000;
            server.addMember(g, inviter);
            server.addMember(g, me);
            for (String key : accounts) {
                PocServer.Acc a = server.find(key);
                if (a != null) {
                    server.addMember(g, a.uid);
                }
            }
            g.inviter = inviter;
            g.sessionStatus = GroupSession.STATUS_CALLING;
            server.groups.put(g.gid, g);
            Notices.post("notifyGroupsChanged", 1, new Group[]{group(g)}, null);
            Notices.post("notifySessionChange", g.gid, GroupSession.STATUS_CALLING);
            return g.gid;
        }
    }

    /**
     * The user's answer to a session call: accepting connects the session and makes it current;
     * refusing ends a session nobody else is in.
     */
    public int responseSession(long gid, boolean agree, int reason) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null || !g.members.containsKey(me) || g.sessionStatus == GroupSession.STATUS_DISCONNECTED) {
                Notices.post("notifyResponseSession", gid, 0, 2);
                Notices.post("notifyRequestResult", RQ_RESPONSE_SESSION, RR_UNEXIST);
                return OK;
            }
            g.responses.put(me, agree ? MemberSession.STATUS_RESPONSE_ACCEPT : MemberSession.STATUS_RESPONSE_REFUSE);
            Notices.post("notifyRequestResult", RQ_RESPONSE_SESSION, OK);
            if (agree) {
                g.sessionStatus = GroupSession.STATUS_CONNECTED;
                Notices.post("notifySessionChange", gid, GroupSession.STATUS_CONNECTED);
                Notices.post("notifyGroup", group(g));
                Notices.post("notifyResponseSession", gid, 1, reason);
            } else {
                Notices.post("notifyResponseSession", gid, 0, reason);
                if (allAnswered(g)) {
                    endSession(gid);
                }
            }
            return OK;
        }
    }

    public int stopSession(long gid, int reason) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (!online()) {
                return ERR;
            }
            if (g == null) {
                Notices.post("notifyRequestResult", RQ_STOP_SESSION, RR_UNEXIST);
                return OK;
            }
            endSession(gid);
            Notices.post("notifyRequestResult", RQ_STOP_SESSION, OK);
            return OK;
        }
    }

    public int deleteSession(long gid) {
        synchronized (lock()) {
            PocServer.Grp g = server.groups.get(gid);
            if (g == null || !(g.type == Group.GROUP_SESSION || g.type == Group.GROUP_FULL_DUPLEX)) {
                return ERR;
            }
            departed(g, () -> {
                server.groups.remove(gid);
                Notices.post("notifyGroupsChanged", 0, null, new long[]{gid});
                Notices.post("notifyRequestResult", RQ_DELETE_SESSION, OK);
            });
            return OK;
        }
    }
}
