/*
 * Binds GridLocusActivity's own views on top of what the BaseQuickListActivity binding sets up.
 * The parent constructor runs first; then the header, three click targets routed to onClick, and
 * the edit-text and text-view lists are wired. unbind clears this class's fields and listeners
 * before passing control to the parent's unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class GridLocusActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private GridLocusActivity target;

  private View commonRightView;

  private View btnQueryView;

  private View btnResetView;

  public GridLocusActivity_ViewBinding(GridLocusActivity target) {
    // This form searches the window's decor view for every id, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GridLocusActivity_ViewBinding(final GridLocusActivity target, View source) {
    // The parent binding runs first, so base fields exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lists keep argument order, so edt_expCode is element 0 and edt_phone is element 1,
    // matching the indexes the activity uses. Both lookups are required, so a missing id throws
    // instead of leaving a shorter list.
    target.commonEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.edt_expCode, "field 'commonEditTextList'", CommonEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'commonEditTextList'", CommonEditText.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    GridLocusActivity target = this.target;
    // A second unbind throws here, before anything in this class or the parent is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.commonEditTextList = null;
    target.textViewList = null;

    commonRightView.setOnClickListener(null);
    commonRightView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;

    // The parent is unbound last, after this class has released its own views and listeners.
    super.unbind();
  }
}
