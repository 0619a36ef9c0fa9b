/*
 * Binds the camera scan screen's views into its activity, extending the base OCR and barcode
 * binding, which is built first through super. The text view, edit texts, logo and name views
 * become activity fields. Six clickable views all forward to the single activity onClick, which
 * must tell them apart by view id. Each clickable view is also kept here so that unbind can remove
 * its listener, and unbind must run at most once, before the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * The six View fields are private copies of the clickable views, kept only so unbind can remove
 * their listeners; the activity's own fields are cleared separately.
 */
public class CabDeliveryCameraScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private CabDeliveryCameraScanActivity target;

  private View commonRightView;

  private View btnNextView;

  private View btRightView;

  private View btDefineView;

  private View commonBackView;

  private View btnPyReturnView;

  @UiThread
  public CabDeliveryCameraScanActivity_ViewBinding(CabDeliveryCameraScanActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CabDeliveryCameraScanActivity_ViewBinding(final CabDeliveryCameraScanActivity target,
      View source) {
    // The base binding runs first, so the inherited scan views are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    View view;
    // A required lookup fails with an exception if the id is missing, and castView fails if the
    // view has another type, so a layout change shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.common_right, "field 'common_right' and method 'onClick'");
    target.common_right = Utils.castView(view, R.id.common_right, "field 'common_right'", TextView.class);
    commonRightView = view;
    // The debouncing listener drops a repeat click that comes in quick succession before
    // forwarding, so a double tap on a button doesn't fire onClick twice.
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
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and return are bound for clicks only, with no activity field, so onClick is their only
    // hook.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_py_return, "method 'onClick'");
    btnPyReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabDeliveryCameraScanActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails at the check above instead of clearing
    // fields again.
    this.target = null;

    target.commonTitle = null;
    target.common_right = null;
    target.et_pick_up_code = null;
    target.btn_next = null;
    target.bt_right = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.bt_define = null;

    // Listeners are removed as well as fields, because the anonymous listeners hold the activity
    // and would keep it reachable through the views.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    btnPyReturnView.setOnClickListener(null);
    btnPyReturnView = null;

    // The base bindings are cleared last, after this class's own views are released.
    super.unbind();
  }
}
