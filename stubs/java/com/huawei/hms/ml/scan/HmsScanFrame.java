// Stand-in for Huawei's preview frame: an NV21 camera image.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;
import android.graphics.YuvImage;

public class HmsScanFrame {
    private final YuvImage yuvImage;

    public HmsScanFrame(YuvImage yuvImage) {
        this.yuvImage = yuvImage;
    }

    public YuvImage getYuvImage() {
        return yuvImage;
    }

    /** The frame's brightness as a grey picture, which is all that code reading needs. */
    public Bitmap getBitmap() {
        int width = yuvImage.getWidth();
        int height = yuvImage.getHeight();
        byte[] data = yuvImage.getYuvData();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | (data[i] & 0xff) * 0x010101;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
