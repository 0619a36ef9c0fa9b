/*
 * Shows one tab of a parcel list, chosen by the index stored in the fragment arguments (0, 1 or
 * 2), with a horizontal row of status filter chips, a filter popup and paged pull-to-refresh
 * loading. Refresh and load-more call requestData, which asks ParcelManagePresenter for a page
 * using the current filters; the presenters answer through onSuccess and onFailure with integer
 * flags, and each flag either fills the adapter or triggers another refresh. Row actions go to the
 * presenter or start activities whose request codes are handled in onActivityResult. Many of these
 * callbacks find their row through the shared mPosition. initData must create the presenters, and
 * init must create the popup, before onResume makes the first load.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ParcelManageAdapter;
import cn.drasavia.pro.postmanager.adapter.StatusAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutListActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintPickUpCodePopupWindowActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.BottomDialog;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 包裹管理
 */
public class ParcelManageChildFragment extends BaseListFragment implements ParcelManageContract.View,
        CompanyContract.View, ScreenPopupWindow.OnScreenPopListener, View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Horizontal chip list driven by statusAdapter; toggling a chip also updates the matching
     * entry in the current tab's status list and pushes that list into the filter popup.
     */
    @BindView(R.id.ry_stay_out_filter)
    RecyclerView stateRecycler;
    /**
     * Page sent by the next requestData call: set to 1 on refresh and to loadedPage + 1 on
     * load-more.
     */
    private int page = 1;
    /**
     * Copied from page only when a list result (flag 0) arrives, so a failed load-more does not
     * advance it: with 2 pages loaded, a failed request for page 3 leaves this at 2 and the next
     * load-more asks for page 3 again.
     */
    private int loadedPage = 1;//已成功加载的页码
    /**
     * Days back from today used as the default start of the date filter; clearTextData passes it
     * negated to DateUtils.getNinetyDate, and it is set back to 15 whenever the fragment is
     * hidden.
     */
    private int selectDay = 15;//筛选信息默认开始时间

    private LinearLayout mHeader;
    /**
     * Selects which of stayOutList, outList or returnList backs the chips and popup, and is sent
     * to the server as mCurrentIndex + 1.
     */
    private int mCurrentIndex; // 当前第几个fragment
    private ParcelManagePresenter mPresenter = null;
    private CompanyPresenter companyPresenter = null;
    private StatusAdapter statusAdapter; //筛选条件列表
    private ParcelManageAdapter mAdapter;
    private BottomDialog bottomDialog;//拍照弹出框
    private ScreenPopupWindow screenPopupWindow; //筛选弹出框
    /**
     * Filter values sent with every list request; onCallBackDate sets them from the popup and
     * clearTextData resets them.
     */
    private String expressCompanyIds = "";//选中的快递公司
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String storageType = "";//存储类型
    /**
     * Absolute path of the last photo taken through the camera; forwarded to
     * ScanPayDeliverActivity when the presenter reports failure 10012.
     */
    private String newPhotoUrl = "";//新照片路径
    private String cabinetCode = "";//柜编码
    /**
     * Status lists for the three tabs; setOrderStateData hands the same list instance to both the
     * chip adapter and the popup.
     */
    private List<ScreenPopBean> outList;
    private List<ScreenPopBean> stayOutList;
    private List<ScreenPopBean> returnList;

    /**
     * Row index of the last clicked item; later callbacks (onSuccess flag 1, onFailure 10012,
     * request codes 3 and 102, the camera callback and the return-reason button) read the row
     * through it, so they assume the list has not been reloaded in between.
     */
    private int mPosition;
    private ParcelManageBean parcelManageBean;
    private Bundle mBundle = null;
    /**
     * Selects which action and which rationale text checkPermission uses.
     */
    private int checkPermissionType = 1;// 0表示扫码;1表示拍照
    /**
     * Makes the first status setup, auto-refresh and filter data load in onResume happen once per
     * fragment instance.
     */
    private boolean isLoaded = false;//是否已首次加载
    private boolean isUserVisible = false;

    /**
     * Leaves mHeader null; the adapters are created here so listeners can be attached before the
     * view exists.
     */
    public ParcelManageChildFragment() {
        statusAdapter = new StatusAdapter();
        mAdapter = new ParcelManageAdapter();
    }

    public ParcelManageChildFragment(LinearLayout mHeader) {
        statusAdapter = new StatusAdapter();
        mAdapter = new ParcelManageAdapter();
        this.mHeader = mHeader;
    }

    /**
     * Stores index under "currentIndex" in the arguments, which initData reads back.
     */
    public static ParcelManageChildFragment getInstance(int index, int mHeaderHeight, LinearLayout mHeaderLayout) {
        ParcelManageChildFragment parcelManageChildFragment = new ParcelManageChildFragment(mHeaderLayout);
        Bundle args = new Bundle();
        args.putInt("currentIndex", index);
        parcelManageChildFragment.setArguments(args);
        return parcelManageChildFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.child_parce_manage;
    }

    @Override
    protected void init() {
        // Sets up the chip list with 15dp item spacing, then creates the dialogs so
        // screenPopupWindow exists before onResume calls setOrderStateData.
        super.initUI();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stateRecycler.setLayoutManager(linearLayoutManager);
        int px = DensityUtil.getInstance().dip2px(getActivity(), 15);
        stateRecycler.addItemDecoration(new SpacesItemDecoration(px, 0, 0, 0, true));
        stateRecycler.setAdapter(statusAdapter);
        initPopupWindow();
    }

    @Override
    protected void initData() {
        // Without arguments mCurrentIndex stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurrentIndex = bundle.getInt("currentIndex");
        }
        companyPresenter = new CompanyPresenter(getActivity());
        companyPresenter.attachView(this);
        mPresenter = new ParcelManagePresenter(getActivity());
        mPresenter.attachView(this);
        // Default date range runs from selectDay days ago to today.
        startTime = DateUtils.getNinetyDate(-selectDay);
        endTime = DateUtils.getTodayDate();
    }

    @Override
    protected void addListener() {
        // Toggles the tapped chip and mirrors its state into the same position of the tab's list;
        // for tab 0 the chips show only the first three entries, so chip positions map directly
        // onto stayOutList.
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            statusAdapter.getData().get(position).isSelect = !statusAdapter.getData().get(position).isSelect;
            statusAdapter.notifyItemChanged(position);
            if (mCurrentIndex == 0) {
                stayOutList.get(position).isSelect = statusAdapter.getData().get(position).isSelect;
                screenPopupWindow.addFourData(stayOutList);
            } else if (mCurrentIndex == 1) {
                outList.get(position).isSelect = statusAdapter.getData().get(position).isSelect;
                screenPopupWindow.addFourData(outList);
            } else if (mCurrentIndex == 2) {
                returnList.get(position).isSelect = statusAdapter.getData().get(position).isSelect;
                screenPopupWindow.addFourData(returnList);
            }
            // Refreshing rebuilds the request, which reads the status selection back from the
            // popup.
            smartRefresh.autoRefresh();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores rapid repeated taps before touching mPosition.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            switch (view.getId()) {
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code://复制快递单号
                    SystemUtils.getInstance().copyText(getActivity(), mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_ex_warehouse://单独出库
                    // Dispatches this single parcel; the outcome comes back through onSuccess or
                    // onFailure.
                    mPresenter.requestDispatchOut(mAdapter.getData().get(position).id, -1, 3);
                    break;
                case R.id.btn_ex_warehouse:
                    mPresenter.showExWareHouseDialog(getActivity(), mAdapter.getData().get(position).id);
                    break;
                case R.id.iv_print:
                    // Printing needs a pickup code; with a Bluetooth printer connected, the popup
                    // activity opens with request code 3 and the actual print happens in
                    // onActivityResult on RESULT_OK, otherwise the presenter shows its print
                    // dialog.
                    if (TextUtils.isEmpty(mAdapter.getData().get(position).openCode)) {
                        JlbApp.getApp().toast("取件码为空");
                        return;
                    }
                    if (BleManager.getInstance().isConnectDevices()) {
                        mBundle = new Bundle();
                        mBundle.putString("open_code", mAdapter.getData().get(position).openCode);
                        // Only the last four characters of the express code are passed to the
                        // print popup.
                        mBundle.putString("exp_code", StringUtils.getInstance().last4String(mAdapter.getData().get(position).expCode));
                        IntentUtil.getInstance().startActivityResult(mActivity, PrintPickUpCodePopupWindowActivity.class, mBundle, 3);
                    } else {
                        mPresenter.printDialog();
                    }
                    break;
                case R.id.btn_confirm_deliver://确定代配送
                    mPresenter.confirmDelivery(mAdapter.getData().get(position).id);
                    break;
                case R.id.btn_cancel_deliver://取消代配
                    mPresenter.cancleDeliveryDialog(getActivity(), mAdapter.getData().get(position).id);
                    break;
                case R.id.btn_all_parcel://全部包裹
                    // The free/paid count for this express code comes back as onSuccess flag 1.
                    mPresenter.requestFreeList(mAdapter.getData().get(position).expCode, 1);
                    break;
                case R.id.btn_send_sms://重新短信(弹框)
                    mPresenter.retryMessageDialog(getActivity(), mAdapter.getData().get(position).id);
                    break;
                case R.id.iv_call:
                    String userPhone = mAdapter.getData().get(position).userPhone;
                    if (TextUtils.isEmpty(userPhone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    //拨打电话弹出框
                    mPresenter.callDialog(getActivity(), userPhone);
                    break;
                case R.id.rb_eyes:
                    // Flips the row's isEyesCheck flag and redraws just that row.
                    if (mAdapter.getData().get(position).isEyesCheck) {
                        mAdapter.getData().get(position).isEyesCheck = false;
                    } else {
                        mAdapter.getData().get(position).isEyesCheck = true;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.ll_photo_warehouse://拍照出仓
                    // The bottom dialog's first button runs checkPermission, which uses this type
                    // to open the camera.
                    checkPermissionType = 1;
                    if (bottomDialog != null) {
                        bottomDialog.show();
                    }
                    break;
                case R.id.ll_pickup_code://取货码
                    SystemUtils.getInstance().copyText(getActivity(), mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            // Both detail screens use request code 102, so onActivityResult can compare the
            // returned status with this row.
            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            // Storage types "3" and "4" open the cabinet bill detail; every other type opens the
            // express detail.
            if (mAdapter.getData().get(position).storageType.equals("3") || "4".equals(mAdapter.getData().get(position).storageType)) {//包裹柜详情
                IntentUtil.getInstance().startActivityResult(getActivity(), CabinetBillDetailActivity.class, mBundle, 102);
            } else {//订单详情
                IntentUtil.getInstance().startActivityResult(getActivity(), ExpressQueryDetailActivity.class, mBundle, 102);
            }
        });

    }

    @Override
    @OnClick({R.id.ll_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_screen://筛选
                // Anchors the filter popup at the top of the activity's decor view.
                screenPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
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
        page = loadedPage + 1;
        requestData();
    }

    public void requestData() {
        // Status ids come from the popup's current state via the presenter; the remaining filters
        // are the fields set by onCallBackDate or clearTextData.
        mPresenter.requestParcelList(mCurrentIndex + 1, mPresenter != null ? mPresenter.getStatusIds(screenPopupWindow.getOrderStateData(), mCurrentIndex) : "", 0, 0,
                expressCompanyIds, startTime, endTime, storageType, cabinetCode, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the default statuses before autoRefresh, because requestData reads the status
        // selection from the popup.
        if (!isLoaded) {
            isLoaded = true;
            setOrderStateData(1);
            smartRefresh.autoRefresh();
            mPresenter.addScreenData(screenPopupWindow, companyPresenter);
        }
    }

    @Override
    public void onSuccess(int flag, String msg, Object result) {
        switch (flag) {
            case 5://快递公司列表
                // Flag 5 returns a raw list of companies, which the presenter converts before it
                // is added to the popup; an empty list leaves the popup unchanged.
                List dataBeans = (List) result;
                if (!dataBeans.isEmpty() && mPresenter != null) {
                    screenPopupWindow.addOneData(mPresenter.getExpressCompany(dataBeans));
                }
                break;
            // These flags come from finished actions, so the list is reloaded to show the new
            // state.
            case 3:
            case 4:
            case 6:
            case 2183:
            case Constants.CONFIRM_DELIVERY:
                smartRefresh.autoRefresh();
                break;
            case 0://包裹列表
                // Stops the refresh or load-more animation and accepts the requested page as
                // loaded.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                parcelManageBean = (ParcelManageBean) result;
                loadedPage = page;
                // Page 1 replaces the rows and toasts the total, e.g. count 37 gives "共37条订单信息";
                // later pages append; an empty page 1 clears the rows and shows the empty view,
                // while an empty later page leaves the rows as they are.
                if (parcelManageBean.list != null && !parcelManageBean.list.isEmpty()) {
                    if (page == 1) {
                        if (parcelManageBean.count != 0) {
                            JlbApp.getApp().toast("共" + parcelManageBean.count + "条订单信息");
                        }
                        mAdapter.setList(parcelManageBean.list);
                    } else {
                        mAdapter.addData(parcelManageBean.list);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setList(null);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1: //查询批次号下免费/收费包裹
                DispatchOutListBean freeDetailBean = (DispatchOutListBean) result;
                // When the express code has neither free nor paid parcels, the list is refreshed,
                // a toast is shown and alarm sound 102 is played; otherwise the batch list opens
                // for the clicked row's express code.
                if (freeDetailBean.freeCount == 0 && freeDetailBean.payCount == 0) {
                    smartRefresh.autoRefresh();
                    JlbApp.getApp().toast(getString(R.string.order_abnormal));
                    AlarmSoundUtil.getInstance().play(102);
                } else {
                    //进入页面
                    mBundle = new Bundle();
                    mBundle.putString("expCode", mAdapter.getData().get(mPosition).expCode);
                    IntentUtil.getInstance().startActivity(getActivity(), DispatchOutListActivity.class, mBundle);
                }
                break;

        }
    }

    @Override
    public void onFailure(int flag, String msg) {
        // Every failure stops the refresh or load-more animation first.
        finishLoadRefresh(smartRefresh);
        switch (flag) {
            case 10012:
                // Rows with isPickupFree 1 and isCollectPay 2 are dispatched directly; others open
                // ScanPayDeliverActivity with request code 2, carrying the order id, isPickupFree
                // and the last photo path.
                if (1 == mAdapter.getData().get(mPosition).isPickupFree && 2 == mAdapter.getData().get(mPosition).isCollectPay) {
                    mPresenter.requestDispatchOut(mAdapter.getData().get(mPosition).id, -1, 3);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mAdapter.getData().get(mPosition).id);
                    mBundle.putInt("isPickupFree", mAdapter.getData().get(mPosition).isPickupFree);
                    mBundle.putString("filePath", newPhotoUrl);
                    IntentUtil.getInstance().startActivityResult(getActivity(), ScanPayDeliverActivity.class, mBundle, 2);
                }
                break;
            case 11001:
                // Clears rows only on page 1, but shows the empty view for any page.
                JlbApp.getApp().toast("" + msg);
                if (page == 1) {
                    mAdapter.setList(null);
                }
                vsEmpty.setVisibility(View.VISIBLE);
                break;

            case 5:
            case 10000:
            case 10014:
            case 10015:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onCallBackDate(String selectIds, String startTime, String endTime, String dateTitle, String cabinetCode) {
        // Type 2 takes the status list from the popup so the chips reflect the popup's selections.
        setOrderStateData(2);
        statusAdapter.notifyDataSetChanged();
        expressCompanyIds = selectIds;
        this.startTime = startTime;
        this.endTime = endTime;
        // Storage type is read from the popup itself rather than from the callback arguments.
        this.storageType = screenPopupWindow.getStorageType();
        this.cabinetCode = cabinetCode;
        smartRefresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode first, then on requestCode, so a request code is only handled
        // with the matching result code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 2://完成拍照
                        // Request 2 comes from ScanPayDeliverActivity: without a photo path the
                        // parcel is dispatched directly; otherwise the photo is submitted with the
                        // returned isPickupFree, defaulting to 2.
                        if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {//无照片时直接出库
                            mPresenter.requestDispatchOut(data.getStringExtra("orderId"), -1, 3);
                        } else {//收费包裹拍照上传图片
                            mPresenter.submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")), 4, data.getIntExtra("isPickupFree", 2));
                        }
                        break;
                    case 3: //打印取件码
                        // Plays sound 101, then prints the pickup code of the row at mPosition.
                        AlarmSoundUtil.getInstance().play(101);
                        PrintDataUtil.getInstatce().printPickCode(mAdapter.getData().get(mPosition).expCode, mAdapter.getData().get(mPosition).openCode);
                        break;
                    case 102: //查看详情
                        // Refreshes when the detail screen returns a different status for the row,
                        // or when mPosition is no longer within the list.
                        if (data.getParcelableExtra("details") != null) {
                            OrderDetailBean orderDetailBean = data.getParcelableExtra("details");
                            if (mPosition < mAdapter.getData().size()) {
                                if (orderDetailBean.status != mAdapter.getData().get(mPosition).status) {
                                    if (smartRefresh != null)
                                        smartRefresh.autoRefresh();
                                }
                            } else {
                                if (smartRefresh != null)
                                    smartRefresh.autoRefresh();
                            }
                        }
                        break;
                }
                break;
            case Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE:
                switch (requestCode) {
                    // Request 121 is the return-reason screen started from the bottom dialog.
                    case 121:
                        if (smartRefresh != null) {
                            smartRefresh.autoRefresh();
                        }
                        break;
                }
                break;
        }
    }


    /**
     * 重置筛选条件与状态列表并刷新
     */
    public void setCurrentIndex() {
        // Returns early when called before initData has created the presenter.
        if (mPresenter == null) {//避免因为未实例化Presenter导致空指针
            return;
        }
        // Clears the filters, reloads the default statuses, resets the popup, then refreshes with
        // the cleared state.
        clearTextData();
        setOrderStateData(1);
        if (screenPopupWindow != null) {
            screenPopupWindow.resetData();
        }
        smartRefresh.autoRefresh();
    }


    private void initPopupWindow() {
        // Created once; the first button closes the dialog and checks permissions for the camera,
        // and the return button opens ReturnReasonActivity with request code 121 for the row at
        // mPosition.
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(getActivity()).setOnClickListener(v -> {
                hideBottomDialog(false);
                checkPermission();
            }).setTagReturnOnClickListener(v -> {
                hideBottomDialog(false);
                Bundle mBundle = new Bundle();
                mBundle.putString("orderId", "" + mAdapter.getData().get(mPosition).id);
                mBundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(mActivity, ReturnReasonActivity.class, mBundle, 121);
            });
            bottomDialog.setTagReturnVisibility(0);
        }
        if (screenPopupWindow == null) {
            // Passing this fragment as listener makes the popup call onCallBackDate when filters
            // are confirmed.
            screenPopupWindow = new ScreenPopupWindow(getContext(), this, getString(R.string.define_company));
            screenPopupWindow.setIds("");
        }
    }

    /**
     * Type 1 reloads the tab's defaults from the presenter, type 2 takes the popup's current
     * state, and any other type keeps the list; tab 0 shows only the first three entries as chips,
     * so its list needs at least three entries, while the popup always receives the full list; any
     * index other than 0 or 1 uses the return list.
     */
    public void setOrderStateData(int type) {
        if (mCurrentIndex == 0) {
            if (type == 1) {//重置数据
                stayOutList = mPresenter.getStayOutData();
            } else if(type == 2){//重置状态
                stayOutList = screenPopupWindow.getOrderStateData();
            }
            statusAdapter.setList(stayOutList.subList(0, 3));
            screenPopupWindow.addFourData(stayOutList);
        } else if (mCurrentIndex == 1) {
            if (type == 1) {//重置数据
                outList = mPresenter.getOutData();
            } else if(type == 2){//重置状态
                outList = screenPopupWindow.getOrderStateData();
            }
            statusAdapter.setList(outList);
            screenPopupWindow.addFourData(outList);
        } else {
            if (type == 1) {//重置数据
                returnList = mPresenter.getReturnData();
            } else if(type == 2){//重置状态
                returnList = screenPopupWindow.getOrderStateData();
            }
            statusAdapter.setList(returnList);
            screenPopupWindow.addFourData(returnList);
        }
    }

    /**
     * 监听页面切换，更新状态列表
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when this tab is shown or hidden among sibling fragments.
        isUserVisible = hidden;
        // On becoming visible, filters and popup are reset and the list reloads; the chips are
        // only redrawn, not rebuilt from defaults.
        if (!hidden) {
            clearTextData();
            statusAdapter.notifyDataSetChanged();
            if (screenPopupWindow != null) {
                screenPopupWindow.resetData();
            }
            if (smartRefresh != null) {
                smartRefresh.autoRefresh();
            }
        } else {
            selectDay = 15;
        }
    }

    /**
     * Resets storage type, companies and cabinet, and restores the date range from selectDay days
     * ago to today.
     */
    public void clearTextData() {
        storageType = "";
        expressCompanyIds = "";
        cabinetCode = "";
        startTime = DateUtils.getNinetyDate(-selectDay);
        endTime = DateUtils.getTodayDate();
    }


    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {//已经有权限
            switch (checkPermissionType) {
                case 0://扫码
                    IntentUtil.getInstance().startActivity(getActivity(), CaptureActivity.class);
                    break;
                case 1:
                    CameraUtil.getInstance().openCamera(getActivity(), "pic_express_out", file -> {
                        // Keeps the photo path for a later 10012 failure, then submits the photo
                        // for the row at mPosition with that row's isPickupFree.
                        newPhotoUrl = file.getAbsolutePath();//保存照片路径
                        mPresenter.submitPickUp(mAdapter.getData().get(mPosition).id, file, 4, mAdapter.getData().get(mPosition).isPickupFree);
                    });
                    break;
            }
        } else {//没有权限
            String mRationale = "";
            switch (checkPermissionType) {
                case 0://扫码
                    mRationale = getString(R.string.home_fragment_scan_permissions);
                    break;
                case 1://拍照
                    mRationale = getString(R.string.home_fragment_take_photos_permissions);
                    break;
            }
            // Asks for all three permissions together, showing the rationale chosen above.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(mRationale)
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
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions fire the granted or denied callbacks and
        // rerun checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    /**
     * 关闭弹框
     */
    public void hideBottomDialog(boolean isFinish) {
        // Does nothing unless the dialog is showing; with isFinish it also drops the reference,
        // but only in that showing case.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            if (isFinish) {
                bottomDialog = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes every dialog the presenter may hold before detaching the view, so none outlives
        // the fragment.
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.hideRetryMessageDialog();
            mPresenter.hideExWareHouseDialog();
            mPresenter.hidePrintDialog();
            mPresenter.hideCommonDialog();
            mPresenter.detachView();
        }
        if (companyPresenter != null) {
            companyPresenter.detachView();
        }
        hideBottomDialog(true);
    }

}
