// Stand-in for Huawei's scan result: one code's text and where it was found.
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

/**
 * Keeps only the code's text and border; getShowResult returns the same text as getOriginalValue.
 */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE39_SCAN_TYPE = 2;
    public static final int CODE93_SCAN_TYPE = 4;
    public static final int CODE128_SCAN_TYPE = 8;
    public static final int CODABAR_SCAN_TYPE = 16;

    private final String value;
    private final Rect borderRect;

    public HmsScan(String value, Rect borderRect) {
        this.value = value;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() {
        return value;
    }

    public String getShowResult() {
        return value;
    }

    public Rect getBorderRect() {
        return borderRect;
    }
}
