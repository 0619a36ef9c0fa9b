/*
 * Binds SubordinateActivity's search box and count text on top of the base list binding. It also
 * wires the search and add buttons to target.onClick through debouncing listeners. unbind undoes
 * each of these steps and then runs the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SubordinateActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private SubordinateActivity target;

  /**
   * Both button views are kept so unbind can remove their click listeners.
   */
  private View view7f0900da;

  private View view7f09007f;

  public SubordinateActivity_ViewBinding(SubordinateActivity target) {
    // Binds against the decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SubordinateActivity_ViewBinding(final SubordinateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", CommonEditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onClick'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubordinateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.et_content = null;
    target.tv_count = null;

    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;

    // The base unbind runs after this class's own fields and listeners are released.
    super.unbind();
  }
}
