/*
 * Restricts a decimal amount typed into a CommonEditText, given the new text, the previous value
 * and the cursor position. It either deletes the last character or puts previousValue back.
 * goodsShelf first rejects a leading dot, then applies the leading-zero rules, the decimal-place
 * and "0.00" checks, and finally the upper bound. getMinimumInput and getAfterTwo both run on the
 * same original string, even after the first has already changed the field.
 */
package cn.drasavia.pro.postmanager.utils;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.view.CommonEditText;

public class EditInputFilter {

    public static EditInputFilter getInstance() {
        return EditTextInstance.mUtil;
    }

    private static class EditTextInstance {
        public static EditInputFilter mUtil = new EditInputFilter();
    }

    /**
     * 商品上架输入过滤
     *
     * @param editText       输入框
     * @param NoneDecimalEdt 输入框输入的内容
     * @param previousValue  输入框最后一次输入的值
     * @param decimalDigits  设置小数点后位数
     * @param maximumDigits  输入金额最大值
     * @param selectionStart 恢复内容后的光标位置
     */
    public static void goodsShelf(CommonEditText editText, String NoneDecimalEdt, String previousValue, int decimalDigits, double maximumDigits, int selectionStart) {
        if (TextUtils.isEmpty(NoneDecimalEdt))
            return;
        // For example, ".5" is replaced by previousValue and the cursor goes back to
        // selectionStart.
        if (NoneDecimalEdt.startsWith(".")) {
            editText.setText(previousValue);
            editText.setSelection(selectionStart);
            return;
        }
        getMinimumInput(editText, NoneDecimalEdt, previousValue, selectionStart);
        getAfterTwo(editText, NoneDecimalEdt, decimalDigits, previousValue, maximumDigits, selectionStart);
    }

    /**
     * 限制用户小数输入
     */
    public static void getAfterTwo(CommonEditText editText, String NoneDecimalEdt, int decimalDigits, String previousValue, double maximumDigits, int selectionStart) {
        if (NoneDecimalEdt.contains(".")) {
            NoneDecimalEdt.split(".");
            // Counts the digits after the dot: "12.345" has length 6 with the dot at 2, and
            // 6-1-2=3 is more than 2, so the last character is deleted, leaving "12.34"; the
            // delete indexes come from NoneDecimalEdt, so it must match the field's text.
            if (NoneDecimalEdt.length() - 1 - NoneDecimalEdt.indexOf(".") > decimalDigits) {
                editText.getText().delete(NoneDecimalEdt.length() - 1, NoneDecimalEdt.length());
                return;
            }
            // A field that reads exactly "0.00" is reset to previousValue.
            if ("0.00".equals(editText.getRealText())) {
                editText.setText("" + previousValue);
                editText.setSelection(selectionStart);
                return;
            }
        }
        getMaximumInput(editText, NoneDecimalEdt, maximumDigits);
    }

    /**
     * 限制用户最小输入
     */
    public static void getMinimumInput(CommonEditText editText, String NoneDecimalEdt, String previousValue, int selectionStart) {
        // A second leading zero is rejected: "00" has its last character deleted, leaving "0".
        if (NoneDecimalEdt.startsWith("0") && NoneDecimalEdt.length() > 1 && NoneDecimalEdt.startsWith("0", 1)) {
            editText.getText().delete(NoneDecimalEdt.length() - 1, NoneDecimalEdt.length());
            return;
        }
        // A zero followed by a digit keeps only that digit: "05" becomes "5" with the cursor at 1.
        if (NoneDecimalEdt.startsWith("0") && NoneDecimalEdt.length() > 1 && !NoneDecimalEdt.substring(1, 2).equals(".")) {
            editText.setText(NoneDecimalEdt.subSequence(1, 2));
            editText.setSelection(1);
            return;
        }
        // previousValue must parse as a number; Double.valueOf throws on null, empty or
        // non-numeric text.
        double parseDouble = Double.valueOf(previousValue);
        // Typing a lone "0" when the previous value was 1 or more restores the previous value.
        if (NoneDecimalEdt.startsWith("0") && NoneDecimalEdt.length() == 1 && parseDouble >= 1) {
            editText.setText(previousValue);
            editText.setSelection(selectionStart);
        }
    }

    /**
     * 限制用户最大输入
     */
    public static void getMaximumInput(CommonEditText editText, String NoneDecimalEdt, double maximumDigits) {
        // Above the limit the last character is dropped: with a maximum of 9999.99, "10000"
        // becomes "1000".
        if (Double.valueOf(NoneDecimalEdt) > maximumDigits) {
            editText.getText().delete(NoneDecimalEdt.length() - 1, NoneDecimalEdt.length());
            return;
        }
    }

}
