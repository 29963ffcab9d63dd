/*
 * Binds comment records into list rows. Each row gets the name, relative time, emoji-converted
 * expandable text, avatar, like state and count, image grid, location, digest tag, a delete button
 * for the signed-in author, and the embedded replies with a link to the full reply list. A like
 * tap shows the host activity's dialog and calls CommentModel.addZan with an AddZanCallBack. On
 * success the callback bumps the comment's upvote, records the like in preferences and updates the
 * tapped row; it dismisses the dialog in onFinish. Reply taps go to the listener from
 * setReplyClickListener, and MyCommentRvAdapter reuses AddZanCallBack.
 */
package cn.com.elrotor.mobile.xhnnews.comment.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.CollapsibleTextView;
import cn.com.elrotor.mobile.common.db.tables.Comment;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtils;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.model.CommentModel;
import cn.com.elrotor.mobile.xhnnews.comment.weight.CommentNineGridLayout;
import cn.com.elrotor.mobile.xhnnews.comment.weight.OnItemPictureClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentRvAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    /**
     * TextView宽度
     */
    private int contentWidth;
    /**
     * 用于标记来源,进行新闻点赞监测
     */
    private String monitorSource = "";
    /**
     * Replies are shown unless the four-argument constructor turns them off.
     */
    private boolean showReply = true;
    private CommentModel commentModel = new CommentModel();

    public CommentRvAdapter(Context context, int layoutResId, List<Comment> datas) {
        super(layoutResId, datas);
        // The click handlers cast mContext to BaseSlideBackActivity, so the context passed here
        // must be such an activity.
        this.mContext = context;
    }

    public void setMonitorSource(String monitorSource) {
        this.monitorSource = monitorSource;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Comment comment) {
        helper.setText(R.id.lv_Item_UserName, comment.UserName)
                .setText(R.id.lv_Item_AddTime, DateUtil.getTimeAgo(comment.AddTime));
        SpannableString spannableString = EmojiConversionUtils.INSTANCE.getEmojiSpannable(mContext, comment.Content);
        // 首次绑定时获取内容宽度
        if (contentWidth == 0) {
            ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout, so setContent receives 0 as the width for any row
                    // bound before the first measurement lands; the value is then shared by all
                    // later rows.
                    contentWidth = ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).getWidth();
                }
            });
        }
        // The view's current expand state is passed back into setContent, with null treated as 0.
        Integer expandState = ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).getExpandState();
        ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).setContent(
                spannableString,
                contentWidth,
                expandState == null ? 0 : expandState);
        if (!TextUtils.isEmpty(comment.avatar))
            CommonTools.loadImage(mContext, comment.avatar, (ImageView) helper.getView(R.id.lv_Item_Img), R.mipmap.icon_personal, R.mipmap.icon_personal, new CircleTransform(mContext));
        else
            helper.setImageResource(R.id.lv_Item_Img, R.mipmap.icon_personal);
        // Likes are recorded locally by comment ID. If this device liked the comment but the
        // server count is still 0, the row shows 1, so it never reads as liked with zero: upvote 0
        // gives getCommentZanString(1), and upvote 5 gives getCommentZanString(5).
        if (SharedPreferencesTools.isCommentZan(mContext, comment.ID)) {
            ((ViewFlipper) helper.getView(R.id.comment_like_vf)).setDisplayedChild(1);
            if (comment.upvote == 0)
                helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote + 1));
            else
                helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote));
        } else {
            ((ViewFlipper) helper.getView(R.id.comment_like_vf)).setDisplayedChild(0);
            helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote));
        }
        helper.getView(R.id.comment_like_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Once the like is recorded in preferences, taps do nothing.
                if (!SharedPreferencesTools.isCommentZan(mContext, comment.ID)) {
                    ((BaseSlideBackActivity) mContext).showCustomDialog("提交中...", false);
                    // The like layout is handed to the callback so that a successful request
                    // updates this row's count and icon.
                    commentModel.addZan(comment.NewsID, comment.ID, new AddZanCallBack(mContext, comment, helper.getView(R.id.comment_like_layout)));
                    Monitor.instance().onEvent("news_comment_like", Monitor.getParamMap(new Pair<String, String>("news_id", comment.NewsID), new Pair<String, String>("comment_id", comment.ID)));
                    // monitorSource stays an empty string unless setMonitorSource was called.
                    Monitor.instance().onNewsPaperNetMonitorEvent(2, comment.NewsID, monitorSource);
                }
            }
        });
        CommentNineGridLayout mNineGridLayout = helper.getView(R.id.mNineGridLayout);
        // imgs is read without a null check, so every Comment bound here must carry a list, even
        // an empty one.
        if (comment.imgs.size() > 0) {
            mNineGridLayout.setVisibility(View.VISIBLE);
            bindImages(mNineGridLayout, comment);
        } else {
            mNineGridLayout.setVisibility(View.GONE);
        }

        View locationView = helper.getView(R.id.comment_location_ll);
        if (!TextUtils.isEmpty(comment.address)) {
            locationView.setVisibility(View.VISIBLE);
            helper.setText(R.id.comment_location_tv, comment.address);
        } else {
            locationView.setVisibility(View.GONE);
        }
        // 精华标签
        if (comment.digest == 1) {
            helper.setGone(R.id.comment_tag_tv, true);
        } else {
            helper.setGone(R.id.comment_tag_tv, false);
        }

        //如果当前用户等于评论用户，则把删除按钮显示
        if (!BaseApplication.sIsXinhunan && !TextUtils.isEmpty(comment.UserID) && !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid")) && comment.UserID.equals(SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"))) {
            helper.getView(R.id.comment_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.comment_delete);
        } else {
            helper.getView(R.id.comment_delete).setVisibility(View.GONE);
        }

        //回复评论
        helper.addOnClickListener(R.id.comment_reply);
        if (showReply && comment.reply.size() > 0) {
            //绑定回复数据
            helper.setGone(R.id.reply_content_ll, true);
            //判断回复更多
            if (comment.reply_num > 2) {
                helper.setGone(R.id.reply_more_ll, true);
                helper.getView(R.id.reply_more_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/comment/reply")
                                .withString("reply_id", comment.ID)
                                .withString("url", comment.Url)
                                .withString("news_id", comment.NewsID)
                                .withInt("zt", comment.type).navigation();
                    }
                });
                helper.setText(R.id.reply_more_tv, "查看全部" + comment.reply_num + "条回复");
            } else {
                helper.setGone(R.id.reply_more_ll, false);
            }
            LinearLayout reply_ll = helper.getView(R.id.reply_ll);
            // A recycled row still holds the previous comment's reply views, so they are cleared
            // before new ones are inflated for each reply.
            reply_ll.removeAllViews();
            for (int i = 0; i < comment.reply.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_conment_reply_layout, null);
                bindReply(comment.reply.get(i), view, comment.ID);
                reply_ll.addView(view);
            }
        } else {
            helper.setGone(R.id.reply_content_ll, false);
        }
    }


    public CommentRvAdapter(Context context, int layoutResId, List<Comment> datas, Boolean reply) {
        super(layoutResId, datas);
        // This overload differs only in letting the caller hide the reply previews.
        showReply = reply;
        this.mContext = context;
    }

    /**
     * The grid lists every URL in comment.imgs. Tapping a picture opens the gallery route with the
     * tapped point, the full URL list as "imgs", an empty title and from set to 1.
     */
    public static void bindImages(final CommentNineGridLayout mNineGridLayout, final Comment comment) {
            mNineGridLayout.setListener(new OnItemPictureClickListener() {
                @Override
                public void onItemPictureClick(int position, int point, String url, List<String> urlList, ImageView imageView) {
                    ARouter.getInstance().build("/xhnnews/gallery").withInt("point",
                            point).withCharSequenceArray("imgs", (CharSequence[]) urlList.toArray(new
                            String[urlList.size()])).withString("title", "").withInt("from",1).navigation();
                }
            });
            mNineGridLayout.setIsShowAll(false);
            mNineGridLayout.setSpacing(5);
            mNineGridLayout.setUrlList(comment.imgs);
    }

    /**
     * replyId is the parent comment's ID. It is forwarded together with the tapped reply, so the
     * listener must be set before any reply can be tapped.
     */
    private void bindReply(final Comment comment, View view, final String replyId) {
        TextView reply_user_name = (TextView) view.findViewById(R.id.reply_user_name);
        CollapsibleTextView reply_content = (CollapsibleTextView) view.findViewById(R.id.reply_content);
        FrameLayout child_layout = (FrameLayout) view.findViewById(R.id.reply_child_ll);
        child_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyClickListener.onReply(comment, replyId);
            }
        });

        // The content is prefixed with blank space sized from the name, leaving room at its start
        // for the separate name label, which gets a trailing colon.
        String str = buildIndent(comment.UserName, comment.Content);
        reply_content.setFullString(str);
        reply_user_name.setText(comment.UserName + ":");
    }

    /**
     * The int from Tools.isChinese(name) is used as a count. For example, a name "张三ab" with a
     * count of 2 gives two U+3000 ideographic spaces. The loop runs while i < (4 - 2) * 1.1 = 2.2,
     * adding three pairs of spaces, and two more spaces follow. The result is eight ASCII spaces,
     * then the two ideographic spaces, then the content.
     */
    private String buildIndent(String name, String content) {
        StringBuilder sb = new StringBuilder(content);
        int chinese_num = Tools.isChinese(name);
        for (int i = 0; i < chinese_num; i++) {
            sb.insert(0, "\u3000");
        }
        // Because the bound is a double compared with <, n non-Chinese characters get about ceil(n
        // * 1.1) space pairs: 2 characters give 3 pairs, and 0 give none.
        for (int i = 0; i < (name.length() - chinese_num) * 1.1; i++) {
            sb.insert(0, "  ");
        }
        sb.insert(0, "  ");
        return sb.toString();
    }

    private ReplyClickListener replyClickListener;

    public void setReplyClickListener(ReplyClickListener l) {
        replyClickListener = l;
    }

    public interface ReplyClickListener {
        void onReply(Comment comment, String replyId);
    }

    /**
     * 点赞回调
     */
    public static class AddZanCallBack implements BaseCallbackInterface<BaseBean> {
        private View likeView;
        private Comment comment;
        private Context context;

        public AddZanCallBack(Context context, Comment comment,
                              View likeView) {
            super();
            this.comment = comment;
            this.likeView = likeView;
            this.context = context;
        }

        @Override
        public void onSuccess(BaseBean bean) {
            // The shared Comment object is mutated, so a later rebind of the row reads the new
            // count, and the preferences record keeps the +1 display rule from adding one again.
            comment.upvote++;
            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, comment.ID);
            // The count text is set to the raw number rather than getCommentZanString, and the
            // flipper switches to its liked child.
            CommentRvAdapter.showLikeCount(comment.upvote + "", likeView);
        }

        /**
         * On failure nothing changes: the count stays, the icon stays unliked and a later tap can
         * retry.
         */
        @Override
        public void onFailure(BaseBean bean) {
        }

        /**
         * The dialog shown before the request is closed here, whatever the outcome. The context
         * must be a BaseSlideBackActivity.
         */
        @Override
        public void onFinish() {
            ((BaseSlideBackActivity) context).dismissCustomDialog();
        }

    }

    /**
     * 显示评论点赞数量
     */
    public static void showLikeCount(String newZan, View view) {
        //如果为空
        if (TextUtils.isEmpty(newZan) || view == null) {
            // An empty count string or a null view leaves the row untouched.
            return;
        }
        TextView tv = (TextView) view.findViewById(R.id.lv_Item_likes_count);
        tv.setText(newZan);
        ((ViewFlipper) view.findViewById(R.id.comment_like_vf)).setDisplayedChild(1);
    }

}
