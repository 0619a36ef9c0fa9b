/*
 * Links BaseOcrAndBarCodeActivity's annotated fields and its onClick method to views in the given
 * layout root, and unbind reverses it. view_common_camera and the print-set, focus and light views
 * are looked up as required, so binding fails if any is missing. tv_scan_tips, cameraView, scanBox
 * and scan_result_view may be null when the layout lacks them. The three click views are kept so
 * unbind can remove their listeners.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.ScanResultView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class BaseOcrAndBarCodeActivity_ViewBinding implements Unbinder {
  private BaseOcrAndBarCodeActivity target;

  /**
   * Kept only so unbind can detach the click listener set below.
   */
  private View printSetButton;

  private View focusViewButton;

  private View lightButton;

  /**
   * Binds against the activity's decor view, which means the whole window layout.
   */
  public BaseOcrAndBarCodeActivity_ViewBinding(BaseOcrAndBarCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that each click view is found before its cast field is assigned and its
   * listener attached.
   */
  public BaseOcrAndBarCodeActivity_ViewBinding(final BaseOcrAndBarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.view_common_camera = Utils.findRequiredView(source, R.id.view_common_camera, "field 'view_common_camera'");
    target.tv_scan_tips = Utils.findOptionalViewAsType(source, R.id.tv_scan_tips, "field 'tv_scan_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_print_set, "method 'onClick'");
    target.iv_print_set = Utils.castView(view, R.id.iv_print_set, "field 'iv_print_set'", ImageView.class);
    printSetButton = view;
    // Butter Knife's debouncing listener drops quick repeat clicks before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cameraView = Utils.findOptionalViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.focusView, "method 'onClick'");
    target.focusView = Utils.castView(view, R.id.focusView, "field 'focusView'", FocusView.class);
    focusViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain findViewById, with no required or type check, so scanBox is null when the layout has
    // no scan_box.
    target.scanBox = source.findViewById(R.id.scan_box);
    view = Utils.findRequiredView(source, R.id.iv_light, "method 'onClick'");
    target.iv_light = Utils.castView(view, R.id.iv_light, "field 'iv_light'", ImageView.class);
    lightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scan_result_view = Utils.findOptionalViewAsType(source, R.id.scan_result_view, "field 'scan_result_view'", ScanResultView.class);
  }

  /**
   * A second unbind throws. Otherwise the target fields are cleared first, and then the listeners
   * are removed from the saved click views.
   */
  @Override
  public void unbind() {
    BaseOcrAndBarCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_common_camera = null;
    target.tv_scan_tips = null;
    target.iv_print_set = null;
    target.cameraView = null;
    target.focusView = null;
    target.scanBox = null;
    target.iv_light = null;
    target.scan_result_view = null;

    printSetButton.setOnClickListener(null);
    printSetButton = null;
    focusViewButton.setOnClickListener(null);
    focusViewButton = null;
    lightButton.setOnClickListener(null);
    lightButton = null;
  }
}
