/*
 * Lists the slave cabinets of the cabinet held by the host CabDeliveryChooseActivity, lets the
 * user pick cells, and opens the chosen cells in one batch through CabDeliveryPresenter. Each
 * resume starts an auto refresh, which asks the presenter for the slave list. Results come back
 * through onSuccess and onFailure, keyed by request code: 0 for the list and
 * BATCH_OPEN_BOX_BY_SLAVE for the batch open. Selection changes, from row clicks or the select-all
 * toggle, go to the presenter, which updates the count, the select-all box and the open button.
 * After cells open, a scan or camera screen is started, chosen by device type and access type.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.home.cab_smart.SmartCabDeliveryCameraPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_smart.SmartCabDeliveryCameraScanActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CabDeliveryDeputyCabFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, CabDeliveryDeputyCabAdapter.OnSmoothRadioItemClickListener, CabDeliveryContract.View {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    private CabDeliveryPresenter mPresenter;
    private CabDeliveryChooseActivity activity;
    private CabDeliveryDeputyCabAdapter mAdapter;

    /**
     * Sets up the presenter, pull-to-refresh, list and adapter. activity is only assigned when the
     * host is a CabDeliveryChooseActivity, and its access_type and cabinetBean are read here and
     * in later callbacks. In smart cab delivery mode the adapter gets a true flag and the
     * select-all box is hidden.
     */
    @Override
    protected void init() {
        if (mActivity instanceof CabDeliveryChooseActivity) {
            activity = (CabDeliveryChooseActivity) mActivity;
        }
        // Attaching this view routes the presenter's results to onSuccess and onFailure;
        // onDestroyView detaches it.
        mPresenter = new CabDeliveryPresenter(activity, null);
        mPresenter.attachView(this);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Both spacings are 12dp converted to pixels for the item decoration.
        int littleSpace = DeviceInfoUtil.getInstance().dp2px(activity, 12.0F);
        int bigSpace = DeviceInfoUtil.getInstance().dp2px(activity, 12.0F);
        recyclerView.addItemDecoration(new SpacesItemDecoration(bigSpace, bigSpace, littleSpace, littleSpace));
        mAdapter = new CabDeliveryDeputyCabAdapter(activity, activity.access_type == AccessType.SMART_CAB_DELIVERY);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setSmoothRadioItemClickListener(this);
        // The open button starts disabled and is enabled only once the adapter reports a non-empty
        // getResultIds.
        bt_define.setText("开箱");
        bt_define.setEnabled(false);
        check_tv_select.setVisibility(activity.access_type == AccessType.SMART_CAB_DELIVERY ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_cab_delivery_deputy_cab;
    }

    /**
     * Refreshing on every resume reloads the list each time the fragment comes back to the
     * foreground, including after the scan or camera screen it starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        smartRefresh.autoRefresh();
    }

    /**
     * The result comes back under request code 0.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getSlaveList(activity.cabinetBean.code, getCheckCellConfirmValue());
    }

    /**
     * Gives "1" in smart cab delivery mode and "0" otherwise, sent as the second argument of
     * getSlaveList.
     */
    private String getCheckCellConfirmValue() {
        return activity.access_type == AccessType.SMART_CAB_DELIVERY ? "1" : "0";
    }

    @OnClick({R.id.check_tv_select, R.id.bt_define})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_tv_select:
                // Toggling first means isChecked already holds the new state when it is passed to
                // the presenter.
                check_tv_select.toggle();
                mPresenter.isCheckedAll(check_tv_select.isChecked(),bt_define,check_tv_select,mAdapter);
                break;
            case R.id.bt_define:
                // An empty or null id string means no cell is selected, so the user is told to
                // choose one and no request is sent.
                if (TextUtils.isEmpty(mAdapter.getResultIds())) {
                    JlbApp.mApp.toast(getString(R.string.please_choose_cell));
                    return;
                }
                mPresenter.batchOpenBoxBySlave(activity.cabinetBean.code, mAdapter.getResultIds());

                break;
        }
    }

    /**
     * Left as a no-op here.
     */
    @Override
    public void cleanData() {

    }

    @Override
    public void continueDelivery(int code) {

    }

    /**
     * In smart mode only the button state is recomputed from getResultIds. Otherwise the row's
     * select flag is flipped, the presenter updates the count, the select-all box and the button,
     * and the row is redrawn.
     */
    @Override
    public void onSmoothRadioItemClick(int position) {
        if (activity.access_type == AccessType.SMART_CAB_DELIVERY) {
            bt_define.setEnabled(!TextUtils.isEmpty(mAdapter.getResultIds()));
        } else {
            bt_define.setEnabled(!TextUtils.isEmpty(mAdapter.getResultIds()));
            // Example: a select value of 1 becomes 0, and any other value, such as 0, becomes 1.
            mAdapter.get(position).select = mAdapter.get(position).select == 1 ? 0 : 1;
            mPresenter.itemSelect(mAdapter.get(position).select, check_tv_select, bt_define,mAdapter);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        switch (requestCode) {
            case 0: // slave cabinet list loaded
                CabinetInfoBean cabinetBean = (CabinetInfoBean) obj;
                // A successful load shows the list again, hiding the empty stub that a failed load
                // may have shown.
                vsEmpty.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.setData(cabinetBean.slaveList);
                //恢复刷新成功
                smartRefresh.finishRefresh(0);
                // Unchecking select-all and resetting the count to 0 keeps a selection made on the
                // old list from carrying over to the new one.
                check_tv_select.setChecked(false);
                mPresenter.setSelectNum(0);
                check_tv_select.setText(String.format(getString(R.string.select), 0 + ""));
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE: // cells opened
                CabOpenCellResult cellResult = (CabOpenCellResult) obj;
                // The host's cabinet and the open result are passed to the next screen under the
                // keys cabinetBean and cellResult.
                Bundle bundle = new Bundle();
                bundle.putParcelable("cabinetBean", activity.cabinetBean);
                bundle.putParcelable("cellResult", cellResult);
                // Four targets. Devices for which isIwristPhone is true get a scan screen and
                // others get a camera screen. Smart cab delivery mode picks the SmartCab variant
                // of each.
                if (SystemUtils.getInstance().isIwristPhone()) {
                    if (activity.access_type == AccessType.SMART_CAB_DELIVERY) {
                        IntentUtil.getInstance().startActivity(activity, SmartCabDeliveryCameraScanActivity.class, bundle);
                    } else {
                        IntentUtil.getInstance().startActivity(activity, CabDeliveryScanActivity.class, bundle);
                    }
                } else {
                    if (activity.access_type == AccessType.SMART_CAB_DELIVERY) {
                        IntentUtil.getInstance().startActivity(activity, SmartCabDeliveryCameraPhoneActivity.class, bundle);
                    } else {
                        IntentUtil.getInstance().startActivity(activity, CabDeliveryCameraActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * A failed list load clears the list and shows the empty stub. Ending the refresh stops the
     * spinner. A failed open only shows a toast, so the selection stays as it was.
     */
    @Override
    public void onFailure(int requestCode, String errorMessage) {
        switch (requestCode) {
            case 0: // slave cabinet list failed
                vsEmpty.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                mAdapter.clear();
                smartRefresh.finishRefresh(0);
                break;
            case CabDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE: // opening cells failed
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before init ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
