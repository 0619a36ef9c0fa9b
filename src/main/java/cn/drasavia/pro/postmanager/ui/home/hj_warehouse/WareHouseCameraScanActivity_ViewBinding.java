/*
 * Binds a warehouse scanning screen's views into fields of its activity on top of the base
 * OCR-and-barcode binding. Buttons and labels forward clicks to one onClick method. The code input
 * is wired for editor actions and focus changes, which go to onEditorAction and onFocusChange.
 * Several layouts, the logo, the tips list and the money field are only bound, without listeners.
 * unbind clears the activity's fields, removes every listener it attached, then hands off to the
 * superclass. The binding must be constructed after the layout is in place and unbound at most
 * once.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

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

public class WareHouseCameraScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value means the bindings were already cleared.
   */
  private WareHouseCameraScanActivity target;

  private View llPayModeView;
  private View btRightView;
  /**
   * Holds et_code so unbind can remove both its editor-action and focus listeners, not a click
   * listener.
   */
  private View etCodeView;
  private View tvPickupCodeScanView;
  private View btDefineView;
  private View tvPickupCodeExpLastView;
  private View commonBackView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or a
   * required lookup throws IllegalStateException.
   */
  public WareHouseCameraScanActivity_ViewBinding(WareHouseCameraScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseCameraScanActivity_ViewBinding(final WareHouseCameraScanActivity target,
      View source) {
    // The base OCR-and-barcode binding runs first, so its views are bound before these fields are
    // assigned.
    super(target, source);

    this.target = target;

    View view;
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.cb_pay_mode = Utils.findRequiredViewAsType(source, R.id.cb_pay_mode, "field 'cb_pay_mode'", CheckBox.class);
    // Each view bound with a field and a method is found once, then castView checks its type. Only
    // after that does the view get stored for unbind and receive a listener.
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
    // These views get no listener. The activity shows, hides or fills them itself through the
    // fields.
    target.ll_exp_name = Utils.findRequiredViewAsType(source, R.id.ll_exp_name, "field 'll_exp_name'", LinearLayout.class);
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.ll_et_code = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'll_et_code'", LinearLayout.class);
    // The description lists the field and both methods, so a missing et_code id produces an error
    // naming all three. The view is then cast to TextView because setOnEditorActionListener exists
    // only on TextView.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code', method 'onEditorAction', and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is returned as is. True marks the IME action as consumed, and
        // false lets the editor's default handling run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when et_code gains focus and false when it loses focus.
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan' and method 'onClick'");
    target.tv_pickup_code_scan = Utils.castView(view, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan'", TextView.class);
    tvPickupCodeScanView = view;
    // tv_pickup_code_scan, bt_define, tv_pickup_code_exp_last, ll_pay_mode, bt_right and
    // common_back all reach the same onClick. Debouncing drops a click that arrives before the
    // previous one has been handled.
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
    // common_back is bound only for its click, so no activity field is assigned.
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
    WareHouseCameraScanActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared, so code that runs after unbind sees null views.
    target.tv_pay_mode = null;
    target.cb_pay_mode = null;
    target.ll_pay_mode = null;
    target.bt_right = null;
    target.ll_exp_name = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.ll_et_code = null;
    target.et_code = null;
    target.tv_pickup_code_scan = null;
    target.ll_arrive_pay = null;
    target.et_money = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.ll_new_pickup_code = null;
    target.ll_pickup_code_exp = null;
    target.tv_pickup_code_exp = null;
    target.tv_pickup_code_exp_last = null;

    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    ((TextView) etCodeView).setOnEditorActionListener(null);
    // Both listeners attached to et_code are removed, the editor-action one through the TextView
    // cast on the previous line, before the reference is dropped.
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    tvPickupCodeScanView.setOnClickListener(null);
    tvPickupCodeScanView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvPickupCodeExpLastView.setOnClickListener(null);
    tvPickupCodeExpLastView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // Superclass cleanup runs after this class has released its own views.
    super.unbind();
  }
}
