/*
 * Connects BuffetOperateDataActivity's annotated fields to the views in its layout and routes
 * their events back to it. The constructor looks up each view by id and casts it to the field's
 * type, failing with the quoted description if a view is missing. Clicks on the date text view
 * pass through a debouncing listener to onClick, and checked changes on both switches go to
 * OnCheckedChangeListener. The three views that carry listeners are kept in fields, so unbind can
 * detach them after clearing every target field.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuffetOperateDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BuffetOperateDataActivity target;

  /**
   * Held only so unbind can remove the click listener from the date text view.
   */
  private View view7f090797;

  /**
   * Held so unbind can clear the chart switch's checked-change listener.
   */
  private View view7f0905bb;

  /**
   * Held so unbind can clear the data-label switch's checked-change listener.
   */
  private View view7f0905a8;

  @UiThread
  public BuffetOperateDataActivity_ViewBinding(BuffetOperateDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuffetOperateDataActivity_ViewBinding(final BuffetOperateDataActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_select_time_tips = Utils.findRequiredViewAsType(source, R.id.tv_select_time_tips, "field 'tv_select_time_tips'", TextView.class);
    target.linear_data_lable = Utils.findRequiredViewAsType(source, R.id.linear_data_lable, "field 'linear_data_lable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    view7f090797 = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both switches share one handler, which tells them apart by view id; the listener also fires
    // on programmatic setChecked calls.
    view = Utils.findRequiredView(source, R.id.sw_table_model, "field 'sw_table_model' and method 'OnCheckedChangeListener'");
    target.sw_table_model = Utils.castView(view, R.id.sw_table_model, "field 'sw_table_model'", Switch.class);
    view7f0905bb = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
    target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
    view7f0905a8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_unpickup_num = Utils.findRequiredViewAsType(source, R.id.tv_unpickup_num, "field 'tv_unpickup_num'", TextView.class);
    target.tv_pickup_num = Utils.findRequiredViewAsType(source, R.id.tv_pickup_num, "field 'tv_pickup_num'", TextView.class);
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart1'", MyLineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuffetOperateDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.header = null;
    target.smartRefresh = null;
    target.tv_select_time_tips = null;
    target.linear_data_lable = null;
    target.tv_select_time = null;
    target.sw_table_model = null;
    target.sw_data_lable = null;
    target.tv_total_num = null;
    target.tv_unpickup_num = null;
    target.tv_pickup_num = null;
    target.mLineChart1 = null;

    // Removing the listeners breaks the references the anonymous listener classes hold back to the
    // activity.
    view7f090797.setOnClickListener(null);
    view7f090797 = null;
    ((CompoundButton) view7f0905bb).setOnCheckedChangeListener(null);
    view7f0905bb = null;
    ((CompoundButton) view7f0905a8).setOnCheckedChangeListener(null);
    view7f0905a8 = null;
  }
}
