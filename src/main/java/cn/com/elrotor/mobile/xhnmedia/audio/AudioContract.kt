/*
 * Pairs the audio news screen's view callbacks, covering loading, errors, a TodayNews list and a
 * selected id, with a presenter whose only action is refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.audio

import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews

class AudioContract {

    interface View : BaseViewInterface {
        fun showLoading()
        fun showError(error: String)
        fun showNews(list: List<TodayNews>)
        fun hideLoading()
        fun selectId(id: String)
    }

    interface Presenter {
        fun refresh()
    }
}
