// Stand-in for the app's backend servers: the news web pages (news/{id}.html) that the news lists link to.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * GET news/{id}.html: the page of a news item of the store (a column's or a media account's): its title, time,
 * summary and picture; its script asks the app's JS bridge ({@code window.vmobile.getUserInfoForVote()}) for the
 * user and shows who is logged in when the app answers through {@code setUserInfoForVote(info)}.
 * An unknown id: 404.
 */
class PageApi implements HttpHandler {
    private final Store store;

    PageApi(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String id = path.substring("/news/".length()).replaceFirst("\\.html$", "");
            Store.News news = find(id);
            byte[] body = (news == null ? "<html><body>404 页面不存在</body></html>" : page(news))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            exchange.sendResponseHeaders(news == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private Store.News find(String id) {
        Store.News news = store.newsById(id);
        if (news == null) {
            for (Store.News item : store.mediaNews) {
                if (item.id.equals(id)) {
                    return item;
                }
            }
        }
        return news;
    }

    private static String page(Store.News news) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(news.title) + "</title></head><body>"
                + "<h1>" + escape(news.title) + "</h1>"
                + "<p class=\"time\">" + format.format(new Date(news.publishTime * 1000)) + "</p>"
                + "<img src=\"/" + news.picture + "\">"
                + "<p>" + escape(news.summary) + "</p>"
                + "<p id=\"user\">未登录</p>"
                + "<script>"
                + "function setUserInfoForVote(info){"
                + "document.getElementById('user').textContent=info.status=='1'?info.username+'（'+info.version+'）':'未登录';}"
                + "if(window.vmobile){window.vmobile.getUserInfoForVote();}"
                + "</script></body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
