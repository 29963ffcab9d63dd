/*
 * Adds one to the read count shown for an item, but only when readNumber is a number above zero
 * and the TextView is present. The new value is written back into the model before it is
 * displayed, so "41" becomes "42" and each further call adds one more; zero or non-numeric counts
 * are left untouched.
 */
package cn.com.elrotor.mobile.base.recyclerview.base;

import android.widget.TextView;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.util.Tools;

public class BaseNewsListItemImpl implements BaseNewsListItem {

    @Override
    public void updateViews(CommonBottomViewModel commomModel, TextView tvReadCount) {
        //设置阅读数
        if (Tools.isNumber(commomModel.readNumber)) {
            if (Long.valueOf(commomModel.readNumber) > 0) {
                String readNum = commomModel.readNumber;
                if (readNum != null && tvReadCount != null){
                    commomModel.readNumber = String.valueOf(Long.valueOf(readNum) + 1);
                   tvReadCount.setText(commomModel.readNumber);
                }
            }
        }
    }
}
