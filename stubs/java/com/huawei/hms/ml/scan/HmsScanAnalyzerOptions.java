// Stand-in for Huawei's picture scan options: which code types to look for, and whether to look harder.
package com.huawei.hms.ml.scan;

/**
 * Options built by Creator: a bit mask of code types, ORed from every type passed, plus a
 * photo-mode flag.
 */
public class HmsScanAnalyzerOptions {
    public final int types;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int types, boolean photoMode) {
        this.types = types;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int types;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            types = type;
            for (int t : moreTypes) {
                types |= t;
            }
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(types, photoMode);
        }
    }
}
