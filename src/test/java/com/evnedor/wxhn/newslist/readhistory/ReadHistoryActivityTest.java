/*
 * Checks that clicks on news items are recorded as read history and shown by the activity reached
 * through the /readhistory/act route. newsItem binds a NewsNormalView to a model whose
 * newsListString is the JSON of a News_list. Three clicks on two items, one of them repeated, must
 * leave exactly two entries. The route is navigated with the application context, and the started
 * intent is taken from the shadow application and used to build the activity. recyclerView then
 * finds the list inside the fragment container while the looper is advanced.
 */
package com.evnedor.wxhn.newslist.readhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 阅读历史：新闻列表里点过的新闻记入本机阅读历史（同一条只记一次），路由/readhistory/act打开，列出它们
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryActivityTest {

    @Test
    public void listsTheNewsReadOnThisDevice() {
        // 新闻列表里点过的新闻（同一条点两次只记一次）
        Activity newsList = Robolectric.buildActivity(Activity.class).setup().get();
        NewsNormalView first = newsItem(newsList, "1001"), second = newsItem(newsList, "1002");
        first.performClick();
        second.performClick();
        first.performClick();

        // Robolectric only records this start, so the recorded intent is used below to build and
        // set up the activity.
        ARouter.getInstance().build("/readhistory/act").navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        ReadHistoryActivity activity = Robolectric.buildActivity(ReadHistoryActivity.class, intent).setup().get();
        assertEquals("阅读历史", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());

        RecyclerView list = null;
        // Up to 100 rounds of 20 ms of looper time. The RecyclerView is searched for again each
        // round because the fragment may not have created it yet. Once at least one item appears
        // the loop stops, and exactly two are then required.
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list = recyclerView(activity.findViewById(R.id.news_list_fragment_id));
        }
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static NewsNormalView newsItem(Activity activity, String id) {
        News_list news = new News_list();
        news.newsID = id;
        news.title = "读过的新闻" + id;
        NewsNormalViewModel model = new NewsNormalViewModel();
        // An empty router is enough here; the news identity comes from the JSON in newsListString.
        model.router = new BaseRouter();
        model.newsListString = GsonUtils.toJson(news);
        NewsNormalView view = new NewsNormalView(activity, false, "");
        view.setData(model);
        return view;
    }

    private static RecyclerView recyclerView(View view) {
        // Depth-first search that only accepts a RecyclerView that already has an adapter, so a
        // list without one is skipped and the search goes on. It returns null when there is no
        // match.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
