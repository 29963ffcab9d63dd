// Stand-in for the app's backends: the cloud api of the county apps (县级融媒体云): their configs and news lists.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>the configs of the county apps that the app names (appid 7, 47, 79, 122; app/getconfig serves them): their
 * bottom tabs (首页 1, 新闻 2, 电视 3, 政务 4, 服务 5, 我的 7; the Ben app 122 has its Ben tab, id 4, second), org_id (the
 * Matomo site);</li>
 * <li>GET app/getnewslist (appid, classid or classids comma-separated, page from 1, rtime: only news published up
 * to it): the news of the columns, newest first, 10 a page, in the cloud shape (data.data, data.lasttime);</li>
 * <li>the columns app/getmenu adds for the county apps: 响应 (url "xiangying"), and for the Ben app its Ben column
 * ({@link #BEN_CLASS_ID}) second.</li>
 * </ul>
 */
class CountyApi {
    /** the Ben column of the Ben app (ColumnActivity.benShiPinClassId) */
    static final String BEN_CLASS_ID = "2001";
    /** the 响应 column */
    static final String XIANGYING_CLASS_ID = "2002";

    private final StubServer server;

    CountyApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/getnewslist", this::newsList);
    }

    private Object newsList(Request request) {
        List<Store.News> news = new ArrayList<>();
        for (String classId : request.param("classids", request.param("classid", "")).split(",")) {
            news.addAll(server.store().newsOf(classId));
        }
        news.sort(Comparator.comparingLong((Store.News item) -> item.publishTime).reversed());
        String rtime = request.param("rtime", null);
        if (rtime != null) {
            news.removeIf(item -> item.publishTime > Long.parseLong(rtime));
        }
        String lastTime = rtime != null ? rtime
                : String.valueOf(news.isEmpty() ? System.currentTimeMillis() / 1000 : news.get(0).publishTime);
        Map<String, Object> body = new NewsApi(server).result(request,
                NewsApi.page(news, request.intParam("page", 1) - 1, NewsApi.PAGE_SIZE), lastTime, NewsApi.pages(news, NewsApi.PAGE_SIZE));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) body.get("data");
        data.put("data", data.remove("value"));
        return body;
    }

    /** the columns of the county apps beside the news columns: 响应 last, the Ben app's Ben column second */
    static void addColumns(String appId, List<Map<String, Object>> columns) {
        if (!"4".equals(appId)) {
            columns.add(column(XIANGYING_CLASS_ID, "响应", "xiangying"));
        }
        if ("122".equals(appId)) {
            columns.add(Math.min(1, columns.size()), column(BEN_CLASS_ID, "本视频", ""));
        }
        for (int i = 0; i < columns.size(); i++) {
            columns.get(i).put("orders", i);
        }
    }

    private static Map<String, Object> column(String id, String title, String url) {
        Map<String, Object> column = new LinkedHashMap<>();
        column.put("id", id);
        column.put("title", title);
        column.put("default", 1);
        column.put("flag", 0);
        column.put("from", 0);
        column.put("isArea", 0);
        column.put("image", "");
        column.put("url", url);
        return column;
    }

    /** the county apps: appid → config */
    static Map<String, Map<String, Object>> seedConfigs() {
        Map<String, Map<String, Object>> configs = new LinkedHashMap<>();
        configs.put("7", config(7, "桂阳", 1007, new String[][]{{"1", "首页"}, {"2", "新闻"}, {"3", "电视"}, {"4", "政务"}, {"5", "服务"}, {"7", "我的"}}));
        configs.put("47", config(47, "政务云", 1047, new String[][]{{"1", "首页"}, {"2", "新闻"}, {"3", "电视"}, {"4", "政务"}, {"5", "服务"}, {"7", "我的"}}));
        configs.put("79", config(79, "云上县城", 1079, new String[][]{{"1", "首页"}, {"2", "新闻"}, {"3", "电视"}, {"4", "政务"}, {"5", "服务"}, {"7", "我的"}}));
        configs.put("122", config(122, "奔视频", 1122, new String[][]{{"1", "首页"}, {"4", "本视频"}, {"2", "新闻"}, {"3", "电视"}, {"5", "服务"}, {"7", "我的"}}));
        return configs;
    }

    private static Map<String, Object> config(int appId, String name, int orgId, String[][] tabSeeds) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("app_id", appId);
        config.put("app_name", name);
        config.put("org_id", orgId);
        // 观看电视轮播图的栏目
        config.put("live_cate_id", "3");
        config.put("share", new LinkedHashMap<>(Map.of("share_description", name)));
        config.put("tabs", AppConfigApi.tabs(tabSeeds));
        config.put("android_version_code", 1);
        config.put("android_version_name", "1.0");
        return config;
    }
}
