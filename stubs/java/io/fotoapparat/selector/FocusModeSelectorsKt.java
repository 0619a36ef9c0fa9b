// Stand-in for Fotoapparat's focus mode selectors; a mode is named by a string.
package io.fotoapparat.selector;

public class FocusModeSelectorsKt {
    public static String continuousFocusPicture() {
        return "continuousFocusPicture";
    }

    public static String autoFocus() {
        return "autoFocus";
    }

    public static String fixed() {
        return "fixed";
    }
}
