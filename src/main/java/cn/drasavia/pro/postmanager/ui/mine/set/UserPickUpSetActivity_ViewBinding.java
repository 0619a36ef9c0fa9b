/*
 * Binds the switch and tips text of UserPickUpSetActivity, and routes the switch's check changes
 * to its OnCheckedChangeListener method; unbind clears both fields and the listener.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class UserPickUpSetActivity_ViewBinding implements Unbinder {
  private UserPickUpSetActivity target;

  private View switchView;

  public UserPickUpSetActivity_ViewBinding(UserPickUpSetActivity target) {
    // Binds against the decor view, so both ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UserPickUpSetActivity_ViewBinding(final UserPickUpSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the switch id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'sw_status' and method 'OnCheckedChangeListener'");
    target.sw_status = Utils.castView(view, R.id.sw_status, "field 'sw_status'", Switch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.tv_user_pickup_set_tips = Utils.findRequiredViewAsType(source, R.id.tv_user_pickup_set_tips, "field 'tv_user_pickup_set_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    UserPickUpSetActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_status = null;
    target.tv_user_pickup_set_tips = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
