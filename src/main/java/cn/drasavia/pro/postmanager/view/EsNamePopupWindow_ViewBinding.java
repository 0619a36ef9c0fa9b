/*
 * Resolves EsNamePopupWindow's RecyclerView from the inflated popup layout and nulls it on unbind.
 * The lookup fails at bind time if R.id.recycler_view is missing or is not a RecyclerView.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class EsNamePopupWindow_ViewBinding implements Unbinder {
  private EsNamePopupWindow target;

  public EsNamePopupWindow_ViewBinding(EsNamePopupWindow target, View source) {
    this.target = target;

    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_exp_tips'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EsNamePopupWindow target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_exp_tips = null;
  }
}
