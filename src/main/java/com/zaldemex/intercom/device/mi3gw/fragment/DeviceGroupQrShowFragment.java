/*
 * Shows a QR code that identifies one device group, together with that group's avatar grid and
 * display name. The group id arrives through the fragment arguments and is read in initBundle.
 * initView then looks up the cached group in DeviceDataShare to fill the header. createQRCode
 * packs a timestamp, the group id and the device uid into a JSON entity. That entity is
 * Base64-encoded into the content parameter of a share URL and rendered as a square bitmap. The
 * base class supplies groupQrShowBinding and decides when these hooks run.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.QRContentEntity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.ui.fragment.BaseQrShowFragment;
import com.zaldemex.library.utils.EncoderUtil;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;

public class DeviceGroupQrShowFragment extends BaseQrShowFragment {

    /**
     * Group id taken from the arguments; it stays 0 when no bundle is delivered.
     */
    private long gid;

    /**
     * Stores the id under the same key that initBundle reads back, so the value survives fragment
     * recreation through the arguments bundle.
     */
    public static DeviceGroupQrShowFragment newInstance(long gid) {
        DeviceGroupQrShowFragment fragment = new DeviceGroupQrShowFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_group_gid", gid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            gid = bundle.getLong("key_group_gid");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The group can be null when DeviceDataShare has nothing cached for this id; the adapter
        // is still attached, but the avatar and name are left unset.
        TempGroup group = DeviceDataShare.instance().getDeviceGroup(gid);

        NineGridImageViewAdapter<Object> adapter = new NineGridImageViewAdapter<>(DeviceGroupQrShowFragment.this);
        groupQrShowBinding.ngivGroupAvatar.setAdapter(adapter);
        if (group != null) {
            groupQrShowBinding.ngivGroupAvatar.setImagesData(SlTalkClient.getTempGroupAvatar(group));
            groupQrShowBinding.tvName.setText(SlTalkClient.getGroupDisplayName(group));
        }
        groupQrShowBinding.tvBottomPrompt.setText(R.string.group_qr_bottom_prompt);
    }

    @Override
    protected Bitmap createQRCode() {
        QRContentEntity entity = new QRContentEntity();
        // The current time in milliseconds goes into the entity, so each call produces different
        // QR content even for the same group.
        entity.setT(System.currentTimeMillis());
        entity.setTyp(2);
        entity.setCid(gid);
        entity.setUid(DeviceDataShare.instance().getDeviceUid());

        // The entity is serialized to JSON and then Base64-encoded so the whole structure travels
        // as a single query parameter value.
        String entityStr = new Gson().toJson(entity);
        String b64entity = EncoderUtil.encodeBase64Str(entityStr);
        Uri.Builder uriBuilder = Uri.parse("https://m.qrshare.example").buildUpon();
        uriBuilder.appendPath("qr.html");
        uriBuilder.appendQueryParameter("typ", "1");
        uriBuilder.appendQueryParameter("content", b64entity);
        String uriStr = uriBuilder.build().toString();
        LogUtils.d("uriStr " + uriStr);
        Bitmap bitmap = null;
        //二维码生成区域
        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                .setBitmapMargin(0)
                .setBitmapColor(Color.BLACK)
                .setBitmapBackgroundColor(Color.WHITE)
                .create();
        //参数说明：参数1是分享文本和链接，参数2是生成二维码格式，参数3，4是图片宽高，参数5是图片背景和二维码颜色设置
        int qrSize = UIUtils.dp2px(235);
        // The bitmap is square, at 235 dp converted to pixels. If encoding throws WriterException,
        // the trace is printed and null is returned to the caller.
        try {
            bitmap = ScanUtil.buildBitmap(uriStr, HmsScan.QRCODE_SCAN_TYPE, qrSize, qrSize, options);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
