/*
 * data stays a raw Gson JsonObject; AppConfigInstance turns it back into text to parse and cache
 * it.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.JsonObject;

/**
 * 应用配置接口返回，data按需解析
 */
@NotProguard
public class AppConfigBean extends BaseBean {
    public JsonObject data;
}
