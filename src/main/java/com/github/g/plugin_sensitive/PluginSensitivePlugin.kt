/*
 * Bridges the Flutter method channel "plugin_sensitive" to SensitiveManager on Android. Dart calls
 * arrive in onMethodCall, which checks the arguments and then either initializes SensitiveManager
 * or runs a detection, replying through MethodChannel.Result. Detection runs in a coroutine on the
 * main dispatcher, and both network outcomes become one map with success, data and errorMsg keys.
 * onAttachedToEngine creates the channel, so it must run before onDetachedFromEngine, which
 * unregisters the handler.
 */
package com.github.g.plugin_sensitive

import android.os.Build

import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.sensitivewords.SensitiveManager
import com.zaldemex.sensitivewords.model.SensitiveWordsConfig

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PluginSensitivePlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
  private lateinit var channel : MethodChannel
  /**
   * Coroutines launched here run on the main thread, so replies to result are sent from that
   * thread.
   */
  private val uiScope = CoroutineScope(Dispatchers.Main)

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "plugin_sensitive")
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
      "initialize" -> {
        val endpoint = call.argument<String>("endpoint")
        // A missing endpoint gets an INVALID_ARGUMENT error, so SensitiveManager is never
        // initialized with null.
        if (endpoint != null) {
          SensitiveManager.initialize(SensitiveWordsConfig(endpoint))
          result.success(null)
        } else {
          result.error("INVALID_ARGUMENT", "endpoint is required", null)
        }
      }
      "detect" -> {
        val endpoint = call.argument<String>("endpoint")
        val context = call.argument<String>("context")
        // Headers are optional: if the argument is absent, an empty map is passed on.
        val headers = call.argument<Map<String, String>>("headers") ?: emptyMap()
        
        if (endpoint == null || context == null) {
          result.error("INVALID_ARGUMENT", "endpoint and context are required", null)
          // Returning here means result is answered exactly once and no coroutine is launched.
          return
        }

        uiScope.launch {
          try {
            // Any exception thrown by detect, or while building the reply, is caught below and
            // sent as an "EXCEPTION" error instead.
            when (val netResult = SensitiveManager.detect(endpoint, context, headers)) {
              is NetworkResult.Success -> {
                val res = netResult.data
                // The "data" entry is null when the response carries no data; auditStatus comes
                // from auditStatusInt.
                result.success(hashMapOf(
                  "success" to res.success,
                  "data" to res.data?.let { data ->
                    hashMapOf(
                      "auditResult" to data.auditResult,
                      "auditStatus" to data.auditStatusInt
                    )
                  },
                  "errorMsg" to res.errorMsg
                ))
              }
              is NetworkResult.Failure -> {
                // A network failure is still sent through success(), with success=false and the
                // error's message, so Dart tells it apart from a thrown exception only by the
                // map's contents.
                result.success(hashMapOf(
                  "success" to false,
                  "data" to null,
                  "errorMsg" to netResult.error.message
                ))
              }
            }
          } catch (e: Exception) {
            result.error("EXCEPTION", e.message, null)
          }
        }
      }
      else -> result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
  }
}
