/*
 * Checks that the /shoucang/act route opens ShoucangActivity and that its list shows each
 * favourite stored in the local database. The test inserts two Shoucang rows and routes through
 * ARouter. It then builds the activity from the recorded intent and waits for the
 * ShoucangFragment's RecyclerView to report two items. The favourites table is emptied before the
 * test and after every test.
 */
package cn.com.elrotor.mobile.xhnnews.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.newslistfragment.ShoucangFragment;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的收藏：路由/shoucang/act打开收藏页，列出本机收藏的新闻
 */
@RunWith(RobolectricTestRunner.class)
public class ShoucangActivityTest {

    // ARouter只初始化一次：导航用的Context换成本测试的应用
    static void routeFromThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    // 收藏表在各测试间共用：用完清空
    @After
    public void clearFavourites() {
        List<Shoucang> saved = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).queryForAll();
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).delete(saved);
    }

    @Test
    public void theFavouritesPageListsTheSavedNews() throws Exception {
        routeFromThisApplication();
        // Clears again before inserting, so rows left over from an earlier run cannot raise the
        // count above two.
        clearFavourites();
        for (String id : new String[]{"1001", "2002"}) {
            Shoucang shoucang = new Shoucang();
            shoucang.newsID = id;
            shoucang.title = "收藏的新闻" + id;
            // Each row sets only an id and a title; both rows are expected in the list.
            NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(Shoucang.class).create(shoucang);
        }
        // Navigation only records the started intent on the application, which the next lines
        // read.
        ARouter.getInstance().build("/shoucang/act").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(ShoucangActivity.class.getName(), intent.getComponent().getClassName());

        ShoucangActivity activity = Robolectric.buildActivity(ShoucangActivity.class, intent).setup().get();
        assertEquals("收藏", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());
        // The list fragment is looked up by the id of its container in the activity layout.
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.news_list_fragment_id);
        assertTrue(list instanceof ShoucangFragment);
        RecyclerView news = recyclerView(list.getView());
        // Advances looper time 20 ms per round, up to 100 rounds, in case the adapter is filled
        // after setup returns; no real sleep is used here.
        for (int i = 0; i < 100 && news.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(2, news.getAdapter().getItemCount());
    }

    /**
     * Depth-first search in child index order returning the first RecyclerView at or below view,
     * or null if there is none.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
