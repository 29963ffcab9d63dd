/*
 * Hosts a form for publishing a complaint, consultation or suggestion, where the chosen type (0, 1
 * or 2) decides which fields are shown and which are checked before sending. Photos picked from
 * the gallery or camera build up in imagePaths, whose last entry is an empty string that acts as
 * the add-photo tile while fewer than nine photos are held. On submit, the field values are read
 * into shared fields and validated. UploadTask then shrinks and uploads each photo in turn,
 * collects the returned image paths and posts them with the form values in one publish request.
 * Leaving with entered input asks for confirmation first.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.GridAdapter;
import cn.com.elrotor.mobile.base.util.IDialogCallback;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.CustomDialog;
import cn.com.elrotor.mobile.base.widget.MyGridView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.views.photo.GlideImageLoader;
import cn.com.elrotor.mobile.common.views.photo.GlidePauseOnScrollListener;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.api.XWApi;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWUploadImageBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWAreaModel;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 发布爆料
 */
@Route(path = "/xhnnews/write")
public class WriteActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * onActivityResult appends takePhotoPath to the grid when an OK result arrives with this code.
     */
    public static final int requestCodeTakePhoto = 10086;
    /**
     * Request code for the location picker opened from the location flipper; its result fills the
     * location views and locationText.
     */
    public static final int requestCodeLocation = 10099;
    public static final int requestCodeLocationAlt = 10089;
    /**
     * Cap on real photos; once reached, the empty add-tile entry is dropped, so imagePaths holds
     * at most nine entries.
     */
    public static final int maxPhotoCount = 9;
    public static final String EMPTY_STRING = "";
    /**
     * Indexed by publishType, so only 0, 1 and 2 are valid indexes.
     */
    public static final String[] typeNames = new String[]{"发布投诉", "发布咨询", "发布建议"};
    /**
     * Appended to the external storage root by getTakePhotoDir.
     */
    private static final String TAKE_PHOTO_DIR = "/xhn/takephoto";
    /**
     * Category ids sent as "cid": submitPublish picks complaint 1, consult 2 or suggest 3 from
     * publishType.
     */
    private static int consultCid = 2;
    private static int suggestCid = 3;
    private static int complaintCid = 1;
    private LinearLayout positionLayout;
    private LinearLayout titleLayout;
    private LinearLayout whoLayout;
    private ImageView cancelIv;
    private TextView okTv;
    private EditText titleEt;
    private EditText contentEt;
    private EditText whoEt;
    private EditText nameEt;
    private EditText telEt;
    private TextView locationNameTv;
    private TextView locationAddressTv;
    private ViewFlipper locationFlipper;
    private TextView positionTv;
    private PopupWindow typePopup;
    private TextView expTv;
    private TextView noticeTv;
    private TextView typeTv;
    private ImageView arrowIv;
    /**
     * 0 complaint, 1 consult, 2 suggest; set first from the intent's "position" extra and later by
     * setPublishType.
     */
    private int publishType = 0;
    private MyGridView photoGrid;
    /**
     * Shared by reference with photoAdapter; an empty string as the last entry marks the add tile
     * rather than a photo.
     */
    private ArrayList<String> imagePaths;
    private GridAdapter photoAdapter;
    /**
     * Set by takePhoto before the camera opens and read back in onActivityResult under
     * requestCodeTakePhoto.
     */
    private String takePhotoPath;
    /**
     * The add-photo choice dialog; dialogCallback dismisses it and sets it to null before acting
     * on the choice.
     */
    private Dialog currentDialog;
    private SweetAlertDialog exitDialog;
    private UploadTask uploadTask;

    /**
     * These values are filled on the UI thread by submitPublish and then read by
     * UploadTask.doInBackground on a worker thread.
     */
    private String titleText = EMPTY_STRING;
    private String contentText = EMPTY_STRING;
    private String locationText = EMPTY_STRING;
    private String areaText = EMPTY_STRING;
    private String companyText = EMPTY_STRING;
    private int category;
    private String personName = EMPTY_STRING;
    private String mobileText = EMPTY_STRING;

    //设置GalleryFinal主题样式
    ThemeConfig themeConfig = null;

    /**
     * Rebuilt by each initGalleryConfig call; takePhoto reuses whatever the last call produced.
     */
    FunctionConfig functionConfig = null;


    /**
     * Request codes passed to GalleryFinal; galleryResultCallback receives them but treats both
     * the same way.
     */
    private final int REQUEST_CAMERA = 1000;
    private final int REQUEST_GALLERY = 1001;

    //已经选择的图片
    private List<PhotoInfo> selectedPhotos;

    /**
     * Read from the "isFromPersonCenterAct" extra; it chooses which event name each Monitor call
     * reports.
     */
    private boolean isFromPersonCenter;

    /**
     * Maps a stored location name to an area code in submitPublish, and is released in onDestroy.
     */
    private XWAreaModel areaModel;

    /**
     * Positions match the three items of the CustomDialog built in photoItemClickListener: 0 opens
     * the gallery, 1 the camera, and 2 (cancel) only dismisses.
     */
    private IDialogCallback dialogCallback = new IDialogCallback() {
        @Override
        public void onItemClick(int position) {
            // The dialog is closed before the gallery or camera opens, and nulled so no stale
            // reference remains.
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
                currentDialog = null;
            }
            switch (position) {
                case 0:
                    selectPhoto();
                    break;
                case 1:
                    takePhoto();
                    break;
                case 2:
                    break;
            }
        }
    };

    /**
     * 提交发布
     */
    private void submitPublish() {
        // Every field is read before any check, including fields hidden for the chosen type, so
        // UploadTask sends them all; for example, a consultation still sends whatever title text
        // was entered before switching type.
        titleText = titleEt.getText().toString().trim();
        contentText = contentEt.getText().toString().trim();
        // The area code comes from the first element of the stored location address mapped through
        // areaModel, not from the picked location.
        areaText = areaModel.getAreaCode(SharedPreferencesTools.getLocationAddress(this)[0]);
        companyText = whoEt.getText().toString().trim();
        personName = nameEt.getText().toString().trim();
        mobileText = telEt.getText().toString().trim();
        // The phone number is checked for every type before the type-specific rules; each failed
        // check shows a toast and returns without starting an upload.
        if (mobileText.isEmpty()) {
            MyToast.show(mContext, "电话号码不能为空！");
            return;
        }else if(!Tools.isMobile(mobileText)){
            MyToast.show(mContext, "请填写正确的电话号码！");
            return;
        }
        // Each case sets the category sent as "cid" and applies its own required-field rules.
        switch (publishType) {
            case 0:
                category = complaintCid;
                // Trimmed title length must be within 5 to 20: a 4-character title is rejected,
                // while 5 or 20 characters pass.
                if (titleText.length() < 5 || titleText.length() > 20) {
                    MyToast.show(mContext, "请填写5~20个字的标题！");
                    return;
                }

                if (TextUtils.isEmpty(contentText)) {
                    MyToast.show(mContext, "请填写投诉内容！");
                    return;
                }

                if (TextUtils.isEmpty(personName)) {
                    MyToast.show(mContext, "请填写您的姓名！");
                    return;
                }

                if (TextUtils.isEmpty(mobileText)) {
                    MyToast.show(mContext, "请填写联系方式！");
                    return;
                }

                // The event is only logged when opened from the personal center, so the inner
                // ternary always yields its first name here.
                if (isFromPersonCenter) {
                    Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_complaint_publish" : "xiangwen_conplaint_publish");
                }

                break;
            case 1:

                category = consultCid;

                if (TextUtils.isEmpty(contentText)) {
                    MyToast.show(mContext, "请填写您要咨询的问题！");
                    return;
                }

                if (isFromPersonCenter) {
                    Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_consult_publish" : "xiangwen_consult_publish");
                }

                break;
            case 2:

                category = suggestCid;

                if (TextUtils.isEmpty(contentText)) {
                    MyToast.show(mContext, "请填写建议内容！");
                    return;
                }

                if (isFromPersonCenter) {
                    Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_suggest_publish" : "xiangwen_suggest_publish");
                }

                break;
        }
        // A new task is made per submit; its constructor shows the progress dialog at once, before
        // execute starts the background work.
        uploadTask = new UploadTask(mContext);
        uploadTask.execute();
    }

    /**
     * 退出前判空
     */
    private void confirmExit() {
        // The form counts as empty when all five text fields are blank after trimming and
        // imagePaths holds at most the add tile. Name and phone may be prefilled by initViews, so
        // in that case the dialog is shown.
        if (TextUtils.isEmpty(titleEt.getText().toString().trim()) &&
                TextUtils.isEmpty(contentEt.getText().toString().trim()) &&
                TextUtils.isEmpty(whoEt.getText().toString().trim()) &&
                TextUtils.isEmpty(nameEt.getText().toString().trim()) &&
                TextUtils.isEmpty(telEt.getText().toString().trim()) && (imagePaths == null || imagePaths.size() <= 1)) {
            finish();
            return;
        }
        // With content present, "否" only closes the dialog, while "是" logs a back event for the
        // current type and finishes.
        exitDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("所编辑的内容将丢失，\n确定取消吗？")
                .showCancelButton(true)
                .setCancelText("否")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText("是")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (publishType == 0) {
                            Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_complaint_back" : "xiangwen_conplaint_back");
                        } else if (publishType == 1) {
                            Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_consult_back" : "xiangwen_consult_back");
                        } else if (publishType == 2) {
                            Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_suggest_back" : "xiangwen_consult_back");
                        }
                        // The overridden finish also logs its own event, so this path reports two
                        // events.
                        finish();
                    }
                });
        exitDialog.show();
    }

    /**
     * 关闭退出确认对话框
     */
    private void dismissExitDialog() {
        // Called from onDestroy so a dialog still on screen is closed together with its activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }


    /**
     * 从相册选择
     */
    private void selectPhoto() {
        // The config is rebuilt on each open so the selection limit matches the current photo
        // count.
        initGalleryConfig();
        GalleryFinal.openGalleryMuti(REQUEST_GALLERY, functionConfig, galleryResultCallback);
    }


    /**
     * /mnt/sdcard/xhn/takephoto
     */
    private String getTakePhotoDir() {
        // With a mounted root such as /mnt/sdcard this yields "/mnt/sdcard//xhn/takephoto"; when
        // storage is not mounted, getSdcardDir returns "" and the path starts at "/".
        String dirPath = getSdcardDir() + "/" + TAKE_PHOTO_DIR;
        File dir = new File(dirPath);
        // Directories are created on the unmodified path; only the returned string has a leading
        // "/mnt" stripped, e.g. "/mnt/sdcard//xhn/takephoto" becomes "/sdcard//xhn/takephoto".
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (dirPath.substring(0, 4).equals("/mnt")) {
            dirPath = dirPath.replace("/mnt", "");
        }
        return dirPath;
    }

    private File getTakePhotoFile() {
        final File saveDir = new File(getTakePhotoDir());
        // Names use the current millisecond, so two calls within the same millisecond yield the
        // same file; compressToFile skips writing when the file already exists.
        final File saveFile = new File(saveDir, "wxhn_bl_" + System.currentTimeMillis() + ".jpg");
        return saveFile;
    }

    /**
     * A non-null typePopup means a popup was built, so it is dismissed and the arrow deselected;
     * otherwise a new one is built through showSelectPopup.
     */
    private void togglePopupWindow() {
        if (typePopup != null) {
            typePopup.dismiss();
            arrowIv.setSelected(false);
            return;
        }
        showSelectPopup();
    }


    private void initGalleryConfig() {
        themeConfig = ThemeConfig.DEFAULT;
        selectedPhotos = new ArrayList<PhotoInfo>();
        final FunctionConfig.Builder configBuilder = new FunctionConfig.Builder();
        final GlideImageLoader glideImageLoader = new GlideImageLoader();
        final GlidePauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        // imagePaths counts the add tile, so 9 - size + 1 is the number of free slots: 3 photos
        // plus the tile give size 4 and allow 9 - 4 + 1 = 6 more.
        if (imagePaths.size() <= 9 && imagePaths.size() > 0) {
            configBuilder.setMutiSelectMaxSize(9 - imagePaths.size() + 1);
        } else {
            configBuilder.setMutiSelectMaxSize(9);
        }
        configBuilder.setEnableCamera(true);
        configBuilder.setEnablePreview(true);
        configBuilder.setEnableEdit(true);
        configBuilder.setEnableRotate(true);

        // A fresh empty list each time, so the picker opens with nothing preselected.
        configBuilder.setSelected(selectedPhotos); // 已经选中的照片
        functionConfig = configBuilder.build();
        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(mContext.getApplicationContext(), glideImageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();
        // GalleryFinal is configured globally here; openGalleryMuti and openCamera then work with
        // this configuration.
        GalleryFinal.init(coreConfig);
    }


    /**
     * 初始化控件
     */
    private void initViews() {
        cancelIv = (ImageView) findViewById(R.id.publish_cancel);
        typeTv = (TextView) findViewById(R.id.publish_type);
        okTv = (TextView) findViewById(R.id.publish_ok);
        arrowIv = (ImageView) findViewById(R.id.publish_arrow);
        positionTv = (TextView) findViewById(R.id.publish_position_tv);
        locationFlipper = (ViewFlipper) findViewById(R.id.location_vf);
        locationNameTv = (TextView) findViewById(R.id.location_name);
        locationAddressTv = (TextView) findViewById(R.id.location_address);
        cancelIv.setOnClickListener(this);
        typeTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        locationFlipper.setOnClickListener(this);
        titleLayout = (LinearLayout) findViewById(R.id.publish_title_layout);
        positionLayout = (LinearLayout) findViewById(R.id.publish_position_layout);
        photoGrid = (MyGridView) findViewById(R.id.publish_gridview);
        titleEt = (EditText) findViewById(R.id.publish_title_et);
        contentEt = (EditText) findViewById(R.id.publish_content_et);
        whoEt = (EditText) findViewById(R.id.publish_who_et);
        whoLayout = (LinearLayout) findViewById(R.id.publish_who_layout);
        nameEt = (EditText) findViewById(R.id.publish_name_et);
        telEt = (EditText) findViewById(R.id.publish_tel_et);

        // The name is prefilled from stored user info; the stored mobile number is used only if
        // Tools.isMobile accepts it.
        nameEt.setText(SharedPreferencesTools.getUserInfo(this, "username"));
        String userInfo = SharedPreferencesTools.getUserInfo(this, "mobile");
        if (Tools.isMobile(userInfo)) {
            telEt.setText(userInfo);
        }

        expTv = (TextView) findViewById(R.id.publish_exp_tv);
        noticeTv = (TextView) findViewById(R.id.tv_notice);
        noticeTv.setOnClickListener(this);
        // Applies the type from the intent to field visibility and hints before the grid is built.
        setPublishType(publishType);
        // The adapter receives the same list instance that later code edits; changeData is called
        // after each edit to refresh the grid.
        imagePaths = new ArrayList<>();
        photoAdapter = new GridAdapter(mContext, imagePaths);
        // add an add button to image container
        imagePaths.add(EMPTY_STRING);

        // Spacing spreads leftover width across the gaps between columns: with 960 px available
        // and 210 px items, 4 columns fit, 960 - 840 = 120 px remain, and 120 / 3 = 40 px goes to
        // each gap.
        int availableWidth = Tools.get_screenWidth(this) - Tools.dip2px(this, 40);
        int itemWidth = Tools.dip2px(this, 70);
        int columnWidth = (availableWidth) / itemWidth;
        int storeSpace = (availableWidth - columnWidth * itemWidth) / (columnWidth - 1);
        photoGrid.setHorizontalSpacing(storeSpace);
        photoGrid.setVerticalSpacing(storeSpace);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemClickListener(photoItemClickListener);
    }


    private AdapterView.OnItemClickListener photoItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Only the last entry, when it is the empty add tile, opens the add-photo choice; any
            // real photo opens a delete menu.
            if (imagePaths.size() - 1 == position && TextUtils.isEmpty(imagePaths.get(position))) {
                currentDialog = new CustomDialog(mContext, null, new String[]{"选择照片", "拍照", "取消"}, dialogCallback);
                currentDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        if (index == 0) {
                            // With nine real photos there is no add tile, so one is appended
                            // before removal: 9 photos, delete index 2, becomes 10 entries, then 8
                            // photos plus the tile.
                            if (imagePaths.size() == maxPhotoCount && !TextUtils.isEmpty(imagePaths.get(maxPhotoCount - 1))) {
                                imagePaths.add(EMPTY_STRING);
                            }
                            // position is an int, so this removes by index, not by value.
                            imagePaths.remove(position);
                            photoAdapter.changeData(imagePaths);
                        }
                    }
                };
                builder.setItems(new String[]{"删除"}, listener);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    };


    private void takePhoto() {
        // A fresh timestamped path is kept in takePhotoPath; the GalleryFinal camera itself
        // reports back through galleryResultCallback, like gallery picks.
        takePhotoPath = getTakePhotoFile().getPath();
        // Uses the functionConfig from the most recent initGalleryConfig, built in onCreate or by
        // the last selectPhoto.
        GalleryFinal.openCamera(REQUEST_CAMERA, functionConfig, galleryResultCallback);
    }


    /**
     * 该方法用于获取Sd卡的路径
     *
     * @return 以字符串的形式返回路径
     */
    public String getSdcardDir() {

        // Returns "" when external storage is not mounted, which makes getTakePhotoDir build a
        // path from the filesystem root.
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        if (null == sdDir) {
            return "";
        }
        return sdDir.toString();
    }


    /**
     * 创建3个选择的popup
     */
    protected void showSelectPopup() {

        // 加载弹出框的布局
        View pop_view = getLayoutInflater().inflate(R.layout.ashen_popup_select_layout, null, false);
        // A 200 px wide, full-height, focusable popup; storing it in typePopup is what
        // togglePopupWindow tests to decide between dismissing and building.
        typePopup = new PopupWindow(pop_view, 200, ViewGroup.LayoutParams.MATCH_PARENT, true);
        typePopup.setAnimationStyle(R.style.AnimationFade);

        // 触摸弹出框时关闭
        pop_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup content closes it, resets the arrow and clears typePopup;
                // returning false leaves the event to other handlers.
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                    arrowIv.setSelected(false);
                    typePopup = null;
                }
                return false;
            }
        });

    }


    @Override
    public void finish() {
        // Logged on every exit through finish, including after a successful publish and after the
        // exit dialog's own event.
        Monitor.instance().onEvent("personal_center_disclose_back");
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestCodeTakePhoto:
                    // Replaces the last entry (the add tile) with the new photo and re-adds the
                    // tile while under nine: 2 photos plus tile (size 3) becomes 3 photos plus
                    // tile (size 4).
                    imagePaths.remove(imagePaths.size() - 1);
                    imagePaths.add(takePhotoPath);
                    if (imagePaths.size() < maxPhotoCount) {
                        // add an add button
                        imagePaths.add(EMPTY_STRING);
                    }
                    photoAdapter.changeData(imagePaths);
                    break;
                case requestCodeLocation:
                    // With an address, both lines are shown and locationText becomes
                    // "name，address"; without one, only the name is kept and the address line is
                    // hidden. Either way the flipper switches to child 1, the chosen-location
                    // view.
                    if (!TextUtils.isEmpty(intent.getStringExtra("address"))) {
                        locationAddressTv.setVisibility(View.VISIBLE);
                        locationNameTv.setText(intent.getStringExtra("name"));
                        locationAddressTv.setText(intent.getStringExtra("address"));
                        locationText = intent.getStringExtra("name") + "，" + intent.getStringExtra("address");
                        locationFlipper.setDisplayedChild(1);
                    } else {
                        locationNameTv.setText(intent.getStringExtra("name"));
                        locationAddressTv.setVisibility(View.GONE);
                        locationText = intent.getStringExtra("name");
                        locationFlipper.setDisplayedChild(1);
                    }
                    break;
                case requestCodeLocationAlt:
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The location picker opens only after the coarse-location permission check succeeds, and
        // its result returns under requestCodeLocation.
        if (id == R.id.location_vf) {
            DexterExt.checkMethodPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION, new DexterExt.CheckPermissionCallback() {
                @Override
                public void checkSuccess() {
                    ARouter.getInstance().build("/map//choicelocation").navigation(WriteActivity.this, requestCodeLocation);
                }
            });
        } else if (id == R.id.publish_cancel) {
            confirmExit();
        } else if (id == R.id.publish_type) {
            showTypeMenu(v);
        } else if (id == R.id.publish_ok) {
            // submitPublish runs only once the READ_PHONE_STATE check succeeds; UploadTask later
            // sends Tools.getDeviceId().
            DexterExt.checkMethodPermission(mContext, android.Manifest.permission.READ_PHONE_STATE, new DexterExt.CheckPermissionCallback() {
                @Override
                public void checkSuccess() {
                    submitPublish();
                }
            });
        } else if (id == R.id.tv_notice) {
            // Opens the notice web page with its title through the router, with no result
            // expected.
            ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", "https://m.newsportal.example/notice/xw.html").withString("title", "用户投诉须知")
                    .navigation();

            // Events are sent only when not opened from the personal center, so each ternary below
            // yields its second name.
            if (!isFromPersonCenter)
                switch (publishType) {
                    case 0:
                        Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_complaint_agreement" : "xiangwen_conplaint_agreement");
                        break;
                    case 1:
                        Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_consult_agreement" : "xiangwen_consult_agreement");
                        break;
                    case 2:
                        Monitor.instance().onEvent(isFromPersonCenter ? "personal_center_disclose_suggest_back" : "xiangwen_suggest_agreement");
                        break;
                }
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window to keep the focused field visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_publish);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_publish_ll));
        // Values outside 0 to 2 match no case in setPublishType, so the views keep their layout
        // defaults.
        publishType = getIntent().getIntExtra("position", 0);
        isFromPersonCenter = getIntent().getBooleanExtra("isFromPersonCenterAct", false);
        areaModel = new XWAreaModel(mContext);
        // initViews must run before initGalleryConfig, because initGalleryConfig reads imagePaths,
        // which initViews creates and seeds with the add tile.
        initViews();
        initGalleryConfig();
    }


    @Override
    public void onDestroy() {
        // Closes the exit dialog before the activity goes away, and releases areaModel.
        dismissExitDialog();
        areaModel.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed through the same empty-check as the cancel button; returning true
            // consumes the key so the default back handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 根据类型设置
     */
    private void setPublishType(int type) {
        // Complaint shows title, position, company and explanation; consult hides all four;
        // suggestion shows only position and explanation. Hints not set by a case keep their
        // previous text.
        switch (type) {
            case 0:
                typeTv.setText(typeNames[type]);
                publishType = type;
                titleLayout.setVisibility(View.VISIBLE);
                positionLayout.setVisibility(View.VISIBLE);
                whoEt.setVisibility(View.VISIBLE);
                whoLayout.setVisibility(View.VISIBLE);
                expTv.setVisibility(View.VISIBLE);
                titleEt.setHint(getResources().getString(R.string.publish_tousu_title));
                contentEt.setHint(getResources().getString(R.string.publish_tousu_content));
                expTv.setText(getResources().getString(R.string.publish_tousu_exp));
                break;
            case 1:
                typeTv.setText(typeNames[type]);
                publishType = type;
                titleLayout.setVisibility(View.GONE);
                positionLayout.setVisibility(View.GONE);
                whoEt.setVisibility(View.GONE);
                whoLayout.setVisibility(View.GONE);
                expTv.setVisibility(View.GONE);
                contentEt.setHint(getResources().getString(R.string.publish_zixun_content));
                break;
            case 2:
                typeTv.setText(typeNames[type]);
                publishType = type;
                titleLayout.setVisibility(View.GONE);
                positionLayout.setVisibility(View.VISIBLE);
                whoEt.setVisibility(View.GONE);
                whoLayout.setVisibility(View.GONE);
                expTv.setVisibility(View.VISIBLE);
                contentEt.setHint(getResources().getString(R.string.publish_jianyi_content));
                expTv.setText(getResources().getString(R.string.publish_jianyi_exp));
                break;
        }
    }

    private GalleryFinal.OnHanlderResultCallback galleryResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Handles both gallery and camera results: paths are collected, empty ones are dropped
            // and invalidPhoto records that any were dropped.
            if (resultList != null) {
                boolean invalidPhoto = false;
                ArrayList<String> imgList = new ArrayList<String>();
                for (PhotoInfo photoInfo : resultList) {
                    imgList.add(photoInfo.getPhotoPath());
                }

                Iterator<String> iterator = imgList.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next())) {
                        iterator.remove();
                        invalidPhoto = true;
                    }
                }
                if (imgList.size() > 0) {
                    // imagePaths.size() - 1 counts real photos, since the tile is last whenever
                    // the picker can be opened. With 5 photos (size 6), 5 picks give 10 and the
                    // whole batch is rejected; 4 picks give 9, the tile is removed, 4 are added
                    // and no new tile is appended.
                    if (imagePaths.size() - 1 + imgList.size() > maxPhotoCount) {
                        MyToast.show(mContext, "最多选9张照片，请重新选择");
                        return;
                    } else {
                        imagePaths.remove(imagePaths.size() - 1);
                        imagePaths.addAll(imgList);
                        if (imagePaths.size() < maxPhotoCount) {
                            imagePaths.add(EMPTY_STRING);
                        }
                        photoAdapter.changeData(imagePaths);

                        if (invalidPhoto) {
                            MyToast.show(mContext, "您选择的部分照片无法获取");
                        }
                    }
                } else if (invalidPhoto) {
                    MyToast.show(mContext, "您选择的照片无法获取");
                    //没有获取到有效照片
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The library's error message is shown as-is.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * 解析选择的图片，并处理
     */
    private File resolveImageFile(String path) {
        File file = null;
        file = compressToFile(path.replace("file://", ""));
        if (file == null) {
            file = new File(path.replace("file://", ""));
        }
        Logcat.I(file.getAbsolutePath());
        return file;
    }


    public File compressToFile(String pathName) {
        Bitmap bitmap = null;
        // Each call targets a new timestamped file; if that name already exists, nothing is
        // decoded, bitmap stays null and the method returns null.
        File file = getTakePhotoFile();
        if (file.exists() == false) {
            try {
                bitmap = decodeSampledBitmap(pathName);
                if (bitmap != null) {
                    file.createNewFile();
                    OutputStream outStream;
                    outStream = new FileOutputStream(file);
                    // Writes the already size-reduced bitmap at quality 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.flush();
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A null bitmap means decoding failed or the target file existed, and resolveImageFile
        // then uploads the original.
        if (bitmap == null)
            return null;

        return file;
    }

    private Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);

        // Calculate inSampleSize
        opts.inJustDecodeBounds = false;
        int scaleX = 0;
        int scaleY = 0;
        int w = 720;
        int h = 1280;
        // Landscape images wider than 720 scale by width/720 and portrait images taller than 1280
        // by height/1280, both truncated: 4000x3000 gives 5 and 3000x4000 gives 3. Square images
        // match neither branch and keep a factor of 1.
        if (opts.outWidth > opts.outHeight && opts.outWidth > w) {
            // 如果宽度大的话根据宽度固定大小缩放
            scaleX = (int) (opts.outWidth / (float) w);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > h) {
            // 如果高度高的话根据高度固定大小缩放
            scaleY = (int) (opts.outHeight / (float) h);
        }

        // Falls back to 1, a full-size decode, when neither branch set a factor.
        opts.inSampleSize = scaleX > 0 ? scaleX : (scaleY > 0 ? scaleY : 1);

        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        // A failed decode returns null before compression is attempted.
        return compressBitmap(bitmap);
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The first pass encodes at 100; while the result exceeds 100 KB by integer division
        // (103424 bytes gives 101, 102400 gives 100), it re-encodes at 100, 90, and so on down to
        // 0. It stops once the size fits or quality drops below 0.
        while (baos.toByteArray().length / 1024 > 100 && quality >= 0) {

            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The bitmap is decoded again from the last JPEG bytes, so the returned image carries that
        // encoding's loss.
        bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }


    /**
     * 点击类型时显示类型的menu
     */
    private void showTypeMenu(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.ashen_pop_selected_window, null);
        // A focusable, wrap-content popup; its position is computed from the arrow's on-screen
        // location.
        typePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int[] location = new int[2];
        arrowIv.getLocationOnScreen(location);
        // 控制popupwindow点击屏幕其他地方消失
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                    arrowIv.setSelected(false);
                }
                return false;
            }
        });
        TextView complaintTv = (TextView) contentView
                .findViewById(R.id.complaint_tv);
        TextView consultationTv = (TextView) contentView
                .findViewById(R.id.consultation_tv);
        TextView suggestTv = (TextView) contentView
                .findViewById(R.id.suggest_tv);

        complaintTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setPublishType(0);
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                    arrowIv.setSelected(false);
                }
            }
        });
        consultationTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setPublishType(1);
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                    arrowIv.setSelected(false);
                }
            }
        });
        suggestTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setPublishType(2);
                if (typePopup != null && typePopup.isShowing()) {
                    typePopup.dismiss();
                    arrowIv.setSelected(false);
                }
            }
        });
        // x is the arrow's left edge minus the x96 dimension, truncated to int, times 200/242 in
        // integer math: a 96 px dimension gives 19200 / 242 = 79 px. y is the arrow's bottom edge.
        typePopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - (int) getResources().getDimension(R.dimen.x96) * 200 / 242, location[1] + arrowIv.getHeight());
        arrowIv.setSelected(false);

    }

    /**
     * 文件上传task
     */
    private class UploadTask extends AsyncTask<Void, Integer, Integer> implements
            DialogInterface.OnCancelListener {
        /**
         * The dialog is owned by the task; cancelling it stops the upload through onCancel.
         */
        private ProgressDialog progressDialog;
        private String[] imgUrls;
        private int total;
        private Context context;
        private String resultMessage = "提交失败";
        /**
         * running is written by onCancel on the UI thread and read in doInBackground;
         * uploadSuccess is written in the background and read by onCancelled.
         */
        private volatile boolean running = true;
        private volatile boolean uploadSuccess = false;

        /**
         * The dialog is shown at construction, before execute, so it appears even before
         * onPreExecute runs.
         */
        public UploadTask(Context context) {
            super();
            this.context = context;
            progressDialog = new ProgressDialog(this.context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("准备中...");
            progressDialog.setMessage("");
            progressDialog.setCancelable(true);
            // A back press cancels the dialog and thus the task; touches outside the dialog do
            // not.
            progressDialog.setOnCancelListener(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Resets the bar to 0 with 0 photos done.
            publishProgress(0, 0);
            // Uploads run only when at least one real photo exists. total excludes a trailing add
            // tile, so 9 photos with no tile give total 9 and 3 photos plus the tile give 3.
            if (imagePaths.size() > 1) {
                if (imagePaths.get(imagePaths.size() - 1).equals(EMPTY_STRING)) {
                    total = imagePaths.size() - 1;
                } else {
                    total = imagePaths.size();
                }

                imgUrls = new String[total];
                for (int k = 0; k < total; k++) {
                    // Each image is compressed before the cancel check, so a cancel arriving
                    // mid-loop still finishes compressing the current image.
                    File imgFile = resolveImageFile(imagePaths.get(k));

                    try {
                        // Each upload gets a fresh random name sent in the "FileName" header.
                        String fileName = UUID.randomUUID().toString();
                        if (!running) {
                            return -1;
                        }
                        Map<String, String> headParams = TsApi.getBaseParams();
                        headParams.put("FileName", fileName);
                        headParams.put("start", "0");
                        headParams.put("op", "uppic");
                        // Any response without status 1 and a non-empty path ends the whole
                        // publish with result 0; earlier uploaded paths are discarded.
                        XWUploadImageBean uploadBean = XWApi.uploadImage(headParams, imgFile);
                        if (uploadBean != null
                                && uploadBean.status == 1
                                && !TextUtils.isEmpty(uploadBean.imgPath)) {
                            imgUrls[k] = uploadBean.imgPath;
                        } else {
                            return 0;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        return 0;
                    }
                    // Upload progress fills 0 to 90 percent, truncated: with total 3 the bar reads
                    // 30, 60 and 90; the second value feeds the "done / total" message.
                    publishProgress((int) ((double) (k + 1) / (double) total * 90), k + 1);
                }
            }
            // Exactly 90 switches the dialog title to the submitting stage in onProgressUpdate.
            publishProgress(90, total);
            Map<String, String> bodyParams = TsApi.getBaseParams();
            bodyParams.put("op", "addts");
            bodyParams.put("cid", String.valueOf(category));
            bodyParams.put("area", areaText);
            bodyParams.put("uid", SharedPreferencesTools.getUserInfo(mContext, "uid"));
            bodyParams.put("device_id", Tools.getDeviceId());
            bodyParams.put("tname", personName);
            bodyParams.put("mobile", mobileText);
            bodyParams.put("title", titleText);
            bodyParams.put("content", contentText);
            bodyParams.put("danwei", companyText);
            String[] location = SharedPreferencesTools.getLocation(mContext);
            // yindex takes element 0 and xindex element 1 of the stored location pair.
            bodyParams.put("yindex", location[0]);
            bodyParams.put("xindex", location[1]);
            String[] locationAddress = SharedPreferencesTools.getLocationAddress(mContext);
            // The picker's no-address choice is sent as an empty address; any other locationText
            // is sent unchanged.
            bodyParams.put("address", locationText.equals("不选择地址") ? EMPTY_STRING : locationText);
            bodyParams.put("location", locationAddress[3]);
            // Image fields are numbered from 1, so the first uploaded path is sent as "img1".
            if (imgUrls != null) {
                for (int index = 0; index < imgUrls.length; index++) {
                    bodyParams.put("img" + (index + 1), imgUrls[index]);
                }
            }
            try {
                // Last cancel check; once publish starts, a cancel can no longer stop the request.
                if (!running) {
                    return -1;
                }
                BaseBean baseBean = XWApi.publish(bodyParams);
                // The server message is kept for onPostExecute, which shows it on success and on
                // failure. Any exception, including a null response, leaves the default failure
                // message and returns 0.
                resultMessage = baseBean.message;
                if (baseBean.statecode == 1) {
                    publishProgress(100, total);
                    uploadSuccess = true;
                    return 1;
                }
            } catch (Exception e) {
            }
            return 0;
        }

        @Override
        public void onCancel(DialogInterface dlg) {
            Logcat.I("Dialog onCancel()");
            running = false;
            cancel(true);
        }

        @Override
        protected void onCancelled() {
            Logcat.I("upload task is onCancelled()" + " upLoadSuccess = " + uploadSuccess + "----running = " + running);

            // A cancel that arrived after publish succeeded is still reported as success, and the
            // activity closes with RESULT_OK.
            if (uploadSuccess && !running) {
                //既取消又成功，说明在点击取消的时候已经发送成功
                MyToast.show(context, "发布成功！");
                setResult(RESULT_OK);
                finish();
            }
            return;
        }

        @Override
        protected void onPreExecute() {
            // Runs after the constructor already showed the dialog, and only retitles it when
            // photos will be uploaded.
            if (imagePaths.size() > 1) {
                progressDialog.setTitle("正在上传照片...");
            }
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the percent and values[1] the number of photos done so far.
            progressDialog.setProgress(values[0]);
            if (imagePaths.size() > 1) {
                progressDialog.setMessage(values[1] + " / " + total);
            }
            if (values[0] == 90) {
                progressDialog.setTitle("正在提交...");
            }
            return;
        }

        @Override
        protected void onPostExecute(Integer result) {
            Logcat.I("upload task onPostExecute result = " + result);
            // The dialog is dismissed only while it still has a window.
            if (progressDialog.getWindow() != null) {
                progressDialog.dismiss();
            }
            // 1 means published, -1 cancelled at a check point, and 0 any upload or publish
            // failure.
            if (result == 1) {
                MyToast.show(context, resultMessage);
                setResult(RESULT_OK);
                finish();
            } else if (result == -1) {
                MyToast.show(context, "已取消发布");
            } else {
                MyToast.show(context, resultMessage);
            }
            super.onPostExecute(result);
        }
    }

}
