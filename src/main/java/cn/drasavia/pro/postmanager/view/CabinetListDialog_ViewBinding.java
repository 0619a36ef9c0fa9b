/*
 * Binds the cabinet list dialog's recycler view and hint text view to its fields by resource id,
 * and clears them again on unbind.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CabinetListDialog_ViewBinding implements Unbinder {
  private CabinetListDialog target;

  /**
   * Looks the views up in the dialog window's decor view, so the content view must already be set.
   */
  public CabinetListDialog_ViewBinding(CabinetListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CabinetListDialog_ViewBinding(CabinetListDialog target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    CabinetListDialog target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_hint = null;
  }
}
