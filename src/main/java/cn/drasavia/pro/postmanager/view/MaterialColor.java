/*
 * Fixed ARGB colour ints; colorControlHighlight is black at alpha 0x40, about 25% opacity.
 */
package cn.drasavia.pro.postmanager.view;

public class MaterialColor {


    public static final class DefaultLight {

        public static final int colorPrimary = 0xffbdbdbd;


        public static final int colorPrimaryDark = 0xff757575;


        public static final int colorAccent = 0xff009688;

        public static final int colorControlHighlight = 0x40000000;
    }

    public static final int material_deep_teal_500 = 0xff009688;
}
