// Stand-in for the app's backend servers: the news search.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * wxhnpush.php action=search_news (keyword, page from 0, 10 a page): the news of all columns whose title or summary
 * contains the keyword, newest first, in the news lists' shape; an empty keyword finds nothing. The action is ours:
 * the sources declare no news search endpoint.
 */
class SearchApi {
    private final StubServer server;

    SearchApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.cgiAction("search_news", this::search);
    }

    private Object search(Request request) {
        String keyword = request.param("keyword", "").trim();
        List<Store.News> found = new ArrayList<>();
        for (Store.News item : server.store().news) {
            if (!keyword.isEmpty() && (item.title.contains(keyword) || (item.summary != null && item.summary.contains(keyword)))) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingLong((Store.News item) -> item.publishTime).reversed());
        return new NewsApi(server).result(request, NewsApi.page(found, request.intParam("page", 0), NewsApi.PAGE_SIZE),
                null, NewsApi.pages(found, NewsApi.PAGE_SIZE));
    }
}
