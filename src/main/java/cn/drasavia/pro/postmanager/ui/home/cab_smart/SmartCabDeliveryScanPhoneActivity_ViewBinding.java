/*
 * Binds the views of the scan-and-phone delivery screen to the activity's fields and wires four
 * kinds of callbacks. Clicks go to onClick, and the code field's keyboard action goes to
 * onEditorAction. Text edits in both phone-number fields go to onTextChanged, and toggles of the
 * auto-open switch go to OnCheckedChangeListener. Each view that gets a callback, and each text
 * watcher, is kept in a holder field so unbind can detach exactly what it attached. Base OCR and
 * barcode bindings are created first and released last.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.BorderLabelTextView;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SmartCabDeliveryScanPhoneActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Cleared by unbind, and the null check there then makes a repeated unbind throw
   * IllegalStateException.
   */
  private SmartCabDeliveryScanPhoneActivity target;

  private View commonRightView;

  private View etCodeView;

  /**
   * Each text watcher is stored, not created inline, because removeTextChangedListener needs the
   * same instance that was added; a new watcher would leave the original attached.
   */
  private TextWatcher etPhoneFrontTextWatcher;

  private View etPhoneFrontView;

  private TextWatcher etPhoneLastTextWatcher;

  private View etPhoneLastView;

  private View btDefineView;

  private View cancelDeliveryView;

  private View swAutoOpenView;

  /**
   * common_back has no activity field, so this holder is the only way unbind can reach it.
   */
  private View commonBackView;

  public SmartCabDeliveryScanPhoneActivity_ViewBinding(SmartCabDeliveryScanPhoneActivity target) {
    // Uses the decor view as the root, so setContentView must have run before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public SmartCabDeliveryScanPhoneActivity_ViewBinding(
      final SmartCabDeliveryScanPhoneActivity target, View source) {
    // The base binding runs first, so its views exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the quoted field, when the id is
    // missing or the type does not match.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    // Clicks are debounced to drop rapid repeat taps. Every click source here forwards the tapped
    // view to the same onClick, which can tell them apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone_front, "field 'et_phone_front' and method 'onTextChanged'");
    target.et_phone_front = Utils.castView(view, R.id.et_phone_front, "field 'et_phone_front'", CommonEditText.class);
    etPhoneFrontView = view;
    // Only onTextChanged is forwarded, and the other two watcher callbacks do nothing. Both phone
    // fields call the same target method, so the handler cannot tell which field changed from the
    // callback itself.
    etPhoneFrontTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etPhoneFrontTextWatcher);
    // Gets its own watcher instance, the same shape as the front field's, so each field's listener
    // can be removed separately.
    view = Utils.findRequiredView(source, R.id.et_phone_last, "field 'et_phone_last' and method 'onTextChanged'");
    target.et_phone_last = Utils.castView(view, R.id.et_phone_last, "field 'et_phone_last'", CommonEditText.class);
    etPhoneLastView = view;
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
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // Confirm button; like the other click sources, it is guarded against rapid repeat taps and
    // passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    target.ll_delivery_info = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'll_delivery_info'", LinearLayout.class);
    target.tv_waiting_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_waiting_exp_name, "field 'tv_waiting_exp_name'", TextView.class);
    target.tv_waiting_exp_code = Utils.findRequiredViewAsType(source, R.id.tv_waiting_exp_code, "field 'tv_waiting_exp_code'", TextView.class);
    target.tv_waiting_box_desc = Utils.findRequiredViewAsType(source, R.id.tv_waiting_box_desc, "field 'tv_waiting_box_desc'", TextView.class);
    target.tv_waiting_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_waiting_user_phone, "field 'tv_waiting_user_phone'", TextView.class);
    target.tv_waiting_customer_label = Utils.findRequiredViewAsType(source, R.id.tv_waiting_customer_label, "field 'tv_waiting_customer_label'", BorderLabelTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_delivery, "field 'bt_cancel_delivery' and method 'onClick'");
    target.bt_cancel_delivery = Utils.castView(view, R.id.bt_cancel_delivery, "field 'bt_cancel_delivery'", CommonButton.class);
    cancelDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch's change callback is attached as a plain CompoundButton listener without
    // debouncing, so each toggle reaches the activity, including toggles that code sets.
    view = Utils.findRequiredView(source, R.id.sw_auto_open, "field 'sw_auto_open' and method 'OnCheckedChangeListener'");
    target.sw_auto_open = Utils.castView(view, R.id.sw_auto_open, "field 'sw_auto_open'", Switch.class);
    swAutoOpenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // The back control is bound only for its click and is never stored on the activity.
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
    SmartCabDeliveryScanPhoneActivity target = this.target;
    // Fails fast if unbind is called twice, before any holder that is already null could be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All activity fields are cleared before the listeners are detached; neither step depends on
    // the other.
    target.commonTitle = null;
    target.common_right = null;
    target.bt_right = null;
    target.ns_view = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.tv_customer_name = null;
    target.et_phone_front = null;
    target.et_phone_last = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.ll_delivery_info = null;
    target.tv_waiting_exp_name = null;
    target.tv_waiting_exp_code = null;
    target.tv_waiting_box_desc = null;
    target.tv_waiting_user_phone = null;
    target.tv_waiting_customer_label = null;
    target.bt_cancel_delivery = null;
    target.sw_auto_open = null;

    // Each listener is removed through the same method family that attached it: click, editor
    // action, text watcher and checked change.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(etPhoneFrontTextWatcher);
    etPhoneFrontTextWatcher = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(etPhoneLastTextWatcher);
    etPhoneLastTextWatcher = null;
    etPhoneLastView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    cancelDeliveryView.setOnClickListener(null);
    cancelDeliveryView = null;
    ((CompoundButton) swAutoOpenView).setOnCheckedChangeListener(null);
    swAutoOpenView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // Called last, so the base class releases its bindings after this subclass has finished its
    // cleanup.
    super.unbind();
  }
}
