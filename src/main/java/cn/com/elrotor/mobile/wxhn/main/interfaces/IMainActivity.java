/*
 * Lets a main screen be told to show its error state or its content.
 */
package cn.com.elrotor.mobile.wxhn.main.interfaces;

public interface IMainActivity {
    void showError();

    void showContent();
}
