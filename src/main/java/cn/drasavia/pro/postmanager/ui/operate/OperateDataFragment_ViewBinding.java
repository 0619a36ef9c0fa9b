/*
 * Connects the operating-data fragment's layout to that fragment through ButterKnife's Unbinder
 * contract, and later undoes the connection. The constructor looks up each view by resource id
 * under the given root view, casts it to the type of the matching field, and stores it on the
 * target fragment. For views that also react to input, it attaches a listener and keeps the raw
 * view in a private field so the listener can be detached later. Every click goes to
 * target.onClick, and both switches go to target.OnCheckedChangeListener. unbind must run once,
 * after construction: it clears the fragment's fields and detaches each listener, and a second
 * call throws.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the 24 listener-bearing views and the target between construction and unbind; a fresh
 * instance is needed for each new view hierarchy, because unbind leaves this object empty.
 */
public class OperateDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set once in the constructor and nulled by
   * unbind, and unbind also uses it as a flag to reject a second call.
   */
  private OperateDataFragment target;

  /**
   * Each field from here down keeps the raw View of one element that received a listener, so
   * unbind can detach that exact listener. Views bound only to a fragment field, with no handler,
   * get no field here.
   */
  private View tvSelectTimeView;
  private View swTableModelView;
  private View swDataLableView;
  private View tvDeliveryNumTitleView;
  private View tvDeliveryNumView;
  private View tvPickupNumTitleView;
  private View tvPickupNumView;
  private View tvReturnNumTitleView;
  private View tvReturnNumView;
  private View tvSmsRatioNumTitleView;
  private View tvSendTotalNumTitleView;
  private View tvSendTotalNumView;
  private View tvShopNumTitleView;
  private View tvShopNumView;
  private View tvCabNumTitleView;
  private View tvCabNumView;
  private View tvVisitNumTitleView;
  /**
   * The seven fields from here on belong to views bound only for their click handler. The fragment
   * has no field for them, so these references are the only way unbind can reach them.
   */
  private View linearExpressDeliveryDetailView;
  private View linearExpressPickupDetailView;
  private View tvDeliveryIncomeNumView;
  private View linearDeliveryIncomeDetailView;
  private View linearDeliveryFeeDetailView;
  private View linearExpressSendDetailView;
  private View linearSendIncomeDetailView;

  /**
   * source is the root of the inflated layout, and every id below must resolve inside it. The
   * quoted description passed with each lookup names the field and/or method being bound, so a
   * missing id or a wrong type can be reported against the right binding. The steps run in
   * layout-field order, so the fragment's fields are only usable after this constructor returns.
   */
  public OperateDataFragment_ViewBinding(final OperateDataFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; its current
    // value is copied into the matching private field before the next lookup overwrites it.
    View view;
    // Views with no handler use the single-step findRequiredViewAsType, which looks up and casts
    // in one call and keeps no raw reference here.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tv_select_time_tips = Utils.findRequiredViewAsType(source, R.id.tv_select_time_tips, "field 'tv_select_time_tips'", TextView.class);
    target.linear_data_lable = Utils.findRequiredViewAsType(source, R.id.linear_data_lable, "field 'linear_data_lable'", LinearLayout.class);
    // Views with a handler use two steps: findRequiredView returns the plain View, which is then
    // cast for the fragment field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time' and method 'onClick'");
    target.tv_select_time = Utils.castView(view, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    tvSelectTimeView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a quick
    // burst of taps does not run onClick once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // One onClick method serves all 22 clickable views in this class, so the fragment must
        // tell them apart by the view it receives, for example by its id.
        target.onClick(clickedView);
      }
    });
    // Switch is a CompoundButton, which is why the cast below is valid and why a checked-change
    // listener is used instead of a click listener.
    view = Utils.findRequiredView(source, R.id.sw_table_model, "field 'sw_table_model' and method 'OnCheckedChangeListener'");
    target.sw_table_model = Utils.castView(view, R.id.sw_table_model, "field 'sw_table_model'", Switch.class);
    swTableModelView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches call this same method, passing the button that changed and its new state.
        // The fragment distinguishes sw_table_model from sw_data_lable through buttonView.
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Second switch, wired exactly like the first. It keeps its own private field so unbind can
    // clear its listener separately.
    view = Utils.findRequiredView(source, R.id.sw_data_lable, "field 'sw_data_lable' and method 'OnCheckedChangeListener'");
    target.sw_data_lable = Utils.castView(view, R.id.sw_data_lable, "field 'sw_data_lable'", Switch.class);
    swDataLableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.OnCheckedChangeListener(buttonView, isChecked);
      }
    });
    // Container layouts are bound as LinearLayout; if the layout declared another type under this
    // id, the cast would fail here instead of later in the fragment.
    target.layout_line_chart_data1 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data1, "field 'layout_line_chart_data1'", LinearLayout.class);
    // Both the title and the number views of a statistic are made clickable, and each is bound to
    // a fragment field plus the shared onClick. The same pattern repeats for the delivery, pickup
    // and return pairs below.
    view = Utils.findRequiredView(source, R.id.tv_delivery_num_title, "field 'tv_delivery_num_title' and method 'onClick'");
    target.tv_delivery_num_title = Utils.castView(view, R.id.tv_delivery_num_title, "field 'tv_delivery_num_title'", TextView.class);
    tvDeliveryNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_num, "field 'tv_delivery_num' and method 'onClick'");
    target.tv_delivery_num = Utils.castView(view, R.id.tv_delivery_num, "field 'tv_delivery_num'", TextView.class);
    tvDeliveryNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Pickup title and value follow the same two-step pattern. Each one adds its own listener,
    // which unbind must later detach one by one.
    view = Utils.findRequiredView(source, R.id.tv_pickup_num_title, "field 'tv_pickup_num_title' and method 'onClick'");
    target.tv_pickup_num_title = Utils.castView(view, R.id.tv_pickup_num_title, "field 'tv_pickup_num_title'", TextView.class);
    tvPickupNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pickup_num, "field 'tv_pickup_num' and method 'onClick'");
    target.tv_pickup_num = Utils.castView(view, R.id.tv_pickup_num, "field 'tv_pickup_num'", TextView.class);
    tvPickupNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Return title and value, wired like the pairs above; forgetting the matching private field
    // would leave unbind without a way to clear this listener.
    view = Utils.findRequiredView(source, R.id.tv_return_num_title, "field 'tv_return_num_title' and method 'onClick'");
    target.tv_return_num_title = Utils.castView(view, R.id.tv_return_num_title, "field 'tv_return_num_title'", TextView.class);
    tvReturnNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_num, "field 'tv_return_num' and method 'onClick'");
    target.tv_return_num = Utils.castView(view, R.id.tv_return_num, "field 'tv_return_num'", TextView.class);
    tvReturnNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_sms_succ_num is only stored on the fragment; no listener is attached, so it has no
    // private field and unbind just nulls the fragment field.
    target.tv_sms_succ_num = Utils.findRequiredViewAsType(source, R.id.tv_sms_succ_num, "field 'tv_sms_succ_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_ratio_num_title, "field 'tv_sms_ratio_num_title' and method 'onClick'");
    // This title is cast to MarqueeTextView rather than TextView, so the layout must declare this
    // id with that class or a subclass, or castView fails.
    target.tv_sms_ratio_num_title = Utils.castView(view, R.id.tv_sms_ratio_num_title, "field 'tv_sms_ratio_num_title'", MarqueeTextView.class);
    tvSmsRatioNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ratio value has no handler even though its title does, so only the title reacts to
    // clicks.
    target.tv_sms_ratio_num = Utils.findRequiredViewAsType(source, R.id.tv_sms_ratio_num, "field 'tv_sms_ratio_num'", TextView.class);
    target.tv_home_delivery_num = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery_num, "field 'tv_home_delivery_num'", TextView.class);
    // The field name and the resource id differ here: mLineChart1 is filled from R.id.lineChart,
    // while the later charts use ids ending in their number.
    target.mLineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart1'", MyLineChart.class);
    // Start of the send-statistics block, which reuses the title/value click pattern for total,
    // shop and cab counts.
    target.layout_send_chart_data1 = Utils.findRequiredViewAsType(source, R.id.layout_send_chart_data1, "field 'layout_send_chart_data1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_total_num_title, "field 'tv_send_total_num_title' and method 'onClick'");
    target.tv_send_total_num_title = Utils.castView(view, R.id.tv_send_total_num_title, "field 'tv_send_total_num_title'", TextView.class);
    tvSendTotalNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_total_num, "field 'tv_send_total_num' and method 'onClick'");
    target.tv_send_total_num = Utils.castView(view, R.id.tv_send_total_num, "field 'tv_send_total_num'", TextView.class);
    tvSendTotalNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Shop title and value, both forwarded to onClick with their own private fields for unbind.
    view = Utils.findRequiredView(source, R.id.tv_shop_num_title, "field 'tv_shop_num_title' and method 'onClick'");
    target.tv_shop_num_title = Utils.castView(view, R.id.tv_shop_num_title, "field 'tv_shop_num_title'", TextView.class);
    tvShopNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_num, "field 'tv_shop_num' and method 'onClick'");
    target.tv_shop_num = Utils.castView(view, R.id.tv_shop_num, "field 'tv_shop_num'", TextView.class);
    tvShopNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Cab title and value, bound the same way; the cab value is the last value view in this block
    // that gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_cab_num_title, "field 'tv_cab_num_title' and method 'onClick'");
    target.tv_cab_num_title = Utils.castView(view, R.id.tv_cab_num_title, "field 'tv_cab_num_title'", TextView.class);
    tvCabNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cab_num, "field 'tv_cab_num' and method 'onClick'");
    target.tv_cab_num = Utils.castView(view, R.id.tv_cab_num, "field 'tv_cab_num'", TextView.class);
    tvCabNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the visit title is clickable; tv_visit_num below is bound without a handler.
    view = Utils.findRequiredView(source, R.id.tv_visit_num_title, "field 'tv_visit_num_title' and method 'onClick'");
    target.tv_visit_num_title = Utils.castView(view, R.id.tv_visit_num_title, "field 'tv_visit_num_title'", TextView.class);
    tvVisitNumTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_visit_num = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tv_visit_num'", TextView.class);
    // From here to the end of the field bindings, every element is bound by lookup and cast only:
    // charts as MyLineChart, lists as RecyclerView, containers as LinearLayout, and figures as
    // TextView.
    target.sendLineChart1 = Utils.findRequiredViewAsType(source, R.id.send_lineChart1, "field 'sendLineChart1'", MyLineChart.class);
    target.layout_line_chart_data2 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data2, "field 'layout_line_chart_data2'", LinearLayout.class);
    // recycler_view2 and mLineChart2 sit under layout_line_chart_data2. The numbered groups that
    // follow pair a container with its list and/or chart in the same way.
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mLineChart2'", MyLineChart.class);
    target.layout_line_chart_data3 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data3, "field 'layout_line_chart_data3'", LinearLayout.class);
    target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
    target.mLineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'mLineChart3'", MyLineChart.class);
    target.layout_send_chart_data2 = Utils.findRequiredViewAsType(source, R.id.layout_send_chart_data2, "field 'layout_send_chart_data2'", LinearLayout.class);
    target.recycler_send_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_send_view1, "field 'recycler_send_view1'", RecyclerView.class);
    target.send_lineChart2 = Utils.findRequiredViewAsType(source, R.id.send_lineChart2, "field 'send_lineChart2'", MyLineChart.class);
    target.layout_line_chart_data4 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data4, "field 'layout_line_chart_data4'", LinearLayout.class);
    // Four amount TextViews for the layout_line_chart_data4 group; none of them is clickable.
    target.tv_sms_amount = Utils.findRequiredViewAsType(source, R.id.tv_sms_amount, "field 'tv_sms_amount'", TextView.class);
    target.tv_platform_amount = Utils.findRequiredViewAsType(source, R.id.tv_platform_amount, "field 'tv_platform_amount'", TextView.class);
    target.tv_send_sms_amount = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_amount, "field 'tv_send_sms_amount'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.mLineChart4 = Utils.findRequiredViewAsType(source, R.id.lineChart4, "field 'mLineChart4'", MyLineChart.class);
    target.tv_income_title = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tv_income_title'", TextView.class);
    target.layout_line_chart_data5 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data5, "field 'layout_line_chart_data5'", LinearLayout.class);
    target.recycler_view5 = Utils.findRequiredViewAsType(source, R.id.recycler_view5, "field 'recycler_view5'", RecyclerView.class);
    target.mLineChart5 = Utils.findRequiredViewAsType(source, R.id.lineChart5, "field 'mLineChart5'", MyLineChart.class);
    target.layout_send_chart_data3 = Utils.findRequiredViewAsType(source, R.id.layout_send_chart_data3, "field 'layout_send_chart_data3'", LinearLayout.class);
    target.recycler_send_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_send_view2, "field 'recycler_send_view2'", RecyclerView.class);
    target.send_lineChart3 = Utils.findRequiredViewAsType(source, R.id.send_lineChart3, "field 'send_lineChart3'", MyLineChart.class);
    target.layout_line_chart_data6 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data6, "field 'layout_line_chart_data6'", LinearLayout.class);
    // The pickup amount group of layout_line_chart_data6: three TextViews and mLineChart6, all
    // without handlers.
    target.tv_pickup_amount = Utils.findRequiredViewAsType(source, R.id.tv_pickup_amount, "field 'tv_pickup_amount'", TextView.class);
    target.tv_pickup_delay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pickup_delay_amount, "field 'tv_pickup_delay_amount'", TextView.class);
    target.tv_pickup_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_pickup_total_amount, "field 'tv_pickup_total_amount'", TextView.class);
    target.mLineChart6 = Utils.findRequiredViewAsType(source, R.id.lineChart6, "field 'mLineChart6'", MyLineChart.class);
    target.layout_line_chart_data7 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data7, "field 'layout_line_chart_data7'", LinearLayout.class);
    // The income group of layout_line_chart_data7 binds seven TextViews before its chart, the
    // largest text group in this constructor.
    target.tv_delivery_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_income_amount, "field 'tv_delivery_income_amount'", TextView.class);
    target.tv_pickup_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_pickup_income_amount, "field 'tv_pickup_income_amount'", TextView.class);
    target.tv_total_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_income_amount, "field 'tv_total_income_amount'", TextView.class);
    target.tv_delivery_fee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tv_delivery_fee'", TextView.class);
    target.tv_appointment_fee = Utils.findRequiredViewAsType(source, R.id.tv_appointment_fee, "field 'tv_appointment_fee'", TextView.class);
    target.tv_send_fee = Utils.findRequiredViewAsType(source, R.id.tv_send_fee, "field 'tv_send_fee'", TextView.class);
    target.tv_retrieve_fee = Utils.findRequiredViewAsType(source, R.id.tv_retrieve_fee, "field 'tv_retrieve_fee'", TextView.class);
    target.mLineChart7 = Utils.findRequiredViewAsType(source, R.id.lineChart7, "field 'mLineChart7'", MyLineChart.class);
    target.layout_line_chart_data8 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data8, "field 'layout_line_chart_data8'", LinearLayout.class);
    // The profit group: three amount views and mLineChart8, again bound without listeners.
    target.tv_profit_income_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_income_amount, "field 'tv_profit_income_amount'", TextView.class);
    target.tv_profit_payment_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_payment_amount, "field 'tv_profit_payment_amount'", TextView.class);
    target.tv_profit_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tv_profit_amount'", TextView.class);
    target.mLineChart8 = Utils.findRequiredViewAsType(source, R.id.lineChart8, "field 'mLineChart8'", MyLineChart.class);
    // In the ninth group, the list and chart are bound before their container. Order does not
    // matter here, because each lookup is independent.
    target.recycler_view9 = Utils.findRequiredViewAsType(source, R.id.recycler_view9, "field 'recycler_view9'", RecyclerView.class);
    target.mLineChart9 = Utils.findRequiredViewAsType(source, R.id.lineChart9, "field 'mLineChart9'", MyLineChart.class);
    target.layout_line_chart_data9 = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_data9, "field 'layout_line_chart_data9'", LinearLayout.class);
    // Click-only binding: the description names just the method, nothing is cast, and no fragment
    // field is set. The view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.linear_express_delivery_detail, "method 'onClick'");
    linearExpressDeliveryDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same click-only pattern for the pickup detail row; onClick must recognise this view by id,
    // since no fragment field points at it.
    view = Utils.findRequiredView(source, R.id.linear_express_pickup_detail, "method 'onClick'");
    linearExpressPickupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_delivery_income_num is looked up as a plain View and only gets a click listener. Unlike
    // the other tv_ views, it gets no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_delivery_income_num, "method 'onClick'");
    tvDeliveryIncomeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The delivery income and delivery fee detail rows follow, each with its own listener
    // reference.
    view = Utils.findRequiredView(source, R.id.linear_delivery_income_detail, "method 'onClick'");
    linearDeliveryIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delivery_fee_detail, "method 'onClick'");
    linearDeliveryFeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The send detail and send income detail rows are the last two click-only views. This brings
    // the total of attached listeners to 22 click and 2 checked-change.
    view = Utils.findRequiredView(source, R.id.linear_express_send_detail, "method 'onClick'");
    linearExpressSendDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_send_income_detail, "method 'onClick'");
    linearSendIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Like every handler above, this calls through the captured target, so the listener stays
        // tied to the fragment until unbind removes it.
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the target first, then the fragment's view fields, then
   * each listener, so a repeated call is caught before any field is touched.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so it can still be used after this.target is nulled on the
    // next lines.
    OperateDataFragment target = this.target;
    // A second unbind, or an unbind after a failed clear, finds target null and throws instead of
    // dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so the binding no longer refers to the fragment
    // even while the rest of unbind runs.
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, 72 in the same order, so
    // the fragment stops holding references to these views. Code that uses them after unbind sees
    // null.
    target.smartRefresh = null;
    target.tv_select_time_tips = null;
    target.linear_data_lable = null;
    target.tv_select_time = null;
    target.sw_table_model = null;
    target.sw_data_lable = null;
    target.layout_line_chart_data1 = null;
    target.tv_delivery_num_title = null;
    target.tv_delivery_num = null;
    target.tv_pickup_num_title = null;
    target.tv_pickup_num = null;
    target.tv_return_num_title = null;
    target.tv_return_num = null;
    target.tv_sms_succ_num = null;
    target.tv_sms_ratio_num_title = null;
    target.tv_sms_ratio_num = null;
    target.tv_home_delivery_num = null;
    target.mLineChart1 = null;
    target.layout_send_chart_data1 = null;
    target.tv_send_total_num_title = null;
    target.tv_send_total_num = null;
    target.tv_shop_num_title = null;
    target.tv_shop_num = null;
    target.tv_cab_num_title = null;
    target.tv_cab_num = null;
    target.tv_visit_num_title = null;
    target.tv_visit_num = null;
    target.sendLineChart1 = null;
    target.layout_line_chart_data2 = null;
    target.recycler_view2 = null;
    target.mLineChart2 = null;
    target.layout_line_chart_data3 = null;
    target.recycler_view3 = null;
    target.mLineChart3 = null;
    target.layout_send_chart_data2 = null;
    target.recycler_send_view1 = null;
    target.send_lineChart2 = null;
    target.layout_line_chart_data4 = null;
    target.tv_sms_amount = null;
    target.tv_platform_amount = null;
    target.tv_send_sms_amount = null;
    target.tv_total_amount = null;
    target.mLineChart4 = null;
    target.tv_income_title = null;
    target.layout_line_chart_data5 = null;
    target.recycler_view5 = null;
    target.mLineChart5 = null;
    target.layout_send_chart_data3 = null;
    target.recycler_send_view2 = null;
    target.send_lineChart3 = null;
    target.layout_line_chart_data6 = null;
    target.tv_pickup_amount = null;
    target.tv_pickup_delay_amount = null;
    target.tv_pickup_total_amount = null;
    target.mLineChart6 = null;
    target.layout_line_chart_data7 = null;
    target.tv_delivery_income_amount = null;
    target.tv_pickup_income_amount = null;
    target.tv_total_income_amount = null;
    target.tv_delivery_fee = null;
    target.tv_appointment_fee = null;
    target.tv_send_fee = null;
    target.tv_retrieve_fee = null;
    target.mLineChart7 = null;
    target.layout_line_chart_data8 = null;
    target.tv_profit_income_amount = null;
    target.tv_profit_payment_amount = null;
    target.tv_profit_amount = null;
    target.mLineChart8 = null;
    target.recycler_view9 = null;
    target.mLineChart9 = null;
    target.layout_line_chart_data9 = null;

    // Each listener captures target, so it is removed explicitly. Otherwise a view that outlives
    // this binding could still call onClick on the fragment. The private reference is then dropped
    // as well.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    ((CompoundButton) swTableModelView).setOnCheckedChangeListener(null);
    // The two switch views are cast back to CompoundButton, because setOnCheckedChangeListener is
    // not defined on plain View; passing null detaches the shared handler.
    swTableModelView = null;
    ((CompoundButton) swDataLableView).setOnCheckedChangeListener(null);
    swDataLableView = null;
    // The title and value click listeners are removed in the same order they were attached.
    tvDeliveryNumTitleView.setOnClickListener(null);
    tvDeliveryNumTitleView = null;
    tvDeliveryNumView.setOnClickListener(null);
    tvDeliveryNumView = null;
    tvPickupNumTitleView.setOnClickListener(null);
    tvPickupNumTitleView = null;
    tvPickupNumView.setOnClickListener(null);
    tvPickupNumView = null;
    tvReturnNumTitleView.setOnClickListener(null);
    tvReturnNumTitleView = null;
    tvReturnNumView.setOnClickListener(null);
    tvReturnNumView = null;
    // The MarqueeTextView title is handled through its stored View reference, so no cast is needed
    // just to clear a click listener.
    tvSmsRatioNumTitleView.setOnClickListener(null);
    tvSmsRatioNumTitleView = null;
    tvSendTotalNumTitleView.setOnClickListener(null);
    tvSendTotalNumTitleView = null;
    tvSendTotalNumView.setOnClickListener(null);
    tvSendTotalNumView = null;
    tvShopNumTitleView.setOnClickListener(null);
    tvShopNumTitleView = null;
    tvShopNumView.setOnClickListener(null);
    tvShopNumView = null;
    tvCabNumTitleView.setOnClickListener(null);
    tvCabNumTitleView = null;
    tvCabNumView.setOnClickListener(null);
    tvCabNumView = null;
    tvVisitNumTitleView.setOnClickListener(null);
    tvVisitNumTitleView = null;
    // For the seven click-only views, these fields are the only references, so skipping any of
    // these lines would leave that listener attached with no way to reach it later.
    linearExpressDeliveryDetailView.setOnClickListener(null);
    linearExpressDeliveryDetailView = null;
    linearExpressPickupDetailView.setOnClickListener(null);
    linearExpressPickupDetailView = null;
    tvDeliveryIncomeNumView.setOnClickListener(null);
    tvDeliveryIncomeNumView = null;
    linearDeliveryIncomeDetailView.setOnClickListener(null);
    linearDeliveryIncomeDetailView = null;
    linearDeliveryFeeDetailView.setOnClickListener(null);
    linearDeliveryFeeDetailView = null;
    linearExpressSendDetailView.setOnClickListener(null);
    linearExpressSendDetailView = null;
    linearSendIncomeDetailView.setOnClickListener(null);
    // After this line, all 24 private view fields and the target are null, and this object holds
    // no references to the fragment or its layout.
    linearSendIncomeDetailView = null;
  }
}
