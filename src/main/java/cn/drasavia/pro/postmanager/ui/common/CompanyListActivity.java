/*
 * Shows a list of courier companies fetched through CompanyPresenter and returns the one the user
 * taps to the calling screen. initData reads an optional preselected company from the "data"
 * extra, attaches the presenter and requests the list. onSuccess flags the preselected entry and
 * fills the adapter. A tap puts the chosen bean in the "companyBean" extra with RESULT_OK and
 * closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierCompanyAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;

import java.util.List;

public class CompanyListActivity extends BaseListActivity implements BaseAdapter.OnItemClickListener, CompanyContract.View {

    private CompanyPresenter mPresenter = null;
    private CourierCompanyAdapter mAdapter = new CourierCompanyAdapter(this);
    private CourierCompanyBean companyBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // May be null when the caller passes no preselection, and onSuccess then flags nothing.
        companyBean = getIntent().getParcelableExtra("data");
        mPresenter = new CompanyPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getCompany(true);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        vsEmpty.setVisibility(View.GONE);
        List<CourierCompanyBean> companyBeanList = (List<CourierCompanyBean>) data;
        // A null or empty list only shows the empty view and leaves the adapter as it was.
        if (companyBeanList != null && !companyBeanList.isEmpty()) {
            if (companyBean != null) {
                for (int i = 0; i < companyBeanList.size(); i++) {
                    // Only the first entry with a matching id is flagged, because the loop breaks
                    // on that match.
                    if (companyBean.id == companyBeanList.get(i).id) {
                        companyBeanList.get(i).isSelect = true;
                        break;
                    }
                }
            }
            mAdapter.setData(companyBeanList);
        } else {
            vsEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Failures are ignored, so the empty view and the list stay as they were.
     */
    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        CourierCompanyBean bean = mAdapter.get(position);
        Intent intent = new Intent();
        intent.putExtra("companyBean", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
