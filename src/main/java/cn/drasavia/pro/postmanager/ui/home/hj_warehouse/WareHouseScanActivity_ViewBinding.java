/*
 * Binds a warehouse scan-entry screen's views into its activity, extending the base
 * OCR-and-barcode binding. Clicks on buttons and labels go to one onClick. The code field forwards
 * editor actions and focus changes. The two phone-number fields forward text edits to
 * onTextChanged through TextWatcher objects that this binding keeps. The constructor finds,
 * type-checks, stores and wires each view in order, with the superclass binding first. unbind
 * clears the activity's fields, detaches each listener and watcher, then calls the superclass, and
 * may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class WareHouseScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Nulled by unbind. A null target makes any later unbind throw IllegalStateException.
   */
  private WareHouseScanActivity target;

  private View llPayModeView;
  private View btRightView;
  private View etCodeView;
  /**
   * Each watcher is kept because removeTextChangedListener needs the same instance that was added.
   * Without these fields, unbind could not detach the watchers.
   */
  private TextWatcher etPhoneFrontTextWatcher;
  private View etPhoneFrontView;
  private TextWatcher etPhoneLastTextWatcher;
  private View etPhoneLastView;
  private View tvPickupCodeScanView;
  private View btDefineView;
  private View tvPickupCodeExpLastView;
  private View commonBackView;

  /**
   * Looks up ids under the window's decor view, so setContentView must already have run or the
   * first required view throws.
   */
  public WareHouseScanActivity_ViewBinding(WareHouseScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseScanActivity_ViewBinding(final WareHouseScanActivity target, View source) {
    // Base OCR-and-barcode views are bound before this class touches its own ids.
    super(target, source);

    this.target = target;

    View view;
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.cb_pay_mode = Utils.findRequiredViewAsType(source, R.id.cb_pay_mode, "field 'cb_pay_mode'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "field 'll_pay_mode' and method 'onClick'");
    target.ll_pay_mode = Utils.castView(view, R.id.ll_pay_mode, "field 'll_pay_mode'", LinearLayout.class);
    llPayModeView = view;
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
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    // The description names et_code, onEditorAction and onFocusChange, so a missing id reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code', method 'onEditorAction', and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's result is returned unchanged. True consumes the IME action, and false
        // leaves the editor's default handling in place.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when et_code gains focus and false when it loses it.
        target.onFocusChange(p0, p1);
      }
    });
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    // et_phone_front is bound for its field and a text-change callback, not a click.
    view = Utils.findRequiredView(source, R.id.et_phone_front, "field 'et_phone_front' and method 'onTextChanged'");
    target.et_phone_front = Utils.castView(view, R.id.et_phone_front, "field 'et_phone_front'", CommonEditText.class);
    etPhoneFrontView = view;
    // Only onTextChanged is forwarded. beforeTextChanged and afterTextChanged do nothing, so the
    // activity never sees the editable after the change.
    etPhoneFrontTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The call passes the new text, the start of the changed range, the count of replaced
        // characters and the count of inserted ones. For example, typing one character at position
        // 3 gives start 3, before 0, count 1.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneFrontTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_last, "field 'et_phone_last' and method 'onTextChanged'");
    target.et_phone_last = Utils.castView(view, R.id.et_phone_last, "field 'et_phone_last'", CommonEditText.class);
    etPhoneLastView = view;
    // This watcher calls the same target.onTextChanged as et_phone_front's. The callback carries
    // no view, so the activity receives the text but not which phone field produced it.
    etPhoneLastTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneLastTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan' and method 'onClick'");
    target.tv_pickup_code_scan = Utils.castView(view, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan'", TextView.class);
    tvPickupCodeScanView = view;
    // Every click in this binding reaches the same target.onClick, which must branch on the view
    // id. Debouncing drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_arrive_pay = Utils.findRequiredViewAsType(source, R.id.ll_arrive_pay, "field 'll_arrive_pay'", LinearLayout.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener. The activity drives them through the assigned fields.
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    target.ll_new_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_new_pickup_code, "field 'll_new_pickup_code'", LinearLayout.class);
    target.ll_pickup_code_exp = Utils.findRequiredViewAsType(source, R.id.ll_pickup_code_exp, "field 'll_pickup_code_exp'", LinearLayout.class);
    target.tv_pickup_code_exp = Utils.findRequiredViewAsType(source, R.id.tv_pickup_code_exp, "field 'tv_pickup_code_exp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pickup_code_exp_last, "field 'tv_pickup_code_exp_last' and method 'onClick'");
    target.tv_pickup_code_exp_last = Utils.castView(view, R.id.tv_pickup_code_exp_last, "field 'tv_pickup_code_exp_last'", TextView.class);
    tvPickupCodeExpLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseScanActivity target = this.target;
    // A second unbind throws here instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared, so anything running after unbind finds them null.
    target.tv_pay_mode = null;
    target.cb_pay_mode = null;
    target.ll_pay_mode = null;
    target.bt_right = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.tv_customer_name = null;
    target.et_phone_front = null;
    target.et_phone_last = null;
    target.tv_pickup_code_scan = null;
    target.ll_arrive_pay = null;
    target.et_money = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.ll_new_pickup_code = null;
    target.ll_pickup_code_exp = null;
    target.tv_pickup_code_exp = null;
    target.tv_pickup_code_exp_last = null;

    // Listeners capture the activity, so they are removed to keep a surviving view from holding
    // it.
    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(etPhoneFrontTextWatcher);
    // The watcher is removed through the TextView cast on the previous line, and only then is the
    // stored instance dropped. Clearing the field first would leave nothing to pass to
    // removeTextChangedListener.
    etPhoneFrontTextWatcher = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(etPhoneLastTextWatcher);
    // Same order as for et_phone_front: remove with the kept instance, then drop it.
    etPhoneLastTextWatcher = null;
    etPhoneLastView = null;
    tvPickupCodeScanView.setOnClickListener(null);
    tvPickupCodeScanView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvPickupCodeExpLastView.setOnClickListener(null);
    tvPickupCodeExpLastView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // Superclass cleanup runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
