/*
 * One screen that switches between login, registration and password reset through the mode field.
 * setMode rearranges the shared form, and submit sends the form to the model for the current mode.
 * A successful login or registration posts LoginEvent(true), returns RESULT_OK and finishes, while
 * a successful reset returns to login mode. The third-party icons start an authorization whose
 * result opens the phone-binding page for a result, and a RESULT_OK from that page finishes this
 * one too.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.loginutil.model.UserFindPwdModel;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.loginutil.model.UserRegisterModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页：手机号+密码登录，注册，找回密码，第三方登录（授权后绑定手机号）
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * MODE_LOGIN is the starting state, and both the back button and a successful reset return to
     * it.
     */
    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_FIND_PWD = 2;
    /**
     * Request code for the phone-binding page. onActivityResult reacts only to this code.
     */
    private static final int LOGIN_REQUEST_CODE = 1002;

    private int mode = MODE_LOGIN;
    private TextView titleView;
    private EditText phoneEdit;
    private EditText captchaEdit;
    private EditText nicknameEdit;
    private EditText passwordEdit;
    private Button submitButton;
    private TextView registerText;
    private TextView findPwdText;

    private UserLoginModel loginModel;
    private UserRegisterModel registerModel;
    private UserFindPwdModel findPwdModel;

    // 登录、注册成功：登录信息已由model存入USERINFO
    private void onLoggedIn() {
        // Login and registration success both come here, so they post the same event and close the
        // page with RESULT_OK.
        RxBus.getDefault().post(new LoginEvent(true));
        MyToast.show(this, "登录成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * On failure the server message is shown and the form keeps what was typed.
     */
    private BaseCallbackInterface<UserLoginPackage> loginCallback = new BaseCallbackInterface<UserLoginPackage>() {
        @Override
        public void onSuccess(UserLoginPackage source) {
            onLoggedIn();
        }

        @Override
        public void onFailure(UserLoginPackage source) {
            MyToast.show(LoginActivity.this, source.message);
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    private BaseCallbackInterface<UserRegisterPackage> registerCallback = new BaseCallbackInterface<UserRegisterPackage>() {
        @Override
        public void onSuccess(UserRegisterPackage source) {
            onLoggedIn();
        }

        @Override
        public void onFailure(UserRegisterPackage source) {
            MyToast.show(LoginActivity.this, source.message);
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    private BaseCallbackInterface<UserFindPwdPackage> findPwdCallback = new BaseCallbackInterface<UserFindPwdPackage>() {
        @Override
        public void onSuccess(UserFindPwdPackage source) {
            MyToast.show(LoginActivity.this, source.message);
            // The phone field is kept and the new password is cleared, so the user must type the
            // password again to log in.
            passwordEdit.setText("");
            setMode(MODE_LOGIN);
        }

        @Override
        public void onFailure(UserFindPwdPackage source) {
            MyToast.show(LoginActivity.this, source.message);
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    private void setMode(int mode) {
        this.mode = mode;
        // In login mode the captcha and nickname are hidden and the register and reset links are
        // shown. In register mode the captcha and nickname are shown and the links are hidden. In
        // reset mode only the captcha is shown of those two fields, and the links are hidden.
        captchaEdit.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
        nicknameEdit.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        registerText.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
        findPwdText.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
        if (mode == MODE_REGISTER) {
            titleView.setText("注册");
            passwordEdit.setHint("请设置密码");
            submitButton.setText("注册");
        } else if (mode == MODE_FIND_PWD) {
            titleView.setText("找回密码");
            passwordEdit.setHint("请输入新密码");
            submitButton.setText("重置密码");
        } else {
            titleView.setText("登录");
            passwordEdit.setHint("请输入密码");
            submitButton.setText("登录");
        }
    }

    /**
     * Checks are the same in every mode: the trimmed phone and the password must be non-empty, and
     * the captcha and nickname are not checked.
     */
    private void submit() {
        String phone = phoneEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToast.show(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MyToast.show(this, "请输入密码");
            return;
        }
        // Each callback's onFinish dismisses this dialog.
        showCustomDialog(R.string.please_wait);
        if (mode == MODE_REGISTER) {
            registerModel.register(phone, captchaEdit.getText().toString(), nicknameEdit.getText().toString(), password, registerCallback);
        } else if (mode == MODE_FIND_PWD) {
            // Argument order differs by model: findPwd takes the password before the captcha,
            // while register takes the captcha and nickname before the password.
            findPwdModel.findPwd(phone, password, captchaEdit.getText().toString(), findPwdCallback);
        } else {
            loginModel.login(phone, password, loginCallback);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_btn) {
            // In register or reset mode this button returns to login mode instead of leaving the
            // page.
            if (mode != MODE_LOGIN) {
                setMode(MODE_LOGIN);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.btn_login) {
            submit();
        } else if (id == R.id.tv_register) {
            setMode(MODE_REGISTER);
        } else if (id == R.id.tv_find_pwd) {
            setMode(MODE_FIND_PWD);
        } else if (id == R.id.im_third_login_wx || id == R.id.im_third_login_qq || id == R.id.im_third_login_wb) {
            // The clicked view id tells the authorizer which platform was chosen, and the result
            // arrives in ThirdLoginListener.
            RelationThirdLoginActivity.authorize(this, id, new ThirdLoginListener());
        }
    }

    // 第三方授权成功后去绑定手机号
    private class ThirdLoginListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the auth data to the binding page's extras, for example name to screen_name and
            // iconurl to profile_image_url. Absent keys become null extras, and logintype is the
            // SHARE_MEDIA enum name.
            ARouter.getInstance().build("/user/bandlephone").withString("uid", data.get("uid"))
                    .withString("unionid", data.get("unionid")).withString("openid", data.get("openid"))
                    .withString("screen_name", data.get("name")).withString("profile_image_url", data.get("iconurl"))
                    .withString("logintype", platform.name()).navigation(LoginActivity.this, LOGIN_REQUEST_CODE);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            MyToast.show(LoginActivity.this, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.show(LoginActivity.this, "授权取消");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed binding leaves this page open in its current mode.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.top_left_btn).setOnClickListener(this);
        titleView = findViewById(R.id.top_title_view);
        phoneEdit = findViewById(R.id.et_phone);
        captchaEdit = findViewById(R.id.et_captcha);
        nicknameEdit = findViewById(R.id.et_user_nickname);
        passwordEdit = findViewById(R.id.et_password);
        submitButton = findViewById(R.id.btn_login);
        submitButton.setOnClickListener(this);
        registerText = findViewById(R.id.tv_register);
        registerText.setOnClickListener(this);
        findPwdText = findViewById(R.id.tv_find_pwd);
        findPwdText.setOnClickListener(this);
        View wx = findViewById(R.id.im_third_login_wx);
        // Each third-party icon is shown only when its boolean resource is true, but it keeps its
        // click listener either way.
        wx.setVisibility(getResources().getBoolean(R.bool.isShowWeiXin) ? View.VISIBLE : View.GONE);
        wx.setOnClickListener(this);
        View qq = findViewById(R.id.im_third_login_qq);
        qq.setVisibility(getResources().getBoolean(R.bool.isShowQQ) ? View.VISIBLE : View.GONE);
        qq.setOnClickListener(this);
        View wb = findViewById(R.id.im_third_login_wb);
        wb.setVisibility(getResources().getBoolean(R.bool.isShowSina) ? View.VISIBLE : View.GONE);
        wb.setOnClickListener(this);
        // The models are created here and destroyed in onDestroy.
        loginModel = new UserLoginModel(this);
        registerModel = new UserRegisterModel(this);
        findPwdModel = new UserFindPwdModel(this);
        // Called last because setMode changes views assigned above. Calling it earlier would throw
        // NullPointerException.
        setMode(MODE_LOGIN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginModel.destroy();
        registerModel.destroy();
        findPwdModel.destroy();
    }
}
