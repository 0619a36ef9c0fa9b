/*
 * Shows an order's push log in a time-line list set up by BaseListFragment. The order id comes
 * from the fragment arguments. The first onResume asks the presenter for the log once, and
 * byValue(true) fetches it again; each result replaces the adapter's list only when it is not
 * empty.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressQueryPushAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.view.TimeLineDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ExpressQueryPushFragment extends BaseListFragment implements ExpressQueryContract.View {


    private ExpressQueryPresenter mPresenter = null;
    ExpressQueryPushAdapter pushAdapter = new ExpressQueryPushAdapter();
    private String orderId;
    /**
     * Set on the first onResume so that returning to the fragment does not refetch; later
     * refreshes go through byValue.
     */
    protected boolean isLoadData = false;

    @Override
    protected void init() {
        super.initUI();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_express_query_details_tab;
    }

    @Override
    protected void initData() {
        // Requires arguments that carry "orderId"; if getArguments returns null, this line throws.
        orderId = getArguments().getString("orderId");
        mPresenter = new ExpressQueryPresenter(mActivity);
        mPresenter.attachView(this);
    }

    @Override
    protected void addListener() {

    }


    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return pushAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new TimeLineDividerItemDecoration(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isLoadData) {
            isLoadData = true;
            // mPresenter is used without a null check, so initData must have run before the first
            // onResume.
            mPresenter.getPushLog(orderId);
        }
    }

    @Override
    public void onSuccess(int code, String message, Object obj) {
        List listData = (List) obj;
        // A null or empty result keeps the entries already shown.
        if(listData != null && !listData.isEmpty()) {
            pushAdapter.setList(listData);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        
    }

    public void byValue(boolean isSelected) {
        if(isSelected) {
            if(mPresenter != null) {
                mPresenter.getPushLog(orderId);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
