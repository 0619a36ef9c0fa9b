/*
 * Screen that lists cabinets and lets the courier find one by a typed code, by clearing the field,
 * by the built-in hardware scanner or through the camera capture screen. Every search,
 * pull-to-refresh and load-more goes through CabinetCheckPresenter with the current code and
 * selectDay. The results come back through onSuccess, onFailure and onCountSuccess, which switch
 * between the list, the empty view and the total line. The refresh listeners call the presenter,
 * so initData has to create it before the first refresh fires. Tapping a row or its check button
 * opens CabinetBillActivity with that cabinet's code, name and selectDay.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetCheckAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.barcode.BarcodeManager;
import cn.drasavia.pro.postmanager.barcode.interfaces.IBarCodeAndImageListener;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetCheckContract;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.CabinetCheckPresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 智能柜
 *
 */
public class CabinetCheckActivity extends BaseListActivity implements CabinetCheckAdapter.CustomerCabinetListener, CabinetCheckContract.View, EasyPermissions.PermissionCallbacks, IBarCodeAndImageListener {
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.activity_cabinet_check_all_tv)
    TextView tv_count;
    @BindView(R.id.lin_count)
    LinearLayout lin_count;

    //监听edittext时候使用
    private String beforeStr = "", afterStr = "";
    /**
     * Day range passed to every presenter query and to CabinetBillActivity; it stays 15 unless the
     * launching intent carries "sel_day".
     */
    int selectDay = 15;
    // 适配器
    private CabinetCheckAdapter cabinetCheckAdapter = new CabinetCheckAdapter(this, this);
    /**
     * Null until initData runs; onDestroy checks for null before detaching.
     */
    private CabinetCheckPresenter cabinetCheckPresenter = null;
    /**
     * Shared by onItemClick and checkPermission; each of them replaces it with a fresh Bundle, so
     * no extras carry over between launches.
     */
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        super.initUI();
        // 设置上拉加载、下拉刷新
        initTitleBar();
        // Pull-down reloads with the typed code and false as the last argument, while
        // searchCabinet passes true; load-more pages on with the same code and day range.
        smartRefresh.setOnRefreshListener(refreshLayout -> cabinetCheckPresenter.onReRefresh(et_code.getRealText(), selectDay, false));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> cabinetCheckPresenter.onLoadMore(et_code.getRealText(), selectDay, false));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text from before the edit so afterTextChanged can tell a clear
                // (non-empty to empty) apart from ordinary typing.
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterStr = editable.toString();
                // Only the change to empty searches: deleting "A01" down to "" reloads with the
                // empty code, while ordinary keystrokes start nothing.
                if (!TextUtils.isEmpty(beforeStr) && TextUtils.isEmpty(afterStr)) {
                    //只触发清除事件
                    searchCabinet(et_code.getRealText());
                }
            }
        });
        et_code.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard's search action uses the same empty check as the search button;
            // returning false in every case leaves the default IME handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.getApp().toast("请输入柜体编号");
                    return false;
                }
                searchCabinet(et_code.getRealText());
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                selectDay = bundle.getInt("sel_day", 15);
            }
        }

        // Created and attached here because the refresh listeners and searchCabinet all call it.
        cabinetCheckPresenter = new CabinetCheckPresenter(this);
        cabinetCheckPresenter.attachView(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_check;
    }

    @OnClick({R.id.btn_search, R.id.iv_scan})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.getApp().toast("请输入柜体编号");
                    return;
                }
                searchCabinet(et_code.getRealText());
                break;
            case R.id.iv_scan:
                // The scan icon goes through the permission check, which opens the camera screen
                // only once all three permissions are held.
                checkPermission();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list every time the screen comes back to the front, through the refresh
        // listener set in initUI.
        smartRefresh.autoRefresh();
        /* 注册监听事件 */
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().init(this);
            BarcodeManager.getInstance().startListen(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        /* 取消监听事件 */
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().stopListen();
        }
    }

    /* 查询智能柜 */
    private void searchCabinet(String cabinetCode) {
        // Restarts from the first page with the given code and true, then drops focus and closes
        // the keyboard so the list is visible.
        cabinetCheckPresenter.onReRefresh(cabinetCode, selectDay, true);
        et_code.clearFocus();
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    public void clickCheck(int position, CabinetCheckBean.CabinetItemBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("cabinetCode", bean.getCode());
        bundle.putString("cabinetName", bean.getName());
        bundle.putInt("selectDay", selectDay);
        IntentUtil.getInstance().startActivity(this, CabinetBillActivity.class, bundle);
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // 处理主页数据列表
        smartRefresh.finishRefresh();
        // Both indicators are stopped whichever one was running, so one handler serves refresh and
        // load-more alike.
        smartRefresh.finishLoadMore();
        if (requestCode == CabinetCheckPresenter.ACTION_REQUEST_CABINET_LIST) {
            // Other request codes only stop the indicators.
            setCabinetData((List<CabinetCheckBean.CabinetItemBean>) data);
        }
    }

    /* 设置智能柜列表数据 */
    private void setCabinetData(List<CabinetCheckBean.CabinetItemBean> cabinetList) {

        // Hidden first so that only the empty branch shows it; a null list and an empty list are
        // treated alike, hiding the list and the total line.
        vsEmpty.setVisibility(View.GONE);
        if (cabinetList == null || cabinetList.size() == 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            lin_count.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lin_count.setVisibility(View.VISIBLE);
            cabinetCheckAdapter.setData(cabinetList);
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        //处理主页数据列表
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Any failure, whatever the request code, replaces the list with the empty view and hides
        // the total line.
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
        lin_count.setVisibility(View.GONE);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return cabinetCheckAdapter;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        // Same extras as clickCheck, with the bean read from the adapter at the tapped position.
        mBundle.putString("cabinetCode", cabinetCheckAdapter.get(position).getCode());
        mBundle.putString("cabinetName", cabinetCheckAdapter.get(position).getName());
        mBundle.putInt("selectDay", selectDay);
        IntentUtil.getInstance().startActivity(this, CabinetBillActivity.class, mBundle);
    }

    @Override
    public void onCountSuccess(int count) {
        // A count of 12 is shown as 全柜体：12件.
        tv_count.setText("全柜体：" + count + "件");
    }

    //------------------------- 权限请求 ------------------------------------------
    /* 权限检测 */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // Because of the annotation, EasyPermissions calls this method again once all three are
        // granted under request code 101, so the granted branch opens the scanner and
        // onPermissionsGranted needs no code.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            mBundle = new Bundle();
            mBundle.putSerializable("access_type", AccessType.CABINET_CHECK); // 智能柜
            mBundle.putInt("selectDay", selectDay);
            // Starts CaptureActivity for a result under request code 17, tagging the launch with
            // AccessType.CABINET_CHECK and the day range.
            IntentUtil.getInstance().startActivityResult(this, CaptureActivity.class, mBundle, 17);
        } else {
            String rationale = getString(R.string.home_fragment_scan_permissions);
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale(rationale)
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A plain denial does nothing, so the next tap on the scan icon asks again; only a permanent
     * denial shows the dialog that points to the app settings.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 有权限被永久拒绝时返回true
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 弹出跳转到app设置页面开启权限窗口
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    /* 接受结果 */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //----------------------------------------------------------------
    @Override
    public void onReadBarcode(String barcode) {
        // A code from the hardware scanner fills the field and then runs the same empty check and
        // search as the search button.
        et_code.setText("" + barcode);
        if (TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.getApp().toast("请输入柜体编号");
            return;
        }
        searchCabinet(et_code.getRealText());
    }

    @Override
    public void onReadBarImage(byte[] data, String path) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the presenter's view reference and, on isIwristPhone devices, the scanner
        // listener as well.
        if (cabinetCheckPresenter != null)
            cabinetCheckPresenter.detachView();

        if (SystemUtils.getInstance().isIwristPhone())
            BarcodeManager.getInstance().stopListen();
    }
}
