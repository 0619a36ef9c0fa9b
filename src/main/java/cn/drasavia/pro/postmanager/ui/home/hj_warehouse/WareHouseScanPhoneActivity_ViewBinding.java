/*
 * Wires the views of the WareHouseScanPhoneActivity layout into the activity's fields and sends
 * their events back to it, then undoes all of it in unbind. The constructor finds each required
 * view by id under the source view and casts it to the field's type. For each interactive view it
 * also keeps the view and, where needed, the listener, so unbind can detach exactly what was
 * attached. Clicks on six views go through debounced listeners to target.onClick, editor actions
 * on et_code go to target.onEditorAction, and text changes in both phone fields go to
 * target.onTextChanged. The base binding runs first in the constructor and last in unbind.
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

public class WareHouseScanPhoneActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Non-null only between construction and the first unbind, which uses it to detect a second
   * call.
   */
  private WareHouseScanPhoneActivity target;

  /**
   * Each of these is the view a listener was attached to, stored so unbind can remove the listener
   * without a second lookup.
   */
  private View llPayModeView;
  private View btRightView;
  private View etCodeView;
  private View etPhoneFrontView;
  /**
   * The exact watcher instance is stored because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher etPhoneFrontTW;
  private View etPhoneLastView;
  private TextWatcher etPhoneLastTW;
  private View tvPickupCodeScanView;
  private View btDefineView;
  private View tvPickupCodeExpLastView;
  private View commonBackView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found by
   * id.
   */
  public WareHouseScanPhoneActivity_ViewBinding(WareHouseScanPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseScanPhoneActivity_ViewBinding(final WareHouseScanPhoneActivity target,
      View source) {
    // The base class binds its own views before this class does any lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of the wrong type, and the quoted
    // string names the field in that error.
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.cb_pay_mode = Utils.findRequiredViewAsType(source, R.id.cb_pay_mode, "field 'cb_pay_mode'", CheckBox.class);
    // The view is found once as a plain View, so the same reference serves the field, the stored
    // reference and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_mode, "field 'll_pay_mode' and method 'onClick'");
    target.ll_pay_mode = Utils.castView(view, R.id.ll_pay_mode, "field 'll_pay_mode'", LinearLayout.class);
    llPayModeView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps reach onClick once.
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
    // The boolean from target.onEditorAction is returned to the TextView, which uses it to tell
    // whether the action was consumed.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
            return target.onEditorAction(p0, p1, p2);
          }
        });

    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone_front, "field 'et_phone_front' and method 'onTextChanged'");
    target.et_phone_front = Utils.castView(view, R.id.et_phone_front, "field 'et_phone_front'", CommonEditText.class);
    etPhoneFrontView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etPhoneFrontTW = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneFrontTW);
    // Both phone fields call the same target.onTextChanged, whose arguments carry only the text,
    // so they do not say which field changed.
    view = Utils.findRequiredView(source, R.id.et_phone_last, "field 'et_phone_last' and method 'onTextChanged'");
    target.et_phone_last = Utils.castView(view, R.id.et_phone_last, "field 'et_phone_last'", CommonEditText.class);
    etPhoneLastView = view;
    etPhoneLastTW = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneLastTW);
    view = Utils.findRequiredView(source, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan' and method 'onClick'");
    target.tv_pickup_code_scan = Utils.castView(view, R.id.tv_pickup_code_scan, "field 'tv_pickup_code_scan'", TextView.class);
    tvPickupCodeScanView = view;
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
    // common_back is bound only for its click and has no field on target, so unbind nulls no
    // target field for it.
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
    WareHouseScanPhoneActivity target = this.target;
    // A second unbind fails here instead of detaching listeners from views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step makes any later unbind call throw.
    this.target = null;

    // Nulling the fields stops the activity from keeping view references after unbinding.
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

    // Each stored view loses its listener before its reference is dropped, so a view that outlives
    // the binding no longer calls into the activity.
    llPayModeView.setOnClickListener(null);
    llPayModeView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(etPhoneFrontTW);
    etPhoneFrontTW = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(etPhoneLastTW);
    etPhoneLastTW = null;
    etPhoneLastView = null;
    tvPickupCodeScanView.setOnClickListener(null);
    tvPickupCodeScanView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvPickupCodeExpLastView.setOnClickListener(null);
    tvPickupCodeExpLastView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // The base binding is released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
