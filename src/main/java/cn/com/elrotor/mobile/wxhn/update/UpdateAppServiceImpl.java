/*
 * Compares the app config with the installed version code. When a newer Android build is listed,
 * it posts a NewVersionEvent and may show an update dialog whose button opens the download URL in
 * a view intent. A null config, or a version code not above the current one, counts as up to date
 * and shows a toast only when fromUser is true.
 */
package cn.com.elrotor.mobile.wxhn.update;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.common.spi.appupdate.NewVersionEvent;
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService;

import com.google.auto.service.AutoService;

/**
 * 应用升级：比较应用配置中的 Android 版本号与当前版本，有新版本时通知并弹窗，点击更新打开下载地址
 */
@AutoService(UpdateAppService.class)
public class UpdateAppServiceImpl implements UpdateAppService {

    @Override
    public void checkUpdate(AppCompatActivity activity, AppConfigData config, boolean autoUpdate, boolean showDialog, boolean fromUser) {
        // Example: a config version of 12 against an installed 12 returns here; 13 continues.
        if (config == null || config.androidVersionCode <= Tools.getVersionCode()) {
            if (fromUser) {
                MyToast.show(activity, "当前已是最新版本");
            }
            return;
        }
        RxBus.getDefault().post(new NewVersionEvent());
        // The event is already posted even when no dialog follows, as when showDialog is false or
        // the activity is finishing.
        if (!showDialog || activity.isFinishing()) {
            return;
        }
        boolean force = config.androidForceUpdate == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 V" + config.androidVersionName)
                .setMessage(TextUtils.isEmpty(config.androidUpdateDesc) ? "" : config.androidUpdateDesc)
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.androidDownloadUrl))));
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog updateDialog = builder.show();
        // For a forced update, this listener replaces the dialog's default one. Pressing the
        // button then opens the URL without dismissing the dialog, and the dialog cannot be
        // cancelled either.
        if (force) {
            updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.androidDownloadUrl))));
        }
    }
}
