/*
 * Shows a paged list of parcels that match one search value, narrowed by a month the user picks,
 * and lets the user act on each row: print its pickup code, copy codes, call the recipient,
 * dispatch it, resend a message, photograph it for dispatch or record a return. Rows come from the
 * presenter's requestPackageSearchList and land in the adapter through onSuccess code 0. Other
 * presenter outcomes come back as numeric codes through onSuccess and onFailure, and most of them
 * just reload the list. The page field is shared by onRefresh, onLoadMore, onSuccess and
 * onFailure, and mPosition records the last tapped row so that later callbacks (activity results,
 * failures, camera, dialog buttons) know which parcel they concern. requestData relies on initData
 * having created mPresenter.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ParcelManageAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutListActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintPickUpCodePopupWindowActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TimeUtils;
import cn.drasavia.pro.postmanager.view.BottomDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class OrderMonthQueryActivity extends BaseQuickListActivity implements ParcelManageContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Search value from the intent; it is shown in the header and sent in exactly one of the three
     * search slots chosen by type.
     */
    private String content = "";
    private String typeName = "";
    /**
     * Empty until a month is picked; sent with every request as the month filter, in the form
     * TimeUtils.getYyMmTime produces.
     */
    private String month = "";

    /**
     * One-based page number: set to 1 on refresh, raised before each load-more, and lowered again
     * when a load-more fails.
     */
    private int page = 1;
    private BottomDialog bottomDialog;

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.iv_date)
    ImageView iv_date;

    private ParcelManageBean parcelManageBean;
    /**
     * Picks which search slot receives content in requestData; 1 if the intent carries no "type".
     */
    private int type = 1;
    /**
     * Chooses what checkPermission does once permissions are held: 0 opens the scanner, 1 opens
     * the camera.
     */
    private int checkPermissionType = 1;
    /**
     * Reused for each navigation; every use builds a fresh Bundle before filling it.
     */
    private Bundle mBundle = null;
    private ParcelManagePresenter mPresenter = null;
    private ParcelManageAdapter mAdapter = new ParcelManageAdapter();
    /**
     * Index of the last tapped row. onSuccess code 1, onFailure code 10012, onActivityResult codes
     * 3 and 102, the camera callback and the return button all read the parcel at this index.
     */
    private int mPosition;
    /**
     * Path of the last captured photo, passed on to ScanPayDeliverActivity when dispatch fails
     * with code 10012.
     */
    private String newPhotoUrl = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_month_query;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // The title-bar back arrow returns RESULT_OK, as the hardware back key does in onKeyDown,
        // so the caller sees OK on either way out.
        commonBack.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        // Builds the bottom dialog once here so the photo button can only show it.
        initPopupWindow();
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra("content");
        typeName = getIntent().getStringExtra("typeName");
        type = getIntent().getIntExtra("type", 1);
        // For example, content "ABC" with typeName "X" shows "ABC(X)".
        tv_code.setText(content + "(" + typeName + ")");
        mPresenter = new ParcelManagePresenter(this);
        // Attaching this view makes the presenter report back through onSuccess and onFailure.
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored before mPosition is touched, so a skipped tap does not
            // change the remembered row.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            switch (view.getId()) {
                case R.id.iv_print:

                    // Printing needs a pickup code; an empty one stops with a toast and opens
                    // nothing.
                    if (TextUtils.isEmpty(((ParcelManageBean.ListBean) adapter.getData().get(position)).openCode)) {
                        JlbApp.getApp().toast("取件码为空");
                        return;
                    }
                    // With a printer connected, the print popup opens with request code 3, and its
                    // OK result does the printing in onActivityResult; otherwise the presenter
                    // shows its printer dialog.
                    if (BleManager.getInstance().isConnectDevices()) {
                        mBundle = new Bundle();
                        mBundle.putString("open_code", ((ParcelManageBean.ListBean) adapter.getData().get(position)).openCode);
                        // The tracking number is passed through last4String before it is sent to
                        // the popup.
                        mBundle.putString("exp_code", StringUtils.getInstance().last4String(((ParcelManageBean.ListBean) adapter.getData().get(position)).expCode));
                        IntentUtil.getInstance().startActivityResult(this, PrintPickUpCodePopupWindowActivity.class, mBundle, 3);
                    } else {
                        //蓝牙未连接
                        mPresenter.printDialog();
                    }
                    break;
                case R.id.rb_eyes:
                    // Flips the row's isEyesCheck flag and redraws only that row.
                    if (((ParcelManageBean.ListBean) adapter.getData().get(position)).isEyesCheck) {
                        ((ParcelManageBean.ListBean) adapter.getData().get(position)).isEyesCheck = false;
                    } else {
                        ((ParcelManageBean.ListBean) adapter.getData().get(position)).isEyesCheck = true;
                    }
                    adapter.notifyItemChanged(position);
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(this, ((ParcelManageBean.ListBean) adapter.getData().get(position)).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_copy_exp_code:
                case R.id.tv_exp_code:
                    SystemUtils.getInstance().copyText(this, ((ParcelManageBean.ListBean) adapter.getData().get(position)).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_call:
                    String userPhone = ((ParcelManageBean.ListBean) adapter.getData().get(position)).userPhone;
                    if (TextUtils.isEmpty(userPhone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(this, userPhone);
                    break;
                //出库
                case R.id.btn_ex_warehouse:
                    // The presenter's confirm dialog works on the row's order id.
                    mPresenter.showExWareHouseDialog(this, ((ParcelManageBean.ListBean) adapter.getData().get(position)).id);
                    break;
                case R.id.btn_send_sms:
                    mPresenter.retryMessageDialog(this, ((ParcelManageBean.ListBean) adapter.getData().get(position)).id);
                    break;
                //拍照出库
                case R.id.ll_photo_warehouse:
                    // The mode is set before the dialog opens because the dialog's first button
                    // calls checkPermission, which reads it.
                    checkPermissionType = 1;
                    // The dialog is null only after onDestroy cleared it.
                    if (null != bottomDialog) {
                        bottomDialog.show();
                    }
                    break;
                case R.id.btn_all_parcel:
                    // The result of requestFreeList comes back as onSuccess code 1, which reads
                    // the row at mPosition.
                    mPresenter.requestFreeList(((ParcelManageBean.ListBean) adapter.getData().get(position)).expCode, 1);
                    break;
                case R.id.tv_ex_warehouse:
                    mPresenter.requestDispatchOut(((ParcelManageBean.ListBean) adapter.getData().get(position)).id, -1, 3);
                    break;
            }
        });
        // Row taps open a detail screen with request code 102; onActivityResult reloads the list
        // if the returned status differs.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", ((ParcelManageBean.ListBean) adapter.getData().get(position)).id);
            // storageType "3" or "4" opens the cabinet bill detail; any other value opens the
            // express detail.
            if (((ParcelManageBean.ListBean) adapter.getData().get(position)).storageType.equals("3") || ((ParcelManageBean.ListBean) adapter.getData().get(position)).storageType.equals("4")) {
                IntentUtil.getInstance().startActivityResult(this, CabinetBillDetailActivity.class, mBundle, 102);
            } else {
                IntentUtil.getInstance().startActivityResult(this, ExpressQueryDetailActivity.class, mBundle, 102);
            }
        });
    }

    @OnClick({R.id.ll_date})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // The arrow points up while the picker is open and is turned back down on both
                // pick and cancel.
                iv_date.setImageResource(R.drawable.ic_up_gray_arrow);
                DatePicker.getPickerYM(this, (date, view1) -> {
                    // The picked month is stored before autoRefresh, which leads to onRefresh
                    // asking for page 1 with the new filter.
                    month = TimeUtils.getYyMmTime(date);
                    iv_date.setImageResource(R.drawable.ic_down_gray_arrow);
                    tv_date.setText(TimeUtils.getYyMmTime(date) + "");
                    smartRefresh.autoRefresh();
                }, view12 -> iv_date.setImageResource(R.drawable.ic_down_gray_arrow)).show();
                break;
        }
    }

    @Override
    public void onSuccess(int onSuccessType, String msg, Object data) {
        switch (onSuccessType) {
            case 0:
                finishLoadRefresh(smartRefresh);
                // The empty view is hidden first and shown again only when the first page has no
                // rows.
                vsEmpty.setVisibility(View.GONE);
                parcelManageBean = (ParcelManageBean) data;
                if (null != parcelManageBean.list && !parcelManageBean.list.isEmpty()) {
                    // Page 1 replaces the list and later pages append. An empty later page leaves
                    // the list as it is, so paging past the end just stops.
                    if (page == 1) {
                        mAdapter.setList(parcelManageBean.list);
                    } else {
                        mAdapter.addData(parcelManageBean.list);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setList(parcelManageBean.list);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Codes 3, 4 and 6 all reload the list from page 1.
            case 3:
            case 4:
            case 6:
                smartRefresh.autoRefresh();
                break;
            case 1:
                DispatchOutListBean dispatchOutListBean = (DispatchOutListBean) data;
                // Both counts at zero means there is nothing to dispatch: the list reloads, a
                // toast shows and alarm sound 102 plays. Otherwise DispatchOutListActivity opens
                // for the row's tracking number.
                if (dispatchOutListBean.freeCount == 0 && dispatchOutListBean.payCount == 0) {
                    smartRefresh.autoRefresh();
                    JlbApp.getApp().toast(getString(R.string.order_abnormal));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                mBundle = new Bundle();
                // mPosition here is the row whose btn_all_parcel was tapped.
                mBundle.putString("expCode", mAdapter.getData().get(mPosition).expCode);
                IntentUtil.getInstance().startActivity(this, DispatchOutListActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void onFailure(int onFailureType, String msg) {
        // A failed load-more gives back the page it claimed, so the next attempt asks for it again.
        if (smartRefresh.isLoading() && page > 1) {
            page = page - 1;
        }
        // Called so the loading indicator stops for every failure code, including codes that
        // no case handles.
        finishLoadRefresh(smartRefresh);
        // Codes 5, 10000, 10014 and 10015 reload the list.
        switch (onFailureType) {
            case 5:
            case 10000:
                smartRefresh.autoRefresh();
                break;
            case 10014:
            case 10015:
                smartRefresh.autoRefresh();
                break;
            case 10012:
                // For code 10012, a row with isPickupFree 1 and isCollectPay 2 is dispatched again
                // at once. Any other row opens ScanPayDeliverActivity with its order id, its
                // isPickupFree value and the last photo path, and that screen's OK result comes
                // back as request code 2.
                if (1 == mAdapter.getData().get(mPosition).isPickupFree
                        && 2 == mAdapter.getData().get(mPosition).isCollectPay) {
                    mPresenter.requestDispatchOut(mAdapter.getData().get(mPosition).id, -1, 3);
                    return;
                }
                mBundle = new Bundle();
                mBundle.putString("orderId", mAdapter.getData().get(mPosition).id);
                mBundle.putInt("isPickupFree", mAdapter.getData().get(mPosition).isPickupFree);
                mBundle.putString("filePath", newPhotoUrl);
                IntentUtil.getInstance().startActivityResult(this, ScanPayDeliverActivity.class, mBundle, 2);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes onSuccess replace the list instead of appending to it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so it matches the page being loaded; onFailure
        // lowers it if the load fails.
        page = page + 1;
        requestData();
    }

    public void requestData() {
        // content fills only the slot that matches type and the other two are empty; for example
        // type 2 sends ("", content, "", month, page). A type outside 1 to 3 sends all three slots
        // empty.
        mPresenter.requestPackageSearchList(1 == type ? content : "", 2 == type ? content : "", 3 == type ? content : "", month, page);
    }

    private void initPopupWindow() {
        // The guard keeps a single dialog; onDestroy clears the reference.
        if (bottomDialog == null) {
            // The first button hides the dialog and then checks permissions, which with mode 1
            // opens the camera.
            bottomDialog = new BottomDialog(this).setOnClickListener(view -> {
                hideBottomDialog(false);
                checkPermission();
            }).setTagReturnOnClickListener(view -> {
                hideBottomDialog(false);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mAdapter.getData().get(mPosition).id + "");
                bundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, bundle, 121);
            });
            bottomDialog.setTagReturnVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Code 2: with no photo path the order is dispatched directly; with one, the
                    // photo is submitted as pickup type 4, and isPickupFree falls back to 2 if
                    // absent.
                    if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                        mPresenter.requestDispatchOut(data.getStringExtra("orderId"), -1, 3);
                    } else {
                        mPresenter.submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")),
                                4, data.getIntExtra("isPickupFree", 2));
                    }
                    break;
                case 3:
                    // Code 3: the print popup was confirmed, so a success toast and sound 101 play
                    // and the row's tracking number and pickup code go to the printer.
                    JlbApp.getApp().toast(getString(R.string.define_success));
                    AlarmSoundUtil.getInstance().play(101);
                    PrintDataUtil.getInstatce().printPickCode(mAdapter.getData().get(mPosition).expCode, mAdapter.getData().get(mPosition).openCode);
                    break;
                case 102:
                    // Code 102 reloads only when the returned details exist and either the
                    // remembered index is past the list's end or the status differs from the row's
                    // status.
                    if (null == data.getParcelableExtra("details")) {
                        return;
                    }
                    OrderDetailBean bean = data.getParcelableExtra("details");
                    if (mPosition >= mAdapter.getData().size()) {
                        smartRefresh.autoRefresh();
                    } else {
                        if (bean.status != mAdapter.getData().get(mPosition).status) {
                            smartRefresh.autoRefresh();
                        }
                    }
                    break;
            }
        } else if (resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE) {
            switch (requestCode) {
                case 121:
                    smartRefresh.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @AfterPermissionGranted(101)
    private void checkPermission() {
        // Camera and both storage permissions must all be held before the scanner or camera opens.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            switch (checkPermissionType) {
                case 0:
                    IntentUtil.getInstance().startActivity(this, CaptureActivity.class);
                    break;
                case 1:
                    // The callback keeps the photo path for a later 10012 failure, then submits
                    // the photo as pickup type 4 for the row at mPosition.
                    CameraUtil.getInstance().openCamera(this, "pic_express_out", file -> {
                        newPhotoUrl = file.getAbsolutePath();
                        mPresenter.submitPickUp(mAdapter.getData().get(mPosition).id,
                                file, 4, mAdapter.getData().get(mPosition).isPickupFree);
                    });
                    break;
            }
        } else {
            // The rationale text follows the same mode as the action above.
            String str = "";
            switch (checkPermissionType) {
                case 0:
                    str = getString(R.string.home_fragment_scan_permissions);
                    break;
                case 1:
                    str = getString(R.string.home_fragment_take_photos_permissions);
                    break;
            }
            // Request code 101 matches the @AfterPermissionGranted annotation, so a grant reruns
            // this method and opens the camera.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, permissions)
                    .setRationale(str)
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app settings dialog; an ordinary denial does
        // nothing, and the user can tap again.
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
        // Passing the results to EasyPermissions makes it call onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Dismisses only a dialog that is showing; cleanTag then also drops the reference, but a
     * hidden dialog keeps its reference even with cleanTag true.
     */
    public void hideBottomDialog(boolean cleanTag) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            if (cleanTag)
                bottomDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with RESULT_OK in place of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialog cleanup and presenter detach run only if initData created the presenter.
        if (null != mPresenter) {
            hideBottomDialog(true);
            mPresenter.detachView();
        }
    }
}
