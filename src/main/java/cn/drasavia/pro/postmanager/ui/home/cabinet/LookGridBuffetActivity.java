/*
 * Shows one self-service cabinet's summary and a paged four-column grid of its cells, and runs
 * single and batch actions on those cells through CabinetPresenter. The cabinet arrives as the
 * "data" intent extra. Pull-to-refresh reloads from page 1 and load-more asks for the next page;
 * results come back through onSuccess and onFailure, keyed by a request type. Batch mode shows the
 * bottom bar and per-cell check marks, so item taps toggle selection instead of opening the detail
 * screen, and the bottom bar and popup buttons act on the selected cells. Each successful list
 * load leaves batch mode and clears selections.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.LookGridBuffetAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ItemDecoration.SpacesItemDecoration;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: LookGridBuffetActivity
 * 查看自助柜格口列表
 */
public class LookGridBuffetActivity extends BaseQuickListActivity implements CabinetContract.View, OnItemClickListener {

    @BindView(R.id.tv_address)
    MarqueeTextView tv_address;
    @BindView(R.id.tv_name)
    MarqueeTextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_total)
    MarqueeTextView tv_total;
    @BindView(R.id.tv_occupy_ratio)
    MarqueeTextView tv_occupy_ratio;
    @BindView(R.id.tv_leisure)
    MarqueeTextView tv_leisure;
    @BindView(R.id.tv_occupy)
    MarqueeTextView tv_occupy;
    @BindView(R.id.tv_malfunction)
    MarqueeTextView tv_malfunction;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    //batch operate
    @BindView(R.id.btn_batch_operate)
    CommonButton btn_batch_operate;
    //全选
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    /**
     * Index 0 is the open-grid button and index 1 is the more button; resetStatus and the
     * presenter calls depend on this order.
     */
    @BindViews({R.id.btn_open_grid, R.id.btn_more})
    List<CommonButton> commonButtonList;
    //view more
    private CommonButton btn_set_idle;
    /**
     * These buttons live in the popup view, which is inflated once in initUI, not in the activity
     * layout, so they are found by hand and not bound by Butter Knife.
     */
    private CommonButton btn_set_fault;
    private CommonButton btn_print_grid_number;
    private CommonButton btn_cancel_pop;
    private CommonButton btn_grid_locus;  //格口轨迹
    private CommonButton btn_order_history;    //历史订单

    /**
     * Set only while a popup is shown, and rebuilt on every press of the more button.
     */
    private SmartPopupWindow smartPopupWindow;
    private View mPopupMoreView;

    private CabinetPresenter mPresenter = null;
    private LookGridBuffetAdapter mAdapter = new LookGridBuffetAdapter(this);
    private CabinetBean.CabinetListBean mData;
    /**
     * Page number of the last list request. It starts at 1, is reset to 1 on refresh, grows on
     * load-more, and is stepped back when a later page fails.
     */
    private int page = 1;
    private Bundle mBundle = null;
    /**
     * Kept between clicks: it holds the description of the last cell read by the grid-track or
     * order-history action.
     */
    private String desc = "";
    /**
     * Tracks whether the batch button currently reads cancel. The bottom bar's visibility is kept
     * in step with it.
     */
    private boolean isBatchOperate = false;
    private List<LookGridTwoBean.LookGridTwoListBean> newList;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // Four cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Inflated with no parent and reused by every popup built in onClick, so the popup
        // buttons' listeners are set only once.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_view_grid_more, null);
        btn_set_idle = mPopupMoreView.findViewById(R.id.btn_set_idle);
        btn_set_fault = mPopupMoreView.findViewById(R.id.btn_set_fault);
        btn_print_grid_number = mPopupMoreView.findViewById(R.id.btn_print_grid_number);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancel_pop);
        btn_grid_locus = mPopupMoreView.findViewById(R.id.btn_grid_locus);
        btn_order_history = mPopupMoreView.findViewById(R.id.btn_order_history);

        btn_set_idle.setOnClickListener(this);
        btn_set_fault.setOnClickListener(this);
        btn_print_grid_number.setOnClickListener(this);
        btn_cancel_pop.setOnClickListener(this);
        btn_grid_locus.setOnClickListener(this);
        btn_order_history.setOnClickListener(this);

        // Taps on cells go to onItemClick, which chooses between selecting a cell and opening its
        // details.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the "data" extra; every later line here and each request reads its fields.
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        tv_name.setText(mData.name + " (" + mData.code + ") " + mData.softVersion + " (" + mData.hwareVersion + ") ");
        // linkStatus 1 shows online and 2 shows offline; any other value shows unknown.
        tv_state.setText(getString(mData.linkStatus == 1 ? R.string.equipment_state_online : mData.linkStatus == 2 ? R.string.equipment_state_offline : R.string.unknown));
        // Only linkStatus 1 gets the color_0adc1d tint; offline and unknown both get red.
        tv_state.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, mData.linkStatus == 1 ? R.color.color_0adc1d : R.color.red)));
        tv_address.setText(mData.addr);
        tv_total.setText("格口总数：" + mData.cellCount);
        tv_occupy_ratio.setText("格口占用率：" + mData.cellUsedRate);
        tv_leisure.setText("空闲总数：" + mData.free);
        tv_occupy.setText("占用总数：" + mData.useCount);
        tv_malfunction.setText("故障总数：" + mData.faultCount);
        // Starts the first load through the refresh listener, so onRefresh requests page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_look_grid_buffet;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新查询所有
        page = 1;
        // Refreshes the cell counts and page 1 of the list together. The list request uses fixed
        // arguments, so the result is not filtered.
        mPresenter.requestCountCellByCab(mData.id);
        mPresenter.requestGridList(mData.id, 0, 0, -1, "", 0, page, 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. If it fails, onFailure steps it back so the
        // next load-more asks for the same page again.
        page++;
        mPresenter.requestGridList(mData.id, 0, 0, -1, "", 0, page, 0);
    }

    @OnClick({R.id.btn_batch_operate, R.id.btn_open_grid, R.id.btn_more, R.id.check_tv_select})
    @Override
    public void onClick(View view) {
        // A fresh bundle for each click, so extras from an earlier launch are not carried over.
        mBundle = new Bundle();
        switch (view.getId()) {
            // The popup buttons reach this method through setOnClickListener in initUI, not
            // through the annotation's id list.
            case R.id.btn_set_idle:
                hidePopWindow();
                mPresenter.leisureDialog(mAdapter, mData.model);
                break;
            case R.id.btn_set_fault:
                hidePopWindow();
                mPresenter.faultDialog(mAdapter, mData.model);
                break;
            case R.id.btn_print_grid_number:
                int selectNum = 0;
                hidePopWindow();
                newList = new ArrayList<>();
                // Collects every selected row in adapter order; selectNum always equals newList's
                // size.
                for (LookGridTwoBean.LookGridTwoListBean mLookGridTwoListBean : mAdapter.getData()) {
                    if (mLookGridTwoListBean.isSelectOne) {
                        selectNum++;
                        newList.add(mLookGridTwoListBean);
                    }
                }

                // Up to 200 selected cells are printed and 201 or more shows a toast instead. With
                // none selected, the print screen is still opened with an empty list.
                if (selectNum <= 200) {
                    mBundle.putString("code", mData.code);
                    mBundle.putParcelableArrayList("mList", (ArrayList<? extends Parcelable>) newList);
                    IntentUtil.getInstance().startActivity(this, PrintGridNumberActivity.class, mBundle);
                } else {
                    JlbApp.getApp().toast("打印格口编号最大数量不能超过200");
                }

                break;
            case R.id.btn_cancel_pop:
                hidePopWindow();
                break;
            case R.id.btn_grid_locus:
                hidePopWindow();
                int cellCode = 0;
                // Takes the first selected row in adapter order. With none selected, cellCode
                // stays 0 and desc keeps whatever value it last held.
                for (LookGridTwoBean.LookGridTwoListBean mLookGridTwoListBean : mAdapter.getData()) {
                    if (mLookGridTwoListBean.isSelectOne) {
                        cellCode = mLookGridTwoListBean.code;
                        desc = mLookGridTwoListBean.desc;
                        break;
                    }
                }
                mBundle.putParcelable("data", mData);
                mBundle.putString("desc", desc);
                mBundle.putInt("cellCode", cellCode);
                IntentUtil.getInstance().startActivity(this, GridLocusActivity.class, mBundle);
                break;
            case R.id.btn_batch_operate:
                // Entering batch mode shows check marks on every loaded row; leaving it also
                // clears each row's selection.
                if (!isBatchOperate) {
                    isBatchOperate = true;
                    btn_batch_operate.setText("取消");
                    rl_bottom.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).isShowSelect = true;
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    isBatchOperate = false;
                    btn_batch_operate.setText("批量操作");
                    rl_bottom.setVisibility(View.GONE);
                    for (int j = 0; j < mAdapter.getData().size(); j++) {
                        mAdapter.getData().get(j).isShowSelect = false;
                        mAdapter.getData().get(j).isSelectOne = false;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_more:
                // Grid track and order history apply to a single cell, so they are shown only when
                // the presenter counts exactly one selected cell.
                btn_grid_locus.setVisibility((mPresenter.getSelectNum()) == 1 ? View.VISIBLE : View.GONE);
                btn_order_history.setVisibility((mPresenter.getSelectNum()) == 1 ? View.VISIBLE : View.GONE);
                smartPopupWindow = SmartPopupWindow.Builder
                        .build(this, mPopupMoreView)
                        .setOutsideTouchDismiss(true)
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAlpha(0.5f)
                        .createPopupWindow();

                // The popup is placed relative to the bottom bar, which is only visible in batch
                // mode.
                smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
                break;
            case R.id.check_tv_select:
                // Toggles first so that the presenter receives the new checked state along with
                // both buttons in list order.
                check_tv_select.toggle();
                mPresenter.isCheckedAll_ViewGrid(check_tv_select.isChecked(), commonButtonList.get(0), commonButtonList.get(1), check_tv_select, mAdapter, mData.model);
                break;
            case R.id.btn_open_grid:
                // Model 5 opens the selected cells directly; every other model first shows the
                // side-type dialog.
                if (mData.model == 5) {
                    mPresenter.openDialog(mPresenter.getBuffetCellIds(mAdapter), "", mData.id, "");
                }else {
                    mPresenter.showCellSideTypeDialog(this, mPresenter.getBuffetCellIds(mAdapter), mData.id);
                }
                break;
            case R.id.btn_order_history:
                int cellId = 0;
                // Same first-selected-row rule as the grid-track case, but it reads cellId instead
                // of code.
                for (LookGridTwoBean.LookGridTwoListBean mLookGridTwoListBean : mAdapter.getData()) {
                    if (mLookGridTwoListBean.isSelectOne) {
                        cellId = mLookGridTwoListBean.cellId;
                        desc = mLookGridTwoListBean.desc;
                        break;
                    }
                }
                mBundle.putInt("cellId", cellId);
                mBundle.putString("desc", desc);
                mBundle.putParcelable("data", mData);
                IntentUtil.getInstance().startActivity(this, OrderBuffetHistoryActivity.class, mBundle);
                hidePopWindow();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The bottom bar is visible only in batch mode. A tap then toggles the row's selection,
        // tells the presenter, and redraws just that row; otherwise it opens the cell's detail
        // screen.
        if (rl_bottom.isShown()) {
            mAdapter.getData().get(position).isSelectOne = !mAdapter.getData().get(position).isSelectOne;
            mPresenter.itemSelect(mAdapter.getData().get(position).isSelectOne, check_tv_select, commonButtonList.get(0), commonButtonList.get(1), null, mAdapter);
            mAdapter.notifyItemChanged(position);
        } else {
            mBundle = new Bundle();
            mBundle.putParcelable("item", mAdapter.getData().get(position));
            mBundle.putParcelable("data", mData);
            IntentUtil.getInstance().startActivity(this, GridBuffetDetailActivity.class, mBundle);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Space between cells drawn in color_eeeeee.
        return new SpacesItemDecoration(2, 2, ContextCompat.getColor(this, R.color.color_eeeeee));
    }

    @Override
    public void onSuccess(int type, String message, Object data) {
        // Type 1 is a list page result; types 2 to 4 reload the list from page 1.
        switch (type) {
            case 1:
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);

                // Batch mode is left on every successful page load, so check marks on rows already
                // shown are cleared before new rows are set or added.
                isBatchOperate = false;
                btn_batch_operate.setText("批量操作");
                rl_bottom.setVisibility(View.GONE);
                for (int k = 0; k < mAdapter.getData().size(); k++) {
                    mAdapter.getData().get(k).isShowSelect = false;
                    mAdapter.getData().get(k).isSelectOne = false;
                }
                mAdapter.notifyDataSetChanged();

                LookGridTwoBean gridBean = (LookGridTwoBean) data;
                if (gridBean.list != null && !gridBean.list.isEmpty()) {
                    if (page == 1) {
                        // A first page resets the selected count, the select-all check and both
                        // buttons, then replaces the rows and turns load-more back on after an
                        // earlier empty first page.
                        resetStatus();
                        mAdapter.setList(gridBean.list);
                        smartRefresh.setEnableLoadMore(true);
                    } else {
                        // Appended rows start unselected, so select-all is unchecked to match.
                        check_tv_select.setChecked(false);
                        mAdapter.addData(gridBean.list);
                    }
                } else {
                    // An empty first page clears the rows, shows the empty view and stops
                    // load-more. An empty later page changes nothing.
                    if (page == 1) {
                        mAdapter.setList(null);
                        smartRefresh.setEnableLoadMore(false);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int type, String error) {
        finishLoadRefresh(smartRefresh);
        switch (type) {
            case 1:
                // Page 1 is never stepped below 1. For example, if page 3 fails the page goes back
                // to 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
                break;
            case 2:
            case 3:
            case 4:
                // A failed cell action still reloads the list from page 1.
                smartRefresh.autoRefresh();
                break;
        }
    }

    /**
     * 重置选择状态
     */
    public void resetStatus() {
        // The selected count is zeroed first because the label below is formatted from it.
        mPresenter.setSelectNum(0);
        check_tv_select.setChecked(false);
        commonButtonList.get(1).setEnabled(false);
        commonButtonList.get(0).setEnabled(false);
        check_tv_select.setText(String.format(getString(R.string.select), "" + mPresenter.getSelectNum()));
    }

    private void hidePopWindow() {
        // The field is nulled only when a popup is showing; the next more press builds a new one
        // anyway.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            smartPopupWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if initData never ran, so detaching is skipped in that case.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
