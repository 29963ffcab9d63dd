/*
 * A clickable action-bar button that inflates the video layout and, on tap, opens a fixed page in
 * the web route only when the application id equals "79", compared without regard to case. For any
 * other id the tap does nothing. Unlike the sibling buttons, it registers no theme observer.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActionBarVideoBinding;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActionBarVideo extends LinearLayout implements View.OnClickListener {

    ActionBarVideoBinding videoBinding;

    /**
     * Resolved once per instance during field initialization, which runs before the constructor
     * body calls initView.
     */
    protected LoginService loginService =  RouteServiceManager.provide(LoginService.class, "/user_service/login_util");

    public ActionBarVideo(Context context) {
        super(context);
        initView();
    }

    public ActionBarVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarVideo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        videoBinding = DataBindingUtil.inflate(mInflater, R.layout.action_bar_video, this, false);

        // The listener is on the outer layout, so a tap anywhere on the button counts.
        setOnClickListener(this);
        addView(videoBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // Calling equalsIgnoreCase on the literal means a null sAppId compares as false instead of
        // throwing.
        if ("79".equalsIgnoreCase(BaseApplication.sAppId)) {
            ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", "https://h5-cloud.example/subsite/?appid=79&subid=114")
                    .navigation();
        }
    }
}
