/*
 * Maps each of the 26 lowercase ASCII letters to its uppercase partner by index, so a field shows
 * capitals.
 */
package cn.drasavia.pro.postmanager.event;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框小写字母显示为大写; 只改变显示, getText() 仍是输入的原文
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    /**
     * The two arrays must stay the same length and aligned, since index i in LOWER is shown as
     * index i in UPPER; characters in neither array pass through unchanged.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
