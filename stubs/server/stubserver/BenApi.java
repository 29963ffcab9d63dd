// Stand-in for the app's backends: the cloud api's Ben short video home (本客首页).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST app/ben/home (page from 1, 10 a page): the Ben videos of all accounts, newest first, as news items
 * (data{data[{ID, title, Url, ypic, IsAtlas 4, ClassID, video{title, cover, video{url}}}], media_rec[]}); media_rec: the
 * accounts that submitted them, the latest first (account_id, account_name, avatar, total: their videos).
 * The path is ours: the sources name none.
 */
class BenApi {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;

    BenApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/ben/home", this::home);
    }

    private Object home(Request request) {
        List<Store.BenVideo> videos = new ArrayList<>(server.store().benVideos);
        Collections.reverse(videos);
        int from = Math.max(0, request.intParam("page", 1) - 1) * PAGE_SIZE;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.BenVideo v : videos.subList(Math.min(from, videos.size()), Math.min(from + PAGE_SIZE, videos.size()))) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("url", address(request, v.videoUrl));
            Map<String, Object> videoPackage = new LinkedHashMap<>();
            videoPackage.put("title", v.title);
            videoPackage.put("cover", address(request, v.imageUrl));
            videoPackage.put("video", video);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", v.id);
            item.put("title", v.title);
            item.put("Url", "");
            item.put("ypic", address(request, v.imageUrl));
            item.put("IsAtlas", "4");
            item.put("ClassID", v.classId);
            item.put("video", videoPackage);
            items.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", items);
        data.put("media_rec", recommended(videos));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }

    /** a seeded video's and cover's address: a path on this server */
    static String address(Request request, String path) {
        return path.startsWith("http") || path.isEmpty() ? path
                : "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/" + path;
    }

    /** the accounts of the videos, each once, in the videos' order */
    private List<Map<String, Object>> recommended(List<Store.BenVideo> videos) {
        Map<String, Map<String, Object>> recs = new LinkedHashMap<>();
        for (Store.BenVideo v : videos) {
            for (Store.Account account : new ArrayList<>(server.store().accounts.values())) {
                if (account.uid.equals(v.uid) && !recs.containsKey(v.uid)) {
                    Map<String, Object> rec = new LinkedHashMap<>();
                    rec.put("account_id", account.uid);
                    rec.put("account_name", account.nickname);
                    rec.put("avatar", account.photo);
                    rec.put("desc", "");
                    rec.put("total", String.valueOf(videos.stream().filter(o -> o.uid.equals(v.uid)).count()));
                    recs.put(v.uid, rec);
                }
            }
        }
        return new ArrayList<>(recs.values());
    }
}
