// Stand-in for iFlytek MSC (com.iflytek.cloud, closed cloud SDK, not served): its error codes.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** 网络不可用 */
    public static final int ERROR_NO_NETWORK = 20001;
    /** 合成文本为空 */
    public static final int ERROR_EMPTY_UTTERANCE = 20009;
    /** 引擎未初始化或已销毁 */
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;
}
