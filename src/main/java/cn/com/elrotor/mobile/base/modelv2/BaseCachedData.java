/*
 * Pairs a cached payload with the time it was saved, in milliseconds.
 */
package cn.com.elrotor.mobile.base.modelv2;

import java.io.Serializable;

public class BaseCachedData<T> implements Serializable {
    public long updateTimeInMills;
    public T data;
}
