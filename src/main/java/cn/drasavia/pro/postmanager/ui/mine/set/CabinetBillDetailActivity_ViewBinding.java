/*
 * Connects CabinetBillDetailActivity's view fields to the views in its layout and sends clicks on
 * twelve of them to the activity's onClick. The constructor looks up each id under a root view and
 * assigns the field. For the clickable views it also keeps the view itself, so the listener can be
 * removed later. unbind may run only once: it nulls every bound field, detaches the twelve
 * listeners and marks the binding as cleared.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class CabinetBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private CabinetBillDetailActivity target;

  /**
   * Each clickable view is held here as a plain View, so unbind can still clear its listener after
   * the activity's own fields are nulled.
   */
  private View llPickupCodeClickTarget;
  private View ivCallClickTarget;
  private View tvExpCodeClickTarget;
  private View ivCopyExpCodeClickTarget;
  private View tvMoreClickTarget;
  private View tvRepeatCabinetClickTarget;
  private View tvSignReturnClickTarget;
  private View tvReturnClickTarget;
  private View tvCancelDeliverClickTarget;
  private View tvConfirmDeliverClickTarget;
  private View tvExWarehouseClickTarget;
  private View ivUpdateClickTarget;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the required lookups below throw.
   */
  public CabinetBillDetailActivity_ViewBinding(CabinetBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and its message is built from the description string naming the field,
   * plus the method for click targets.
   */
  public CabinetBillDetailActivity_ViewBinding(final CabinetBillDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused by each clickable view across its lookup, its cast and its listener
    // setup.
    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_await_time = Utils.findRequiredViewAsType(source, R.id.tv_await_time, "field 'tv_await_time'", TextView.class);
    target.tv_await_time_scanner = Utils.findRequiredViewAsType(source, R.id.tv_await_time_scanner, "field 'tv_await_time_scanner'", TextView.class);
    target.tv_pickup_type = Utils.findRequiredViewAsType(source, R.id.tv_pickup_type, "field 'tv_pickup_type'", TextView.class);
    // Clickable views are found untyped first, so the same View can be stored for unbind and cast
    // separately for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_pickup_code, "field 'll_pickup_code' and method 'onClick'");
    target.ll_pickup_code = Utils.castView(view, R.id.ll_pickup_code, "field 'll_pickup_code'", LinearLayout.class);
    llPickupCodeClickTarget = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once; the clicked view is passed through as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views take the typed lookup in one step and get no listener.
    target.tv_pickup_code = Utils.findRequiredViewAsType(source, R.id.tv_pickup_code, "field 'tv_pickup_code'", TextView.class);
    target.tv_ocr_fail = Utils.findRequiredViewAsType(source, R.id.tv_ocr_fail, "field 'tv_ocr_fail'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    // cb_eyes is bound as a CheckBox but gets no listener here, so any reaction to its checked
    // state has to come from the activity.
    target.cb_eyes = Utils.findRequiredViewAsType(source, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
    target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
    ivCallClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_exp_code is both a text field the activity writes to and a click target, so it needs the
    // two-step lookup.
    view = Utils.findRequiredView(source, R.id.tv_exp_code, "field 'tv_exp_code' and method 'onClick'");
    target.tv_exp_code = Utils.castView(view, R.id.tv_exp_code, "field 'tv_exp_code'", TextView.class);
    tvExpCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    // The copy icon is wired to the same onClick as every other target; the activity tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_copy_exp_code, "field 'iv_copy_exp_code' and method 'onClick'");
    target.iv_copy_exp_code = Utils.castView(view, R.id.iv_copy_exp_code, "field 'iv_copy_exp_code'", ImageView.class);
    ivCopyExpCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pick_pay = Utils.findRequiredViewAsType(source, R.id.tv_pick_pay, "field 'tv_pick_pay'", TextView.class);
    target.tv_pick_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_pick_real_pay, "field 'tv_pick_real_pay'", TextView.class);
    // The tag icons are only bound; nothing here changes their visibility.
    target.iv_df_tag = Utils.findRequiredViewAsType(source, R.id.iv_df_tag, "field 'iv_df_tag'", ImageView.class);
    target.iv_dpd_tag = Utils.findRequiredViewAsType(source, R.id.iv_dpd_tag, "field 'iv_dpd_tag'", ImageView.class);
    target.iv_hmd_tag = Utils.findRequiredViewAsType(source, R.id.iv_hmd_tag, "field 'iv_hmd_tag'", ImageView.class);
    target.iv_shsm_tag = Utils.findRequiredViewAsType(source, R.id.iv_shsm_tag, "field 'iv_shsm_tag'", ImageView.class);
    target.iv_sms_fail_tag = Utils.findRequiredViewAsType(source, R.id.iv_sms_fail_tag, "field 'iv_sms_fail_tag'", ImageView.class);
    target.ll_has_phone = Utils.findRequiredViewAsType(source, R.id.ll_has_phone, "field 'll_has_phone'", LinearLayout.class);
    target.linear_money = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linear_money'", LinearLayout.class);
    // Bound as a ViewStub, so the field holds the stub itself and not any layout it later
    // inflates.
    target.vs_empty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vs_empty'", ViewStub.class);
    target.parent_lin = Utils.findRequiredViewAsType(source, R.id.parent_lin, "field 'parent_lin'", LinearLayout.class);
    target.bottom_lin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottom_lin'", LinearLayout.class);
    // The field name tvMore differs from the id tv_more; the description string uses the field
    // name, so error messages point at the Java field.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat_cabinet, "field 'tv_repeat_cabinet' and method 'onClick'");
    target.tv_repeat_cabinet = Utils.castView(view, R.id.tv_repeat_cabinet, "field 'tv_repeat_cabinet'", TextView.class);
    tvRepeatCabinetClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_return, "field 'tv_sign_return' and method 'onClick'");
    target.tv_sign_return = Utils.castView(view, R.id.tv_sign_return, "field 'tv_sign_return'", TextView.class);
    tvSignReturnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    tvReturnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_deliver, "field 'tv_cancel_deliver' and method 'onClick'");
    target.tv_cancel_deliver = Utils.castView(view, R.id.tv_cancel_deliver, "field 'tv_cancel_deliver'", TextView.class);
    tvCancelDeliverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_deliver, "field 'tv_confirm_deliver' and method 'onClick'");
    target.tv_confirm_deliver = Utils.castView(view, R.id.tv_confirm_deliver, "field 'tv_confirm_deliver'", TextView.class);
    tvConfirmDeliverClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ex_warehouse, "field 'tv_ex_warehouse' and method 'onClick'");
    target.tv_ex_warehouse = Utils.castView(view, R.id.tv_ex_warehouse, "field 'tv_ex_warehouse'", TextView.class);
    tvExWarehouseClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the twelve click targets; all of them call the same target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onClick'");
    target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
    ivUpdateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sms_address = Utils.findRequiredViewAsType(source, R.id.tv_sms_address, "field 'tv_sms_address'", TextView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    // Ids and field names differ here too: tab_layout binds tabLayout, and pager_viewpager binds
    // viewPager, which must be a CustomViewPager or the cast throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  /**
   * After this runs, every bound field reads null, so activity code that touches them afterwards
   * gets a NullPointerException.
   */
  @Override
  public void unbind() {
    CabinetBillDetailActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as used even if a later step
    // fails.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_status = null;
    target.tv_await_time = null;
    target.tv_await_time_scanner = null;
    target.tv_pickup_type = null;
    target.ll_pickup_code = null;
    target.tv_pickup_code = null;
    target.tv_ocr_fail = null;
    target.tv_receiver_phone = null;
    target.tv_receiver_name = null;
    target.cb_eyes = null;
    target.iv_call = null;
    target.tv_exp_code = null;
    target.tv_exp_name = null;
    target.iv_copy_exp_code = null;
    target.tv_pick_pay = null;
    target.tv_pick_real_pay = null;
    target.iv_df_tag = null;
    target.iv_dpd_tag = null;
    target.iv_hmd_tag = null;
    target.iv_shsm_tag = null;
    target.iv_sms_fail_tag = null;
    target.ll_has_phone = null;
    target.linear_money = null;
    target.vs_empty = null;
    target.parent_lin = null;
    target.bottom_lin = null;
    target.tvMore = null;
    target.tv_repeat_cabinet = null;
    target.tv_sign_return = null;
    target.tv_return = null;
    target.tv_cancel_deliver = null;
    target.tv_confirm_deliver = null;
    target.tv_ex_warehouse = null;
    target.iv_update = null;
    target.tv_sms_address = null;
    target.ll_tag = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener drops the anonymous listener's reference to target; then the stored
    // view is released.
    llPickupCodeClickTarget.setOnClickListener(null);
    llPickupCodeClickTarget = null;
    ivCallClickTarget.setOnClickListener(null);
    ivCallClickTarget = null;
    tvExpCodeClickTarget.setOnClickListener(null);
    tvExpCodeClickTarget = null;
    ivCopyExpCodeClickTarget.setOnClickListener(null);
    ivCopyExpCodeClickTarget = null;
    tvMoreClickTarget.setOnClickListener(null);
    tvMoreClickTarget = null;
    tvRepeatCabinetClickTarget.setOnClickListener(null);
    tvRepeatCabinetClickTarget = null;
    tvSignReturnClickTarget.setOnClickListener(null);
    tvSignReturnClickTarget = null;
    tvReturnClickTarget.setOnClickListener(null);
    tvReturnClickTarget = null;
    tvCancelDeliverClickTarget.setOnClickListener(null);
    tvCancelDeliverClickTarget = null;
    tvConfirmDeliverClickTarget.setOnClickListener(null);
    tvConfirmDeliverClickTarget = null;
    tvExWarehouseClickTarget.setOnClickListener(null);
    tvExWarehouseClickTarget = null;
    ivUpdateClickTarget.setOnClickListener(null);
    ivUpdateClickTarget = null;
  }
}
