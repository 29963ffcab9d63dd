/*
 * Builds up to three NumberPicker columns, where each column's items depend on the selection in
 * the column to its left. Items come from a DataProvider, and the chosen positions are kept in
 * protected index fields that subclasses read on submit. createCenterView, called from
 * WheelPicker.show, sizes the columns, fills the first wheel and then cascades through fillSecond
 * and fillThird. Moving an upper wheel resets every lower index to 0 and refills the wheels below
 * it. The provider must be set before show, because it is used while the view is built.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 两级或三级联动选择器：选了上一级，下一级随之更新
 */
public class LinkagePicker extends WheelPicker {
    protected DataProvider provider;
    protected int selectedFirstIndex, selectedSecondIndex, selectedThirdIndex;
    /**
     * One weight per column, filled by setColumnWeight; 0 means wrap content.
     */
    private double[] columnWeights = {0, 0, 0};
    private NumberPicker firstView, secondView, thirdView;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /**
     * 各列占屏幕宽度的比例，为0时按内容宽度
     */
    public void setColumnWeight(double... weights) {
        // Weights beyond three are ignored and missing ones become 0. For example,
        // setColumnWeight(0.5) gives {0.5, 0, 0}.
        for (int i = 0; i < columnWeights.length; i++) {
            columnWeights[i] = i < weights.length ? weights[i] : 0;
        }
    }

    /**
     * @param disablePlaceholder 只有两级时不留第三列
     * @return 三列的宽度（ViewGroup.LayoutParams的宽度，0为不显示）
     */
    protected int[] getColumnWidths(boolean disablePlaceholder) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int[] widths = new int[3];
        for (int i = 0; i < 3; i++) {
            // On a 1080-pixel-wide screen, a weight of 0.3 gives (int)(1080*0.3) = 324 pixels. A
            // weight of 0 gives WRAP_CONTENT, which createCenterView turns into a layout weight of
            // 1.
            widths[i] = columnWeights[i] > 0 ? (int) (screenWidth * columnWeights[i]) : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // createCenterView reads a width of 0 as "hide this column".
        if (disablePlaceholder) {
            widths[2] = 0;
        }
        return widths;
    }

    @NonNull
    @Override
    protected View createCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        int[] widths = getColumnWidths(provider.isOnlyTwoLevels());
        firstView = new NumberPicker(activity);
        secondView = new NumberPicker(activity);
        thirdView = new NumberPicker(activity);
        NumberPicker[] views = {firstView, secondView, thirdView};
        for (int i = 0; i < views.length; i++) {
            // A width of 0 hides the column. Wrap-content columns get layout weight 1, so they
            // share the leftover width equally, while fixed-width columns get weight 0.
            views[i].setVisibility(widths[i] == 0 ? View.GONE : View.VISIBLE);
            layout.addView(views[i], new LinearLayout.LayoutParams(widths[i], ViewGroup.LayoutParams.WRAP_CONTENT, widths[i] == ViewGroup.LayoutParams.WRAP_CONTENT ? 1 : 0));
        }
        // Only the first wheel is filled directly. fillSecond fills the second wheel and, through
        // fillThird, the third, using the current indexes so a preset selection shows up.
        fill(firstView, provider.getFirstLevelData(), selectedFirstIndex);
        firstView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedFirstIndex = newVal;
            // Lower indexes go back to 0 because the old positions belonged to a different
            // parent's list.
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            fillSecond();
        });
        secondView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedSecondIndex = newVal;
            selectedThirdIndex = 0;
            fillThird();
        });
        thirdView.setOnValueChangedListener((picker, oldVal, newVal) -> selectedThirdIndex = newVal);
        fillSecond();
        return layout;
    }

    private void fillSecond() {
        fill(secondView, provider.getSecondLevelData(selectedFirstIndex), selectedSecondIndex);
        fillThird();
    }

    private void fillThird() {
        // In two-level mode the third wheel is never filled and stays hidden.
        if (!provider.isOnlyTwoLevels()) {
            fill(thirdView, provider.getThirdLevelData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        }
    }

    private static void fill(NumberPicker view, List<String> items, int selected) {
        // Clears the old labels before the range changes, so the range and the label array never
        // disagree while they are swapped.
        view.setDisplayedValues(null);
        view.setMinValue(0);
        view.setMaxValue(Math.max(0, items.size() - 1));
        // An empty list still shows one blank entry, because the range 0..0 needs exactly one
        // label.
        view.setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        // The wheel is clamped but the selected index field is not. For example, a stored index of
        // 5 on a 3-item list shows item 2 while the field keeps 5.
        view.setValue(Math.min(selected, view.getMaxValue()));
        // Set on every refill so the ends of the list don't loop around.
        view.setWrapSelectorWheel(false);
    }

    /**
     * 联动数据
     */
    public interface DataProvider {
        /**
         * Read when the columns are sized and again on every refill of the third wheel.
         */
        boolean isOnlyTwoLevels();

        List<String> getFirstLevelData();

        List<String> getSecondLevelData(int firstIndex);

        List<String> getThirdLevelData(int firstIndex, int secondIndex);
    }
}
