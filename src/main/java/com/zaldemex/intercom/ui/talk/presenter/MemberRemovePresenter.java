/*
 * Drives a screen that lists a group's members, leaving out the creator, and lets the user check
 * members, filter them by a search key and ask the group to remove the checked ones. initData
 * fills adapterList from the group. Item clicks keep selectMembers in step with each entity's
 * check flag. handleSearchKey refills searchList for the view. removeMembers sends the selected
 * accounts, and the final outcome arrives through onRequestResultEvent. That callback only reaches
 * this presenter while it is registered with the result helper, between attachView and detachView.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.view.MemberRemoveView;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnResultListener;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;

import io.reactivex.Observable;

import java.util.ArrayList;

public class MemberRemovePresenter extends BasePresenter<MemberRemoveView> implements OnResultListener {

    private static final String TAG = "MemberRemovePresenter";

    private final ArrayList<ItemSelectAdapterEntity<Member>> adapterList = new ArrayList<>();

    private final ArrayList<ItemSelectAdapterEntity<Member>> searchList = new ArrayList<>();

    private final ArrayList<ItemSelectAdapterEntity<Member>> selectMembers = new ArrayList<>();

    private final Context context;
    private final Group group;

    /**
     * When the group helper exists, the group is looked up again by gid so the presenter works on
     * the helper's copy. If that lookup yields null, initData does nothing and removeMembers
     * reports failure.
     */
    public MemberRemovePresenter(Context context, Group group) {
        this.context = context;
        if (SlTalkClient.instance().getGroupHelper() != null) {
            this.group = SlTalkClient.instance().getGroupHelper().getGroupByGid(group.getGid());
        } else
            this.group = group;
    }

    @Override
    public void attachView(MemberRemoveView view) {
        super.attachView(view);
        // Remove-member acks come through the shared result helper, so they reach this presenter
        // only while a view is attached.
        SlTalkClient.instance().getResultHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getResultHelper().removeListener(this);
    }

    /**
     * Builds new entities every time, so earlier check marks and the selection are discarded.
     * searchList is left as it was until the next search.
     */
    public void initData() {
        if (group == null) {
            return;
        }
        adapterList.clear();
        selectMembers.clear();
        for (Member member : group.getMemberList().getAllMembers()) {
            // the group creator cannot be removed
            if (member.getUid() == group.getCreator()) {
                continue;
            }
            ItemSelectAdapterEntity entity = new ItemSelectAdapterEntity<>(3, member);
            adapterList.add(entity);
        }
        if (getView() != null)
            getView().dataRefreshed();
    }

    /**
     * Disabled entities ignore clicks. Because each click flips the flag and then adds or removes
     * the entity, an entity changed only here appears in selectMembers at most once.
     */
    public void onAllContactListItemClick(ItemSelectAdapterEntity<Member> itemData) {
        if (!itemData.isEnable()) {
            return;
        }
        itemData.setCheck(!itemData.isCheck());
        if (getView() != null)
            getView().dataRefreshed();
        if (itemData.isCheck()) {
            selectMembers.add(itemData);
        } else {
            selectMembers.remove(itemData);
        }
    }

    /**
     * Accounts are collected in selection order; two checked members give a two-element array. A
     * false return or a missing group is reported at once, while success is only reported later,
     * when the ack reaches onRequestResultEvent.
     */
    public void removeMembers() {
        String[] accounts = new String[selectMembers.size()];
        for (int i = 0; i < selectMembers.size(); i++) {
            accounts[i] = selectMembers.get(i).getData().getUser().getAccount();
        }
        if (group == null || !group.removeMember(accounts)) {
            if (getView() != null) {
                getView().removeMemberFromGroupFail();
            }
        }
    }

    public void handleSearchKey(String key) {

        // searchList is refilled inside the map step, before the subscriber notifies the view. The
        // subscription is bound until the ON_DESTROY lifecycle event.
        Observable.just(key)
                .compose(Transformer.subIoObMain())
                .map(s -> {
                    searchList.clear();
                    for (final ItemSelectAdapterEntity<Member> adapterEntity : adapterList) {
                        Member member = adapterEntity.getData();
                        // Account matching is case-sensitive, and the nickname and its pinyin
                        // (joined with no separator) are upper-cased while the key is not. For a
                        // nickname whose pinyin is "ZHANGSAN", the key "ZHANG" matches but "zhang"
                        // does not.
                        if (member.getUser().getAccount().contains(key)
                                || SlTalkClient.getMemberNickNameIn(member).toUpperCase().contains(key)
                                || Pinyin.toPinyin(SlTalkClient.getMemberNickNameIn(member), "").toUpperCase().contains(key)) {
                            searchList.add(adapterEntity);
                        }
                    }
                    // An empty key matches every entity, because String.contains("") is true.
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
    public void onRequestResultEvent(RequestResultEvent resultEvent) {
        // The result helper delivers acks for all requests, so anything other than the
        // remove-members ack is ignored.
        if (resultEvent.getRequest() != ETStatusCode.Request.ET_RR_RemoveMembersAck) {
            return;
        }
        if (resultEvent.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
            if (getView() != null)
                getView().removeMemberFromGroupSuccess();
        } else {
            if (getView() != null)
                getView().removeMemberFromGroupFail();
        }
    }

    @Override
    public void onResultEvent(ResultEvent resultEvent) {

    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent inviteGroupAckEvent) {

    }

    public ArrayList<ItemSelectAdapterEntity<Member>> getAdapterList() {
        return adapterList;
    }

    public ArrayList<ItemSelectAdapterEntity<Member>> getSearchList() {
        return searchList;
    }

    public ArrayList<ItemSelectAdapterEntity<Member>> getSelectMembers() {
        return selectMembers;
    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {

    }
}
