// Stand-in for the app's backends: the 响应 column of the CGI wxhnpush.php (XiangYingApiInterface).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * wxhnpush.php actions (ours: the sources name none):
 * <ul>
 * <li>get_xiangying_types: the types (data[{id, name}]);</li>
 * <li>get_xiangying_list (typeid, empty for all; page from 0, 10 a page): the reports, newest first
 * (data{total, list[{id, title, content, typename, nickname, time, reply, reply_dept}]});</li>
 * <li>get_xiangying_show (id): one report with its answer (data{...}); statecode 0 for an unknown id;</li>
 * <li>add_xiangying (POST typeid, title, content; uid and oauth_token of a logged-in user name its author, else
 * 网友): stores the report, unanswered; a title and a content are needed.</li>
 * </ul>
 */
class XiangYingApi {
    private static final int PAGE_SIZE = 10;
    private final StubServer server;

    XiangYingApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.cgiAction("get_xiangying_types", request -> {
            List<Map<String, Object>> types = new ArrayList<>();
            synchronized (server.store().xiangYingTypes) {
                server.store().xiangYingTypes.forEach((id, name) -> types.add(new LinkedHashMap<>(Map.of("id", id, "name", name))));
            }
            return result(1, "", types);
        });
        server.cgiAction("get_xiangying_list", this::list);
        server.cgiAction("get_xiangying_show", this::show);
        server.cgiAction("add_xiangying", this::add);
    }

    private Object list(Request request) {
        String typeId = request.param("typeid", "");
        List<Store.XiangYing> reports = new ArrayList<>();
        for (Store.XiangYing report : server.store().xiangYings) {
            if (typeId.isEmpty() || typeId.equals(report.typeId)) {
                reports.add(0, report);
            }
        }
        int from = Math.max(0, request.intParam("page", 0)) * PAGE_SIZE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.XiangYing report : reports.subList(Math.min(from, reports.size()), Math.min(from + PAGE_SIZE, reports.size()))) {
            list.add(json(report));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", reports.size());
        data.put("list", list);
        return result(1, "", data);
    }

    private Object show(Request request) {
        for (Store.XiangYing report : server.store().xiangYings) {
            if (report.id.equals(request.param("id", ""))) {
                return result(1, "", json(report));
            }
        }
        return result(0, "内容不存在", null);
    }

    private Object add(Request request) {
        String title = request.param("title", "");
        String content = request.param("content", "");
        if (title.isEmpty() || content.isEmpty()) {
            return result(0, "请填写标题和内容", null);
        }
        String typeId = request.param("typeid", "");
        if (!server.store().xiangYingTypes.containsKey(typeId)) {
            typeId = server.store().xiangYingTypes.keySet().iterator().next();
        }
        String nickname = "网友";
        String token = request.param("oauth_token", "");
        for (Store.Account account : new ArrayList<>(server.store().accounts.values())) {
            if (account.uid.equals(request.param("uid", "")) && !token.isEmpty() && token.equals(account.token)) {
                nickname = account.nickname;
            }
        }
        server.store().xiangYings.add(new Store.XiangYing(String.valueOf(server.store().xiangYings.size() + 1), typeId,
                title, content, nickname, System.currentTimeMillis() / 1000));
        return result(1, "提交成功，请等待响应", null);
    }

    private Map<String, Object> json(Store.XiangYing report) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", report.id);
        item.put("title", report.title);
        item.put("content", report.content);
        item.put("typename", server.store().xiangYingTypes.getOrDefault(report.typeId, ""));
        item.put("nickname", report.nickname);
        item.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(report.addTime * 1000)));
        item.put("reply", report.reply);
        item.put("reply_dept", report.replyDept);
        return item;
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

    /** three types and three reports, the oldest answered */
    static void seed(Store store) {
        store.xiangYingTypes.put("1", "求助");
        store.xiangYingTypes.put("2", "建议");
        store.xiangYingTypes.put("3", "咨询");
        long day = 24 * 3600;
        long now = System.currentTimeMillis() / 1000;
        Store.XiangYing answered = new Store.XiangYing("1", "1", "村口道路坑洼不平", "下雨天积水，车辆和行人通行困难。", "李女士", now - 3 * day);
        answered.reply = "已安排修补，本周内完工。";
        answered.replyDept = "县交通运输局";
        store.xiangYings.add(answered);
        store.xiangYings.add(new Store.XiangYing("2", "2", "建议增设公交站点", "新建小区附近没有公交站，出行不便。", "王先生", now - 2 * day));
        store.xiangYings.add(new Store.XiangYing("3", "3", "医保异地备案怎么办", "在外地工作，想了解医保异地备案的流程。", "网友", now - day));
    }
}
