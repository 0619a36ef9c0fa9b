/*
 * Shows one paged list of shelf stock records for the host screen, and turns each row's buttons
 * into presenter requests or sub-screens. The fragment arguments set the query filters.
 * preLoadData loads only once the view exists and the tab is visible; after that, onRefresh and
 * onLoadMore move page and call requestData. Results arrive through onSuccess and onFailure, keyed
 * by an integer code, and most finished actions end in an automatic refresh. The index of the
 * clicked row is kept in pos and read again by later callbacks, the collection check and the
 * camera upload.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.LookShelfInventoryAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.CommonPresenter;
import cn.drasavia.pro.postmanager.presenter.ShelfInventoryPresenter;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryUpdatePhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.BottomDialog;
import cn.drasavia.pro.postmanager.view.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ShelfInventoryLookFragment extends BaseListFragment implements ShelfInventoryContract.View, EasyPermissions.PermissionCallbacks, CommonContract.View {
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;
    /**
     * Set in init only when the host is ShelfInventoryLookActivity and null otherwise; it is the
     * value handed to both presenters and the start point for every sub-screen.
     */
    private ShelfInventoryLookActivity activity;
    private ShelfInventoryPresenter mPresenter = null;
    private CommonPresenter mCommonPresenter = null;
    /**
     * Index of the last clicked row. onSuccess code 5, onFailure code 10012 and the camera
     * callback each read whichever row sits at this index when they run.
     */
    private int pos = 0;
    private Bundle mBundle;
    /**
     * One-based page for the list request: reset to 1 on refresh, raised on load more, and lowered
     * again when a list request fails.
     */
    private int page = 1;
    private LookShelfInventoryBean lookShelfInventoryBean = null;
    private BottomDialog bottomDialog;
    private LookShelfInventoryAdapter mAdapter = new LookShelfInventoryAdapter();
    private String status = "";
    private String shellNo = "";
    private String shelvesLayer = "";
    private TabSwitchType tabSwitchType;
    private int selectDay, storageType;
    /**
     * Taken from the host context in onAttach, and left null when the host does not implement
     * ChangeListener.
     */
    private ChangeListener listener;
    private int zoneId;
    public interface ChangeListener {
        void addTitleNum(int sel, int total, int num);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records visibility and tries a load on every visibility change; preLoadData returns
        // early unless the view is also ready.
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready. If the tab was already visible before this point, this call makes
        // the load that setUserVisibleHint could not.
        isViewInit = true;
        if (getUserVisibleHint()) preLoadData(false);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    protected void init() {
        super.initUI();
        if (mActivity instanceof ShelfInventoryLookActivity) {
            activity = (ShelfInventoryLookActivity) mActivity;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_look_shelfinventory;
    }

    @Override
    protected void initData() {
        // attachView(this) binds each presenter to this fragment. The image popup is also built
        // here, so it exists before any row click can show it.
        mPresenter = new ShelfInventoryPresenter(activity);
        mPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(activity);
        mCommonPresenter.attachView(this);
        initOcrPop();
    }
    PhotoView photo_view;
    PopupWindow mWindow = null;

    private void initOcrPop() {
        mWindow = new PopupWindow(mActivity);
        View view = getLayoutInflater().inflate(R.layout.pop_image_view, null);
        photo_view = (PhotoView) view.findViewById(R.id.photo_view);
        // Tapping the shown image closes the popup.
        photo_view.setOnClickListener(v -> dismissPop());
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setHeight(height);
        // A non-null background is what lets outside touches dismiss the window on older platform
        // versions.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setContentView(view);
    }

    private void dismissPop() {
        if (mWindow.isShowing())
            mWindow.dismiss();
    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come too quickly after the previous one are dropped before pos or mBundle
            // are touched.
            if (!SystemUtils.getInstance().isNotFastClick()) // 快速点击
                return;
            pos = position;
            // A fresh bundle for each click carries the row id to whichever screen this branch
            // opens.
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            switch (view.getId()) {
                case R.id.btn_affirm://submit
                    mPresenter.requestShelfConfirm(mAdapter.getData().get(position).id, 1);
                    break;
                case R.id.btn_cancel_return:
                    mCommonPresenter.showCancelReturn(mAdapter.getData().get(position).id, 7);
                    break;
                case R.id.btn_send_back:
                    // A row with status "6" is returned directly by request. Any other status
                    // opens the reason screen, whose result comes back under request code 5.
                    if ("6".equals(mAdapter.getData().get(position).status)) {
                        mPresenter.requestOrderReturn(mAdapter.getData().get(position).id + "", 2, 6);
                    } else {
                        mBundle.putBoolean("cabinet_check", true);
                        mBundle.putInt("open", -1);
                        IntentUtil.getInstance().startActivityResult(activity, ReturnReasonActivity.class, mBundle, 5);
                    }
                    break;
                case R.id.tv_ex_warehous:
                    mPresenter.requestSubmitDispatchOut(mAdapter.getData().get(position).id, true);
                    break;
                case R.id.iv_ex_warehous://拍照出库
                    if (null == bottomDialog) {
                        // The dialog is built once and reused. Its button closes it and starts the
                        // permission check that leads to the camera.
                        bottomDialog = new BottomDialog(activity).setOnClickListener(v -> {
                            hideBottomDialog(false);
                            checkPermission();
                        });
                    }
                    bottomDialog.show();
                    break;
                case R.id.btn_fill_phone_number:
                case R.id.iv_amend_phone:
                    // In the STAY_WAREHOUSE tab the phone screen opens at once. In other tabs the
                    // collection check runs first, and onSuccess code 5 opens the same screen only
                    // when the check answers true.
                    if (tabSwitchType == TabSwitchType.STAY_WAREHOUSE) {
                        mBundle.putString("userName", mAdapter.getData().get(position).userName);
                        mBundle.putString("userPhone", mAdapter.getData().get(position).userPhone);
                        IntentUtil.getInstance().startActivityResult(activity, ExpressQueryUpdatePhoneActivity.class, mBundle, 4);
                    } else {
                        mPresenter.requestCheckOrderCollection(mAdapter.getData().get(position).id);
                    }
                    break;
                case R.id.iv_copy_exp_code:
                case R.id.tv_exp_code:
                    SystemUtils.getInstance().copyText(activity, mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_pickup_code:
                    SystemUtils.getInstance().copyText(activity, mAdapter.getData().get(position).pickupCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_image:
                    // Closes any popup from an earlier row before the new image is loaded into the
                    // shared PhotoView.
                    if (mWindow.isShowing()) {
                        dismissPop();
                    }
                    Glide.with(ShelfInventoryLookFragment.this).load(mAdapter.getData().get(position).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            JlbApp.mApp.toast("加载失败");
                            // Returning false keeps Glide's normal failure handling after the
                            // toast.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(photo_view);
                    // Anchors the popup below the host's tab layout when the host is known, and
                    // below the tapped view otherwise.
                    mWindow.showAsDropDown(activity != null ? activity.tabLayout : view);
                    break;
            }
        });
    }

    /**
     * Loads only when the view is ready and visible, and only once unless isRefresh is true.
     * Example: the first visible call with isLoadData false reads the arguments, sets isFirst and
     * starts autoRefresh. A later call with isRefresh false stops at the isLoadData check.
     */
    public void preLoadData(boolean isRefresh) {
        if (!isViewInit) {
            return;
        }
        if (!isVisible) {
            return;
        }
        if (isLoadData && !isRefresh) {
            return;
        }
        isLoadData = true;
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        shellNo = arguments.getString("shellNo");
        shelvesLayer = arguments.getString("shelvesLayer");
        zoneId = arguments.getInt("zoneId", 0);
        if (!TextUtils.isEmpty(shelvesLayer) && shelvesLayer.contains("-")) {
            // Keeps the text after the first dash: "A-3" becomes "-3" and then "3", and "A-3-2"
            // becomes "3-2".
            shelvesLayer = shelvesLayer.substring(shelvesLayer.indexOf("-")).substring(1);
        }
        tabSwitchType = (TabSwitchType) arguments.getSerializable("type");
        selectDay = arguments.getInt("sel_day");
        storageType = arguments.getInt("storageType");
        // The first load goes through the refresh layout's auto refresh. Later forced loads call
        // requestData directly with the current page.
        if (!isFirst) {
            isFirst = true;
            smartRefresh.autoRefresh();
        } else {
            requestData();
        }
    }

    /**
     * Load gates shared by setUserVisibleHint, onActivityCreated and preLoadData.
     */
    protected boolean isVisible = false;
    protected boolean isLoadData = false;
    protected boolean isViewInit = false;
    protected boolean isFirst = false;

    @Override
    public void onSuccess(int what, String message, Object data) {
        switch (what) {
            // Codes 6, 7, 1, 2 and 3 all end in a refresh that starts again from page 1.
            case 6:
            case 7:
            case 1:
            case 2:
            case 3:
                smartRefresh.autoRefresh();
                break;
            case 0:
                // Code 0 carries one page of the list.
                vsEmpty.setVisibility(View.GONE);
                finishLoadRefresh(smartRefresh);
                lookShelfInventoryBean = (LookShelfInventoryBean) data;
                if (lookShelfInventoryBean.list == null) return;
                if (null == lookShelfInventoryBean.list || lookShelfInventoryBean.list.isEmpty()) {
                    // An empty first page clears the adapter and shows the empty view. An empty
                    // later page returns without adding anything.
                    if (page == 1) { //无数据
                        mAdapter.setList(lookShelfInventoryBean.list);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Page 1 replaces the rows and any later page is appended to them.
                if (page == 1) {
                    mAdapter.setList(lookShelfInventoryBean.list);
                } else {
                    mAdapter.addData(lookShelfInventoryBean.list);
                }
                break;
            case 5:
                // Code 5 carries the answer of the collection check for the row at pos.
                if ((boolean) data) {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mAdapter.getData().get(pos).id);
                    mBundle.putString("userName", mAdapter.getData().get(pos).userName);
                    IntentUtil.getInstance().startActivityResult(activity, ExpressQueryUpdatePhoneActivity.class, mBundle, 4);
                }
                break;
        }
    }


    @Override
    public void onFailure(int what, String msg) {
        finishLoadRefresh(smartRefresh);
        // A failed list request undoes the page++ from onLoadMore, so the next load more asks for
        // the same page again; page 1 is never lowered.
        if (what == 0 && page > 1) page--;
        switch (what) {
            case 5:
            case 10000:
                smartRefresh.autoRefresh();
                break;
            case 10012:
                // For code 10012, a row with isPickupFree 1 and isCollectPay 2 is dispatched out
                // directly. Any other row opens the pay-and-deliver screen with the last photo
                // path, and that screen's result returns under request code 2.
                if (1 == mAdapter.getData().get(pos).isPickupFree && mAdapter.getData().get(pos).isCollectPay == 2) {
                    mPresenter.requestSubmitDispatchOut(mAdapter.getData().get(pos).id, true);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mAdapter.getData().get(pos).id);
                    mBundle.putInt("isPickupFree", mAdapter.getData().get(pos).isPickupFree);
                    mBundle.putString("filePath", newPhotoUrl);
                    IntentUtil.getInstance().startActivityResult(activity, ScanPayDeliverActivity.class, mBundle, 2);
                }
                break;
            case 10014:
            case 10015:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request, and onFailure lowers it back if the request fails.
        page++;
        requestData();
    }

    public void requestData() {
        // Sends the filters read in preLoadData and the current page, with 0 passed as is in the
        // seventh position.
        mPresenter.requestShelfStay(shellNo, selectDay, status, storageType, shelvesLayer, zoneId, 0, page);
    }

    /**
     * Absolute path of the last photo taken in the checkPermission camera callback; empty until a
     * photo has been taken.
     */
    private String newPhotoUrl = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers request codes 3 and 2. The phone and return screens report with their
        // own result codes instead, and are matched by request codes 4 and 5.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    smartRefresh.autoRefresh();
                    break;
                case 2:
                    // With no photo path the order is dispatched out without an image. Otherwise
                    // the photo is uploaded, and isPickupFree falls back to 2 when the extra is
                    // absent.
                    if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                        mPresenter.requestSubmitDispatchOut(data.getStringExtra("orderId"), true);
                    } else {
                        submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")), data.getIntExtra("isPickupFree", 2));
                    }
                    break;
            }
        } else if (resultCode == Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE ||
                resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE) {
            switch (requestCode) {
                case 4://修改了手机号
                case 5://退回了快件
                    smartRefresh.autoRefresh();
                    break;
            }
        }
    }

    private void submitPickUp(String orderId, File file, int isPickupFree) {
        // The order id is set on the presenter first. The photo is then sent as multipart field
        // "picture", typed image/jpg, under its own file name.
        mPresenter.setCommonParams(orderId);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part image = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        mPresenter.requestUploadImage(image, isPickupFree);
    }

    private void hideBottomDialog(boolean isDestroy) {
        // Only a dialog that is showing is dismissed; isDestroy also drops the reference, but only
        // in that case.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            if (isDestroy) bottomDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenters attached in initData, then closes any open dialog and popup.
        if (mPresenter != null)
            mPresenter.detachView();
        if (mCommonPresenter != null)
            mCommonPresenter.detachView();
        hideBottomDialog(true);
        dismissPop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ChangeListener throws ClassCastException here. The
            // exception is caught and listener stays null.
            listener = (ChangeListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // @AfterPermissionGranted(101) makes EasyPermissions run this method again once all three
        // permissions are granted for request 101. That is why onPermissionsGranted does nothing.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // The callback uses the row at pos, so the photo is uploaded for the row clicked last.
            // Its path is kept for a later pay-and-deliver screen.
            CameraUtil.getInstance().openCamera(getActivity(), "pic_express_out", file -> {
                newPhotoUrl = file.getAbsolutePath();
                submitPickUp(mAdapter.getData().get(pos).id, file, mAdapter.getData().get(pos).isPickupFree);
            });
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale(getString(R.string.home_fragment_take_photos_permissions))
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
        // The app settings dialog is shown only when a permission is permanently denied; a plain
        // denial does nothing more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.home_fragment_take_photos_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
