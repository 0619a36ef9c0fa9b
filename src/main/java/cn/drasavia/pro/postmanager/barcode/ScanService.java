/*
 * Started service that collects scan results broadcast by several handheld scanner models and
 * republishes them as ScanResult events on EventBus, which BarcodeManager consumes. onCreate first
 * asks the scanner app to send images. It then makes the service foreground on Android O and
 * above, and finally registers one BarcodeReceiver for every listed action. The receiver reads the
 * code or image from the extra key that belongs to each action and hands it to sendBarcode or
 * sendBarImage. onDestroy unregisters the same receiver instance.
 */
package cn.drasavia.pro.postmanager.barcode;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.enums.ScannerType;
import cn.drasavia.pro.postmanager.event.ScanResult;
import cn.drasavia.pro.postmanager.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class ScanService extends Service {

    //扫描结果广播的Action
    public static final String ACTION_BARCODE_SERVICE_BROADCAST_CN = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Code broadcasts: each action carries its text under a different extra key, chosen in
     * BarcodeReceiver's switch.
     */
    public static final String ACTION_BARCODE_SERVICE_BROADCAST_CN_95WP = "android.intent.action.SCANRESULT";
    public static final String ACTION_BARCODE_SERVICE_BROADCAST_JLB = "cn.drasavia.pro.postmanager.barcode.ScanService";
    public static final String ACTION_BARCODE_SERVICE_BROADCAST_D6 = "android.intent.action.scanner.result";
    public static final String ACTION_BARCODE_SERVICE_BROADCAST_IWRIST = "com.android.server.scannerservice.broadcast";

    //扫描结果中用来获取内容字符串的Key
    public static final String KEY_BARCODE_IWRIST = "scannerdata";


    //扫描图片广播的Action名字
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_CN = "com.cainiao.scanner.image";
    /**
     * Image broadcasts: most carry a byte array, while ACTION_IMAGE_SERVICE_BROADCAST_D6 carries a
     * file path instead.
     */
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_D6 = "com.tlsj.action.scanPictrue";
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7L = "com.aeon.scanner.image";
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7 = "com.android.scanner.image";
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_YGF_F7 = "com.ygf.scanner.image";
    public static final String ACTION_IMAGE_SERVICE_BROADCAST_YGF_F20 = "com.yto.action.YGF_LAST_SCAN_IMAGE";


    //扫描结果图片中用来获取byte[]的Key
    public final String KEY_IAMGE_IWRIST = "jpegData";


    /**
     * Kept as a field so that onDestroy can unregister the exact instance that onCreate
     * registered.
     */
    private BroadcastReceiver mBarCodeReceiver = new BarcodeReceiver();
    private Intent mJlbBroadcastIntent = new Intent(ACTION_BARCODE_SERVICE_BROADCAST_JLB);


    /*
      8.0通知栏
     */
    //设置NotificationChannelID
    public static final String CHANNEL_ID_STRING = "Jlb001";

    @Override
    public void onCreate() {
        /*
            向扫一扫软件发送 "com.ygf.barcode.broadcast_image" 广播，
            enableSendImage 为 true 表示允许接收扫码图片，pckExtras 为接收图片的应用包名。*/
        Intent intent = new Intent("com.ygf.barcode.broadcast_image");
        intent.putExtra("enableSendImage", true);//是否开启发送图片功能
        intent.putExtra("pckExtras", getPackageName());//接收图片的app包名
        // Sent once per service creation, before the receiver is registered; no reply is awaited.
        sendBroadcast(intent);

        //开启前台服务
        try {
            // Any exception while creating the channel or starting foreground is only logged, so
            // onCreate still goes on to register the receiver.
            NotificationManager manager = (NotificationManager) JlbApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            // NotificationChannel exists only from API 26; on older versions the service runs
            // without foreground status.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, "近邻宝", NotificationManager.IMPORTANCE_HIGH);
                if (null != manager) {
                    manager.createNotificationChannel(channel);
                }
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();

                // startForeground rejects an id of 0, so a nonzero id is required.
                startForeground(1, notification);
            }


        } catch (Exception e) {
            LogUtil.e(e);
        }


        // Adding a scanner model needs both an addAction here and a matching case in
        // BarcodeReceiver; without the first its broadcast never arrives, and without the second
        // the default branch drops it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST_IWRIST); //iWrist扫描枪结果
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7L); //iWrist扫描枪图片
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7); //iWrist扫描枪图片
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_YGF_F7); //YGF扫描枪图片1
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_YGF_F20); //YGF扫描枪图片2
        filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST_CN); //原始广播
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_CN); //原始广播
        filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST_CN_95WP); //原始广播
        filter.addAction(ACTION_BARCODE_SERVICE_BROADCAST_D6); //D6结果广播
        filter.addAction(ACTION_IMAGE_SERVICE_BROADCAST_D6); //D6图片广播

        registerReceiver(mBarCodeReceiver, filter);

        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mBarCodeReceiver);
        super.onDestroy();
    }


    public class BarcodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] bitmapBytes;
            String scannerData;
            String bitmapPath;

            // Intents with no extras bundle are ignored for every action, image actions included.
            if (null == intent) {
                return;
            }
            if (null == intent.getExtras()) {
                return;
            }
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            // Each case reads its own key: KEY_BARCODE_IWRIST, "data", "value", "jpegData" or
            // "bitmapBytes", or the "image_path" string for the D6 image action.
            switch (action) {
                case ACTION_BARCODE_SERVICE_BROADCAST_IWRIST:  //iWrist的扫码枪结果
                    scannerData = intent.getExtras().getString(KEY_BARCODE_IWRIST);
                    sendBarcode(scannerData);

                    break;
                case ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7L:
                case ACTION_IMAGE_SERVICE_BROADCAST_IWRIST_I7:
                case ACTION_IMAGE_SERVICE_BROADCAST_YGF_F7: //扫码枪图片
                    // KEY_IAMGE_IWRIST holds "jpegData", the same key the CN image case uses; a
                    // missing extra yields null, which is still posted.
                    bitmapBytes = intent.getByteArrayExtra(KEY_IAMGE_IWRIST);
                    sendBarImage(bitmapBytes, null);

                    break;
                case ACTION_BARCODE_SERVICE_BROADCAST_CN: //商米
                case ACTION_BARCODE_SERVICE_BROADCAST_D6: //D6平台
                    scannerData = intent.getExtras().getString("data");
                    sendBarcode(scannerData);

                    break;

                case ACTION_IMAGE_SERVICE_BROADCAST_CN: //原始图片广播
                    bitmapBytes = intent.getByteArrayExtra("jpegData");
                    sendBarImage(bitmapBytes, null);

                    break;

                case ACTION_BARCODE_SERVICE_BROADCAST_CN_95WP:
                    scannerData = intent.getExtras().getString("value");
                    sendBarcode(scannerData);

                    break;
                case ACTION_IMAGE_SERVICE_BROADCAST_YGF_F20: //YGF扫描
                    bitmapBytes = intent.getByteArrayExtra("bitmapBytes");
                    sendBarImage(bitmapBytes, null);
                    break;
                case ACTION_IMAGE_SERVICE_BROADCAST_D6: //D6平台
                    bitmapPath = intent.getStringExtra("image_path");
                    BitmapFactory.decodeFile(bitmapPath);
                    // Only case that posts a file path: data is null here, while the other image
                    // cases pass bytes and a null path.
                    sendBarImage(null, bitmapPath);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every code broadcast is posted, even an empty one: null or empty becomes "", and other text
     * is trimmed, so "  123 " becomes "123" and "   " becomes "", which BarcodeManager then
     * discards as empty.
     */
    private void sendBarcode(String scannerData) {
        if (TextUtils.isEmpty(scannerData)) {
            scannerData = "";
        } else {
            //去掉首尾空格
            scannerData = scannerData.trim();
        }
        EventBus.getDefault().post(new ScanResult(ScannerType.CODE, scannerData));
    }

    /**
     * Posts an IMAGE result with whichever of data or imagePath the caller filled; the other one
     * is null.
     */
    private void sendBarImage(byte[] data, String imagePath) {
        EventBus.getDefault().post(new ScanResult(ScannerType.IMAGE, data, imagePath));
    }
}
