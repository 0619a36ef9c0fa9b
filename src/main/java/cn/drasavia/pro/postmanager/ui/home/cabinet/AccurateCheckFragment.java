/*
 * Lets the user type a grid code and send an open-grid request for the cabinet passed in the
 * fragment arguments. The confirm button first rejects an empty code. It then either calls the
 * presenter at once (model 3) or shows a popup of three open choices, each calling the same
 * presenter method with a different last argument. The popup and presenter are built in init and
 * torn down in onDestroy. A successful request clears the input, while a failed one leaves it as
 * typed.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

public class AccurateCheckFragment extends BaseFragment implements CabinetContract.View, View.OnClickListener {

    @BindView(R.id.edt_grid_code)
    CommonEditText edt_grid_code;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Cabinet read from the arguments under "data"; its id goes into each open request and its
     * model picks between a direct open and the popup.
     */
    private CabinetBean.CabinetListBean mData;
    private CabinetPresenter mPresenter = null;
    private SmartPopupWindow smartPopupWindow;
    private View mPopupMoreView;
    private CommonButton btn_open_deliver, btn_open_take, btn_open_two, btn_cancel_pop;
    private CommonButton btn_grid_locus, btn_order_history;
    private CheckDoorActivity activity;

    @Override
    protected void init() {
        // The host is kept only if it is a CheckDoorActivity; this reference, not mActivity, is
        // the context given to the popup and the presenter.
        if (mActivity instanceof CheckDoorActivity) {
            activity = (CheckDoorActivity) mActivity;
        }
        bt_define.setText(getString(R.string.open_grid));
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_view_grid_more, null);
        btn_open_deliver = mPopupMoreView.findViewById(R.id.btn_set_idle);
        btn_open_take = mPopupMoreView.findViewById(R.id.btn_set_fault);
        btn_open_two = mPopupMoreView.findViewById(R.id.btn_print_grid_number);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancel_pop);
        btn_grid_locus = mPopupMoreView.findViewById(R.id.btn_grid_locus);
        btn_order_history = mPopupMoreView.findViewById(R.id.btn_order_history);
        // Only three popup buttons stay visible, relabelled as open choices; their clicks come to
        // this onClick, which tells them apart by their layout ids.
        btn_grid_locus.setVisibility(View.GONE);
        btn_order_history.setVisibility(View.GONE);
        btn_open_deliver.setText(getString(R.string.open_deliver));
        btn_open_take.setText(getString(R.string.open_take));
        btn_open_two.setText(getString(R.string.open_two));
        btn_open_deliver.setOnClickListener(this);
        btn_open_take.setOnClickListener(this);
        btn_open_two.setOnClickListener(this);
        // The popup closes on an outside touch, spans the full width, sizes its height to its
        // content and uses 0.5 alpha.
        smartPopupWindow = SmartPopupWindow.Builder
                .build(activity, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)
                .createPopupWindow();
        initData();
    }

    private void initData() {
        mData = getArguments().getParcelable("data");
        mPresenter = new CabinetPresenter(activity);
        mPresenter.attachView(this);
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        // Guard against rapid repeats; it also covers the popup buttons, whose listener is this
        // plain one rather than the debouncing one bound to bt_define.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        switch (v.getId()) {
            case R.id.bt_define:
                if (TextUtils.isEmpty(edt_grid_code.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.grid_number_hint));
                    return;
                }
                // Model 3 opens at once with last argument 0; any other model shows the popup,
                // where the three buttons send 1, 2 or 3 in their place.
                if (3 == mData.model) {
                    mPresenter.requestOpenGrid("", edt_grid_code.getRealText(), mData.id, "", 0);
                } else {
                    smartPopupWindow.showAtAnchorView(ll_bottom, 4, 0);
                }
                break;
            case R.id.btn_set_idle:
                // The popup is closed before the request; false keeps the instance for the next
                // show.
                hidePopWindow(false);
                mPresenter.requestOpenGrid("", edt_grid_code.getRealText(), mData.id, "", 1);
                break;
            case R.id.btn_set_fault:
                hidePopWindow(false);
                mPresenter.requestOpenGrid("", edt_grid_code.getRealText(), mData.id, "", 2);
                break;
            case R.id.btn_print_grid_number:
                hidePopWindow(false);
                mPresenter.requestOpenGrid("", edt_grid_code.getRealText(), mData.id, "", 3);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Clears the code after any successful request, whatever its request code, so the next
        // entry starts empty.
        edt_grid_code.setText("");
    }

    @Override
    public void onFailure(int code, String message) {

    }

    private void hidePopWindow(boolean isOnDestroy) {
        // Nothing happens unless the popup is showing, so on destroy the reference is dropped only
        // if it was open.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            if (isOnDestroy) {
                smartPopupWindow = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup hinges on the presenter created in initData; without it, the popup is not
        // dismissed here either.
        if (mPresenter != null) {
            hidePopWindow(true);
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_accurate_check;
    }
}
