/*
 * Wires the activity's input and button fields to views and sends debounced clicks on btn_ok to
 * the activity's onClick; unbind clears them.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class AddHistoryUserActivity_ViewBinding implements Unbinder {
  private AddHistoryUserActivity target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View view2131296454;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole activity layout.
   */
  public AddHistoryUserActivity_ViewBinding(AddHistoryUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddHistoryUserActivity_ViewBinding(final AddHistoryUserActivity target, View source) {
    this.target = target;

    View view;
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", CommonButton.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHistoryUserActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_input = null;
    target.btn_ok = null;

    // The listener is removed through the saved view because btn_ok on the target is already null
    // at this point.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
