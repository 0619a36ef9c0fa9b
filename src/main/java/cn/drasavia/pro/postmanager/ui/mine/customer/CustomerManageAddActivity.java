/*
 * Form for adding or editing a customer's name, phone, label (1 ordinary, 2 blacklist, 3 delivery
 * to door), recruitment status (1 on, 2 off) and remark. A customerInfo extra switches the form to
 * edit mode, prefills the fields and supplies the id sent with the request. The save button is
 * enabled only once the name, the phone and a label are set. Saving checks the phone format and
 * then calls the presenter. On success, the entered values plus tab_label and pos go back as
 * RESULT_OK so the list screen can update the matching row. The presenter is attached in initData
 * and detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CustomerManageContract;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.presenter.CustomerManagePresenter;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * Desc: 添加客户
 */

public class CustomerManageAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, CustomerManageContract.View {
    @BindView(R.id.bt_define)
    CommonButton btDefine;
    @BindView(R.id.et_name)
    CommonEditText etName;
    @BindView(R.id.et_phone)
    CommonEditText etPhone;
    @BindView(R.id.rg_label)
    RadioGroup radioGroup;
    @BindView(R.id.rg_label_common)
    RadioButton rgCommon;
    @BindView(R.id.rg_label_blacklist)
    RadioButton rgBlacklist;
    @BindView(R.id.rg_label_delivery_door)
    RadioButton rgDeliveryDoor;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.et_remark)
    CommonEditText et_remark;
    @BindView(R.id.rg_match_label)
    RadioGroup rg_match_label;
    @BindView(R.id.rg_label_join)
    RadioButton rg_label_join;
    @BindView(R.id.rg_label_not_join)
    RadioButton rg_label_not_join;

    /**
     * Stays 0 until a label radio is checked or edit data is loaded. The save button stays
     * disabled while no label radio is checked.
     */
    private int label;
    private CustomerManageBean.ListBean mInfoBean = null;
    private CustomerManagePresenter mPresenter = null;
    /**
     * Empty when adding. In edit mode it is copied from the customer being edited, and it is the
     * only thing that separates an edit request from an add request here.
     */
    private String id = "";
    /**
     * Set only in edit mode. It is returned so the caller can find the edited row.
     */
    private int pos;
    private int tab_label;
    private int status = 1; //招商状态 1：开启 2：关闭

    @Override
    protected void initUI() {
        initTitleBar();
        // Disabled until setBtnSaveStatus sees the form is complete.
        btDefine.setEnabled(false);
        etName.addTextChangedListener(textWatcher);//姓名
        etPhone.addTextChangedListener(textWatcher);//手机号

        // Both radio groups share one listener. onCheckedChanged tells them apart by the checked
        // button's id alone.
        radioGroup.setOnCheckedChangeListener(this);
        rg_match_label.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new CustomerManagePresenter(this);
        mPresenter.attachView(this);

        mInfoBean = getIntent().getParcelableExtra("customerInfo");
        tab_label = getIntent().getIntExtra("tab_label", 0);
        if (mInfoBean == null) {
            commonTitle.setText("添加客户");
        } else {
            commonTitle.setText("编辑客户");
            id = mInfoBean.id;
            label = mInfoBean.label;
            etName.setText(mInfoBean.name);
            etPhone.setText(mInfoBean.phone);

            if(!TextUtils.isEmpty(mInfoBean.note)){
                et_remark.setText("" + mInfoBean.note);
            }
            pos = getIntent().getIntExtra("pos", 0);
            // Any label other than 1 or 2 selects delivery to door.
            if (1 == mInfoBean.label) {
                rgCommon.setChecked(true);//普通
            } else if (2 == mInfoBean.label) {
                rgBlacklist.setChecked(true);//黑名单
            } else {
                rgDeliveryDoor.setChecked(true);//送货上门
            }
            rg_label_join.setChecked(mInfoBean.status == 1 ? true : false);//开启招商
            rg_label_not_join.setChecked(mInfoBean.status == 2 ? true : false);//关闭招商
            // Re-checks the button once the loaded values are in place, so an existing customer
            // can be saved without edits.
            setBtnSaveStatus();
        }
    }

    @OnClick({R.id.bt_define})
    public void onClick(View view) {
        // Taps that come too quickly after a previous one are dropped, which keeps duplicate
        // requests from being sent.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        switch (view.getId()) {
            case R.id.bt_define:
                // An invalid phone shows a toast and stops here, so no request is sent.
                if (!StringUtils.getInstance().isPhone(etPhone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    break;
                }
                mPresenter.requestAddCustomerManage(id, etName.getRealText(), etPhone.getRealText(), label, status, et_remark.getRealText());
                break;
        }
    }

    @Override
    public void onSuccess(int what, String message, Object object) {
        Intent intent = new Intent();
        intent.putExtra("tab_label", tab_label);
        intent.putExtra("pos", pos);
        intent.putExtra("name", etName.getRealText());
        intent.putExtra("phone", etPhone.getRealText());
        intent.putExtra("label", label);
        intent.putExtra("status", status);
        intent.putExtra("note", et_remark.getRealText());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onFailure(int what, String message) {
        JlbApp.getApp().toast(message);
    }

    /**
     * 标签选择
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rg_label_common:
                label = 1;
                tvMessage.setVisibility(View.GONE);
                setBtnSaveStatus();
                break;
            case R.id.rg_label_blacklist:
                label = 2;
                tvMessage.setVisibility(View.VISIBLE);
                setBtnSaveStatus();
                break;
            case R.id.rg_label_delivery_door:
                label = 3;
                tvMessage.setVisibility(View.GONE);
                setBtnSaveStatus();
                break;
            case R.id.rg_label_join:
                status = 1;
                break;
            case R.id.rg_label_not_join:
                status = 2;
                break;
        }
    }

    /**
     * Enabled only if the name and phone are non-empty and one of the three label radios is
     * checked.
     */
    private void setBtnSaveStatus() {
        if (!TextUtils.isEmpty(etName.getRealText())
                && !TextUtils.isEmpty(etPhone.getRealText())
                && (rgCommon.isChecked() || rgBlacklist.isChecked() || rgDeliveryDoor.isChecked())) {
            btDefine.setEnabled(true);
        } else {
            btDefine.setEnabled(false);
        }
    }

    /**
     * Only afterTextChanged acts: every edit to the name or phone re-checks the save button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnSaveStatus();
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_customer_manage;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData. The null check covers the case where initData never
        // ran.
        if (mPresenter != null) mPresenter.detachView();
    }

}
