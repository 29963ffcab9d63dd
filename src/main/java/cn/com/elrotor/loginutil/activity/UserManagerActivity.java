/*
 * An Android account-management screen shows the signed-in user's cached profile (avatar,
 * nickname, phone, linked third-party logins) and lets the user edit the nickname, replace the
 * avatar, log out or delete the account. Views are filled by refreshUserInfo, which reads
 * SharedPreferencesTools; it runs on create, on resume and after each successful UserInfoModel
 * fetch. The avatar goes from the chooser dialog to the camera or gallery, then onActivityResult,
 * then a downscaled, recompressed PNG, then uploadAvatar. tempImagePath carries the camera file
 * path between openCamera and onActivityResult. Each network action shows a progress dialog that
 * its callback's onFinish dismisses.
 */
package cn.com.elrotor.loginutil.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.model.UserInfoModel;
import cn.com.elrotor.loginutil.model.UserLogOffModel;
import cn.com.elrotor.loginutil.model.UserModifyNickNameModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.IDialogCallback;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.CustomDialog;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserManagerActivity extends BaseSlideBackActivity implements View.OnClickListener {
    ImageView topLeftBtn;
    ImageView topRightBtn;
    TextView titleView;
    TextView saveView;
    ImageView avatarImage;
    TextView nicknameText;
    EditText nicknameEdit;
    RelativeLayout nicknameLayout;
    RelativeLayout resetPwLayout;
    RelativeLayout logOffLayout;
    TextView phoneText;
    TextView bindPhoneText;
    Button loginOutButton;
    private ImageView wxLoginImage;
    private ImageView sinaLoginImage;
    private ImageView qqLoginImage;
    private RelativeLayout thirdLoginLayout;
    /**
     * Holds the avatar-source CustomDialog while it is open; dialogCallback dismisses it and
     * clears it to null before acting on the choice.
     */
    private Dialog dialog;
    /**
     * Set to this in initViews; openCamera uses it to reach the content resolver from inside the
     * permission callback.
     */
    private UserManagerActivity app;

    private UserInfoModel userInfoModel;

    private UserModifyNickNameModel nickNameModel;

    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 50002;

    public static final int REQUEST_CODE_CAPTURE_IMAGE = 50003;
    /**
     * Timestamped .jpg path under the external "hnrb" directory, chosen in openCamera before the
     * camera starts and read back for REQUEST_CODE_CAPTURE_IMAGE; empty means no capture path was
     * prepared.
     */
    private String tempImagePath = "";

    /**
     * Result of the nickname save sent from onClick; onFinish closes the progress dialog shown
     * there.
     */
    private BaseCallbackInterface nickNameCallback = new BaseCallbackInterface<UserModifyNickNamePackage>() {
        @Override
        public void onFinish() {
            dismissCustomDialog();
        }

        @Override
        public void onSuccess(UserModifyNickNamePackage source) {
            // RESULT_OK tells the launching screen that the profile changed.
            setResult(Activity.RESULT_OK);

            nicknameText.setText(nicknameEdit.getText().toString());

            nicknameText.setVisibility(View.VISIBLE);

            // 更新个人信息
            userInfoModel.fetchUserInfo(userInfoCallback);

            // Returns the row to display mode; the save button is hidden until the text again
            // differs from the cached nickname.
            nicknameEdit.setVisibility(View.GONE);
            saveView.setVisibility(View.GONE);
            MyToast.show(UserManagerActivity.this, "修改成功！");
        }

        @Override
        public void onFailure(UserModifyNickNamePackage source) {
            // On failure the edit field stays open with the user's text, so the save can be
            // retried.
            MyToast.show(UserManagerActivity.this, source.message);
        }
    };

    /**
     * Copies cached profile values into the views; the cache is the only source here, so call it
     * after any change to the stored user info.
     */
    @SuppressLint("CheckResult")
    private void refreshUserInfo() {
        // Async callbacks can land after the activity is gone, and Glide rejects loads for a
        // destroyed activity.
        if (isDestroyed()) {
            return;
        }

        // When not logged in nothing is touched and the views keep whatever they showed before.
        if (SharedPreferencesTools.isLogin(this)) {
            String headUrl = SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "photo");
            nicknameText.setText(SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname"));
            nicknameEdit.setText(SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname"));
            // The tag keeps the nickname as loaded from the cache, apart from the editable text.
            nicknameEdit.setTag(SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname"));
            phoneText.setText(SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "mobile"));
            // A non-empty stored mobile shows the number and hides the bind link; otherwise only
            // the bind link shows, and tapping it opens BandlePhone.
            if (!SharedPreferencesTools.getUserInfo(this, "mobile").isEmpty() && SharedPreferencesTools.getUserInfo(this, "mobile") != null) {
                phoneText.setVisibility(View.VISIBLE);
                phoneText.setText(SharedPreferencesTools.getUserInfo(this, "mobile"));
                bindPhoneText.setVisibility(View.GONE);
            } else {
                phoneText.setVisibility(View.GONE);
                bindPhoneText.setVisibility(View.VISIBLE);
            }
            // Placeholder and error both use the default personal icon, and CircleTransform crops
            // the image round; uploadAvatar builds the same options.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_personal);
            options.placeholder(R.mipmap.icon_personal);
            options.transform(new Transformation[]{new CircleTransform(this)});
            Glide.with(this).load(headUrl).apply(options).into(avatarImage);
            // A stored flag of exactly "1" enables the icon and any other value disables it;
            // whether the icon is visible at all is set separately by resource booleans in
            // initViews.
            if (SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "qq").equals("1")) {
                qqLoginImage.setEnabled(true);
            } else {
                qqLoginImage.setEnabled(false);
            }
            if (SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "wechat").equals("1")) {
                wxLoginImage.setEnabled(true);
            } else {
                wxLoginImage.setEnabled(false);
            }
            if (SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "sina").equals("1")) {
                sinaLoginImage.setEnabled(true);
            } else {
                sinaLoginImage.setEnabled(false);
            }
        }
    }

    /**
     * Shared by onCreate, the nickname save and RxBus updates; success re-reads the cache through
     * refreshUserInfo.
     */
    private BaseCallbackInterface userInfoCallback = new BaseCallbackInterface<UserInfoPackage>() {
        @Override
        public void onFinish() {
            dismissCustomDialog();
        }

        @Override
        public void onSuccess(UserInfoPackage source) {
            refreshUserInfo();
        }

        @Override
        public void onFailure(UserInfoPackage source) {
            // Only the exact session-expired server message wipes stored user info; any other
            // failure just shows the message.
            if (!TextUtils.isEmpty(source.message) && source.message.equals("登陆状态失效，请重新登陆")) {
                // 清除用户信息
                SharedPreferencesTools.clearUserInfo(mContext);
            }

            MyToast.show(mContext, source.message);
        }
    };

    /**
     * Uploads an already prepared PNG; the file must exist or the user is told the image could not
     * be read.
     */
    private void uploadAvatar(String imgPath) {
        File imgFile = new File(imgPath);
        if (!imgFile.exists()) {
            MyToast.show(this, "图片获取失败！");
            return;
        }

        userInfoModel.uploadAvatar(imgFile, new BaseCallbackInterface<UpdateAvatarBean>() {
            @Override
            public void onFinish() {
                dismissCustomDialog();
            }

            @Override
            public void onFailure(UpdateAvatarBean pkg) {
                String msg = pkg != null && !TextUtils.isEmpty(pkg.message) ? pkg.message : "头像上传失败";
                MyToast.show(UserManagerActivity.this, msg);
            }

            @Override
            public void onSuccess(UpdateAvatarBean pkg) {
                // The URL comes from pkg.url, else pkg.avatar.url, else stays empty; e.g. url
                // empty and avatar.url "a.png" gives "a.png".
                if (pkg != null) {
                    String userLogo = "";
                    if (!TextUtils.isEmpty(pkg.url)) {
                        userLogo = pkg.url;
                    } else if (pkg.avatar != null && !TextUtils.isEmpty(pkg.avatar.url)) {
                        userLogo = pkg.avatar.url;
                    }

                    // statecode 1 is the only accepted result; any other code shows the server
                    // message and leaves the stored photo unchanged.
                    if (pkg.statecode == 1) {
                        // 更新用户信息
                        // 保存新的headPic 到用户手机
                        SharedPreferences sharedPreferences = getSharedPreferences("USERINFO", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("photo", userLogo);
                        // commit writes synchronously, so a following refreshUserInfo already sees
                        // the new photo.
                        edit.commit();// 提交数据

                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.icon_personal);
                        options.placeholder(R.mipmap.icon_personal);
                        options.transform(new Transformation[]{new CircleTransform(UserManagerActivity.this)});
                        Glide.with(UserManagerActivity.this).load(userLogo).apply(options).into(avatarImage);

                        setResult(Activity.RESULT_OK);
                        // onUpdateInfoEvent handles this event type, so a logged-in screen fetches
                        // user info again.
                        RxBus.getDefault().post(new UpdateInfoEvent(true));
                    } else {
                        MyToast.show(UserManagerActivity.this, pkg.message);
                    }
                } else {
                    // 头像设置失败
                    MyToast.show(UserManagerActivity.this, "头像设置失败");
                }
            }
        });
    }

    /**
     * 调用系统拍照
     */
    private void openCamera() {
        // Below API 23 there are no runtime permissions, so the camera starts at once with a plain
        // file Uri.
        if (Build.VERSION.SDK_INT < 23) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "hnrb");
                if (!dir.exists())
                    dir.mkdirs();
                tempImagePath = dir + "/" + System.currentTimeMillis()
                        + ".jpg";// 用时间给照片命名,以免sd卡上存在同名照片
                intent.putExtra("orientation", 0);
                // EXTRA_OUTPUT makes the camera write the full image to this file, so the result
                // is read from tempImagePath, not from the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempImagePath)));
                intent.putExtra("reture-data", true);
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);// 调用相机拍照
            } else {
                MyToast.show(this, "请确认已经插入SD卡");
            }
            return;
        }

        // From API 23 the camera starts only inside checkSuccess, after DexterExt reports the
        // CAMERA permission granted.
        DexterExt.checkMethodPermission(mContext, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
            @Override
            public void checkSuccess() {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // 7.0以下系统的逻辑
                    if (Build.VERSION.SDK_INT < 24) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "hnrb");
                        if (!dir.exists())
                            dir.mkdirs();
                        tempImagePath = dir + "/" + System.currentTimeMillis()
                                + ".jpg";// 用时间给照片命名,以免sd卡上存在同名照片
                        intent.putExtra("orientation", 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempImagePath)));
                        intent.putExtra("reture-data", true);
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);// 调用相机拍照
                    } else {
                        // 7.0及以上系统的逻辑（拍照操作）
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "hnrb");
                        if (!dir.exists())
                            dir.mkdirs();
                        tempImagePath = dir + "/" + System.currentTimeMillis()
                                + ".jpg";// 用时间给照片命名,以免sd卡上存在同名照片
                        intent.putExtra("orientation", 0);
                        intent.putExtra("reture-data", true);

                        // The new MediaStore row's DATA column names tempImagePath, so the camera
                        // writes through the resolver into the same path onActivityResult later
                        // reads.
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, tempImagePath);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, app.getContentResolver().insert(MediaStore.Images
                                .Media.EXTERNAL_CONTENT_URI, contentValues));

                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE);// 调用相机拍照
                    }
                } else {
                    MyToast.show(UserManagerActivity.this, "请确认已经插入SD卡");
                }
            }
        });
    }

    /**
     * 从系统中选择照片
     */
    private void pickImage() {
        // The chosen image's Uri returns to onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 创建Intent对象
        startActivityForResult(pickIntent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * The index follows the item order given to CustomDialog in onClick: 0 camera, 1 gallery, and
     * 2 (cancel) falls through to default.
     */
    private IDialogCallback dialogCallback = new IDialogCallback() {

        @Override
        public void onItemClick(int index) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            switch (index) {
                case 0:
                    openCamera();
                    break;
                case 1:
                    pickImage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * All cleanup sits in onFinish and onSuccess/onFailure are empty, so the local login data is
     * cleared and the screen closes whatever the server answered.
     */
    private BaseCallbackInterface logoutCallback = new BaseCallbackInterface<UserLoginOutPackage>() {
        @Override
        public void onFinish() {

            LoginUtil.clearLoginData();//退出去清空数据
            // 清除用户信息
            SharedPreferencesTools.clearUserInfo(UserManagerActivity.this);
            // 发送登录状态变化的事件
            RxBus.getDefault().post(new LoginEvent(false));
            // 发送事件，更新info页面
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Monitor.instance().onEvent("activity_personal_center_outlogin");
            // Runs after the cached user info is cleared and before finish.
            refreshUserInfo();
            finish();
        }

        @Override
        public void onFailure(UserLoginOutPackage pkg) {

        }

        @Override
        public void onSuccess(UserLoginOutPackage pkg) {
        }
    };

    /**
     * Same teardown as logoutCallback, but it also blanks the stored last user name and logs a
     * different analytics event.
     */
    private BaseCallbackInterface logOffCallback = new BaseCallbackInterface<UserLoginOutPackage>() {
        @Override
        public void onFinish() {

            LoginUtil.clearLoginData();//退出去清空数据
            // 清除用户信息
            SharedPreferencesTools.clearUserInfo(UserManagerActivity.this);
            SharedPreferencesTools.setLastUserName(UserManagerActivity.this, "");
            // 发送登录状态变化的事件
            RxBus.getDefault().post(new LoginEvent(false));
            // 发送事件，更新info页面
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Monitor.instance().onEvent("activity_personal_center_log_off");
            refreshUserInfo();
            finish();
        }

        @Override
        public void onFailure(UserLoginOutPackage pkg) {

        }

        @Override
        public void onSuccess(UserLoginOutPackage pkg) {
        }
    };

    // 注销账号：输入密码确认，服务器删除账号后再退出登录
    private void confirmLogOff() {
        // The entered password goes to UserLogOffModel with the stored mobile; only a server
        // success runs LoginUtil.loginOut with logOffCallback, while a failure shows the message
        // and keeps the user signed in.
        final EditText pwdEdit = new EditText(this);
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle("注销账号").setMessage("注销后账号将被删除，请输入密码确认").setView(pwdEdit)
                .setPositiveButton("注销", (d, which) -> new UserLogOffModel(this).logOff(SharedPreferencesTools.getUserInfo(this, "mobile"),
                        pwdEdit.getText().toString(), new BaseCallbackInterface<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data) {
                                LoginUtil.loginOut(UserManagerActivity.this, logOffCallback);
                            }

                            @Override
                            public void onFailure(BaseBean data) {
                                MyToast.show(UserManagerActivity.this, data.message);
                            }

                            @Override
                            public void onFinish() {
                            }
                        }))
                .setNegativeButton("取消", null).show();
    }

    /**
     * Forces the keyboard on and then hides it through the nickname field's window token, so it is
     * closed before back navigation.
     */
    private void flashSoftInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //显示输入框
        inputMgr.showSoftInput(nicknameEdit, InputMethodManager.SHOW_FORCED);
        //隐藏输入框
        inputMgr.hideSoftInputFromWindow(nicknameEdit.getWindowToken(), 0);
    }

    /**
     * Must run before refreshUserInfo or any callback, since they all use these view fields;
     * onCreate keeps that order.
     */
    private void initViews() {
        app = this;
        topLeftBtn = findViewById(R.id.top_left_btn);
        topLeftBtn.setOnClickListener(this);
        topRightBtn = findViewById(R.id.top_right_btn);
        topRightBtn.setVisibility(View.INVISIBLE);
        titleView = findViewById(R.id.top_title_view);
        titleView.setText("账户管理");
        saveView = findViewById(R.id.tv_top_right_btn);
        saveView.setText("保存");
        saveView.setOnClickListener(this);
        avatarImage = findViewById(R.id.im_avatar);
        avatarImage.setOnClickListener(this);
        nicknameLayout = findViewById(R.id.user_nickname_layout);
        nicknameText = findViewById(R.id.tv_user_nickname);
        nicknameText.setOnClickListener(this);
        nicknameEdit = findViewById(R.id.et_user_nickname);
        // The save button shows only while the text differs from the cached nickname;
        // afterTextChanged sees the final text and decides last. E.g. cached "Tom": typing "Tomm"
        // shows it, deleting back to "Tom" hides it.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname").equals(nicknameEdit.getText().toString())) {
                    saveView.setVisibility(View.VISIBLE);
                } else {
                    saveView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname").equals(nicknameEdit.getText().toString())) {
                    saveView.setVisibility(View.VISIBLE);
                } else {
                    saveView.setVisibility(View.GONE);
                }
            }

        });
        phoneText = findViewById(R.id.tv_user_phonenum);
        bindPhoneText = findViewById(R.id.tv_bind_user_phonenum);
        bindPhoneText.setOnClickListener(this);
        loginOutButton = findViewById(R.id.loginout_btn);
        loginOutButton.setOnClickListener(this);
        wxLoginImage = findViewById(R.id.im_third_login_wx);
        // Resource booleans decide per build which third-party icons appear.
        wxLoginImage.setVisibility(getResources().getBoolean(R.bool.isShowWeiXin) ? View.VISIBLE : View.GONE);
        sinaLoginImage = findViewById(R.id.im_third_login_wb);
        sinaLoginImage.setVisibility(getResources().getBoolean(R.bool.isShowSina) ? View.VISIBLE : View.GONE);
        qqLoginImage = findViewById(R.id.im_third_login_qq);
        qqLoginImage.setVisibility(getResources().getBoolean(R.bool.isShowQQ) ? View.VISIBLE : View.GONE);
        thirdLoginLayout = findViewById(R.id.third_login_layout);
        thirdLoginLayout.setOnClickListener(this);
        resetPwLayout = findViewById(R.id.reset_pw_layout);
        resetPwLayout.setOnClickListener(this);
        logOffLayout = findViewById(R.id.log_off_layout);
        logOffLayout.setOnClickListener(this);
    }

    /**
     * Posts UpdateInfoEvent on every close so other screens reload profile data; the transition
     * override must follow super.finish to replace the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        RxBus.getDefault().post(new UpdateInfoEvent(true));
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            String filePath = "";
            showCustomDialog(R.string.set_headimg);
            Uri uri = data.getData();
            String originUri = uri.toString();
            // Resolves the picked Uri to a file path through the MediaStore DATA column; the first
            // match is processed and returns, and no such column means failure.
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // 对于部分手机不支持uri.getPath()的处理
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    if (cursor.getColumnName(i).equals(MediaStore.Images.ImageColumns.DATA)) {
                        String imagePath = cursor.getString(i);
                        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "wxhn");
                        if (!dir.exists())
                            dir.mkdirs();
                        filePath = dir + "/" + System.currentTimeMillis() + ".png";
                        try {
                            // decodeSampledBitmap returns null for an unreadable image; saveBitmap
                            // turns that into an IOException, and the catch closes the progress
                            // dialog.
                            saveBitmap(filePath, (decodeSampledBitmap(imagePath, 480, 320)));
                            uploadAvatar(filePath);
                        } catch (IOException e) {
                            dismissCustomDialog();
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                dismissCustomDialog();
                MyToast.show(this, "设置头像失败!");
            } else if (originUri.startsWith("file:///storage/")) {
                originUri = originUri.replace("file://", "");
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "wxhn");
                if (!dir.exists())
                    dir.mkdirs();
                filePath = dir + "/" + System.currentTimeMillis() + ".png";
                try {
                    saveBitmap(filePath, (decodeSampledBitmap(originUri, 480, 320)));
                    uploadAvatar(filePath);
                } catch (IOException e) {
                    dismissCustomDialog();
                    e.printStackTrace();
                }
            } else {
                dismissCustomDialog();
                MyToast.show(this, "设置头像失败!");
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_IMAGE && resultCode == RESULT_OK) {
            showCustomDialog(R.string.set_headimg);
            // An empty tempImagePath means openCamera never prepared a path, so there is no file
            // to read.
            if (!TextUtils.isEmpty(tempImagePath)) {
                String filePath = "";
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "wxhn");
                if (!dir.exists())
                    dir.mkdirs();
                filePath = dir + "/" + System.currentTimeMillis() + ".png";
                try {
                    saveBitmap(filePath, (decodeSampledBitmap(tempImagePath, 480, 320)));
                    uploadAvatar(filePath);
                } catch (IOException e) {
                    dismissCustomDialog();
                    e.printStackTrace();
                }
            } else {
                dismissCustomDialog();
                MyToast.show(this, "设置头像失败!");
            }
        }
    }

    /**
     * Closes the keyboard first so it does not stay on screen after the activity leaves.
     */
    @Override
    public void onBackPressed() {

        flashSoftInput();
        super.onBackPressed();
    }

    /**
     * Dispatches by view id for every listener set in initViews.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.tv_top_right_btn) {
            // The request is sent only when the text differs from the cached nickname, while the
            // analytics event below fires on every tap.
            if (!SharedPreferencesTools.getUserInfo(UserManagerActivity.this, "nickname").equals(nicknameEdit.getText().toString())) {
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //显示输入框
                inputMgr.showSoftInput(nicknameEdit, InputMethodManager.SHOW_FORCED);
                //隐藏输入框
                inputMgr.hideSoftInputFromWindow(nicknameEdit.getWindowToken(), 0);
                showCustomDialog(R.string.modify_nickname);
                nickNameModel.modifyNickName(nicknameEdit.getText().toString(), nickNameCallback);
            }
            Monitor.instance().onEvent("personal_update_name", Monitor.getParamMap(new Pair<String, String>("user_id", SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"))));
        } else if (id == R.id.im_avatar) {
            // Needs storage permission, since the chosen image is later written under external
            // storage; the chooser opens only for a logged-in user.
            DexterExt.checkMethodPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, new DexterExt.CheckPermissionCallback() {
                @Override
                public void checkSuccess() {
                    if (SharedPreferencesTools.isLogin(mContext)) {
                        dialog = new CustomDialog(UserManagerActivity.this, null, new String[]{
                                "使用相机拍照", "选择照片", "取消"}, dialogCallback);
                        dialog.show();
                    }
                }
            });
            Monitor.instance().onEvent("personal_update_head", Monitor.getParamMap(new Pair<String, String>("user_id", SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"))));
        } else if (id == R.id.loginout_btn) {
            // logoutCallback does the local cleanup and closes the screen.
            LoginUtil.loginOut(this, logoutCallback);
            Monitor.instance().onEvent("personal_center_loginout");
        } else if (id == R.id.tv_user_nickname) {
            // Switches the nickname row to edit mode: copies the label into the field, focuses it,
            // moves the cursor to the end and forces the keyboard up.
            nicknameText.setVisibility(View.GONE);
            nicknameEdit.setText(nicknameText.getText());
            nicknameEdit.setVisibility(View.VISIBLE);
            nicknameEdit.setFocusable(true);
            nicknameEdit.setFocusableInTouchMode(true);
            nicknameEdit.requestFocus();
            nicknameEdit.requestFocusFromTouch();
            nicknameEdit.setSelection(nicknameEdit.getText().toString().length());
            InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //显示输入框
            inputMgr.showSoftInput(nicknameEdit, InputMethodManager.SHOW_FORCED);
            inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else if (id == R.id.third_login_layout) {
            Intent intent = new Intent(this, RelationThirdLoginActivity.class);
            startActivity(intent);
        } else if (id == R.id.reset_pw_layout) {
            Intent intent2 = new Intent(this, PasswordModifyActivity.class);
            startActivity(intent2);
        } else if (id == R.id.tv_bind_user_phonenum) {
            Intent intent3 = new Intent(this, BandlePhone.class);
            startActivity(intent3);
        } else if (id == R.id.log_off_layout) {
            confirmLogOff();
        }
    }

    /**
     * Order matters: initViews before anything that touches views, userInfoModel before its first
     * fetch, and refreshUserInfo right away so cached values show while that fetch is in flight;
     * bindRxBus follows the creation of userInfoModel, which onUpdateInfoEvent uses.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_manager);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_user_manager_main));
        initViews();
        userInfoModel = new UserInfoModel(this);
        userInfoModel.fetchUserInfo(userInfoCallback);
        nickNameModel = new UserModifyNickNameModel(mContext);
        refreshUserInfo();
        bindRxBus();
    }

    @Override
    protected void onDestroy() {
        // Releases LoginUtil once the screen is destroyed.
        super.onDestroy();
        LoginUtil.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Re-reads the cache on return, so changes made in the password, phone-binding or
        // third-party screens show up.
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Writes the bitmap as PNG; the quality argument has no effect for PNG. A null bitmap throws
     * IOException so callers reach their failure path.
     */
    private void saveBitmap(String picPath, Bitmap b) throws IOException {
        if (b == null) {
            throw new IOException("bitmap is null");
        }
        File file = new File(picPath);
        file.createNewFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, then inSampleSize shrinks the real
     * decode. A landscape image wider than dstWidth uses outWidth/dstWidth, a portrait image
     * taller than dstHeight uses outHeight/dstHeight, and square or small images keep 1. E.g.
     * 4000x3000 with dstWidth 480 gives 4000/480 = 8, about 500x375.
     */
    private Bitmap decodeSampledBitmap(String m_ImgPath, int dstWidth, int dstHeight) {

        // get bitmap width and height settings
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(m_ImgPath,opts);

        // set scale parameters
        opts.inJustDecodeBounds = false;
        int cutScale = 1;// if 1 no cut, if 2 cut half, if 4 cut 1/4...
        if (opts.outWidth > opts.outHeight && opts.outWidth > dstWidth) {// width cut
            cutScale = opts.outWidth / dstWidth;
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > dstHeight) {// height cut
            cutScale = opts.outHeight / dstHeight;
        } else {
            cutScale = 1;
        }
        // Keeps inSampleSize at least 1.
        opts.inSampleSize = cutScale > 0 ? cutScale : 1;

        // decode comess to bitmap
        Bitmap bmp = BitmapFactory.decodeFile(m_ImgPath,opts);
        if (bmp == null) {
            return null;
        }

        bmp = compressBitmap(bmp);
        return bmp;
    }

    /**
     * Re-encodes as JPEG until the bytes fit in 100 KB, then decodes them back into a new Bitmap.
     * It starts at quality 80; if that is too big, the loop retries at 100, 90, 80 and so on until
     * the size fits or quality drops below 0. Integer KB division means up to 103,423 bytes still
     * counts as 100 KB and passes.
     */
    private Bitmap compressBitmap(Bitmap bmp) {
        int maxSize = 100;// KB
        // compress based on quality
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // if still over size, than cycle
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) {
            baos.reset(); // cycle begin
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos); // recompress
            quality -= 10;// shrink compress rate 10 each cycle
        }
        // mark compress result into bitmap
        ByteArrayInputStream byteInput = new ByteArrayInputStream(baos.toByteArray());
        Bitmap decodeStream = BitmapFactory.decodeStream(byteInput, null, null);
        // The input bitmap is recycled, so callers must use only the returned one.
        bmp.recycle();
        return decodeStream;
    }

    /**
     * Fetches again only for a success event while logged in, and the result reaches the views
     * through userInfoCallback.
     */
    @Subscribe
    public void onUpdateInfoEvent(UpdateInfoEvent event) {
        if (event.getSuccess() && SharedPreferencesTools.isLogin(this)) {
            userInfoModel.fetchUserInfo(userInfoCallback);
        }
    }
}
