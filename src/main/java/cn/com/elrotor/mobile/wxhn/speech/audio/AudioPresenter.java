/*
 * Loads news pages into the audio view through AudioModel, keeping the next page number in page.
 * Each non-empty result is shown and advances page. An empty result after page 0 wraps page back
 * to 0 and requests again behind a loading dialog, so the list cycles. An empty first page does
 * nothing more.
 */
package cn.com.elrotor.mobile.wxhn.speech.audio;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;
import cn.com.elrotor.mobile.xhnmedia.audio.AudioContract;

import com.chad.library.R;

public class AudioPresenter extends BasePresenter<AudioContract.View> implements
        AudioContract.Presenter {
    private int page = 0;
    private AudioModel model;

    public AudioPresenter(AudioContract.View view) {
        attachView(view);
        model = new AudioModel();
    }

    @Override
    public void detachView() {
        // The model is released before the base class detaches the view.
        model.destroy();
        super.detachView();
    }

    @Override
    public void requestNews() {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.loadNews(page, new BaseCallbackInterface<TodayNewsPackage>() {
                @Override
                public void onFailure(TodayNewsPackage resultBean) {
                    view.showError(resultBean.message);
                }

                @Override
                public void onSuccess(TodayNewsPackage resultBean) {
                    if (resultBean.newsList.size() > 0) {
                        ((AudioContract.View) view).setNewsList(resultBean.newsList);
                        page++;
                    } else if (page > 0) {
                        // Wrap-around example: pages 0 to 2 returned items, so page is 3. An empty
                        // page 3 resets page to 0 and requests page 0 again.
                        page=0;
                        view.showCustomDialog(R.string.loading);
                        requestNews();
                    }
                }

                @Override
                public void onFinish() {
                    // Runs after each request ends, clearing both the loading state and any dialog
                    // left from a wrap-around.
                    view.hideLoading();
                    view.dismissCustomDialog();
                }
            });
        }
    }

}
