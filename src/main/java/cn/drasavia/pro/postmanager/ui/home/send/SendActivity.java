/*
 * Entry screen for sending: a four-column menu grid sits on top and a tabbed pager of five
 * order-list fragments sits below. initUI builds the grid, the pager and the menu listener;
 * initData fills the menu and asks the presenter for per-status counts, and onSuccess writes those
 * counts into the tab titles. Some menu items open a screen directly. The scan and send-out items
 * instead set operateType and call checkPermission, which opens the next screen only once camera
 * and storage permissions are held. initData uses the menuAdapter created in initUI, so initUI
 * must run first.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SendExpressViewPagerAdapter;
import cn.drasavia.pro.postmanager.adapter.SendHeadMenuAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.enums.HomeEnums;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCourierCompanyPriceActivity;
import cn.drasavia.pro.postmanager.ui.home.send.entry.SendEntryActivity;
import cn.drasavia.pro.postmanager.ui.home.send.fragment.SendExpressOrderFragment;
import cn.drasavia.pro.postmanager.ui.home.send.scan.QrcodeScanActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.SendScanActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.SendSetActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 寄件入口
 */

public class SendActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, SendContract.View {
    private SendPresenter mPresenter;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.header_root)
    public FrameLayout headerRoot;

    private SendHeadMenuAdapter menuAdapter;
    private Bundle mBundle;

    /**
     * 1 means scan-to-send and 2 means send-out. The value is set before checkPermission and read
     * again when EasyPermissions re-invokes that method after a grant, so it must still hold the
     * last chosen item.
     */
    private int operateType;

    /**
     * Filled lazily by getFragmentList and passed to the pager adapter as the tab titles.
     */
    private ArrayList<String> titleList = null;
    private List<SendExpressOrderFragment> fragmentList = null;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    private SendExpressViewPagerAdapter viewPagerAdapter;

    private int currentIndex = 0;//当前

    @OnClick({R.id.common_back, R.id.iv_qr_code, R.id.iv_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.iv_qr_code:
                IntentUtil.getInstance().startActivity(this, QrcodeScanActivity.class);
                break;
            case R.id.iv_set:
                IntentUtil.getInstance().startActivity(this, SendSetActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_layout;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonTitle.setText(getTitle());
        // Sets the status bar to white with alpha 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        initRecyclerView();
        initTabLayout();
        addListener();
    }

    private void initRecyclerView() {
        // Four columns hold the four items added in initMenuAdapter on a single row.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new SendHeadMenuAdapter(this);
        recycler_view.setAdapter(menuAdapter);
    }

    private void initTabLayout() {
        // Java evaluates arguments left to right, so getFragmentList() runs first and fills
        // titleList before it is passed; swapping the argument order would pass null titles.
        viewPagerAdapter = new SendExpressViewPagerAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setIsCanScroll(true);
        // A limit of 4 keeps every other page of the five alive besides the current one, so the
        // fragments are not recreated when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Each fragment receives the shared adapter after it has been created.
        for (SendExpressOrderFragment fragment : fragmentList) {
            fragment.setPagerAdapter(viewPagerAdapter);
        }
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        // Counts are requested once on creation; nothing here refreshes them when returning from
        // other screens.
        initMenuAdapter();
        requestAllOrderStatusCount();
    }

    /** 获取顶部各个状态的数量 */
    private void requestAllOrderStatusCount() {
        Map<String, Object> params = new HashMap<>();
        // The request asks for status 2, page 1, a date range from DateUtils.getNinetyDate(-15) to
        // today and every express company. hasCancel "1" asks the server to include the cancelled
        // count.
        params.put("status", 2);
        params.put("keyword", "");
        params.put("page", 1);
        params.put("pSize", Constants.PAGE_SIZE);
        params.put("startDate", DateUtils.getNinetyDate(-15));
        params.put("endDate", DateUtils.getTodayDate());
        params.put("expressId", "");
        params.put("hasCancel", "1");//添加返回取消件的数量

        // Request code 0 is passed, but onSuccess does not check it and casts any success data to
        // SendListResult.
        mPresenter.getSendInfoList(0, params);
    }

    private void addListener() {
        menuAdapter.setOnHeadItemClickListener(position -> {
            // Ignores taps that come too quickly after the previous one, so a double tap does not
            // open two screens.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            HomeBean bean = menuAdapter.get(position);
            // Menu entries without a case here do nothing when tapped.
            switch (bean.enums) {
                case SEND_EXPRESS_ENTER://寄件录单
                    IntentUtil.getInstance().startActivity(this, SendEntryActivity.class);
                    break;
                case SCAN_SEND_EXPRESS://扫码寄件
                    operateType = 1;
                    checkPermission();
                    break;
                case COLLECT_OUT://寄出
                    operateType = 2;
                    checkPermission();
                    break;
                case ALL_ORDER://寄件查询
                    IntentUtil.getInstance().startActivity(this, SendOrderQueryActivity.class);
                    break;
            }
        });
    }

    private void initMenuAdapter() {
        menuAdapter.clear();
        menuAdapter.add(new HomeBean(HomeEnums.SEND_EXPRESS_ENTER, true));
        menuAdapter.add(new HomeBean(HomeEnums.SCAN_SEND_EXPRESS, true));
        menuAdapter.add(new HomeBean(HomeEnums.COLLECT_OUT, true));
        menuAdapter.add(new HomeBean(HomeEnums.ALL_ORDER, true));
    }

    public List<SendExpressOrderFragment> getFragmentList() {
        // Built once; later calls return the same list and leave titleList untouched.
        if (fragmentList != null) {
            return fragmentList;
        }
        titleList = new ArrayList<>();
        titleList.add("待揽收");
        titleList.add("待支付");
        titleList.add("已支付");
        titleList.add("已寄出");
        titleList.add("已取消");

        fragmentList = new ArrayList<>();
        // Each fragment gets its tab index, 0 to 4, in the same order as titleList and the counts
        // in onSuccess.
        fragmentList.add(SendExpressOrderFragment.getInstance(0, "1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(1, "1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(2, "1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(3, "1"));
        fragmentList.add(SendExpressOrderFragment.getInstance(4, "1"));
        return fragmentList;
    }

    /** 请求相机及存储权限 */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The root directory is prepared before either next screen is opened.
            FileUtil.initRootDir();//初始化rootDir文件夹
            mBundle = new Bundle();
            if (operateType == 1) {//扫码寄件
                mBundle.putSerializable("access_type", AccessType.QR_CODE_SCAN);
                IntentUtil.getInstance().startActivity(this, SendScanActivity.class, mBundle);
            } else if (operateType == 2) {//进入选择快递公司界面，进行计价
                mBundle.putSerializable("access_type", AccessType.COLLECT_OUT);
                IntentUtil.getInstance().startActivity(this, SelectCourierCompanyPriceActivity.class, mBundle);
            }
        } else {
            String rationale = getString(R.string.home_fragment_scan_permissions);
            // Request code 101 must match the AfterPermissionGranted value, or the grant will not
            // re-enter checkPermission.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale(rationale)
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only after a permanent denial; after an ordinary denial
        // nothing is shown, and the user can tap the menu item again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //權限回調，直接轉到EasyPermission進行處理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        SendListResult sendListResult = (SendListResult) data;
        // Positions 0 to 4 must match the fragment and title order built in getFragmentList.
        changeTabTitle(0, sendListResult.getReceptCount());
        changeTabTitle(1, sendListResult.getWaitPayCount());
        changeTabTitle(2, sendListResult.getPaidCount());
        changeTabTitle(3, sendListResult.getSentCount());
        changeTabTitle(4, sendListResult.getCancelledCount());
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        JlbApp.mApp.toast(msg);
    }

    /** 改变Tab上面的标题 */
    private void changeTabTitle(int position, int count) {
        // Skips the update if the pager has not been set up yet.
        if (viewPagerAdapter == null) {
            return;
        }
        // The base text comes from the presenter's orderTypeTitle array, not titleList. For
        // example, a count of 3 gives the base title followed by "(3)", while a count of 0 leaves
        // the plain title and so clears an earlier count.
        String title = mPresenter.orderTypeTitle[position];
        if (count > 0) {
            title = String.format(title + "(%s)", count);
        }
        viewPagerAdapter.setPageTitle(position, title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Pairs with attachView in initData.
            mPresenter.detachView();
        }
    }

}
