/*
 * Shows operating statistics for a chosen date range: order, send, payment, income, profit and
 * delivery-fee figures as text, as per-company tables and as line charts. init attaches an
 * OperateDataPresenter and starts an automatic refresh. onRefresh then issues eleven presenter
 * requests for startDate..endDate, and each result comes back through onSuccess with an int type
 * code that picks the setter for one screen section. startDate and endDate are shared by every
 * request and by the detail screens opened from onClick; onCallBackDate sets them, onHiddenChanged
 * resets them to today, and both refresh again. The persisted table-model switch decides whether
 * each chart is visible when its data is applied.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeliveryFeeAdapter;
import cn.drasavia.pro.postmanager.adapter.DeliveryIncomeOverviewAdapter;
import cn.drasavia.pro.postmanager.adapter.ExpressDeliveryOverviewAdapter;
import cn.drasavia.pro.postmanager.adapter.ExpressPickupOverviewAdapter;
import cn.drasavia.pro.postmanager.adapter.ExpressSendOverviewAdapter;
import cn.drasavia.pro.postmanager.adapter.SendIncomeOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.PaymentStatOverviewBean;
import cn.drasavia.pro.postmanager.entity.PickupIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ProfitOverviewBean;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.entity.TotalIncomeOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.ui.main.OperateManageFragment;
import cn.drasavia.pro.postmanager.ui.operate.send.ExpSendIncomeDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.ExpressSendDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.SendDetailOverviewActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.MyLineChart;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * ButterKnife injects the views below from the ids in the layout returned by getLayoutID. The
 * class itself serves as the pull-to-refresh listener, click handler, contract view for the
 * presenter and date-popup callback.
 */
public class OperateDataFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, OperateDataContract.View, ScreenPopupWindow.OnScreenPopListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_select_time_tips)
    TextView tv_select_time_tips;
    @BindView(R.id.tv_delivery_num)
    TextView tv_delivery_num;
    @BindView(R.id.tv_delivery_num_title)
    TextView tv_delivery_num_title;
    @BindView(R.id.tv_pickup_num)
    TextView tv_pickup_num;
    @BindView(R.id.tv_pickup_num_title)
    TextView tv_pickup_num_title;
    @BindView(R.id.tv_return_num)
    TextView tv_return_num;
    @BindView(R.id.tv_return_num_title)
    TextView tv_return_num_title;
    @BindView(R.id.tv_home_delivery_num)
    TextView tv_home_delivery_num;
    @BindView(R.id.tv_sms_ratio_num)
    TextView tv_sms_ratio_num;
    @BindView(R.id.tv_sms_ratio_num_title)
    MarqueeTextView tv_sms_ratio_num_title;
    @BindView(R.id.tv_sms_succ_num)
    TextView tv_sms_succ_num;
    @BindView(R.id.tv_sms_amount)
    TextView tv_sms_amount;
    @BindView(R.id.tv_send_sms_amount)
    TextView tv_send_sms_amount;
    @BindView(R.id.tv_platform_amount)
    TextView tv_platform_amount;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_delivery_income_amount)
    TextView tv_delivery_income_amount;
    @BindView(R.id.tv_pickup_income_amount)
    TextView tv_pickup_income_amount;
    @BindView(R.id.tv_total_income_amount)
    TextView tv_total_income_amount;
    @BindView(R.id.tv_profit_income_amount)
    TextView tv_profit_income_amount;
    @BindView(R.id.tv_profit_payment_amount)
    TextView tv_profit_payment_amount;
    @BindView(R.id.tv_profit_amount)
    TextView tv_profit_amount;
    @BindView(R.id.tv_income_title)
    TextView tv_income_title;

    @BindView(R.id.tv_cab_num)
    TextView tv_cab_num;
    @BindView(R.id.tv_cab_num_title)
    TextView tv_cab_num_title;
    @BindView(R.id.tv_shop_num)
    TextView tv_shop_num;
    @BindView(R.id.tv_shop_num_title)
    TextView tv_shop_num_title;
    @BindView(R.id.tv_visit_num)
    TextView tv_visit_num;
    @BindView(R.id.tv_visit_num_title)
    TextView tv_visit_num_title;
    @BindView(R.id.tv_send_total_num)
    TextView tv_send_total_num;
    @BindView(R.id.tv_send_total_num_title)
    TextView tv_send_total_num_title;

    @BindView(R.id.tv_send_fee)
    TextView tv_send_fee;
    @BindView(R.id.tv_appointment_fee)
    TextView tv_appointment_fee;
    @BindView(R.id.tv_delivery_fee)
    TextView tv_delivery_fee;
    @BindView(R.id.tv_retrieve_fee)
    TextView tv_retrieve_fee;

    @BindView(R.id.tv_pickup_amount)
    TextView tv_pickup_amount;
    @BindView(R.id.tv_pickup_delay_amount)
    TextView tv_pickup_delay_amount;
    @BindView(R.id.tv_pickup_total_amount)
    TextView tv_pickup_total_amount;

    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.recycler_view5)
    RecyclerView recycler_view5;
    @BindView(R.id.recycler_view9)
    RecyclerView recycler_view9;

    @BindView(R.id.recycler_send_view1)
    RecyclerView recycler_send_view1;
    @BindView(R.id.recycler_send_view2)
    RecyclerView recycler_send_view2;

    @BindView(R.id.lineChart)
    MyLineChart mLineChart1;
    @BindView(R.id.lineChart2)
    MyLineChart mLineChart2;
    @BindView(R.id.lineChart3)
    MyLineChart mLineChart3;
    @BindView(R.id.lineChart4)
    MyLineChart mLineChart4;
    @BindView(R.id.lineChart5)
    MyLineChart mLineChart5;
    @BindView(R.id.lineChart6)
    MyLineChart mLineChart6;
    @BindView(R.id.lineChart7)
    MyLineChart mLineChart7;
    @BindView(R.id.lineChart8)
    MyLineChart mLineChart8;
    @BindView(R.id.lineChart9)
    MyLineChart mLineChart9;
    @BindView(R.id.send_lineChart1)
    MyLineChart sendLineChart1;
    @BindView(R.id.send_lineChart2)
    MyLineChart send_lineChart2;
    @BindView(R.id.send_lineChart3)
    MyLineChart send_lineChart3;

    /**
     * Shows or hides the value labels on all charts; its state is kept in SPUtil under
     * "key_operate_data_lable".
     */
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;
    /**
     * Switches chart mode; its state is kept under "key_operate_table_model". Every data setter
     * reads that key again when it decides whether its chart is visible.
     */
    @BindView(R.id.sw_table_model)
    Switch sw_table_model;
    @BindView(R.id.linear_data_lable)
    LinearLayout linear_data_lable;

    @BindView(R.id.layout_line_chart_data1)
    LinearLayout layout_line_chart_data1;
    @BindView(R.id.layout_line_chart_data2)
    LinearLayout layout_line_chart_data2;
    @BindView(R.id.layout_line_chart_data3)
    LinearLayout layout_line_chart_data3;
    @BindView(R.id.layout_line_chart_data4)
    LinearLayout layout_line_chart_data4;
    @BindView(R.id.layout_line_chart_data5)
    LinearLayout layout_line_chart_data5;
    @BindView(R.id.layout_line_chart_data6)
    LinearLayout layout_line_chart_data6;
    @BindView(R.id.layout_line_chart_data7)
    LinearLayout layout_line_chart_data7;
    @BindView(R.id.layout_line_chart_data8)
    LinearLayout layout_line_chart_data8;
    @BindView(R.id.layout_line_chart_data9)
    LinearLayout layout_line_chart_data9;

    @BindView(R.id.layout_send_chart_data1)
    LinearLayout layout_send_chart_data1;
    @BindView(R.id.layout_send_chart_data2)
    LinearLayout layout_send_chart_data2;
    @BindView(R.id.layout_send_chart_data3)
    LinearLayout layout_send_chart_data3;

    /**
     * Built on the first tap of tv_select_time and reused for every later tap.
     */
    private ScreenPopupWindow screenPopupWindow;
    private OperateDataPresenter mPresenter = null;
    /**
     * Both dates start at today's date. They are sent with every overview request and put into
     * every detail-screen bundle.
     */
    private String startDate = DateUtils.getTodayDate();
    private String endDate = DateUtils.getTodayDate();
    /**
     * Rebuilt on every accepted click, so extras put for one detail screen never carry over to the
     * next.
     */
    private Bundle mBundle = null;
    /**
     * Cached from onSuccess type 10 and attached as "data" when a send count is tapped; it stays
     * null until that response arrives.
     */
    private SendOverviewBean sendOverviewBean;
    /**
     * Cached from onSuccess type 11 for the express-send detail screen.
     */
    private ExpressSendOverviewBean expressSendOverviewBean;
    /**
     * Cached from onSuccess type 12 for the send-income detail screen.
     */
    private ExpressSendIncomeOverviewBean sendIncomeOverviewBean;

    private ExpressDeliveryOverviewAdapter mDeliveryOverviewAdapter;
    private ExpressPickupOverviewAdapter mPickupOverviewAdapter;
    private DeliveryIncomeOverviewAdapter mDeliveryIncomeOverviewAdapter;
    private DeliveryFeeAdapter deliveryFeeAdapter;
    private ExpressSendOverviewAdapter mExpSendOverviewAdapter;
    private SendIncomeOverviewAdapter mSendIncomeOverviewAdapter;
    private MyLineChartPresenter mLineChartPresenter;

    /**
     * Assigned only when an express overview with a non-empty list arrives. The delivery/pickup
     * detail clicks check it for null; an empty later response leaves the earlier value in place.
     */
    ExpressOrderOverviewBean mExpressOrderOverviewBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_operate_data;
    }

    @Override
    protected void init() {
        // On devices where isIwristPhone returns false, the time selector is centred vertically.
        // The cast requires tv_select_time to sit inside a RelativeLayout, or it throws
        // ClassCastException.
        if (!SystemUtils.getInstance().isIwristPhone()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_select_time.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            tv_select_time.setLayoutParams(params);
        }

        // The presenter must exist and be attached before autoRefresh below, because the refresh
        // callback calls it straight away and it reports back to this view.
        mPresenter = new OperateDataPresenter(getActivity());
        mPresenter.attachView(this);

        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setOnRefreshListener(this);
        // autoRefresh plays the header animation and invokes onRefresh, which sends the first
        // batch of requests for today's range.
        smartRefresh.autoRefresh();

        // Restores both switches from preferences, defaulting to off. These programmatic
        // setChecked calls are not presses, so OnCheckedChangeListener returns early and writes
        // nothing back.
        sw_table_model.setChecked(SPUtil.getInstance().getBoolean("key_operate_table_model", false));
        // The data-label switch row appears only while chart mode is on.
        linear_data_lable.setVisibility(sw_table_model.isChecked() ? View.VISIBLE : View.GONE);
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));

        // The six RecyclerViews that get adapters below are handed to the presenter first, in this
        // order.
        mPresenter.setRecycler(recycler_view2, recycler_view3, recycler_view5, recycler_view9, recycler_send_view1, recycler_send_view2);
        // Each table gets its own adapter, kept in a field so the matching setter can replace its
        // rows and notify it later.
        mDeliveryOverviewAdapter = new ExpressDeliveryOverviewAdapter(getActivity());
        recycler_view2.setAdapter(mDeliveryOverviewAdapter);
        mPickupOverviewAdapter = new ExpressPickupOverviewAdapter(getActivity());
        recycler_view3.setAdapter(mPickupOverviewAdapter);
        mDeliveryIncomeOverviewAdapter = new DeliveryIncomeOverviewAdapter(getActivity());
        recycler_view5.setAdapter(mDeliveryIncomeOverviewAdapter);
        deliveryFeeAdapter = new DeliveryFeeAdapter(getActivity());
        recycler_view9.setAdapter(deliveryFeeAdapter);
        mExpSendOverviewAdapter = new ExpressSendOverviewAdapter(getActivity());
        recycler_send_view1.setAdapter(mExpSendOverviewAdapter);
        mSendIncomeOverviewAdapter = new SendIncomeOverviewAdapter(getActivity());
        recycler_send_view2.setAdapter(mSendIncomeOverviewAdapter);

        // Eleven charts are passed to the chart presenter: the eight order/income charts and then
        // the three send charts, in constructor order.
        mLineChartPresenter = new MyLineChartPresenter(mLineChart1, mLineChart2, mLineChart3, mLineChart4,
                mLineChart5, mLineChart6, mLineChart7, mLineChart8, sendLineChart1,
                send_lineChart2, send_lineChart3);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Every request uses the current startDate/endDate; results are delivered one by one
        // through onSuccess or onFailure.
        mPresenter.getOrderOverview(startDate, endDate);
        mPresenter.getSendOrderOverview(startDate, endDate);
        mPresenter.getExpressOrderOverview(startDate, endDate);
        mPresenter.getExpressSendOverview(startDate, endDate);
        mPresenter.getPaymentStatOverview(startDate, endDate);
        mPresenter.getDeliveryIncomeOverview(startDate, endDate);
        mPresenter.getPickupIncomeOverview(startDate, endDate);
        mPresenter.getTotalIncomeOverview(startDate, endDate);
        mPresenter.getSendIncomeOverview(startDate, endDate);
        mPresenter.getProfitOverview(startDate, endDate);
        mPresenter.getDeliveryFeeOverview(startDate, endDate);
        // Called right after the requests are issued, not from onSuccess. The header therefore
        // closes after its 500 ms delay, whether or not any response has arrived.
        smartRefresh.finishRefresh(500);
    }

    /**
     * These ids are matched below against R.id constants. A listed view whose id has no case only
     * gets a fresh bundle and nothing else happens.
     */
    @OnClick({2131298199, 2131297929, 2131298117, 2131298184, 2131297928, 2131298116, 2131298183, 2131298233,
            2131297175, 2131297176, 2131297927, 2131297174, 2131297173, 2131298210, 2131298226, 2131298225, 2131297842,
            2131297843, 2131298296, 2131298209, 2131297177, 2131297185})
    @Override
    public void onClick(View v) {
        // isNotFastClick returning false drops the tap, so quick repeated taps cannot open the
        // same screen twice.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }

        // Every detail screen receives the same range that the overview currently shows.
        mBundle = new Bundle();
        mBundle.putString("startDate", startDate);
        mBundle.putString("endDate", endDate);

        switch (v.getId()) {
            case R.id.tv_select_time:
                // The popup is built once, filled with the presenter's screen dates, and
                // afterwards only shown again.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(getActivity(), this, "");
                    screenPopupWindow.addTwoData(mPresenter.getScreenDate());
                }
                // Anchors the popup under the parent's header. This requires the parent fragment
                // to be an OperateManageFragment.
                screenPopupWindow.showAsDropDown(((OperateManageFragment) getParentFragment()).header);
                break;
            case R.id.tv_delivery_num:
                // orderType 1, 2 and 3 mean delivery, pickup and return counts on the same detail
                // activity. handleIntentType skips the launch when the shown count is "0".
                handleIntentType(tv_delivery_num.getText().toString(), 1, OrderDetailOverviewActivity.class);
                break;
            case R.id.tv_pickup_num:
                handleIntentType(tv_pickup_num.getText().toString(), 2, OrderDetailOverviewActivity.class);
                break;
            case R.id.tv_return_num:
                handleIntentType(tv_return_num.getText().toString(), 3, OrderDetailOverviewActivity.class);
                break;
            case R.id.tv_send_total_num:
                // For send counts, orderType 1 is the total, 3 the cabinet count and 2 the shop
                // count. The cached send overview goes along as "data", and it is null if no
                // type-10 response has arrived yet.
                mBundle.putParcelable("data", sendOverviewBean);
                handleIntentType(tv_send_total_num.getText().toString(), 1, SendDetailOverviewActivity.class);
                break;
            case R.id.tv_cab_num:
                mBundle.putParcelable("data", sendOverviewBean);
                handleIntentType(tv_cab_num.getText().toString(), 3, SendDetailOverviewActivity.class);
                break;
            case R.id.tv_shop_num:
                mBundle.putParcelable("data", sendOverviewBean);
                handleIntentType(tv_shop_num.getText().toString(), 2, SendDetailOverviewActivity.class);
                break;
            // Title taps only show a tip dialog. tv_visit_num_title and tv_delivery_income_num
            // share the same tip text.
            case R.id.tv_visit_num_title:
            case R.id.tv_delivery_income_num:
                mPresenter.showCommonDialog(getActivity().getString(R.string.send_visit_num_tips));
                break;
            case R.id.tv_cab_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.send_cab_num_tips));
                break;
            case R.id.tv_shop_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.send_shop_num_tips));
                break;
            case R.id.tv_send_total_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.send_total_num_tips));
                break;
            case R.id.tv_delivery_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.operate_income_tips));
                break;
            case R.id.tv_pickup_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.operate_pickup_tips));
                break;
            case R.id.tv_return_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.operate_return_tips));
                break;
            case R.id.tv_sms_ratio_num_title:
                mPresenter.showCommonDialog(getActivity().getString(R.string.operate_sms_ratio_tips));
                break;
            // The detail overviews: 1 is delivery and 2 is pickup per express company.
            case R.id.linear_express_delivery_detail:
            case R.id.linear_express_pickup_detail:
                // Without a loaded express overview, a no_data toast replaces the detail screen.
                if (mExpressOrderOverviewBean == null) {
                    JlbApp.getApp().toast(getActivity().getString(R.string.no_data));
                    break;
                }
                mBundle.putInt("ExpressOrderType", v.getId() == R.id.linear_express_delivery_detail ? 1 : 2);
                IntentUtil.getInstance().startActivity(getActivity(), ExpressOrderDetailOverviewActivity.class, mBundle);
                break;
            case R.id.linear_delivery_income_detail:
                // The income and fee detail screens receive only the date range.
                IntentUtil.getInstance().startActivity(getActivity(), DeliveryIncomeDetailOverviewActivity.class, mBundle);
                break;
            case R.id.linear_delivery_fee_detail:
                IntentUtil.getInstance().startActivity(getActivity(), DeliveryFeeDetailOverviewActivity.class, mBundle);
                break;
            case R.id.linear_express_send_detail:
                // The parcel is whatever type-11 response was cached last, or null if none has
                // arrived.
                mBundle.putParcelable("data", expressSendOverviewBean);
                IntentUtil.getInstance().startActivity(getActivity(), ExpressSendDetailOverviewActivity.class, mBundle);
                break;
            case R.id.linear_send_income_detail:
                // The parcel is whatever type-12 response was cached last, or null if none has
                // arrived.
                mBundle.putParcelable("data", sendIncomeOverviewBean);
                IntentUtil.getInstance().startActivity(getActivity(), ExpSendIncomeDetailOverviewActivity.class, mBundle);
                break;
        }

    }

    /**
     * Decides from the displayed count text whether a detail screen is worth opening, and uses the
     * mBundle already filled by onClick. For example, tv_pickup_num showing "0" produces a no_data
     * toast and no launch, while "12" adds orderType 2 and starts the activity. Only the exact
     * text "0" blocks the launch.
     */
    private void handleIntentType(String num, int type, Class<?> activityClass) {
        boolean isStart = true;
        if (TextUtils.equals(num, "0")) {
            isStart = false;
            JlbApp.getApp().toast(getActivity().getString(R.string.no_data));
        }

        if (isStart) {
            mBundle.putInt("orderType", type);
            IntentUtil.getInstance().startActivity(getActivity(), activityClass, mBundle);
        }

    }

    /**
     * One handler for both switches. It persists each change and applies it to every chart through
     * the chart presenter.
     */
    @OnCheckedChanged({R.id.sw_data_lable, R.id.sw_table_model})
    public void OnCheckedChangeListener(CompoundButton v, boolean isChecked) {
        // isPressed is true only for user touches. Programmatic setChecked calls, such as the
        // restore in init, are ignored here.
        if (!v.isPressed()) {
            return;
        }

        switch (v.getId()) {
            case R.id.sw_data_lable:
                // The label preference is stored first, then labels on all charts are switched at
                // once.
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
            case R.id.sw_table_model:
                // Hides or shows all charts together, stores the mode, and shows the label switch
                // row only while chart mode is on.
                mLineChartPresenter.setAllChartVisible(isChecked);
                SPUtil.getInstance().putBoolean("key_operate_table_model", isChecked);
                linear_data_lable.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Failures are ignored, so a section that fails keeps whatever it showed before.
     */
    @Override
    public void onFailure(int type, String message) {

    }

    /**
     * Maps the presenter's type code to a section setter. Each cast assumes the presenter pairs
     * that code with the matching bean class. Codes with no case, such as 3, are dropped. Types 10
     * to 12 also cache their bean for later detail clicks.
     */
    @Override
    public void onSuccess(int type, String message, Object data) {
        switch (type) {
            case 1:
                setOrderOverviewData((OrderOverviewBean) data);
                break;
            case 2:
                setExpressOverviewData((ExpressOrderOverviewBean) data);
                break;
            case 4:
                setPaymentStatData((PaymentStatOverviewBean) data);
                break;
            case 5:
                setDeliveryIncomeData((DeliveryIncomeOverviewBean) data);
                break;
            case 6:
                setPickupIncomeData((PickupIncomeOverviewBean) data);
                break;
            case 7:
                setTotalIncomeData((TotalIncomeOverviewBean) data);
                break;
            case 8:
                setProfitData((ProfitOverviewBean) data);
                break;
            case 9:
                setDeliveryFeeData((DeliveryFeeOverviewBean) data);
                break;
            case 10:
                sendOverviewBean = (SendOverviewBean) data;
                setSendOverviewData(sendOverviewBean);
                break;
            case 11:
                expressSendOverviewBean = (ExpressSendOverviewBean) data;
                setExpressSendViewData(expressSendOverviewBean);
                break;
            case 12:
                sendIncomeOverviewBean = (ExpressSendIncomeOverviewBean) data;
                setExpressSendIncomeViewData(sendIncomeOverviewBean);
                break;
        }

    }

    /**
     * 设置寄件概览
     */
    private void setSendOverviewData(SendOverviewBean bean) {
        // A null bean hides the whole send section. Otherwise the four counts are shown as strings
        // by appending "".
        if (bean != null) {
            tv_send_total_num.setText(bean.count + "");
            tv_shop_num.setText(bean.stationCount + "");
            tv_cab_num.setText(bean.cabinetCount + "");
            tv_visit_num.setText(bean.doorCount + "");

            // An empty list hides only the chart; the section and its counts stay visible.
            if (bean.list == null || bean.list.size() == 0) {
                sendLineChart1.setVisibility(View.GONE);
            } else {
                mLineChartPresenter.setSendOverviewData(bean.list, sendLineChart1);
                // After the chart is filled, its visibility follows the persisted chart-mode
                // switch, so refreshes respect the user's choice.
                sendLineChart1.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }
            layout_send_chart_data1.setVisibility(View.VISIBLE);
        } else {
            layout_send_chart_data1.setVisibility(View.GONE);
        }
    }

    /**
     * 设置订单概览
     */
    public void setOrderOverviewData(OrderOverviewBean bean) {
        if (bean != null) {

            tv_delivery_num.setText(bean.inTotal + "");
            tv_pickup_num.setText(bean.outTotal + "");
            tv_return_num.setText(bean.returnTotal + "");
            tv_sms_succ_num.setText(bean.smsTotal + "");
            tv_home_delivery_num.setText(bean.deliverDoorTotal + "");
            // A "%" sign is appended to the ratio; a smsRatio of 85 is shown as "85%".
            tv_sms_ratio_num.setText(bean.smsRatio + "%");

            // A null or empty daily list hides chart 1 but keeps the counts visible.
            if (bean.list == null || bean.list.size() == 0) {
                mLineChart1.setVisibility(View.GONE);
            } else {
                mLineChartPresenter.setData(bean.list, mLineChart1);
                mLineChart1.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }

            layout_line_chart_data1.setVisibility(View.VISIBLE);
        } else {
            layout_line_chart_data1.setVisibility(View.GONE);
        }
    }

    /**
     * 设置快递投递-概览
     */
    public void setExpressOverviewData(ExpressOrderOverviewBean expressOrderOverviewBean) {
        // A null bean or an empty company list hides both the delivery and pickup tables with
        // their charts. It returns before mExpressOrderOverviewBean is stored.
        if (expressOrderOverviewBean == null || expressOrderOverviewBean.list == null || expressOrderOverviewBean.list.size() == 0) {
            recycler_view2.setVisibility(View.GONE);
            layout_line_chart_data2.setVisibility(View.GONE);
            recycler_view3.setVisibility(View.GONE);
            layout_line_chart_data3.setVisibility(View.GONE);
            return;
        } else {
            mExpressOrderOverviewBean = expressOrderOverviewBean;
            List<ExpressOrderOverviewBean.expressOrderListBean> datas = expressOrderOverviewBean.list;
            // The "总计" row is appended to the bean's own list. Both adapters and
            // setExpressCountData/setPickupCountData therefore receive the list with this row at the end.
            ExpressOrderOverviewBean.expressOrderListBean bean = new ExpressOrderOverviewBean.expressOrderListBean("总计",
                    expressOrderOverviewBean.totalDeliveryCount, expressOrderOverviewBean.totalPickupCount);
            // Adding at index size() is an append. The bean's own list is changed in place, so
            // three companies become four rows, the last holding the totals.
            datas.add(datas.size(), bean);
            //投递-概览
            mDeliveryOverviewAdapter.setData(datas);
            mDeliveryOverviewAdapter.notifyDataSetChanged();
            mLineChartPresenter.setExpressCountData(expressOrderOverviewBean, mLineChart2);
            mLineChart2.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            recycler_view2.setVisibility(View.VISIBLE);
            layout_line_chart_data2.setVisibility(View.VISIBLE);
            //取件-概览
            mPickupOverviewAdapter.setData(datas);
            mPickupOverviewAdapter.notifyDataSetChanged();
            mLineChartPresenter.setPickupCountData(expressOrderOverviewBean, mLineChart3);
            mLineChart3.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            recycler_view3.setVisibility(View.VISIBLE);
            layout_line_chart_data3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置寄件趋势
     */
    private void setExpressSendViewData(ExpressSendOverviewBean bean) {
        // A null bean or an empty list hides the send-trend table and its chart.
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            recycler_send_view1.setVisibility(View.GONE);
            layout_send_chart_data2.setVisibility(View.GONE);
        } else {
            List<ExpressSendOverviewBean.ExpressSendBean> datas = bean.list;
            // A "总计" row carrying bean.sendCount is appended to the bean's own list. Two couriers
            // become three rows, and the chart presenter receives that bean afterwards.
            ExpressSendOverviewBean.ExpressSendBean data = new ExpressSendOverviewBean.ExpressSendBean("总计", bean.sendCount);
            datas.add(datas.size(), data);
            //寄件趋势
            mExpSendOverviewAdapter.setData(datas);
            mExpSendOverviewAdapter.notifyDataSetChanged();
            mLineChartPresenter.setExpressSendChartData(bean, send_lineChart2);
            send_lineChart2.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            recycler_send_view1.setVisibility(View.VISIBLE);
            layout_send_chart_data2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置支付统计概览
     */
    public void setPaymentStatData(PaymentStatOverviewBean bean) {
        if (bean != null) {
            // Each fen total is turned into a String, run through MathUtil.fenToyuan, and the
            // result is shown.
            tv_sms_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalSmsAmount + ""));
            tv_platform_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalPlatformAmount + ""));
            tv_send_sms_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalSendSmsAmount + ""));
            tv_total_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalAmount + ""));

            // Chart 4 is hidden when there is no daily data, while the totals above stay visible.
            if (bean.list == null || bean.list.size() == 0) {
                mLineChart4.setVisibility(View.GONE);
            } else {
                mLineChartPresenter.setPaymentStatData(bean.list, mLineChart4);
                mLineChart4.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }

            layout_line_chart_data4.setVisibility(View.VISIBLE);
        } else {
            layout_line_chart_data4.setVisibility(View.GONE);
        }
    }

    /**
     * 设置快递投递收入概览
     */
    public void setDeliveryIncomeData(DeliveryIncomeOverviewBean bean) {
        // With no per-company rows, the delivery-income table and chart are hidden, and the early
        // return leaves tv_income_title as it was.
        if (bean == null || bean.expressDeliveryList == null || bean.expressDeliveryList.size() == 0) {
            recycler_view5.setVisibility(View.GONE);
            layout_line_chart_data5.setVisibility(View.GONE);
            return;
        } else {
            List<DeliveryIncomeOverviewBean.expressDeliveryListBean> datas = bean.expressDeliveryList;
            // A synthetic "总计" row built from the response totals goes at the end of the list that
            // setDeliveryIncomeData also receives.
            DeliveryIncomeOverviewBean.expressDeliveryListBean delivery = new DeliveryIncomeOverviewBean.expressDeliveryListBean();
            delivery.expressName = "总计";
            delivery.orderNumber = bean.totalOrderNumber;
            delivery.deliveryAmount = bean.totalAmount;
            datas.add(datas.size(), delivery);
            mDeliveryIncomeOverviewAdapter.setData(datas);
            mDeliveryIncomeOverviewAdapter.notifyDataSetChanged();
            mLineChartPresenter.setDeliveryIncomeData(bean, mLineChart5);
            mLineChart5.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            recycler_view5.setVisibility(View.VISIBLE);
            // The income title is made visible here and in setPickupIncomeData and
            // setTotalIncomeData, and nothing shown hides it again.
            tv_income_title.setVisibility(View.VISIBLE);
            layout_line_chart_data5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置寄件收入趋势
     */
    private void setExpressSendIncomeViewData(ExpressSendIncomeOverviewBean bean) {
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            recycler_send_view2.setVisibility(View.GONE);
            layout_send_chart_data3.setVisibility(View.GONE);
        } else {
            List<ExpressSendIncomeOverviewBean.ExpressSendIncome> datas = bean.list;
            // The appended summary row is labelled "寄件费总收入" and carries the response's send count
            // and amount. It is added to the same list the chart presenter gets through bean.
            ExpressSendIncomeOverviewBean.ExpressSendIncome delivery = new ExpressSendIncomeOverviewBean.ExpressSendIncome("寄件费总收入", bean.sendCount, bean.sendAmount);
            datas.add(datas.size(), delivery);
            //寄件收入趋势
            mSendIncomeOverviewAdapter.setData(datas);
            mSendIncomeOverviewAdapter.notifyDataSetChanged();
            mLineChartPresenter.setExpressSendIncomeChartData(bean, send_lineChart3);
            send_lineChart3.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            recycler_send_view2.setVisibility(View.VISIBLE);
            layout_send_chart_data3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置取件收入概览
     */
    public void setPickupIncomeData(PickupIncomeOverviewBean bean) {
        if (bean != null) {
            // The three pickup income totals are converted from fen with fenToyuan before display.
            tv_pickup_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalPickupAmount + ""));
            tv_pickup_delay_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalDelayAmount + ""));
            tv_pickup_total_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalAmount + ""));

            if (bean.list == null || bean.list.size() == 0) {
                mLineChart6.setVisibility(View.GONE);
            } else {
                mLineChartPresenter.setPickupIncomeData(bean.list, mLineChart6);
                mLineChart6.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }

            // Any successful pickup-income response also reveals the shared income title.
            tv_income_title.setVisibility(View.VISIBLE);
            layout_line_chart_data6.setVisibility(View.VISIBLE);
        } else {
            layout_line_chart_data6.setVisibility(View.GONE);
        }
    }

    /**
     * 设置总收入概览
     */
    public void setTotalIncomeData(TotalIncomeOverviewBean bean) {
        if (bean != null) {
            // Seven totals are converted with fenToyuan: pickup, delivery and overall income, then
            // the send, appointment, courier-delivery and retrieve fees.
            tv_pickup_income_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalPickupAmount + ""));
            tv_delivery_income_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalDeliveryAmount + ""));
            tv_total_income_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalAmount + ""));
            tv_send_fee.setText("" + MathUtil.getInstance().fenToyuan(bean.totalSendAmount + ""));
            tv_appointment_fee.setText("" + MathUtil.getInstance().fenToyuan(bean.totalCellResAmount + ""));
            tv_delivery_fee.setText("" + MathUtil.getInstance().fenToyuan(bean.totalCourierDeliveryAmount + ""));
            tv_retrieve_fee.setText("" + MathUtil.getInstance().fenToyuan(bean.totalRetrieveAmount + ""));

            if (bean.list == null || bean.list.size() == 0) {
                mLineChart7.setVisibility(View.GONE);
            } else {
                mLineChartPresenter.setTotalIncomeData(bean.list, mLineChart7);
                mLineChart7.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }

            tv_income_title.setVisibility(View.VISIBLE);
            layout_line_chart_data7.setVisibility(View.VISIBLE);
        } else {
            layout_line_chart_data7.setVisibility(View.GONE);
        }
    }

    /**
     * 设置盈利趋势
     */
    public void setProfitData(ProfitOverviewBean bean) {
        if (bean != null) {
            tv_profit_income_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalIncome + ""));
            tv_profit_payment_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalPayment + ""));
            tv_profit_amount.setText("" + MathUtil.getInstance().fenToyuan(bean.totalProfit + ""));

            // Unlike the other sections, chart 8 is made visible per the switch even when the list
            // is empty; in that case it keeps whatever it last drew.
            if (bean.list != null && bean.list.size() != 0) {
                mLineChartPresenter.setProfitData(bean.list, mLineChart8);
            }
            mLineChart8.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            // The zero-baseline setting is applied after every profit response, including
            // responses with an empty list.
            mLineChartPresenter.setStartAtZero(mLineChart8);

            layout_line_chart_data8.setVisibility(View.VISIBLE);
        } else {
            layout_line_chart_data8.setVisibility(View.GONE);
        }
    }

    /**
     * 设置投递费总收入
     */
    public void setDeliveryFeeData(DeliveryFeeOverviewBean bean) {
        // A null bean or empty courier list hides the fee table and its layout. This section never
        // touches a chart.
        if (bean == null || bean.courierDeliveryList == null || bean.courierDeliveryList.size() == 0) {
            recycler_view9.setVisibility(View.GONE);
            layout_line_chart_data9.setVisibility(View.GONE);
            return;
        } else {
            List<DeliveryFeeOverviewBean.CourierDeliveryListBean> datas = bean.courierDeliveryList;
            // A "投递费总收入" row holding the response's order count and total amount is appended to
            // the bean's list before it is given to the adapter.
            DeliveryFeeOverviewBean.CourierDeliveryListBean delivery = new DeliveryFeeOverviewBean.CourierDeliveryListBean();
            delivery.courierName = "投递费总收入";
            delivery.orderNumber = bean.totalOrderNumber;
            delivery.courierDeliveryAmount = bean.totalAmount;
            datas.add(datas.size(), delivery);
            deliveryFeeAdapter.setData(datas);
            deliveryFeeAdapter.notifyDataSetChanged();
            recycler_view9.setVisibility(View.VISIBLE);
            layout_line_chart_data9.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order: detach the presenter, dismiss a showing popup, hide any tip dialog, then
        // call super. A popup that is not showing keeps its reference.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (screenPopupWindow != null && screenPopupWindow.isShowing()) {
            screenPopupWindow.dismiss();
            screenPopupWindow = null;
        }

        mPresenter.hideCommonDialog();
        super.onDestroyView();
    }

    @Override
    public void onCallBackDate(String key, String startdate, String endDate, String radioStr, String screenStr) {
        // Stores the picked range for the next refresh and for later detail clicks.
        this.startDate = startdate;
        this.endDate = endDate;
        // For the "自定义" option the label shows the explicit range, as "已筛选：S~E" for start S and
        // end E. Any other option shows its own label text.
        if (TextUtils.equals("自定义", radioStr)) {
            tv_select_time_tips.setText("已筛选：" + startdate + "~" + endDate);
        } else {
            tv_select_time_tips.setText("已筛选：" + radioStr);
        }
        // Re-runs all eleven requests with the new range.
        smartRefresh.autoRefresh();
    }

    /**
     * Takes no arguments and is called by other code, not by the framework. It clears the popup
     * selection, resets the range to today and refreshes.
     */
    public void onHiddenChanged() {
        if (screenPopupWindow != null) {
            screenPopupWindow.resetData();
        }
        startDate = DateUtils.getTodayDate();
        endDate = DateUtils.getTodayDate();
        // The null checks allow this to run before the views are bound; in that case only the
        // dates are reset.
        if (tv_select_time != null) {
            tv_select_time_tips.setText("已筛选：今日");
        }
        if (smartRefresh != null) {
            smartRefresh.autoRefresh();
        }
    }

}
