/*
 * Binds PrintGridNumberActivity's fields and clicks to its views, with no base class. When no root
 * view is given, it uses the window's decor view. The print button and the printer row get
 * debouncing listeners that call the activity's onClick. The two view lists are built from their
 * ids in order, and unbind clears the fields and listeners and throws if called twice.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class PrintGridNumberActivity_ViewBinding implements Unbinder {
  private PrintGridNumberActivity target;

  private View btnDefineView;

  private View llPrintView;

  @UiThread
  public PrintGridNumberActivity_ViewBinding(PrintGridNumberActivity target) {
    // The decor view covers the whole window, so the lookups search all of the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintGridNumberActivity_ViewBinding(PrintGridNumberActivity target, View source) {
    this.target = target;

    target.tv_bluetooth_printer = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_printer, "field 'tv_bluetooth_printer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btnDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_print has no field, only a click method, so only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onClick'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order follows the ids tv_number, tv_explain, tv_explain_two, which the activity
    // reads by index.
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_explain_two, "field 'textViewList'", TextView.class));
    target.radioButtonList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.rb_size_one, "field 'radioButtonList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb_size_two, "field 'radioButtonList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintGridNumberActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bluetooth_printer = null;
    target.bt_define = null;
    target.textViewList = null;
    target.radioButtonList = null;

    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
  }
}
