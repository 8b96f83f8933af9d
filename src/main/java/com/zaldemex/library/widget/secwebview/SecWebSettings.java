/*
 * Holds two kinds of WebView hardening. Static helpers are applied to any WebView: they strip
 * three named JavaScript interfaces, and they disable file and content access, geolocation and
 * mixed content. Per instance there are four flags, bound to a SecWebView, that can only be turned
 * on with a signature. setSecuritySettings checks a Base64 SHA256withRSA signature against the
 * built-in RSA public key. The signed text is package name, context class name and setting name
 * joined by "/". Turning a flag off needs no signature, and an unknown setting name changes
 * nothing.
 */
package com.zaldemex.library.widget.secwebview;

import android.content.Context;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaldemex.library.utils.Logger;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * WebView 通用安全配置，以及经签名校验后才可修改的安全开关
 */
public class SecWebSettings {
    private static final String TAG = "SecWebViewSettings";

    /**
     * 验签所用公钥（Base64）
     */
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuRH9fg94xTv1PWirl9hO\n" +
                    "Cct8ApJT21iIWG9MhBlpfjC2905d47SAZnIXrHN11jgQdAqh22nKfIaKGs2QxG05\n" +
                    "gLxKtHiJVxbX/sFXLTaU7GQKxcGRw69HsmFR7adI8SD7NSYPVi9swsXunVE02+M6\n" +
                    "mlf8lLfKsttl/c9Dm/ga+ddtFmkpc7S+qg99UGIZaE5ptaBxHF0k2NWqWM2C46ZD\n" +
                    "Zqb" +
                    "PlHUJOBJ9nq149xnhc/2dGddjrLrHIroyCUDgu+rwMJiwqdD2FdV6R9zOX01e\n" +
                    "8xWR4XY+JA9NscYebyNkPQQ9eOr0AUGQ0gcoa8kTP432McN2TAy8Jxdzd6iY806H\n" +
                    "0QIDAQAB\n"
            ;


    /**
     * 验签的算法
     */
    private static final String HASH_ENCRYPTION_ALGORITHM = "SHA256withRSA";


    /**
     * 设置是否允许WebView使用File协议，此处也包括Asset及ContentProvider,默认情况时true，设置成true有安全隐患，如果需要远程加载Html页面，处于安全考虑设置成false
     */
    public final static String SECURITY_SET_ALLOW_FILE_ACCESS = "setAllowFileAccess";

    /**
     * 设置是否允许通过file url加载的Javascript访问本地其他的文件
     */
    public final static String SECURITY_SET_ALLOW_FILE_ACCESS_FROM_FILE_URLS = "setAllowFileAccessFromFileURLs";

    /**
     * 设置是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
     */
    public final static String SECURITY_SET_ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLS = "setAllowUniversalAccessFromFileURLs";

    /**
     * 是否允许加载不安全的URL
     */
    public final static String SECURITY_SET_ALLOW_UNSAFE_URL = "setAllowUnsafeUrl";

    /**
     * Supplies the package name and class name that go into the signed text, so a signature is
     * only valid for one app and one context class.
     */
    private final Context mContext;

    private final SecWebView mSecWebView;


    /**
     * 是否允许 file scheme访问文件
     */
    protected boolean isAllowFileAccess = false;

    /**
     * 是否在 javascript 中允许 file scheme 访问文件
     */
    protected boolean isAllowFileAccessFromFileURLs = false;

    /**
     * 是否允许javascript访问其他的源，包括file,https ，http 等
     */
    protected boolean isAllowUniversalAccessFromFileURLs = false;

    /**
     * 是否允许不安全的URL
     */
    protected boolean isAllowUnsafeUrl = false;

    protected SecWebSettings(SecWebView webView) {
        mSecWebView = webView;
        mContext = webView.getContext();
    }


    /**
     * 设置是否能访问非法源
     *
     * @param allow     allow 是否允许
     * @param type      调用的类型
     * @param signature 签名（Base64），用内置公钥验签
     */
    protected void setSecuritySettings(boolean allow, String type, String signature) {
        // Only enabling is checked: allow stays true only if the signature verifies, while
        // allow=false is applied without any signature, so a flag can always be switched off.
        if (allow) {
            allow = verifyMethod(type, signature);
        }

        // Type is also the method name inside the signed text, so a signature made for one setting
        // does not verify for another.
        switch (type) {
            case SECURITY_SET_ALLOW_FILE_ACCESS:
                isAllowFileAccess = allow;
                break;
            case SECURITY_SET_ALLOW_FILE_ACCESS_FROM_FILE_URLS:
                isAllowFileAccessFromFileURLs = allow;
                break;
            case SECURITY_SET_ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLS:
                isAllowUniversalAccessFromFileURLs = allow;
                break;
            case SecWebSettings.SECURITY_SET_ALLOW_UNSAFE_URL:
                isAllowUnsafeUrl = allow;
                break;
            default:
                break;
        }
    }

    /**
     * 验证WebView方法
     *
     * @param type      方法类型
     * @param signature 签名
     * @return true 验签成功，false 验签失败
     */

    private boolean verifyMethod(String type, String signature) {
        String packageName = mContext.getPackageName();
        String className = mContext.getClass().getName();
        String methodName = type;

        // For example com.example.app/com.example.app.MainActivity/setAllowUnsafeUrl is the text
        // that must be signed to enable unsafe URLs from that activity.
        String body = packageName + "/" + className + "/" + methodName;
        boolean verify = false;
        // A null signature fails without attempting verification.
        if (signature != null) {
            verify = verify(body, signature);
        }

        if (!verify) {
            Logger.e(TAG, "verify method success" + body);
        }
        return verify;
    }


    /**
     * 验证签名 保证验证签名值和传入body一致
     *
     * @param data      验签数据
     * @param signature base64 后的签名
     * @return true 验签成功，false 验签失败
     */
    private boolean verify(String data, String signature) {
        Signature sig;
        boolean result = false;
        try {
            // Any failure inside this block gives false, including a bad Base64 signature or a
            // null key from getPublicKey. getBytes uses the platform default charset, which on
            // Android is UTF-8.
            sig = Signature.getInstance(HASH_ENCRYPTION_ALGORITHM);
            sig.initVerify(getPublicKey());
            sig.update(data.getBytes());
            result = sig.verify(Base64.decode(signature, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "verify " + data + " " + signature + " result " + result);
        return result;
    }


    /**
     * 通过公钥Base64 数据获取公钥
     *
     * @return 公钥
     */
    private PublicKey getPublicKey() {
        // The constant holds an X.509 SubjectPublicKeyInfo in Base64; Base64.decode skips the
        // embedded newlines, and a failure leaves the key null.
        byte[] decodedKey = Base64.decode(PUBLIC_KEY, Base64.NO_CLOSE);
        PublicKey publicKey = null;
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedKey);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }


    /*==================安全相关==================*/

    /**
     * WebView 通用安全配置
     * @param webView 需要配置安全项 WebView
     */
    public static void safeSettings(WebView webView) {
        // 防止恶意addJavascriptInterface 导致的远程代码执行
        setSafeJavascriptInterface(webView);
        // The JavaScript interfaces are removed from the WebView itself; every later step changes
        // only its WebSettings.
        WebSettings webSettings = webView.getSettings();

        // 防止内置攻击漏洞
        setSafeFileAccess(webSettings);
        // 防止内置攻击漏洞
        setSafeContentAccess(webSettings);
        // 防止内置攻击漏洞
        setSafeGeolocation(webSettings);
        // 防止混合内容界面攻击
        setSafeMixedContentMode(webSettings);
        // 防止通过密码管理器攻击
        setSafeSavePassword(webSettings);
    }


    /**
     * 关闭文件的访问能力 不应该出现在主干代码里
     * @param webSettings 需要设置WebView 的 WebSettings
     * Android的WebView支持几种访问文件的功能，内置的攻击面，如果正在使用WebView不需要访问文件，禁用文件访问方式
     */
    public static void setSafeFileAccess(WebSettings webSettings) {
        // 设置是否使用 file 协议
        webSettings.setAllowFileAccess(false);
        // 设置是否可以使用 file 协议 从javascript(loaded from file aschemes)访问其他资源
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 设置是否可以使用 file 协议 从javascript里访问任意资源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }


    /**
     * 禁止不该暴露给三方的特殊JS接口，防止引起远程代码执行
     * @param webView 需要禁止使用不安全JS 的 WebView
     * 列举已知的存在问题的接口
     */
    public static void setSafeJavascriptInterface(WebView webView) {
        //防止 searchBoxJavaBridge_ 接口被暴露，
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // 防止 accessibility 接口被暴露，
        webView.removeJavascriptInterface("accessibility");
        // 防止 accessibilityTraversal 接口被暴露
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 禁止地理位置，防止爆出用户安全隐私
     * @param webSettings 需要禁止地理位置 webView 的ws
     */
    public static void setSafeGeolocation(WebSettings webSettings) {
        // WebView then rejects pages' geolocation requests.
        webSettings.setGeolocationEnabled(false);
    }

    /**
     * 禁止在 https 页面中加载 http 的混合内容，防止篡改资源
     * @param webSettings 需要设置的 webSettings
     */
    public static void setSafeMixedContentMode(WebSettings webSettings) {
        // Under MIXED_CONTENT_NEVER_ALLOW, an https page never loads http subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }



    /**
     * 禁止内容提供者，防止存在漏洞后，被攻击者访问白名单源，路径下的contentProvider
     * @param webSettings 需要禁止 内容提供者的 ws
     *                    Webview默认是开启对ContentProvider的访问的，而ContentProvider又暴露在外部，无需权限即可访问，如果此ContentProvider本身有漏洞，那么WebView就为攻击者打开了一扇方便之门；
     */
    public static void setSafeContentAccess(WebSettings webSettings) {
        webSettings.setAllowContentAccess(false);
    }


    /**
     * 密码保存设置，当前不做处理
     * @param webSettings 需要设置的 webSettings
     */
    public static void setSafeSavePassword(WebSettings webSettings) {

    }
}
