/*
 * Hosts the main bottom-tab screen and keeps it tied to the login state. initUI starts Bluetooth
 * if needed and, when isIwristPhone() is false, the location service. It then builds the tabs from
 * one of two sets of parallel title, icon and fragment-class arrays. The management tab is left
 * out when the stored login user's getIsShowManage() is 2. onResume sends the user to
 * LoginActivity on a LOGOUT flag or a missing login, and otherwise binds OcrService. onNewIntent
 * rebuilds the tabs on SWITCH_ACCOUNT, and activity results go to the attached
 * ParcelManageFragment.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.fragment.app.Fragment;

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

public class MainUiActivity extends BaseActivity implements HomeFragment.jumpListener {

    @BindView(R.id.tabHost)
    XFragmentTabHost mTabHost;

    /**
     * The three arrays are read by the same index, so they must keep equal length and order. Index
     * 2 is the management tab that initUI and onNewIntent can skip.
     */
    String[] mTabTitle = new String[]{ "首页", "包裹管理", "经营管理", "我的"};
    int[] mImageResId = new int[]{ R.drawable.sel_tab_one, R.drawable.sel_tab_three,
            R.drawable.sel_tab_four,R.drawable.sel_tab_two};
    Class[] mFragClass = new Class[]{ HomeFragment.class, ParcelManageFragment.class,
            OperateManageFragment.class,MineFragment.class};

    /**
     * Tab set used instead of the one above when isIwristPhone() is true; it has no management
     * tab.
     */
    String[] mTabTitleScanner = new String[]{ "首页","包裹管理", "我的"};
    int[] mImageResIdScanner = new int[]{ R.drawable.sel_tab_one,
            R.drawable.sel_tab_three,R.drawable.sel_tab_two};
    Class[] mFragClassScanner = new Class[]{ HomeFragmentScanner.class,
            ParcelManageFragment.class,MineFragment.class};
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always prompts.
     */
    private long time;
    /**
     * Set in onAttachFragment so that onActivityResult can forward results to this fragment.
     */
    private ParcelManageFragment parcelManageFragment;
    /**
     * Result of the last bindService call; onDestroy unbinds only when it is true.
     */
    private boolean isBind=false;
    private MyFragmentTabHost.TabInfo tabInfo=null;
    private LoginUserBean.StationRoleBean loginUserBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mian;
    }

    @Override
    protected void initUI() {
        // Bluetooth setup runs only when the manager is not already enabled, which avoids a second
        // initBle.
        if (!BleManager.getInstance().isEnable()) {
            BleManager.getInstance().initBle(this);
        }
        // The privacy agreement flag is set before the location service is created. Both steps are
        // skipped on the wrist device.
        if(!SystemUtils.getInstance().isIwristPhone()){
            LocationClient.setAgreePrivacy(true);
            ((JlbApp) getApplication()).locationService = new LocationService(getApplicationContext());
        }

        // The stored login user decides whether the management tab is shown; when it is null, all
        // four tabs are added.
        loginUserBean = (LoginUserBean.StationRoleBean)
                SPUtil.getInstance().getBean("key_login_user");
        mTabHost.setup(this, getSupportFragmentManager(), R.id.relate_tab_content);

        mTabHost.setTabMode(XFragmentTabHost.TabMode.MoveToTop);
        mTabHost.setTextActiveColor(getResources().getColor(R.color.color_ffb31d));//激活文本颜色
        mTabHost.setTextInactiveColor(getResources().getColor(R.color.color_cccccc));//非激活文本颜色

        // The wrist device gets the three-tab scanner set; every other device gets the four-tab
        // set.
        if(SystemUtils.getInstance().isIwristPhone()){
            for (int i = 0; i < mFragClassScanner.length; i++) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mTabTitleScanner[i]);
                mTabHost.addTabItem(new TabItem(mTabTitleScanner[i],
                        mImageResIdScanner[i]), mFragClassScanner[i], bundle);
            }

        }else{

            for (int i = 0; i < mFragClass.length; i++) {

                // This branch is empty on purpose, so index 2 adds no tab when getIsShowManage()
                // is 2. The other indexes still use matching array entries.
                if(i==2 && loginUserBean!=null && loginUserBean.getIsShowManage()==2){

                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mTabTitle[i]);
                    mTabHost.addTabItem(new TabItem(mTabTitle[i],
                            mImageResId[i]), mFragClass[i], bundle);
                }

            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();


        // Sent with FLAG=LOGOUT, the activity clears the stored user and returns before the login
        // check and the service binding.
        if("LOGOUT".equals(getIntent().getStringExtra("FLAG"))){
            SPUtil.getInstance().putString("key_login_user", "");
            startActivity(new Intent(MainUiActivity.this, LoginActivity.class));
            finish();
            return;
        }

        // Without a login, the activity finishes and opens LoginActivity, so the service below is
        // never bound.
        if (!JlbApp.mApp.isLogin()) {
            startActivity(new Intent(MainUiActivity.this, LoginActivity.class));
            finish();
            return;
        }

        // The service is bound again when its static instance is gone or no bind has succeeded
        // yet. BIND_AUTO_CREATE creates it if needed.
        if (OcrService.service == null || !isBind) {
            isBind = bindService(
                    new Intent(getApplicationContext(), OcrService.class),
                    connect, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloaded first because the account switch may have stored a different user, whose
        // getIsShowManage() picks the tab set.
        loginUserBean = (LoginUserBean.StationRoleBean)
                SPUtil.getInstance().getBean("key_login_user");
        Bundle bundle =intent.getExtras();
        if(bundle!=null){
            String flag = bundle.getString("FLAG");
            if("SWITCH_ACCOUNT".equals(flag)){
                if(!SystemUtils.getInstance().isIwristPhone()){
                    if(loginUserBean!=null){
                        // Both branches clear all tabs before adding, so tabs never pile up across
                        // account switches.
                        if(loginUserBean.getIsShowManage()==2){
                            mTabHost.clearAllTabs();
                            for (int i = 0; i < mFragClass.length; i++) {
                                if(i!=2){
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("title", mTabTitle[i]);
                                    mTabHost.addTabItem(new TabItem(mTabTitle[i],
                                            mImageResId[i]), mFragClass[i], bundle1);
                                }
                            }
                        }else{
                            mTabHost.clearAllTabs();
                            for (int i = 0; i < mFragClass.length; i++) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("title", mTabTitle[i]);
                                mTabHost.addTabItem(new TabItem(mTabTitle[i],
                                        mImageResId[i]), mFragClass[i], bundle1);
                            }
                        }
                    }
                }
                // Runs for every SWITCH_ACCOUNT, even when no tabs were rebuilt, so the user
                // always lands on the first tab.
                mTabHost.setCurrentTab(0);

            }
        }

        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so storing the new intent here lets onResume see its
        // FLAG, such as LOGOUT.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        if (checkBackPress()) {
            super.onBackPressed();
        }
    }




    //监听连续两次返回退出app
    private boolean checkBackPress() {
        long firstTime = System.currentTimeMillis();
        // Two presses must come within 2000 ms to exit. For example, a press at 10000 ms with time
        // 0 shows the toast and stores 10000; a press at 11500 ms gives a gap of 1500 and returns
        // true.
        if ((firstTime - time) > 2000) {
            JlbApp.mApp.toast(getString(R.string.exit_app_prompt));
            time = firstTime;
            return false;
        } else return true;
    }

    @Override
    public void getSelectDay(int id,int selectDay) {
        // An id of 2 switches to the tab at index 1. An id of 4 passes selectDay to the fragment
        // of the tab tagged "我的", if it has been created. Other ids do nothing.
        if(id==2){
            mTabHost.setCurrentTab(1);
        } else if(id==4){
            tabInfo=mTabHost.getTabInfoForTag("我的");
            if(tabInfo != null) {
                if (tabInfo.fragment!= null) {
                    MineFragment mineFragment = (MineFragment) tabInfo.fragment;
                    mineFragment.getByValue(selectDay);
                }
            }
        }
    }

    /**
     * Both callbacks are empty; the binding only keeps OcrService created while this activity is
     * bound to it.
     */
    private ServiceConnection connect = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only if a ParcelManageFragment has been attached; otherwise it
        // stops at the superclass.
        if(parcelManageFragment!=null){
            parcelManageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // An exact class match is needed, so a subclass of ParcelManageFragment would not be
        // captured.
        if(fragment.getClass()== ParcelManageFragment.class){
            parcelManageFragment= (ParcelManageFragment) fragment;
        }
    }

    @Override
    protected void onDestroy() {
        // Bluetooth is released first, then the service is unbound only if bindService succeeded,
        // before the superclass teardown.
        BleManager.getInstance().destroy();
        if (isBind) {
            unbindService(connect);
        }
        super.onDestroy();
    }
}
