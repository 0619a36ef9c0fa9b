/*
 * Lists the scan records of one device for a date range, optionally filtered by an express code.
 * Each load goes through DeviceScanRecordPresenter with the device id, the current code text and
 * the start and end dates, and the results return through onSuccess or onFailure. Those callbacks
 * stop the refresh indicators, fill the adapter and swap between the list and the empty view. The
 * date filter comes from ScreenPopupWindow through onCallBackDate, which triggers a refresh.
 * Tapping a row's photo loads the face or pickup image with Glide into a full-width popup.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeviceScanRecordAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.DeviceScanRecordContract;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.presenter.DeviceScanRecordPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.PhotoView;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class DeviceScanRecordActivity extends BaseListActivity implements DeviceScanRecordAdapter.CustomerItemListener, DeviceScanRecordContract.View, ScreenPopupWindow.OnScreenPopListener {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.tv_delivery_volume)
    TextView tv_delivery_volume;
    @BindView(R.id.header_root)
    RelativeLayout header_root;

    private PhotoView photo_view;
    private ScreenPopupWindow screenPopupWindow;
    /**
     * beforeStr and afterStr hold the field text before and after each edit, so a clear can be
     * detected.
     */
    private String beforeStr = "";
    private String afterStr = "";
    private DeviceScanRecordAdapter deviceScanRecordAdapter = new DeviceScanRecordAdapter(this, this);
    private DeviceScanRecordPresenter deviceScanRecordPresenter = null;
    /**
     * Replaced by the "deviceId" extra when extras are present.
     */
    private String deviceId = "0";
    private String deviceName = "";
    /**
     * Both ends default to today, so the first load covers a single day.
     */
    private String startDate = DateUtils.getTodayDate(), endDate = DateUtils.getTodayDate();
    private PopupWindow mWindow = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_scan_record;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // Pull-to-refresh and load-more reuse the live code text and current dates, so paging
        // keeps the active filter.
        smartRefresh.setOnRefreshListener(refreshLayout -> deviceScanRecordPresenter.onReRefresh(1, deviceId, et_code.getRealText(), startDate, endDate, false));
        smartRefresh.setOnLoadMoreListener(refreshLayout -> deviceScanRecordPresenter.onLoadMore(1, deviceId, et_code.getRealText(), startDate, endDate, false));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//文本变化前的内容
                beforeStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//文本变化的内容

            }

            @Override
            public void afterTextChanged(Editable s) {//文本变化后的内容
                afterStr = s.toString();
                // Only a change from non-empty to empty triggers a search. For example, deleting
                // the last character of a typed code reloads the unfiltered list, while typing
                // does not search.
                if (!TextUtils.isEmpty(beforeStr) && TextUtils.isEmpty(afterStr)) {
                    searchBill(et_code.getRealText());
                }
            }
        });
        initOcrPop();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Keys match the extras DeviceInfoActivity puts for this screen.
                deviceId = bundle.getString("deviceId");
                deviceName = bundle.getString("deviceName");
                tv_delivery_volume.setText(TextUtils.isEmpty(deviceName) ? "出库仪" : "" + deviceName);
            }
        }
        // The label shows today, matching the default startDate and endDate.
        tv_date.setText(DateUtils.getTodayDate());
        deviceScanRecordPresenter = new DeviceScanRecordPresenter(this);
        deviceScanRecordPresenter.attachView(this);
        // Initial load of the first page with the default dates and an empty code.
        deviceScanRecordPresenter.onReRefresh(1, deviceId, et_code.getRealText(), startDate, endDate, true);
    }

    @Override
    @OnClick({R.id.btn_search, R.id.ll_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                searchBill(et_code.getRealText());
                break;
            case R.id.ll_screen:
                // Created once and reused, so the presenter's date options are added only on first
                // open and later opens keep the earlier selection.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, "");
                    screenPopupWindow.addTwoData(deviceScanRecordPresenter.getScreenDate());
                }
                screenPopupWindow.showAsDropDown(header_root);
                break;
        }
    }

    private void initOcrPop() {
        mWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_image_view, null);
        photo_view = view.findViewById(R.id.photo_view);
        // Tapping the enlarged image closes the popup.
        photo_view.setOnClickListener(view1 -> dismissPop());
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with the focusable and outside-touch flags, lets the
        // popup close on an outside tap or the back key.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setContentView(view);
    }

    private void searchBill(String expCode) {
        // A search restarts from the first page with the given code and the current date range.
        deviceScanRecordPresenter.onReRefresh(1, deviceId, expCode, startDate, endDate, true);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // One callback serves both refresh and load-more, so both indicators are stopped whichever
        // one started.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Only the scan-list action feeds the adapter; any other code just stops the indicators.
        if (code == DeviceScanRecordPresenter.ACTION_REQUEST_SCANRECORD_LIST) {
            setData((List<OrderQueryListBean.ListBean>) data);
        }
    }

    @Override
    public void onFailure(int code, String error) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // On failure the adapter keeps its previous rows, and only the empty-view state is
        // recomputed.
        showDataStatus();
    }

    private void setData(List<OrderQueryListBean.ListBean> data) {
        // The empty view is hidden first, and showDataStatus shows it again if the adapter ends up
        // with no rows.
        vsEmpty.setVisibility(View.GONE);
        deviceScanRecordAdapter.setData(data);
        showDataStatus();
    }

    private void showDataStatus() {
        // Based on the adapter's item count after the latest update.
        if (deviceScanRecordAdapter.getItemCount() == 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            vsEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickCopy(int position, OrderQueryListBean.ListBean responseBean) {
        // Copies the row's express code to the clipboard, then confirms with a toast.
        SystemUtils.getInstance().copyText(this, responseBean.expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    public void clickDetail(int position, OrderQueryListBean.ListBean responseBean) {

    }

    @Override
    public void clickPhoto(int type, OrderQueryListBean.ListBean responseBean) {
        // A popup that is already open is closed first so it can be shown again with the new
        // image.
        if (mWindow.isShowing()) {
            dismissPop();
        }
        // Type 1 loads faceUrl and any other type loads pickupUrl. Both listener methods return
        // false, so Glide still handles placing the image or the error itself.
        Glide.with(this).load(type == 1 ? responseBean.faceUrl : responseBean.pickupUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                JlbApp.mApp.toast("加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(photo_view);
        // The popup opens at once below the title bar, and the image appears there when Glide
        // finishes.
        mWindow.showAsDropDown(commonTitle);
    }

    @Override
    public void onCallBackDate(String ids, String startdate, String enddate, String selectTag, String cabCode) {
        this.startDate = startdate;
        this.endDate = enddate;
        // The custom choice shows the range as start~end; any other choice shows its tag text.
        if (TextUtils.equals("自定义", selectTag)) {
            tv_date.setText(startdate + "~" + enddate);
        } else {
            tv_date.setText("" + selectTag);
        }
        // autoRefresh fires the refresh listener, which reloads with the new dates.
        smartRefresh.autoRefresh();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return deviceScanRecordAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5 dp is converted to pixels and passed as the third and fourth spacing values.
        int mDecorationMargin = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, mDecorationMargin, mDecorationMargin, false);
    }

    private void dismissPop() {
        // Guarded so dismissing a popup that is not showing is a no-op.
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is closed before the presenter detaches, but only when initData created the
        // presenter.
        if (deviceScanRecordPresenter != null) {
            dismissPop();
            deviceScanRecordPresenter.detachView();
        }
    }

}
