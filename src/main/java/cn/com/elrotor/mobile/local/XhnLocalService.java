/*
 * ARouter provider registered at /local/localservice; its init, called when the provider is first
 * created, does nothing.
 */
package cn.com.elrotor.mobile.local;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 地方频道模块的服务(/local/localservice)
 */
@Route(path = "/local/localservice")
public class XhnLocalService implements IProvider {

    @Override
    public void init(Context context) {
    }
}
