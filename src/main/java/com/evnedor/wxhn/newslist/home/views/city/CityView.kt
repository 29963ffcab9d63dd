/*
 * Shows a city item in the news list by binding a CityViewModel to its layout and routing taps
 * through ARouter. A tap on the root opens the subscription panel scrolled to the item's classId.
 * A tap on jingxuanView opens a web page with the item's adviceId and title as query parameters.
 */
package com.evnedor.wxhn.newslist.home.views.city

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView

import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.NewsListItemCityViewBinding

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = CityView.STABILITY_KEY)
class CityView(context: Context?, isAddEasySwipeMenuLayout: Boolean) :
    BaseNewsListItemView<NewsListItemCityViewBinding, CityViewModel>(context, isAddEasySwipeMenuLayout) {

    companion object {
        const val STABILITY_KEY = 0
        private fun openPanel(data: CityViewModel, aView: View) {
            ARouter.getInstance().build("/xhnnews/dingyue/panel").withString("scrollToClassId", data.classId)
                .navigation()
        }

        private fun openCitySelection(data: CityViewModel, aView: View) {
            val adviceid = data.adviceId
            // The URL is built by string templating, so adviceId and title go into the query
            // exactly as stored.
            ARouter.getInstance().build("/social_sdk_library/web")
      .withString("url", "https://h5.newsapp.example/newsservice/#/pages/rmt/citySelection?adviceid=${adviceid}&cityName=${data.title}").navigation()
        }
    }


    override fun setViewLayoutId(): Int {
        return R.layout.news_list_item_city_view
    }

    override fun setDataToView(data: CityViewModel) {
        dataBinding.setViewModel(data)
        // Listeners are set again on each bind, so each one acts on the latest data.
        dataBinding.root.setOnClickListener {
            openPanel(data, it)
        }
        dataBinding.jingxuanView.setOnClickListener {
            openCitySelection(data, it)

        }
    }

    override fun onRootClick(view: View?) {
    }
}
