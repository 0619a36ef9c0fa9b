/*
 * Wires the manual pickup-code entry screen's layout views into fields of a
 * SmartManualInputScanActivity, and routes their editor-action, click and text-change events to
 * that activity's own handlers. The constructor first lets the base binding attach its views, then
 * looks up each view by id, stores it in the activity and attaches a listener. unbind reverses
 * this: it nulls the activity's fields, detaches every listener, and then lets the base class
 * clean up. The binding's target reference tells whether unbind has already run.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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

public class SmartManualInputScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value means the bindings
   * were already cleared.
   */
  private SmartManualInputScanActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them without needing the
   * activity's fields.
   */
  private View etCodeView;

  private View btDefineView;

  private View etPhoneFrontView;

  /**
   * The watcher instance is stored because removeTextChangedListener must be given the same object
   * that was added.
   */
  private TextWatcher etPhoneFrontTextWatcher;

  private View etPhoneLastView;

  private TextWatcher etPhoneLastTextWatcher;

  private View commonBackView;

  private View llTakePhotoView;

  public SmartManualInputScanActivity_ViewBinding(SmartManualInputScanActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  public SmartManualInputScanActivity_ViewBinding(final SmartManualInputScanActivity target,
      View source) {
    // The base binding attaches its own views before this class touches any of them.
    super(target, source);

    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    // The description string is only used in the exception message if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returns the activity's result, so the activity decides whether the editor action is
        // consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    target.ll_cell_code = Utils.findRequiredViewAsType(source, R.id.ll_cell_code, "field 'll_cell_code'", LinearLayout.class);
    target.et_cell_code = Utils.findRequiredViewAsType(source, R.id.et_cell_code, "field 'et_cell_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so rapid double taps do
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_phone_front, "field 'et_phone_front' and method 'onTextChanged'");
    target.et_phone_front = Utils.castView(view, R.id.et_phone_front, "field 'et_phone_front'", CommonEditText.class);
    etPhoneFrontView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etPhoneFrontTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Both phone fields call the same activity method with only the text and offsets, so the
        // arguments alone do not say which field changed.
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneFrontTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_last, "field 'et_phone_last' and method 'onTextChanged'");
    target.et_phone_last = Utils.castView(view, R.id.et_phone_last, "field 'et_phone_last'", CommonEditText.class);
    etPhoneLastView = view;
    etPhoneLastTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneLastTextWatcher);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    target.tv_cell_title = Utils.findRequiredViewAsType(source, R.id.tv_cell_title, "field 'tv_cell_title'", TextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // The back control is bound only for its click handler and gets no activity field, so its
    // reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The photo row also routes to the shared onClick, so that handler has to tell clicks apart by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onClick'");
    llTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SmartManualInputScanActivity target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any other cleanup, so a repeated call sees the
    // cleared state even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once the bindings are
    // cleared.
    target.commonTitle = null;
    target.ll_set_pickup_code = null;
    target.bt_right = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.ll_cell_code = null;
    target.et_cell_code = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.et_phone_front = null;
    target.et_phone_last = null;
    target.tv_customer_name = null;
    target.tv_cell_title = null;
    target.view_divider = null;

    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(etPhoneFrontTextWatcher);
    etPhoneFrontTextWatcher = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(etPhoneLastTextWatcher);
    etPhoneLastTextWatcher = null;
    etPhoneLastView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;

    // The base binding is cleared last, after this class's own listeners and fields are released,
    // mirroring the constructor's order in reverse.
    super.unbind();
  }
}
