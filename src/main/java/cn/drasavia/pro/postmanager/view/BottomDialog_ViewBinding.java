/*
 * Connects a BottomDialog to the views in its layout: it fills the two button fields and routes
 * cancel-button clicks to the dialog's onClick. unbind clears these links and the stored listener,
 * and a second call throws because target is already null.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  /**
   * Holds the cancel button so unbind can remove its click listener.
   */
  private View view7f0900ab;

  public BottomDialog_ViewBinding(BottomDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BottomDialog_ViewBinding(final BottomDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the field in that
    // error.
    target.btn_take_phone_pop = Utils.findRequiredViewAsType(source, R.id.btn_take_phone_pop, "field 'btn_take_phone_pop'", CommonButton.class);
    target.btn_tag_return = Utils.findRequiredViewAsType(source, R.id.btn_tag_return, "field 'btn_tag_return'", CommonButton.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle_pop, "method 'onClick'");
    view7f0900ab = view;
    // The debouncing listener lets rapid repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_take_phone_pop = null;
    target.btn_tag_return = null;

    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
  }
}
