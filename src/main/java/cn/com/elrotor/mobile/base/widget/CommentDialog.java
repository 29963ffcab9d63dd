/*
 * Shows a bottom-anchored comment box whose draft survives between openings: onCreate opens a
 * private SharedPreferences file, initView restores the saved draft, and onDestroy writes the
 * current text back before telling the callback the dialog is gone. A TextWatcher keeps a live
 * character count against a 500 limit and reverts two-char insertions that EmojiFilter rejects,
 * using resetText and tmp to skip its own edits. Publishing hands the text to the
 * ICommentCallback, while the emoji button toggles an EmojiWidget panel fed through mUIHandler.
 */
package cn.com.elrotor.mobile.base.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.EmojiFilter;
import cn.com.elrotor.mobile.base.util.ICommentCallback;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiWidget;

@SuppressLint("ValidFragment")
public class CommentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Message code that mUIHandler forwards to the EmojiWidget; the widget also receives it in
     * initView.
     */
    private static final int ON_EMOJI_CHANGE = 193;
    private ICommentCallback listener;
    private String hintContent;
    private String content;//输入的评论内容
    private EditText etContent;
    private TextView tv_num;
    /**
     * Snapshot of the text before the current edit, taken by beforeTextChanged and used to undo a
     * rejected insertion.
     */
    private String tmp;
    /**
     * Raised just before this class itself calls setText, so the watcher skips its checks for that
     * one change; onTextChanged lowers it again.
     */
    private boolean resetText;
    private SharedPreferences contentPreferences;
    private SharedPreferences.Editor editor;
    private EmojiWidget emojiWidget;
    private LinearLayout llEmoji;

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (!resetText) {
                // Only edits that add exactly two chars are inspected; typing one char or pasting
                // three or more is never reverted.
                if (count == 2) {
                    if (!EmojiFilter.containsEmoji(s.toString().substring(start,
                            start + 2))) {
                        // The flag must go up before setText, because setText re-enters this
                        // watcher and would otherwise snapshot and re-check the restored text.
                        resetText = true;
                        etContent.setText(tmp);
                        etContent.invalidate();
                        if (etContent.getText().length() > 1) {
                            Selection.setSelection(etContent.getText(),
                                    etContent.getText().length());
                        }
                        Toast.makeText(getActivity(), "不支持其他表情输入",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                resetText = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            if (!resetText) {
                tmp = s.toString();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher can fire after the fragment is detached, when getActivity() is null and
            // the resource lookups below would fail.
            if (getActivity() == null) {
                return;
            }
            int count = etContent.getText().length();

            // The counter turns red above 500, the same limit onClick enforces on publish; typing
            // past it is still allowed.
            if (count > 500) {
                tv_num.setTextColor(getActivity().getResources().getColor(
                        R.color.red));
            } else {
                tv_num.setTextColor(getActivity().getResources().getColor(
                        R.color.gray));
            }
            tv_num.setText("" + count);
        }
    };

    @SuppressLint("ValidFragment")
    public CommentDialog(ICommentCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("ValidFragment")
    public CommentDialog(ICommentCallback listener, String hintContent) {
        this.listener = listener;
        this.hintContent = hintContent;
    }

    public static CommentDialog newInstance(final ICommentCallback listener) {
        return new CommentDialog(listener);
    }

    public static CommentDialog newInstance(final ICommentCallback listener, String hintContent) {
        return new CommentDialog(listener, hintContent);
    }

    /**
     * Returns an empty draft when onCreate has not yet opened the preferences.
     */
    private String getContent() {
        if (contentPreferences != null) {
            return contentPreferences.getString("content", "");
        }
        return "";
    }

    private void hideKeyboardAndEmoji() {
        InputMethodManager ims = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    private void initView(View view) {
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        etContent = (EditText) view.findViewById(R.id.edit_content);
        etContent.setFocusable(true);
        etContent.requestFocus();
        etContent.setFocusableInTouchMode(true);
        btnOk.setOnClickListener(this);

        ImageView ivEmoji = (ImageView) view.findViewById(R.id.iv_emoji);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tv_num = (TextView) view.findViewById(R.id.text_num);
        llEmoji = (LinearLayout) view.findViewById(R.id.ll_emoji);

        ivEmoji.setOnClickListener(this);
        etContent.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        if (!TextUtils.isEmpty(hintContent)) {
            etContent.setHint(hintContent);
        } else {
            etContent.setHint("留下你的评论...");
        }
        // The widget gets the message code and mUIHandler, which routes only messages with that
        // code back to it.
        emojiWidget = new EmojiWidget(view, getActivity(),
                ON_EMOJI_CHANGE, mUIHandler, etContent);

        // The listener is added before the draft is restored and resetText is raised first, so
        // restoring updates the counter in afterTextChanged but skips the two-char check and the
        // tmp snapshot.
        content = getContent();
        etContent.addTextChangedListener(watcher);
        resetText = true;
        etContent.setText(content);
        etContent.setSelection(etContent.getText().length());

        //延迟100ms 弹出软键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // This runs 100 ms after initView; when the hide call returns true the field asks
                // for the keyboard directly, otherwise toggleSoftInput is used.
                if (inputManager.hideSoftInputFromWindow(etContent.getWindowToken(), 0)) {
                    inputManager.showSoftInput(etContent, 0);
                } else {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 100);
    }

    /**
     * Writes the content field, not the live text, so callers set content first as onDestroy does;
     * commit writes synchronously.
     */
    private void saveContent() {
        if (contentPreferences != null) {
            editor = contentPreferences.edit();
            editor.putString("content", content);
            editor.commit();
        }
    }

    /**
     * 清除评论框内容
     */
    public void clearContent() {
        // clear() removes every key in the commentContent file, not just the draft.
        if (contentPreferences != null) {
            editor = contentPreferences.edit();
            editor.clear();
            editor.commit();
        }
        // etContent is null until the view is created, so this may run before the dialog is shown.
        if (etContent != null)
            etContent.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // Publishing neither dismisses nor clears; the callback decides, and the text is saved
            // as a draft on destroy unless clearContent runs.
            content = etContent.getText().toString();
            if (content.length() > 500) {
                MyToast.show(getActivity(), "请输入500字以内的评论");
                return;
            }
            Logcat.I("评论内容：" + content);
            if (listener != null) {
                listener.addComment(content);
                Monitor.instance().onEvent("commentpage_publish");
            }
        } else if (v.getId() == R.id.iv_emoji) {
            hideKeyboardAndEmoji();
            // Toggles the panel between GONE and VISIBLE; any other visibility, such as INVISIBLE,
            // counts as shown and becomes GONE.
            if (llEmoji.getVisibility() == View.GONE) {
                llEmoji.setVisibility(View.VISIBLE);
            } else {
                llEmoji.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.iv_close) {
            Monitor.instance().onEvent("commentpage_off");
            dismiss();
        } else if (v.getId() == R.id.edit_content) {
            llEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFragmentStyle);
        // Opened here, before onCreateView, so initView can read the saved draft.
        contentPreferences = getActivity().getSharedPreferences("commentContent", Context.MODE_PRIVATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_comment, container);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Saves whatever is in the field, even an empty string, so the next instance restores
        // exactly this text.
        if (etContent != null) {
            content = etContent.getText().toString();
            saveContent();
        }
        // The callback's dismiss runs on every destruction, whether the dialog was closed by
        // iv_close or in another way.
        if (listener != null)
            listener.dismiss();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is set in onStart, once the dialog window exists, making it full width and only
        // as tall as its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;//显示在屏幕底部
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Created at construction, before initView passes it to the EmojiWidget; messages with any
     * other code are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUIHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_EMOJI_CHANGE:
                    emojiWidget.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }
    };
}
