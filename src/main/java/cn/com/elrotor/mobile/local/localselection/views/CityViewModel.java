/*
 * A plain data holder for one city cell. Only selected is observable, so bound views update when
 * it is set.
 */
package cn.com.elrotor.mobile.local.localselection.views;

import androidx.databinding.ObservableField;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class CityViewModel extends BaseViewModel {
    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public String title;
    public String imageUrl;
    public String classId;
    public String citySource;
}
