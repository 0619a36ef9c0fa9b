/*
 * Shows one tab of the customer list, page by page, and loads it only once the fragment is both
 * visible and has its view created. The presenter reports back through onSuccess and onFailure:
 * tag 0 is a list page and tag 1 is a delete. Row clicks open the edit screen with request code 2
 * and the add button uses request code 1. onActivityResult then patches the edited row in place or
 * reloads from page 1. Counts are passed up to the host through ChangeCustomerListener.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CustomerManageAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CustomerManageContract;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.CustomerManagePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 客户管理中的各个标签
 */
public class CustomerManageFragment extends BaseListFragment implements View.OnClickListener, CustomerManageContract.View {

    private CustomerManageAdapter mAdapter = new CustomerManageAdapter();
    /**
     * Stays null when the host is not a CustomerManageActivity; the presenter and both dialogs are
     * built with it.
     */
    private CustomerManageActivity activity;
    private CommonDialog callDialog;
    private CommonDialog deleteDialog;
    private CustomerManagePresenter mPresenter = null;
    /**
     * Page now being asked for, starting at 1; onRefresh resets it and onLoadMore moves it on.
     */
    private int page = 1;
    private ChangeCustomerListener listener;
    /**
     * Row chosen for deletion, kept so the tag 1 success can remove that row once the server
     * confirms.
     */
    private int pos = 0;
    private CustomerManageBean customerManageBean;
    private TabSwitchType tabSwitchType;
    private Bundle mBundle;
    /**
     * Label filter for this tab, worked out from the "type" argument and sent with each list
     * request and to the edit screen.
     */
    private int tab_label;

    protected boolean isVisible = false;                // fragment是否显示
    protected boolean isLoadData = false;    // 是否加载过数据
    protected boolean isViewInit = false;    // 视图是否已经显示

    /**
     * Separates the very first load, which goes through the refresh animation, from later forced
     * loads, which request directly.
     */
    private boolean isFirst = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility and view creation can arrive in either order, so both this method and
        // onActivityCreated try the load, and only the second of the two gets through.
        isVisible = isVisibleToUser;
        preLoadData(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready; the load runs here only if the fragment is already visible.
        isViewInit = true;
        if (getUserVisibleHint()) preLoadData(false);
    }

    /**
     * Loads when the view exists and the fragment is visible: once, or again when isRefresh is
     * true. It reads mPresenter, so initData must already have run.
     */
    public void preLoadData(boolean isRefresh) {
        if (isViewInit && isVisible) {
            if (!isLoadData || isRefresh) {
                tabSwitchType = ((TabSwitchType) getArguments().getSerializable("type"));

                tab_label = mPresenter.getPosition(tabSwitchType);

                if (!isFirst) {
                    isFirst = true;
                    // The first time, the refresh layout's own refresh is started so the indicator
                    // shows and page 1 is asked for.
                    smartRefresh.autoRefresh();
                } else {
                    requestData();
                }
                isLoadData = true;
            }
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_customer_manage;
    }

    @Override
    protected void init() {
        super.initUI();

        if (mActivity instanceof CustomerManageActivity) activity = (CustomerManageActivity) mActivity;
    }

    @Override
    protected void initData() {
        // The presenter gets the host activity, which may be null (see the field), and calls this
        // fragment back once attached.
        mPresenter = new CustomerManagePresenter(activity);
        mPresenter.attachView(this);
    }

    @Override
    protected void addListener() {

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The edit screen gets the customer, its row index and this tab's label; the index
            // comes back as "pos" under request code 2.
            mBundle = new Bundle();
            mBundle.putParcelable("customerInfo", mAdapter.getData().get(position));
            mBundle.putInt("pos", position);
            mBundle.putInt("tab_label", tab_label);
            IntentUtil.getInstance().startActivityResult(activity, CustomerManageAddActivity.class, mBundle, 2);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The fast-click guard covers every child action, so a rapid second tap on call,
            // delete or the eye toggle is dropped.
            if (!SystemUtils.getInstance().isNotFastClick()) return;    //防止多次点击

            switch (view.getId()) {
                case R.id.iv_call:     //打电话
                    String phone = mAdapter.getData().get(position).phone;
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }

                    callDialog = new CommonDialog(activity)
                            .setDialogMessage(getString(R.string.skip_tel_title))
                            .setRightText(getString(R.string.call))        //呼叫
                            .setRightBtnClick(v -> {
                                hideCallDialog();
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            });
                    callDialog.show();
                    break;
                case R.id.iv_detele:        //删除
                    deleteDialog = new CommonDialog(activity)
                            .setDialogMessage(Html.fromHtml(getString(R.string.delete_customer_hint, mAdapter.getData().get(position).phone)))
                            .setLeftText(getString(R.string.define_cancel))
                            .setRightText(getString(R.string.define_ok))
                            .setRightBtnClick(contentContainer -> {
                                // The position is stored before the request so the tag 1 success
                                // removes the right row.
                                pos = position;
                                hideDeleteDialog();
                                mPresenter.requestDeleteCustomerManage(mAdapter.getData().get(position).id);
                            });
                    deleteDialog.show();

                    break;
                case R.id.rb_eyes:     //切换显示
                    // Flips the row's show/hide flag and redraws only that row.
                    if (mAdapter.getData().get(position).isEyesCheck) {
                        mAdapter.getData().get(position).isEyesCheck = false;
                    } else {
                        mAdapter.getData().get(position).isEyesCheck = true;
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        });
    }

    @Override
    @OnClick({R.id.bt_add})
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;    //防止多次点击

        if (R.id.bt_add == view.getId()) {
            mBundle = new Bundle();
            mBundle.putInt("tab_label", tab_label);
            // Request code 1 tells onActivityResult to reload from the first page after an add.
            IntentUtil.getInstance().startActivityResult(activity, CustomerManageAddActivity.class, mBundle, 1);
        }
    }

    @Override
    public void onSuccess(int tag, String message, Object object) {
        switch (tag) {
            case 0:
                // The empty view is hidden first and shown again only when page 1 comes back with
                // no rows.
                vsEmpty.setVisibility(View.GONE);
                customerManageBean = ((CustomerManageBean) object);
                // Tab counts are reported on every page, not only the first.
                listener.addTitleNum(customerManageBean.count, customerManageBean.ordinaryCount, customerManageBean.blacklistCount);
                if (customerManageBean.list == null || customerManageBean.list.isEmpty()) {
                    // An empty later page leaves the list as it is. For example, page 3 with no
                    // rows keeps pages 1 and 2 on screen.
                    if (page == 1) {
                        mAdapter.setList(null);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setList(customerManageBean.list);
                    } else {
                        mAdapter.addData(customerManageBean.list);
                    }
                }
                finishLoadRefresh(smartRefresh);
                break;
            case 1:
                //在当前选项卡下移除点击的item
                listener.updateTitleNum(tab_label, mAdapter.getData().size() - 1, mAdapter.getData().get(pos).label);
                mAdapter.remove(pos);
                vsEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int tag, String message) {
        switch (tag) {
            case 0:
                // Steps page back so the next load asks for the same page again. For example, page
                // 2 fails, page becomes 1, and the next load more asks for 2 again.
                if (page > 1) page--;
                finishLoadRefresh(smartRefresh);
                break;
            case 1:
                hideDeleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh starts again at the first page, and the tag 0 success then replaces
        // the list.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    public void requestData() {
        // Name and phone filters are sent empty, so only the tab label and page choose the rows.
        mPresenter.requestCustomerManage("", "", tab_label, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:         //添加
                case 3:
                    // After an add, or request code 3, the whole list reloads from page 1.
                    page = 1;
                    if (smartRefresh != null) smartRefresh.autoRefresh();
                    break;
                case 2:         //修改
                    // This local pos shadows the field. If an extra is missing, the defaults are
                    // row 0, label 1 and status 1.
                    int pos = data.getIntExtra("pos", 0);
                    int label = data.getIntExtra("label", 1);
                    int status = data.getIntExtra("status", 1);

                    // If the label is the same, the customer stays in this tab, so only the shown
                    // fields are patched. If it changed, the row belongs elsewhere and the list
                    // reloads.
                    if ((mAdapter.getData().get(pos).label == label)) {
                        String name = data.getStringExtra("name");
                        String phone = data.getStringExtra("phone");
                        String note = data.getStringExtra("note");
                        mAdapter.getData().get(pos).name = name;
                        mAdapter.getData().get(pos).phone = phone;
                        mAdapter.getData().get(pos).status = status;
                        mAdapter.getData().get(pos).note = note;
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        if (smartRefresh != null) smartRefresh.autoRefresh();
                    }
                    break;
            }
        }
    }

    private void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            // Nulled after dismissing so onDestroy does not dismiss it a second time.
            callDialog = null;
        }
    }

    private void hideDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        if (mPresenter != null) mPresenter.detachView();
        hideCallDialog();
        hideDeleteDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ChangeCustomerListener, the cast fails, the trace is
            // printed and listener stays null.
            listener = ((ChangeCustomerListener) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the host activity update its tab titles with customer counts after a load or a delete.
     */
    public interface ChangeCustomerListener {
        void addTitleNum(int allCount, int commonCount, int blackCount);

        void updateTitleNum(int oldLabelSelect, int allCount, int blackCount);
    }

}
