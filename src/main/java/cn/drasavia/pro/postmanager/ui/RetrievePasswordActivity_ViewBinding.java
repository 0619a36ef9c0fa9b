/*
 * Binds the password-retrieval screen's views to fields of a RetrievePasswordActivity and sends
 * their events to it. The constructor looks up each view by resource id under the source view and
 * stores it on the activity. For each interactive view it also keeps a private reference, so
 * unbind can later remove the listener it attached. Both buttons forward clicks to the activity's
 * single onClick, and both checkboxes forward to its single onCheckedChanged, so the activity must
 * tell the sender apart by the view it receives. After unbind the activity's view fields are null
 * again.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to detect that bindings
   * were already cleared.
   */
  private RetrievePasswordActivity target;

  private View btnGetVerificationView;

  private View cbEyesView;

  private View cbReEyesView;

  private View btDefineView;

  /**
   * Uses the window's decor view as the search root, so every id must resolve somewhere in the
   * activity's whole view tree.
   */
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted description
    // names the field in the error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", CommonEditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'onClick'");
    target.btn_get_verification = Utils.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'", CommonButton.class);
    btnGetVerificationView = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_eyes, "field 'cb_eyes' and method 'onCheckedChanged'");
    target.cb_eyes = Utils.castView(view, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
    cbEyesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.et_re_password = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'et_re_password'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_re_eyes, "field 'cb_re_eyes' and method 'onCheckedChanged'");
    target.cb_re_eyes = Utils.castView(view, R.id.cb_re_eyes, "field 'cb_re_eyes'", CheckBox.class);
    cbReEyesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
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
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second call lands here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verification_code = null;
    target.btn_get_verification = null;
    target.et_password = null;
    target.cb_eyes = null;
    target.et_re_password = null;
    target.cb_re_eyes = null;
    target.bt_define = null;

    // Removing the listeners drops the anonymous objects that capture the activity, so the views
    // no longer hold a path back to it.
    btnGetVerificationView.setOnClickListener(null);
    btnGetVerificationView = null;
    ((CompoundButton) cbEyesView).setOnCheckedChangeListener(null);
    cbEyesView = null;
    ((CompoundButton) cbReEyesView).setOnCheckedChangeListener(null);
    cbReEyesView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
