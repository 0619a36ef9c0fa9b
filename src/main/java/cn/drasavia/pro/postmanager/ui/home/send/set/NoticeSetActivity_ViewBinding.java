/*
 * Wires the sw_status switch into NoticeSetActivity. It stores the view in swSwitch and forwards
 * every checked-state change to OnCheckedChangeListener. unbind() nulls the field, removes the
 * listener and may be called only once.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class NoticeSetActivity_ViewBinding implements Unbinder {
  private NoticeSetActivity target;

  private View swStatusView;

  @UiThread
  public NoticeSetActivity_ViewBinding(NoticeSetActivity target) {
    // The whole window decor view is used as the search root for the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSetActivity_ViewBinding(final NoticeSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout has no sw_status view, so a layout without it fails
    // at bind time and not later.
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swSwitch' and method 'OnCheckedChangeListener'");
    target.swSwitch = Utils.castView(view, R.id.sw_status, "field 'swSwitch'", Switch.class);
    // The raw view is kept separately so unbind() can still detach the listener after
    // target.swSwitch is cleared.
    swStatusView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is forwarded, including programmatic setChecked calls. The activity filters
        // out those that are not user presses.
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSwitch = null;

    ((CompoundButton) swStatusView).setOnCheckedChangeListener(null);
    swStatusView = null;
  }
}
