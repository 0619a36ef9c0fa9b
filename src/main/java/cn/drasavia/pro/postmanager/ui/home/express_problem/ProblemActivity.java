/*
 * Shows the courier problem list and starts adding a new problem entry. Each resume triggers a
 * pull-to-refresh, whose onRefresh asks the presenter for the list. The presenter answers through
 * onSuccess, which flattens orders and their sub-orders into one adapter list, or through
 * onFailure, which swaps in the empty view. Deleting an item opens a confirm dialog that calls the
 * presenter's delete, and onDeleteSuccess refreshes again. The add button first checks storage and
 * camera permissions and opens the add screen only once all three are granted.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.Manifest;
import android.text.Html;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ProblemAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.presenter.ProblemPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 异常件
 *
 */
public class ProblemActivity extends BaseListActivity implements ProblemAdapter.onClickListener, ProblemContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    /**
     * 当前页码
     */
    private int page = 1;
    private ProblemPresenter mPresenter = null;
    /**
     * Both listener arguments are this activity, so the adapter's delete callback lands in
     * onClickListener.
     */
    private ProblemAdapter mAdapter = new ProblemAdapter(this, this);
    private CommonDialog delDialog;

    /**
     * Rebuilt from scratch on each successful load, never appended to.
     */
    List<ProblemBean> mBeans;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // Load-more is off, so the whole list comes from one request per refresh.
        smartRefresh.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ProblemPresenter(this);
        mPresenter.attachView(this);
        bt_define.setText("添加异常件");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after the user returns from the add screen.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        //进入页面初始化数据
        vsEmpty.setVisibility(View.GONE);
        // Hiding the empty view before the request keeps a previous failure's view from staying up
        // while loading.
        smartRefresh.setVisibility(View.VISIBLE);
        mPresenter.getProblemData(page);
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        //点击添加异常件
        if (v.getId() == R.id.bt_define) {

            checkPermission();
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onClickListener(int position, ProblemBean.subOrderBean bean) {
        // The message is HTML built from the sub-order's expCode. Confirming dismisses the dialog
        // first, then deletes by the sub-order id and passes the row position along.
        delDialog = new CommonDialog(this).setDialogMessage(Html.fromHtml(getString(R.string.problem_delete_fotmat, bean.expCode))).setRightText(getString(R.string.define_ok)).setRightBtnClick(view -> {
            hideDelDialog();
            mPresenter.deleteProblem(bean.id, position);
        });
        delDialog.show();
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        vsEmpty.setVisibility(View.GONE);
        smartRefresh.setVisibility(View.VISIBLE);
        // Flattening keeps each order immediately followed by its sub-orders. For example, two
        // orders where the first has three sub-orders and the second has none give five entries:
        // order, sub, sub, sub, order.
        mBeans = new ArrayList<ProblemBean>();
        ProblemBean bean = (ProblemBean) data;
        List<ProblemBean.OrderBean> orderBeans = bean.list;
        for (int i = 0; i < orderBeans.size(); i++) {
            mBeans.add(new ProblemBean(orderBeans.get(i)));
            // An order with a null subList contributes only its own entry.
            if (orderBeans.get(i).subList != null) {
                for (int j = 0; j < orderBeans.get(i).subList.size(); j++) {
                    mBeans.add(new ProblemBean(orderBeans.get(i).subList.get(j)));
                }
            }
        }
        mAdapter.setData(mBeans);
        // finishRefresh(0) ends the refresh animation with no delay.
        smartRefresh.finishRefresh(0);
    }

    @Override
    public void onFailure(int code, String message) {
        smartRefresh.finishRefresh(0);
        vsEmpty.setVisibility(View.VISIBLE);
        smartRefresh.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteSuccess(int code) {
        // The whole list is reloaded instead of removing the row locally, so the position passed
        // to the delete is not used here.
        smartRefresh.autoRefresh();
    }

    /**
     * 隐藏弹框
     */
    private void hideDelDialog() {
        // The field is cleared only when the dialog is showing; a dialog dismissed some other way
        // keeps its reference until the next delete tap replaces it.
        if (null != delDialog && delDialog.isShowing()) {
            delDialog.dismiss();
            delDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching here pairs with the attachView made in initData and happens before the
            // dialog is hidden and the base teardown runs.
            mPresenter.detachView();
        }
        hideDelDialog();
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////检查权限///////////////////////////////////////////////////////////////////////////////

    /**
     * 检查权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // The request code 101 matches the annotation, so EasyPermissions calls this method again
        // once all three permissions are granted, and the add screen then opens.
        String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            IntentUtil.getInstance().startActivity(this, AddProblemActivity.class);
        } else {
            // Requests only when at least one permission is missing, showing the rationale string
            // with confirm and cancel buttons.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_addproblem_check_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    /**
     * 申请权限回调
     *
     * @param requestCode    请求码
     * @param grantedPermits 用户允许的权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> grantedPermits) {

    }

    /**
     * 用户拒绝权限回调
     *
     * @param requestCode   请求码
     * @param deniedPermits 用户拒绝后的权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermits) {
        // Only a permanent denial sends the user to system settings; an ordinary denial leaves the
        // screen unchanged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,
                deniedPermits)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to the granted and denied callbacks
        // and rerun checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
                grantResults, this);
    }
}
