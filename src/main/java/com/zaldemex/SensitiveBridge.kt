/*
 * Wraps the suspending SensitiveManager.detect call so Java code can check text and receive a
 * plain callback. checkSensitiveWords launches on a shared main-dispatcher scope, builds headers
 * from the package name and the cached user token, and posts to the audit URL. It then maps the
 * NetworkResult onto onApproved or onRejected on the main thread. Request failures and caught
 * exceptions both lead to onApproved, so only an explicit audit outcome rejects.
 */
package com.zaldemex

import android.text.TextUtils
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.library.account.UserCache
import com.zaldemex.library.base.BaseApp
import com.zaldemex.library.http.RetrofitClient
import com.zaldemex.sensitivewords.SensitiveManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic

/**
 * 敏感词检测桥接（Java 可调用）
 *
 * SensitiveManager.detect 是 suspend 函数，Java 代码无法直接调用。
 * 此类将 suspend + NetworkResult<DetectionResponse> 包装为 Java 易用的回调形式，
 * 内部用 CoroutineScope 执行协程，结果切回主线程后回调。
 */
object SensitiveBridge {

    /**
     * 拒绝回调
     */
    fun interface RejectCallback {
        /**
         * reason is the server's errorMsg when present, otherwise a fixed default text.
         */
        fun onReject(reason: String?)
    }

    // 内部协程作用域（SupervisorJob 保证子协程失败不影响其他子协程）
    private val bridgeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * 检测发布内容是否包含敏感词（调审核接口——通过或检测失败则放行，不通过则拒绝）
     *
     * @param content   待检测的内容
     * @param onApproved 检测通过（或检测失败放行）时执行
     * @param onRejected 未通过回调，参数为拒绝原因文字
     */
    @JvmStatic
    fun checkSensitiveWords(
        content: String,
        onApproved: Runnable,
        onRejected: RejectCallback
    ) {
        // Returns immediately; the outcome arrives later through one of the two callbacks.
        bridgeScope.launch {
            try {
                // 拼请求 headers（PackageName + Authorization）
                val headers = mutableMapOf<String, String>()
                headers["PackageName"] = BaseApp.getInstance().packageName

                // Authorization is added only when a cached user exists with a non-empty access
                // token; otherwise the request carries only PackageName.
                val userInfo = UserCache.getUserInfo()
                if (userInfo != null &&
                    !TextUtils.isEmpty(userInfo.tokens.accessToken)
                ) {
                    headers["Authorization"] = "Bearer ${userInfo.tokens.accessToken}"
                }

                // 调审核接口
                val url = RetrofitClient.BASE_HOST + "/v1/audit/submit"
                val result = SensitiveManager.detect(
                    url, content, headers
                )

                // 切回主线程执行回调
                withContext(Dispatchers.Main) {
                    when (result) {
                        is NetworkResult.Success -> {
                            val auditResult = result.data
                            // success=true with data null or auditResult 0 approves; success=true
                            // with any other auditResult rejects; success=false with data present
                            // rejects; success=false with data null approves. For example,
                            // success=true with auditResult=2 rejects with errorMsg or the default
                            // text.
                            if (auditResult.success || auditResult.data != null) {
                                if (auditResult.success) {
                                    if (auditResult.data == null || auditResult.data!!.auditResult == 0) {
                                        onApproved.run()
                                    } else {
                                        onRejected.onReject(
                                            auditResult.errorMsg ?: "包含敏感词，请修改"
                                        )
                                    }
                                } else {
                                    onRejected.onReject(auditResult.errorMsg ?: "包含敏感词，请修改")
                                }
                            } else {
                                onApproved.run()
                            }
                        }
                        is NetworkResult.Failure -> {
                            // 请求失败，放行不拦
                            onApproved.run()
                        }
                    }
                }
            } catch (e: Exception) {
                // 异常放行，不影响用户体验
                withContext(Dispatchers.Main) {
                    // Any exception thrown in the try block, whether from building headers or from
                    // detect, ends in approval rather than rejection.
                    onApproved.run()
                }
            }
        }
    }
}
