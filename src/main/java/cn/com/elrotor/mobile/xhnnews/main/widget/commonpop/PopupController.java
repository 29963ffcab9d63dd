/*
 * Applies popup settings to a PopupWindow: content from an inflated layout or a supplied view,
 * size, outside-touch and focus behavior, animation, and the host window's alpha.
 * PopupParams.apply sets the order: content first, then size and touch behavior, then alpha and
 * animation only when their setters enabled them. Content is required; with neither a view nor a
 * layout id, apply throws IllegalArgumentException.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget.commonpop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupController {

    private Context context;
    private PopupWindow popupWindow;
    private Window window;

    private int contentLayoutId;
    /**
     * Package-visible so that CommonPopupWindow can measure it and pass it to onViewReady.
     */
    View contentView;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    /* 动画样式 */
    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setContentLayoutId(int contentLayoutId) {
        customView = null;
        this.contentLayoutId = contentLayoutId;
        applyContentView();
    }

    private View customView;
    public void setCustomView(View view){
        customView = view;
        contentLayoutId = 0;
        applyContentView();
    }

    //应用包裹好的contentView,并会执行setContentView方法
    private void applyContentView() {
        if(contentLayoutId != 0){
            // Inflates with no parent, so each call creates a new view tree.
            contentView = LayoutInflater.from(context).inflate(contentLayoutId,null);
        }else if(customView != null){
            contentView = customView;
        }
        popupWindow.setContentView(contentView);
    }

    /* 应用大小 */
    private void applySize(int width,int height) {
        // A zero in either dimension makes both wrap: (300, 0) gives WRAP_CONTENT × WRAP_CONTENT,
        // and only (300, 200) sets exact pixels.
        if(width == 0 || height == 0){
            //Use WRAP_CONTENT width and height
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    /* 应用窗口透明度 */
    void setWindowAlpha(float alpha) {
        // The context must be an Activity; any other Context fails the cast with
        // ClassCastException.
        window = ((Activity)context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    /* 应用点击外部行为 */
    private void applyTouchBehavior(boolean touchable) {
        // Focus follows the touchable flag. With false, the popup neither reacts to outside
        // touches nor takes focus.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }


    static class PopupParams{

        public Context context;

        public boolean outsideTouchable;

        public int animationStyle;
        public boolean animationEnabled;

        public float alpha;
        public boolean alphaEnabled;

        public int width;
        public int height;


        /*ContentView(View、LayoutId)*/
        public int layoutId;
        public View contentView;

        public PopupParams(Context context) {
            this.context = context;
            // Only outside touch defaults to true. Everything else stays 0 or false, so the popup
            // wraps its content and alpha and animation are left alone.
            outsideTouchable = true;
        }

        public void apply(PopupController controller) {
            // A supplied view takes precedence over a layout id when both are set.
            if(contentView != null){
                controller.setCustomView(contentView);
            }else if(layoutId != 0){
                controller.setContentLayoutId(layoutId);
            }else{
                throw new IllegalArgumentException("PopupView's contentView is null");
            }
            controller.applySize(width,height);
            controller.applyTouchBehavior(outsideTouchable);

            if(alphaEnabled){
                controller.setWindowAlpha(alpha);
            }
            if(animationEnabled){
                controller.setAnimationStyle(animationStyle);
            }
        }
    }

}
