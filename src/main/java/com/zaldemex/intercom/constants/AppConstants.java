/*
 * Collects app-wide constants as static fields: broadcast action strings, names of key-value
 * stores and the keys saved in them, setting keys grouped per device family, activity request and
 * result codes, channel types, download and message status codes, text limits, and shared
 * typefaces. Most are compile-time String or int constants, which the compiler copies into every
 * class that reads them, so changing a value means rebuilding those classes. The tone array and
 * the typefaces are instead computed by method calls during class initialization. That runs on
 * first access to one of those non-constant fields, not on reading an inlined constant.
 */
package com.zaldemex.intercom.constants;

import android.graphics.Typeface;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

/**
 * 全局配置
 */
public class AppConstants {

    //广播监听
    public static final String ACTION_NEW_MAN_GUIDE = "com.zaldemex.intercom.action.NEW_MAN_GUIDE";
    /**
     * Action strings are matched exactly between sender and receiver. ACTION_UPDATE_IMMEDIATELY
     * lacks the .action segment its neighbours have, so it can't be rebuilt from their common
     * prefix.
     */
    public static final String ACTION_USER_POWER_CENTER = "com.zaldemex.intercom.action.ACTION_USER_POWER_CENTER";
    public static final String ACTION_UPDATE_IMMEDIATELY = "com.zaldemex.intercom.ACTION_UPDATE_IMMEDIATELY";
    /*使用帮助*/
    public static final String ACTION_USE_HELP = "com.zaldemex.intercom.action.USE_HELP";
    /*产品说明书*/
    public static final String ACTION_PRODUCT_MANUAL = "com.zaldemex.intercom.action.PRODUCT_MANUAL";
    /*资讯详情页*/
    public static final String ACTION_SINGLE_ARTICLE = "com.zaldemex.intercom.action.SINGLE_ARTICLE";
    /*考试系统-考试情况查询*/
    public static final String ACTION_EXAM_INFO_QUERY = "com.zaldemex.intercom.action.EXAM_IFNO_QUERY";
    /*消息中心*/
    public static final String ACTION_MESSAGE_CENTER = "com.zaldemex.intercom.action.MESSAGE_CENTER";

    /**
     * Where these strings serve as saved keys, the value is what gets stored. Renaming the
     * constant is harmless, but editing the value leaves earlier entries under the old key.
     */
    public static final String UPDATE_DIFF_LANGUAGE = "update_diff_language";

    public static final String IS_COPIED_DB = "is_copied_db";

    /*存储相关*/
    public static final String SP_APP = "sp_app"; //有关整个App的
    /**
     * Each SP_ value names its own store, so the same key written to two stores gives two
     * independent entries. SP_DOLPHIN's value does not follow the sp_<constant> pattern of its
     * siblings, so always reference the constant.
     */
    public static final String SP_SEAL = "sp_seal"; //海豹专属的键值对
    public static final String SP_DOLPHIN = "sp_mitalki"; //海豚专属的键值对
    public static final String SP_SHARK = "sp_shark"; //鲨鱼专属的键值对
    public static final String SP_USER = "sp_user"; //有关用户的
    public static final String SP_DEVICE_GENERAL = "sp_device_general"; //关于设备通用的键值对

    /**
     * Generic keys such as key, phone and psd are unique only within one store; written to a
     * shared store they would overlap any other entry of the same name.
     */
    public static final String USER_ID = "userid";
    public static final String USER_PHONE = "phone";
    public static final String USER_UNIQUE_ID = "userUniqueId";
    public static final String USER_KEY = "key";
    public static final String USER_PSD_KEY = "psd";
    public static final String USER_NICK_NAME = "nickname";
    public static final String USER_GENDER = "gender";
    public static final String USER_AVATAR = "avatar";
    public static final String USER_EMAIL = "email";
    public static final String USER_LOGIN_TYPE = "user_login_type";//登录的类型

    public static final String USER_LAST_LOGIN_TIME = "user_last_login_time";//用户上次登录的时间
    public static final String INTENT_PASS_MY_NAME = "setting_my_name";//昵称
    public static final String SETTING_WHAT = "setting_what";//设置类型

    //高德地图
    public static final String CURRENT_CITY_NAME = "current_city_name"; //当前所在的城市
    /**
     * Both paths begin with a slash, and MAP_STYLE_PATH is joined at compile time, giving
     * /AMap/style. Appended to a base directory with no trailing slash, for example /data/files,
     * it yields /data/files/AMap/style.
     */
    public static final String MAP_PATH = "/AMap";
    public static final String MAP_STYLE_PATH = MAP_PATH + "/style";
    public static final String MAP_STYLE_FILE = "style.data";
    public static final String MAP_STYLE_EXTRA_FILE = "style_extra.data";

    //高德组件配置
    public static final int GAODE_MAP_TYPE_NORMAL = 1;   //普通地图
    /**
     * Map type codes start at 1, so a default int of 0 matches neither type.
     */
    public static final int GAODE_MAP_TYPE_SATELLITE = 2; //卫星地图


    public static final String MAP_TYPE = "map_type";
    public static final String IS_NEED_DISPLAY_RIGHT_TOP_UPDATE_RED_POINT = "is_need_display_right_top_update_red_point";

    public static final String GAODE_MAP_CAMERAPOSITION = "gaode_map_cameraposition";
    public static final String GAODE_MY_LOCATION_LATITUDE = "gaode_my_location_latitude";
    public static final String GAODE_MY_LOCATION_LONGITUDE = "gaode_my_location_longitude";
    public static final String IS_CURRENT_CITY_MAP_DOWNLOADED = "is_current_city_map_downloaded";//当前城市的地图包是否下载完成的状态值

    public static final String PRE_DEVICE_TYPE = "device_type";
    public static final String PRE_SELECTED_DEVICE_NAME = "pre_selected_device_name";//记录上一次连接的蓝牙
    public static final String PRE_SELECTED_DEVICE_ADDRESS = "pre_selected_device_address";

    /*是否同意了《app隐私协议》*/
    public static final String IS_AGREE_APP_PRIVACY = "is_agreed_app_privacy";
    /*app隐私协议的版本*/
    public static final String PRIVACY_TYPE_VERSION = "privacy_type_%s_version";
    // 判断是否加入用户体验改进计划
    public static final String IS_JOIN_IMPROVE_PLAN = "is_join_improve_plan";
    // 判断是否加入用户体验改进计划  -- 登录
    public static final String IS_JOIN_IMPROVE_PLAN_LOGIN = "is_join_improve_plan_login";
    // 判断是否加入用户体验改进计划  -- 注册
    public static final String IS_JOIN_IMPROVE_PLAN_REGISTER = "is_join_improve_plan_register";
    // 判断是否加入用户体验改进计划 隐私
    public static final String IS_JOIN_IMPROVE_PLAN_PRIVACY = "is_join_improve_plan_privacy";

    /*隐私功能类型：定位隐私*/
    public static final String IS_HAS_AGREE_LOCATION_PRIVATE = "agree_location_private";//是否同意【定位隐私】
    /*隐私功能类型：录音隐私*/
    public static final String IS_HAS_AGREE_RECORD_PRIVATE = "agree_record_private";//是否同意【录音隐私】

    /*----------------------------------海鳞 设备 start------------------------------------*/
    public static final String SEAL_VERSION_SOFT = "seal_version_soft";
    /**
     * Seal keys carry a seal_ prefix and shark keys a shark_ prefix, so the two families' settings
     * stay apart even when the setting names match.
     */
    public static final String SEAL_VERSION_HW = "seal_version_hw";
    public static final String SEAL_BT_AUDIO_STATE = "seal_bt_audio_state";

    public static final String SEAL_DEVICE_ID = "seal_device_id"; // 海鳞的唯一标识
    public static final String SEAL_MCU_HAVE_UPDATE = "seal_mcu_have_update";
    public static final String SEAL_MCU_HAD_ALART_JIFENG_BTEAR_DIALOG = "seal_mcu_had_alart_jifeng_btear_dialog";

    public static final String SEAL_BAND = "seal_band";
    public static final String SEAL_LANGUAGE_TYPE = "seal_language_type";
    public static final String SEAL_IS_OPEN_ALL_PUBLIC = "seal_is_open_all_public";

    public static final String SEAL_VOX_OPEN_LEVEL = "seal_vox_open_level"; //降噪时VOX大小
    public static final String SEAL_ELIM_IS_OPEN = "seal_elim_is_open";//是否开启回声消除降噪
    public static final String SEAL_POLITE_IS_OPEN = "seal_polite_is_open"; //是否开启清辉打断
    /**
     * Unlike its neighbours, this value is all upper case. Key strings are compared exactly, so
     * SEAL_SQ_LEVEL_IS_OPEN and SHARK_SQ_LEVEL_IS_OPEN are unrelated keys despite the shared
     * words.
     */
    public static final String SEAL_SQ_LEVEL_IS_OPEN = "SEAL_SQ_LEVEL_IS_OPEN"; //是否开启自适应降噪
    public static final String SEAL_PW_SAVE_MODE = "seal_pw_save_mode"; //省电模式
    public static final String SEAL_VOICE_TYPE = "seal_voice_type"; //变声是否开启
    public static final String SEAL_IS_OPEN_VOICE_ALERT = "seal_is_open_voice_alert";
    public static final String SEAL_IS_SHARE_LOCATION = "seal_is_share_location";
    /*----------------------------------海鳞 设备 end------------------------------------*/

    /*----------------------------------鲨鱼 设备 start------------------------------------*/
    public static final String SHARK_VERSION_SOFT = "shark_version_soft";
    public static final String SHARK_VERSION_HW = "shark_version_hw";
    public static final String SHARK_BT_AUDIO_STATE = "shark_bt_audio_state";
    public static final String SHARK_DEVICE_ID = "shark_device_id";//鲨 鱼的唯一标识

    public static final String SHARK_MCU_HAVE_UPDATE = "shark_mcu_have_update";//鲨鱼回复MCU有可升级包

    public static final String SHARK_BAND = "shark_band";//鲨鱼频段类型
    public static final String SHARK_LANGUAGE_TYPE = "shark_language_type";//鲨鱼语言类型

    public static final String SHARK_IS_DOUBLE_FREQ = "shark_is_double_freq";
    public static final String SHARK_POLITE_IS_OPEN = "shark_polite_is_open";
    public static final String SHARK_SQ_LEVEL_IS_OPEN = "shark_SQ_LEVEL_IS_OPEN";
    public static final String SHARK_ELIM_IS_OPEN = "shark_elim_is_open";

    /**
     * The stored key is shark_vox_open_level, the same pattern as SEAL_VOX_OPEN_LEVEL, even though
     * the constant is named for power level.
     */
    public static final String SHARK_POWER_LEVEL = "shark_vox_open_level";
    public static final String SHARK_PW_SAVE_MODE = "shark_pw_save_mode";
    public static final String SHARK_IS_OPEN_VOICE_ALERT = "shark_is_open_voice_alert";
    public static final String SHARK_IS_SHARE_LOCATION = "shark_is_share_location";
    /*----------------------------------鲨鱼 设备 end------------------------------------*/

    /*--------------------------------- 海豚 设备 start-----------------------------------*/
    public static final String DOLPHIN_VERSION_HW = "versionHW";
    /**
     * Dolphin keys have no device prefix, so versionHW or deviceId would collide with any
     * same-named key placed in the same store.
     */
    public static final String DOLPHIN_VERSION_MCU = "versionMCU";
    public static final String DOLPHIN_DEVICE_ID = "deviceId";
    public static final String DOLPHIN_VERSION_BLE = "versionBLE";
    public static final String MCU_LANGUAGE_TYPE_CHINESE = "mcu_language_type_chinese";//中文
    public static final String MCU_LANGUAGE_TYPE_ENGLISH = "mcu_language_type_english";//英文
    public static final String DOLPHIN_LANGUAGE_TYPE = "dolphin_language_type";//语言类型
    /**
     * Loaded from a string-array resource through UIUtils once, when the class initializes. The
     * final reference then keeps that array, so later resource or language changes are not picked
     * up here.
     */
    public static final String[] DOLPHIN_CSS = UIUtils.getStringArr(R.array.dolphin_all_css_tone);
    public static final String DOLPHIN_IS_DOLPHIN_SOS_MODEL = "is_sos_model";//是否开始sos逃生模式
    public static final String DOLPHIN_IS_DOLPHIN_DOUBLE_FREQ_MODEL = "is_double_frequency_model";//关闭或者开启双频率
    public static final String DOLPHIN_IS_DOLPHIN_PUBLIC_LOC_INFO = "is_public_loc_info";//公开我的位置
    public static final String DOLPHIN_STATE_MODE = "stateMode";//当前正在使用的模式
    /*--------------------------------- 海豚 设备  end -----------------------------------*/

    /*--------------------------------- 小米好享对讲机 (YD) -----------------------------------*/
    /*小米好享对讲机的固件版本*/
    public static final String MIHX_VERSION_SOFT = "mihx_version_soft";


    /**
     * Readers and writers must both use these constants, because some stored strings differ from
     * the constant names, as LONGITUDE_PRE shows.
     */
    public static final String LATITUDE_PRE = "latitude_pre";//最后一次记录的纬度
    public static final String LONGITUDE_PRE = "longtitude_pre";//最后一次记录的经度
    public static final String ALTITUDE_PRE = "altitude_pre";//最后的一次记录的海拔高度
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_MAC_ADDRESS = "device_mac_address";
    public static final String LOC_INTERVAL = "loc_interval";//定位的时间间隔的SP关键字

    public static final String MI_APPID = "YOUR_MI_APP_ID";
    public static final String MI_APPKEY = "YOUR_MI_APP_KEY";
    public static final long XIAOMI_APPID = 0L;

    public static final int MAX_CHANNEL_NUM = 20;//通道上限值
    /**
     * Measured in dp, so it must be scaled by screen density before use as a pixel size; at
     * density 3.0 a marker side is 120 px.
     */
    public static final int MARKER_LEN_DP = 40; //标记地图的边长
    /**
     * Channel type codes are not contiguous, since 3 is unassigned. Compare against these
     * constants rather than treating them as array indexes.
     */
    public static final int TYPE_CH_PRESET = 0;  // 预设频道
    public static final int TYPE_CH_PUBLIC = 1;  // 公共频道
    public static final int TYPE_CH_USER_DEFINE = 2; //自定义频道
    public static final int TYPE_CH_SOS = 4;  // SOS频道
    public static final int TYPE_CH_TEMP = 5;   // 临时通道
    public static final int TYPE_CH_TEAM = 6; // 车队频道
    public static final int TYPE_CH_SCAN = 7;   // 扫描频道
    public static final int TYPE_CH_RELAY = 8; //接力中继波段

    public static final String PHONE_DEVICE_ID = "phone_device_id";//移动端自定义的设备ID


    /**
     * request code
     */
    public static final int REQUEST_TAKE_PHOTO = 1;/*打开相机*/
    /**
     * Request codes here (1 to 13, 101, 201, 202) never overlap the result codes (1001, 2001 to
     * 2003), so one result handler can tell them apart by value alone.
     */
    public static final int REQUEST_ALBUM_PHOTO = 2;/*调用相册*/
    public static final int REQUEST_SET_MY_INFO = 5;
    public static final int REQUEST_SET_DEVICE_NAME = 6;/*更新设备名称*/
    public static final int REQUEST_SET_AUTO_SEND_LOCATION = 7;/*自动上传位置*/
    public static final int REQUEST_SET_USER_NAME = 11;/*修改用户昵称*/
    public static final int REQUEST_SET_USER_PHONE = 12;
    public static final int REQUEST_SET_USER_EMAIL = 13;


    public static final int REQUEST_PRESET_EDIT_CSS_CODE = 101;/*预设频道编辑CSS*/
    public static final int RESULT_PRESET_EDIT_CSS_CODE = 1001;

    public static final int REQUEST_CUSTOM_INSERT_CODE = 201;/*根据频道NK添加频道*/
    public static final int RESULT_CUSTOM_INSERT_CODE = 2001;
    public static final int REQUEST_CUSTOM_MODIFY_CODE = 202;/*根据频道NK修改频道*/
    public static final int RESULT_CUSTOM_MODIFY_CODE = 2002;
    public static final int RESULT_CUSTOM_DELETE_CODE = 2003;

    /**
     * Packs a major.minor version into one int, with major above bit 16 and minor below: 1.6
     * becomes 65536 + 6 = 65542. Packed versions then compare correctly with < and > while minor
     * stays below 65536.
     */
    public static final int VERSION_HW_1_6 = (1 << 16) + 6;

    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String REDIRECT_URI = "http://www.vendor.example";

    public static final String MAP_KIT_MEASURE_WHAT = "map_kit_measure_what";//使用测量工具的标识

    public static final String PID = "app_pic";

    /**
     * Status values 1 to 8 are all distinct, so they can be told apart in a single switch; any new
     * code must avoid this range.
     */
    public static final int COMPLETE = 7; //下载完成
    public static final int DOWNLOADING = 6;//正在下载
    public static final int START_DOWNLOAD = 5;//开始下载
    public static final int DOWNLOAD_FAILED = 8;  //下载失败
    public static final int HANDLE_MSG = 4;
    public static final int IS_STR_MSG = 3;
    public static final int FAILURE = 2;
    public static final int SUCCESS = 1;

    public static final int byteMaxNum = 30;

    public static final int notInputByteMaxNum = 40;

    public static final int byteMaxNum16 = 16;

    public static final int byteMaxNum15 = 15;

    /**
     * Typefaces are fetched from the FyTypefaceConfig singleton during class initialization and
     * then shared by every reader of these fields.
     */
    public static final Typeface TYPEFACE_Global_Custom = FyTypefaceConfig.INSTANCE.getMI_Lan_Pro_Regular();

    public static final Typeface TYPEFACE_Klight_Light = FyTypefaceConfig.INSTANCE.getWeight_300_Light();

    /**
     * Must stay declared above the two create calls that use it. Static fields initialize in text
     * order, so if it came later they would receive null, which Typeface.create treats as the
     * platform default family.
     */
    public static final Typeface Weight_400_Regular = FyTypefaceConfig.INSTANCE.getWeight_400_Regular();
    //中等字体
    public static final Typeface TYPEFACE_KMEDIUM_NORMAL = Typeface.create(Weight_400_Regular, Typeface.NORMAL);

    /**
     * Same family as the normal variant, asking for the bold style.
     */
    public static final Typeface TYPEFACE_KMEDIUM_BOLD = Typeface.create(Weight_400_Regular, Typeface.BOLD);

    public static final String IMG_CACHE_DIR = "/imgcache"; //保存文件的目录
    /**
     * Matches a whole string of one or more ASCII letters, digits, hyphens or characters from
     * U+4E00 to U+9FA5. Team-01 passes, my team fails on the space, and an empty string fails
     * because of the +.
     */
    public static final String NAME_REGEX = "^[a-zA-Z0-9\\u4e00-\\u9fa5\\-]+$";

    public static final long SHOW_DIALOG_SHORT_DURATION = 500;  //弹出dialog的一般时间
    public static final long SHOW_DIALOG_LONG_DURATION = 1000; //弹出dialog的时间

    public static final class Dolphin_Firmware{
        public static final int VERSION_1_2_0 = android.R.id.background;
        public static final int VERSION_AUTO_SYNC_CHANNEL_MIN = android.R.style.Animation_Activity;
        public static final int VERSION_HAS_RELAY_CHANNEL_MIN = android.R.style.Animation;

    }

}
