/*
 * Immutable event carrying an integer type that identifies the bottom tab to select.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到指定底部Tab事件
 */
public class JumpTabMsgEvent {

    private int tabType;

    public JumpTabMsgEvent(int tabType) {
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }
}
