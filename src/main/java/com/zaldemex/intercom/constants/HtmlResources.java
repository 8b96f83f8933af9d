package com.zaldemex.intercom.constants;

/**
 * Codes passed to UrlAdd.getHtmlResource(int). The switch there maps each code to its typ value. A
 * code missing from that switch produces a URL without typ.
 */
public interface HtmlResources {
	/**
	 * 用户协议
	 */
	int USER_AGREEMENT = 0x01;
	/**
	 * 隐私条款
	 */
	int PRIVACY_POLICY = 0x02;
	/**
	 * 用户套餐说明
	 */
	int USER_PLAN = 0x03;
	/**
	 * 产品说明
	 */
	int PRODUCT = 0x04;
	/**
	 * 问题页
	 */
	int PROBLEM = 0x05;
	/**
	 * 连接帮助
	 */
	int CONNECT_HELP = 0x06;
	/**
	 * 拍摄权限说明
	 */
	int CAMERA_AUTH = 0x07;
	/**
	 * BLE权限说明
	 */
	int BLE_AUTH = 0x08;
	/**
	 * 通知权限说明
	 */
	int NOTIFY_AUTH_HELP = 0x09;
	/**
	 * 定位权限说明
	 */
	int LOCATION_AUTH_HELP = 0x0A;
	/**
	 * 安卓定位权限说明
	 */
	int LOCATION_ANDROID_AUTH_HELP = 0x0B;
	/**
	 * 安卓相册权限说明
	 */
	int PHOTO_ANDROID_AUTH_HELP = 0x0C;
	/**
	 * 麦克风权限说明
	 */
	int MIC_AUTH_HELP = 0x0D;
	/**
	 * 存储说明
	 */
	int STORAGE_AUTH_HELP = 0x0F;
	/**
	 * 短信验证码
	 */
	int CODE_SMS = 0x10;

	/**
	 * 套餐说明
	 */
	int USER_POWER = 0x11;

	/**
	 * 体验问卷
	 */
	int EXAM = 0x12;
}
