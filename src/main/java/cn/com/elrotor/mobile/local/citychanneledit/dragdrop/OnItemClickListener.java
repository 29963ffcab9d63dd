/*
 * Callbacks for clicking or adding an item model and for moving an item from one position to
 * another.
 */
package cn.com.elrotor.mobile.local.citychanneledit.dragdrop;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public interface OnItemClickListener {

  void onItemClick(BaseViewModel model);

  void onItemAdd(BaseViewModel model);

  void onItemMove(int fromPosition, int toPosition);

}
