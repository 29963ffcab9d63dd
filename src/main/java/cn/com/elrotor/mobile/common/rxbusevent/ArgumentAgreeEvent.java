/*
 * Event carrying whether the agreement was accepted (true) or withdrawn (false).
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 协议同意或取消后发布的Event
 */
public class ArgumentAgreeEvent {

    public boolean agree = false;

    public ArgumentAgreeEvent(boolean agree){
        this.agree = agree;
    }
}
