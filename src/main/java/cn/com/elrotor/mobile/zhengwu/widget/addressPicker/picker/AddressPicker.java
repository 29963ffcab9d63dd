/*
 * Shows a province, city and county picker over a list of MyAreaTree root nodes. An inner
 * DataProvider turns the tree into the title list for each column of LinkagePicker. The chosen
 * positions live in the inherited selectedFirstIndex, selectedSecondIndex and selectedThirdIndex
 * fields. setSelectedItem fills them by name, the wheels update them, and onSubmit turns them back
 * into tree nodes for the listener. Indexes past the end give null nodes, and missing children
 * give empty lists, so neither throws. The hide flags must be set before show, because the columns
 * are sized and counted while show builds the view.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker;

import android.app.Activity;

import cn.com.elrotor.mobile.zhengwu.widget.addressPicker.entity.MyAreaTree;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市县区地址选择器
 */
public class AddressPicker extends LinkagePicker {
    private final ArrayList<MyAreaTree> provinces;
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<MyAreaTree> provinces) {
        // AddressProvider is an inner class that needs this instance, so it can only be created
        // after super returns; it then replaces the null passed here.
        super(activity, null);
        this.provinces = provinces;
        provider = new AddressProvider();
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * 按名称选中
     */
    public void setSelectedItem(String province, String city, String county) {
        // A name that isn't found falls back to index 0. For example, an unknown city selects the
        // first city of the matched province. Call this before show, because createCenterView
        // reads these indexes when it fills the wheels.
        selectedFirstIndex = indexOf(provinces, province);
        selectedSecondIndex = indexOf(children(provinces, selectedFirstIndex), city);
        selectedThirdIndex = indexOf(children(children(provinces, selectedFirstIndex), selectedSecondIndex), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    @Override
    protected int[] getColumnWidths(boolean disablePlaceholder) {
        int[] widths = super.getColumnWidths(disablePlaceholder);
        // Only the province width is zeroed here. The county column is hidden through
        // isOnlyTwoLevels, which makes the base class zero the third width.
        if (hideProvince) {
            widths[0] = 0;
        }
        return widths;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null) {
            return;
        }
        // Resolving through children and item means an index past the end gives a null node or an
        // empty list rather than an exception.
        List<MyAreaTree> cities = children(provinces, selectedFirstIndex);
        List<MyAreaTree> counties = children(cities, selectedSecondIndex);
        // With hideCounty set, the third argument is null whatever selectedThirdIndex holds.
        onAddressPickListener.onAddressPicked(item(provinces, selectedFirstIndex), item(cities, selectedSecondIndex),
                hideCounty ? null : item(counties, selectedThirdIndex));
    }

    /**
     * Linear search by exact title. It returns 0 both for a miss and for an empty list, so callers
     * can't tell a miss from a match at position 0.
     */
    private static int indexOf(List<MyAreaTree> list, String title) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitle().equals(title)) {
                return i;
            }
        }
        return 0;
    }

    private static MyAreaTree item(List<MyAreaTree> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    /**
     * Gives an empty list, never null, when the index is out of range or the node has no children.
     * This lets nested calls like children(children(...)) run without null checks.
     */
    private static List<MyAreaTree> children(List<MyAreaTree> list, int index) {
        MyAreaTree item = item(list, index);
        return item == null || item.getChildren() == null ? new ArrayList<>() : item.getChildren();
    }

    private static List<String> titles(List<MyAreaTree> list) {
        List<String> titles = new ArrayList<>();
        for (MyAreaTree item : list) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Builds fresh title lists from the tree on each call. LinkagePicker asks again for the lower
     * levels whenever an upper wheel changes.
     */
    private class AddressProvider implements DataProvider {
        @Override
        public boolean isOnlyTwoLevels() {
            return hideCounty;
        }

        @Override
        public List<String> getFirstLevelData() {
            return titles(provinces);
        }

        @Override
        public List<String> getSecondLevelData(int firstIndex) {
            return titles(children(provinces, firstIndex));
        }

        @Override
        public List<String> getThirdLevelData(int firstIndex, int secondIndex) {
            return titles(children(children(provinces, firstIndex), secondIndex));
        }
    }

    /**
     * 选定了省、市、县区（隐藏县区时县区为空）
     */
    public interface OnAddressPickListener {
        void onAddressPicked(MyAreaTree province, MyAreaTree city, MyAreaTree county);
    }
}
