package cn.com.elrotor.mobile.xhnnews.xiangwen.listener;

/**
 * 筛选弹窗的回调
 */
public interface IPopupWindowListener {
    /**
     * 选中了第 position 项
     */
    void onItemSelected(int type, int position);

    /**
     * 弹窗关闭
     */
    void onDismiss(int type);
}
