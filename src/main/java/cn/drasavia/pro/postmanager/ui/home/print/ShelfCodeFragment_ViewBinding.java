/*
 * Connects a ShelfCodeFragment to its inflated layout. The constructor looks up each required view
 * under the given root, stores single views and ordered view lists into the fragment's fields, and
 * sends clicks from five views to the fragment's single onClick. Those five clicked views are also
 * kept in this object's own fields. That lets unbind, which may run at most once, remove their
 * listeners and clear the fragment's references.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ShelfCodeFragment_ViewBinding implements Unbinder {
  private ShelfCodeFragment target;

  /**
   * Holds the bt_define view so unbind can remove the click listener set on it; the other four
   * View fields do the same for their own clicked views.
   */
  private View view7f080301;

  private View view7f0801ea;

  private View view7f080291;

  private View view7f0800bc;

  private View view7f08026a;

  public ShelfCodeFragment_ViewBinding(final ShelfCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is missing under source, so a layout lacking any of these ids fails here rather than
    // later with a null.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f080301 = view;
    // DebouncingOnClickListener collapses rapid repeated taps so the fragment's onClick runs once
    // per burst; all five views share that one handler, which must tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bluetooth_printer is registered here only for clicks, yet it is also the second element
    // of textViewList below, so the fragment reaches it both ways.
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_printer, "method 'onClick'");
    view7f08026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cargo_code_type, "method 'onClick'");
    view7f080291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warehouse_type, "method 'onClick'");
    view7f0800bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cargo_type, "method 'onClick'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each list keeps the order of its arguments, so fragment code that indexes a list depends on
    // that order; for example editTextList.get(1) is et_print_number. findRequiredViewAsType
    // throws instead of returning null, so listFilteringNull drops nothing here and each list
    // holds exactly its argument count.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_print_cargo_arrows, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_print_warehouse_arrows, "field 'imageViewList'", ImageView.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_cargo_type, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_printer, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_warehouse_type, "field 'textViewList'", TextView.class));
    target.editTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.edt_shelf_number_one, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.et_print_number, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_shelf_number_two, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_shelf_number_three, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_level_number_one, "field 'editTextList'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_level_number_two, "field 'editTextList'", EditText.class));
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_line_six, "field 'viewList'"));
    target.radioButtonList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_size_one, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_size_two, "field 'radioButtonList'", RadioButton.class));
    target.linearLayoutList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_initial_cargo, "field 'linearLayoutList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_initial_cargo_code, "field 'linearLayoutList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_end_cargo_code, "field 'linearLayoutList'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_print_number, "field 'linearLayoutList'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    ShelfCodeFragment target = this.target;
    // A second unbind is rejected here, so the steps below never run against fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets its views be collected once the layout is discarded,
    // even while the fragment itself stays alive.
    target.bt_define = null;
    target.imageViewList = null;
    target.textViewList = null;
    target.editTextList = null;
    target.viewList = null;
    target.radioButtonList = null;
    target.linearLayoutList = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener; the local reference is then dropped too.
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f08026a.setOnClickListener(null);
    view7f08026a = null;
    view7f080291.setOnClickListener(null);
    view7f080291 = null;
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
  }
}
