/*
 * Pages through deposit orders from the last 90 days using ParcelManagePresenter, filtered by the
 * statuses toggled in a horizontal chip list. The field page is reset to 1 on refresh, raised on
 * load-more and lowered again when a list load fails. Row buttons open presenter dialogs or send
 * calls, and the tapped row is stored in mPosition. Action results trigger a refresh; cabinet
 * actions wait 3 seconds first. Tapping a row opens DepositInfoDetailActivity with request code
 * 102, and the returned "details" decide whether the list reloads.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DepositOrderAdapter;
import cn.drasavia.pro.postmanager.adapter.StatusAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 寄存订单管理：按状态筛选近90天的寄存订单，条目上可重发通知、重发柜体、开箱取件、取消与确认，
 * 点击条目进入详情，标题栏右侧进入搜索
 */
public class DepositOrderManagerActivity extends BaseQuickListActivity implements ParcelManageContract.View {

    private RecyclerView stateRecycler;
    private StatusAdapter statusAdapter = new StatusAdapter();
    private DepositOrderAdapter mAdapter = new DepositOrderAdapter();
    private ParcelManagePresenter mPresenter = null;
    /**
     * 1-based page number sent with each list request.
     */
    private int page = 1;
    /**
     * Index of the last tapped row, compared in onActivityResult with the status that comes back.
     */
    private int mPosition;
    /**
     * Main-thread handler holding the delayed refresh after cabinet actions; it is cleared in
     * onDestroy.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deposit_order_manager;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText("搜索");
        commonRight.setOnClickListener(v -> IntentUtil.getInstance().startActivity(this, DepositOrderQueryActivity.class));
        stateRecycler = findViewById(R.id.ry_stay_out_filter);
        stateRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stateRecycler.setAdapter(statusAdapter);
        super.initUI();
    }

    @Override
    protected void initData() {
        mPresenter = new ParcelManagePresenter(this);
        mPresenter.attachView(this);
        // The status chips come from the presenter's deposit status list.
        statusAdapter.setList(mPresenter.getDepositData());
        // The first load goes through the same refresh path, which sets page to 1.
        smartRefresh.autoRefresh();
    }

    @Override
    public void addListener() {
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Chips toggle on their own, so several statuses can be selected at once; each toggle
            // reloads from page 1.
            statusAdapter.getData().get(position).isSelect = !statusAdapter.getData().get(position).isSelect;
            statusAdapter.notifyItemChanged(position);
            smartRefresh.autoRefresh();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps inside the fast-click window are dropped.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            DepositOrderBean bean = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_resend_notice:
                    mPresenter.showRetryNoticeDialog(bean.id);
                    break;
                case R.id.btn_resend_cab:
                    mPresenter.showPushToCabDialog(bean.id, AccessType.DEPOSIT);
                    break;
                case R.id.btn_pickup:
                    mPresenter.showOpenPickUpDialog(bean.id, AccessType.DEPOSIT);
                    break;
                case R.id.btn_cancel_deliver:
                    // Cancelling goes through the presenter's confirm dialog, while confirming is
                    // sent at once.
                    mPresenter.cancleDepositDialog(bean.id);
                    break;
                case R.id.btn_confirm_deliver:
                    mPresenter.confirmDeposit(bean.id);
                    break;
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code:
                    SystemUtils.getInstance().copyText(this, bean.expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(this, bean.openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mPosition = position;
            Bundle mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            // Request code 102 is the one onActivityResult checks.
            IntentUtil.getInstance().startActivityResult(this, DepositInfoDetailActivity.class, mBundle, 102);
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page and replaces the list.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onFailure lowers it again if the load fails.
        page++;
        requestData();
    }

    /**
     * The selected statuses, an empty string and a date range from 90 days ago to today are sent
     * together with the page.
     */
    private void requestData() {
        // 未选择状态时不传statusList，即查询全部状态
        mPresenter.requestDepositList(mPresenter.getStatusIds(statusAdapter.getData(), -1), "",
                DateUtils.getNinetyDate(-90), DateUtils.getTodayDate(), page);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        switch (code) {
            case 0:
                // Every list reply stops the spinner and hides the empty view before deciding what
                // to show.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                List<DepositOrderBean> list = (List<DepositOrderBean>) data;
                // An empty first page clears the list and shows the empty view; an empty later
                // page only stops further load-more.
                if (list.isEmpty()) {
                    if (page == 1) {
                        mAdapter.setList(list);
                        vsEmpty.setVisibility(View.VISIBLE);
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else if (page == 1) {
                    mAdapter.setList(list);
                } else {
                    // A non-empty later page is appended to the current list.
                    mAdapter.addData(list);
                }
                break;
            // 柜体操作(重发柜体、开箱)稍后再刷新，等待柜体响应
            case 1:
            case 2:
                // The loading view stays up for the 3-second wait, after which the list reloads
                // from page 1.
                mPresenter.showLoading();
                mHandler.postDelayed(() -> {
                    mPresenter.hideLoading();
                    smartRefresh.autoRefresh();
                }, 3000);
                break;
            case 3:
            case 4:
            case 5:
                // Notice, cancel and confirm results reload at once.
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only a failed list load rolls the page back; for example, if page 3 fails, page returns
        // to 2, so the next load-more asks for page 3 again.
        if (code == 0 && page > 1) {
            page--;
        }
        finishLoadRefresh(smartRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 102 && data != null) {
            // Reloads when the returned status differs from the tapped row's status or the row no
            // longer exists; a null detail changes nothing.
            DepositDetailBean depositDetailBean = data.getParcelableExtra("details");
            if (depositDetailBean != null && (mPosition >= mAdapter.getData().size()
                    || depositDetailBean.status != mAdapter.getData().get(mPosition).status)) {
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Closes every presenter dialog and the loading view before detaching the presenter.
        if (mPresenter != null) {
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.hideRetryNoticeDialog();
            mPresenter.hideCancleDepositDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
    }
}
