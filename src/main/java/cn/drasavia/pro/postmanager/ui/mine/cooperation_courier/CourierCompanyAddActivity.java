/*
 * Lets the user pick one courier company from a list and confirm it, in one of two flows chosen by
 * the source extra. With source 1 it first loads the companies already configured and then the
 * full list with those removed, and confirm opens DeliveryCostActivity for a result. With source
 * 2, onResume loads the express settings for bindId and courierId, and confirm calls
 * addCooperation. Presenter replies arrive in onSuccess keyed by an action id, and a RESULT_OK
 * from an opened screen is passed back up to the caller.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.AddCourierCompanyAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.set.QuotationDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliveryCostActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.List;

/**
 * 添加快递公司
 */
public class CourierCompanyAddActivity extends BaseActivity implements CompanyContract.View, BaseAdapter.OnItemClickListener, SetContract.View {


    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.vs_empty)
    ViewStub vs_empty;
    /**
     * Selection state lives in the adapter; onItemClick copies the picked entry into name,
     * expressId and mBean for the confirm step.
     */
    private AddCourierCompanyAdapter mAdapter = new AddCourierCompanyAdapter(this);
    private CompanyPresenter companyPresenter = null;
    private SetPresenter mPresenter = null;
    private String name = "";
    private int expressId;
    private CourierCompanyBean mBean;
    private int courierId, source;
    /**
     * Created on each confirm and read again in onSuccess case 3, so case 3 relies on a confirm
     * having happened first.
     */
    private Bundle mBundle;
    private List<CourierCompanyBean> alreadyCompanyBean;
    private int bindId;

    @Override
    protected void initUI() {
        initTitleBar();
        // Disabled until onItemClick records a selection, so confirm only runs after a company has
        // been chosen.
        bt_define.setEnabled(false);
        bt_define.setText(getString(R.string.affirm));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        courierId = getIntent().getIntExtra("courierId", 0);
        source = getIntent().getIntExtra("source", 0);
        bindId = getIntent().getIntExtra("bindId", 0);
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        // Source 1 starts with the already-configured list (action 1). Its reply, success or
        // failure, triggers the full company fetch.
        if (source == 1) {
            mPresenter.requestGetAlreadyCompany();
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_courier_company;
    }

    @OnClick(R.id.bt_define)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                mBundle = new Bundle();
                mBundle.putString("expressName", name);
                //跳转-》 设置-》 寄件设置-》 配置快递公司报价
                if (source == 1) {
                    mBundle.putInt("expressId", expressId);
                    mBundle.putInt("custodyFee", 1);
                    mBundle.putInt("courierId", courierId);
                    mBundle.putBoolean("isAddCompany", true);
                    IntentUtil.getInstance().startActivityResult(this, DeliveryCostActivity.class, mBundle, 1);
                } else if (source == 2) {
                    mPresenter.addCooperation(bindId, expressId);
                }
                break;
        }

    }

    @Override
    public void onItemClick(int position) {
        bt_define.setEnabled(true);
        name = mAdapter.data.get(position).name;
        expressId = mAdapter.data.get(position).id;
        mBean = mAdapter.data.get(position);
        mAdapter.setSelectCourierCompany(position);
    }

    @Override
    public void onSuccess(int actionId, String message, Object obj) {
        switch (actionId) {
            case 0:
                // Action 0 carries the full company list requested through companyPresenter.
                List<CourierCompanyBean> courierCompanyBean = (List<CourierCompanyBean>) obj;
                //过滤已经配置好的快递公司
                if (alreadyCompanyBean != null && !alreadyCompanyBean.isEmpty()) {
                    for (int i = 0; i < alreadyCompanyBean.size(); i++) {
                        for (int j = 0; j < courierCompanyBean.size(); j++) {
                            if (alreadyCompanyBean.get(i).expressId == courierCompanyBean.get(j).id) {
                                courierCompanyBean.remove(j);
                            }
                        }
                    }

                }
                // An empty result inflates the ViewStub's empty view; the adapter still receives
                // the empty list.
                if (courierCompanyBean.isEmpty()) {
                    vs_empty.setVisibility(View.VISIBLE);
                }
                mAdapter.setData(courierCompanyBean);
                break;
            case 1:
                // Action 1 stores the already-configured companies, which action 0 then uses as
                // its filter.
                alreadyCompanyBean = (List<CourierCompanyBean>) obj;
                //已经添加了的快递公司，不能再添加
                companyPresenter.getCompany(true);
                break;
            case 2:
                // Action 2 answers the source-2 request made in onResume and is shown unfiltered.
                alreadyCompanyBean = (List<CourierCompanyBean>) obj;

                mAdapter.setData(alreadyCompanyBean);
                break;
            case 3:
                // Action 3 adds source, the chosen mBean and the cooperationId to mBundle. The
                // cooperationId is 0 when the reply carries no bean. The bundle goes to
                // QuotationDetailsActivity, and this screen then finishes at once.
                QuotationSetBean quotationSetBean = (QuotationSetBean) obj;
                mBundle.putInt("source", source);
                mBundle.putParcelable("data", mBean);
                mBundle.putInt("cooperationId", quotationSetBean != null ? quotationSetBean.cooperationId : 0);
                IntentUtil.getInstance().startActivityResult(this, QuotationDetailsActivity.class, mBundle, 1);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int actionId, String msg) {
        // If loading configured companies fails, the full list is still fetched, only without
        // filtering.
        if (actionId == 1) {
            companyPresenter.getCompany(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled: the result is passed back and this screen
        // closes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the source-2 list reloads whenever the user returns to this
        // screen.
        if (source == 2) {
            companyPresenter.getSettingExpressList(bindId, courierId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (companyPresenter != null)
            companyPresenter.detachView();
    }
}
