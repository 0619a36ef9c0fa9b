/*
 * Connects the fragment's annotated fields to views under a root view and routes clicks on
 * bt_define to the fragment's onClick; unbind reverses both.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class AccurateCheckFragment_ViewBinding implements Unbinder {
  private AccurateCheckFragment target;

  /**
   * Holds the button so unbind can still remove its click listener after the field on the target
   * has been cleared.
   */
  private View view2131296390;

  public AccurateCheckFragment_ViewBinding(final AccurateCheckFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a layout change surfaces
    // at bind time.
    target.edt_grid_code = Utils.findRequiredViewAsType(source, R.id.edt_grid_code, "field 'edt_grid_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    // Clicks are debounced before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccurateCheckFragment target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_grid_code = null;
    target.bt_define = null;
    target.ll_bottom = null;

    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
