package cn.com.elrotor.mobile.common.router.speech;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 文字转声音播放服务接口
 */

public interface ISpeechTtsPlayerService extends IProvider {

    /**
     * These are interface constants shared by implementations and callers. getState results are
     * compared against these three values.
     */
    int STATE_IDLE = 0; //没有可播放音频状态（即还未进行语音合成或者已经停止/播放结束所处的状态）
    int STATE_PLAYING = 1;  //正在播放状态
    int STATE_PAUSED = 2;   //播放暂停状态


    /**
     * 设置播放事件监听器
     *
     * @param listener 监听器
     */
    void setPlayListener(TtsPlayListener listener);


    /**
     * 设置参数
     *
     * @param key   键
     * @param param 值
     */
    void setParameter(String key, Object param);


    /**
     * 销毁实例
     */
    void destroy();

    /**
     * 启动/恢复播放服务（）。
     */
    void start();

    /**
     * 合成语音
     *
     * @param text 要合成语音的文本
     */
    void speakText(String text);

    /**
     * 获取播放器当前状态
     *
     * @return 播放状态
     */
    int getState();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 播放指定路径音频文件
     *
     * @param url 音频文件路径，可以是网络路径，
     *            即url，也可以是本地文件路劲
     */
    void playFile(String url);

    /**
     * 恢复播放
     */
    void resume();

    /**
     * 停止播放，释放播放器
     */
    void stop();

}
