/*
 * Declares the news screen's view and presenter pair: the presenter's loadHuodong obtains a
 * Huodong and hands it to the view through showHuodong.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong;

import org.json.JSONException;

public interface NewsContract {
    interface View extends BaseViewInterface {
        void showHuodong(Huodong huodong);
    }

    interface Presenter extends BasePresenterInterface<View> {
        void loadHuodong() throws JSONException;
    }
}
