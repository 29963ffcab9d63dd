// Stand-in for the app's backends: the RMT v4 api (新湖南号 media accounts, following them, their news; favourites).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers in the RMT shape (VocBaseResponse: statecode, state_code, error_id, message, request_time, data).
 * The user is the uid (not "0"), else the oauth_token field, else the "token" header; pages count from 1, 10 a page.
 * <ul>
 * <li>POST v4/media/recaccount (appid, page): the accounts (data.data[account_id, account_name, avatar, describe,
 * is_focus, unread]);</li>
 * <li>POST v4/media/myfocus (appid, page, type): the accounts the user follows, the last followed first;</li>
 * <li>POST v4/media/focus (appid, account_id, type): type 1 follows, 0 unfollows;</li>
 * <li>GET v4/media/getmedianews (appid, uid: the account, page): its news, newest first (data{data, total, totalpages});</li>
 * <li>POST v4/media/getaccountcheck (appid, account_id, uid): data.is_focus 1 or 0;</li>
 * <li>POST v4/media/account (appid, account_id, uid): the account's page (fans: its fans before plus its followers here);</li>
 * <li>POST v4/user/get_store (uid or oauth_token; id, title, url, type): with an id, type 0 removes it from the
 * user's favourites, else adds it; answers the user's favourites, the last added first (data[id, title, url, time]).</li>
 * </ul>
 */
class RmtApi {
    static final int PAGE_SIZE = 10;

    private final StubServer server;

    RmtApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/media/recaccount", this::recommended);
        server.route("v4/media/myfocus", this::myFocus);
        server.route("v4/media/focus", this::focus);
        server.route("v4/media/getmedianews", this::mediaNews);
        server.route("v4/media/getaccountcheck", this::isFocus);
        server.route("v4/media/account", this::account);
        server.route("v4/user/get_store", this::favourites);
    }

    private Object recommended(Request request) {
        String user = user(request);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.MediaAccount account : new ArrayList<>(server.store().mediaAccounts.values())) {
            items.add(item(request, account, follow(user, account.id)));
        }
        return result(1, "", listData(page(items, request)));
    }

    private Object myFocus(Request request) {
        String user = user(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Follow follow : server.store().follows) {
            if (follow.user.equals(user)) {
                items.add(0, item(request, server.store().mediaAccounts.get(follow.accountId), follow));
            }
        }
        return result(1, "", listData(page(items, request)));
    }

    private Object focus(Request request) {
        String user = user(request);
        String accountId = request.param("account_id", "");
        if (user == null) {
            return result(0, "请先登录", null);
        }
        if (!server.store().mediaAccounts.containsKey(accountId)) {
            return result(0, "账号不存在", null);
        }
        Store.Follow follow = follow(user, accountId);
        if ("0".equals(request.param("type"))) {
            server.store().follows.remove(follow);
            return result(1, "已取消关注", null);
        }
        if (follow == null) {
            server.store().follows.add(new Store.Follow(user, accountId, System.currentTimeMillis() / 1000));
        }
        return result(1, "关注成功", null);
    }

    private Object mediaNews(Request request) {
        Store.MediaAccount account = server.store().mediaAccounts.get(request.param("uid", ""));
        if (account == null) {
            return result(0, "账号不存在", null);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.News news : newsOf(account.id)) {
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("account_id", account.id);
            media.put("account_name", account.name);
            media.put("avatar", base(request) + avatar(account));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("tid", news.id);
            item.put("title", news.title);
            item.put("description", news.summary);
            item.put("picture_url", base(request) + news.picture);
            item.put("publish_time", news.publishTime);
            item.put("url", base(request) + "news/" + news.id + ".html");
            item.put("news_type", "0");
            item.put("class_name", account.name);
            item.put("is_media", "1");
            item.put("media", media);
            items.add(item);
        }
        Map<String, Object> data = listData(page(items, request));
        data.put("total", items.size());
        data.put("totalpages", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return result(1, "", data);
    }

    private Object isFocus(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_focus", follow(user(request), request.param("account_id", "")) == null ? 0 : 1);
        return result(1, "", data);
    }

    private Object account(Request request) {
        Store.MediaAccount account = server.store().mediaAccounts.get(request.param("account_id", ""));
        if (account == null) {
            return result(0, "账号不存在", null);
        }
        int followers = 0;
        for (Store.Follow follow : server.store().follows) {
            followers += follow.accountId.equals(account.id) ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account_name", account.name);
        data.put("account_id", account.id);
        data.put("avatar", base(request) + avatar(account));
        data.put("ip", account.ip);
        data.put("bgimage", base(request) + "images/media/" + account.id + "_bg.png");
        data.put("desc", account.desc);
        data.put("certificate_name", account.certificate);
        data.put("share_url", base(request) + "media/" + account.id + ".html");
        data.put("fans", String.valueOf(account.fans + followers));
        data.put("is_focus", follow(user(request), account.id) == null ? "0" : "1");
        data.put("supports", String.valueOf(account.supports));
        data.put("news_nums", String.valueOf(newsOf(account.id).size()));
        data.put("share_title", account.name + "的新湖南号");
        return result(1, "", data);
    }

    private Object favourites(Request request) {
        String user = user(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        String message = "";
        String id = request.param("id", null);
        if (id != null) {
            Store.Favourite old = null;
            for (Store.Favourite favourite : server.store().favourites) {
                old = favourite.user.equals(user) && favourite.newsId.equals(id) ? favourite : old;
            }
            server.store().favourites.remove(old);
            if ("0".equals(request.param("type"))) {
                message = "已取消收藏";
            } else {
                Store.News news = server.store().newsById(id);
                server.store().favourites.add(new Store.Favourite(user, id,
                        request.param("title", news == null ? "" : news.title),
                        request.param("url", base(request) + "news/" + id + ".html"), System.currentTimeMillis() / 1000));
                message = "收藏成功";
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Favourite favourite : server.store().favourites) {
            if (favourite.user.equals(user)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", favourite.newsId);
                item.put("title", favourite.title);
                item.put("url", favourite.url);
                item.put("time", favourite.time);
                items.add(0, item);
            }
        }
        return result(1, message, items);
    }

    private Map<String, Object> item(Request request, Store.MediaAccount account, Store.Follow follow) {
        int unread = 0;
        for (Store.News news : follow == null ? new ArrayList<Store.News>() : newsOf(account.id)) {
            unread += news.publishTime > follow.time ? 1 : 0;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("account_id", account.id);
        item.put("account_name", account.name);
        item.put("avatar", base(request) + avatar(account));
        item.put("describe", account.desc);
        item.put("is_focus", follow == null ? "0" : "1");
        item.put("unread", unread);
        return item;
    }

    private Store.Follow follow(String user, String accountId) {
        for (Store.Follow follow : server.store().follows) {
            if (follow.user.equals(user) && follow.accountId.equals(accountId)) {
                return follow;
            }
        }
        return null;
    }

    /** the account's news, newest first */
    private List<Store.News> newsOf(String accountId) {
        List<Store.News> result = new ArrayList<>();
        for (Store.News news : server.store().mediaNews) {
            if (news.classId.equals(accountId)) {
                result.add(news);
            }
        }
        result.sort((a, b) -> Long.compare(b.publishTime, a.publishTime));
        return result;
    }

    private static String user(Request request) {
        String uid = request.param("uid", "0");
        return !"0".equals(uid) ? uid : request.param("oauth_token", request.headers.get("token"));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> items, Request request) {
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * PAGE_SIZE;
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }

    private static Map<String, Object> listData(List<Map<String, Object>> items) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", items);
        return data;
    }

    private static String avatar(Store.MediaAccount account) {
        return "images/media/" + account.id + ".png";
    }

    private static String base(Request request) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
    }

    private static Map<String, Object> result(int statecode, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("state_code", statecode);
        body.put("error_id", 0);
        body.put("message", message);
        body.put("request_time", String.valueOf(System.currentTimeMillis() / 1000));
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }
}
