// Stand-in for the app's backends: the cashier's orders (收银台).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Orders in {@link Store#orders}, each of one account; the caller must hold that account's token:
 * <ul>
 * <li>POST v4/pay/orderinfo (orderId, oauth_token): the order (OrderResult: data{orderId, userId, userName, mobile,
 * goods, payAmount, payType, orderStatus});</li>
 * <li>POST v4/pay/payorder (orderId, payType, oauth_token): a UnionPay transaction number for the order
 * (PayOrderResult: data{orderId, tn, respCode "00", respMsg}).</li>
 * </ul>
 * An unknown order, no token or another user's token: statecode 0 and the message.
 */
class PayApi {
    private final StubServer server;

    PayApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("v4/pay/orderinfo", this::orderInfo);
        server.route("v4/pay/payorder", this::payOrder);
    }

    private Store.Account owner(Store.Order order, Request request) {
        String token = request.param("oauth_token", "");
        synchronized (server.store().accounts) {
            for (Store.Account account : server.store().accounts.values()) {
                if (account.uid.equals(order.uid) && !token.isEmpty() && token.equals(account.token)
                        && account.tokenExpires > System.currentTimeMillis()) {
                    return account;
                }
            }
        }
        return null;
    }

    private Object orderInfo(Request request) {
        Store.Order order = server.store().orders.get(request.param("orderId", ""));
        if (order == null) {
            return result(0, "订单不存在", null);
        }
        Store.Account account = owner(order, request);
        if (account == null) {
            return result(0, "请先登录", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("userId", order.uid);
        data.put("userName", account.nickname);
        data.put("mobile", account.mobile);
        data.put("goods", order.goods);
        data.put("payAmount", order.payAmount);
        data.put("payType", order.payType);
        data.put("orderStatus", order.orderStatus);
        return result(1, "", data);
    }

    private Object payOrder(Request request) {
        Store.Order order = server.store().orders.get(request.param("orderId", ""));
        if (order == null) {
            return result(0, "订单不存在", null);
        }
        if (owner(order, request) == null) {
            return result(0, "请先登录", null);
        }
        order.payType = request.param("payType", "uppay");
        order.tn = UUID.randomUUID().toString().replace("-", "").substring(0, 21);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("tn", order.tn);
        data.put("respCode", "00");
        data.put("respMsg", "成功");
        return result(1, "", data);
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
