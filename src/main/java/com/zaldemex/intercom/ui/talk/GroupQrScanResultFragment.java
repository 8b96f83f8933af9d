/*
 * Shows who shared a scanned group code and lets the user join or open that group. newInstance
 * packs the scanned content into the arguments, initBundle reads it back, and initView builds a
 * separate result layout, which onCreateView returns in place of the base code layout when it
 * exists. The bottom button's label follows membership when the view is built. Its click looks the
 * group up again, so a group joined in the meantime is opened instead of asked for again.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.databinding.FragmentGroupQrResultBinding;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;

/**
 * A scanned group QR code: the group and who shared it, and the button to join it (or to open it
 * when the user is already a member).
 */
public class GroupQrScanResultFragment extends BaseGroupCodeFragment {
    private static final String KEY_CONTENT = "key_qr_content";
    private static final String KEY_ACTION_PARAMS = "actionParams";

    private QRContentEntity content;
    private FragmentGroupQrResultBinding resultBinding;

    /**
     * Both values are stored as Serializable, but initBundle reads back only the content.
     */
    public static GroupQrScanResultFragment newInstance(QRContentEntity content, FySerializableMap actionParams) {
        GroupQrScanResultFragment fragment = new GroupQrScanResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONTENT, content);
        args.putSerializable(KEY_ACTION_PARAMS, actionParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            content = (QRContentEntity) bundle.getSerializable(KEY_CONTENT);
        }
    }

    @Override
    protected View onCreateView() {
        View codeRoot = super.onCreateView();
        // resultBinding is set only once initView has run, so if the super call did not reach it
        // the base code layout is returned instead.
        return resultBinding != null ? resultBinding.getRoot() : codeRoot;
    }

    @Override
    protected void initView() {
        resultBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_qr_result, null));
        resultBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        // A missing content gives gid 0.
        long gid = content == null ? 0 : content.getCid();
        Group mine = SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
        // A bare TempGroup holding only the id gives the display name for a group the user is not
        // in.
        TempGroup shown = new TempGroup();
        shown.setGid(gid);
        resultBinding.tvName.setText(mine != null ? SlTalkClient.getGroupDisplayName(mine) : SlTalkClient.getGroupDisplayName(shown));
        resultBinding.tvIdOrCount.setText(UIUtils.getString(R.string.group_id) + " " + gid);
        resultBinding.btnBottom.setText(mine != null ? R.string.enter_group : R.string.apply_to_join_group);
        resultBinding.btnBottom.setOnClickListener(v -> {
            Group group = SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
            if (group != null) {
                TalkActivity.start(getContext(), group);
                popBackStack();
            } else {
                // Asks to join on behalf of the sharer, whose uid is passed as text; the returned
                // value goes to awaitJoin.
                awaitJoin(Account.account().joinGroup(gid, String.valueOf(content.getUid()), 1, null));
            }
        });
    }
}
