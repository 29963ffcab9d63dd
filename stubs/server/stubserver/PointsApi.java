// Stand-in for the app's backends: the user-grow api's points, today's sign-in, app info flags and promotion.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reached through UserGrowApi (which owns the usergrow/api/ prefix):
 * <ul>
 * <li>GET usergrow/api/{version}/points/pointsInfo (token, appid): the user's points (PointsInfoResponseData:
 * statecode, message, data{validPoints: the sum of the points the user earned, ruleCount: the number of point
 * rules}); no token: statecode 0; a token the user-grow system does not know: statecode 20004 (login expired);
 * it knows the tokens that v4/user/login handed out (one set of users and tokens), an account's points kept by uid;</li>
 * <li>GET usergrow/api/{version}/points/todaySign (token, appid): data.isSign 1 when the user earned the sign-in
 * points today; statecode 20004 for an unknown token;</li>
 * <li>GET usergrow/api/{version}/apps/appInfo (appid): the app's flags (AppInfoBean: data{isPromote, promoteUrl,
 * isPoints, pointsUrl, pointsDetailUrl}); statecode 0 for an unknown app;</li>
 * <li>GET usergrow/api/{version}/promote/info (token, userCode, appid): the user's promotion (TuiGuangBean:
 * data{userName, appName, url, hasPromoted, jumpNow}); the first time the promotion page is handed out with
 * jumpNow 1, after that hasPromoted is true; statecode 20004 for an unknown token.</li>
 * </ul>
 */
class PointsApi {
    static final int LOGIN_EXPIRED = 20004;

    private final StubServer server;

    PointsApi(StubServer server) {
        this.server = server;
    }

    /** the answer to a usergrow/api/ request this class serves, null for another one */
    Object handle(Request request) {
        if (request.path.endsWith("/points/pointsInfo")) {
            return pointsInfo(request);
        } else if (request.path.endsWith("/points/todaySign")) {
            return todaySign(request);
        } else if (request.path.endsWith("/apps/appInfo")) {
            return appInfo(request);
        } else if (request.path.endsWith("/promote/info")) {
            return promote(request);
        }
        return null;
    }

    private Object pointsInfo(Request request) {
        if (request.param("token", null) == null) {
            return result(0, "请先登录", null);
        }
        Store.PointsUser user = user(request.param("token"));
        if (user == null) {
            return result(LOGIN_EXPIRED, "登录已过期，请重新登录", null);
        }
        int validPoints = 0;
        for (Store.PointsRecord record : user.records) {
            validPoints += record.points;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("validPoints", validPoints);
        data.put("ruleCount", server.store().pointRules.size());
        return result(1, "", data);
    }

    private Object todaySign(Request request) {
        if (request.param("token", null) == null) {
            return result(0, "请先登录", null);
        }
        Store.PointsUser user = user(request.param("token"));
        if (user == null) {
            return result(LOGIN_EXPIRED, "登录已过期，请重新登录", null);
        }
        String today = LocalDate.now().toString();
        int isSign = 0;
        for (Store.PointsRecord record : user.records) {
            if ("sign".equals(record.rule) && today.equals(record.date)) {
                isSign = 1;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isSign", isSign);
        return result(1, "", data);
    }

    private Object appInfo(Request request) {
        Store.AppInfo app = server.store().appInfos.get(request.param("appid", ""));
        if (app == null) {
            return result(0, "no such app", null);
        }
        String base = base(request);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isPromote", app.promote ? 1 : 0);
        data.put("promoteUrl", app.promote ? base + "usergrow/h5/promote.html" : "");
        data.put("isPoints", app.points ? 1 : 0);
        data.put("pointsUrl", app.points ? base + "usergrow/h5/points.html" : "");
        data.put("pointsDetailUrl", app.points ? base + "usergrow/h5/pointsDetail.html" : "");
        return result(1, "", data);
    }

    private Object promote(Request request) {
        if (request.param("token", null) == null) {
            return result(0, "请先登录", null);
        }
        Store.PointsUser user = user(request.param("token"));
        if (user == null) {
            return result(LOGIN_EXPIRED, "登录已过期，请重新登录", null);
        }
        Store.AppInfo app = server.store().appInfos.get(request.param("appid", ""));
        boolean hasPromoted = !server.store().promoted.add(request.param("userCode", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", user.name);
        data.put("appName", app == null ? "" : app.name);
        data.put("url", base(request) + "usergrow/h5/promote.html?userCode=" + request.param("userCode", ""));
        data.put("hasPromoted", hasPromoted);
        data.put("jumpNow", hasPromoted ? 0 : 1);
        return result(1, "", data);
    }

    /** the user of a token: one the user-grow system was given, else the logged-in account that holds it (null: none) */
    private Store.PointsUser user(String token) {
        Store.PointsUser user = server.store().pointsUsers.get(token);
        synchronized (server.store().accounts) {
            for (Store.Account account : server.store().accounts.values()) {
                if (user == null && token.equals(account.token) && account.tokenExpires > System.currentTimeMillis()) {
                    user = server.store().pointsUsers.computeIfAbsent(account.uid, uid -> new Store.PointsUser(account.nickname));
                }
            }
        }
        return user;
    }

    private static String base(Request request) {
        return "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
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

    /** GET usergrow/h5/points.html (the app info's pointsUrl, which the header's sign-in icon opens): the point rules */
    static void pointsPage(Store store, HttpExchange exchange) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分</title></head>"
                + "<body><h1>积分任务</h1><ul>");
        for (Map.Entry<String, Integer> rule : store.pointRules.entrySet()) {
            page.append("<li>").append(rule.getKey()).append(" +").append(rule.getValue()).append("</li>");
        }
        byte[] body = page.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        } finally {
            exchange.close();
        }
    }

    /** the point rules: rule → points it gives */
    static Map<String, Integer> seedRules() {
        Map<String, Integer> rules = new LinkedHashMap<>();
        rules.put("sign", 5);
        rules.put("read", 1);
        rules.put("share", 2);
        rules.put("comment", 2);
        return rules;
    }

    /** the apps: the Xinhunan app (appid 4) with points and promotion */
    static Map<String, Store.AppInfo> seedApps() {
        Map<String, Store.AppInfo> apps = new LinkedHashMap<>();
        apps.put("4", new Store.AppInfo("新湖南", true, true));
        return apps;
    }
}
