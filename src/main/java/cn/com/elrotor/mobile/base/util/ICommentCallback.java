/*
 * Callback pair: addComment receives the content text, dismiss takes no arguments.
 */
package cn.com.elrotor.mobile.base.util;

/**
 * 评论输入框回调
 */
public interface ICommentCallback {
    void addComment(String content);

    void dismiss();
}
