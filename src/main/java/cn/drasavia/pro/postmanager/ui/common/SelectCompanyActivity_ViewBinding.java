/*
 * Adds the header code text and the close icon to the bindings of the base list activity, and
 * routes icon clicks to the activity's onClick. The base constructor binds the inherited views
 * first. unbind clears this level before calling the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;

public class SelectCompanyActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SelectCompanyActivity target;

  private View ivCloseView;

  public SelectCompanyActivity_ViewBinding(SelectCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCompanyActivity_ViewBinding(final SelectCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_exp_code = Utils.findRequiredViewAsType(source, R.id.tv_exp_code, "field 'tv_exp_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // Through the debouncing listener, a second tap on the close icon that comes before the
    // listener re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCompanyActivity target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exp_code = null;
    target.iv_close = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
