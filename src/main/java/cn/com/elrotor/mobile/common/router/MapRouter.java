/*
 * Holds route paths for the map location picker and its test variant, both built from the /map/
 * prefix.
 */
package cn.com.elrotor.mobile.common.router;

public class MapRouter {
    private static final String MAP_PREFIX = "/map/";
    /**
     * Private constructor, since the class only carries constants.
     */
    private MapRouter() {
    }
    /**
     * 地图选点页面
     */
    public static final String CHOICE_LOCATION = MAP_PREFIX + "/choicelocation";
    /**
     * 测试地图选点页面
     */
    public static final String CHOICE_TEST_LOCATION = MAP_PREFIX + "/choicetestlocation";

}
