/*
 * Hosts two tabs of order statistics in a pager whose pages come from fragmentList, with titles
 * from titleList at the same index. A cabinet code typed in et_code is handed to whichever page is
 * current. The scan icon first secures camera and storage permissions through EasyPermissions,
 * then opens CaptureActivity with an access type chosen by the current tab. initUI must build
 * fragmentList before initViewPager installs the adapter, because the adapter reads both lists
 * directly for its count, pages and titles.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 派样订单与商品订单统计页
 */
public class PYStatisticsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Only two pages exist, so this limit keeps both attached while the other tab is shown.
     */
    private static final int OFFSCREEN_LIMIT = 2;
    // viewPager界面集合
    private final List<String> titleList = new ArrayList<>();
    /**
     * Index here equals pager position: onClick and ViewPagerAdapter.getItem both look up a
     * fragment by that index.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /* 权限常量 */
    private static final int REQ_SCAN_PERMISSION = 101;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager_viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.et_code)
    CommonEditText et_code;

    private Bundle mBundle = null;

    int selectDay = 90;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_py_statistics;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        initFragments();
        initViewPager();
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.btn_search, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                checkPermission();
                break;
            case R.id.btn_search:
                String code = et_code.getRealText();
                // An empty code is refused before any page is touched, so a search from here never
                // clears a page's existing cabinet filter.
                if (TextUtils.isEmpty(code)) {
                    JlbApp.getApp().toast("请输入柜体编号");
                    return;
                }
                // A page is told to search only if it is one of the two known fragment types; any
                // other entry is ignored.
                Fragment fragment = fragmentList.get(viewPager.getCurrentItem());
                if (fragment instanceof PYStatisticsOrderFragment) {
                    ((PYStatisticsOrderFragment) fragment).searchByCabinetCode(code);
                } else if (fragment instanceof PYStatisticsGoodsOrderFragment) {
                    ((PYStatisticsGoodsOrderFragment) fragment).searchByCabinetCode(code);
                }
                break;
        }
    }

    /**
     * 派样订单和商品订单两个页面
     */
    private void initFragments() {
        // Clearing first keeps both lists at exactly two entries even if this runs more than once.
        titleList.clear();
        fragmentList.clear();

        titleList.add("派样订单");
        titleList.add("商品订单");

        // After the activity is recreated, the fragments restored by FragmentPagerAdapter are
        // still in the fragment manager under their tags. Reusing them keeps fragmentList pointing
        // at the instances the pager actually shows, so searches reach the visible page.
        Fragment orderFragment = findPagerFragment(0);
        Fragment goodsFragment = findPagerFragment(1);
        fragmentList.add(orderFragment != null ? orderFragment : new PYStatisticsOrderFragment());
        fragmentList.add(goodsFragment != null ? goodsFragment : new PYStatisticsGoodsOrderFragment());
    }

    private Fragment findPagerFragment(int position) {
        // Builds the tag FragmentPagerAdapter gives each page, android:switcher:<pager
        // id>:<position>; on a fresh start nothing carries it and the result is null.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager_viewpager + ":" + position);
    }

    private void initViewPager() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches onResume, which
        // is where PYStatisticsGoodsOrderFragment starts its first load.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setIsCanScroll(false);
        viewPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * EasyPermissions calls this method again once every permission requested under
     * REQ_SCAN_PERMISSION is granted; that second pass finds hasPermissions true and goes straight
     * to startScan.
     */
    @AfterPermissionGranted(REQ_SCAN_PERMISSION)
    private void checkPermission() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(PYStatisticsActivity.this, perms)) {
            startScan();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(PYStatisticsActivity.this,
                    REQ_SCAN_PERMISSION, perms)
                    .setRationale(getString(R.string.home_fragment_scan_permissions))
                    .setPositiveButtonText("确定").setNegativeButtonText("取消")
                    .build());
        }
    }

    private void startScan() {
        mBundle = new Bundle();
        int position = viewPager.getCurrentItem();
        // Tab 0 maps to MTPY_STATISTICS and tab 1 to PRODUCT_STATISTICS; any other position sends
        // the bundle without an access_type.
        if (position == 0) {
            mBundle.putSerializable("access_type", AccessType.MTPY_STATISTICS);
        } else if (position == 1) {
            mBundle.putSerializable("access_type", AccessType.PRODUCT_STATISTICS);
        }
        mBundle.putInt("selectDay", selectDay);
        IntentUtil.getInstance().startActivityResult(PYStatisticsActivity.this, CaptureActivity.class, mBundle, 17);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQ_SCAN_PERMISSION) {
            // startScan runs from the annotated checkPermission once all permissions are granted.
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission gets the settings dialog, since the system no
        // longer shows its own prompt for it; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(PYStatisticsActivity.this, perms)) {
            new AppSettingsDialog.Builder(PYStatisticsActivity.this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PYStatisticsActivity.this);
    }
}
