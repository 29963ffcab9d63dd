/*
 * Binds comments into rows for the my-comments screen. Rows share CommentRvAdapter's text, avatar,
 * like and delete handling, and add the commented article's title, whose row opens the article
 * through the comment's router. Like taps reuse CommentRvAdapter.AddZanCallBack, and the progress
 * dialog cast requires the host to be a MyCommentActivity.
 */
package cn.com.elrotor.mobile.xhnnews.comment.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.common.db.tables.Comment;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtils;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.mine.MyCommentActivity;
import cn.com.elrotor.mobile.xhnnews.comment.model.CommentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的评论
 */
public class MyCommentRvAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {

    private CommentModel commentModel = new CommentModel();

    /**
     * No context is taken here; the bind and click code relies on the base adapter's mContext.
     */
    public MyCommentRvAdapter(int layoutResId, List<Comment> datas) {
        super(layoutResId, datas);
    }

    /**
     * TextView宽度
     */
    private int textWidth;

    @Override
    protected void convert(final BaseViewHolder helper, final Comment comment) {
        helper.setText(R.id.lv_Item_UserName, comment.UserName)
                .setText(R.id.lv_Item_AddTime, DateUtil.getTimeAgo(comment.AddTime));

        SpannableString spannableString = EmojiConversionUtils.INSTANCE.getEmojiSpannable(mContext, comment.Content);
        // 首次绑定时获取内容宽度
        if (textWidth == 0) {
            ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).post(new Runnable() {
                @Override
                public void run() {
                    // Rows bound before this post runs receive a width of 0; afterwards the
                    // measured width is reused for every row.
                    textWidth = ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).getWidth();
                }
            });
        }
        Integer expandState = ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).getExpandState();
        ((ExpandableTextView) helper.getView(R.id.lv_Item_Content)).setContent(
                spannableString,
                textWidth,
                expandState == null ? 0 : expandState);
        // The avatar is passed to loadImage even when it is empty, with icon_personal as both
        // placeholder and error image.
        CommonTools.loadImage(mContext, comment.avatar, (ImageView) helper.getView(R.id.lv_Item_Img), R.mipmap.icon_personal, R.mipmap.icon_personal, new CircleTransform(mContext));
        helper.setText(R.id.item_comment_title, comment.Title);
        // 是否点赞
        if (SharedPreferencesTools.isCommentZan(mContext, comment.ID)) {  //已点赞
            ((ViewFlipper) helper.getView(R.id.comment_like_vf)).setDisplayedChild(1);
            // A comment liked on this device whose server count is still 0 shows 1 instead of 0.
            if (comment.upvote == 0)
                helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote + 1));
            else
                helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote));
        } else {
            ((ViewFlipper) helper.getView(R.id.comment_like_vf)).setDisplayedChild(0);
            helper.setText(R.id.lv_Item_likes_count, CommonTools.getCommentZanString(comment.upvote));
        }

        //如果当前用户等于评论用户，则把删除按钮显示
        if (!BaseApplication.sIsXinhunan && !TextUtils.isEmpty(comment.UserID) && !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid")) && comment.UserID.equals(SharedPreferencesTools.getUserInfo(BaseApplication.INSTANCE, "uid"))) {
            helper.getView(R.id.comment_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.comment_delete);
        } else {
            helper.getView(R.id.comment_delete).setVisibility(View.GONE);
        }
        // 点赞
        helper.getView(R.id.comment_like_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFlipper likeVf = v.findViewById(R.id.comment_like_vf); //点赞按钮
                // The liked state comes from the flipper's displayed child, not from preferences.
                // Child 1 ignores taps, and the callback switches the flipper to 1 on success.
                if (likeVf.getDisplayedChild() == 0) {
                    ((MyCommentActivity) mContext).showCustomDialog("提交中...", false);
                    commentModel.addZan(comment.NewsID, comment.ID, new CommentRvAdapter.AddZanCallBack(mContext, comment, helper.getView(R.id.comment_like_layout)));
                    // The comment's Url is passed as the monitor's third argument, where
                    // CommentRvAdapter passes its monitorSource.
                    Monitor.instance().onNewsPaperNetMonitorEvent(2, comment.NewsID, comment.Url);
                }
            }
        });

        // 进入评论所属文章
        helper.getView(R.id.item_comment_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment supplies its own router, which IntentUtil uses to open the article
                // the comment belongs to.
                BaseRouter router = comment.getRouter();
                IntentUtil.jump(mContext, router);
            }
        });

    }

}
