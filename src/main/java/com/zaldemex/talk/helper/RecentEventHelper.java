package com.zaldemex.talk.helper;

import android.os.Handler;
import android.os.Looper;

import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.R;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.database.TalkDatabase;
import com.zaldemex.talk.listener.OnRecentTalkListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.RecentTalkModel;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.SpeakEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The recent-talk list: a row for every group the user monitored, talked or heard a message in,
 * kept in the talk database. The monitored group comes first (talkType 1), the others newest
 * first. Deleting a row only marks it; it comes back when the group is opened again.
 */
public class RecentEventHelper {
    private final Set<OnRecentTalkListener> listeners = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<RecentTalkModel> recentModels = new ArrayList<>();
    private Account account;

    public RecentEventHelper() {
        EventBus.getDefault().register(this);
    }

    public void setCurrentAccount(Account account) {
        this.account = account;
    }

    public void addListener(OnRecentTalkListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnRecentTalkListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public List<RecentTalkModel> getRecentModelsList() {
        synchronized (recentModels) {
            return new ArrayList<>(recentModels);
        }
    }

    /**
     * The rows to show: those the user has not deleted.
     */
    public List<RecentTalkModel> filterRecentModelsList(List<RecentTalkModel> models) {
        List<RecentTalkModel> shown = new ArrayList<>();
        if (models != null) {
            for (RecentTalkModel model : models) {
                if (!model.isDelete()) {
                    shown.add(model);
                }
            }
        }
        return shown;
    }

    /**
     * Reads the rows from the database, joins each to its group and last message, and hands the
     * list to the listeners.
     */
    public void loadAllRecentTalkModel() {
        // read and swapped under the list's lock: a row deleted meanwhile (on another thread) is
        // either read deleted or marked in the new list
        synchronized (recentModels) {
            List<RecentTalkModel> rows = TalkDatabase.getInstance().getRecentTalkDao().findAll();
            Group current = account == null ? null : account.getCurrentGroup();
            for (RecentTalkModel row : rows) {
                Group group = account == null ? null : account.getGroup(row.getGroupId());
                row.setGroup(group);
                if (group != null) {
                    row.setGroupName(SlTalkClient.getGroupDisplayName(group));
                    row.setGroupAvatar(group.getAvatar());
                }
                row.setTalkType(current != null && current.getGid() == row.getGroupId() ? 1 : 0);
                HistoryMsgModel last = TalkDatabase.getInstance().getHistoryMsgDao().findLastByGid(row.getGroupId());
                if (last != null) {
                    SlTalkClient.setHistoryMsgModelBodyAndWord(last);
                }
                row.setLastMsgModel(last);
            }
            sort(rows);
            recentModels.clear();
            recentModels.addAll(rows);
        }
        notifyListeners(true);
    }

    /**
     * Marks the group's row deleted (or drops it when removeRow is set) and tells the listeners.
     */
    public void deleteErrorRecentTalkModel(long gid, boolean removeRow) {
        synchronized (recentModels) {
            RecentTalkModel row = TalkDatabase.getInstance().getRecentTalkDao().findGroupById(gid);
            if (row != null) {
                if (removeRow) {
                    TalkDatabase.getInstance().getRecentTalkDao().deleteById(gid);
                } else {
                    row.setDelete(true);
                    TalkDatabase.getInstance().getRecentTalkDao().update(row);
                }
            }
            for (RecentTalkModel model : recentModels) {
                if (model.getGroupId() == gid) {
                    model.setDelete(true);
                }
            }
        }
        notifyListeners(false);
    }

    /**
     * A message of a group's history arrived: the group's row shows it.
     */
    public void onHistoryMsg(HistoryMsgModel msg) {
        Group group = account == null ? null : account.getGroup(msg.getReceiver());
        if (group != null && group.getType() != Group.GROUP_NORMAL) {
            return; // temporary talks are not kept
        }
        touch(msg.getReceiver(), msg, msg.getMsgTime());
    }

    /**
     * The monitored group changed: its row comes to the top; when none is monitored any more, the
     * rows are all plain again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupEvent(GroupEvent event) {
        if (event.getType() == GroupEvent.EventType.CURRENT && event.getTargetGroup() != null
                && event.getTargetGroup().getType() == Group.GROUP_NORMAL) {
            touch(event.getTargetGroup().getGid(), null, System.currentTimeMillis());
        } else if (event.getType() == GroupEvent.EventType.LEAVE || event.getTargetGroup() == null) {
            loadAllRecentTalkModel();
        }
    }

    /**
     * Someone talks in a group: its row says so while they talk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakEvent(SpeakEvent event) {
        if (event.getSpeakType() != SpeakEvent.SpeakType.MEMBER_STARTED
                && event.getSpeakType() != SpeakEvent.SpeakType.MEMBER_STOPED) {
            return;
        }
        Group group = account == null ? null : account.getGroup(event.getGID());
        if (group == null || group.getType() != Group.GROUP_NORMAL) {
            return;
        }
        HistoryMsgModel line = new HistoryMsgModel();
        line.setReceiver(event.getGID());
        line.setSender(event.getUID());
        line.setMsgTime(System.currentTimeMillis());
        String name = event.getMember() != null ? SlTalkClient.getMemberNickNameIn(event.getMember()) : event.getUserName();
        line.setToWord(UIUtils.getString(event.getSpeakType() == SpeakEvent.SpeakType.MEMBER_STARTED
                ? R.string.message_type_is_speaking : R.string.message_type_talk, name));
        touch(event.getGID(), line, line.getMsgTime());
    }

    /**
     * A group opened from "my groups" or a new group: its deleted row is shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupOpened(Group group) {
        loadAllRecentTalkModel();
    }

    private void touch(long gid, HistoryMsgModel last, long time) {
        RecentTalkModel row = TalkDatabase.getInstance().getRecentTalkDao().findGroupById(gid);
        if (row == null) {
            row = new RecentTalkModel();
            row.setGroupId(gid);
        }
        Group group = account == null ? null : account.getGroup(gid);
        if (group != null) {
            row.setGroupName(SlTalkClient.getGroupDisplayName(group));
            row.setGroupAvatar(group.getAvatar());
        }
        row.setUpdateTime(time);
        row.setDelete(false);
        TalkDatabase.getInstance().getRecentTalkDao().insert(row);
        loadAllRecentTalkModel();
        if (last != null && last.getToWord() != null) {
            synchronized (recentModels) {
                for (RecentTalkModel model : recentModels) {
                    if (model.getGroupId() == gid) {
                        model.setLastMsgModel(last);
                    }
                }
            }
            notifyListeners(false);
        }
    }

    private static void sort(List<RecentTalkModel> rows) {
        Collections.sort(rows, (a, b) -> {
            if (a.getTalkType() != b.getTalkType()) {
                return b.getTalkType() - a.getTalkType();
            }
            return Long.compare(b.getUpdateTime(), a.getUpdateTime());
        });
    }

    private void notifyListeners(boolean loaded) {
        Runnable notify = () -> {
            List<RecentTalkModel> models = getRecentModelsList();
            for (OnRecentTalkListener listener : new ArrayList<>(listeners)) {
                if (loaded) {
                    listener.onRecentTalkModelsLoaded(models);
                } else {
                    listener.onRecentTalkModelsUpdated(models);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            mainHandler.post(notify);
        }
    }
}
