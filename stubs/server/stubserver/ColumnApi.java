// Stand-in for the app's backends: the Xinhunan RMT column list (the news tab's channels).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <ul>
 * <li>GET v4/news/getcolumn (appid, type=news, all): the news columns (DingyueListBeanForRmt: statecode, message,
 * data{version, data[name, data[menu_id, id, title, default, orders, flag, isArea, lbo, url]]}): the columns of the
 * server in their order, the first four subscribed by default, the first one fixed; last the 新湖南号 column (url
 * xhnh_recommend_page, the media accounts' reading circle).</li>
 * </ul>
 */
class ColumnApi {
    private final StubServer server;

    ColumnApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/news/getcolumn", this::columns);
    }

    private Object columns(Request request) {
        List<Map<String, Object>> categories = new ArrayList<>();
        if ("news".equals(request.param("type", "news"))) {
            List<Map<String, Object>> columns = new ArrayList<>();
            for (Store.Channel channel : new ArrayList<>(server.store().channels.values())) {
                int order = columns.size();
                Map<String, Object> column = new LinkedHashMap<>();
                column.put("menu_id", "xhn_" + channel.classId);
                column.put("id", channel.classId);
                column.put("title", channel.name);
                column.put("default", order < CloudApi.DEFAULT_COLUMNS ? 1 : 0);
                column.put("orders", order);
                column.put("flag", order == 0 ? 1 : 0);
                column.put("isArea", 0);
                column.put("lbo", "");
                column.put("url", "");
                columns.add(column);
            }
            // 新湖南号的阅读圈：url为xhnh_recommend_page的栏目，默认不订阅
            columns.add(new LinkedHashMap<>(Map.of("menu_id", "xhn_xhnh", "id", "xhnh", "title", "新湖南号", "default", 0,
                    "orders", columns.size(), "flag", 0, "isArea", 0, "lbo", "", "url", "xhnh_recommend_page")));
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", "新闻");
            category.put("data", columns);
            categories.add(category);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", CloudApi.MENU_VERSION);
        data.put("data", categories);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }
}
