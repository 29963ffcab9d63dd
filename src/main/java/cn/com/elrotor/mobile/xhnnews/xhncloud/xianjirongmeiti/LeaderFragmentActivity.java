/*
 * Hosts the shared news list for one county media column. The intent's title fills the header and
 * its classid selects the column. The list fragment comes from the INewsListFragmentService found
 * through RouteServiceManager, with list type XiangxiangLeaderNews. The back button only finishes
 * the activity.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import android.os.Bundle;
import android.view.View;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.ZhengWuRouter;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 乡乡领导：县级融媒体栏目（classid）的领导新闻列表（云平台app/getleadernews）
 */
@Route(path = ZhengWuRouter.leaderCommonActivityPath)
public class LeaderFragmentActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_fragment);
        String title = getIntent().getStringExtra("title");
        ((FontTextView) findViewById(R.id.common_center)).setText(title);
        findViewById(R.id.common_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        NewsListParams params = new NewsListParams();
        params.title = title;
        params.classId = getIntent().getStringExtra("classid");
        params.listType = NewsListType.XiangxiangLeaderNews.getValue();
        // The service is looked up on every create, although only a fresh start uses it.
        INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, and adding again would stack a second list in
        // news_list_fragment_id.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, service.getNewsListFragment(params)).commit();
        }
    }
}
