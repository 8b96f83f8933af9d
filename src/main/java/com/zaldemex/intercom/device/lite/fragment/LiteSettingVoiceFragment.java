/*
 * Shows and edits three device voice settings: startup beep, key beep and prompt language. Changes
 * go through the activity-scoped LiteViewModel. Taps arrive through the data-bound HandleListener,
 * which forwards them to onClick, and onClick asks the view model for the change and shows a
 * loading dialog. The switches and language text are redrawn only when the observed device
 * parameters change, which also hides that dialog, while failure and success states from the view
 * model show their own tips dialogs. langType2Index and index2Type convert between ITEMS_LANG
 * positions and LANGUAGE_TYPE values.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentVoiceSettingBinding;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.dialog.list.ItemListBuilder;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

public class LiteSettingVoiceFragment extends BaseFragment {

    private FragmentVoiceSettingBinding voiceSettingBinding;
    private LiteViewModel mViewModel;
    /**
     * Positions 0, 1 and 2 must match langType2Index and index2Type; the off label is read once,
     * when the class is initialised.
     */
    private static final String[] ITEMS_LANG = {"中文", "English", UIUtils.getString(R.string.common_off)};

    public static LiteSettingVoiceFragment newInstance() {
        return new LiteSettingVoiceFragment();
    }

    @Override
    protected View onCreateView() {
        voiceSettingBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_voice_setting, null));
        initView();
        initViewModel();

        return voiceSettingBinding.getRoot();
    }

    private void initView() {
        voiceSettingBinding.setHandler(new HandleListener(getActivity()));
        voiceSettingBinding.topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        voiceSettingBinding.topBar.setTitle(R.string.lite_voice_setting_title);
        // Both switches start as on until initViewModel fills in the device's actual values.
        voiceSettingBinding.itemStartupBeep.getSwitch().setChecked(true);
        voiceSettingBinding.itemKeyBeep.getSwitch().setChecked(true);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LiteViewModel.class);
        // Each parameter update redraws all three rows and hides any loading dialog opened by
        // onClick.
        mViewModel.getDeviceParam().observe(this, data -> {
            voiceSettingBinding.itemStartupBeep.getSwitch().setChecked(data.isBootVoice());
            voiceSettingBinding.itemKeyBeep.getSwitch().setChecked(data.isKeyVoice());
            LiteProtos.LANGUAGE_TYPE langType = data.getLangType();
            voiceSettingBinding.itemVoice.setValueText(ITEMS_LANG[langType2Index(langType)]);
            hideTipsDialog();
        });
        // Any non-null operation state is treated as a failure.
        mViewModel.getOperationState().observe(this, status -> {
            if(status != null) {
                showFailTipsDialog();
            }
        });

        // This observer is tied to the view lifecycle, while the two above are tied to the
        // fragment itself.
        mViewModel.operationSuccess.observe(getViewLifecycleOwner(), operation -> {
            if(operation != null) {
                showSuccessTipsDialog(operation);
            }
        });

        // Fills the rows at once from the current parameters instead of waiting for the first
        // observer callback.
        voiceSettingBinding.itemStartupBeep.getSwitch().setChecked(mViewModel.getDeviceParam().isBootVoice());
        voiceSettingBinding.itemKeyBeep.getSwitch().setChecked(mViewModel.getDeviceParam().isKeyVoice());

        LiteProtos.LANGUAGE_TYPE langType = mViewModel.getDeviceParam().getLangType();
        voiceSettingBinding.itemVoice.setValueText(ITEMS_LANG[langType2Index(langType)]);
    }

    /**
     * Null is shown as English (index 1); the final return 0 is reached only by a value outside
     * the three cases.
     */
    private int langType2Index(LiteProtos.LANGUAGE_TYPE langType) {
        if(langType == null) {
            return 1;
        } else {
            switch (langType) {
                case CHINESE:
                    return 0;
                case ENGLISH:
                    return 1;
                case CLOSE:
                    return 2;
            }
        }

        return 0;
    }

    /**
     * Reverses langType2Index; any index outside 0 to 2 keeps the CLOSE default.
     */
    private LiteProtos.LANGUAGE_TYPE index2Type(int index) {
        LiteProtos.LANGUAGE_TYPE langType = LiteProtos.LANGUAGE_TYPE.CLOSE;
        switch (index) {
            case 0:
                langType = LiteProtos.LANGUAGE_TYPE.CHINESE;
                break;
            case 1:
                langType = LiteProtos.LANGUAGE_TYPE.ENGLISH;
                break;
            case 2:
                langType = LiteProtos.LANGUAGE_TYPE.CLOSE;
                break;
        }

        return langType;
    }

    public void onClick(View v) {
        if(v.getId() == R.id.item_startup_beep) {
            // Sends the opposite of the switch's current state; the switch itself changes only
            // when the updated parameters come back through the observer.
            mViewModel.updateBootVoice(!voiceSettingBinding.itemStartupBeep.getSwitch().isChecked());
            showLoadingTipsDialog();
        } else if(v.getId() == R.id.item_key_beep) {
            mViewModel.updateKeyVoice(!voiceSettingBinding.itemKeyBeep.getSwitch().isChecked());
            showLoadingTipsDialog();
        } else if(v.getId() == R.id.item_voice) {
            // Preselects the entry matching the device's current language, e.g. ENGLISH checks
            // position 1.
            LiteProtos.LANGUAGE_TYPE langType = mViewModel.getDeviceParam().getLangType();
            int index = langType2Index(langType);
            showVoiceLangDialog(ITEMS_LANG, index);
        }
    }


    private void showVoiceLangDialog(String[] items, int mLangIndex) {
        ItemListBuilder builder = new ItemListBuilder(getContext(), true);
        builder
                .setTitle(R.string.lite_voice_lang_dialog_title)
                .setOnSheetItemClickListener((dialog, itemView, position, model, adapter1) -> {
                    dialog.dismiss();
                    mViewModel.updateLangType(index2Type(position));
                    showLoadingTipsDialog();
                });
        builder.setCheckedIndex(mLangIndex);

        for (String str :
                items) {
            builder.addItem(str);
        }
        builder.create(R.style.DialogTheme1).show();
    }


    public class HandleListener {
        private final Context context;

        public HandleListener(Context activity) {
            this.context = activity;
        }

        /**
         * Receives clicks from the layout's data binding and hands them to the fragment's onClick.
         */
        public void onClicked(View v){
            Logger.d("BMY","采用dataBinding 后的事件！");
            onClick(v);
        }
    }
}
