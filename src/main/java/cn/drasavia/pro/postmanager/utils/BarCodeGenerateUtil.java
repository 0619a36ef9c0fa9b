/*
 * Renders CODE_128 barcodes with ZXing as Android bitmaps, either bare, with the text below them,
 * or rotated. Each method encodes a string with MultiFormatWriter into a BitMatrix, copies it row
 * by row into an int pixel array, and builds a bitmap from that array. Most variants then draw
 * this bitmap at the top of a taller canvas and print the text in the strip below it. The single
 * instance comes from a holder class, and the methods share only the colour constants, so calls
 * need no order. Failures return null from every method.
 */
package cn.drasavia.pro.postmanager.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class BarCodeGenerateUtil {
    private static final String TAG = BarCodeGenerateUtil.class.getSimpleName();
    /**
     * Opaque ARGB colours used as pixel values. Some methods use 0, which is fully transparent,
     * instead of WHITE for the gaps between bars.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private static class BarCodeGenerateHolder {
        /**
         * The JVM initialises this holder only when getInstance first reads it, so the instance is
         * created lazily without locking.
         */
        private static final BarCodeGenerateUtil mBarCodeGenerate = new BarCodeGenerateUtil();
    }
    public static BarCodeGenerateUtil getInstance() {
        return BarCodeGenerateHolder.mBarCodeGenerate;
    }

    /**
     * 根据内容生成条码,带底部内容
     *
     * @param str
     * @param width
     * @return
     */
    public Bitmap getBarcodeBitmap(String str, int width, int height) {

        // This runs before the try block, so a null str throws NullPointerException to the caller
        // instead of returning null.
        str = str.trim(); // 去除前后空格

        // Splits the output height into quarters. For height 200, hTextMargin is 50, the bars get
        // 150 and the text gets the last 50. Integer division drops remainders: height 202 still
        // gives 50 and 150.
        int hTextMargin = height / 4; // 下制条码边的高度(边线+文字的高度)

        Bitmap bitmap = null;

        Paint paint = new Paint();
        int[] pixels = null;
        try {
            /**
             *生成条码
             */

            int QR_WIDTH = width;
            int QR_HEIGHT = hTextMargin * 3;

            //配置参数
            Map hints = new EnumMap(EncodeHintType.class);
            // The character set affects how the string becomes bytes. MARGIN sets the blank quiet
            // zone at the sides of the bars.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别 这里选择最高H级别
            hints.put(EncodeHintType.MARGIN, 10);
            //边框

            BitMatrix matrix = null;
            try {
                // The returned matrix can be wider than requested if the content needs more
                // modules, so later steps read its size instead of using width.
                matrix = new MultiFormatWriter().encode(str,
                        BarcodeFormat.CODE_128, QR_WIDTH, QR_HEIGHT, hints);
            } catch (IllegalArgumentException e) {
                // ZXing throws IllegalArgumentException for content CODE_128 cannot encode. The
                // caller gets null.
                return null;
            }
            int width2 = matrix.getWidth();
            int height2 = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            pixels = new int[width2 * height2];
            // Row-major flattening: pixel (x, y) lands at y * width2 + x. With width2 300, pixel
            // (5, 2) goes to index 605.
            for (int y = 0; y < height2; y++) {
                int offset = y * width2;
                for (int x = 0; x < width2; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width2, 0, 0,
                    width2, height2);

            /**
             * 生成底部内容
             */

            Bitmap p = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
            // The final canvas is width2 wide and the full requested height tall, leaving height -
            // height2 rows under the bars for text.
            Canvas canvas = new Canvas(p);
            // src and dst are the same rectangle, so the bars are copied at 1:1 scale to the
            // top-left corner.
            Rect src = new Rect(0, 0, width2, height2);
            //指定你要绘图的区域
            Rect dst = new Rect(0, 0, width2, height2);
            // 按上面的规则制定画图
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, src, dst, paint);

            paint.setColor(Color.BLACK);//设置画笔颜色
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setTextSize(hTextMargin + 14);
            // After this translation, drawing at x 0 with CENTER alignment centres the text
            // horizontally. The baseline sits at hTextMargin + height2, which is 200 for height
            // 200.
            canvas.translate(width2/2, hTextMargin);
            paint.setTextAlign(Paint.Align.CENTER);
            // 只绘制"]"之后的内容
            int index = str.indexOf("]");
            if(index != -1) {
                str = str.substring(index + 1);
            }
            canvas.drawText(str, 0, str.length(), 0, height2, paint);

            bitmap = p;
        } catch (Exception e) {
            // Any failure while drawing, including bitmap allocation, also yields null.
            return null;
        }
        return bitmap;
    }

    /**
     * 根据内容生成条码,带底部内容
     *
     * @param str
     * @param width
     * @return
     */
    public Bitmap getBarcodeBitmapBig(String str, int width, int height) {

        str = str.trim(); // 去除前后空格

        // Here the bars use the full requested height, and a text strip half that height is added
        // below. For height 100, the output is height2 + 50, which is 150 rows.
        int hTextMargin = height / 2; // 下制条码边的高度(文字的高度)

        Bitmap bitmap = null;

        Paint paint = new Paint();
        int[] pixels = null;
        try {
            /**
             *生成条码
             */

            int QR_WIDTH = width;
            int QR_HEIGHT = height;

            //配置参数
            Map hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别 这里选择最高H级别
            hints.put(EncodeHintType.MARGIN, 10);
            //边框

            BitMatrix matrix = null;
            try {
                matrix = new MultiFormatWriter().encode(str,
                        BarcodeFormat.CODE_128, QR_WIDTH, QR_HEIGHT, hints);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int width2 = matrix.getWidth();
            int height2 = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            pixels = new int[width2 * height2];
            for (int y = 0; y < height2; y++) {
                int offset = y * width2;
                for (int x = 0; x < width2; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }
            bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width2, 0, 0,
                    width2, height2);

            Bitmap p = Bitmap.createBitmap(width2, height2 + hTextMargin, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(p);
            canvas.drawBitmap(bitmap, 0, 0, paint);

            paint.setColor(Color.BLACK);//设置画笔颜色
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text is 70% of the strip height: a 50-pixel strip gives 35-pixel text.
            paint.setTextSize(hTextMargin * 0.7f);

            // 文字在底部区域内垂直居中
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // fontMetrics.top is negative, so subtracting it moves the baseline down from the
            // strip's top. If top were -33 and bottom 9, fontHeight is 42 and the baseline is 100
            // + 4 + 33 = 137, which centres the text in rows 100 to 150.
            float baseLineY =  height2 + (hTextMargin - fontHeight) / 2 - fontMetrics.top;

            // The full trimmed string is printed here, with no "]" stripping.
            canvas.drawText(str, width2 / 2f, baseLineY, paint);

            bitmap = p;
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }


    /**
     * 根据内容生成条码,运单号和代收金额，用于批量打印订单信息
     * @param str
     * @param width
     * @return
     */
public Bitmap getBarcodeBitmap(String str, int width, int height,boolean needChar) {
    str = str.trim(); // 去除前后空格
    // Uses the same quarter split as the two-argument overload, with bars in the top three
    // quarters.
    int hTextMargin = height/ 4; // 下制条码边的高度(边线+文字的高度)
    Bitmap bitmap = null;
    Paint paint = new Paint();
    int[] pixels = null;
    try {
        /**
         *生成条码
         */
        int QR_WIDTH = width;
        int QR_HEIGHT = hTextMargin*3;
        //配置参数
        Map hints = new EnumMap(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // 容错级别 这里选择最高H级别
        hints.put(EncodeHintType.MARGIN, 1);
        //边框
        BitMatrix matrix = null;
        try {
            matrix = new MultiFormatWriter().encode(str,
                    BarcodeFormat.CODE_128, QR_WIDTH, QR_HEIGHT, hints);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int width2 = matrix.getWidth();
        int height2 = matrix.getHeight();
        // 二维矩阵转为一维像素数组,也就是一直横着排了
        pixels = new int[width2 * height2];
        for (int y = 0; y < height2; y++) {
            int offset = y * width2;
            for (int x = 0; x < width2; x++) {
                // Gaps between bars are transparent (0), not white, so whatever lies behind the
                // bitmap shows through.
                pixels[offset + x] = matrix.get(x, y) ? BLACK : 0;
            }
        }
        bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width2, 0, 0,
                width2, height2);
        /**
         * 生成底部内容
         */

        Bitmap p = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(p);
        Rect src = new Rect(0, 0, width2, height2);
        //指定你要绘图的区域
        Rect dst = new Rect(0, 0, width2, height2);
        // 按上面的规则制定画图
        canvas.drawBitmap(bitmap, src, dst, null);
        // When needChar is false, the canvas keeps its full height, but the text strip is left
        // undrawn.
        if (needChar) {
            paint.setColor(Color.BLACK);//设置画笔颜色
            paint.setFilterBitmap(true);
            paint.setTextSize(hTextMargin + 10);
            canvas.translate(width2 / 2, hTextMargin );
            paint.setTextAlign(Paint.Align.CENTER);
            // The baseline is placed the same way as in the first overload, at hTextMargin +
            // height2 after the translate, with text size hTextMargin + 10.
            canvas.drawText(str, 0, str.length(), 0, height2, paint);
        }
        bitmap = p;
    } catch (Exception e) {
        return null;
    }
    return bitmap;
}
    /**
     * 无描述的条形码
     *
     * @param str
     * @param width
     * @param height
     * @return
     */
    public Bitmap createBarcode(String str, int width, int height) {

        int[] pixels;
        Bitmap bitmap = null;

        try {

            // No hints are passed, so ZXing's default quiet zone and character handling apply.
            BitMatrix matrix = new MultiFormatWriter().encode(str,
                    BarcodeFormat.CODE_128, width, height);

            // The parameters are overwritten with the matrix's real size, which the pixel loop and
            // the bitmap depend on.
            width = matrix.getWidth();
            height = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0,
                    width, height);

        } catch (WriterException e) {
            // Only WriterException is caught. bitmap is then still null and is returned as such.
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 生成带文字并旋转-90°的条码
     *
     * @param content
     * @param width
     * @param height
     * @return
     */
    public Bitmap createBarcodeVertical(String content, int width, int height) {
        Bitmap bitmap = null;
        Bitmap p;
        Paint paint = new Paint();
        int QR_WIDTH = width;
        // QR_HEIGHT is a quarter of the height. The bars are encoded at three times that, and the
        // remaining quarter holds the text.
        int QR_HEIGHT = height / 4;
        int bitmapHeight = height;
        int[] pixels = null;
        try {
            //配置参数
            Map hints = new EnumMap(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别 这里选择最高H级别
            hints.put(EncodeHintType.MARGIN, 10);
            //边框

            BitMatrix matrix = null;
            try {
                matrix = new MultiFormatWriter().encode(content,
                        BarcodeFormat.CODE_128, QR_WIDTH, QR_HEIGHT * 3, hints);
            } catch (IllegalArgumentException e) {
                return null;
            }
            width = matrix.getWidth();
            // height now holds the matrix height, so the original height is kept in bitmapHeight
            // for the canvas.
            height = matrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? BLACK : 0;
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0,
                    width, height);

            p = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(p);
            Rect src = new Rect(0, 0, width, height);
            //指定你要绘图的区域
            Rect dst = new Rect(0, 0, width, height);
            // 按上面的规则制定画图
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, src, dst, paint);
            paint.setColor(Color.BLACK);//设置画笔颜色
            paint.setFilterBitmap(true);
            // For height 400, the band is 100 and the text size is 88. After the translate, the
            // baseline is at 100 + 300 = 400.
            paint.setTextSize((QR_HEIGHT - 12));
            canvas.translate(width / 2, QR_HEIGHT);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            canvas.drawText(content, 0, content.length(), 0, height, paint);
            canvas.save();

            Matrix m = new Matrix();
            // Rotating by -90 degrees turns the canvas a quarter turn counter-clockwise. The copy
            // made next has width and height swapped, so 300 by 400 becomes 400 by 300; passing
            // true smooths the bars while transforming.
            m.setRotate(-90, (float) p.getWidth() / 2, (float) p.getHeight() / 2);
            bitmap = p;
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }
}
