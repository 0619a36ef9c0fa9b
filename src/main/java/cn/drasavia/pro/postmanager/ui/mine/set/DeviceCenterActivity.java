/*
 * Shows devices, doors and smart shelves in three two-column grids, all loaded by one
 * DevicePresenter. onResume asks the presenter to refresh. Each result arrives in onSuccess tagged
 * with an action code, which picks the adapter to fill and the empty-state stub to toggle. Tapping
 * an item opens a detail screen with the tapped bean in a Bundle, and the title bar's right button
 * opens DeviceTypeActivity. The refresh layout gets a header and a footer with load-more turned
 * off, and every result or failure ends its refresh animation.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeviceCenterAdapter;
import cn.drasavia.pro.postmanager.adapter.DoodCenterAdapter;
import cn.drasavia.pro.postmanager.adapter.SmartShelfAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class DeviceCenterActivity extends BaseActivity implements DeviceCenterAdapter.OnItemClickListener, DoodCenterAdapter.OnDoorItemClickListener, DeviceContract.View {
    @BindView(R.id.device_recyclerview)
    RecyclerView device_recyclerview;
    @BindView(R.id.door_recyclerview)
    RecyclerView door_recyclerview;
    @BindView(R.id.smart_shelf_recyclerview)
    RecyclerView smart_shelf_recyclerview;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;
    @BindView(R.id.vs_empty2)
    ViewStub vsEmpty2;
    @BindView(R.id.vs_empty3)
    ViewStub vsEmpty3;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapters are created in initData; onSuccess and the status helpers read them, so
     * initData must run before any result arrives.
     */
    DeviceCenterAdapter deviceCenterAdapter = null;
    DoodCenterAdapter doorCenterAdapter = null;
    /**
     * Attached in initData, used on every onResume, and detached and nulled in onDestroy.
     */
    DevicePresenter devicePresenter = null;
    SmartShelfAdapter smartShelfAdapter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_center;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Each of the three lists gets its own two-column grid.
        device_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        door_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        smart_shelf_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        smartRefreshLayout.setEnableLoadMore(false);
        commonRight.setText("添加");
        commonRight.setTextColor(getResources().getColor(R.color.text_color_black));
        commonRight.setOnClickListener((view) ->
                IntentUtil.getInstance().startActivity(this, DeviceTypeActivity.class));
        smartRefreshLayout.finishLoadMore();
    }


    @Override
    protected void initData() {
        devicePresenter = new DevicePresenter(this);
        devicePresenter.attachView(this);
        deviceCenterAdapter = new DeviceCenterAdapter(this, this);
        device_recyclerview.setAdapter(deviceCenterAdapter);
        doorCenterAdapter = new DoodCenterAdapter(this, this);
        door_recyclerview.setAdapter(doorCenterAdapter);
        // Unlike the other two adapters, this one takes no click callback in its constructor;
        // addListener installs one afterwards.
        smartShelfAdapter = new SmartShelfAdapter();
        smart_shelf_recyclerview.setAdapter(smartShelfAdapter);
        addListener();
    }

    /**
     * Must run after smartShelfAdapter exists. The tapped item is cast to Parcelable and passed as
     * smartShelfBean, so the shelf list's items must implement Parcelable.
     */
    public void addListener(){
        smartShelfAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("smartShelfBean",
                    (Parcelable) smartShelfAdapter.getData().get(position));
            IntentUtil.getInstance().startActivity(this,
                    SmartShelfDetailsActivity.class, bundle);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads all lists after the user returns from the add, edit
        // or detail screens.
        devicePresenter.onReRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (devicePresenter != null) {
            devicePresenter.detachView();
            devicePresenter = null;
        }
    }

    @Override
    public void onItemClick(int position, DeviceBean bean) {
        Bundle bundle = new Bundle();
        // type 1 marks an existing device for DeviceInfoActivity; door taps below pass 2 instead.
        bundle.putInt("type", 1);
        bundle.putSerializable("deviceBean", bean);
        IntentUtil.getInstance().startActivity(this, DeviceInfoActivity.class, bundle);
    }

    @Override
    public void onDoorItemClick(int position, DeviceBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putSerializable("deviceBean", bean);
        IntentUtil.getInstance().startActivity(this, DoorInfoActivity.class, bundle);
    }


    @Override
    public void onSuccess(int type, String message, Object data) {
        // Called first, so the refresh indicator stops for every result whatever its action code.
        smartRefreshLayout.finishRefresh();
        switch (type) {
            case DevicePresenter.ACTION_REQUEST_DEVICE_LIST:
                // Unchecked cast, so the presenter must deliver a List of DeviceBean for this
                // action code.
                List<DeviceBean> deviceList = (List<DeviceBean>) data;
                deviceCenterAdapter.setData(deviceList);
                showDeviceStatus();
                break;
            case DevicePresenter.ACTION_REQUEST_DOOR_LIST:
                List<DeviceBean> doorList = (List<DeviceBean>) data;
                doorCenterAdapter.setData(doorList);
                showDoorStatus();
                break;
            case DevicePresenter.ACTION_REQUEST_DEVICE_SMART_SHELF_LIST:
                List smartShelfList = (List) data;
                smartShelfAdapter.setList(smartShelfList);
                showSmartShelfStatus();
            default:
                break;
        }
    }

    /**
     * Shows the vsEmpty stub and hides the grid when the adapter has no items, and does the
     * reverse otherwise; setting a ViewStub VISIBLE inflates it on first use.
     */
    private void showDeviceStatus() {
        if (deviceCenterAdapter.getItemCount() == 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            device_recyclerview.setVisibility(View.GONE);
        } else {
            vsEmpty.setVisibility(View.GONE);
            device_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    private void showDoorStatus() {
        if (doorCenterAdapter.getItemCount() == 0) {
            vsEmpty2.setVisibility(View.VISIBLE);
            door_recyclerview.setVisibility(View.GONE);
        } else {
            vsEmpty2.setVisibility(View.GONE);
            door_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    private void showSmartShelfStatus() {
        // Emptiness is judged by the size of the adapter's data list rather than by getItemCount.
        if (smartShelfAdapter.getData().size() == 0) {
            vsEmpty3.setVisibility(View.VISIBLE);
            smart_shelf_recyclerview.setVisibility(View.GONE);
        } else {
            vsEmpty3.setVisibility(View.GONE);
            smart_shelf_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a failed device or door load, the status check re-runs against whatever the adapter
     * already holds; other action codes only stop the refresh.
     */
    @Override
    public void onFailure(int type, String message) {
        smartRefreshLayout.finishRefresh();
        switch (type) {
            case DevicePresenter.ACTION_REQUEST_DEVICE_LIST:
                showDeviceStatus();
                break;
            case DevicePresenter.ACTION_REQUEST_DOOR_LIST:
                showDoorStatus();
                break;
            default:
                break;
        }

    }

}
