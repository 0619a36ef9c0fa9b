/*
 * Converts Base64 payloads and PDF files into things the app can print or show. base64StringToPDF
 * decodes a Base64 PDF into one fixed file under Constants.APP_ROOT_DIR, and pdfToBitmap can take
 * such a File to rasterise its first page onto a white background. convertToBitmap decodes Base64
 * image data into a bitmap. Both bitmap paths end by resizing with ImageUtil, using newWidth and
 * the height ImageUtil.getHeight returns for it. The PDF methods log failures and return null.
 */
package cn.drasavia.pro.postmanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.drasavia.pro.postmanager.app.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64Utils {


    /***
     * 保存 BASE64 字符串为 PDF
     *
     * @param base64PDF base64 字符串
     */

    public static File base64StringToPDF(String base64PDF) {
        // Without mounted external storage, nothing is written and the method returns null at
        // once.
        if (!Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            Log.e("tag", "failure : sdcard not mounted");
            return null;
        }
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        FileOutputStream stream = null;
        File file = null;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // below turns into null.
            byte[] decoder = Base64.decode(base64PDF, Base64.DEFAULT);
            ByteArrayInputStream biPDF = new ByteArrayInputStream(decoder);
            in = new BufferedInputStream(biPDF);
            // Every call writes to the same expSheet.pdf, so each new PDF replaces the previous
            // one.
            String path = Constants.APP_ROOT_DIR + "/" + "expSheet.pdf";
            file = new File(path);
            if (file.isFile() && file.exists()) {
                file.delete();
            }
            stream = new FileOutputStream(file);
            out = new BufferedOutputStream(stream);
            // Copies the decoded bytes in chunks of up to 1024 bytes until read returns -1 at the
            // end of the array.
            byte[] bt = new byte[1024];
            int len = in.read(bt);
            while (len != -1) {
                out.write(bt, 0, len);
                len = in.read(bt);
            }
            // Flushing before returning pushes any bytes still held in the buffer into the file
            // stream.
            out.flush();
            LogUtil.d("转换成功 ====> " + file.getPath());
            return file;
        } catch (Exception e) {
            Log.e("failure", e.getMessage());
            return null;
        } finally {
            // Close errors are only logged. The method's result has already been chosen by then.
            try {
                if (in != null)
                    in.close();
                if (stream != null)
                    stream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                Log.e("failure", e.getMessage());
            }
        }
    }

    public static Bitmap convertToBitmap(String base64Data, int newWidth) {
        byte[] bytes = SystemUtils.getInstance().base64Decoding(base64Data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ImageUtil imgUtil = ImageUtil.getInstatce();
        // The output is newWidth wide, and its height comes from ImageUtil.getHeight given the
        // decoded width and height.
        return imgUtil.Tobitmap(bitmap, newWidth, imgUtil.getHeight(newWidth, bitmap.getWidth(), bitmap.getHeight()));
    }

    public static Bitmap pdfToBitmap(File pdfFile, String expCompanyName, int newwidth) {
        Bitmap bitmap = null;
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page page = null;
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            // Only the first page (index 0) is rendered. Other pages are ignored.
            page = pdfRenderer.openPage(0);
            //高清的测试
            int pageWidth = page.getWidth() * 8;
            int pageHeight = page.getHeight() * 8;

            Bitmap bmpPDF = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
            Rect rectPdf = new Rect(0, 0, pageWidth, pageHeight);

            Matrix matrix = new Matrix();
            matrix.setScale(8f, 8f);
            // For the first carrier name, the content is stretched 10 times horizontally into a
            // bitmap only 8 times wider. A 100-unit-wide page then spans 1000 pixels in an
            // 800-pixel bitmap, so the right fifth falls outside it.
            if (TextUtils.equals("极兔快递", expCompanyName)) {
                matrix.setScale(10f, 8f);
            } else if (TextUtils.equals("圆通快递", expCompanyName)) {
                matrix.setScale(8f, 8f);
            }

            page.render(bmpPDF, rectPdf, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            ImageUtil util = ImageUtil.getInstatce();
            bitmap = util.drawBitmapBg(Color.WHITE, bmpPDF);
            bitmap = util.Tobitmap(bitmap, newwidth, util.getHeight(newwidth, bitmap.getWidth(), bitmap.getHeight()));

            return bitmap;
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
            return null;
        } finally {
            // The page is closed first, because PdfRenderer cannot be closed while a page is still
            // open.
            try {
                if (page != null)
                    page.close();
                if (fileDescriptor != null)
                    fileDescriptor.close();
                if (pdfRenderer != null)
                    pdfRenderer.close();
            } catch (IOException ioex) {
                LogUtil.e("PDF 转 bitmap报错" + ioex.getMessage());
            }
        }
    }
}
