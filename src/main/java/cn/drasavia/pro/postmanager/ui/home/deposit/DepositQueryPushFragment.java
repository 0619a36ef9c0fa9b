/*
 * Shows the push history of one deposit order as a timeline list. initData reads orderId from the
 * fragment arguments and attaches an ExpressQueryPresenter. The first onResume requests the push
 * log once, and byValue requests it again when called with true. onSuccess fills the list only
 * with a non-empty result, and failures are ignored.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressQueryPushAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.view.TimeLineDividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class DepositQueryPushFragment extends BaseListFragment implements ExpressQueryContract.View {
    private ExpressQueryPresenter mPresenter = null;
    ExpressQueryPushAdapter pushAdapter = new ExpressQueryPushAdapter();
    private String orderId;
    /**
     * Guards against repeat loads. It turns true on the first onResume, so returning to this
     * fragment does not request the log again.
     */
    protected boolean isLoadData = false; //是否第一次加载数据


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_express_query_details_tab;
    }

    @Override
    protected void init() {
        super.initUI();
    }

    @Override
    protected void initData() {
        // Arguments must be set and carry "orderId". That id is reused by every later request,
        // including byValue.
        orderId = getArguments().getString("orderId");
        mPresenter = new ExpressQueryPresenter(mActivity);
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoadData) {
            isLoadData = true;
            // Needs mPresenter from initData, so initData must have run before the first onResume.
            mPresenter.getDepositPushLog(orderId);
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        List pushBeans = (List) data;
        // A null or empty reply keeps the rows already shown instead of clearing them.
        if(pushBeans != null && !pushBeans.isEmpty()){
            pushAdapter.setList(pushBeans);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * Reloads the push log only when reload is true and the presenter has already been created in
     * initData.
     */
    public void byValue(boolean reload) {
        if(reload){
            if ( mPresenter != null) {
                mPresenter.getDepositPushLog(orderId);
            }
        }
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return pushAdapter;
    }

    /**
     * 设置recyclerview的分割线样式
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new TimeLineDividerItemDecoration(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches only when initData created a presenter, so a fragment destroyed before that
        // point skips it.
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }
}
