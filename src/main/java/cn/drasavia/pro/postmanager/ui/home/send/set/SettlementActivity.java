/*
 * A list screen of cooperating couriers with pull-to-refresh. Each refresh asks the presenter for
 * the courier list, and request code 0 fills the adapter and toggles the empty view. Taps on a
 * row's children call the courier, start removing the courier, open the add-company screen, or
 * open a dialog of that courier's companies, from which quotation details can be opened or a
 * company deleted. The button checks camera and storage permission, then opens the scan screen.
 * Request codes 2, 3 and 4 trigger a reload, and onResume refreshes every time the screen becomes
 * visible.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SettlementAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierCompanyAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierScanActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CooperationDialog;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/***
 * 结算设置
 */
public class SettlementActivity extends BaseQuickListActivity implements SendSetContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    private SendSetPresenter mPresenter = null;
    private Bundle mBundle = null;

    /**
     * The last list received from the presenter.
     */
    private List<CooperationCourierBean> mList;
    /**
     * Created with the field, so getAdapter always returns the same instance that addListener and
     * onSuccess use.
     */
    private SettlementAdapter mAdapter = new SettlementAdapter();

    /**
     * Rebuilt on every tap on a row's cooperation area, and kept so that request code 3 can remove
     * an entry from it.
     */
    private CooperationDialog cooperationDialog;
    private CourierCompanyBean courierCompanyBean;
    /**
     * The position inside the cooperation dialog of the entry last acted on, used by request code
     * 3 to remove that entry.
     */
    private int itemPos = 0;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setText("扫码绑定快递公司");
    }

    @Override
    protected void initData() {
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        // position indexes mAdapter.getData(), and every branch reads the tapped courier from
        // there.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_phone:
                    mPresenter.telephone(mAdapter.getData().get(position).courierPhone);
                    break;
                case R.id.ll_del:
                    // The presenter gets the name, bindId and courierId of the tapped courier for
                    // its confirm dialog.
                    mPresenter.showRelieveCooperationDialog(mAdapter.getData().get(position).courierName,mAdapter.getData().get(position).bindId,mAdapter.getData().get(position).courierId);
                    break;
                case R.id.ll_add_company://新增合作快递公司
                    mBundle = new Bundle();
                    mBundle.putInt("source",2);
                    mBundle.putInt("bindId",mAdapter.getData().get(position).bindId);
                    mBundle.putInt("courierId",mAdapter.getData().get(position).courierId);
                    // Uses request code 2, which onActivityResult ignores, so the list is reloaded
                    // on return only by onResume.
                    IntentUtil.getInstance().startActivityResult(this, CourierCompanyAddActivity.class,mBundle,2);
                    break;
                case R.id.ll_cooperate:
                    // The dialog opens only when the courier has at least one company; null or
                    // empty shows a toast instead.
                    if (mAdapter.getData().get(position).cooperationList != null && !mAdapter.getData().get(position).cooperationList.isEmpty()) {
                        cooperationDialog = new CooperationDialog(SettlementActivity.this, (itemPos, type, bean) -> {
                            // The lambda's itemPos shadows the field, so it is copied into the
                            // field for the later delete result.
                            this.itemPos = itemPos;
                            // Type 1 opens quotation details for the chosen company, and type 2
                            // starts deleting it.
                            if (1 == type) {
                                mBundle = new Bundle();
                                courierCompanyBean = new CourierCompanyBean();
                                courierCompanyBean.id = bean.id;
                                courierCompanyBean.logo = bean.expressLogo;
                                courierCompanyBean.name = bean.expressName;
                                mBundle.putInt("source", 2);
                                mBundle.putInt("cooperationId", bean.cooperationId);
                                mBundle.putParcelable("data", courierCompanyBean);
                                // The dialog is closed before the details screen starts. Request
                                // code 1 makes a RESULT_OK return reload the list.
                                cooperationDialog.dismiss();
                                IntentUtil.getInstance().startActivityResult(SettlementActivity.this, QuotationDetailsActivity.class, mBundle, 1);
                            } else if (2 == type) {
                                // The dialog stays open, so when deletion succeeds, request code 3
                                // can remove entry itemPos from it.
                                mPresenter.showDeleteCooperationDialog(mAdapter.getData().get(position).courierName,bean.expressName,mAdapter.getData().get(position).bindId,bean.cooperationId);
                            }
                        });
                        // getSettlementData returns the dialog itself, which lets show be chained.
                        cooperationDialog.getSettlementData(mAdapter.getData().get(position).cooperationList).show();
                    } else {
                        JlbApp.getApp().toast("请新增快递员合作快递公司");
                    }
                    break;
            }
        });
    }


    @Override
    @OnClick(R.id.bt_define)
    public void onClick(View view) {
        if(!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_define://扫码绑定快递公司
                // The scan screen opens only after camera and storage permission are held.
                checkPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        switch (requestCode) {
            case 0://合作快递员列表
                // The refresh indicator is stopped before the list is replaced.
                finishLoadRefresh(smartRefresh);//刷新
                // Unchecked cast; a null data would throw at the size check below.
                mList = (List<CooperationCourierBean>) data;
                if (mList.size() == 0) {
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    vsEmpty.setVisibility(View.GONE);
                }
                mAdapter.setList(mList);
                break;
            case 2:
                // autoRefresh goes through onRefresh and requestData, so codes 2 and 4 both end in
                // a fresh list request.
                smartRefresh.autoRefresh();
                break;
            case 3:
                if (cooperationDialog != null) {
                    // Removes the acted-on entry from the open dialog, then reloads the list
                    // directly without the refresh indicator.
                    cooperationDialog.deleteData(itemPos);
                }
                mPresenter.getCourierList();
                break;
            case 4:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // Any failure just ends the refresh, with no message from this screen.
        finishLoadRefresh(smartRefresh);//刷新
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();//初始化加载数据方法
    }

    public void requestData() {
        mPresenter.getCourierList();//初始化加载数据
    }
    /**
     * 重写onResume，自动刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back, including after every screen started
        // from here.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used both by quotation details and by the scan screen, so an OK result
        // from either reloads the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.settlement;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 10dp is converted to pixels for the current density, for example 30px at density 3.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 10);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are hidden and the presenter detached only when initData has created the
        // presenter.
        if (mPresenter != null) {
            hideCooperationDialog();
            mPresenter.hideCallDialog();
            mPresenter.hideDeleteCooperationDialog();
            mPresenter.hideRelieveCooperationDialog();
            mPresenter.detachView();
        }
    }

    /**
     * EasyPermissions reruns this method once every permission in request 102 is granted. The
     * number must match the request below.
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        // hasPermissions needs all three permissions to be granted.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // 有权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            mBundle = new Bundle();
            mBundle.putInt("source", 2);
            // Request code 1 makes a RESULT_OK return from scanning reload the list.
            IntentUtil.getInstance().startActivityResult(this, CourierScanActivity.class, mBundle, 1);
        } else {  // 无权限
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 102, perms)
                            .setRationale(getString(R.string.home_fragment_scan_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without forwarding the result to EasyPermissions, the callbacks and the checkPermission
        // rerun would never happen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 隐藏合作窗口
     */
    private void hideCooperationDialog() {
        // The reference is cleared only when the dialog was showing; a hidden dialog stays
        // referenced.
        if (cooperationDialog != null && cooperationDialog.isShowing()) {
            cooperationDialog.dismiss();
            cooperationDialog = null;
        }
    }
}
