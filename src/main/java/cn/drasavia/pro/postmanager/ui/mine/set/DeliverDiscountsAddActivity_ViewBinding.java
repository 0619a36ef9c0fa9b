/*
 * Finds the widgets of a form with radio groups, two lists, ten cost inputs and their labels, and
 * puts each one into a field of DeliverDiscountsAddActivity. It also attaches listeners that pass
 * clicks to the activity's onClick and focus changes to its onFocusChange. The constructor does
 * every lookup and attachment in one pass, and unbind undoes them by nulling the activity's fields
 * and detaching each listener. The private view fields keep a reference to every view that
 * received a listener, so unbind can detach it after the activity's own fields are cleared. A
 * binding can be unbound once; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeliverDiscountsAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private DeliverDiscountsAddActivity target;

  /**
   * Each of these private fields holds one view that got a listener. They are kept apart from the
   * activity's fields because unbind nulls those first and still needs the views to detach
   * listeners. For the two add views bound only for clicks, they are the only reference kept.
   */
  private View view7f0903d9;

  private View view7f0901f3;

  private View view7f0901f4;

  private View view7f0901e8;

  private View view7f0901e9;

  private View view7f0901ee;

  private View view7f0901ef;

  private View view7f0901f1;

  private View view7f0901f2;

  private View view7f0901f5;

  private View view7f0901f6;

  private View view7f090086;

  private View view7f090612;

  private View view7f090611;

  /**
   * Searches the whole window by using its decor view as the root. It must run after the
   * activity's content view is set, or the required lookups below fail and throw.
   */
  public DeliverDiscountsAddActivity_ViewBinding(DeliverDiscountsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every findRequiredView or findRequiredViewAsType call throws if
   * the id is absent under source or the view has the wrong type. The quoted description ends up
   * in that error message, naming the field or method that needed the view.
   */
  public DeliverDiscountsAddActivity_ViewBinding(final DeliverDiscountsAddActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills an activity field and gets a listener. The raw View is
    // needed for setting the listener and for the private field, while castView gives the typed
    // reference for the activity.
    View view;
    target.rg_discounts_way = Utils.findRequiredViewAsType(source, R.id.rg_discounts_way, "field 'rg_discounts_way'", RadioGroup.class);
    target.rb_deliver_rider = Utils.findRequiredViewAsType(source, R.id.rb_deliver_rider, "field 'rb_deliver_rider'", RadioButton.class);
    target.rb_deliver_person = Utils.findRequiredViewAsType(source, R.id.rb_deliver_person, "field 'rb_deliver_person'", RadioButton.class);
    target.rb_deliver_parcel = Utils.findRequiredViewAsType(source, R.id.rb_deliver_parcel, "field 'rb_deliver_parcel'", RadioButton.class);
    target.rg_discounts_type = Utils.findRequiredViewAsType(source, R.id.rg_discounts_type, "field 'rg_discounts_type'", RadioGroup.class);
    target.rb_type_fixed = Utils.findRequiredViewAsType(source, R.id.rb_type_fixed, "field 'rb_type_fixed'", RadioButton.class);
    target.rb_type_ratio = Utils.findRequiredViewAsType(source, R.id.rb_type_ratio, "field 'rb_type_ratio'", RadioButton.class);
    target.rg_validity = Utils.findRequiredViewAsType(source, R.id.rg_validity, "field 'rg_validity'", RadioGroup.class);
    target.ll_courier_phone = Utils.findRequiredViewAsType(source, R.id.ll_courier_phone, "field 'll_courier_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_express_company, "field 'll_express_company' and method 'onClick'");
    target.ll_express_company = Utils.castView(view, R.id.ll_express_company, "field 'll_express_company'", LinearLayout.class);
    view7f0903d9 = view;
    // Butter Knife's debouncing listener drops a click that comes in before an earlier debounced
    // click has been released on the main thread. This keeps a quick double tap from calling
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The express company row, the confirm button and both add views all call this single
        // onClick, so the activity has to branch on v's id to tell them apart.
        target.onClick(v);
      }
    });
    target.recycler_view_one = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recycler_view_one'", RecyclerView.class);
    target.recycler_view_two = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'recycler_view_two'", RecyclerView.class);
    // Focus listeners are not debounced. They fire both when the field gains focus and when it
    // loses it, so hasFocus tells the two apart. The same pattern repeats for all ten cost inputs.
    view = Utils.findRequiredView(source, R.id.et_cost_super_big, "field 'et_cost_super_big' and method 'onFocusChange'");
    target.et_cost_super_big = Utils.castView(view, R.id.et_cost_super_big, "field 'et_cost_super_big'", CommonEditText.class);
    view7f0901f3 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // All ten edit texts share one onFocusChange, so the activity must identify the field from
        // v, for example by its id.
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_big_wide, "field 'et_cost_super_big_wide' and method 'onFocusChange'");
    target.et_cost_super_big_wide = Utils.castView(view, R.id.et_cost_super_big_wide, "field 'et_cost_super_big_wide'", CommonEditText.class);
    view7f0901f4 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_big, "field 'et_cost_big' and method 'onFocusChange'");
    target.et_cost_big = Utils.castView(view, R.id.et_cost_big, "field 'et_cost_big'", CommonEditText.class);
    view7f0901e8 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_big_wide, "field 'et_cost_big_wide' and method 'onFocusChange'");
    target.et_cost_big_wide = Utils.castView(view, R.id.et_cost_big_wide, "field 'et_cost_big_wide'", CommonEditText.class);
    view7f0901e9 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_middle, "field 'et_cost_middle' and method 'onFocusChange'");
    target.et_cost_middle = Utils.castView(view, R.id.et_cost_middle, "field 'et_cost_middle'", CommonEditText.class);
    view7f0901ee = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide' and method 'onFocusChange'");
    target.et_cost_middle_wide = Utils.castView(view, R.id.et_cost_middle_wide, "field 'et_cost_middle_wide'", CommonEditText.class);
    view7f0901ef = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_small, "field 'et_cost_small' and method 'onFocusChange'");
    target.et_cost_small = Utils.castView(view, R.id.et_cost_small, "field 'et_cost_small'", CommonEditText.class);
    view7f0901f1 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_small_wide, "field 'et_cost_small_wide' and method 'onFocusChange'");
    target.et_cost_small_wide = Utils.castView(view, R.id.et_cost_small_wide, "field 'et_cost_small_wide'", CommonEditText.class);
    view7f0901f2 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_small, "field 'et_cost_super_small' and method 'onFocusChange'");
    target.et_cost_super_small = Utils.castView(view, R.id.et_cost_super_small, "field 'et_cost_super_small'", CommonEditText.class);
    view7f0901f5 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cost_super_small_wide, "field 'et_cost_super_small_wide' and method 'onFocusChange'");
    target.et_cost_super_small_wide = Utils.castView(view, R.id.et_cost_super_small_wide, "field 'et_cost_super_small_wide'", CommonEditText.class);
    view7f0901f6 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // These labels only need to be found, not listened to, so they get no private field and unbind
    // only nulls them in the activity.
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
    // The confirm button is typed as CommonButton. castView throws if the layout holds a different
    // class under this id.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    // Bound only for its click, with no field in the activity. The description therefore names
    // just the method, and the private field stored next is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_add_courier_phone, "method 'onClick'");
    view7f090612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the previous add view: the view is bound for its click alone and routed to
    // the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_add_cabinet_range, "method 'onClick'");
    view7f090611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases every reference this binding created. After it runs, the activity's bound fields are
   * null, so any code that reads them later gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // unbind then fails here with IllegalStateException instead of failing partway through on
    // views that are already nulled.
    DeliverDiscountsAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views. Only fields that the constructor
    // filled are cleared here; the two add views have no activity field to clear.
    target.rg_discounts_way = null;
    target.rb_deliver_rider = null;
    target.rb_deliver_person = null;
    target.rb_deliver_parcel = null;
    target.rg_discounts_type = null;
    target.rb_type_fixed = null;
    target.rb_type_ratio = null;
    target.rg_validity = null;
    target.ll_courier_phone = null;
    target.ll_express_company = null;
    target.recycler_view_one = null;
    target.recycler_view_two = null;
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
    target.bt_define = null;
    target.tv_express_company = null;

    // Each anonymous listener captures the final target parameter, so a listener left attached
    // would keep a reference from the view to the activity. Removing every listener and then
    // nulling the private field breaks that link for all fourteen views that got one.
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;
    // The ten cost inputs had focus listeners, not click listeners, so the focus listener is what
    // is removed here.
    view7f0901f3.setOnFocusChangeListener(null);
    view7f0901f3 = null;
    view7f0901f4.setOnFocusChangeListener(null);
    view7f0901f4 = null;
    view7f0901e8.setOnFocusChangeListener(null);
    view7f0901e8 = null;
    view7f0901e9.setOnFocusChangeListener(null);
    view7f0901e9 = null;
    view7f0901ee.setOnFocusChangeListener(null);
    view7f0901ee = null;
    view7f0901ef.setOnFocusChangeListener(null);
    view7f0901ef = null;
    view7f0901f1.setOnFocusChangeListener(null);
    view7f0901f1 = null;
    view7f0901f2.setOnFocusChangeListener(null);
    view7f0901f2 = null;
    view7f0901f5.setOnFocusChangeListener(null);
    view7f0901f5 = null;
    view7f0901f6.setOnFocusChangeListener(null);
    view7f0901f6 = null;
    // The confirm button and the two add views carry click listeners, so those are what get
    // cleared, matching how the constructor attached them.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090612.setOnClickListener(null);
    view7f090612 = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
  }
}
