/*
 * Base screen for lists whose rows swipe open a delete menu. initUI wires the swipe menu, a
 * vertical linear layout, an optional divider and adapter, and the optional pull-to-refresh
 * layout. Row taps, refresh and load-more are routed back to this activity. Subclasses must supply
 * the menu click handler and may override the adapter, divider and menu; the default callbacks do
 * nothing.
 */
package cn.drasavia.pro.postmanager.base;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class BaseSwipListActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

	@BindView(R.id.recycler_view)
	public SwipeRecyclerView recyclerView;
	@BindView(R.id.smart_refresh)
	public SmartRefreshLayout smartRefresh;
	@BindView(R.id.vs_empty)
	public ViewStub vsEmpty;

	@Override
	protected void initData() {

	}

	@Override
	protected void initUI() {
		//左滑菜单创建器
		recyclerView.setSwipeMenuCreator(getSwipeMenuCreator());
		//菜单点击监听
		recyclerView.setOnItemMenuClickListener(getOnItemMenuClick());
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (getItemDecoration() != null) {
			recyclerView.addItemDecoration(getItemDecoration());
		}
		// getAdapter is called up to three times here, so an override must return the same
		// instance each time, or the click listener lands on an adapter other than the one set on
		// the list.
		if (getAdapter() != null) {
			recyclerView.setAdapter(getAdapter());
			getAdapter().setOnItemClickListener(this);
		}
		// The refresh layout is bound as optional, so a layout without it leaves this null and the
		// list works without pull-to-refresh or load-more.
		if (smartRefresh != null) {
			smartRefresh.setRefreshHeader(new MaterialHeader(this));
			BallPulseFooter ballPulseFooter = new BallPulseFooter(this);
			ballPulseFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
			smartRefresh.setRefreshFooter(ballPulseFooter);
			smartRefresh.setOnRefreshListener(this);
			smartRefresh.setOnLoadMoreListener(this);
		}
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

	/**
	 * 返回侧滑菜单创建器
	 */
	protected SwipeMenuCreator getSwipeMenuCreator() {
		// viewType and leftMenu are ignored, so every row gets one right-side delete item, dp_70
		// converted to pixels wide and full row height; its click reaches the listener from
		// getOnItemMenuClick.
		return (leftMenu, rightMenu, viewType) -> {
			int size = getResources().getDimensionPixelSize(R.dimen.dp_70);
			SwipeMenuItem rightItem = new SwipeMenuItem(this)
					.setBackground(R.color.red)
					.setText(getString(R.string.delete))
					.setTextColor(Color.WHITE)
					.setWidth(size)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			rightMenu.addMenuItem(rightItem);
		};
	}

	/**
	 * 返回侧滑菜单点击监听
	 */
	protected abstract OnItemMenuClickListener getOnItemMenuClick();

	/**
	 * 返回适配器
	 */
	protected BaseAdapter getAdapter() {
		// Returning null makes initUI skip both setAdapter and the item-click wiring.
		return null;
	}

	/**
	 * 返回分割线
	 */
	protected RecyclerView.ItemDecoration getItemDecoration() {
		// Returning null adds no divider.
		return null;
	}
}
