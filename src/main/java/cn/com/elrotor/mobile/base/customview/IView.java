/*
 * Contract for a custom list view: its owner sets data, action listener and style, and the
 * lifecycle hooks default to doing nothing.
 */
package cn.com.elrotor.mobile.base.customview;

/**
 * 列表中自定义控件的接口
 */
public interface IView<S extends BaseViewModel> {
    void setData(S data);

    void setActionListener(IActionListener listener);

    void setStyle(int resId);

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }
}
