package cn.com.elrotor.mobile.xhnmedia.witness.submit;

import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;

/**
 * 投稿页面
 */
public interface WitnessSubmitView extends BaseViewInterface {
    void onChannelsLoaded();

    void showError(String message);
}
