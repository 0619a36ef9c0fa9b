/*
 * Looks up the views of a SubordinateDetailsActivity layout with ButterKnife, stores them in the
 * activity's fields, and routes button clicks to its onClick and switch toggles to its
 * OnCheckedChangeListener. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each view that gets a listener is also kept in a field
 * of this binding so unbind can detach it later. unbind may run once: it clears the activity's
 * fields and every listener, and a second call throws IllegalStateException.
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
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class SubordinateDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here is how unbind detects that bindings were already cleared.
   */
  private SubordinateDetailsActivity target;

  /**
   * Views that carry listeners are kept here, because unbind nulls the activity's fields and still
   * needs them to remove the listeners.
   */
  private View view2131296390;

  private View view2131297722;

  private View view2131297725;

  private View view2131296986;

  private View view2131296956;

  private View view2131296958;

  public SubordinateDetailsActivity_ViewBinding(SubordinateDetailsActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content view can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateDetailsActivity_ViewBinding(final SubordinateDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view2131296390 = view;
    // Clicks reach onClick through ButterKnife's debouncing listener, so a rapid second click is
    // dropped rather than handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both switches share one handler, so OnCheckedChangeListener must tell them apart by the view
    // id.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'sw_status' and method 'OnCheckedChangeListener'");
    target.sw_status = Utils.castView(view, R.id.sw_status, "field 'sw_status'", Switch.class);
    view2131297722 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_turn, "field 'sw_turn' and method 'OnCheckedChangeListener'");
    target.sw_turn = Utils.castView(view, R.id.sw_turn, "field 'sw_turn'", Switch.class);
    view2131297725 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // rl_status has no listener, so no view field is kept for it.
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iiv_withdraw, "field 'iiv_withdraw' and method 'onClick'");
    target.iiv_withdraw = Utils.castView(view, R.id.iiv_withdraw, "field 'iiv_withdraw'", ImgItemView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iiv_pay, "field 'iiv_pay' and method 'onClick'");
    target.iiv_pay = Utils.castView(view, R.id.iiv_pay, "field 'iiv_pay'", ImgItemView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is bound only to onClick and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.iiv_post_history_statistics, "method 'onClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order is name, phone, fullName, permission, so the activity's index 0 to 3 lookups
    // depend on this order.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fullName, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    SubordinateDetailsActivity target = this.target;
    // Guards against a second unbind, after which the activity reference is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding views after unbinding.
    target.bt_define = null;
    target.sw_status = null;
    target.sw_turn = null;
    target.rl_status = null;
    target.iiv_withdraw = null;
    target.iiv_pay = null;
    target.textViewList = null;

    // Each listener captures the activity, so removing them keeps the views from calling into it
    // after unbind.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    ((CompoundButton) view2131297722).setOnCheckedChangeListener(null);
    view2131297722 = null;
    ((CompoundButton) view2131297725).setOnCheckedChangeListener(null);
    view2131297725 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
