/*
 * Builds and shows a consent dialog that cannot be cancelled, whose two buttons report agreement
 * or refusal to an AgreementCallback and then close it. showAgreement calls buildDialog for the
 * window, layout and buttons. It then assembles the message text and marks the two bracketed
 * document titles as clickable spans. Finally it puts the styled text into the dialog and shows
 * it. Each span opens a web page route through ARouter, with the address chosen by
 * BaseApplication.sIsXinhunan, and TextClickAble gives both links the same look.
 */
package cn.com.elrotor.mobile.wxhn.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.zhengwu.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述：隐私弹窗
 */
public class AgreementDialog extends Dialog {

    /**
     * Receives the user's choice; each button press runs one of these methods before the dialog is
     * dismissed.
     */
    public static abstract class AgreementCallback {
        /**
         * 取消选择
         */
        public abstract void onDisagree();

        /**
         * 确定选择
         */
        public abstract void onAgree();
    }

    /**
     * Private, so instances are only created by buildDialog, always with the CustomConfirmDialog
     * theme.
     */
    private AgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private static AgreementDialog buildDialog(Context context,
                                               AgreementCallback callback) {
        final AgreementDialog dialog = new AgreementDialog(context,
                R.style.CustomConfirmDialog);
        dialog.setContentView(R.layout.item_confirm_dialog);
        // Centers the dialog window by editing its layout attributes.
        LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // 设置是否可以取消
        dialog.setCancelable(false);
        // With cancelling turned off, back presses and outside touches do not close the dialog, so
        // these two buttons are the way out; each calls the callback first and then dismisses.
        Button confirmButton = (Button) dialog
                .findViewById(R.id.btnConfirm);
        confirmButton.setText("同意");
        confirmButton.setOnClickListener(view -> {
            callback.onAgree();
            dialog.dismiss();
        });
        Button cancelButton = (Button) dialog
                .findViewById(R.id.btnCancelConfirm);
        cancelButton.setOnClickListener(view -> {
            callback.onDisagree();
            dialog.dismiss();
        });
        cancelButton.setText("暂不同意");
        return dialog;
    }

    public static void showAgreement(Context context, AgreementCallback callback) {
        final AgreementDialog dialog = buildDialog(context, callback);
        // The leading spaces indent the first line; the app name is read from the
        // cn.com.elrotor.loginutil string resources.
        String title    = "       感谢您使用\"" + context.getResources().getString(cn.com.elrotor.loginutil.R.string.application_name) + "\",";
        String content_1 = "我们非常重视隐私和个人信息保护。在您使用的过程中，我们可能会对您的部分个人信息进行收集、使用和共享。请您先认真阅读";
        String content_2 = "《用户协议》";
        String content_3 = "和";
        String content_4 = "《隐私条款》";
        String content_5 = "的全部条款，并确定我们对您个人信息的处理规则，接受以上两个条款并点击“同意”后，再开始使用我们的服务。我们会尽力保护您的个人信息安全。";
        String message  = title + content_1 + content_2 + content_3 + content_4 + content_5;
        //文字点击事件
        final int userAgreementIndex = message.indexOf("《用户协议》");
        final int privacyIndex = message.indexOf("《隐私条款》");
        SpannableString spannableString = new SpannableString(message);
        // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // the title does not join the link.
        spannableString.setSpan(new TextClickAble() {
            @Override
            public void onClick(View view) {
                super.onClick(view);

                // When sIsXinhunan is set a fixed page address is used; otherwise the appid string
                // resource is appended as a query parameter, and the page opens through the web
                // route with url and title extras.
                String url = BaseApplication.sIsXinhunan ? "https://m.portal.example/app/agreement.html" : "https://api.portal.example/api/agreement/index?appid=" + context.getResources().getString(cn.com.elrotor.mobile.base.R.string.appid) ;
                ARouter.getInstance()
                        .build("/social_sdk_library/web")
                        .withString("url", url)
                        .withString("title", "用户协议")
                        .navigation();
                
            }
        }, userAgreementIndex, userAgreementIndex + 6, 33);


        spannableString.setSpan(new TextClickAble() {
            @Override
            public void onClick(View view) {
                super.onClick(view);

                // Both branches open the same web route; only the else branch appends appid and a
                // fixed ph parameter and passes a title extra.
                if (BaseApplication.sIsXinhunan) {
                    String url = "https://m.portal.example/app/policy.html";
                    ARouter.getInstance()
                            .build("/social_sdk_library/web")
                            .withString("url", url)
                            .navigation();
                } else {
                    String url = "https://api.portal.example/api/agreement/policy?appid=" + context.getResources().getString(cn.com.elrotor.mobile.base.R.string.appid) + "&ph=and";
                    ARouter.getInstance()
                            .build("/social_sdk_library/web")
                            .withString("url", url)
                            .withString("title", "隐私条款")
                            .navigation();
                }
            }
        }, privacyIndex, privacyIndex + 6, 33);

        // setSpannableMessage also installs LinkMovementMethod, without which the spans would be
        // drawn but would not respond to taps.
        dialog.setSpannableMessage(dialog,spannableString);
        dialog.show();

    }

    /**
     * Shared link style: draws the text in a fixed red and removes the underline that
     * ClickableSpan's default drawing turns on, plus any shadow; onClick is empty, so each use
     * overrides it.
     */
    public static class TextClickAble extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);
            //设置文字颜色
            ds.setColor(Color.parseColor("#ef1c00"));
            // 去除下划线
            ds.setUnderlineText(false);
            // 去除阴影
            ds.clearShadowLayer();
        }

        @Override
        public void onClick(View widget) {
        }
    }

    /**
     * 设置内容信息
     */
    public void setMessage(AgreementDialog dialog, String message) {
        // Does nothing if the layout has no confirm_msg view.
        TextView msgTxt = (TextView) dialog.findViewById(R.id.confirm_msg);
        if (msgTxt != null)
            msgTxt.setText(message);
    }

    /**
     * 设置内容信息
     */
    private void setSpannableMessage(AgreementDialog dialog, SpannableString spannableString) {
        TextView msgTxt = (TextView) dialog.findViewById(R.id.confirm_msg);
        if (msgTxt != null) {
            msgTxt.setText(spannableString);
            msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
