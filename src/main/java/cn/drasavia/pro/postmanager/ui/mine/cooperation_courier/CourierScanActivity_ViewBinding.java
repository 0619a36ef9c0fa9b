/*
 * Binds the courier scan screen's photo-album icon and scan box to the activity's fields, on top
 * of the views the base OCR/barcode binding has already bound. A debounced click on the album icon
 * is routed to the activity's onClick. unbind releases these bindings and then lets the base class
 * release its own.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;

public class CourierScanActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private CourierScanActivity target;

  /**
   * Holds the album view so that unbind can remove its click listener after the activity field has
   * been cleared.
   */
  private View view7f090337;

  public CourierScanActivity_ViewBinding(CourierScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourierScanActivity_ViewBinding(final CourierScanActivity target, View source) {
    // The base binding must run first, because this subclass only adds the album icon and scan box
    // to what the base class binds.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo_album, "field 'iv_photo_album' and method 'onClick'");
    target.iv_photo_album = Utils.castView(view, R.id.iv_photo_album, "field 'iv_photo_album'", ImageView.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scan_box = Utils.findRequiredView(source, R.id.scan_box, "field 'scan_box'");
  }

  @Override
  public void unbind() {
    CourierScanActivity target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo_album = null;
    target.scan_box = null;

    view7f090337.setOnClickListener(null);
    view7f090337 = null;

    // The base views are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
