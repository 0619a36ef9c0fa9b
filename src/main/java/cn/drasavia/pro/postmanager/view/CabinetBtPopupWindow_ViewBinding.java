/*
 * Binds the popup's recyclerView field to the view with id recycler_view in source, and unbind
 * clears the field again.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CabinetBtPopupWindow_ViewBinding implements Unbinder {
  private CabinetBtPopupWindow target;

  public CabinetBtPopupWindow_ViewBinding(CabinetBtPopupWindow target, View source) {
    this.target = target;

    // Throws when that view is absent or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CabinetBtPopupWindow target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
