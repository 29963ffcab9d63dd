/*
 * Complaint form for a type chosen earlier; the cid and cat_name extras come from
 * XiangWenComplaintTypeActivity. Picked images are saved to local files and shown as thumbnails.
 * submit checks the fields, uploads any images through MultiFileUpload, and then publish sends the
 * form to addComplaint. The submit button is disabled when an attempt starts and re-enabled on
 * every failure path, so a second tap cannot send the form twice.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.publish;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.qiniu.upload.UploadUtil;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.qiniuupload.MultiFileUpload;

import com.ess.filepicker.model.EssFile;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 填写投诉：标题5-20字、内容、姓名、手机号必填，最多9张图片；图片先上传到七牛，再提交投诉
 */
public class XiangWenComplaintPublishActivity extends BaseSlideBackActivity {
    /**
     * Request code that onActivityResult matches to recognise the image picker's reply.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Checked before the picker opens: once 9 images are held, the picker is not opened and a
     * toast is shown.
     */
    private static final int MAX_IMAGES = 9;

    /**
     * Local copies of the picked images, in pick order. Thumbnails are added to imagesLayout in
     * the same order.
     */
    private final List<EssFile> images = new ArrayList<>();
    private EditText titleEdit;
    private EditText contentEdit;
    private EditText nameEdit;
    private EditText mobileEdit;
    private LinearLayout imagesLayout;
    private TextView submitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_publish);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_publish);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.xw_publish_type)).setText(getIntent().getStringExtra("cat_name"));
        titleEdit = findViewById(R.id.xw_publish_title);
        contentEdit = findViewById(R.id.xw_publish_content);
        nameEdit = findViewById(R.id.xw_publish_name);
        mobileEdit = findViewById(R.id.xw_publish_mobile);
        imagesLayout = findViewById(R.id.xw_publish_images);
        submitView = findViewById(R.id.xw_publish_submit);
        findViewById(R.id.xw_publish_add_image).setOnClickListener(v -> {
            if (images.size() >= MAX_IMAGES) {
                MyToast.show(this, getString(R.string.xiangwen_publish_max_images));
                return;
            }
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        });
        submitView.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, and replies that carry no Uri.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The Uri content is saved to a file that EssFile wraps for upload. On IOException
                // nothing is added to images or to the layout, so the two stay in step.
                images.add(new EssFile(UploadUtil.saveUriToFile(this, uri)));
            } catch (IOException e) {
                return;
            }
            ImageView imageView = new ImageView(this);
            // Thumbnails are 80dp square, converted to pixels for the layout params.
            int size = Tools.dip2px(this, 80);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // The thumbnail is loaded from the original Uri, not from the saved copy.
            CommonBindingAdapters.loadImage(imageView, uri.toString());
            imagesLayout.addView(imageView);
        }
    }

    /**
     * 检查填写的内容，通过后上传图片并提交
     */
    private void submit() {
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        String name = nameEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // Length is counted after trimming, so titles of 5 to 20 characters pass and titles of 4
        // or 21 characters are refused.
        if (title.length() < 5 || title.length() > 20) {
            MyToast.show(this, getString(R.string.xiangwen_publish_title_length));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            MyToast.show(this, getString(R.string.xiangwen_publish_content_empty));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            MyToast.show(this, getString(R.string.xiangwen_publish_name_empty));
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.show(this, getString(R.string.xiangwen_publish_mobile_empty));
            return;
        }
        // Emptiness is checked first, so an empty field gets its own message before the format
        // check in Tools.isMobile.
        if (!Tools.isMobile(mobile)) {
            MyToast.show(this, getString(R.string.xiangwen_publish_mobile_wrong));
            return;
        }
        // Disabled before any network work. Every failure path below re-enables it, and success
        // closes the screen.
        submitView.setEnabled(false);
        // cid falls back to 0 when the extra is missing.
        Map<String, String> params = TsApi.getParams();
        params.put("cid", String.valueOf(getIntent().getIntExtra("cid", 0)));
        params.put("title", title);
        params.put("content", content);
        params.put("tname", name);
        params.put("mobile", mobile);
        // Without images the form is sent at once; otherwise publish runs only after the upload
        // succeeds.
        if (images.isEmpty()) {
            publish(params);
            return;
        }
        new MultiFileUpload(images, null, new MultiFileUpload.MultiFilesUploadCallback() {
            @Override
            public void onSuccess(MultiFileUpload.Result result) {
                // The uploaded URLs are joined with commas, so URLs a and b become a,b under imgs.
                params.put("imgs", TextUtils.join(",", result.urls));
                publish(params);
            }

            @Override
            public void onFail(String message) {
                //上传的回调不在主线程
                runOnUiThread(() -> {
                    submitView.setEnabled(true);
                    MyToast.show(XiangWenComplaintPublishActivity.this, getString(R.string.xiangwen_publish_upload_failed));
                });
            }

            @Override
            public void onProgress(int total, int cur, double percent) {
                // cur + 1 and total fill the uploading text; for example, cur 0 with total 3 shows
                // the first of three files.
                runOnUiThread(() -> submitView.setText(getString(R.string.xiangwen_publish_uploading, cur + 1, total)));
            }
        }).startUpload();
    }

    @SuppressLint("CheckResult")
    private void publish(Map<String, String> params) {
        // The server message is toasted whatever the result. Only statecode 1 closes the form;
        // otherwise the button is re-enabled for another try.
        TsApi.getService(XiangWenApiInterface.class).addComplaint(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    MyToast.show(this, bean.message);
                    if (bean.statecode == 1) {
                        finish();
                    } else {
                        submitView.setEnabled(true);
                    }
                }, e -> {
                    submitView.setEnabled(true);
                    MyToast.show(this, e.getMessage());
                });
    }
}
