/*
 * Shows the sub-cabinets of the cabinet passed in the intent and lets the user select several of
 * them to open in one request. Each time the screen resumes, a refresh calls getSlaveList with
 * request code 0, and onSuccess puts bean.slaveList into the adapter and resets the selection
 * count. Row taps flip an item's select flag, and the select-all box goes through the presenter.
 * The presenter then updates the box and the open button from the adapter's state. The open button
 * sends the adapter's result ids to batchOpenBoxBySlave. On success the screen starts
 * ProductDeliveryScanActivity with the cabinet and the open result.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDeliveryDeputyCabAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ProductSaleContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.presenter.ProductSalePresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductDeputChooseActivity extends BaseListActivity  implements ProductSaleContract.View, CabDeliveryDeputyCabAdapter.OnSmoothRadioItemClickListener {


    @BindView(R.id.tv_cab_address)
    TextView tv_cab_address;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Created when the activity is constructed, with the activity as its context. The listener is
     * set later in initData.
     */
    private CabDeliveryDeputyCabAdapter mAdapter = new CabDeliveryDeputyCabAdapter(this, false);

    private ProductSalePresenter mPresenter;

    /**
     * Read from the "cabinetBean" extra. Its code is sent with every presenter request, and its
     * name and code fill the address line.
     */
    public CabinetInfoBean cabinetBean;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ProductSalePresenter(this);
        mPresenter.attachView(this);

        cabinetBean = getIntent().getParcelableExtra("cabinetBean");
        // A missing extra ends the screen. The return stops the address line below from reading
        // fields of a null bean.
        if (cabinetBean == null){
            JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
            finish();
            return;
        }
        tv_cab_address.setText(getString(R.string.cabinet_address_foramt,cabinetBean.name,cabinetBean.code));
        mAdapter.setSmoothRadioItemClickListener(this);

        // The button reads "open box" and stays disabled until the presenter enables it after a
        // selection.
        bt_define.setText("开箱");
        bt_define.setEnabled(false);
        check_tv_select.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh leads to onRefresh, so the list reloads on first show and again after
        // returning from the delivery scan screen.
        smartRefresh.autoRefresh();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Converts 5 dp to pixels for the current screen, for example 10 px at density 2.0, and
        // passes it as the third and fourth spacing arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5.0f);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The result comes back through onSuccess or onFailure with request code 0.
        mPresenter.getSlaveList(cabinetBean.code,"0");
    }

    @Override
    @OnClick({R.id.bt_define,R.id.check_tv_select})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_define:
                // An empty id string means no item is selected, so no request is sent.
                if (TextUtils.isEmpty(mAdapter.getResultIds())) {
                    JlbApp.mApp.toast(getString(R.string.please_choose_cell));
                    break;
                }
                mPresenter.batchOpenBoxBySlave(cabinetBean.code,mAdapter.getResultIds());
                break;
            case R.id.check_tv_select:
                // The box is toggled first so that isCheckedAll gets the new checked state, not
                // the old one.
                check_tv_select.toggle();
                mPresenter.isCheckedAll(check_tv_select.isChecked(), bt_define, check_tv_select, mAdapter);
                break;
        }

    }

    @Override
    public void onSmoothRadioItemClick(int pos) {
        bt_define.setEnabled(!TextUtils.isEmpty(mAdapter.getResultIds()));
        // Flips the flag between 1 and 0. Any value other than 1 becomes 1.
        mAdapter.get(pos).select = (mAdapter.get(pos).select == 1? 0:1);
        mPresenter.itemSelect(mAdapter.get(pos).select,check_tv_select,bt_define,mAdapter);
        // Redraws only the tapped row instead of the whole list.
        mAdapter.notifyItemChanged(pos);
    }


    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        switch (requestCode){
            case 0://getSlaveList
                CabinetInfoBean bean = (CabinetInfoBean) data;
                vsEmpty.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);

                // Clearing before setData replaces the old rows instead of adding to them. The
                // select-all box, the presenter's count and the "0 selected" text are reset to
                // match the fresh, unselected list.
                mAdapter.clear();
                mAdapter.setData(bean.slaveList);
                smartRefresh.finishRefresh(0);
                check_tv_select.setChecked(false);
                mPresenter.setSelectNum(0);
                check_tv_select.setText(String.format(getString(R.string.select), "0"));
                break;
            case ProductSalePresenter.BATCH_OPEN_BOX_BY_SLAVE://openCell
                CabOpenCellResult cellInfo = (CabOpenCellResult) data;
                Bundle bundle = new Bundle();
                bundle.putParcelable("cabinetBean",cabinetBean);
                bundle.putParcelable("cellResult",cellInfo);
                // This screen is not finished, so returning from the scan screen runs onResume and
                // reloads the list.
                IntentUtil.getInstance().startActivity(this, ProductDeliveryScanActivity.class,bundle);

                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        switch (requestCode){
            case 0://getSlaveList
                // A failed load shows the empty view, hides the list and still ends the refresh
                // animation.
                vsEmpty.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                mAdapter.clear();
                smartRefresh.finishRefresh(0);
                break;
            case ProductSalePresenter.BATCH_OPEN_BOX_BY_SLAVE://openCell
                // A failed open only shows a message. The selection stays, so the user can tap
                // open again.
                JlbApp.mApp.toast(getString(R.string.open_cell_fail));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaches the view attached in initData. The null check covers the case where
            // initData never created the presenter.
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mt_deputy_choose;
    }

}
