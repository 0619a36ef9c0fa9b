/*
 * Binds PrivateLableInputSetActivity's two radio buttons, phone row and input field, and routes
 * the events. Both radio buttons send their checked changes to the one onCheckedChanged method,
 * which tells them apart by view id. The confirm button's clicks go to onClick through a
 * debouncing listener. The one-argument constructor binds against the window decor view. unbind
 * nulls every field, removes all three listeners and throws if called twice.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class PrivateLableInputSetActivity_ViewBinding implements Unbinder {
  private PrivateLableInputSetActivity target;

  /**
   * These two fields hold the radio buttons so their checked-change listeners can be removed
   * during unbind, after the activity fields are cleared.
   */
  private View view2131297460;

  private View view2131297461;

  /**
   * The confirm button has no field on the activity. This reference is the only handle unbind has
   * for clearing its click listener.
   */
  private View view2131296390;

  public PrivateLableInputSetActivity_ViewBinding(PrivateLableInputSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivateLableInputSetActivity_ViewBinding(final PrivateLableInputSetActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.rb_check1, "field 'rb_check1' and method 'onCheckedChanged'");
    target.rb_check1 = Utils.castView(view, R.id.rb_check1, "field 'rb_check1'", RadioButton.class);
    view2131297460 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_check2, "field 'rb_check2' and method 'onCheckedChanged'");
    target.rb_check2 = Utils.castView(view, R.id.rb_check2, "field 'rb_check2'", RadioButton.class);
    view2131297461 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.ll_temporary_phone = Utils.findRequiredViewAsType(source, R.id.ll_temporary_phone, "field 'll_temporary_phone'", LinearLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", CommonEditText.class);
    // Only the method is bound here, because the activity declares no field for bt_define.
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    view2131296390 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a quick double press does not
    // reach onClick twice and does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateLableInputSetActivity target = this.target;
    // The null check comes first, so a second unbind throws before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_check1 = null;
    target.rb_check2 = null;
    target.ll_temporary_phone = null;
    target.et_input = null;

    ((CompoundButton) view2131297460).setOnCheckedChangeListener(null);
    view2131297460 = null;
    ((CompoundButton) view2131297461).setOnCheckedChangeListener(null);
    view2131297461 = null;
    // Click listeners are cleared separately from the checked-change listeners because this view
    // is not cast to CompoundButton.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
