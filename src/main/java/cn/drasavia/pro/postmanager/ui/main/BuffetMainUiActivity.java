/*
 * Hosts a main screen with two bottom tabs and keeps the session, Bluetooth and OCR service tied
 * to its lifecycle. initUI turns on Bluetooth when it is not enabled, creates the location service
 * unless isIwristPhone is true, and builds the tabs from three parallel arrays. Each resume sends
 * the user to login on a LOGOUT flag or when not logged in, and otherwise binds OcrService. A
 * SWITCH_ACCOUNT intent rebuilds the tabs and selects the first one. Back exits only on a second
 * press within 2000 ms, and onDestroy releases Bluetooth and unbinds the service.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.ui.LoginActivity;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.LocationService;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.tabhost.MyFragmentTabHost;
import cn.drasavia.pro.postmanager.view.tabhost.TabItem;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

import com.baidu.location.LocationClient;

public class BuffetMainUiActivity extends BaseActivity {
    /**
     * The three arrays match by index: tab i takes title i, icon i and fragment class i. The loops
     * run to the titles' length, so the other arrays must be at least that long.
     */
    String[] mTabTitleBuffet = {"首页", "我的"};
    int[] mImageResIdBuffet = {R.drawable.sel_tab_one, R.drawable.sel_tab_two};
    Class[] mFragClassBuffet = {HomeBuffetFragment.class, MineBuffetFragment.class};
    /**
     * Filled by BuffetMainUiActivity_ViewBinding from the window's view tree.
     */
    @BindView(R.id.tabHost)
    XFragmentTabHost mTabHost;
    /**
     * Time of the last exit prompt in milliseconds; 0 makes the first back press always prompt.
     */
    private long time;
    private LoginUserBean.StationRoleBean loginUserBean;
    /**
     * Holds the result of bindService, so onDestroy unbinds only after a binding that succeeded.
     */
    private boolean isBind = false;
    private MyFragmentTabHost.TabInfo tabInfo = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mian;
    }

    @Override
    protected void initUI() {
        if (!BleManager.getInstance().isEnable()) {
            BleManager.getInstance().initBle(this);
        }
        // The privacy flag is set before the LocationService is created and stored on the
        // application object.
        if (!SystemUtils.getInstance().isIwristPhone()) {
            //初始化百度sdk
            LocationClient.setAgreePrivacy(true);
            JlbApp app = (JlbApp) getApplication();
            app.locationService = new LocationService(getApplicationContext());
        }
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        // setup must run before addTabItem; fragments are placed in the relate_tab_content
        // container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.relate_tab_content);
        mTabHost.setTabMode(XFragmentTabHost.TabMode.MoveToTop);
        mTabHost.setTextActiveColor(getResources().getColor(R.color.color_ffb31d));
        mTabHost.setTextInactiveColor(getResources().getColor(R.color.color_cccccc));
        for (int i = 0; i < mTabTitleBuffet.length; i++) {
            // Each tab fragment receives its title under the "title" argument.
            Bundle b = new Bundle();
            b.putString("title", mTabTitleBuffet[i]);
            mTabHost.addTabItem(new TabItem(mTabTitleBuffet[i], mImageResIdBuffet[i]), mFragClassBuffet[i], b);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A LOGOUT flag blanks the stored user and opens login. The return skips the login check
        // and service binding for an activity that is finishing.
        if ("LOGOUT".equals(getIntent().getStringExtra("FLAG"))) {
            SPUtil.getInstance().putString("key_login_user", "");
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        if (!JlbApp.mApp.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Binding is retried when the static service is null or no bind has succeeded yet; isBind
        // is replaced by the new result.
        if (OcrService.service == null || !isBind) {
            Intent serviceIntent = new Intent(getApplicationContext(), OcrService.class);
            isBind = bindService(serviceIntent, connect, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String stationType = bundle.getString("FLAG");
            // The tabs are rebuilt only when isIwristPhone is false and a stored user exists, but
            // every SWITCH_ACCOUNT intent selects tab 0.
            if ("SWITCH_ACCOUNT".equals(stationType)) {
                if (!SystemUtils.getInstance().isIwristPhone()) {
                    if (loginUserBean != null) {
                        mTabHost.clearAllTabs();
                        for (int i = 0; i < mTabTitleBuffet.length; i++) {
                            Bundle b = new Bundle();
                            b.putString("title", mTabTitleBuffet[i]);
                            mTabHost.addTabItem(new TabItem(mTabTitleBuffet[i], mImageResIdBuffet[i]), mFragClassBuffet[i], b);
                        }
                    }
                }
                mTabHost.setCurrentTab(0);
            }
        }
        super.onNewIntent(intent);
        // setIntent makes the next onResume read this intent's flags, so a LOGOUT sent to a
        // running instance is acted on there.
        setIntent(intent);
    }

    //按两下退出 start
    @Override
    public void onBackPressed() {
        if (checkBackPress()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when this press comes within 2000 ms of the last prompt. Prompt at 10000,
     * press at 11500: the gap is 1500, so it returns true and the app exits. A press at 12500
     * instead gives a gap of 2500, which shows a new prompt and stores 12500.
     */
    private boolean checkBackPress() {
        long l = System.currentTimeMillis();
        boolean mustCache;
        if (l - time > 2000) {
            JlbApp.mApp.toast(getString(R.string.exit_app_prompt));
            this.time = l;
            mustCache = false;
        } else {
            mustCache = true;
        }
        return mustCache;
    }

    //按两下退出 end

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        BleManager.getInstance().destroy();
        if (isBind) {
            unbindService(connect);
        }
        super.onDestroy();
    }

    /**
     * Both callbacks are empty; the connection only gives bindService and unbindService a handle.
     */
    private ServiceConnection connect = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
