/*
 * Builds a PopupWindow from settings that a Builder collects in PopupParams and applies to a
 * PopupController during build. The controller owns the content view. getWidth and getHeight
 * report that view's measured size, which build computes up front. dismiss resets the host window
 * alpha to 1, undoing any dimming set through setAlpha.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget.commonpop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.elrotor.mobile.base.util.CommonTools;

/**
 * 通过Builder配置的通用PopupWindow
 */
public class CommonPopupWindow extends PopupWindow{

    final PopupController controller;

    public interface ViewInterface{
        void onViewReady(View view,int layoutResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.controller.setWindowAlpha(1f);
    }

    @Override
    public int getHeight() {
        // Returns the content view's measured size, not the size set on the window, so a
        // WRAP_CONTENT popup still reports real pixels.
        return this.controller.contentView.getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        return this.controller.contentView.getMeasuredWidth();
    }

    private CommonPopupWindow(Context context) {
        controller = new PopupController(context,this);
    }

    public static class Builder{
        private final PopupController.PopupParams params;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        /**
         * setView and setLayoutId each clear the other, so the last one called decides the
         * content.
         */
        public Builder setView(View contentView){
            params.contentView = contentView;
            params.layoutId = 0;
            return this;
        }

        public Builder setLayoutId(int layoutId){
            params.contentView = null;
            params.layoutId = layoutId;
            return this;
        }

        public Builder setViewInterface(ViewInterface viewInterface){
            this.viewInterface = viewInterface;
            return this;
        }

        /**
         * If either value is 0, both dimensions become WRAP_CONTENT, for example setSize(300, 0).
         */
        public Builder setSize(int width,int height){
            params.width = width;
            params.height = height;
            return this;
        }

        /**
         * The alpha is applied to the host Activity window as soon as build runs, not when the
         * popup is shown.
         */
        public Builder setAlpha(float alpha){
            params.alphaEnabled = true;
            params.alpha = alpha;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable){
            params.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle){
            params.animationEnabled = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow build(){
            CommonPopupWindow commonPopupWindow = new CommonPopupWindow(params.context);
            params.apply(commonPopupWindow.controller);
            //添加监听器，绑定ContentView事件响应
            if(viewInterface != null && params.layoutId != 0){
                viewInterface.onViewReady(commonPopupWindow.controller.contentView,params.layoutId);
            }
            // 不显示PopupWindow时此方法必须调用，否则getWidth()，getHeight()=0
            CommonTools.measureWidthAndHeight(commonPopupWindow.controller.contentView);
            return commonPopupWindow;
        }
    }

}
