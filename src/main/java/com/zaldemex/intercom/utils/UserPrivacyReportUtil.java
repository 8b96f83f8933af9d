/*
 * Reports privacy-consent events to the app's backend and builds the styled agreement text shown
 * on consent pages. Every report starts from the same base map of app and phone details from
 * getBaseHttpRequestMap, adds its own keys, turns the map into a JSON body and posts it through
 * AppServiceClient's API service using the shared Transformer. Agree and permission reports ignore
 * the reply, while cancel reports pass the outcome to an optional HttpNormalCallBack. The text
 * builders join string resources and place touchable or coloured spans at offsets worked out from
 * the lengths of those parts.
 */
package com.zaldemex.intercom.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.PrivacyInfoEntity;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.callback.HttpNormalCallBack;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.entity.NewHttpResult;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UserPrivacyReportUtil {

    /**
     * Values meant for the permissionName key sent by grantPermissionReport and
     * denyPermissionReport.
     */
    public static final String CAMERA_PERMISSION_NAME = "camera";
    public static final String LOCATION_PERMISSION_NAME = "location";
    public static final String STORAGE_PERMISSION_NAME = "storage";
    public static final String RECORD_PERMISSION_NAME = "record";

    /**
     * Builds a new map on each call, so callers can add their own keys without affecting other
     * reports.
     */
    private static Map<String, Object> getBaseHttpRequestMap() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("appVersion", getAppVersion());
        requestMap.put("did", MiTalkClientUtil.getPhoneDeviceId());
        // The shell lookup may return null or an empty string; TextUtils.isEmpty treats both as
        // empty, so the key is left out rather than sent blank.
        String miui = getMiuiVersion();
        if (!TextUtils.isEmpty(miui)) {
            requestMap.put("miuiVersion", miui);
        }
        requestMap.put("sys", "Android");
        requestMap.put("sysVersion", Build.VERSION.RELEASE);
        return requestMap;
    }

    /**
     * 同意APP整体隐私协议上报
     */
    public static void agreeAppPrivacyReport() {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        // Agree and cancel share type values, so "app" here matches the type sent by
        // cancelAppPrivacyReport.
        requestMap.put("type", "app");
        agreePrivacy(requestMap);
    }

    /**
     * Agrees to the user plan; the same base fields go out with type "userplan", paired with
     * cancelUserPlan.
     */
    public static void agreeUserPlan() {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", "userplan");
        agreePrivacy(requestMap);
    }

    /**
     * Fire-and-forget: the success handler does nothing and any error is only printed, so callers
     * never learn whether the server recorded the consent.
     */
    private static void agreePrivacy(Map<String, Object> requestMap) {
        // JSONObject copies the map's entries, so the body holds the base fields plus whatever the
        // caller added.
        JSONObject jsonObject = new JSONObject(requestMap);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<NewHttpResult<Object>> queryResult = AppServiceClient.getAppApiService().agreePrivacy(body);
        queryResult.compose(Transformer.subIoObMain())
                .subscribe(httpResult -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 取消APP整体隐私协议上报
     */
    public static void cancelAppPrivacyReport(HttpNormalCallBack callBack) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", "app");
        cancelPrivacy(requestMap, callBack);
    }

    /**
     * Cancel counterpart of agreeUserPlan, using the same "userplan" type.
     */
    public static void cancelUserPlan(HttpNormalCallBack callBack) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", "userplan");
        cancelPrivacy(requestMap, callBack);
    }

    /**
     * 取消BLE设备隐私协议上报
     */
    public static void cancelBleDevicePrivacyReport(String type, String deviceSn, HttpNormalCallBack callBack) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", type);
        requestMap.put("deviceSn", deviceSn);
        cancelPrivacy(requestMap, callBack);
    }

    /**
     * 取消Mi3 4G设备隐私协议上报
     */
    public static void cancelMi3NetPrivacyReport(long deviceUid, HttpNormalCallBack callBack) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", "mipoc");
        requestMap.put("deviceUid", deviceUid);
        cancelPrivacy(requestMap, callBack);
    }

    /**
     * Unlike agreePrivacy, the outcome is passed on: onSuccess when the call emits a result,
     * onFailed with the NewApiException from ErrorConsumer on error. A null callBack is allowed
     * and then both outcomes are dropped.
     */
    private static void cancelPrivacy(Map<String, Object> requestMap, HttpNormalCallBack callBack) {
        JSONObject jsonObject = new JSONObject(requestMap);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<NewHttpResult<Object>> queryResult = AppServiceClient.getAppApiService().cancelPrivacy(body);
        queryResult.compose(Transformer.subIoObMain()).subscribe(httpResult -> {
            if (callBack != null) {
                callBack.onSuccess();
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(NewApiException throwable) {
                if (callBack != null) {
                    callBack.onFailed(throwable);
                }
            }
        });
    }

    /**
     * 上报用户授权权限
     *
     * @param permissionName 权限名称
     */
    public static void grantPermissionReport(String permissionName) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("permissionName", permissionName);
        JSONObject jsonObject = new JSONObject(requestMap);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<NewHttpResult<Object>> queryResult = AppServiceClient.getAppApiService().recordGrantPermission(body);
        queryResult.compose(Transformer.subIoObMain())
                .subscribe(httpResult -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 上报未登录情况下用户授权权限
     */
    public static void grantPermissionReportUnLogin() {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("type", "app");
        JSONObject jsonObject = new JSONObject(requestMap);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<NewHttpResult<Object>> queryResult = AppServiceClient.getAppApiService().recordGrantPermissionUnLogin(body);
        queryResult.compose(Transformer.subIoObMain())
                .subscribe(httpResult -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 上报用户拒绝权限
     *
     * @param permissionName 权限名称
     */
    public static void denyPermissionReport(String permissionName) {
        Map<String, Object> requestMap = getBaseHttpRequestMap();
        requestMap.put("permissionName", permissionName);
        JSONObject jsonObject = new JSONObject(requestMap);
        String jsonStr = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Observable<NewHttpResult<Object>> queryResult = AppServiceClient.getAppApiService().recordDenyPermission(body);
        queryResult.compose(Transformer.subIoObMain())
                .subscribe(httpResult -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Reads versionName of the app's own package; if the lookup throws NameNotFoundException the
     * stack trace is printed and an empty string is returned.
     */
    private static String getAppVersion() {
        PackageManager pm = MiTalkiApp.getInstance().getPackageManager();
        PackageInfo packageInfo;
        String version = "";
        try {
            packageInfo = pm.getPackageInfo(MiTalkiApp.getInstance().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private static String getMiuiVersion() {
        return getSystemPropertyByShell("ro.miui.ui.version.name");
    }


    /**
     * Runs the getprop shell command and returns the first line of its output. Returns null if
     * starting or reading the process throws IOException, and null if the command prints nothing;
     * an unset property gives an empty line, which getBaseHttpRequestMap then drops.
     */
    private static String getSystemPropertyByShell(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            // Only the first line is read, which is all getprop prints for a single property.
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            // Runs on both the success and the IOException path, so the reader is closed and the
            // process destroyed whichever way the try block ends.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return line;
    }

    /**
     * "I have read and agree to the User Agreement and Privacy Policy", each agreement a link to its
     * page in the phone's browser (consent and login pages).
     */
    public static SpannableString getAppAgreementTextSpan() {
        String prefix = UIUtils.getString(R.string.user_privacy_agree_prefix);
        String userPre = UIUtils.getString(R.string.user_protocol_click).trim();
        String space = UIUtils.getString(R.string.privacy_center_space);
        String privacyClick = UIUtils.getString(R.string.privacy_agreement_click);
        SpannableString ss = new SpannableString(prefix + userPre + space + privacyClick);
        // Offsets of the two clickable parts. Example: prefix of 10 chars, userPre 4, space 1,
        // privacyClick 6 gives a 21-char string and ranges {10,14} and {15,21}. userPre is trimmed
        // before joining, so these offsets match the text actually built.
        int[][] ranges = {{prefix.length(), prefix.length() + userPre.length()},
                {prefix.length() + userPre.length() + space.length(), ss.length()}};
        for (int i = 0; i < ranges.length; i++) {
            // Copied into a final local so each anonymous span keeps its own value: 1 for the
            // first range, 2 for the second, passed to UrlAdd.getHtmlResource.
            final int page = i == 0 ? 1 : 2;
            // Zero colours in the constructor; the real normal and pressed colours are set just
            // below.
            QMUITouchableSpan span = new QMUITouchableSpan(0, 0, 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(page));
                }
            };
            span.setNormalTextColor(UIUtils.getColor(R.color.lite_colorAccent));
            span.setPressedTextColor(UIUtils.getColor(R.color.lite_colorAccent50));
            // SPAN_INCLUSIVE_EXCLUSIVE makes the span end exactly at the exclusive end offset, so
            // the space between the two links is not clickable.
            ss.setSpan(span, ranges[i][0], ranges[i][1], Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * "Join the User Experience Improvement Program", the program's name in the link colour
     * (consent and login pages, where the line opens the program's page).
     */
    public static SpannableString getImprovePlanTextSpan() {
        String prefix = UIUtils.getString(R.string.user_improve_join_prefix);
        String plan = UIUtils.getString(R.string.user_improve_plan);
        SpannableString ss = new SpannableString(prefix + plan + UIUtils.getString(R.string.user_improve_join_suffix));
        // Only the program name is coloured; ForegroundColorSpan adds colour and no click
        // handling, so any tap behaviour must be attached by the view showing this text.
        ss.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.lite_colorAccent)), prefix.length(),
                prefix.length() + plan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Builds "<device name><user agreement> <privacy policy><updated suffix>" plus an optional
     * extra line from the server's privacy info. Both agreement parts become links whose target
     * depends on deviceType.
     */
    public static SpannableString getDeviceUserProtocolUpdatedTextSpan(String deviceType, PrivacyInfoEntity privacyInfoEntity) {
        // An unrecognised type yields an empty name, so the first link then starts at offset 0.
        // The type must not be null, since switching on a null String throws NullPointerException.
        String deviceName = getDeviceName(deviceType);
        String userPre = UIUtils.getString(R.string.user_protocol_click);
        String space = UIUtils.getString(R.string.privacy_center_space);
        String privacyClick = UIUtils.getString(R.string.privacy_agreement_click);
        String protocolUpdated = UIUtils.getString(R.string.user_protocol_updated_suffix);
        String updateInfo = "";
        // A null entity adds nothing; otherwise its info goes on a new line, and only when it is
        // not empty.
        if (privacyInfoEntity != null) {
            updateInfo = privacyInfoEntity.getInfo() + "";
            if (!updateInfo.isEmpty()) {
                updateInfo = "\n" + updateInfo;
            }
        }

        // The order of this concatenation fixes the span offsets computed below; reordering the
        // parts means recomputing them.
        String totalStr = deviceName + userPre + space + privacyClick + protocolUpdated + updateInfo;

        SpannableString ss = new SpannableString(totalStr);
        QMUITouchableSpan userTouchableSpan = new QMUITouchableSpan(0, 0, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                // "miapp" opens the general agreement page; any other type adds the numeric device
                // type from DeviceConstants.deviceModelStrToTypeInt as a second argument to
                // getHtmlResource.
                if (TextUtils.equals("miapp", deviceType)) {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT));
                } else {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_AGREEMENT, String.valueOf(DeviceConstants.deviceModelStrToTypeInt(deviceType))));
                }
            }
        };
        userTouchableSpan.setNormalTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        userTouchableSpan.setPressedTextColor(UIUtils.getColor(R.color.lite_colorAccent50));
        ss.setSpan(userTouchableSpan, deviceName.length(), deviceName.length() + userPre.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        QMUITouchableSpan privacyTouchableSpan = new QMUITouchableSpan(0, 0, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (TextUtils.equals("miapp", deviceType)) {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY));
                } else {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY, String.valueOf(DeviceConstants.deviceModelStrToTypeInt(deviceType))));
                }
            }
        };
        privacyTouchableSpan.setNormalTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        privacyTouchableSpan.setPressedTextColor(UIUtils.getColor(R.color.lite_colorAccent50));
        // Example: deviceName 5, userPre 4, space 1, privacyClick 6 puts the user link at {5,9}
        // and this link at {10,16}, with the updated suffix and info left plain.
        ss.setSpan(privacyTouchableSpan, deviceName.length() + userPre.length() + space.length(), deviceName.length() + userPre.length() + space.length() + privacyClick.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * deviceType does not change the text, only which page the link opens; the string is the
     * program name, the updated suffix, and the server info on a new line when present and
     * non-empty.
     */
    public static SpannableString getUserPlanUpdatedTextSpan(String deviceType, PrivacyInfoEntity privacyInfoEntity) {
        String userPre = UIUtils.getString(R.string.user_improve_plan);
        String protocolUpdated = UIUtils.getString(R.string.user_protocol_updated_suffix);
        String updateInfo = "";
        SpannableString ss;
        if (privacyInfoEntity != null) {
            updateInfo = privacyInfoEntity.getInfo() + "";
            if (!updateInfo.isEmpty()) {
                updateInfo = "\n" + updateInfo;
            }
            ss = new SpannableString(userPre + protocolUpdated + updateInfo);
        } else {
            ss = new SpannableString(userPre + protocolUpdated);
        }
        return initSpannableString(ss, deviceType, userPre);
    }

    /**
     * Attaches the link spans for getUserPlanUpdatedTextSpan; userPre must be the leading part of
     * ss, since the offsets are measured from 0.
     */
    private static SpannableString initSpannableString (SpannableString ss, String deviceType, String userPre) {
        QMUITouchableSpan userTouchableSpan = new QMUITouchableSpan(0, 0, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (TextUtils.equals("miapp", deviceType)) {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_PLAN));
                } else {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_PLAN, String.valueOf(DeviceConstants.deviceModelStrToTypeInt(deviceType))));
                }
            }
        };
        userTouchableSpan.setNormalTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        userTouchableSpan.setPressedTextColor(UIUtils.getColor(R.color.lite_colorAccent50));
        // The program name, from offset 0 to its length, is the link that opens the plan page for
        // the given device type.
        ss.setSpan(userTouchableSpan, 0, userPre.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        QMUITouchableSpan privacyTouchableSpan = new QMUITouchableSpan(0, 0, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                if (TextUtils.equals("miapp", deviceType)) {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_PLAN));
                } else {
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.USER_PLAN, String.valueOf(DeviceConstants.deviceModelStrToTypeInt(deviceType))));
                }
            }
        };
        privacyTouchableSpan.setNormalTextColor(UIUtils.getColor(R.color.lite_colorAccent));
        privacyTouchableSpan.setPressedTextColor(UIUtils.getColor(R.color.lite_colorAccent50));
        ss.setSpan(privacyTouchableSpan, userPre.length(), userPre.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Maps a device type string to its display-name resource; any type not listed gives an empty
     * string, which removes the name from the text built around it.
     */
    private static String getDeviceName(String type) {
        String deviceTypeName = "";
        switch (type) {
            case "lite":
                deviceTypeName = UIUtils.getString(R.string.device_lite_name);
                break;
            case "shark":
                deviceTypeName = UIUtils.getString(R.string.device_shark_name);
                break;
            case "dolphin":
                deviceTypeName = UIUtils.getString(R.string.device_dolphin_name);
                break;
            case "seal":
                deviceTypeName = UIUtils.getString(R.string.device_seal_name);
                break;
            case "mi3":
                deviceTypeName = UIUtils.getString(R.string.device_xiaomi3_name);
                break;
            case "mipoc":
                deviceTypeName = UIUtils.getString(R.string.device_xiaomi3_4g_name);
                break;
            default:
                break;
        }
        return deviceTypeName;
    }

    /**
     * 保存本地数据库
     */
    public static void saveDeviceProtocolVersion(int protocolVersion, String address) {
        Observable.just(protocolVersion)
                .map(version -> {
                    DeviceDao deviceDao = AppDatabase.getInstance(MiTalkiApp.getInstance()).getDeviceDao();
                    DeviceModel device = deviceDao.findByAddress(address);
                    Logger.d("BMY", "get device model form address " + address + " " + GsonUtils.toJson(device));
                    Logger.d("BMY", "protocolVersion " + protocolVersion + " ");
                    // Only an existing row is updated; this code never creates one.
                    if (device != null) {
                        device.setAgreedProtocolVersion(version);
                        deviceDao.update(device);
                    }
                    return version;
                }).subscribeOn(Schedulers.io()).subscribe(version -> {
                    // Reads the row back after the update and logs it, so the log shows the value
                    // actually stored.
                    Logger.d("BMY", "checkout " + GsonUtils.toJson(AppDatabase.getInstance(MiTalkiApp.getInstance()).getDeviceDao().findByAddress(address)) + " ");
                }, throwable -> {
                    Logger.d("BMY", " error  " + throwable + " ");
                }
        );

    }
}
