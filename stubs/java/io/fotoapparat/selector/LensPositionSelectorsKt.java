// Stand-in for Fotoapparat's lens position selectors; a lens is named by a string.
package io.fotoapparat.selector;

public class LensPositionSelectorsKt {
    public static String back() {
        return "back";
    }
}
