/*
 * Shows the radio exam screen: a top bar with a back button that finishes the hosting activity,
 * and a question bank row that opens WebActivity on the examination page. The views are wired in
 * initView just after the layout is bound.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlEnum;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.FragmentRadioExamBinding;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/**
 * @desc: 无线电考试
 */
public class RadioExamFragment extends BaseFragment {
    protected FragmentRadioExamBinding radioExamBinding;

    public static RadioExamFragment newInstance() {
        Bundle args = new Bundle();

        RadioExamFragment fragment = new RadioExamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_radio_exam, null);
        // initView needs the binding, so it is assigned first.
        radioExamBinding = DataBindingUtil.bind(root);
        initView();
        return radioExamBinding.getRoot();
    }

    protected void initView() {
        // Alpha 0 hides the top bar's bottom divider.
        radioExamBinding.topbar.setBottomDividerAlpha(0);
        radioExamBinding.topbar.setTitle(R.string.radio_exam);
        // generateViewId gives the back button a fresh id, so it cannot clash with ids in the
        // layout.
        radioExamBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(view -> requireActivity().finish());
        // The title comes from a string resource and the address from UrlAdd for
        // HtmlEnum.EXAMINATION.
        radioExamBinding.llRadioQuestionBank.setOnClickListener(view -> WebActivity.start(getContext(), UIUtils.getString(R.string.radio_question_bank), UrlAdd.getHtmlResource(HtmlEnum.EXAMINATION), 0));
    }
}
