// Stand-in for the app's backends: the xiangwen/ts api (upload tokens and uploads, comments on api.php) and the
// upload host its tokens name (a Qiniu-style form upload on this server).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <ul>
 * <li>POST xw/index/getOssToken (fileName): a Qiniu-style token to upload one file (QiNiuConfigBean: statecode, message,
 * data{token, key, upHost}); upHost is this server's https upload host ({@link UploadHost});</li>
 * <li>POST / (multipart token, key, file), at the upHost: stores the file under the key the token was issued for
 * ({key, filepath}); a token not issued or another key: refused (404);</li>
 * <li>POST material/upload (multipart fileType, data): stores the file (statecode, message, key, filepath);</li>
 * <li>GET uploads/{key}: an uploaded file;</li>
 * <li>POST api.php op=addcmt (id, isNews, content, uid): stores a comment (CommentBean: statecode,
 * message, data: the comment); op=cmts (id, isNews, page from 0, limit): the comments, newest first
 * (data{hot, list{data}}).</li>
 * </ul>
 */
class TsApi {
    private final StubServer server;
    private final AtomicInteger commentIds = new AtomicInteger();

    TsApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("xw/index/getOssToken", this::ossToken);
        server.route("", this::formUpload);
        server.route("material/upload", this::materialUpload);
        server.route("uploads/", request -> server.store().uploads.get(request.path.substring("uploads/".length())));
        server.route("api.php", request -> {
            switch (request.param("op", "")) {
                case "addcmt":
                    return addComment(request);
                case "cmts":
                    return comments(request);
                default:
                    return server.xwTs.op(request);
            }
        });
    }

    private Object ossToken(Request request) throws IOException {
        String fileName = request.param("fileName", null);
        if (fileName == null) {
            return result(0, "缺少文件名", null);
        }
        String key = "xw/" + UUID.randomUUID() + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        // 七牛格式的上传凭证：AccessKey:签名:上传策略（SDK 从策略里读 scope 和 deadline）
        String policy = "{\"scope\":\"xhnxw:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "xhnxw:" + UUID.randomUUID() + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        server.store().uploadTokens.put(token, key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("key", key);
        data.put("upHost", "localhost:" + server.uploadHostPort());
        return result(1, "", data);
    }

    private Object formUpload(Request request) {
        String key = server.store().uploadTokens.get(request.param("token", ""));
        byte[] file = request.files.get("file");
        if (!"POST".equals(request.method) || key == null || !key.equals(request.param("key")) || file == null) {
            return null;
        }
        server.store().uploads.put(key, file);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("filepath", "http://localhost:" + server.port() + "/uploads/" + key);
        if (key.startsWith("ben/")) {
            // 奔视频的上传策略（VideoApi）把地址放在 ext 里返回
            body.put("ext", java.util.Collections.singletonMap("filepath", body.get("filepath")));
        }
        return body;
    }

    private Object materialUpload(Request request) {
        byte[] data = part(request, "data");
        if (data == null || data.length == 0) {
            return result(0, "上传文件为空", null);
        }
        String key = "material/" + request.param("fileType", "file") + "/" + UUID.randomUUID();
        server.store().uploads.put(key, data);
        Map<String, Object> body = result(1, "上传成功", null);
        body.put("key", key);
        body.put("filepath", url(request, key));
        return body;
    }

    private Object addComment(Request request) {
        String user = request.param("uid", null);
        String content = request.param("content", "").trim();
        if (user == null) {
            return result(0, "请先登录", null);
        }
        if (content.isEmpty()) {
            return result(0, "评论内容不能为空", null);
        }
        Store.Comment comment = new Store.Comment(String.valueOf(commentIds.incrementAndGet()), request.param("id", ""),
                request.param("isNews", "1"), user, "网友" + user, content, System.currentTimeMillis() / 1000);
        server.store().comments.add(comment);
        return result(1, "评论成功", json(comment));
    }

    private Object comments(Request request) {
        String id = request.param("id", "");
        String isNews = request.param("isNews", "1");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Comment comment : server.store().comments) {
            if (comment.newsId.equals(id) && comment.isNews.equals(isNews)) {
                all.add(0, json(comment));
            }
        }
        int limit = request.intParam("limit", 10);
        int from = Math.max(request.intParam("page", 0), 0) * limit;
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + limit, all.size())));
        Map<String, Object> data = new LinkedHashMap<>();
        // 该接口没有点赞，没有热评
        data.put("hot", new ArrayList<>());
        data.put("list", list);
        return result(1, "", data);
    }

    private static Map<String, Object> json(Store.Comment comment) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("ID", comment.id);
        item.put("NewsID", comment.newsId);
        item.put("UserID", comment.userId);
        item.put("UserName", comment.userName);
        item.put("Content", comment.content);
        item.put("AddTime", comment.addTime);
        item.put("upvote", 0);
        item.put("reply_num", 0);
        return item;
    }

    /** the URL an uploaded file is served at */
    static String url(Request request, String key) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/uploads/" + key;
    }

    /** a multipart part's bytes as sent (Request keeps the bytes of file parts only) */
    private static byte[] part(Request request, String name) {
        if (request.files.containsKey(name)) {
            return request.files.get(name);
        }
        String type = request.headers.getOrDefault("content-type", "");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                return part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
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
