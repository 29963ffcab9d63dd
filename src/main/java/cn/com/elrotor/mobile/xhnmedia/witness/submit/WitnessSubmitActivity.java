package cn.com.elrotor.mobile.xhnmedia.witness.submit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.qiniu.api.QiNiuModel;
import cn.com.elrotor.mobile.qiniu.bean.PLUploadConfigPackage;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessChannelListModel;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.benshipin.ComplaintsFileRvAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ess.filepicker.model.EssFile;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 见证投稿：选频道、填标题、选一个视频，视频经七牛上传后提交
 */
@Route(path = "/video/witness/submit")
public class WitnessSubmitActivity extends BaseSlideBackActivity implements WitnessSubmitView {
    private static final int REQUEST_PICK_VIDEO = 1;

    private final List<ChannelListBean.Datum> channels = new ArrayList<>();
    private EditText titleEdit;
    private RadioGroup channelGroup;
    private ComplaintsFileRvAdapter fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ben_submit);
        titleEdit = findViewById(R.id.ben_submit_title);
        channelGroup = findViewById(R.id.ben_submit_channels);
        RecyclerView files = findViewById(R.id.ben_submit_files);
        files.setLayoutManager(new GridLayoutManager(this, 3));
        fileAdapter = new ComplaintsFileRvAdapter(R.layout.item_ben_submit_file, new ArrayList<>());
        fileAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (fileAdapter.getData().get(position) != null) {
                if (view.getId() == R.id.iv_del) {
                    fileAdapter.remove(position);
                }
            } else if (fileAdapter.getFirstFile() == null) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), REQUEST_PICK_VIDEO);
            }
            return true;
        });
        files.setAdapter(fileAdapter);
        findViewById(R.id.ben_submit_button).setOnClickListener(v -> submit());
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
    public void onChannelsLoaded() {
        channelGroup.removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(channels.get(i).name);
            channelGroup.addView(button);
        }
    }

    @Override
    public void showError(String message) {
        MyToast.show(this, message);
        findViewById(R.id.ben_submit_button).setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            if (uri.getPath() != null) {
                fileAdapter.addData(Collections.singletonList(new EssFile(new File(uri.getPath()))));
            }
        }
    }

    private void submit() {
        String title = titleEdit.getText().toString().trim();
        int checked = channelGroup.getCheckedRadioButtonId();
        EssFile video = fileAdapter.getFirstFile();
        if (TextUtils.isEmpty(title)) {
            MyToast.show(this, getString(R.string.ben_submit_no_title));
            return;
        }
        if (checked <= 0) {
            MyToast.show(this, getString(R.string.ben_submit_no_channel));
            return;
        }
        if (video == null) {
            MyToast.show(this, getString(R.string.ben_submit_no_video));
            return;
        }
        String classId = channels.get(checked - 1).id;
        findViewById(R.id.ben_submit_button).setEnabled(false);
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
