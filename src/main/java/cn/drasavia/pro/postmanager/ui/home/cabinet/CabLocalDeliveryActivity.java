/*
 * Lists the orders delivered to one cabinet, loaded through the presenter on refresh. The user can
 * re-sort the list locally, copy a waybill number, or delete an order after confirmation. Results
 * come back through onSuccess: request code 0 carries the loaded list and code 1 the deleted
 * order. The loaded list is kept in cabLocalOrderBeans. Both sort toggles reorder it in place and
 * push it back to the adapter, and a delete removes the order from both.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabLocalDeliveryAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabLocalOrderBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;

public class CabLocalDeliveryActivity extends BaseQuickListActivity implements CabinetContract.View {

    @BindView(R.id.iv_box_tip)
    ImageView iv_box_tip;
    @BindView(R.id.iv_time_tip)
    ImageView iv_time_tip;

    private CabinetBean.CabinetListBean mData;
    private CabinetPresenter mPresenter = null;
    private CommonDialog delOrderDialog;
    private CabLocalDeliveryAdapter mAdapter = new CabLocalDeliveryAdapter();

    /**
     * Sign applied to the cell comparator; it starts at -1 and flips after each sort, so the first
     * cell sort is ascending and the next descending.
     */
    int sortCellId = -1;
    /**
     * Same toggle for time order, starting at 1 so the first time sort puts the largest time value
     * first.
     */
    int sortDate = 1;
    /**
     * Last list from request code 0; null until then, and the only list the sorts work on.
     */
    List<CabLocalOrderBean> cabLocalOrderBeans = null;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        smartRefresh.autoRefresh();
        // Load-more is off, so data only arrives through refreshes, handled in onRefresh with the
        // cabinet code.
        smartRefresh.setEnableLoadMore(false);
    }

    @OnClick({R.id.linear_box_tips, R.id.linear_time_tips})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.linear_box_tips:
                // 给包裹箱编号排序
                iv_box_tip.setRotation(90 == (int) iv_box_tip.getRotation() ? 270f : 90f);
                sortListByCellCode();
                break;
            case R.id.linear_time_tips:
                // 给上柜时间排序
                iv_time_tip.setRotation(90 == (int) iv_time_tip.getRotation() ? 270f : 90f);
                sortListByDate();
                break;
        }
    }

    @Override
    public void addListener() {
        super.addListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_waybill:
                    // 复制运单号
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(position).orderCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.tv_del:
                    // 删除订单
                    delOrderDialog = new CommonDialog(this)
                            .setDialogTitle("确认删除")
                            .setDialogMessage(Html.fromHtml(getString(R.string.del_local_order)))
                            .setDialogMessageSize(16f)
                            .setLeftVisiable(true)
                            .setRightText(getString(R.string.define_ok))
                            .setRightBtnClick(dialogView -> {
                                hideDelOrderDialog();
                                mPresenter.delCabLocalDeliveryData(mAdapter.getItem(position));
                            });
                    delOrderDialog.show();
                    break;
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCabLocalDeliveryData(mData.code);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Code 0 is a list load; a null or empty result shows the empty view instead of the list.
        if (requestCode == 0) {
            smartRefresh.finishRefresh();
            cabLocalOrderBeans = (List<CabLocalOrderBean>) data;
            if (cabLocalOrderBeans == null || cabLocalOrderBeans.isEmpty()) {
                vsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                vsEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setList(cabLocalOrderBeans);
            }
        } else if (requestCode == 1) {
            CabLocalOrderBean localOrderBean = (CabLocalOrderBean) data;
            // Code 1 hands back the deleted order, which is dropped from the adapter and from the
            // kept list so a later sort does not bring it back.
            mAdapter.remove(localOrderBean);
            if (cabLocalOrderBeans != null) {
                cabLocalOrderBeans.remove(localOrderBean);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Any failure, load or delete, stops the refresh indicator and shows the empty view in
        // place of the list.
        smartRefresh.finishRefresh();
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDelOrderDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public void hideDelOrderDialog() {
        // Only a showing dialog is dismissed and released.
        if (delOrderDialog != null && delOrderDialog.isShowing()) {
            delOrderDialog.dismiss();
            delOrderDialog = null;
        }
    }

    /**
     * desc:通过接收回来的数据，本地进行柜号排序
     */
    private void sortListByCellCode() {
        // Nothing happens on a null or empty list, and the direction flag then stays as it is.
        if (cabLocalOrderBeans != null && cabLocalOrderBeans.size() > 0) {
            List<CabLocalOrderBean> list = cabLocalOrderBeans;
            Collections.sort(list, (o1, o2) -> {
                        try {
                            // With sortCellId -1 the result is o1 minus o2, so cells 12 and 3
                            // order as 3, 12; a code that is not an integer makes the pair compare
                            // equal.
                            return sortCellId * (Integer.parseInt(o2.cellCode) - Integer.parseInt(o1.cellCode));
                        } catch (NumberFormatException e) {
                            return 0;
                        }
                    }
            );
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
            // Flip so the next press reverses the order.
            sortCellId = sortCellId * -1;
        }
    }

    /**
     * desc:通过接收回来的数据，本地进行时间排序
     */
    private void sortListByDate() {
        if (cabLocalOrderBeans != null && cabLocalOrderBeans.size() > 0) {
            List<CabLocalOrderBean> list = cabLocalOrderBeans;
            Collections.sort(list, (o1, o2) -> {
                try {
                    // Equal strings compare equal without parsing.
                    if (o2.time.equals(o1.time)) {
                        return 0;
                    }
                    // With sortDate 1, times 100 as o1 and 200 as o2 return 1, so 200 sorts before
                    // 100; unparsable times compare equal.
                    return Long.parseLong(o2.time) > Long.parseLong(o1.time) ? sortDate : sortDate * -1;
                } catch (NumberFormatException e) {
                    return 0;
                }
            });
            mAdapter.setList(list);
            mAdapter.notifyDataSetChanged();
            // Flip so the next press reverses the time order.
            sortDate = sortDate * -1;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cab_local_delivery;
    }
}
