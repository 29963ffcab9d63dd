// Stand-in for the app's backend servers: a news item's detail (the native news page).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * wxhnpush.php action=get_news_detail (the action name is ours; the sources name none): ID: data{ID, ClassID, Title,
 * ComeFrom (its column), PublishTime, Url, Content (its text, else its summary, as paragraphs), comment: its 3 newest
 * comments with their first replies (as comment/list), xiangguan: up to 3 other news of its column}. Unknown: statecode 0.
 */
class NewsDetailApi {
    private final StubServer server;
    private final CommentApi comments;

    NewsDetailApi(StubServer server) {
        this.server = server;
        this.comments = new CommentApi(server);
    }

    void register() {
        server.cgiAction("get_news_detail", this::detail);
    }

    private Object detail(Request request) {
        Map<String, Object> body = new LinkedHashMap<>();
        Store.News news = server.store().newsById(request.param("ID", ""));
        if (news == null) {
            body.put("statecode", 0);
            body.put("message", "新闻不存在");
            return body;
        }
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        List<Store.NewsComment> newest = comments.comments(c -> c.newsId.equals(news.id) && c.replyTo.isEmpty());
        List<Map<String, Object>> related = new ArrayList<>();
        for (Store.News item : server.store().newsOf(news.classId)) {
            if (!item.id.equals(news.id) && related.size() < 3) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("newsID", item.id);
                json.put("Url", base + "news/" + item.id + ".html");
                json.put("IsAtlas", Integer.parseInt(item.isAtlas));
                json.put("title", item.title);
                json.put("pic", base + item.picture);
                json.put("ClassID", item.classId);
                related.add(json);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ID", news.id);
        data.put("ClassID", news.classId);
        data.put("Title", news.title);
        data.put("ComeFrom", server.store().channelOf(news.classId).name);
        data.put("PublishTime", format.format(new Date(news.publishTime * 1000)));
        data.put("Url", base + "news/" + news.id + ".html");
        data.put("Content", "<p>" + server.store().newsTexts.getOrDefault(news.id, news.summary).replace("\n", "</p><p>") + "</p>");
        data.put("comment", comments.json(request, newest.subList(0, Math.min(3, newest.size())), true));
        data.put("xiangguan", related);
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }
}
