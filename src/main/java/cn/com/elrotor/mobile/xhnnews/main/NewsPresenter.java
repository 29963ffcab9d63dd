/*
 * Presenter that attaches the given view, builds a NewsModel from the context, and on loadHuodong
 * passes the model's Huodong straight to the view's showHuodong.
 */
package cn.com.elrotor.mobile.xhnnews.main;

import android.content.Context;

import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.common.model.NewsModel;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {

    private NewsModel model;

    public NewsPresenter(Context context, NewsContract.View view) {
        attachView(view);
        model = new NewsModel(context);
    }

    @Override
    public void loadHuodong() {
        view.showHuodong(model.getHuodong());
    }
}
