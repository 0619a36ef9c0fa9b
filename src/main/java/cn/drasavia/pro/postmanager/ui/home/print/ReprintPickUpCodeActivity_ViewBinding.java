/*
 * Binds the reprint activity's code field, tip list and three clickable views to its fields after
 * the base class binding has run, and releases them again in unbind. The constructor looks each
 * view up under the source root, casts it to the field's type and stores it on the activity. The
 * three clickable views are also kept here and get debounced listeners that all forward to
 * target.onClick. unbind works once: it clears the activity's fields and the listeners, then hands
 * over to the base class.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ReprintPickUpCodeActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  private ReprintPickUpCodeActivity target;

  private View btDefineView;

  private View tvPrintTemplateView;

  private View tvBluetoothPrinterView;

  public ReprintPickUpCodeActivity_ViewBinding(ReprintPickUpCodeActivity target) {
    // The window's decor view is used as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReprintPickUpCodeActivity_ViewBinding(final ReprintPickUpCodeActivity target, View source) {
    // Runs first, so the base class's views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    // Kept here as well as on the activity, so unbind can still detach the listener after the
    // activity's field has been set to null.
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_print_template, "field 'tv_print_template' and method 'onClick'");
    target.tv_print_template = Utils.castView(view, R.id.tv_print_template, "field 'tv_print_template'", TextView.class);
    tvPrintTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer' and method 'onClick'");
    target.tv_bluetooth_printer = Utils.castView(view, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer'", TextView.class);
    tvBluetoothPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReprintPickUpCodeActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.bt_define = null;
    target.rv_exp_tips = null;
    target.tv_print_template = null;
    target.tv_bluetooth_printer = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
    tvPrintTemplateView.setOnClickListener(null);
    tvPrintTemplateView = null;
    tvBluetoothPrinterView.setOnClickListener(null);
    tvBluetoothPrinterView = null;

    // The base class is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
