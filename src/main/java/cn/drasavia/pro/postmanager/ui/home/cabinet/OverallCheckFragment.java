/*
 * Lists the sub-cabinets of the cabinet passed in the "data" argument, lets the user select rows,
 * and hands the comma-joined ids of the selected rows to CabinetPresenter to open grids. initData
 * attaches the presenter and starts a refresh, and onRefresh asks the presenter for the list.
 * Results come back through onSuccess and onFailure, keyed by actionType: 0 carries the list, and
 * 1 or 2 trigger another refresh. When the cabinet model is 3 the presenter is called directly.
 * Otherwise a popup with three open buttons is shown, and gridType records whether byValue (1) or
 * the open-grid button (2) opened it, which decides the code the popup sends.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.OverallCheckAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * des:整体柜体Fragment
 */

public class OverallCheckFragment extends BaseListFragment implements CabinetContract.View, View.OnClickListener {
    /**
     * Set only when the host activity is a CheckDoorActivity; it then serves as the popup and
     * presenter context.
     */
    private CheckDoorActivity activity;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.btn_open_grid)
    CommonButton btn_open_grid;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.vs_empty)
    ViewStub vs_empty;
    private CommonButton btn_open_deliver, btn_open_take, btn_open_two;
    private CommonButton btn_grid_locus, btn_order_history;
    private CommonButton btn_cancel_pop;
    private OverallCheckAdapter mAdapter = new OverallCheckAdapter();
    private CabinetPresenter mPresenter = null;
    //柜体
    private CabinetBean.CabinetListBean mData;
    //柜格布局view
    private View mPopupMoreView;
    //popupwindow
    private SmartPopupWindow smartPopupWindow;
    //1：按件打开，2：点击打开柜格按钮
    private int gridType = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_overall_check;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    protected void init() {
        super.initUI();
        if (mActivity instanceof CheckDoorActivity) {
            activity = (CheckDoorActivity) mActivity;
        }
        //柜格布局
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_view_grid_more, null);
        // The popup buttons keep their layout ids (btn_set_idle, btn_set_fault,
        // btn_print_grid_number), which is why onClick switches on those ids even though their
        // texts are replaced below.
        btn_open_deliver = mPopupMoreView.findViewById(R.id.btn_set_idle);
        btn_open_take = mPopupMoreView.findViewById(R.id.btn_set_fault);
        btn_open_two = mPopupMoreView.findViewById(R.id.btn_print_grid_number);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancel_pop);
        btn_grid_locus = mPopupMoreView.findViewById(R.id.btn_grid_locus);
        btn_order_history = mPopupMoreView.findViewById(R.id.btn_order_history);

        // Only the three open buttons are used here; the grid track and order history entries are
        // hidden.
        btn_grid_locus.setVisibility(View.GONE);
        btn_order_history.setVisibility(View.GONE);
        btn_open_deliver.setText(getString(R.string.open_deliver));
        btn_open_take.setText(getString(R.string.open_take));
        btn_open_two.setText(getString(R.string.open_two));
        // Popup buttons route to this fragment's onClick, so they pass through the same fast-click
        // guard as the bound buttons.
        btn_open_deliver.setOnClickListener(this);
        btn_open_take.setOnClickListener(this);
        btn_open_two.setOnClickListener(this);
        // The popup is built once, spans the full width, wraps its height, closes on an outside
        // touch and uses alpha 0.5.
        smartPopupWindow = SmartPopupWindow.Builder.build(activity, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f).createPopupWindow();
    }

    @Override
    protected void initData() {
        // The cabinet must come in as the "data" parcelable; its id drives the list request and
        // its model chooses the open path.
        mData = getArguments().getParcelable("data");
        mPresenter = new CabinetPresenter(activity);
        mPresenter.attachView(this);

        // The presenter is created and attached before the refresh starts, because onRefresh calls
        // it.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void addListener() {

        // Tapping a row flips its isSelect flag, passes the new state to the presenter together
        // with the select-all box and open button, and redraws only that row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ViceCabinetBean bean = mAdapter.getData().get(position);
            bean.isSelect = !bean.isSelect;
            mPresenter.itemSelect(bean.isSelect, check_tv_select, btn_open_grid, null, mAdapter, null);
            mAdapter.notifyItemChanged(position);
        });
    }

    @OnClick({R.id.btn_open_grid, R.id.check_tv_select})
    @Override
    public void onClick(View view) {
        // Clicks that follow the previous one too quickly are dropped before any branch runs.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_open_grid:
                //开闲置/占用柜格
                if (3 == mData.model) {
                    // Model 3 skips the popup and sends code 11101 with mode 0; any other model
                    // shows the popup with gridType 2, so its buttons also send 11101.
                    mPresenter.openLeisureDialog(getSlaveIds(), 11101, 0);
                } else {
                    gridType = 2;
                    smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
                }
                break;
            case R.id.check_tv_select:
                //全选
                check_tv_select.toggle();
                // The box is toggled first, so isChecked already holds the new state that the
                // presenter receives.
                mPresenter.isCheckedAll(check_tv_select.isChecked(), btn_open_grid, check_tv_select, mAdapter);
                break;
            // The three popup buttons differ only in the last argument (1, 2 or 3). Code 11102 is
            // sent when byValue opened the popup and 11101 when the open-grid button did; the
            // popup is dismissed but kept for reuse.
            case R.id.btn_set_idle:
                hidePopWindow(false);
                mPresenter.openLeisureDialog(getSlaveIds(), gridType == 1 ? 11102 : 11101, 1);
                break;
            case R.id.btn_set_fault:
                hidePopWindow(false);
                mPresenter.openLeisureDialog(getSlaveIds(), gridType == 1 ? 11102 : 11101, 2);
                break;
            case R.id.btn_print_grid_number:
                hidePopWindow(false);
                mPresenter.openLeisureDialog(getSlaveIds(), gridType == 1 ? 11102 : 11101, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests the sub-cabinet list of the current cabinet; the list reply comes back in
        // onSuccess with actionType 0.
        mPresenter.requestSlaveList(mData.id, 1, 0);
    }

    @Override
    public void onSuccess(int actionType, String msg, Object object) {
        // actionType 0 carries the sub-cabinet list; 1 and 2 only start another refresh so the
        // rows show their new state.
        if (actionType == 0) {
            //子柜集合
            finishLoadRefresh(smartRefresh);
            List<ViceCabinetBean> mList = (List<ViceCabinetBean>) object;
            // Selection state is reset before new rows are shown; an empty result also shows the
            // empty stub, a non-empty one hides it.
            resetStatus();
            mAdapter.setList(mList);
            if (!mList.isEmpty()) {
                vs_empty.setVisibility(View.GONE);
            } else {
                vs_empty.setVisibility(View.VISIBLE);
            }
        } else if (actionType == 1 || actionType == 2) {
            //刷新状态
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onFailure(int actionType, String msg) {
        // On failure the presenter count and every row's flag are cleared and the spinner stops;
        // for actionType 1 or 2 the list is still reloaded.
        resetStatus();
        for (ViceCabinetBean bean : mAdapter.getData()) {
            bean.isSelect = false;
        }
        mAdapter.notifyDataSetChanged();
        finishLoadRefresh(smartRefresh);
        if (actionType == 1 || actionType == 2) {
            //刷新状态
            smartRefresh.autoRefresh();
        }
    }

    /**
     * @desc 按件
     **/
    public void byValue() {
        // Does nothing while the presenter counts no selected rows. With model 3 the ids go
        // straight to requestOpenOccupyGrid with 11102; otherwise the popup opens with gridType 1,
        // so its buttons send 11102.
        if (mPresenter != null && mPresenter.getSelectNum() == 0) {
            return;
        }
        //开闲置/占用柜格
        if (mPresenter != null && 3 == mData.model) {
            //直接打开
            mPresenter.requestOpenOccupyGrid(getSlaveIds(), 11102, 0);
        } else {
            gridType = 1;
            if (smartPopupWindow != null) {
                smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
            }
        }
    }

    /**
     * @desc 获取全部被选中的slaveId，多个使用逗号隔开
     */
    public String getSlaveIds() {
        // Selected rows with ids 12 and 15 build "12,15,", and the trailing comma is cut to give
        // "12,15"; with nothing selected it returns an empty string.
        StringBuffer result = new StringBuffer();
        List<ViceCabinetBean> mList = mAdapter.getData();
        for (ViceCabinetBean bean : mList) {
            if (bean.isSelect) {
                result.append(bean.id + ",");
            }
        }
        return result.length() > 0 ? result.toString().substring(0, result.toString().length() - 1) : "";
    }

    public void resetStatus() {
        // Clears the presenter's count, unchecks select-all, disables the open button and rewrites
        // the label with the count, which is now 0.
        mPresenter.setSelectNum(0);
        check_tv_select.setChecked(false);
        btn_open_grid.setEnabled(false);
        check_tv_select.setText(String.format(mContext.getString(R.string.select), mPresenter.getSelectNum() + ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes both dialogs and the popup, then detaches and drops the presenter; byValue checks
        // it for null after this.
        if (mPresenter != null) {
            //隐藏打开柜格dialog
            mPresenter.hideOpenDialog();
            //隐藏popupwindow
            hidePopWindow(true);
            //隐藏闲置柜格dialog
            mPresenter.hideOpenIdleDialog();
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    private void hidePopWindow(boolean isDestory) {
        // Only a showing popup is dismissed. The reference is dropped only when isDestory is true,
        // so ordinary closes keep the popup for the next show.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            if (isDestory) {
                smartPopupWindow = null;
            }
        }
    }
}
