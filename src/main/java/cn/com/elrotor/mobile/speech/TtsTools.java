/*
 * Keeps the chosen voicer in static fields shared by every instance and persists it in the
 * "com.iflytek.setting" preferences. initVoicers registers the SDK and loads the parallel arrays
 * of display names and engine values, and loadVoicerPreferences then overrides the fields from
 * stored keys. checkVoicer shows a selection dialog until a voicer has been set, and otherwise
 * reports the stored one. In the dialog each tap plays a sample with a new TtsPlayer, OK saves the
 * tapped entry and Cancel keeps the current one. The first time a choice is reported, a toast is
 * shown and hasSetVoicer is stored as true.
 */
package cn.com.elrotor.mobile.speech;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsCommonListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iflytek.cloud.SpeechUtility;

/**
 * 播报工具类
 *
 */
@Route(path = "/speech/speechservice")
public class TtsTools implements ISpeechTtsToolsService {

    // 默认云端发音人
    private static String voicer = "";
    private static String voicerName = "";
    /**
     * Index into voicerNames and voicerValues; it starts at 0, so the first entry is the default.
     */
    private static int voicerNum = 0;
    /**
     * Mirrors the stored "hasSetVoicer" flag, which only showSelectedVoicerToast writes.
     */
    private static boolean hasSetVoicer = false;

    /**
     * Same length and order as voicerValues: names are shown in the dialog, and values go to the
     * synthesizer.
     */
    private static String[] voicerNames;
    private static String[] voicerValues;

    /**
     * The entry tapped in the dialog, which is saved only when OK is pressed.
     */
    private static int selectedIndex = 0;

    public static void initVoicers() {
        SpeechUtility.createUtility(BaseApplication.INSTANCE, "appid=" + BaseApplication.INSTANCE.getResources().getString(R.string.TTS_APPID));
        voicerNames = BaseApplication.INSTANCE.getResources().getStringArray(R.array.voicer_cloud_entries);
        voicerValues = BaseApplication.INSTANCE.getResources().getStringArray(R.array.voicer_cloud_values);
        // Every TtsPlayer constructor runs this too, resetting voicer and voicerName to the
        // entries at the current voicerNum.
        voicerName = voicerNames[voicerNum];
        voicer = voicerValues[voicerNum];
    }

    @Override
    public void init(Context context) {
        initVoicers();
        // Runs after initVoicers so stored values override the array defaults.
        loadVoicerPreferences(context);
    }

    /**
     * 从配置文件中读取配置
     */
    @Override
    public String[] loadVoicerPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        voicer = pref.getString("voicer", voicer);
        voicerName = pref.getString("voicerName", voicerName);
        // Each key falls back to the current field value when nothing is stored.
        voicerNum = pref.getInt("voicerNum", voicerNum);
        hasSetVoicer = pref.getBoolean("hasSetVoicer", false);
        // Name first, engine value second.
        return new String[]{voicerName, voicer};
    }

    @Override
    public void checkVoicer(Context context, final TtsCommonListener checkListener) {
        // Unlike loadVoicerPreferences, this leaves voicerNum unread.
        SharedPreferences pref = context.getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        voicer = pref.getString("voicer", voicer);
        voicerName = pref.getString("voicerName", voicerName);
        hasSetVoicer = pref.getBoolean("hasSetVoicer", false);

        if (!hasSetVoicer) {
            // The listener is then called later from the dialog's OK or Cancel button rather than
            // here.
            showVoicerDialog(context, checkListener);
        } else {
            checkListener.onVoicerChecked(voicerName, voicer);
        }
    }

    @Override
    public void showVoicerDialog(final Context context, final TtsCommonListener checkListener) {
        // Resetting selectedIndex means pressing OK without tapping keeps the current voicer.
        selectedIndex = voicerNum;
        new AlertDialog.Builder(context).setTitle("请选择您的播报员")
                .setSingleChoiceItems(voicerNames, voicerNum, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = which;

                        // 试听所选播报员
                        TtsPlayer player = new TtsPlayer();
                        player.init(context);
                        // Each entry must contain "—"; otherwise indexOf gives -1 and substring
                        // throws. A null callback leaves only the player's own handling of
                        // playback.
                        player.setTextWithCallback("我是晨光资讯播报员" + voicerNames[selectedIndex].substring(0, voicerNames[selectedIndex].indexOf("—")) + "，很高兴为您服务。", null);
                        // The voicer is applied before speakNext so the sample uses the tapped
                        // voice.
                        player.setVoicer(voicerValues[selectedIndex]);
                        player.speakNext();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                voicerName = voicerNames[selectedIndex];
                voicer = voicerValues[selectedIndex];
                voicerNum = selectedIndex;

                SharedPreferences pref = context.getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("voicer", voicer);
                editor.putString("voicerName", voicerName);
                editor.putInt("voicerNum", voicerNum);
                // commit writes synchronously, so the choice is stored before the listener runs.
                editor.commit();

                checkListener.onVoicerChecked(voicerName, voicer);
                showSelectedVoicerToast(context);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The stored values are left unchanged; the current voicer is reported as the
                // choice.
                checkListener.onVoicerChecked(voicerName, voicer);
                showSelectedVoicerToast(context);
            }
        }).setCancelable(false).show();
    }

    private static void showSelectedVoicerToast(Context context) {
        SharedPreferences pref = context.getSharedPreferences("com.iflytek.setting", Activity.MODE_PRIVATE);
        hasSetVoicer = pref.getBoolean("hasSetVoicer", false);
        if (!hasSetVoicer) {
            Toast.makeText(context, "您的播报员是：" + voicerName + "\n还可以在“个人中心”-“设置”中调整播报员", Toast.LENGTH_LONG).show();
            // After this write, later dialogs show no toast and checkVoicer stops opening the
            // dialog.
            pref.edit().putBoolean("hasSetVoicer", true).commit();
        }
    }
}
