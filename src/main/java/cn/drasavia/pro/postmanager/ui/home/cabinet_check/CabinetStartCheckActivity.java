/*
 * Shows one parcel locker order's details and lets the courier act on it: confirm, return, cancel
 * a return, remove it, take it out of storage, or fix the phone number. initData reads the order
 * id, status filter, day count and tab type from the intent, then asks CabinetBillPresenter for
 * the detail. onSuccess feeds the result into setData, which fills the text views and picks the
 * visible buttons by order status. After a successful action, hasNext either asks for the next
 * order with the same filters or closes the screen, depending on a checkbox whose state is kept in
 * SPUtil under "checkNext".
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetBtItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetBillContract;
import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.CabinetBillPresenter;
import cn.drasavia.pro.postmanager.presenter.CommonPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CabinetBtPopupWindow;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class CabinetStartCheckActivity extends BaseActivity implements CabinetBillContract.View, CommonContract.View {
    /**
     * Both child screens are started with this same request code, so onActivityResult tells their
     * results apart by resultCode, not requestCode.
     */
    private static final int REQUESTCODE = 121;

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ocr)
    TextView tvOcr;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNum;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_edit_copy)
    ImageView imgCopy;
    @BindView(R.id.tv_edit_tel)
    ImageView imgEditTel;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_supplement_tel)
    TextView tvSupplementTel;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.lin_reason)
    LinearLayout linReason;
    /**
     * Holds the action buttons; setBtStatus hides it as a whole for any status other than 0, 1, 2
     * and 6.
     */
    @BindView(R.id.bottom_lin)
    LinearLayout bottom_lin;
    @BindView(R.id.tv_cancel_return)
    TextView tvCancelReturn;

    @BindView(R.id.tv_type_desc)
    TextView tv_type_desc;

    /**
     * Starts as the intent's value and is replaced by each loaded detail's id, so GetSignReturn
     * always sends the order currently shown.
     */
    private String orderId = "";
    /**
     * Stays null until the first detail arrives, and is null again after an empty "next" result;
     * every action below sends an empty string in place of the id while it is null.
     */
    private CabinetBillBean.CabinetBillDetail cabinetBillDetail = null;
    private CommonPresenter mCommonPresenter = null;
    private CabinetBillPresenter cabinetBillPresenter;
    private CabinetBtPopupWindow popupWindow;
    private CommonDialog outDialog;

    private CabinetBtItemAdapter simpleItemAdapter;

    /**
     * status and selectDay are not used for display; they only go back to the server as filters
     * when hasNext asks for the following order.
     */
    private int status = 0;
    private int selectDay = 15;
    /**
     * Used only when no detail comes back, to pick which toast to show before finishing.
     */
    private TabSwitchType tabSwitchType;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_start_check;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Posts an empty CabinetBillBean on the default EventBus before any data is loaded; what
        // subscribers do with it is decided elsewhere.
        EventBus.getDefault().post(new CabinetBillBean());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            orderId = bundle.getString("orderId");
            status = bundle.getInt("status", 0);
            // When the intent is present, a missing "selectDay" extra gives 0 here, replacing the
            // field's initial 15.
            selectDay = bundle.getInt("selectDay", 0);
            tabSwitchType = (TabSwitchType) bundle.getSerializable("type");
        }
        // The listener is set before the saved value is restored, so restoring it also writes the
        // same value back to "checkNext"; the preference survives across visits and drives
        // hasNext.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtil.getInstance().putBoolean("checkNext", isChecked));
        checkBox.setChecked(SPUtil.getInstance().getBoolean("checkNext", false));
        // Both presenters are attached here and detached in onDestroy, so their callbacks reach
        // this view only while the activity lives.
        cabinetBillPresenter = new CabinetBillPresenter(this);
        cabinetBillPresenter.attachView(this);
        mCommonPresenter = new CommonPresenter(this);
        mCommonPresenter.attachView(this);
        simpleItemAdapter = new CabinetBtItemAdapter(this);
        // Positions in onItemClickListener follow the order of getMoreItem: position 0 is taken
        // out of storage, position 1 opens the return reason screen; other positions do nothing.
        simpleItemAdapter.setData(cabinetBillPresenter.getMoreItem());
        simpleItemAdapter.setOnItemClickListener(position -> {
            // The items are only visible inside popupWindow, which tv_more creates before showing
            // it, so it is set when an item is clicked.
            popupWindow.dismiss();
            switch (position) {
                case 0:
                    ExWarehouse();
                    break;
                case 1:
                    GetSignReturn();
                    break;
            }
        });
        // The reply arrives in onSuccess as ACTION_REQUEST_CABINET_BILL_DETAIL, or in onFailure,
        // which then hides the action buttons.
        cabinetBillPresenter.getBillDetail(orderId);
    }

    /**
     * 出库dialog
     */
    private void ExWarehouse() {
        // Kept in a field so the right-button lambda can dismiss the same dialog before sending
        // the request.
        outDialog = new CommonDialog(CabinetStartCheckActivity.this)
                .setDialogMessage(getResources().getString(R.string.start_check_dialog_out_msg))
                .setLeftText(getString(R.string.define_cancel))
                .setRightText(getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    outDialog.dismiss();
                    cabinetBillPresenter.getExWarehouse(cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "");
                });
        outDialog.show();

    }

    /**
     * Called after each successful action. When the checkbox is ticked, the next order is
     * requested using the current item's storagePid and storageId plus the status and day filters
     * from the intent; the reply returns as ACTION_REQUEST_CABINET_BILL_DETAIL_NEXT. Otherwise the
     * screen closes.
     */
    private void hasNext() {
        if (checkBox.isChecked()) {
            cabinetBillPresenter.getCabinetBillDetailNext(cabinetBillDetail != null ? (cabinetBillDetail.getStoragePid() + "") : "",
                    cabinetBillDetail != null ? (cabinetBillDetail.getStorageId() + "") : "", status, selectDay);
        } else {
            finish();
        }
    }

    /**
     * 跳转退回原因界面
     */
    private void GetSignReturn() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The "cabinet_check" flag tells ReturnReasonActivity that the call comes from this
        // screen; its result comes back through onActivityResult.
        bundle.putBoolean("cabinet_check", true);
        IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, bundle, REQUESTCODE);
    }

    @Override
    @OnClick({R.id.tv_return, R.id.tv_confirm, R.id.tv_more, R.id.tv_move, R.id.tv_code, R.id.tv_cancel_return,
            R.id.tv_express_number, R.id.tv_edit_copy, R.id.tv_edit_tel, R.id.tv_supplement_tel})
    public void onClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_return://退回
                // Passes the current order id with the fixed arguments 2 and 0; success goes to
                // onSuccess as ACTION_REQUEST_RETUEN.
                cabinetBillPresenter.getReturn(cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "", 2, 0);
                break;
            case R.id.tv_cancel_return://取消操作
                // The 9 passed here is the task type that onSuccess matches with its bare "case
                // 9".
                mCommonPresenter.showCancelReturn(cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "", 9);
                break;
            case R.id.tv_confirm://确认
                cabinetBillPresenter.getConfirm(cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "");
                break;
            case R.id.tv_more://更多
                // Built once with tvMore's width and reused on later clicks.
                if (popupWindow == null)
                    popupWindow = new CabinetBtPopupWindow(this, simpleItemAdapter, tvMore.getWidth(), 0, 0, 0, false);
                int[] location = new int[2];
                tvMore.getLocationInWindow(location);
                // Places the popup at tvMore's left edge, shifted up from its top by dp2px of
                // (tvMore height − 10); for example, a height of 40 passes 30 to dp2px.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - DeviceInfoUtil.getInstance().dp2px(this, tvMore.getHeight() - 10));
                break;
            case R.id.tv_move://移除
                cabinetBillPresenter.getMove(cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "");
                break;
            case R.id.tv_code://复制格口码
                // Copies getCellCode, while tvCode itself shows getCellDesc.
                SystemUtils.getInstance().copyText(this, cabinetBillDetail != null ? (cabinetBillDetail.getCellCode() + "") : "");
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.tv_express_number://复制运单号
            case R.id.tv_edit_copy:
                SystemUtils.getInstance().copyText(this, cabinetBillDetail != null ? (cabinetBillDetail.getExpCode() + "") : "");
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.tv_edit_tel://修改电话
            case R.id.tv_supplement_tel://补录号码
                // Both the edit icon and the add-number button open the same phone update screen
                // with the current order's fields; "null" strings can appear where a field is
                // null, because of the + "" concatenation.
                bundle = new Bundle();
                bundle.putString("orderId", cabinetBillDetail != null ? (cabinetBillDetail.getId() + "") : "");
                bundle.putString("waybill_no", cabinetBillDetail != null ? (cabinetBillDetail.getExpCode() + "") : "");
                bundle.putString("old_tel", cabinetBillDetail != null ? (cabinetBillDetail.getUserPhone() + "") : "");
                bundle.putString("inTime", cabinetBillDetail != null ? (cabinetBillDetail.getInTime() + "") : "");
                bundle.putString("customer_name", cabinetBillDetail != null ? (cabinetBillDetail.getUserName() + "") : "");
                bundle.putString("pic_url", cabinetBillDetail != null ? (cabinetBillDetail.getImage() + "") : "");
                IntentUtil.getInstance().startActivityResult(this, CabinetCheckUpdateTelActivity.class, bundle, REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cabinetBillPresenter != null) cabinetBillPresenter.detachView();
        if (mCommonPresenter != null) mCommonPresenter.detachView();
    }

    @Override
    public void onSuccess(int taskType, String msg, Object data) {
        // Every action's success is handled alike: a toast, a sound, then hasNext. Detail and
        // next-detail replies both go through setData.
        switch (taskType) {
            case CabinetBillPresenter.ACTION_REQUEST_CABINET_BILL_DETAIL://获取详情
                setData((CabinetBillBean.CabinetBillDetail) data);
                break;
            case CabinetBillPresenter.ACTION_REQUEST_CABINET_CONFIRM:
            case CabinetBillPresenter.ACTION_REQUEST_CABINET_OUT:
            case CabinetBillPresenter.ACTION_REQUEST_RETUEN:
            case CabinetBillPresenter.ACTION_REQUEST_MOVE:
            case 9:
                JlbApp.getApp().toast(getString(R.string.define_success));
                // Plays the sound with id 101 from AlarmSoundUtil.
                AlarmSoundUtil.getInstance().play(101);
                hasNext();
                break;
            case CabinetBillPresenter.ACTION_REQUEST_CABINET_BILL_DETAIL_NEXT://下一个
                // A null next detail makes setData show the "none left" toast and finish.
                setData((CabinetBillBean.CabinetBillDetail) data);
                break;
        }
    }

    @Override
    public void onFailure(int taskType, String reason) {
        // Only a failed detail load is handled; it hides the buttons that would act on an order
        // that never loaded.
        switch (taskType) {
            case CabinetBillPresenter.ACTION_REQUEST_CABINET_BILL_DETAIL:
                tvReturn.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                tvMove.setVisibility(View.GONE);
                tvSupplementTel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the detail, then fills the views and buttons from it. A null detail means nothing to
     * show: a toast for the all and to-be-delivered tabs only, then finish, leaving the views
     * untouched.
     */
    private void setData(CabinetBillBean.CabinetBillDetail cabinetBillDetail) {
        this.cabinetBillDetail = cabinetBillDetail;
        if (this.cabinetBillDetail == null) {
            switch (tabSwitchType) {
                case CABINET_CHECK_ALL:
                    Toast.makeText(this, getResources().getString(R.string.start_check_tosat_msg_1), Toast.LENGTH_SHORT).show();
                    break;
                case CABINET_CHECK_TOBE_DELIVERED:
                    Toast.makeText(this, getResources().getString(R.string.start_check_tosat_msg_2), Toast.LENGTH_SHORT).show();
                    break;
            }
            finish();
            return;
        }
        // Keeps orderId in step with the shown order, since "next" replaces the one from the
        // intent.
        orderId = this.cabinetBillDetail.getId() + "";
        // Status 1 hides the recipient name, phone and delay; other statuses show them.
        if (cabinetBillDetail.getStatus() == 1) {
            tvDate.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.GONE);
            tvTel.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvTel.setVisibility(View.VISIBLE);
        }
        // The reason row is shown only for status 6, and the phone edit icon only for status 2.
        linReason.setVisibility(cabinetBillDetail.getStatus() == 6 ? View.VISIBLE : View.GONE);
        imgEditTel.setVisibility(cabinetBillDetail.getStatus() == 2 ? View.VISIBLE : View.GONE);
        tvStatus.setText(StringUtils.getInstance().getOrderStatusName(cabinetBillDetail.getStatus()));
        tvDate.setText("滞留" + cabinetBillDetail.getDelayTime() + "天");
        // Sets tvDate's final visibility from the delay value alone, after the status-based choice
        // above: a delay of "0" hides it, any other value shows it.
        tvDate.setVisibility("0".equals(cabinetBillDetail.getDelayTime()) ? View.GONE : View.VISIBLE);
        tvStatus.setText(StringUtils.getInstance().getOrderStatusName(cabinetBillDetail.getStatus()));
        tvReason.setText(cabinetBillDetail.getTypeDesc());
        tvMark.setText(cabinetBillDetail.getNote());
        tv_type_desc.setText(String.format(getString(R.string.type_desc), cabinetBillDetail.getRecoverDesc()));
        // Hidden when there is no recovery description or when the status is 6.
        tv_type_desc.setVisibility(TextUtils.isEmpty(cabinetBillDetail.getRecoverDesc()) || cabinetBillDetail.getStatus() == 6 ? View.GONE : View.VISIBLE);

        // 1 hides the OCR note; 3 shows "ocr识别中"; any other value shows "ocr识别失败".
        if (cabinetBillDetail.getIsOcrSuccess() == 1) tvOcr.setVisibility(View.GONE);
        else {
            tvOcr.setVisibility(View.VISIBLE);
            tvOcr.setText(cabinetBillDetail.getIsOcrSuccess() == 3 ? "ocr识别中" : "ocr识别失败");
        }
        tvName.setText(cabinetBillDetail.getUserName());
        tvTel.setText(cabinetBillDetail.getUserPhone());
        tvTime.setText("入库时间：" + cabinetBillDetail.getInTime());
        tvCode.setText(cabinetBillDetail.getCellDesc() + "");
        tvExpressNum.setText(cabinetBillDetail.getExpCode());
        tvExpressName.setText(cabinetBillDetail.getExpName());
        setBtStatus(cabinetBillDetail.getStatus());
    }

    /**
     * Chooses which action buttons are shown. Status 6 shows return and cancel return; status 1
     * shows more, remove and add number; status 2 shows confirm, more and remove.
     */
    private void setBtStatus(int status) {
        switch (status) {
            case 6://待退
                tvReturn.setVisibility(View.VISIBLE);
                tvCancelReturn.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                tvMove.setVisibility(View.GONE);
                tvSupplementTel.setVisibility(View.GONE);
                break;
            case 1:
                tvConfirm.setVisibility(View.GONE);
                tvReturn.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMove.setVisibility(View.VISIBLE);
                tvCancelReturn.setVisibility(View.GONE);
                tvSupplementTel.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvConfirm.setVisibility(View.VISIBLE);
                tvReturn.setVisibility(View.GONE);
                tvMore.setVisibility(View.VISIBLE);
                tvMove.setVisibility(View.VISIBLE);
                tvCancelReturn.setVisibility(View.GONE);
                tvSupplementTel.setVisibility(View.GONE);
                break;
            // Status 0 leaves the buttons as they are.
            case 0:
                break;
            default:
                bottom_lin.setVisibility(View.GONE);
                break;


        }
    }


    /**
     * Neither count callback is used by this screen; they exist to satisfy
     * CabinetBillContract.View.
     */
    @Override
    public void successTabCount(int notIn, int in, int becounting, int todayExWarehouse) {

    }

    @Override
    public void successTotalCount(int totalCount) {

    }

    /**
     * RESULT_OK returns early. For this request code, hasNext runs only for the return success or
     * phone update result codes, with a "status" extra of 1 in the returned intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            return;
        }
        if (requestCode == REQUESTCODE) {
            if ((resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE || resultCode == Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE) && data != null && data.getIntExtra("status", -1) == 1) {
                hasNext();
            }
        }
    }
}
