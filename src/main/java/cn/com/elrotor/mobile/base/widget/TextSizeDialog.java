/*
 * Bottom-anchored dialog with a five-step seek bar for text size, starting from the level stored
 * in SharedPreferencesTools. Releasing the thumb applies and stores the chosen level through the
 * listener; the OK button only records an analytics event for that level and closes.
 */
package cn.com.elrotor.mobile.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;

/**
 * 调整字体大小对话框
 */

public class TextSizeDialog extends Dialog {

    private Context mContext;
    private TextSizeListener listener;
    /**
     * Level 0 to 4, read from preferences at construction and then changed only by user drags.
     */
    private int newProgress = 0;// 进度条的当前进度
    private SeekBar seekBar;
    private Button btn_ok;

    public TextSizeDialog(Context context, TextSizeListener listener) {
        super(context, R.style.custom_dialog);
        setCanceledOnTouchOutside(true);
        mContext = context;
        this.listener = listener;
        newProgress = SharedPreferencesTools.getTextSize(mContext);
    }

    private void initWidget() {
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // seekbar总共5格
        seekBar.setMax(4);
        // 记录第一次传入的进度条
        seekBar.setProgress(newProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setProgress(newProgress);
                // Applying and saving both need a listener; without one, the bar moves but the
                // level is neither applied nor stored.
                if (listener != null) {
                    listener.changeTextSize(newProgress);
                    SharedPreferencesTools.setTextSize(mContext, newProgress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count; setProgress calls made by this class are not from the
                // user and are ignored.
                if (fromUser) {
                    newProgress = progress;
                }
            }
        });

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext != null) {
                    // Levels map to events from super small at 0 to huge at 4; any other value
                    // logs nothing but still dismisses.
                    switch (newProgress) {
                        case 0:
                            Monitor.instance().onEvent("detail_fontset_super_small");
                            break;
                        case 1:
                            Monitor.instance().onEvent("detail_fontset_small");
                            break;
                        case 2:
                            Monitor.instance().onEvent("detail_fontset_standard");
                            break;
                        case 3:
                            Monitor.instance().onEvent("detail_fontset_big");
                            break;
                        case 4:
                            Monitor.instance().onEvent("detail_fontset_huge");
                            break;
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_size);
        // Window attributes are set after setContentView, and initWidget then finds its views in
        // that layout; calling initWidget before setContentView would find none.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        initWidget();
    }

    /**
     * Receives the new level, 0 to 4, each time the user releases the seek bar.
     */
    public interface TextSizeListener {
        void changeTextSize(int newProgress);
    }
}
