/*
 * Drives a list of the user's normal groups with a search filter. initData pulls the helper's
 * group list and onGroupListEvent receives pushed lists. Both rebuild groupList in reverse order
 * and keep only GROUP_NORMAL groups. handleSearchKey filters groupList into searchList. Pushed
 * updates arrive only while the presenter is registered with the group helper, between attachView
 * and detachView.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.view.MyGroupView;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnGroupListener;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import io.reactivex.Observable;

public class MyGroupPresenter extends BasePresenter<MyGroupView> implements OnGroupListener {

    private static final String TAG = "MyGroupPresenter";

    private final GroupList groupList = new GroupList();

    private final GroupList searchList = new GroupList();

    private final Context context;

    public MyGroupPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(MyGroupView view) {
        super.attachView(view);
        // Group list pushes reach onGroupListEvent only while a view is attached.
        SlTalkClient.instance().getGroupHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getGroupHelper().removeListener(this);
    }

    public void initData() {
        // If the helper's list is [A, B, C] and B is not a normal group, the result is [C, A].
        GroupList groupList = SlTalkClient.instance().getGroupHelper().getGroupList();
        this.groupList.clear();
        // newest groups first, normal groups only
        for (int i = groupList.size() - 1; i >= 0; i--) {
            Group group = groupList.get(i);
            if (group.getType() == Group.GROUP_NORMAL) {
                this.groupList.add(group);
            }
        }
        if (getView() != null)
            getView().onGroupListRefresh();
    }

    public void handleSearchKey(String key) {
        Logger.d("==", " search key = "+key);
        // searchList is filled inside the map step, before the subscriber tells the view whether
        // anything matched. The stream is bound until ON_DESTROY.
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(s -> {
                    searchList.clear();
                    for (final Group group : groupList) {
                        // These debug lines repeat the same display-name and pinyin checks, so
                        // each group's name is converted several times per search.
                        Logger.d("==", " groupList  = "+ SlTalkClient.getGroupDisplayName(group).toUpperCase().contains(key));
                        Logger.d("==", " groupList  = "+ Pinyin.toPinyin(SlTalkClient.getGroupDisplayName(group), "").toUpperCase().contains(key));

                        // Only the group name side is upper-cased, so the key must already be
                        // upper case to match. An empty key matches every group.
                        if (SlTalkClient.getGroupDisplayName(group).toUpperCase().contains(key)
                                || Pinyin.toPinyin(SlTalkClient.getGroupDisplayName(group), "").toUpperCase().contains(key)) {
                            searchList.add(group);
                        }
                    }
                    return searchList.size() > 0;
                })
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(isSearch -> {
                    if (getView() != null) {
                        getView().onHandleSearchKeyComplete(isSearch, key);
                    }
                }, throwable -> Logger.e(TAG, "handleSearchKey", throwable));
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
    public void onGroupListEvent(GroupList groupList) {
        // Uses the same reverse-order, normal-only rule as initData, but on the pushed list. The
        // two loops must stay alike or the list order will differ by path.
        this.groupList.clear();
        for (int i = groupList.size() - 1; i >= 0; i--) {
            Group group = groupList.get(i);
            if (group.getType() == Group.GROUP_NORMAL) {
                this.groupList.add(group);
            }
        }
        if (getView() != null)
            getView().onGroupListRefresh();
    }

    @Override
    public void onMemberListEvent(MemberList memberList) {

    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent transferGroupEvent) {

    }

    public GroupList getGroupList() {
        return groupList;
    }

    public GroupList getSearchList() {
        return searchList;
    }
}
