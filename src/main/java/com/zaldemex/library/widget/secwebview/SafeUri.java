/*
 * Decides whether a URL may be loaded in the web view. toSafeUrl parses the URL with
 * android.net.Uri and accepts only hierarchical https and file URLs. An https URL goes through the
 * path whitelist when any path is registered, and otherwise through the exact-host whitelist. A
 * file URL must be an asset or resource URL, or resolve canonically inside one allowed directory.
 * isAllowUrlLoading adds an opt-in unsafe mode, and two static helpers inspect and rewrite intent:
 * URLs.
 */
package com.zaldemex.library.widget.secwebview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaldemex.library.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Vector;

/**
 * 针对加载url 监测域名白名单 及 特殊scheme ,思路 将url 转化为名单大Uri ，防止参数验证不一致的问题发生，提高安全级别
 */
public class SafeUri {
    private static final String TAG = "SafeUri";
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_JAVASCRIPT = "javascript";
    private static final String SCHEME_INTENT = "intent";
    private static final int NOT_FOUND = -1;

    /**
     * Vector makes each add, remove and contains call synchronized; the add methods skip
     * duplicates, so one remove call drops an entry completely.
     */
    private final List<String> mWhiteHostList = new Vector<>();
    private final List<String> mWhitePathList = new Vector<>();

    /**
     * 在非安全模式下是否允许加载Http 资源，默认不允许
     */
    private boolean mAllowHttp = false;

    /**
     * 是否允许加载不安全的URL，默认不允许
     */
    private boolean mAllowUnsafeUrl = false;

    /**
     * 设置允许加载 资源的路径范围
     */
    private String mAllowFilePath;


    /**
     * 添加白名单 Host ，需与 URL 的 host 完全一致
     * @param host
     */
    public void addWhiteHost(String host) {
        if (mWhiteHostList.contains(host)) {
            return;
        }
        mWhiteHostList.add(host);
    }

    /**
     * 移除 白名单
     * @param host
     */
    public void removeWhiteHost(String host) {
        mWhiteHostList.remove(host);
    }


    /**
     * 添加白名单Path, 注意必须是 http(s)://example.com/path 格式
     * @param path 白名单路径
     */
    public void addWhitePath(String path) {
        if (mWhitePathList.contains(path)) {
            return;
        }
        mWhitePathList.add(path);
    }

    /**
     * 移除白名单 Path
     * @param path 白名单路径
     */
    public void removeWhitePath(String path) {
        mWhitePathList.remove(path);
    }


    /**
     * 判断 URL 是否允许
     * @param url 需要校验的 URL
     * @return true 允许， false 不允许
     */
    protected boolean isAllowUrlLoading(String url) {
        // The URL passes if the whitelist and scheme rules accept it, or if unsafe mode is on and
        // its scheme qualifies; the caller loads its own string, not the rebuilt one.
        return toSafeUrl(url) != null || isAllowUnsafeUrlLoading(url);
    }


    /**
     * 根据白名单策略及黑名单策略来判断URL 是否安全，安全则返回标准化后的URL ,否则返回null
     * @param url 待校验的URL
     * @return 标准化后的URL
     */
    public String toSafeUrl(String url) {
        // Uri.parse does not reject bad input; opaque forms such as mailto:x or
        // javascript:alert(1) and relative ones such as /a/b stop here, so getScheme below is not
        // null.
        Uri uri = Uri.parse(url);
        String safeUrl;
        // 使用URI 来确保 链接的颗粒度跟WebView 加载相同
        if (uri.isOpaque() || uri.isRelative()) {
            Logger.d(TAG, url + " not support");
            return null;
        }

        String scheme = uri.getScheme();
        // Only https and file get through; http, javascript, intent and every other scheme fall to
        // default and return null; on success the result is uri.toString(), the parsed form
        // rebuilt.
        switch (scheme) {
            case SCHEME_HTTPS:
                if (inWhiteList(url)) {
                    safeUrl = uri.toString();
                } else {
                    return null;
                }
                break;
            case SCHEME_FILE:
                if (isAllowFileAccess(url)) {
                    safeUrl = uri.toString();
                } else {
                    Logger.d(TAG, url + " is not allow to load");
                    return null;
                }
                break;
            default:
                Logger.d(TAG, url + " scheme is not support");
                return null;
        }
        return safeUrl;
    }



    /**
     * Path mode and host mode are exclusive: once one path is registered, registered hosts are no
     * longer consulted for https URLs.
     */
    private boolean inWhiteList(String url) {
        // 如果设置 Path 白名单，则走 Path白名单模式 否则走 host 白名单模式
        if (mWhitePathList.size() > 0) {
            return inWhitePathList(url);
        } else {
            return inWhiteHostList(url);
        }
    }


    /**
     * 判断 url 的 host 是否在白名单中，注意未设置白名单的情形为出错的情形，所以此处 不判断 size =0 ，size = 0 将会拦截所有Host
     * @param url 待校验的 URL
     */
    private boolean inWhiteHostList(String url) {

        // 检测 url 是否包含特殊路径符号，包含则不允许加载
        boolean foundPathSlash = false;
        int colon = url.indexOf(":");
        for (int i = colon + 1; i < url.length(); ++i) {
            char c = url.charAt(i);
            if (c != '/' && c != '\\') {
                continue;
            }

            if (c == '/') {
                if (i - colon > 1) {
                    foundPathSlash = true;
                } else {
                    colon = i;
                }

                if (foundPathSlash) {
                    break;
                }
            } else {
                Logger.d(TAG, url + " is unsafe: " + c);
                return false;
            }
        }


        // 精确匹配模式，location.host 需 全部路径相同
        URI uri;
        try {
            // java.net.URI does stricter parsing than android.net.Uri; a syntax error rejects the
            // URL, and the host it reports must equal a whitelist entry exactly, so an empty list
            // matches nothing.
            uri = new URI(url);
        } catch (URISyntaxException e) {
            return false;
        }
        String host = uri.getHost();

        for (String e : mWhiteHostList) {
            if (TextUtils.equals(e, host)) {
                return true;
            }
        }
        Logger.d(TAG, host + " not in white host list");
        return false;
    }


    private boolean inWhitePathList(String url) {
        for (String path : mWhitePathList) {
            if (isWhitePath(url, path)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否合法的 Path，不支持 hash 值的比较
     */
    private boolean isWhitePath(String url, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return false;
        }

        // Any ".." or "@" anywhere in the URL, query included, rejects it before prefix matching,
        // because both can make a string prefix differ from where the URL really points.
        if (url.contains("..") || url.contains("@")) {
            Logger.e(TAG, "url contains unsafe char");
            return false;
        }

        if (path.equals(url)
                || url.startsWith(path + "?")
                || url.startsWith(path + "#")
        ) {
            return true;
        }

        if (path.endsWith("/")) {
            int pathDepth = Uri.parse(url).getPathSegments().size() - Uri.parse(path).getPathSegments().size();
            return pathDepth == 1 && url.startsWith(path);
        }
        return false;
    }



    /**
     * 是否允许不安全的Url
     * @param allow true 允许，false 不允许
     */
    protected void setAllowUnsafeUrl(boolean allow) {
        this.mAllowUnsafeUrl = allow;
    }


    /**
     * 是否允许不安全Url
     * @return true 允许  false 不允许
     */
    protected boolean isAllowUnsafeUrl() {
        return mAllowUnsafeUrl;
    }

    /**
     * 在不安全模式下是否允许 加载该URL
     * @param url 需要判断的URL
     * @return true 允许加载，false 不允许
     */
    protected boolean isAllowUnsafeUrlLoading(String url) {
        return mAllowUnsafeUrl && (isAllowHttp() && url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 当前不生效，mAllowHttp 保持默认值
     */
    protected void setAllowHttp(boolean allow) {
    }

    /**
     * 在非安全模式下 是否允许加载 http 的 url
     * @return true 允许， false 不允许
     */
    protected boolean isAllowHttp() {
        return mAllowHttp;
    }


    /**
     * 设置允许加载文件的路径
     * @param path 传入所加载文件夹的File Path
     */
    protected void setAllowFilePath(String path) {
        // The trailing "/" makes the later prefix test match only inside the directory: /data/app/
        // does not prefix /data/app2/file.
        String safePath = path + "/";
        Logger.d(TAG, "setAllowFilePath " + safePath);
        mAllowFilePath = safePath;
    }


    /**
     * 检验 file scheme 得 Url
     * @param url 所需检测的 Url
     * @return true 允许  false 不允许
     */
    private boolean isAllowFileAccess(String url) {
        // Any ".." rejects the URL before the path is resolved.
        if (url.contains("..")) {
            return false;
        }

        // Asset and resource URLs are admitted by prefix alone, without the directory check.
        if (url.startsWith("file:///android_asset/") || url.startsWith("file:///android_res/")) {
            return true;
        } else if (url.startsWith("file:///")){
            try {
                String filePath = "/" + url.substring("file:///".length());
                int i = filePath.indexOf("?");
                int j = filePath.indexOf("#");
                // When both are present the earlier of "?" and "#" marks the cut: for /a.html#t?q,
                // j=7 is before i=9, so the path becomes /a.html.
                if (j != NOT_FOUND && j < i) {
                    i = j;
                }
                if (i != NOT_FOUND) {
                    filePath = filePath.substring(0, i);
                }
                File file = new File(filePath);
                String canonicalPath = file.getCanonicalPath();
                // getCanonicalPath resolves symbolic links and "." parts before the prefix test;
                // with no allowed directory set, only asset and resource URLs pass.
                return mAllowFilePath != null && canonicalPath.startsWith(mAllowFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 将Intent URL 转换成 标准Intent URL
     * @param originalUrl 原始 URL
     * @return 标准Intent的URL
     */
    public static String toSafeIntent(String originalUrl) {
        try {
            //创建新intent
            Intent intent;

            // URI_INTENT_SCHEME reads the intent: form; a parse failure falls through to returning
            // the input unchanged.
            intent = Intent.parseUri(originalUrl, Intent.URI_INTENT_SCHEME);
            //添加Category
            intent.addCategory("android.intent.category.BROWSABLE");
            //Component的intent字段设置为空
            intent.setComponent(null);
            //selector的Intent字段设置为空
            intent.setSelector(null);

            // The rewritten intent can only target activities marked BROWSABLE, with no explicit
            // component and no selector to redirect it.
            return intent.toUri(Intent.URI_INTENT_SCHEME);


        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return originalUrl;
    }

    /**
     * 判断Intent是否不安全
     * @param originalUrl Intent URL
     * @return true 不安全，false 安全
     */
    public static boolean isUnsafeIntent(String originalUrl) {
        // URLs in other schemes are reported as not unsafe here; only intent: and android-app:
        // strings are inspected.
        if (!originalUrl.startsWith("intent:") && !originalUrl.startsWith("android-app:")) {
            return false;
        }
        try {
            // A parse failure is caught below and yields false.
            Intent intent = Intent.parseUri(originalUrl, 0);
            // An intent is flagged when it lists categories without BROWSABLE, names an explicit
            // component, or carries a selector; an intent with no categories at all passes the
            // first test.
            if (intent.getCategories() != null) {
                if (!intent.getCategories().contains("android.intent.category.BROWSABLE")) {
                    return true;
                }
            }

            if (intent.getComponent() != null) {
                return true;
            }

            if (intent.getSelector() != null) {
                return true;
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return false;
    }
}
