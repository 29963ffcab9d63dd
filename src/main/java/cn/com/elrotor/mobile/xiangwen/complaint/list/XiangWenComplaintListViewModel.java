/*
 * Carries the fragment's filters to a new XiangWenComplaintListModel. The fields are
 * package-private so XiangWenComplaintListFragment can set them, and each createModel call copies
 * their current values.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class XiangWenComplaintListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    String area;
    int cid;
    boolean mine;

    @Override
    public XiangWenComplaintListModel createModel() {
        XiangWenComplaintListModel listModel = new XiangWenComplaintListModel(this);
        listModel.setArea(area);
        listModel.setCid(cid);
        listModel.setMine(mine);
        return listModel;
    }
}
