/*
 * Lists the cooperating couriers. The user can call a courier, end a cooperation, add an express
 * company for a courier, change or remove a bound company's fee entry, or scan to add a courier
 * once camera and storage permissions are granted. SetPresenter runs the requests and confirm
 * dialogs and reports back through onSuccess and onFailure with a request code: 0 for the list, 2
 * for an ended cooperation, 3 for a removed company. The list reloads on every resume and on
 * pull-to-refresh.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CooperationCourierAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliveryCostActivity;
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

/**
 * 合作快递员：列表，扫码添加快递员，为快递员新增合作快递公司、修改派费、删除快递公司，解除合作
 */
public class CooperationCourierActivity extends BaseQuickListActivity implements SetContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Null until initData runs; onDestroy checks it before touching dialogs.
     */
    private SetPresenter mPresenter = null;
    private Bundle mBundle = null;
    /**
     * Built with the activity; getAdapter hands this same instance to the list base class.
     */
    private CooperationCourierAdapter mAdapter = new CooperationCourierAdapter();
    /**
     * The dialog most recently opened from a row's cooperate button. A delete success or a fee
     * result is applied to it, and each new tap replaces it.
     */
    private CooperationDialog cooperationDialog;
    /**
     * Row of the open dialog last acted on; a delete or fee change is applied to it.
     */
    private int itemPos = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.settlement;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        CommonButton bt_define = findViewById(R.id.bt_define);
        bt_define.setText("扫码添加快递员");
        // The click reaches onClick below, which passes it to super first.
        bt_define.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            // The details screen reads this id under the same "id" key.
            mBundle.putInt("id", mAdapter.getData().get(position).id);
            IntentUtil.getInstance().startActivity(this, CooperationCourierDetailsActivity.class, mBundle);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A second tap that comes too fast is dropped, for every child view of the row.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            CooperationCourierBean courier = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_phone:
                    mPresenter.telephone(courier.phone);
                    break;
                case R.id.ll_del:
                    mPresenter.showRelieveCooperationDialog(courier.name, courier.id);
                    break;
                case R.id.ll_add_company://新增合作快递公司
                    mBundle = new Bundle();
                    mBundle.putInt("source", 1);
                    mBundle.putInt("courierId", courier.id);
                    // Request code 2 has no branch in onActivityResult; on return the list is
                    // refreshed by the autoRefresh in onResume.
                    IntentUtil.getInstance().startActivityResult(this, CourierCompanyAddActivity.class, mBundle, 2);
                    break;
                case R.id.ll_cooperate:
                    // A courier with no bound companies gets a toast instead of an empty dialog.
                    if (courier.bindSlice != null && !courier.bindSlice.isEmpty()) {
                        cooperationDialog = new CooperationDialog(this, (itemPos, type, bean) -> {
                            // The lambda parameter shadows the field, so this.itemPos must be used
                            // to store the row for the later result.
                            this.itemPos = itemPos;
                            // Type 1 edits the fee and type 2 asks to delete the company; any
                            // other type does nothing.
                            if (1 == type) {//修改派费
                                mBundle = new Bundle();
                                mBundle.putInt("pos", itemPos);
                                mBundle.putInt("expressId", bean.id);
                                mBundle.putInt("custodyFee", bean.custodyFee);
                                mBundle.putString("expressName", bean.expressName);
                                // Code 3 is the one onActivityResult looks for to update the
                                // dialog row.
                                IntentUtil.getInstance().startActivityResult(this, DeliveryCostActivity.class, mBundle, 3);
                            } else if (2 == type) {
                                // The presenter confirms first; a successful delete arrives in
                                // onSuccess as code 3.
                                mPresenter.showDeleteCooperationDialog(courier.name, bean.expressName, bean.id);
                            }
                        });
                        cooperationDialog.getData(courier.bindSlice).show();
                    } else {
                        JlbApp.getApp().toast("请新增快递员合作快递公司");
                    }
                    break;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the scan button is handled here, and a fast repeat tap is ignored.
        if (view.getId() == R.id.bt_define && SystemUtils.getInstance().isNotFastClick()) {
            checkPermission();
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        switch (requestCode) {
            case 0://合作快递员列表
                // The refresh indicator is stopped first, so it stops whether or not the list is
                // empty.
                finishLoadRefresh(smartRefresh);
                List<CooperationCourierBean> list = (List<CooperationCourierBean>) data;
                // An empty list shows the empty view; the unchecked cast expects a non-null list.
                vsEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.setList(list);
                break;
            case 2://解除合作
                // autoRefresh ends in onRefresh, which requests the list again.
                smartRefresh.autoRefresh();
                break;
            case 3://删除合作快递公司
                if (cooperationDialog != null) {
                    // Removes the row at itemPos from the open dialog. The list is then refetched
                    // so that the next dialog is built from current bindSlice data.
                    cooperationDialog.deleteData(itemPos);
                }
                mPresenter.requestCourierList();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // Any failed request stops the refresh indicator, so it never spins on after an error.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestCourierList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns, including from the scan, company-add and fee screens,
        // so it also refreshes after results that are not handled directly.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed fee goes to review: the dialog row shows it at once, the list reloads on resume.
        if (resultCode == RESULT_OK && requestCode == 3 && cooperationDialog != null) {
            // pos falls back to itemPos and the fee to 0 when the extra is absent.
            cooperationDialog.upDateData(data.getIntExtra("pos", itemPos), data.getIntExtra("custodyFee", 0));
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Converts 10dp to pixels for this screen and passes it as the last two spacings.
        int dip = DeviceInfoUtil.getInstance().dp2px(this, 10);
        return new SpacesItemDecoration(0, 0, dip, dip, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null only if initData never ran. Dialogs are closed before the view is
        // detached so none outlives the window.
        if (mPresenter != null) {
            if (cooperationDialog != null && cooperationDialog.isShowing()) {
                cooperationDialog.dismiss();
            }
            mPresenter.hideCallDialog();
            mPresenter.hideDeleteCooperationDialog();
            mPresenter.hideRelieveCooperationDialog();
            mPresenter.detachView();
        }
    }

    /**
     * Scanning needs the camera and storage; 102 must match the request below.
     */
    @AfterPermissionGranted(102)
    private void checkPermission() {
        // Reading and writing storage plus the camera, all needed before the scanner opens.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mBundle = new Bundle();
            mBundle.putInt("source", 1);
            // Request code 1 has no result branch; the resume refresh picks up a newly added
            // courier.
            IntentUtil.getInstance().startActivityResult(this, CourierScanActivity.class, mBundle, 1);
        } else {
            // Because of the 102 passed here, EasyPermissions calls checkPermission again after a
            // grant, and the scanner then opens.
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
        // Only a permanent denial offers the system settings; otherwise nothing happens, and the
        // user can tap the scan button again.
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
        // Forwarding the result is what lets EasyPermissions run the callbacks above and rerun the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
