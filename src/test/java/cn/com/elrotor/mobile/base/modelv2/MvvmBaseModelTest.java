/*
 * Tests the paging and first-page caching of MvvmBaseModel through PageModel, which feeds pages in
 * by calling onSuccess and onFailure directly instead of loading anything. Recorder is registered
 * as the listener and keeps the data and the first PagingResult of every callback in arrival
 * order. Results reach the listener through the main looper, so each step drains it before
 * checking. The cache is read back from SharedPreferencesTools under the key page_model_cache.
 */
package cn.com.elrotor.mobile.base.modelv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MvvmBaseModelTest {

    public static class Page {
        List<String> items;

        Page(String... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
        }
    }

    /**
     * load() only counts its calls, so a test can see how often the base class asks for a load.
     */
    static class PageModel extends MvvmBaseModel<Page, List<String>> {
        int loads;

        PageModel() {
            // The third argument is the cache key that the tests read back from the preferences.
            super(Page.class, true, "page_model_cache", null, 1);
        }

        @Override
        public void load() {
            loads++;
        }

        @Override
        public void onSuccess(Page page, boolean isFromCache) {
            notifyResultToListeners(page, page.items, isFromCache);
        }

        @Override
        public void onFailure(Throwable throwable) {
            loadFail(throwable.getMessage());
        }
    }

    /**
     * Both callbacks append paging[0] to results, so the index of an entry matches the order of
     * the callbacks.
     */
    static class Recorder implements IBaseModelListener<List<String>> {
        final List<List<String>> data = new ArrayList<>();
        final List<PagingResult> results = new ArrayList<>();
        String error;

        @Override
        public void onLoadFinish(MvvmBaseModel model, List<String> newData, PagingResult... paging) {
            data.add(newData);
            results.add(paging[0]);
        }

        @Override
        public void onLoadFail(MvvmBaseModel model, String errorMessage, PagingResult... paging) {
            error = errorMessage;
            results.add(paging[0]);
        }
    }

    @After
    public void resetRx() {
        // The second test replaces the io scheduler, so the Rx hooks are reset after every test.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesAdvanceOnlyOnDataAndOnlyTheFirstPageIsCached() {
        PageModel model = new PageModel();
        Recorder recorder = new Recorder();
        model.register(recorder);

        // Page 1 with two items is the first page, has a next page and is stored in the cache as
        // JSON.
        model.onSuccess(new Page("a", "b"), false);
        idle();
        PagingResult first = recorder.results.get(0);
        assertTrue(first.isFirstPage && first.hasNextPage && !first.isEmpty);
        assertTrue(SharedPreferencesTools.getNetworkApiDataString("page_model_cache").contains("\"a\""));

        // Page 2 is not the first page, and the cache still holds only page 1.
        model.onSuccess(new Page("c"), false);
        idle();
        assertFalse(recorder.results.get(1).isFirstPage);
        assertFalse(SharedPreferencesTools.getNetworkApiDataString("page_model_cache").contains("\"c\""));

        // An empty page reports isEmpty with no next page.
        model.onSuccess(new Page(), false);
        model.onFailure(new Exception("timeout"));
        idle();
        PagingResult empty = recorder.results.get(2);
        assertTrue(empty.isEmpty && !empty.hasNextPage && !empty.isFirstPage);
        // 空页不推进页码，失败仍是第3页
        PagingResult failed = recorder.results.get(3);
        assertEquals("timeout", recorder.error);
        assertFalse(failed.isFirstPage);

        // refresh() starts over, so the next failure is reported as the first page.
        model.refresh();
        model.onFailure(new Exception("offline"));
        idle();
        assertTrue(recorder.results.get(4).isFirstPage);
    }

    @Test
    public void cachedFirstPageIsShownBeforeLoading() {
        // With a trampoline io scheduler, cache writes and reads run at once on the calling
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        PageModel writer = new PageModel();
        writer.onSuccess(new Page("x", "y"), false);
        idle();

        PageModel model = new PageModel();
        Recorder recorder = new Recorder();
        model.register(recorder);
        // The second model reports the cached x, y as the first page before loading, and calls
        // load() exactly once.
        model.getCachedDataAndLoad();
        idle();

        assertEquals(Arrays.asList("x", "y"), recorder.data.get(0));
        assertTrue(recorder.results.get(0).isFirstPage);
        assertEquals(1, model.loads);
    }
}
