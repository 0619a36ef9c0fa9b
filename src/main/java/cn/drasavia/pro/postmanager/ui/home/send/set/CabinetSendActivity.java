/*
 * Manages the list of send cabinets: each row offers a locate button, a QR code button and an
 * on/off switch, and the title bar's right button switches every loaded cabinet on at once.
 * Requests go through a SendSetPresenter and come back to onSuccess or onFailure with a code that
 * tells which result it is: 0 carries the list, 1 the switch result and 2 a saved position.
 * Locating uses the LocationService kept on the JlbApp application object, so this activity
 * registers its own listener and must unregister it in onDestroy. The row index of the last child
 * click is kept in mPos, and the later callbacks act on that row.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetSendAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LocationService;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CabinetSendActivity extends BaseQuickListActivity implements SendSetContract.View {

    private CabinetSendAdapter mAdapter = new CabinetSendAdapter();
    /**
     * Index of the row from the most recent child click; responses that arrive later update this
     * row, so a newer click before the response moves the target.
     */
    private int mPos;

    private SendSetPresenter mPresenter = null;

    private Bundle mBundle = null;

    /**
     * Id of the cabinet being located, taken when the locate button is tapped and sent once the
     * listener receives a fix.
     */
    private int mCabinetId;
    private LocationService locationService;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_send;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();

        // The service is created only on first use and then reused from the application object.
        if (((JlbApp) getApplication()).locationService == null) {
            ((JlbApp) getApplication()).locationService = new LocationService(getApplicationContext());
        }
        locationService = ((JlbApp) getApplication()).locationService;
        locationService.registerListener(mListener);

        // Stays hidden until a non-empty list arrives in onSuccess.
        commonRight.setVisibility(View.GONE);
        commonRight.setText(getString(R.string.all_open));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void initData() {
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        smartRefresh.autoRefresh();
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When isNotFastClick returns false, a tap that follows the previous one too quickly
            // is dropped.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            mPos = position;
            mBundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_location:  //定位
                    // Starting the service leads to a callback in mListener, which stops the
                    // service again.
                    mCabinetId = mAdapter.getData().get(position).id;
                    locationService.start();
                    break;
                case R.id.iv_qr_code:
                    mBundle.putParcelable("data", mAdapter.getData().get(position));
                    IntentUtil.getInstance().startActivity(CabinetSendActivity.this, CabinetSendQrCodeActivity.class, mBundle);
                    break;
                case R.id.sw_status:
                    // The switch flips the local status before the request: 1 becomes 2, and any
                    // other value, such as 2, becomes 1; onFailure with code 1 flips it back.
                    mAdapter.getData().get(mPos).status = mAdapter.getData().get(mPos).status == 1 ? 2 : 1;
                    mPresenter.setSendCabinet(mAdapter.getData().get(position).status, String.valueOf(mAdapter.getData().get(position).id), 2);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.iv_explain, R.id.common_right})
    @Override
    public void onClick(View v) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        switch (v.getId()) {
            case R.id.iv_explain:
                mPresenter.explainDialog();
                break;
            case R.id.common_right: //一键开启
                // The presenter builds the id string from every row currently loaded, and status 1
                // is sent for all of them.
                mPresenter.setSendCabinet(1, mPresenter.getCabinetSendID(mAdapter.getData()), 1);
                break;
            default:
                break;
                
        }
    }

    @Override
    public void onSuccess(int code, String result, Object object) {
        switch (code) {
            case 0: //数据结果
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                List<CabinetSendBean> list = (List<CabinetSendBean>) object;
                if (list == null || list.isEmpty()) {
                    commonRight.setVisibility(View.GONE);
                    mAdapter.setList(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    commonRight.setVisibility(View.VISIBLE);
                    mAdapter.setList(list);
                }
                break;
            case 1: //一键开启/一键关闭
                // Only a result of "1" reloads the list; the result must parse as an integer.
                if (Integer.valueOf(result)==1){
                    smartRefresh.autoRefresh();
                }

                break;
            case 2:
                // Marks the row as having a saved position and redraws only that row.
                mAdapter.getData().get(mPos).hasPosition = 1;
                mAdapter.notifyItemChanged(mPos, mAdapter.getData().get(mPos));
                break;
            default:
                break;
                
        }
    }

    @Override
    public void onFailure(final int code, String result) {
        finishLoadRefresh(smartRefresh);
        if (code == 1) {
            // Reverts the local switch change on the row in mPos, using the same flip as the click
            // handler.
            mAdapter.getData().get(mPos).status = mAdapter.getData().get(mPos).status == 1 ? 2 : 1;
            mAdapter.notifyItemChanged(mPos, mAdapter.getData().get(mPos));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more issues the same request as refresh, with no page argument.
        requestData();
    }

    public void requestData() {
        mPresenter.getCabinetSendList();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // One dp converted to pixels, e.g. 3 px at a density of 3, is used as the third and fourth
        // spacing values.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 1);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.hideExplainDialog();
            mPresenter.detachView();
        }
        // The service outlives this activity, so the listener must be removed or it would keep
        // receiving fixes for a destroyed screen.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    /***
     * ====================================定位===========================================
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first fix gives one position update per tap; the coordinates are
            // sent as decimal strings.
            locationService.stop();
            mPresenter.cabinetPositionUpdate(mCabinetId, location.getLongitude() + "", location.getLatitude() + "");
        }
    };

}
