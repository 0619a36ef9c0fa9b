/*
 * Binds the views of a cabinet grid screen to fields on LookGridBuffetActivity and routes their
 * clicks to it, using ButterKnife helpers. The constructor runs once per activity, after the base
 * class has bound its own views. unbind reverses that work: it clears fields and listeners, then
 * defers to the base class. It must be called at most once per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

public class LookGridBuffetActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; set to null there to mark the binding as cleared.
   */
  private LookGridBuffetActivity target;

  /**
   * Each clickable view is stored so unbind can detach its listener later.
   */
  private View checkTvSelectView;

  private View btnBatchOperateView;

  private View btnMoreView;

  private View btnOpenGridView;

  public LookGridBuffetActivity_ViewBinding(LookGridBuffetActivity target) {
    // The decor view is the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LookGridBuffetActivity_ViewBinding(final LookGridBuffetActivity target, View source) {
    // The base binding runs first and fills the inherited fields before the ones below.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type, so the
    // layout must contain every one of these ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", MarqueeTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", MarqueeTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", MarqueeTextView.class);
    target.tv_occupy_ratio = Utils.findRequiredViewAsType(source, R.id.tv_occupy_ratio, "field 'tv_occupy_ratio'", MarqueeTextView.class);
    target.tv_leisure = Utils.findRequiredViewAsType(source, R.id.tv_leisure, "field 'tv_leisure'", MarqueeTextView.class);
    target.tv_occupy = Utils.findRequiredViewAsType(source, R.id.tv_occupy, "field 'tv_occupy'", MarqueeTextView.class);
    target.tv_malfunction = Utils.findRequiredViewAsType(source, R.id.tv_malfunction, "field 'tv_malfunction'", MarqueeTextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports every use of
    // the view.
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    checkTvSelectView = view;
    // The debouncing listener drops clicks that arrive while another click is still being handled,
    // and all four views share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_operate, "field 'btn_batch_operate' and method 'onClick'");
    target.btn_batch_operate = Utils.castView(view, R.id.btn_batch_operate, "field 'btn_batch_operate'", CommonButton.class);
    btnBatchOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_more and btn_open_grid get no field of their own; the activity reaches them only through
    // commonButtonList.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_grid, "method 'onClick'");
    btnOpenGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list holds btn_open_grid and then btn_more. Both lookups are required, so neither is
    // null, and the null filter never drops an entry.
    target.commonButtonList = Utils.listFilteringNull(
      Utils.<CommonButton>findRequiredViewAsType(source, R.id.btn_open_grid, "field 'commonButtonList'", CommonButton.class)
      , Utils.<CommonButton>findRequiredViewAsType(source, R.id.btn_more, "field 'commonButtonList'", CommonButton.class)
      );
  }

  @Override
  public void unbind() {
    LookGridBuffetActivity target = this.target;
    // A second call fails here instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_address = null;
    target.tv_state = null;
    target.tv_total = null;
    target.tv_occupy_ratio = null;
    target.tv_leisure = null;
    target.tv_occupy = null;
    target.tv_malfunction = null;
    target.rl_bottom = null;
    target.check_tv_select = null;
    target.btn_batch_operate = null;
    target.commonButtonList = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    checkTvSelectView.setOnClickListener(null);
    checkTvSelectView = null;
    btnBatchOperateView.setOnClickListener(null);
    btnBatchOperateView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnOpenGridView.setOnClickListener(null);
    btnOpenGridView = null;

    // Called last, once this class's fields are cleared, so the base class can do its own
    // clean-up.
    super.unbind();
  }
}
