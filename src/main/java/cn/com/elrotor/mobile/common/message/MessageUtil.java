/*
 * Opens the screen that belongs to a message category code passed as a string. Category "3" goes
 * to XiangWenService instead of a route. In list mode it only returns that service's permission
 * answer, and otherwise it opens the service's type picker. Codes "1", "2" and "5" each map to a
 * fixed ARouter path, and every other code, including null, falls to the manuscript route, which
 * carries the title and the code itself. Each route gets the same slide transition and a needLogin
 * extra before navigation. The TYPE_LIST_ constants use the same values as the first four TYPE_
 * constants.
 */
package cn.com.elrotor.mobile.common.message;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageUtil {
    /**
     * Loaded once when the class initialises and shared by all calls.
     */
    private static XiangWenService xiangWenService = VocServiceLoader.load(XiangWenService.class);
    public static final String TYPE_SUPPORT = "1";//点赞
    public static final String TYPE_COMMENT = "2";//评论
    public static final String TYPE_XIANGWEN = "3";//乡问
    public static final String TYPE_TOUGAO = "4";//稿件
    public static final String TYPE_SYS_MESSAGE = "5";//系统消息

    public static final String TYPE_LIST_SUPPORT = "1";//点赞消息列表
    public static final String TYPE_LIST_COMMENT = "2";//评论消息列表
    public static final String TYPE_LIST_XIANGWEN = "3";//乡问消息列表
    public static final String TYPE_LIST_TOUGAO = "4";//稿件消息列表

    /***
     * @param type 消息类型 1:支持 2:评论 3:乡问 4:投稿 5:系统消息
     * @param cid  所属分类id
     * @return 是否已处理跳转
     */

    public static boolean openMessage(String type, String cid, String title, String needLogin, boolean isList) {
        Postcard activity = null;
        //乡问通过 XiangWenService 处理，不走 ARouter
        if (TYPE_XIANGWEN.equalsIgnoreCase(type)) {
            if (isList) {
                // In list mode nothing is opened from here; the result is the service's answer for
                // this category id and login requirement.
                return xiangWenService.hasPermission(cid, needLogin);
            } else {
                xiangWenService.openTypeSelect(needLogin);
            }
            // Returns true whether or not the picker actually opened.
            return true;
        } else if (TYPE_SUPPORT.equalsIgnoreCase(type))//点赞
        {
            activity = ARouter.getInstance().build("/xhnmessage/my_support").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_COMMENT.equalsIgnoreCase(type))//评论
        {
            activity = ARouter.getInstance().build("/xhnmessage/my_comment").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else if (TYPE_SYS_MESSAGE.equalsIgnoreCase(type))//系统通知
        {
            activity = ARouter.getInstance().build("/xhnmessage/sys_message").withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        } else //稿件
        {
            // The catch-all branch: for example type "4" and also an unknown "9" both open
            // /xhnmessage/tougao, with messageTypeId set to that code.
            activity = ARouter.getInstance().build("/xhnmessage/tougao").withString("title", title).withString("messageTypeId", type).withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);


        }
        if (activity != null) {
            // needLogin is attached here so that every ARouter branch carries it.
            activity.withString("needLogin", needLogin).navigation();
            return true;
        } else {
            return false;
        }

    }
}
