/*
 * Lets a signed-in user submit a report with a title, content and an anonymity flag. onCreate
 * wires the submit button to submit, which validates the input and checks login. It then calls
 * WenZhengModel.publish with the button disabled until the callback's onFinish.
 */
package cn.com.elrotor.mobile.zhengwu.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.WenZhengModel;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 我要报料：标题、内容、是否匿名，登录后提交
 */
@Route(path = "/zhengwu/publish")
public class WenZhengPublishActivity extends BaseSlideBackActivity {
    private final WenZhengModel model = new WenZhengModel();
    private EditText titleEdit, contentEdit;
    private CheckBox anonymityBox;
    private View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenzheng_publish);
        initCommonTitleBar("我要报料", v -> finish());
        titleEdit = findViewById(R.id.publish_title);
        contentEdit = findViewById(R.id.publish_content);
        anonymityBox = findViewById(R.id.publish_anonymity);
        submitButton = findViewById(R.id.publish_submit);
        submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The input is trimmed, so text made only of spaces counts as empty.
        String title = titleEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // The checks run in order and stop at the first one that fails: empty title, then empty
        // content, then login.
        if (TextUtils.isEmpty(title)) {
            MyToast.show(this, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            MyToast.show(this, "请输入内容");
            return;
        }
        // No stored uid means the user is signed out. The login page opens if the routed service
        // is found. The report is not sent either way, so the user must tap submit again after
        // signing in.
        if (TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("uid"))) {
            LoginService loginService = RouteServiceManager.provide(LoginService.class, "/user_service/login_util");
            if (loginService != null) {
                loginService.openLoginPage(this, null);
            }
            return;
        }
        // Disabled before the request so that repeated taps cannot send the same report while one
        // is in flight.
        submitButton.setEnabled(false);
        model.publish(title, content, anonymityBox.isChecked(), new BaseCallbackInterface<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                MyToast.show(WenZhengPublishActivity.this, bean.message);
                // The screen closes only on success; on failure the typed text stays for another
                // try.
                finish();
            }

            @Override
            public void onFailure(BaseBean bean) {
                MyToast.show(WenZhengPublishActivity.this, bean.message);
            }

            @Override
            public void onFinish() {
                // Re-enables the button once the request ends.
                submitButton.setEnabled(true);
            }
        });
    }
}
