/*
 * Exception that holds an error code and a message copied from the cause when it is built.
 * getMessage returns the public field, which is null when the cause was null.
 */
package cn.com.elrotor.composebase.mvvm.model;

/**
 * 网络请求的错误：错误码与提示信息
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable != null ? throwable.getMessage() : null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
