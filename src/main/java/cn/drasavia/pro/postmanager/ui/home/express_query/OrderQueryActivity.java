/*
 * Searches parcels by waybill number, phone number or pickup code, shows the paged results, and
 * offers per-row actions such as outbound dispatch, SMS resend, return, printing and photo-based
 * pickup. A search starts from keyBoard, onReadBarcode, the history tags or an incoming "code"
 * extra, all of which call smartRefresh.autoRefresh. onRefresh or onLoadMore then sets page, and
 * requestData passes the query to ParcelManagePresenter, whose replies arrive in onSuccess and
 * onFailure keyed by an integer code. Row clicks store mPosition, and later callbacks, activity
 * results, the bottom dialog and the camera callback all read the row at that index. The type
 * field holds the selected search type and decides both how input is validated and which request
 * slot carries the text.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ParcelManageAdapter;
import cn.drasavia.pro.postmanager.adapter.StatusAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.barcode.BarcodeManager;
import cn.drasavia.pro.postmanager.barcode.interfaces.IBarCodeAndImageListener;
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
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.OrderSearchHistory;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.BottomDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.EsNamePopupWindow;
import cn.drasavia.pro.postmanager.view.FlowLayout;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class OrderQueryActivity extends BaseQuickListActivity implements ParcelManageContract.View, TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks,
        EsNamePopupWindow.OnExpNameItemClickListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, IBarCodeAndImageListener, View.OnFocusChangeListener, ParcelManagePresenter.OnFlowItemClickListener {

    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.recycler_state)
    RecyclerView recycler_state;
    @BindView(R.id.rl_header)
    LinearLayout rl_header;
    @BindView(R.id.linear_order_history)
    LinearLayout linear_order_history;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;

    private StatusAdapter statusAdapter = new StatusAdapter();
    private ParcelManageAdapter mAdapter = new ParcelManageAdapter();
    private EsNamePopupWindow esNamePopupWindow;
    private ParcelManagePresenter mPresenter = null;
    /**
     * Index of the last clicked row. Presenter replies, activity results, the bottom dialog and
     * the camera callback look the row up again by this index; only the 102 result checks it
     * against the current list size.
     */
    private int mPosition;
    /**
     * Page being requested; onRefresh resets it to 1 and onLoadMore derives it from loadedPage.
     */
    private int page = 1;
    /**
     * Last page confirmed by a successful reply. Example: with loadedPage 2, load-more asks for
     * page 3; if that request fails, loadedPage stays 2, so the next load-more asks for page 3
     * again.
     */
    private int loadedPage = 1;
    private int type = 1;//搜索类型 1:运单号 2:手机号 3:取件码
    private BottomDialog bottomDialog;
    private ParcelManageBean parcelManageBean;
    /**
     * Picks what checkPermission opens once permissions are held: the code scanner for 0, the
     * camera for 1.
     */
    private int checkPermissionType = 1;//权限类型 0:物品编号扫描 1:上传照片
    private Bundle mBundle = null;
    /**
     * Optional search text passed in through the "code" intent extra; when present it is searched
     * at once.
     */
    private String code = "";
    /**
     * Absolute path of the last pickup photo taken; forwarded to ScanPayDeliverActivity when a
     * pickup fails with code 10012.
     */
    private String newPhotoUrl = "";
    /**
     * Assigned only when the empty-state stub is inflated for the first time.
     */
    TextView tv_search_hint;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_query;
    }

    /**
     * Sets the search-type list to a horizontal layout with 15dp item spacing. keyBoardShow and
     * keyBoard dereference esNamePopupWindow, so initPopupWindow must run before the soft keyboard
     * can appear.
     */
    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        SoftKeyBoardUtil.getInstance().setListener(this, this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_state.setLayoutManager(manager);
        int space = DensityUtil.getInstance().dip2px(this, 15);
        recycler_state.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0, true));
        recycler_state.setAdapter(statusAdapter);
        initPopupWindow();
    }

    /**
     * The presenter is created and attached before anything else, because the search-type list
     * comes from it and onFocusChange calls it as soon as the field gains focus.
     */
    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
        mPresenter = new ParcelManagePresenter(this);
        mPresenter.attachView(this);

        statusAdapter.setList(mPresenter.getSearchTypeData());

        et_code.setOnEditorActionListener(this);
        et_code.setOnFocusChangeListener(this);

        // Without an incoming code, the field gets focus and the keyboard, and its hint comes from
        // the first search type. With a code, the text is filled in and searched directly through
        // autoRefresh, which skips the checks in keyBoard.
        if (TextUtils.isEmpty(code)) {
            et_code.requestFocus();
            SoftKeyBoardUtil.getInstance().showSoftInput();
            et_code.setHint(statusAdapter.getData().get(0).storageType);
        } else {
            et_code.setText(code + "");
            et_code.setSelection(et_code.length());
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void addListener() {
        // Selection is exclusive: reselecting the current type returns early, otherwise only the
        // clicked item stays selected and its hint and type are copied over. If text is already
        // entered, the search reruns under the new type.
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (statusAdapter.getData().get(position).isSelect) {
                return;
            }
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                statusAdapter.getData().get(i).isSelect = i == position;
                if (statusAdapter.getData().get(i).isSelect) {
                    et_code.setHint(statusAdapter.getData().get(i).storageType);
                    type = statusAdapter.getData().get(i).type;
                }
            }
            statusAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                keyBoard();
            }
        });

        // The fast-click guard drops repeated taps. mPosition is stored before any presenter call,
        // because the replies for these actions read the row back by that index.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            switch (view.getId()) {
                case R.id.btn_all_parcel: // 显示全部包裹
                    // The reply arrives as onSuccess code 1, which checks the free and paid counts
                    // before opening the dispatch list.
                    mPresenter.requestFreeList(mAdapter.getData().get(position).expCode, 1);
                    break;
                case R.id.btn_send_sms: //重发短信
                    mPresenter.retryMessageDialog(this, mAdapter.getData().get(position).id);
                    break;
                case R.id.btn_confirm_deliver: // 确认出库
                    mPresenter.confirmDelivery(mAdapter.getData().get(position).id);
                    break;
                case R.id.btn_ex_warehouse: // 确认退回
                    mPresenter.showExWareHouseDialog(this, mAdapter.getData().get(position).id);
                    break;
                case R.id.tv_ex_warehouse: // 出库
                    mPresenter.requestDispatchOut(mAdapter.getData().get(position).id, -1, 3);
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_copy_exp_code:
                case R.id.tv_exp_code:
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                // Printing needs a pickup code. With a Bluetooth printer connected, a preview
                // screen opens under request 3, and its OK result triggers the actual print;
                // otherwise the presenter shows its print dialog.
                case R.id.iv_print: // 打印
                    if (TextUtils.isEmpty(mAdapter.getData().get(position).openCode)) {
                        JlbApp.getApp().toast("取件码为空");
                        return;
                    }
                    if (BleManager.getInstance().isConnectDevices()) {
                        mBundle = new Bundle();
                        mBundle.putString("open_code", mAdapter.getData().get(position).openCode);
                        mBundle.putString("exp_code", StringUtils.getInstance().last4String(mAdapter.getData().get(position).expCode));
                        IntentUtil.getInstance().startActivityResult(this, PrintPickUpCodePopupWindowActivity.class, mBundle, 3);
                    } else {
                        mPresenter.printDialog();
                    }
                    break;
                // Sets the permission type to 1 so the photo option leads to the camera. The
                // dialog is null only after onDestroy has released it.
                case R.id.ll_photo_warehouse: // 拍照出库
                    checkPermissionType = 1;
                    if (bottomDialog != null) {
                        bottomDialog.show();
                    }
                    break;
                // Flips the row's eye flag and redraws only that row.
                case R.id.rb_eyes:
                    if (mAdapter.getData().get(position).isEyesCheck) {
                        mAdapter.getData().get(position).isEyesCheck = false;
                    } else {
                        mAdapter.getData().get(position).isEyesCheck = true;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.btn_cancel_deliver:
                    mPresenter.cancleDeliveryDialog(this, mAdapter.getData().get(position).id);
                    break;
                case R.id.iv_call://打电话
                    String phone = mAdapter.getData().get(position).userPhone;
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(this, phone);
                    break;
            }
        });
        // Row taps open a detail screen under request 102. Rows whose storageType is "3" or "4" go
        // to the cabinet bill detail, and all others go to the express detail.
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }

            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            if (mAdapter.getData().get(position).storageType.equals("3") || mAdapter.getData().get(position).storageType.equals("4")) {
                IntentUtil.getInstance().startActivityResult(OrderQueryActivity.this, CabinetBillDetailActivity.class, mBundle, 102);
            } else {
                IntentUtil.getInstance().startActivityResult(OrderQueryActivity.this, ExpressQueryDetailActivity.class, mBundle, 102);
            }
        });
    }

    /**
     * The search button runs the validated search. The history title clears the stored history and
     * hides its panel.
     */
    @Override
    @OnClick({R.id.btn_search, R.id.tv_history_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                keyBoard();
                break;
            case R.id.tv_history_title:
                OrderSearchHistory.getInstance().cleanOrderHistory();
                linear_order_history.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The history panel shows only while the field has focus and history has entries. The tags are
     * rebuilt on each focus gain, and their clicks come back through onFlowItemClick.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_code:
                if (hasFocus) {
                    linear_order_history.setVisibility(OrderSearchHistory.getInstance().getOrderHistory().size() == 0 ? View.GONE : View.VISIBLE);
                    mPresenter.setFlowLayout(this, mFlowLayout, OrderSearchHistory.getInstance().getOrderHistory(), this);
                } else {
                    linear_order_history.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Pull-to-refresh always restarts from the first page.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    /**
     * Asks for the page after the last one that loaded successfully, not after the last one
     * requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = loadedPage + 1;
        requestData();
    }

    /**
     * Every request, load-more pages included, adds the current text to the search history. The
     * text goes into the waybill, phone or pickup-code slot according to type, and the other slots
     * stay empty. Example: type 3 with text "1234" sends ("", "", "1234", "", page).
     */
    public void requestData() {
        OrderSearchHistory.getInstance().addOrderHistory(et_code.getRealText());
        mPresenter.requestPackageSearchList(1 == type ? et_code.getRealText() : "", 2 == type ? et_code.getRealText() : "", 3 == type ? et_code.getRealText() : "", "", page);
    }

    /**
     * The parameter type is the reply code and hides the search-type field of the same name. Code
     * 0 is a search result, 1 is the free-parcel check, and the grouped codes are action
     * successes.
     */
    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 0: //查询结果
                // Stops the refresh or load-more spinner and hides the empty view before deciding
                // what to show.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                parcelManageBean = (ParcelManageBean) data;
                // loadedPage advances only here, so a failed load-more leaves it unchanged.
                loadedPage = page;
                // An empty first page clears the list and shows the empty view. An empty later
                // page keeps the rows already loaded and simply returns.
                if (parcelManageBean.list == null || parcelManageBean.list.isEmpty()) {
                    if (page == 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        // A non-null parent means the ViewStub has not been inflated yet, so it is
                        // inflated once and the clickable span is attached. A stub cannot inflate
                        // twice, so later empty results only make it visible again.
                        if (vsEmpty.getParent() != null) {
                            tv_search_hint = vsEmpty.inflate().findViewById(R.id.tv_search_hint);
                            mPresenter.getClickableSpan(tv_search_hint, new ClickableSpan() {

                                @Override
                                public void onClick(View widget) {
                                    // Reads the activity's type field explicitly, because the
                                    // enclosing method's parameter hides it. It is read at click
                                    // time, so it reflects the current selection. The span opens
                                    // the monthly query under request 4.
                                    int searchType = OrderQueryActivity.this.type;
                                    mBundle = new Bundle();
                                    mBundle.putString("content", et_code.getRealText());
                                    mBundle.putInt("type", searchType);
                                    mBundle.putString("typeName", 1 == searchType ? "运单号" : 2 == searchType ? "手机号" : "取件码");
                                    IntentUtil.getInstance().startActivityResult(OrderQueryActivity.this, OrderMonthQueryActivity.class, mBundle, 4);
                                }
                            });
                        } else {
                            vsEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mAdapter.setList(parcelManageBean.list);
                } else {
                    mAdapter.addData(parcelManageBean.list);
                }
                break;
            case 1: //免费包裹
                // If both the free and paid counts are zero, the list is refreshed and an alarm
                // sounds instead of navigating. Otherwise the dispatch list opens for the waybill
                // of the row at mPosition.
                DispatchOutListBean bean = (DispatchOutListBean) data;
                if (bean.freeCount == 0 && bean.payCount == 0) {
                    smartRefresh.autoRefresh();
                    JlbApp.getApp().toast(getString(R.string.order_abnormal));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                mBundle = new Bundle();
                mBundle.putString("expCode", mAdapter.getData().get(mPosition).expCode);
                IntentUtil.getInstance().startActivity(OrderQueryActivity.this, DispatchOutListActivity.class, mBundle);
                break;
            // After each of these successful actions the list reloads from page 1 to show the new
            // state.
            case 3: //弹框-退件任务取消-成功
            case 6: //弹框-激活短信-成功
            case 2183://确认出库成功
            case Constants.CONFIRM_DELIVERY://确认退回成功
            case 4: //弹框-重发短信-成功
                smartRefresh.autoRefresh();
                break;
        }
    }

    /**
     * The spinner is stopped for every failure code. Code 10012 decides how a pickup continues,
     * and the other listed codes reload the list.
     */
    @Override
    public void onFailure(int type, String msg) {
        finishLoadRefresh(smartRefresh);
        switch (type) {
            case 5:
            case 10000:
                smartRefresh.autoRefresh();
                break;
            case 10012:
                // A row that is free to pick up with isCollectPay 2 is dispatched directly. Any
                // other row goes to the payment screen under request 2, carrying the order id, the
                // free flag and the last photo path.
                if (1 == mAdapter.getData().get(mPosition).isPickupFree && 2 == mAdapter.getData().get(mPosition).isCollectPay) {
                    mPresenter.requestDispatchOut(mAdapter.getData().get(mPosition).id, -1, 3);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", mAdapter.getData().get(mPosition).id);
                    mBundle.putInt("isPickupFree", mAdapter.getData().get(mPosition).isPickupFree);
                    mBundle.putString("filePath", newPhotoUrl);
                    IntentUtil.getInstance().startActivityResult(OrderQueryActivity.this, ScanPayDeliverActivity.class, mBundle, 2);
                }
                break;
            case 10014:
            case 10015:
                smartRefresh.autoRefresh();
                break;
        }
    }

    /**
     * Barcode listening runs only on devices where isIwristPhone is true. It starts in onResume
     * and stops in onPause, so scans reach this activity only while it is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().init(this);
            BarcodeManager.getInstance().startListen(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().stopListen();
        }
    }

    /**
     * Results other than RESULT_OK are ignored except for the return-reason screen handled at the
     * end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The list reloads only if the returned detail's status differs from the cached
                // row, or if mPosition no longer falls inside the list. A result without details
                // changes nothing.
                case 102:
                    if (data.getParcelableExtra("details") == null) {
                        return;
                    }
                    OrderDetailBean orderDetailBean = data.getParcelableExtra("details");
                    if (mPosition < mAdapter.getData().size()) {
                        if (orderDetailBean.status != mAdapter.getData().get(mPosition).status) {
                            smartRefresh.autoRefresh();
                        }
                    } else {
                        smartRefresh.autoRefresh();
                    }
                    break;
                // Returning from the monthly query clears the input and hides the empty view.
                case 4: //历史查询回退结果
                    et_code.setText("");
                    vsEmpty.setVisibility(View.GONE);
                    break;
                // The preview was confirmed, so the pickup code and waybill of the row at
                // mPosition are sent to the printer.
                case 3: //打印后返回
                    JlbApp.getApp().toast(getString(R.string.define_success));
                    AlarmSoundUtil.getInstance().play(101);
                    PrintDataUtil.getInstatce().printPickCode(mAdapter.getData().get(mPosition).expCode, mAdapter.getData().get(mPosition).openCode);
                    break;
                // With no photo path, the order is dispatched directly. With a path, that photo is
                // submitted as the pickup, and the free flag defaults to 2 when it is missing.
                case 2: //付费出库结果
                    if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                        mPresenter.requestDispatchOut(data.getStringExtra("orderId"), -1, 3);
                    } else {
                        mPresenter.submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")), 4, data.getIntExtra("isPickupFree", 2));
                    }
                    break;
                default:
                    break;
            }
        } else {
            // The return-reason screen (request 121) reports success with its own result code
            // instead of RESULT_OK, so it is checked in this branch.
            if (Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE == resultCode && 121 == requestCode) {
                smartRefresh.autoRefresh();
            }
        }
    }

    /**
     * Returns false so the editor keeps its default handling after the search starts.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyBoard();
        }
        return false;
    }

    /**
     * Built once. The photo option closes the dialog and goes through checkPermission. The return
     * option opens ReturnReasonActivity for the row at mPosition under request 121.
     */
    private void initPopupWindow() {
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog(this).setOnClickListener(v -> {
                hideBottomDialog(false);
                checkPermission();
            }).setTagReturnOnClickListener(v -> {
                hideBottomDialog(false);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + mAdapter.getData().get(mPosition).id);
                bundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, bundle, 121);
            });
            bottomDialog.setTagReturnVisibility(View.VISIBLE);
        }
        if (esNamePopupWindow == null) {
            esNamePopupWindow = new EsNamePopupWindow(this, this);
        }
    }

    /**
     * Choosing a name fills the field and moves the cursor to the end without starting a search.
     */
    @Override
    public void OnExpNameItemClick(String name) {
        et_code.setText(name);
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    /**
     * While the soft keyboard is open, the name popup is anchored to the bottom of the header.
     */
    @Override
    public void keyBoardShow(int height) {
        esNamePopupWindow.showAtLocation(rl_header, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void keyBoardHide() {
        esNamePopupWindow.dismiss();
    }

    /**
     * Clearing focus hides the history panel; the popup and keyboard close before validation.
     * Empty input gets a type-specific message and alarm 104. Type 1 needs 4 to 30 characters, no
     * "http", and a match against the letter, digit, hyphen and underscore pattern. Type 2 needs
     * exactly 4 characters or a valid phone number. Type 3 only needs non-empty text. A passing
     * search goes autoRefresh, then onRefresh, then requestData for page 1.
     */
    public void keyBoard() {
        et_code.clearFocus();
        esNamePopupWindow.dismiss();
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        if (TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.getApp().toast(getString(1 == type ? R.string.express_code_error : 2 == type ? R.string.please_input_phone : R.string.express_query_error3));
            AlarmSoundUtil.getInstance().play(104);
            return;
        }
        if (1 == type && (et_code.getRealText().length() < 4 || et_code.getRealText().length() > 30 || et_code.getRealText().contains("http") || !StringUtils.getInstance().matches("[a-zA-Z0-9\\-\\_]+?", et_code.getRealText()))) {
            JlbApp.getApp().toast(getString(R.string.express_code_error2));
            AlarmSoundUtil.getInstance().play(102);
            return;
        }
        if (2 == type && (et_code.getRealText().length() != 4 && !StringUtils.getInstance().isPhone(et_code.getRealText()))) {
            JlbApp.mApp.toast(getString(R.string.express_query_error4));
            return;
        }
        smartRefresh.autoRefresh();
    }

    /**
     * Scanned text fills the field and is searched directly, so only empty text is rejected; the
     * type checks in keyBoard are not applied.
     */
    @Override
    public void onReadBarcode(String barCode) {
        et_code.setText(barCode + "");
        et_code.setSelection(et_code.getText().length());

        if (TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.getApp().toast("请输入柜体编号");
            return;
        }
        smartRefresh.autoRefresh();
    }

    /**
     * Passing true also drops the dialog reference, but only when the dialog was showing.
     */
    public void hideBottomDialog(boolean isClean) {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
            if (isClean) bottomDialog = null;
        }
    }

    /**
     * AfterPermissionGranted(101) makes EasyPermissions call this method again once request 101 is
     * granted, which is why onPermissionsGranted is empty. In camera mode, the callback stores the
     * photo path and submits the pickup for the row at mPosition.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            switch (checkPermissionType) {
                case 0:
                    IntentUtil.getInstance().startActivity(this, CaptureActivity.class);
                    break;
                case 1:
                    CameraUtil.getInstance().openCamera(this, "pic_express_out", file -> {
                        newPhotoUrl = file.getAbsolutePath();
                        mPresenter.submitPickUp(mAdapter.getData().get(mPosition).id, file, 4, mAdapter.getData().get(mPosition).isPickupFree);
                    });
                    break;
            }
        } else {
            // The rationale text depends on the permission type, and the request uses code 101 to
            // match the annotation so that the grant reruns this method.
            String rationale = "";
            switch (checkPermissionType) {
                case 0:
                    rationale = getString(R.string.home_fragment_scan_permissions);
                    break;
                case 1:
                    rationale = getString(R.string.home_fragment_take_photos_permissions);
                    break;
            }
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, permissions)
                    .setRationale(rationale)
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消").build()
            );
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Only a permanent denial opens the system settings dialog; an ordinary denial just leaves the
     * action undone.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    /**
     * Forwarding to EasyPermissions is what fires the denial callback and reruns the annotated
     * method after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The base list activity binds this adapter to its RecyclerView and refresh layout.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Dismisses every presenter dialog before detaching the view. It also drops the popup, stops
     * barcode listening and releases the bottom dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.hideRetryMessageDialog();
            mPresenter.hideExWareHouseDialog();
            mPresenter.hidePrintDialog();
            mPresenter.hideCommonDialog();
            mPresenter.detachView();
        }
        if (esNamePopupWindow != null) {
            esNamePopupWindow.dismiss();
            esNamePopupWindow = null;
        }
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().stopListen();
        }
        hideBottomDialog(true);
    }

    /**
     * Image data from the scanner is ignored; only the text barcode from onReadBarcode is used.
     */
    @Override
    public void onReadBarImage(byte[] bytes, String barCode) {
    }

    /**
     * A history tag refills the field and runs the same validated search as the search button.
     */
    @Override
    public void onFlowItemClick(String content) {
        et_code.setText(content + "");
        SystemUtils.getInstance().etCursorLast(et_code);
        keyBoard();
    }
}
