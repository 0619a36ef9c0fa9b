// Stand-in for Huawei's preview frame scan options: code types, one code or many, and whether to look harder.
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {
    public final int types;
    public final boolean multiMode;
    public final boolean photoMode;

    private HmsScanFrameOptions(int types, boolean multiMode, boolean photoMode) {
        this.types = types;
        this.multiMode = multiMode;
        this.photoMode = photoMode;
    }

    public static class Creator {
        private int types;
        private boolean multiMode;
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            types = type;
            for (int t : moreTypes) {
                types |= t;
            }
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        /** Results are always the plain text of the code. */
        public Creator setParseResult(boolean parseResult) {
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(types, multiMode, photoMode);
        }
    }
}
