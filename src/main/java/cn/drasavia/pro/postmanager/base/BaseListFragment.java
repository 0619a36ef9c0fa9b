/*
 * Base list fragment. onCreateView inflates the layout, binds fields and then calls init, initData
 * and addListener in that order. initUI is never called by this class, so a subclass has to call
 * it itself once the views are bound. It uses mActivity as its context, and mActivity is set in
 * onAttach only for a BaseActivity host. The refresh and load-more handlers do nothing unless
 * overridden.
 */
package cn.drasavia.pro.postmanager.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseListFragment extends RxFragment implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    protected BaseActivity mActivity;
    protected Context mContext;

    protected abstract void init();

    /**
     * 初始化监听器
     */
    protected abstract void addListener();

    protected abstract void initData();

    protected abstract int getLayoutID();

    /**
     * Unlike the activity version, this does not register an item-click listener on the adapter.
     */
    protected void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Called twice, once to test and once to add, so an override should return the same
        // instance each time.
        if (getItemDecoration() != null){
            recyclerView.addItemDecoration(getItemDecoration());
        }
        if (getAdapter() != null){
            recyclerView.setAdapter(getAdapter());
        }
        // If both hooks return adapters, the BaseQuickAdapter is set last and replaces the first
        // one.
        if (getBaseQuickAdapter()!=null){
            recyclerView.setAdapter(getBaseQuickAdapter());
        }
        // Skipped when the layout has no SmartRefreshLayout, since its lookup is optional.
        if (smartRefresh!=null){
            smartRefresh.setRefreshHeader(new MaterialHeader(mActivity));
            BallPulseFooter ballPulseFooter = new BallPulseFooter(mActivity);
            ballPulseFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
            smartRefresh.setRefreshFooter(ballPulseFooter);
            smartRefresh.setOnRefreshListener(this);
            smartRefresh.setOnLoadMoreListener(this);
        }
    }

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
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null context leaves both mContext and mActivity unset.
        if (context == null) {
            return;
        }
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Fields are bound before the three subclass steps, so init, initData and addListener can
        // all use them.
        ButterKnife.bind(this, view);
        init();
        initData();
        addListener();
        return view;
    }

    /**
     * Needs mActivity, which is set only when the host is a BaseActivity.
     */
    protected void finishLoadRefresh(SmartRefreshLayout smartRefreshLayout) {
        mActivity.finishLoadRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
