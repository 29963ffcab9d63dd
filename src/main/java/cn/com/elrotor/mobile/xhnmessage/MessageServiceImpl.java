package cn.com.elrotor.mobile.xhnmessage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.xhnmessage.IMessageService;
import cn.com.elrotor.mobile.common.router.xhnmessage.MessageRouter;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.xhnmessage.api.MessageApiInterface;
import cn.com.elrotor.mobile.xhnmessage.api.UnreadNumBean;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 消息模块服务：从服务器取未读消息数，存下并显示在绑定的角标上
 */
@Route(path = MessageRouter.serviceRoute)
public class MessageServiceImpl implements IMessageService {
    private Context context;
    private TextView homeBadge;
    private TextView messageTabBadge;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void bindBadgeViews(Context context, TextView homeBadge, TextView messageTabBadge) {
        this.homeBadge = homeBadge;
        this.messageTabBadge = messageTabBadge;
        setUnreadCount(SharedPreferencesTools.getMyMessageUnreadNum(context));
    }

    @Override
    public void refreshUnreadCount() {
        if (!SharedPreferencesTools.isLogin()) {
            setUnreadCount(0);
            return;
        }
        XhnapiApi.getService(MessageApiInterface.class).getUnreadNum(XhnapiApi.getCommonParams("comment"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkObserver<UnreadNumBean>(null) {
                    @Override
                    public void onResultBean(BaseBean bean) {
                    }

                    @Override
                    public void onSuccess(UnreadNumBean bean) {
                        setUnreadCount(bean.data == null ? 0 : bean.data.num);
                    }
                });
    }

    @Override
    public void clearUnreadCount() {
        setUnreadCount(0);
    }

    private void setUnreadCount(int num) {
        SharedPreferencesTools.setMyMessageUnreadNum(context, num);
        for (TextView badge : new TextView[]{homeBadge, messageTabBadge}) {
            if (badge != null) {
                badge.setText(num > 99 ? "99+" : String.valueOf(num));
                badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
