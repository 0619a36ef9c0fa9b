/*
 * Downloads a file through the Retrofit download endpoint into the app root directory and launches
 * the system installer for an APK. Both download methods enqueue the request, copy the body on a
 * new thread and report through a DownloadListener. A ProgressRunnable on the app's handler reads
 * the shared byte counters once a second and turns them into a percentage. The counters belong to
 * the single shared instance, so two downloads running at once write the same pair. installApk is
 * called separately with the finished file.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.enums.NetType;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateApkUtil {

    /**
     * Expected body size in bytes, taken from contentLength, which is -1 when the server sends no
     * length. It is reset to 0 on failure or when progress reporting ends. It is volatile because
     * the copy thread writes it while the handler's thread reads it.
     */
    private volatile long totalLength = 0l;
    /**
     * Bytes written so far for the current download, read by the progress poll.
     */
    private volatile long currentLength = 0l;
    private int sBufferSize = 8192;

    private UpdateApkUtil() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and class
     * initialization makes that creation happen once.
     */
    private static class UpdateApkInstance {
        static UpdateApkUtil updateApkUtil = new UpdateApkUtil();
    }

    public static UpdateApkUtil getInstance() {
        return UpdateApkInstance.updateApkUtil;
    }

    public void downloadNewApk(String url, final DownloadListener listener) {
        // The name is fixed, so each update download overwrites the previous APK.
        final File newFile = new File(Constants.APP_ROOT_DIR, "post_manager.apk");
        RetrofitUtils.getApiUrl(NetType.DOWNLOAD_APK).download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls this on the main thread: the file is copied on a worker thread,
                // and the listeners post to the UI themselves.
                new Thread(() -> {
                    InputStream is = null;
                    OutputStream os = null;
                    // onStart fires before the body is checked, so a null body gives onStart
                    // followed by onFail with an empty message.
                    listener.onStart();
                    try {
                        if (response.body() == null) {
                            listener.onFail("");
                            return;
                        }
                        // The counters are reset before the first poll is scheduled, so a previous
                        // download's values cannot show up as progress.
                        currentLength = 0;
                        totalLength = response.body().contentLength();
                        is = response.body().byteStream();
                        os = new BufferedOutputStream(new FileOutputStream(newFile));
                        // The first progress poll runs one second after copying starts, so a
                        // download that ends sooner gets no onProgress call.
                        JlbApp.mApp.mHandler.postDelayed(new ProgressRunnable(listener), 1000);
                        byte[] data = new byte[sBufferSize];
                        int len;
                        while ((len = is.read(data, 0, sBufferSize)) != -1) {
                            os.write(data, 0, len);
                            currentLength += len;
                        }
                        os.flush();
                        // onFinish runs on this worker thread. The poller stops by itself at its
                        // next tick once the counters match.
                        listener.onFinish(newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Zeroing the total makes the next poll stop without reporting.
                        totalLength = 0;
                        listener.onFail(e.getLocalizedMessage());
                    } finally {
                        // Closing in finally releases both streams on success, on failure and on
                        // the early return alike.
                        try {
                            if (is != null)
                                is.close();
                            if (os != null)
                                os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Request failures arrive here, and no copy thread is started.
                listener.onFail(t.getLocalizedMessage());
            }
        });
    }

    public void downloadFile(String url, final DownloadListener listener) {
        String exLastName = "";
        // Keeps the extension from the last path segment. For .../report.pdf the last dot gives
        // ".pdf" and the file is named <current millis>.pdf. With no dot or no path segment, the
        // name is just the millis.
        String name = Uri.parse(url).getLastPathSegment();
        int index = name == null ? -1 : name.lastIndexOf(".");
        if (index != -1) {
            exLastName = name.substring(index);
        }
        final File newFile = new File(Constants.APP_ROOT_DIR, System.currentTimeMillis() + exLastName);
        RetrofitUtils.getApiUrl(NetType.DOWNLOAD_APK).download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit calls this on the main thread: the file is copied on a worker thread,
                // and the listeners post to the UI themselves.
                new Thread(() -> {
                    InputStream is = null;
                    OutputStream os = null;
                    listener.onStart();
                    try {
                        if (response.body() == null) {
                            listener.onFail("");
                            return;
                        }
                        currentLength = 0;
                        totalLength = response.body().contentLength();

                        is = response.body().byteStream();
                        os = new BufferedOutputStream(new FileOutputStream(newFile));

                        JlbApp.mApp.mHandler.postDelayed(new ProgressRunnable(listener), 1000);
                        byte[] data = new byte[sBufferSize];
                        int len;
                        while ((len = is.read(data, 0, sBufferSize)) != -1) {
                            os.write(data, 0, len);
                            currentLength += len;
                        }
                        os.flush();
                        listener.onFinish(newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        totalLength = 0;
                        listener.onFail(e.getLocalizedMessage());
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                            if (os != null)
                                os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFail(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Reads the shared counters on the app handler and reposts itself every second until the
     * length is unknown or the download is complete.
     */
    private class ProgressRunnable implements Runnable {
        DownloadListener listener;

        public ProgressRunnable(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // A total of zero or less means the length is unknown (-1), the download failed, or it
            // already finished, so polling stops here.
            if (totalLength <= 0) {
                currentLength = 0;
                return;
            }
            // When all bytes are counted, the counters reset and polling stops without calling
            // onProgress with 100.
            if (currentLength == totalLength) {
                totalLength = 0;
                currentLength = 0;
                return;
            }
            // Multiplying before dividing keeps precision in long arithmetic: 2,500,000 of
            // 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
            int progress = (int) (currentLength * 100 / totalLength);
            listener.onProgress(progress);
            JlbApp.mApp.mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * 安装新安装包
     *
     * @param context 上下文
     * @param newFile 新安装包的路径
     */
    public void installApk(Context context, File newFile) {
        try {
            // A missing file returns silently, with no message.
            if (!newFile.exists()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the context may be a non-Activity context such as the
            // application.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 这里一定要加入，切记
            Uri dataUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                dataUri = FileProvider.getUriForFile(context, "cn.drasavia.pro.postmanager.fileprovider", newFile);
            } else {
                dataUri = Uri.fromFile(newFile);
            }
            intent.setDataAndType(dataUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the APK install intent.
            JlbApp.getApp().toast("不支持安装");
        }
    }

    /**
     * onProgress arrives on the app handler's thread. onStart, onFinish and onFail come from the
     * copy thread, and onFail also comes from Retrofit's failure callback.
     */
    public interface DownloadListener {

        void onProgress(int progress);

        void onFinish(File file);

        void onFail(String msg);

        void onStart();
    }
}
