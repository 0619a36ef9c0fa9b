/*
 * Searches send orders by a typed or scanned keyword within a date range and pages the results
 * into a list. initUI creates the filter popup, and initData then fills it, sets the default range
 * and wires row clicks, so initUI has to run before initData. Each search goes through
 * SendPresenter, and its onSuccess and onFailure callbacks update the adapter and the shared page
 * counter. Scanning first needs the camera and storage permissions, then opens the scan screen; a
 * code it returns fills the input and restarts the search. Tapping a row opens the detail screen.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SendExpressOrderAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.detail.SendDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.SendScanActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class SendOrderQueryActivity extends BaseListActivity implements TextView.OnEditorActionListener,
        EasyPermissions.PermissionCallbacks, SendContract.View, ScreenPopupWindow.OnScreenPopListener {

    @BindView(R.id.header_root)
    FrameLayout headerRoot;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.et_code)
    CommonEditText etCode;
    @BindView(R.id.btn_search)
    CommonButton btnSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Created once in initPopWindow; the filter choices made in it come back through
     * onCallBackDate.
     */
    private ScreenPopupWindow screenPopupWindow;
    /*当前的分页数*/
    private int page = 1;
    /**
     * Created in initData and detached in onDestroy; the null check there covers a destroy that
     * happens before initData ran.
     */
    private SendPresenter mPresenter;
    /*寄件单列表*/
    private SendListResult orderListResult;
    /**
     * Sent with every request as startDate, endDate and expressId; onCallBackDate replaces the two
     * dates.
     */
    private String startDate = "", endDate = "", typeIds = "";

    /**
     * Starts with no data; page 1 results replace its rows and later pages append to them.
     */
    SendExpressOrderAdapter mAdapter = new SendExpressOrderAdapter(null);
    /**
     * Each launch of the detail or scan screen puts a fresh Bundle here before starting the
     * activity.
     */
    private Bundle mBundle = null;


    /**
     * Passed as the request code when opening the detail screen; onActivityResult only
     * handles SCAN_REQUEST_CODE, so detail results trigger no reload.
     */
    private final int SEND_ORDER_QUERY_CODE = 1;
    /**
     * The only request code whose result onActivityResult acts on.
     */
    private final int SCAN_REQUEST_CODE = 2;

    private boolean isLoad = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_order_query;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Hands this adapter to the base list screen, which shows its rows.
        return mAdapter;
    }

    /*寄件单查询请求类型*/
    private final int SEND_ORDER_LIST = 1;

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            isLoad = true;
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);

        // The popup gets no first-group data and the presenter's date choices as its second group;
        // screenPopupWindow must already exist from initUI at this point.
        screenPopupWindow.addOneData(null);
        screenPopupWindow.addTwoData(mPresenter.getScreenDate());

        // The default range ends today; its start comes from DateUtils.getNinetyDate with -15.
        startDate = DateUtils.getNinetyDate(-15);
        endDate = DateUtils.getTodayDate();

        addListener();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Must run here, because initData fills the popup created by this call.
        initPopWindow();
        tv_title.setText(getTitle());
        /*点击右边图标就弹出筛选条件*/
        iv_right.setOnClickListener(v -> screenPopupWindow.showAsDropDown(headerRoot));

        // Switches the shared order adapter into its query-screen mode.
        mAdapter.setIsSendQueryFlag(true);
    }

    /*快递公司 + 日期  筛选设置*/
    private void initPopWindow() {
        // The null guard means at most one popup is ever created, even if this method runs again.
        if (screenPopupWindow == null) {
            screenPopupWindow = new ScreenPopupWindow(this, this, getString(R.string.define_company));
            /*初始化传入表示 不选中任何状态*/
            screenPopupWindow.setIds("");
        }
    }


    @Override
    @OnClick({R.id.btn_search, R.id.iv_scan, R.id.iv_back})
    public void onClick(View view) {
        // A false result from isNotFastClick drops the click entirely, on top of the binder's own
        // debouncing.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_search:
                // With an empty keyword a toast is shown and no search starts.
                if (searchConditionEmpty()) {
                    return;
                }
                // Starts the refresh flow, which ends in onRefresh and a page 1 request.
                smartRefresh.autoRefresh();
                break;
            case R.id.iv_scan:
                checkPermission();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    @OnEditorAction(R.id.et_code)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            /*软键盘搜索键时触发*/
            case EditorInfo.IME_ACTION_SEARCH:
                // The refresh started next runs through onRefresh, which repeats the empty check,
                // so an empty keyword still sends no request.
                searchConditionEmpty();
                smartRefresh.autoRefresh();
                break;
        }
        // Returning false means the action is not consumed, so the editor's default handling still
        // runs.
        return false;
    }

    /*下拉刷新*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (searchConditionEmpty()) {
            return;
        }
        // A refresh always restarts at page 1, so onSuccess replaces the rows instead of
        // appending.
        page = 1;
        requestData();
    }

    /*加载更多*/
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if it fails, onFailure steps it back, so a
        // failed load of page 3 leaves page at 2.
        page += 1;
        requestData();
    }

    /*检查搜索条件是否为空*/
    private boolean searchConditionEmpty() {
        if (TextUtils.isEmpty(etCode.getRealText())) {
            JlbApp.mApp.toast("请输入或扫描您要搜索的内容");
            // Ends the pending refresh, so the aborted search does not leave the list waiting.
            finishLoadRefresh(smartRefresh);
            return true;
        }
        return false;
    }


    private void requestData() {
        // Request built from the keyword, page, page size from Constants.PAGE_SIZE and the
        // filters; the reply comes back in onSuccess or onFailure tagged SEND_ORDER_LIST.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", etCode.getRealText());
        map.put("page", page);
        map.put("pSize", Constants.PAGE_SIZE);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("expressId", typeIds);
        mPresenter.sendOrderSearch(SEND_ORDER_LIST, map);
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        switch (requestCode) {
            case SEND_ORDER_LIST:
                // The indicator is stopped and the empty view hidden before the result decides
                // what to show.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                orderListResult = (SendListResult) obj;
                // A null or empty list clears the rows and shows the empty view only on page 1; on
                // later pages the rows already loaded stay in place.
                if (orderListResult.getList() == null || orderListResult.getList().isEmpty()) {
                    /*第一页直接显示空布局*/
                    if (page == 1) {
                        mAdapter.setNewData(new ArrayList<>());
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Page 1 (a new search or refresh) replaces all rows; e.g. page 2 appends its rows
                // below page 1's.
                if (page == 1) {
                    mAdapter.setNewData(orderListResult.getList());
                } else {
                    mAdapter.addData(orderListResult.getList());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        switch (requestCode) {
            case SEND_ORDER_LIST:
                // On failure the spinners stop and a failed load-more steps the page back; the list
                // keeps its current rows.
                finishLoadRefresh(smartRefresh);
                if (page > 1) {
                    page--;
                }
                break;

        }
    }


    private void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            /*传递Bundle 给寄件详情*/
            mBundle = new Bundle();
            // position indexes the adapter's data, whose rows are SendListResult.ListBean.
            mBundle.putInt("id", mAdapter.getData().get(position).getId());
            mBundle.putInt("status", mAdapter.getData().get(position).getStatus());
            // Opened with SEND_ORDER_QUERY_CODE; onActivityResult ignores that code, so returning
            // from details triggers no reload.
            IntentUtil.getInstance().startActivityResult(SendOrderQueryActivity.this, SendDetailActivity.class, mBundle, SEND_ORDER_QUERY_CODE);
        });
    }

    @Override
    public void onCallBackDate(String typeIds, String startDate, String endDate, String extra1, String extra2) {
        LogUtil.d("typeIds = " + typeIds + "\tDate = " + startDate + "-" + endDate);
        // The new dates replace the stored range, and the page reset plus autoRefresh rerun the
        // search with them.
        this.startDate = startDate;
        this.endDate = endDate;
        page = 1;
        smartRefresh.autoRefresh();
    }


    /**
     * 获取相机及存储权限
     * Manifest.permission.CAMERA            ：申请权限，主要是扫描二维码的时候使用
     * 相应的说明文字加在 strings.xml中
     */
    private static final int REQUEST_PERMISSION_CODE = 101;
    /**
     * All three must be granted before the scan screen opens.
     */
    private static String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * EasyPermissions calls this method again once every permission for REQUEST_PERMISSION_CODE is
     * granted, so the scan opens right after the user accepts.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CODE)
    private void checkPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            handleGrantIntent();
        } else {
            String notice = getString(R.string.home_fragment_scan_permissions);
            // Shows the rationale with confirm and cancel buttons, then asks for whichever
            // permissions are missing.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_PERMISSION_CODE, perms)
                    .setRationale(notice).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }


    private void handleGrantIntent() {
        //初始化项目根目录和目录结构
        FileUtil.initRootDir();

        // access_type tells the scan screen it was opened from this query screen; the result
        // returns with SCAN_REQUEST_CODE.
        mBundle = new Bundle();
        mBundle.putSerializable("access_type", AccessType.SEND_ORDER_QUERY);
        IntentUtil.getInstance().startActivityResult(SendOrderQueryActivity.this, SendScanActivity.class, mBundle, SCAN_REQUEST_CODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system no longer shows its prompt, so the user is pointed
        // to the app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes the granted and denied callbacks and
        // @AfterPermissionGranted fire.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner is handled; data is read as non-null in that
        // case.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            String expCode = data.getStringExtra("expCode");
            if (!TextUtils.isEmpty(expCode)) {
                etCode.setText(expCode);
                // The cursor moves to the end of the scanned code, and the refresh then searches
                // for it.
                SystemUtils.getInstance().etCursorLast(etCode);
                smartRefresh.autoRefresh();
            }
        }
    }

}
