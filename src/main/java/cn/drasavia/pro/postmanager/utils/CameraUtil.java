/*
 * Opens the PictureSelector camera for one image and passes the photo to a caller callback in one
 * of four ways: compressed by ImageUtil and saved under a given name, as the raw path, or copied
 * into Constants.APP_ROOT_DIR and then compressed with Luban. Only the ImageUtil flow stores its
 * file in mFile, which getFile returns. Results arrive asynchronously, so callers should read the
 * file in their callback, and cancelling the camera calls nothing.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.MultipleImage;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraUtil {
    private CameraUtil() {
    }

    /**
     * Returns the single shared instance; the JVM initialises the nested holder class only on
     * first access, so the instance is created lazily and once.
     */
    public static CameraUtil getInstance() {
        return CameraInstance.mUtil;
    }

    private static class CameraInstance {
        public static CameraUtil mUtil = new CameraUtil();
    }

    /**
     * Last file from the name-based openCamera; null until that flow succeeds, then replaced by
     * each later capture.
     */
    private File mFile = null;


    /**
     * Uses only the first result, compresses and saves it under name via ImageUtil, and calls
     * photoCallBack only when a file comes back; otherwise it shows a toast and the callback never
     * fires.
     */
    public void openCamera(Context context, final String name, final PhotoCallBack photoCallBack) {
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                mFile = ImageUtil.getInstatce().compressImageSave(result.get(0).getRealPath(), name);
                if (null == mFile) {
                    JlbApp.getApp().toast("图片获取为空,请重新拍照");
                    return;
                }
                photoCallBack.photoPath(mFile);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Skips copying and compression and passes the first result's real path string straight to the
     * callback.
     */
    public void openCamera(Context context, final noCompressPhotoCallBack photoCallBack) {
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                photoCallBack.photoPath(result.get(0).getRealPath());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Copies the shot into Constants.APP_ROOT_DIR under name before compressing, so the callback
     * gets a file in the app folder whether Luban succeeds or fails.
     */
    public void openCameraLuBan(Context context, final String name, final PhotoCallBack photoCallBack) {
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                File file = new File(result.get(0).getRealPath());
                final File newFile = FileUtil.copyfile(file, new File(Constants.APP_ROOT_DIR, name));
                if (null == newFile) {
                    JlbApp.getApp().toast("图片获取为空,请重新拍照");
                    return;
                }
                // Luban's ignoreBy(100) leaves images below about 100 KB uncompressed; launch()
                // starts the compression and reports through the listener.
                Luban.with(context).load(newFile.getAbsoluteFile()).ignoreBy(100).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Moves Luban's output onto the copy's path, so success and failure both
                        // pass the same newFile.
                        file.renameTo(newFile);
                        photoCallBack.photoPath(newFile);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure this logs and hands the uncompressed copy to photoCallBack.
                        LogUtil.d("luBanCompress", "图片压缩失败:" + e.getMessage());
                        photoCallBack.photoPath(newFile);
                    }
                }).launch();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Like the named variant, but keeps the camera file's own name, uses a 200 KB threshold and
     * wraps the result in a MultipleImage marked local.
     */
    public void openCameraLuBan(Context context, final OnImageCompressListener listener) {
        PictureSelector.create(context).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                File file = new File(result.get(0).getRealPath());
                final File newFile = FileUtil.copyfile(file, new File(Constants.APP_ROOT_DIR, file.getName()));
                if (null == newFile) {
                    JlbApp.getApp().toast("图片获取为空,请重新拍照");
                    return;
                }
                Luban.with(context).load(newFile.getAbsoluteFile()).ignoreBy(200).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        MultipleImage multipleImage = new MultipleImage();
                        multipleImage.setLocal(true);
                        // On success imagePath points at Luban's output and oldImagePath at the
                        // uncompressed copy; in onError both point at the copy.
                        multipleImage.setImagePath(file.getPath());
                        multipleImage.setOldImagePath(newFile.getAbsolutePath());
                        LogUtil.d("lubanCompress", multipleImage.toString());
                        if (listener != null) {
                            listener.onCompleted(multipleImage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure logs and passes the uncompressed copy to the listener.
                        LogUtil.d("lubanCompress", "图片压缩失败:" + e.getMessage());
                        MultipleImage multipleImage = new MultipleImage();
                        multipleImage.setLocal(true);
                        multipleImage.setImagePath(newFile.getPath());
                        multipleImage.setOldImagePath(newFile.getAbsolutePath());
                        if (listener != null) {
                            listener.onCompleted(multipleImage);
                        }

                    }
                }).launch();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Set only by openCamera(Context, String, PhotoCallBack); the other flows never change it.
     */
    public File getFile() {
        return mFile;
    }

    public interface PhotoCallBack {
        void photoPath(File file);
    }

    public interface noCompressPhotoCallBack {
        void photoPath(String photoPath);
    }

    public interface OnImageCompressListener {
        void onCompleted(MultipleImage multipleImage);
    }
}
