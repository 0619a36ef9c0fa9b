/*
 * Binds the views of the camera-scan delivery screen to the activity's fields, including the
 * waybill-info block, the code input and the logo and name views. Four controls send taps to the
 * activity's one onClick: cancel delivery, the confirm button bt_define, back, and btn_py_return.
 * Base OCR and barcode bindings are set up first in the constructor and torn down last in unbind.
 * Between those steps, unbind clears every field and detaches each stored listener.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_smart;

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

public class SmartCabDeliveryCameraScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * Set to null by unbind, and a second unbind call then throws because the activity has already
   * been released.
   */
  private SmartCabDeliveryCameraScanActivity target;

  private View tvCancelDeliveryView;

  private View btDefineView;

  /**
   * common_back and btn_py_return are bound only for clicks, with no activity field, so these
   * holders are what lets unbind reach them again.
   */
  private View commonBackView;

  private View btnPyReturnView;

  public SmartCabDeliveryCameraScanActivity_ViewBinding(SmartCabDeliveryCameraScanActivity target) {
    // Looks up views under the window's decor view, which needs the activity's layout to be
    // inflated first.
    this(target, target.getWindow().getDecorView());
  }

  public SmartCabDeliveryCameraScanActivity_ViewBinding(
      final SmartCabDeliveryCameraScanActivity target, View source) {
    // Binds the base OCR and barcode views before this screen's views, so both sets are ready when
    // the constructor returns.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw IllegalStateException,
    // with the quoted field named in the message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.common_right = Utils.findRequiredViewAsType(source, R.id.common_right, "field 'common_right'", TextView.class);
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    target.ll_waybill_info = Utils.findRequiredViewAsType(source, R.id.ll_waybill_info, "field 'll_waybill_info'", LinearLayout.class);
    target.tv_delivery_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_delivery_exp_name, "field 'tv_delivery_exp_name'", TextView.class);
    target.tv_delivery_exp_number = Utils.findRequiredViewAsType(source, R.id.tv_delivery_exp_number, "field 'tv_delivery_exp_number'", TextView.class);
    target.tv_cell_name = Utils.findRequiredViewAsType(source, R.id.tv_cell_name, "field 'tv_cell_name'", TextView.class);
    // The view is looked up once as a plain View, then cast into the typed field and also stored
    // as the view whose click listener unbind must later clear.
    view = Utils.findRequiredView(source, R.id.tv_cancel_delivery, "field 'tv_cancel_delivery' and method 'onClick'");
    target.tv_cancel_delivery = Utils.castView(view, R.id.tv_cancel_delivery, "field 'tv_cancel_delivery'", TextView.class);
    tvCancelDeliveryView = view;
    // The debounced listener drops rapid repeat taps, and it forwards the tapped view so onClick
    // can tell this control from the other three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_py_return has no field on the activity, so the click handler is its only binding and
    // btnPyReturnView holds its only reference here.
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
    SmartCabDeliveryCameraScanActivity target = this.target;
    // The guard stops a double unbind from dereferencing view holders that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.common_right = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.ll_waybill_info = null;
    target.tv_delivery_exp_name = null;
    target.tv_delivery_exp_number = null;
    target.tv_cell_name = null;
    target.tv_cancel_delivery = null;
    target.bt_define = null;

    // Listeners are detached before the references are dropped, so later taps cannot reach the
    // released activity.
    tvCancelDeliveryView.setOnClickListener(null);
    tvCancelDeliveryView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    btnPyReturnView.setOnClickListener(null);
    btnPyReturnView = null;

    // Runs after this class's own cleanup, mirroring the constructor, where the base binding ran
    // first.
    super.unbind();
  }
}
