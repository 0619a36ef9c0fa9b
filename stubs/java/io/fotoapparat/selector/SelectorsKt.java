// Stand-in for Fotoapparat's selector helpers: with no device to ask, every mode counts as available.
package io.fotoapparat.selector;

public class SelectorsKt {
    public static String firstAvailable(String... modes) {
        return modes[0];
    }
}
