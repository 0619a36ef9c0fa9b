/*
 * Extends the base list binding. The superclass binds its own views first; then edt_content is
 * bound, and btn_search and bt_define are wired to DeliverDiscountsActivity.onClick through
 * debouncing listeners. unbind clears this class's field and listeners and then calls the
 * superclass unbind, so the base bindings are released last.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeliverDiscountsActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private DeliverDiscountsActivity target;

  private View btnSearchView;

  private View btDefineView;

  public DeliverDiscountsActivity_ViewBinding(DeliverDiscountsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliverDiscountsActivity_ViewBinding(final DeliverDiscountsActivity target, View source) {
    // Must run first, so the inherited views exist before this subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "method 'onClick'");
    btDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverDiscountsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btDefineView.setOnClickListener(null);
    btDefineView = null;

    // Called after the local cleanup, so the base class releases the views it bound last.
    super.unbind();
  }
}
