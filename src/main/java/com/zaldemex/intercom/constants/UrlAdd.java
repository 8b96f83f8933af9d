/*
 * Builds URLs for the app's web pages and opens a URL in the phone's browser. getWebHost picks the
 * production web host or its /pre path by comparing AppData's POC host with HostConst.POC_PROD.
 * HTML_PATH and the instruction-page constants derived from it are computed once, when the class
 * is initialized, so a later host change does not alter them. The getHtmlResource overloads append
 * index.html, a locale, a dev value, a typ and, when a cached user has tokens, an auth access
 * token. Fixed CMS addresses sit alongside as plain constants.
 */
package com.zaldemex.intercom.constants;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zaldemex.intercom.AppData;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.base.BaseApp;

/**
 * url容器
 */
public class UrlAdd {

	public static final String WEB_HOST = "https://web.intercom.example";

	/**
	 * Only an exact string match with POC_PROD gives the production host; any other value,
	 * including null, yields the /pre path.
	 */
	public static String getWebHost(){
		if(TextUtils.equals(AppData.getInstance().getPocHost(),HostConst.POC_PROD)){
			return WEB_HOST;
		}
		return "https://web.intercom.example/pre";
	}
	/**
	 * html项目路径
	 */
	public static final String HTML_PATH
			= getWebHost()
			+ "/eco/poc-app/" +
			"resources/";
	/**
	 * Every getHtmlResource call loads this one page, and the typ query parameter selects what it
	 * shows instead of the path.
	 */
	public static final String HTML_RESOURCE_URL_PATH = "index.html";

	//dolphin 使用说明
	public static final String PRODUCT_INSTRUCTIONS_DOLPHIN = HTML_PATH + "product.html";
	public static final String PRODUCT_INSTRUCTIONS_DOLPHIN_EN = HTML_PATH + "en/product.html";
	//seal 使用说明
	public static final String PRODUCT_INSTRUCTIONS_SEAL = HTML_PATH + "productseal.html";
	public static final String PRODUCT_INSTRUCTIONS_SEAL_EN = HTML_PATH + "en/productseal.html";
	//shark 使用说明
	public static final String PRODUCT_INSTRUCTIONS_SHARK = HTML_PATH + "productshark.html";
	public static final String PRODUCT_INSTRUCTIONS_SHARK_EN = HTML_PATH + "en/productshark.html";


	//广告地址
	public static final String AD_URL = "https://cms.walkie.example/cmsmanage/api/splash/?is_publish=1&limit=1";

	//消息中心
	public static final String MESSAGE_CENTER = "https://cms.walkie.example/m/";

	//新手指南
	public static final String NEW_MAN_GUIDE = "https://cms.walkie.example/m/list/42?isShowComment=0";

	//cms域名
	public static final String CMS_HOST = "https://cms.walkie.example";
	//cms 文章链接
	public static final String CMS_ARTICLE_URL = CMS_HOST + "/m/p/";

	/**
	 * 获取html页面
	 *
	 * @param htmlResource 请求的类型
	 * @param device       dev 参数
	 * @return 页面地址
	 */
	public static String getHtmlResource(int htmlResource, String device) {

		// Starting from the parsed base keeps its scheme, host and path, and appendPath adds
		// index.html as one more segment.
		Uri.Builder build = Uri.parse(HTML_PATH).buildUpon();
		build.appendPath(HTML_RESOURCE_URL_PATH);

		// Locale is en when MethodsUtils.checkIsUseEN returns true and zh_CN otherwise.
		String local = MethodsUtils.checkIsUseEN() ? "en" : "zh_CN";
		build.appendQueryParameter("locale", local);
		build.appendQueryParameter("dev", device);

		// Query parameters appear in append order: locale, dev, typ, then auth. A code with no
		// case here, such as 0x0E, which HtmlResources does not define, adds no typ, so the page
		// gets only locale, dev and possibly auth.
		switch (htmlResource) {
			case HtmlResources.USER_AGREEMENT: {  //用户协议
				build.appendQueryParameter("typ", "userAgreement");
				break;
			}
			case HtmlResources.PRIVACY_POLICY: {    //隐私协议
				build.appendQueryParameter("typ", "userPrivacy");
				break;
			}
			case HtmlResources.USER_PLAN: {         //用户套餐相关
				build.appendQueryParameter("typ", "userPlan");
				break;
			}
			case HtmlResources.PRODUCT: {           //产品相关

				build.appendQueryParameter("typ", "product");
				break;
			}
			case HtmlResources.PROBLEM: {           //问题
				build.appendQueryParameter("typ", "problem");
				break;
			}
			case HtmlResources.CONNECT_HELP: {      //连接辅助
				build.appendQueryParameter("typ", "connectHelp");
				break;
			}
			case HtmlResources.CODE_SMS: {      //获取短信验证码
				build.appendQueryParameter("typ", "codesms");
				break;
			}
			case HtmlResources.CAMERA_AUTH: {       //拍摄权限
				build.appendQueryParameter("typ", "camareAuth");
				break;
			}
			case HtmlResources.BLE_AUTH: {          //ble权限
				build.appendQueryParameter("typ", "bleAuthHelp");
				break;
			}
			case HtmlResources.NOTIFY_AUTH_HELP: {  //通知权限
				build.appendQueryParameter("typ", "notifaAuthHelp");
				break;
			}
			case HtmlResources.LOCATION_AUTH_HELP: { //定位权限
				build.appendQueryParameter("typ", "locationAuthHelp");
				break;
			}
			case HtmlResources.LOCATION_ANDROID_AUTH_HELP: { //安卓定位权限
				build.appendQueryParameter("typ", "locationAndroidAuthHelp");
				break;
			}
			case HtmlResources.PHOTO_ANDROID_AUTH_HELP: { //安卓相册权限
				build.appendQueryParameter("typ", "photosAuthHelp");
				break;
			}
			case HtmlResources.MIC_AUTH_HELP: { //麦克风权限
				build.appendQueryParameter("typ", "micAuthHelp");
				break;
			}
			case HtmlResources.STORAGE_AUTH_HELP: //存储说明
				build.appendQueryParameter("typ", "storageAuthHelp");
				break;
			case HtmlResources.USER_POWER: {    //套餐说明
				build.appendQueryParameter("typ", "userPower");
				break;
			}
			case HtmlResources.EXAM: {    //体验问卷
				build.appendQueryParameter("typ", "exam");
				break;
			}
		}
		// logged before the access token is appended
		String logUrl = build.build().toString();
		// Any exception while reading the cached user is caught and ignored, so the URL is
		// returned without auth instead of the call failing.
		try {
			// getUserInfo is read up to three times, and auth is added only when both the user and
			// its tokens are non-null.
			if (UserCache.getUserInfo() != null && UserCache.getUserInfo().tokens != null) {
				build.appendQueryParameter("auth", UserCache.getUserInfo().tokens.accessToken);
			}
		} catch (Exception e) {

		}
		// Built again after the auth step so the returned URL carries the token when one was
		// added.
		String loadurl = build.build().toString();
		Logger.d("loadurl = ", " " + logUrl);
		return loadurl;
	}

	/**
	 * @param htmlResource 请求的类型
	 * @return 页面地址
	 */
	public static String getHtmlResource(int htmlResource) {
		// Defaults the dev parameter to miapp; for example, code 0x02 yields a typ of userPrivacy.
		return getHtmlResource(htmlResource, "miapp");
	}

	/**
	 * @param htmlResource 请求的类型
	 * @return 页面地址
	 */
	public static String getHtmlResource(HtmlEnum htmlResource) {
		// Follows the same steps as the int overload, but dev is fixed at 10000 and typ comes from
		// the enum's getType, so no unmapped code can skip typ.
		Uri.Builder build = Uri.parse(HTML_PATH).buildUpon();
		build.appendPath(HTML_RESOURCE_URL_PATH);

		String local = MethodsUtils.checkIsUseEN() ? "en" : "zh_CN";
		build.appendQueryParameter("locale", local);
		build.appendQueryParameter("dev", "10000");

		build.appendQueryParameter("typ", htmlResource.getType());

		// logged before the access token is appended
		String logUrl = build.build().toString();
		try {
			if (UserCache.getUserInfo() != null && UserCache.getUserInfo().tokens != null) {
				build.appendQueryParameter("auth", UserCache.getUserInfo().tokens.accessToken);
			}
		} catch (Exception e) {

		}
		String loadurl = build.build().toString();
		Logger.d("loadurl = ", " " + logUrl);
		return loadurl;
	}

	/**
	 * Starting an Activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK. If
	 * no installed app handles ACTION_VIEW for the URL, startActivity throws
	 * ActivityNotFoundException to the caller.
	 */
	public static void openHtmlAtPhoneWebApp(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BaseApp.getInstance().startActivity(intent);
	}
}
