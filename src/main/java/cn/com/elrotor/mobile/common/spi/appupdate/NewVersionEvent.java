/*
 * Empty marker event; its arrival alone signals that a new app version is available.
 */
package cn.com.elrotor.mobile.common.spi.appupdate;

public class NewVersionEvent {
}
