/*
 * Wires the add button of CustomerManageFragment to its onClick through a debouncing click
 * listener, on top of the base list bindings, and undoes this in unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;

public class CustomerManageFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CustomerManageFragment target;

  private View btAddView;

  public CustomerManageFragment_ViewBinding(CustomerManageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onClick'");
    btAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first. The button listener is
    // removed before the base class clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    btAddView.setOnClickListener(null);
    btAddView = null;

    super.unbind();
  }
}
