/*
 * Runs a keyword news search page by page and converts each reply into list items. requestData
 * sends the keyword and pageNumber with action search_news, and returns without making a request
 * when the keyword is null or empty. onSuccess reports a failure for any statecode other than 1;
 * otherwise it parses the news list and passes the built items on.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.CgiApi
import com.evnedor.wxhn.newslist.api.CgiNewsListApiInterface
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil

/**
 * 按关键字搜索新闻，分页（页码从0开始）；关键字为空时不请求
 */
class SearchModel(
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(true, null, null, iBaseModelListener, 0) {

    var keyword: String? = null

    override suspend fun requestData() {
        if (keyword.isNullOrEmpty()) {
            return
        }
        val params = CgiApi.getCommonParams()
        params["action"] = "search_news"
        // Cannot be null here because the empty check above has already returned.
        params["keyword"] = keyword!!
        params["page"] = pageNumber.toString()
        CgiApi.getService(CgiNewsListApiInterface::class.java)
            .fetchNewsListByQuery(params)
            .subscribe(BaseObserver(this, this))
    }

    override fun onSuccess(t: NewsListBean, isFromCache: Boolean) {
        if (t.statecode != 1) {
            loadFail(t.message)
            return
        }
        val news = News_list.parseNewsList(t.data?.value)
        notifyResultToListener(t, NewsListConverterUtil.buildNewsItems(news), isFromCache)
    }
}
