/*
 * Links CabinetActivity's view fields to views in its layout and sends clicks on five views to
 * target.onClick, in line with the activity's @BindView and @OnClick annotations. The one-argument
 * constructor uses the window's decor view as the root. unbind clears every field and listener it
 * set and then lets the base class clear its own; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

public class CabinetActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  private CabinetActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View cabinetManagerPasswordView;

  private View btnSearchView;

  private View commonRightView;

  private View tvRefreshView;

  private View tvHistoryTitleView;

  public CabinetActivity_ViewBinding(CabinetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CabinetActivity_ViewBinding(final CabinetActivity target, View source) {
    // The base class binds its shared views before this class binds the cabinet screen's own.
    super(target, source);

    this.target = target;

    // Fails at bind time if the id is missing from the layout or the view is not of the expected
    // type.
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", CommonEditText.class);
    target.ll_cabinet_tips = Utils.findRequiredViewAsType(source, R.id.ll_cabinet_tips, "field 'll_cabinet_tips'", LinearLayout.class);
    target.tv_cabinet_total = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_total, "field 'tv_cabinet_total'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_cabinet_manager_password, "field 'tv_cabinet_manager_password' and method 'onClick'");
    target.tv_cabinet_manager_password = Utils.castView(view, R.id.tv_cabinet_manager_password, "field 'tv_cabinet_manager_password'", TextView.class);
    cabinetManagerPasswordView = view;
    // The debouncing listener drops quick repeat clicks before passing one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_data_no = Utils.findRequiredViewAsType(source, R.id.tv_data_no, "field 'tv_data_no'", TextView.class);
    target.linear_cab_history = Utils.findRequiredViewAsType(source, R.id.linear_cab_history, "field 'linear_cab_history'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.mFlowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.linear_cab_list = Utils.findRequiredViewAsType(source, R.id.linear_cab_list, "field 'linear_cab_list'", LinearLayout.class);
    // The search button is only a click target, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_title, "method 'onClick'");
    tvHistoryTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabinetActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.ll_cabinet_tips = null;
    target.tv_cabinet_total = null;
    target.tv_cabinet_manager_password = null;
    target.tv_data_no = null;
    target.linear_cab_history = null;
    target.mFlowLayout = null;
    target.linear_cab_list = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    cabinetManagerPasswordView.setOnClickListener(null);
    cabinetManagerPasswordView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvHistoryTitleView.setOnClickListener(null);
    tvHistoryTitleView = null;

    super.unbind();
  }
}
