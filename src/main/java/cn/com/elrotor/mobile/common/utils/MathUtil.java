/*
 * Tests whether a string is whole-number text: an optional leading minus, then one or more digits.
 */
package cn.com.elrotor.mobile.common.utils;

import android.text.TextUtils;

public class MathUtil {

    /**
     * 是否为整数字符串(可带负号)
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.matches("-?\\d+");
    }
}
