/*
 * Bridges a Flutter method channel named "plugin_analystic" to the AnalyticsManager library on
 * Android. Attaching stores the application context and registers this object as the handler, and
 * onMethodCall then dispatches on the method name. "initialize" builds a CommonInfo from the
 * caller's values with device defaults, configures AnalyticsManager and keeps that CommonInfo.
 * "reportEvents" later uses it as the fallback for each event's fields, so events sent before a
 * successful initialize carry null common info. Exceptions in either branch go back to Dart as
 * error results rather than being thrown.
 */
package com.example.plugin_analystic

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.zaldemex.analytics.AnalyticsConfig
import com.zaldemex.analytics.AnalyticsManager
import com.zaldemex.analytics.model.CommonInfo
import com.zaldemex.analytics.model.Event
import com.zaldemex.analytics.model.ManualEventInfo
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONObject

class PluginAnalysticPlugin: FlutterPlugin, MethodCallHandler {
  private lateinit var channel : MethodChannel
  /**
   * Application context, used for the content resolver that reads the Android ID and for the
   * default package name.
   */
  private lateinit var context : Context
  /**
   * Set only after AnalyticsManager.initialize returns without throwing, and replaced by each
   * later successful initialize.
   */
  private var globalCommonInfo: CommonInfo? = null

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    context = flutterPluginBinding.applicationContext
    // The Dart side must use this exact channel name for its calls to reach onMethodCall.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "plugin_analystic")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
      when (call.method) {
        "getPlatformVersion" -> result.success("Android ${android.os.Build.VERSION.RELEASE}")
        "initialize" -> {
            try {
                // Null or non-map arguments become an empty map, so every field below falls back
                // to its default instead of failing.
                val arguments = call.arguments as? Map<String, Any> ?: emptyMap()
                val endpoint = arguments["endpoint"] as? String ?: ""
                // The Int fields here use "as? Int", so a value the codec decodes as Long falls
                // back to its default.
                val commonInfoMap = arguments["globalCommonInfo"] as? Map<String, Any> ?: emptyMap()
                
                // The Android ID is the default for both deviceId and sessionId.
                val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                
                // Map the common info structure
                val commonInfo = CommonInfo(
                    appVersion = commonInfoMap["appVersion"] as? String ?: "1.0.0",
                    pkgName = commonInfoMap["pkgName"] as? String ?: context.packageName,
                    brand = commonInfoMap["brand"] as? String ?: android.os.Build.BRAND,
                    deviceType = commonInfoMap["deviceType"] as? Int ?: 0,
                    channel = commonInfoMap["channel"] as? String ?: "official",
                    os = commonInfoMap["os"] as? String ?: "Android",
                    eventName = commonInfoMap["eventName"] as? String ?: "",
                    eventType = commonInfoMap["eventType"] as? Int ?: 2,
                    osVersion = commonInfoMap["osVersion"] as? String ?: android.os.Build.VERSION.RELEASE,
                    userId = commonInfoMap["userId"] as? String ?: "",
                    networkType = commonInfoMap["networkType"] as? Int ?: 0,
                    userType = commonInfoMap["userType"] as? Int ?: 3,
                    deviceId = commonInfoMap["deviceId"] as? String ?: androidId,
                    sessionId = commonInfoMap["sessionId"] as? String ?: androidId,
                    screenWidth = commonInfoMap["screenWidth"] as? Int ?: 1,
                    screenHeight = commonInfoMap["screenHeight"] as? Int ?: 1
                )

                // Any Number, whether Int or Long, is widened to Long; a missing or non-numeric
                // value gives 8000 ms, while 5000 becomes 5000L.
                val connectTimeout = (arguments["connectTimeoutMillis"] as? Number)?.toLong() ?: 8000L
                val readTimeout = (arguments["socketTimeoutMillis"] as? Number)?.toLong() ?: 8000L
                
                val config = AnalyticsConfig(
                    endpoint = endpoint,
                    globalCommonInfo = commonInfo,
                    connectTimeoutMillis = connectTimeout,
                    socketTimeoutMillis = readTimeout
                )
                AnalyticsManager.initialize(config)
                // Stored after initialize, so a throwing initialize leaves the previous global
                // info in place.
                this.globalCommonInfo = commonInfo
                result.success(null)
            } catch (e: Exception) {
                // Failures from argument mapping or from the library both surface as
                // INITIALIZE_FAILED with the exception message.
                result.error("INITIALIZE_FAILED", e.message, null)
            }
        }
        "reportEvents" -> {
            try {
                val arguments = call.arguments as? Map<String, Any> ?: emptyMap()
                val endpoint = arguments["endpoint"] as? String ?: ""
                
                // These casts do not check element types, so a malformed element fails only when
                // its fields are read below.
                val eventsList = arguments["events"] as? List<Map<String, Any>> ?: emptyList()
                val headersMap = arguments["headers"] as? Map<String, String> ?: emptyMap()
                
                val eventsArray = eventsList.map { eventMap ->
                    // Map the event structure; per-event values override the global common info
                    val commonInfoMap = eventMap["commonInfo"] as? Map<String, Any> ?: eventMap
                    // A local copy lets the null check smart-cast for the constructor below.
                    val currentGlobal = globalCommonInfo
                    val commonInfo = if (currentGlobal != null) {
                        // Each field takes the event's value when it is present with the right
                        // type, else the global one; for example, {"userId":"u1"} with a global
                        // userId of "" yields "u1". Numbers go through toInt, so 3L becomes 3.
                        CommonInfo(
                            appVersion = commonInfoMap["appVersion"] as? String ?: currentGlobal.appVersion,
                            pkgName = commonInfoMap["pkgName"] as? String ?: currentGlobal.pkgName,
                            brand = commonInfoMap["brand"] as? String ?: currentGlobal.brand,
                            deviceType = (commonInfoMap["deviceType"] as? Number)?.toInt() ?: currentGlobal.deviceType,
                            channel = commonInfoMap["channel"] as? String ?: currentGlobal.channel,
                            os = commonInfoMap["os"] as? String ?: currentGlobal.os,
                            eventName = commonInfoMap["eventName"] as? String ?: currentGlobal.eventName,
                            eventType = (commonInfoMap["eventType"] as? Number)?.toInt() ?: currentGlobal.eventType,
                            osVersion = commonInfoMap["osVersion"] as? String ?: currentGlobal.osVersion,
                            userId = commonInfoMap["userId"] as? String ?: currentGlobal.userId,
                            networkType = (commonInfoMap["networkType"] as? Number)?.toInt() ?: currentGlobal.networkType,
                            userType = (commonInfoMap["userType"] as? Number)?.toInt() ?: currentGlobal.userType,
                            deviceId = commonInfoMap["deviceId"] as? String ?: currentGlobal.deviceId,
                            sessionId = commonInfoMap["sessionId"] as? String ?: currentGlobal.sessionId,
                            screenWidth = (commonInfoMap["screenWidth"] as? Number)?.toInt() ?: currentGlobal.screenWidth,
                            screenHeight = (commonInfoMap["screenHeight"] as? Number)?.toInt() ?: currentGlobal.screenHeight
                        )
                    } else {
                        // Before initialize there is no global info, and per-event values are
                        // ignored.
                        null
                    }

                    // As with common info, a missing "manualEventInfo" map means the event map
                    // itself is read.
                    val manualInfoMap = eventMap["manualEventInfo"] as? Map<String, Any> ?: eventMap
                    // A map eventValue becomes JSON text, so {"a":1} gives {"a":1} as a string; a
                    // string passes unchanged, and anything else, including a missing value,
                    // becomes "{}".
                    val manualInfo = ManualEventInfo(
                        bizAction = manualInfoMap["bizAction"] as? String ?: "",
                        bizModule = manualInfoMap["bizModule"] as? String ?: "",
                        eventValue = when (val v = manualInfoMap["eventValue"]) {
                            is Map<*, *> -> JSONObject(v).toString()
                            is String -> v
                            else -> "{}"
                        }
                    )
                    
                    Event(
                        commonInfo = commonInfo,
                        manualEventInfo = manualInfo
                    )
                }.toTypedArray()

                // An empty or missing events list skips the library call and still replies with
                // success.
                if (eventsArray.isNotEmpty()) {
                    AnalyticsManager.reportEvents(
                        endpoint = endpoint,
                        events = eventsArray,
                        headers = headersMap
                    )
                }
                result.success(null)
            } catch (e: Exception) {
                // Any failure while building events or reporting is returned as
                // REPORT_EVENT_FAILED.
                result.error("REPORT_EVENT_FAILED", e.message, null)
            }
        }
        else -> result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Unhooking the handler stops further calls reaching this instance; the stored global info and
    // the library's configuration are left as they are.
    channel.setMethodCallHandler(null)
  }
}
