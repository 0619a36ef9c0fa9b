/*
 * Connects DoorAddActivity's two text inputs and picture list to its fields, and sends
 * confirm-button taps to its onClick through a debouncing listener, so rapid repeat taps are
 * dropped. The button view is kept only here so unbind can detach the listener after the
 * activity's fields are nulled.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DoorAddActivity_ViewBinding implements Unbinder {
  private DoorAddActivity target;

  private View btDefineView;

  @UiThread
  public DoorAddActivity_ViewBinding(DoorAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorAddActivity_ViewBinding(DoorAddActivity target, View source) {
    this.target = target;

    View view;
    target.door_sn = Utils.findRequiredViewAsType(source, R.id.door_sn, "field 'door_sn'", CommonEditText.class);
    target.door_name = Utils.findRequiredViewAsType(source, R.id.door_name, "field 'door_name'", CommonEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_listview, "field 'recyclerView'", RecyclerView.class);
    // The confirm button has no field in the activity; this reference is the only handle that
    // unbind can use later.
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click from this listener lands in the same onClick, which tells the cases apart by
        // view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorAddActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled btDefineView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.door_sn = null;
    target.door_name = null;
    target.recyclerView = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
