/*
 * Lists subordinate stations through MorePostPresenter, with a search box, a count line and a scan
 * button. Each refresh or load-more calls requestData, which sends the current search text and the
 * sel_day extra. onSuccess then fills the adapter, shows the empty view, or opens MorePostActivity
 * and finishes when the unfiltered list is empty. A summary row may sit at index 0, tracked by
 * mHasSummary so the click handler skips it. Tapping a station opens SubordinateDetailsActivity
 * with request code 1, and an OK result from it or from the scan screen triggers a reload.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SubordinateAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * @describe：  下级驿站列表Activity
 */

public class SubordinateActivity extends BaseQuickListActivity
        implements MorePostContract.View,EasyPermissions.PermissionCallbacks , TextView.OnEditorActionListener{
    /**
     * Created and attached in initData; onDestroy detaches it only when it was created.
     */
    private MorePostPresenter mPresenter = null;
    //列表适配器
    private SubordinateAdapter mAdapter = new SubordinateAdapter();
    //扫码权限标志
    private final int FLAG_SCAN = 102;
    private Bundle mBundle = null;
    @BindView(R.id.et_content)
    CommonEditText et_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Read from the intent with a default of 0 and forwarded unchanged to the details screen.
     */
    private int userRole;
    /**
     * Day range sent with every list request; it defaults to 15 when the caller passes no sel_day
     * extra.
     */
    private int selDay;
    /**
     * True when the rows last given to the adapter start with the summary row built from
     * bean.count.
     */
    private boolean mHasSummary = false;
    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        et_content.setOnEditorActionListener(this);
        // The watcher reloads the list when the search box is cleared while it has focus.
        et_content.addTextChangedListener(edtWatcher);
    }

    @Override
    protected void initData() {
        selDay=getIntent().getIntExtra("sel_day",15);
        userRole=getIntent().getIntExtra("userRole",0);
        mPresenter = new MorePostPresenter(this);
        mPresenter.attachView(this);
        // The first load goes through the refresh layout rather than calling requestData directly.
        smartRefresh.autoRefresh();

    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Row 0 does not open details when it is the summary row. When bean.count is present,
            // onSuccess puts the summary row at index 0, and that row has no stationId.
            if(position!=0||!mHasSummary){
                mBundle = new Bundle();
                mBundle.putInt("stationId",mAdapter.getData().get(position).stationId);
                mBundle.putInt("userRole",userRole);
                // Request code 1 lets onActivityResult reload the list when the details screen
                // returns RESULT_OK.
                IntentUtil.getInstance().startActivityResult(this, SubordinateDetailsActivity.class, mBundle,1);
            }
        });
    }

    @OnClick({R.id.bt_add,R.id.btn_search})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_search:
                // The search button reloads with the current search text through the same refresh
                // path.
                smartRefresh.autoRefresh();
                break;
            case R.id.bt_add:

                    checkPermission();

                break;
            default:
                break;
        }
    }
    @Override
    public void onSuccess(int code, String msg, Object object) {
        // Stops the refresh or load-more animation before any of the branches below.
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        tv_count.setVisibility(View.VISIBLE);
        SubordinateBean bean =(SubordinateBean)object;
        tv_count.setText("下级驿站数量："+bean.total+"个");
        // A null list, or an empty list with search text, clears the rows and shows the empty view.
        if (bean.list!=null&&(!bean.list.isEmpty()||TextUtils.isEmpty(et_content.getRealText())))
        {
            // An empty result with no search text leaves this screen: it opens MorePostActivity
            // and finishes itself.
            if(bean.list.size()==0&&TextUtils.isEmpty(et_content.getRealText())){
                IntentUtil.getInstance().startActivity(this,MorePostActivity.class);
                this.finish();

            }else{
                // Only the seven count fields are copied into the new row; no stationId is set on
                // it here.
                if(bean.count!=null){
                    SubordinateBean.ListBean item=new SubordinateBean.ListBean();
                    item.name=bean.count.name;
                    item.lowNum=bean.count.lowNum;
                    item.withdraw=bean.count.withdraw;
                    item.stockTotal=bean.count.stockTotal;
                    item.todayInTotal=bean.count.todayInTotal;
                    item.todayOutTotal=bean.count.todayOutTotal;
                    item.todaySendCount=bean.count.todaySendCount;
                    bean.list.add(0,item);
                }
                // Set from the same response that builds the rows, so it matches the list the
                // adapter holds after setNewData.
                mHasSummary = bean.count!=null;
                // Rows are replaced, not appended; onLoadMore sends the same request as onRefresh,
                // so both end here with the full list.
                mAdapter.setNewData(bean.list);
            }
        }else{
            mAdapter.setNewData(null);
            vsEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        finishLoadRefresh(smartRefresh);
        // A failure leaves the adapter's current rows in place and shows the empty view.
        vsEmpty.setVisibility(View.VISIBLE);
    }
    /**
     * 获取数据
     */
    public void requestData(){
        // Each request sends only the search text and selDay; no page number is passed.
        mPresenter.requestSubordinateList(et_content.getRealText(),selDay);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    /**
     * 下拉
     *
     * @param refreshLayout the layout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout the layout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requestData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the search box on each resume triggers edtWatcher, which reloads only if the
        // box has focus at that moment.
        et_content.setText("");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads; both the details screen and the scan screen
        // are started with code 1.
        if (resultCode == Activity.RESULT_OK&&requestCode==1) {
            smartRefresh.autoRefresh();
        }
    }
    /**
     * 检查相机及存储权限
     */
    @AfterPermissionGranted(FLAG_SCAN)
    private void checkPermission() {

        // All three permissions must be held before the scan screen opens; if any is missing, the
        // request uses FLAG_SCAN, and @AfterPermissionGranted(FLAG_SCAN) makes EasyPermissions
        // call this method again once all are granted.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            IntentUtil.getInstance().startActivityResult(this, MorePostScanActivity.class, null,1);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, FLAG_SCAN, perms)
                    .setRationale(getString(R.string.home_fragment_scan_permissions))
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
        // Only a permanent denial shows the settings dialog; after a plain denial nothing happens,
        // and the add button can ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_subordinate;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search IME action reloads; returning false leaves the event unconsumed, so
        // default editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    public void hideKeyboard() {
        et_content.clearFocus();
        SystemUtils.getInstance().etCursorLast(et_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_content);
    }


    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires only when the text becomes empty and the box has focus, so typing never
            // reloads and only clearing does.
            if(TextUtils.isEmpty(s.toString())&&et_content.hasFocus()){
                hideKeyboard();
                smartRefresh.autoRefresh();
            }
        }
    };


}
