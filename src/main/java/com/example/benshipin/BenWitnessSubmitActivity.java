package com.example.benshipin;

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
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitView;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.benshipin.ComplaintsFileRvAdapter;

import com.ess.filepicker.model.EssFile;
import com.example.benshipin.beans.BenChannelListBean;
import com.example.benshipin.qiuNiuUpload.BenMultiFileUpload;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 奔视频投稿：选频道、填标题、选一个视频，视频经七牛上传后提交
 */
public class BenWitnessSubmitActivity extends BaseSlideBackActivity implements WitnessSubmitView {
    private static final int REQUEST_PICK_VIDEO = 1;

    private final BenSubmitPresenter presenter = new BenSubmitPresenter();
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
        presenter.attachView(this);
        presenter.loadChannels();
    }

    @Override
    public void onChannelsLoaded() {
        channelGroup.removeAllViews();
        if (presenter.channels == null) {
            return;
        }
        for (int i = 0; i < presenter.channels.size(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(presenter.channels.get(i).name);
            channelGroup.addView(button);
        }
    }

    @Override
    public void showError(String message) {
        MyToast.show(this, message);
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
        BenChannelListBean.Datum channel = presenter.channels.get(checked - 1);
        findViewById(R.id.ben_submit_button).setEnabled(false);
        new BenMultiFileUpload(new BenMultiFileUpload.BenMultiFilesUploadCallback() {
            @Override
            public void onSuccess(BenMultiFileUpload.Result result) {
                Map<String, String> params = new HashMap<>();
                params.put("class_id", channel.id);
                params.put("title", title);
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
                        MyToast.show(BenWitnessSubmitActivity.this, bean.message);
                        findViewById(R.id.ben_submit_button).setEnabled(true);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }

            @Override
            public void onFailure(String errorMsg) {
                MyToast.show(BenWitnessSubmitActivity.this, errorMsg);
                findViewById(R.id.ben_submit_button).setEnabled(true);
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
