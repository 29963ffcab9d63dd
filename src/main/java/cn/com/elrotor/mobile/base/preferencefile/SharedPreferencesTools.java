/*
 * Wraps Android SharedPreferences in static getters and setters that keep app settings, login
 * data, read and like marks, location, guide flags, caches and counters across launches. Every
 * method opens its named preference file through BaseApplication.INSTANCE in private mode (0), and
 * any Context parameter goes unused. Reads return a fixed default when a key is absent. Writes go
 * through a fresh editor committed synchronously, and the success flag is dropped. Methods share
 * state only through these files and keys, so a getter sees what the matching setter last
 * committed, and many groups share one file such as CONFIG or update. A few reads mix stored
 * values with device state, the logged-in user or bundled assets before returning.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.FileUtils;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.SecretUtil;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 应用内各类 SharedPreferences 配置与缓存的读写工具
 **/
public class SharedPreferencesTools {
    /**
     * Serves both as the preference file name and as the key inside it for the shared tag. Per-app
     * tags append "_" and the app id, e.g. service_tag_3.
     */
    public static final String SERVICE_TAG = "service_tag";//获取当前服务标记
    public static final String CURRENT_SERVICE_TAG = "current_service_tag";
    /**
     * Also serves as both file name and key. The value is stored in seconds, and
     * getWelcomeShowTime multiplies it by 1000.
     */
    public static final String WELCOME_SHOW_TIME = "welcome_show_time";//闪屏时间
    /**
     * Key inside the CONFIG file; getTextSize returns 1 when it was never set.
     */
    public static final String TEXT_SIZE = "text_size_global";//全局字号
    /**
     * 自动递增的订阅 classid 的起始值
     */
    public static final int DINGYUE_CLASSID_BEGIN_NUM = 100000000;
    /**
     * File holding most single-value settings: push token, first-launch flag, VIP list, watermark,
     * recording limits, scheme lists, jump channel and more.
     */
    private static final String SP_CONFIG = "CONFIG";
    /**
     * Separate file for the per-column last read news id and position, so these keys stay apart
     * from CONFIG.
     */
    private static final String READ_SP_CONFIG = "READ_CONFIG";
    /**
     * Public so other code can name the user file; clearUserInfo wipes every key in it.
     */
    public static final String SP_USER = "USERINFO";

    private static final String HUODONG = "huodong_v2";
    private static final String NOTIFICATION_DIALOG_SHOW_TIME = "notification_dialog_show_time";
    private static final String PAPER_GUIDE = "paper_help";

    private static final String SP_LOCATION = "CURRENTCITY";
    private static final String SP_CITY_COLUMN = "current_city";
    private static final String SP_CONTACT = "news_concact";
    private static final String SP_ALLOW_SCHEME = "all_scheme";
    private static final String SP_ALLOW_SCHEME_TOAST = "allow_scheme_toast";
    /**
     * One file holds the per-news read flags, the newsList string and lastSysMessageTime, so a
     * news id must not equal either fixed key name.
     */
    public static final String SP_NEWS_READ_HISTORY = "NEWS_READ_HISTORY_V3";
    public static final String SP_NEWS_DETAIL_CSS_JS = "NEWS_DETAIL_CSS_JS";
    public static final String SP_NETWORK_API_DATA_CACHED = "network_api_module_basic_data_preference";//网络接口数据缓存SharePerence文件名
    public static final String SP_COMMON_DATA = "common_data";//通用数据缓存SharePerence文件名
    private static final String SP_AREAS_REFRESH_TIME = "news_areas_refresh_time";//县区频道最后一次刷新时间
    private static final String SP_NEWS_REFRESH_TIME = "news_refresh_time";//频道最后一次刷新时间
    private static final String SP_PUSH_DEVICE_TOKEN = "push_device_token";//推送设备token
    /**
     * Used as a file name for the step counter values, not as a key.
     */
    public static final String KEY_STEPS = "key_steps";
    private static final String THEME_MAIN_TAB = "theme_main_tab";//首页TAB主题设置
    private static final String THEME_NEWS_TOP = "theme_news_top";//新闻顶部背景主题设置
    public static final String SEARCH_HISTORY = "search_history";//搜索历史
    private static final String SP_NEW_VERSION = "new_version";
    private static final String SP_NEW_VERSION_CODE = "new_version_code";
    /**
     * One file for all like marks. Keys carry a news-, witness-, compilation- or comment- prefix,
     * so the same id in two kinds does not collide.
     */
    private static final String SP_ZAN = "dianzan";
    private static final String SP_MESSAGE = "message";
    private static final String SP_COLUMN = "lanmu";
    private static final String SP_LAST_TIME = "lasttime";
    private static final String PUBLISH = "publish";
    private static final String XYX_JUMP_CHANNEL = "xyx_jum_channel";
    private static final String XYX_SERVICES_JUMP_CHANNEL = "xyx_services_jum_channel";
    //本地缓存
    public static final String SP_CACHE = "cache";
    public static final String IS_LAZY_LOADING_ENABLED = "is_lazy_loading_enabled";//是否启用懒加载
    /**
     * Has the same value as APP_UPDATE, so the version, auto-update and auto-play methods all read
     * and write one "update" file.
     */
    private static final String SP_UPDATE = "update";
    private static final String APP_UPDATE = "update";
    private static final String SP_PUSH = "push"; //推送
    /**
     * Key inside CONFIG; only setPushEnable writes it here.
     */
    private static final String IS_PUSH_ENABLED_V2 = "is_push_enabled_v2"; //是否允许推送

    private static final String SP_IF_THE_LATEST_VERSION = "the_latest_version";
    //帮助引导
    private static final String SP_GUIDE = "help";
    //每次更新版本引导，保存版本号
    public static final String GUIDE_VERSION = "showhelp_9_1";
    //抢沙发引导
    public static final String GUIDE_NEWS_OPERATIONS = "guide_new_operations";
    //新闻详情页字体设置引导
    public static final String GUIDE_DETAIL_TEXTSIZE = "guide_detail_textsize";
    //新闻详情页返回键引导
    public static final String GUIDE_DETAIL_BACK = "to_back";
    /**
     * Key inside the cache file, not CONFIG.
     */
    public static final String KEY_WELCOME_AD_CACHE_TIME = "welcome_ad_cache_time";//闪屏广告图的缓存过期时间

    public static final String XHNH_CACHE_MAIN = "xhnh_cache_main";
    public static final String XHNH_CACHE = "xhnh_cache";
    public static final String XIANG_YING_CACHE_MAIN = "xiang_ying_cache_main";
    public static final String XIANG_YING_CACHE = "xiang_ying_cache";

    /**
     * Key inside CONFIG; getXhnBigScreenModeEnable returns false until it is set.
     */
    private static final String XHN_BIG_SCREEN_MODE_ENABLE = "xhn_big_screen_mode_enable";


    /**
     * 记录用户阅读过的新闻
     */
    public static void setNewsReadHistory(String id) {
        // Each id becomes its own boolean key, e.g. id "123" is stored as 123=true. commit writes
        // synchronously and its result is ignored.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0).edit();
        editor.putBoolean(id, true);
        editor.commit();
    }

    /**
     * Any id never passed to setNewsReadHistory reads as false.
     */
    public static boolean getNewsReadHistory(String id) {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0);
        return sp.getBoolean(id, false);
    }

    /**
     * 记录最近一次系统消息的时间
     */
    public static void setLastSysMessageTime(Long lastTime) {
        // putLong unboxes lastTime, so it must not be null. It goes into the read-history file
        // under a fixed key.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0).edit();
        editor.putLong("lastSysMessageTime", lastTime);
        editor.commit();
    }

    public static Long getLastSysMessageTime() {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0);
        // Returns 0, boxed to Long, when no time was ever saved.
        return sp.getLong("lastSysMessageTime", 0);
    }

    public static String getReadHistoryList() {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0);
        // Returns the string exactly as setReadHistoryList stored it, or "" if nothing was stored.
        // Its format belongs to the caller.
        return sp.getString("newsList", "");
    }

    public static void setReadHistoryList(String ids) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_READ_HISTORY, 0).edit();
        // Replaces the whole stored string; nothing is merged with the earlier list.
        editor.putString("newsList", ids);
        editor.commit();
    }

    /**
     * 新闻详情页的css和js
     */
    public static String getNewsDetailCss(int appId) {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_DETAIL_CSS_JS, 0);
        // The asset is loaded on every call, even when the stored css is returned, because it also
        // serves as the default for a missing key.
        String defCss = FileUtils.getConfigFromAsserts(BaseApplication.INSTANCE, "newsDetail.css");
        // The stored css is used unless sIsXinhunan is set and appId is not 1. For example,
        // sIsXinhunan true with appId 2 gets the asset, and appId 1 gets the stored copy.
        if (!BaseApplication.sIsXinhunan || appId == 1) {
            return sp.getString("css", defCss);
        }
        return defCss;
    }

    public static void setNewsDetailCss(String css) {
        // Stored under "css". It is read back only on the stored branch of getNewsDetailCss.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_DETAIL_CSS_JS, 0).edit();
        editor.putString("css", css);
        editor.commit();
    }

    public static String getNewsDetailJs(int appId) {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_DETAIL_CSS_JS, 0);
        // As with css, the bundled script is loaded first to serve as the fallback.
        String defJs = FileUtils.getConfigFromAsserts(BaseApplication.INSTANCE, "newsDetailPlus.js");
        // Same rule as getNewsDetailCss: the stored js is used unless sIsXinhunan is set and appId
        // is not 1.
        if (!BaseApplication.sIsXinhunan || appId == 1) {
            return sp.getString("js", defJs);
        }
        return defJs;
    }

    public static void setNewsDetailJs(String js) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_DETAIL_CSS_JS, 0).edit();
        editor.putString("js", js);
        editor.commit();
    }

    public static void setReadNewsID(Context context, String columnId) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(READ_SP_CONFIG, 0).edit();
        // The value saved under newsId_<columnId> is the column id itself, e.g. column "7" stores
        // newsId_7=7.
        editor.putString("newsId_" + columnId, columnId);
        editor.commit();
    }

    public static String getReadNewsID(Context context, String columnId) {
        SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(READ_SP_CONFIG, 0);
        // Returns the string "-1" when nothing was recorded for the column.
        return sharedPreferences.getString("newsId_" + columnId, "-1");
    }

    public static String getReadNewsLocation(Context context, String columnId) {
        SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(READ_SP_CONFIG, 0);
        // The position is kept as a string, and "-1" is returned when none was saved.
        return sharedPreferences.getString("newsLocation_" + columnId, "-1");
    }

    public static void setReadNewsDetail(Context context, String columnId, String location) {
        // Id and location go into one commit, so both keys for the column change together.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(READ_SP_CONFIG, 0).edit();
        editor.putString("newsId_" + columnId, columnId);
        editor.putString("newsLocation_" + columnId, location);
        editor.commit();
    }


    /**
     * 保存联系我们的json内容
     */
    public static void setContact(Context context, String content) {
        // Overwrites the single contact_json key each time.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONTACT, 0).edit();
        editor.putString("contact_json", content);
        editor.commit();
    }

    /**
     * 获取联系我们的json
     */
    public static String getContact(Context context) {
        SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONTACT, 0);
        return sharedPreferences.getString("contact_json", "");
    }

    /**
     * 清除用户登录信息
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_USER, 0).edit();
        // clear removes every key in USERINFO, including oauth_token and uid, so isLogin reports
        // false once the commit lands.
        editor.clear();
        editor.commit();

    }

    /**
     * 得到用户信息
     */
    public static String getUserInfo(String key) {

        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_USER, 0);
        // A missing key gives "" rather than null, which the TextUtils.isEmpty checks in isLogin
        // and isThirdLogin rely on.
        return sp.getString(key, "");

    }

    public static String getUserInfo(Context context, String key) {
        // The context argument is dropped; this overload only forwards.
        return getUserInfo(key);
    }

    /**
     * 判断是否已经登录
     */
    public static boolean isLogin() {
        // Login needs both a non-empty oauth_token and a non-empty uid. If either is empty, the
        // result is false.
        if (TextUtils.isEmpty(getUserInfo("oauth_token")) || TextUtils.isEmpty(getUserInfo("uid"))) {
            return false;
        }
        return true;
    }

    public static boolean isLogin(Context context) {
        return isLogin();
    }

    /**
     * 判断是不是第三方登录
     */
    public static boolean isThirdLogin() {
        String mLoginType = getUserInfo("logintype");
        // Any non-empty login type other than "0" and "1" counts as third-party, e.g. "2" gives
        // true, while "1" or "" gives false.
        if (!TextUtils.isEmpty(mLoginType) && !mLoginType.equals("0") && !mLoginType.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 获取各频道上次刷新时间
     */
    public static long getNewsRefreshTime(Context context, String columnId) {
        SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_REFRESH_TIME, 0);
        // The default is the current time, so a column that was never refreshed reads as just
        // refreshed.
        return sharedPreferences.getLong(columnId, System.currentTimeMillis());
    }

    /**
     * 保存各频道上次刷新时间
     */
    public static void setNewsRefreshTime(Context context, String columnId, long newsRefreshTime) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NEWS_REFRESH_TIME, 0).edit();
        // Keyed by the column id alone, in a file used only for refresh times.
        editor.putLong(columnId, newsRefreshTime);
        editor.commit();
    }

    /**
     * 获取推送的设备token
     */
    public static String getPushDeviceToken() {
        SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
        // The token lives in CONFIG under the SP_PUSH_DEVICE_TOKEN key, not in a file of its own.
        return sp.getString(SP_PUSH_DEVICE_TOKEN, "");
    }


    /**
     * 保存推送的设备token
     */
    public static void setPushDeviceToken(String token) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
        editor.putString(SP_PUSH_DEVICE_TOKEN, token);
        editor.commit();
    }


    /**
     * 获取首页TAB主题设置
     */
    public static String getMainTab(Context context) {
        // Returns "" when no tab theme has been stored.
        return BaseApplication.INSTANCE.getSharedPreferences(THEME_MAIN_TAB, 0).getString("main_tab", "");
    }

	public static void setMainTab(Context context, String mainTab) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(THEME_MAIN_TAB, 0).edit();
		editor.putString("main_tab", mainTab);
		editor.commit();
	}
	
	/**
	 * 获取新闻顶部背景主题设置 默认为空
	 */
	public static String getNewsTopbg(Context context){
		return BaseApplication.INSTANCE.getSharedPreferences(THEME_NEWS_TOP, 0).getString("news_top_bg", "");
	}
	
	public static void setNewsTopbg(Context context,String bgColor){
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(THEME_NEWS_TOP, 0).edit();
		editor.putString("news_top_bg", bgColor);
		editor.commit();
	}
	
	public static void setNewVersion(Context context, String newVersion, String newVersionCode) {
		// Name and code are written in one commit, so getNewVersion always sees a matching pair.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_UPDATE, 0).edit();
		editor.putString(SP_NEW_VERSION, newVersion);
		editor.putString(SP_NEW_VERSION_CODE, newVersionCode);
		editor.commit();
	}
	

	public static String[] getNewVersion(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_UPDATE, 0);
		// Each entry falls back on its own, to Tools.getVersion() and Tools.getVersionCode()
		// respectively. The code becomes a string by concatenating "".
		return new String[] {
				sharedPreferences.getString(SP_NEW_VERSION, Tools.getVersion()),
				sharedPreferences.getString(SP_NEW_VERSION_CODE, Tools.getVersionCode() + "") };
	}

	public static void setUpdateDate(Context context, String date) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_UPDATE, 0).edit();
		// The date is stored as a plain string under updateDateInMills, and its format is the
		// caller's.
		editor.putString("updateDateInMills", date);
		editor.commit();
	}

	public static String getUpdateDate(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_UPDATE, 0);
		return sharedPreferences.getString("updateDateInMills", "");
	}

	public static void setHuodong(Context context, String huodongDesc) {
		// Description stored in the huodong_v2 file, next to the show flag, date and picture.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).edit();
		editor.putString("huodong", huodongDesc);
		editor.commit();
	}

	public static String getHuodong() {
		return BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).getString("huodong", "");
	}

	public static void setShowHuodong(boolean isShow) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).edit();
		editor.putBoolean("isShow", isShow);
		editor.commit();
	}

	public static boolean isShowHuodong() {
		// Returns false until setShowHuodong(true) has been committed.
		return BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).getBoolean("isShow", false);
	}

	public static boolean isShowHuodong(Context context) {
		return isShowHuodong();
	}
	
	/**
	 * @param hdDate 活动的更新日期
	 * @param pic 图片的base64
	 */
	public static void setHuodongDateAndPic(String hdDate,String pic){
		// Date and picture are committed together, so getHuodongDate and getHuodongLastPic
		// describe the same activity.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).edit();
		editor.putString("huodongDate", hdDate);
		editor.putString("lastPic", pic);
		editor.commit();
	}
	
	/**
	 * 获取上一次活动的更新日期
	 */
	public static String getHuodongDate(){
		return BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).getString("huodongDate", "");
	}
	
	/**
	 * 获取上一次活动图片
	 */
	public static String getHuodongLastPic(){
		return BaseApplication.INSTANCE.getSharedPreferences(HUODONG, 0).getString("lastPic", "");
	}

	public static void setIsFirst() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Only false is ever written here, so once this runs getIsFirst keeps returning false for
		// the life of the stored data.
		editor.putBoolean("isFirst", false);
		editor.commit();
	}

	public static boolean getIsFirst() {
		// A true default means a fresh install, with no key yet, reports a first launch.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getBoolean("isFirst", true);
	}

	public static void setIsAddPh() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		// Reads the current flag, shows a toast naming the state it switches to, then stores the
		// inverse. For example, a current true shows "新年皮肤 : 关" and stores false.
		boolean isFirst = sharedPreferences.getBoolean("ph", true);
		MyToast.show(BaseApplication.INSTANCE, isFirst ? "新年皮肤 : 关" : "新年皮肤 : 开");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("ph", !isFirst);
		editor.commit();
	}

	public static boolean getIsAddPh() {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getBoolean("ph", false);
	}

	public static boolean getAutoUpdate() {
		// 大屏强制自动升级
		if (Tools.isBigScreen()) {
			return true;
		}
		
		// Off big screens, the user's stored choice applies, and it is false when never saved.
		return BaseApplication.INSTANCE.getSharedPreferences(APP_UPDATE, 0).getBoolean("auto_update", false);
	}

	public static void setAutoUpdate(boolean autoUpdate) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(APP_UPDATE, 0).edit();
		editor.putBoolean("auto_update", autoUpdate);
		editor.commit();
	}

	/**
	 * 获得用户设置：(0=总是自动播放，1=仅在WIFI上自动播放，其它=不自动播放)
	 */
	public static String getAutoPlayVideoSet() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE
				.getSharedPreferences(APP_UPDATE, 0);
		// 大屏默认不自动播放
		if (Tools.isBigScreen()) {
			return sharedPreferences.getString("auto_play_style", "2");
		}
		
		// A stored choice wins on every device; only the default differs, "2" on big screens and
		// "0" elsewhere.
		return sharedPreferences.getString("auto_play_style", "0");
	}
	
	/**
	 * 获取是否自动播放的状态
	 */
	public static boolean getAutoPlayVideo() {
		
		// Floating audio playback overrides the setting and blocks autoplay.
		if (BaseApplication.audioFloatPlaying) {
			return false;
		}
		
		// Maps the setting: "0" gives true, "1" gives true only when Tools.isWifi reports Wi-Fi,
		// and anything else, such as "2", gives false.
		String isAutoPlay = getAutoPlayVideoSet();
		if(TextUtils.equals(isAutoPlay, "0")) {
			return true;
		} else if (TextUtils.equals(isAutoPlay, "1")) {
			return Tools.isWifi(BaseApplication.INSTANCE);
		} else {
			return false;
		}
	}

	public static void setAutoPlayVideo(String auto_play) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(APP_UPDATE, 0).edit();
		// Stored as a string, because getAutoPlayVideo compares it with TextUtils.equals rather
		// than as a number.
		editor.putString("auto_play_style", auto_play);
		editor.commit();
	}

	public static void setColumnVersion(Context context, int version) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		editor.putInt("columnVersion", version);
		editor.commit();
	}

	public static int getColumnVersion(Context context) {
		// Returns 1 when no column version was saved.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).getInt("columnVersion", 1);
	}

	public static void setColumnType(Context context, String columnType) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		editor.putString("columnType", columnType);
		editor.commit();
	}

	public static String[] getColumnType(Context context) {
		// The default is six comma-separated column names. A stored "" makes this return null
		// instead of an empty array.
		String columnType = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).getString("columnType", "推荐,省直,市州,区县,校企,市直");
		if (TextUtils.isEmpty(columnType)) {
			return null;
		}
		// split drops trailing empty strings, e.g. "a,b," gives ["a","b"].
		return columnType.split(",");
	}

	public static void setColumnStartOrder(Context context, int startOrder) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		// The key is spelled columStartOrder, and getColumStartOrder reads that exact key.
		editor.putInt("columStartOrder", startOrder);
		editor.commit();
	}

	public static int getColumStartOrder(Context context) {
		// Returns -999999 when no start order was ever saved.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).getInt("columStartOrder", -999999);
	}

	public static void setColumnBackup(Context context, String column) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		editor.putString("column", column);
		editor.commit();
	}

	public static String getColumnBackup(Context context) {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).getString("column", "");
	}

	public static int getTextSize(Context context) {
		// Returns 1 when the global size was never set.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getInt(TEXT_SIZE, 1);
	}

	/**
	 * 设置App字号的大小
	 */
	public static void setTextSize(Context context, int size) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putInt(TEXT_SIZE, size);
		editor.commit();
		// Runs after the commit, so the in-memory size follows the value now on disk.
		BaseApplication.updateTextSize(size);
	}

	public static void setLastTime(Context context, String columnId, long lastTime, int newsNumber) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_LAST_TIME, 0).edit();
		// The key joins count and column, e.g. newsNumber 20 with column "abc" gives "20-abc", so
		// each pairing keeps its own time.
		editor.putLong(newsNumber + "-" + columnId, lastTime);
		editor.commit();

	}

	public static long getLastTime(Context context, String columnId, int newsNumber) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_LAST_TIME, 0);
		// Returns 0 for a count and column pair that was never saved.
		return sharedPreferences.getLong(newsNumber + "-" + columnId, 0);
	}

	public static boolean isNewsZan(String id) {
		// For users whose uid is on the VIP list, every like check reports false, whatever marks
		// are stored.
		if (isVVip()) {
			return false;
		}
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0);
		return sharedPreferences.getBoolean("news-" + id, false);
	}

	public static boolean isWitnessZan(String id) {
		if (isVVip()) {
			return false;
		}
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0);
		return sharedPreferences.getBoolean("witness-" + id, false);
	}

	public static boolean isCompilationZan(String id) {
		if (isVVip()) {
			return false;
		}
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0);
		return sharedPreferences.getBoolean("compilation-" + id, false);
	}

	public static void setNewsZan(String id) {
		// Like marks are only ever set to true here; none of the shown methods clears one.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0).edit();
		editor.putBoolean("news-" + id, true);
		editor.commit();

	}

	public static void setWitnessZan(String id) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0).edit();
		editor.putBoolean("witness-" + id, true);
		editor.commit();
	}

	public static void setWitnessZan(Context context, String id) {
		// Forwards to the single-argument version; the context is not used.
		setWitnessZan(id);
	}

	public static void setCompilationZan(Context context, String id) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0).edit();
		editor.putBoolean("compilation-" + id, true);
		editor.commit();
	}

	public static boolean isCommentZan(Context context, String id) {
		if (isVVip()) {
			return false;
		}
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0);
		return sharedPreferences.getBoolean("comment-" + id, false);
	}

	public static void setCommentZan(Context context, String id) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_ZAN, 0).edit();
		editor.putBoolean("comment-" + id, true);
		editor.commit();
	}

	public static String getLastUserName(Context context) {
		String string = "";
		try {
			// The separate LAST_LOGIN file means clearUserInfo does not wipe the remembered name.
			SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences("LAST_LOGIN", 0);
			string = sharedPreferences.getString("username", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

	public static void setLastUserName(Context context, String username) {
		SharedPreferences.Editor editor = null;
		try {
			// If opening or writing throws, the error is printed and nothing is saved.
			editor = BaseApplication.INSTANCE.getSharedPreferences("LAST_LOGIN", 0).edit();
			editor.putString("username", username);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// //////////////////////////////////////////////////LBS信息////////////////////////////////////////
	public static void setLocation(String country, String latitude, String longitude, String province, String realCity, String city,
			String district, String addr, String adcode) {
		// All nine fields go in one commit. realCity goes to RCITY and city goes to CITY, whatever
		// their order in the signature.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_LOCATION, 0).edit();
		editor.putString("COUNTRY", country);
		editor.putString("LATITUDE", latitude);
		editor.putString("LONGITUDE", longitude);
		editor.putString("PROVINCE", province);
		editor.putString("CITY", city);
		editor.putString("RCITY", realCity);
		editor.putString("DISTRICT", district);
		editor.putString("ADDR", addr);
		editor.putString("ADCODE", adcode);
		editor.commit();
	}

	/**
	 * 返回经纬度 [0:latitude;1:longitude]
	 */
	public static String[] getLocation(Context context) {
		String[] location = new String[2];
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_LOCATION, 0);
		// Both coordinates default to the string "0", not an empty string.
		location[0] = sharedPreferences.getString("LATITUDE", "0");
		location[1] = sharedPreferences.getString("LONGITUDE", "0");
		return location;
	}

	public static String getRealCtiy(Context context) {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_LOCATION, 0).getString("RCITY", "");
	}

	/**
	 * 返回地址,全称
	 *
	 * @return 【0-cityName;1-address;2-provinceName;3-realCtiyName;4-districtName;5-countryName;6-cityCode】
	 */
	public static String[] getLocationAddress() {
		String[] addrs = new String[7];

		SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_LOCATION, 0);
		// Every slot defaults to "", so all seven entries are non-null even before setLocation
		// runs.
		addrs[0] = sp.getString("CITY", "");
		addrs[1] = sp.getString("ADDR", "");

		addrs[2] = sp.getString("PROVINCE", "");
		addrs[3] = sp.getString("RCITY", "");
		addrs[4] = sp.getString("DISTRICT", "");
		addrs[5] = sp.getString("COUNTRY", "");
		addrs[6] = sp.getString("ADCODE", "");

		return addrs;

	}

	public static String[] getLocationAddress(Context context) {
		return getLocationAddress();
	}

	// //////////////////////////////////////////////////LBS信息////////////////////////////////////////

	public static void setVVip(Context context, String vvip) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// The whole value is kept as one string under vvip-user, which both getVVip and isVVip
		// read.
		editor.putString("vvip-user", vvip);
		editor.commit();
	}

	public static String[] getVVip(Context context) {
		String string = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString("vvip-user", "");

		String[] s = null;
		if (!TextUtils.isEmpty(string)) {
			// Splits the stored string on commas. The method returns null when nothing is stored.
			s = string.split(",");
		}
		return s;
	}

	public static boolean isVVip() {
		String vvip = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString("vvip-user", "");

		if (!TextUtils.isEmpty(vvip)) {
			// The vvip-user string is parsed as a JSON array of integers, e.g. "[12,34]".
			List<Integer> vipList =  GsonUtils.fromLocalJson(vvip, new TypeToken<List<Integer>>() {
			}.getType());
			if (vipList != null) {
				// With no uid stored, the check falls through to false. A stored uid is parsed
				// with Integer.parseInt.
				String userId = getUserInfo("uid");
				if (!TextUtils.isEmpty(userId)) {
					int uid = Integer.parseInt(userId);
					for (int i = 0; i < vipList.size(); i++) {
						// The list element is unboxed for the comparison, and the loop stops at
						// the first match, e.g. uid 34 against [12,34] gives true.
						if (uid == vipList.get(i)) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public static void setPublishData(String data) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(PUBLISH, 0).edit();
		// The file and the key are both named publish, and each call overwrites the value.
		editor.putString("publish", data);
		editor.commit();
	}

	public static String getPublishData() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(PUBLISH, 0);

		return sharedPreferences.getString("publish", "");

	}

	public static void setUuidToken(Context context, String token) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// The token, together with Tools.getDeviceId(), passes through SecretUtil.startOneStep.
		// Only that result is stored under a1, not the raw token.
		editor.putString("a1", SecretUtil.startOneStep(Tools.getDeviceId(), token));
		editor.commit();
	}

	public static String getUuidToken(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		// Returns the stored a1 value exactly as written, or "" if none was saved.
		return sharedPreferences.getString("a1", "");
	}

	public static void setVideoUploadTypeNow(Context context, String type) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("video_upload_type_now", type);
		editor.commit();
	}

	public static String getVideoUploadTypeNow(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);

		return sharedPreferences.getString("video_upload_type_now", "");
	}

	public static void setNotWifiDate(String date) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// The date is stored as a string whose format the caller decides.
		editor.putString("not_wifi_date", date);
		editor.commit();
	}

	public static String getNotWifiDate() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);

		return sharedPreferences.getString("not_wifi_date", "");
	}

	public static void setSystemMessage(Context context, boolean flag) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_MESSAGE, 0).edit();
		// The flag lives in the message file, next to the unread count.
		editor.putBoolean("has_system_message", flag);
		editor.commit();
	}

	public static boolean hasSystemMessage(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_MESSAGE, 0);
		return sharedPreferences.getBoolean("has_system_message", false);
	}

	public static void setMyMessageUnreadNum(Context context, int num) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_MESSAGE, 0).edit();
		// Replaces the count rather than adding to it; getMyMessageUnreadNum returns 0 when unset.
		editor.putInt("my_message_unread_num", num);
		editor.commit();
	}

	public static int getMyMessageUnreadNum(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_MESSAGE, 0);

		return sharedPreferences.getInt("my_message_unread_num", 0);
	}

	public static void setXhnBigScreenModeEnable(boolean isEnable) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putBoolean(XHN_BIG_SCREEN_MODE_ENABLE, isEnable);
		editor.commit();
	}

	public static boolean getXhnBigScreenModeEnable() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);

		return sharedPreferences.getBoolean(XHN_BIG_SCREEN_MODE_ENABLE, false);
	}

	/**
	 * 保存短视频水印（base64）
	 *
	 * @param watermark
	 */
	public static void setShortVideoWatermark(String watermark) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Expected to be Base64 text of an image, which getShortVideoWatermark decodes.
		editor.putString("short_video_watermark", watermark);
		editor.commit();
	}

	public static void cleanShortVideoWatermark() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Writes "" rather than removing the key, and getShortVideoWatermark treats that as no
		// watermark and returns null.
		editor.putString("short_video_watermark", "");
		editor.commit();
	}

	/**
	 * 获取短视频水印
	 */
	public static Bitmap getShortVideoWatermark() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		String watermark = sharedPreferences.getString("short_video_watermark", "");
		if (!TextUtils.isEmpty(watermark)) {
			try {
				byte[] bitmapArray;
				// Malformed Base64 makes decode throw IllegalArgumentException, which the catch
				// turns into a null result.
				bitmapArray = Base64.decode(watermark, Base64.DEFAULT);
				// decodeByteArray returns null when the bytes are not a decodable image, so
				// callers must handle null even without an exception.
				return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 保存小视频文件名
	 *
	 * @param merchantInfo
	 */
	public static void setShortVideoFileName(String merchantInfo) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Whatever the parameter is called, the value is stored as the short video file name under
		// fileName.
		editor.putString("fileName", merchantInfo);
		editor.commit();
	}

	public static void cleanShortVideoFileName() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Writes "" rather than removing the key, so getShortVideoFileName returns "" afterwards.
		editor.putString("fileName", "");
		editor.commit();

	}

	/**
	 * 获取小视频名称
	 */
	public static String getShortVideoFileName() {

		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);

		return sharedPreferences.getString("fileName", "");

	}

	public static void setPushEnable(boolean isEnable) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putBoolean(IS_PUSH_ENABLED_V2, isEnable);
		editor.commit();
	}

	public static void setAIPush(boolean Turn) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// getAIPush reads this key with a default of true, so AI push counts as on until it is
		// turned off.
		editor.putBoolean("ai_push", Turn);
		editor.commit();
	}

	public static boolean getAIPush() {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getBoolean("ai_push", true);
	}

	public static void setBenShiPinGuide(boolean show) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putBoolean("benshipin_guide", show);
		editor.commit();
	}

	public static boolean getBenShiPinGuide() {
		// The guide flag defaults to true, so the guide shows until setBenShiPinGuide(false) is
		// committed.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getBoolean("benshipin_guide", true);
	}

	public static boolean isLazyLoadingEnabled() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);

		// Returns true unless the key has been written as false.
		return sharedPreferences.getBoolean(IS_LAZY_LOADING_ENABLED, true);
	}

	public static void setRefreshText(Context context, String notice) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("refresh_text", notice);
		editor.commit();
	}

	public static String getRefreshText(Context context) {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString("refresh_text", "");
	}

	/**
	 * 设置公示公告分类ID
	 *
	 * @param id
	 */
	public static void setGongShiGongGaoTypeId(Context context, String id) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("GongShiGongGaoTypeId", id);
		editor.commit();
	}

	/**
	 * 获取公示公告分类ID
	 *
	 * @param context 未使用
	 */
	public static String getGongShiGongGaoTypeId(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		return sharedPreferences.getString("GongShiGongGaoTypeId", "");
	}

	public static void setRecordMaxDuration(int recordMaxDuration) {
		// The input is in seconds. Values of 5 or less are ignored; anything else is stored in
		// milliseconds, e.g. 30 becomes 30000.
		if (recordMaxDuration > 5) {
			SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
			editor.putInt("record_max_duration", recordMaxDuration * 1000);
			editor.commit();
		}
	}

	public static int getRecordMaxDuration() {
		// The default is 60 * 1000 = 60000 ms, the same unit that setRecordMaxDuration stores.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getInt("record_max_duration", 60 * 1000);
	}

	public static void setRecordFileMaxSize(Integer recordFileMaxSize) {
		// null and non-positive values are ignored, and accepted values are stored without unit
		// conversion.
		if (recordFileMaxSize != null && recordFileMaxSize > 0) {
			SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
			editor.putInt("video_max_size", recordFileMaxSize);
			editor.commit();
		}
	}

	public static int getRecordFileMaxSize() {
		// Returns 0 when no maximum size was ever saved.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getInt("video_max_size", 0);
	}

	public static void set_zmt_copy_url(Context context, String zmt_copy_url) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("zmt_copy_url", zmt_copy_url);
		editor.commit();
	}

	public static String get_zmt_copy_url(Context context) {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString("zmt_copy_url", "");
	}

	public static void set_zmt_tuijian_name(Context context, String zmt_tuijian_name) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("zmt_tuijian_name", zmt_tuijian_name);
		editor.commit();
	}

	public static String get_zmt_tuijian_name(Context context) {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString("zmt_tuijian_name", "");
	}

	public static void resetLanmuSeted() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		// Writes false explicitly, which reads the same as never having set the flag.
		editor.putBoolean("if_seted", false);
		editor.commit();

	}

	public static void setLanmuSeted() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).edit();
		editor.putBoolean("if_seted", true);
		editor.commit();
	}

	public static boolean ifLanmuSeted() {
		return BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0).getBoolean("if_seted", false);
	}

	public static int getDingyueClassidByAutoPlus(Context context) {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_COLUMN, 0);
		// Read, add one, then save. The first call returns 100000001 and the next 100000002, and
		// the counter survives restarts.
		int classid = sharedPreferences.getInt("Dingyue_ID_NUM", DINGYUE_CLASSID_BEGIN_NUM) + 1;
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("Dingyue_ID_NUM", classid);
		// The commit happens before returning, so the next call reads the value just handed out.
		editor.commit();
		return classid;
	}

	/**
	 * 保存当前服务器标记
	 */
	public static void setServiceTag(String tag) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SERVICE_TAG, 0).edit();
		// null and "" both end up stored as "", matching the getter's default.
		if (TextUtils.isEmpty(tag)) {
			editor.putString(SERVICE_TAG, "");
		} else {
			editor.putString(SERVICE_TAG, tag);
		}
		editor.commit();
	}

	/**
	 * 获取当前服务器标记
	 */
	public static String getServiceTag() {

		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SERVICE_TAG, 0);
		return sharedPreferences.getString(SERVICE_TAG, "");
	}

	/**
	 * 保存当前服务器标记
	 * 区分于 setServiceTag() getServiceTag() 方法，该方法可将各平台服务器环境的 service tag 区分开，不相互覆盖
	 *
	 * @param tag
	 */
	public static void setServiceTag(int appId, String tag) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SERVICE_TAG, 0).edit();
		if (TextUtils.isEmpty(tag)) {
			// The key gets "_" plus appId, e.g. appId 2 uses service_tag_2, so each app id keeps
			// its own tag beside the shared one.
			editor.putString(SERVICE_TAG + "_" + appId, "");
		} else {
			editor.putString(SERVICE_TAG + "_" + appId, tag);
		}
		editor.commit();
	}

	/**
	 * 获取当前服务器标记
	 * 区分于 setServiceTag() getServiceTag() 方法，该方法可将各平台服务器环境的 service tag 区分开，不相互覆盖
	 */
	public static String getServiceTag(int appId) {

		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SERVICE_TAG, 0);
		return sharedPreferences.getString(SERVICE_TAG + "_" + appId, "");
	}

	/**
	 * 判断是否应该显示该引导页面
	 */
	public static boolean isShowGuide(Context context, String key) {
		// key must be non-null, because equals is called on it. The GUIDE_NEWS_OPERATIONS guide
		// always reports hidden.
		if (key.equals(GUIDE_NEWS_OPERATIONS)) {
			return false;
		}
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_GUIDE, 0);
		// Keys never cancelled default to true, so a guide shows until cancelGuide stores false
		// for it.
		return sharedPreferences.getBoolean(key, true);
	}

	public static void cancelGuide(Context context, String key) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_GUIDE, 0).edit();
		editor.putBoolean(key, false);
		editor.commit();
	}

	/**
	 * 判断新闻详情页的引导页面是否显示
	 **/
	public static boolean isShowNewsDetailGuide() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_GUIDE, 0);
		// Reads the help file under GUIDE_DETAIL_TEXTSIZE, so cancelGuide with that key hides it
		// too.
		return sharedPreferences.getBoolean(GUIDE_DETAIL_TEXTSIZE, true);
	}

	public static void cancelNewsDetailGuide() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_GUIDE, 0).edit();
		editor.putBoolean(GUIDE_DETAIL_TEXTSIZE, false);
		editor.commit();
	}

	/**
	 * 判断 报纸模块引导是否应该显示
	 */
	public static boolean isShowPaperGuide(Context context, String key) {
		// Uses the separate paper_help file, so paper guide keys cannot clash with keys in the
		// help file.
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(PAPER_GUIDE, 0);
		return sharedPreferences.getBoolean(key, true);
	}

	public static void cancelPaperGuide(Context context, String key) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(PAPER_GUIDE, 0).edit();
		editor.putBoolean(key, false);
		editor.commit();
	}

	public static void setJumpNewsChannel(String channelId) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Kept in CONFIG under XYX_JUMP_CHANNEL, and getJumpNewsChannel returns "" when it is
		// unset.
		editor.putString(XYX_JUMP_CHANNEL, channelId);
		editor.commit();
	}

	public static String getJumpNewsChannel() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		return sharedPreferences.getString(XYX_JUMP_CHANNEL, "");
	}

    public static void setJumpServices(boolean b) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
        editor.putBoolean(XYX_SERVICES_JUMP_CHANNEL, b);
        editor.commit();
    }

	public static Boolean getJumpServices() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		// The primitive result is autoboxed, so the returned Boolean is never null and is false
		// when unset.
		return sharedPreferences.getBoolean(XYX_SERVICES_JUMP_CHANNEL, false);
	}

	public static Long getStepBeginTime() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0);
		// Returns 0 when no begin time was recorded.
		return sharedPreferences.getLong("beginTime", 0);
	}

	public static void setStepBeginTime(Long beginTime) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0).edit();
		// putLong unboxes beginTime, so it must not be null. setStepEndTime has the same rule.
		editor.putLong("beginTime", beginTime);
		editor.commit();
	}

	public static int getPreStepCount() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0);
		return sharedPreferences.getInt("PreStepCount", 0);
	}

	public static void setPreStepCount(int preStepCount) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0).edit();
		// The previous and current counts are separate keys in the steps file, and each defaults
		// to 0.
		editor.putInt("PreStepCount", preStepCount);
		editor.commit();
	}

	public static int getCurStepCount() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0);
		return sharedPreferences.getInt("CurStepCount", 0);
	}

	public static void setCurStepCount(int curStepCount) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0).edit();
		editor.putInt("CurStepCount", curStepCount);
		editor.commit();
	}

	public static Long getStepEndTime() {
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0);
		return sharedPreferences.getLong("endTime", 0);
	}

	public static void setStepEndTime(Long endTime) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(KEY_STEPS, 0).edit();
		editor.putLong("endTime", endTime);
		editor.commit();
	}

	/**
	 * 读取指定 SharedPreferences 文件中的全部键值，文件为空时返回 null
	 */
	public static Map<String, String> getPreferences(Context context, String name) {
		Map<String, String> map = new HashMap<>();
		// getAll returns every entry in the named file, whatever type each value has.
		Map<String, ?> keys = BaseApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
		if (keys != null && keys.size() > 0) {
			for (String key : keys.keySet()) {
				// Each value is cast to String as it is copied.
				map.put(key, (String) keys.get(key));
			}
			// A new map is returned, so changing it does not touch the stored file.
			return map;
		} else {
			return null;
		}
	}

	/**
	 * 添加搜索历史记录
	 *
	 * @param searchHistory
	 */
	public static void setSearchHistory(String deftype, String searchHistory) {
		// Each deftype gets its own file, e.g. "news" uses search_history_news, with the whole
		// list stored as one string under search_history.
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SEARCH_HISTORY + "_" + deftype, 0).edit();
		editor.putString(SEARCH_HISTORY, searchHistory);
		editor.commit();
	}

	/**
	 * 清空搜索历史
	 */
	public static void clearSearchHistory(String deftype) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SEARCH_HISTORY + "_" + deftype, 0).edit();
		// Clears the whole per-type file, leaving other deftypes' histories alone.
		editor.clear();
		editor.commit();
	}

	/**
	 * 获取搜索历史
	 */
	public static List<String> getSearchHistoryList(String deftype) {

		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SEARCH_HISTORY + "_" + deftype, 0);
		try {
			// An empty stored string means no history, and an empty list is returned.
			if (!TextUtils.isEmpty(sharedPreferences.getString(SEARCH_HISTORY, ""))) {
				// The stored string is parsed as a JSON array of strings.
				return GsonUtils.fromLocalJson(sharedPreferences.getString(SEARCH_HISTORY, ""), new TypeToken<List<String>>() {
				}.getType());
			} else {
				return new ArrayList<>();
			}
		} catch (Exception e) {


			// Any parse failure yields an empty list instead of throwing to the caller.
			return new ArrayList<>();
		}
	}

	/**
	 * 获取闪屏时间
	 *
	 * @return 毫秒
	 */
	public static int getWelcomeShowTime() {
		// Stored in seconds and returned in milliseconds; the default 3 gives 3000, and a stored 5
		// gives 5000.
		return BaseApplication.INSTANCE.getSharedPreferences(WELCOME_SHOW_TIME, 0).getInt(WELCOME_SHOW_TIME, 3) * 1000;
	}

	public static void setWelcomeShowTime(int time) {
		// Zero or negative values are ignored, so the previously stored time stays.
		if (time > 0) {
			SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(WELCOME_SHOW_TIME, 0).edit();
			editor.putInt(WELCOME_SHOW_TIME, time);
			editor.commit();
		}
	}


	public static long getWelcomeAdCacheTime() {
		// Returns 0 when no expiry was ever saved.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CACHE, 0).getLong(KEY_WELCOME_AD_CACHE_TIME, 0);
	}

	public static void setWelcomeAdCacheTime(long cacheTime) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CACHE, 0).edit();
		editor.putLong(KEY_WELCOME_AD_CACHE_TIME, cacheTime);
		editor.commit();
	}

	/**
	 * 记录通知弹窗的显示时间
	 */
	public static void setNotificationDialogShowTime() {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		// Records the current wall-clock milliseconds; callers cannot pass a time of their own.
		editor.putLong(NOTIFICATION_DIALOG_SHOW_TIME, System.currentTimeMillis());
		editor.commit();
	}

	public static long getNotificationDialogShowTime() {
		// Returns -1 when the dialog time was never recorded.
		return BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getLong(NOTIFICATION_DIALOG_SHOW_TIME, -1);
	}

	/**
	 * 保存允许的Scheme信息（JSON数组）
	 */
	public static void setAllowScheme(String schemeInfoJsonArray) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString(SP_ALLOW_SCHEME, schemeInfoJsonArray);
		editor.commit();
	}

	/**
	 * 获取允许的Scheme信息，总是包含本应用的 ua key
	 */
	public static List<String> getAllowScheme() {
		String storedScheme = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString(SP_ALLOW_SCHEME, "");
		// The app's own ua key comes from string resources and is put into the returned list on
		// every call.
		String uaScheme = BaseApplication.INSTANCE.getString(R.string.app_ua_key);
		// With nothing stored, the single ua key is wrapped in brackets and parsed as a
		// one-element array.
		String jsonArrayData = TextUtils.isEmpty(storedScheme) ? "[" + uaScheme + "]" : storedScheme;
		List<String> schemeList =  GsonUtils.fromLocalJson(jsonArrayData, new TypeToken<List<String>>() {
		}.getType());
		// Appended only when absent, so the ua key is not added twice.
		if (!schemeList.contains(uaScheme)) {
			schemeList.add(uaScheme);
		}
		return schemeList;
	}

	/**
	 * 保存允许Toast提示的Scheme信息列表（JSON数组）
	 *
	 * @param schemeInfoJsonArray
	 */
	public static void setAllowSchemeToast(String schemeInfoJsonArray) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString(SP_ALLOW_SCHEME_TOAST, schemeInfoJsonArray);
		editor.commit();
	}

	/**
	 * 获取允许Toast提示的Scheme信息列表，未保存时解析空数组
	 */
	public static List<String> getAllowSchemeToast() {
		String storedScheme = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).getString(SP_ALLOW_SCHEME_TOAST, "");
		// A stored "" is replaced by an empty JSON array before parsing.
		String jsonArrayData = TextUtils.isEmpty(storedScheme) ? "[]" : storedScheme;
		List<String> toastSchemeList =  GsonUtils.fromLocalJson(jsonArrayData, new TypeToken<List<String>>() {
		}.getType());
		return toastSchemeList;
	}

	public static void setUUIDForDeviceID(Context context, String uuid){
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0).edit();
		editor.putString("UUIDForDeviceID", uuid);
		editor.commit();
	}

	/**
	 * 用作设备号的UUID
	 */
	public static String getUUIDForDeviceID(Context context){
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_CONFIG, 0);
		// Returns "" until setUUIDForDeviceID has stored a UUID.
		return sharedPreferences.getString("UUIDForDeviceID", "");
	}

	/**
	 * 保存县区频道的最后一次刷新时间
	 *
	 * @param lastTimeRefresh
	 */
	public static void setAreasRefreshLastTime(Context context, long lastTimeRefresh) {
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_AREAS_REFRESH_TIME, 0).edit();
		editor.putLong("area_refresh", lastTimeRefresh);
		editor.commit();
	}


	/**
	 * 获取县区频道的最后一次刷新时间
	 */
	public static long getAreasRefreshLastTime(Context context) {
		SharedPreferences sp = BaseApplication.INSTANCE.getSharedPreferences(SP_AREAS_REFRESH_TIME, 0);
		// Returns 0 when never refreshed, unlike getNewsRefreshTime, which defaults to the current
		// time.
		return sp.getLong("area_refresh", 0);
	}

	/**
	 * 网络接口数据缓存
	 */
	public static void setNetworkApiDataString(String key, String value){
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_NETWORK_API_DATA_CACHED, 0).edit();
		// Callers choose the keys, and the file is a flat key-to-string cache.
		editor.putString(key, value);
		editor.commit();
	}

	public static String getNetworkApiDataString(String key){
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_NETWORK_API_DATA_CACHED, 0);
		// Returns "" for any key not yet cached.
		return sharedPreferences.getString(key, "");
	}

	/**
	 * 通用的数据缓存方法
	 */
	public static void setCommonDataString(String key, String value){
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0).edit();
		// The string, int and boolean setters all write into the common_data file, so a key reused
		// across types overwrites the earlier value.
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 通用的数据缓存方法
	 */
	public static void setCommonDataInt(String key, int value){
		SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0).edit();
		editor.putInt(key, value);
		editor.commit();
	}

    /**
     * 通用的数据缓存方法
     */
    public static void setCommonDataBoolean(String key, boolean value){
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

	public static String getCommonDataString(String key, String defValue){
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0);
		// Returns the caller's defValue when the key is absent.
		return sharedPreferences.getString(key, defValue);
	}

	public static int getCommonDataInt(String key, int defValue){
		SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0);
		return sharedPreferences.getInt(key, defValue);
	}

    public static boolean getCommonDataBoolean(String key, Boolean defValue){
        SharedPreferences sharedPreferences = BaseApplication.INSTANCE.getSharedPreferences(SP_COMMON_DATA, 0);
        // defValue is unboxed when passed to getBoolean, so it must not be null.
        return sharedPreferences.getBoolean(key, defValue);
    }

}
