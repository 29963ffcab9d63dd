/*
 * Tests NewsListPresenter paging, refresh and failure reporting without any UI. ListView is a
 * recording implementation of the presenter's view interface. presenter() builds a presenter with
 * its ViewModel factory, attaches the view and calls onResume, after which the first page loads
 * without any further call. One stub server serves the class. useServer repoints CgiApi by
 * clearing its cached instance, first to an unreachable port to force failures, then back to the
 * server. The single test is one ordered sequence, so each step depends on the state the previous
 * step left.
 */
package com.evnedor.wxhn.newslist.newslistfragment.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 列表的分页和刷新：加载更多、到底、刷新失败、加载更多失败和空列表失败各自告诉列表页
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListPresenterTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        useServer("http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void useServer(String url) throws Exception {
        System.setProperty("wxhn.server.url", url);
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** 列表页：记下Presenter告诉它的 */
    static class ListView implements NewsListPresenter.INewsListView {
        /**
         * refreshes counts refreshList calls. The other fields keep the latest flag or message
         * passed in.
         */
        int refreshes;
        boolean empty;
        boolean noMoreData;
        String emptyError;
        String firstPageError;
        String loadMoreError;

        public void refreshList() { refreshes++; }
        public void showEmpty() { empty = true; }
        /**
         * String.valueOf turns a null message into "null", so a failure with no message still sets
         * the field and ends the waits that check it for null.
         */
        public void showEmptyError(String errorMsg) { emptyError = String.valueOf(errorMsg); }
        /**
         * isEnd true means the last page has been reached, which is what noMoreData records.
         */
        public void showFooterLoading(boolean isEnd) { noMoreData = isEnd; }
        public void showLoadMoreError(String errorMsg) { loadMoreError = String.valueOf(errorMsg); }
        public void showFirstPageError(String errorMsg) { firstPageError = String.valueOf(errorMsg); }
        public void showRefreshCount() { }
        /**
         * Always reports active; these views are never torn down during the test.
         */
        public boolean isActive() { return true; }
        public void showCustomDialog(int titleId) { }
        public void dismissCustomDialog() { }
    }

    private static NewsListPresenter presenter(String classId, ListView view) {
        NewsListParams params = new NewsListParams();
        params.classId = classId;
        NewsListPresenter presenter = new NewsListPresenter.NewsListViewModelFactory(params).create(NewsListPresenter.class);
        presenter.attachView(view);
        presenter.onResume();
        return presenter;
    }

    /**
     * Unlike the fragment test's version, an interrupt propagates and fails the test, and no final
     * drain of the looper follows the loop.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void pagingRefreshAndTheirFailures() throws Exception {
        ListView view = new ListView();
        NewsListPresenter presenter = presenter("1", view);
        // Channel "1" serves ten items on the first page and five more on the second, 15 in all.
        waitUntil(() -> presenter.getItems().size() == 10 && !presenter.isLoading());
        presenter.loadMore();
        waitUntil(() -> presenter.getItems().size() == 15 && !presenter.isLoading());
        presenter.loadMore();
        // The third loadMore finds nothing more and calls showFooterLoading(true).
        waitUntil(() -> view.noMoreData);
        assertEquals(15, presenter.getItems().size());

        // 后台不可达：加载更多失败、刷新失败，已显示的内容保留
        useServer("http://localhost:1/");
        presenter.loadMore();
        waitUntil(() -> view.loadMoreError != null);
        // The refresh also fails; the assertions below check that the 15 items already loaded are
        // kept.
        presenter.requestRefresh(false);
        waitUntil(() -> view.firstPageError != null);
        assertNotNull(view.loadMoreError);
        assertEquals(15, presenter.getItems().size());

        // 没有内容时失败：整页显示错误
        ListView emptyView = new ListView();
        // Channel "2" is opened while the server is unreachable. With nothing shown yet, the
        // failure goes to showEmptyError instead of the first-page error.
        NewsListPresenter emptyPresenter = presenter("2", emptyView);
        waitUntil(() -> emptyView.emptyError != null);
        assertNotNull(emptyView.emptyError);

        // 恢复后刷新回到第一页，整页出错的列表也能重试
        useServer("http://localhost:" + server.port() + "/");
        emptyPresenter.requestRefresh(false);
        waitUntil(() -> emptyPresenter.getItems().size() > 0 && !emptyPresenter.isLoading());
        assertTrue(emptyPresenter.getItems().size() > 0);
        presenter.requestRefresh(false);
        waitUntil(() -> presenter.getItems().size() == 10 && !presenter.isLoading());
        assertEquals(10, presenter.getItems().size());
        // refreshList was called at least four times on the first view over all the loads and
        // refreshes above.
        assertTrue(view.refreshes >= 4);
    }
}
