/*
 * Shows a group's QR card with its avatar grid, display name, member count, a bottom prompt and a
 * QR bitmap. createQRCode serializes a content object holding the current time, a type value, the
 * group id and the current user id to JSON, then Base64-encodes it. It appends the result as the
 * content query parameter of a fixed URL with typ 1, and renders that URL with HMS Scan Kit.
 */
package com.zaldemex.intercom.ui.talk;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.ui.fragment.BaseQrShowFragment;
import com.zaldemex.library.utils.EncoderUtil;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Group;

public class GroupQrShowFragment extends BaseQrShowFragment {

    /**
     * Read from the arguments in initBundle; initView and createQRCode both dereference it, so the
     * arguments must carry a group.
     */
    private Group group;

    public static GroupQrShowFragment newInstance(Group group) {
        GroupQrShowFragment fragment = new GroupQrShowFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable("key_group");
        }
    }

    @Override
    protected void initView() {
        // The base initView runs first, so groupQrShowBinding is ready before its views are
        // filled.
        super.initView();

        NineGridImageViewAdapter mAdapter = new NineGridImageViewAdapter<>(this);
        groupQrShowBinding.ngivGroupAvatar.setAdapter(mAdapter);

        groupQrShowBinding.ngivGroupAvatar.setImagesData(SlTalkClient.getGroupAvatar(group));
        groupQrShowBinding.tvName.setText(SlTalkClient.getGroupDisplayName(group));
        groupQrShowBinding.tvMemberCount.setText(UIUtils.getString(R.string.group_members, group.getAllMemberCount()));
        groupQrShowBinding.tvBottomPrompt.setText(R.string.group_qr_bottom_prompt);
    }

    @Override
    protected Bitmap createQRCode() {
        QRContentEntity contentEntity = new QRContentEntity();
        // Stamping the current time makes the encoded content differ from one generated code to
        // the next.
        contentEntity.setT(System.currentTimeMillis());
        contentEntity.setTyp(2);
        contentEntity.setCid(group.getGid());
        contentEntity.setUid(SlTalkClient.instance().getAccountHelper().getUid());

        Gson gson = new Gson();
        // Base64 turns the JSON into a single string value, which Uri.Builder then percent-encodes
        // as needed when it appends the query parameter.
        String contentStr = EncoderUtil.encodeBase64Str(gson.toJson(contentEntity));

        Uri.Builder builder = Uri.parse("https://m.qr.example").buildUpon();
        builder.appendPath("qr.html");
        builder.appendQueryParameter("typ", "1");
        builder.appendQueryParameter("content", contentStr);
        String url = builder.build().toString();

        Bitmap qrBitmap = null;

        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapMargin(0)
                .setBitmapColor(Color.BLACK)
                .setBitmapBackgroundColor(Color.WHITE)
                .create();

        // 235 dp is converted to pixels, so the square code keeps the same on-screen size across
        // screen densities.
        int qrW = UIUtils.dp2px(235);
        int qrH = UIUtils.dp2px(235);

        // On a WriterException the stack trace is printed and null is returned, so the caller
        // receives no bitmap.
        try {
            qrBitmap = ScanUtil.buildBitmap(url, HmsScan.QRCODE_SCAN_TYPE, qrW, qrH, options);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrBitmap;
    }
}
