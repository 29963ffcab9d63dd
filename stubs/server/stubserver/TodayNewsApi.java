// Stand-in for the app's backend servers: today's news read aloud (the audio tab's list).
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wxhnpush.php action=get_news_today: page from 0, size (default 10): the news of "today", the day (Beijing time) of
 * the newest news in the store, newest first, of all columns; each as the app's TodayNews (ID, Title, Content: the
 * text read aloud, pic). A page past the end is empty (the app starts over at page 0).
 */
class TodayNewsApi {
    private static final ZoneId BEIJING = ZoneId.of("Asia/Shanghai");

    private final StubServer server;

    TodayNewsApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.cgiAction("get_news_today", this::todayNews);
    }

    private Object todayNews(Request request) {
        List<Store.News> today = new ArrayList<>();
        LocalDate day = null;
        for (Store.News item : server.store().news) {
            LocalDate date = Instant.ofEpochSecond(item.publishTime).atZone(BEIJING).toLocalDate();
            if (day == null || date.isAfter(day)) {
                day = date;
            }
        }
        for (Store.News item : server.store().news) {
            if (Instant.ofEpochSecond(item.publishTime).atZone(BEIJING).toLocalDate().equals(day)) {
                today.add(item);
            }
        }
        today.sort((a, b) -> Long.compare(b.publishTime, a.publishTime));
        int size = request.intParam("size", NewsApi.PAGE_SIZE);
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.News item : NewsApi.page(today, request.intParam("page", 0), size)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("ID", item.id);
            json.put("Title", item.title);
            json.put("Content", server.store().newsTexts.getOrDefault(item.id, item.summary));
            json.put("pic", base + item.picture);
            data.add(json);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }
}
