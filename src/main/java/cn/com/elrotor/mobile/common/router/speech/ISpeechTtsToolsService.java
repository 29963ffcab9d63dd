package cn.com.elrotor.mobile.common.router.speech;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 文字转声音合成工具类
 */

public interface ISpeechTtsToolsService extends IProvider {

    /**
     * 初始化合成服务
     *
     * @param context  context
     * @param listener 初始化成功与否监听
     */
    void initTts(Context context, final TtsCommonListener listener);

    /**
     * 检测引擎是否已经初始化
     *
     * @param context  Context
     * @param listener 初始化监听器
     */
    void checkEngine(final Context context, final TtsCommonListener listener);


    /**
     * Returns voicers as Strings, the same type that TtsVoicerChangedEvent carries.
     */
    String[] getVoicers(Context context);
}
