/*
 * Home tab that shows three daily counters and a four-column grid of entry buttons. Each refresh,
 * triggered on resume or when the tab is shown again, requests the daily overview as result 0 and
 * an update check as result 6. An update result opens a dialog; accepting it runs a storage
 * permission check, which downloads and installs the package through the update presenter. Both
 * presenters are attached in init and detached in onDestroyView. The apkPath and
 * checkPermissionType fields carry the update between the dialog and the permission callback.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.HomeTwoAdapter;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.HomeBuffetContract;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.HomeBuffetOverview;
import cn.drasavia.pro.postmanager.presenter.HomeBuffetPresenter;
import cn.drasavia.pro.postmanager.presenter.UpdatePresenter;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOperateDataActivity;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderManagerActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeBuffetFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, HomeBuffetContract.View, HomeTwoAdapter.OnTwoItemClickListener, UpdataContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view_one)
    RecyclerView recyclerViewOne;
    @BindViews({R.id.tv_deposit, R.id.tv_no_taken, R.id.tv_taken})
    List<TextView> mHomeDatas;
    private BuffetMainUiActivity activity;
    private HomeTwoAdapter mTwoAdapter;
    private HomeBuffetPresenter mPresenter = null;
    private UpdatePresenter appUpdatePresenter = null;
    /**
     * Holds the last hidden value from onHiddenChanged; while it is false, onResume and
     * onHiddenChanged start a refresh.
     */
    private boolean isUserVisible = false;
    /**
     * Set to 6 when an upgrade arrives; checkPermission downloads and sets a rationale only for 6.
     */
    private int checkPermissionType = 0;
    private UpdateVersionDialog upgradeDialog;
    /**
     * Package URL saved by showUpdateDialog and read by checkPermission once permission is
     * granted.
     */
    private String apkPath;
    private HomeBean homeBean;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home_buffet;
    }

    @Override
    protected void init() {
        // activity stays null for any other host, and the presenters, status bar call and header
        // all receive it.
        if (mActivity instanceof BuffetMainUiActivity) {
            activity = (BuffetMainUiActivity) mActivity;
        }
        mPresenter = new HomeBuffetPresenter(activity);
        mPresenter.attachView(this);
        appUpdatePresenter = new UpdatePresenter(activity);
        appUpdatePresenter.attachView(this);
        StatusBarUtil.setTransparentForImageView(activity, null);
        smartRefresh.setRefreshHeader(new MaterialHeader(activity));
        smartRefresh.setOnRefreshListener(this);

        // The adapter must exist before initOneData fills it.
        initRecyclerView();
        initOneData();
    }

    private void initRecyclerView() {
        // Four columns: six entries lay out as one row of four and one of two.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerViewOne.setLayoutManager(layoutManager);
        mTwoAdapter = new HomeTwoAdapter(activity);
        mTwoAdapter.setOnTwoItemClickListener(this);
        recyclerViewOne.setAdapter(mTwoAdapter);
    }

    private void initOneData() {
        // The grid is emptied before the presenter's fixed entries are set, so the items never
        // repeat.
        mTwoAdapter.clear();
        mTwoAdapter.setData(mPresenter.getOneData());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isUserVisible) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isUserVisible = hidden;
        if (!isUserVisible) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No refresh starts while the update download dialog is showing. In that case this method
        // finishes the spinner at once.
        if (appUpdatePresenter.progressDialog != null && appUpdatePresenter.progressDialog.isShowing()) {
            // While the download dialog is showing, the spinner stops at once and neither request
            // goes out.
            refreshLayout.finishRefresh(0);
            return;
        }
        mPresenter.getBuffetDailyData();
        // onSuccess handles the upgrade result when what is 6.
        appUpdatePresenter.checkVersion(22120028, 6);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTwoItemClick(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        // The clicked item's enums value picks the screen; any other value does nothing.
        homeBean = mTwoAdapter.get(position);
        switch (homeBean.enums) {
            case BUFFET_ORDER_DATA:
                IntentUtil.getInstance().startActivity(getActivity(), BuffetOrderManagerActivity.class);
                break;
            case BUFFET_OPERATION_DATA:
                IntentUtil.getInstance().startActivity(getActivity(), BuffetOperateDataActivity.class);
                break;
            case BUFFET_MANAGER_CAB:
                IntentUtil.getInstance().startActivity(getActivity(), CabinetActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * EasyPermissions calls this method again once every permission of request 101 is granted, so
     * the download resumes after the grant.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            if (checkPermissionType == 6) {
                // The root folder is set up before the download starts.
                FileUtil.initRootDir();
                appUpdatePresenter.downloadAndInstallApk(apkPath);
            }
        } else {
            String message = "";
            if (checkPermissionType == 6) {
                message = getString(R.string.app_update_permissions);
            }
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms)
                    .setRationale(message).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object object) {
        switch (what) {
            case 0:
                // The spinner stops even when overview is null, and in that case the old counters
                // stay.
                smartRefresh.finishRefresh(0);
                HomeBuffetOverview overview = (HomeBuffetOverview) object;
                if (overview != null) {
                    mHomeDatas.get(0).setText(overview.count + "");
                    mHomeDatas.get(1).setText(overview.unPickup + "");
                    mHomeDatas.get(2).setText(overview.pickup + "");
                }
                break;
            case 6:
                CheckUpgradeBean checkUpgrade = (CheckUpgradeBean) object;
                // A null upgrade result shows no dialog.
                if (checkUpgrade == null) {
                    return;
                }
                checkPermissionType = 6;
                showUpdateDialog(checkUpgrade);
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Only a failed overview stops the spinner; a failed update check changes nothing on
        // screen.
        if (what == 0) {
            smartRefresh.finishRefresh(0);
        }
    }

    public void showUpdateDialog(CheckUpgradeBean checkUpgradeBean) {
        apkPath = checkUpgradeBean.getUrl();
        // An isForce of 2 hides the left button, so the update cannot be skipped.
        // setCancelable(false) below also blocks closing it with back.
        upgradeDialog = new UpdateVersionDialog(activity).setVersion(checkUpgradeBean != null ? checkUpgradeBean.getVersionName() : "").setContent(checkUpgradeBean != null ? checkUpgradeBean.getDesc() : "").setLeftVisibility(checkUpgradeBean.getIsForce() == 2 ? false : true)
                .setCancelOnClickListener(v -> hideUpdateDialog()).setUpgradeOnClickListener(v -> {
                    // The dialog is closed before the permission check, which may show its own
                    // request.
                    hideUpdateDialog();
                    checkPermission();
                });
        upgradeDialog.setCancelable(false);
        upgradeDialog.show();
    }

    public void hideUpdateDialog() {
        // upgradeDialog is cleared only when it was showing.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Both presenters are detached before the views go away.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (appUpdatePresenter != null) {
            appUpdatePresenter.detachView();
        }
        super.onDestroyView();
    }
}
