/*
 * Screen where a logged-in user changes the password. A tap on submit first checks the three
 * inputs on the device. If they pass, it shows a wait dialog and gives the old and new password to
 * UserModifyPwdModel together with one shared callback. The callback shows a toast with the
 * result, closes the screen on success and dismisses the dialog in onFinish. The model is built in
 * onCreate and released in onDestroy, so onClick depends on onCreate having run first.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.loginutil.model.UserModifyPwdModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 修改密码：原密码、新密码、确认新密码
 */
public class PasswordModifyActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private UserModifyPwdModel modifyPwdModel;

    /**
     * One callback serves every submit. Its onFinish is what closes the dialog that the submit
     * branch opened, so the dialog stays up until the model reports back, whether the result is
     * success or failure.
     */
    private BaseCallbackInterface<UserModifyPwdPackage> modifyCallback = new BaseCallbackInterface<UserModifyPwdPackage>() {
        @Override
        public void onSuccess(UserModifyPwdPackage source) {
            MyToast.show(PasswordModifyActivity.this, "密码修改成功");
            finish();
        }

        @Override
        public void onFailure(UserModifyPwdPackage source) {
            // The toast shows the server's message exactly as it comes in the failed package; this
            // screen adds no text of its own.
            MyToast.show(PasswordModifyActivity.this, source.message);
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
            // The checks run in a fixed order: old password empty, then new password empty, then a
            // mismatch with the confirm field. For example, old "a" with new "" and confirm ""
            // reports the empty new password, not a mismatch. The comparison is exact with no
            // trimming, so "abc " and "abc" count as different.
            String oldPwd = oldPwdEdit.getText().toString();
            String newPwd = newPwdEdit.getText().toString();
            if (TextUtils.isEmpty(oldPwd)) {
                MyToast.show(this, "请输入原密码");
            } else if (TextUtils.isEmpty(newPwd)) {
                MyToast.show(this, "请输入新密码");
            } else if (!newPwd.equals(confirmPwdEdit.getText().toString())) {
                MyToast.show(this, "两次输入的新密码不一致");
            } else {
                // The dialog is shown before the request starts and is dismissed only through the
                // callback's onFinish.
                showCustomDialog(R.string.please_wait);
                modifyPwdModel.modifyPwd(oldPwd, newPwd, modifyCallback);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_modify);
        findViewById(R.id.top_left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title_view)).setText("修改密码");
        oldPwdEdit = findViewById(R.id.et_old_pwd);
        newPwdEdit = findViewById(R.id.et_new_pwd);
        confirmPwdEdit = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The model holds this activity and is released in onDestroy, which pairs with this line.
        modifyPwdModel = new UserModifyPwdModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        modifyPwdModel.destroy();
    }
}
