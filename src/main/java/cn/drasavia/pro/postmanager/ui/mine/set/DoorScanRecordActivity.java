/*
 * Shows a refreshable, pageable list of scan records for one door, loaded through
 * DeviceScanRecordPresenter. initData reads the door id and name from the launching intent's
 * extras, creates and attaches the presenter, and requests the first page. After that, refresh and
 * load-more gestures, the search button, clearing the code field and picking a date range in the
 * filter popup all call the presenter again. Each call passes the door id, the typed code and the
 * start and end dates held in this activity's fields. Results come back through onSuccess and
 * onFailure, which stop both refresh indicators and switch between the list and the empty view
 * according to the adapter's item count.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DoorScanRecordAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.DeviceScanRecordContract;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;
import cn.drasavia.pro.postmanager.presenter.DeviceScanRecordPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import java.util.List;

public class DoorScanRecordActivity extends BaseListActivity implements DeviceScanRecordContract.View, ScreenPopupWindow.OnScreenPopListener {
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.header_root)
    RelativeLayout header_root;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_door_name)
    TextView tv_door_name;
    //联想控件的字符串前后
    private String beforeStr = "", afterStr = "";
    //设备适配器
    private DoorScanRecordAdapter doorScanRecordAdapter = new DoorScanRecordAdapter(this);
    private DeviceScanRecordPresenter deviceScanRecordPresenter = null;

    private ScreenPopupWindow screenPopupWindow;
    /**
     * If a bundle exists but lacks either key, Bundle.getString returns null, so doorId can become
     * null rather than keep its "0" default.
     */
    private String doorId = "0", doorName = "";
    /**
     * Both bounds start as today's date, so the first query covers a single day until
     * onCallBackDate replaces them.
     */
    private String startDate = DateUtils.getTodayDate(), endDate = DateUtils.getTodayDate();
    private PopupWindow mWindow = null;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // The pull-to-refresh path passes false as its last argument, while the first load, search
        // and field clearing pass true; 2 is the first argument of every presenter call here.
        smartRefresh.setOnRefreshListener(refreshLayout -> deviceScanRecordPresenter.onReRefresh(2, doorId, et_code.getRealText(), startDate, endDate, false));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> deviceScanRecordPresenter.onLoadMore(2, doorId, et_code.getRealText(), startDate, endDate, false));
        //当文本改变时候
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                afterStr = s.toString();
                // A query runs only on a change from non-empty to empty, for example deleting the
                // last character of "A1"; ordinary typing never queries.
                if (!TextUtils.isEmpty(beforeStr) && TextUtils.isEmpty(afterStr)) {
                    //清空才刷新
                    deviceScanRecordPresenter.onReRefresh(2, doorId, et_code.getRealText(), startDate, endDate, true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                doorId = bundle.getString("doorId");
                doorName = bundle.getString("doorName");
                tv_door_name.setText(TextUtils.isEmpty(doorName) ? "" : "" + doorName);
            }
        }
        tv_date.setText(DateUtils.getTodayDate());
        deviceScanRecordPresenter = new DeviceScanRecordPresenter(this);
        deviceScanRecordPresenter.attachView(this);
        deviceScanRecordPresenter.onReRefresh(2, doorId, et_code.getRealText(), startDate, endDate, true);
    }

    @OnClick({R.id.btn_search, R.id.ll_screen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                deviceScanRecordPresenter.onReRefresh(2, doorId, et_code.getRealText(), startDate, endDate, true);
                break;
            case R.id.ll_screen:
                // The popup is built once and filled with the presenter's date options only then,
                // so later taps reuse the same options.
                if (null == screenPopupWindow) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, "");
                    screenPopupWindow.addTwoData(deviceScanRecordPresenter.getScreenDate());
                }
                screenPopupWindow.showAsDropDown(header_root);
                break;
        }
    }

    @Override
    public void onSuccess(int dataKey, String content, Object obj) {
        // One callback serves refresh, load-more and the first load, so both indicators are
        // stopped whichever one is running.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Any other data key only stops the indicators and leaves the list unchanged.
        if (DeviceScanRecordPresenter.ACTION_REQUEST_SCANRECORD_LIST == dataKey) {
            setData((List<DoorScanRecordBean.ListBean>) obj);
        }
    }

    private void setData(List<DoorScanRecordBean.ListBean> data) {
        vsEmpty.setVisibility(View.GONE);
        doorScanRecordAdapter.setData(data);
        showDataStatus();
    }

    @Override
    public void onFailure(int errorNo, String errorInfo) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A failure keeps whatever rows are already loaded and shows the empty view only when the
        // adapter holds none.
        showDataStatus();
    }

    private void showDataStatus() {
        if (doorScanRecordAdapter.getItemCount() == 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            vsEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCallBackDate(String ids, String startDate, String endDate, String dateStr, String cabCode) {
        this.startDate = startDate;
        this.endDate = endDate;
        // For the custom option the label shows the raw range, for example "2" + "~" joining
        // startDate and endDate, while preset options show their own label; ids and cabCode are
        // ignored.
        if (TextUtils.equals("自定义", dateStr)) {
            tv_date.setText(startDate + "~" + endDate);
        } else {
            tv_date.setText("" + dateStr);
        }
        // autoRefresh fires the refresh listener set in initUI, which reads the startDate and
        // endDate fields just updated.
        smartRefresh.autoRefresh();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return doorScanRecordAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5 dp is converted to pixels for the screen's density and passed as the third and fourth
        // spacing arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that comes before initData has created the presenter.
        if (null != deviceScanRecordPresenter) {
            deviceScanRecordPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_door_scan_record;
    }
}
