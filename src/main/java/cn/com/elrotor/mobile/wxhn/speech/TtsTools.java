/*
 * Keeps the chosen cloud voice in static fields shared by all instances and by TtsPlayer, whose
 * constructor calls initSpeechSdk. initSpeechSdk registers the SDK with the app id string, loads
 * two parallel arrays of display names and voice codes, and takes the entry at savedVoicerNum.
 * getVoicers and initTts then replace the name and code with any values saved in shared
 * preferences. checkEngine shows a dialog that speaks a sample sentence in each voice the user
 * taps. On confirm it saves the choice and reports it to the listener; cancel reports the
 * unchanged voice.
 */
package cn.com.elrotor.mobile.wxhn.speech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.common.router.speech.TtsCommonListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.iflytek.cloud.SpeechUtility;

@Route(path = "/speech/speechservice")
public class TtsTools implements ISpeechTtsToolsService {

    private static String voicerName = "小宇—男青、中英、普通话";
    private static String voicerCode = "xiaoyu";
    /**
     * The same index in both arrays names one voice: the display name in voicerEntries and the
     * code in voicerValues. Both stay null until initSpeechSdk runs, and checkEngine indexes them.
     */
    private static String[] voicerEntries;
    private static String[] voicerValues;
    /**
     * Dialog choice not yet confirmed; only the confirm button copies it into savedVoicerNum.
     */
    private static int selectedIndex = 1;
    private static int savedVoicerNum = 1;

    public static void initSpeechSdk(){
        SpeechUtility.createUtility(BaseApplication.INSTANCE, "appid=" + BaseApplication.INSTANCE.getResources().getString(R.string.TTS_APPID));

        voicerEntries = BaseApplication.INSTANCE.getResources().getStringArray(com.evnedor.wxhn.activity.R.array.voicer_cloud_entries);
        voicerValues = BaseApplication.INSTANCE.getResources().getStringArray(com.evnedor.wxhn.activity.R.array.voicer_cloud_values);
        // savedVoicerNum must lie within both arrays.
        voicerName = voicerEntries[savedVoicerNum];
        voicerCode = voicerValues[savedVoicerNum];
    }

    @Override
    public void init(Context context) {
        // The arrays must be loaded before getVoicers, which then overwrites name, code and
        // savedVoicerNum with saved values. For example, with voicerNum 3 stored, the next
        // initSpeechSdk call, such as from a new TtsPlayer, sets name and code from array entry 3.
        initSpeechSdk();
        getVoicers(context);
    }

    @Override
    public void initTts(Context context, TtsCommonListener listener) {
        SharedPreferences mSharedPreference;
        mSharedPreference = context.getSharedPreferences("com.iflytek.setting",
                0);
        // 设置为云端发音人
        voicerCode = mSharedPreference.getString("voicer", voicerCode);
        voicerName = mSharedPreference.getString("voicerName", voicerName);
        listener.onVoicerChanged(voicerName, voicerCode);
    }



    /**
     * 弹出播报员选择对话框
     */
    @Override
    public void checkEngine(final Context context, final TtsCommonListener listener) {
        // Reopening starts from the saved voice, dropping any unconfirmed tap from an earlier
        // dialog.
        selectedIndex = savedVoicerNum;
        new AlertDialog.Builder(context)
                .setTitle("请选择您的播报员")
                .setSingleChoiceItems(voicerEntries, savedVoicerNum,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectedIndex = which;
                                // Each tap builds a fresh player and runs the needed order: set
                                // the text, choose the voice with playFile, then start. The
                                // sentence uses the app name and the part of the display name
                                // before the dash.
                                TtsPlayer player=new TtsPlayer();
                                player.init(context);
                                player.setParameter("我是"
                                        + context.getResources().getString(R.string.application_name)
                                        + "播报员"
                                        + voicerEntries[selectedIndex].substring(0, voicerEntries[selectedIndex].indexOf("—"))
                                        + "，很高兴为您服务。", null);
                                player.playFile(voicerValues[selectedIndex]);
                                player.start();
                            }
                        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm commits the choice under the same keys that getVoicers and
                        // initTts read. commit writes to the preferences file before returning.
                        voicerName = voicerEntries[selectedIndex];
                        voicerCode = voicerValues[selectedIndex];
                        savedVoicerNum = selectedIndex;
                        SharedPreferences.Editor editor = context.getSharedPreferences("com.iflytek.setting", 0).edit();
                        editor.putString("voicer", voicerCode);
                        editor.putString("voicerName", voicerName);
                        editor.putInt("voicerNum", savedVoicerNum);
                        editor.commit();
                        listener.onVoicerChanged(voicerName, voicerCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports the voice that was current before the dialog.
                        listener.onVoicerChanged(voicerName, voicerCode);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Loads the saved code, name and index into the static fields and returns name and code, in
     * that order.
     */
    @Override
    public String[] getVoicers(Context context) {
        SharedPreferences mSharedPreference=context.getSharedPreferences("com.iflytek.setting",0);
        voicerCode=mSharedPreference.getString("voicer",voicerCode);
        voicerName=mSharedPreference.getString("voicerName",voicerName);
        savedVoicerNum=mSharedPreference.getInt("voicerNum",savedVoicerNum);
        return new String[]{voicerName,voicerCode};
    }

}
