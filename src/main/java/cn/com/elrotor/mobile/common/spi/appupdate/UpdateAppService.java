package cn.com.elrotor.mobile.common.spi.appupdate;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.elrotor.mobile.common.beans.AppConfigData;

/**
 * 应用升级服务（由升级模块以@AutoService注册）
 *
 * @param autoUpdate  是否自动更新
 * @param showDialog  有新版本时是否弹窗
 * @param fromUser    是否用户主动检查（无新版本时提示）
 */
public interface UpdateAppService {
    /**
     * The activity hosts any toast or dialog that is shown, so pass one that is still on screen.
     */
    void checkUpdate(AppCompatActivity activity, AppConfigData config, boolean autoUpdate, boolean showDialog, boolean fromUser);
}
