/*
 * Manages a single Bluetooth link to a CPCL label printer and turns print requests into bitmaps or
 * raw commands sent through PrinterHelper. initBle must run first: it stores the context and
 * adapter and registers a receiver that reports discovery results and adapter state to the
 * AllListener. searchBlueTooth polls until the adapter is on and then starts discovery.
 * connectDevice checks the address and hands the work to a worker thread, which opens the printer
 * port, asks the printer for its model, and opens a GATT link whose disconnect callback closes the
 * port. sendMessage sends either the raw bytes or a bitmap sized for the stored code mode, and
 * then posts a PrintEvent carrying the printer's result.
 */
package cn.drasavia.pro.postmanager.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.BTDevice;
import cn.drasavia.pro.postmanager.entity.ExpressSheetBean;
import cn.drasavia.pro.postmanager.entity.MsgBean;
import cn.drasavia.pro.postmanager.event.PrintEvent;

import cpcl.PrinterHelper;

import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared singleton whose fields hold the whole connection state, so every caller sees the same
 * link, device and printer-model flag.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    private Context mContext = null;
    private BluetoothAdapter mBluetoothAdapter;
    private AllListener allListener;
    /**
     * Created eagerly and re-created by initBle if destroy has nulled it, so initBle can register
     * it again after a teardown.
     */
    private Receiver mReceiver = new Receiver();
    /**
     * True between a successful port open in ConnectDeviceRunnable and the next closeDevice;
     * sendMessage refuses to print while it is false.
     */
    private boolean isConnectDevices = false;
    /**
     * Set when the app closes the link itself (closeType 1) so the GATT disconnect that follows
     * does not call closeDevice a second time; it is cleared again by that callback or when a new
     * GATT link replaces the old one.
     */
    private boolean isInitiative = false;
    /**
     * Set from the printer's reply to the model query on connect; printBmpDataHm reads it to pick
     * barcode sizes, the label width and the horizontal print offset.
     */
    private boolean isA300E = false;
    private BTDevice mDevice = null;
    /**
     * Kept only so the previous GATT connection can be closed before a new one is opened on the
     * next successful connect.
     */
    private BluetoothGatt mBluetoothGatt = null;
    /**
     * Cached pool that runs ConnectDeviceRunnable off the caller's thread; destroy shuts it down
     * and sets it to null, and connectDevice builds a new pool when it finds it null.
     */
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();
    private Queue<MsgBean> mMessageBeanQueue = new LinkedBlockingQueue<>();
    /**
     * Values compared with MsgBean.msgType in sendMessage; any type other than PRINT_INSTRUCT,
     * PRINT_BMP included, takes the bitmap path.
     */
    public static final int PRINT_BMP = 2;
    public static final int PRINT_INSTRUCT = 3;

    /**
     * Re-posts itself every 300 ms on the app handler until the adapter reports enabled, then
     * starts one discovery and stops; stopSearch removes a pending post.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isEnable()) {
                searchDevices();
            } else {
                JlbApp.mApp.mHandler.postDelayed(this, 300);
            }
        }
    };


    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialisation makes that creation thread-safe.
     */
    private static class BleManagerHolder {
        private static final BleManager sBleManager = new BleManager();
    }

    public static BleManager getInstance() {
        return BleManagerHolder.sBleManager;
    }

    /**
     * Must run before any search, connect or print, because those paths use mContext and
     * mBluetoothAdapter; the same receiver is registered for four actions, which
     * Receiver.onReceive tells apart.
     */
    public void initBle(Context context) {
        mContext = context;
        // getDefaultAdapter returns null on devices without Bluetooth; isEnable and the other
        // guards treat that null as disabled.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mReceiver == null) {
            mReceiver = new Receiver();
        }

        IntentFilter founFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(mReceiver, founFilter);

        IntentFilter searchFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(mReceiver, searchFilter);

        IntentFilter disconnectFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        mContext.registerReceiver(mReceiver, disconnectFilter);

        IntentFilter blueToothFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(mReceiver, blueToothFilter);

    }

    public boolean isConnectDevices() {
        return isConnectDevices;
    }

    public void setConnectDevices(boolean connectDevices) {
        isConnectDevices = connectDevices;
    }

    public BTDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BTDevice device) {
        mDevice = device;
    }

    /**
     * Assigns first and checks afterwards, so passing null clears the listener and then throws.
     */
    public void setAllListener(AllListener listener) {
        this.allListener = listener;
        if (this.allListener == null) {
            throw new NullPointerException("allListener is null !");
        }
    }

    /**
     * Returns false both when there is no adapter and when it is switched off; the polling task
     * relies on this to keep waiting.
     */
    public boolean isEnable() {
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Asks the adapter to turn on without waiting for it; the state change arrives later in
     * Receiver as ACTION_STATE_CHANGED, and failures reach the listener as code 101.
     */
    public void enableBt() {
        try {
            if (mBluetoothAdapter == null && allListener != null) {
                allListener.onError(100, "mBluetoothAdapter is null !");
            }
            if (!mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.enable();
            }
        } catch (Exception e) {
            if (allListener == null) {
                throw new NullPointerException("allListener is null !");
            }
            allListener.onError(101, e.getLocalizedMessage());
        }
    }

    /**
     * Starts the polling task after 300 ms rather than at once; calling it twice before the first
     * run posts the same Runnable twice.
     */
    public void searchBlueTooth() {
        JlbApp.mApp.mHandler.postDelayed(task, 300);
    }

    public void stopSearch() {
        JlbApp.mApp.mHandler.removeCallbacks(task);
    }

    /**
     * Cancels a discovery already in progress before starting again, so each call begins a fresh
     * scan; results arrive through Receiver as ACTION_FOUND and end with
     * ACTION_DISCOVERY_FINISHED.
     */
    private void searchDevices() {
        try {
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                if (allListener != null) {
                    allListener.onError(102, "mBluetoothAdapter is null or unenable!");
                }
            }
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
            if (allListener != null) {
                allListener.onStartDiscovery();
            }
        } catch (Exception e) {
            if (allListener != null) {
                allListener.onError(103, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Quiet counterpart to searchDevices: it does nothing unless a scan is running and ignores any
     * exception.
     */
    public void cancelDiscovery() {
        try {
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) { }
    }

    /**
     * Runs on the caller's thread only for validation and callbacks; the blocking port open
     * happens in ConnectDeviceRunnable, so onConnectSuccess or onConnectFailed arrive later on a
     * pool thread.
     */
    public void connectDevice(BTDevice device) {
        try {
            if (TextUtils.isEmpty(device.getAddress())) {
                if (allListener != null) {
                    allListener.onError(104, "mac address is null or empty!");
                }
                return;
            }

            // checkBluetoothAddress accepts only six colon-separated pairs of uppercase hex
            // digits, so a lowercase address stops here with code 105.
            if (!BluetoothAdapter.checkBluetoothAddress(device.getAddress())) {
                if (allListener != null) {
                    allListener.onError(105, "mac address is not correct! make sure it's upper case!");
                }
                return;
            }

            // An existing link is closed as a user action (type 1) first, so the GATT disconnect
            // it causes is not handled as a lost connection.
            if (isConnectDevices) {
                closeDevice(1);
            }

            if (allListener != null) {
                allListener.onConnectStart();
            }

            if (mExecutorService == null) {
                mExecutorService = Executors.newCachedThreadPool();
            }
            mExecutorService.submit(new ConnectDeviceRunnable(device));

        } catch (Exception e) {
            try {
                if (allListener != null) {
                    allListener.onError(106, e.getLocalizedMessage());
                }
            } catch (NullPointerException e1) {
                LogUtil.e(e1);
            }
        }
    }


    /**
     * 关闭连接，closeType 为 1 表示主动关闭
     */
    public void closeDevice(int closeType) {
        // Any other closeType leaves isInitiative as it is; type 0 is used by the GATT callback
        // and by the adapter turning on.
        if (closeType == 1) {
            isInitiative = true;
        }
        try {
            // When the adapter is off, only error 109 is reported: the port is not closed and
            // isConnectDevices keeps its value.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                PrinterHelper.portClose();
                setConnectDevices(false);
                if (allListener != null) {
                    allListener.onConnectionLost();
                }
            } else {
                if (allListener != null) {
                    allListener.onError(109, "HM closeDevice faield please check bluetooth is enable and the mSocket is connected !");
                }
            }
        } catch (Exception e) {
            if (allListener != null) {
                allListener.onError(110, e.getLocalizedMessage());
            }
        }
    }


    /**
     * printCodeMode chooses the layout for bitmap prints: 0 means "use the saved mode", and the
     * express-sheet value from PrintDataUtil sends the message to printExpSheetBmpDataHm instead.
     */
    public void sendMessage(MsgBean msg,int printCodeMode) {
        try {
            // Local copy that shadows the field, read once through the getter so the checks below
            // all use the same value.
            final boolean isConnectDevices = isConnectDevices();
            if (isConnectDevices) {
                if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
                    if(msg.msgType==PRINT_INSTRUCT){
                        if(msg.cmdBytes!=null&&msg.cmdBytes.length!=0){
                            // WriteData's return value is passed on as-is in the PrintEvent; this
                            // method does not interpret it.
                            int result = PrinterHelper.WriteData(msg.cmdBytes);
                            EventBus.getDefault().post(new PrintEvent(result));
                        }else{
                            allListener.onError(117,"\u6253\u5370\u6307\u4ee4\u6570\u636e\u4e0d\u5b58\u5728");
                        }
                    }else {
                        if(printCodeMode == PrintDataUtil.getInstatce().PRINT_EXPRESS_SHEET_BMP){
                            printExpSheetBmpDataHm(mContext,msg);
                        }else {
                            printBmpDataHm(mContext,msg,printCodeMode);
                        }
                    }
                } else {
                    if (allListener != null) {
                        allListener.onError(118, "sendMessage faield please check bluetooth is enable and the mSocket is connected !");
                    }
                }
            } else {
                // Not being connected is reported both as error 119 and as a lost connection, so
                // listeners that only watch onConnectionLost still update their state.
                if (allListener != null) {
                    allListener.onError(119, "the blue is not connected !");
                    allListener.onConnectionLost();
                }
            }
        } catch (Exception e) {
            if (allListener != null) {
                allListener.onError(120, e.getLocalizedMessage());
            }
        }
    }

    //连接设备
    private class ConnectDeviceRunnable implements Runnable {

        /**
         * Device captured at submit time; each connect attempt gets its own runnable, so later
         * calls do not change it.
         */
        private BTDevice device;

        ConnectDeviceRunnable(BTDevice device) {
            this.device = device;
        }

        @Override
        public void run() {

            // Checked again on the worker thread because the adapter can be switched off or
            // destroyed between submit and run.
            try {
                if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                    if (allListener != null) {
                        allListener.onError(123, "mBluetoothAdapter is null or unenable !");
                    }
                    return;
                }
                // Stops any running discovery before the port is opened, since the scan and the
                // connection share the same adapter.
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }

                // Guards against a second runnable opening the port while an earlier one already
                // succeeded; that case reports 170 and does nothing else.
                if (!isConnectDevices) {
                    //打开port
                    int openState = PrinterHelper.portOpenBT(mContext, device.getAddress());
                    // PrinterHelper.portOpenBT returning 0 is treated as success; any other value
                    // goes to the failure branch.
                    if (openState == 0) {
                        //查询打印机型号
                        byte[] sendBuffer = new byte[]{27, 28, 38, 32, 86, 49, 32, 103, 101, 116, 107, 101, 121, 13,
                                10, 1, 4, 0, 32};
                        // The model query is written and one reply is read straight after, so
                        // isA300E is settled before the link is marked connected and any print can
                        // use it.
                        PrinterHelper.WriteData(sendBuffer);
                        isA300E = StringUtils.getInstance().isA300E(PrinterHelper.ReadData(1));
                        // Device and connected flag are set before the listener is told, so a
                        // listener that prints at once inside onConnectSuccess passes the
                        // sendMessage checks.
                        setDevice(device);
                        setConnectDevices(true);
                        if (allListener != null) {
                            allListener.onConnectSuccess(device);
                            // Closing the old GATT link and clearing isInitiative here stops a
                            // late disconnect from that old link from closing the new printer
                            // session.
                            if (mBluetoothGatt != null) {
                                mBluetoothGatt.close();
                                isInitiative = false;
                            }
                            // autoConnect false asks for a direct connection; this GATT link is
                            // used only so gattCallback learns when the printer drops. It is
                            // reached only inside the listener check above.
                            mBluetoothGatt = device.getDevice().connectGatt(mContext, false, gattCallback);
                        } else if (allListener != null) {
                            allListener.onError(166, "mac address is null or empty!166");
                        }
                    } else {
                        allListener.onError(167, "mac address is null or empty!167");
                        setConnectDevices(false);
                        if (allListener != null) {
                            allListener.onError(168, "mac address is null or empty!168");
                        }
                        allListener.onConnectFailed(new Exception("HM_A300\u6253\u5370\u673a\u8fde\u63a5\u5931\u8d25"));
                    }

                } else {
                    allListener.onError(170, "mac address is null or empty!170");
                }
            } catch (Exception e) {
                if (allListener != null) {
                    allListener.onError(169, "mac address is null or empty!169");
                    allListener.onConnectFailed(e);
                }
            }
        }
    }


    /**
     * 设备连接状态回调，被动断开时关闭连接
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Connected events and status 133 are ignored on purpose; only a disconnect state leads to
        // any action.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED || status == 133) {

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                try {
                    // A disconnect the app did not start closes the port as a passive close (type
                    // 0), which clears isConnectDevices and fires onConnectionLost; the flag is
                    // reset in both cases so the next disconnect is judged afresh.
                    if (!isInitiative) {
                        closeDevice(0);
                    }
                    isInitiative = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * One receiver serves all four registered actions; it runs on the main thread because it is
     * registered without a handler.
     */
    private class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //获取广播的 action 属性
            String action = intent.getAction();
            if (action == null || TextUtils.isEmpty(action)) {
                if (allListener != null) {
                    allListener.onError(122, "action is null");
                }
                return;
            }
            //要将 Action 转换为支持 switch 的类型
            int event = -1;
            // The action string is first mapped to a small event number, and the second switch
            // acts on that number; actions that are not listed keep -1 and are ignored.
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    event = 0;
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    event = 1;
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    event = 2;
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    event = 3;
                    break;
                default:
                    break;
            }
            switch (event) {
                case 0:
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Short.MIN_VALUE is the fallback when the broadcast carries no signal
                    // strength, so listeners can tell a missing value from a real reading.
                    short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    BTDevice newBTDevice = new BTDevice(bluetoothDevice, rssi);
                    if (allListener != null) {
                        allListener.onNewDeviceFound(newBTDevice);
                    }
                    break;
                case 1:
                    if (allListener != null) {
                        allListener.onSearchCompleted();
                    }
                    break;
                // ACL disconnects are received but do nothing; losing the printer is handled
                // through gattCallback instead.
                case 2:
                    break;
                case 3:
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            Log.d(TAG, "STATE_TURNING_ON \u624b\u673a\u84dd\u7259\u6b63\u5728\u5f00\u542f");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            // When the adapter comes back on, any previous printer session is
                            // closed passively so the connected flag and listener state start from
                            // disconnected.
                            closeDevice(0);
                            Log.d(TAG, "STATE_ON \u624b\u673a\u84dd\u7259\u5f00\u542f");
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.d(TAG, "STATE_TURNING_OFF \u624b\u673a\u84dd\u7259\u6b63\u5728\u5173\u95ed");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.d(TAG, "STATE_OFF \u624b\u673a\u84dd\u7259\u5173\u95ed");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the barcode, renders it into a label view, shrinks that view to the label size and
     * prints it, in this order. Example: printCodeMode 0 with no saved value gives codeMode 1; a
     * non-A300E printer then gets a 1500x390 barcode, a 304x240 label and print offset 134, while
     * an A300E gets 1800x600 and offset 0.
     */
    private void printBmpDataHm(Context context,MsgBean msgBean,int printCodeMode) {


        Bitmap barcodeBitmap = null;
        //未指定模式时从缓存中读取
        int codeMode = printCodeMode;
        if(printCodeMode==0){
            // The saved preference is read only when the caller passes 0; any other value is used
            // as given, and 1 is the fallback when nothing is saved.
            codeMode = SPUtil.getInstance().getInt("key_print_code_mode", 1);
        }
        // With an empty express code no barcode is built and barcodeBitmap stays null;
        // getBitmapView then receives null.
        if(!TextUtils.isEmpty(msgBean.expCode)){
            switch (codeMode) {
                case 1:
                case 8:
                case 3:
                case 11:
                case 10:
                    if(isA300E){
                        barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1800, 600);
                    }else {
                        barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1500, 390);
                    }
                    break;
                case 13:
                    if(isA300E){
                        barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1500, 360);
                    }else {
                        barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1200, 300);
                    }
                    break;
                case 6:
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1200,390);
                    break;
                case 5:
                case 7:
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 2475,900);
                    break;
                case 15:
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmapBig(msgBean.expCode, 2475,900);
                    break;
                case 2:
                case 4:
                case 9:
                case 12:
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 2000, 520);
                    break;
                case 14:
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmap(msgBean.expCode, 1000, 240);
                    barcodeBitmap = BarCodeGenerateUtil.getInstance().getBarcodeBitmapBig(msgBean.expCode, 2475,900);
                    break;
            }
        }



        // The mode the caller passed, not the resolved codeMode, is handed to getBitmapView, so a
        // 0 reaches it unchanged.
        View bitmapView = PrintDataUtil.getInstatce().getBitmapView(context,msgBean,barcodeBitmap,printCodeMode);
        if (bitmapView == null) {
            if (allListener != null) {
                allListener.onError(131, "\u6253\u5370\u5931\u8d25bitmap");
            }
            return;
        }
        Bitmap cacheBitmap = null;
        // Each mode here maps to a label width and height; a mode missing from this switch leaves
        // cacheBitmap null and ends with error 132 below.
        switch (codeMode){
            case 1:
            case 3:
            case 11:
            case 13:
                if(isA300E){
                    cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 304, 240);
                }else {
                    cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 304, 240);
                }

                break;
            case 2:
            case 4:
            case 12:
            case 14:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 434, 320);
                break;
            case 5:
            case 15:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 430,320);
                break;
            case 7:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 434,320);
                break;
            case 6:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 304,240);
                break;
            case 8:
            case 10:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, isA300E?280:320, 240);
                break;
            case 9:
                cacheBitmap = ImageUtil.getInstatce().getCacheBitmapFromView(bitmapView, 440,320);
                break;

        }


        if (cacheBitmap == null) {
            if (allListener != null) {
                allListener.onError(132, "\u6253\u5370\u5931\u8d25bitmap");
            }
            return;
        }
        int res = -1;
        try {
            // Sent to the printer as the strings "5" and "3" before each bitmap.
            final int density = 5;
            final int contrast = 3;
            PrinterHelper.Speed(density+"");
            PrinterHelper.Contrast(contrast+"");


            switch (codeMode){
                case 1:
                case 8:
                case 3:
                case 6:
                case 10:
                case 11:
                case 13:
                    // The first argument is the horizontal offset: 134 shifts the narrow label on
                    // non-A300E printers, and the wider modes in the next group always print at 0.
                    res = PrinterHelper.printBitmap(isA300E?0:134, 0, 1, cacheBitmap, 0, true, 1);
                    break;
                case 2:
                case 4:
                case 9:
                case 12:
                case 5:
                case 7:
                case 14:
                case 15:
                    res = PrinterHelper.printBitmap( 0, 0, 1, cacheBitmap, 0, true, 1);
                    break;

            }
            // A PrintEvent is posted on both paths, so a subscriber always gets a result; res is
            // still -1 when the exception came before printBitmap returned.
            EventBus.getDefault().post(new PrintEvent(res));

        } catch (Exception e) {
            EventBus.getDefault().post(new PrintEvent(res));
        }
        // Both bitmaps are recycled even after a failed print, which is safe because each is used
        // only in this method.
        if (barcodeBitmap != null) {
            barcodeBitmap.recycle();
        }
        cacheBitmap.recycle();



    }



    /**
     * Checks the printer status first and stops with error 141 on any non-zero value; the value
     * sent is read with a second getstatus call. An exception during the check is reported as 143,
     * but printing still goes ahead.
     */
    private void printExpSheetBmpDataHm(Context context,MsgBean msgBean) {

        try {
            int status = PrinterHelper.getstatus();
            if (status!=0) {//0--正常 +、-- 异常
                if (allListener != null) {
                    allListener.onError(141, ""+PrinterHelper.getstatus());
                }
                return;
            }
        }catch (Exception e){
            if (allListener != null) {
                allListener.onError(143, "\u6253\u5370\u673a\u5f02\u5e38");
            }
        }

        try {
            // An empty printStr prints nothing and raises no error.
            if(!TextUtils.isEmpty(msgBean.printStr)){
                int res = -1 ;
                Bitmap cacheBitmap  = null;
                // The source is chosen by sheet type: a Base64 image, a Base64 PDF rendered to a
                // bitmap, or JSON drawn through the custom template. Any other type leaves
                // cacheBitmap null, so res stays -1 and error 132 follows.
                if(msgBean.expSheetType == PrintDataUtil.getInstatce().PICTURE_EXP_SHEET){
                    cacheBitmap = Base64Utils.convertToBitmap(msgBean.printStr,msgBean.size);
                }else if(msgBean.expSheetType == PrintDataUtil.getInstatce().PDF_EXP_SHEET){
                    cacheBitmap = Base64Utils.pdfToBitmap(Base64Utils.base64StringToPDF(msgBean.printStr),msgBean.expName,msgBean.size);
                }else if(msgBean.expSheetType == PrintDataUtil.getInstatce().CUSTOM_EXP_SHEET){
                    ExpressSheetBean expressSheetBean = JsonUtil.parseJsonToBean(msgBean.printStr, ExpressSheetBean.class);
                    Bitmap layoutBitmapTwo = getCustomPrintTemplateBitmap2(context, msgBean.expName, expressSheetBean);
                    // The custom sheet is scaled to msgBean.size wide and 1.75 times that high,
                    // cast down to int; for example size 400 gives a 400x700 bitmap.
                    cacheBitmap = ImageUtil.getInstatce().Tobitmap(layoutBitmapTwo, msgBean.size, (int) (msgBean.size*1.75));
                }

                if(cacheBitmap!=null){
                    // Unlike printBmpDataHm, this call passes false as the sixth argument and does
                    // not recycle the bitmap afterwards.
                    res = PrinterHelper.printBitmap(0, 0, 1, cacheBitmap, 0, false, 1);
                    EventBus.getDefault().post(new PrintEvent(res));
                }

                // A negative result from the printer and a missing bitmap both end up here as
                // error 132.
                if(res<0){
                    if (allListener != null) {
                        allListener.onError(132, "\u6253\u5370\u5931\u8d25bitmap");
                    }
                }
            }

        } catch (Exception e) {
            if (allListener != null) {
                allListener.onError(132, "\u6253\u5370\u5931\u8d25bitmap");
            }
        }

    }

    /**
     * Renders the first sheet template off-screen at 1080 px wide, up to 1920 px tall, with a
     * horizontal barcode and a vertical barcode of the mail number.
     */
    private Bitmap getCustomPrintTemplateBitmap(Context context,String expName,ExpressSheetBean expressSheetBean){
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_express_sheet_layout, null, false);
        setUiData(layout,expName,expressSheetBean);//设置模板内的数据
        //测量视图大小
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // layout is needed before getWidth and getHeight return non-zero values, which size the
        // bitmap below.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());//加载bitmap, 填充控件

        //生成横版条形码
        String mailnoBarcode = expressSheetBean.getMailno_barcode();
        Bitmap hBarCodeBitmap = BarCodeGenerateUtil.getInstance().createBarcode(mailnoBarcode, 3000, 700);
        //生成竖版条形码
        Bitmap vBarCodeBitmap = BarCodeGenerateUtil.getInstance().createBarcodeVertical(mailnoBarcode, 800, 210);
        ImageView ivHbarCode = layout.findViewById(R.id.iv_h_bar_code);
        ImageView ivVhbarCode = layout.findViewById(R.id.iv_v_bar_code);
        ivHbarCode.setImageBitmap(hBarCodeBitmap);
        ivVhbarCode.setImageBitmap(vBarCodeBitmap);

        //布局转位图
        Bitmap layoutBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layoutBitmap);
        // A new ARGB_8888 bitmap starts fully transparent, so it is filled white first; otherwise
        // the unprinted areas would not be white.
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);

        return layoutBitmap;
    }

    /**
     * 给模板的控件设置数据值
     */
    private void setUiData(View layout, String expName, ExpressSheetBean bean) {
        //----------------------------------面单属性----------------------------
        //排版规范
            //面单类型
        TextView tv_express_name = layout.findViewById(R.id.tv_express_name);
        tv_express_name.setText(TextUtils.isEmpty(expName)?"":expName);//表单名称
            //条码
        TextView tv_h_code = layout.findViewById(R.id.tv_h_code);
        tv_h_code.setText(bean.getMailno_barcode());//面单条码值
            //快递单号
        TextView tv_mailno_one = layout.findViewById(R.id.tv_mailno_one);
        TextView tv_mailno_two = layout.findViewById(R.id.tv_mailno_two);
        tv_mailno_one.setText("*"+bean.getMailno());
        tv_mailno_two.setText("*"+bean.getMailno());
            //下单时间
        TextView tv_create_time = layout.findViewById(R.id.tv_create_time);
        tv_create_time.setText(bean.getCreate_time());

        //----------------------------------面单信息----------------------------
        //路由标签
        TextView tv_position = layout.findViewById(R.id.tv_position);
        tv_position.setText(bean.getPosition()+" "+ bean.getPosition_no());
        //品牌/货物类型
        TextView tv_tp_status = layout.findViewById(R.id.tv_tp_status);
        TextView tv_innerProvinceName = layout.findViewById(R.id.tv_innerProvinceName);
        tv_tp_status.setText(bean.getTp_status());
        tv_innerProvinceName.setText(bean.getInnerProvinceName());
        //网点简称wdjc/包裹重量
        TextView tv_pkg_wdjc = layout.findViewById(R.id.tv_pkg_wdjc);
        tv_pkg_wdjc.setText(bean.getPackage_wdjc());
        //收、寄件人
            //目的地
        TextView tv_receiver_info = layout.findViewById(R.id.tv_receiver_info);
        TextView tv_receiver_area = layout.findViewById(R.id.tv_receiver_area);
        // The mobile number is shown whenever it is present and the phone number only when the
        // mobile is empty; with both present, the mobile wins.
        if(!TextUtils.isEmpty(bean.getReceiver_mobile())&&!TextUtils.isEmpty(bean.getReceiver_phone())){
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_mobile());
        }else if(!TextUtils.isEmpty(bean.getReceiver_mobile())){
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_mobile());
        }else {
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_phone());
        }
        // Area names and street address are joined with no separator.
        tv_receiver_area.setText(bean.getReceiver_area_names() + bean.getReceiver_address());
        //寄件人
        TextView tv_sender_info = layout.findViewById(R.id.tv_sender_info);
        TextView tv_sender_area = layout.findViewById(R.id.tv_sender_area);
        if(!TextUtils.isEmpty(bean.getSender_mobile())&&!TextUtils.isEmpty(bean.getSender_phone())){
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_mobile());
        }else  if(!TextUtils.isEmpty(bean.getSender_mobile())){
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_mobile());
        }else {
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_phone());
        }
        tv_sender_area.setText(bean.getSender_area_names() + bean.getSender_address());
        //其他信息:配送公司等
        TextView tv_cus_area1 = layout.findViewById(R.id.tv_cus_area1);
        tv_cus_area1.setText(bean.getCus_area1());//自定义区域1
        //备注
        TextView tv_remark = layout.findViewById(R.id.tv_remark);
        tv_remark.setText(TextUtils.isEmpty(bean.getRemark())?"":bean.getRemark());//备注
    }

    /**
     * Same rendering steps as getCustomPrintTemplateBitmap, but with the second layout, which
     * holds two horizontal barcodes (3000x700 and 1000x500) instead of a vertical one;
     * printExpSheetBmpDataHm uses this one for custom sheets.
     */
    private Bitmap getCustomPrintTemplateBitmap2(Context context,String expName,ExpressSheetBean expressSheetBean){
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_express_sheet_layout2, null, false);
        setUiData2(layout,expName,expressSheetBean);//设置模板内的数据
        //测量视图大小
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());//加载bitmap, 填充控件

        //生成横版条形码
        String mailnoBarcode = expressSheetBean.getMailno_barcode();
        Bitmap hBarCodeBitmap = BarCodeGenerateUtil.getInstance().createBarcode(mailnoBarcode, 3000, 700);
        Bitmap hBarCodeBitmap2 = BarCodeGenerateUtil.getInstance().createBarcode(mailnoBarcode, 1000, 500);
        ImageView ivHbarCode = layout.findViewById(R.id.iv_h_bar_code);
        ImageView iv_h_bar_code2 = layout.findViewById(R.id.iv_h_bar_code2);
        ivHbarCode.setImageBitmap(hBarCodeBitmap);
        iv_h_bar_code2.setImageBitmap(hBarCodeBitmap2);

        //布局转位图
        Bitmap layoutBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layoutBitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);

        return layoutBitmap;
    }

    /**
     * 给模板的控件设置数据值
     */
    private void setUiData2(View layout, String expName, ExpressSheetBean bean) {
        //----------------------------------面单属性----------------------------
        //排版规范
        //面单类型
        TextView tv_express_name = layout.findViewById(R.id.tv_express_name);
        tv_express_name.setText(TextUtils.isEmpty(expName)?"":expName);//表单名称
        //条码
        TextView tv_h_code = layout.findViewById(R.id.tv_h_code);
        tv_h_code.setText(bean.getMailno_barcode());//面单条码值

        TextView tv_h_code2 = layout.findViewById(R.id.tv_h_code2);
        tv_h_code2.setText(bean.getMailno_barcode());//面单条码值
        //快递单号
        TextView tv_mailno_one = layout.findViewById(R.id.tv_mailno_one);
        TextView tv_mailno_two = layout.findViewById(R.id.tv_mailno_two);
        tv_mailno_one.setText("*"+bean.getMailno());
        tv_mailno_two.setText("*"+bean.getMailno());
        //下单时间
        TextView tv_create_time = layout.findViewById(R.id.tv_create_time);
        tv_create_time.setText(DateUtils.getCurrentTime());

        //----------------------------------面单信息----------------------------
        //路由标签
        TextView tv_position = layout.findViewById(R.id.tv_position);
        tv_position.setText(bean.getPosition()+" "+ bean.getPosition_no());
        //网点简称wdjc/包裹重量
        TextView tv_pkg_wdjc = layout.findViewById(R.id.tv_pkg_wdjc);
        tv_pkg_wdjc.setText(bean.getPackage_wdjc());
        //收、寄件人
        //目的地
        TextView tv_receiver_info = layout.findViewById(R.id.tv_receiver_info);
        TextView tv_receiver_area = layout.findViewById(R.id.tv_receiver_area);
        // Same contact rule as the first template: mobile if present, otherwise phone.
        if(!TextUtils.isEmpty(bean.getReceiver_mobile())&&!TextUtils.isEmpty(bean.getReceiver_phone())){
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_mobile());
        }else if(!TextUtils.isEmpty(bean.getReceiver_mobile())){
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_mobile());
        }else {
            tv_receiver_info.setText(bean.getReceiver_name() + " " + bean.getReceiver_phone());
        }
        tv_receiver_area.setText(bean.getReceiver_area_names() + bean.getReceiver_address());
        //寄件人
        TextView tv_sender_info = layout.findViewById(R.id.tv_sender_info);
        TextView tv_sender_area = layout.findViewById(R.id.tv_sender_area);
        if(!TextUtils.isEmpty(bean.getSender_mobile())&&!TextUtils.isEmpty(bean.getSender_phone())){
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_mobile());
        }else  if(!TextUtils.isEmpty(bean.getSender_mobile())){
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_mobile());
        }else {
            tv_sender_info.setText(bean.getSender_name() + " " + bean.getSender_phone());
        }
        tv_sender_area.setText(bean.getSender_area_names() + bean.getSender_address());
        //其他信息:配送公司等
        TextView tv_cus_area1 = layout.findViewById(R.id.tv_cus_area1);
        tv_cus_area1.setText(bean.getCus_area1());//自定义区域1
        //备注
        TextView tv_remark = layout.findViewById(R.id.tv_remark);
        tv_remark.setText(TextUtils.isEmpty(bean.getRemark())?"":bean.getRemark());//备注
    }

    /**
     * Releases everything initBle and connectDevice set up; after this, isEnable is false until
     * initBle runs again. If initBle never ran, mContext is null, unregisterReceiver throws, and
     * error 121 goes to the listener if it is still set.
     */
    public void destroy() {
        try {
            if (mBluetoothAdapter != null) {
                if (mBluetoothAdapter.isDiscovering()) {
                    mBluetoothAdapter.cancelDiscovery();
                }
                mBluetoothAdapter = null;
            }

            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
                mReceiver = null;
            }

            if (mMessageBeanQueue != null) {
                mMessageBeanQueue.clear();
                mMessageBeanQueue = null;
            }

            if (mExecutorService != null) {
                mExecutorService.shutdown();
                mExecutorService = null;
            }

            if (allListener != null) {
                allListener = null;
            }
        } catch (Exception e) {
            if (allListener != null) {
                allListener.onError(121, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Callbacks come from different threads: discovery and adapter events from the main thread
     * through Receiver, connect results from a pool thread, and print errors from whichever thread
     * called sendMessage.
     */
    public interface AllListener {
        void onNewDeviceFound(BTDevice device);

        void onSearchCompleted();

        void onStartDiscovery();

        void onConnectSuccess(BTDevice device);

        void onConnectFailed(Exception e);

        void onConnectStart();

        void onConnectionLost();

        /**
         * errCode is the numeric code written at each call site in BleManager, and errMsg is the
         * text or exception message passed with it.
         */
        void onError(int errCode, String errMsg);
    }

}
