/*
 * Binds bt_define, the RecyclerView and the empty-state ViewStub into CourierCompanyAddActivity,
 * and sends debounced taps on bt_define to its onClick. unbind clears those fields and the
 * listener, and it throws if called twice.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class CourierCompanyAddActivity_ViewBinding implements Unbinder {
  private CourierCompanyAddActivity target;

  /**
   * Kept separately so unbind can detach the listener after the activity's bt_define field has
   * been nulled.
   */
  private View btDefineView;

  @UiThread
  public CourierCompanyAddActivity_ViewBinding(CourierCompanyAddActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourierCompanyAddActivity_ViewBinding(final CourierCompanyAddActivity target, View source
  ) {
    this.target = target;

    View view;
    // Looked up once as a plain View because it serves as both the bt_define field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vs_empty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vs_empty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierCompanyAddActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_define = null;
    target.recyclerView = null;
    target.vs_empty = null;

    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
