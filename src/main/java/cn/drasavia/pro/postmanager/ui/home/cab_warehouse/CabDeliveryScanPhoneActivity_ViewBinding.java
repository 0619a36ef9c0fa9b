/*
 * Binds a CabDeliveryScanPhoneActivity layout to the activity's fields, relays its input events,
 * and reverses both in unbind. The constructor finds each view under the root and casts it into
 * the target's field. For each view with a handler, it also keeps a separate reference so unbind
 * can detach it. Five clickable views share target.onClick through debounced listeners, and the
 * two code inputs return target.onEditorAction's result to the keyboard. The two phone inputs
 * report edits to target.onTextChanged through TextWatchers held in fields, and the auto-open
 * switch reports to target.OnCheckedChangeListener. The parent binding is set up before everything
 * here and released after it.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class CabDeliveryScanPhoneActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-released marker.
   */
  private CabDeliveryScanPhoneActivity target;

  private View commonRightView;

  private View etPickUpCodeView;

  private View btnNextView;

  private View btRightView;

  private View etCodeView;

  private View etPhoneFrontView;

  /**
   * Kept because a TextView can hold several watchers and has no setter that replaces them, so
   * only this same instance can be removed later.
   */
  private TextWatcher phoneFrontTextWatcher;

  private View etPhoneLastView;

  private TextWatcher phoneLastTextWatcher;

  private View btDefineView;

  private View swAutoOpenView;

  private View commonBackView;

  public CabDeliveryScanPhoneActivity_ViewBinding(CabDeliveryScanPhoneActivity target) {
    // The window's decor view is the lookup root, so each id must be present anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CabDeliveryScanPhoneActivity_ViewBinding(final CabDeliveryScanPhoneActivity target,
      View source) {
    // Parent binding runs first, so its views are bound before these lookups.
    super(target, source);

    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // common_right is both a field and a click target, so the view is fetched untyped once and
    // then cast; one reference serves the field and commonRightView.
    View view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pick_up_code, "field 'et_pick_up_code' and method 'onEditorAction'");
    target.et_pick_up_code = Utils.castView(view, R.id.et_pick_up_code, "field 'et_pick_up_code'", EditText.class);
    etPickUpCodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean goes straight back to the framework, where true marks the action
        // as handled. p1 is the action id; p2 is the key event, which can be null when the action
        // comes from the soft keyboard instead of a key press.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CommonButton.class);
    btnNextView = view;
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
    // Bound as a field only, with no listener, so unbind has no matching View reference to clear
    // for it.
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
    // Only onTextChanged is forwarded; the other two callbacks are empty. For example, typing a
    // fourth digit into "138" calls it with start 3, before 0 and count 1.
    phoneFrontTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The callback carries only the text and its range, not the view, so these arguments alone
        // do not tell whether et_phone_front or et_phone_last changed.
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
    // A separate watcher instance for et_phone_last, forwarding to the same target.onTextChanged
    // as the front field.
    phoneLastTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(phoneLastTextWatcher);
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
    target.ll_auto_open_box = Utils.findRequiredViewAsType(source, R.id.ll_auto_open_box, "field 'll_auto_open_box'", LinearLayout.class);
    // The quoted string names OnCheckedChangeListener as the bound method; it appears only in
    // lookup error messages.
    view = Utils.findRequiredView(source, R.id.sw_auto_open, "field 'sw_auto_open' and method 'OnCheckedChangeListener'");
    target.sw_auto_open = Utils.castView(view, R.id.sw_auto_open, "field 'sw_auto_open'", Switch.class);
    swAutoOpenView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Fires on every checked-state change, including ones made from code with setChecked, and p1
      // holds the new state.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // Listener only, with no field on the activity, so unbind nulls no target field for this view.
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
    CabDeliveryScanPhoneActivity target = this.target;
    // Calling unbind twice throws here instead of dereferencing views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so the activity no longer pins the layout.
    target.commonTitle = null;
    target.common_right = null;
    target.et_pick_up_code = null;
    target.btn_next = null;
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
    target.ll_auto_open_box = null;
    target.sw_auto_open = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners hold
    // target, so a view outliving this binding would otherwise still call into the activity.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    ((TextView) etPickUpCodeView).setOnEditorActionListener(null);
    etPickUpCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    ((TextView) etCodeView).setOnEditorActionListener(null);
    etCodeView = null;
    ((TextView) etPhoneFrontView).removeTextChangedListener(phoneFrontTextWatcher);
    // The watcher is nulled only after removal, because removeTextChangedListener matches this
    // exact instance.
    phoneFrontTextWatcher = null;
    etPhoneFrontView = null;
    ((TextView) etPhoneLastView).removeTextChangedListener(phoneLastTextWatcher);
    phoneLastTextWatcher = null;
    etPhoneLastView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    ((CompoundButton) swAutoOpenView).setOnCheckedChangeListener(null);
    swAutoOpenView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    // Parent released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
