/*
 * Wires a DetentionShipmentActivity to its layout. The constructor looks up the switch, the
 * explanation container and the recycler view by id, and stores them in the activity's fields. It
 * also forwards switch toggles to the activity's OnCheckedChangeListener method. unbind reverses
 * this by nulling those fields and removing the listener, and it may run only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class DetentionShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DetentionShipmentActivity target;

  /**
   * Kept separately so unbind can still detach the checked-change listener after the activity's
   * swSwitch field has been nulled.
   */
  private View swStatusView;

  @UiThread
  public DetentionShipmentActivity_ViewBinding(DetentionShipmentActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetentionShipmentActivity_ViewBinding(final DetentionShipmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swSwitch' and method 'OnCheckedChangeListener'");
    target.swSwitch = Utils.castView(view, R.id.sw_status, "field 'swSwitch'", Switch.class);
    swStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetentionShipmentActivity target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwitch = null;
    target.ll_explain_bg = null;
    target.recycler_view = null;

    ((CompoundButton) swStatusView).setOnCheckedChangeListener(null);
    swStatusView = null;
  }
}
