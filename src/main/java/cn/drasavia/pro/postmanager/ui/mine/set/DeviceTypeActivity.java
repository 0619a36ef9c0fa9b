/*
 * Shows a fixed two-column grid of three device types and opens the matching add screen when one
 * is tapped. Ids 1 and 2 open DeviceAddActivity and DoorAddActivity directly. Id 3 first needs
 * camera and storage permissions and then opens CaptureActivity in BASE_STATION_SN mode. The
 * extras built in onItemClick wait in mBundle until checkPermission uses them, and request code
 * 102 lets EasyPermissions call checkPermission again once the permissions are granted.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeviceTypeAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.DeviceTypeBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class DeviceTypeActivity extends BaseActivity implements DeviceTypeAdapter.OnItemClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.device_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;
    DeviceTypeAdapter deviceTypeAdapter = null;
    /**
     * Holds the extras from the last tap, so checkPermission can reuse them when it reruns after a
     * grant.
     */
    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_type;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // The base title bar's right-hand view is made visible on this screen.
        commonRight.setVisibility(View.VISIBLE);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Two columns, so the three types fill one full row and half of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initData() {
        deviceTypeAdapter = new DeviceTypeAdapter(this, this);
        recyclerView.setAdapter(deviceTypeAdapter);
        List<DeviceTypeBean> data = new ArrayList<>();
        // These ids drive the routing in onItemClick: 1, 2, or 3 for the permission path.
        data.add(new DeviceTypeBean(1, "出库仪", R.drawable.ic_hbm));
        data.add(new DeviceTypeBean(2, "门禁", R.drawable.ic_door));
        data.add(new DeviceTypeBean(3, "智能货架", R.drawable.ic_smart));
        deviceTypeAdapter.setData(data);
    }

    @Override
    public void onItemClick(int position, DeviceTypeBean deviceBean) {
        mBundle = new Bundle();
        // Type 0 is sent here, whereas DeviceInfoActivity sends type 1 when editing.
        mBundle.putInt("type", 0);
        mBundle.putSerializable("typeBean", deviceBean);
        if (deviceBean.getId() == 3) {
            checkPermission();
        } else {
            // Any id other than 1 on this branch opens DoorAddActivity; in the fixed list that is
            // id 2.
            Class targetClass = (deviceBean.getId() == 1 ? DeviceAddActivity.class : DoorAddActivity.class);
            IntentUtil.getInstance().startActivity(this, targetClass, mBundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When every permission for request 102 is granted, EasyPermissions calls this method again,
     * so the grant path needs no code in onPermissionsGranted.
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        // All three permissions must be held before the scanner opens.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mBundle.putSerializable("access_type", AccessType.BASE_STATION_SN);
            IntentUtil.getInstance().startActivity(this, CaptureActivity.class, mBundle);
        } else {
            // Request code 102 must match the annotation above for the automatic rerun to happen.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 102, perms)
                    .setRationale(getString(R.string.home_fragment_scan_permissions))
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
        // Only a permanent denial leads to the system-settings dialog; an ordinary denial leaves
        // the screen as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions fire the callbacks and the annotated rerun.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
