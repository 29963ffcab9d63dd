/*
 * Lets a user write a comment on a topic, attach up to nine photos and an optional location, and
 * publish it. The topic id, tracking url and hint arrive as intent extras. The photo grid is
 * driven by photoPaths, a list of chosen paths that ends in an empty placeholder acting as the add
 * button until nine photos are present. Photos come from the gallery library's picker or camera,
 * and every change to photoPaths is pushed to the grid adapter. Publishing runs UploadTask in the
 * background: it compresses and uploads each photo, submits the form with the returned image
 * paths, text and location, and reports the outcome through a progress dialog, a toast and an
 * RxBus PublishEvent.
 */
package cn.com.elrotor.mobile.xhnnews.comment.publish;

import android.Manifest;
import android.app.Activity;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import cn.com.elrotor.composebase.rxbus.RxBus;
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
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.api.CommentApi;
import cn.com.elrotor.mobile.qiniu.bean.UploadImageBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWAreaModel;
import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so other modules can open the screen by route.
 */
@Route(path = "/comment/publish")
public class CommentPublishActivity extends BaseSlideBackActivity implements View.OnClickListener {
    /**
     * Folder under the external storage root where camera files and compressed copies are created.
     */
    private static final String TAKE_PHOTO_DIR = "/xhn/takephoto";
    /**
     * Result code for a captured photo: the trailing placeholder is replaced by cameraImagePath.
     */
    public static final int REQUEST_PHOTO = 10086;
    public static final int REQUEST_LOCATION = 10099;
    /**
     * Accepted in onActivityResult but handled as a no-op.
     */
    public static final int REQUEST_CODE_ALT = 10089;
    public static final String EMPTY_STRING = "";
    /**
     * Caps real photos at nine; the add placeholder is kept only while fewer than nine are chosen,
     * so a full grid holds nine photos and no placeholder.
     */
    public static final int MAX_PHOTO_COUNT = 9; // 选择图片的最大数量
    private TextView publishButton;
    private ImageView cancelButton;

    private LinearLayout positionLayout; // 位置布局
    private ViewFlipper locationFlipper; // flipper "显示地理位置" or "位置列表"
    private EditText contentEditText;
    private MyGridView photoGridView;
    /**
     * Real photo paths in grid order followed by one empty string for the add button; two photos
     * give ["a.jpg","b.jpg",""], nine photos give nine paths and no empty entry.
     */
    private ArrayList<String> photoPaths;
    private GridAdapter photoAdapter;
    private Dialog dialog;
    /**
     * Path of the file reserved by takePhoto, read back when a REQUEST_PHOTO result arrives.
     */
    private String cameraImagePath;
    private UploadTask uploadTask;
    private SweetAlertDialog confirmDialog;
    /**
     * Trimmed text captured by submit on the UI thread and read by UploadTask on its worker
     * thread.
     */
    private String content = "";
    /**
     * Location text from the location chooser: either the name alone, or the name and address
     * joined by a full-width comma. It stays empty if no location was chosen.
     */
    private String address = "";
    private String areaCode = "";
    /**
     * Recreated empty by each initGalleryConfig call and handed to the picker as its selection, so
     * the picker opens with nothing preselected.
     */
    private List<PhotoInfo> photoInfos;
    private XWAreaModel areaModel;
    private TextView locationNameView;
    private TextView locationAddressView;
    private PopupWindow popupWindow;
    private String topicId;
    private String hint;//发布框提示内容
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused text field visible above the keyboard by shifting the window
        // rather than resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.publish_layout_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_publish_ll));
        // The topic id goes with each photo upload, as the form's id field, and into the monitor
        // event.
        topicId = getIntent().getStringExtra("topicid");
        url = getIntent().getStringExtra("url");
        hint = getIntent().getStringExtra("hint");
        areaModel = new XWAreaModel(mContext);
        // initViews must run before initGalleryConfig, because the latter reads photoPaths, which
        // initViews creates.
        initViews();
        initGalleryConfig();
    }

    /**
     * Built by initGalleryConfig and shared by the multi-picker and the camera; takePhoto uses
     * whatever config the last init produced.
     */
    ThemeConfig themeConfig = null;
    FunctionConfig functionConfig = null;

    private void initViews() {
        cancelButton = (ImageView) findViewById(R.id.publish_cancel);
        publishButton = (TextView) findViewById(R.id.publish_ok);
        locationFlipper = (ViewFlipper) findViewById(R.id.location_vf);
        locationNameView = (TextView) findViewById(R.id.location_name);
        locationAddressView = (TextView) findViewById(R.id.location_address);
        cancelButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        locationFlipper.setOnClickListener(this);
        positionLayout = (LinearLayout) findViewById(R.id.publish_position_layout);
        photoGridView = (MyGridView) findViewById(R.id.publish_gridview);
        contentEditText = (EditText) findViewById(R.id.publish_content_et);
        // Enables the publish button while the field holds any character and recolors it on every
        // change; whitespace alone counts here, while submit trims before checking.
        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                publishButton.setEnabled(s.length() > 0);
                updateButtonColor(publishButton);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initHint();
        photoPaths = new ArrayList<String>(); // 照片地址初始化
        photoAdapter = new GridAdapter(mContext, photoPaths);

        // The empty string must stay last, because the click listener and both add paths assume
        // the placeholder sits at the end.
        photoPaths.add(EMPTY_STRING); // 在最后面添加空字符串表示添加图片按钮
        // Grid width is the screen width minus 40dp of padding, and each cell is 70dp wide.
        int width = Tools.get_screenWidth(this) - Tools.dip2px(this, 40f); //除去padding的宽度
        int itemWidth = Tools.dip2px(this, 70f);
        int line = width / itemWidth;
        // Leftover width is shared among the gaps between columns. On a 1080px screen at density
        // 3: width 960, cell 210, 4 columns, leftover 120, spacing 120/3 = 40px, used both
        // horizontally and vertically.
        int horizonSpace = (width - itemWidth * line) / (line - 1);
        photoGridView.setHorizontalSpacing(horizonSpace);
        photoGridView.setVerticalSpacing(horizonSpace);
        photoGridView.setAdapter(photoAdapter);

        photoGridView.setOnItemClickListener(itemClickListener);
        // Sets the initial button state, since the watcher only fires on later edits.
        publishButton.setEnabled(contentEditText.getText().length() > 0);
        updateButtonColor(publishButton);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing, so the grid and location stay as they were.
        if (Activity.RESULT_OK != resultCode)
            return;
        switch (requestCode) {
            case REQUEST_PHOTO:
                // Drops the trailing placeholder so the new photo takes its place, then re-adds a
                // placeholder only below nine entries; three photos plus placeholder become four
                // photos plus placeholder.
                photoPaths.remove(photoPaths.size() - 1);

                photoPaths.add(cameraImagePath);
                if (photoPaths.size() < MAX_PHOTO_COUNT) {
                    photoPaths.add(EMPTY_STRING);
                }
                photoAdapter.changeData(photoPaths);
                break;
            case REQUEST_CODE_ALT:
                break;
            case REQUEST_LOCATION:
                // With a non-empty address, both lines are shown and stored together; otherwise
                // only the name is shown and stored. Either way the flipper moves to its second
                // child.
                if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                    locationAddressView.setVisibility(View.VISIBLE);
                    locationNameView.setText(data.getStringExtra("name"));
                    locationAddressView.setText(data.getStringExtra("address"));
                    address = data.getStringExtra("name") + "，" + data.getStringExtra("address");
                    locationFlipper.setDisplayedChild(1);
                } else {
                    locationNameView.setText(data.getStringExtra("name"));
                    locationAddressView.setVisibility(View.GONE);
                    address = data.getStringExtra("name");
                    locationFlipper.setDisplayedChild(1);
                }
                break;
        }
    }

    /**
     * Dispatches by view id; the publish_type branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.publish_ok) {
            // Publishing is gated on the phone-state permission, and submit runs only from the
            // grant callback.
            DexterExt.checkMethodPermission(mContext, Manifest.permission.READ_PHONE_STATE, new DexterExt.CheckPermissionCallback() {
                @Override
                public void checkSuccess() {
                    submit();
                }
            });
        } else if (id == R.id.publish_cancel) {
            confirmExit();
        } else if (id == R.id.location_vf) {
            // Opens the location chooser only after coarse location is granted; its answer comes
            // back through onActivityResult with REQUEST_LOCATION.
            DexterExt.checkMethodPermission(CommentPublishActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION, new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void checkSuccess() {
                            ARouter.getInstance()
                                    .build("/map//choicelocation")
                                    .navigation(CommentPublishActivity.this, REQUEST_LOCATION);
                        }
                    });
        } else if (id == R.id.publish_type) {
        } else if (id == R.id.tv_notice) {
            // Opens the notice page in the shared web screen, passing its url and title as extras.
            ARouter.getInstance()
                    .build("/social_sdk_library/web")
                    .withString("url", "https://m.publisher.example/notice.html")
                    .withString("title", "用户投诉须知")
                    .navigation();
        }
    }

    // 已输入内容或已选图片时确认是否放弃编辑
    private void confirmExit() {
        // Leaves at once only when the trimmed text is empty and photoPaths holds at most the
        // placeholder; any text or any photo brings up the confirmation dialog.
        if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
            if (photoPaths == null || photoPaths.size() <= 1) {
                finish();
                return;
            }
        }
        // Kept in a field so onDestroy can dismiss it if it is still on screen.
        confirmDialog = new SweetAlertDialog(mContext, 3);
        confirmDialog.setTitleText("所编辑的内容将丢失，\n确定取消吗？").showCancelButton(true)
                .setCancelText("否").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmText("是").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        confirmDialog.show();
    }

    /**
     * A dialog still showing when the activity is destroyed would leak its window, so onDestroy
     * calls this first.
     */
    private void dismissConfirmDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    // 选择图片按钮被按下
    private IDialogCallback dialogCallback = new IDialogCallback() {
        @Override
        public void onItemClick(int position) {
            // The chooser dialog is closed and cleared before acting. Position 0 opens the picker
            // and 1 the camera; the third item, cancel, only closes it.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            switch (position) {
                case 0:
                    pickPhotos();
                    break;
                case 1:
                    takePhoto();
                    break;
                default:
                    break;
            }
        }
    };
    // 照片选择监听器
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> arg0, View arg1, final int position, long arg3) {
            // The add placeholder is recognized by being the last entry and empty; tapping any
            // real photo instead offers a single delete option.
            if (photoPaths.size() - 1 == position && TextUtils.isEmpty(photoPaths.get(position))) { //最后一项为空表示添加按钮
                dialog = new CustomDialog(mContext, null, new String[]{"选择照片", "拍照", "取消"}, dialogCallback);
                dialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // With nine photos there is no placeholder, so one is appended
                                // before removal and nine photos become eight plus placeholder;
                                // with fewer photos the placeholder already exists and only the
                                // tapped entry goes.
                                if (photoPaths.size() == MAX_PHOTO_COUNT && !TextUtils.isEmpty(photoPaths.get(MAX_PHOTO_COUNT - 1))) {
                                    photoPaths.add(EMPTY_STRING);
                                }
                                photoPaths.remove(position);
                                photoAdapter.changeData(photoPaths);
                                break;
                        }
                    }
                });
                builder.create().show();
            }
        }
    };

    private void pickPhotos() {
        // Rebuilt before every pick so the selection limit reflects the current photo count.
        initGalleryConfig();
        GalleryFinal.openGalleryMuti(galleryRequestCode, functionConfig, resultCallback);
    }

    private final int cameraRequestCode = 1000;
    private final int galleryRequestCode = 1001;

    /**
     * 拍照，照片保存路径记录在cameraImagePath
     */
    private void takePhoto() {
        // Reserves a timestamped file path before the camera opens so the result handler can add
        // it to the grid.
        File ttphoto = createCameraImageFile();
        cameraImagePath = ttphoto.getPath();
        GalleryFinal.openCamera(cameraRequestCode, functionConfig, resultCallback);
    }

    /**
     * Creates the folder under the external storage root if needed; that root is an empty string
     * when storage is not mounted.
     */
    private String getTakePhotoDir() {
        String sdcard = getSdcardPath();
        sdcard = sdcard + "/" + TAKE_PHOTO_DIR;
        File raw = new File(sdcard);
        if (!raw.exists()) {
            raw.mkdirs();
        }
        // A /mnt segment is removed from the returned path, so /mnt/sdcard/... becomes
        // /sdcard/...; the mkdirs call above used the unstripped path.
        if (sdcard.substring(0, 4).equals("/mnt")) {
            sdcard = sdcard.replace("/mnt", "");
        }
        return sdcard;
    }

    private File createCameraImageFile() {
        // Each call yields a new name from the current time in milliseconds; used for both camera
        // shots and compressed copies.
        File ttphoto = new File(getTakePhotoDir(), "wxhn_bl_" + System.currentTimeMillis() + ".jpg");
        return ttphoto;
    }

    private void initGalleryConfig() {
        themeConfig = ThemeConfig.DEFAULT;
        photoInfos = new ArrayList<PhotoInfo>();
        final FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        GlideImageLoader imageLoader = new GlideImageLoader();
        GlidePauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);

        // The picker limit is the remaining room, with the placeholder counted as one free slot:
        // three photos plus placeholder (size 4) gives 9 - 4 + 1 = 6.
        if (photoPaths.size() <= 9 && photoPaths.size() > 0) {
            functionConfigBuilder.setMutiSelectMaxSize(9 - photoPaths.size() + 1);
        } else {
            functionConfigBuilder.setMutiSelectMaxSize(9);
        }
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        functionConfigBuilder.setEnableEdit(false);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setSelected(photoInfos);
        functionConfig = functionConfigBuilder.build();

        // The gallery library is configured globally through GalleryFinal.init, so each call
        // replaces the previous settings with the current limit.
        CoreConfig coreConfig = new CoreConfig.Builder(mContext.getApplicationContext(), imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(false)
                .build();
        GalleryFinal.init(coreConfig);
    }


    private GalleryFinal.OnHanlderResultCallback resultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int i, List<PhotoInfo> list) {
            // Paths are collected first, then empty ones are removed and flagged, so unreadable
            // picks are reported without blocking the readable ones.
            if (list != null) {
                boolean isReadPhotoFailed = false;
                ArrayList<String> images = new ArrayList<String>();
                for (PhotoInfo phInfo : list) {
                    images.add(phInfo.getPhotoPath());
                }
                Iterator<String> iterator = images.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.isEmpty(iterator.next())) {
                        iterator.remove();
                        isReadPhotoFailed = true;
                    }
                }
                if (images.size() > 0) {

                    // The whole batch is rejected if it would exceed nine photos. With seven
                    // photos (size 8), picking three gives 7 + 3 = 10 and nothing is added;
                    // picking two fills the grid to nine with no placeholder.
                    if (photoPaths.size() - 1 + images.size() > 9) {
                        MyToast.show(mContext, "最多选9张照片，请重新选择");
                    } else {
                        // Same placeholder swap as the camera path: remove the trailing empty
                        // entry, append the new paths, and re-add the placeholder only below nine
                        // entries.
                        photoPaths.remove(photoPaths.size() - 1);
                        photoPaths.addAll(images);

                        if (photoPaths.size() < 9) {
                            photoPaths.add(EMPTY_STRING);
                        }
                        photoAdapter.changeData(photoPaths);
                        if (isReadPhotoFailed) {
                            MyToast.show(mContext, "您选择的部分照片无法获取");
                        }
                    }

                } else {
                    if (isReadPhotoFailed) {
                        //有图片，但是都不能读取
                        MyToast.show(mContext, "您选择的照片无法获取");
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int i, String s) {
            // Shows the failure text supplied by the gallery library unchanged.
            Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
        }

    };

    // 压缩图片质量
    private Bitmap compressBitmap(Bitmap image) {
        // Encodes at quality 100 first, then re-encodes at falling qualities while the JPEG is
        // over 100KB.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Qualities tried run 100, 100, 90, and so on down to 0. The loop stops at the first
        // result of 100KB or less, or after quality 0 has been tried, and keeps the last encoding.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        // The returned Bitmap is decoded from the shrunk JPEG bytes, so the quality loss stays in
        // the pixels even when they are re-encoded later.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); // 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null); // 把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    private Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 获取到这个图片的原始宽度和高度
        // 按720x1280计算出采样率
        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        options.inJustDecodeBounds = false;
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int scaleRatio = 1;
        // Landscape images wider than 720 are scaled by width, and portrait images taller than
        // 1280 by height; square and small images are not subsampled. A 3000x2000 image gives
        // 3000/720 = 4.16, truncated to 4; a 1080x1920 image gives 1.5, truncated to 1.
        if (imageWidth > imageHeight && imageWidth > 720) {
            scaleRatio = (int) (imageWidth / 720.f);
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            scaleRatio = (int) (options.outHeight / 1280.f);
        } else {
            scaleRatio = 1;
        }
        options.inSampleSize = scaleRatio > 0 ? scaleRatio : 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A file that cannot be decoded yields null, which makes saveCompressedImage report
        // failure.
        if (bitmap == null) {
            return null;
        }
        bitmap = this.compressBitmap(bitmap); // 再压缩图片质量
        return bitmap;
    }

    public File saveCompressedImage(String filePath) {
        // Writes the subsampled, quality-reduced image to a new file in the photo folder. It
        // returns null when decoding fails or writing throws, and the caller then uploads the
        // original.
        File compressedFile = createCameraImageFile();
        Bitmap compressBitmap = null;
        // If the generated name already exists, nothing is written and null is returned.
        if (!compressedFile.exists()) {
            FileOutputStream fos;
            try {
                compressBitmap = decodeSampledBitmap(filePath);
                if (compressBitmap != null) {
                    compressedFile.createNewFile();
                    fos = new FileOutputStream(compressedFile);
                    // Re-encodes at quality 100, but the pixels already carry the reduction made
                    // in compressBitmap.
                    compressBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                compressBitmap = null;
            }
        }
        if (compressBitmap == null) {
            return null;
        }
        return compressedFile;
    }

    private File getUploadFile(String filePath) {
        filePath = filePath.replace("file://", "");
        File raw = saveCompressedImage(filePath);
        if (raw == null) {
            raw = new File(filePath);
        }
        Logcat.I(raw.getAbsolutePath());
        return raw;
    }

    /**
     * Runs the whole publish and returns 1 on success, 0 on any upload or submit failure, and -1
     * when stopped by the user. The progress dialog is created and shown in the constructor, so it
     * appears as soon as submit builds the task.
     */
    private class UploadTask extends AsyncTask<Void, Integer, Integer> implements DialogInterface.OnCancelListener {
        private Context context;
        private ProgressDialog progressDialog;
        /**
         * Default failure text, replaced by the server message whenever a response arrives.
         */
        private String message = "提交失败";
        /**
         * Cleared by cancelling the dialog; polled before each photo upload and before the form
         * submit.
         */
        private volatile boolean running = true;
        /**
         * Set only after the form submit succeeds, so onCancelled can tell a late cancel from one
         * that stopped the work.
         */
        private volatile boolean uploadSuccess = false;
        private String[] uploadedPaths;
        private int photoCount;

        public UploadTask(Context context) {
            this.context = context;
            this.progressDialog = new ProgressDialog(context);
            // 设置提示对话框的样式为进度条风格
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // 设置提示对话框的title;
            this.progressDialog.setTitle("准备中...");
            this.progressDialog.setMessage(EMPTY_STRING);
            // 设置提示对话框是否可以取消
            this.progressDialog.setCancelable(true);
            // 取消对话框时停止上传
            this.progressDialog.setOnCancelListener(this);
            // 点击对话框外部不取消
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // Progress values are pairs: the percent for the dialog bar, then how many photos are
            // done.
            publishProgress(0, 0);
            // A size of 1 means only the placeholder, so the photo upload is skipped and
            // photoCount stays 0.
            if (photoPaths.size() > 1) {
                // 有图片就要把最后空的字符串去掉
                if (photoPaths.get(photoPaths.size() - 1).equals(EMPTY_STRING)) {
                    photoCount = photoPaths.size() - 1;
                } else {
                    photoCount = photoPaths.size();
                }
                uploadedPaths = new String[photoCount];
                for (int i = 0; i < photoCount; ) {
                    if (!running) {
                        return -1; // 手动取消上传
                    }
                    // Each photo is compressed, uploaded with the topic id, and must come back
                    // with statecode 1 and a JSON object containing imgPath. A null response or
                    // anything else aborts the whole publish with result 0.
                    File file = getUploadFile(photoPaths.get(i));
                    UploadImageBean bean = CommentApi.Companion.uploadCommentImage(topicId, file);
                    if (bean == null) {
                        return 0;
                    } else {
                        if (bean.statecode == 1 && bean.data != null && bean.data.isJsonObject()
                                && bean.data.getAsJsonObject().has("imgPath")) {
                            JsonObject data = bean.data.getAsJsonObject();
                            uploadedPaths[i] = data.get("imgPath").getAsString();
                            // Uploads fill 0 to 90 percent; with three photos, the bar steps to
                            // 30, 60 and 90 as each one completes.
                            publishProgress((int) ((double) i / photoCount * 90.0), i);
                            // The counter advances only on success, because failures return before
                            // reaching it.
                            i++;
                            publishProgress((int) ((double) i / photoCount * 90.0), i);
                        } else {
                            message = bean.message;
                            return 0;
                        }
                    }
                }
            }
            // 90 percent marks the switch to the submit stage; onProgressUpdate retitles the
            // dialog on this value.
            publishProgress(90, photoCount);
            // 发布一条微博
            Map<String, String> params2 = XhnapiApi.getCommonParams("news");
            params2.put("id", topicId);
            params2.put("content", content);
            String coord[] = SharedPreferencesTools.getLocation(mContext);
            // Coordinates and the location field come from values stored in shared preferences:
            // index 0 goes to yindex and index 1 to xindex.
            params2.put("yindex", coord[0]);
            params2.put("xindex", coord[1]);
            String addressInfos[] = SharedPreferencesTools.getLocationAddress(mContext);
            // The chooser's no-address label is sent as an empty address.
            params2.put("address", address.equals("不选择地址") ? "" : address);
            params2.put("location", addressInfos[3]);
            String imgs = EMPTY_STRING;
            // Uploaded image paths are joined with commas in photo order, as in "p1,p2,p3"; with
            // no photos the field is an empty string.
            if (uploadedPaths != null) {
                for (int i = 0; i < uploadedPaths.length; i++) {
                    imgs = imgs + uploadedPaths[i];
                    if (i < uploadedPaths.length - 1) {
                        imgs = imgs + ",";
                    }
                }
            }
            params2.put("imgs", imgs);
            // Last cancel check before the form goes out.
            if (!running) {
                return -1;
            }
            BaseBean result = CommentApi.Companion.submitCommentForm(params2);
            if (result != null) {
                message = result.message;
                // Only statecode 1 counts as success. Any other response keeps its message for the
                // failure toast, and a null result keeps the default text.
                if (result.statecode == 1) {
                    publishProgress(100, photoCount);
                    uploadSuccess = true;
                    return 1;
                }
            }
            return 0;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            Logcat.I("Dialog onCancel()");
            running = false;
            this.cancel(true);
        }

        @Override
        protected void onCancelled() {
            Logcat.I("upload task is onCancelled() upLoadSuccess = " + uploadSuccess + "----running = " + running);
            // The publish counts as done only if the submit had already succeeded when the user
            // cancelled; otherwise the screen stays open with its content.
            if (uploadSuccess && !running) {
                MyToast.show(context, "发布成功！");
                PublishEvent event = new PublishEvent();
                event.setSuccess(true);
                RxBus.getDefault().post(event);
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        protected void onPreExecute() {
            // The upload title is used only when photos are attached; otherwise the dialog keeps
            // its initial title until the submit stage.
            if (photoPaths.size() > 1) {
                this.progressDialog.setTitle("正在上传照片...");
            }
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            this.progressDialog.setProgress(values[0]);
            if (photoPaths.size() > 1) {
                // The counter line shows photos done over the total, such as "2 / 3"; it stays
                // blank when there are no photos.
                this.progressDialog.setMessage(values[1] + " / " + photoCount);
            }
            if (values[0] == 90) {
                this.progressDialog.setTitle("正在提交...");
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            Logcat.I("upload task onPostExecute result = " + result);
            // A dialog whose window is gone is not dismissed.
            if (this.progressDialog.getWindow() != null) {
                this.progressDialog.dismiss();
            }
            // An event is posted for every result, but its success flag is set only for result 1;
            // only that case closes the screen with RESULT_OK.
            PublishEvent event = new PublishEvent();
            if (result == 1) {
                //提交
                MyToast.show(context, message);
                event.setSuccess(true);
                setResult(RESULT_OK);
                finish();
            } else if (result == -1) {
                MyToast.show(context, "已取消发布");
            } else {
                MyToast.show(context, message);
            }
            RxBus.getDefault().post(event);
            super.onPostExecute(result);
        }
    }

    public String getSdcardPath() {
        File file = null;
        // Returns the external storage root as a string, or an empty string when storage is not
        // mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
        }
        String img = "";
        if (file != null) {
            img = file.toString();
        }
        return img;
    }

    @Override
    public void onDestroy() {
        dismissConfirmDialog();
        super.onDestroy();
    }

    // 对返回按钮监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same confirmation as the cancel button, and returning true stops
        // the default close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initHint() {
        // The location row is shown whatever the hint; a null or empty hint falls back to the
        // default string resource.
        positionLayout.setVisibility(View.VISIBLE); // 无论什么类型都会显示位置布局
        if (hint == null || hint.isEmpty()) {
            contentEditText.setHint(getResources().getString(R.string.publish_tousu_content));
        } else {
            contentEditText.setHint(hint);
        }
    }


    private void submit() {
        // The trimmed text is stored in content, which the background task reads for the form, so
        // this must run before the task starts.
        content = contentEditText.getText().toString().trim();
        // areaCode is looked up from the first element of the stored location address.
        areaCode = areaModel
                .getAreaCode(SharedPreferencesTools.getLocationAddress(this)[0]);
        // Whitespace-only text passes the button's enable check but is caught here.
        if (TextUtils.isEmpty(content)) {
            MyToast.show(mContext, "请填写投诉内容！");
            return;
        }
        // Constructing the task shows the progress dialog, and execute starts the upload. The
        // monitor event is recorded right after, without waiting for the result.
        uploadTask = new UploadTask(mContext);
        uploadTask.execute();
        Monitor.instance().onNewsPaperNetMonitorEvent(4, topicId, url, content);
    }

    @Override
    public void finish() {
        // Every exit, whether cancel, back or a successful publish, passes through here and
        // records the same event.
        Monitor.instance().onEvent("personal_center_disclose_back");
        super.finish();
    }

    // 初始化选择弹窗
    protected void showPopupWindow() {
        // Builds a focusable popup 200px wide and full height with a fade animation. Any touch on
        // its content dismisses it and clears the field, and returning false lets the touch carry
        // on.
        View contentView = getLayoutInflater().inflate(R.layout.ashen_popup_select_layout, null, false);
        int width = 200;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(contentView, width, height, true);
        // 设置动画播放
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // 触摸弹窗内容时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
    }

    /**
     * 更新发布按钮状态
     */
    private void updateButtonColor(TextView textView) {
        // Red marks an enabled button and gray a disabled one, so callers must set the enabled
        // state first.
        if (textView.isEnabled()) {
            textView.setTextColor(getResources().getColor(R.color.red));
        } else {
            textView.setTextColor(getResources().getColor(R.color.gray));
        }
    }
}
