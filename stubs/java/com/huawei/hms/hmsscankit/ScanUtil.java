// Stand-in for Huawei's scan kit: reads bar and QR codes from pictures and preview frames with zxing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;
import com.huawei.hms.ml.scan.HmsScanResult;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Only QR, Code 39, Code 93, Code 128 and Codabar are mapped to zxing formats here, so any other
 * type bit in the options is dropped, unlike Huawei's scan kit, which also reads formats such as
 * EAN, UPC and PDF417.
 */
public class ScanUtil {
    private static final int[] TYPES = {HmsScan.QRCODE_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE,
            HmsScan.CODE93_SCAN_TYPE, HmsScan.CODE128_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.CODABAR};

    /** The single code found in the picture; none when there is no code. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return read(new RGBLuminanceSource(width, height, pixels), options.types, false, options.photoMode);
    }

    /** The codes found in the preview frame: all of them in multi mode, else at most one. */
    public static HmsScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        YuvImage image = frame.getYuvImage();
        LuminanceSource source = new PlanarYUVLuminanceSource(image.getYuvData(), image.getWidth(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        return new HmsScanResult(read(source, options.types, options.multiMode, options.photoMode));
    }

    private static HmsScan[] read(LuminanceSource source, int types, boolean multi, boolean tryHarder) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            if ((types & TYPES[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
        Result[] results;
        try {
            results = multi ? new GenericMultipleBarcodeReader(reader).decodeMultiple(image, hints)
                    : new Result[]{reader.decodeWithState(image)};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] scans = new HmsScan[results.length];
        for (int i = 0; i < results.length; i++) {
            scans[i] = new HmsScan(results[i].getText(), border(results[i].getResultPoints()));
        }
        return scans;
    }

    /**
     * Unlike Huawei's kit, the border is only the box around zxing's result points: for QR these
     * are finder pattern centres, so the box is smaller than the code, and 1D codes give two
     * points on one row, so the box has zero height.
     */
    private static Rect border(ResultPoint[] points) {
        Rect rect = new Rect();
        for (int i = 0; i < points.length; i++) {
            int x = (int) points[i].getX();
            int y = (int) points[i].getY();
            if (i == 0) {
                rect.set(x, y, x, y);
            } else {
                rect.union(x, y);
            }
        }
        return rect;
    }
}
