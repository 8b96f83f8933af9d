/*
 * Builds and filters the member list shown for one group. refreshData turns the group's members
 * into adapter entries, followed by an add entry and, when the current user created the group, a
 * delete entry, then tells the view. While a view is attached the presenter listens for group
 * events, adopts newer group data and rebuilds the list when a member-list event arrives for the
 * same group id. handleSearchKey filters the built entries into a second list, which the view
 * reads through getSearchList after the completion callback.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.view.GroupAllMemberView;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.MemberComparator;
import com.zaldemex.talk.listener.OnGroupListener;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;

public class GroupAllMemberPresenter extends BasePresenter<GroupAllMemberView> implements OnGroupListener {

    /**
     * Replaced by the group-list and transfer handlers, so refreshData always reads the most
     * recently adopted group.
     */
    private Group group;
    private final Context context;

    private final ArrayList<GroupDetailAdapterMultipleEntity> allMemberList = new ArrayList<>();
    private final ArrayList<GroupDetailAdapterMultipleEntity> searchList = new ArrayList<>();

    public GroupAllMemberPresenter(Context context, Group group) {
        this.context = context;
        this.group = group;
    }

    @Override
    public void attachView(GroupAllMemberView view) {
        super.attachView(view);
        // Registering after super.attachView means callbacks only arrive once a view is set;
        // detachView removes the listener again.
        SlTalkClient.instance().getGroupHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getGroupHelper().removeListener(this);
    }

    public void refreshData() {
        // Rebuilt from scratch each call, so repeated refreshes never duplicate entries.
        allMemberList.clear();

        ArrayList<Member> all = group.getMemberList().getAllMembers();
        // Sorted with a comparator given the creator, before the entries are built, so the adapter
        // order follows the comparator.
        Collections.sort(all, new MemberComparator(group.getCreator()));
        boolean isCreator = SlTalkClient.groupCreatorIsMe(group);

        // 1001: member item, 1002: add item, 1003: delete item
        for (int i = 0, size = all.size(); i < size; i++) {
            Member member = all.get(i);
            GroupDetailAdapterMultipleEntity memberEntity = new GroupDetailAdapterMultipleEntity(1001,
                    SlTalkClient.groupCreatorIsThisMan(group, member.getUid()), member);
            allMemberList.add(memberEntity);
        }

        // Example: three members and the current user is creator gives five entries: three 1001,
        // one 1002, one 1003; a non-creator gets four.
        allMemberList.add(new GroupDetailAdapterMultipleEntity(1002));

        if (isCreator) {
            allMemberList.add(new GroupDetailAdapterMultipleEntity(1003));
        }

        if (getView() != null) {
            getView().onMemberRefreshed();
        }
    }

    @Override
    public void onGroupListEvent(GroupList groupList) {
        Group tmpGroup = groupList.getCurrentGroup();
        // Only a normal-type group that the client reports as changed replaces the held one; other
        // groups are ignored.
        if (tmpGroup != null && tmpGroup.getType() == Group.GROUP_NORMAL &&
                SlTalkClient.isGroupInfoUpdated(group, tmpGroup)) {
            this.group = tmpGroup;
            if (getView() != null) {
                getView().onGroupInfoUpdated(tmpGroup);
            }
        }
    }

    @Override
    public void onAddGroupEvent(GroupEvent groupEvent) {
    }

    @Override
    public void onLeaveGroupEvent(GroupEvent groupEvent) {
    }

    @Override
    public void onCurrentGroupEvent(GroupEvent groupEvent) {
    }

    @Override
    public void onMemberListEvent(MemberList memberList) {
        // Member lists for other group ids are ignored.
        if (memberList.getGroup().getGid() == group.getGid()) {
            refreshData();
        }
    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent transferGroupEvent) {
        // The transfer event is not read; the group is looked up again by id and adopted only when
        // its creator differs.
        Group tmpGroup = SlTalkClient.instance().getGroupHelper().getGroupList().getGroup(group.getGid());
        if (tmpGroup != null && tmpGroup.getCreator() != group.getCreator()) {
            this.group = tmpGroup;
            if (getView() != null) {
                getView().onGroupInfoUpdated(group);
            }
        }
    }

    public void handleSearchKey(String key) {
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(bKey -> {
                    // searchList is cleared and refilled on every search, so an earlier result is
                    // lost even when nothing matches now.
                    searchList.clear();
                    for (GroupDetailAdapterMultipleEntity memberEntity : allMemberList) {
                        // Only member entries are searched; the add and delete entries are
                        // skipped.
                        if (1001 != memberEntity.getType()) {
                            continue;
                        }

                        Member member = memberEntity.getMember();
                        if (member == null) {
                            continue;
                        }

                        User user = member.getUser();
                        if (user == null) {
                            continue;
                        }

                        // The key is not converted here: the account is matched as is, while name
                        // and pinyin are upper-cased, so a lower-case key letter can only match
                        // the account. Example: name "Anna" becomes "ANNA", which contains "NN"
                        // but not "nn".
                        boolean match = user.getAccount().contains(key)
                                || user.getName().toUpperCase().contains(key)
                                || Pinyin.toPinyin(user.getName(), "").toUpperCase().contains(key);
                        if (match) {
                            searchList.add(memberEntity);
                        }
                    }
                    // The view gets true when at least one entry matched.
                    return searchList.size() > 0;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(b -> {
                    if (getView() != null) {
                        getView().onHandleSearchKeyComplete(b, key);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the live list, not a copy, so the view sees later rebuilds.
     */
    public ArrayList<GroupDetailAdapterMultipleEntity> getAllMemberList() {
        return allMemberList;
    }

    public ArrayList<GroupDetailAdapterMultipleEntity> getSearchList() {
        return searchList;
    }
}
