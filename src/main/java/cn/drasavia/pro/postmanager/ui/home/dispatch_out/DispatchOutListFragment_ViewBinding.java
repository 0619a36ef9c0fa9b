/*
 * Attaches the fragment's count text, select-all box and confirm button by id, after the base
 * class binds its own views. The box's check changes go to onCheckedChanged and the button's
 * clicks go to onClick. unbind clears the fields and listeners and then the base bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListFragment_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class DispatchOutListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private DispatchOutListFragment target;

  private View cbSelectView;
  private View btnWarehouseView;

  public DispatchOutListFragment_ViewBinding(final DispatchOutListFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_select, "field 'cb_select' and method 'onCheckedChanged'");
    target.cb_select = Utils.castView(view, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    // The box and the button are kept in fields so that unbind can remove their listeners.
    cbSelectView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0,p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_warehouse, "field 'btn_warehouse' and method 'onClick'");
    target.btn_warehouse = Utils.castView(view, R.id.btn_warehouse, "field 'btn_warehouse'", CommonButton.class);
    btnWarehouseView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchOutListFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_number = null;
    target.cb_select = null;
    target.btn_warehouse = null;

    ((CompoundButton) cbSelectView).setOnCheckedChangeListener(null);
    cbSelectView = null;
    // Listeners are removed so that the views no longer reference the fragment.
    btnWarehouseView.setOnClickListener(null);
    btnWarehouseView = null;

    // The base bindings are cleared last, in reverse order of the constructor.
    super.unbind();
  }
}
