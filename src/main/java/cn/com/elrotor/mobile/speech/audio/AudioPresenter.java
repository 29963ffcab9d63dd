/*
 * Drives the audio news screen. refresh asks the model for the current page and passes a non-empty
 * list to the view. It then advances the page counter so the next refresh fetches the following
 * page. When a later page comes back empty, the counter wraps to 0, a loading dialog is shown and
 * refresh runs again, so paging cycles back to the start. onFinish hides both the loading state
 * and that dialog.
 */
package cn.com.elrotor.mobile.speech.audio;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.speech.R;
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNewsPackage;
import cn.com.elrotor.mobile.xhnmedia.audio.AudioContract;

public class AudioPresenter extends BasePresenter<AudioContract.View> implements AudioContract.Presenter{
    private AudioModel model;
    /**
     * Next page to request; starts at 0 and grows only after a non-empty result.
     */
    private int page = 0;
    public AudioPresenter(AudioContract.View view){
        attachView(view);
        model = new AudioModel();
    }

    @Override
    public void detachView() {
        model.destroy();
        super.detachView();
    }

    @Override
    public void refresh() {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.loadTodayNews(page, new BaseCallbackInterface<TodayNewsPackage>() {
                @Override
                public void onFailure(TodayNewsPackage data) {
                    view.showError(data.message);
                }
                @Override
                public void onSuccess(TodayNewsPackage newsPackage) {
                    if (newsPackage.newsList.size() > 0) {
                        view.showNews(newsPackage.newsList);
                        page++;
                    } else if (page > 0) {
                        page = 0;
                        view.showCustomDialog(R.string.loading);
                        refresh();
                    }
                }
                @Override
                public void onFinish() {
                    view.hideLoading();
                    view.dismissCustomDialog();
                }
            });
        }
    }

}
