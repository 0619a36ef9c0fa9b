/*
 * Verifies pending parcel orders one at a time by the recipient's phone number. Through
 * PhoneCheckPresenter it fetches an unchecked order, shows its photo, express code and open code,
 * and lets the user enter or correct the phone number and confirm it. Presenter results come back
 * through onSuccess and onFailure, keyed by a type number: 0 is the order, 1 and 2 are
 * confirmation outcomes, 3 is the courier-company list and 4 is the privacy config. Each outcome
 * of type 1 or 2 clears the form and requests the next order. The company dropdown sets expressId
 * and pos, which requestData and the no-order dialog then read.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.PhoneCheckContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.UnCheckOrderBean;
import cn.drasavia.pro.postmanager.presenter.PhoneCheckPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.NumberFormatEditText;
import cn.drasavia.pro.postmanager.view.PhotoView;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

/**
 * 描述：手机号验单
 */

public class PhoneCheckActivity extends BaseActivity implements TextWatcher, PhoneCheckContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {

    @BindView(R.id.photo_view)
    PhotoView photoView;

    @BindView(R.id.phone_num)
    NumberFormatEditText phoneNumView;

    @BindView(R.id.btn_next)
    CommonButton btn_next;

    @BindView(R.id.bt_confirm)
    CommonButton btConfirm;

    @BindView(R.id.tv_openCode)
    TextView tv_openCode;

    @BindView(R.id.iv_down_up)
    ImageView iv_down_up;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_expCode)
    TextView tv_expCode;

    /**
     * The order on screen; it is null before the first type 0 success and again after each
     * reGetUncheckOrder, and onClick rejects every button while it is null.
     */
    private UnCheckOrderBean unCheckOrderBean;
    /**
     * Day range sent with every order and company request; it comes from the "sel_day" intent
     * extra and defaults to 15.
     */
    private int selectDay;
    private SelectPopupWindow dropDownPop;
    private SimpleItemAdapter dropDownPopAdapter;
    /**
     * Last non-empty company list received; dropdown row n maps to element n - 1, because row 0 is
     * the all-companies entry.
     */
    private List<CourierCompanyBean> companyBeanList;
    private PhoneCheckPresenter mPresenter = null;
    /**
     * 0 means no company filter when requestData asks for an order.
     */
    private int expressId = 0;  // 快递公司
    private int pos = 0;// 下拉选择框 快递公司 selected pos
    private String orderId = "";
    /**
     * Null until the type 4 result arrives; btn_next falls back to an empty phone string while it
     * is null.
     */
    private PrivacyConfigBean mConfigBean = null;
    //旋转
    private float rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_333333));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_phone_check;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // The title shows a count of "0" until the first order replaces it in onSuccess type 0.
        commonTitle.setText(String.format(getString(R.string.phone_check_count_fotmat), "0"));
        initSelect();
        if (SystemUtils.getInstance().isIwristPhone()){
            phoneNumView.requestFocus();
        }
    }

    @Override
    protected void initData() {
        selectDay = getIntent().getIntExtra("sel_day", 15);
        mPresenter = new PhoneCheckPresenter(this);
        // The view is attached before any request below, so the presenter has a view to report
        // results to.
        mPresenter.attachView(this);
        phoneNumView.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees at least one digit.
        btConfirm.setEnabled(false);
        // Tapping the photo hides the soft keyboard, which also triggers keyBoardHide and zooms
        // the photo back out.
        photoView.mListenerInfo.mPhotoTapListener = (view, x, y) -> SoftKeyBoardUtil.getInstance().closeKeybord(this, photoView);

        // These requests report back as type 4, type 0 and type 3 respectively.
        mPresenter.getPrivacyConf();
        requestData();
        mPresenter.checkPhoneExpressList(selectDay);
        SoftKeyBoardUtil.getInstance().setListener(this,this);

    }

    @Override
    @OnClick({R.id.ll_drop_down, R.id.tv_rotate, R.id.bt_confirm, R.id.tv_copy, R.id.bt_wait_handle, R.id.btn_next})
    public void onClick(View v) {
        super.onClick(v);
        // This guard runs before the switch, so rotate, copy and the dropdown are blocked too
        // while no order is loaded.
        if (unCheckOrderBean == null) {
            JlbApp.mApp.toast(this.getString(R.string.no_search_order));
            return;
        }
        switch (v.getId()) {
            // 下拉列表，选择快递公司
            case R.id.ll_drop_down:
                // The popup is built once, with the anchor's width; later taps reuse it and
                // refresh the company list, which reaches the shared adapter through onSuccess
                // type 3.
                if (dropDownPop == null) {
                    dropDownPop = new SelectPopupWindow(this, dropDownPopAdapter, v.getWidth(), 0, 0, 0, false);
                    // Dismissal restores the down arrow, undoing the up arrow that is set after
                    // showAsDropDown.
                    dropDownPop.setOnDismissListener(() -> iv_down_up.setImageResource(R.drawable.ic_down_gray_arrow));
                } else {
                    // 重新获取快递公司列表
                    mPresenter.checkPhoneExpressList(selectDay);
                }
                dropDownPop.showAsDropDown(v);
                iv_down_up.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.tv_copy:
                SystemUtils.getInstance().copyText(this, unCheckOrderBean.expCode);
                JlbApp.mApp.toast(this.getString(R.string.copy_success));
                break;
            case R.id.bt_confirm:
                // Two checks run in turn: a 10-digit entry fails here with alarm sound 102, and an
                // 11-digit entry must still pass isPhone before the server check runs.
                if (phoneNumView.getRealNumber().length() != 11) {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.mApp.toast(this.getString(R.string.please_input_11_phone));
                    return;
                }
                if (!StringUtils.getInstance().isPhone(phoneNumView.getRealNumber())) {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.mApp.toast(this.getString(R.string.updata_phone_error1));
                    return;
                }
                mPresenter.checkUserBlack(unCheckOrderBean.id + "", phoneNumView.getRealNumber());
                break;
            case R.id.tv_rotate:
                //旋转
                rotate = rotate + 90;
                photoView.setRotationTo(rotate);
                break;
            case R.id.bt_wait_handle:
                //等待处理
                mPresenter.showWaitHandleDialog(unCheckOrderBean);
                break;
            case R.id.btn_next:
                // 暂时隐藏手机号码，跳到下一条

                mPresenter.temporarilyPhoneConfirm(orderId, mConfigBean != null && !TextUtils.isEmpty(mConfigBean.phone) ? mConfigBean.phone : "");
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty real number enables confirm, and clearing the text disables it; the
        // 11-digit rule is enforced only on click.
        if (s != null && phoneNumView.getRealNumber().length() >= 1) {
            btConfirm.setEnabled(true);
        } else {
            btConfirm.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(int type, String info, Object obj) {
        switch (type) {
            case 0:
                // 获取待验单
                unCheckOrderBean = (UnCheckOrderBean) obj;
                orderId = unCheckOrderBean.id;
                tv_expCode.setText(unCheckOrderBean.expCode + "");
                commonTitle.setText(String.format(getString(R.string.phone_check_count_fotmat), unCheckOrderBean.count + ""));
                tv_openCode.setText(String.format(getString(R.string.openCode), unCheckOrderBean.openCode + ""));
                // Glide loads the image only when a URL is present and the utility reports the
                // context as valid for Glide; otherwise the previous image stays.
                if (!TextUtils.isEmpty(unCheckOrderBean.ocrUrl) && SystemUtils.getInstance().isValidContextForGlide(this)) {
                    Glide.with(this).load(unCheckOrderBean.ocrUrl).into(photoView);
                }
                // Prefilling the number fires afterTextChanged, so a known phone enables confirm
                // straight away.
                phoneNumView.setText(!TextUtils.isEmpty(unCheckOrderBean.userPhone) ? unCheckOrderBean.userPhone : "");
                break;
            case 1:
                // 验单成功，自动跳转下一条
                JlbApp.mApp.toast(getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                reGetUncheckOrder();
                break;
            case 2:
                JlbApp.mApp.toast(getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                reGetUncheckOrder();
                break;
            case 3:
                // 获取快递公司
                List<CourierCompanyBean> newCompanyList = (List<CourierCompanyBean>) obj;
                // An empty list is ignored, keeping the previous list and adapter rows so that
                // earlier pos indexes stay valid.
                if (newCompanyList.isEmpty())
                    return;
                companyBeanList = newCompanyList;
                dropDownPopAdapter.setData(mPresenter.getExpressCompany(companyBeanList));
                break;
            case 4:
                mConfigBean = (PrivacyConfigBean) obj;
                // status 为 2 时隐藏“下一条”按钮
                btn_next.setVisibility(mConfigBean != null && mConfigBean.status == 2 ? View.GONE : View.VISIBLE);
                break;

        }
    }

    @Override
    public void onFailure(int type, String info) {
        switch (type) {

            case 0:
                // With a company filter set, the filter is reset to 0 before the dialog opens, and
                // the dialog is given the selected name, for example companyBeanList.get(1).name
                // when pos is 2.
                if (expressId != 0) {   // 指定快递公司的情况
                    expressId = 0;
                    mPresenter.showNoOrderDialog((pos == 0) ? getString(R.string.all_express_company) : companyBeanList.get(pos - 1).name, selectDay, tv_name);
                } else {
                    // 当前用户所有快递公司单号都没有
                    JlbApp.mApp.toast(getString(R.string.no_verfication_order_data));
                    // Without a filter there is no order left for any company, so the screen
                    // closes.
                    finish();
                }

                break;
            case 1:
                // The server's message is shown if there is one; the form is still cleared and the
                // next order requested, just as on success.
                JlbApp.mApp.toast(TextUtils.isEmpty(info) ? getString(R.string.define_fail) : info);
                AlarmSoundUtil.getInstance().play(102);
                reGetUncheckOrder();
                break;
            case 2:
                JlbApp.mApp.toast(TextUtils.isEmpty(info) ? getString(R.string.define_fail) : info);
                AlarmSoundUtil.getInstance().play(102);
                reGetUncheckOrder();
                break;
            case 3:
                // Failing to load the company list closes the screen.
                JlbApp.mApp.toast(getString(R.string.no_verfication_order_data));
                finish();
                break;

        }
    }

    // 重新刷新待验单
    private void reGetUncheckOrder() {
        // Clearing the order first blocks every button until the next order arrives, and emptying
        // the text disables confirm through afterTextChanged.
        unCheckOrderBean = null;
        phoneNumView.setText("");
        requestData();
    }

    public void requestData() {
        // Uses the current day range and company filter; the result arrives as onSuccess or
        // onFailure with type 0.
        mPresenter.getUncheckOrder(selectDay, expressId);
    }

    // 快递公司下拉框
    private void initSelect() {
        dropDownPopAdapter = new SimpleItemAdapter(this);
        // The lambda's pos shadows the field, so it is copied into this.pos for onFailure to use
        // when naming the company.
        dropDownPopAdapter.setOnItemClickListener(pos -> {
            this.pos = pos;
            // Row 0 clears the filter; for example, row 3 selects companyBeanList.get(2), showing
            // its name and using its id as the filter.
            tv_name.setText(pos == 0 ? getString(R.string.all_express_company) : companyBeanList.get(pos - 1).name);
            expressId = (pos == 0) ? 0 : companyBeanList.get(pos - 1).id;
            requestData();
            // Rows are reachable only through the popup, so dropDownPop has already been created
            // when this runs.
            dropDownPop.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Every presenter dialog is closed before the view is detached, and the presenter is set
        // to null so that later callbacks have nothing to act on.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideWaitHandleDialog();
            mPresenter.hideMoneyDialog();
            mPresenter.hideNoOrderDialog();
            mPresenter.hideDoorDeliveryDialog();
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void keyBoardShow(int height) {
        // Zooms the photo to twice its size, animated, while the keyboard covers part of the
        // screen; keyBoardHide restores scale 1.
        photoView.setScale(2,true);
    }

    @Override
    public void keyBoardHide() {
        photoView.setScale(1,true);
    }
}
