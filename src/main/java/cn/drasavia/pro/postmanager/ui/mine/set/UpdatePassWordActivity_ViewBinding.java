/*
 * Connects UpdatePassWordActivity's annotated fields and handlers to views in its layout, and
 * undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the two buttons and the two eye checkboxes, it installs listeners that forward
 * to the activity's onClick or onCheckedChanged. Views that got listeners are kept in fields here
 * so unbind can remove the listeners again.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
  private UpdatePassWordActivity target;

  private View defineView;

  private View verificationView;

  private View eyesView;

  private View againEyesView;

  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePassWordActivity_ViewBinding(final UpdatePassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    defineView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then passes
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", CommonEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonEditText.class);
    target.et_again_password = Utils.findRequiredViewAsType(source, R.id.et_again_password, "field 'et_again_password'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'onClick'");
    target.btn_get_verification = Utils.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'", CommonButton.class);
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civ_phone = Utils.findRequiredViewAsType(source, R.id.civ_phone, "field 'civ_phone'", CommonItemView.class);
    // The two eye checkboxes are not stored on the activity; both forward to the same
    // onCheckedChanged, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.cb_eyes, "method 'onCheckedChanged'");
    eyesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_again_eyes, "method 'onCheckedChanged'");
    againEyesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePassWordActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;
    target.et_verification_code = null;
    target.et_password = null;
    target.et_again_password = null;
    target.btn_get_verification = null;
    target.civ_phone = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold.
    defineView.setOnClickListener(null);
    defineView = null;
    verificationView.setOnClickListener(null);
    verificationView = null;
    ((CompoundButton) eyesView).setOnCheckedChangeListener(null);
    eyesView = null;
    ((CompoundButton) againEyesView).setOnCheckedChangeListener(null);
    againEyesView = null;
  }
}
