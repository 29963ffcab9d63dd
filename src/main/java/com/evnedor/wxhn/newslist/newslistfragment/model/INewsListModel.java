/*
 * Declares the abstract data model that NewsListModelFactory drives: it forwards its constructor
 * arguments unchanged to MvvmBaseModel and adds updateItem for changing a single list item.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;

public abstract class INewsListModel<FROM, TO> extends MvvmBaseModel<FROM, TO> {

    public INewsListModel(Class<FROM> fromClass, boolean fromNet, String s, String s1, int... ints) {
        super(fromClass, fromNet, s, s1, ints);
    }

    public abstract void updateItem(BaseViewModel item);
}
