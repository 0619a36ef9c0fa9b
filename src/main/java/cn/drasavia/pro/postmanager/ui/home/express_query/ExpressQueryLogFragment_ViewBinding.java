/*
 * Binds the query log fragment's RecyclerView by id into its recyclerView field when the view is
 * created, and clears it on unbind, which may run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class ExpressQueryLogFragment_ViewBinding implements Unbinder {
  private ExpressQueryLogFragment target;

  public ExpressQueryLogFragment_ViewBinding(ExpressQueryLogFragment target, View source) {
    this.target = target;

    // If the layout has no view with this id, or it is not a RecyclerView, the lookup fails and
    // cites the field named here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressQueryLogFragment target = this.target;
    // Because target is nulled just below, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
