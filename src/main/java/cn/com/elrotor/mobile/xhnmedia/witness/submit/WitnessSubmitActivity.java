package cn.com.elrotor.mobile.xhnmedia.witness.submit;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.qiniu.api.QiNiuModel;
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ess.filepicker.model.EssFile;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 见证投稿：视频经七牛上传后提交
 */
@Route(path = "/video/witness/submit")
public class WitnessSubmitActivity extends VideoSubmitActivity {
    private final List<ChannelListBean.Datum> channels = new ArrayList<>();

    @Override
    protected void loadChannels() {
        new WitnessChannelListModel(new BaseCallbackInterface() {
            @Override
            public void onSuccess(Object bean) {
                if (((ChannelListBean) bean).data != null) {
                    channels.addAll(((ChannelListBean) bean).data);
                }
                onChannelsLoaded();
            }

            @Override
            public void onFailure(Object bean) {
                showError(((BaseBean) bean).message);
            }

            @Override
            public void onFinish() {
            }
        }).load();
    }

    @Override
    protected List<String> channelNames() {
        List<String> names = new ArrayList<>();
        for (ChannelListBean.Datum channel : channels) {
            names.add(channel.name);
        }
        return names;
    }

    @Override
    protected void upload(int channel, String title, EssFile video) {
        String classId = channels.get(channel).id;
        // 短视频上传凭证（plconfig），视频传到七牛后以其地址提交
        new QiNiuModel().getPLUploadConfig(new BaseCallbackInterface<PLUploadConfigPackage>() {
            @Override
            public void onSuccess(PLUploadConfigPackage config) {
                PLUploadConfigPackage.DataBean data = config.getData();
                Configuration configuration = new Configuration.Builder()
                        .zone(new FixedZone(new String[]{data.getEndpoint()})).build();
                new UploadManager(configuration).put(video.getFile(), data.getFile_name(), data.getToken(), (key, info, res) -> {
                    if (!info.isOK()) {
                        showError(info.error);
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("classid", classId);
                    params.put("title", title);
                    params.put("video", data.getVideohost() + key);
                    new WitnessSubmitModel(new BaseCallbackInterface<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            MyToast.show(WitnessSubmitActivity.this, bean.message);
                            finish();
                        }

                        @Override
                        public void onFailure(BaseBean bean) {
                            showError(bean.message);
                        }

                        @Override
                        public void onFinish() {
                        }
                    }).submit(params);
                }, null);
            }

            @Override
            public void onFailure(PLUploadConfigPackage bean) {
                showError(bean.message);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
