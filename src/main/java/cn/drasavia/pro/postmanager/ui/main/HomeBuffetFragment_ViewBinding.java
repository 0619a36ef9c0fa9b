/*
 * Binds the refresh layout, the grid and the three counter text views of the home fragment from a
 * given root view. The counters are gathered into one list in a fixed order. unbind clears all
 * three fields and may run only once; a second call throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBuffetFragment_ViewBinding implements Unbinder {
    private HomeBuffetFragment target;

    /**
     * The caller supplies the fragment's root view as source; every lookup searches below it.
     */
    public HomeBuffetFragment_ViewBinding(HomeBuffetFragment target, View source) {
        this.target = target;

        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recyclerViewOne'", RecyclerView.class);
        // The argument order fixes the list indexes onSuccess relies on: 0 deposit, 1 not taken, 2
        // taken. Each id is required, so a missing one fails at bind time.
        target.mHomeDatas = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'mHomeDatas'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_no_taken, "field 'mHomeDatas'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_taken, "field 'mHomeDatas'", TextView.class));
    }

    @Override
    public void unbind() {
        HomeBuffetFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.recyclerViewOne = null;
        target.mHomeDatas = null;
    }
}
