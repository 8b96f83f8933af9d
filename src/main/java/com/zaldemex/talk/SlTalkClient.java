/*
 * Holds one shared client that owns the SDK helper objects and the current SDK account, along with
 * static display rules used across the talk screens. instance() builds the client and its helpers
 * once. init() must then be given a built account, which it configures with the server addresses
 * and passes to the helpers that keep one. The static rules for names, avatars and history lines
 * read that account through instance(), so what they return depends on whether init has run.
 */
package com.zaldemex.talk;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.helper.AccountHelper;
import com.zaldemex.talk.helper.ExternalMsgHelper;
import com.zaldemex.talk.helper.GroupHelper;
import com.zaldemex.talk.helper.MediaHelper;
import com.zaldemex.talk.helper.RecentEventHelper;
import com.zaldemex.talk.helper.ResultHelper;
import com.zaldemex.talk.helper.SessionHelper;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.message.msgBody.MemberChangeBodyItem;
import com.zaldemex.talk.message.msgBody.SpeechInfoBody;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

/**
 * The app's door to the push-to-talk SDK. After Account.build the app hands the account over with
 * init(); the screens then reach the SDK through the helpers, which turn its EventBus events into
 * listener calls on the main thread. The static methods hold the display rules shared by the
 * talk screens (group and member names, avatars, message texts).
 */
public class SlTalkClient {
    /**
     * Where downloaded talk clips are kept (one file per speech id), inside the app's external
     * cache directory.
     */
    public static final String SPEECH_MAJOR_PATH = speechPath();

    /**
     * Assigned only inside instance() and not cleared anywhere in this class.
     */
    private static SlTalkClient instance;

    private final AccountHelper accountHelper;
    private final GroupHelper groupHelper;
    private final MediaHelper mediaHelper;
    private final ResultHelper resultHelper;
    private final ExternalMsgHelper externalMsgHelper;
    private final RecentEventHelper recentEventHelper;
    private final SessionHelper sessionHelper;
    /**
     * Null until init receives an account; the static rules below read it through instance().
     */
    private Account account;

    private SlTalkClient() {
        accountHelper = new AccountHelper();
        groupHelper = new GroupHelper();
        mediaHelper = new MediaHelper();
        resultHelper = new ResultHelper();
        recentEventHelper = new RecentEventHelper();
        // The recent-event helper must exist first, because the external-message helper takes it
        // in its constructor.
        externalMsgHelper = new ExternalMsgHelper(recentEventHelper);
        // The session helper is the shared singleton, not a new object, and it is registered to
        // hear results from resultHelper.
        sessionHelper = SessionHelper.getInstance();
        resultHelper.addListener(sessionHelper);
    }

    /**
     * synchronized, so two threads calling at the same moment still get a single client.
     */
    public static synchronized SlTalkClient instance() {
        if (instance == null) {
            instance = new SlTalkClient();
        }
        return instance;
    }

    /**
     * Hands the built SDK account to every helper and points the SDK at its servers: the account
     * gateway (and the services behind it) and the talk server.
     */
    public void init(Account account, String accountServer, String audioServer) {
        // A null account is ignored, which leaves any earlier account and helper state in place.
        if (account == null) {
            return;
        }
        this.account = account;
        // Both server addresses are set on the account before any helper receives it.
        account.configAccountServer(accountServer);
        account.configAudioServer(audioServer);
        // Four helpers receive the account; the media, result and external-message helpers get
        // none here.
        accountHelper.setCurrentAccount(account);
        groupHelper.setCurrentAccount(account);
        recentEventHelper.setCurrentAccount(account);
        sessionHelper.setCurrentAccount(account);
    }

    public AccountHelper getAccountHelper() {
        return accountHelper;
    }

    public GroupHelper getGroupHelper() {
        return groupHelper;
    }

    public MediaHelper getMediaHelper() {
        return mediaHelper;
    }

    public ResultHelper getResultHelper() {
        return resultHelper;
    }

    public ExternalMsgHelper getExternalMsgHelper() {
        return externalMsgHelper;
    }

    public RecentEventHelper getRecentEventHelper() {
        return recentEventHelper;
    }

    public SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    private static String speechPath() {
        // Runs once, when the class is first initialised, so AppContextHolder must already hold
        // the context by then. It prefers the external cache and falls back to the internal cache
        // when that returns null. With no context the result is just "/speech/".
        Context context = AppContextHolder.getContext();
        File dir = context == null ? null : context.getExternalCacheDir();
        if (dir == null && context != null) {
            dir = context.getCacheDir();
        }
        return (dir == null ? "" : dir.getAbsolutePath()) + "/speech/";
    }

    /**
     * The group's name, or "Group" with the last four digits of its id when it has none.
     */
    public static String getGroupDisplayName(Group group) {
        if (group == null) {
            return "";
        }
        return displayName(group.getName(), group.getGid());
    }

    public static String getGroupDisplayName(TempGroup group) {
        if (group == null) {
            return "";
        }
        return displayName(group.getGname(), group.getGid());
    }

    private static String displayName(String name, long gid) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        // Only the last four digits of the id are shown: gid 1234567 gives "4567", while gid 42
        // stays "42".
        String id = String.valueOf(gid);
        return UIUtils.getString(R.string.group_default_name_s, id.length() > 4 ? id.substring(id.length() - 4) : id);
    }

    /**
     * How a member is shown in a group: the name they gave themselves there, else the note the
     * user keeps for them, else their own name, else their account.
     */
    public static String getMemberNickNameIn(Member member) {
        if (member == null) {
            return "";
        }
        if (!TextUtils.isEmpty(member.getNickName())) {
            return member.getNickName();
        }
        User user = member.getUser();
        // Without a User there are no notes or names to read, so the uid is returned straight
        // away.
        if (user == null) {
            return String.valueOf(member.getUid());
        }
        String notes = user.getUserNotes();
        if (!TextUtils.isEmpty(notes)) {
            return notes;
        }
        if (!TextUtils.isEmpty(user.getName())) {
            return user.getName();
        }
        // The last fallback is the account string, or the uid when that is null; an empty account
        // string is returned as it is.
        return user.getAccount() == null ? String.valueOf(member.getUid()) : user.getAccount();
    }

    public static String getGroupAvatar(Group group) {
        if (group == null || TextUtils.isEmpty(group.getAvatar())) {
            // A missing group or an empty avatar falls back to the image loader's default group
            // avatar.
            return ImageLoader.DEFAULT_GROUP_AVATAR;
        }
        return group.getAvatar();
    }

    public static String getTempGroupAvatar(TempGroup group) {
        return ImageLoader.DEFAULT_GROUP_AVATAR;
    }

    public static boolean groupCreatorIsMe(Group group) {
        // Returns false before init, since there is no account to compare the creator with.
        return group != null && instance().account != null && group.getCreator() == instance().account.getUid();
    }

    public static boolean groupCreatorIsThisMan(Group group, long uid) {
        return group != null && group.getCreator() == uid;
    }

    public static boolean groupCreatorIsThisMan(TempGroup group, long uid) {
        return group != null && group.getOwner() == uid;
    }

    /**
     * Whether what a screen shows of the group (name, avatar, owner, member counts) changed.
     */
    public static boolean isGroupInfoUpdated(Group old, Group now) {
        if (old == null || now == null) {
            // Two nulls count as unchanged; exactly one null counts as changed.
            return old != now;
        }
        return !TextUtils.equals(old.getName(), now.getName())
                || !TextUtils.equals(old.getAvatar(), now.getAvatar())
                || old.getCreator() != now.getCreator()
                || old.getMemberCount() != now.getMemberCount()
                || old.getInGroupMemberCount() != now.getInGroupMemberCount();
    }

    /**
     * Parses the message's body (a SpeechInfoBody for a talk, the members it names for a group
     * event) into bodyParse and sets the line shown for it in toWord.
     */
    public static void setHistoryMsgModelBodyAndWord(HistoryMsgModel msg) {
        // msg must not be null. If the body is malformed, Gson throws, and nothing is set on msg.
        Gson gson = new Gson();
        if (msg.getMsgType() == HistoryMsgModel.TYPE_SPEECH) {
            // An empty body leaves bodyParse null and names the sender as the talker; otherwise
            // the uid inside the body is used.
            SpeechInfoBody speech = TextUtils.isEmpty(msg.getBody()) ? null : gson.fromJson(msg.getBody(), SpeechInfoBody.class);
            msg.setBodyParse(speech);
            long uid = speech != null ? speech.getUid() : msg.getSender();
            msg.setToWord(UIUtils.getString(R.string.message_type_talk, userName(uid)));
            return;
        }
        // Every other type is read as a JSON list of members; an empty body or a JSON null becomes
        // an empty list, so the loop below always has a list to walk.
        List<MemberChangeBodyItem> items = TextUtils.isEmpty(msg.getBody()) ? null
                : gson.fromJson(msg.getBody(), new TypeToken<List<MemberChangeBodyItem>>() {
                }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        msg.setBodyParse(items);
        // Before init, uid 0 stands in for the current user, so senderIsMe and namesMe are
        // compared against 0.
        long me = instance().account == null ? 0 : instance().account.getUid();
        boolean senderIsMe = msg.getSender() == me;
        boolean namesMe = false;
        StringBuilder names = new StringBuilder();
        for (MemberChangeBodyItem item : items) {
            // The current user is left out of names and only flagged; e.g. items [me, uid 7 named
            // Ann] give names "Ann" and namesMe true.
            if (item.getUid() == me) {
                namesMe = true;
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            // Items with no name fall back to userName, which may return the plain uid.
            names.append(TextUtils.isEmpty(item.getName()) ? userName(item.getUid()) : item.getName());
        }
        String sender = userName(msg.getSender());
        String word;
        switch (msg.getMsgType()) {
            case HistoryMsgModel.TYPE_ENTER_BY_CODE:
                word = namesMe ? UIUtils.getString(R.string.message_type_me_enter_group_by_code)
                        : UIUtils.getString(R.string.message_type_someone_enter_group_by_code, names);
                break;
            case HistoryMsgModel.TYPE_INVITE:
                if (senderIsMe) {
                    word = UIUtils.getString(R.string.message_type_me_invite_someone_to_group, names);
                } else if (namesMe) {
                    word = UIUtils.getString(R.string.message_type_other_invite_me_to_group, sender);
                } else {
                    word = UIUtils.getString(R.string.message_type_other_invite_someone_to_group, sender, names);
                }
                break;
            case HistoryMsgModel.TYPE_EXIT:
                // When the current user is among those leaving, only the user's own label is shown
                // and any other names are dropped.
                word = UIUtils.getString(R.string.message_type_someone_exit_group, namesMe ? userName(me) : names);
                break;
            case HistoryMsgModel.TYPE_CHANGE_NAME: {
                // The new group name is carried as the name of the first item.
                String newName = items.isEmpty() ? "" : items.get(0).getName();
                word = senderIsMe ? UIUtils.getString(R.string.message_type_you_change_group_name_to, newName)
                        : UIUtils.getString(R.string.message_type_someone_change_group_name_to, sender, newName);
                break;
            }
            case HistoryMsgModel.TYPE_NEW_OWNER:
                word = namesMe ? UIUtils.getString(R.string.message_type_you_are_become_owner)
                        : UIUtils.getString(R.string.message_type_someone_are_become_owner, names);
                break;
            case HistoryMsgModel.TYPE_REMOVED:
                // namesMe is tested first, so being removed takes precedence over having removed
                // others.
                if (namesMe) {
                    word = UIUtils.getString(R.string.message_type_you_are_removed_by_owner);
                } else if (senderIsMe) {
                    word = UIUtils.getString(R.string.message_type_you_remove_someone_from_group, names);
                } else {
                    word = UIUtils.getString(R.string.message_type_someone_are_removed_by_owner, names);
                }
                break;
            default:
                // Other message types get no line, and toWord is set to null.
                word = null;
                break;
        }
        msg.setToWord(word);
    }

    /**
     * "You" for the user, else the name the talk service knows, else the uid.
     */
    static String userName(long uid) {
        if (instance().account != null && uid == instance().account.getUid()) {
            return UIUtils.getString(R.string.is_you);
        }
        // The SDK's user lookup is called only once an account exists; a missing user or an empty
        // name falls back to the uid.
        User user = instance().account == null ? null : PocAccountManager.instance().getUser(uid);
        if (user != null && !TextUtils.isEmpty(user.getName())) {
            return user.getName();
        }
        return String.valueOf(uid);
    }
}
