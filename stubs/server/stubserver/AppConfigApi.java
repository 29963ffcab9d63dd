// Stand-in for the app's backends: the app config of the cloud api (with the header theme) and the HeWeather "now" api.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <ul>
 * <li>GET app/getconfig (appid): the app's config (statecode, message, data: the config the store holds for the
 * appid: tabs, share, tab_text_color, news_top_bg — the header theme: colours and icons); statecode 0 for an
 * unknown appid; welcome_ads, the splash ads (Welcome_ad: adID, type 0 picture / 3 video, ImageUrl, url of the page a tap
 * opens, tag, videoJson: the WelcomeVideo video_url, muted, videoduration), answered with this server's addresses; huodong,
 * the news tab's activity (small: ID, pic, url, router of the page a tap opens), with this server's addresses;</li>
 * <li>GET s6/weather/now (location: a city, or auto_ip for the server's city): the weather now in the HeWeather6
 * shape (HeWeather6[{basic.location, now.cond_txt, now.tmp, status}]), status "unknown location" for a city
 * without weather.</li>
 * </ul>
 */
class AppConfigApi {

    private final StubServer server;

    AppConfigApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/getconfig", this::config);
        server.route("s6/weather/now", this::weatherNow);
    }

    @SuppressWarnings("unchecked")
    private Object config(Request request) {
        Map<String, Object> config = server.store().appConfigs.get(request.param("appid", ""));
        if (config != null && config.get("welcome_ads") != null) {
            config = new LinkedHashMap<>(config);
            config.put("welcome_ads", welcomeAds(request, (List<Map<String, Object>>) config.get("welcome_ads")));
        }
        if (config != null && config.get("huodong") != null) {
            config = new LinkedHashMap<>(config);
            config.put("huodong", huodong(request, (Map<String, Map<String, Object>>) config.get("huodong")));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", config == null ? 0 : 1);
        body.put("message", config == null ? "no such app" : "");
        body.put("data", config);
        body.put("time", System.currentTimeMillis() / 1000);
        return body;
    }

    /** the activities (huodong: small / big, each ID, pic, url, router) with the addresses of their picture and page */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> huodong(Request request, Map<String, Map<String, Object>> huodong) {
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        Map<String, Object> answer = new LinkedHashMap<>();
        huodong.forEach((size, item) -> {
            Map<String, Object> copy = new LinkedHashMap<>(item);
            Map<String, Object> router = new LinkedHashMap<>((Map<String, Object>) item.get("router"));
            copy.put("pic", base + item.get("pic"));
            copy.put("url", base + item.get("url"));
            router.put("url", base + router.get("url"));
            copy.put("router", router);
            answer.put(size, copy);
        });
        return answer;
    }

    /** the splash ads with the addresses of their picture, page and video on this server */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> welcomeAds(Request request, List<Map<String, Object>> ads) {
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            Map<String, Object> item = new LinkedHashMap<>(ad);
            item.put("ImageUrl", base + ad.get("ImageUrl"));
            item.put("url", base + ad.get("url"));
            if (ad.get("video") != null) {
                Map<String, Object> video = new LinkedHashMap<>((Map<String, Object>) item.remove("video"));
                video.put("video_url", base + video.get("video_url"));
                item.put("videoJson", StubServer.GSON.toJson(video));
            }
            answer.add(item);
        }
        return answer;
    }

    private Object weatherNow(Request request) {
        String location = request.param("location", "auto_ip");
        String city = "auto_ip".equals(location) ? server.store().weatherCity : location;
        String[] now = server.store().weather.get(city);
        Map<String, Object> weather = new LinkedHashMap<>();
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("location", city);
        weather.put("basic", basic);
        if (now == null) {
            weather.put("status", "unknown location");
        } else {
            Map<String, Object> nowMap = new LinkedHashMap<>();
            nowMap.put("cond_txt", now[0]);
            nowMap.put("tmp", now[1]);
            weather.put("now", nowMap);
            weather.put("status", "ok");
        }
        List<Object> list = new ArrayList<>();
        list.add(weather);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("HeWeather6", list);
        return body;
    }

    /** the config of the apps the server knows (appid 4: 新湖南), with its header theme */
    static Map<String, Map<String, Object>> seedConfigs() {
        Map<String, Object> newsTopBg = new LinkedHashMap<>();
        newsTopBg.put("bg_android", "#FFC8161D");
        newsTopBg.put("bg_android_nav", "#FFC8161D");
        newsTopBg.put("color_column_text_normal", "#FFF5D0D0");
        newsTopBg.put("color_column_text_selected", "#FFFFFFFF");
        newsTopBg.put("color_column_text_underline", "#FFFFFFFF");
        newsTopBg.put("color_search_bg", "#FFE04A4F");
        newsTopBg.put("color_search_hint", "#FFFFE0E0");
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("share_description", "新湖南客户端");
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("app_id", 4);
        config.put("app_name", "新湖南");
        // 观看电视轮播图的栏目
        config.put("live_cate_id", "3");
        config.put("news_top_bg", newsTopBg);
        config.put("share", share);
        // 湖南栏目开启AI刷新，并上报已读
        config.put("ai_refresh_classids", new ArrayList<>(List.of("2")));
        config.put("ai_refresh_readdid", 1);
        // 底部tab（新湖南：新闻、视听、本地、服务、湘问、我的）
        config.put("tabs", tabs(new String[][]{{"2", "新闻"}, {"3", "视听"}, {"4", "本地"}, {"5", "服务"}, {"6", "湘问"}, {"7", "我的"}}));
        // 启动广告：一个图片广告，一个视频广告（15秒，静音）
        List<Map<String, Object>> ads = new ArrayList<>();
        ads.add(new LinkedHashMap<>(Map.of("adID", "1", "type", 0, "ImageUrl", "images/ad/1.png", "url", "news/1001.html", "tag", "广告")));
        ads.add(new LinkedHashMap<>(Map.of("adID", "2", "type", 3, "ImageUrl", "images/ad/2.png", "url", "news/1002.html", "tag", "广告",
                "video", Map.of("video_url", "videos/ad2.mp4", "muted", 1, "videoduration", 15))));
        config.put("welcome_ads", ads);
        // 首页活动：新闻页签右下角的小图，点击打开活动页
        config.put("huodong", new LinkedHashMap<>(Map.of("small", Map.of("ID", "1", "pic", "images/huodong/1.png", "url", "news/1003.html",
                "router", Map.of("isAtlas", 6, "title", "活动", "url", "news/1003.html")))));
        // Android 最新版本（升级检查）
        config.put("android_version_code", 1);
        config.put("android_version_name", "1.0");
        config.put("android_download_url", "http://localhost/app/xhn.apk");
        config.put("android_update_desc", "");
        config.put("android_force_update", 0);
        Map<String, Map<String, Object>> configs = new ConcurrentHashMap<>();
        configs.put("4", config);
        configs.putAll(CountyApi.seedConfigs());
        return configs;
    }

    /** the weather now of the cities the server knows: city → {condition, temperature} */
    static Map<String, String[]> seedWeather() {
        Map<String, String[]> weather = new ConcurrentHashMap<>();
        weather.put("长沙", new String[]{"晴", "25"});
        weather.put("株洲", new String[]{"多云", "23"});
        return weather;
    }

    /** the bottom tabs of a config: {id, name} each */
    static List<Map<String, Object>> tabs(String[][] tabSeeds) {
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (String[] t : tabSeeds) {
            Map<String, Object> tab = new LinkedHashMap<>();
            tab.put("id", t[0]);
            tab.put("name", t[1]);
            tab.put("is_h5", false);
            tab.put("is_show", true);
            tab.put("flag", "");
            tabs.add(tab);
        }
        return tabs;
    }
}
