package com.zaldemex.intercom.ui.fragment;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentGroupQrShowBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;

/**
 * A page showing a group's QR code: the subclass fills the group's avatar and name and draws the
 * code; the bottom button saves the code to the album.
 */
public abstract class BaseQrShowFragment extends BaseFragment {

    protected FragmentGroupQrShowBinding groupQrShowBinding;
    private Bitmap qrBitmap;

    @Override
    protected View onCreateView() {
        groupQrShowBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_group_qr_show, null));
        initView();
        return groupQrShowBinding.getRoot();
    }

    protected void initView() {
        groupQrShowBinding.toolbarBack.setOnClickListener(v -> popBackStack());
        qrBitmap = createQRCode();
        groupQrShowBinding.ivQr.setImageBitmap(qrBitmap);
        groupQrShowBinding.btnBottom.setText(R.string.save_qr_code);
        groupQrShowBinding.btnBottom.setOnClickListener(v -> {
            if (qrBitmap != null && ImageUtils.save2Album(qrBitmap, Bitmap.CompressFormat.PNG) != null) {
                ToastUtils.showShort(R.string.save_qr_code_success);
            } else {
                ToastUtils.showShort(R.string.save_qr_code_fail);
            }
        });
    }

    /**
     * The code to show, or null when it can't be drawn.
     */
    protected abstract Bitmap createQRCode();
}
