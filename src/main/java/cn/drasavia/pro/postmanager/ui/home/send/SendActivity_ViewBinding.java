/*
 * Looks up SendActivity's title bar, menu grid, tab layout and pager in a view tree, assigns them
 * to the activity, and routes clicks on the back, QR-code and settings icons to onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. Each clickable view is also
 * kept in its own field so that unbind can detach its listener. unbind nulls all eight bound
 * fields and throws IllegalStateException when called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  private View view2131297105;

  private View view2131297093;

  private View view2131296592;

  public SendActivity_ViewBinding(SendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so each of the three
    // clickable views must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", ImageView.class);
    view2131296592 = view;
    // All three clickable views share the activity's onViewClicked, which tells them apart by view
    // id. The debouncing listener drops a click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only assigned and get no listeners, so unbind clears only their fields.
    target.headerRoot = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'headerRoot'", FrameLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SendActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.ivQrCode = null;
    target.ivSet = null;
    target.headerRoot = null;
    target.recycler_view = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed after the fields are nulled, so no later click reaches the cleared
    // activity.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
