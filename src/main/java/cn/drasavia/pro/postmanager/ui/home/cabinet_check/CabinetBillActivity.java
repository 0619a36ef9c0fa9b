/*
 * Lists the orders of one cabinet over the last selectDay days, split into status tabs. Each tab's
 * position indexes the parallel TAB_STATUS and TAB_TYPES arrays. Selecting a tab stores its index
 * and triggers a refresh. Refresh and load-more both pass that tab's status, the cabinet code and
 * the day count to the presenter, and each list result replaces the adapter's data. Child clicks
 * copy the slot code or express number, or open CabinetStartCheckActivity for one order. Every
 * resume reloads the list.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetBillAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetBillContract;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.CabinetBillPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 柜体核对：一个柜体（"cabinetCode"、"cabinetName"）近 "selectDay" 天的订单，按状态分标签，
 * 点击核对逐单进入 CabinetStartCheckActivity
 */
public class CabinetBillActivity extends BaseQuickListActivity implements CabinetBillContract.View {

    /**
     * 标签顺序：全部、待出库、待核对手机号、待退回；0 表示不按状态筛选
     */
    private static final TabSwitchType[] TAB_TYPES = {TabSwitchType.CABINET_CHECK_ALL, TabSwitchType.CABINET_CHECK_TOBE_DELIVERED,
            TabSwitchType.CABINET_CHECK_TOBE_VERIFIED, TabSwitchType.CABINET_CHECK_TOBE_RETURNED};
    /**
     * Kept index for index with TAB_TYPES; for example, tab 2 sends status 1 and type
     * CABINET_CHECK_TOBE_VERIFIED. Tab titles after the first are also derived from these codes,
     * so both arrays must change in step.
     */
    private static final int[] TAB_STATUS = {0, 2, 1, 6};

    private CabinetBillAdapter mAdapter = new CabinetBillAdapter();
    private CabinetBillPresenter mPresenter = null;
    private TabLayout tabLayout;

    private String cabinetCode;
    /**
     * 15 days unless the intent extras supply selectDay; it is sent to the presenter as a string.
     */
    private int selectDay = 15;
    /**
     * Starts at 0, the first tab, so the first load asks for status 0, meaning no status filter.
     */
    private int tabIndex = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_bill;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        tabLayout = findViewById(R.id.tab_layout);
        for (int i = 0; i < TAB_STATUS.length; i++) {
            // The first tab gets a fixed title; the others are named from their status code.
            tabLayout.addTab(tabLayout.newTab().setText(i == 0 ? "全部" : StringUtils.getInstance().getOrderStatusName(TAB_STATUS[i])));
        }
        // Registered only after the tabs exist, so the automatic selection of the first added tab
        // does not fire an extra refresh.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabIndex = tab.getPosition();
                smartRefresh.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, cabinetCode stays null and the name header is left unset.
        if (bundle != null) {
            cabinetCode = bundle.getString("cabinetCode");
            selectDay = bundle.getInt("selectDay", 15);
            ((TextView) findViewById(R.id.tv_name)).setText(bundle.getString("cabinetName") + "(" + cabinetCode + ")");
        }
        mPresenter = new CabinetBillPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps inside the fast-click window are dropped.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            CabinetBillBean.CabinetBillDetail item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_code:
                    SystemUtils.getInstance().copyText(this, item.getCellCode());
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_express_number:
                    SystemUtils.getInstance().copyText(this, item.getExpCode());
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_check:
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.getId());
                    // The check screen receives the same status, type and day range as the tab it
                    // was opened from.
                    bundle.putInt("status", TAB_STATUS[tabIndex]);
                    bundle.putInt("selectDay", selectDay);
                    bundle.putSerializable("type", TAB_TYPES[tabIndex]);
                    IntentUtil.getInstance().startActivity(this, CabinetStartCheckActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都重新加载，核对页处理过的订单随之更新
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh and load-more both read the filter from the current tabIndex, so a tab switch
        // takes effect on the next request.
        mPresenter.onReRefresh(TAB_STATUS[tabIndex], cabinetCode, selectDay + "", false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.onLoadMore(TAB_STATUS[tabIndex], cabinetCode, selectDay + "");
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // The spinner stops for every reply, whichever request it answers.
        finishLoadRefresh(smartRefresh);
        if (requestCode == CabinetBillPresenter.ACTION_REQUEST_CABINET_BILL_LIST) {
            List<CabinetBillBean.CabinetBillDetail> list = (List<CabinetBillBean.CabinetBillDetail>) data;
            // Each successful list result replaces the whole list, on load-more as well as on
            // refresh.
            mAdapter.setList(list);
            // The empty view follows the size of the latest result.
            vsEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // A failure only stops the spinner and leaves the current list as it is.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void successTabCount(int refuse, int arrearage, int conductState, int intercept) {

    }

    @Override
    public void successTotalCount(int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if initData never ran.
        if (mPresenter != null) mPresenter.detachView();
    }
}
