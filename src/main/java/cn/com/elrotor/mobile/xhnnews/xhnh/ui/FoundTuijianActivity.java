/*
 * Lets the user recommend the web page whose address arrives in the launching intent's "url"
 * extra. On creation a background task downloads that page, pulls out its image list and title and
 * prefills the title field, and the model is asked for follow types that fill a single-choice
 * list. Submitting checks the title and URL, then either opens login (its result, under request
 * code 1001, reloads the list) or sends the fields, one page image and the selected follow ID
 * through the model. The fields imgs and title are written by the background task and read later
 * on the UI thread.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.HtmlTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundTuijianAdapter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowTypeBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class FoundTuijianActivity extends BaseSlideBackActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private Button button;
    /**
     * Filled from the intent extra in onCreate, so it is null when the extra is absent;
     * TextUtils.isEmpty checks in submit and the task cover that case.
     */
    private String url = "";
    private EditText editTitle;
    private EditText editTjy;
    private EditText editTjr;
    private TextView cancleTextView;
    private ListView listView;
    private FoundTuijianAdapter adapter;
    /**
     * Stays null until GetHtmlTask finishes without error, so submit must handle a missing list.
     */
    private List<String> imgs;
    private SweetAlertDialog progressDialog;
    private String title = "";
    /**
     * The same list instance is handed to the adapter, and the follow callback replaces its
     * contents in place rather than creating a new list.
     */
    private List<XhnhFollowTypeBean.FollowBean> followBeens = new ArrayList<>();

    private XhnhModel model = new XhnhModel();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_old_in_left,
                R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when submit opens the login page, so a successful
        // login refreshes the follow types.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            loadFollowTypes();
        }
    }

    private void initViews() {
        initCommonTitleBar("推荐", 0, 4, R.mipmap.icon_finish,
                0, this);
        button = (Button) findViewById(R.id.activity_found_tuijian_ok);
        editTitle = (EditText) findViewById(R.id.activity_found_tuijian_title);
        editTjy = (EditText) findViewById(R.id.activity_found_tuijian_tjy);
        editTjr = (EditText) findViewById(R.id.activity_found_tuijian_tjr);
        cancleTextView = (TextView) findViewById(R.id.activity_found_tuijian_link);
        // Prefills the recommender name stored by the previous successful-path submit.
        editTjr.setText(SharedPreferencesTools.get_zmt_tuijian_name(this));
        cancleTextView.setText(url);
        button.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.activity_found_tuijian_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new FoundTuijianAdapter(this, followBeens);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Runs after the views are bound, because the task's constructor shows a dialog and
        // onPostExecute writes into editTitle and editTjy.
        new GetHtmlTask(this).execute(url);
        loadFollowTypes();
    }

    private void loadFollowTypes() {
        model.getFollowTypes(followCallback);
        // Pushes any list already held to the adapter; newly arrived data is handed over by
        // followCallback.onSuccess instead.
        if (followBeens != null && followBeens.size() > 0) {
            adapter.setData(followBeens);
        }
    }

    private void submit() {
        String titleText = editTitle.getText().toString().trim();
        String contentText = editTjy.getText().toString().trim();
        String authorText = editTjr.getText().toString().trim();
        String url_ = url;
        // Prefer the second image of the page, fall back to the first
        String img = "";
        if (imgs != null && imgs.size() > 0) {
            // With three images index 1 is sent; with exactly one, index 0; with none, img stays
            // empty.
            img = imgs.size() > 1 ? imgs.get(1) : imgs.get(0);
        }

        // The title is checked before the URL, so only the first failing check shows a toast.
        if (TextUtils.isEmpty(titleText)) {
            MyToast.show(FoundTuijianActivity.this,
                    "请填写标题！");
        } else if (TextUtils.isEmpty(url_)) {
            MyToast.show(FoundTuijianActivity.this,
                    "推荐地址错误！");
        } else {
            if (SharedPreferencesTools.isLogin(this)) {
                progressDialog = new SweetAlertDialog(FoundTuijianActivity.this,
                        5);
                progressDialog.setTitleText("正在提交...");
                progressDialog.setCancelable(true);
                progressDialog.show();
                // Saved before the request goes out, so the name is remembered even if the submit
                // then fails.
                SharedPreferencesTools.set_zmt_tuijian_name(this, authorText);
                // 未订阅任何号时没有可推荐的号，由服务端答复
                String followId = followBeens.isEmpty() ? "" : followBeens.get(adapter.selectedPosition).getID();
                model.submitRecommend(titleText, authorText, contentText, url_, img, followId, submitCallback);
            } else {
                // Not logged in: nothing is submitted; the user must press the button again after
                // returning from login.
                ARouter.getInstance().build("/user/login")
                        .withBoolean("isCallBack", true)
                        .navigation(this, 1001);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_right) {
            Monitor.instance().onEvent("recommend_page_affirm");
            finish();
        } else if (id == R.id.activity_found_tuijian_ok) {
            Monitor.instance().onEvent("recommend_page_off");
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is turned off for this screen, so it closes through the title bar button or
        // back navigation.
        setSwipeBackEnable(false);
        setContentView(R.layout.activity_found_tuijian);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,
                findViewById(R.id.found_tuijian_main_layout));
        // Read before initViews, which displays the URL and passes it to the page-parsing task.
        url = getIntent().getStringExtra("url");
        initViews();
    }

    /**
     * Fetches and parses the page off the UI thread and reports 1 on success or 0 when the URL is
     * empty or any exception is thrown; its dialog, when cancelled, cancels the task.
     */
    private class GetHtmlTask extends AsyncTask<String, Integer, Integer>
            implements DialogInterface.OnCancelListener {
        private Context context;
        private SweetAlertDialog dialog;

        public GetHtmlTask(Context _context) {
            context = _context;
            dialog = new SweetAlertDialog(context,
                    5);
            dialog.setTitleText("解析网页数据...");
            dialog.setCancelable(true);
            dialog.setOnCancelListener(this);
            dialog.show();
        }

        @Override
        protected Integer doInBackground(String... params) {
            Integer result = 0;

            // An empty or null URL skips the network call and yields 0, which later just focuses
            // the title field.
            if (TextUtils.isEmpty(params[0])) {
                return result;
            }
            try {
                String html = HtmlTools.getHtml(params[0]);
                imgs = HtmlTools.getImgs(html);
                title = HtmlTools.getTitle(html);
                Logcat.I(title);
                result = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Once cancelled, AsyncTask does not call onPostExecute, so the title field is left
            // unfilled and imgs may stay null.
            this.cancel(true);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Dismisses only while the dialog still has a window, avoiding a dismiss on a dialog
            // that was never attached.
            if (dialog.getWindow() != null) {
                dialog.dismiss();
            }

            switch (result) {
                case 0: {
                    editTitle.requestFocus();
                    break;
                }
                case 1: {
                    // A page that parsed but had no title is treated like a failure: focus goes to
                    // the empty title field instead of the content field.
                    if (!TextUtils.isEmpty(title)) {
                        editTitle.setText(title);
                        editTjy.requestFocus();
                    } else {
                        editTitle.requestFocus();
                    }
                    break;
                }
                default:
                    break;
            }
            super.onPostExecute(result);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Ignores clicks on positions beyond the current list, keeping the adapter's selection
        // inside followBeens.
        if (followBeens != null && followBeens.size() > position) {
            adapter.setSelectedPosition(position);
        }
    }

    BaseCallbackInterface<XhnhFollowTypeBean> followCallback = new BaseCallbackInterface<XhnhFollowTypeBean>() {

        @Override
        public void onFailure(XhnhFollowTypeBean data) {
            // Shows the message carried by the failed response.
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onSuccess(XhnhFollowTypeBean data) {
            List<XhnhFollowTypeBean.FollowBean> newFollowBeens = data.getData();
            // An empty response keeps the previously shown list instead of clearing it.
            if (newFollowBeens.size() > 0) {
                followBeens.clear();
                followBeens.addAll(newFollowBeens);
                adapter.setData(followBeens);
            }
        }

        @Override
        public void onFinish() {
        }
    };

    BaseCallbackInterface<BaseBean> submitCallback = new BaseCallbackInterface<BaseBean>() {

        @Override
        public void onFailure(BaseBean data) {
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onSuccess(BaseBean data) {
            // Finishing first closes the screen; the toast is still shown afterwards through
            // mContext.
            finish();
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onFinish() {
            // Runs after either outcome and closes the progress dialog created in submit, which is
            // the only place this callback is passed to the model.
            progressDialog.dismiss();
        }
    };
}
