/*
 * Binds the recyclerView field of a SelectPopupWindow to the view with id recycler_view in source;
 * unbind clears it.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class SelectPopupWindow_ViewBinding implements Unbinder {
  private SelectPopupWindow target;

  public SelectPopupWindow_ViewBinding(SelectPopupWindow target, View source) {
    this.target = target;

    // Throws when that view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPopupWindow target = this.target;
    // Unbinding twice throws, since the first call nulls target and its field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
