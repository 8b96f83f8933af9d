/*
 * Reads and changes the gateway's one-key-calling contact through NetDeviceGroupApiService, keyed
 * by the gateway account from DeviceDataShare. The screen starts in the "not set" state, and
 * initData fetches the contact and switches the layouts through showContact. Setting an ID runs
 * checks in order: not empty, not the gateway itself, then a user lookup whose model string must
 * map to a network device type. Only after those does setContact post it. Removing posts a JSON
 * null. Both redraw from the contact the server returns.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentDeviceOneKeyCallingBinding;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.NetDeviceGroupApiService;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gateway's one-key-calling contact: another network device the gateway calls with one key.
 * An ID is accepted only when it exists, is a network device and is not this gateway.
 */
public class DeviceOneKeyCallingFragment extends BaseFragment {

    private FragmentDeviceOneKeyCallingBinding binding;

    public static DeviceOneKeyCallingFragment newInstance() {
        return new DeviceOneKeyCallingFragment();
    }

    /**
     * A new service proxy is made from the app Retrofit client on every call.
     */
    private static NetDeviceGroupApiService api() {
        return RetrofitClient.getAppClient().create(NetDeviceGroupApiService.class);
    }

    @Override
    protected View onCreateView() {
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_one_key_calling, null));
        binding.setHandler(new HandleListener(getActivity()));
        binding.topbar.setTitle(R.string.device_colling_one_key);
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        // Shows the "not set" layout until the query in initData answers.
        showContact(null);
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Bound until ON_DESTROY, so no result reaches the binding after the fragment is
        // destroyed. A failed query keeps the "not set" layout and shows a tip.
        api().getOneKeyCallingContact(DeviceDataShare.instance().getDeviceAccount())
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> showContact(result.getData()), new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        showFailTipsDialog(R.string.device_one_key_calling_query_error);
                    }
                });
    }

    /**
     * Null or "" counts as no contact. That shows the "not set" layout and clears the id text; any
     * other string shows it in the "set" layout.
     */
    private void showContact(String contact) {
        boolean set = !TextUtils.isEmpty(contact);
        binding.hadSetContactLayout.setVisibility(set ? View.VISIBLE : View.GONE);
        binding.notSetContactLayout.setVisibility(set ? View.GONE : View.VISIBLE);
        binding.tvContactId.setText(set ? contact : null);
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.btn_set_contact) {
            // The typed ID is trimmed, so " 123 " is checked and sent as "123".
            checkAndSetContact(binding.etInputId.getText().toString().trim());
        } else if (view.getId() == R.id.btn_remove_contact) {
            new MessageDialogBuilder(getContext())
                    .setMessage(R.string.device_one_key_calling_remove_prompt)
                    .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                        setContact(null);
                    })
                    .create(R.style.DialogTheme1).show();
        }
    }

    @SuppressLint("CheckResult")
    private void checkAndSetContact(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Comparing with the gateway's account before any request rejects the gateway's own ID
        // without a network call.
        if (id.equals(DeviceDataShare.instance().getDeviceAccount())) {
            showFailTipsDialog(R.string.device_one_key_calling_can_not_current);
            return;
        }
        showLoadingTipsDialog();
        AppServiceClient.getAppApiService().queryOtherInfo(id)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(user -> {
                    // The model string is lowercased before it is mapped to a type. An empty model
                    // or a type that is not a network device is refused with a tip, and the
                    // loading tip is replaced.
                    if (TextUtils.isEmpty(user.model)
                            || !DeviceConstants.isNetDevice(DeviceConstants.deviceModelStrToTypeInt(user.model.toLowerCase()))) {
                        showFailTipsDialog(R.string.device_one_key_calling_not_device_id);
                    } else {
                        setContact(id);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        // A 404 from the lookup means no such ID; any other error gets the general
                        // search failure tip.
                        showFailTipsDialog(e.getErrorCode() == 404 ? R.string.device_one_key_calling_search_not_exist
                                : R.string.device_one_key_calling_search_fail);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setContact(String contact) {
        showLoadingTipsDialog();
        // The body is {"contact":null} for removal, or for example {"contact":"123"} when setting.
        // put has nothing to reject for a string or NULL value, and the checked JSONException is
        // rethrown unchecked.
        JSONObject json = new JSONObject();
        try {
            json.put("contact", contact == null ? JSONObject.NULL : contact);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        api().setOneKeyCallingContact(DeviceDataShare.instance().getDeviceAccount(), body)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(result -> {
                    // The shown contact is what the server returns, which may differ from the one
                    // requested.
                    showContact(result.getData());
                    if (contact == null) {
                        showSuccessTipsDialog(R.string.device_one_key_calling_remove_success);
                    } else {
                        showSuccessTipsDialog(R.string.set_success);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException e) {
                        // The message depends on whether this call was a removal (null contact) or
                        // a set.
                        showFailTipsDialog(contact == null ? R.string.device_one_key_calling_remove_fail : R.string.set_failed);
                    }
                });
    }

    /**
     * Layout clicks reach onClicked through this handler.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            DeviceOneKeyCallingFragment.this.onClicked(view);
        }
    }
}
