/*
 * Builds a settings screen whose rows come from one of two title arrays, picked by
 * BaseApplication.sIsXinhunan, with each row wired by position to a click handler inner class or a
 * switch listener. onCreate fills the version label, cache size and text size label, then builds
 * settingItems and hands them to a SettingAdapter on the RecyclerView. Later changes (cache
 * cleared, text size chosen, voicer changed, NewVersionEvent received) update a label field or an
 * array slot, rebuild settingItems and call settingAdapter.refresh(). Cache clearing runs on a
 * worker thread and reports back through the main-thread handler. The title arrays are public
 * static and are overwritten in place, so their labels outlive this activity instance within the
 * process.
 */
package cn.com.elrotor.loginutil.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.config.Global;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.DataCleanManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.SafeDialogOper;
import cn.com.elrotor.mobile.base.widget.TextSizeDialog;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsVoicerChangedEvent;
import cn.com.elrotor.mobile.common.router.versionupdate.NewVersionEvent;
import cn.com.elrotor.mobile.common.router.versionupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.rxbusevent.AudioStopEvent;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseSlideBackActivity
		implements View.OnClickListener, TextSizeDialog.TextSizeListener {

	/**
	 * Key in the "push" preferences file; a missing value reads as true.
	 */
	public static final String PUSH_ENABLE_KEY = "is_push_enable_v2";
	private FontTextView titleView;
	private RecyclerView settingRecyclerView;
	private ListView settingList;// 设置列表
	/**
	 * Titles in row order. initSettingItems attaches handlers by index, so reordering here needs
	 * the same change there; slot 1 becomes the voicer label and slot 2 the version label at
	 * runtime.
	 */
	public static String[] settingItemsFull = new String[]{"清空缓存", "新闻播报员", "当前版本", "应用推荐", "版权声明", "正文字号", "自动更新"};// 设置列表项名称
	/**
	 * Compact row titles; initSettingItems maps them by index, and slot 1 is overwritten with the
	 * version label.
	 */
	public static String[] settingItemsCompact = new String[]{"清空缓存", "当前版本", "正文字号", "自动更新"};// 设置列表项名称

	private ImageView leftButton; // 左侧按钮
	private ImageButton rightButton; // 右侧按钮

	private SharedPreferences pushPrefs;
	private SharedPreferences.Editor pushPrefsEditor;
	/**
	 * Subtitle of the cache row, filled by refreshCacheSize.
	 */
	private String cacheSizeText = "";// 缓存大小
	/**
	 * Subtitle of the text size row, filled by changeTextSize.
	 */
	private String textSizeText = "";// 字体大小
	private boolean isPushEnabled = true;
	private SweetAlertDialog loadingDialog = null;

	private TextSizeDialog textSizeDialog; // 字体设置对话框
	/**
	 * Kept so dismissConfirmDialog can close it; set to null once dismissed.
	 */
	private Dialog confirmDialog;
	/**
	 * Filled by onNewVersion: index 0 is the version name shown, index 1 is parsed as an integer
	 * version code.
	 */
	private String[] newsVersionInfo; // 新版本信息 {版本名，版本号}
	private boolean isLatestVersion = false; // 是否是最新版本
	private String versionText; // 版本信息
	private SwitchButton autoUpdateSwitch; // 自动更新按钮
	private UpdateAppService updateService;

	/**
	 * The adapter receives this same list; initSettingItems clears and refills it, so refresh()
	 * shows new rows without a new adapter.
	 */
	private List<SettingAdapter.Setting_item> settingItems = new ArrayList<SettingAdapter.Setting_item>();
	private SettingAdapter settingAdapter;

	public class cleanCche implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			showClearCacheConfirm();
			Monitor.instance().onEvent("activity_setting_cleancache");
		}
	}

	public class onChangeTextSize implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Passes the activity as listener, so the size the user picks comes back through
			// changeTextSize.
			textSizeDialog = new TextSizeDialog(SettingActivity.this, (TextSizeDialog.TextSizeListener) SettingActivity.this);
			textSizeDialog.show();
		}
	}

	public class onVoicerSelected implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			chooseVoicer();
			Monitor.instance().onEvent("personal_center_set_select_reporter");
		}
	}

	public class onUpdate implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Manual check from the version row; its three trailing flags are true, while the
			// startup check in initUpdateAndVersion passes false for them.
			updateService.checkUpdate(SettingActivity.this, Global.isMustUpdate, false, true, true);
			Monitor.instance().onEvent("activity_personal_center_update");
		}
	}

	public class onOpenYingyongtuijianUrl implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ARouter.getInstance().build("/social_sdk_library/web")
					.withBoolean("bAnim", true)
					.withString("url", "http://app.portal.example/3g/api/?action=recommend&source=mobile")
					.withString("title", "应用推荐")
					.navigation();
		}
	}

	public class onOpenBanquanshengmingUrl implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			ARouter.getInstance().build("/social_sdk_library/web")
					.withBoolean("bAnim", true)
					.withString("url", "http://m.portal.example/mobile/copyright.html")
					.withString("title", "版权声明")
					.navigation();
		}
	}

	public class OnSwitchBtnChangeListener implements CompoundButton.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The toast appears only when switching on, but the preference is written in both
			// directions.
			if (isChecked) {
				Toast.makeText(mContext, "开启后将自动下载并安装新版本", Toast.LENGTH_SHORT).show();
			}
			SharedPreferencesTools.setAutoUpdate(isChecked);
		}
	}


	/**
	 * 显示清除缓存对话框
	 */
	private void showClearCacheConfirm() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确定删除？");
		builder.setMessage("您确定删除所有的缓存吗?");
		// Shows the loading dialog, starts the cleanup thread and closes the confirm dialog at
		// once, without waiting for the thread.
		builder.setPositiveButton("确定", (dialog, which) -> {

			showCustomDialog(R.string.please_wait);

			// File and cookie work runs off the main thread; its result returns as message 1 so
			// the handler can close the loading dialog and update the UI.
			new Thread(() -> {
				DataCleanManager.cleanApplicationData(SettingActivity.this, getCachePath(),
						getDir("appcache", 0).getPath(), getDir("databases", 0).getPath(),
						getDir("geolocation", 0).getPath());
				// 同时清除webview的cookie
				CookieSyncManager.createInstance(SettingActivity.this);
				// Removes persistent and session cookies, then syncs so the removals are written
				// out.
				CookieManager.getInstance().removeAllCookie();
				CookieManager.getInstance().removeSessionCookie();
				CookieSyncManager.getInstance().sync();
				CookieSyncManager.getInstance().startSync();

				handler.sendEmptyMessage(1);
			}).start();
			dismissConfirmDialog();
		});
		builder.setNegativeButton("取消", (dialog, which) -> dismissConfirmDialog());
		builder.create();
		// show() both creates and displays the dialog; the returned instance is stored so the
		// buttons and back key can dismiss it.
		this.confirmDialog = builder.show();
		// Back closes the dialog through dismissConfirmDialog; returning false leaves the key
		// unconsumed, so default handling still runs.
		this.confirmDialog.setOnKeyListener((dialog, keyCode, event) -> {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				dismissConfirmDialog();
			}
			return false;
		});
	}

	/**
	 * 关闭对话框
	 */
	private void dismissConfirmDialog() {
		// The guard makes repeated calls harmless: after the first dismissal the field is null and
		// later calls do nothing.
		if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
			this.confirmDialog.dismiss();
			this.confirmDialog = null;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The loading dialog is closed for every message, before the result is examined.
			dismissCustomDialog();
			switch (msg.what) {
				case -99:
				case -1:
					MyToast.show(SettingActivity.this, "清除缓存失败！");
					break;

				// After cleaning, the size is measured again and the rows rebuilt, so the cache
				// row shows the new size.
				case 1:
					refreshCacheSize();

					if (settingAdapter != null) {
						initSettingItems();
						settingAdapter.refresh();
					}
					break;
			}
		}
	};

	/**
	 * 刷新缓存大小
	 */
	private void refreshCacheSize() {
		cacheSizeText = DataCleanManager.getCacheSize(this);
	}

	/**
	 * 获取缓存目录地址
	 */
	private String getCachePath() {
		// Appends "/xhn" to external storage and creates the folder if missing; when storage is
		// not mounted the base is "" and the path is just "/xhn".
		String path = getExternalStoragePath() + "/xhn";
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		// The path always ends in "/xhn", so it has at least four characters. Example:
		// "/mnt/sdcard/xhn" starts with "/mnt" and is returned as "/sdcard/xhn".
		String dis = path.substring(0, 4);
		if (dis.equals("/mnt")) {
			return path.replace("/mnt", "");
		}
		return path;
	}

	/**
	 * 获取SdCard地址
	 */
	public String getExternalStoragePath() {
		// Returns the storage root only when the state is MEDIA_MOUNTED; any other state gives "".
		String sdcard = Environment.MEDIA_MOUNTED;
		File f = null;
		if (Environment.getExternalStorageState().equals(sdcard)) {
			f = Environment.getExternalStorageDirectory();
		}
		if (f != null) {
			return f.toString();
		}
		return "";
	}

	/**
	 * 初始化视图控件
	 */
	private void initViews() {

		// Looked up by route path; both the startup check and the onUpdate row use it.
		updateService = RouteServiceManager.provide(UpdateAppService.class, "/app_update/application");

		leftButton = (ImageView) findViewById(R.id.common_left);
		rightButton = (ImageButton) findViewById(R.id.common_right);
		titleView = (FontTextView) findViewById(R.id.common_center);

		titleView.setText("设置");

		// Long press on the title opens the big-screen dialog, which only appears when sIsXinhunan
		// is set; returning false leaves the long click unconsumed.
		titleView.setOnLongClickListener(v -> {
			showBigScreenModeDialog();
			return false;
		});

		leftButton.setVisibility(View.VISIBLE);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton.setImageResource(R.mipmap.icon_back);

		// Back arrow clicks go through onClick, which finishes the activity.
		leftButton.setOnClickListener(SettingActivity.this);

		pushPrefs = getSharedPreferences("push", MODE_PRIVATE);
		isPushEnabled = pushPrefs.getBoolean(PUSH_ENABLE_KEY, true);

		settingList = (ListView) findViewById(R.id.setting_list);
		settingRecyclerView = (RecyclerView) findViewById(R.id.setting_recyclerview);
		settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		settingRecyclerView.setVisibility(View.VISIBLE);
		// The cache size and text size label must exist before onCreate first builds the rows;
		// changeTextSize skips its rebuild here because settingAdapter is still null.
		refreshCacheSize();
		changeTextSize(SharedPreferencesTools.getTextSize(this));
		// Registers this activity on RxBus before starting the update check, so a resulting
		// NewVersionEvent can reach onNewVersion.
		initUpdateAndVersion();
	}

	/**
	 * Rebuilds all rows from the chosen title array; the index decides the subtitle, arrow, switch
	 * and listener. Example: compact index 2 gets textSizeText and onChangeTextSize.
	 */
	private void initSettingItems() {

		settingItems.clear();
		// Row layout follows sIsXinhunan, while the version and voicer slots are written according
		// to the app_type resource; the two settings are read separately.
		if (BaseApplication.sIsXinhunan) {
			for (int i = 0; i < settingItemsFull.length; i++) {
				SettingAdapter.Setting_item setting_item = new SettingAdapter.Setting_item();
				setting_item.title = settingItemsFull[i];
				if (i == 0) {
					setting_item.cache = cacheSizeText;
					setting_item.onClickListener = new cleanCche();
				} else if (i == 1) {
					setting_item.isShowArrow = true;
					setting_item.onClickListener = new onVoicerSelected();
				} else if (i == 2) {
					setting_item.isShowArrow = false;
					setting_item.onClickListener = new onUpdate();
				} else if (i == 3) {
					setting_item.isShowArrow = true;
					setting_item.onClickListener = new onOpenYingyongtuijianUrl();
				} else if (i == 4) {
					setting_item.isShowArrow = true;
					setting_item.onClickListener = new onOpenBanquanshengmingUrl();
				} else if (i == 5) {
					setting_item.cache = textSizeText;
					setting_item.onClickListener = new onChangeTextSize();
				} else if (i == 6) {
					setting_item.isShowArrow = false;
					setting_item.isShowSwitchBtn = true;
					setting_item.onCheckedChangeListener = new OnSwitchBtnChangeListener();
				}
				settingItems.add(setting_item);
			}
		} else {
			for (int i = 0; i < settingItemsCompact.length; i++) {
				SettingAdapter.Setting_item setting_item = new SettingAdapter.Setting_item();
				setting_item.title = settingItemsCompact[i];
				if (i == 0) {
					setting_item.cache = cacheSizeText;
					setting_item.onClickListener = new cleanCche();
				} else if (i == 1) {
					setting_item.isShowArrow = false;
					setting_item.onClickListener = new onUpdate();
				} else if (i == 2) {
					setting_item.cache = textSizeText;
					setting_item.onClickListener = new onChangeTextSize();
				} else if (i == 3) {
					setting_item.isShowArrow = false;
					setting_item.isShowSwitchBtn = true;
					setting_item.onCheckedChangeListener = new OnSwitchBtnChangeListener();
				}
				settingItems.add(setting_item);
			}
		}

	}

	private void initVersionText() {
		// Label built from the installed version code; app_type "0" also refreshes the voicer
		// label and writes full slot 2, "1" writes compact slot 1, and any other value leaves both
		// arrays unchanged.
		versionText = "当前版本号 V" + Tools.getVersionCode();
		if (getResources().getString(R.string.app_type).equals("0")) {
			updateVoicerTitle();
			settingItemsFull[2] = versionText;
		} else if (getResources().getString(R.string.app_type).equals("1")) {
			settingItemsCompact[1] = versionText;
		}
	}

	/**
	 * 初始化自动更新
	 *
	 */
	private void initUpdateAndVersion() {
		bindRxBus();
		// 检查更新
		updateService.checkUpdate(this, Global.isMustUpdate, false, false, false);
		// Replaces the label from initVersionText with the stored new-version name (index 0) and
		// writes it into the same slot.
		versionText = "当前版本号 V" + SharedPreferencesTools.getNewVersion(this)[0];
		if (getResources().getString(R.string.app_type).equals("0")) {
			settingItemsFull[2] = versionText;
		} else if (getResources().getString(R.string.app_type).equals("1")) {
			settingItemsCompact[1] = versionText;
		}
	}


	private void showBigScreenModeDialog() {
		// Does nothing unless sIsXinhunan is set. The dialog cannot be cancelled, so one of three
		// buttons must be pressed; "下次再说" only dismisses and stores nothing.
		if (BaseApplication.sIsXinhunan) {
			AlertDialog.Builder builder =
					new AlertDialog.Builder(mContext).
							setMessage("是否开启大屏模式?").setTitle("设置").
							setPositiveButton("确定", (dialog, which) -> {
								SharedPreferencesTools.setXhnBigScreenModeEnable(true);
							}).
							setNeutralButton("下次再说", (dialog, which) -> {
								SafeDialogOper.safeDismissDialog((Dialog) dialog);
							}).
							setNegativeButton("取消", (dialog, which) -> {
								SharedPreferencesTools.setXhnBigScreenModeEnable(false);
							});

			builder.setCancelable(false);
			builder.show();
		}
	}

	private String updateVoicerTitle() {
		String[] s = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice").getVoicerInfo(this);
		// Keeps the text before the first "—" in s[0]; for "A—B" the row reads "新闻播报员：A". s[0] is
		// expected to contain that dash.
		settingItemsFull[1] = "新闻播报员：" + s[0].substring(0, s[0].indexOf("—"));
		if (settingAdapter != null) {
			initSettingItems();
			settingAdapter.refresh();
		}

		// Tells other subscribers which voicer is now chosen, using s[1].
		RxBus.getDefault().post(new TtsVoicerChangedEvent(s[1]));

		return "新闻播报员：" + s[0].substring(0, s[0].indexOf("—"));
	}

	private void chooseVoicer() {
		//先发个消息提示停止播放
		RxBus.getDefault().post(new AudioStopEvent());
		ISpeechTtsToolsService speechTtsToolsService = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice");
		// Without the speech service nothing opens; a selection triggers updateVoicerTitle, which
		// rebuilds the rows.
		if (speechTtsToolsService != null) {
			speechTtsToolsService.showVoicerSelector(this, (name, value) -> updateVoicerTitle());
		}
	}

	@Override
	public void changeTextSize(int size) {
		// Maps sizes 0 to 4 to labels; 2 and any other value give "标准". Example: size 7 shows
		// "标准".
		switch (size) {
			case 0:
				textSizeText = "超小";
				break;
			case 1:
				textSizeText = "小";
				break;
			case 3:
				textSizeText = "大";
				break;
			case 4:
				textSizeText = "超大";
				break;
			case 2:
			default:
				textSizeText = "标准";
				break;
		}
		if (settingAdapter != null) {
			initSettingItems();
			settingAdapter.refresh();
		}
	}

    // 连续点击标题栏15次进入环境切换页面
    private int topBarClickCount = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_left) {
            this.finish();
        } else if (id == R.id.common_right) {
            this.finish();
        } else if (id == R.id.top_bar) {
            // The count only resets on reaching 15. A toast shows from the 11th click on, and the
            // 15th opens EnvironmentActivity.
            topBarClickCount++;
            if (topBarClickCount > 10) {
                MyToast.show(mContext,"点击次数:"+ topBarClickCount);
            }
            if (topBarClickCount == 15) {
                startActivity(new Intent(this, EnvironmentActivity.class));
                topBarClickCount = 0;
            }
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.setting_activity_ll));
		// Order matters: the version label is set first, then initViews reads preferences and
		// starts the update check, and the rows are built only after that.
		initVersionText();
		initViews();
		// Resets the field to the installed version code; the arrays keep what
		// initUpdateAndVersion wrote, and onNewVersion shows this value when already up to date.
		versionText = "当前版本号 V" + Tools.getVersionCode();
		if (BaseApplication.sIsXinhunan) {
			updateVoicerTitle();
		}
		initSettingItems();
		// Created only after the first build; until this point every rebuild guarded by a null
		// check on settingAdapter is skipped.
		settingAdapter = new SettingAdapter(mContext, settingItems);
		settingRecyclerView.setAdapter(settingAdapter);
        // Top-bar clicks feed the counter in onClick.
        findViewById(R.id.top_bar).setOnClickListener(this);
	}

	@Override
	public void showCustomDialog(int resId) {
		// Built once and cancelable; a later call reuses it and ignores resId, until
		// dismissCustomDialog sets it to null and the next call builds a new one.
		if (loadingDialog == null) {
			loadingDialog = new SweetAlertDialog(this, 5);
			loadingDialog.setTitleText(getString(resId));
			loadingDialog.setCancelable(true);
		}
		loadingDialog.show();
	}

	@Override
	public void dismissCustomDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Subscribe
	public void onNewVersion(NewVersionEvent newVersionEvent) {
		isLatestVersion = SharedPreferencesTools.ifTheLatestVersion(this);
		newsVersionInfo = SharedPreferencesTools.getNewVersion(this);

		// 已经是最新版本
		if (isLatestVersion) {
			// 显示当前版本
			if (getResources().getString(R.string.app_type).equals("0")) {
				settingItemsFull[2] = versionText;
			} else if (getResources().getString(R.string.app_type).equals("1")) {
				settingItemsCompact[1] = versionText;
			}
		}
		// 服务器上版本号大于当前版本号
		if (Integer.parseInt(newsVersionInfo[1]) > Tools.getVersionCode()) {
			if (getResources().getString(R.string.app_type).equals("0")) {
				settingItemsFull[2] = "发现新版本V：" + newsVersionInfo[0];
			} else if (getResources().getString(R.string.app_type).equals("1")) {
				settingItemsCompact[1] = "发现新版本V：" + newsVersionInfo[0];
			}
		}

		initSettingItems();
		settingAdapter.refresh();
	}
}
