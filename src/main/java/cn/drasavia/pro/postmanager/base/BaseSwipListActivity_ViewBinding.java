/*
 * Binds the three list views of BaseSwipListActivity by id and clears them again. Every lookup is
 * optional, so a layout missing an id leaves that field null instead of failing.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseSwipListActivity_ViewBinding implements Unbinder {
	private BaseSwipListActivity target;

	public BaseSwipListActivity_ViewBinding(BaseSwipListActivity target) {
		// With only the activity given, views are searched from the window's decor view, so the
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public BaseSwipListActivity_ViewBinding(BaseSwipListActivity target, View source) {
		this.target = target;

		target.vsEmpty = Utils.findOptionalViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
		target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
	}

	@Override
	public void unbind() {
		BaseSwipListActivity target = this.target;
		// unbind may run once; a second call throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.vsEmpty = null;
		target.smartRefresh = null;
		target.recyclerView = null;
	}
}
