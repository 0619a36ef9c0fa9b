/*
 * Binds the views of DeliverDiscountsEditActivity's layout into that activity's fields and sends
 * their events back to it. The constructor looks up each required view by id and stores it in the
 * matching activity field. Ten cost edit texts get a focus listener that calls
 * target.onFocusChange, and bt_define gets a debounced click listener that calls target.onClick.
 * Each view that has a listener is also kept in a view* field, so unbind can detach it later.
 * unbind must run once, after the bindings are made; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeliverDiscountsEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and that null is what makes a
   * repeated unbind throw.
   */
  private DeliverDiscountsEditActivity target;

  /**
   * This field and the ten after it hold only the views that received a listener, so unbind can
   * remove those listeners without looking the views up again.
   */
  private View view1480;

  private View view1418;

  private View view13e2;

  private View view13e8;

  private View view16e1;

  private View view1478;

  private View view1450;

  private View view1470;

  private View view1424;

  private View view147c;

  private View view14ea;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public DeliverDiscountsEditActivity_ViewBinding(DeliverDiscountsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws an IllegalStateException naming the quoted field if the id is
   * missing from source or the view has the wrong type, so the layout must contain every id used
   * below.
   */
  public DeliverDiscountsEditActivity_ViewBinding(final DeliverDiscountsEditActivity target,
      View source) {
    this.target = target;

    // Holds the raw view before the cast, so the same instance can go into the activity field and
    // the view* field and receive the listener.
    View view;
    target.tv_discounts_way = Utils.findRequiredViewAsType(source, R.id.tv_discounts_way, "field 'tv_discounts_way'", TextView.class);
    target.rg_discounts_type = Utils.findRequiredViewAsType(source, R.id.rg_discounts_type, "field 'rg_discounts_type'", RadioGroup.class);
    target.rb_type_fixed = Utils.findRequiredViewAsType(source, R.id.rb_type_fixed, "field 'rb_type_fixed'", RadioButton.class);
    target.rb_type_ratio = Utils.findRequiredViewAsType(source, R.id.rb_type_ratio, "field 'rb_type_ratio'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.et_cost_super_big, "field 'et_cost_super_big' and method 'onFocusChange'");
    target.et_cost_super_big = Utils.castView(view, R.id.et_cost_super_big, "field 'et_cost_super_big'", CommonEditText.class);
    view1480 = view;
    // All ten edit texts share the single target.onFocusChange handler; p0 tells it which field
    // changed focus, and p1 is true when that field gains focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The anonymous listener captures the final target, so while it stays attached the view
        // keeps a reference to the activity.
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_big_wide, "field 'et_cost_super_big_wide' and method 'onFocusChange'");
    target.et_cost_super_big_wide = Utils.castView(view, R.id.et_cost_super_big_wide, "field 'et_cost_super_big_wide'", CommonEditText.class);
    view1418 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_big, "field 'et_cost_big' and method 'onFocusChange'");
    target.et_cost_big = Utils.castView(view, R.id.et_cost_big, "field 'et_cost_big'", CommonEditText.class);
    view13e2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_big_wide, "field 'et_cost_big_wide' and method 'onFocusChange'");
    target.et_cost_big_wide = Utils.castView(view, R.id.et_cost_big_wide, "field 'et_cost_big_wide'", CommonEditText.class);
    view13e8 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_middle, "field 'et_cost_middle' and method 'onFocusChange'");
    target.et_cost_middle = Utils.castView(view, R.id.et_cost_middle, "field 'et_cost_middle'", CommonEditText.class);
    view16e1 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide' and method 'onFocusChange'");
    target.et_cost_middle_wide = Utils.castView(view, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide'", CommonEditText.class);
    view1478 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_small, "field 'et_cost_small' and method 'onFocusChange'");
    target.et_cost_small = Utils.castView(view, R.id.et_cost_small, "field 'et_cost_small'", CommonEditText.class);
    view1450 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_small_wide, "field 'et_cost_small_wide' and method 'onFocusChange'");
    target.et_cost_small_wide = Utils.castView(view, R.id.et_cost_small_wide, "field 'et_cost_small_wide'", CommonEditText.class);
    view1470 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_small, "field 'et_cost_super_small' and method 'onFocusChange'");
    target.et_cost_super_small = Utils.castView(view, R.id.et_cost_super_small, "field 'et_cost_super_small'", CommonEditText.class);
    view1424 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_small_wide, "field 'et_cost_super_small_wide' and method 'onFocusChange'");
    target.et_cost_super_small_wide = Utils.castView(view, R.id.et_cost_super_small_wide, "field 'et_cost_super_small_wide'", CommonEditText.class);
    view147c = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Text and layout views below have no listeners, so the binding keeps no extra reference to
    // them; they are only assigned to the activity.
    target.tv_cost_super_big = Utils.findRequiredViewAsType(source, R.id.tv_cost_super_big, "field 'tv_cost_super_big'", TextView.class);
    target.tv_cost_super_big_wide = Utils.findRequiredViewAsType(source, R.id.tv_cost_super_big_wide, "field 'tv_cost_super_big_wide'", TextView.class);
    target.tv_cost_big = Utils.findRequiredViewAsType(source, R.id.tv_cost_big, "field 'tv_cost_big'", TextView.class);
    target.tv_cost_big_wide = Utils.findRequiredViewAsType(source, R.id.tv_cost_big_wide, "field 'tv_cost_big_wide'", TextView.class);
    target.tv_cost_middle = Utils.findRequiredViewAsType(source, R.id.tv_cost_middle, "field 'tv_cost_middle'", TextView.class);
    target.tv_cost_middle_wide = Utils.findRequiredViewAsType(source, R.id.tv_cost_middle_wide, "field 'tv_cost_middle_wide'", TextView.class);
    target.tv_cost_small = Utils.findRequiredViewAsType(source, R.id.tv_cost_small, "field 'tv_cost_small'", TextView.class);
    target.tv_cost_small_wide = Utils.findRequiredViewAsType(source, R.id.tv_cost_small_wide, "field 'tv_cost_small_wide'", TextView.class);
    target.tv_cost_super_small = Utils.findRequiredViewAsType(source, R.id.tv_cost_super_small, "field 'tv_cost_super_small'", TextView.class);
    target.tv_cost_super_small_wide = Utils.findRequiredViewAsType(source, R.id.tv_cost_super_small_wide, "field 'tv_cost_super_small_wide'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_courier_phone = Utils.findRequiredViewAsType(source, R.id.ll_courier_phone, "field 'll_courier_phone'", LinearLayout.class);
    target.tv_courier_phone = Utils.findRequiredViewAsType(source, R.id.tv_courier_phone, "field 'tv_courier_phone'", TextView.class);
    target.ll_express_company = Utils.findRequiredViewAsType(source, R.id.ll_express_company, "field 'll_express_company'", LinearLayout.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    target.tv_cabinet = Utils.findRequiredViewAsType(source, R.id.tv_cabinet, "field 'tv_cabinet'", TextView.class);
    // The quoted message names both the field and the method, because this view is required for
    // the field assignment and for click routing.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view14ea = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one it has just accepted,
    // so a fast double tap on bt_define calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: target is cleared first so a second call fails fast, then the activity fields
   * are nulled, then listeners are removed so the retained views stop referencing the activity
   * through the captured target.
   */
  @Override
  public void unbind() {
    DeliverDiscountsEditActivity target = this.target;
    // Guards against a double unbind; without it the view* fields would already be null and the
    // listener removals below would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_discounts_way = null;
    target.rg_discounts_type = null;
    target.rb_type_fixed = null;
    target.rb_type_ratio = null;
    target.et_cost_super_big = null;
    target.et_cost_super_big_wide = null;
    target.et_cost_big = null;
    target.et_cost_big_wide = null;
    target.et_cost_middle = null;
    target.et_cost_middle_wide = null;
    target.et_cost_small = null;
    target.et_cost_small_wide = null;
    target.et_cost_super_small = null;
    target.et_cost_super_small_wide = null;
    target.tv_cost_super_big = null;
    target.tv_cost_super_big_wide = null;
    target.tv_cost_big = null;
    target.tv_cost_big_wide = null;
    target.tv_cost_middle = null;
    target.tv_cost_middle_wide = null;
    target.tv_cost_small = null;
    target.tv_cost_small_wide = null;
    target.tv_cost_super_small = null;
    target.tv_cost_super_small_wide = null;
    target.tv_time = null;
    target.ll_courier_phone = null;
    target.tv_courier_phone = null;
    target.ll_express_company = null;
    target.tv_express_company = null;
    target.tv_cabinet = null;
    target.bt_define = null;

    // Removing the listener breaks the view-to-activity link created by the anonymous class;
    // nulling the field releases the view from this binding.
    view1480.setOnFocusChangeListener(null);
    view1480 = null;
    view1418.setOnFocusChangeListener(null);
    view1418 = null;
    view13e2.setOnFocusChangeListener(null);
    view13e2 = null;
    view13e8.setOnFocusChangeListener(null);
    view13e8 = null;
    view16e1.setOnFocusChangeListener(null);
    view16e1 = null;
    view1478.setOnFocusChangeListener(null);
    view1478 = null;
    view1450.setOnFocusChangeListener(null);
    view1450 = null;
    view1470.setOnFocusChangeListener(null);
    view1470 = null;
    view1424.setOnFocusChangeListener(null);
    view1424 = null;
    view147c.setOnFocusChangeListener(null);
    view147c = null;
    // bt_define is the only view here with a click listener rather than a focus listener, so it is
    // cleared with setOnClickListener.
    view14ea.setOnClickListener(null);
    view14ea = null;
  }
}
