/*
 * Lists pending friend and group requests and accepts them. onCreateView wires the adapter to the
 * requests list, and initData refills that list from one server page. accept answers a single
 * request through Account and marks it as done locally. All three work on the same list, so each
 * change only needs the adapter notified.
 */
package com.zaldemex.intercom.ui.talk;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentNewApplyBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.adapter.NewApplyAdapter;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.talk.http.TalkServiceClient;
import com.zaldemex.talk.http.entity.SystemMsgEntity;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Account;

import java.util.ArrayList;

/**
 * "New friends": the requests waiting for the user (to be friends, to join a group), each with
 * its accept button.
 */
public class NewApplyFragment extends BaseFragment {
    /**
     * Only one page of this size is fetched; later entries are not loaded here.
     */
    private static final int PAGE_SIZE = 50;

    private FragmentNewApplyBinding newApplyBinding;
    private final ArrayList<SystemMsgEntity> requests = new ArrayList<>();
    private NewApplyAdapter adapter;

    public static NewApplyFragment newInstance() {
        return new NewApplyFragment();
    }

    @Override
    protected View onCreateView() {
        newApplyBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_new_apply, null));
        newApplyBinding.topbar.setTitle(R.string.new_friends);
        newApplyBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        adapter = new NewApplyAdapter(this, R.layout.item_new_apply_list, requests);
        newApplyBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        newApplyBinding.rvList.setAdapter(adapter);
        // Any child click on a row accepts that row's request; the id of the clicked view is not
        // checked.
        adapter.setOnItemChildClickListener((a, view, position) -> accept(requests.get(position)));
        return newApplyBinding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        TalkServiceClient.getTalkApiService()
                .querySystemMessageByType(0, 1, PAGE_SIZE)
                .compose(Transformer.subIoObMain())
                .subscribe(page -> {
                    // The list is cleared before adding, so a reload replaces the rows rather than
                    // appending to them; a null data field leaves the list empty.
                    requests.clear();
                    if (page.getData() != null) {
                        requests.addAll(page.getData());
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> showFailTipsDialog(R.string.load_fail));
    }

    /**
     * Accepting makes the inviter a friend (or lets them into the group).
     */
    private void accept(SystemMsgEntity request) {
        // Message type 2 is answered as a group request through responseGroup; every other type is
        // answered as a contact request.
        boolean sent = request.getMsgType() == 2
                ? Account.account().responseGroup(request.getId(), true, false)
                : Account.account().responseContact(request.getId(), true);
        if (sent) {
            // Status 1 is set locally only when the answer was sent, so the row shows as accepted
            // without a reload.
            request.setStatus(1);
            adapter.notifyDataSetChanged();
        } else {
            showFailTipsDialog(R.string.load_fail);
        }
    }
}
