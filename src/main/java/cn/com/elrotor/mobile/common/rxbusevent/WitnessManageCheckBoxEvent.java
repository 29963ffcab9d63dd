/*
 * Event pairing an int status with an add flag; only status is public to subscribers.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class WitnessManageCheckBoxEvent {
    public int status;
    private boolean add;

    public WitnessManageCheckBoxEvent(int status, boolean add) {
        this.status = status;
        this.add = add;
    }
}
