/*
 * Wires OrderHistoryActivity's annotated fields and click handler to the layout. The constructor
 * looks up each view in source, which is the window's decor view by default. It assigns the fields
 * and gives the five clickable views a DebouncingOnClickListener that forwards to target.onClick.
 * Those views are kept in fields so unbind can detach their listeners. unbind clears everything it
 * set and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class OrderHistoryActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private OrderHistoryActivity target;

  private View commonRightView;

  private View llExpressCompanyView;

  private View llOrderStateView;

  private View btnQueryView;

  private View btnResetView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // The findRequired lookups throw with the field or method name when an id is missing from the
    // layout, rather than leaving a null.
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    // Every click target routes to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_company, "method 'onClick'");
    llExpressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_state, "method 'onClick'");
    llOrderStateView = view;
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
    // List order follows the id order in the annotations, which the activity relies on: index 0 is
    // the express company and index 1 the order state, and in textViewList index 2 is the name
    // label.
    target.imageViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_express_company, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'imageViewList'", ImageView.class));
    target.textViewList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'textViewList'", TextView.class));
    target.commonEditTextList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.edt_expCode, "field 'commonEditTextList'", CommonEditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'commonEditTextList'", CommonEditText.class));
  }

  @Override
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.imageViewList = null;
    target.textViewList = null;
    target.commonEditTextList = null;

    // Listeners are removed so the views no longer refer back to the activity.
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    llExpressCompanyView.setOnClickListener(null);
    llExpressCompanyView = null;
    llOrderStateView.setOnClickListener(null);
    llOrderStateView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
