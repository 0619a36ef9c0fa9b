/*
 * Lists courier companies and opens QuotationDetailsActivity with source 1 and the tapped company.
 * initData only sets up the presenter; loading starts in onResume through
 * smartRefresh.autoRefresh, which reaches onRefresh and then requestData. Both onSuccess and
 * onFailure end the refresh animation, and onSuccess also switches between the list and the empty
 * view.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.QuotationExpressAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报价的快递公司页面
 */
public class QuotationExpressActivity extends BaseQuickListActivity implements SendSetContract.View {


    private Bundle mBundle = null;
    private SendSetPresenter mPresenter = null;

    /**
     * Its rows are replaced on each successful load, and each tapped row is passed on as the
     * "data" extra.
     */
    private QuotationExpressAdapter mAdapter = new QuotationExpressAdapter();

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // No request is made here, because onResume already refreshes each time the screen becomes
        // visible.
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            // Source 1 is the value that makes the details screen use the quotation paths.
            mBundle.putInt("source",1);
            mBundle.putParcelable("data",mAdapter.getData().get(position));
            IntentUtil.getInstance().startActivity(QuotationExpressActivity.this, QuotationDetailsActivity.class, mBundle);
        });
    }


    @Override
    public void onSuccess(int type, String msg, Object obj) {

        // The refresh must be finished on success as well as on failure, or the spinner would keep
        // running.
        finishLoadRefresh(smartRefresh);
        // The empty view is hidden first and shown again only for a null or empty result. The
        // adapter is then cleared of its previous rows.
        vsEmpty.setVisibility(View.GONE);
        List<CourierCompanyBean> list = (List<CourierCompanyBean>) obj;
        if (list == null || list.isEmpty()) {
            vsEmpty.setVisibility(View.VISIBLE);
            mAdapter.setList(new ArrayList<>());
        } else {
            mAdapter.setList(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also brings in changes made on the details screen after
        // returning.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // On failure the previous rows and the empty view's state are left as they were.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestData();
    }

    /**
     * 请求数据
     */
    public void requestData() {
        mPresenter.getExpressList();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_auotation_express;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
