package cn.com.elrotor.mobile.local.home;

/**
 * RxBus event carrying the classId of the tab to select.
 */
public class RxBusJumpToTabEvent {
    public String classId;
}
