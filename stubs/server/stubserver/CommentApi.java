// Stand-in for the app's backends: comments on news (xhnapi comment/*, signed; the cloud api's app/comment/*).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Comments and replies on news ({@link Store#newsComments}). A request that carries a hash is checked as XhnapiApi
 * signs it (md5(client + deviceid + time + key); client "comment", "news" or "upload"). Posting, replying, deleting,
 * uploading and my comments need a logged-in user (uid + unexpired oauth_token), else statecode 0 and ErrorID 20001.
 * <ul>
 * <li>GET comment/list/{newsId} (page from 1): data{hot: the 3 most liked, list{data: comments newest first, 10 a
 * page, each with its first 2 replies and reply_num}};</li>
 * <li>GET comment/my (page from 1): data{data: my comments and replies, newest first};</li>
 * <li>GET comment/replies (id, page from 1): data{origial: the comment, news{url}, data: its replies, oldest first};</li>
 * <li>POST comment/post (id, content, type; imgs, address): a comment; an empty content is refused;
 * app/comment/add the same for the cloud;</li>
 * <li>POST comment/reply, app/comment/reply (id, cid, content, type): a reply to comment cid;</li>
 * <li>POST comment/delete/{newsId}, app/comment/delete (cid): deletes my own comment (with its replies);</li>
 * <li>POST comment/upload (news_id; multipart file): keeps a picture under uploads/ (data{imgPath});</li>
 * <li>POST app/comment/praise/{id}: a like, once per user (or device).</li>
 * </ul>
 */
class CommentApi {
    static final int NOT_LOGGED_IN = 20001;
    static final int PAGE_SIZE = 10;

    private final StubServer server;
    private final AtomicInteger ids = new AtomicInteger(500);

    CommentApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("comment/list/", r -> signed(r, "comment") ? list(r) : badSign());
        server.route("comment/my", r -> signed(r, "comment") ? mine(r) : badSign());
        server.route("comment/replies", r -> signed(r, "comment") ? replies(r) : badSign());
        server.route("comment/post", r -> signed(r, "news") ? post(r, "") : badSign());
        server.route("comment/reply", r -> signed(r, "news") ? post(r, r.param("cid", "")) : badSign());
        server.route("comment/delete/", r -> signed(r, "comment") ? delete(r) : badSign());
        server.route("comment/upload", r -> signed(r, "upload") ? upload(r) : badSign());
        server.route("app/comment/add", r -> post(r, ""));
        server.route("app/comment/reply", r -> post(r, r.param("cid", "")));
        server.route("app/comment/delete", this::delete);
        server.route("app/comment/praise/", this::praise);
    }

    private Object list(Request request) {
        String newsId = request.path.substring("comment/list/".length());
        List<Store.NewsComment> all = comments(c -> c.newsId.equals(newsId) && c.replyTo.isEmpty());
        List<Store.NewsComment> hot = new ArrayList<>();
        for (Store.NewsComment c : all) {
            if (c.upvote > 0) {
                hot.add(c);
            }
        }
        hot.sort(Comparator.comparingInt((Store.NewsComment c) -> c.upvote).reversed());
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("data", json(request, page(all, request.intParam("page", 1)), true));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hot", json(request, hot.subList(0, Math.min(3, hot.size())), true));
        data.put("list", list);
        return result(1, 0, "", data);
    }

    private Object mine(Request request) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return notLoggedIn();
        }
        List<Store.NewsComment> mine = comments(c -> c.userId.equals(user.uid));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", json(request, page(mine, request.intParam("page", 1)), false));
        return result(1, 0, "", data);
    }

    private Object replies(Request request) {
        Store.NewsComment origin = find(request.param("id", ""));
        if (origin == null) {
            return result(0, 0, "评论不存在", null);
        }
        List<Store.NewsComment> replies = comments(c -> c.replyTo.equals(origin.id));
        java.util.Collections.reverse(replies);
        Map<String, Object> news = new LinkedHashMap<>();
        news.put("url", newsUrl(request, origin.newsId));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("origial", json(request, origin, false));
        data.put("news", news);
        data.put("data", json(request, page(replies, request.intParam("page", 1)), false));
        return result(1, 0, "", data);
    }

    private Object post(Request request, String replyTo) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return notLoggedIn();
        }
        String content = request.param("content", "").trim();
        if (content.isEmpty()) {
            return result(0, 0, "评论内容不能为空", null);
        }
        if (!replyTo.isEmpty() && find(replyTo) == null) {
            return result(0, 0, "评论不存在", null);
        }
        String imgs = request.param("imgs", "");
        Store.NewsComment comment = new Store.NewsComment(String.valueOf(ids.incrementAndGet()), request.param("id", ""),
                replyTo, request.intParam("type", 0), user.uid, user.nickname, user.photo, content,
                System.currentTimeMillis() / 1000, request.param("address", ""),
                imgs.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(imgs.split(","))));
        server.store().newsComments.add(comment);
        return result(1, 0, replyTo.isEmpty() ? "评论成功" : "回复成功", json(request, comment, false));
    }

    private Object delete(Request request) {
        Store.Account user = loggedIn(request);
        if (user == null) {
            return notLoggedIn();
        }
        Store.NewsComment comment = find(request.param("cid", ""));
        if (comment == null) {
            return result(0, 0, "评论不存在", null);
        }
        if (!comment.userId.equals(user.uid)) {
            return result(0, 0, "只能删除自己的评论", null);
        }
        comment.deleted = true;
        for (Store.NewsComment reply : server.store().newsComments) {
            if (reply.replyTo.equals(comment.id)) {
                reply.deleted = true;
            }
        }
        return result(1, 0, "删除成功", null);
    }

    private Object upload(Request request) {
        if (loggedIn(request) == null) {
            return notLoggedIn();
        }
        byte[] file = request.files.get("file");
        if (file == null || file.length == 0) {
            return result(0, 0, "上传文件为空", null);
        }
        String key = "comment/" + request.param("news_id", "0") + "/" + UUID.randomUUID() + ".jpg";
        server.store().uploads.put(key, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgPath", TsApi.url(request, key));
        return result(1, 0, "上传成功", data);
    }

    private Object praise(Request request) {
        Store.NewsComment comment = find(request.path.substring("app/comment/praise/".length()));
        if (comment == null) {
            return result(0, 0, "评论不存在", null);
        }
        String who = request.param("uid", request.param("deviceid", ""));
        if (!who.isEmpty() && !comment.likedBy.add(who)) {
            return result(0, 0, "已经赞过了", null);
        }
        comment.upvote++;
        return result(1, 0, "点赞成功", null);
    }

    List<Store.NewsComment> comments(java.util.function.Predicate<Store.NewsComment> filter) {
        List<Store.NewsComment> result = new ArrayList<>();
        for (Store.NewsComment c : server.store().newsComments) {
            if (!c.deleted && filter.test(c)) {
                result.add(0, c);
            }
        }
        return result;
    }

    private Store.NewsComment find(String id) {
        for (Store.NewsComment c : server.store().newsComments) {
            if (c.id.equals(id) && !c.deleted) {
                return c;
            }
        }
        return null;
    }

    private static List<Store.NewsComment> page(List<Store.NewsComment> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    List<Map<String, Object>> json(Request request, List<Store.NewsComment> comments, boolean withReplies) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.NewsComment c : comments) {
            list.add(json(request, c, withReplies));
        }
        return list;
    }

    private Map<String, Object> json(Request request, Store.NewsComment c, boolean withReplies) {
        Map<String, Object> item = new LinkedHashMap<>();
        Store.News news = server.store().newsById(c.newsId);
        item.put("ID", c.id);
        item.put("NewsID", c.newsId);
        item.put("Title", news == null ? "" : news.title);
        item.put("Url", newsUrl(request, c.newsId));
        item.put("UserID", c.userId);
        item.put("UserName", c.userName);
        item.put("avatar", c.avatar);
        item.put("Content", c.content);
        item.put("AddTime", c.addTime);
        item.put("address", c.address);
        item.put("digest", c.digest);
        item.put("upvote", c.upvote);
        item.put("type", c.type);
        item.put("imgs", c.imgs);
        List<Store.NewsComment> replies = comments(r -> r.replyTo.equals(c.id));
        java.util.Collections.reverse(replies);
        item.put("reply_num", replies.size());
        item.put("reply", withReplies ? json(request, replies.subList(0, Math.min(2, replies.size())), false) : new ArrayList<>());
        return item;
    }

    private static String newsUrl(Request request, String newsId) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/news/" + newsId + ".html";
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

    /** a request with a hash must be signed as XhnapiApi signs for that client */
    private static boolean signed(Request request, String client) throws Exception {
        String hash = request.param("hash");
        if (hash == null) {
            return true;
        }
        String text = client + request.param("deviceid", "") + request.param("time", "") + NewsApi.XHNAPI_SIGN_KEY;
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString().equals(hash);
    }

    private static Object badSign() {
        return result(0, 0, "签名错误", null);
    }

    private static Object notLoggedIn() {
        return result(0, NOT_LOGGED_IN, "请先登录", null);
    }

    private static Map<String, Object> result(int statecode, int errorId, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("ErrorID", errorId);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return body;
    }
}
