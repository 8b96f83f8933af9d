package com.zaldemex.talk;

import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.fragment.tab.presenter.RecentTalkPresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.RecentTalkView;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.ContactPresenter;
import com.zaldemex.intercom.ui.talk.presenter.GroupAllMemberPresenter;
import com.zaldemex.intercom.ui.talk.presenter.GroupDetailPresenter;
import com.zaldemex.intercom.ui.talk.presenter.MemberAddPresenter;
import com.zaldemex.intercom.ui.talk.presenter.MyGroupPresenter;
import com.zaldemex.intercom.ui.talk.view.ContactView;
import com.zaldemex.intercom.ui.talk.view.GroupAllMemberView;
import com.zaldemex.intercom.ui.talk.view.GroupDetailView;
import com.zaldemex.intercom.ui.talk.view.MemberAddView;
import com.zaldemex.intercom.ui.talk.view.MyGroupView;
import com.zaldemex.talk.models.RecentTalkModel;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;
import com.zaldemex.talk.listener.OnAccountListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The talk jobs after login, each through the presenter its screen uses.
 */
public class TalkJobsTest extends AppTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void logIn() {
        GroupTalkTest.loggedIn();
    }

    private static Group group(long gid) {
        return SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
    }

    /**
     * What MemberAddBaseFragment does with its presenter.
     */
    private static void listen(MemberAddPresenter presenter) {
        SlTalkClient.instance().getGroupHelper().addListener(presenter);
        SlTalkClient.instance().getResultHelper().addListener(presenter);
        SlTalkClient.instance().getAccountHelper().addListener(presenter);
    }

    private static List<String> names(List<? extends ItemAdapterEntity<Object>> rows) {
        List<String> names = new ArrayList<>();
        for (ItemAdapterEntity<Object> row : rows) {
            names.add(row.getData() instanceof User ? ((User) row.getData()).getName() : String.valueOf(row.getData()));
        }
        return names;
    }

    @Test
    public void theAddressBookListsBoundDevicesAndFriendsByLetterAndFindsThem() {
        DeviceModel gateway = new DeviceModel();
        gateway.setDeviceId("GW0000000001");
        gateway.setAddress("GW0000000001");
        gateway.setDeviceType(DeviceConstants.DEVICE_TYPE_MI3_GW);
        AppDatabase.getInstance().getDeviceDao().insert(gateway);
        ContactPresenter contacts = new ContactPresenter(RuntimeEnvironment.getApplication());
        contacts.attachView(Views.recording(ContactView.class, calls));
        contacts.setLifecycle(Views.resumed());
        contacts.refreshData();
        contacts.handleSearchKey("CY");
        TalkHost.waitFor(300);
        assertTrue(contacts.getAdapterList().get(1).getData() instanceof DeviceModel);
        assertTrue(names(contacts.getAdapterList()).containsAll(List.of("Alex", "Bo", "Cy")));
        assertTrue(contacts.getSectionPosMap().keySet().containsAll(List.of("A", "B", "C")));
        assertTrue(names(contacts.getSearchList()).contains("Cy"));
        assertFalse(names(contacts.getSearchList()).contains("Bo"));
        assertTrue(SlTalkClient.instance().getAccountHelper().isHasNewInvite());
    }

    @Test
    public void myGroupsAreListedAndSearched() {
        MyGroupPresenter groups = new MyGroupPresenter(RuntimeEnvironment.getApplication());
        groups.attachView(Views.recording(MyGroupView.class, calls));
        groups.setLifecycle(Views.resumed());
        groups.initData();
        groups.handleSearchKey("HIK");
        TalkHost.settle();
        assertEquals(2, groups.getGroupList().size());
        assertEquals("Hiking", groups.getSearchList().get(0).getName());
    }

    @Test
    public void aFriendFoundByIdIsAddedAndDeleted() {
        List<User> found = new ArrayList<>();
        SlTalkClient.instance().getAccountHelper().addListener(new OnAccountListener() {
            @Override
            public void onOnlineStatusChange(OnlineStatusEvent event) {
            }

            @Override
            public void onContactListEvent(ContactList contactList) {
            }

            @Override
            public void onSearchResultEvent(SearchResultEvent event) {
                found.add(event.getUser());
            }
        });
        assertTrue(SlTalkClient.instance().getAccountHelper().queryUserByAccount("10004"));
        TalkHost.settle();
        User dana = found.get(0);
        assertEquals("Dana", dana.getName());
        assertTrue(dana.addContact(null));
        TalkHost.settle();
        assertTrue(ContactList.isContact(dana));
        assertTrue(dana.removeContact());
        TalkHost.settle();
        assertFalse(ContactList.isContact(dana));
    }

    @Test
    public void aGroupIsCreatedFromContacts() {
        MemberAddPresenter create = new MemberAddPresenter(1);
        create.attachView(Views.recording(MemberAddView.class, calls));
        create.setLifecycle(Views.resumed());
        listen(create);
        create.initContactAndDeviceData();
        TalkHost.settle();
        for (ItemSelectAdapterEntity<Object> row : create.getAdapterList()) {
            if (row.getData() instanceof User && ((User) row.getData()).getName().equals("Cy")) {
                create.onAllContactListItemClick(row);
            }
        }
        create.createGroup();
        TalkHost.settle();
        assertTrue(calls.contains("createGroupSuccess"));
        assertEquals(3, SlTalkClient.instance().getGroupHelper().getGroupList().size());
    }

    @Test
    public void membersAreInvitedAndAllMembersListed() {
        MemberAddPresenter invite = new MemberAddPresenter(2, group(30002));
        invite.attachView(Views.recording(MemberAddView.class, calls));
        invite.setLifecycle(Views.resumed());
        listen(invite);
        invite.initContactAndDeviceData();
        TalkHost.settle();
        for (ItemSelectAdapterEntity<Object> row : invite.getAdapterList()) {
            if (row.getData() instanceof User && ((User) row.getData()).getName().equals("Cy")) {
                invite.onAllContactListItemClick(row);
            }
        }
        invite.addMemberToGroup();
        TalkHost.settle();
        assertTrue(calls.contains("addMemberToGroupSuccess"));

        GroupAllMemberPresenter all = new GroupAllMemberPresenter(RuntimeEnvironment.getApplication(), group(30002));
        all.attachView(Views.recording(GroupAllMemberView.class, calls));
        all.refreshData();
        List<String> rows = new ArrayList<>();
        for (GroupDetailAdapterMultipleEntity row : all.getAllMemberList()) {
            rows.add(row.getType() == 1001 ? row.getMember().getUser().getName() : String.valueOf(row.getType()));
        }
        // the owner (Bo) first, then who is in the group now; no remove button for a member who is
        // not the owner
        assertEquals(List.of("Bo", "Gateway 1", "Alex", "Cy", "1002"), rows);
    }

    @Test
    public void theGroupIsRenamedMyNameSetOwnershipHandedOnAndLeft() {
        GroupDetailPresenter detail = new GroupDetailPresenter(group(30001));
        detail.attachView(Views.recording(GroupDetailView.class, calls));
        detail.refreshTopMembers();
        assertTrue(detail.modifyGroupName("Climbing"));
        assertTrue(detail.modifyMyNameInGroup("Al"));
        TalkHost.settle();
        assertEquals("Climbing", group(30001).getName());
        assertEquals("Al", detail.getMyNameInGroup());
        Member bo = group(30001).getMemberList().getMember(10002);
        assertTrue(group(30001).transferGroup(bo));
        TalkHost.settle();
        assertEquals(10002, group(30001).getCreator());
        assertTrue(detail.quitGroup());
        TalkHost.settle();
        assertTrue(calls.containsAll(List.of("onModifyGroupNameSuccess", "onModifyMyInGroupNameSuccess", "onQuiteGroupSuccess")));
        assertEquals(1, SlTalkClient.instance().getGroupHelper().getGroupList().size());
    }

    @Test
    public void theMonitoredGroupLeadsTheRecentTalksUntilDeleted() {
        RecentTalkPresenter recent = new RecentTalkPresenter(RuntimeEnvironment.getApplication());
        recent.attachView(Views.recording(RecentTalkView.class, calls));
        assertTrue(group(30001).join());
        TalkHost.settle();
        RecentTalkModel hiking = recent.getRecentModels().get(0);
        assertEquals(1, hiking.getTalkType());
        assertEquals("Hiking", hiking.getGroupName());

        assertTrue(hiking.getGroup().leave());
        TalkHost.settle();
        assertEquals(0, recent.getRecentModels().get(0).getTalkType());
        recent.deleteRecentTalk(recent.getRecentModels().get(0));
        TalkHost.waitFor(300);
        assertTrue(SlTalkClient.instance().getRecentEventHelper()
                .filterRecentModelsList(recent.getRecentModels()).isEmpty());
    }
}
