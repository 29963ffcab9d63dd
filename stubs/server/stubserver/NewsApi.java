// Stand-in for the app's backend servers: the news endpoints.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The news lists (shape of the app's NewsListBean: statecode, message, data.value, data.lasttime, data.totalpages):
 * <ul>
 * <li>wxhnpush.php action=get_news_list: classid (or ID), page from 0, rtime: only news published up to it;</li>
 * <li>action=get_push_list: userid (none: the pushes to everybody), page from 0;</li>
 * <li>action=get_news_robot (POST): classid, readdid: the next news of the column not read yet;</li>
 * <li>action=get_index_editor: ID (the editor's column), page from 0, 3 a page, with totalpages;</li>
 * <li>huati/news/{classId}: page from 1, signed as XhnapiApi signs (deviceid, time, hash).</li>
 * <li>a video news (isAtlas "4") carries video{title, cover, video{url: videos/{id}.mp4, duration}}; a news published by a
 * media account (Store.newsMedia) carries is_media "1" and media{account_id, account_name, avatar, style "0"}.</li>
 * <li>a picture set (isAtlas "1") carries its three pictures ImageUrl1..3 (images/news/{id}_{n}.png).</li>
 * </ul>
 */
class NewsApi {
    /** news a page */
    static final int PAGE_SIZE = 10;
    /** news a page of an editor's column (a banner) */
    static final int EDITOR_PAGE_SIZE = 3;
    /** the key XhnapiApi signs with */
    static final String XHNAPI_SIGN_KEY = "xhnapi_sign_key";

    private final StubServer server;

    NewsApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.cgiAction("get_news_list", this::newsList);
        server.cgiAction("get_push_list", this::pushList);
        server.cgiAction("get_news_robot", this::robotList);
        server.cgiAction("get_index_editor", this::editorList);
        server.route("huati/news/", this::topicNews);
    }

    private Object newsList(Request request) {
        String classId = request.param("classid", request.param("ID", ""));
        List<Store.News> news = server.store().newsOf(classId);
        String rtime = request.param("rtime", null);
        if (rtime != null) {
            long until = Long.parseLong(rtime);
            news.removeIf(item -> item.publishTime > until);
        }
        String lastTime = rtime != null ? rtime
                : String.valueOf(news.isEmpty() ? System.currentTimeMillis() / 1000 : news.get(0).publishTime);
        return result(request, page(news, request.intParam("page", 0), PAGE_SIZE), lastTime, pages(news, PAGE_SIZE));
    }

    private Object pushList(Request request) {
        String userId = request.param("userid", null);
        List<Store.Push> pushes = new ArrayList<>(server.store().pushes);
        pushes.sort((a, b) -> Long.compare(b.pushTime, a.pushTime));
        List<Store.News> news = new ArrayList<>();
        for (Store.Push push : pushes) {
            Store.News item = server.store().newsById(push.newsId);
            if (item != null && (push.userId == null || push.userId.equals(userId))) {
                news.add(item);
            }
        }
        return result(request, page(news, request.intParam("page", 0), PAGE_SIZE), null, pages(news, PAGE_SIZE));
    }

    private Object robotList(Request request) {
        Set<String> read = new HashSet<>(Arrays.asList(request.param("readdid", "").split("[,;\\s]+")));
        List<Store.News> news = server.store().newsOf(request.param("classid", ""));
        news.removeIf(item -> read.contains(item.id));
        return result(request, page(news, 0, PAGE_SIZE), null, pages(news, PAGE_SIZE));
    }

    private Object editorList(Request request) {
        List<Store.News> news = server.store().newsOf(request.param("ID", ""));
        return result(request, page(news, request.intParam("page", 0), EDITOR_PAGE_SIZE), null, pages(news, EDITOR_PAGE_SIZE));
    }

    private Object topicNews(Request request) throws Exception {
        String classId = request.path.substring("huati/news/".length());
        String hash = md5("huati" + request.param("deviceid", "") + request.param("time", "") + XHNAPI_SIGN_KEY);
        if (!hash.equals(request.param("hash"))) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("statecode", 0);
            body.put("message", "签名错误");
            return body;
        }
        List<Store.News> news = server.store().newsOf(classId);
        return result(request, page(news, request.intParam("page", 1) - 1, PAGE_SIZE), null, pages(news, PAGE_SIZE));
    }

    static List<Store.News> page(List<Store.News> news, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= news.size() ? new ArrayList<>() : news.subList(from, Math.min(from + size, news.size()));
    }

    static int pages(List<Store.News> news, int size) {
        return (news.size() + size - 1) / size;
    }

    Map<String, Object> result(Request request, List<Store.News> news, String lastTime, int totalPages) {
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.News item : news) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("ID", item.id);
            json.put("title", item.title);
            json.put("absContent", item.summary);
            json.put("Url", base + "news/" + item.id + ".html");
            json.put("ypic", base + item.picture);
            json.put("IsAtlas", item.isAtlas);
            json.put("reply", 0);
            json.put("biaoqian", item.tag);
            json.put("PublishTime", String.valueOf(item.publishTime));
            json.put("ClassID", item.classId);
            json.put("ClassCn", server.store().channelOf(item.classId).name);
            for (int n = 1; "1".equals(item.isAtlas) && n <= 3; n++) {
                json.put("ImageUrl" + n, base + "images/news/" + item.id + "_" + n + ".png");
            }
            if ("4".equals(item.isAtlas)) {
                // 视频新闻 (IsAtlas 4)：视频 videos/<id>.mp4，封面是新闻图片，时长一分钟
                Map<String, Object> video = new LinkedHashMap<>();
                video.put("url", base + "videos/" + item.id + ".mp4");
                video.put("duration", 60);
                Map<String, Object> videoPackage = new LinkedHashMap<>();
                videoPackage.put("title", item.title);
                videoPackage.put("cover", base + item.picture);
                videoPackage.put("video", video);
                json.put("video", videoPackage);
            }
            Store.MediaAccount account = server.store().mediaAccounts.get(server.store().newsMedia.getOrDefault(item.id, ""));
            if (account != null) {
                // 新湖南号发布的新闻：号的id、名称、头像，样式0在条目底部显示号
                json.put("is_media", "1");
                json.put("media", Map.of("account_id", account.id, "account_name", account.name,
                        "avatar", base + "images/media/" + account.id + ".png", "style", "0"));
            }
            if (NewsListApi.isAiRefreshChannel(server.store(), item.classId)) {
                json.put("did", item.id);
            }
            items.add(json);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("value", items);
        if (lastTime != null) {
            data.put("lasttime", lastTime);
        }
        data.put("totalpages", String.valueOf(totalPages));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
