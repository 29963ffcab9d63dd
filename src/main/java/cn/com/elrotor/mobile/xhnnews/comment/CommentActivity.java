/*
 * Hosts the comment screen opened through the "/comment/act" route. onCreate sets the layout and
 * clears the "commentContent" draft store, but only on a fresh start. initUi then titles the bar,
 * copies the launching intent's extras into fields and, if the container is still empty, builds a
 * CommentFragment whose arguments repeat those extras under the same keys. The back button in the
 * title bar logs an event and finishes the activity.
 */
package cn.com.elrotor.mobile.xhnnews.comment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/comment/act")
public class CommentActivity extends BaseSlideBackActivity{

	/**
	 * status is read from the "zt" extra and likeCount from "zan"; both default to 0 when the
	 * extra is absent.
	 */
	private int status,likeCount;
	private String title;
	private String url;
	private String did;
	private String newsId;
	private String replyId;
	private String replyUsername;
	private String isNews;
	private int isReply;
	private boolean isXW;
	private boolean beginComment;

	/**
	 * 上一步
	 */
	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only the left title-bar button is handled; a click from any other view does nothing.
			if (v.getId() == R.id.common_left) {
				Monitor.instance().onEvent("commentpage_back");
				finish();
			}
		}
	};
	
	private void initUi() {
		setTitleBar("评论");
		readIntentExtras();
		// When the activity is re-created, the fragment manager has already restored the fragment
		// into content_fl, so a new one is built only when the container is empty.
		if (getSupportFragmentManager().findFragmentById(R.id.content_fl) == null) {
			showCommentFragment();
		}
	}

	/**
	 * 读取外部意图数据
	 */
	private void readIntentExtras() {
		isXW = getIntent().getBooleanExtra("isXW",false);
		beginComment =  getIntent().getBooleanExtra("beginComment",false);
		status = getIntent().getIntExtra("zt",0);
		likeCount = getIntent().getIntExtra("zan",0);
		url = getIntent().getStringExtra("url");
		did = getIntent().getStringExtra("did");
		title = getIntent().getStringExtra("title");
		newsId = getIntent().getStringExtra("news_id");
		isNews = getIntent().getStringExtra("isNews");
		replyId = getIntent().getStringExtra("reply_id");
		replyUsername = getIntent().getStringExtra("reply_username");
		// Unlike the other int extras, is_reply defaults to 1 when the extra is missing.
		isReply =  getIntent().getIntExtra("is_reply",1);
	}

	/**
	 * 显示评论主页面
	 */
	private void showCommentFragment() {
		Fragment comment = new CommentFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isXW",isXW);
		// This screen always tells the fragment it is not a topic.
		bundle.putBoolean("isTopic",false);
		bundle.putBoolean("beginComment",beginComment);
		bundle.putInt("zt", status);
		bundle.putInt("zan", likeCount);
		bundle.putInt("is_reply", isReply);
		bundle.putString("did", did);
		bundle.putString("url", url);
		bundle.putString("title", title);
		bundle.putString("news_id", newsId);
		bundle.putString("isNews", isNews);
		bundle.putString("reply_id",replyId);
		bundle.putString("reply_username",replyUsername);
		comment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace clears anything already held by content_fl before adding the new fragment.
		transaction.replace(R.id.content_fl, comment);
		transaction.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_activity);
		ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.content_ll));
		// The draft is cleared only on first creation, so a draft survives a rotation or restore;
		// commit writes synchronously before the fragment is created.
		if (savedInstanceState == null) {
			SharedPreferences.Editor shareEditor = getSharedPreferences("commentContent", 0).edit();
			shareEditor.clear(); //清空草稿
			shareEditor.commit();
		}
		ARouter.getInstance().inject(this);
		// initUi must run after setContentView, because setTitleBar looks up views in the inflated
		// layout.
		initUi();
	}

	/**
	 * 设置标题栏
	 */
	public void setTitleBar(String title) {
		TextView textView = findViewById(R.id.common_center);
		textView.setText(title);
		findViewById(R.id.common_left).setOnClickListener(backClickListener);
	}

}
