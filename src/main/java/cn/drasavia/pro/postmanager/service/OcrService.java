/*
 * Runs an on-device text recognizer inside a bound service and keeps model loading and inference
 * on a dedicated HandlerThread. Requests go as messages to mSenderHandler on that worker. The
 * worker answers with response messages to mReceiverHandler, which is created on the main looper
 * and forwards them to the one OcrStatusListener set by setOcrListener. The detect methods crop a
 * band from a bitmap on the IO scheduler, then queue the crop followed by a run request on the
 * worker, so the input is set before the model runs. QR code lookups bypass the worker and run on
 * the caller's thread.
 */
package cn.drasavia.pro.postmanager.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.YuvImage;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;

import com.ralroro.LocalOcrHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class OcrService extends Service
{
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this instance, so an
     * older instance's teardown does not wipe a newer one.
     */
    public static OcrService service;
    /**
     * Codes 0 and 1 are requests handled on the worker; codes 2 to 5 are responses handled by
     * ReceiverHandler.
     */
    private static final int REQUEST_LOAD_MODEL = 0;
    private static final int REQUEST_RUN_MODEL = 1;
    private static final int RESPONSE_LOAD_MODEL_SUCCESSED = 2;
    private static final int RESPONSE_LOAD_MODEL_FAILED = 3;
    private static final int RESPONSE_RUN_MODEL_SUCCESSED = 4;
    private static final int RESPONSE_RUN_MODEL_FAILED = 5;
    private Handler mSenderHandler;
    private Handler mReceiverHandler = null;
    private HandlerThread worker = null; // Background worker thread to run the model
    private OcrStatusListener mStatusListener;
    private LocalOcrHelper presenter;
    /**
     * Holds the last result from detectQrCode. It is emptied after each successful recognition run
     * and by clearQrCode.
     */
    private String str_qrCode = "";
    private MyBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();

        service = this;

        // The worker must be started before its looper is read for mSenderHandler. Both handlers
        // must exist before initMode, which may queue a load request at once.
        worker = new HandlerThread("Predictor Worker");
        worker.start();
        mReceiverHandler = new OcrService.ReceiverHandler(this);
        mSenderHandler = new Handler(worker.getLooper(), new OcrService.SenderCallBack(this));

        initMode();
    }


    //初始化模型
    private void initMode()
    {
        if (presenter == null)
        {
            presenter = new LocalOcrHelper(this);
        }
        //设备支持时加载模型
        if (DeviceInfoUtil.getInstance().isContainCPU() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (presenter.initLoadModeParams())
            {
                loadModel();
            }
        }

    }

    /**
     * Returned from onBind so that a bound client can call getService and reach this instance
     * directly.
     */
    public class MyBinder extends Binder
    {
        public OcrService getService()
        {
            return OcrService.this;
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null stops all callbacks.
     */
    public void setOcrListener(OcrStatusListener listener)
    {
        mStatusListener = listener;
    }


    /**
     * Runs on the worker thread. It drops the message if the service reference is gone; otherwise
     * it calls the helper and reports success or failure as a response message.
     */
    private class SenderCallBack implements Handler.Callback
    {
        WeakReference<OcrService> weakReference;

        SenderCallBack(OcrService activity)
        {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public boolean handleMessage(Message msg)
        {
            OcrService activity = weakReference.get();
            if (activity != null)
            {
                switch (msg.what)
                {
                    case REQUEST_LOAD_MODEL:
                        // Load model
                        if (presenter != null && presenter.onLoadModel())
                        {
                            mReceiverHandler.sendEmptyMessage(RESPONSE_LOAD_MODEL_SUCCESSED);
                        }
                        else
                        {
                            mReceiverHandler.sendEmptyMessage(RESPONSE_LOAD_MODEL_FAILED);
                        }
                        break;

                    case REQUEST_RUN_MODEL:
                        // Run model if model is loaded

                        if (presenter != null && presenter.onRunModel())
                        {
                            mReceiverHandler.sendEmptyMessage(RESPONSE_RUN_MODEL_SUCCESSED);
                        }
                        else
                        {
                            mReceiverHandler.sendEmptyMessage(RESPONSE_RUN_MODEL_FAILED);
                        }
                        break;

                }
            }
            // Returning false lets the Handler also call its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }

    /**
     * Created on the main thread in onCreate, so these callbacks, and the listener calls they
     * make, run on the main thread.
     */
    private class ReceiverHandler extends Handler
    {
        WeakReference<OcrService> weakReference;

        ReceiverHandler(OcrService activity)
        {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            OcrService activity = weakReference.get();
            if (activity != null)
            {
                switch (msg.what)
                {
                    case RESPONSE_LOAD_MODEL_SUCCESSED:
                        onLoadModelSuccessed();
                        break;

                    case RESPONSE_LOAD_MODEL_FAILED:
                        onLoadModelFailed();
                        break;

                    case RESPONSE_RUN_MODEL_SUCCESSED:
                        onRunModelSuccessed();
                        break;

                    case RESPONSE_RUN_MODEL_FAILED:
                        onRunModelFailed();
                        break;

                }
            }
        }
    }

    //加载模型
    private void loadModel()
    {
        if (mSenderHandler!=null)
            mSenderHandler.sendEmptyMessage(REQUEST_LOAD_MODEL);
    }

    //模型计算
    private void runModel()
    {
        // This only queues the request, so the input image must already be queued ahead of it, as
        // both detect methods do.
        mSenderHandler.sendEmptyMessage(REQUEST_RUN_MODEL);
    }

    private void onLoadModelSuccessed()
    {
        LogUtil.d( "OcrServiceonLoadModelSuccessed");
        if (mStatusListener != null)
        {
            mStatusListener.onLoadModelSuccessed();
        }
    }

    private void onLoadModelFailed()
    {
        LogUtil.d( "OcrServiceonLoadModelFailed");
        if (mStatusListener != null)
        {
            mStatusListener.onLoadModelFailed();
        }
    }

    private void onRunModelSuccessed()
    {
        String phoneNumber = null;
        // A null or empty result reaches the listener as "". Every occurrence of the label "手机号:"
        // is removed from the text.
        if (presenter != null && presenter.outputResult() != null)
        {
            phoneNumber = presenter.outputResult().replace("手机号:", "");
        }


        LogUtil.d( "OcrServicephoneNumber" + phoneNumber);
        if (mStatusListener != null)
        {
            mStatusListener.onRunModelSuccessed(TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
        }
        // Each successful run clears the QR result stored by detectQrCode.
        str_qrCode = "";//清空扫描到的运单号
    }

    private void onRunModelFailed()
    {
        LogUtil.d( "OcrServiceonRunModelFailed");
        if (mStatusListener != null)
        {
            mStatusListener.onRunModelFailed();
        }

    }


    //按控件位置截取图片区域后识别
    public synchronized void detect(View view, Bitmap bitmap)
    {

        // synchronized covers only building and subscribing; the callable body runs later on an IO
        // thread outside the lock, and the subscriber ignores the boolean result. Failures inside
        // the callable call the failure methods directly, so in that case the listener runs on the
        // IO thread rather than through ReceiverHandler.
        Observable.fromCallable(() -> {
            if (bitmap == null)
            {
                LogUtil.d("图片坐标", "图片为空");
                onRunModelFailed();
                return false;
            }


            int width = bitmap.getWidth();//获取位图的宽
            int height = bitmap.getHeight();//获取位图的高
            int[] pixels = new int[2];
            view.getLocationOnScreen(pixels);//获取view相对于全屏的位置
            // For a 1080x1920 bitmap, upper = (int)(1920 / 2.2) = 872, widthn = (int)(1080 / 1.2)
            // = 900 and hight = 1920 / 12 = 160. The horizontal start is the view's left offset
            // within its parent.
            int left = view.getLeft();//截图横向起点坐标
            int upper = (int) (height / 2.2);//截图竖向起点坐标
            int widthn = (int) (width / 1.2);//截取长度
            int hight = height / 12;//截取高度

            Bitmap bitmap1;
            LogUtil.d("图片坐标", "left" + left + "upper" + upper + "width" + widthn + "hight" + hight);

            // A region that would leave the bitmap, such as left 200 with width 900 on a 1080-wide
            // bitmap, is reported as a load failure rather than a run failure.
            if (left + widthn > width || upper + hight > height)
            {
                onLoadModelFailed();
            }
            else
            {
                bitmap1 = Bitmap.createBitmap(bitmap, left, upper, widthn, hight);
                // A missing or not-yet-loaded helper is also reported as a load failure.
                if (bitmap1 != null && presenter != null && presenter.isLoaded())
                {
                    // The image is posted to the worker before runModel queues its message on the
                    // same looper, so setInputImage runs first.
                    mSenderHandler.post(() -> presenter.setInputImage(bitmap1));
                    runModel();
                }
                else
                {
                    onLoadModelFailed();
                }
            }
            return true;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((isOk) -> {
                });

    }

    //截取图片中部区域后识别
    public synchronized void detect(Bitmap bitmap)
    {
        // A null bitmap is reported on the caller's thread before anything is scheduled.
        if (bitmap == null)
        {
            LogUtil.d("图片坐标", "图片为空");
            onRunModelFailed();
            return;
        }

        Observable.fromCallable(() -> {
            int width = bitmap.getWidth();//获取位图的宽
            int height = bitmap.getHeight();//获取位图的高
            // For 1080x1920, upper = (int)(1920 / 2.8) = 685, widthn = 900 and hight = 480, which
            // takes rows 685 to 1164 from x 0. Since 1/2.8 plus 1/4 of the height and 1/1.2 of the
            // width both stay under full size, the band lies within the bitmap without a bounds
            // check.
            int upper = (int) (height / 2.8);//截图竖向起点坐标
            int widthn = (int) (width / 1.2);//截取长度
            int hight = height / 4;//截取高度

            LogUtil.d("图片坐标", "left" + 0 + "upper" + upper + "width" + widthn + "hight" + hight);

            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, upper, widthn, hight);
            if (bitmap1 != null && presenter != null && presenter.isLoaded())
            {
                mSenderHandler.post(() -> presenter.setInputImage(bitmap1));
                runModel();
            }
            else
            {
                LogUtil.d("onLoadModelFailed1111");
                onLoadModelFailed();
            }
            return true;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((isOk) -> {

                });
    }


    /**
     * Runs on the caller's thread and also stores the result in str_qrCode; a null bitmap returns
     * null and leaves the stored value unchanged.
     */
    public String detectQrCode(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            return null;
        }
        str_qrCode = presenter.getExpCode(bitmap);
        return str_qrCode;
    }

    /**
     * synchronized serializes concurrent array lookups on this service. A null image or a missing
     * helper returns null.
     */
    public synchronized String[] detectQrCodeArr(YuvImage yuvImage, boolean isPhoto)
    {
        if (yuvImage == null || presenter == null)
            return null;
        return presenter.getExpCodeArr(yuvImage, isPhoto);
    }

    public void setOnScanSuccessListener(LocalOcrHelper.OnScanSuccessListener onScanSuccessListener)
    {
        // The listener is ignored while no helper exists.
        if (null != presenter)
        {
            presenter.setOnScanSuccessListener(onScanSuccessListener);
        }
    }

    public void clearQrCode()
    {
        str_qrCode = "";
    }

    @Override
    public boolean onUnbind(Intent intent)
    {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy()
    {
        // Both queues are emptied and the helper is released on the worker after any request
        // already running there, so no queued load or run request reaches the released helper.
        mSenderHandler.removeCallbacksAndMessages(null);
        mReceiverHandler.removeCallbacksAndMessages(null);

        if (presenter != null)
        {
            mSenderHandler.post(presenter::release);
        }
        mSenderHandler.post(worker::quit);
        if (service == this)
        {
            service = null;
        }
        super.onDestroy();
    }
}
