/*
 * Form shown after a third-party authorization to open an account with a phone number. It checks
 * the input and registers through UserRegisterModel, using the screen_name extra as the nickname.
 * On success it posts LoginEvent(true) and returns RESULT_OK. LoginActivity starts it for a result
 * and finishes itself when that result arrives.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserRegisterPackage;
import cn.com.elrotor.loginutil.model.UserRegisterModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 绑定手机号：第三方登录后以手机号开通账号（昵称取第三方昵称）
 */
@Route(path = "/user/bandlephone")
public class BandlePhone extends BaseSlideBackActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText captchaEdit;
    private EditText passwordEdit;
    private UserRegisterModel registerModel;

    /**
     * onFinish dismisses the wait dialog that onClick shows before calling register.
     */
    private BaseCallbackInterface<UserRegisterPackage> bindCallback = new BaseCallbackInterface<UserRegisterPackage>() {
        @Override
        public void onSuccess(UserRegisterPackage source) {
            RxBus.getDefault().post(new LoginEvent(true));
            MyToast.show(BandlePhone.this, "绑定成功");
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        public void onFailure(UserRegisterPackage source) {
            MyToast.show(BandlePhone.this, source.message);
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
            // Only the phone and password are checked. The phone is trimmed, but the password and
            // captcha are sent as typed, and an empty captcha is still passed on.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                MyToast.show(this, "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText())) {
                MyToast.show(this, "请输入密码");
                return;
            }
            // This is the only launch extra read in this class, and the uid, openid and other
            // extras are ignored. A missing screen_name becomes an empty nickname.
            String nickname = getIntent().getStringExtra("screen_name");
            showCustomDialog(R.string.please_wait);
            registerModel.register(phone, captchaEdit.getText().toString(), nickname == null ? "" : nickname,
                    passwordEdit.getText().toString(), bindCallback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandle_phone);
        findViewById(R.id.top_left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title_view)).setText("绑定手机号");
        phoneEdit = findViewById(R.id.et_phone);
        captchaEdit = findViewById(R.id.et_captcha);
        passwordEdit = findViewById(R.id.et_password);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Created in onCreate and destroyed in onDestroy.
        registerModel = new UserRegisterModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerModel.destroy();
    }
}
