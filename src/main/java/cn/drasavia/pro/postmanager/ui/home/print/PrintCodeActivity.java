/*
 * Hosts two tabbed pages, the pickup-code printing fragment and the shelf-code fragment. A
 * title-bar action opens the reprint screen once storage and camera permissions are held. Results
 * from screens started by a page arrive here and are passed to whichever page is selected.
 * Permission requests go through EasyPermissions, which calls checkPermission again after a grant.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 打印取件码
 */
public class PrintCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  @BindView(R.id.pager_viewpager) CustomViewPager viewPager;
  /**
   * Tab titles, filled only by getFragmentList and kept in the same order as fragmentList so that
   * getPageTitle matches each page.
   */
  private List<String> titleList = null;
  private List<Fragment> fragmentList = null;
  private ViewPagerAdapter mAdapter;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_printcode;
  }

  @Override
  protected void initUI() {
    initTitleBar();
    commonRight.setVisibility(View.VISIBLE);
    commonRight.setText("补打取件码");
    commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    // Building the list here also fills titleList, which the tabs read through getPageTitle when
    // setupWithViewPager runs.
    mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getFragmentList());
    viewPager.setAdapter(mAdapter);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  protected void initData() {
    commonRight.setOnClickListener(v -> checkPermission());
  }

  public List<Fragment> getFragmentList() {
    // Later calls return the same fragment instances without rebuilding titleList.
    if (fragmentList != null) {
      return fragmentList;
    }

    titleList = new ArrayList<String>();
    titleList.add("打印取件码");
    titleList.add("打印货架码");

    fragmentList = new ArrayList<>();

    PickUpCodeFragment pickUpCodeFragment = new PickUpCodeFragment();
    fragmentList.add(pickUpCodeFragment);

    ShelfCodeFragment shelfCodeFragment = new ShelfCodeFragment();
    fragmentList.add(shelfCodeFragment);
    return fragmentList;
  }

  private class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
      // Only the visible page is moved to resumed, so PickUpCodeFragment.onResume runs each time
      // its tab becomes current and refreshes the printer status.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
      return fragmentList.get(position);
    }

    @Override
    public int getCount() {
      return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titleList.get(position);
    }
  }

  /**
   * instantiateItem returns the page the fragment manager already holds for the selected tab, and
   * that page gets the result. This relies on the tab index equalling the page index, which
   * setupWithViewPager keeps.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ((Fragment) mAdapter.instantiateItem(viewPager, tabLayout.getSelectedTabPosition())).onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Annotated with 101 so EasyPermissions calls this method again once all three permissions are
   * granted for request 101, and it then opens the reprint screen.
   */
  @AfterPermissionGranted(101)
  private void checkPermission() {
    String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (EasyPermissions.hasPermissions(this, perms)) {
      // Already have permission, do the thing
      //补打取件码
      IntentUtil.getInstance().startActivity(this, ReprintPickUpCodeActivity.class);
    } else {
      // Do not have permissions, request them now
      EasyPermissions.requestPermissions(
              new PermissionRequest.Builder(this, 101, perms)
                      .setRationale(getString(R.string.home_fragment_scan_permissions))
                      .setPositiveButtonText("确定")
                      .setNegativeButtonText("取消")
                      .build());
    }
  }

  /**
   * Left empty because the annotated checkPermission handles the granted case.
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {

  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // The user is sent to the app settings dialog only when a permission was denied permanently;
    // an ordinary denial does nothing.
    if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this)
              .setTitle(getString(R.string.system_required_permissions))
              .setRationale(getString(R.string.system_required_permissions_notice))
              .build()
              .show();
    }
  }

  /**
   * Handing the result to EasyPermissions is what triggers the callbacks above and the annotated
   * checkPermission.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
}
