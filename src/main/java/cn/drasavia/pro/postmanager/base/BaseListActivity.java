/*
 * Base list screen that sets up its bound RecyclerView in initUI. It uses a vertical linear
 * layout, the optional decoration and adapters a subclass supplies, and a refresh header and
 * footer when the layout has a SmartRefreshLayout. Item clicks, refresh and load-more all route to
 * this activity's own handlers, which do nothing until overridden.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // The binding looks up recyclerView as optional, so the layout must contain it for this
        // line to work.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The hook is called twice, once to test and once to add, so an override that builds a new
        // object each call adds a different instance from the one tested.
        if (getItemDecoration() != null){
            recyclerView.addItemDecoration(getItemDecoration());
        }
        // Only the BaseAdapter path gets item clicks wired to onItemClick.
        if (getAdapter() != null){
            recyclerView.setAdapter(getAdapter());
            getAdapter().setOnItemClickListener(this);
        }
        // If both hooks return adapters, the BaseQuickAdapter is set last and replaces the first
        // one.
        if (getBaseQuickAdapter()!=null){
            recyclerView.setAdapter(getBaseQuickAdapter());
        }
        // Refresh setup is skipped when the layout has no SmartRefreshLayout, since its lookup is
        // optional.
        if (smartRefresh!=null){
            smartRefresh.setRefreshHeader(new MaterialHeader(this));
            BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
            ballPulseFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
            smartRefresh.setRefreshFooter(ballPulseFooter);
            smartRefresh.setOnRefreshListener(this);
            smartRefresh.setOnLoadMoreListener(this);
        }
    }

    /**
     * Default hooks return null, so a subclass that overrides none of them gets a list with no
     * decoration and no adapter.
     */
    protected RecyclerView.ItemDecoration getItemDecoration(){
        return null;
    }

    protected BaseAdapter getAdapter() {
        return null;
    }
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return null;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
