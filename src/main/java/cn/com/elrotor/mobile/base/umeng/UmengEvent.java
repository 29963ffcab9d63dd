/*
 * Mutable public-field holder; param maps string names to string values.
 */
package cn.com.elrotor.mobile.base.umeng;

import java.util.Map;

/**
 * 计时事件：事件key、参数、开始时间
 */
public class UmengEvent {
    public String key;
    public Map<String, String> param;
    public long beginTime;
}
