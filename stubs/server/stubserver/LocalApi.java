// Stand-in for the app's backends: the local channels of the RMT v4 api (the local tab's cities and their channels).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>GET v4/local/getchannels (appid): the cities of the local tab and their channels (LocalChannelsBean: statecode,
 * message, data[classid, title, Image, city_source, data[classid, title, orders, lbo, related[title, classid]]]).
 * Each channel is a news column of this server (its news: the news endpoints by classid).</li>
 * </ul>
 */
class LocalApi {
    private final StubServer server;

    LocalApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/local/getchannels", this::channels);
    }

    private Object channels(Request request) {
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        List<Map<String, Object>> cities = new ArrayList<>();
        for (City city : server.store().localCities) {
            List<Map<String, Object>> channels = new ArrayList<>();
            for (Channel channel : city.channels) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("classid", channel.classId);
                item.put("title", channel.title);
                item.put("orders", channel.orders);
                item.put("lbo", "");
                List<Map<String, Object>> related = new ArrayList<>();
                for (String classId : channel.related) {
                    Map<String, Object> link = new LinkedHashMap<>();
                    link.put("title", server.store().localChannels.get(classId).name);
                    link.put("classid", classId);
                    related.add(link);
                }
                item.put("related", related);
                channels.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("classid", city.classId);
            item.put("title", city.title);
            item.put("Image", base + "images/local/" + city.classId + ".png");
            item.put("city_source", city.source);
            item.put("data", channels);
            cities.add(item);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "success");
        body.put("data", cities);
        return body;
    }

    static final class City {
        final String classId;
        final String title;
        final String source;
        final List<Channel> channels = new ArrayList<>();

        City(String classId, String title, String source) {
            this.classId = classId;
            this.title = title;
            this.source = source;
        }
    }

    static final class Channel {
        final String classId;
        final String title;
        final int orders;
        final List<String> related;

        Channel(String classId, String title, int orders, String... related) {
            this.classId = classId;
            this.title = title;
            this.orders = orders;
            this.related = Arrays.asList(related);
        }
    }

    /** the cities it starts with; each channel a column of the store with three news */
    static List<City> seed(Store store) {
        List<City> cities = new ArrayList<>();
        City changsha = new City("2388_cms", "长沙", "橘子洲");
        changsha.channels.add(new Channel("2388_cms", "长沙", -500));
        changsha.channels.add(new Channel("3_rmtjg", "开福", -468));
        changsha.channels.add(new Channel("203_rmtjg", "长沙县", -466, "193_rmtjg"));
        changsha.channels.add(new Channel("193_rmtjg", "长沙经开区", -450, "203_rmtjg"));
        cities.add(changsha);
        City zhuzhou = new City("2390_cms", "株洲", "炎帝陵");
        zhuzhou.channels.add(new Channel("2390_cms", "株洲", -400));
        zhuzhou.channels.add(new Channel("210_rmtjg", "醴陵", -399));
        cities.add(zhuzhou);
        City xiangxi = new City("2402_cms", "湘西", "矮寨大桥");
        xiangxi.channels.add(new Channel("2402_cms", "湘西", -300));
        xiangxi.channels.add(new Channel("230_rmtjg", "吉首", -299));
        cities.add(xiangxi);

        int id = 9000001;
        for (City city : cities) {
            for (Channel channel : city.channels) {
                store.localChannels.putIfAbsent(channel.classId, new Store.Channel(channel.classId, channel.title));
                for (int n = 0; n < 3; n++, id++) {
                    String title = channel.title + (n == 0 ? "新闻：本地要闻速览" : n == 1 ? "新闻：社区服务上新" : "新闻：周末活动预告");
                    store.news.add(new Store.News(String.valueOf(id), channel.classId, title, title,
                            NewsSeed.NEWEST - n * 1800L, "images/news/" + id + ".png", "0", ""));
                }
            }
        }
        return cities;
    }
}
