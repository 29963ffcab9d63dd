// Stand-in for the app's backends: the user api (log in, register, passwords, nickname, user info, avatar, log out,
// log off) of the RMT and cloud apis.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts with passwords and tokens ({@link Store#accounts}). The RMT api answers the user's fields at the top
 * level, the cloud api under data: one stand-in serves both, so a login answers both.
 * <ul>
 * <li>POST v4/user/login (mobile, password): a wrong mobile or password is refused (statecode 0, the message);
 * else a new token (auth, valid 30 days) with uid, username, uname, mobile, photo, dateline;</li>
 * <li>POST v4/user/info (uid, oauth_token): the user (data{uid, nickname, uname, mobile, photo, dateline, qq,
 * wechat, sina}); an unknown or expired token answers statecode and error_id 20001;</li>
 * <li>POST v4/user/logout (uid, oauth_token): drops the token;</li>
 * <li>POST v4/user/avatar (uid, oauth_token; multipart file avatar): keeps it under uploads/ as the user's photo
 * (url, avatar.url);</li>
 * <li>POST v4/user/register (mobile, captcha, uname, password): a new account, logged in as by v4/user/login; a
 * registered mobile is refused;</li>
 * <li>POST v4/user/findpwd (mobile, captcha, password): sets the password of that mobile's account;</li>
 * <li>POST v4/user/modifypwd (uid, oauth_token, password, newpassword): the old password must match;</li>
 * <li>POST v4/user/nickname (uid, oauth_token, nickname);</li>
 * <li>POST v4/user/logoff (mobile, password): removes the account.</li>
 * </ul>
 * The captcha is not checked (no SMS here).
 */
class UserApi {
    static final int TOKEN_EXPIRED = 20001;
    static final long TOKEN_DAYS = 30;

    private final StubServer server;

    UserApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/user/login", this::login);
        server.route("v4/user/info", this::info);
        server.route("v4/user/logout", this::logout);
        server.route("v4/user/avatar", this::avatar);
        server.route("v4/user/register", this::register);
        server.route("v4/user/findpwd", this::findPassword);
        server.route("v4/user/modifypwd", this::modifyPassword);
        server.route("v4/user/nickname", this::nickname);
        server.route("v4/user/logoff", this::logOff);
    }

    private Object login(Request request) {
        Store.Account account = server.store().accounts.get(request.param("mobile", ""));
        if (account == null || !account.password.equals(request.param("password", ""))) {
            return result(0, 0, "手机号或密码错误");
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.tokenExpires = System.currentTimeMillis() + TOKEN_DAYS * 24 * 3600 * 1000;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", account.uid);
        user.put("username", account.nickname);
        user.put("uname", account.mobile);
        user.put("auth", account.token);
        user.put("mobile", account.mobile);
        user.put("photo", account.photo);
        user.put("dateline", account.dateline);
        Map<String, Object> body = result(1, 0, "登录成功");
        body.putAll(user);
        body.put("data", user);
        return body;
    }

    private Object register(Request request) {
        String mobile = request.param("mobile", "");
        String password = request.param("password", "");
        if (mobile.isEmpty() || password.isEmpty()) {
            return result(0, 0, "请输入手机号和密码");
        }
        synchronized (server.store().accounts) {
            if (server.store().accounts.containsKey(mobile)) {
                return result(0, 0, "该手机号已注册");
            }
            String uid = String.valueOf(10001 + server.store().accounts.size());
            String name = request.param("uname", "");
            server.store().accounts.put(mobile, new Store.Account(uid, mobile, password, name.isEmpty() ? mobile : name));
        }
        return login(request);
    }

    private Object findPassword(Request request) {
        Store.Account account = server.store().accounts.get(request.param("mobile", ""));
        if (account == null) {
            return result(0, 0, "该手机号未注册");
        }
        if (request.param("password", "").isEmpty()) {
            return result(0, 0, "请输入新密码");
        }
        account.password = request.param("password");
        account.token = null;
        return result(1, 0, "密码已重置，请重新登录");
    }

    private Object modifyPassword(Request request) {
        Store.Account account = loggedIn(request);
        if (account == null) {
            return result(TOKEN_EXPIRED, TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        if (!account.password.equals(request.param("password", ""))) {
            return result(0, 0, "原密码错误");
        }
        if (request.param("newpassword", "").isEmpty()) {
            return result(0, 0, "请输入新密码");
        }
        account.password = request.param("newpassword");
        return result(1, 0, "密码已修改");
    }

    private Object nickname(Request request) {
        Store.Account account = loggedIn(request);
        if (account == null) {
            return result(TOKEN_EXPIRED, TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        if (request.param("nickname", "").isEmpty()) {
            return result(0, 0, "昵称不能为空");
        }
        account.nickname = request.param("nickname");
        return result(1, 0, "昵称已修改");
    }

    private Object logOff(Request request) {
        Store.Account account = server.store().accounts.get(request.param("mobile", ""));
        if (account == null || !account.password.equals(request.param("password", ""))) {
            return result(0, 0, "手机号或密码错误");
        }
        server.store().accounts.remove(account.mobile);
        return result(1, 0, "账号已注销");
    }

    private Object info(Request request) {
        Store.Account account = loggedIn(request);
        if (account == null) {
            return result(TOKEN_EXPIRED, TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", account.uid);
        data.put("nickname", account.nickname);
        data.put("uname", account.mobile);
        data.put("mobile", account.mobile);
        data.put("photo", account.photo);
        data.put("dateline", String.valueOf(account.dateline));
        data.put("qq", "");
        data.put("wechat", "");
        data.put("sina", "");
        Map<String, Object> body = result(1, 0, "");
        body.put("data", data);
        return body;
    }

    private Object logout(Request request) {
        Store.Account account = loggedIn(request);
        if (account != null) {
            account.token = null;
        }
        return result(1, 0, "已退出登录");
    }

    private Object avatar(Request request) {
        Store.Account account = loggedIn(request);
        if (account == null) {
            return result(TOKEN_EXPIRED, TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        byte[] file = request.files.get("avatar");
        if (file == null || file.length == 0) {
            return result(0, 0, "上传文件为空");
        }
        String key = "avatar/" + account.uid + "-" + UUID.randomUUID() + ".jpg";
        server.store().uploads.put(key, file);
        account.photo = TsApi.url(request, key);
        Map<String, Object> avatar = new LinkedHashMap<>();
        avatar.put("url", account.photo);
        Map<String, Object> body = result(1, 0, "头像已更新");
        body.put("url", account.photo);
        body.put("avatar", avatar);
        return body;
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

    private static Map<String, Object> result(int statecode, int errorId, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statecode", statecode);
        body.put("error_id", errorId);
        body.put("message", message);
        return body;
    }
}
