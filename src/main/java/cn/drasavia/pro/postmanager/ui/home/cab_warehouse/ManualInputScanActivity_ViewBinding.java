/*
 * Binds a ManualInputScanActivity layout to the activity's fields, forwards its input events, and
 * lets unbind reverse both. The constructor looks up each view under the root and stores it on the
 * target. Views with handlers are also kept here so unbind can detach them. et_code carries two
 * handlers at once, an editor-action listener and a focus listener, and et_cell_code reports focus
 * changes. The two phone inputs report edits through TextWatchers held in fields, and three views
 * send clicks to target.onClick through debounced listeners. The parent binding is bound first and
 * released last.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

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

public class ManualInputScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value means this binding was already released.
   */
  private ManualInputScanActivity target;

  private View etCodeView;

  private View etCellCodeView;

  private View btDefineView;

  private View etPhoneFrontView;

  /**
   * Held so unbind can pass the same instance to removeTextChangedListener, which removes only
   * that exact watcher.
   */
  private TextWatcher phoneFrontTextWatcher;

  private View etPhoneLastView;

  private TextWatcher phoneLastTextWatcher;

  private View commonBackView;

  private View llTakePhotoView;

  public ManualInputScanActivity_ViewBinding(ManualInputScanActivity target) {
    // Looks views up under the decor view, so ids anywhere in the window's hierarchy resolve.
    this(target, target.getWindow().getDecorView());
  }

  public ManualInputScanActivity_ViewBinding(final ManualInputScanActivity target, View source) {
    // Parent lookups complete before any of this class's own.
    super(target, source);

    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    // bt_right is bound as a field only here, with no click listener, so it has no View reference
    // to clear in unbind.
    target.bt_right = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    // One lookup serves the field and both listeners on et_code; the description names all three
    // so a missing view reports each binding that depends on it.
    View view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code', method 'onEditorAction', and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from target.onEditorAction is returned to the framework, where true marks
        // the action as consumed; p2 can be null for soft-keyboard actions.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Set on the same view as the editor-action listener; both stay active, so et_code reports
    // focus changes and keyboard actions separately.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.ll_cell_code = Utils.findRequiredViewAsType(source, R.id.ll_cell_code, "field 'll_cell_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_cell_code, "field 'et_cell_code' and method 'onFocusChange'");
    target.et_cell_code = Utils.castView(view, R.id.et_cell_code, "field 'et_cell_code'", CommonEditText.class);
    etCellCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, without a listener, so unbind just nulls the target field.
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_phone_front, "field 'et_phone_front' and method 'onTextChanged'");
    target.et_phone_front = Utils.castView(view, R.id.et_phone_front, "field 'et_phone_front'", CommonEditText.class);
    etPhoneFrontView = view;
    // Only onTextChanged forwards anything. For instance, deleting the last digit of "1234" calls
    // it with start 3, before 1 and count 0.
    phoneFrontTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneFrontTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_last, "field 'et_phone_last' and method 'onTextChanged'");
    target.et_phone_last = Utils.castView(view, R.id.et_phone_last, "field 'et_phone_last'", CommonEditText.class);
    etPhoneLastView = view;
    phoneLastTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same target.onTextChanged as the front watcher; the arguments carry no view, so they do
        // not say which field changed.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneLastTextWatcher);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_take_photo has no field on the activity, only a click handler, so unbind nulls no target
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onClick'");
    llTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputScanActivity target = this.target;
    // Rejects a repeated unbind before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    ((TextView) etCodeView).setOnEditorActionListener(null);
    // The editor-action listener on et_code was cleared just before this; the focus listener is
    // cleared too, since both hold target.
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    etCellCodeView.setOnFocusChangeListener(null);
    etCellCodeView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(phoneFrontTextWatcher);
    // Nulled after removal, because removing the watcher needs this exact instance.
    phoneFrontTextWatcher = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(phoneLastTextWatcher);
    phoneLastTextWatcher = null;
    etPhoneLastView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    llTakePhotoView.setOnClickListener(null);
    llTakePhotoView = null;

    // Parent released after this class's own views, the reverse of construction order.
    super.unbind();
  }
}
