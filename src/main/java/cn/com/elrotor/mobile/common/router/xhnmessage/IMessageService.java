/*
 * ARouter provider contract for the message module's unread-count badges: one call binds a home
 * badge and a message-tab badge to a Context, and two others refresh or clear the unread count.
 */
package cn.com.elrotor.mobile.common.router.xhnmessage;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 消息模块服务接口
 */
public interface IMessageService extends IProvider {
    void bindBadgeViews(Context context, TextView homeBadge, TextView messageTabBadge);

    void refreshUnreadCount();

    void clearUnreadCount();
}
