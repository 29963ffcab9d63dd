// Stand-in for the app's backends: the user-grow api (pop-up messages, the GBS white list of an app).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <ul>
 * <li>GET usergrow/api/{version}/message/popData?token: the pop-up messages the user has not been shown yet
 * (MessageDialogInfo: statecode, message, data[message_type_id, tag_type_id, jump_url, app_param{avatar, username}]);
 * a message is shown once to each user; no token: statecode 0;</li>
 * <li>GET usergrow/api/{version}/apps/appSdkWhiteList?appid: the app's GBS white list
 * (AppGbsWhiteListBean: statecode, message, data.whiteList, time); empty for an app without one.</li>
 * </ul>
 */
class UserGrowApi {
    private final StubServer server;

    UserGrowApi(StubServer server) {
        this.server = server;
    }

    void register() {
        PointsApi points = new PointsApi(server);
        server.route("usergrow/api/", request -> {
            Object pointsAnswer = points.handle(request);
            if (pointsAnswer != null) {
                return pointsAnswer;
            }
            if (request.path.endsWith("/message/popData")) {
                return popData(request);
            }
            return request.path.endsWith("/apps/appSdkWhiteList") ? whiteList(request) : null;
        });
    }

    private Object popData(Request request) {
        String token = request.param("token", null);
        if (token == null) {
            return result(0, "请先登录", null);
        }
        String base = "http://" + request.headers.getOrDefault("host", "localhost:" + StubServer.DEFAULT_PORT) + "/";
        Set<String> shown = server.store().popShown.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Store.PopMessage message : server.store().popMessages) {
            if (shown.add(message.id)) {
                Map<String, Object> param = new LinkedHashMap<>();
                param.put("avatar", base + message.avatar);
                param.put("username", message.username);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("message_type_id", message.typeId);
                item.put("tag_type_id", message.tagTypeId);
                item.put("jump_url", base + message.jumpUrl);
                item.put("app_param", param);
                data.add(item);
            }
        }
        return result(1, "", data);
    }

    private Object whiteList(Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("whiteList", server.store().gbsWhiteLists.getOrDefault(request.param("appid", ""), Collections.emptyList()));
        Map<String, Object> body = result(1, "", data);
        body.put("time", System.currentTimeMillis() / 1000);
        return body;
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
