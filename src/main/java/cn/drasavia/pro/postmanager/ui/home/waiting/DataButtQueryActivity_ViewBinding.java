/*
 * Binds a DataButtQueryActivity to its view tree with ButterKnife. The constructor looks up every
 * required view under a source view and stores it in the activity's fields. It also attaches a
 * debouncing click listener to five views, and every one of them forwards to the activity's single
 * onClick method. Those five views are kept in this binding's own fields so that unbind can later
 * detach their listeners. unbind clears the activity fields and the listeners, and it may run only
 * once per binding.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DataButtQueryActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; once unbind sets it to null, the binding counts as
   * cleared.
   */
  private DataButtQueryActivity target;

  private View view2131296440;

  private View view2131296386;

  private View view2131296382;

  private View view2131296433;

  private View view2131296461;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public DataButtQueryActivity_ViewBinding(DataButtQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataButtQueryActivity_ViewBinding(final DataButtQueryActivity target, View source) {
    this.target = target;

    // The variable is reused for each lookup, so each clickable view is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Required lookups throw if the id is absent or the view is of another type; the quoted text
    // names the field or method in that error.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", SwipeRecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", CommonEditText.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
    view2131296440 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a rapid
    // double tap on this icon reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity has to tell the views apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_time, "method 'onClick'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_dispose, "method 'onClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list keeps argument order: index 0 is the order-time icon and index 1 is the company
    // icon, matching indexes 0 and 1 of textViewList below; both lookups are required, so neither
    // entry is null here.
    target.imageViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.iv_order_time, "field 'imageViewList'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'imageViewList'", ImageView.class));
    target.textViewList = Utils.listFilteringNull(
      Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'textViewList'", TextView.class), 
      Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'textViewList'", TextView.class));
  }

  @Override
  public void unbind() {
    DataButtQueryActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.vsEmpty = null;
    target.smartRefresh = null;
    target.et_content = null;
    target.ll_bottom = null;
    target.imageViewList = null;
    target.textViewList = null;

    // Each listener captures the activity as its final target, so detaching them stops these views
    // from keeping the activity reachable after unbind.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
