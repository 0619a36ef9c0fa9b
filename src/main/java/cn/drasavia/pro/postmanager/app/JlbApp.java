/*
 * Application subclass that publishes itself through the static mApp, set in onCreate, so getApp
 * returns null before onCreate runs. Startup sets up device info and the main-thread handler, then
 * pre-initialises Umeng. Full Umeng init runs only if "hasAgree" was stored as true. Startup also
 * preloads alarm sounds, starts ScanService on devices SystemUtils reports as Iwrist phones, and
 * stores the print-sheet flag. toast reuses one JLBToast posted to the main handler, while isLogin
 * and logout work on the stored login user through SPUtil.
 */
package cn.drasavia.pro.postmanager.app;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.drasavia.pro.postmanager.barcode.ScanService;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.JLBToast;
import cn.drasavia.pro.postmanager.utils.LocationService;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.umeng.commonsdk.UMConfigure;

public class JlbApp extends Application {

    public static JlbApp mApp;

    public static JlbApp getApp() {
        return mApp;
    }

    public JLBToast mToast;
    public Handler mHandler;

    public LocationService locationService;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        DeviceInfoUtil.getInstance().initDeviceInfo(getApplicationContext());
        // Creating the handler here means toast can post as soon as the app is running.
        getMainHandler();
        UMConfigure.preInit(JlbApp.this,"YOUR_UMENG_APPKEY","jlb_manager");
        boolean hasAgree = SPUtil.getInstance().getBoolean("hasAgree", false);
        if (hasAgree) {
            // Only preInit runs before consent. Full initialisation waits until "hasAgree" is
            // stored as true.
            UMConfigure.init(JlbApp.this,"YOUR_UMENG_APPKEY", "jlb_manager", UMConfigure.DEVICE_TYPE_PHONE, null);
        }
        //声音单例启动的时候调用一下,在后台预先加载语音
        AlarmSoundUtil.getInstance().load(mApp);

        //铁通手机在Application启动扫描服务
        if(SystemUtils.getInstance().isIwristPhone()) {
            Intent intent = new Intent(this, ScanService.class);
            // From API 26 a service started from the background must use startForegroundService,
            // and it must then call startForeground quickly or the system stops it.
            if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        // Forces this setting to true on each launch, whatever the user stored before.
        SPUtil.getInstance().putBoolean(Constants.KEY_OPEN_SEND_PRINT_EXPRESS_SHEET,true);

        sendBroadcast(new Intent("com.ygf.barcode.broadcast_image"));
    }

    public void mHandler(Runnable runnable, int delay){
    }

    public Handler getMainHandler() {
        // Lazily creates a single handler bound to the main looper, so posted work runs on the UI
        // thread.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public void toast(String msgStr) {
        if (mToast==null)
            mToast = new JLBToast(getApplicationContext(), msgStr, Toast.LENGTH_SHORT);
        else{
            // One toast instance is reused, so each call only replaces its message before posting
            // it again.
            mToast.msgStr = msgStr;
        }
        if (mHandler!=null){
            // Posting runs the JLBToast on the main thread, which lets toast be called from any
            // thread once onCreate has set the handler.
            mHandler.post(mToast);
        }
    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        return SPUtil.getInstance().getBean(Constants.KEY_LOGIN_USER)!=null;
    }

    /**
     * 退出登录
     */
    public void logout() {
        SPUtil.getInstance().putString(Constants.KEY_LOGIN_USER, "");
        SPUtil.getInstance().putString(Constants.KEY_WITHDRAW_DEPOSIT_NAME_INFO, "");
        SPUtil.getInstance().putString(Constants.KEY_WITHDRAW_DEPOSIT_ACCOUNT_INFO, "");

        // If no business type is stored, the default of 1 sends logout to MainUiActivity.
        Intent intent = new Intent(JlbApp.this,
                SPUtil.getInstance().getInt(Constants.KEY_STATION_BUSINESS_TYPE, 1) == 1
                        ? MainUiActivity.class
                        : BuffetMainUiActivity.class);
        intent.putExtra("FLAG", "LOGOUT");
        // NEW_TASK is needed to start an activity from the Application context. CLEAR_TOP removes
        // activities above an existing instance of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }



}
