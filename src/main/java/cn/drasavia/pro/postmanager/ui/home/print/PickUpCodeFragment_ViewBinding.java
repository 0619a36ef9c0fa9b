/*
 * Binds PickUpCodeFragment's eight view fields to the given root view. Four of them (the template
 * label, printer label, pickup code label and start button) get debounced click listeners that all
 * call the fragment's single onClick, which tells them apart by view id. Each lookup is required,
 * so a layout missing any of these ids fails at bind time. unbind nulls the fields and detaches
 * the listeners, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class PickUpCodeFragment_ViewBinding implements Unbinder {
  private PickUpCodeFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f090754;
  private View view7f090626;
  private View view7f090739;
  private View view7f090086;

  public PickUpCodeFragment_ViewBinding(final PickUpCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_print_template, "field 'tv_print_template' and method 'onClick'");
    target.tv_print_template = Utils.castView(view, R.id.tv_print_template, "field 'tv_print_template'", TextView.class);
    view7f090754 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // dispatched, so a fast double tap does not start two prints or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer' and method 'onClick'");
    target.tv_bluetooth_printer = Utils.castView(view, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer'", TextView.class);
    view7f090626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickup_code, "field 'tv_pickup_code' and method 'onClick'");
    target.tv_pickup_code = Utils.castView(view, R.id.tv_pickup_code, "field 'tv_pickup_code'", TextView.class);
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count field and the preview views get no listener here; the fragment adds its own text
    // watcher in init.
    target.et_print_number = Utils.findRequiredViewAsType(source, R.id.et_print_number, "field 'et_print_number'", CommonEditText.class);
    target.tv_init_pickup_code = Utils.findRequiredViewAsType(source, R.id.tv_init_pickup_code, "field 'tv_init_pickup_code'", TextView.class);
    target.tv_end_pickup_code = Utils.findRequiredViewAsType(source, R.id.tv_end_pickup_code, "field 'tv_end_pickup_code'", TextView.class);
    target.ll_preview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'll_preview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PickUpCodeFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_print_template = null;
    target.tv_bluetooth_printer = null;
    target.tv_pickup_code = null;
    target.bt_define = null;
    target.et_print_number = null;
    target.tv_init_pickup_code = null;
    target.tv_end_pickup_code = null;
    target.ll_preview = null;

    // Listeners are removed after the fields are cleared, using the views kept in the fields
    // above.
    view7f090754.setOnClickListener(null);
    view7f090754 = null;
    view7f090626.setOnClickListener(null);
    view7f090626 = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
