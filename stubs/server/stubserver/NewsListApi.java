// Stand-in for the app's backend servers: the news lists of the list screens (zhuanti, leaders, local POIs).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>wxhnpush.php action=get_zhtnews: classid (the zhuanti's column), page from 0 (NewsListBean: data.value);</li>
 * <li>action=get_leader_list: classid, page from 0, rtime (only news published up to it; data.lasttime);</li>
 * <li>GET app/getleadernews (appid, classid, page from 1): the leaders' news of the cloud api (data.data);</li>
 * <li>GET app/getlocalpoi (appid, classid: the service column, page from 1, 10 a page): the local POIs
 * (LocalPoiBean: data{total, per_page, current_page, last_page, data[id, name, adress, pic, moblie, keys,
 * latitude, longitude, score]}).</li>
 * </ul>
 * POST v4/video/hits, app/videohits (video_id): counts a play; v4/video/zan, app/videozan (video_id; uid, oauth_token or
 * deviceid): a like, once a user (data{video_id, hits|zan}).
 * The news of a column with AI refresh (the app config's ai_refresh_classids) carry their "did" (the news id), which the
 * app reports back as read to get_news_robot.
 */
class NewsListApi {
    static final int POI_PAGE_SIZE = 10;

    private final StubServer server;
    private final NewsApi news;

    NewsListApi(StubServer server) {
        this.server = server;
        this.news = new NewsApi(server);
    }

    void register() {
        server.cgiAction("get_zhtnews", this::zhuantiNews);
        server.cgiAction("get_leader_list", this::leaderList);
        server.route("app/getleadernews", this::cloudLeaderNews);
        server.route("app/getlocalpoi", this::localPois);
        server.route("v4/video/hits", this::videoHits);
        server.route("app/videohits", this::videoHits);
        server.route("v4/video/zan", this::videoZan);
        server.route("app/videozan", this::videoZan);
    }

    private Object videoHits(Request request) {
        int hits = server.store().videoHits.merge(request.param("video_id", ""), 1, Integer::sum);
        return videoResult(request, "hits", hits);
    }

    /** one like a user (uid, else oauth_token, else deviceid) */
    private Object videoZan(Request request) {
        String user = request.param("uid", request.param("oauth_token", request.param("deviceid", "")));
        java.util.Set<String> users = server.store().videoZans.computeIfAbsent(request.param("video_id", ""),
                id -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        users.add(user);
        return videoResult(request, "zan", users.size());
    }

    private static Map<String, Object> videoResult(Request request, String name, int count) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("video_id", request.param("video_id", ""));
        data.put(name, count);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }

    private Object zhuantiNews(Request request) {
        List<Store.News> items = server.store().newsOf(request.param("classid", ""));
        return news.result(request, NewsApi.page(items, request.intParam("page", 0), NewsApi.PAGE_SIZE), null,
                NewsApi.pages(items, NewsApi.PAGE_SIZE));
    }

    private Object leaderList(Request request) {
        List<Store.News> items = server.store().newsOf(request.param("classid", ""));
        String rtime = request.param("rtime", null);
        if (rtime != null) {
            long until = Long.parseLong(rtime);
            items.removeIf(item -> item.publishTime > until);
        }
        String lastTime = rtime != null ? rtime
                : String.valueOf(items.isEmpty() ? System.currentTimeMillis() / 1000 : items.get(0).publishTime);
        return news.result(request, NewsApi.page(items, request.intParam("page", 0), NewsApi.PAGE_SIZE), lastTime,
                NewsApi.pages(items, NewsApi.PAGE_SIZE));
    }

    @SuppressWarnings("unchecked")
    private Object cloudLeaderNews(Request request) {
        List<Store.News> items = server.store().newsOf(request.param("classid", ""));
        Map<String, Object> body = news.result(request, NewsApi.page(items, request.intParam("page", 1) - 1, NewsApi.PAGE_SIZE),
                null, NewsApi.pages(items, NewsApi.PAGE_SIZE));
        // 云平台的列表在data.data里
        Map<String, Object> data = (Map<String, Object>) body.get("data");
        data.put("data", data.remove("value"));
        return body;
    }

    private Object localPois(Request request) {
        String classId = request.param("classid", "");
        List<Store.Poi> pois = new ArrayList<>();
        for (Store.Poi poi : server.store().pois) {
            if (poi.classId.equals(classId)) {
                pois.add(poi);
            }
        }
        int page = Math.max(request.intParam("page", 1), 1);
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * POI_PAGE_SIZE; i < Math.min(page * POI_PAGE_SIZE, pois.size()); i++) {
            Store.Poi poi = pois.get(i);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", poi.id);
            json.put("name", poi.name);
            json.put("adress", poi.address);
            json.put("pic", base + poi.picture);
            json.put("moblie", poi.phone);
            json.put("keys", poi.keys);
            json.put("latitude", poi.latitude);
            json.put("longitude", poi.longitude);
            json.put("score", poi.score);
            items.add(json);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", pois.size());
        data.put("per_page", String.valueOf(POI_PAGE_SIZE));
        data.put("current_page", page);
        data.put("last_page", Math.max((pois.size() + POI_PAGE_SIZE - 1) / POI_PAGE_SIZE, 1));
        data.put("data", items);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("time", System.currentTimeMillis() / 1000);
        body.put("data", data);
        return body;
    }

    /** a column with AI refresh (新湖南's app config: ai_refresh_classids): its news carry their did (the news id) */
    static boolean isAiRefreshChannel(Store store, String classId) {
        Map<String, Object> config = store.appConfigs.get("4");
        Object classIds = config == null ? null : config.get("ai_refresh_classids");
        return classIds instanceof List && ((List<?>) classIds).contains(classId);
    }

    /** the local POIs the server starts with: service column 500 (美食), 501 (酒店) */
    static List<Store.Poi> seedPois() {
        List<Store.Poi> pois = new java.util.concurrent.CopyOnWriteArrayList<>();
        String[][] food = {{"火宫殿(坡子街店)", "坡子街127号", "湘菜，小吃，老字号"}, {"文和友(海信广场店)", "湘江中路二段36号", "小龙虾，湘菜"},
                {"玉楼东(五一路店)", "五一大道253号", "湘菜，老字号"}, {"杨裕兴(蔡锷路店)", "蔡锷中路82号", "面馆，早餐"}};
        for (int i = 0; i < food.length; i++) {
            pois.add(new Store.Poi(5001 + i, "500", food[i][0], "长沙市天心区" + food[i][1], "images/poi/" + (5001 + i) + ".png",
                    "0731-8" + (1234560 + i), food[i][2], 28.19 + i * 0.01, 112.97 + i * 0.01, 4.5f - i * 0.2f));
        }
        pois.add(new Store.Poi(5101, "501", "湘江宾馆", "长沙市开福区中山路352号", "images/poi/5101.png", "0731-84400000",
                "酒店，会议", 28.20, 112.98, 4.3f));
        return pois;
    }
}
