package com.zaldemex.talk;

import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.MemberRemovePresenter;
import com.zaldemex.intercom.ui.talk.view.MemberRemoveView;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Removing members: only the owner may, and only members still in the group.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemberRulesTest {

    private static final class View implements MemberRemoveView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void dataRefreshed() {
        }

        @Override
        public void onHandleSearchKeyComplete(boolean isSearch, String keyWord) {
        }

        @Override
        public void removeMemberFromGroupSuccess() {
            calls.add("success");
        }

        @Override
        public void removeMemberFromGroupFail() {
            calls.add("fail");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    private static MemberRemovePresenter removing(long gid, String name, View view) {
        Group group = SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
        MemberRemovePresenter presenter = new MemberRemovePresenter(RuntimeEnvironment.getApplication(), group);
        presenter.attachView(view);
        presenter.initData();
        for (ItemSelectAdapterEntity<Member> entity : presenter.getAdapterList()) {
            if (name.equals(entity.getData().getUser().getName())) {
                presenter.onAllContactListItemClick(entity);
            }
        }
        return presenter;
    }

    @Test
    public void aMemberNoLongerInTheGroupIsNotFound() {
        TalkHost.login("10001", "talk1234");
        View view = new View();
        MemberRemovePresenter presenter = removing(30001, "Cy", view);
        presenter.removeMembers();
        TalkHost.settle();
        presenter.removeMembers();
        TalkHost.settle();
        assertEquals(List.of("success", "fail"), view.calls);
        Group hiking = SlTalkClient.instance().getGroupHelper().getGroupByGid(30001);
        assertFalse(hiking.getMemberList().hasUser(10003));
    }

    @Test
    public void onlyTheOwnerRemovesMembers() {
        TalkHost.login("10001", "talk1234");
        View view = new View();
        removing(30002, "Gateway 1", view).removeMembers();
        TalkHost.settle();
        assertEquals(List.of("fail"), view.calls);
    }
}
