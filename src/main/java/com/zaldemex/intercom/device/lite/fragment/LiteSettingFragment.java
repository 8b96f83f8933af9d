/*
 * Main settings screen for a connected lite radio: the current channel board, device name and id,
 * a firmware update badge, and entry points to sub-screens, a Flutter config page and dialogs for
 * renaming and unbinding. It uses an activity-scoped LiteViewModel, so channel and parameter data
 * written by other lite screens show up here. onCreateView binds the layout, wires clicks,
 * registers observers and starts the device queries, and onStart asks for the current channel
 * again each time the screen becomes visible. The update badge follows both the upgrade view
 * model's check and LiteEvent messages on RxBus, and onDestroy drops that subscription.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentLiteSettingBinding;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.device.lite.upgrade.LiteUpgradeManager;
import com.zaldemex.intercom.device.lite.upgrade.LiteUpgradeViewModel;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.dialog.impl.AdvancedEditTextDialogBuilder;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class LiteSettingFragment extends BaseFragment {
    /**
     * Argument key under which initData expects a FrequencyModel to preset the current channel.
     */
    public static final String KEY_CHANNEL = "channel";
    protected FragmentLiteSettingBinding liteSettingBinding;

    private LiteViewModel mViewModel;

    public static LiteSettingFragment newInstance() {
        return new LiteSettingFragment();
    }

    @Override
    protected View onCreateView() {
        liteSettingBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_lite_setting, null));

        // initView runs first because the observers set up in initViewModel write into the
        // binding.
        initView();
        initViewModel();

        return liteSettingBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks again on every start so the board picks up changes made on the channel screen.
        mViewModel.queryCurrentChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the RxBus consumer added in initViewModel so it stops touching this fragment's
        // views after destruction.
        RxBus.getDefault().unsubscribe(this);
    }

    private void initViewModel() {
        // Activity scope makes this the same instance used by the other lite setting screens.
        mViewModel = ViewModelProviders.of(getActivity()).get(LiteViewModel.class);
        mViewModel.getCurrentChannel().observe(this, this::updateBoard);

        // Both this observer and the device model observer write the name and id, so whichever
        // arrives last is what is shown.
        mViewModel.getDeviceParam().observe(this, param -> {
            hideTipsDialog();
            liteSettingBinding.itemName.setValueText(param.getName());
            liteSettingBinding.itemId.setValueText(String.valueOf(param.getDeviceId()));
        });

        mViewModel.getOperationState().observe(this, msg -> {
            // A non-null message means an operation failed, and only a generic failure dialog is
            // shown, without the message.
            if (msg != null) {
                showFailTipsDialog();
            }
        });

        mViewModel.getDeviceModelLiveData().observe(this, deviceModel -> {
            if (deviceModel != null) {
                liteSettingBinding.itemName.setValueText(deviceModel.getName());
                liteSettingBinding.itemId.setValueText(deviceModel.getDeviceId());

                // Only the device model path triggers the firmware version check.
                checkoutMcuUpdate(deviceModel);
            }
        });
        mViewModel.queryDeviceModel();
        mViewModel.queryDeviceParam();

        // Fragment-scoped, so its upgrade info drives only this screen's badge.
        LiteUpgradeViewModel liteUpgradeViewModel = ViewModelProviders.of(this).get(LiteUpgradeViewModel.class);
        liteUpgradeViewModel.getUpgradeInfo().observe(this, mcuUpgradeInfoDTO -> {
            if (mcuUpgradeInfoDTO.hasNewVersion()) {
                Drawable drawable = getResources().getDrawable(R.mipmap.set_icon_update);
                liteSettingBinding.itemUpdate.setImageDrawable(drawable);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.set_icon_update_normal);
                liteSettingBinding.itemUpdate.setImageDrawable(drawable);
            }
        });
        liteUpgradeViewModel.checkVersion();

        // Keeps the badge in step with other screens: UPGRADE_SUCCESS shows the normal icon,
        // HAVE_NEW_UPDATE the highlighted one, and other events such as IMPORTED are ignored.
        RxBus.getDefault().addSubscribe(this, LiteEvent.class, new Consumer<LiteEvent>() {
            @Override
            public void accept(LiteEvent liteEvent) throws Exception {
                if (liteEvent == LiteEvent.UPGRADE_SUCCESS) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.set_icon_update_normal);
                    liteSettingBinding.itemUpdate.setImageDrawable(drawable);
                } else if (liteEvent == LiteEvent.HAVE_NEW_UPDATE) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.set_icon_update);
                    liteSettingBinding.itemUpdate.setImageDrawable(drawable);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Reads mViewModel, so it relies on initViewModel having already assigned it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without this key yields null, which updateBoard then ignores.
            FrequencyModel frequencyModel = bundle.getParcelable(KEY_CHANNEL);
            mViewModel.getCurrentChannel().setValue(frequencyModel);
        }
    }

    private void checkoutMcuUpdate(DeviceModel model) {
        if (model == null) return;

        int softVersion = model.getVersionSoft();
        int versionHw = model.getVersionHw();
        // A soft version of 0 or below is treated as unknown and skips the check. For example, a
        // model reporting version 0 never starts one.
        if (softVersion > 0) {
            LiteUpgradeManager.getInstance().checkLiteVersion(softVersion, versionHw);
        }
    }

    private void updateBoard(FrequencyModel currentChannel) {
        if (currentChannel == null) {
            return;
        }
        // An empty channel still shows its numbered placeholder name, but the frequency board is
        // hidden.
        if (currentChannel.isEmpty()) {
            liteSettingBinding.tvChannelName.setText(UIUtils.getString(R.string.lite_channel_name_placeholder, currentChannel.getLiteDisplaySeq()));
            liteSettingBinding.emptyBoard.setVisibility(View.VISIBLE);
            liteSettingBinding.contentBoard.setVisibility(View.GONE);
        } else {
            liteSettingBinding.tvChannelName.setText(UIUtils.getString(R.string.lite_channel_name_placeholder, currentChannel.getLiteDisplaySeq()));
            liteSettingBinding.emptyBoard.setVisibility(View.GONE);
            liteSettingBinding.contentBoard.setVisibility(View.VISIBLE);
            liteSettingBinding.tvReceiveFreq.setText(currentChannel.getDisplayReceiveFreq());
            liteSettingBinding.tvSendFreq.setText(currentChannel.getDisplaySendFreq());
            // The font is set again on each update because the text views are refreshed on each
            // call.
            UIUtils.setTypeface(AppConstants.Weight_400_Regular,
                    liteSettingBinding.tvReceiveFreq, liteSettingBinding.tvSendFreq);
        }
    }

    public void initView() {
        // The top bar back button goes through the same onBackPressed override as the system back
        // action.
        liteSettingBinding.topBar.addLeftBackImageButton().setOnClickListener(view -> onBackPressed());
        liteSettingBinding.topBar.setTitle(R.string.device_setting);
        // The layout's click bindings reach onClick through this handler.
        liteSettingBinding.setHandler(new HandleListener(getActivity()));
    }

    @Override
    protected void onBackPressed() {
        // Finishes the hosting activity and opens MainActivity, and does nothing when the fragment
        // is no longer attached.
        if (getActivity() != null) {
            getActivity().finish();
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
    }

    public void onClick(View view) {
        // Dispatches by view id, and ids that match no branch are ignored.
        if (view.getId() == R.id.item_config) {
            HashMap<String, Object> params = new HashMap<>();
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .arguments(params)
                    .pageName("ConfigFileListPage")
                    .build();
            // Opens the Flutter config file page with an empty argument map.
            FlutterBoost.instance().open(options);
        } else if (view.getId() == R.id.item_name) {
            showChangeNameDialog();
        } else if (view.getId() == R.id.item_voice) {
            startFragment(LiteSettingVoiceFragment.newInstance());
        } else if (view.getId() == R.id.item_deploy) { // 批量配置
            startFragment(BatchConfigurationFragment.newInstance());
        } else if (view.getId() == R.id.item_more) {
            startFragment(LiteSettingMoreFragment.newInstance());
        } else if (view.getId() == R.id.item_update) { // 固件升级
            startFragment(FirmwareUpgradeFragment.newInstance(null));
        } else if (view.getId() == R.id.btn_unbind) {
            showUnbindDialog();
        } else if (view.getId() == R.id.ll_channel_board) {
            // Passes the current channel, which is still null if no channel has been loaded or
            // preset yet.
            startFragment(LiteChannelFragment.newInstance(mViewModel.getCurrentChannel().getValue()));
        }
    }

    private void showUnbindDialog() {
        GlobalDialogUtil.getInstance().showUnBindDeviceDialog(getContext(), DeviceConstants.DEVICE_TYPE_LITE, new AlertDialogCallback() {
            @Override
            public void positiveButton(DialogInterface dialog, int which) {
                // The screen is popped even when unbindClicked finds no device to disconnect.
                dialog.dismiss();
                unbindClicked();
                popBackStack();
            }

            @Override
            public void negativeButton(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void unbindClicked() {
        // Without a known Bluetooth device nothing is disconnected.
        BluetoothDevice device = mViewModel.getBleManager().getBluetoothDevice();
        if (device != null) {
            BleCoreClient.instance().disConnectAndDeleteDevice(device.getAddress());
            BleCoreClient.instance().disConnectDevice(device.getAddress());
        }
    }

    private void showChangeNameDialog() {
        // The name shown now is kept so confirming an unchanged name can just close the dialog.
        final String nick = liteSettingBinding.itemName.getValueText().toString();
        GlobalDialogUtil.getInstance().showAdvancedEditTextDialog(
                R.string.common_intercom_name,
                R.string.please_input_name,
                nick,
                R.string.common_cancel,
                R.string.common_ok,
                40,
                false,
                new BaseActionIpm() {
                    @Override
                    public void onTextChanged(AdvancedEditTextDialogBuilder builder, String content) {
                        // Checks as the user types: empty text, characters outside letters,
                        // digits, the CJK range and hyphen, and a byte length over 15 each show
                        // their own error, otherwise the error is cleared. For example, "Radio-7"
                        // passes the pattern and is then checked only by its byte length.
                        if (TextUtils.isEmpty(content)) {
                            builder.setError(getString(R.string.toast_the_name_can_not_empty));
                        } else if (!content.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5\\-]+$")) {
                            builder.setError(getString(R.string.setting_user_nick_name_rule));
                        } else {
                            int len = MethodsUtils.getStringByteLength(content);
                            if (len > 15) {
                                builder.setError(getString(R.string.limit_members));
                            } else {
                                builder.setError(null);
                            }
                        }
                    }

                    @Override
                    public void sureActionClick(AdvancedEditTextDialogBuilder builder, EditText input) {
                        // On confirm the text is trimmed and checked against the pattern again,
                        // but its byte length is not checked again.
                        String newNick = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(newNick) && !newNick.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5\\-]+$")) {
                            builder.setError(getString(R.string.setting_user_nick_name_rule));
                            return;
                        }

                        // Rejects names made only of hyphens, such as "---", since nothing is left
                        // after the hyphens are removed.
                        if (!TextUtils.isEmpty(newNick) && TextUtils.isEmpty(newNick.replaceAll("-", ""))) {
                            builder.setError(getString(R.string.invalid_name_not_only), false);
                            return;
                        }

                        // 相同
                        if (newNick.equals(nick)) {
                            // The keyboard is hidden before the dialog closes, and no request is
                            // sent for an unchanged name.
                            MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), null);
                            if (GlobalDialogUtil.getInstance().getDialogBuilder() != null) {
                                GlobalDialogUtil.getInstance().getDialogBuilder().dismiss();
                            }
                            return;
                        }
                        builder.setError(null);

                        if (GlobalDialogUtil.getInstance().getDialogBuilder() != null) {
                            GlobalDialogUtil.getInstance().getDialogBuilder().dismiss();
                        }

                        // An empty trimmed name closes the dialog without sending anything.
                        if (newNick.length() > 0) {
                            mViewModel.updateDeviceName(newNick);
                            showLoadingTipsDialog();
                        }
                    }
                }
        );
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
            LiteSettingFragment.this.onClick(view);
        }
    }
}
