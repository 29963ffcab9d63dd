package cn.com.elrotor.mobile.xhnnews.column;

/**
 * 栏目页（页面不在本版本源码中），栏目适配器只用到本视频栏目的id
 */
public class ColumnActivity {
    /**
     * 本视频栏目id：本视频版(isBenShiPin)新闻tab的第二个栏目，由本客首页(BenKeHomeFragment)显示
     */
    public static int benShiPinClassId = 2001;
}
