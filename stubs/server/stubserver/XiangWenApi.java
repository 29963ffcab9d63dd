// Stand-in for the app's backends: the xiangwen (湘问) complaint platform of the ts api.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The complaints live in {@link Store#xwComplaints}; the reporter actions and topics are news of the store
 * (columns xw_reporter, xw_huati, pages at news/{id}.html). All POST form, answers {statecode, message, data}:
 * <ul>
 * <li>xw/index/home (oauth_token): data{summary{total, replied}, menus[{type 1-8, name, icon, count}] (count of 我的消息:
 * the logged-in user's replied complaints), broadcast_icon, broadcasts[{id, type, title, url}] (reporter actions),
 * banner{image, url}};</li>
 * <li>xw/index/jingxuan (page from 1): featured complaints; page 1 also summary and huati[{id, title, image, url}];</li>
 * <li>xw/index/latest (page): replied complaints, newest first; xw/index/complaints (page, area, cid): all, newest first;
 * xw/index/search (keyword, page): title or content contains the keyword; xw/index/messages (oauth_token, page):
 * the user's replied complaints, no login: statecode 0 请先登录. Complaints: {id, title, content, cid, cat_name,
 * area, status 0/1, status_name, format_time, tname, imgs, reply, views}, 10 a page;</li>
 * <li>xw/index/detail (id): data: the complaint; xw/index/types, xw/index/areas: data[{id, name}];
 * xw/index/brief: data[{id, name, count}] per type;</li>
 * <li>xw/index/reporter (page): data[{id, type, title, url, summary, time, source, avatar, cover, image}];</li>
 * <li>xw/index/addComplaint (oauth_token, cid, title 5-20, content, tname, mobile, imgs comma-separated): stores it.</li>
 * </ul>
 */
class XiangWenApi {
    static final String REPORTER = "xw_reporter";
    static final String HUATI = "xw_huati";
    private static final int PAGE_SIZE = 10;
    private static final String[] TYPES = {"政务服务", "城建交通", "消费维权", "教育医疗", "环境保护", "其他"};
    private static final String[] AREAS = {"长沙市", "株洲市", "湘潭市", "衡阳市", "邵阳市", "岳阳市", "常德市",
            "张家界市", "益阳市", "郴州市", "永州市", "怀化市", "娄底市", "湘西州"};
    private static final String[] MENUS = {"投诉列表", "城市", "12365", "投诉简报", "我的消息", "记者行动", "我要投诉", "最新反馈"};

    private final StubServer server;
    private final AtomicInteger ids = new AtomicInteger(100);

    XiangWenApi(StubServer server) {
        this.server = server;
    }

    void register() {
        seed(server.store());
        server.route("xw/index/home", this::home);
        server.route("xw/index/jingxuan", this::jingxuan);
        server.route("xw/index/latest", r -> page(r, c -> c.reply != null));
        server.route("xw/index/complaints", r -> page(r, c -> (r.param("area", null) == null || r.param("area").equals(c.area))
                && (r.intParam("cid", 0) == 0 || r.intParam("cid", 0) == c.cid)));
        server.route("xw/index/search", r -> {
            String keyword = r.param("keyword", "");
            return keyword.isEmpty() ? result(0, "请输入关键词", null)
                    : page(r, c -> c.title.contains(keyword) || c.content.contains(keyword));
        });
        server.route("xw/index/messages", r -> {
            Store.Account account = account(r);
            return account == null ? result(0, "请先登录", null) : page(r, c -> account.uid.equals(c.owner) && c.reply != null);
        });
        server.route("xw/index/detail", r -> {
            for (Store.XwComplaint c : server.store().xwComplaints) {
                if (c.id.equals(r.param("id", ""))) {
                    return result(1, "", json(r, c));
                }
            }
            return result(0, "投诉不存在", null);
        });
        server.route("xw/index/types", r -> result(1, "", names(TYPES, null)));
        server.route("xw/index/areas", r -> result(1, "", names(AREAS, null)));
        server.route("xw/index/brief", r -> result(1, "", names(TYPES, server.store().xwComplaints)));
        server.route("xw/index/reporter", this::reporter);
        server.route("xw/index/addComplaint", this::add);
    }

    private void seed(Store store) {
        if (!store.newsOf(REPORTER).isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String[] actions = {"记者跑腿：小区停水三天终于来水了", "记者调查：学校门口的违停车辆有人管了", "记者回访：河道垃圾已清理干净"};
        for (int i = 0; i < actions.length; i++) {
            String id = "xwr" + (i + 1);
            store.news.add(new Store.News(id, REPORTER, actions[i], "湘问记者跟进网友投诉：" + actions[i],
                    now - i * 3600L, "images/news/" + id + ".png", "0", ""));
        }
        store.news.add(new Store.News("xwh1", HUATI, "话题：老旧小区改造，你有什么建议？", "", now, "images/news/xwh1.png", "0", ""));
        String[][] complaints = {
                {"1", "长沙市", "办理居住证要跑好几趟", "窗口说材料不全，每次只告诉一样"},
                {"2", "株洲市", "公交站台的顶棚坏了很久", "下雨天候车的人都淋湿了"},
                {"3", "湘潭市", "网购的电器坏了商家不退货", "买了七天还在保修期，商家推说是人为损坏"},
                {"4", "衡阳市", "学校周边的流动摊贩太多", "放学时堵住了校门口"},
                {"5", "岳阳市", "河边有人倾倒建筑垃圾", "每天晚上都有车来倒"},
                {"3", "常德市", "健身房老板跑路会员卡退不了", "办的年卡才用了两个月"},
                {"2", "长沙市", "路口的红绿灯时间太短", "行人过马路来不及"},
                {"6", "郴州市", "小区楼道的灯坏了没人修", "物业说不归他们管"},
        };
        for (int i = 0; i < complaints.length; i++) {
            String[] c = complaints[i];
            Store.XwComplaint complaint = new Store.XwComplaint(String.valueOf(i + 1), Integer.parseInt(c[0]), c[1], c[2],
                    c[3], "网友" + (i + 1), "1390000000" + i, null,
                    i == 0 ? Collections.singletonList("images/xw/1.png") : Collections.emptyList(), now - (complaints.length - i) * 7200L);
            if (i % 2 == 0) {
                complaint.reply = "相关部门已受理，正在处理中。";
            }
            complaint.featured = i < 3;
            store.xwComplaints.add(complaint);
        }
    }

    private Object home(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("summary", summary());
        Store.Account account = account(request);
        List<Map<String, Object>> menus = new ArrayList<>();
        for (int i = 0; i < MENUS.length; i++) {
            Map<String, Object> menu = new LinkedHashMap<>();
            menu.put("type", i + 1);
            menu.put("name", MENUS[i]);
            menu.put("icon", base(request) + "images/xw/menu" + (i + 1) + ".png");
            int count = 0;
            if (i + 1 == 5 && account != null) {
                for (Store.XwComplaint c : server.store().xwComplaints) {
                    if (account.uid.equals(c.owner) && c.reply != null) {
                        count++;
                    }
                }
            }
            menu.put("count", count);
            menus.add(menu);
        }
        data.put("menus", menus);
        data.put("broadcast_icon", base(request) + "images/xw/broadcast.png");
        List<Map<String, Object>> broadcasts = new ArrayList<>();
        for (Store.News news : server.store().newsOf(REPORTER)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", news.id);
            item.put("type", 0);
            item.put("title", news.title);
            item.put("url", base(request) + "news/" + news.id + ".html");
            broadcasts.add(item);
        }
        data.put("broadcasts", broadcasts);
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("image", base(request) + "images/xw/banner.png");
        banner.put("url", base(request) + "news/xwh1.html");
        data.put("banner", banner);
        return result(1, "", data);
    }

    private Object jingxuan(Request request) {
        Map<String, Object> body = page(request, c -> c.featured);
        if (request.intParam("page", 1) <= 1) {
            body.put("summary", summary());
            List<Map<String, Object>> huati = new ArrayList<>();
            for (Store.News news : server.store().newsOf(HUATI)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", news.id);
                item.put("title", news.title);
                item.put("image", base(request) + news.picture);
                item.put("url", base(request) + "news/" + news.id + ".html");
                huati.add(item);
            }
            body.put("huati", huati);
        }
        return body;
    }

    private Object reporter(Request request) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.News news : server.store().newsOf(REPORTER)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", news.id);
            item.put("type", 0);
            item.put("title", news.title);
            item.put("url", base(request) + "news/" + news.id + ".html");
            item.put("summary", news.summary);
            item.put("time", format(news.publishTime));
            item.put("source", "湘问记者");
            item.put("avatar", base(request) + "images/xw/reporter.png");
            item.put("cover", base(request) + news.picture);
            item.put("image", base(request) + news.picture);
            all.add(item);
        }
        return result(1, "", slice(all, request.intParam("page", 1)));
    }

    private Object add(Request request) {
        int cid = request.intParam("cid", 0);
        String title = request.param("title", "").trim();
        String content = request.param("content", "").trim();
        String name = request.param("tname", "").trim();
        String mobile = request.param("mobile", "").trim();
        if (cid < 1 || cid > TYPES.length) {
            return result(0, "请选择投诉类型", null);
        }
        if (title.length() < 5 || title.length() > 20) {
            return result(0, "标题须为5-20个字", null);
        }
        if (content.isEmpty() || name.isEmpty()) {
            return result(0, "请填写投诉内容和姓名", null);
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return result(0, "手机号码格式不正确", null);
        }
        List<String> imgs = new ArrayList<>();
        for (String img : request.param("imgs", "").split(",")) {
            if (!img.trim().isEmpty()) {
                imgs.add(img.trim());
            }
        }
        Store.Account account = account(request);
        Store.XwComplaint complaint = new Store.XwComplaint(String.valueOf(ids.incrementAndGet()), cid,
                request.param("area", ""), title, content, name, mobile, account == null ? null : account.uid, imgs,
                System.currentTimeMillis() / 1000);
        server.store().xwComplaints.add(complaint);
        return result(1, "投诉成功，请等待回复", json(request, complaint));
    }

    /** one page of the complaints that pass the filter, newest first */
    private Map<String, Object> page(Request request, Predicate<Store.XwComplaint> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.XwComplaint c : server.store().xwComplaints) {
            if (filter.test(c)) {
                all.add(0, json(request, c));
            }
        }
        Map<String, Object> body = result(1, "", slice(all, request.intParam("page", 1)));
        body.put("lasttime", all.isEmpty() ? "" : all.get(0).get("format_time"));
        return body;
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private Map<String, Object> summary() {
        int replied = 0;
        for (Store.XwComplaint c : server.store().xwComplaints) {
            if (c.reply != null) {
                replied++;
            }
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("total", server.store().xwComplaints.size());
        summary.put("replied", replied);
        return summary;
    }

    /** {id, name} for each name, ids from 1; with the complaints given also their count per type */
    private static List<Map<String, Object>> names(String[] names, List<Store.XwComplaint> complaints) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("name", names[i]);
            if (complaints != null) {
                int id = i + 1;
                item.put("count", complaints.stream().filter(c -> c.cid == id).count());
            }
            list.add(item);
        }
        return list;
    }

    private Map<String, Object> json(Request request, Store.XwComplaint c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.id);
        item.put("title", c.title);
        item.put("content", c.content);
        item.put("cid", c.cid);
        item.put("cat_name", TYPES[c.cid - 1]);
        item.put("area", c.area);
        item.put("status", c.reply == null ? 0 : 1);
        item.put("status_name", c.reply == null ? "待回复" : "已回复");
        item.put("format_time", format(c.time));
        item.put("tname", c.name);
        List<String> imgs = new ArrayList<>();
        for (String img : c.imgs) {
            imgs.add(img.startsWith("http") ? img : base(request) + img);
        }
        item.put("imgs", imgs);
        item.put("reply", c.reply);
        item.put("views", 0);
        return item;
    }

    /** the account whose unexpired token the request carries (oauth_token), else null */
    private Store.Account account(Request request) {
        String token = request.param("oauth_token", "");
        if (token.isEmpty()) {
            return null;
        }
        synchronized (server.store().accounts) {
            for (Store.Account account : server.store().accounts.values()) {
                if (token.equals(account.token) && account.tokenExpires > System.currentTimeMillis()) {
                    return account;
                }
            }
        }
        return null;
    }

    private static String base(Request request) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
    }

    private static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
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
