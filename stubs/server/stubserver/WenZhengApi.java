// Stand-in for the app's backends: the government Q&A (问政) api of the county cloud app.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <ul>
 * <li>GET app/wenzheng/lbo (appid, classid): data.news_top (the carousel) and data.news, lists of
 * {ID, title, Url, pic, PublishTime, ClassID, ClassCn, IsAtlas};</li>
 * <li>GET app/wenzheng/appentrance (appid): data {current_page, data[{id, title, arttype, chanelid, url, classid,
 * picurl}], last_page, per_page, total}, the entrance grid;</li>
 * <li>GET app/wenzheng/list (appid, page from 1): the complaints of the county app (the seeded ones are of the
 * apps 4 and 47, one published is of its app), newest first, {@link #PER_PAGE} a page: data
 * {current_page, data[{id, title, content, gov_name, status, create_time, nickname}], last_page, per_page,
 * total}; a page past the last has an empty data;</li>
 * <li>GET app/wenzheng/detail (appid, id): a complaint, each view counted (WZDetailBean: data{NewsID, Title, Content,
 * gov_name, add_time, hits, check_state: 1 once replied}); an unknown id is refused (statecode 0);</li>
 * <li>POST app/wenzheng/publish (appid, uid, oauth_token, title, content, anonymity 0/1): a logged-in user's
 * complaint, stored as 待受理 and listed first; refused (statecode 0, the message) without a valid token or
 * with an empty title or content.</li>
 * </ul>
 */
class WenZhengApi {
    static final int PER_PAGE = 10;

    private final StubServer server;

    WenZhengApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/wenzheng/lbo", this::lbo);
        server.route("app/wenzheng/appentrance", this::entrance);
        server.route("app/wenzheng/list", this::list);
        server.route("app/wenzheng/detail", this::detail);
        server.route("app/wenzheng/publish", this::publish);
    }

    private Object lbo(Request request) {
        List<Map<String, Object>> top = new ArrayList<>();
        for (Store.WenZhengLbo lbo : server.store().wenZhengLbo) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", lbo.id);
            item.put("title", lbo.title);
            item.put("Url", lbo.url);
            item.put("pic", base(request) + lbo.picture);
            item.put("PublishTime", lbo.publishTime);
            item.put("ClassID", 0);
            item.put("ClassCn", "问政");
            item.put("IsAtlas", 0);
            top.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("news_top", top);
        data.put("news", new ArrayList<>());
        return result(1, "", data);
    }

    private Object entrance(Request request) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.WenZhengEntrance entrance : server.store().wenZhengEntrances) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", list.size() + 1);
            item.put("title", entrance.title);
            item.put("arttype", "");
            item.put("chanelid", "");
            item.put("url", entrance.url);
            item.put("classid", "");
            item.put("picurl", base(request) + entrance.picture);
            list.add(item);
        }
        return result(1, "", page(list, 1, list.size(), list.size()));
    }

    private Object list(Request request) {
        int page = Math.max(1, request.intParam("page", 1));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = server.store().wenZhengs.size() - 1; i >= 0; i--) {
            Store.WenZheng wenZheng = server.store().wenZhengs.get(i);
            String appId = request.param("appid", "");
            if (wenZheng.appId.isEmpty() ? !"4".equals(appId) && !"47".equals(appId) : !wenZheng.appId.equals(appId)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(wenZheng.id));
            item.put("title", wenZheng.title);
            item.put("content", wenZheng.content);
            item.put("gov_name", wenZheng.govName);
            item.put("status", wenZheng.status);
            item.put("create_time", wenZheng.createTime);
            item.put("nickname", wenZheng.nickname);
            all.add(item);
        }
        int from = Math.min(all.size(), (page - 1) * PER_PAGE);
        List<Map<String, Object>> items = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PER_PAGE)));
        return result(1, "", page(items, page, PER_PAGE, all.size()));
    }

    private Object detail(Request request) {
        for (Store.WenZheng wenZheng : server.store().wenZhengs) {
            if (String.valueOf(wenZheng.id).equals(request.param("id", ""))) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("NewsID", String.valueOf(wenZheng.id));
                data.put("Title", wenZheng.title);
                data.put("Content", wenZheng.content);
                data.put("gov_name", wenZheng.govName);
                data.put("add_time", wenZheng.createTime);
                data.put("hits", ++wenZheng.hits);
                data.put("check_state", "已回复".equals(wenZheng.status) ? 1 : 0);
                return result(1, "", data);
            }
        }
        return result(0, "该问政不存在", null);
    }

    private Object publish(Request request) {
        Store.Account account = loggedIn(request);
        if (account == null) {
            return result(0, "请先登录", null);
        }
        String title = request.param("title", "").trim();
        String content = request.param("content", "").trim();
        if (title.isEmpty() || content.isEmpty()) {
            return result(0, "标题和内容不能为空", null);
        }
        String nickname = "1".equals(request.param("anonymity", "0")) ? "匿名" : account.nickname;
        synchronized (server.store().wenZhengs) {
            server.store().wenZhengs.add(new Store.WenZheng(server.store().wenZhengs.size() + 1, title, content,
                    "", "待受理", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()), nickname));
            server.store().wenZhengs.get(server.store().wenZhengs.size() - 1).appId = request.param("appid", "");
        }
        return result(1, "提交成功，请等待受理", null);
    }

    /** the account whose uid and unexpired token the request carries */
    private Store.Account loggedIn(Request request) {
        String token = request.param("oauth_token", "");
        synchronized (server.store().accounts) {
            for (Store.Account account : server.store().accounts.values()) {
                if (account.uid.equals(request.param("uid", "")) && !token.isEmpty() && token.equals(account.token)
                        && account.tokenExpires > System.currentTimeMillis()) {
                    return account;
                }
            }
        }
        return null;
    }

    static void seed(Store store) {
        long now = System.currentTimeMillis() / 1000;
        store.wenZhengLbo.add(new Store.WenZhengLbo(9001, "问政湖南：你的诉求我们来办", "https://h5-cloud.example/wenzheng/1",
                "images/wenzheng/lbo1.png", now));
        store.wenZhengLbo.add(new Store.WenZhengLbo(9002, "县长信箱本周回复汇总", "https://h5-cloud.example/wenzheng/2",
                "images/wenzheng/lbo2.png", now - 3600));
        store.wenZhengEntrances.add(new Store.WenZhengEntrance("县长信箱", "images/wenzheng/icon1.png", "https://h5-cloud.example/wenzheng/mail"));
        store.wenZhengEntrances.add(new Store.WenZhengEntrance("办事指南", "images/wenzheng/icon2.png", "https://h5-cloud.example/wenzheng/guide"));
        store.wenZhengEntrances.add(new Store.WenZhengEntrance("政策解读", "images/wenzheng/icon3.png", "https://h5-cloud.example/wenzheng/policy"));
        store.wenZhengEntrances.add(new Store.WenZhengEntrance("便民热线", "images/wenzheng/icon4.png", "https://h5-cloud.example/wenzheng/hotline"));
        for (int i = 1; i <= 12; i++) {
            store.wenZhengs.add(new Store.WenZheng(i, "小区路灯不亮" + i, "第" + i + "号楼前的路灯坏了很久，晚上出行不便。",
                    "县住建局", i % 3 == 0 ? "已回复" : "办理中", "2026-12-" + String.format(Locale.ROOT, "%02d", i) + " 09:00", "网友" + i));
        }
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, int page, int perPage, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", items);
        data.put("last_page", Math.max(1, (total + perPage - 1) / Math.max(1, perPage)));
        data.put("per_page", perPage);
        data.put("total", total);
        return data;
    }

    private static String base(Request request) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
    }

    private static Map<String, Object> result(int statecode, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }
}
