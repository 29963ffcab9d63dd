/*
 * Paged list response whose JSON "value" array maps to items.
 */
package cn.com.elrotor.mobile.network.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BaseListBean<T> {

    @SerializedName("value")
    public List<T> items = new ArrayList<>();
    public int total ;
    public int size ;


}
