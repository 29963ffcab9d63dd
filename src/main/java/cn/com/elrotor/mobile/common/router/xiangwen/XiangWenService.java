/*
 * Declares the calls other modules use to reach the XiangWen feature. These cover getting its
 * Fragment, opening the detail and type-select pages by project code, saving phone verification
 * details, checking a page permission and showing a share poster on a View.
 */
package cn.com.elrotor.mobile.common.router.xiangwen;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 类描述：XiangWen 模块服务接口
 */
public interface XiangWenService {
    Fragment getXiangWenFragment();
    void openDetail(String projectCode);
    void openTypeSelect(String projectCode);
    void saveInfo(String phoneNum, String smsCode, String smsId);
    boolean hasPermission(String page,String permission);
    void showPoster(View view, String url, String shareTitle, String shareIntro, String shareLink);
}
