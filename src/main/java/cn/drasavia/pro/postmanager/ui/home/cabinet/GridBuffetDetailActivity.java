/*
 * Shows one cell, item, of the cabinet mData passed in the extras, together with its status. Its
 * buttons send the presenter to dialogs for opening the cell, pickup, marking it free or marking
 * it faulty, or start the cell's locus and order-history screens. Presenter results come back
 * through onSuccess, which rewrites the status text. onDestroy hides each presenter dialog before
 * detaching.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

public class GridBuffetDetailActivity extends BaseActivity implements CabinetContract.View {

    @BindView(R.id.tv_order_list)
    TextView tv_order_list;
    @BindView(R.id.tv_box_desc)
    TextView tv_box_desc;//格口状态

    private CabinetPresenter mPresenter = null;
    private CabinetBean.CabinetListBean mData;
    private LookGridTwoBean.LookGridTwoListBean item;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setText(R.string.grid_locus);
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
    }

    @Override
    protected void initData() {
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        mData = getIntent().getParcelableExtra("data");
        item = getIntent().getParcelableExtra("item");
        // If either extra is missing, a toast is shown and the title and status stay unset;
        // onClick then ignores every button.
        if (mData == null || item == null) {
            JlbApp.getApp().toast("数据异常，请稍后重试");
        } else {
            // The title is the cell's desc followed by the grid string.
            commonTitle.setText(item.desc + getString(R.string.grid));
            // A status other than these three leaves the text as the layout sets it.
            switch (item.status) {
                case 11101://空闲
                    tv_box_desc.setText(String.format("格口状态：%s", "空闲"));
                    break;
                case 11102://占用
                    tv_box_desc.setText(String.format("格口状态：%s", "占用"));
                    break;
                case 11103://故障
                    tv_box_desc.setText(String.format("格口状态：%s", "故障"));
                    break;
            }
        }

    }

    @OnClick({R.id.ll_open, R.id.ll_pickup, R.id.ll_free, R.id.ll_fail, R.id.tv_order_list, R.id.common_right})
    public void onClick(View view) {
        // The base class gets every click before the data guard runs.
        super.onClick(view);
        if (mData == null || item == null) {
            return;
        }
        // A fresh Bundle on each click carries only the extras for that target.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.common_right:
                mBundle.putParcelable("data", mData);
                mBundle.putString("desc", item.desc);
                mBundle.putInt("cellCode", item.code);
                IntentUtil.getInstance().startActivity(this, GridLocusActivity.class, mBundle);
                break;
            case R.id.ll_open://开柜

                // Model 5 opens the dialog at once; any other model first shows the cell-side-type
                // dialog.
                if (mData.model == 5) {
                    mPresenter.openDialog("" + item.cellId, "", mData.id, "");
                } else {
                    mPresenter.showCellSideTypeDialog(this, "" + item.cellId, mData.id);
                }

                break;
            case R.id.ll_pickup://取件

                mPresenter.showOpenPickupDialog(mData.id, "" + item.cellId);

                break;
            case R.id.ll_free://空闲

                mPresenter.leisureBuffetDialog("" + item.cellId);

                break;
            case R.id.ll_fail://故障
                mPresenter.faultBuffetDialog("" + item.cellId);
                break;
            case R.id.tv_order_list://订单记录
                // Order history is keyed by cellId, while the locus screen above gets the cell's
                // code.
                mBundle.putInt("cellId", item.cellId);
                mBundle.putString("desc", item.desc);
                mBundle.putParcelable("data", mData);
                IntentUtil.getInstance().startActivity(this, OrderBuffetHistoryActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        switch (code) {
            // Codes 2 and 3 both set the status to free and 4 sets it to faulty; any other code
            // leaves the text unchanged.
            case 2:
            case 3:
                tv_box_desc.setText("格口状态：空闲");
                break;
            case 4:
                tv_box_desc.setText("格口状态：故障");
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog the click handlers may have opened is hidden before the view is detached.
        if (mPresenter != null) {
            mPresenter.hideOpenPickupDialog();
            mPresenter.hideOpenDialog();
            mPresenter.hideCellSideTypeDialog();
            mPresenter.hideFaultDialog();
            mPresenter.hideLeisureDialog();
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activiry_grid_buffet_detail;
    }
}
