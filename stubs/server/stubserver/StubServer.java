// Stand-in for the app's backend servers (CGI wxhnpush.php, the cloud api, the RMT v4 api, the user-grow api,
// the xiangwen/ts api): one small HTTP server on localhost that serves their endpoints from its own data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Start: {@code mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]}.
 * The app reaches it through the system property {@code wxhn.server.url} (default http://localhost:8080/).
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8080;

    /** Answers a request with an object (sent as JSON), a byte[] (sent as an image) or null (404). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final java.util.concurrent.ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store = new Store();
    /** the https upload host that xw/index/getOssToken names (started when first named) */
    private UploadHost uploadHost;
    /** the old xiangwen ops of api.php (TsApi hands them on) */
    final XWTsApi xwTs = new XWTsApi(this);
    /** path (without the leading '/') → handler; a path ending in '/' matches every path below it */
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** wxhnpush.php: action → handler */
    private final Map<String, Handler> cgiActions = new LinkedHashMap<>();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        route("wxhnpush.php", this::cgi);
        route("images/", request -> Images.placeholder(request.path));
        new NewsApi(this).register();
        new UserGrowApi(this).register();
        new TsApi(this).register();
        new CloudApi(this).register();
        new RmtApi(this).register();
        new PushApi(this).register();
        server.createContext("/news/", new PageApi(store));
        server.createContext("/usergrow/h5/points.html", exchange -> PointsApi.pointsPage(store, exchange));
        new AppConfigApi(this).register();
        new NewsListApi(this).register();
        new WatchTvApi(this).register();
        new ColumnApi(this).register();
        new UserApi(this).register();
        new XhnhApi(this).register();
        new LocalApi(this).register();
        new XiangWenApi(this).register();
        new CommentApi(this).register();
        new NewsDetailApi(this).register();
        new TodayNewsApi(this).register();
        new WenZhengApi(this).register();
        new VideoApi(this).register();
        new WitnessChannelApi(this).register();
        new BenApi(this).register();
        new PayApi(this).register();
        new SearchApi(this).register();
        new MessageApi(this).register();
        new CountyApi(this).register();
        new XiangYingApi(this).register();
    }

    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port);
        stubServer.server.start();
        return stubServer;
    }

    public void stop() {
        server.stop(0);
        if (uploadHost != null) {
            uploadHost.stop();
        }
        executor.shutdown();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** the port of the https upload host (localhost) */
    public synchronized int uploadHostPort() throws IOException {
        if (uploadHost == null) {
            uploadHost = new UploadHost(this::dispatch, executor);
        }
        return uploadHost.port();
    }

    public Store store() {
        return store;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public void cgiAction(String action, Handler handler) {
        cgiActions.put(action, handler);
    }

    private Object cgi(Request request) throws Exception {
        Handler handler = cgiActions.get(request.param("action"));
        return handler == null ? null : handler.handle(request);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Handler handler = null;
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String path = route.getKey();
                if (request.path.equals(path) || (path.endsWith("/") && request.path.startsWith(path))) {
                    handler = route.getValue();
                    break;
                }
            }
            Object body = handler == null ? null : handler.handle(request);
            if (body == null) {
                send(exchange, 404, "application/json", "{\"statecode\":0,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            } else if (body instanceof byte[]) {
                send(exchange, 200, "image/png", (byte[]) body);
            } else {
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", ("{\"statecode\":0,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stubServer = start(port);
        System.out.println("stub server on http://localhost:" + stubServer.port() + "/");
    }
}
