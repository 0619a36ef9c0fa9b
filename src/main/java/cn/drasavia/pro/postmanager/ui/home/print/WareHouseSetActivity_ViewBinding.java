/*
 * Connects WareHouseSetActivity's annotated fields to views in its layout, and routes click and
 * check-change events from those views to the activity's onClick and OnCheckedChangeListener. The
 * constructor looks up each id, casts the view to the field's type and installs a listener
 * wherever a method is bound. It keeps each listened view in its own fields so that unbind can
 * remove those listeners later. unbind nulls every bound field on the activity, then detaches each
 * listener, and works only once per instance.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class WareHouseSetActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null here means the bindings were already removed, and a
   * second unbind throws.
   */
  private WareHouseSetActivity target;

  /**
   * Each holder keeps one view that got a listener in the constructor, so unbind can still reach
   * it after the activity's own fields are nulled.
   */
  private View view2131297722;
  private View view2131298132;
  private View view2131297830;
  private View view2131296953;
  private View view2131297724;
  private View view2131297721;
  private View view2131297710;
  private View view2131297705;
  private View view2131297703;
  private View view2131297708;
  private View view2131297726;
  private View view2131298252;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the
   * activity's whole window content.
   */
  public WareHouseSetActivity_ViewBinding(WareHouseSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout missing any of these ids fails binding at construction
   * instead of leaving a null field.
   */
  public WareHouseSetActivity_ViewBinding(final WareHouseSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. The quoted description names the field in the
    // error raised when the id is absent or the type differs.
    target.ll_print = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'll_print'", LinearLayout.class);
    // The view is found first and cast separately, so the raw reference can be stored in a holder
    // field and get a listener.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'sw_status' and method 'OnCheckedChangeListener'");
    target.sw_status = Utils.castView(view, R.id.sw_status, "field 'sw_status'", Switch.class);
    view2131297722 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The print template row is both a field and a click target, so it gets a holder and a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_print_template, "field 'tv_print_template' and method 'onClick'");
    target.tv_print_template = Utils.castView(view, R.id.tv_print_template, "field 'tv_print_template'", TextView.class);
    view2131298132 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer' and method 'onClick'");
    target.tv_bluetooth_printer = Utils.castView(view, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers that only have their visibility changed need just the field and no holder.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_take_phone = Utils.findRequiredViewAsType(source, R.id.ll_take_phone, "field 'll_take_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_take_phone, "field 'sw_take_phone' and method 'OnCheckedChangeListener'");
    target.sw_take_phone = Utils.castView(view, R.id.sw_take_phone, "field 'sw_take_phone'", Switch.class);
    view2131297724 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // Like the take-photo row, this row's visibility is set per device type in the activity's
    // initUI.
    target.ll_scan_delivery = Utils.findRequiredViewAsType(source, R.id.ll_scan_delivery, "field 'll_scan_delivery'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_scan_delivery_status, "field 'sw_scan_delivery_status' and method 'OnCheckedChangeListener'");
    target.sw_scan_delivery_status = Utils.castView(view, R.id.sw_scan_delivery_status, "field 'sw_scan_delivery_status'", Switch.class);
    view2131297721 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The match-contacts switch is bound the same way as the others. Its changes reach the
    // activity's updateUserMatch call.
    view = Utils.findRequiredView(source, R.id.sw_match_contacts, "field 'sw_match_contacts' and method 'OnCheckedChangeListener'");
    target.sw_match_contacts = Utils.castView(view, R.id.sw_match_contacts, "field 'sw_match_contacts'", Switch.class);
    view2131297710 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.ll_delivery_palysound = Utils.findRequiredViewAsType(source, R.id.ll_delivery_palysound, "field 'll_delivery_palysound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_delivery_palysound_status, "field 'sw_delivery_palysound_status' and method 'OnCheckedChangeListener'");
    target.sw_delivery_palysound_status = Utils.castView(view, R.id.sw_delivery_palysound_status, "field 'sw_delivery_palysound_status'", Switch.class);
    view2131297705 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The tip text view is bound only so the activity can set its HTML text, so it has no
    // listener.
    target.tv_match_contact_tips = Utils.findRequiredViewAsType(source, R.id.tv_match_contact_tips, "field 'tv_match_contact_tips'", TextView.class);
    target.ll_data_butt = Utils.findRequiredViewAsType(source, R.id.ll_data_butt, "field 'll_data_butt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_data_butt, "field 'sw_data_butt' and method 'OnCheckedChangeListener'");
    target.sw_data_butt = Utils.castView(view, R.id.sw_data_butt, "field 'sw_data_butt'", Switch.class);
    view2131297703 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.ll_inventory_notify = Utils.findRequiredViewAsType(source, R.id.ll_inventory_notify, "field 'll_inventory_notify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iiv_notice_set, "field 'iiv_notice_set' and method 'onClick'");
    // ImgItemView is cast like the other types and takes a click listener as any View does.
    target.iiv_notice_set = Utils.castView(view, R.id.iiv_notice_set, "field 'iiv_notice_set'", ImgItemView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_inventory_notify, "field 'sw_inventory_notify' and method 'OnCheckedChangeListener'");
    target.sw_inventory_notify = Utils.castView(view, R.id.sw_inventory_notify, "field 'sw_inventory_notify'", Switch.class);
    view2131297708 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.ll_vibrator_sound = Utils.findRequiredViewAsType(source, R.id.ll_vibrator_sound, "field 'll_vibrator_sound'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_vibrator_sound, "field 'sw_vibrator_sound' and method 'OnCheckedChangeListener'");
    target.sw_vibrator_sound = Utils.castView(view, R.id.sw_vibrator_sound, "field 'sw_vibrator_sound'", Switch.class);
    view2131297726 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // tv_take_phone has no field on the activity. Only its click listener is installed, so this
    // holder is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_take_phone, "method 'onClick'");
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's fields are still
    // reachable.
    WareHouseSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields are nulled. tv_take_phone has no field and is handled only
    // through its holder below.
    target.ll_print = null;
    target.sw_status = null;
    target.tv_print_template = null;
    target.tv_bluetooth_printer = null;
    target.ll_content = null;
    target.ll_take_phone = null;
    target.sw_take_phone = null;
    target.ll_scan_delivery = null;
    target.sw_scan_delivery_status = null;
    target.sw_match_contacts = null;
    target.ll_delivery_palysound = null;
    target.sw_delivery_palysound_status = null;
    target.tv_match_contact_tips = null;
    target.ll_data_butt = null;
    target.sw_data_butt = null;
    target.ll_inventory_notify = null;
    target.iiv_notice_set = null;
    target.sw_inventory_notify = null;
    target.ll_vibrator_sound = null;
    target.sw_vibrator_sound = null;

    ((CompoundButton) view2131297722).setOnCheckedChangeListener(null);
    view2131297722 = null;
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    ((CompoundButton) view2131297724).setOnCheckedChangeListener(null);
    view2131297724 = null;
    ((CompoundButton) view2131297721).setOnCheckedChangeListener(null);
    view2131297721 = null;
    ((CompoundButton) view2131297710).setOnCheckedChangeListener(null);
    view2131297710 = null;
    ((CompoundButton) view2131297705).setOnCheckedChangeListener(null);
    view2131297705 = null;
    ((CompoundButton) view2131297703).setOnCheckedChangeListener(null);
    view2131297703 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    ((CompoundButton) view2131297708).setOnCheckedChangeListener(null);
    view2131297708 = null;
    ((CompoundButton) view2131297726).setOnCheckedChangeListener(null);
    view2131297726 = null;
    // The field-less tv_take_phone is detached last, in the same way as the other click targets.
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
  }
}
