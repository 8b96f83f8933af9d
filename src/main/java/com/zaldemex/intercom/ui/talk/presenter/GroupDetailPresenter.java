/*
 * Backs the group details screen: it keeps the shown Group and the member-grid cells, runs the
 * edit actions and turns engine callbacks into view updates. attachView registers it with the
 * group and result helpers and detachView removes it, so events reach it only in between. Name,
 * avatar and quit changes start from the modify and quit methods, and their outcome comes later
 * through onResultEvent or onRequestResultEvent. Group list, transfer and member list events swap
 * in the fresh Group and call refreshTopMembers, which rebuilds topMemberList and tells the view.
 */
package com.zaldemex.intercom.ui.talk.presenter;

import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.UriUtils;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.BasePresenter;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.view.GroupDetailView;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.comparator.MemberComparator;
import com.zaldemex.talk.listener.OnGroupListener;
import com.zaldemex.talk.listener.OnResultListener;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import top.zibin.luban.Luban;

/**
 * Presenter of a group's details: the first members (owner first) with the add and remove
 * buttons, renaming the group, its avatar, the user's own name in it, and leaving it. Answers for
 * other groups are ignored.
 */
public class GroupDetailPresenter extends BasePresenter<GroupDetailView> implements OnGroupListener, OnResultListener {
    /**
     * How many members the detail page shows before "all members".
     */
    private static final int TOP_MEMBER_COUNT = 13;

    private Group group;
    /**
     * Set by quitGroup and never cleared, so once the user has asked to leave, a leave event is
     * not reported as a removal.
     */
    private boolean quitting;
    /**
     * Handed out by getTopMemberList and cleared and refilled in place, so whoever holds it sees
     * each rebuild.
     */
    private final ArrayList<GroupDetailAdapterMultipleEntity> topMemberList = new ArrayList<>();

    public GroupDetailPresenter(Group group) {
        this.group = group;
    }

    @Override
    public void attachView(GroupDetailView view) {
        super.attachView(view);
        SlTalkClient.instance().getGroupHelper().addListener(this);
        SlTalkClient.instance().getResultHelper().addListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        SlTalkClient.instance().getGroupHelper().removeListener(this);
        SlTalkClient.instance().getResultHelper().removeListener(this);
    }

    public Group getGroup() {
        return group;
    }

    public ArrayList<GroupDetailAdapterMultipleEntity> getTopMemberList() {
        return topMemberList;
    }

    /**
     * Rebuilds the member grid from the group's members.
     */
    public void refreshTopMembers() {
        // With 20 members the grid gets the first 13 after sorting, then the add cell, then the
        // remove cell only if the user is the creator, giving 14 or 15 cells. With 5 members it
        // gives 6 or 7.
        topMemberList.clear();
        ArrayList<Member> all = group.getMemberList().getAllMembers();
        // Sorts the list that getAllMembers returns, with the creator passed to MemberComparator.
        Collections.sort(all, new MemberComparator(group.getCreator()));
        for (int i = 0; i < all.size() && i < TOP_MEMBER_COUNT; i++) {
            Member member = all.get(i);
            topMemberList.add(new GroupDetailAdapterMultipleEntity(1001,
                    SlTalkClient.groupCreatorIsThisMan(group, member.getUid()), member));
        }
        topMemberList.add(new GroupDetailAdapterMultipleEntity(1002));
        if (SlTalkClient.groupCreatorIsMe(group)) {
            topMemberList.add(new GroupDetailAdapterMultipleEntity(1003));
        }
        if (getView() != null) {
            getView().onTopMemberRefreshed();
        }
    }

    /**
     * The user's own name in this group (empty when they set none).
     */
    public String getMyNameInGroup() {
        MemberList members = group.getMemberList();
        Member me = members == null ? null : members.me();
        // A null member list, a user who is not found, or a null nickname all give the empty
        // string.
        return me == null || me.getNickName() == null ? "" : me.getNickName();
    }

    public boolean modifyGroupName(String name) {
        return group.modifyName(name);
    }

    /**
     * The picked picture, shrunk (Luban) and uploaded through the app's file upload, becomes the
     * group's avatar; the engine's answer arrives as onRequestResultEvent.
     */
    public void modifyGroupAvatar(Uri picture) {
        // Luban skips compressing files under 100 KB; the file is then uploaded as a multipart
        // part named file with type image/jpeg.
        Observable.fromCallable(() -> Luban.with(UIUtils.getContext()).ignoreBy(100).get(UriUtils.uri2File(picture).getPath()))
                .flatMap(file -> AppServiceClient.getAppApiService().uploadFile(MultipartBody.Part.createFormData("file",
                        file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))))
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(uploaded -> {
                    // Only a refused changeGroupAvatar call, or a failed compress or upload,
                    // reports failure at once; success waits for ET_RR_ChangeGroupAvatarAck.
                    if (!group.changeGroupAvatar(uploaded.getUrl()) && getView() != null) {
                        getView().onModifyGroupAvatarFail();
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onModifyGroupAvatarFail();
                    }
                });
    }

    public boolean modifyMyNameInGroup(String name) {
        return group.modifyMyName(name);
    }

    public boolean quitGroup() {
        // The flag is set before the request, so the leave event that follows is already
        // recognized as the user's own.
        quitting = true;
        return group.quite();
    }

    private boolean isThisGroup(long gid) {
        return group != null && gid == group.getGid();
    }

    @Override
    public void onGroupListEvent(GroupList groupList) {
        // The Group is replaced and the grid rebuilt only when the new list holds this group and
        // isGroupInfoUpdated sees a change; a list without the group changes nothing.
        Group now = groupList.getGroup(group.getGid());
        if (now != null && SlTalkClient.isGroupInfoUpdated(group, now)) {
            group = now;
            if (getView() != null) {
                getView().onGroupInfoUpdated(group);
            }
            refreshTopMembers();
        }
    }

    /**
     * Leaving the group without having asked to means the user was removed from it.
     */
    @Override
    public void onLeaveGroupEvent(GroupEvent event) {
        // A removal is reported only when no quit was asked for, the event names a group with this
        // gid, and a view is attached.
        if (!quitting && event.getTargetGroup() != null && isThisGroup(event.getTargetGroup().getGid())
                && getView() != null) {
            getView().onGroupBeRemoved();
        }
    }

    @Override
    public void onAddGroupEvent(GroupEvent event) {
    }

    @Override
    public void onCurrentGroupEvent(GroupEvent event) {
    }

    @Override
    public void onTransferGroupEvent(TransferGroupEvent event) {
        if (isThisGroup(event.getGid()) && event.isSuccess()) {
            // After a successful transfer the Group is fetched again from the helper. The grid is
            // rebuilt even if that lookup returns null, since the owner flags and the remove cell
            // depend on the creator.
            Group now = SlTalkClient.instance().getGroupHelper().getGroupByGid(group.getGid());
            if (now != null) {
                group = now;
                if (getView() != null) {
                    getView().onGroupInfoUpdated(group);
                }
            }
            refreshTopMembers();
        }
    }

    @Override
    public void onMemberListEvent(MemberList memberList) {
        if (memberList.getGroup() != null && isThisGroup(memberList.getGroup().getGid())) {
            refreshTopMembers();
            if (getView() != null) {
                // The user's own nickname is read again from the refreshed members and sent to the
                // view.
                getView().onMyInGroupNameChanged(getMyNameInGroup());
            }
        }
    }

    @Override
    public void onResultEvent(ResultEvent event) {
        // NAME_INGROUP results are taken without a gid check, while GROUP_INFO results must match
        // this group; a failure of either sends nothing here.
        if (event.getType() == ResultEvent.TYPE.NAME_INGROUP) {
            if (event.success() && getView() != null) {
                getView().onModifyMyInGroupNameSuccess();
            }
        } else if (event.getType() == ResultEvent.TYPE.GROUP_INFO && isThisGroup(event.getGid())) {
            if (event.success() && getView() != null) {
                getView().onModifyGroupNameSuccess();
            }
        }
    }

    @Override
    public void onRequestResultEvent(RequestResultEvent event) {
        // Request acks are handled without a gid check; success means the code equals SUCCESS.
        boolean success = event.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS;
        // A group name change reports only its failure here, with the raw code; its success comes
        // through onResultEvent as GROUP_INFO.
        if (event.getRequest() == ETStatusCode.Request.ET_RR_ChangeGroupNameAck && !success) {
            if (getView() != null) {
                getView().onModifyGroupNameFail(event.getRequestResultCode().value());
            }
        } else if (event.getRequest() == ETStatusCode.Request.ET_RR_ChangeGroupAvatarAck) {
            if (getView() != null) {
                if (success) {
                    getView().onModifyGroupAvatarSuccess();
                } else {
                    getView().onModifyGroupAvatarFail();
                }
            }
        } else if (event.getRequest() == ETStatusCode.Request.ET_RR_QuitGroupAck) {
            if (getView() != null) {
                if (success) {
                    getView().onQuiteGroupSuccess();
                } else {
                    getView().onQuiteGroupFail();
                }
            }
        }
    }

    /**
     * Invitation acks and group creation limits change nothing on this screen.
     */
    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent event) {
    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {
    }
}
