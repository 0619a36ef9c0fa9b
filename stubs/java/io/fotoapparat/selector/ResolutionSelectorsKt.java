// Stand-in for Fotoapparat's resolution selectors; a choice is named by a string.
package io.fotoapparat.selector;

public class ResolutionSelectorsKt {
    public static String highestResolution() {
        return "highestResolution";
    }
}
