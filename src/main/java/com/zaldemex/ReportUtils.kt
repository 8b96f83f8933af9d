/*
 * Sends analytics events through AnalyticsManager. The init block builds a single AnalyticsConfig
 * from app, device and screen details, and init() passes it to AnalyticsManager.initialize. The
 * report methods never call init() themselves. Each report method wraps a ManualEventInfo and a
 * mostly-null CommonInfo, holding an event name, a fixed package name and the uid, in an Event. It
 * then posts that Event to the track/report path with an Authorization header.
 */
package com.zaldemex

import android.os.Build

import com.zaldemex.analytics.AnalyticsConfig
import com.zaldemex.analytics.AnalyticsManager
import com.zaldemex.analytics.model.CommonInfo
import com.zaldemex.analytics.model.Event
import com.zaldemex.analytics.model.ManualEventInfo
import com.zaldemex.library.account.UserCache
import com.zaldemex.library.base.BaseApp
import com.zaldemex.library.http.RetrofitClient
import com.zaldemex.library.utils.CommonUtil
import com.zaldemex.library.utils.DeviceIdUtil
import com.zaldemex.library.utils.UIUtils

object ReportUtils {
  /**
   * Assigned once, when the object is first accessed, so BaseApp.getInstance() must already return
   * the app at that point.
   */
  private val config: AnalyticsConfig

  init {
    val url = RetrofitClient.BASE_HOST + "/v1/event/track/report"
    val appVersion = CommonUtil.getAppVersion(BaseApp.getInstance())
    val packageName = BaseApp.getInstance().packageName
    val brand = Build.BRAND
    // session id: device id followed by the current time
    val sessionId = "${DeviceIdUtil.getDeviceId(BaseApp.getInstance())}${System.currentTimeMillis()}"
    val osVersion = Build.VERSION.RELEASE
    val screenHeight = UIUtils.getScreenHeight()
    val screenWidth = UIUtils.getScreenWidth()
    val deviceId = DeviceIdUtil.getDeviceId(BaseApp.getInstance())
    val info = CommonInfo(
      appVersion, brand, "official", deviceId, 0, null, "", null, 2, null,
      0, "Android", osVersion, packageName, screenHeight, screenWidth, null, sessionId, "", 3
    )
    // config is read only by init(); the report methods pass their URL and headers directly.
    config = AnalyticsConfig(url, info, 8000L, 8000L)
  }

  /**
   * Yields "Bearer <accessToken>" when a cached user has tokens. Otherwise it yields an empty
   * string, and the header is then sent with an empty value.
   */
  private fun authorization(): String {
    val userInfo = UserCache.getUserInfo()
    if (userInfo != null && userInfo.tokens != null) {
      return "Bearer " + userInfo.tokens.accessToken
    }
    return ""
  }

  fun init() {
    println("\u521d\u59cb\u5316\u914d\u7f6e")
    AnalyticsManager.initialize(config)
  }

  @JvmOverloads
  fun reportLoginSuccess(uid: String? = UserCache.getAccount(), loginType: String) {
    println("\u4e0a\u62a5\u767b\u5f55\u6210\u529f")
    // loginType is passed as the third ManualEventInfo value, so it varies per call while the
    // first two stay fixed.
    val info = ManualEventInfo("execute", "\u767b\u5f55\u6ce8\u518c\u6a21\u5757", loginType)
    val commonInfo = CommonInfo(
      null, null, null, null, null, null, "app_login_success", null, null, null,
      null, null, null, "com.zaldemex.intercom", null, null, null, null, uid, null
    )
    val event = Event(null, commonInfo, info)
    // The Authorization header is rebuilt on every call, so it reflects whichever token is cached
    // at report time.
    AnalyticsManager.reportEvents(
      RetrofitClient.BASE_HOST + "/v1/event/track/report",
      arrayOf(event),
      mapOf("Authorization" to authorization())
    )
  }

  @JvmOverloads
  fun reportRegisterSuccess(uid: String? = UserCache.getAccount()) {
    println("\u4e0a\u62a5\u6ce8\u518c\u6210\u529f")
    val info = ManualEventInfo("execute", "\u6ce8\u518c\u767b\u5f55\u9875", "")
    val commonInfo = CommonInfo(
      null, null, null, null, null, null, "app_register_login_success", null, null, null,
      null, null, null, "com.zaldemex.intercom", null, null, null, null, uid, null
    )
    val event = Event(null, commonInfo, info)
    AnalyticsManager.reportEvents(
      RetrofitClient.BASE_HOST + "/v1/event/track/report",
      arrayOf(event),
      mapOf("Authorization" to authorization())
    )
  }

  @JvmOverloads
  fun reportBindDevicesSuccess(type: String, des: String, uid: String? = UserCache.getAccount()) {
    println("\u4e0a\u62a5\u6dfb\u52a0\u8bbe\u5907\u6210\u529f")
    // Only type reaches the event; it fills the same ManualEventInfo slot that loginType fills in
    // reportLoginSuccess.
    val info = ManualEventInfo("execute", "\u6210\u529f\u6dfb\u52a0\u8bbe\u5907\u754c\u9762", type)
    val commonInfo = CommonInfo(
      null, null, null, null, null, null, "add_device_success", null, null, null,
      null, null, null, "com.zaldemex.intercom", null, null, null, null, uid, null
    )
    val event = Event(null, commonInfo, info)
    AnalyticsManager.reportEvents(
      RetrofitClient.BASE_HOST + "/v1/event/track/report",
      arrayOf(event),
      mapOf("Authorization" to authorization())
    )
  }

  @JvmOverloads
  fun reportOpenShareLocation(uid: String? = UserCache.getAccount()) {
    println("\u4e0a\u62a5\u6253\u5f00\u4f4d\u7f6e\u5171\u4eab")
    // This and reportSeeOtherLocation use "click" as the first ManualEventInfo value, where the
    // other reports use "execute".
    val info = ManualEventInfo("click", "\u4f4d\u7f6e\u5171\u4eab", "")
    val commonInfo = CommonInfo(
      null, null, null, null, null, null, "open_location_share_button", null, null, null,
      null, null, null, "com.zaldemex.intercom", null, null, null, null, uid, null
    )
    val event = Event(null, commonInfo, info)
    AnalyticsManager.reportEvents(
      RetrofitClient.BASE_HOST + "/v1/event/track/report",
      arrayOf(event),
      mapOf("Authorization" to authorization())
    )
  }

  @JvmOverloads
  fun reportSeeOtherLocation(uid: String? = UserCache.getAccount()) {
    println("\u4f4d\u7f6e\u5171\u4eab\u5f00\u542f\u540e\uff0c\u70b9\u51fb\u7fa4\u7ec4\u5176\u5b83\u6210\u5458\u5934\u50cf\u67e5\u770b\u5176\u5b83\u6210\u5458\u4fe1\u606f")
    val info = ManualEventInfo("click", "\u4f4d\u7f6e\u5171\u4eab", "")
    val commonInfo = CommonInfo(
      null, null, null, null, null, null, "click_other_member_location", null, null, null,
      null, null, null, "com.zaldemex.intercom", null, null, null, null, uid, null
    )
    val event = Event(null, commonInfo, info)
    // This posts to the same URL as the other report methods and differs only in event name and
    // info text.
    AnalyticsManager.reportEvents(
      RetrofitClient.BASE_HOST + "/v1/event/track/report",
      arrayOf(event),
      mapOf("Authorization" to authorization())
    )
  }
}
