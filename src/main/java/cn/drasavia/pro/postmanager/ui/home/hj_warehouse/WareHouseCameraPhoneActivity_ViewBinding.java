/*
 * Binds a warehouse camera-phone screen's views from an inflated layout into fields of its
 * activity, and routes clicks on six views to the activity's single onClick method. The
 * constructor lets the superclass bind its views first. It then finds each id under a root view,
 * checks its type, stores it on the activity and attaches a debouncing click listener where one is
 * needed. unbind reverses this: it clears the activity's fields, detaches each listener, then runs
 * the superclass cleanup, and it can succeed only once per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseCameraActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WareHouseCameraPhoneActivity_ViewBinding extends BaseCameraActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WareHouseCameraPhoneActivity target;

  /**
   * Views that carry a listener are kept so unbind can detach it. Three of them (common_back,
   * tv_pickup_code, iv_scan) have no field on the activity and are reachable only through these
   * references.
   */
  private View llPayModeView;
  private View btRightView;
  private View llTakePhoneView;
  private View commonBackView;
  private View tvPickupCodeView;
  private View ivScanView;

  /**
   * The window's decor view is the search root, so ids are looked up across the whole activity
   * window. Call this only after the content view is set, or the first required lookup throws.
   */
  public WareHouseCameraPhoneActivity_ViewBinding(WareHouseCameraPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseCameraPhoneActivity_ViewBinding(final WareHouseCameraPhoneActivity target,
      View source) {
    // The base camera binding runs first, so its views are bound before this subclass fills its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout edit that drops an id therefore fails at bind time
    // instead of leaving a null field.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.tv_pickup_code_name = Utils.findRequiredViewAsType(source, R.id.tv_pickup_code_name, "field 'tv_pickup_code_name'", TextView.class);
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.cb_pay_mode = Utils.findRequiredViewAsType(source, R.id.cb_pay_mode, "field 'cb_pay_mode'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "field 'll_pay_mode' and method 'onClick'");
    target.ll_pay_mode = Utils.castView(view, R.id.ll_pay_mode, "field 'll_pay_mode'", LinearLayout.class);
    llPayModeView = view;
    // Every click here reaches the same target.onClick, which must tell views apart by id. The
    // debouncing listener drops a click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_arrive_pay = Utils.findRequiredViewAsType(source, R.id.ll_arrive_pay, "field 'll_arrive_pay'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", CommonEditText.class);
    target.tv_scanner_barcode_tips = Utils.findRequiredViewAsType(source, R.id.tv_scanner_barcode_tips, "field 'tv_scanner_barcode_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_phone, "field 'll_take_phone' and method 'onClick'");
    target.ll_take_phone = Utils.castView(view, R.id.ll_take_phone, "field 'll_take_phone'", LinearLayout.class);
    llTakePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickup_code, "method 'onClick'");
    tvPickupCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseCameraPhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.tv_pickup_code_name = null;
    target.tv_pay_mode = null;
    target.cb_pay_mode = null;
    target.ll_pay_mode = null;
    target.bt_right = null;
    target.ll_arrive_pay = null;
    target.et_money = null;
    target.tv_scanner_barcode_tips = null;
    target.ll_take_phone = null;

    // The listeners capture the activity, so they are removed to keep a surviving view from
    // holding it.
    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    llTakePhoneView.setOnClickListener(null);
    llTakePhoneView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    tvPickupCodeView.setOnClickListener(null);
    tvPickupCodeView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;

    // Superclass cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
