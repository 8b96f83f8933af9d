/*
 * Advanced radio settings: VOX (keyless talk), busy channel lockout (polite), squelch level and
 * wide or narrow band. initView shows fixed defaults, and the device parameter observer on the
 * activity-scoped LiteViewModel replaces them with the device's values and hides any loading
 * dialog. Each change sends one update through the view model and shows a loading dialog. Failures
 * come back through operationState and successes through operationSuccess.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMoreSettingBinding;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.dialog.list.ItemListBuilder;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class LiteSettingMoreFragment extends BaseFragment {
    private LiteViewModel mViewModel;
    private FragmentMoreSettingBinding moreSettingBinding;

    public static LiteSettingMoreFragment newInstance() {
        return new LiteSettingMoreFragment();
    }

    @Override
    protected View onCreateView() {
        moreSettingBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_more_setting, null));

        initView();
        initViewModel();

        return moreSettingBinding.getRoot();
    }

    private void initView() {
        moreSettingBinding.setHandler(new HandleListener(getActivity()));
        moreSettingBinding.topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        moreSettingBinding.topBar.setTitle(R.string.lite_more_setting);
        // Placeholder values shown until the device parameters arrive.
        moreSettingBinding.itemSquelchLevel.setValueText(UIUtils.getString(R.string.normal));
        moreSettingBinding.itemWideNarrowBand.setValueText(UIUtils.getString(R.string.narrow_banc));
        moreSettingBinding.itemKeylessToTalk.getSwitch().setChecked(false);
        moreSettingBinding.itemBannedOnBusy.getSwitch().setChecked(true);
    }

    private void initViewModel() {
        // Activity scope shares the device parameters already queried by LiteSettingFragment.
        mViewModel = ViewModelProviders.of(getActivity()).get(LiteViewModel.class);

        mViewModel.getDeviceParam().observe(this, param -> {
            moreSettingBinding.itemKeylessToTalk.getSwitch().setChecked(param.isVox());
            moreSettingBinding.itemBannedOnBusy.getSwitch().setChecked(param.isPolite());
            String[] squelchLevelArray = UIUtils.getStringArr(R.array.squelch_level);
            // The squelch value is used directly as an index into the squelch_level array, so it
            // must fall within that array.
            moreSettingBinding.itemSquelchLevel.setValueText(squelchLevelArray[param.getSq()]);
            int band = param.getBand();
            String[] bandArray = UIUtils.getStringArr(R.array.band_width);
            // The band maps inversely to the array index: band 0 shows index 1 and any other band
            // shows index 0. For example, band 1 shows the first entry.
            moreSettingBinding.itemWideNarrowBand.setValueText(bandArray[(band == 0 ? 1 : 0)]);
            hideTipsDialog();
        });

        mViewModel.getOperationState().observe(this, msg -> {
            if (msg != null) {
                showFailTipsDialog(msg);
            }
        });

        mViewModel.operationSuccess.observe(this, msg -> {
            if (msg != null) {
                showSuccessTipsDialog(msg);
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.item_keyless_to_talk) {
            // A switch that is on is turned off at once, while turning it on goes through a
            // confirmation dialog first.
            if (moreSettingBinding.itemKeylessToTalk.getSwitch().isChecked()) {
                mViewModel.updateDeviceVox(false);
                showLoadingTipsDialog();
            } else {
                showIsSureOpenVoxDialog();
            }
        } else if (view.getId() == R.id.item_banned_on_busy) {
            // Sends the opposite of the switch's current state, and the switch itself changes only
            // when new parameters reach the observer.
            mViewModel.updateDevicePolite(!moreSettingBinding.itemBannedOnBusy.getSwitch().isChecked());
            showLoadingTipsDialog();
        } else if (view.getId() == R.id.item_squelch_level) {
            String[] squelchLevelArray = UIUtils.getStringArr(R.array.squelch_level);
            // The device's current squelch level preselects its entry in the dialog.
            showSquelchLevelDialog(squelchLevelArray, mViewModel.getDeviceParam().getSq());

        } else if (view.getId() == R.id.item_wide_narrow_band) {
            int band = mViewModel.getDeviceParam().getBand();
            String[] bandArray = UIUtils.getStringArr(R.array.band_width);
            // Uses the same inverted band-to-index mapping as the observer so the checked item
            // matches the label shown.
            showWideNarrowBandDialog(bandArray, band == 0 ? 1 : 0);

        }
    }

    private void showWideNarrowBandDialog(String[] itemStrings, int checkedIndex) {
        ItemListBuilder itemListBuilder = new ItemListBuilder(getContext(), true);
        itemListBuilder.setTitle(R.string.wide_narrow_band_text)
                .setSubTitle(getString(R.string.lite_item_wide_narrow_title))
                .setCheckedIndex(checkedIndex)
                .setOnSheetItemClickListener((dialog, itemView, position, model, adapter) -> {
                    // Reverses the index mapping: position 0 sends band 1 and position 1 sends
                    // band 0.
                    int band = position == 0 ? 1 : 0;

                    mViewModel.updateDeviceBand(band);
                    showLoadingTipsDialog();
                    dialog.dismiss();
                });
        for (String content : itemStrings) {
            itemListBuilder.addItem(content);
        }

        itemListBuilder.create(R.style.DialogTheme1).show();
    }

    private void showSquelchLevelDialog(String[] itemStrings, int checkedIndex) {
        ItemListBuilder itemListBuilder = new ItemListBuilder(getActivity(), true);
        itemListBuilder.setTitle(R.string.noise_level_text)
                .setSubTitle(getString(R.string.noise_level_detail))
                .setCheckedIndex(checkedIndex)
                .setOnSheetItemClickListener((dialog, itemView, position, model, adapter) -> {
                    // The list position is sent as the squelch level, the same value the observer
                    // uses as an index.
                    mViewModel.updateDeviceSq(position);
                    showLoadingTipsDialog();
                    dialog.dismiss();
                });
        for (String content : itemStrings) {
            itemListBuilder.addItem(content);
        }

        itemListBuilder.create(R.style.DialogTheme1).show();
    }

    private void showIsSureOpenVoxDialog() {
        // VOX is switched on only from the positive action, and cancelling leaves the device
        // unchanged.
        new MessageDialogBuilder(getActivity())
                .setTitle(R.string.sure_open_vox_prompt_title)
                .setMessage(R.string.sure_open_vox_prompt_detail)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.action_open, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    mViewModel.updateDeviceVox(true);
                    showLoadingTipsDialog();
                })
                .create(R.style.DialogTheme1).show();
    }


    /**
     * Handler bound into the layout that forwards each click to the outer fragment's onClick.
     */
    public class HandleListener {

        private final Context context;

        public HandleListener(Context cont) {
            context = cont;
        }

        public void onClicked(View view) {
            LiteSettingMoreFragment.this.onClick(view);
        }
    }
}
