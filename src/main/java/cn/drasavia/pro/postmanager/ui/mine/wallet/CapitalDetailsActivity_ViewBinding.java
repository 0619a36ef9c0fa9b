/*
 * Connects CapitalDetailsActivity to its layout. The constructor looks up each annotated view
 * under a root view and stores it in the activity's field, and it sends taps on the right title
 * button and the search button to the activity's onClick. The superclass binds the base list
 * fields first. unbind clears these fields and listeners and can run only once.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

public class CapitalDetailsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CapitalDetailsActivity target;

  private View commonRightView;

  private View searchView;

  @UiThread
  public CapitalDetailsActivity_ViewBinding(CapitalDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalDetailsActivity_ViewBinding(final CapitalDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CommonEditText.class);
    target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    // Kept so unbind can remove the listener.
    commonRightView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CapitalDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.et_search = null;
    target.ll_explain_bg = null;
    target.mFlowLayout = null;
    target.tv_time = null;

    // Removing the listeners drops the views' references to the activity.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    super.unbind();
  }
}
