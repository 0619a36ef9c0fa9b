/*
 * Wires a WareHouseNoticeActivity to its views. The constructor finds each required view under
 * source and assigns the activity's fields. It then installs listeners that forward checked
 * changes of the six radio buttons to onCheckedChanged, of sw_later_status to
 * OnCheckedChangeListener, and clicks on iiv_later_time to onClick. Each view that gets a listener
 * is also kept in a field here, so unbind, which may be called once, can detach it and clear the
 * activity's references.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class WareHouseNoticeActivity_ViewBinding implements Unbinder {
  private WareHouseNoticeActivity target;

  /**
   * Each of these View fields holds one view that received a listener, only so unbind can remove
   * it.
   */
  private View view7f080335;

  private View view7f08033e;

  private View view7f080337;

  private View view7f08033b;

  private View view7f08033f;

  private View view7f08033c;

  private View view7f080339;

  private View view7f08033d;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already hold
   * these ids when this runs, or findRequiredView throws.
   */
  public WareHouseNoticeActivity_ViewBinding(WareHouseNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseNoticeActivity_ViewBinding(final WareHouseNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_notice_method_wx, "field 'rb_notice_method_wx' and method 'onCheckedChanged'");
    target.rb_notice_method_wx = Utils.castView(view, R.id.rb_notice_method_wx, "field 'rb_notice_method_wx'", RadioButton.class);
    view7f08033f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_notice_method_dx, "field 'rb_notice_method_dx' and method 'onCheckedChanged'");
    target.rb_notice_method_dx = Utils.castView(view, R.id.rb_notice_method_dx, "field 'rb_notice_method_dx'", RadioButton.class);
    view7f08033e = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_notice_method_all, "field 'rb_notice_method_all' and method 'onCheckedChanged'");
    target.rb_notice_method_all = Utils.castView(view, R.id.rb_notice_method_all, "field 'rb_notice_method_all'", RadioButton.class);
    view7f08033d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_check1, "field 'rb_check1' and method 'onCheckedChanged'");
    target.rb_check1 = Utils.castView(view, R.id.rb_check1, "field 'rb_check1'", RadioButton.class);
    view7f080335 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_check2, "field 'rb_check2' and method 'onCheckedChanged'");
    target.rb_check2 = Utils.castView(view, R.id.rb_check2, "field 'rb_check2'", RadioButton.class);
    view7f080337 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_check3, "field 'rb_check3' and method 'onCheckedChanged'");
    target.rb_check3 = Utils.castView(view, R.id.rb_check3, "field 'rb_check3'", RadioButton.class);
    view7f080339 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // ll_later_notice gets no listener, so it is only assigned and not kept in a field here.
    target.ll_later_notice = Utils.findRequiredViewAsType(source, R.id.ll_later_notice, "field 'll_later_notice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iiv_later_time, "field 'iiv_later_time' and method 'onClick'");
    target.iiv_later_time = Utils.castView(view, R.id.iiv_later_time, "field 'iiv_later_time'", ImgItemView.class);
    view7f08033b = view;
    // Taps on iiv_later_time are debounced, so a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_later_status, "field 'sw_later_status' and method 'OnCheckedChangeListener'");
    target.sw_later_status = Utils.castView(view, R.id.sw_later_status, "field 'sw_later_status'", Switch.class);
    view7f08033c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseNoticeActivity target = this.target;
    // A second call throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listeners below are removed through this
    // object's own references, which this does not affect.
    target.rb_notice_method_wx = null;
    target.rb_notice_method_dx = null;
    target.rb_notice_method_all = null;
    target.rb_check1 = null;
    target.rb_check2 = null;
    target.rb_check3 = null;
    target.ll_later_notice = null;
    target.iiv_later_time = null;
    target.sw_later_status = null;

    ((CompoundButton) view7f08033f).setOnCheckedChangeListener(null);
    view7f08033f = null;
    ((CompoundButton) view7f08033e).setOnCheckedChangeListener(null);
    view7f08033e = null;
    ((CompoundButton) view7f08033d).setOnCheckedChangeListener(null);
    view7f08033d = null;
    ((CompoundButton) view7f080335).setOnCheckedChangeListener(null);
    view7f080335 = null;
    ((CompoundButton) view7f080337).setOnCheckedChangeListener(null);
    view7f080337 = null;
    ((CompoundButton) view7f080339).setOnCheckedChangeListener(null);
    view7f080339 = null;
    // iiv_later_time had a click listener rather than a checked-change one, so it is cleared with
    // setOnClickListener.
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
    ((CompoundButton) view7f08033c).setOnCheckedChangeListener(null);
    view7f08033c = null;
  }
}
