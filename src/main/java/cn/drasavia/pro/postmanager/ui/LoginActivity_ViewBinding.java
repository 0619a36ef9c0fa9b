/*
 * Connects the login layout's views to LoginActivity fields and sends their events back to the
 * activity. The two-argument constructor looks up each required view by id under the source root,
 * casts it, and stores it in the matching activity field. For interactive views it also installs a
 * listener that forwards to target.onCheckedChanged or target.onClick. Those views are also kept
 * in private fields so unbind can detach the listeners. unbind may run once after construction; a
 * second call throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the five below hold the views that received listeners, only so that unbind can
   * remove those listeners later.
   */
  private View cbSelPhoneView;

  private View cbEyesView;

  private View cbCheckProtocolView;

  private View btDefineView;

  private View tvRegisterView;

  private View tvRetrievePasswordView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required-view lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw; the description string
    // names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", CommonEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonEditText.class);
    // One lookup serves both the field and the listener, which is why the description mentions
    // both.
    view = Utils.findRequiredView(source, R.id.cb_sel_phone, "field 'cb_sel_phone' and method 'onCheckedChanged'");
    target.cb_sel_phone = Utils.castView(view, R.id.cb_sel_phone, "field 'cb_sel_phone'", CheckBox.class);
    cbSelPhoneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
  }
    });
    view = Utils.findRequiredView(source, R.id.cb_eyes, "field 'cb_eyes' and method 'onCheckedChanged'");
    target.cb_eyes = Utils.castView(view, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
    cbEyesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
  }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_protocol, "field 'cbCheckProtocol' and method 'onCheckedChanged'");
    target.cbCheckProtocol = Utils.castView(view, R.id.cb_check_protocol, "field 'cbCheckProtocol'", CheckBox.class);
    cbCheckProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
  }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a double
    // tap does not run target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
  }
    });
    // tvAgreement gets no listener, so no view reference is kept for it.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
  }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve_password, "field 'tvRetrievePassword' and method 'onClick'");
    target.tvRetrievePassword = Utils.castView(view, R.id.tv_retrieve_password, "field 'tvRetrievePassword'", TextView.class);
    tvRetrievePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
  }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a second unbind fails the null check instead
    // of unbinding twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.cb_sel_phone = null;
    target.cb_eyes = null;
    target.cbCheckProtocol = null;
    target.bt_define = null;
    target.tvAgreement = null;
    target.tvRegister = null;
    target.tvRetrievePassword = null;

    ((CompoundButton) cbSelPhoneView).setOnCheckedChangeListener(null);
    cbSelPhoneView = null;
    ((CompoundButton) cbEyesView).setOnCheckedChangeListener(null);
    cbEyesView = null;
    ((CompoundButton) cbCheckProtocolView).setOnCheckedChangeListener(null);
    cbCheckProtocolView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRetrievePasswordView.setOnClickListener(null);
    tvRetrievePasswordView = null;
  }
}
