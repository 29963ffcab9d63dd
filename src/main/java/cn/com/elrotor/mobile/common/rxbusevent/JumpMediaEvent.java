/*
 * Immutable event carrying the index of the media tab to switch to.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 跳转到媒体Tab事件
 */
public class JumpMediaEvent {

    private int index;

    public JumpMediaEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
