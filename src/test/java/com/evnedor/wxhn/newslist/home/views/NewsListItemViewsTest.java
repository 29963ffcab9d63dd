/*
 * Checks news list item views when clicked: a ReWen item shows its label and raises its read count
 * by one, and a clicked big picture item is recorded in the read history so a new view for it
 * shows a gray title. Each test fills a view model by hand, binds it with setData on a view
 * created in a FragmentActivity, and clicks the view's first child.
 */
package com.evnedor.wxhn.newslist.home.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemBigPictureBinding;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureView;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenView;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 新闻列表条目：点击记为已读（标题置灰、阅读数加一）
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListItemViewsTest {

    /**
     * JUnit creates a new test object for each test method, so each test gets its own activity.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void reWenShowsLabelAndCountsTheRead() {
        NewsNormalViewModel news = new NewsNormalViewModel();
        news.title.append("全省经济运行情况发布");
        news.labelType = 1;
        news.router = new BaseRouter();
        news.bottomViewModel = new CommonBottomViewModel();
        // readNumber starts as the string "5"; after one click the read_number text must read "6".
        news.bottomViewModel.readNumber = "5";
        ReWenViewModel item = new ReWenViewModel();
        item.newsViewModel = news;
        ReWenView view = new ReWenView(activity);
        view.setData(item);

        assertEquals(View.VISIBLE, view.findViewById(R.id.label).getVisibility());
        view.getChildAt(0).performClick();
        assertEquals("6", ((TextView) view.findViewById(R.id.read_number)).getText().toString());
    }

    @Test
    public void bigPictureClickedIsShownAsReadWhenListedAgain() {
        BigPictureViewModel news = new BigPictureViewModel();
        news.newsId = "20231";
        news.title.append("湘江新区新闻");
        news.router = new BaseRouter();
        // router.newsId is set to the model's newsId, and the read history is then checked under
        // that same id, "20231".
        news.router.newsId = news.newsId;
        BigPictureView view = new BigPictureView(activity, false);
        view.setData(news);
        view.getChildAt(0).performClick();
        assertTrue(SharedPreferencesTools.getNewsReadHistory("20231"));

        // A second view for the same model stands for the item being listed again; its title
        // colour is read through the data binding attached to its first child and must equal
        // R.color.gray.
        BigPictureView again = new BigPictureView(activity, false);
        again.setData(news);
        NewsListItemBigPictureBinding binding = DataBindingUtil.getBinding(again.getChildAt(0));
        assertEquals(ContextCompat.getColor(activity, R.color.gray), binding.titleView.getCurrentTextColor());
    }
}
