/*
 * Detail screen with two modes, chosen by the is_complaint extra. In link mode the complaint
 * section is hidden, and the WebView, with JavaScript enabled, loads the url extra if it is not
 * empty. In complaint mode the WebView is hidden and the complaint is fetched by the id extra.
 * showComplaint then fills the title, the type/status/time line, the content, the reply and one
 * full-width image per URL. In both modes the title bar shows the title extra passed in by the
 * tapped row.
 */
package cn.com.elrotor.mobile.xiangwen.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * 湘问详情：投诉（is_complaint）显示投诉内容、图片和回复；其他（播报、话题、记者行动）打开链接
 */
public class XiangWenDetailActivity extends BaseSlideBackActivity {

    @SuppressLint({"CheckResult", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_detail);
        ((TextView) findViewById(R.id.xw_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.xw_detail_webview);
        // A missing extra counts as false, so callers that send only a url get link mode.
        if (!getIntent().getBooleanExtra("is_complaint", false)) {
            findViewById(R.id.xw_detail_complaint).setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            String url = getIntent().getStringExtra("url");
            // A missing or empty url leaves the WebView blank.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
            return;
        }
        webView.setVisibility(View.GONE);
        Map<String, String> params = TsApi.getBaseParams();
        params.put("id", getIntent().getStringExtra("id"));
        TsApi.getService(XiangWenApiInterface.class).getDetail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Both statecode 1 and non-null data are required. Otherwise the server
                    // message is toasted and the complaint section keeps its layout defaults.
                    if (bean.statecode == 1 && bean.data != null) {
                        showComplaint(bean.data);
                    } else {
                        MyToast.show(this, bean.message);
                    }
                }, e -> MyToast.show(this, e.getMessage()));
    }

    private void showComplaint(Complaint complaint) {
        ((TextView) findViewById(R.id.xw_detail_title)).setText(complaint.title);
        ((TextView) findViewById(R.id.xw_detail_meta)).setText(getString(R.string.xiangwen_detail_meta,
                complaint.typeName, complaint.statusName, complaint.time));
        ((TextView) findViewById(R.id.xw_detail_content)).setText(complaint.content);
        TextView replyView = findViewById(R.id.xw_detail_reply);
        // A null or empty reply shows the no-reply text instead.
        replyView.setText(TextUtils.isEmpty(complaint.reply) ? getString(R.string.xiangwen_detail_no_reply) : complaint.reply);
        LinearLayout imagesLayout = findViewById(R.id.xw_detail_images);
        // Cleared first so that calling showComplaint again does not add a second set of images.
        imagesLayout.removeAllViews();
        if (complaint.images != null) {
            for (String image : complaint.images) {
                ImageView imageView = new ImageView(this);
                // Each image fills the width at 200dp high and is cropped to fit.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Tools.dip2px(this, 200)));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CommonBindingAdapters.loadImage(imageView, image);
                imagesLayout.addView(imageView);
            }
        }
    }
}
