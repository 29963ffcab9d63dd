/*
 * Sends one video post in two stages. loadChannels attaches the presenter to this screen and asks
 * it for channels, and channelNames reads the names from the presenter's channels field. upload
 * first sends the chosen file through BenMultiFileUpload. Only when that succeeds does it post the
 * channel id, the title and the first returned video and image addresses through BenSubmitModel,
 * then show the server's message and finish the screen. A failure of either stage goes to
 * showError, and onDestroy detaches the presenter.
 */
package com.example.benshipin;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.VideoSubmitActivity;

import com.ess.filepicker.model.EssFile;
import com.example.benshipin.beans.BenChannelListBean;
import com.example.benshipin.qiuNiuUpload.BenMultiFileUpload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 奔视频投稿：视频经七牛上传后提交
 */
public class BenWitnessSubmitActivity extends VideoSubmitActivity {
    private final BenSubmitPresenter presenter = new BenSubmitPresenter();

    @Override
    protected void loadChannels() {
        presenter.attachView(this);
        presenter.loadChannels();
    }

    @Override
    protected List<String> channelNames() {
        List<String> names = new ArrayList<>();
        // While the presenter's channels field is still null, this gives an empty list instead of
        // throwing.
        if (presenter.channels != null) {
            for (BenChannelListBean.Datum channel : presenter.channels) {
                names.add(channel.name);
            }
        }
        return names;
    }

    @Override
    protected void upload(int channel, String title, EssFile video) {
        // channel is an index into the same presenter list that channelNames walked, so index 2
        // picks the third channel's id; both must see the same list, or the id will not match the
        // name the user chose.
        String classId = presenter.channels.get(channel).id;
        new BenMultiFileUpload(new BenMultiFileUpload.BenMultiFilesUploadCallback() {
            @Override
            public void onSuccess(BenMultiFileUpload.Result result) {
                Map<String, String> params = new HashMap<>();
                params.put("class_id", classId);
                params.put("title", title);
                // Only the first entry of result.videos is read, matching the single file path
                // handed to the uploader below.
                params.put("video_url", result.videos.get(0).videoUrl);
                params.put("image_url", result.videos.get(0).imageUrl);
                new BenSubmitModel().submit(params, new BaseCallbackInterface<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        MyToast.show(BenWitnessSubmitActivity.this, bean.message);
                        finish();
                    }

                    @Override
                    public void onFailure(BaseBean bean) {
                        showError(bean.message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void onProgress(int total, int currentPosition, double percent) {
            }
        }, video.getFile().getPath()).start();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
