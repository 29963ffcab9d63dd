/*
 * Checks how the network layer handles business error codes and HTTP errors. A local JDK
 * HttpServer answers by path and query. Paths under /push/api/v3/ are recorded in reports and
 * answered statecode 1. case=zero and case=expired get business-error JSON with HTTP 200, and
 * anything else gets HTTP 500 with the body "busy". The NewsApi interface is built through
 * TuiGuangApi.getService and subscribed with either NetworkObserver or BaseObserver; their
 * callbacks feed a queue that next polls. A zero statecode makes the app post an encrypted report,
 * which the test decrypts with PRIVATE_KEY.
 */
package cn.com.elrotor.mobile.network;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.PushApi;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 接口的错误路径：业务错误码、HTTP错误、statecode为0时的加密上报
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorPathTest {
    // 与资源push_rsa_public_key配对的私钥(后台解密上报用)
    private static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgGIBlSUMVP3uyXvAOhVMKZdPYFx6an6haYo6BFG1KZlzQ5dOzSbh8VHvWTbISv6CWlG+4qBtnJo/6llu6TNxsLU+Y6X/WOG42+PEGjuln1m3xjywNbpYRzd/h3kNXnnI0jIijzush/P+y5x5/b48vJcpJZsCsed8CtmHbuSv1mVtUuONQCtDnCJBQCLaQHT0sPS7NEjZLHs+AR/qMG705Z1kaBWSGJGkfkglSVpCekZtkMCtT3laG5e1DchVkxd0PvRJk9lIkw5DmgBxaumLPICkcpUHh+nIvUQKDY5ERDlvkAi1fDi4gWH66cZvxD+ffWigQjkF+IHyGmaOP6Y7fsqv+bxX6vloMsJJCj1GXATPBYCooeN0Z4PLQYCGwRD+/S141r0myeMGoSlf92dH7LbTtGB6vb4YGhOd8MarrDag1g5UZImaERABAZVQfKWzWXVXVMOHZ6rTuGBFqyyXjfcR5z21eoKvywe/iF3uPZPASuBjT8gdZ3TQD+RsOZ28nko7nVF9yD1tZJ0tHki920np4ihReAGc3ijIwisFrDx19UsDcIgwONp2DUWasd19Uxco7PYRqZbfRWxnfeW32qtsBRVYkQTYwETIuHbneXYi3vziedsSOBVIMK2Q2hO5URKcVdJL6VcZmeD9WM9feQRVaPi42IkXFS3QXLlGInOkMIIsIYAMzgPVNy9JeS1BbWh69YGIiRn7NQOHJR3QbiDl3wsMfA14WEvaqDWxEczxTI11+H/bQBnIb+Oomy7U4fvAX4SDDF+XxPhbAKdfqJTqj/zB6TovISvyx8=";

    private static HttpServer server;
    /**
     * reports is static and shared by every test in the class, and it is not cleared between them.
     */
    private static final BlockingQueue<String> reports = new LinkedBlockingQueue<>();

    /**
     * A call resolves to GET news?case=<which> against the base URL.
     */
    interface NewsApi {
        @GET("news")
        Observable<BaseBean> news(@Query("case") String which);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = "busy";
            int code = 200;
            // String.valueOf turns a missing query into "null", which falls through to the 500
            // branch instead of throwing on equals.
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            if (exchange.getRequestURI().getPath().startsWith("/push/api/v3/")) {
                reports.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
                body = "{\"statecode\":1}";
            } else if (query.equals("case=zero")) {
                body = "{\"statecode\":0,\"message\":\"没有数据\"}";
            } else if (query.equals("case=expired")) {
                body = "{\"statecode\":20001,\"message\":\"登录已过期\"}";
            } else {
                code = 500;
            }
            byte[] bytes = body.getBytes(UTF_8);
            // The header carries the exact byte length, and the body has to be written after the
            // headers are sent.
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("wxhn.server.url", "http://localhost:" + server.getAddress().getPort() + "/");
        // Api是单例：按这个地址重新创建
        for (Class<?> api : new Class<?>[]{PushApi.class, TuiGuangApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Waits up to 10 s and fails with "no result" if nothing arrives.
     */
    private static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(10, TimeUnit.SECONDS);
        assertTrue("no result", value != null);
        return value;
    }

    private static BlockingQueue<Object> callNetworkObserver(String which) {
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        // The result bean and onSuccess are recorded differently, so a "success" string in the
        // queue would make the tests' BaseBean cast fail.
        TuiGuangApi.getService(NewsApi.class).news(which).subscribe(new NetworkObserver<BaseBean>(null) {
            @Override
            public void onResultBean(BaseBean bean) {
                results.add(bean);
            }

            @Override
            public void onSuccess(BaseBean value) {
                results.add("success");
            }
        });
        return results;
    }

    private static BlockingQueue<Object> callBaseObserver(String which) {
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        TuiGuangApi.getService(NewsApi.class).news(which).subscribe(new BaseObserver<>(null, new MvvmNetworkObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, boolean isFromCache) {
                results.add(bean);
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                results.add(e);
            }
        }));
        return results;
    }

    @Test
    public void zeroStateCodeIsReportedEncryptedToThePushServer() throws Exception {
        BaseBean bean = (BaseBean) next(callNetworkObserver("zero"));
        assertEquals("没有数据", bean.message);

        // The report body is Base64 text of RSA ciphertext.
        byte[] encrypted = Base64.getDecoder().decode(next(reports));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        // The loop decrypts 128-byte ciphertext blocks in order and joins the plaintext pieces. A
        // 384-byte body, for example, is decrypted as three blocks.
        for (int offset = 0; offset < encrypted.length; offset += 128) {
            plain.write(cipher.doFinal(encrypted, offset, 128));
        }
        // The decrypted JSON holds errorMessage, which is itself a JSON string carrying the
        // request's query and the raw response.
        JSONObject report = new JSONObject(new JSONObject(plain.toString("UTF-8")).getString("errorMessage"));
        assertEquals("case=zero", report.getString("requestParams"));
        assertTrue(report.getString("response").contains("没有数据"));
    }

    @Test
    public void networkObserverGetsBusinessCodeAndHttpErrorAsResultBean() throws Exception {
        BaseBean expired = (BaseBean) next(callNetworkObserver("expired"));
        assertEquals(20001, expired.statecode);
        assertEquals("登录已过期", expired.message);

        BaseBean failed = (BaseBean) next(callNetworkObserver("busy"));
        // The HTTP 500 reaches onResultBean as statecode 0 with a fixed busy message, not the body
        // text "busy".
        assertEquals(0, failed.statecode);
        assertEquals("网络繁忙，请稍后重试", failed.message);
    }

    @Test
    public void baseObserverPassesBusinessCodeOnAndFailsWithHttpCode() throws Exception {
        // BaseObserver hands the 20001 bean to onSuccess. HTTP 500 becomes a ResponseThrowable
        // whose code is the HTTP status.
        assertEquals(20001, ((BaseBean) next(callBaseObserver("expired"))).statecode);
        assertEquals(500, ((ResponseThrowable) next(callBaseObserver("busy"))).code);
    }
}
