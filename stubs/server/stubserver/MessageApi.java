// Stand-in for the app's backends: the message centre's unread count (xhnapi message/unread; the path is ours).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET message/unread (uid, oauth_token): data{num}, the user's comment messages: the others' replies to the user's
 * comments and their likes on them ({@link Store#newsComments}). Not logged in: statecode 0 and ErrorID 20001.
 */
class MessageApi {
    private final StubServer server;

    MessageApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("message/unread", this::unread);
    }

    private Object unread(Request request) {
        String token = request.param("oauth_token", "");
        Store.Account user = null;
        synchronized (server.store().accounts) {
            for (Store.Account account : server.store().accounts.values()) {
                if (account.uid.equals(request.param("uid", "")) && !token.isEmpty() && token.equals(account.token)
                        && account.tokenExpires > System.currentTimeMillis()) {
                    user = account;
                }
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        if (user == null) {
            body.put("statecode", 0);
            body.put("ErrorID", CommentApi.NOT_LOGGED_IN);
            body.put("message", "请先登录");
            return body;
        }
        int num = 0;
        for (Store.NewsComment mine : server.store().newsComments) {
            if (mine.deleted || !mine.userId.equals(user.uid)) {
                continue;
            }
            num += mine.likedBy.size() - (mine.likedBy.contains(user.uid) ? 1 : 0);
            for (Store.NewsComment reply : server.store().newsComments) {
                if (!reply.deleted && reply.replyTo.equals(mine.id) && !reply.userId.equals(user.uid)) {
                    num++;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("num", num);
        body.put("statecode", 1);
        body.put("message", "");
        body.put("data", data);
        return body;
    }
}
