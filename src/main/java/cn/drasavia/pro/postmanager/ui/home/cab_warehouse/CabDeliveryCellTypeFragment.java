/*
 * Lists the cell types of the chosen cabinet and lets the user open cells by type in one batch.
 * The hosting choose activity supplies the cabinet code, and a presenter does the remote work,
 * reporting back through onSuccess and onFailure with action 0 for the list and 1 for the batch
 * open. The adapter tracks the chosen counts, and the open button is enabled only while that
 * selection is non-empty. A successful open passes the cabinet and the result on to a scan screen,
 * and the presenter is detached when the view is destroyed.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryCellTypeAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JsonUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CabDeliveryCellTypeFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, CabDeliveryContract.View, CabDeliveryCellTypeAdapter.OnItemValueChangeListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    private CabDeliveryPresenter mPresenter;
    private CabDeliveryCellTypeAdapter mAdapter;
    /**
     * Set only when the host is CabDeliveryChooseActivity; refresh and open both read its
     * cabinetBean, so the fragment depends on that host.
     */
    private CabDeliveryChooseActivity activity;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_cab_delivery_cell_type;
    }

    @Override
    protected void init() {
        if (mActivity instanceof CabDeliveryChooseActivity) {
            activity = (CabDeliveryChooseActivity) mActivity;
        }
        
        // The presenter is built with the host activity and attached to this fragment as its view,
        // so results come back through onSuccess and onFailure.
        mPresenter = new CabDeliveryPresenter(activity, null);
        mPresenter.attachView(this);

        /*顶部刷新属性设置*/
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setOnRefreshListener(this);
        //第一次加载，自动刷新
        smartRefresh.autoRefresh();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final int itemVericalPadding = DeviceInfoUtil.getInstance().dp2px(activity, 12);
        final int itemHorizontalPadding = DeviceInfoUtil.getInstance().dp2px(activity, 12);
        // Both paddings are 12dp, so passing the horizontal pair and then the vertical pair gives
        // equal spacing on every side.
        recyclerView.addItemDecoration(new SpacesItemDecoration(itemHorizontalPadding, itemHorizontalPadding, itemVericalPadding, itemVericalPadding));
        mAdapter = new CabDeliveryCellTypeAdapter(activity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemValueChangeListener(this);
        bt_define.setText("开箱");
        // Disabled until onItemValueChange sees at least one cell chosen in the adapter.
        bt_define.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing again on every resume reloads the counts after returning from the scan
        // screen, on top of the first refresh started in init.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Action 0: the presenter loads the cabinet's cell types and answers in onSuccess or
        // onFailure, where the refresh spinner is stopped.
        mPresenter.getCellTypeList(activity.cabinetBean.code);
    }

    @OnClick(R.id.bt_define)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_define) {//批量开箱
            // Checked again here although the button is disabled on an empty selection, so an
            // empty list is never sent.
            if (mAdapter.getResultList().size() == 0) {
                JlbApp.mApp.toast(getString(R.string.please_choose_cell));
                return;
            }
            // Action 1: the adapter's selection is sent as JSON along with the cabinet code.
            mPresenter.batchOpenBoxByType(activity.cabinetBean.code, JsonUtil.toJson(mAdapter.getResultList()));
        }
    }

    @Override
    public void onItemValueChange(int position, int value) {
        // Recomputed from the whole result list on each change, so setting the last chosen count
        // back to zero disables the button again.
        bt_define.setEnabled(mAdapter.getResultList().size() > 0);
    }

    @Override
    public void onSuccess(int action, String message, Object data) {
        switch (action) {
            case 0://格子类型
                CabinetInfoBean infoBean = (CabinetInfoBean) data;
                smartRefresh.setVisibility(View.VISIBLE);
                vsEmpty.setVisibility(View.GONE);
                mAdapter.clear();
                // Only entries the presenter keeps from getGreaterThanZeroData are shown, and
                // clear runs first so a reload replaces the old rows instead of adding to them.
                mAdapter.setData(mPresenter.getGreaterThanZeroData(infoBean.cellList));
                smartRefresh.finishRefresh(0);
                break;
            case 1://类型开箱
                CabOpenCellResult cellResult = (CabOpenCellResult) data;
                Bundle bundle = new Bundle();
                bundle.putParcelable("cabinetBean", activity.cabinetBean);
                bundle.putParcelable("cellResult", cellResult);
                // Handsets that report isIwristPhone go to the scan activity, and all others to
                // the camera activity, with the same bundle.
                if (SystemUtils.getInstance().isIwristPhone())
                    IntentUtil.getInstance().startActivity(activity, CabDeliveryScanActivity.class, bundle);
                else
                    IntentUtil.getInstance().startActivity(activity, CabDeliveryCameraActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onFailure(int action, String reason) {
        switch (action) {
            case 0://格子类型
                // On a failed list load, the empty stub takes the list's place, and finishRefresh
                // still stops the spinner.
                vsEmpty.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                smartRefresh.finishRefresh(0);
                break;
            case 1://类型开箱
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
                break;
        }
    }

    @Override
    public void continueDelivery(final int code) {

    }

    @Override
    public void cleanData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detached here, so later presenter callbacks don't reach views that are already gone.
            mPresenter.detachView();
        }
    }
}
