/*
 * Wires MatchManageActivity's two view fields from a view tree and forwards the switch's
 * checked-change events to the activity's OnCheckedChangeListener. The one-argument constructor
 * uses the activity window's decor view as that tree. unbind clears both fields and removes the
 * listener, and it can run only once.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class MatchManageActivity_ViewBinding implements Unbinder {
  private MatchManageActivity target;

  /**
   * Keeps its own reference to the switch so unbind can still remove the listener after the
   * activity's field has been set to null.
   */
  private View view2131297710;

  public MatchManageActivity_ViewBinding(MatchManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchManageActivity_ViewBinding(final MatchManageActivity target, View source) {
    this.target = target;

    View view;
    // The Required lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than later.
    target.tv_match_contact_tips = Utils.findRequiredViewAsType(source, R.id.tv_match_contact_tips, "field 'tv_match_contact_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_match_contacts, "field 'sw_match_contacts' and method 'OnCheckedChangeListener'");
    target.sw_match_contacts = Utils.castView(view, R.id.sw_match_contacts, "field 'sw_match_contacts'", Switch.class);
    view2131297710 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    MatchManageActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_match_contact_tips = null;
    target.sw_match_contacts = null;

    ((CompoundButton) view2131297710).setOnCheckedChangeListener(null);
    view2131297710 = null;
  }
}
