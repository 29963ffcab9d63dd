/*
 * Tests run one Retrofit request through CommonResponseInterceptor and
 * NetworkResponseAdapterFactory and check which kind of NetworkResponse comes out. The helper call
 * builds a new client for a given port, enqueues the request and waits on a queue for the body
 * handed to onResponse. One test has an in-process HttpServer answer with status 200 and a JSON
 * body, and expects an ApiError holding the message and both numbers from that body. The other
 * points at a port with no listener and expects a NetworkError.
 */
package cn.com.elrotor.network.apiresponse;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.network.base.VocBaseResponse;
import cn.com.elrotor.network.commoninterceptor.CommonResponseInterceptor;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * 业务错误经CommonResponseInterceptor改为HTTP 500，NetworkResponseCall再转为带错误码的ApiError；连不上时为NetworkError
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkResponseErrorTest {

    interface UserApi {
        @GET("user")
        Call<NetworkResponse<VocBaseResponse>> user();
    }

    /**
     * The whole Retrofit stack is built per call so each test can use its own port in the base
     * URL; the adapter factory is given null here.
     */
    private static NetworkResponse<VocBaseResponse> call(int port) throws InterruptedException {
        UserApi api = new Retrofit.Builder()
                .baseUrl("http://localhost:" + port + "/")
                .client(new OkHttpClient.Builder().addInterceptor(new CommonResponseInterceptor()).build())
                .addCallAdapterFactory(new NetworkResponseAdapterFactory(null))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(UserApi.class);
        // The callback runs on another thread; the queue carries the body back to the test thread
        // and lets it block until the body arrives.
        BlockingQueue<NetworkResponse<VocBaseResponse>> results = new LinkedBlockingQueue<>();
        api.user().enqueue(new Callback<NetworkResponse<VocBaseResponse>>() {
            @Override
            public void onResponse(Call<NetworkResponse<VocBaseResponse>> c, Response<NetworkResponse<VocBaseResponse>> response) {
                results.add(response.body());
            }

            // Left empty: on failure nothing reaches the queue, so poll gives up after 10 seconds
            // and the assertion reports "no result" instead of the test hanging.
            @Override
            public void onFailure(Call<NetworkResponse<VocBaseResponse>> c, Throwable t) {
            }
        });
        NetworkResponse<VocBaseResponse> result = results.poll(10, TimeUnit.SECONDS);
        assertTrue("no result", result != null);
        return result;
    }

    @Test
    public void businessErrorBecomesApiErrorWithItsCode() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back through
        // getAddress when building the client.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/user", exchange -> {
            byte[] bytes = "{\"state_code\":20001,\"error_id\":3,\"message\":\"登录已过期\"}".getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The reply is HTTP 200 with the exact body length; the error seen by the test can
            // only come from the interceptor and the call adapter, not from the status line.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            assertEquals(new NetworkResponse.ApiError("登录已过期", 20001, 3), call(server.getAddress().getPort()));
        } finally {
            // Stopping with delay 0 inside finally releases the port even when the assertion
            // fails.
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerIsNetworkError() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that was free a moment ago
        // and now has no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertTrue(call(port) instanceof NetworkResponse.NetworkError);
    }
}
