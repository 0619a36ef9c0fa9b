/*
 * Binds SCCapitalDetailsActivity on top of the base list binding. The parent constructor runs
 * first; then the header, search field, explanation row and date label are assigned, and the
 * filter and search buttons get debouncing listeners that call onClick. Those two buttons are not
 * stored on the activity, only here, so that their listeners can be removed on unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class SCCapitalDetailsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SCCapitalDetailsActivity target;

  private View commonRightView;

  private View tvSearchView;

  @UiThread
  public SCCapitalDetailsActivity_ViewBinding(SCCapitalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCCapitalDetailsActivity_ViewBinding(final SCCapitalDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", CommonEditText.class);
    target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MarqueeTextView.class);
    // Listener only: no activity field holds this view, which is why the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SCCapitalDetailsActivity target = this.target;
    // A repeated call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.et_search = null;
    target.ll_explain_bg = null;
    target.tv_time = null;

    commonRightView.setOnClickListener(null);
    commonRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Runs after this class has done its own cleanup, so the base-class bindings are released
    // last.
    super.unbind();
  }
}
