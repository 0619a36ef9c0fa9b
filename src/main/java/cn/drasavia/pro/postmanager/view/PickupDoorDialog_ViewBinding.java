/*
 * Binds a PickupDoorDialog's view fields to views found by id under a source view, routes taps on
 * the cancel and ok buttons to the dialog's onClick, and clears all of that again in unbind. Every
 * lookup is required, so the constructor must run after the dialog's content is in place. unbind
 * may run only once; after it the target reference is null.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class PickupDoorDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private PickupDoorDialog target;

  /**
   * The two button views are kept separately so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View dialogCancelView;
  private View dialogOkView;

  public PickupDoorDialog_ViewBinding(PickupDoorDialog target) {
    // Searches the whole window's decor view, so the dialog's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PickupDoorDialog_ViewBinding(final PickupDoorDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws with the quoted description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'", CommonButton.class);
    dialogCancelView = view;
    // The debouncing wrapper drops taps that repeat before it re-enables, then forwards the tapped
    // view to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_ok, "field 'dialog_ok' and method 'onClick'");
    target.dialog_ok = Utils.castView(view, R.id.dialog_ok, "field 'dialog_ok'", CommonButton.class);
    dialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group and its five buttons get no listener here; only their references are stored.
    target.rg_pickup_door_all = Utils.findRequiredViewAsType(source, R.id.rg_pickup_door_all, "field 'rg_pickup_door_all'", RadioGroup.class);
    target.rb_pickup_door0 = Utils.findRequiredViewAsType(source, R.id.rb_pickup_door0, "field 'rb_pickup_door0'", RadioButton.class);
    target.rb_pickup_door1 = Utils.findRequiredViewAsType(source, R.id.rb_pickup_door1, "field 'rb_pickup_door1'", RadioButton.class);
    target.rb_pickup_door2 = Utils.findRequiredViewAsType(source, R.id.rb_pickup_door2, "field 'rb_pickup_door2'", RadioButton.class);
    target.rb_pickup_door3 = Utils.findRequiredViewAsType(source, R.id.rb_pickup_door3, "field 'rb_pickup_door3'", RadioButton.class);
    target.rb_pickup_door4 = Utils.findRequiredViewAsType(source, R.id.rb_pickup_door4, "field 'rb_pickup_door4'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PickupDoorDialog target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialog_cancel = null;
    target.dialog_ok = null;
    target.rg_pickup_door_all = null;
    target.rb_pickup_door0 = null;
    target.rb_pickup_door1 = null;
    target.rb_pickup_door2 = null;
    target.rb_pickup_door3 = null;
    target.rb_pickup_door4 = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the dialog.
    dialogCancelView.setOnClickListener(null);
    dialogCancelView = null;
    dialogOkView.setOnClickListener(null);
    dialogOkView = null;
  }
}
