/*
 * Fills the list fragment's three fields with optional lookups under the fragment's root view, and
 * clears them in unbind. Any id the layout lacks leaves its field null, and a second unbind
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

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;

        target.vsEmpty = Utils.findOptionalViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
        target.smartRefresh = Utils.findOptionalViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vsEmpty = null;
        target.smartRefresh = null;
        target.recyclerView = null;
    }
}
