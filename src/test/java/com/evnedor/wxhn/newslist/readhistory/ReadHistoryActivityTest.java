package com.evnedor.wxhn.newslist.readhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 阅读历史：路由/readhistory/act打开，列出本机读过的新闻
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryActivityTest {

    @Test
    public void listsTheNewsReadOnThisDevice() {
        News_list read = new News_list();
        read.newsID = "1001";
        read.title = "读过的新闻";
        SharedPreferencesTools.setReadHistoryList(GsonUtils.toJson(Collections.singletonList(read)));

        ARouter.getInstance().build("/readhistory/act").navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        ReadHistoryActivity activity = Robolectric.buildActivity(ReadHistoryActivity.class, intent).setup().get();
        assertEquals("阅读历史", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());

        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter().getItemCount() < 1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list = recyclerView(activity.findViewById(R.id.news_list_fragment_id));
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static RecyclerView recyclerView(View view) {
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
