/*
 * Holds app-wide constants: seekbar levels, codes passed between activities, animation and banner
 * timings in milliseconds, and subscription prompt texts, plus two mutable process-wide flags.
 */
package cn.com.elrotor.mobile.base.config;

public class Global {
    /**
     * The five levels run from 0 to 4 in rising order, so code can compare them or step through
     * them as integers.
     */
    public static final int SEEKBAR_SUPER_MIN = 0, SEEKBAR_MIN = 1, SEEKBAR_MID = 2, SEEKBAR_MID_MAX = 3, SEEKBAR_MAX = 4;//seekbar的值
    /**
     * These three codes sit apart from the 10001 to 10040 range below, so a new code should reuse
     * a value from neither group.
     */
    public static final int REQUEST_SELECT_FILE=1988;
    public static final int REQUEST_CODE_RECORDER_IMAGE=1989;
    public static final int REQUEST_CODE_RECORDER_VIDEO=1990;

    /**
     * Unlike the constants, these two are mutable statics shared by the whole process, and they
     * start as false again when the process restarts.
     */
    public static boolean isMustUpdate     = false;                     //APK是否要强制更新
    public static boolean isOpen           = false;//是否打开了app
    //activity 页面打开或者后退时动画持续的时间
    public static final int ACTIVITY_OPEN_DURATION = 400;
    //banner切换时间间隔
    public static final int BANNER_SPACE_TIME = 5000;
    //订阅标识
    public static final int DINGYUE_CLASSID_BEGIN_NUM   = 100000000;
    //------------------------------------start--------------登录时：跳转Activity请求和回调标识---------------------------------------

    public static final int LOGIN_TO_REGISTER = 10001;//登录页进行注册操作(view点击事件设定)
    public static final int REGISTER_OK = 10002;//注册成功的回调
    public static final int USER_MANAGER = 10003;//绑定成功返回对应页面的回调
    public static final int LOGIN_TO_BANDLE = 10005;//登录页进行第三方登录绑定账号(view点击事件设定)
    public static final int BANDLE_OK = 10006;//绑定成功返回对应页面的回调

    //  ------------------------end--------------------登录时：跳转Activity请求和回调标识---------------------------------------
    //  ====================订阅==============
    public static final String DINGYUE_MUST  = "该频道为默认频道,不能取消订阅";
    public static final String DINGYUE_MUST_KEEP  = "至少保留五个订阅频道";
    public static final int DINGYUE_TO_LOGIN = 10030;//订阅登录
    public static final int DINGYUE_TO_COLUMN = 10040;//订阅子栏目响应

    public static final int CENTER_TO_LOGIN = 10010;//栏目是否需要登录
}
