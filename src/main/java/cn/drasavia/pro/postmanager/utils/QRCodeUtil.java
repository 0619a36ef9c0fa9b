/*
 * Generates QR code bitmaps with zxing and composes them into a labelled poster. encode turns the
 * content into a 500 by 500 bit matrix and then into black and white ARGB pixels. Create2DCode
 * returns that bitmap directly and lets WriterException escape, while createImage catches it, logs
 * it and returns null before drawing a title, the code, two tip lines and a final code line onto a
 * white canvas.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成 (zxing)
 */
public class QRCodeUtil {

    private static final int QR_SIZE = 500;

    private QRCodeUtil() {
    }

    public static QRCodeUtil getInstance() {
        return QRCodeInstance.mUtil;
    }

    private static class QRCodeInstance {
        public static QRCodeUtil mUtil = new QRCodeUtil();
    }

    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     */
    public Bitmap Create2DCode(Context context, String content) throws WriterException {
        return encode(content, QR_SIZE);
    }

    /**
     * 生成带说明文字的取件二维码海报: 标题、二维码、两行说明、柜子编号
     *
     * @return 编码失败时为 null
     */
    public Bitmap createImage(Context context, String content, String title, String tipOne, String tipTwo, String code) {
        Bitmap qrBitmap;
        try {
            qrBitmap = encode(content, QR_SIZE);
        } catch (WriterException e) {
            LogUtil.e("createImage", e.getMessage());
            return null;
        }
        // With QR_SIZE 500 the poster is 600 by 830; the code drawn at x 50 is centred and spans y
        // 110 to 610, and the text baselines at 670, 720 and 790 sit below it.
        int width = QR_SIZE + 100;
        int height = QR_SIZE + 330;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Centre alignment makes the x of width / 2 in each drawText the horizontal middle of that
        // line.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(title, width / 2f, 80, paint);

        canvas.drawBitmap(qrBitmap, 50, 110, null);

        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(30);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(tipOne, width / 2f, QR_SIZE + 170, paint);
        canvas.drawText(tipTwo, width / 2f, QR_SIZE + 220, paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(34);
        canvas.drawText(code, width / 2f, QR_SIZE + 290, paint);
        return bitmap;
    }

    private Bitmap encode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN is counted in modules, so 1 keeps the quiet zone to one module inside the
        // requested size.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: pixel (x, y) is stored at y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
