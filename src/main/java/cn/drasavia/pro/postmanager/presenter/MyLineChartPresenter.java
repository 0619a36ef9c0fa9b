/*
 * Turns report lists into MPAndroidChart line charts: the constructor gives every passed chart one
 * shared look, and each data method maps one report type onto series of Entry points, labels the x
 * axis, and hands the result to a chart. Fixed-layout reports build a set number of series from
 * fields of each row. Per-item reports build one series from each item of a nested list, named by
 * its expressName or courierName. Every series passes through setLineBarData for number formatting
 * and a palette color chosen by series position. Each data method overwrites the shared valueSets
 * field, and most of them size the value labels from the stored "key_operate_data_lable"
 * preference.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.graphics.Color;
import android.view.View;

import cn.drasavia.pro.postmanager.entity.BuffetOrderOverviewBean;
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
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.entity.TotalIncomeOverviewBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds the charts given to the constructor, used by the methods that act on all of them or only
 * on the first one, plus the series buffers of the last data call.
 */
public class MyLineChartPresenter {

    /**
     * Series buffers from the most recent data call; each call replaces the whole array, so its
     * contents only describe the chart that was filled last.
     */
    ArrayList<Entry>[] valueSets = null;
    Random random = new Random();
    /**
     * Charts from the constructor; setAllChartVisible and setAllLineValueVisible act on every one
     * of them, while setStatistcsData and setSendStatistcsData write only to the first.
     */
    private LineChart[] mCharts = null;
    /**
     * Palette of 26 hex colors; setLineBarData uses entry i for series i, so series 0 of every
     * report gets the same first color, and a series at index 26 or above gets no color from here.
     */
    private String[] line_colors = new String[]{"#45a2ff", "#22cdc6", "#ff882f", "#7ED321", "#FA716D", "#efb134", "#5bc207", "#fd706c", "#08a0fe", "#FFB31D", "#FFCF70", "#fd7034", "#5CD9BB", "#86EB86", "#00BC80", "#f5a383", "#27b5e9", "#FF9B00", "#ff4444", "#162a47", "#6fbc2d", "#FFcc33", "#6ee86e", "#FF9907", "#EF8202", "#65A4FF"};

    /**
     * Stores the varargs array as is; a call with no charts stores an empty array, so the
     * all-chart methods do nothing, and the single-type methods need at least one chart.
     */
    public MyLineChartPresenter(LineChart... charts) {
        mCharts = charts;


        for (LineChart chart : charts) {
            // Empty text makes a chart without data show a blank area instead of the library's
            // default message.
            chart.setNoDataText("");
            // An empty description string hides the corner description text in this older chart
            // API.
            chart.setDescription("");
            chart.setBackgroundColor(Color.WHITE);
            // Animates the y values in over 500 ms when the chart draws.
            chart.animateY(500);
            chart.setDrawBorders(true);
            //  可移动
            chart.setTouchEnabled(true);
            //  可拖动
            chart.setDragEnabled(true);
            //  可缩放
            chart.setScaleEnabled(true);
            //  网格背景颜色
            chart.setGridBackgroundColor(Color.WHITE);
            //  不显示边框
            chart.setBorderWidth(0f);
            //  设置边框颜色#f5f5f5
            chart.setBorderColor(0xfff5f5f5);
            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false);
            //  右侧Y轴不可用
            chart.getAxisRight().setEnabled(false);
            // Only the left axis shows values, so every series is read against it.
            chart.getAxisLeft().setEnabled(true);
            //  右侧扩张，让最后一个点显示完全
            chart.setExtraRightOffset(30f);
            //  底部标签
            Legend l = chart.getLegend();
            // Circle legend markers match the circle points that setLineBarData draws on each
            // line.
            l.setForm(Legend.LegendForm.CIRCLE);
            l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
            l.setFormSize(14f);
            //  是否显示标签
            l.setEnabled(true);
            l.setTextSize(14);
            //  设置矩形后面元素的距离
            l.setXEntrySpace(14f);

            // Wrapping lets reports with many series, such as the seven-series income chart, flow
            // onto more legend rows; the horizontal spacing of 14 set above is replaced by the 5
            // set below, since the later call wins.
            l.setWordWrapEnabled(true);

            //  图例水平间距
            l.setXEntrySpace(5f);
            //  图例垂直间距
            l.setYEntrySpace(5f);

            // X axis sits below the plot, and its labels come from the string list each data
            // method passes to LineData.
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            //  X轴清条
            xAxis.setAxisLineColor(Color.parseColor("#E4E4E4"));
            //  每个X轴间距为 5
            xAxis.setSpaceBetweenLabels(5);
            //  不显示X轴清条
            xAxis.setDrawGridLines(false);
            //  X轴清条颜色#f5f5f5
            xAxis.setGridColor(0xfff5f5f5);
            //  X轴字体颜色 #666666
            xAxis.setTextColor(0xff666666);

            // The settings that follow apply to the left axis only, since the right one is
            // disabled above.
            YAxis axisLeft = chart.getAxisLeft();
            //  Y轴清条颜色 #E4E4E4
            axisLeft.setAxisLineColor(Color.parseColor("#E4E4E4"));
            //  不显示Y轴清条
            axisLeft.setDrawGridLines(false);
            //  Y轴清条颜色 #f1f1f1
            axisLeft.setGridColor(0xf1f1f1);
            //  左侧Y轴坐标颜色 #666666
            axisLeft.setTextColor(0xff666666);
            //  Y轴最高值距离顶部距离
            axisLeft.setSpaceTop(20f);
            //  Y轴显示数量
            axisLeft.setLabelCount(5, false);
            // Redraws so the styling shows even before any data method is called.
            chart.invalidate();
        }

    }

    /**
     * Shows or hides every chart; GONE also frees the layout space, unlike INVISIBLE. Returns
     * quietly if no chart array is held.
     */
    public void setAllChartVisible(boolean isVisible) {
        if (mCharts == null) {
            return;
        }
        for (LineChart chart : mCharts) {
            chart.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAllLineValueVisible(boolean isVisible) {
        if (mCharts == null) {
            return;
        }
        for (LineChart chart : mCharts) {
            // Charts not yet filled have no LineData and are skipped, so later data methods apply
            // the stored preference to them instead.
            if (chart.getLineData() != null) {
                // A size of 0 hides the value labels above points; 10 matches the size used by
                // setLineBarData and by the data methods when labels are on.
                chart.getLineData().setValueTextSize(isVisible ? 10 : 0);
                // Redraws so the new label size shows at once.
                chart.invalidate();
            }
        }
    }

    /**
     * Turns off the forced zero start of the given chart's left axis, so its lowest label can
     * follow the smallest value; the chart need not be one passed to the constructor.
     */
    public void setStartAtZero(LineChart lineChart) {
        lineChart.getAxisLeft().setStartAtZero(false);
    }

    /**
     * Styles one series: installs the value formatter, then, only while colorIndex is inside the
     * palette, sets the line color, point color, white point hole and label size.
     */
    private void setLineBarData(LineDataSet mDataSet, int colorIndex, boolean isIntegerPrecise) {
        // With isIntegerPrecise the value is cast to int, which drops the fraction, so 12.7 shows
        // as 12; otherwise the float's own text is used, so 12.7 shows as 12.7 and 3 shows as 3.0.
        mDataSet.setValueFormatter(value -> {
            try {
                return isIntegerPrecise ? (int) value + "" : "" + value;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        });
        // colorIndex 25 is the last one accepted, since 26 > 26 is false; colorIndex 26 gives 27 >
        // 26 and returns, leaving that series with only the formatter and the library's default
        // colors.
        if (colorIndex + 1 > line_colors.length) {
            return;
        }
        mDataSet.setColor(Color.parseColor(line_colors[colorIndex]));
        mDataSet.setCircleColor(Color.parseColor(line_colors[colorIndex]));
        mDataSet.setCircleSize(5f);
        // A white hole makes each point a ring in the series color.
        mDataSet.setCircleColorHole(Color.parseColor("#ffffff"));
        mDataSet.setValueTextSize(10);
    }

    /**
     * 进出退报表
     */
    public void setData(List<OrderOverviewBean.ListBean> data, LineChart chart) {
        // A null or empty list leaves both the chart and valueSets untouched, so the chart keeps
        // showing whatever it had before.
        if (data == null || data.size() == 0) {
            return;
        }
        // Four series in the order inTotal, outTotal, returnTotal and deliverDoorTotal; the index
        // is both the legend position and the palette index.
        valueSets = new ArrayList[4];

        for (int i = 0; i < 4; i++) {
            valueSets[i] = new ArrayList<>();
        }
        // Each row becomes one point on each of the four lines at x index i, so row 0 is the
        // leftmost date.
        for (int i = 0; i < data.size(); i++) {
            valueSets[0].add(new Entry(data.get(i).inTotal, i));
            valueSets[1].add(new Entry(data.get(i).outTotal, i));
            valueSets[2].add(new Entry(data.get(i).returnTotal, i));
            valueSets[3].add(new Entry(data.get(i).deliverDoorTotal, i));
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        // The if chain only picks each series' legend text; every branch then shares the same
        // styling call, with i as the color index.
        for (int i = 0; i < valueSets.length; i++) {
            if (i == 0) {
                lineDataSet = new LineDataSet(valueSets[i], "入库数");
            } else if (i == 1) {
                lineDataSet = new LineDataSet(valueSets[i], "出库数");
            } else if (i == 2) {
                lineDataSet = new LineDataSet(valueSets[i], "退回数");
            } else if (i == 3) {
                lineDataSet = new LineDataSet(valueSets[i], "送货上门数");
            }
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        // One x label per row, made from createDate through DateUtils.praseData; the label list
        // has as many items as there are rows, so index i lines up with the entries at x index i.
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            iStrings.add(DateUtils.praseData("" + data.get(i).createDate));
        }
        // LineData pairs the label list with the series; in this chart API an Entry's x is an
        // index into that label list.
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        // fitScreen first clears any zoom left over from earlier data, so the minimum scale set
        // next starts from a reset view.
        chart.fitScreen();
        // The minimum x zoom is rows divided by 10, so about ten points fit on a screen: 30 rows
        // give 3.0, letting the user pan across three screens, while 6 rows give 0.6, below the
        // normal scale of 1, so no zoom is forced.
        chart.setScaleMinima((float) data.size() / 10, 1f);
        // With fewer than 10 rows the view stays at the start; from 10 rows on it scrolls right to
        // the newest point, e.g. 25 rows move the view to x 25 so the last ten or so dates show.
        chart.moveViewToX(data.size() < 10 ? 0f : data.size());
        // Value labels show at size 10 only when the stored preference is true; its default of
        // false hides them.
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        chart.invalidate();

    }

    /**
     * 寄件量综合统计(寄件总数 门店数 柜体数 上门数)
     */
    public void setSendOverviewData(List<SendOverviewBean.ListBean> data, LineChart chart) {
        // Same flow as setData, with four series read from count, stationCount, cabinetCount and
        // doorCount and labels taken from date.
        if (data == null || data.size() == 0) {
            return;
        }
        valueSets = new ArrayList[4];

        for (int i = 0; i < 4; i++) {
            valueSets[i] = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            valueSets[0].add(new Entry(data.get(i).count, i));
            valueSets[1].add(new Entry(data.get(i).stationCount, i));
            valueSets[2].add(new Entry(data.get(i).cabinetCount, i));
            valueSets[3].add(new Entry(data.get(i).doorCount, i));
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            if (i == 0) {
                lineDataSet = new LineDataSet(valueSets[i], "寄件总数");
            } else if (i == 1) {
                lineDataSet = new LineDataSet(valueSets[i], "门店订单数");
            } else if (i == 2) {
                lineDataSet = new LineDataSet(valueSets[i], "柜体订单数");
            } else if (i == 3) {
                lineDataSet = new LineDataSet(valueSets[i], "上门订单数");
            }
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            iStrings.add(DateUtils.praseData("" + data.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) data.size() / 10, 1f);
        chart.moveViewToX(data.size() < 10 ? 0f : data.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        chart.invalidate();
    }

    /**
     * 快递量报表
     */
    public void setExpressCountData(ExpressOrderOverviewBean data, LineChart chart) {

        // Needs the outer list to hold at least one item; an item whose own list is null or empty
        // still gets a series, just an empty one, so legend entries and colors keep the outer
        // order.
        if (data == null || data.list == null || data.list.size() == 0) {
            return;
        }
        List<ExpressOrderOverviewBean.expressOrderListBean> totalData = data.list;

        // One series per outer item, so the series count and palette indexes follow data.list;
        // items past the 26th get no palette color.
        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<ExpressOrderOverviewBean.expressOrderListBean.ListBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                // Plots deliveryNumber at position j of this item's own list.
                valueSets[i].add(new Entry(list.get(j).deliveryNumber, j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            // Legend text comes from each item's expressName.
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).expressName);
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        // The x labels come only from the first company's list, while every series uses its own
        // position j as x, so each company's list must hold the same dates in the same order as
        // the first. If the first company's list is null, as tolerated above, no labels are made.
        for (int i = 0; totalData.get(0).list != null && i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        // Zoom and scroll use the label count rather than a row count, and the view always scrolls
        // to the last label, even with fewer than ten labels.
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 取件数综合统计
     */
    public void setPickupCountData(ExpressOrderOverviewBean data, LineChart chart) {

        // Same structure as setExpressCountData, but each point's y is pickupNumber; the same
        // first-list date rule and null guard on the first list apply.
        if (data == null || data.list == null || data.list.size() == 0) {
            return;
        }
        List<ExpressOrderOverviewBean.expressOrderListBean> totalData = data.list;

        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<ExpressOrderOverviewBean.expressOrderListBean.ListBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                valueSets[i].add(new Entry(list.get(j).pickupNumber, j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).expressName);
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; totalData.get(0).list != null && i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 寄件量报表
     */
    public void setExpressSendChartData(ExpressSendOverviewBean data, LineChart chart) {

        // Per-item series of sendCount values, built the same way as in setExpressCountData.
        if (data == null || data.list == null || data.list.size() == 0) {
            return;
        }
        List<ExpressSendOverviewBean.ExpressSendBean> totalData = data.list;

        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<ExpressSendOverviewBean.ExpressSendBean.ExpressChartBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                valueSets[i].add(new Entry(list.get(j).sendCount, j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).expressName);
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        // Labels come from the first item's list, which this loop reads without the null guard
        // used in setExpressCountData, so the first item must carry a list.
        for (int i = 0; i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 寄件金额明细
     */
    public void setExpressSendIncomeChartData(ExpressSendIncomeOverviewBean data, LineChart chart) {
        // Same per-item layout as setExpressSendChartData, but each y is sendAmount run through
        // MathUtil.fenToyuan and shown with decimals.
        if (data == null || data.list == null || data.list.size() == 0) {
            return;
        }
        List<ExpressSendIncomeOverviewBean.ExpressSendIncome> totalData = data.list;

        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<ExpressSendIncomeOverviewBean.ExpressSendIncome.IncomeChartBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                // The amount is turned into text before fenToyuan, and the floatValue of the
                // returned number becomes the point's y.
                valueSets[i].add(new Entry(MathUtil.getInstance().fenToyuan(list.get(j).sendAmount + "").floatValue(), j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).expressName);
            // Passing false keeps fractional digits in the value labels, so money amounts that are
            // not whole still show their fraction.
            setLineBarData(lineDataSet, i, false);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        // As in setExpressSendChartData, the labels read the first item's list directly, so that
        // list must not be null.
        for (int i = 0; i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 支出统计
     */
    public void setPaymentStatData(List<PaymentStatOverviewBean.ListBean> data, LineChart chart) {

        // The try block covers the whole build, so an exception from the conversion or the date
        // parsing is printed and the method stops; if it happens after setData, the chart keeps
        // the new data but may miss the later steps.
        try {

            if (data == null || data.size() == 0) {
                return;
            }
            // Four money series from platformAmount, smsAmount, sendSmsAmount and totalAmount,
            // each converted with fenToyuan, taking palette colors 0 to 3 like the count reports.
            valueSets = new ArrayList[4];

            for (int i = 0; i < 4; i++) {
                valueSets[i] = new ArrayList<>();
            }
            for (int i = 0; i < data.size(); i++) {
                valueSets[0].add(new Entry(MathUtil.getInstance().fenToyuan("" + data.get(i).platformAmount).floatValue(), i));
                valueSets[1].add(new Entry(MathUtil.getInstance().fenToyuan("" + data.get(i).smsAmount).floatValue(), i));
                valueSets[2].add(new Entry(MathUtil.getInstance().fenToyuan("" + data.get(i).sendSmsAmount).floatValue(), i));
                valueSets[3].add(new Entry(MathUtil.getInstance().fenToyuan("" + data.get(i).totalAmount).floatValue(), i));
            }

            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            for (int i = 0; i < valueSets.length; i++) {
                if (i == 0) {
                    lineDataSet = new LineDataSet(valueSets[i], "平台费");
                } else if (i == 1) {
                    lineDataSet = new LineDataSet(valueSets[i], "短信费");
                } else if (i == 2) {
                    lineDataSet = new LineDataSet(valueSets[i], "寄件短信费");
                } else if (i == 3) {
                    lineDataSet = new LineDataSet(valueSets[i], "总支出");
                }
                setLineBarData(lineDataSet, i, false);
                iLineDataSets.add(lineDataSet);
            }
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // The date is turned into a string by concatenation before parsing, the same way
                // the other methods do it.
                iStrings.add(DateUtils.praseData(data.get(i).date + ""));
            }

            LineData lineData = new LineData(iStrings, iLineDataSets);

            chart.setData(lineData);
            chart.fitScreen();
            // Here the label count equals data.size(), because each row adds exactly one label.
            chart.setScaleMinima((float) iStrings.size() / 10, 1f);
            chart.moveViewToX(iStrings.size());
            chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 投递收入明细
     */
    public void setDeliveryIncomeData(DeliveryIncomeOverviewBean data, LineChart chart) {
        // Per-item series from expressDeliveryList, using deliveryAmount converted with fenToyuan;
        // the same alignment rule applies, and the first item must have a list for the labels.
        if (data == null || data.expressDeliveryList == null || data.expressDeliveryList.size() == 0) {
            return;
        }
        List<DeliveryIncomeOverviewBean.expressDeliveryListBean> totalData = data.expressDeliveryList;

        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<DeliveryIncomeOverviewBean.expressDeliveryListBean.ListBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                valueSets[i].add(new Entry(MathUtil.getInstance().fenToyuan(list.get(j).deliveryAmount + "").floatValue(), j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).expressName);
            setLineBarData(lineDataSet, i, false);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 取件收入
     */
    public void setPickupIncomeData(List<PickupIncomeOverviewBean.ListBean> data, LineChart chart) {
        // Three money series from pickupAmount, delayAmount and totalAmount, inside a try that
        // prints any exception and stops.
        try {
            if (data == null || data.size() == 0) {
                return;
            }
            valueSets = new ArrayList[3];

            for (int i = 0; i < 3; i++) {
                valueSets[i] = new ArrayList<>();
            }
            for (int i = 0; i < data.size(); i++) {
                valueSets[0].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).pickupAmount + "").floatValue(), i));
                valueSets[1].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).delayAmount + "").floatValue(), i));
                valueSets[2].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).totalAmount + "").floatValue(), i));
            }

            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            for (int i = 0; i < valueSets.length; i++) {
                if (i == 0) {
                    lineDataSet = new LineDataSet(valueSets[i], "取件费");
                } else if (i == 1) {
                    lineDataSet = new LineDataSet(valueSets[i], "延期费");
                } else if (i == 2) {
                    lineDataSet = new LineDataSet(valueSets[i], "取件费总收入");
                }
                setLineBarData(lineDataSet, i, false);
                iLineDataSets.add(lineDataSet);
            }
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                iStrings.add(DateUtils.praseData(data.get(i).date + ""));
            }
            LineData lineData = new LineData(iStrings, iLineDataSets);
            chart.setData(lineData);
            chart.fitScreen();
            chart.setScaleMinima((float) iStrings.size() / 10, 1f);
            chart.moveViewToX(iStrings.size());
            chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 总收入
     */
    public void setTotalIncomeData(List<TotalIncomeOverviewBean.ListBean> data, LineChart chart) {
        // Seven money series, the widest fixed layout here and still well inside the 26-color
        // palette; index 6 is totalAmount, drawn alongside the six parts.
        try {
            if (data == null || data.size() == 0) {
                return;
            }
            valueSets = new ArrayList[7];
            for (int i = 0; i < 7; i++) {
                valueSets[i] = new ArrayList<>();
            }
            // Each row adds one point to all seven lists, so every series has exactly data.size()
            // points and they all share the date labels.
            for (int i = 0; i < data.size(); i++) {
                valueSets[0].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).deliveryAmount + "").floatValue(), i));
                valueSets[1].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).pickupAmount + "").floatValue(), i));
                valueSets[2].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).courierDeliveryAmount + "").floatValue(), i));
                valueSets[3].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).sendAmount + "").floatValue(), i));
                valueSets[4].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).cellResAmount + "").floatValue(), i));
                valueSets[5].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).retrieveAmount + "").floatValue(), i));
                valueSets[6].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).totalAmount + "").floatValue(), i));
            }

            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            for (int i = 0; i < valueSets.length; i++) {
                if (i == 0) {
                    lineDataSet = new LineDataSet(valueSets[i], "派件费总收入");
                } else if (i == 1) {
                    lineDataSet = new LineDataSet(valueSets[i], "取件费总收入");
                } else if (i == 2) {
                    lineDataSet = new LineDataSet(valueSets[i], "投递费总收入");
                } else if (i == 3) {
                    lineDataSet = new LineDataSet(valueSets[i], "寄件费总收入");
                } else if (i == 4) {
                    lineDataSet = new LineDataSet(valueSets[i], "预约费总收入");
                } else if (i == 5) {
                    lineDataSet = new LineDataSet(valueSets[i], "取回费总收入");
                } else if (i == 6) {
                    lineDataSet = new LineDataSet(valueSets[i], "总收入");
                }
                setLineBarData(lineDataSet, i, false);
                iLineDataSets.add(lineDataSet);
            }
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                iStrings.add(DateUtils.praseData(data.get(i).date + ""));
            }
            LineData lineData = new LineData(iStrings, iLineDataSets);
            chart.setData(lineData);
            chart.fitScreen();
            chart.setScaleMinima((float) iStrings.size() / 10, 1f);
            chart.moveViewToX(iStrings.size());
            chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 净利润总览
     */
    public void setProfitData(List<ProfitOverviewBean.ListBean> data, LineChart chart) {
        // Three money series from profit, income and payment, in that order, which also sets their
        // colors to palette entries 0, 1 and 2.
        try {

            if (data == null || data.size() == 0) {
                return;
            }
            valueSets = new ArrayList[3];

            for (int i = 0; i < 3; i++) {
                valueSets[i] = new ArrayList<>();
            }
            for (int i = 0; i < data.size(); i++) {
                valueSets[0].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).profit + "").floatValue(), i));
                valueSets[1].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).income + "").floatValue(), i));
                valueSets[2].add(new Entry(MathUtil.getInstance().fenToyuan(data.get(i).payment + "").floatValue(), i));
            }

            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            for (int i = 0; i < valueSets.length; i++) {
                if (i == 0) {
                    lineDataSet = new LineDataSet(valueSets[i], "净利润");
                } else if (i == 1) {
                    lineDataSet = new LineDataSet(valueSets[i], "综合总收入");
                } else if (i == 2) {
                    lineDataSet = new LineDataSet(valueSets[i], "综合总支出");
                }
                setLineBarData(lineDataSet, i, false);
                iLineDataSets.add(lineDataSet);
            }
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                iStrings.add(DateUtils.praseData(data.get(i).date + ""));
            }
            LineData lineData = new LineData(iStrings, iLineDataSets);
            chart.setData(lineData);
            chart.fitScreen();
            chart.setScaleMinima((float) iStrings.size() / 10, 1f);
            // Scrolls by row count, which equals the label count here since each row adds one
            // label.
            chart.moveViewToX(data.size());
            chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 投递费综合统计
     */
    public void setDeliveryFeeData(DeliveryFeeOverviewBean data, LineChart chart) {
        // Per-item series from courierDeliveryList, one per courierName, each y being
        // courierDeliveryAmount converted by fenToyuan.
        if (data == null || data.courierDeliveryList == null || data.courierDeliveryList.size() == 0) {
            return;
        }
        List<DeliveryFeeOverviewBean.CourierDeliveryListBean> totalData = data.courierDeliveryList;

        valueSets = new ArrayList[totalData.size()];

        for (int i = 0; i < valueSets.length; i++) {
            valueSets[i] = new ArrayList<>();
            List<DeliveryFeeOverviewBean.CourierDeliveryListBean.ListBean> list = totalData.get(i).list;
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                valueSets[i].add(new Entry(MathUtil.getInstance().fenToyuan(list.get(j).courierDeliveryAmount + "").floatValue(), j));
            }
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            lineDataSet = new LineDataSet(valueSets[i], totalData.get(i).courierName);
            setLineBarData(lineDataSet, i, false);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        // Labels read the first item's list directly, so that list must be present.
        for (int i = 0; i < totalData.get(0).list.size(); i++) {
            iStrings.add(DateUtils.praseData("" + totalData.get(0).list.get(i).date));
        }
        LineData lineData = new LineData(iStrings, iLineDataSets);
        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(iStrings.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
    }

    /**
     * 员工数据
     */
    public void setStaffData(List<StaffDataOverviewBean.ListBean> data, LineChart chart) {
        // Five count series, with one x position for each staff row.
        if (data == null || data.size() == 0) {
            return;
        }
        valueSets = new ArrayList[5];

        for (int i = 0; i < 5; i++) {
            valueSets[i] = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            // Here each x position is one person rather than one date, so the lines join values
            // across people in list order.
            valueSets[0].add(new Entry(data.get(i).deliverNum, i));
            valueSets[1].add(new Entry(data.get(i).pickupNum, i));
            valueSets[2].add(new Entry(data.get(i).returnNum, i));
            valueSets[3].add(new Entry(data.get(i).ocrNum, i));
            valueSets[4].add(new Entry(data.get(i).fetchedNum, i));
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            if (i == 0) {
                lineDataSet = new LineDataSet(valueSets[i], "入库");
            } else if (i == 1) {
                lineDataSet = new LineDataSet(valueSets[i], "出库");
            } else if (i == 2) {
                lineDataSet = new LineDataSet(valueSets[i], "退回");
            } else if (i == 3) {
                lineDataSet = new LineDataSet(valueSets[i], "核对手机号");
            } else if (i == 4) {
                lineDataSet = new LineDataSet(valueSets[i], "揽件数");
            }
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Labels are userName text; a null name becomes the string "null" through the
            // concatenation.
            iStrings.add(data.get(i).userName + "");
        }

        LineData lineData = new LineData(iStrings, iLineDataSets);

        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) iStrings.size() / 10, 1f);
        chart.moveViewToX(data.size());
        // Value labels are always hidden here, whatever the stored preference says;
        // setAllLineValueVisible can still turn them on afterwards.
        chart.getLineData().setValueTextSize(0);
    }

    /**
     * 进出退单项数据
     */
    public void setStatistcsData(List<OrderOverviewBean.ListBean> data, int type) {
        // Draws one field of the order rows as a single series on the first constructor chart:
        // type 1 picks inTotal, 2 outTotal and 3 returnTotal.
        if (data == null || data.size() == 0) {
            return;
        } else {
            valueSets = new ArrayList[1];
            valueSets[0] = new ArrayList<>();
            for (int j = 0; j < data.size(); j++) {
                // The switch sits inside the loop, so type is checked once per row; any type other
                // than 1, 2 or 3 adds no points.
                switch (type) {
                    case 1:
                        valueSets[0].add(new Entry(data.get(j).inTotal, j));
                        break;
                    case 2:
                        valueSets[0].add(new Entry(data.get(j).outTotal, j));
                        break;
                    case 3:
                        valueSets[0].add(new Entry(data.get(j).returnTotal, j));
                        break;
                }
            }
            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            // Each type reuses the color index its series has in setData (0, 1, 2), so the
            // single-line view keeps the same color as the combined chart.
            switch (type) {
                case 1:
                    lineDataSet = new LineDataSet(valueSets[0], "入库数");
                    setLineBarData(lineDataSet, 0, true);
                    break;
                case 2:
                    lineDataSet = new LineDataSet(valueSets[0], "出库数");
                    setLineBarData(lineDataSet, 1, true);
                    break;
                case 3:
                    lineDataSet = new LineDataSet(valueSets[0], "退回数");
                    setLineBarData(lineDataSet, 2, true);
                    break;
            }
            iLineDataSets.add(lineDataSet);
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                iStrings.add(DateUtils.praseData("" + data.get(i).createDate));
            }
            LineData lineData = new LineData(iStrings, iLineDataSets);
            // Writes to mCharts[0], so the presenter must have been built with at least one chart;
            // any other charts are left alone.
            mCharts[0].setData(lineData);
            mCharts[0].moveViewToX(data.size());
            mCharts[0].fitScreen();
            mCharts[0].setScaleMinima((float) iStrings.size() / 10, 1f);
            mCharts[0].getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        }
    }

    /**
     * 寄件单项数据
     */
    public void setSendStatistcsData(List<SendOverviewBean.ListBean> data, int type) {
        // Single-series counterpart of setSendOverviewData on the first chart: type 1 is count, 2
        // stationCount and 3 cabinetCount, with colors 0 to 2 matching that method; doorCount has
        // no type here.
        if (data == null || data.size() == 0) {
            return;
        } else {
            valueSets = new ArrayList[1];
            valueSets[0] = new ArrayList<>();
            for (int j = 0; j < data.size(); j++) {
                switch (type) {
                    case 1:
                        valueSets[0].add(new Entry(data.get(j).count, j));
                        break;
                    case 2:
                        valueSets[0].add(new Entry(data.get(j).stationCount, j));
                        break;
                    case 3:
                        valueSets[0].add(new Entry(data.get(j).cabinetCount, j));
                        break;
                }
            }
            LineDataSet lineDataSet = null;
            ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
            switch (type) {
                case 1:
                    lineDataSet = new LineDataSet(valueSets[0], "寄件订单数");
                    setLineBarData(lineDataSet, 0, true);
                    break;
                case 2:
                    lineDataSet = new LineDataSet(valueSets[0], "门店订单数");
                    setLineBarData(lineDataSet, 1, true);
                    break;
                case 3:
                    lineDataSet = new LineDataSet(valueSets[0], "柜体订单数");
                    setLineBarData(lineDataSet, 2, true);
                    break;
            }
            iLineDataSets.add(lineDataSet);
            ArrayList iStrings = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                iStrings.add(DateUtils.praseData("" + data.get(i).date));
            }
            LineData lineData = new LineData(iStrings, iLineDataSets);
            mCharts[0].setData(lineData);
            mCharts[0].moveViewToX(data.size());
            mCharts[0].fitScreen();
            mCharts[0].setScaleMinima((float) iStrings.size() / 10, 1f);
            mCharts[0].getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        }
    }

    /**
     * 存取餐报表
     */
    public void setBuffetData(List<BuffetOrderOverviewBean.ListBean> data, LineChart chart) {
        // Three count series from count, unPickup and pickup, handled like setData, including its
        // under-ten scroll rule and the final invalidate.
        if (data == null || data.size() == 0) {
            return;
        }
        valueSets = new ArrayList[3];

        for (int i = 0; i < 3; i++) {
            valueSets[i] = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            valueSets[0].add(new Entry(data.get(i).count, i));
            valueSets[1].add(new Entry(data.get(i).unPickup, i));
            valueSets[2].add(new Entry(data.get(i).pickup, i));
        }

        LineDataSet lineDataSet = null;
        ArrayList<LineDataSet> iLineDataSets = new ArrayList<>();
        for (int i = 0; i < valueSets.length; i++) {
            if (i == 0) {
                lineDataSet = new LineDataSet(valueSets[i], "存餐总数");
            } else if (i == 1) {
                lineDataSet = new LineDataSet(valueSets[i], "未取餐");
            } else if (i == 2) {
                lineDataSet = new LineDataSet(valueSets[i], "已取餐");
            }
            setLineBarData(lineDataSet, i, true);
            iLineDataSets.add(lineDataSet);
        }
        ArrayList iStrings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            iStrings.add(DateUtils.praseData("" + data.get(i).date));
        }

        LineData lineData = new LineData(iStrings, iLineDataSets);

        chart.setData(lineData);
        chart.fitScreen();
        chart.setScaleMinima((float) data.size() / 10, 1f);
        chart.moveViewToX(data.size() < 10 ? 0f : data.size());
        chart.getLineData().setValueTextSize(SPUtil.getInstance().getBoolean("key_operate_data_lable", false) ? 10f : 0);
        chart.invalidate();
    }

}
