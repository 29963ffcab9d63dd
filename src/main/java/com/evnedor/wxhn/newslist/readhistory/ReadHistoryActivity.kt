/*
 * Shows the read history through the shared news list. It sets the header title, makes the back
 * button finish the activity, and adds the fragment from INewsListFragmentService with list type
 * ReadHistory. No column id is set, so only the list type selects the content.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.os.Bundle

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.widget.FontTextView
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams
import cn.com.elrotor.mobile.common.router.newslist.NewsListType
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnedor.wxhn.newslist.R

/**
 * 阅读历史：列出本机读过的新闻
 */
@Route(path = "/readhistory/act")
class ReadHistoryActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_history)
        // The !! makes a missing header view throw at once.
        findViewById<FontTextView>(R.id.common_center)!!.text = "阅读历史"
        findViewById<android.view.View>(R.id.common_left)!!.setOnClickListener { finish() }

        val params = NewsListParams()
        params.title = "阅读历史"
        params.listType = NewsListType.ReadHistory.getValue()
        val service = RouteServiceManager.provide(INewsListFragmentService::class.java, "/newslist/news_list_fragment_service")
        // The fragment is added only on a fresh start. On recreation the restored one stays, and
        // adding another would stack a second list in the same container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.news_list_fragment_id, service.getNewsListFragment(params)).commit()
        }
    }
}
