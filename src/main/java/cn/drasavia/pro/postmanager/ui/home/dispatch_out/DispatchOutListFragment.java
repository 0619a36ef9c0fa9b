/*
 * Lists the parcels waiting to be dispatched out for one tab, either free or pay. The user can
 * select parcels, confirm the dispatch, or photograph a single parcel. Loading is lazy and runs
 * only once the view exists and the fragment is visible. Presenter results come back through
 * onSuccess and onFailure. The pay path goes through ScanPayDeliverActivity with request code 2,
 * and its result returns in onActivityResult, which then submits the dispatch or uploads the
 * photo. The host must implement changeTitleNumberListener to receive the free and pay counts
 * after each load.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DispatchOutAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.DispatchOutContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.DispatchOutPresenter;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class DispatchOutListFragment extends BaseListFragment implements OnRefreshListener, DispatchOutContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Set in init only when the host is a DispatchOutListActivity. It is used as the presenter's
     * context, for copying text and for finishing the screen once nothing is left.
     */
    private DispatchOutListActivity activity;
    private DispatchOutListBean dispatchOutListBean;
    /**
     * Taken from the host context in onAttach. It receives the free and pay counts after each list
     * load.
     */
    private changeTitleNumberListener listener;
    /**
     * Position of the last child view tapped. The camera callback in checkPermission reads the
     * item at this position to decide how the photo is handled.
     */
    private int mPos;

    /**
     * Callback to the host. changeTitleSelect is called only after a successful dispatch, while
     * addTitleNum is called on every non-empty load.
     */
    public interface changeTitleNumberListener {
        void changeTitleSelect(int freeCount, int payCount);

        void addTitleNum(int freeCount, int payCount);
    }

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.btn_warehouse)
    CommonButton btn_warehouse;

    private DispatchOutAdapter mAdapter = new DispatchOutAdapter();
    private DispatchOutPresenter mPresenter = null;

    private String expCode = "";//运单号
    private TabSwitchType tabSwitchType;
    /**
     * Id of the parcel whose camera icon was tapped last, sent along with its photo.
     */
    private String orderId = "";
    private Bundle mBundle = null;
    /**
     * Set after a submit or upload succeeds. The next list load then toasts the remaining total
     * and calls changeTitleSelect before clearing it.
     */
    private boolean isOut = false;//是否由出库


    //懒加载条件
    private boolean isVisible = false, isLoadData = false, isViewInit = false, isFirst = false;


    /**
     * Visibility can arrive before the view exists, so the flag is stored and preLoadData decides
     * whether loading can start yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    /**
     * Covers the case where the visibility hint came before the view was ready. Loading starts
     * here if the fragment is already visible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        if (getUserVisibleHint())
            preLoadData(false);
    }


    /**
     * 数据预加载
     */
    public void preLoadData(boolean excuteOnLoadData) {
        // Loads only once the view is initialised and the fragment is visible. Passing
        // excuteOnLoadData as true bypasses the isLoadData check.
        if (isViewInit && isVisible && (excuteOnLoadData || !isLoadData)) {
            Bundle bundle = getArguments();
            // The arguments must carry "expCode" and a TabSwitchType under "type", which pick the
            // query and the endpoint in requestData.
            expCode = bundle.getString("expCode");
            tabSwitchType = (TabSwitchType) bundle.getSerializable("type");
            // Shows zero selected until the list arrives and the presenter recounts.
            tv_number.setText(String.format(getString(R.string.select), "0"));
            // The first load goes through autoRefresh to show the refresh animation and reaches
            // requestData through onRefresh. Later loads call requestData directly.
            if (!isFirst) {
                isFirst = true;
                smartRefresh.autoRefresh();
            } else {
                requestData();
            }
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_dispatch_out_list;
    }

    @Override
    protected void init() {
        super.initUI();
        if (mActivity instanceof DispatchOutListActivity) {
            activity = ((DispatchOutListActivity) mActivity);
        }
    }

    @Override
    protected void initData() {
        mPresenter = new DispatchOutPresenter(activity);
        mPresenter.attachView(this);
    }


    @Override
    protected void addListener() {
        // A tap toggles the item's selection. The presenter then recomputes the select-all box,
        // the selected count text and the confirm button from the adapter data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.getData().get(position).isSelect = !mAdapter.getData().get(position).isSelect;
            mPresenter.itemSelect(mAdapter.getData().get(position).isSelect, cb_select, tv_number, btn_warehouse, mAdapter);
            mAdapter.notifyItemChanged(position);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns early when the presenter utility reports a click too soon after the previous
            // one.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPos = position;
            switch (view.getId()) {
                case R.id.iv_copy_exp_code:
                case R.id.tv_exp_code:
                    SystemUtils.getInstance().copyText(activity, mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_pickup_code:
                    SystemUtils.getInstance().copyText(activity, mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                // Needs the camera and storage permissions. The photo is routed in
                // checkPermission's camera callback.
                case R.id.iv_camera:
                    checkPermission();
                    orderId = String.valueOf(mAdapter.getData().get(position).id);
                    break;
            }
        });

    }


    //全部勾选
    @OnCheckedChanged(R.id.cb_select)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Programmatic setChecked calls, such as the presenter updating cb_select after item taps,
        // have isPressed false. They are ignored so that only a real tap on the box selects or
        // clears everything.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_select:
                mPresenter.isCheckedAll(isChecked, tv_number, btn_warehouse, cb_select, mAdapter);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.btn_warehouse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_warehouse://确认出库

                // On the PAY tab, the user goes to the payment screen when the selection mixes
                // free-pickup and collect-pay items, or has no free-pickup items at all. Otherwise
                // the dispatch is submitted directly. For example, a PAY selection with 2
                // free-pickup and 0 collect-pay items is submitted directly, and the FREE tab
                // always submits directly.
                if (tabSwitchType == TabSwitchType.PAY && ((mPresenter.getPickupFreeSize(mAdapter) > 0 && mPresenter.getCollectPaySize(mAdapter) > 0) || mPresenter.getPickupFreeSize(mAdapter) == 0)) {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mPresenter.getOrderIdList(mAdapter));
                    mBundle.putInt("isPickupFree", mPresenter.getPickupFreeSize(mAdapter) > 0 ? 1 : 2);//1 免费自取上传照片；2付费自取
                    // Request code 2 is the one onActivityResult checks.
                    IntentUtil.getInstance().startActivityResult(activity, ScanPayDeliverActivity.class, mBundle, 2);
                } else {
                    mPresenter.requestSubmitDispatchOut(mPresenter.getOrderIdList(mAdapter));
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(int action, String message, Object data) {
        String text;
        switch (action) {
            case 0:
                //数据加载
                finishLoadRefresh(smartRefresh);
                // Action 0 always carries a DispatchOutListBean.
                dispatchOutListBean = (DispatchOutListBean) data;
                // When both counts are zero, nothing is left to dispatch, so the host returns
                // RESULT_OK and closes.
                if (dispatchOutListBean.freeCount == 0 && dispatchOutListBean.payCount == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    if (isOut) {
                        isOut = false;
                        // For example, freeCount 3 and payCount 2 gives "5个".
                        text = (dispatchOutListBean.freeCount + dispatchOutListBean.payCount) + "个";
                        listener.changeTitleSelect(dispatchOutListBean.freeCount, dispatchOutListBean.payCount);
                        JlbApp.getApp().toast(getString(R.string.residue_number) + text);
                    }
                    listener.addTitleNum(dispatchOutListBean.freeCount, dispatchOutListBean.payCount);
                    mAdapter.setList(dispatchOutListBean.list);
                    // Every load reselects all listed items and refreshes the count text and
                    // button through the presenter.
                    mPresenter.isCheckedAll(true, tv_number, btn_warehouse, cb_select, mAdapter);
                }
                break;
            case 1:
            // Actions 1 and 2 both mean a dispatch or photo upload succeeded. The list is reloaded
            // and isOut makes that load report the remaining count.
            case 2:
                //提交出库
                isOut = true;
                smartRefresh.autoRefresh();
                break;
        }

    }

    @Override
    public void onFailure(int code, String message) {
        finishLoadRefresh(smartRefresh);
        // Only these failure codes trigger another refresh; any other code just stops the refresh
        // indicator.
        if (code == 5 || code == 10000 || code == 10014 || code == 10015) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData();
    }


    public void requestData() {
        // The tab picks the endpoint. Only the free list takes the extra false flag.
        if (tabSwitchType == TabSwitchType.FREE) {
            mPresenter.requestDispatchOutFreeList(expCode, false);
        } else {
            mPresenter.requestDispatchOutPayList(expCode);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Handles the ScanPayDeliverActivity result. Without a filePath, payment was the only
            // step, so the order ids are submitted for dispatch. With a filePath, the photo taken
            // earlier is uploaded, using the isPickupFree type with a default of 2.
            if (requestCode == 2) {
                if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                    if (mPresenter == null){
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getStringExtra("orderId"))){
                        mPresenter.requestSubmitDispatchOut(data.getStringExtra("orderId"));
                    }

                } else {
                    submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")), data.getIntExtra("isPickupFree", 2));
                }

            }
        }
    }


    private void submitPickUp(String orderId, File file, int type) {
        // Sets the order id on the presenter before the upload, which is sent without repeating
        // it.
        mPresenter.setCommonParams(orderId, "");

        // The photo is sent as a multipart form field named "picture" with the image/jpg media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), body);
        // Type 1 shows the dispatch_out_success message and any other type shows define_success.
        mPresenter.requestUploadImage(part, type == 1 ? mContext.getString(R.string.dispatch_out_success) : mContext.getString(R.string.define_success));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast exception is printed and
            // listener stays null.
            listener = (changeTitleNumberListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * EasyPermissions calls this method again once request 101 is granted, so the camera opens
     * without another tap. That is why onPermissionsGranted is empty.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            CameraUtil.getInstance().openCamera(getActivity(), "pic_express_out", file -> {
                // On the PAY tab, an item with isPickupFree 1 and isCollectPay 2 is uploaded
                // directly as type 1. Any other PAY item first goes to the payment screen with
                // filePath attached, so its photo is uploaded from onActivityResult. On the FREE
                // tab the photo is uploaded as type 2.
                if (tabSwitchType == TabSwitchType.PAY) {
                    if (1 == mAdapter.getData().get(mPos).isPickupFree && mAdapter.getData().get(mPos).isCollectPay == 2) {// 1 免费自取上传照片；2付费自取
                        submitPickUp(orderId, file, 1);
                    } else {
                        mBundle = new Bundle();
                        mBundle.putString("orderId", orderId);
                        mBundle.putInt("isPickupFree", mAdapter.getData().get(mPos).isPickupFree);
                        mBundle.putString("filePath", file.getAbsolutePath());
                        IntentUtil.getInstance().startActivityResult(activity, ScanPayDeliverActivity.class, mBundle, 2);
                    }

                } else {
                    submitPickUp(orderId, file, 2);
                }
            });
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale(getString(R.string.home_fragment_take_photos_permissions))
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system dialog can no longer be shown, so the user is sent
        // to the app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that it fires the callbacks above and the
        // AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
