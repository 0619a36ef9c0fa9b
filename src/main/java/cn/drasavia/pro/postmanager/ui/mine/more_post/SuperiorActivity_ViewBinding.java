/*
 * Binds SuperiorActivity's withdrawal switch, withdrawal row and three text views with
 * ButterKnife. Switch changes go to its OnCheckedChangeListener, and clicks on iiv_pay go to
 * onClick through a debouncing listener. The views that carry listeners are kept here so unbind
 * can remove them. unbind clears the activity's fields and the listeners, and throws if it is
 * called a second time.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class SuperiorActivity_ViewBinding implements Unbinder {
  private SuperiorActivity target;

  /**
   * Kept only so unbind can remove the listener after the activity's field is nulled.
   */
  private View view2131297722;

  private View view2131296956;

  public SuperiorActivity_ViewBinding(SuperiorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperiorActivity_ViewBinding(final SuperiorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'sw_status' and method 'OnCheckedChangeListener'");
    target.sw_status = Utils.castView(view, R.id.sw_status, "field 'sw_status'", Switch.class);
    view2131297722 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    // iiv_pay is bound only to onClick, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iiv_pay, "method 'onClick'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is name, phone, fullName, which matches the activity's index 0 to 2 lookups.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    SuperiorActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields first; the kept views below are then used to drop the listeners that
    // reference the activity.
    target.sw_status = null;
    target.rl_status = null;
    target.textViewList = null;

    ((CompoundButton) view2131297722).setOnCheckedChangeListener(null);
    view2131297722 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
  }
}
