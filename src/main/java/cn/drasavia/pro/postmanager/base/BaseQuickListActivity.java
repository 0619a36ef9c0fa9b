/*
 * Base list screen with a vertical RecyclerView whose decoration and adapter come from subclass
 * hooks. When the layout contains a SmartRefreshLayout, it gets a Material header and a ball-pulse
 * footer. Its pull-to-refresh and load-more gestures are routed to this class's empty onRefresh
 * and onLoadMore for subclasses to override. initUI sets the layout manager, decoration, adapter
 * and refresh widgets, and calls addListener last.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.ViewStub;

import androidx.annotation.NonNull;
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

public abstract class BaseQuickListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each hook is called once for the null check and again to attach the result, so an
        // override should return the same stored instance each time.
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }
        if (getAdapter() != null) {
            recyclerView.setAdapter(getAdapter());
        }

        // smartRefresh is bound as optional, so a layout without it gets the list but no refresh
        // or load-more handling.
        if(smartRefresh!=null){
            smartRefresh.setRefreshHeader(new MaterialHeader(this));//Material样式
            BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
            ballPulseFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
            smartRefresh.setRefreshFooter(ballPulseFooter);
            smartRefresh.setOnRefreshListener(this);//绑定下拉刷新监听器
            smartRefresh.setOnLoadMoreListener(this);//绑定上拉加载监听器

        }
        addListener();
    }

    /**
     * Called at the end of initUI, after the adapter and refresh listeners are in place.
     */
    public void addListener() {

    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected BaseQuickAdapter getAdapter() {
        return null;
    }

    /**
     * Called by SmartRefreshLayout on pull-up; the subclass must load data and finish the load on
     * the layout.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Called on pull-down; the subclass must reload and finish the refresh on the layout.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
