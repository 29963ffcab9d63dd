package cn.com.elrotor.mobile.xhnnews.column;

/**
 * 栏目页（页面不在本版本源码中），栏目适配器只用到本视频栏目的id
 */
public class ColumnActivity {
    /**
     * 本视频栏目id
     */
    public static int benShiPinClassId;
}
