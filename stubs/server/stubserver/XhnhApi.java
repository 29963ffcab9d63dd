// Stand-in for the app's backends: the RMT v4 api's article recommendations to 新湖南号 media accounts.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <ul>
 * <li>POST v4/media/recommend (appid, account_id, title, author, content, url, img; the user: the "token" header or
 * oauth_token): keeps the recommendation ({@link Store#mediaRecommends}); refused when not logged in, for an unknown
 * account or without a title or url.</li>
 * </ul>
 */
class XhnhApi {
    private final StubServer server;

    XhnhApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/media/recommend", this::recommend);
    }

    private Object recommend(Request request) {
        String user = request.param("oauth_token", request.headers.get("token"));
        if (user == null || user.isEmpty()) {
            return result(0, "请先登录");
        }
        String accountId = request.param("account_id", "");
        if (!server.store().mediaAccounts.containsKey(accountId)) {
            return result(0, "账号不存在");
        }
        if (request.param("title", "").isEmpty() || request.param("url", "").isEmpty()) {
            return result(0, "请填写标题和链接");
        }
        server.store().mediaRecommends.add(new Store.MediaRecommend(user, accountId, request.param("title"),
                request.param("author", ""), request.param("content", ""), request.param("url"),
                request.param("img", ""), System.currentTimeMillis() / 1000));
        return result(1, "推荐成功，等待审核");
    }

    private static Map<String, Object> result(int statecode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("state_code", statecode);
        body.put("error_id", 0);
        body.put("message", message);
        return body;
    }
}
