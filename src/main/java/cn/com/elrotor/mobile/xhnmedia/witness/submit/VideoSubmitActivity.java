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

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.qiniu.upload.UploadUtil;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.benshipin.ComplaintsFileRvAdapter;

import com.ess.filepicker.model.EssFile;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频投稿页：选频道、填标题、选一个视频（系统选择器），由子类上传后提交
 */
public abstract class VideoSubmitActivity extends BaseSlideBackActivity implements WitnessSubmitView {
    private static final int REQUEST_PICK_VIDEO = 1;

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
        loadChannels();
    }

    /** 取频道，取到后调onChannelsLoaded */
    protected abstract void loadChannels();

    protected abstract List<String> channelNames();

    /** 上传视频并提交；channel为channelNames里的位置 */
    protected abstract void upload(int channel, String title, EssFile video);

    @Override
    public void onChannelsLoaded() {
        channelGroup.removeAllViews();
        List<String> names = channelNames();
        for (int i = 0; i < names.size(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(names.get(i));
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
            // 视频可达数百兆，拷贝放在后台线程
            Single.fromCallable(() -> UploadUtil.saveUriToFile(this, uri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> fileAdapter.addData(Collections.singletonList(new EssFile(file))),
                            e -> MyToast.show(this, e.getMessage()));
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
        findViewById(R.id.ben_submit_button).setEnabled(false);
        upload(checked - 1, title, video);
    }
}
