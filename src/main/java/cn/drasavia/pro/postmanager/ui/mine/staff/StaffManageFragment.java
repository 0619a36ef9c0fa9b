/*
 * Shows one tab of a staff list, loads it lazily, and lets the user call, delete, reveal passwords
 * of, edit or add staff. preLoadData runs a request only once the view exists and the tab is
 * visible, taking the tab's role from the "type" argument through StaffManagePresenter. Results
 * come back through onSuccess, which fills StaffManageAdapter and reports counts to the host
 * activity through changeStaffListener. A successful deletion or an OK result for request code 1
 * triggers a new refresh. initData must create the presenter before any load, and onDestroy
 * detaches it and dismisses open dialogs.
 */
package cn.drasavia.pro.postmanager.ui.mine.staff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.StaffManageAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.StaffManageContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.StaffManagePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StaffManageFragment extends BaseListFragment implements StaffManageContract.View, View.OnClickListener {

    @BindView(R.id.bt_add)
    CommonButton bt_add;//添加
    private StaffManagePresenter mPresenter = null;
    private StaffManageAdapter mAdapter = new StaffManageAdapter();
    private StaffManageActivity activity;
    private CommonDialog callDialog;
    private CommonDialog deleteDialog;
    private Bundle mBundle;
    /**
     * Lazy-load flags: isVisible tracks the visibility hint, isViewInit is set once the view
     * exists, and isLoadData blocks repeat loads unless a refresh is forced.
     */
    protected boolean isVisible = false;
    protected boolean isLoadData = false;
    protected boolean isViewInit = false;
    private TabSwitchType tabSwitchType;
    private changeStaffListener listener;
    /**
     * Role filter sent with list requests, derived from tabSwitchType on each load.
     */
    private int role;
    private AccountInfoBean accountInfoBean;
    private int userRole;//当前用户角色
    /**
     * Stays false until the first load, which goes through autoRefresh; later loads call
     * requestData directly.
     */
    private boolean isFirst = false;
    private int userUid;//UID

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; preLoadData then does nothing and
        // onViewCreated retries.
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInit = true;
        // Covers the case where the tab was already visible before its view was created.
        if (getUserVisibleHint()) preLoadData(false);
    }

    /**
     * isForceRefresh 强制刷新
     */
    public void preLoadData(boolean isForceRefresh) {
        // For example, a visible tab with a created view loads when isLoadData is false, and a
        // call with isForceRefresh true loads again even when isLoadData is true.
        if (isViewInit && isVisible && (!isLoadData || isForceRefresh)) {
            tabSwitchType = (TabSwitchType) getArguments().getSerializable("type");
            // Depends on mPresenter from initData; the role is read again from the arguments on
            // every load.
            role = mPresenter.getRole(tabSwitchType);
            if (!isFirst) {
                isFirst = true;
                smartRefresh.autoRefresh();
            } else {
                requestData();
            }
            //切换时清空搜索栏
            listener.clearEdt();
        }
    }

    @Override
    protected void init() {
        super.initUI();
        // activity stays null unless the host is a StaffManageActivity, and it is the context
        // given to the presenter, the dialogs and navigation.
        if (mActivity instanceof StaffManageActivity)
            activity = (StaffManageActivity) mActivity;
    }

    @Override
    protected void initData() {
        mPresenter = new StaffManagePresenter(activity);
        mPresenter.attachView(this);
        // If no stored account info exists, userRole and userUid stay 0 and the add button keeps
        // its layout visibility.
        accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");
        if (accountInfoBean != null) {
            // Role 3 hides the add button, and the item click handler also blocks editing for that
            // role.
            bt_add.setVisibility(accountInfoBean.getRole() == 3 ? View.GONE : View.VISIBLE);//权限修改按钮显示
            userRole = accountInfoBean.getRole();
            userUid = accountInfoBean.getUid();
        }
    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_call://电话
                    // phone is final so the dialog button dials the number read at the time of the
                    // click.
                    final String phone = mAdapter.getData().get(position).phone;
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("\u624b\u673a\u53f7\u4e3a\u7a7a");
                        return;
                    }
                    callDialog = new CommonDialog(activity).setDialogMessage(getString(R.string.skip_tel_title))
                            .setRightText(getString(R.string.call))
                            .setRightBtnClick(view12 -> {
                                hideCallDialog();
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            });
                    callDialog.show();
                    break;
                case R.id.iv_delete://删除
                    deleteDialog = new CommonDialog(activity)
                            .setDialogMessage(Html.fromHtml(getString(R.string.staff_manage_delete, mAdapter.getData().get(position).name)))
                            .setLeftText(getString(R.string.define_cancel))
                            .setRightText(getString(R.string.define_ok))
                            .setRightBtnClick(view1 -> {
                                // The uid is looked up only when the user confirms, using the
                                // position captured at the first click.
                                mPresenter.requestStaffDelete(mAdapter.getData().get(position).uid);
                                hideDeleteDialog();
                            });
                    deleteDialog.show();
                    break;
                case R.id.rb_eyes://密码可视
                    // Flips the row's isEyesCheck flag, then redraws only that row.
                    if (mAdapter.getData().get(position).isEyesCheck) {
                        mAdapter.getData().get(position).isEyesCheck = false;
                    } else {
                        mAdapter.getData().get(position).isEyesCheck = true;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        });
        //点击某一项
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows with role 1 and the current user's own row cannot be opened, and a user with
            // role 3 can open no row.
            if (mAdapter.getData().get(position).role == 1 || userRole == 3 || mAdapter.getData().get(position).uid == userUid) {
                return;
            }
            mBundle = new Bundle();
            // The row goes in as the "data" parcelable, while the add button sends an empty
            // bundle; both use request code 1.
            mBundle.putParcelable("data", mAdapter.getData().get(position));
            IntentUtil.getInstance().startActivityResult(activity, StaffManageAddActivity.class, mBundle, 1);
        });
    }

    @OnClick({R.id.bt_add})
    @Override
    public void onClick(View view) {
        // A click that comes too soon after the previous one is ignored.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_add:
                IntentUtil.getInstance().startActivityResult(activity, StaffManageAddActivity.class, mBundle, 1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads with the current role and clears the host's search field.
        requestData();
        //切换时清空搜索栏
        listener.clearEdt();
    }

    @Override
    public void onSuccess(int requestType, String msg, Object data) {
        switch (requestType) {
            // requestType 0 carries the list: the counts go to the host before the rows are
            // replaced.
            case 0:
                vsEmpty.setVisibility(View.GONE);
                finishLoadRefresh(smartRefresh);
                final StaffManageBean bean = (StaffManageBean) data;
                listener.addTitleNum(bean.totalCount, bean.managerCount, bean.staffCount);
                // An empty result shows the empty view and clears the previous adapter rows.
                if (bean.userList == null || bean.userList.isEmpty()) {
                    mAdapter.setList(new ArrayList<>());
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.setList(bean.userList);
                }
                break;
            case 1:
                smartRefresh.autoRefresh();//删除员工成功刷新列表
                break;
        }
    }

    @Override
    public void onFailure(int requestType, String msg) {
        // A failure only stops the refresh indicator; the previous rows and the empty view stay as
        // they were.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; request code 1 is shared by adding and editing.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 1:
                smartRefresh.autoRefresh();
                break;
        }
    }

    public void requestData() {
        mPresenter.requestStaffList(role);
    }

    /**
     * Maps the search role to the request value: 1 becomes 2, 2 becomes 3, and any other value
     * sends 0, so byValue("a", 2) searches with 3.
     */
    public void byValue(String keyword, int role) {
        int num = 0;
        switch (role) {
            case 1:
                num = 2;
                break;
            case 2:
                num = 3;
                break;
        }
        mPresenter.requestStaffSearchList(keyword, num);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement changeStaffListener; if the cast fails, the trace is
            // printed and listener keeps its previous value.
            listener = (changeStaffListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideCallDialog() {
        // Dismisses and forgets the dialog only while it is showing; a dialog closed another way
        // keeps its reference until it is replaced.
        if (null != callDialog && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    private void hideDeleteDialog() {
        if (null != deleteDialog && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this destroyed view; the null check
        // covers destruction before initData ran.
        if (mPresenter != null) mPresenter.detachView();
        hideCallDialog();
        hideDeleteDialog();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_staff_manage;
    }

    /**
     * Implemented by the host activity, which updates tab title counts and clears its search field
     * when the list reloads.
     */
    public interface changeStaffListener {
        /**
         * 改变标题数字方法
         */
        void addTitleNum(int allNum, int adminNum, int staffNum);

        /**
         * 清空搜索栏
         */
        void clearEdt();
    }
}
