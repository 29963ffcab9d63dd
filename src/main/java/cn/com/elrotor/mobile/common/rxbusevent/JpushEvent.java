/*
 * Event object that carries one enabled flag, set by its constructor.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class JpushEvent {
	
	public boolean enabled = false;
	
	public JpushEvent(boolean enabled) {
		this.enabled = enabled;
	}
}
