/*
 * Shows shelf inventory totals and a per-shelf list, and routes taps to a look screen or a scan
 * screen. A refresh or search calls requestData, the presenter answers through onSuccess or
 * onFailure, and onSuccess fills the counts, the visibility of the sections and the adapter rows.
 * Taps that need the camera set checkPermissionType and mBundle, then call checkPermission.
 * checkPermission reads those two fields to fill the scan screen's extras, so they must be set
 * before it runs, including when EasyPermissions calls it again after a grant. On wrist phones the
 * look and find buttons are hidden, and the same actions go through a pop-up menu whose meaning
 * depends on moreSourcePop and mPos.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.Manifest;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ShelfInventoryAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.presenter.ShelfInventoryPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.regex.Pattern;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 上架量查询
 */
public class ShelfInventoryActivity extends BaseListActivity implements ShelfInventoryAdapter.shelfInventoryListener,
        ShelfInventoryContract.View, TextWatcher, TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks {


    /**
     * Order matters: index 0 is the find-shelf button, 1 the look button and 2 the more button, as
     * initUI uses them.
     */
    @BindViews({R.id.btn_shelf_no, R.id.btn_look, R.id.btn_more})
    List<CommonButton> btn;
    @BindView(R.id.tv_totalShelf)
    TextView tv_totalShelf;
    @BindView(R.id.tv_noShelf)
    TextView tv_noShelf;
    /**
     * Index 2 is the return-count text that onSuccess rewrites.
     */
    @BindViews({R.id.tv_noShelf_title, R.id.tv_totalShelf_title, R.id.tv_return})
    List<TextView> textViewList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.et_search)
    CommonEditText et_search;
    @BindView(R.id.layout_all_shelf)
    LinearLayout layout_all_shelf;
    @BindView(R.id.ll_no_shelf)
    LinearLayout ll_no_shelf;
    @BindView(R.id.view_line_one)
    View view_line_one;
    @BindView(R.id.view_line_two)
    View view_line_two;
    //更多弹出窗口
    private SmartPopupWindow smartPopupWindow;
    /**
     * Created only in initUI's wrist-phone branch, so they and smartPopupWindow stay null on other
     * devices.
     */
    private CommonButton btn_inventory_pop, btn_look_pop, btn_cancel_pop;//盘库查看取消
    private int moreSourcePop;//来源，1：全部更多包裹，2：每个更多包裹
    private ShelfInventoryBean shelfInventoryBean;
    private View mPopupMoreView;
    private ShelfInventoryAdapter mAdapter = new ShelfInventoryAdapter(this, this);
    private Bundle mBundle;
    private ShelfInventoryPresenter mPresenter = null;
    /**
     * Both are read once from the launching Intent and passed to every screen opened from here.
     */
    private int selectDay, zoneId;
    /**
     * Index into mAdapter.data, set by clickLook, clickCheck and clickMore and read later by
     * checkPermission type 2 and the pop-up look action.
     */
    private int mPos;//点击的是哪个查看盘库按钮
    /**
     * Matches one or more ASCII letters or digits and nothing else, e.g. "A12" passes and "A-1"
     * fails.
     */
    private String regex = "^[A-Za-z0-9]+$";
    private String shellNo = "";//点击那个item货架号盘库
    private String shelvesLayer = "";
    /**
     * As the code uses it the value runs from 0 to 3: 0 all inventory, 1 find shelf for all, 2 the
     * row at mPos, 3 the shelf and layer in shellNo and shelvesLayer.
     */
    private int checkPermissionType = 0;//权限回调位置 0：盘库，1：找货架

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shelfinventory;
    }


    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        et_search.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));
        et_search.addTextChangedListener(this);
        // Wrist phones show only the more button; other devices show find-shelf and look, and
        // never the more button.
        btn.get(0).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        btn.get(1).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        btn.get(2).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.VISIBLE : View.GONE);
        // Reuses a generic two-action menu layout, relabelling its two buttons as inventory and
        // look; their clicks come back through onClick.
        if (SystemUtils.getInstance().isIwristPhone()) {
            //更多弹出菜单
            mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
            btn_inventory_pop = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
            btn_look_pop = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
            btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
            btn_inventory_pop.setOnClickListener(this);
            btn_look_pop.setOnClickListener(this);
            btn_cancel_pop.setOnClickListener(this);
            btn_inventory_pop.setVisibility(View.VISIBLE);
            btn_look_pop.setVisibility(View.VISIBLE);
            btn_inventory_pop.setText(getString(R.string.inventory));
            btn_look_pop.setText(getString(R.string.check));
            // A size of -1 by -2 fills the width and wraps the height, matching the layout
            // constants MATCH_PARENT and WRAP_CONTENT.
            smartPopupWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView).setOutsideTouchDismiss(true).setSize(-1, -2).setAlpha(0.5f).createPopupWindow();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 15 days and zone 0 when the caller passes no extras.
        selectDay = getIntent().getIntExtra("sel_day", 15);
        zoneId = getIntent().getIntExtra("zoneId", 0);
        mPresenter = new ShelfInventoryPresenter(this);
        // The presenter must be attached before onResume starts the first refresh.
        mPresenter.attachView(this);
    }

    @OnClick({R.id.btn_shelf_no, R.id.tv_search, R.id.btn_all_inventory_check, R.id.btn_look, R.id.btn_more})
    @Override
    public void onClick(View view) {
        // Throttles repeated taps; a tap that arrives too soon is dropped before any state
        // changes.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        // A fresh Bundle for every accepted tap, so extras from an earlier tap are not carried
        // into this one.
        mBundle = new Bundle();
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_shelf_no://找货架号
                checkPermissionType = 1;
                checkPermission();
                break;
            case R.id.tv_search:
                requestData(et_search.getRealText());
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_search);
                break;
            case R.id.btn_all_inventory_check://盘库
                checkPermissionType = 0;
                checkPermission();
                break;
            case R.id.btn_look://查看
                mBundle.putInt("sel_day", selectDay);
                mBundle.putInt("storageType", 2);
                mBundle.putInt("zoneId", zoneId);
                IntentUtil.getInstance().startActivity(this, ShelfInventoryLookActivity.class, mBundle);
                break;
            case R.id.btn_more:
                moreSourcePop = 1;
                // Only reached on wrist phones, the only devices that show the more button and
                // build the pop-up.
                smartPopupWindow.showAtAnchorView(smart_refresh, 4, 0);
                break;
            case R.id.btn_resend_sms_pop://盘库
                hidePopWindow(false);
                // moreSourcePop 1 means the menu came from the top button and finds a shelf for
                // everything; otherwise it acts on the row at mPos.
                if (moreSourcePop == 1) {
                    checkPermissionType = 1;
                } else {
                    checkPermissionType = 2;
                }
                checkPermission();
                break;
            case R.id.btn_take_phone_pop://查看
                hidePopWindow(false);
                if (moreSourcePop == 1) {
                    mBundle.putInt("sel_day", selectDay);
                    mBundle.putInt("storageType", 2);
                    mBundle.putInt("zoneId", zoneId);
                    IntentUtil.getInstance().startActivity(this, ShelfInventoryLookActivity.class, mBundle);
                } else {
                    // Replaces the Bundle made at the top of onClick; the row's name is sent as
                    // the shelf number with storageType 1.
                    mBundle = new Bundle();
                    mBundle.putInt("sel_day", selectDay);
                    mBundle.putInt("storageType", 1);
                    mBundle.putString("shellNo", mAdapter.data.get(mPos).name);
                    mBundle.putInt("zoneId", zoneId);
                    IntentUtil.getInstance().startActivity(this, ShelfInventoryLookActivity.class, mBundle);
                }
                break;
            case R.id.btn_cancle_pop:
                hidePopWindow(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the counts update after the look or scan
        // screens close.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down always loads with an empty search, whatever is typed in the box.
        requestData("");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * 搜索框回车
     */
    @OnEditorAction({R.id.et_search})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a query; returning false leaves the event
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requestData(et_search.getRealText());
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_search);
        }
        return false;
    }

    /**
     * 请求货架数据
     *
     * @param packageNumber 搜索内容
     */
    private void requestData(String packageNumber) {
        // selectDay goes to the presenter as a string.
        mPresenter.requestShelf(packageNumber, String.valueOf(selectDay), zoneId, 0);
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // checkPermission later adds to this Bundle when a row's check action is tapped.
        mBundle = new Bundle();
        mBundle.putInt("sel_day", selectDay);
        // Only code 0 updates the screen; any other code changes nothing here.
        if (code == 0) {
            finishLoadRefresh(smartRefresh);
            shelfInventoryBean = (ShelfInventoryBean) data;
            tv_totalShelf.setText(shelfInventoryBean.totalShelf + getString(R.string.piece));
            tv_noShelf.setText(shelfInventoryBean.noShelf + getString(R.string.piece));
            textViewList.get(2).setText(getString(R.string.return_shipment) + shelfInventoryBean.returnCount + getString(R.string.piece));
            // Example: totalShelf 0 shows the empty view and hides the all-shelves block and its
            // divider, whatever the list holds.
            vsEmpty.setVisibility(shelfInventoryBean.totalShelf == 0 ? View.VISIBLE : View.GONE);
            layout_all_shelf.setVisibility(shelfInventoryBean.totalShelf == 0 ? View.GONE : View.VISIBLE);
            view_line_one.setVisibility(shelfInventoryBean.totalShelf == 0 ? View.GONE : View.VISIBLE);
            // The no-shelf row and its divider show only when noShelf is not 0.
            ll_no_shelf.setVisibility(shelfInventoryBean.noShelf == 0 ? View.GONE : View.VISIBLE);
            view_line_two.setVisibility(shelfInventoryBean.noShelf == 0 ? View.GONE : View.VISIBLE);

            // A null list empties the adapter and also hides the second divider, even if noShelf
            // is not 0.
            if (shelfInventoryBean.list == null) {
                mAdapter.clear();
                view_line_two.setVisibility(View.GONE);
            } else
                mAdapter.setData(shelfInventoryBean.list);

        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Stops the refresh spinner so a failed load does not leave it running.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void clickLook(int pos) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mPos = pos;
        mBundle = new Bundle();
        mBundle.putInt("sel_day", selectDay);
        // A row with a name is looked up by shelf (storageType 1); an unnamed row uses storageType
        // 2, the same as the top look button.
        mBundle.putInt("storageType", !TextUtils.isEmpty(mAdapter.data.get(mPos).name) ? 1 : 2);
        mBundle.putString("shellNo", mAdapter.data.get(pos).name);
        mBundle.putInt("zoneId", zoneId);
        IntentUtil.getInstance().startActivity(this, ShelfInventoryLookActivity.class, mBundle);
    }

    @Override
    public void clickItemLook(int position, String shellNoOne, String shelvesLayerOne) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        shellNo = shellNoOne;
        shelvesLayer = shelvesLayerOne;
        mBundle = new Bundle();
        mBundle.putInt("sel_day", selectDay);
        mBundle.putInt("storageType", 1);
        mBundle.putString("shellNo", shellNo);
        mBundle.putString("shelvesLayer", shelvesLayer);
        mBundle.putInt("zoneId", zoneId);
        IntentUtil.getInstance().startActivity(this, ShelfInventoryLookActivity.class, mBundle);
    }

    @Override
    public void clickCheck(int pos) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mPos = pos;
        checkPermissionType = 2;
        // checkPermission adds to the existing mBundle, not a new one.
        checkPermission();
    }

    @Override
    public void clickItemCheck(int position, String shellNoOne, String shelvesLayerOne) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        shellNo = shellNoOne;
        shelvesLayer = shelvesLayerOne;
        // Stores the pair first, because checkPermission and any rerun after a grant read shellNo
        // from the field.
        checkPermissionType = 3;
        checkPermission();
    }

    @Override
    public void clickMore(int pos) {
        mPos = pos;
        moreSourcePop = 2;
        // No throttle here, unlike the other row callbacks; the pop-up's buttons later read mPos.
        smartPopupWindow.showAtAnchorView(smart_refresh, 4, 0);

    }

    @Override
    protected BaseAdapter<ShelfInventoryBean.ListBean> getAdapter() {
        return mAdapter;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Only the empty string skips the check. If the text contains anything but ASCII letters
        // and digits, the characters just typed or pasted are removed, wherever they were placed.
        if (TextUtils.isEmpty(s.toString())) return;
        if (!Pattern.matches(regex, s.toString())) {
            // Deletes only the span just inserted. Example: typing "-" after "A" gives start 1 and
            // count 1, so delete(1, 2) leaves "A". The deletion fires this method again with count
            // 0, which removes nothing.
            et_search.getText().delete(start, start + count);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        // Passing true also drops the pop-up reference, but only when it was showing at that
        // moment.
        hidePopWindow(true);
    }


    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //开启相机权限判断
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The scan screen reads "selectDay" here, while the look screen is sent "sel_day".
            // storageType is a String here, but an int for the look screen.
            switch (checkPermissionType) {
                case 3://个人盘库
                    mBundle.putString("shellNo", shellNo);
                    mBundle.putInt("selectDay", selectDay);
                    break;
                case 2://个人找货架号or货层
                    mBundle.putInt("selectDay", selectDay);
                    mBundle.putString("shellNo", mAdapter.data.get(mPos).name);
                    break;
                case 1://全部找货架号
                    mBundle.putInt("selectDay", selectDay);
                    mBundle.putString("storageType", "2");
                    break;
                case 0://全部盘库
                    mBundle.putInt("selectDay", selectDay);
                    mBundle.putString("storageType", "0");
                    break;
            }

            // Every type also sends the zone and then opens the scan screen.
            mBundle.putInt("zoneId", zoneId);
            //有权限，进入对应页面
            IntentUtil.getInstance().startActivity(this, ShelfInventoryScanActivity.class, mBundle);
        } else {
            // 没有权限.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_scan_code_check_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消").build());
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Opens the settings dialog only when a permission was denied with "don't ask again"; an
        // ordinary denial does nothing.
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
        // Without this forwarding neither the callbacks above nor the rerun of checkPermission
        // would happen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void hidePopWindow(boolean isClean) {
        // Safe to call when no pop-up was built, for example on devices that are not wrist phones.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            if (isClean) smartPopupWindow = null;
        }
    }
}
