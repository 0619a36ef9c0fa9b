/*
 * Lists the slave entries of one cabinet for a task, lets the user select some or all of them, and
 * asks the presenter to open the selected boxes in one batch. initData reads the cabinet and the
 * task from the intent extras and closes the screen if either is missing. onResume starts a
 * refresh, and the onRefresh handler asks the presenter for the slave list. The presenter answers
 * through onSuccess and onFailure, keyed by a request number: 0 for the list,
 * BATCH_OPEN_BOX_BY_SLAVE for the open call. A successful open moves on to MTDeliveryScanActivity
 * with the cabinet and the open result.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.presenter.MTDeliveryPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MTDeputyChooseActivity extends BaseListActivity implements MTDeliveryContract.View, CabDeliveryDeputyCabAdapter.OnSmoothRadioItemClickListener {
    @BindView(R.id.tv_cab_address)
    TextView tv_cab_address;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Created and attached in initData, detached in onDestroy.
     */
    private MTDeliveryPresenter mPresenter;
    private CabDeliveryDeputyCabAdapter mAdapter = new CabDeliveryDeputyCabAdapter(this, false);

    public CabinetInfoBean cabinetBean;

    public MTTaskInfoBean mMTTaskInfoBean = null;


    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MTDeliveryPresenter(this);
        mPresenter.attachView(this);

        // Both extras are required: onRefresh and the open call read cabinetBean.code and
        // mMTTaskInfoBean.activityId without null checks, so the screen closes instead.
        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        mMTTaskInfoBean = getIntent().getParcelableExtra("mtTaskBean");

        if (cabinetBean == null) {
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            finish();
            return;
        }

        if (mMTTaskInfoBean == null) {
            JlbApp.mApp.toast("活动信息缺失");
            finish();
            return;
        }

        tv_cab_address.setText(getString(R.string.cabinet_address_foramt, cabinetBean.name, cabinetBean.code));

        mAdapter.setSmoothRadioItemClickListener(this);

        // The open button starts disabled; onSmoothRadioItemClick later sets it from the adapter's
        // selected ids.
        bt_define.setText("开箱");
        bt_define.setEnabled(false);
        check_tv_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        // The refresh runs on every resume, so coming back from the scan screen reloads the list,
        // and onSuccess resets the selection count.
        super.onResume();

        // 加载数据
        smartRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mt_deputy_choose;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The "0" is passed through as is; the answer comes back as request 0 in onSuccess or
        // onFailure.
        mPresenter.getSlaveList(cabinetBean.code, "0", mMTTaskInfoBean.activityId);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5 dp is converted to device pixels and used for two of the decoration's spacing
        // arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(MTDeputyChooseActivity.this, 5);

        return new SpacesItemDecoration(
                0, 0, space, space, false);
    }

    @OnClick({R.id.check_tv_select, R.id.bt_define})
    @Override
    public void onClick(View v) {
        // Both ids reach this method through the @OnClick annotation.
        switch (v.getId()) {
            case R.id.check_tv_select:
                // The toggle runs before the call, so isCheckedAll receives the new checked state
                // along with the button, the check box and the adapter.
                check_tv_select.toggle();
                // 处理全选联动
                mPresenter.isCheckedAll(check_tv_select.isChecked(), bt_define, check_tv_select, mAdapter);
                break;
            case R.id.bt_define: {
                // getResultIds returns the selected ids as one string; null or empty means no box
                // is selected.
                if (TextUtils.isEmpty(mAdapter.getResultIds())) {
                    JlbApp.mApp.toast(getString(R.string.please_choose_cell));
                } else {
                    // 批量打开选中的箱格
                    mPresenter.batchOpenBoxBySlave(cabinetBean.code, mAdapter.getResultIds(), mMTTaskInfoBean.activityId);
                }
            }
            break;
        }
    }

    @Override
    public void onSmoothRadioItemClick(int position) {
        // The button is enabled from the adapter's ids as they are before this click. The item's
        // select flag is then flipped, 1 becoming 0 and any other value 1, and passed to
        // itemSelect with the check box, button and adapter.
        bt_define.setEnabled(!TextUtils.isEmpty(mAdapter.getResultIds()));

        // 单独一个选中处理
        mAdapter.get(position).select = (mAdapter.get(position).select == 1 ? 0 : 1);
        // 处理全选联动
        mPresenter.itemSelect(mAdapter.get(position).select, check_tv_select, bt_define, mAdapter);
        //adapter通知更新数据
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onSuccess(int num, String content, Object result) {
        switch (num) {
            case 0: {
                // Request 0 is the slave list; its CabinetInfoBean carries the rows in slaveList.
                CabinetInfoBean data = (CabinetInfoBean) result;

                vsEmpty.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);

                // 调用数据更新
                mAdapter.clear();
                // The adapter is cleared and refilled on every successful load.
                mAdapter.setData(data.slaveList);

                // Ends the pull-to-refresh state with no delay.
                smartRefresh.finishRefresh(0);

                // 选中数重置
                check_tv_select.setChecked(false);
                // The select count, the select-all box and its label go back to zero, because the
                // reloaded list starts a new selection.
                mPresenter.setSelectNum(0);
                check_tv_select.setText(String.format(getString(R.string.select), "0"));
            }
            break;
            case MTDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE: {
                CabOpenCellResult cabOpenCellResult = (CabOpenCellResult) result;

                // Only the cabinet and the open result are passed to the scan screen as
                // parcelables; the task bean is not.
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("cabinetBean", cabinetBean);
                mBundle.putParcelable("cellResult", cabOpenCellResult);

                IntentUtil.getInstance().startActivity(MTDeputyChooseActivity.this, MTDeliveryScanActivity.class, mBundle);
            }
            break;

        }
    }

    @Override
    public void onFailure(int num, String content) {
        switch (num) {
            // A failed list load shows the empty view and clears the adapter, so no rows from an
            // earlier load stay visible.
            case 0: {
                // 调用数据更新
                vsEmpty.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                mAdapter.clear();
                smartRefresh.finishRefresh(0);
            }
            break;
            case MTDeliveryPresenter.BATCH_OPEN_BOX_BY_SLAVE: {
                // A failed open only shows a toast; the selection is left as it is.
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initData.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
