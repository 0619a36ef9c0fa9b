/*
 * Connects the views of a CabDeliveryScanActivity layout to the activity's fields, sends their
 * events back to it, and undoes both in unbind. The constructor looks up each view under the given
 * root, casts it and stores it on the target. For each view that gets a listener, it also keeps
 * its own reference so unbind can detach that listener. Clicks on five views go through debounced
 * listeners to target.onClick, and the two code inputs forward focus changes to
 * target.onFocusChange. The parent binding runs first on construction and last on unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class CabDeliveryScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Set to null by unbind, so a null here means the binding is already released.
   */
  private CabDeliveryScanActivity target;

  /**
   * Each View field below holds a view that got a listener, so unbind can clear it; views bound
   * without a listener need no such reference.
   */
  private View btRightView;

  private View etCodeView;

  private View etCellCodeView;

  private View btDefineView;

  private View commonBackView;

  private View btnInputView;

  private View btnPyReturnView;

  public CabDeliveryScanActivity_ViewBinding(CabDeliveryScanActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CabDeliveryScanActivity_ViewBinding(final CabDeliveryScanActivity target, View source) {
    // Runs before any lookup here, so the parent binding's fields are already set when this
    // constructor continues.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted string names the field in that message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.ll_set_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
    // Fetched as a plain View first so the same reference can be cast into the field and also kept
    // in btRightView for unbind.
    View view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    btRightView = view;
    // DebouncingOnClickListener drops a click that arrives before its pending re-enable has run on
    // the main thread, so a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.ll_et_code = Utils.findRequiredViewAsType(source, R.id.ll_et_code, "field 'll_et_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onFocusChange'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    etCodeView = view;
    // p1 is true when et_code gains focus and false when it loses it; both cases reach the same
    // target.onFocusChange.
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
    // Only a listener is attached here; the activity has no field for this view, so unbind clears
    // the listener but nulls no target field for it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input, "method 'onClick'");
    btnInputView = view;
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
    CabDeliveryScanActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views so they can be collected
    // with the layout.
    target.commonTitle = null;
    target.ll_set_pickup_code = null;
    target.bt_right = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.ll_et_code = null;
    target.et_code = null;
    target.ll_cell_code = null;
    target.et_cell_code = null;
    target.bt_define = null;

    // Each anonymous listener holds target, so clearing them stops a view that outlives this
    // binding from still calling into the activity.
    btRightView.setOnClickListener(null);
    btRightView = null;
    etCodeView.setOnFocusChangeListener(null);
    etCodeView = null;
    etCellCodeView.setOnFocusChangeListener(null);
    etCellCodeView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    btnInputView.setOnClickListener(null);
    btnInputView = null;
    btnPyReturnView.setOnClickListener(null);
    btnPyReturnView = null;

    // Called last so the parent releases its views only after this class has finished with its
    // own.
    super.unbind();
  }
}
