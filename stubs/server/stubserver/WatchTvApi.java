// Stand-in for the app's backends: the watch-TV api of the county cloud app (live programmes, their entrances).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The state of a programme follows the clock: upcoming (预告) before its start, live (直播中) until its end,
 * then a replay (回顾).
 * <ul>
 * <li>GET app/getwatchtv (appid): data.huigu (replays, the latest ended first), data.yugao (upcoming, the soonest
 * first): lists of {title, url, picurl, livestarts (start, epoch seconds), livestartime (start, yyyy-MM-dd HH:mm)};</li>
 * <li>GET app/getentrance (appid, type, e.g. tv_icon): data.data[{picurl, url}], the entrances of that type;</li>
 * <li>GET app/getlivelist (appid, type: 1 live, 2 upcoming, 3 replays): data.value, the programmes in that state.</li>
 * </ul>
 */
class WatchTvApi {
    static final String LIVE = "1";
    static final String UPCOMING = "2";
    static final String REPLAY = "3";

    private final StubServer server;

    WatchTvApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/getwatchtv", this::index);
        server.route("app/getentrance", this::entrance);
        server.route("app/getlivelist", this::liveList);
    }

    private Object index(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("huigu", items(request, REPLAY));
        data.put("yugao", items(request, UPCOMING));
        return result(data);
    }

    private Object entrance(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.TvEntrance entrance : server.store().tvEntrances) {
            if (entrance.type.equals(request.param("type", ""))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("picurl", base(request) + entrance.picture);
                item.put("url", entrance.url);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return result(data);
    }

    private Object liveList(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("value", items(request, request.param("type", LIVE)));
        return result(data);
    }

    /** the programmes in a state: replays the latest ended first, the others the soonest first */
    private List<Map<String, Object>> items(Request request, String state) {
        long now = System.currentTimeMillis() / 1000;
        List<Store.TvProgramme> programmes = new ArrayList<>();
        for (Store.TvProgramme programme : server.store().tvProgrammes) {
            if (state(programme, now).equals(state)) {
                programmes.add(programme);
            }
        }
        programmes.sort(Comparator.comparingLong((Store.TvProgramme p) -> p.start));
        if (REPLAY.equals(state)) {
            programmes.sort(Comparator.comparingLong((Store.TvProgramme p) -> p.end).reversed());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.TvProgramme programme : programmes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", programme.title);
            item.put("url", base(request) + "news/tv" + programme.id + ".html");
            item.put("picurl", base(request) + programme.picture);
            item.put("livestarts", String.valueOf(programme.start));
            item.put("livestartime", format.format(new Date(programme.start * 1000)));
            items.add(item);
        }
        return items;
    }

    static String state(Store.TvProgramme programme, long now) {
        return now < programme.start ? UPCOMING : now < programme.end ? LIVE : REPLAY;
    }

    /** the programmes and entrances the server starts with, around the time it starts */
    static void seed(Store store) {
        long now = System.currentTimeMillis() / 1000;
        store.tvProgrammes.add(new Store.TvProgramme("1", "湖南新闻联播", now - 2 * 86400, now - 2 * 86400 + 1800, "images/tv/1.png"));
        store.tvProgrammes.add(new Store.TvProgramme("2", "午间新闻", now - 86400, now - 86400 + 1800, "images/tv/2.png"));
        store.tvProgrammes.add(new Store.TvProgramme("3", "县长访谈", now - 600, now + 3000, "images/tv/3.png"));
        store.tvProgrammes.add(new Store.TvProgramme("4", "乡村振兴直播间", now + 3600, now + 7200, "images/tv/4.png"));
        store.tvProgrammes.add(new Store.TvProgramme("5", "非遗手艺人", now + 86400, now + 86400 + 3600, "images/tv/5.png"));
        store.tvEntrances.add(new Store.TvEntrance("tv_icon", "images/tv/icon1.png", "https://h5-cloud.example/tv/1"));
        store.tvEntrances.add(new Store.TvEntrance("tv_icon", "images/tv/icon2.png", "https://h5-cloud.example/tv/2"));
    }

    private static String base(Request request) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
    }

    private static Map<String, Object> result(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }
}
