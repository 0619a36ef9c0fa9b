/*
 * Saves, compresses, rotates, scales and draws bitmaps for camera captures and picked images.
 * Camera frames and photos go through saveImageSpeedModel or saveImageStableModel, which rotate
 * with adjustPhotoRotation and write with saveToFile. Picked images are compressed through Luban
 * or compressImageSave. Fixed names are placed under Constants.APP_ROOT_DIR, and saveToFile
 * creates missing parent directories. The instance holds no state and is reached through the
 * holder-based getInstatce.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.entity.MultipleImage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.fotoapparat.preview.Frame;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片工具类: 相机帧/照片保存、压缩、缩放、旋转、View 转 Bitmap
 */
public class ImageUtil {

    /**
     * SCAN: 扫描时每帧保存, 只用于识别, 压缩质量低; PHOTO: 拍照留档
     */
    public enum PhotoType {
        /**
         * The type picks the JPEG quality: 60 for SCAN, 90 for PHOTO.
         */
        SCAN, PHOTO
    }

    private static final int SCAN_QUALITY = 60;
    private static final int PHOTO_QUALITY = 90;
    /**
     * compressImageSave 的最大边长
     */
    private static final int MAX_SIDE = 1280;

    private ImageUtil() {
    }

    public static ImageUtil getInstatce() {
        return ImageInstance.mUtil;
    }

    private static class ImageInstance {
        public static ImageUtil mUtil = new ImageUtil();
    }

    /**
     * 鲁班压缩相册图片, 完成后回调: imagePath 为压缩后的图片, oldImagePath 为原图. 200KB 以下不压缩
     */
    public static void lubanCompress(Context context, String path, CameraUtil.OnImageCompressListener listener) {
        // A null path returns without ever calling the listener.
        if (path == null) {
            return;
        }
        // The listener gets a MultipleImage either way. On success it holds the compressed file.
        // On error both of its paths are the original, so callers need no separate failure branch.
        Luban.with(context).load(new File(path)).ignoreBy(200).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                MultipleImage multipleImage = new MultipleImage();
                multipleImage.setLocal(true);
                multipleImage.setImagePath(file.getPath());
                multipleImage.setOldImagePath(path);
                LogUtil.d("lubanCompress", multipleImage.toString());
                if (listener != null) {
                    listener.onCompleted(multipleImage);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d("lubanCompress", "图片压缩失败:" + e.getMessage());
                MultipleImage multipleImage = new MultipleImage();
                multipleImage.setLocal(true);
                multipleImage.setImagePath(path);
                multipleImage.setOldImagePath(path);
                if (listener != null) {
                    listener.onCompleted(multipleImage);
                }
            }
        }).launch();
    }

    /**
     * 鲁班压缩图片, 只记录压缩结果
     */
    public void luBanCompress(Context context, String path) {
        // With a null listener, the result only reaches the log.
        lubanCompress(context, path, null);
    }

    /**
     * 4.4及以上系统从相册返回的 Intent 取图片路径
     */
    public String handleImageOnKitKat(Context context, Intent data) {
        // Both KitKat variants resolve the Intent the same way, through FileUtil.
        return FileUtil.getFilePathFromUri(context, data);
    }

    /**
     * 4.4以下系统从相册返回的 Intent 取图片路径
     */
    public String handleImageBeforeKitKat(Context context, Intent data) {
        return FileUtil.getFilePathFromUri(context, data);
    }

    /**
     * 加载本地图片. 同名文件会被新照片覆盖, 所以不使用缓存
     */
    public void loadLocalImage(Context context, ImageView imageView, String path) {
        if (path == null) {
            return;
        }
        // Skipping the memory and disk caches makes each load read the file as it is now.
        Glide.with(context).load(new File(path))
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * 压缩图片(最大边 1280) 保存到项目根目录
     *
     * @return 保存的文件, 图片无法读取时为 null
     */
    public File compressImageSave(String path, String name) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the size. If the file cannot be decoded, outWidth and
        // outHeight are -1, so the loop below does not run and the full decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits within 1280. For 4000x3000, 4000 and
        // 2000 are too large and 4000/4 = 1000 fits, so sampleSize is 4 and the image decodes at
        // about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File file = new File(Constants.APP_ROOT_DIR, name);
        // Also null when JPEG compression reports failure.
        return saveToFile(bitmap, file, Bitmap.CompressFormat.JPEG, PHOTO_QUALITY) ? file : null;
    }

    /**
     * 保存图片(PNG)到项目根目录
     */
    public File saveBitmap(Bitmap bitmap, String name) {
        File file = new File(Constants.APP_ROOT_DIR, name);
        // The save result is ignored, so the file is returned even if nothing was written.
        saveToFile(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        return file;
    }

    /**
     * 极速模式: 把预览帧(NV21)转成图片, 按帧的旋转角度摆正后保存到 file
     *
     * @return 摆正后的图片, 还没有预览帧时为 null
     */
    public Bitmap saveImageSpeedModel(Context context, Frame frame, File file, PhotoType type) {
        if (frame == null || frame.getImage() == null) {
            return null;
        }
        int width = frame.getSize().width;
        int height = frame.getSize().height;
        // The frame holds NV21 bytes of the frame size. YuvImage encodes them to JPEG so that
        // BitmapFactory can decode them.
        YuvImage yuvImage = new YuvImage(frame.getImage(), ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), type == PhotoType.SCAN ? SCAN_QUALITY : PHOTO_QUALITY, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }
        // Rotating by the negated frame rotation undoes it, so a frame reported at 90 is rotated
        // -90, which is counter-clockwise.
        bitmap = adjustPhotoRotation(bitmap, -frame.getRotation());
        // The image is encoded to JPEG twice at the same quality, once for decoding and once for
        // saving. The rotated bitmap is returned even if saving fails.
        saveToFile(bitmap, file, Bitmap.CompressFormat.JPEG, type == PhotoType.SCAN ? SCAN_QUALITY : PHOTO_QUALITY);
        return bitmap;
    }

    /**
     * 稳定模式: 拍照得到的图片旋转 rotation 度后保存到 file
     */
    public Bitmap saveImageStableModel(Context context, Bitmap bitmap, int rotation, File file) {
        Bitmap result = adjustPhotoRotation(bitmap, rotation);
        saveToFile(result, file, Bitmap.CompressFormat.JPEG, PHOTO_QUALITY);
        return result;
    }

    /**
     * 扫描头返回的图片数据保存为项目根目录下的 picture_ocr.jpeg
     */
    public File bytesToImageFile(byte[] data) {
        // The file name is fixed, so each call replaces the previous image.
        File file = new File(Constants.APP_ROOT_DIR, "picture_ocr.jpeg");
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            LogUtil.e("bytesToImageFile", e.getMessage());
            return null;
        }
        return file;
    }

    /**
     * 图片顺时针旋转 degree 度
     */
    public Bitmap adjustPhotoRotation(Bitmap bitmap, int degree) {
        // Any multiple of 360, including 0 and -360, returns the same bitmap object. Otherwise a
        // new, filtered bitmap is created, with width and height swapped for 90 or 270.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把 View 按给定宽高(像素)测量、布局后绘制成白底图片
     */
    public Bitmap getCacheBitmapFromView(View view, int width, int height) {
        // The exact measure specs and the explicit layout give the view its size even if it was
        // never attached to a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted before the view, so transparent areas come out white. ARGB_8888 takes 4
        // bytes per pixel, so 1000x500 needs about 2 MB.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 缩放图片到给定宽高
     */
    public Bitmap Tobitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        // Stretches to the exact size without keeping the aspect ratio; getHeight gives a matching
        // height.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 宽度缩放到 newWidth 时按原比例的高度
     */
    public int getHeight(int newWidth, int width, int height) {
        // The multiplication is done in long to avoid int overflow. For example, newWidth 720,
        // width 1080 and height 1920 give 720*1920/1080 = 1280. A width of 0 throws
        // ArithmeticException.
        return (int) ((long) newWidth * height / width);
    }

    /**
     * 给透明图片加上背景色
     */
    public Bitmap drawBitmapBg(int color, Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The color fills the canvas first and the bitmap is drawn over it at 0,0, so the color
        // shows only through transparent pixels. The input bitmap is left unchanged.
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    private boolean saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Returns compress's own result. An existing file is overwritten, and an IOException
            // is logged and gives false.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            LogUtil.e("saveToFile", e.getMessage());
            return false;
        }
    }
}
