// Stand-in for the app's backends: the old xiangwen (湘问) topics of the ts api (api.php, op=...).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The old xiangwen platform on api.php (reached through {@link TsApi}'s api.php route); topics live in
 * {@link Store#xwTopics}:
 * <ul>
 * <li>op=uppic (multipart FileName, start, file): stores the photo ({status 1, imgPath}), no file: {status 0};</li>
 * <li>op=addts (cid 1 complaint / 2 consult / 3 suggest, area, uid, device_id, tname, mobile, title, content, danwei,
 * yindex, xindex, address, location, img1..img9): stores a topic ({statecode, message}); refused: mobile not valid,
 * no content, a complaint without a 5-20 character title or a name;</li>
 * <li>op=types, op=areas: {datas[{cid, name}]}, {datas[{id, name}]} (the 14 cities, id: area code as addts sends it);</li>
 * <li>op=list (page from 0, cid, area; empty or 0: all): topics newest first, 10 a page ({datas[topic]});
 * op=main: the newest 10 ({data{datas}}); op=myts (uid, page): the uid's topics; a topic: {id, isNews 0, title, cat_name,
 * format_time, location, views, zan, imgs[{url}], imgs_json (comma-separated), cid, area};</li>
 * <li>op=detail (id): counts a view, {data{id, isNews, title, author, format_time, views, content, category, zan,
 * cmts_num, url, imgs_json, offical_json, cmts_json}}; no such topic: statecode 0;</li>
 * <li>op=zan (id, uid or device_id): one like each ({data: the likes}), again: statecode 0 已经赞过了;</li>
 * <li>op=mycmts (uid, page): the uid's comments (TsApi op=addcmt) on topics ({data{data[{id, isNews, title, content,
 * time}]}}).</li>
 * </ul>
 */
class XWTsApi {
    private final StubServer server;
    private final AtomicInteger ids = new AtomicInteger(1000);

    XWTsApi(StubServer server) {
        this.server = server;
    }

    /** an api.php request TsApi does not know; null: no such op */
    Object op(Request request) {
        switch (request.param("op", "")) {
            case "uppic":
                return uploadPicture(request);
            case "addts":
                return addTopic(request);
            case "types":
                return datas(types());
            case "areas":
                return datas(areas());
            case "list":
                return datas(page(request, t -> (request.intParam("cid", 0) == 0 || t.cid == request.intParam("cid", 0))
                        && ("0".equals(request.param("area", "0")) || request.param("area").equals(t.area))));
            case "main":
                Map<String, Object> main = result(1, "");
                main.put("data", datas(page(request, t -> true)));
                return main;
            case "myts":
                return datas(page(request, t -> t.uid.equals(request.param("uid", "-"))));
            case "detail":
                return detail(request);
            case "zan":
                return zan(request);
            case "mycmts":
                return myComments(request);
            default:
                return null;
        }
    }

    private Object uploadPicture(Request request) {
        byte[] file = request.files.get("file");
        Map<String, Object> body = new LinkedHashMap<>();
        if (file == null || file.length == 0) {
            body.put("status", 0);
            return body;
        }
        String key = "xwts/" + request.param("FileName", UUID.randomUUID().toString()) + ".jpg";
        server.store().uploads.put(key, file);
        body.put("status", 1);
        body.put("imgPath", TsApi.url(request, key));
        return body;
    }

    private Object addTopic(Request request) {
        int cid = request.intParam("cid", 0);
        String title = request.param("title", "").trim();
        String content = request.param("content", "").trim();
        String name = request.param("tname", "").trim();
        if (cid < 1 || cid > 3) {
            return result(0, "请选择类型");
        }
        if (!request.param("mobile", "").matches("1[3-9]\\d{9}")) {
            return result(0, "请填写正确的电话号码！");
        }
        if (content.isEmpty()) {
            return result(0, "请填写内容！");
        }
        if (cid == 1 && (title.length() < 5 || title.length() > 20 || name.isEmpty())) {
            return result(0, "请填写5~20个字的标题和您的姓名！");
        }
        List<String> imgs = new ArrayList<>();
        for (int i = 1; request.param("img" + i) != null; i++) {
            imgs.add(request.param("img" + i));
        }
        Store.XwTopic topic = new Store.XwTopic(ids.incrementAndGet(), cid, request.param("area", ""), request.param("uid", ""),
                name, request.param("mobile"), title, content, request.param("danwei", ""), request.param("address", ""),
                request.param("location", ""), imgs, System.currentTimeMillis() / 1000);
        server.store().xwTopics.add(topic);
        return result(1, "发布成功！");
    }

    private static final String[] TYPES = {"投诉", "咨询", "建议"};
    private static final String[][] AREAS = {{"430100", "长沙"}, {"430200", "株洲"}, {"430300", "湘潭"}, {"430400", "衡阳"},
            {"430500", "邵阳"}, {"430600", "岳阳"}, {"430700", "常德"}, {"430800", "张家界"}, {"430900", "益阳"},
            {"431000", "郴州"}, {"431100", "永州"}, {"431200", "怀化"}, {"431300", "娄底"}, {"433100", "湘西"}};

    private static List<Map<String, Object>> types() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("cid", String.valueOf(i + 1));
            type.put("name", TYPES[i]);
            list.add(type);
        }
        return list;
    }

    private static List<Map<String, Object>> areas() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] area : AREAS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", area[0]);
            item.put("name", area[1]);
            list.add(item);
        }
        return list;
    }

    private static String areaName(String code) {
        for (String[] area : AREAS) {
            if (area[0].equals(code)) {
                return area[1];
            }
        }
        return "";
    }

    /** one page (10, page from 0) of the topics that pass, newest first */
    private List<Map<String, Object>> page(Request request, java.util.function.Predicate<Store.XwTopic> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.XwTopic topic : server.store().xwTopics) {
            if (filter.test(topic)) {
                all.add(0, json(topic));
            }
        }
        int from = Math.max(request.intParam("page", 0), 0) * 10;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
    }

    private static Map<String, Object> json(Store.XwTopic topic) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", topic.id);
        item.put("isNews", 0);
        item.put("title", topic.title.isEmpty() ? topic.content : topic.title);
        item.put("cat_name", TYPES[topic.cid - 1]);
        item.put("format_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(topic.time * 1000)));
        item.put("location", topic.address.isEmpty() ? areaName(topic.area) : topic.address);
        item.put("views", String.valueOf(topic.views.get()));
        item.put("zan", topic.likes.size());
        List<Map<String, Object>> imgs = new ArrayList<>();
        for (String img : topic.imgs) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("url", img);
            imgs.add(one);
        }
        item.put("imgs", imgs);
        item.put("imgs_json", String.join(",", topic.imgs));
        item.put("cid", String.valueOf(topic.cid));
        item.put("area", topic.area);
        return item;
    }

    private Store.XwTopic topic(Request request) {
        for (Store.XwTopic topic : server.store().xwTopics) {
            if (String.valueOf(topic.id).equals(request.param("id", ""))) {
                return topic;
            }
        }
        return null;
    }

    private List<Store.Comment> comments(String id) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment comment : server.store().comments) {
            if (comment.newsId.equals(id) && "0".equals(comment.isNews)) {
                list.add(comment);
            }
        }
        return list;
    }

    private Object detail(Request request) {
        Store.XwTopic topic = topic(request);
        if (topic == null) {
            return result(0, "内容不存在");
        }
        topic.views.incrementAndGet();
        Map<String, Object> data = json(topic);
        data.put("author", topic.name);
        data.put("content", topic.content);
        data.put("category", TYPES[topic.cid - 1]);
        data.put("zan", String.valueOf(topic.likes.size()));
        List<Map<String, Object>> threads = new ArrayList<>();
        for (Store.Comment comment : comments(String.valueOf(topic.id))) {
            Map<String, Object> thread = new LinkedHashMap<>();
            thread.put("author", comment.userName);
            thread.put("format_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(comment.addTime * 1000)));
            thread.put("content", comment.content);
            threads.add(thread);
        }
        data.put("cmts_num", threads.size());
        data.put("url", "http://" + request.headers.getOrDefault("host", "localhost") + "/xw/" + topic.id + ".html");
        data.put("share_desc", topic.content);
        data.put("share_img", topic.imgs.isEmpty() ? "" : topic.imgs.get(0));
        List<Map<String, Object>> imgs = new ArrayList<>();
        StringBuilder content = new StringBuilder(topic.content);
        for (int i = 0; i < topic.imgs.size(); i++) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("ref", "<!--IMG" + i + "-->");
            img.put("url", topic.imgs.get(i));
            imgs.add(img);
            content.append("<!--IMG").append(i).append("-->");
        }
        data.put("content", content.toString());
        data.put("imgs_json", StubServer.GSON.toJson(imgs));
        data.put("offical_json", "[]");
        data.put("cmts_json", StubServer.GSON.toJson(threads));
        Map<String, Object> body = result(1, "");
        body.put("data", data);
        return body;
    }

    private Object zan(Request request) {
        Store.XwTopic topic = topic(request);
        String who = request.param("uid", request.param("device_id", ""));
        if (topic == null) {
            return result(0, "内容不存在");
        }
        if (!topic.likes.add(who)) {
            return result(0, "已经赞过了");
        }
        Map<String, Object> body = result(1, "点赞成功");
        body.put("data", topic.likes.size());
        return body;
    }

    private Object myComments(Request request) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Comment comment : server.store().comments) {
            Store.XwTopic topic = null;
            for (Store.XwTopic t : server.store().xwTopics) {
                if (String.valueOf(t.id).equals(comment.newsId) && "0".equals(comment.isNews)) {
                    topic = t;
                }
            }
            if (topic != null && comment.userId.equals(request.param("uid", "-"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", topic.id);
                item.put("isNews", 0);
                item.put("title", topic.title.isEmpty() ? topic.content : topic.title);
                item.put("content", comment.content);
                item.put("time", String.valueOf(comment.addTime));
                all.add(0, item);
            }
        }
        int from = Math.max(request.intParam("page", 0), 0) * 10;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + 10, all.size())));
        Map<String, Object> body = result(1, "");
        body.put("data", data);
        return body;
    }

    private static Map<String, Object> datas(List<Map<String, Object>> list) {
        Map<String, Object> body = result(1, "");
        body.put("datas", list);
        return body;
    }

    private static Map<String, Object> result(int statecode, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("message", message);
        return body;
    }
}
