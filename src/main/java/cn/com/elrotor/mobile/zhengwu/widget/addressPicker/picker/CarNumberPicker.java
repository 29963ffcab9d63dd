/*
 * Offers a two-column picker for the prefix of a vehicle plate: the first column lists 31 province
 * abbreviations and the second the letter codes for the chosen one. CarNumberDataProvider feeds
 * LinkagePicker. getFirstLevelData returns the fixed province list, and getSecondLevelData maps
 * the selected index to its abbreviation and builds that province's letters afresh on each call.
 * The third level is always an empty list, and isOnlyTwoLevels returns true.
 */
package cn.com.elrotor.mobile.zhengwu.widget.addressPicker.picker;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车牌号选择器
 */
public class CarNumberPicker extends LinkagePicker {

    public CarNumberPicker(Activity activity) {
        super(activity, new CarNumberDataProvider());
    }

    /**
     * -2 is the value of Android's ViewGroup.LayoutParams.WRAP_CONTENT, used here for the first
     * two columns; the third gets 0 since there is no third level.
     */
    @Override
    protected int[] getColumnWidths(boolean disablePlaceholder) {
        return new int[]{-2, -2, 0};
    }

    public static class CarNumberDataProvider implements LinkagePicker.DataProvider {
        /**
         * The constructor replaces this with a fixed-size list from Arrays.asList, which
         * getFirstLevelData hands out directly. Callers that add or remove items therefore get
         * UnsupportedOperationException, and any set call changes the shared list.
         */
        private List<String> provinces = new ArrayList<>();

        public CarNumberDataProvider() {
            provinces = Arrays.asList("京","津","冀","晋","蒙","辽","吉","黑","沪","苏","浙","皖","闽","赣",
                    "鲁","豫","鄂","湘","粤","桂","琼","渝","川","贵","云","藏","陕","甘","青","宁","新");
        }

        /**
         * Builds the letters by looping a char over a range, then adjusting with add and remove by
         * value; removing a letter that is not present leaves the list unchanged. Any string not
         * among the switch cases returns an empty list. A null province would throw from the
         * switch, but provinces holds no null.
         */
        @NonNull
        private List<String> getPlateLetters(String province) {
            List<String> platLetters = new ArrayList<>();
            switch (province) {
                case "云":
                    platLetters.add("A-V");
                    for (char i = 'A'; i <= 'S'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("B");
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "京":
                    for (char i = 'A'; i <= 'M'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.add("Y");
                    break;
                case "冀":
                    // A to H gives 8 letters, then J, R, S and T are appended, 12 in all.
                    for (char i = 'A'; i <= 'H'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.add("J");
                    platLetters.add("R");
                    platLetters.add("S");
                    platLetters.add("T");
                    break;
                case "吉":
                    for (char i = 'A'; i <= 'K'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                // Two cases share this branch, so both get the same five letters, A to E.
                case "宁":
                case "琼":
                    for (char i = 'A'; i <= 'E'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    break;
                case "川":
                    for (char i = 'A'; i <= 'Z'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("G");
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "新":
                    for (char i = 'A'; i <= 'R'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "晋":
                    for (char i = 'A'; i <= 'M'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("G");
                    platLetters.remove("I");
                    break;
                case "桂":
                    for (char i = 'A'; i <= 'P'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    platLetters.add("R");
                    break;
                case "沪":
                    for (char i = 'A'; i <= 'D'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    // A to D plus R gives five entries.
                    platLetters.add("R");
                    break;
                case "津":
                    for (char i = 'A'; i <= 'H'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    break;
                case "浙":
                    for (char i = 'A'; i <= 'L'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "渝":
                    // A to D gives four letters, and removing D leaves A, B and C. E is not in the
                    // list, so removing E changes nothing.
                    for (char i = 'A'; i <= 'D'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("D");
                    platLetters.remove("E");
                    break;
                case "湘":
                    for (char i = 'A'; i <= 'N'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    platLetters.add("U");
                    break;
                case "甘":
                    for (char i = 'A'; i <= 'P'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "皖":
                    for (char i = 'A'; i <= 'S'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "粤":
                    for (char i = 'A'; i <= 'Z'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "苏":
                    for (char i = 'A'; i <= 'N'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "蒙":
                    for (char i = 'A'; i <= 'M'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "藏":
                case "贵":
                    for (char i = 'A'; i <= 'J'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "豫":
                    // A to U is 21 letters; dropping I, O and T leaves 18.
                    for (char i = 'A'; i <= 'U'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    platLetters.remove("T");
                    break;
                case "赣":
                    for (char i = 'A'; i <= 'M'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "辽":
                    for (char i = 'A'; i <= 'P'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "鄂":
                    for (char i = 'A'; i <= 'S'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                case "闽":
                    for (char i = 'A'; i <= 'K'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    break;
                case "陕":
                    for (char i = 'A'; i <= 'K'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.add("V");
                    break;
                case "青":
                    for (char i = 'A'; i <= 'H'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    break;
                case "鲁":
                    // A to V is 22 letters; dropping I, O and T leaves 19, and Y is added last,
                    // for 20 entries.
                    for (char i = 'A'; i <= 'V'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    platLetters.remove("T");
                    platLetters.add("Y");
                    break;
                case "黑":
                    for (char i = 'A'; i <= 'R'; i++) {
                        platLetters.add(String.valueOf(i));
                    }
                    platLetters.remove("I");
                    platLetters.remove("O");
                    break;
                default:
                    break;
            }
            return platLetters;
        }

        @Override
        public List<String> getThirdLevelData(int selectedProvince, int selectedCity) {
            return new ArrayList<>();
        }

        @Override
        public List<String> getFirstLevelData() {
            return provinces;
        }

        @Override
        public List<String> getSecondLevelData(int firstIndex) {
            return getPlateLetters(provinces.get(firstIndex));
        }

        @Override
        public boolean isOnlyTwoLevels() {
            return true;
        }
    }
}
