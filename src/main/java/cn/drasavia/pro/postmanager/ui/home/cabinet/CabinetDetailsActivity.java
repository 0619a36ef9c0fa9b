/*
 * Shows the full details of one cabinet. The cabinet from the intent extra "data" supplies the id,
 * and CabinetPresenter fetches the details and returns them through onSuccess. onSuccess fills the
 * item views and formatted text lines and hands the sub-cabinet list to the adapter. Tapping the
 * number copies it to the clipboard. The presenter is attached in initData and detached in
 * onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetDetailsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class CabinetDetailsActivity extends BaseActivity implements CabinetContract.View {

    @BindView(R.id.civ_authorization_code)
    MarqueeTextView civ_authorization_code;
    @BindView(R.id.civ_number)
    CommonItemView civ_number;
    @BindView(R.id.civ_model)
    CommonItemView civ_model;
    @BindView(R.id.civ_brand)
    CommonItemView civ_brand;
    @BindView(R.id.civ_cabinet_name)
    CommonItemView civ_cabinet_name;
    @BindView(R.id.civ_address)
    CommonItemView civ_address;
    @BindView(R.id.civ_maintenance_phone)
    CommonItemView civ_maintenance_phone;
    @BindView(R.id.civ_expenses_name)
    CommonItemView civ_expenses_name;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_desk)
    TextView tv_desk;
    @BindView(R.id.tv_slaveCount)
    TextView tv_slaveCount;
    @BindView(R.id.tv_create_username)
    TextView tv_create_username;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_update_userName)
    TextView tv_update_userName;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_main_cabinet)
    TextView tv_main_cabinet;
    @BindView(R.id.civ_threshold_set)
    CommonItemView civ_threshold_set;
    @BindView(R.id.ctv_city)
    MarqueeTextView ctv_city;

    /**
     * Cabinet passed in by the caller; only its id is used, to request the details.
     */
    private CabinetBean.CabinetListBean mData;
    private CabinetPresenter mPresenter = null;
    /**
     * Shows the sub-cabinets from the details; it gets data only when that list is non-empty.
     */
    private CabinetDetailsAdapter mAdapter = new CabinetDetailsAdapter();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_details;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // mData.id is read below without a null check, so the caller must supply a cabinet under
        // "data".
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.requestDetails(mData.id);
    }

    /**
     * what is not checked: any success is treated as a details result and obj is cast to
     * CabinetDetailsBean.
     */
    @Override
    public void onSuccess(int what, String msg, Object obj) {
        CabinetDetailsBean mDetailsBean = (CabinetDetailsBean) obj;
        civ_authorization_code.setText(mDetailsBean.authCode);
        civ_number.setRightText(mDetailsBean.code);
        // The model is shown as the name the presenter maps it to, not as the raw value.
        civ_model.setRightText(mPresenter.getTypeName(mDetailsBean.model));
        civ_brand.setRightText(mDetailsBean.brand);
        civ_cabinet_name.setRightText(mDetailsBean.name);

        // String concatenation shows the text "null" when fullName is null, but regionInfo itself
        // must be present.
        ctv_city.setText("" + mDetailsBean.regionInfo.fullName);
        civ_address.setRightText(mDetailsBean.addr);

        civ_maintenance_phone.setRightText(mDetailsBean.phone);
        civ_expenses_name.setRightText(mDetailsBean.tariffpkgName);
        civ_threshold_set.setRightText(mDetailsBean.thresholdName);


        // The main cabinet count is always shown as 1.
        tv_main_cabinet.setText(String.format(getString(R.string.cabinet_main_number), "1"));
        // The auxiliary count is slaveCount minus one, so slaveCount is taken to include the main
        // cabinet; for example, slaveCount 3 shows 2, and 0 would show -1.
        tv_desk.setText(String.format(getString(R.string.auxiliary_cabinet), "" + (mDetailsBean.slaveCount - 1)));
        tv_slaveCount.setText(String.format(getString(R.string.grid_total), "" + mDetailsBean.cellCount));
        tv_create_username.setText(String.format(getString(R.string.create_username), mDetailsBean.createUserName));
        tv_create_time.setText(String.format(getString(R.string.create_time), mDetailsBean.createTime));
        tv_update_userName.setText(String.format(getString(R.string.update_name), mDetailsBean.updateUserName));
        tv_update_time.setText(String.format(getString(R.string.update_time), mDetailsBean.updateTime));

        // A null or empty sub-cabinet list leaves the adapter as it was instead of clearing it.
        if (mDetailsBean.cabSlaveList != null) {
            if (!mDetailsBean.cabSlaveList.isEmpty()) {
                mAdapter.setList(mDetailsBean.cabSlaveList);
            }
        }


    }

    /**
     * Bound only to civ_number, so the switch has a single case.
     */
    @OnClick({R.id.civ_number
            ,})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_number:
                // Copies the number shown in the row, the code set in onSuccess, to the clipboard.
                SystemUtils.getInstance().copyText(this, civ_number.getRightText());
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
        }

    }

    /**
     * Errors are ignored, so a failed request leaves the layout's initial values on screen.
     */
    @Override
    public void onFailure(int what, String error) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
