/*
 * Drives a full-screen filter popup with four option grids of three columns each. The first grid
 * is multi-select with item 0 meaning "all". In the second, the last date entry opens custom start
 * and end pickers. The third is single-choice, and its entry at size minus 3 reveals a code field;
 * the fourth toggles freely. Callers fill the grids with addOneData through addFourData and
 * setIds, then call showAsDropDown. The click listeners share datePosition, cabPosition and the
 * picked times in fields; confirm reads them, builds the ids string, the dates and the code, hands
 * them to OnScreenPopListener.onCallBackDate and dismisses.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ScreenFourAdapter;
import cn.drasavia.pro.postmanager.adapter.ScreenOneAdapter;
import cn.drasavia.pro.postmanager.adapter.ScreenThreeAdapter;
import cn.drasavia.pro.postmanager.adapter.ScreenTwoAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TimeUtils;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;
import java.util.List;

public class ScreenPopupWindow extends PopupWindow {
    @BindView(R.id.recycler_view_one)
    RecyclerView recycler_view_one;
    @BindView(R.id.recycler_view_two)
    RecyclerView recycler_view_two;
    @BindView(R.id.btn_reset)
    CommonButton btn_reset;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.btn_start_time)
    CommonButton btn_start_time;
    @BindView(R.id.btn_end_time)
    CommonButton btn_end_time;
    @BindView(R.id.btn_confirm)
    CommonButton btn_confirm;
    @BindView(R.id.pop_space)
    LinearLayout pop_space;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_storage_type)
    TextView tv_storage_type;
    @BindView(R.id.recycler_view_three)
    RecyclerView recycler_view_three;
    @BindView(R.id.recycler_view_four)
    RecyclerView recycler_view_four;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.scroll)
    MaxHeightNestedScrollView scroll;
    @BindView(R.id.et_cab_code)
    CommonEditText et_cab_code;

    private Context mContext;
    private ScreenOneAdapter oneAdapter;
    private ScreenTwoAdapter twoAdapter;
    private ScreenThreeAdapter threeAdapter;
    private ScreenFourAdapter fourAdapter;
    /**
     * Comma-joined ids rebuilt on each confirm from the first grid's selected items.
     */
    private String transType_id = "";
    private String startDate = "";
    private String endDate = "";
    private String dateTitle = "";
    /**
     * Stands in for any selected item of type 0, and is used whole when nothing in the first grid
     * is selected.
     */
    private String topIds = "";
    private String storageType = "";
    private String cabCode = "";
    private OnScreenPopListener popListener;
    private TimePickerView startDatePicker;
    private TimePickerView endDatePicker;
    private int height;
    /**
     * Epoch milliseconds from the pickers; null until chosen, and cleared whenever the date option
     * changes or a new start is picked.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Index into twoAdapter's data; equal to the last index means a custom range is in use.
     */
    private int datePosition = 0;
    /**
     * Index last tapped in the third grid; compared against size minus 3 on confirm to decide
     * whether the code field counts.
     */
    private int cabPosition = 0;

    /**
     * Of these, init reads only threeTitle.
     */
    private String twoTitle, threeTitle, fourTitle;

    /**
     * Leaves the titles null, so tv_storage_type keeps its layout visibility until addThreeData
     * shows it.
     */
    public ScreenPopupWindow(Context mContext, OnScreenPopListener popListener, String type) {
        init(mContext, popListener, type);
    }

    public ScreenPopupWindow(Context mContext, OnScreenPopListener popListener, String type, String two, String three, String four) {
        // Titles are set before init because init reads threeTitle.
        twoTitle = two;
        threeTitle = three;
        fourTitle = four;
        init(mContext, popListener, type);
    }

    private void init(Context mContext, OnScreenPopListener popListener, String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_screen, null);
        // Binding must come before any use of the view fields, such as scroll a few lines below.
        ButterKnife.bind(this, view);
        this.mContext = mContext;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The scroll area is capped at half the screen height on that device and two-thirds
        // elsewhere, e.g. a 1920 px screen gives 960 or 1280.
        if (SystemUtils.getInstance().isIwristPhone()) {
            height = DeviceInfoUtil.getInstance().getScreenHeight(mContext) * 1 / 2;
        } else {
            height = DeviceInfoUtil.getInstance().getScreenHeight(mContext) * 2 / 3;
        }
        scroll.setMaxHeight(height);
        // Lets the keyboard resize the popup so the code field in the scroll area can stay
        // reachable.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(view);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // PopupWindow needs a non-null background to handle outside touches on older Android
        // versions.
        this.setBackgroundDrawable(new ColorDrawable());
        this.popListener = popListener;
        oneAdapter = new ScreenOneAdapter();
        twoAdapter = new ScreenTwoAdapter();
        threeAdapter = new ScreenThreeAdapter();
        fourAdapter = new ScreenFourAdapter();

        // TextUtils.isEmpty is true for null as well, so a null type also hides the header.
        ll_type.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        tv_type.setText(type);

        recycler_view_one.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_view_one.setAdapter(oneAdapter);

        recycler_view_two.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_view_two.setAdapter(twoAdapter);

        // The third header is only forced visible here when a title was given.
        if (!TextUtils.isEmpty(threeTitle)) {
            tv_storage_type.setVisibility(View.VISIBLE);
            tv_storage_type.setText(threeTitle);
        }
        recycler_view_three.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_view_three.setAdapter(threeAdapter);

        recycler_view_four.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_view_four.setAdapter(fourAdapter);

        // Runs last because the listeners use the adapters created above.
        addListener();
    }

    protected void addListener() {
        btn_start_time.setOnClickListener(v -> {
            // Start time can only be picked while the last date entry is selected.
            if (datePosition != twoAdapter.getData().size() - 1) return;
            // Picking a start clears the end time and its label, so an end chosen against an
            // earlier start is never kept.
            startDatePicker = DatePicker.getPickerYMDSF(mContext, (date, v1) -> {
                startTime = date.getTime();
                btn_start_time.setText(TimeUtils.getYyMmDdTime(date));
                btn_end_time.setText("");
                endTime = null;
            });
            startDatePicker.show();
        });
        btn_end_time.setOnClickListener(v -> {
            if (datePosition != twoAdapter.getData().size() - 1) return;
            // Ensures startTime is non-null before it is wrapped in a Date below; otherwise shows
            // a toast and returns.
            if (TextUtils.isEmpty(btn_start_time.getText().toString())) {
                JlbApp.getApp().toast("请选择开始时间");
                return;
            }
            endDatePicker = DatePicker.getPickerYMDByStartTime(mContext, new Date(startTime), (date, v1) -> {
                endTime = date.getTime();
                btn_end_time.setText(TimeUtils.getYyMmDdTime(date));

            });
            endDatePicker.show();
        });

        btn_reset.setOnClickListener(v -> resetData());
        // Confirm first insists on both times for a custom range, then builds ids, dates and code
        // from the current state and reports them.
        btn_confirm.setOnClickListener(v -> {

            //判断时间是否选中
            if (datePosition == twoAdapter.getData().size() - 1) {
                if (startTime == null || endTime == null) {
                    JlbApp.getApp().toast("请选择时间");
                    return;
                }
            }
            if (oneAdapter != null && oneAdapter.getData() != null) {
                StringBuffer sb = new StringBuffer();
                // Each selected item adds its type, except type 0, which adds topIds; e.g. types 3
                // and 5 selected give "3,5", and only type 0 selected with topIds "1,2" gives
                // "1,2".
                for (ScreenPopBean bean : oneAdapter.getData()) {
                    if (bean.isSelect) {
                        sb.append(bean.type == 0 ? topIds + "," : bean.type + ",");
                    }
                }
                if (sb.length() > 0) {
                    // Drops the trailing comma left by the loop.
                    transType_id = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    transType_id = topIds;
                }
            }
            // A custom range formats the picked milliseconds as yyyy-MM-dd; a preset copies its
            // own startTime and endTime strings.
            if (datePosition == twoAdapter.getData().size() - 1) {
                startDate = TimeUtils.getDate(startTime, "yyyy-MM-dd");
                endDate = TimeUtils.getDate(endTime, "yyyy-MM-dd");
            } else {
                dateTitle = twoAdapter.getData().get(datePosition).name;
                startDate = twoAdapter.getData().get(datePosition).startTime;
                endDate = twoAdapter.getData().get(datePosition).endTime;
            }

            if (cabPosition == threeAdapter.getData().size() - 3) {
                // The code is read from the field only at confirm time, and only when the entry at
                // size minus 3 was chosen.
                cabCode = et_cab_code.getRealText();
            } else {
                cabCode = "";
            }

            // The title comes from the current date entry in both branches.
            dateTitle = twoAdapter.getData().get(datePosition).name;
            popListener.onCallBackDate(transType_id, startDate, endDate, dateTitle, cabCode);
            dismiss();
        });

        pop_space.setOnClickListener(v -> dismiss());

        // Item 0 acts as "all". Tapping it again does nothing, tapping it otherwise selects it
        // alone, and other positions go to screenOneSelect.
        oneAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0 && position == oneAdapter.getSelectPosition()) {
                return;
            }
            if (position == 0 & position != oneAdapter.getSelectPosition()) {
                for (int i = 0; i < oneAdapter.getData().size(); i++) {
                    oneAdapter.getData().get(i).isSelect = i == 0;
                }
                oneAdapter.setSelectPosition(0);
                oneAdapter.notifyDataSetChanged();
                return;
            }
            oneAdapter.screenOneSelect(position);
        });

        twoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Runs before screenTwoSelect, so any tap, even on the current entry, clears the
            // picked times.
            showStartEndTime(position);
            twoAdapter.screenTwoSelect(position);
        });

        threeAdapter.setOnItemClickListener((adapter, view, position) -> {
            cabPosition = position;
            // Every tap clears cabCode; it is only read again from the field on confirm.
            cabCode = "";
            if (position == threeAdapter.getData().size() - 3) {
                et_cab_code.setVisibility(View.VISIBLE);
                et_cab_code.setFocusable(true);
                // Posting defers the scroll until after the newly visible field is laid out, so it
                // can scroll into view.
                scroll.post(() -> scroll.fullScroll(ScrollView.FOCUS_DOWN));
            } else {
                SoftKeyBoardUtil.getInstance().hideImm(mContext, et_cab_code);
                et_cab_code.setVisibility(View.GONE);
            }
            // Callers read this through getStorageType.
            storageType = threeAdapter.getData().get(position).storageType;
            threeAdapter.screenThreeSelect(position);
        });

        fourAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The fourth grid has no single-choice rule; each tap flips one item and redraws only
            // that position.
            fourAdapter.getData().get(position).isSelect = !fourAdapter.getData().get(position).isSelect;
            fourAdapter.notifyItemChanged(position);
        });
    }

    /**
     * 显示开始结束时间
     */
    public void showStartEndTime(int position) {
        // The time row appears only for the last date entry. The button labels and both times are
        // cleared on every call.
        datePosition = position;
        ll_time.setVisibility(position == twoAdapter.getData().size() - 1 ? View.VISIBLE : View.GONE);
        btn_start_time.setText("");
        btn_end_time.setText("");
        startTime = null;
        endTime = null;
    }

    /**
     * 传全部默认数据类型
     */
    public void setIds(String ids) {
        this.topIds = ids;
    }

    /**
     * Selects item 0 of the first grid, index 0 of the second and third, and nothing in the
     * fourth. It also hides the time row and the code field and clears the code text.
     */
    public void resetData() {
        if (oneAdapter.getData() != null && !oneAdapter.getData().isEmpty()) {
            for (int i = 0; i < oneAdapter.getData().size(); i++) {
                oneAdapter.getData().get(i).isSelect = i == 0;
            }
            oneAdapter.setSelectPosition(0);
            oneAdapter.notifyDataSetChanged();
        }

        datePosition = 0;
        storageType = "";
        ll_time.setVisibility(View.GONE);

        if (twoAdapter.getData() != null && !twoAdapter.getData().isEmpty()) {
            twoAdapter.screenTwoSelect(0);
        }

        if (threeAdapter.getData() != null && !threeAdapter.getData().isEmpty()) {
            threeAdapter.screenThreeSelect(0);
        }

        if (fourAdapter.getData() != null && !fourAdapter.getData().isEmpty()) {
            for (int i = 0; i < fourAdapter.getData().size(); i++) {
                fourAdapter.getData().get(i).isSelect = false;
            }
            fourAdapter.notifyDataSetChanged();
        }

        et_cab_code.setText("");
        et_cab_code.setVisibility(View.GONE);
    }

    public String getStorageType() {
        return storageType;
    }

    /**
     * 快递类型
     */
    public void addOneData(List<ScreenPopBean> data) {
        // A null list hides the type section rather than clearing the adapter.
        if (data == null) {
            ll_type.setVisibility(View.GONE);
        } else {
            oneAdapter.setList(data);
        }
    }

    /**
     * 日期
     */
    public void addTwoData(List<ScreenPopBean> data) {
        twoAdapter.setNewData(data);
    }

    /**
     * 库位
     */
    public void addThreeData(List<ScreenPopBean> data) {
        threeAdapter.setList(data);
        // Shows the header whether or not a title was supplied.
        tv_storage_type.setVisibility(View.VISIBLE);
    }

    public void addFourData(List<ScreenPopBean> data) {
        fourAdapter.setList(data);
        fourAdapter.notifyDataSetChanged();
        tv_order_state.setVisibility(View.VISIBLE);
    }

    /**
     * Returns what fourAdapter.getData() gives; its isSelect flags reflect the fourth grid's taps.
     */
    public List<ScreenPopBean> getOrderStateData() {
        return fourAdapter.getData();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up, the height is set to the real display height minus the anchor's bottom
        // edge minus the nav bar height when it is visible. For example, 2340 - 300 - 130 gives
        // 1910. This path requires mContext to be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A null anchor returns without showing on API 24 and up; below that it goes straight
            // to super.
            if (anchor == null) return;
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);

            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int h = dm.heightPixels;
            int bottomMargin = 0;
            if (DensityUtil.getInstance().isNavBarVisible((Activity) mContext)) {
                bottomMargin = DensityUtil.getInstance().getNavigationBarHeight((Activity) mContext);
            }
            setHeight(h - rect.bottom - bottomMargin);
        }
        super.showAsDropDown(anchor);
    }

    public interface OnScreenPopListener {
        /**
         * Receives the comma-joined type ids, the start and end strings, the date entry's name and
         * the code, which stays empty unless the code entry was chosen.
         */
        void onCallBackDate(String typeIds, String startTime, String endTime, String dateTitle, String cabCode);
    }
}
