// Stand-in for the app's backends: the cloud api of the county apps (the column menu, image uploads).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * <ul>
 * <li>GET app/getmenu (appid, type=news, all): the columns (DingyueListBean: statecode, message, version,
 * data[name, data[id, title, default, orders, flag, from, isArea, image, url]]): the news columns of the server,
 * the first four subscribed by default, the first one fixed; type=shiting: the columns of the audio-visual tab
 * ({@link Store#shitingColumns});</li>
 * <li>POST app/safeupload (multipart: fields and the file part "filename"): stores the image
 * (UploadImageBean: statecode, message, data.imgPath: its URL under uploads/).</li>
 * </ul>
 */
class CloudApi {
    /** the version of the menu: the app clears its columns when it grows */
    static final int MENU_VERSION = 1;
    /** columns subscribed by default */
    static final int DEFAULT_COLUMNS = 4;

    private final StubServer server;

    CloudApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/getmenu", this::menu);
        server.route("app/safeupload", this::upload);
    }

    private Object menu(Request request) {
        List<Map<String, Object>> categories = new ArrayList<>();
        String type = request.param("type", "news");
        if ("news".equals(type) || "shiting".equals(type)) {
            List<Map<String, Object>> columns = new ArrayList<>();
            for (Store.Channel channel : new ArrayList<>(server.store().channels.values())) {
                if ("shiting".equals(type) && !server.store().shitingColumns.contains(channel.classId)) {
                    continue;
                }
                int order = columns.size();
                Map<String, Object> column = new LinkedHashMap<>();
                column.put("id", channel.classId);
                column.put("title", channel.name);
                column.put("default", order < DEFAULT_COLUMNS ? 1 : 0);
                column.put("orders", order);
                column.put("flag", order == 0 ? 1 : 0);
                column.put("from", 0);
                column.put("isArea", 0);
                column.put("image", "");
                column.put("url", "");
                columns.add(column);
            }
            if ("news".equals(type)) {
                CountyApi.addColumns(request.param("appid", ""), columns);
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("name", "shiting".equals(type) ? "视听" : "新闻");
            category.put("data", columns);
            categories.add(category);
        }
        Map<String, Object> body = result(1, "", categories);
        body.put("version", MENU_VERSION);
        return body;
    }

    private Object upload(Request request) {
        byte[] file = request.files.get("filename");
        if (file == null || file.length == 0) {
            return result(0, "上传文件为空", null);
        }
        String name = request.param("filename", "");
        String key = "app/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        server.store().uploads.put(key, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgPath", TsApi.url(request, key));
        return result(1, "上传成功", data);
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
