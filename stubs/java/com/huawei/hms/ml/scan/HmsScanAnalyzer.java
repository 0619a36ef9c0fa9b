// Stand-in for Huawei's picture scan analyzer, reading codes with zxing through ScanUtil.
package com.huawei.hms.ml.scan;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Arrays;
import java.util.List;

public class HmsScanAnalyzer {
    private final HmsScanAnalyzerOptions options;

    public HmsScanAnalyzer(HmsScanAnalyzerOptions options) {
        this.options = options;
    }

    public Task<List<HmsScan>> analyzInAsyn(MLFrame frame) {
        return new Task<>(Arrays.asList(ScanUtil.decodeWithBitmap(null, frame.getPreviewBitmap(), options)));
    }
}
