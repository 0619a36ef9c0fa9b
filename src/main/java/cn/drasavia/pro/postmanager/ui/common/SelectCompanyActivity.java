/*
 * Lets the user pick a courier company for an express code and returns the pick together with the
 * caller's item position. initData reads "expCode" and "itemPos" from the intent, shows the code
 * in the header, attaches the presenter and requests the company list. Until a response arrives
 * the empty view is shown and the list is hidden; onSuccess and onFailure then swap those two
 * views. A tap returns "companyBean" and "itemPos" with RESULT_OK, and the close icon finishes
 * without setting a result.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierCompanyAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;

import java.util.List;

public class SelectCompanyActivity extends BaseListActivity implements BaseAdapter.OnItemClickListener, CompanyContract.View {

    private CompanyPresenter mPresenter = null;
    private CourierCompanyAdapter mAdapter = new CourierCompanyAdapter(this);
    private String expCode;
    @BindView(R.id.tv_exp_code)
    TextView tv_exp_code;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Defaults to -1 when the caller sends no "itemPos". It is only echoed back, so the caller can
     * tell which of its rows the choice belongs to.
     */
    private int postion = -1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_courier;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Starts in the empty state, so a slow or failed request never shows a blank list.
        vsEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CompanyPresenter(this);
        mPresenter.attachView(this);
        expCode = getIntent().getStringExtra("expCode");
        postion = getIntent().getIntExtra("itemPos", -1);
        // A null or empty code shows the default words. Otherwise the code is inserted into the
        // exp_code_fotmat string.
        tv_exp_code.setText(TextUtils.isEmpty(expCode) ? getString(R.string.default_words) : String.format(getString(R.string.exp_code_fotmat), expCode));
        mPresenter.getCompany(true);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        CourierCompanyBean bean = mAdapter.get(position);
        Intent intent = new Intent();
        intent.putExtra("companyBean", bean);
        intent.putExtra("itemPos", postion);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        vsEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        List<CourierCompanyBean> companyBeanList = (List<CourierCompanyBean>) data;
        mAdapter.setData(companyBeanList);
    }

    @Override
    public void onFailure(int code, String message) {
        vsEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is only created in initData, hence the null check.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
