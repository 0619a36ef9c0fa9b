/*
 * Fills the list screen's three fields with optional lookups under the window's decor view, and
 * clears them in unbind. A layout without a given id leaves that field null, and a second unbind
 * throws.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseListActivity_ViewBinding implements Unbinder {
    private BaseListActivity target;

    public BaseListActivity_ViewBinding(BaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;

        target.vsEmpty = Utils.findOptionalViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
        target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vsEmpty = null;
        target.smartRefresh = null;
        target.recyclerView = null;
    }
}
