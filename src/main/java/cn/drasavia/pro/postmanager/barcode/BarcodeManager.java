/*
 * Process-wide singleton that turns ScanResult events from EventBus into listener callbacks. init
 * must run first with a non-null Context, because startListen and stopListen return without doing
 * anything otherwise. startListen registers the instance on EventBus. A CODE event is checked
 * against the last accepted code and, if kept, queued on MyHandler with a short delay, while an
 * IMAGE event goes straight to the listener. stopListen unregisters, drops any queued code message
 * and clears the listener, so no code arrives after it.
 */
package cn.drasavia.pro.postmanager.barcode;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.drasavia.pro.postmanager.barcode.interfaces.IBarCodeAndImageListener;
import cn.drasavia.pro.postmanager.barcode.interfaces.IBarcodeListener;
import cn.drasavia.pro.postmanager.event.ScanResult;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BarcodeManager {
    private IBarCodeAndImageListener mIBarCodeAndImageListener;
    private IBarcodeListener mIBarcodeListener;
    private Context mContext;
    /**
     * Only message type queued on mHandler; stopListen removes pending messages by this value.
     */
    private final int READ_CODE_MSG = 1;

    private final MyHandler mHandler = new MyHandler(this);

    Message message = null;
    /**
     * lastBarcode and lastTime hold the trimmed text and the time of the last accepted code, never
     * of a dropped repeat.
     */
    private String lastBarcode = null;
    private long lastTime = 0;

    private BarcodeManager() {
    }

    public static BarcodeManager getInstance() {
        return BarcodeInstance.mUtil;
    }

    public void init(Context mContext) {
        this.mContext = mContext;
    }

    public void startListen(IBarCodeAndImageListener iBarCodeAndImageListener) {
        if (mContext == null) {
            return;
        }
        this.mIBarCodeAndImageListener = iBarCodeAndImageListener;
        EventBus.getDefault().register(this);
    }

    public void stopListen() {
        if (mContext == null) {
            return;
        }
        EventBus.getDefault().unregister(this);
        mHandler.removeMessages(READ_CODE_MSG);
        mIBarCodeAndImageListener = null;
    }

    /**
     * Holder idiom: the JVM creates mUtil once, on the first getInstance call.
     */
    private static class BarcodeInstance {
        public static BarcodeManager mUtil = new BarcodeManager();
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread; ScanService posts from
     * its receiver's onReceive, which runs on the main thread.
     */
    @Subscribe
    public void onEventMainThread(ScanResult scanResult) {
        switch (scanResult.type) {
            case CODE:
                String code = scanResult.code;
                Log.e("===>", code);
                if (TextUtils.isEmpty(code)) {
                    return;
                }

                //重复上次扫描内容
                long millis = Calendar.getInstance().getTimeInMillis();
                if (lastBarcode != null && lastBarcode.equals(code.trim())) { //与上次扫描结果相同
                    //与上次扫码时间不超过500ms,忽略本次扫描
                    if (lastTime != 0 && millis - lastTime <= 500) {
                        Log.e("===>", "扫描到了同样的内容");
                        return;
                    }
                }

                //保存本次扫描内容和时间
                lastTime = millis;
                lastBarcode = code.trim();

                if (message != null) {
                    message = null;
                }
                message = new Message();
                message.what = READ_CODE_MSG;
                message.obj = code;
                // Dispatch waits 350 ms when Build.MODEL is exactly "D6" and 150 ms on every other
                // device; obj carries the code as received.
                if (TextUtils.equals("D6", android.os.Build.MODEL)) { //D6的扫描枪
                    mHandler.sendMessageDelayed(message, 350);
                } else {
                    mHandler.sendMessageDelayed(message, 150);
                }

                break;
            case IMAGE:
                if (null != mIBarCodeAndImageListener) {
                    mIBarCodeAndImageListener.onReadBarImage(scanResult.data, scanResult.imagePath);
                }

                break;
        }
    }

    private class MyHandler extends Handler {
        private WeakReference<BarcodeManager> mWeakReference;

        public MyHandler(BarcodeManager barcodeManager) {
            this.mWeakReference = new WeakReference<>(barcodeManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BarcodeManager barcodeManager = mWeakReference.get();
            if (barcodeManager == null) {
                return;
            }

            switch (msg.what) {
                case READ_CODE_MSG:
                    // Both listener slots get the same string, each one only if it is non-null.
                    if (null != mIBarcodeListener) {
                        mIBarcodeListener.onReadBarcode((String) msg.obj);
                    }
                    if (null != mIBarCodeAndImageListener) {
                        mIBarCodeAndImageListener.onReadBarcode((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
