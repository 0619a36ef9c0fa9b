/*
 * Fills the fragment's view fields by id from the source view and sends clicks on check_tv_select
 * and bt_define to the fragment's onClick through debouncing listeners. The fields must be bound
 * here before the fragment uses them. unbind reverses everything and can run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CabDeliveryDeputyCabFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private CabDeliveryDeputyCabFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090112;

  private View view7f090086;

  public CabDeliveryDeputyCabFragment_ViewBinding(final CabDeliveryDeputyCabFragment target,
      View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    // A single lookup serves both the field and the click listener, so castView checks the type
    // after the view is found.
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    // The debouncing listener keeps quick repeat taps from calling onClick again.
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
    CabDeliveryDeputyCabFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.vsEmpty = null;
    target.check_tv_select = null;
    target.bt_define = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
  }
}
