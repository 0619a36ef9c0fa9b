/*
 * Binds CabDeliveryCameraActivity's views after the base class binding. Five views found by id are
 * stored in the activity's fields, and five clickable views get ButterKnife's debouncing listener,
 * which forwards every click to target.onClick. unbind reverses this by nulling the fields and
 * removing the listeners, then lets the base class clean up. A second unbind throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseCameraActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class CabDeliveryCameraActivity_ViewBinding extends BaseCameraActivity_ViewBinding {
  private CabDeliveryCameraActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners; common_back and ll_take_phone
   * have no activity field and are held only here.
   */
  private View commonRightView;
  private View btnNextView;
  private View btRightView;
  private View commonBackView;
  private View llTakePhoneView;

  public CabDeliveryCameraActivity_ViewBinding(CabDeliveryCameraActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CabDeliveryCameraActivity_ViewBinding(final CabDeliveryCameraActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The required lookups throw, naming the given description, if an id is missing or its view
    // has another type, so layout and field types must stay in step.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pick_up_code = Utils.findRequiredViewAsType(source, R.id.et_pick_up_code, "field 'et_pick_up_code'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_phone, "method 'onClick'");
    llTakePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabDeliveryCameraActivity target = this.target;
    // target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.common_right = null;
    target.et_pick_up_code = null;
    target.btn_next = null;
    target.bt_right = null;

    commonRightView.setOnClickListener(null);
    commonRightView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    llTakePhoneView.setOnClickListener(null);
    llTakePhoneView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
