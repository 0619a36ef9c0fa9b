/*
 * Binds HomeFragment's layout for ButterKnife: the constructor finds each view by id in the given
 * root, assigns those the fragment keeps as fields, and connects click and check listeners to its
 * onClick and onCheckedChanged. Every view that carries a listener is also held in a private field
 * here so unbind can detach that listener later. unbind clears every field it set and every
 * listener it attached, and may run only once.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonFloatButton;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f09041c;

  private View view7f0903ed;

  private View view7f09039b;

  private View view7f090393;

  private View view7f0903c8;

  private View view7f0900f5;

  private View view7f09031c;

  private View view7f0903a9;

  private View view7f09032c;

  /**
   * Each lookup fails with an IllegalStateException naming the field or method when its id is
   * missing from source, so the layout and HomeFragment must stay in step.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to its declared type,
    // stored on the target, kept here for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.ll_query_content, "field 'll_query_content' and method 'onClick'");
    target.ll_query_content = Utils.castView(view, R.id.ll_query_content, "field 'll_query_content'", LinearLayout.class);
    view7f09041c = view;
    // DebouncingOnClickListener ignores a click that arrives before ButterKnife re-enables clicks
    // after the previous one, then passes the tapped view to onClick, which must tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jl_amount, "field 'll_jl_amount' and method 'onClick'");
    target.ll_jl_amount = Utils.castView(view, R.id.ll_jl_amount, "field 'll_jl_amount'", LinearLayout.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields get no listener, so no reference to them is kept in this class.
    target.tv_jl_amount = Utils.findRequiredViewAsType(source, R.id.tv_jl_amount, "field 'tv_jl_amount'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerViewOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recyclerViewOne'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_hj_warehouse, "field 'linear_hj_warehouse' and method 'onClick'");
    target.linear_hj_warehouse = Utils.castView(view, R.id.linear_hj_warehouse, "field 'linear_hj_warehouse'", LinearLayout.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_cab_warehouse, "field 'linear_cab_warehouse' and method 'onClick'");
    target.linear_cab_warehouse = Utils.castView(view, R.id.linear_cab_warehouse, "field 'linear_cab_warehouse'", LinearLayout.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recycler_view_two, "field 'recyclerViewTwo'", RecyclerView.class);
    target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.recycler_view_three, "field 'recyclerViewThree'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_time, "field 'll_data_time' and method 'onClick'");
    target.ll_data_time = Utils.castView(view, R.id.ll_data_time, "field 'll_data_time'", LinearLayout.class);
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_data_time = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'tv_data_time'", MarqueeTextView.class);
    // The checkbox reports through OnCheckedChangeListener instead of clicks, passing the button
    // and its new state to onCheckedChanged; unbind clears it with the matching setter.
    view = Utils.findRequiredView(source, R.id.cb_data_time, "field 'cb_data_time' and method 'onCheckedChanged'");
    target.cb_data_time = Utils.castView(view, R.id.cb_data_time, "field 'cb_data_time'", CheckBox.class);
    view7f0900f5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // castView fails with an IllegalStateException if the view at iv_float_button is not a
    // CommonFloatButton.
    view = Utils.findRequiredView(source, R.id.iv_float_button, "field 'mFloatButton' and method 'onClick'");
    target.mFloatButton = Utils.castView(view, R.id.iv_float_button, "field 'mFloatButton'", CommonFloatButton.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow_more = Utils.findRequiredViewAsType(source, R.id.iv_arrow_more, "field 'iv_arrow_more'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_arrow_more, "field 'll_arrow_more' and method 'onClick'");
    target.ll_arrow_more = Utils.castView(view, R.id.ll_arrow_more, "field 'll_arrow_more'", LinearLayout.class);
    view7f0903a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // iv_notice only gets a click listener and has no field on HomeFragment, so onClick receives
    // it while the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onClick'");
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before anything else makes a second call throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null so the fragment keeps no views
    // after unbind.
    target.ll_query_content = null;
    target.ll_jl_amount = null;
    target.tv_jl_amount = null;
    target.smartRefresh = null;
    target.recyclerViewOne = null;
    target.linear_hj_warehouse = null;
    target.linear_cab_warehouse = null;
    target.recyclerViewTwo = null;
    target.recyclerViewThree = null;
    target.ll_data_time = null;
    target.tv_data_time = null;
    target.cb_data_time = null;
    target.mFloatButton = null;
    target.iv_arrow_more = null;
    target.ll_arrow_more = null;
    target.ll_banner = null;
    target.banner = null;

    // Listeners are removed from the kept views, the checkbox through its own setter, before the
    // references are dropped.
    view7f09041c.setOnClickListener(null);
    view7f09041c = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    ((CompoundButton) view7f0900f5).setOnCheckedChangeListener(null);
    view7f0900f5 = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f0903a9.setOnClickListener(null);
    view7f0903a9 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
  }
}
