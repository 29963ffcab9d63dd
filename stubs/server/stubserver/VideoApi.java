// Stand-in for the app's backends: the cloud api of the Ben short videos (奔视频): Qiniu upload tokens for a
// video or picture, the submission channels and the submission itself.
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
 * <li>POST app/qiniu/benconfig (active_id, extension = the file's content type, optional): a Qiniu token for one
 * file (BenUploadConfigPackage: data{upToken, key, videoid or imagesid, imghost, up_url, org_id}); up_url is the
 * https upload host ({@link UploadHost}), whose answer for a ben/ key carries ext{filepath};</li>
 * <li>POST app/qiniu/plconfig, app/qiniu/audioconfig: a Qiniu token for one short video / audio file
 * (data{token or upToken, key, file_name, videohost or domain = where it is served, endpoint = the upload host});</li>
 * <li>POST app/ben/channels: the channels (data[{id, name}]);</li>
 * <li>POST app/ben/submit (uid, oauth_token, class_id, title, video_url, image_url): stores the video; needs a
 * logged-in user, a title, a known channel and a video uploaded here;</li>
 * <li>wxhnpush.php (cgi) action add_witness (uid, oauth_token, classid, title, content, video, picture): stores a witness
 * video (logged in, a title, a video uploaded here); get_my_witness (uid, oauth_token, page from 0), get_user_witness
 * (userid), get_class_witness (classid; 0: all): the videos, newest first (data{total, list[{id, title, content, video, picture,
 * userid, username, comment, upvote}]}); del_witness (uid, oauth_token, id): only the uploader's own video;
 * get_witness_videos (id): the other videos, to scroll on from that one; zan_witness (id): one more like;</li>
 * <li>cgi add_witness_comment (uid, oauth_token, id, content, cid = the comment replied to, optional);
 * get_witness_comments (id, page from 1), get_witness_replies (id = the comment, page): newest first (data[{id, userid,
 * username, avator, content, addtime, reply}]); del_witness_comment (uid, oauth_token, id, cid): only one's own.</li>
 * </ul>
 */
class VideoApi {
    private final StubServer server;
    private final AtomicInteger ids = new AtomicInteger(100);

    VideoApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("app/qiniu/benconfig", this::benConfig);
        server.route("app/qiniu/plconfig", request -> qiniuConfig("pl/", ".mp4", "token", "videohost"));
        server.route("app/qiniu/audioconfig", request -> qiniuConfig("audio/", ".m4a", "upToken", "domain"));
        server.route("app/ben/channels", request -> {
            List<Map<String, Object>> data = new ArrayList<>();
            synchronized (server.store().benChannels) {
                server.store().benChannels.forEach((id, name) -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", id);
                    item.put("name", name);
                    data.add(item);
                });
            }
            return result(1, "", data);
        });
        server.route("app/ben/submit", this::submit);
        server.route("app/ben/personal", this::personal);
        server.cgiAction("add_witness", this::addWitness);
        server.cgiAction("get_my_witness", request -> {
            Store.Account user = loggedIn(request);
            return user == null ? result(0, "请先登录", null) : witnesses(request, w -> w.uid.equals(user.uid));
        });
        server.cgiAction("get_user_witness", request -> witnesses(request, w -> w.uid.equals(request.param("userid", ""))));
        server.cgiAction("get_class_witness", request -> witnesses(request,
                w -> "0".equals(request.param("classid", "")) || w.classId.equals(request.param("classid", ""))));
        server.cgiAction("get_witness_videos", request -> witnesses(request, w -> !w.id.equals(request.param("id", ""))));
        server.cgiAction("del_witness", this::deleteWitness);
        server.cgiAction("zan_witness", request -> {
            Store.WitnessVideo w = witness(request);
            if (w == null) {
                return result(0, "视频不存在", null);
            }
            w.upvote.incrementAndGet();
            return result(1, "点赞成功", null);
        });
        server.cgiAction("add_witness_comment", this::addComment);
        server.cgiAction("get_witness_comments", request -> {
            Store.WitnessVideo w = witness(request);
            return w == null ? result(0, "视频不存在", null) : comments(request, w, "");
        });
        server.cgiAction("get_witness_replies", request -> {
            // id: the comment whose replies are asked for
            for (Store.WitnessVideo w : server.store().witnesses) {
                if (w.comments.stream().anyMatch(c -> c.id.equals(request.param("id", "")))) {
                    return comments(request, w, request.param("id", ""));
                }
            }
            return result(0, "评论不存在", null);
        });
        server.cgiAction("del_witness_comment", this::deleteComment);
    }

    private Store.WitnessVideo witness(Request request) {
        for (Store.WitnessVideo w : server.store().witnesses) {
            if (w.id.equals(request.param("id", ""))) {
                return w;
            }
        }
        return null;
    }

    private Object addComment(Request request) {
        Store.Account user = loggedIn(request);
        Store.WitnessVideo w = witness(request);
        String content = request.param("content", "").trim();
        String cid = request.param("cid", "");
        if (user == null) {
            return result(0, "请先登录", null);
        }
        if (w == null) {
            return result(0, "视频不存在", null);
        }
        if (content.isEmpty()) {
            return result(0, "评论内容不能为空", null);
        }
        if (!cid.isEmpty() && w.comments.stream().noneMatch(c -> c.id.equals(cid))) {
            return result(0, "评论不存在", null);
        }
        w.comments.add(new Store.WitnessComment(String.valueOf(ids.incrementAndGet()), cid, user.uid, user.nickname, content));
        return result(1, cid.isEmpty() ? "评论成功" : "回复成功", null);
    }

    /** the comments (cid "") or the replies to comment cid, newest first, 10 a page (page from 1) */
    private Object comments(Request request, Store.WitnessVideo w, String cid) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.WitnessComment c : w.comments) {
            if (c.cid.equals(cid)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", c.id);
                item.put("userid", c.uid);
                item.put("username", c.username);
                item.put("avator", "");
                item.put("content", c.content);
                item.put("addtime", String.valueOf(c.addTime));
                item.put("reply", String.valueOf(w.comments.stream().filter(r -> r.cid.equals(c.id)).count()));
                all.add(0, item);
            }
        }
        int from = (Math.max(request.intParam("page", 1), 1) - 1) * 10;
        return result(1, "", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + 10, all.size())));
    }

    /** only the commenter may delete a comment (its replies go with it) */
    private Object deleteComment(Request request) {
        Store.Account user = loggedIn(request);
        Store.WitnessVideo w = witness(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        for (Store.WitnessComment c : w == null ? new ArrayList<Store.WitnessComment>() : w.comments) {
            if (c.id.equals(request.param("cid", ""))) {
                if (!c.uid.equals(user.uid)) {
                    return result(0, "只能删除自己的评论", null);
                }
                w.comments.removeIf(r -> r == c || r.cid.equals(c.id));
                return result(1, "删除成功", null);
            }
        }
        return result(0, "评论不存在", null);
    }

    private Object addWitness(Request request) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        String title = request.param("title", "").trim();
        String video = request.param("video", "");
        if (title.isEmpty()) {
            return result(0, "请输入标题", null);
        }
        int at = video.indexOf("/uploads/");
        if (at < 0 || !server.store().uploads.containsKey(video.substring(at + "/uploads/".length()))) {
            return result(0, "请先上传视频", null);
        }
        server.store().witnesses.add(new Store.WitnessVideo(String.valueOf(ids.incrementAndGet()), user.uid, user.nickname,
                request.param("classid", ""), title, request.param("content", ""), video, request.param("picture", "")));
        return result(1, "提交成功", null);
    }

    /** the witness videos that pass the filter, newest first, 10 a page (page from 0) */
    private Object witnesses(Request request, java.util.function.Predicate<Store.WitnessVideo> filter) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.WitnessVideo w : server.store().witnesses) {
            if (filter.test(w)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", w.id);
                item.put("title", w.title);
                item.put("content", w.content);
                // 种子视频的地址是本服务器上的路径
                String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
                item.put("video", w.video.startsWith("http") ? w.video : base + w.video);
                item.put("picture", w.picture.startsWith("http") || w.picture.isEmpty() ? w.picture : base + w.picture);
                item.put("userid", w.uid);
                item.put("username", w.username);
                item.put("comment", String.valueOf(w.comments.stream().filter(c -> c.cid.isEmpty()).count()));
                item.put("upvote", String.valueOf(w.upvote.get()));
                all.add(0, item);
            }
        }
        int from = Math.max(request.intParam("page", 0), 0) * 10;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(all.size()));
        data.put("list", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + 10, all.size())));
        return result(1, "", data);
    }

    /** only the uploader may delete a witness video */
    private Object deleteWitness(Request request) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        for (Store.WitnessVideo w : server.store().witnesses) {
            if (w.id.equals(request.param("id", ""))) {
                if (!w.uid.equals(user.uid)) {
                    return result(0, "只能删除自己的视频", null);
                }
                server.store().witnesses.remove(w);
                return result(1, "删除成功", null);
            }
        }
        return result(0, "视频不存在", null);
    }

    private Object benConfig(Request request) throws IOException {
        String type = request.param("extension", "video/mp4");
        boolean image = type.startsWith("image/");
        String key = "ben/" + UUID.randomUUID() + (image ? ".jpg" : ".mp4");
        // 七牛格式的上传凭证：AccessKey:签名:上传策略（SDK 从策略里读 scope 和 deadline）
        String policy = "{\"scope\":\"ben:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "ben:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        server.store().uploadTokens.put(token, key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("upToken", token);
        data.put("key", key);
        data.put(image ? "imagesid" : "videoid", String.valueOf(ids.incrementAndGet()));
        data.put("imghost", "http://localhost:" + server.port() + "/uploads/");
        data.put("up_url", "localhost:" + server.uploadHostPort());
        data.put("org_id", request.param("appid", ""));
        return result(1, "", data);
    }

    /** a Qiniu token for one file under the prefix (short video / audio): data{token field, key, file_name, host field, endpoint} */
    private Object qiniuConfig(String prefix, String suffix, String tokenField, String hostField) throws IOException {
        String key = prefix + UUID.randomUUID() + suffix;
        String policy = "{\"scope\":\"media:" + key + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        String token = "media:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        server.store().uploadTokens.put(token, key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(tokenField, token);
        data.put("key", key);
        data.put("file_name", key);
        data.put(hostField, "http://localhost:" + server.port() + "/uploads/");
        data.put("endpoint", "localhost:" + server.uploadHostPort());
        return result(1, "", data);
    }

    private Object submit(Request request) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return result(0, "请先登录", null);
        }
        String title = request.param("title", "").trim();
        String classId = request.param("class_id", "");
        String videoUrl = request.param("video_url", "");
        if (title.isEmpty()) {
            return result(0, "请输入标题", null);
        }
        if (!server.store().benChannels.containsKey(classId)) {
            return result(0, "请选择频道", null);
        }
        int at = videoUrl.indexOf("/uploads/");
        if (at < 0 || !server.store().uploads.containsKey(videoUrl.substring(at + "/uploads/".length()))) {
            return result(0, "请先上传视频", null);
        }
        server.store().benVideos.add(new Store.BenVideo(String.valueOf(ids.incrementAndGet()), user.uid, classId, title,
                videoUrl, request.param("image_url", "")));
        return result(1, "投稿成功，请等待审核", null);
    }

    /** the account whose uid and unexpired token the request carries */
    /** 本客个人主页: account_id 的资料 (media) 和他投稿的视频 (data) */
    private Object personal(Request request) {
        String accountId = request.param("account_id", "");
        Store.Account account = null;
        synchronized (server.store().accounts) {
            for (Store.Account a : server.store().accounts.values()) {
                if (a.uid.equals(accountId)) {
                    account = a;
                }
            }
        }
        if (account == null) {
            return result(0, "用户不存在", null);
        }
        List<Map<String, Object>> videos = new ArrayList<>();
        synchronized (server.store().benVideos) {
            for (Store.BenVideo v : server.store().benVideos) {
                if (v.uid.equals(accountId)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ID", v.id);
                    item.put("title", v.title);
                    item.put("pic", BenApi.address(request, v.imageUrl));
                    item.put("IsAtlas", "4");
                    Map<String, Object> video = new LinkedHashMap<>();
                    video.put("url", BenApi.address(request, v.videoUrl));
                    Map<String, Object> videoPackage = new LinkedHashMap<>();
                    videoPackage.put("title", v.title);
                    videoPackage.put("cover", BenApi.address(request, v.imageUrl));
                    videoPackage.put("video", video);
                    item.put("video", videoPackage);
                    item.put("ClassID", v.classId);
                    item.put("PublishTime", String.valueOf(v.addTime));
                    videos.add(0, item);
                }
            }
        }
        Map<String, Object> media = new LinkedHashMap<>();
        media.put("account_id", account.uid);
        media.put("account_name", account.nickname);
        media.put("avatar", account.photo);
        media.put("desc", "");
        media.put("bgimage", "");
        media.put("total", String.valueOf(videos.size()));
        media.put("supports", "0");
        media.put("share_url", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("media", media);
        data.put("data", videos);
        return result(1, "", data);
    }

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
