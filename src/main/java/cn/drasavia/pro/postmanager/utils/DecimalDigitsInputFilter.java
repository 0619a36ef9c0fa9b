/*
 * Rejects any edit that would leave more integer or fraction digits in the field than allowed.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 小数输入过滤: 整数部分最多 digitsBeforeZero 位, 小数部分最多 digitsAfterZero 位
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        mPattern = Pattern.compile("\\d{0," + digitsBeforeZero + "}(\\.\\d{0," + digitsAfterZero + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Puts the new text in place of dest's dstart..dend range and tests the whole value that
        // would result. null accepts the edit and "" drops it. With (5, 2), 123.45 passes and
        // 123.456 fails.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return mPattern.matcher(result).matches() ? null : "";
    }
}
