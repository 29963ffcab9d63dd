/*
 * Shows for WeChat, QQ and Weibo whether the account is bound, using flags saved in the stored
 * user info. A tap on a platform icon asks the Umeng social SDK to authorize that platform. All
 * results come back to one listener, which only shows toasts. The bound and unbound labels are set
 * once in onCreate and are not changed by this code after an authorization.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方账号关联：微信、QQ、微博的绑定状态，点击去授权
 */
@Route(path = "/user/third_login")
public class RelationThirdLoginActivity extends BaseSlideBackActivity implements View.OnClickListener {

    // 按点击的图标向友盟请求对应平台的授权
    static void authorize(Activity activity, int viewId, UMAuthListener listener) {
        // The clicked id is mapped to a platform: im_third_login_wx gives WEIXIN,
        // im_third_login_qq gives QQ, and any other id, including im_third_login_wb, falls through
        // to SINA.
        SHARE_MEDIA platform = viewId == R.id.im_third_login_wx ? SHARE_MEDIA.WEIXIN
                : viewId == R.id.im_third_login_qq ? SHARE_MEDIA.QQ : SHARE_MEDIA.SINA;
        // getPlatformInfo runs the platform's authorization flow and reports to the given
        // listener.
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /**
     * The data map passed to onComplete is not stored or sent anywhere. Each outcome only shows a
     * toast.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            MyToast.show(RelationThirdLoginActivity.this, "授权成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // When the throwable has no message, string concatenation puts "null" after the
            // prefix.
            MyToast.show(RelationThirdLoginActivity.this, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.show(RelationThirdLoginActivity.this, "授权取消");
        }
    };

    /**
     * The label reads bound only when the stored value is exactly "1". Any other value, or a
     * missing one, shows unbound. Calling equals on the literal "1" means a null value does not
     * throw.
     */
    private void showState(int textId, String key) {
        ((TextView) findViewById(textId)).setText("1".equals(SharedPreferencesTools.getUserInfo(this, key)) ? "已绑定" : "未绑定");
    }

    @Override
    public void onClick(View v) {
        // Only the back button and the three platform icons are given this listener, so every
        // other click here comes from an icon.
        if (v.getId() == R.id.top_left_btn) {
            onBackPressed();
        } else {
            authorize(this, v.getId(), authListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_third_login);
        findViewById(R.id.top_left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title_view)).setText("第三方账号关联");
        findViewById(R.id.im_third_login_wx).setOnClickListener(this);
        findViewById(R.id.im_third_login_qq).setOnClickListener(this);
        findViewById(R.id.im_third_login_wb).setOnClickListener(this);
        // The user-info keys "wechat", "qq" and "sina" choose which stored flag fills each label.
        showState(R.id.tv_third_login_wx, "wechat");
        showState(R.id.tv_third_login_qq, "qq");
        showState(R.id.tv_third_login_wb, "sina");
    }
}
