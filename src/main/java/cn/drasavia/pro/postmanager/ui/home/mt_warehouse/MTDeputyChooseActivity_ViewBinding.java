/*
 * Connects MTDeputyChooseActivity's address label, select-all check box and open button to its
 * fields, after the list bindings of BaseListActivity_ViewBinding. Clicks on the check box and the
 * button go to the activity's onClick through debouncing listeners. unbind clears those fields and
 * listeners, then the superclass's, and throws if it is called twice.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class MTDeputyChooseActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MTDeputyChooseActivity target;

  /**
   * Kept so unbind can remove the check box's click listener; the next field does the same for the
   * open button.
   */
  private View view7f090112;

  private View view7f090086;

  @UiThread
  public MTDeputyChooseActivity_ViewBinding(MTDeputyChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MTDeputyChooseActivity_ViewBinding(final MTDeputyChooseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The address label has no listener, so it is only assigned.
    target.tv_cab_address = Utils.findRequiredViewAsType(source, R.id.tv_cab_address, "field 'tv_cab_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap is handled as one click.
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
  }

  @Override
  public void unbind() {
    MTDeputyChooseActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cab_address = null;
    target.check_tv_select = null;
    target.bt_define = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    super.unbind();
  }
}
