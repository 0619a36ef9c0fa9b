// Stand-in for Fotoapparat's flash selectors; a mode is named by a string.
package io.fotoapparat.selector;

public class FlashSelectorsKt {
    public static String off() {
        return "off";
    }

    public static String torch() {
        return "torch";
    }

    public static String autoRedEye() {
        return "autoRedEye";
    }

    public static String autoFlash() {
        return "autoFlash";
    }
}
