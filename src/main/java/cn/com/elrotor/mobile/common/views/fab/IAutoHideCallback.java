/*
 * Lets a caller veto an automatic hide by returning false.
 */
package cn.com.elrotor.mobile.common.views.fab;

public interface IAutoHideCallback {
    boolean shouldHide();
}
