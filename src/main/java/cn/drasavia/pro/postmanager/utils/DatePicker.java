/*
 * Builds pickerview dialogs for delay times, single option lists, clock times and dates, each with
 * the same cancel and submit colors. One shared instance is created lazily through a holder class
 * and owns the option lists for the delay picker. showLaterPicker arranges those lists into linked
 * columns. The static factories go through timeBuilder and differ only in the columns they show
 * and the range they allow. Each call returns a new picker that has not yet been shown.
 */
package cn.drasavia.pro.postmanager.utils;

import android.content.Context;
import android.view.View;

import cn.drasavia.pro.postmanager.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 时间、选项选择器 (pickerview)
 */
public class DatePicker {

    /**
     * 延迟通知选择器的三列数据. 第一列 item1: 延迟发送/当天/次日;
     * 延迟发送时第二列为 item2_1, 对应的延迟时长 item2_1_1 (单位分钟);
     * 当天、次日时第二列为小时 item2_2, 第三列为分钟 item3_1
     */
    public List<String> item1 = new ArrayList<>();
    /**
     * Holds 13 duration labels: 30 minutes, then 1 to 12 hours. item2_1_1 holds the same durations
     * in minutes at matching indexes, so index 2 is 2 hours, or 120 minutes.
     */
    public List<String> item2_1 = new ArrayList<>();
    public List<Integer> item2_1_1 = new ArrayList<>();
    /**
     * Hours 00 to 23 here, and minutes 00 to 59 in item3_1, each padded with zeros to two digits.
     */
    public List<String> item2_2 = new ArrayList<>();
    public List<String> item3_1 = new ArrayList<>();

    private DatePicker() {
        item1.add("延迟发送");
        item1.add("当天");
        item1.add("次日");
        item2_1.add("30分钟");
        item2_1_1.add(30);
        for (int hour = 1; hour <= 12; hour++) {
            item2_1.add(hour + "小时");
            item2_1_1.add(hour * 60);
        }
        for (int hour = 0; hour < 24; hour++) {
            item2_2.add(String.format("%02d", hour));
        }
        for (int minute = 0; minute < 60; minute++) {
            item3_1.add(String.format("%02d", minute));
        }
    }

    public static DatePicker getInstance() {
        return DatePickerInstance.mUtil;
    }

    private static class DatePickerInstance {
        /**
         * Created the first time getInstance runs, when the holder class is initialized.
         */
        public static DatePicker mUtil = new DatePicker();
    }

    /**
     * 延迟通知时间选择器, 三列联动
     */
    public OptionsPickerView showLaterPicker(Context context, OnOptionsSelectListener listener) {
        // options2 holds one second column for each first-column entry. options3 holds one third
        // column for each pair of first and second entries, so its sizes follow item1 and the
        // chosen second list.
        List<List<String>> options2 = new ArrayList<>();
        List<List<List<String>>> options3 = new ArrayList<>();
        for (String item : item1) {
            List<List<String>> minutes = new ArrayList<>();
            // The delay entry gets duration labels, each with an empty third column. The today and
            // next-day entries get hours, each followed by all 60 minutes. So a selection of (0,
            // 2) means a delay of item2_1_1.get(2) = 120 minutes, and (1, 9, 30) means today at
            // 09:30.
            if (item.equals("延迟发送")) {
                options2.add(item2_1);
                for (int i = 0; i < item2_1.size(); i++) {
                    minutes.add(new ArrayList<>());
                }
            } else {
                // Every row shares the same item2_2 and item3_1 list objects, and so do later
                // calls, because these lists live on the single instance.
                options2.add(item2_2);
                for (int i = 0; i < item2_2.size(); i++) {
                    minutes.add(item3_1);
                }
            }
            options3.add(minutes);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.text_color_gray))
                .setSubmitColor(context.getResources().getColor(R.color.color_ffb31d))
                .build();
        pickerView.setPicker(item1, options2, options3);
        return pickerView;
    }

    /**
     * 单列选择器
     */
    public static OptionsPickerView getPickerDay(Context context, OnOptionsSelectListener listener, List<String> items) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, listener)
                .setCancelColor(context.getResources().getColor(R.color.text_color_gray))
                .setSubmitColor(context.getResources().getColor(R.color.color_ffb31d))
                .build();
        pickerView.setPicker(items);
        return pickerView;
    }

    /**
     * 时:分 选择器
     */
    public static TimePickerView getPicker(Context context, OnTimeSelectListener listener) {
        // The six flags pick the year, month, day, hour, minute and second columns, in that order.
        // Here only hour and minute are shown.
        return timeBuilder(context, listener, new boolean[]{false, false, false, true, true, false}).build();
    }

    /**
     * 年月选择器, 取消时回调 cancelListener
     */
    public static TimePickerView getPickerYM(Context context, OnTimeSelectListener listener, View.OnClickListener cancelListener) {
        return timeBuilder(context, listener, new boolean[]{true, true, false, false, false, false})
                .addOnCancelClickListener(cancelListener)
                .build();
    }

    /**
     * 年月日选择器, 最晚到今天
     */
    public static TimePickerView getPickerYMDSF(Context context, OnTimeSelectListener listener) {
        // The upper bound is the moment the picker is built, and no lower bound is passed.
        return timeBuilder(context, listener, new boolean[]{true, true, true, false, false, false})
                .setRangDate(null, Calendar.getInstance())
                .build();
    }

    /**
     * 年月日选择器, 从 startTime 到今天
     */
    public static TimePickerView getPickerYMDByStartTime(Context context, Date startTime, OnTimeSelectListener listener) {
        // startDate serves as both the lower limit and the first selection, so the wheels open on
        // startTime.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(startTime);
        return timeBuilder(context, listener, new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(startDate)
                .build();
    }

    private static TimePickerBuilder timeBuilder(Context context, OnTimeSelectListener listener, boolean[] type) {
        // Returns the builder before build() so callers can still add ranges, dates or listeners.
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setCancelColor(context.getResources().getColor(R.color.text_color_gray))
                .setSubmitColor(context.getResources().getColor(R.color.color_ffb31d));
    }
}
