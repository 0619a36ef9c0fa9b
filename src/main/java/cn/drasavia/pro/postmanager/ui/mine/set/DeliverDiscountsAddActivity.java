/*
 * A form screen for creating one delivery discount. Three radio groups choose the delivery way,
 * the fee type and the validity period, and two lists collect couriers and cabinets. For cabinet
 * delivery, an express company is picked in CompanyListActivity. Ten fee inputs take a normal and
 * a wide price for each parcel size. Every change (radio checks, list edits, text edits, company
 * pick) runs setBtnOkStatus, which enables the confirm button only when the current way's required
 * fields are filled. Confirm passes everything to SetPresenter.requestAddDiscounts, and onSuccess
 * type 2 closes the screen with RESULT_OK.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierAddAdapter;
import cn.drasavia.pro.postmanager.adapter.DiscountsCabinetAddAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.ui.common.CompanyListActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送优惠 添加
 *
 */

public class DeliverDiscountsAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SetContract.View, View.OnFocusChangeListener {

    /**
     * Holds 1, 2 or 3, set only in onCheckedChanged; setBtnOkStatus branches on it and any other
     * value keeps confirm disabled; it is also the second argument of requestAddDiscounts.
     */
    private int discountsWay = 1; //优惠方式

    @BindView(R.id.rb_deliver_person)
    RadioButton rb_deliver_person;

    @BindView(R.id.rb_deliver_parcel)
    RadioButton rb_deliver_parcel;

    @BindView(R.id.rb_deliver_rider)
    RadioButton rb_deliver_rider;

    @BindView(R.id.rg_discounts_way)
    RadioGroup rg_discounts_way;

    @BindView(R.id.rg_discounts_type)
    RadioGroup rg_discounts_type;

    @BindView(R.id.rb_type_ratio)
    RadioButton rb_type_ratio;

    @BindView(R.id.rb_type_fixed)
    RadioButton rb_type_fixed;

    @BindView(R.id.rg_validity)
    RadioGroup rg_validity;

    @BindView(R.id.recycler_view_one)
    RecyclerView recycler_view_one;

    @BindView(R.id.ll_express_company)
    LinearLayout ll_express_company;

    @BindView(R.id.ll_courier_phone)
    LinearLayout ll_courier_phone;

    @BindView(R.id.recycler_view_two)
    RecyclerView recycler_view_two;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.et_cost_super_big)
    CommonEditText et_cost_super_big;

    @BindView(R.id.et_cost_big)
    CommonEditText et_cost_big;

    @BindView(R.id.et_cost_middle)
    CommonEditText et_cost_middle;

    @BindView(R.id.et_cost_small)
    CommonEditText et_cost_small;

    @BindView(R.id.et_cost_super_small)
    CommonEditText et_cost_super_small;

    @BindView(R.id.tv_cost_super_big)
    TextView tv_cost_super_big;

    @BindView(R.id.tv_cost_big)
    TextView tv_cost_big;

    @BindView(R.id.tv_cost_middle)
    TextView tv_cost_middle;

    @BindView(R.id.tv_cost_small)
    TextView tv_cost_small;

    @BindView(R.id.tv_cost_super_small)
    TextView tv_cost_super_small;

    @BindView(R.id.et_cost_super_big_wide)
    CommonEditText et_cost_super_big_wide;

    @BindView(R.id.et_cost_big_wide)
    CommonEditText et_cost_big_wide;

    @BindView(R.id.et_cost_middle_wide)
    CommonEditText et_cost_middle_wide;

    @BindView(R.id.et_cost_small_wide)
    CommonEditText et_cost_small_wide;

    @BindView(R.id.et_cost_super_small_wide)
    CommonEditText et_cost_super_small_wide;

    @BindView(R.id.tv_cost_super_big_wide)
    TextView tv_cost_super_big_wide;

    @BindView(R.id.tv_cost_big_wide)
    TextView tv_cost_big_wide;

    @BindView(R.id.tv_cost_middle_wide)
    TextView tv_cost_middle_wide;

    @BindView(R.id.tv_cost_small_wide)
    TextView tv_cost_small_wide;

    @BindView(R.id.tv_cost_super_small_wide)
    TextView tv_cost_super_small_wide;


    @BindView(R.id.tv_express_company)
    TextView tv_express_company;

    /**
     * Stays empty until a validity option is checked; after that it holds DateUtils' date text
     * followed by two no-break spaces and 23:59:59, and is sent as it is.
     */
    private String endTime = "";

    private SetPresenter mPresenter = null;

    private CourierAddAdapter courierAddAdapter = new CourierAddAdapter();

    private DiscountsCabinetAddAdapter cabinetAdapter = new DiscountsCabinetAddAdapter();

    /**
     * Null until CompanyListActivity returns a pick, and nulled again by setProperty on each way
     * change; while null the request sends company id 0.
     */
    private CourierCompanyBean companyBean;

    /**
     * Replaced by a fresh Bundle on every click; only the company picker branch puts anything in
     * it.
     */
    private Bundle mBundle = null;

    /**
     * Ten fee inputs, each size as normal then wide, in the same order as tvList; both lists are
     * built in initData, so the fee type handlers that loop over them need initData to have run.
     */
    private List<CommonEditText> editTextList = null;

    private List<TextView> tvList = null;

    /**
     * 设置 布局 ID
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_deliver_discounts_add;
    }

    /**
     * 设置UI
     */
    protected void initUI() {
        initTitleBar();
        // Confirm starts disabled, and only setBtnOkStatus turns it back on.
        bt_define.setEnabled(false);
        // One listener serves all three groups; onCheckedChanged tells them apart by the checked
        // button id alone.
        rg_discounts_way.setOnCheckedChangeListener(this);
        rg_discounts_type.setOnCheckedChangeListener(this);
        rg_validity.setOnCheckedChangeListener(this);
        recycler_view_one.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_one.setAdapter(courierAddAdapter);
        recycler_view_two.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_two.setAdapter(cabinetAdapter);
        addListener();
        // Type 1, which is also the default when nothing is stored, offers home and cabinet
        // delivery and starts on home; any other value leaves only the station plus courier way.
        // Each setChecked here goes through onCheckedChanged, which sets discountsWay and the row
        // visibility.
        int stationBusinessType = SPUtil.getInstance().getInt("key_station_business_type", 1);
        if (stationBusinessType==1){
            rb_deliver_rider.setVisibility(View.GONE);
            rb_deliver_person.setChecked(true);
        }else {
            rb_deliver_rider.setChecked(true);
            rb_deliver_person.setVisibility(View.GONE);
            rb_deliver_parcel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     */
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        editTextList = new ArrayList<>();
        editTextList.add(et_cost_super_big);
        editTextList.add(et_cost_super_big_wide);
        editTextList.add(et_cost_big);
        editTextList.add(et_cost_big_wide);
        editTextList.add(et_cost_middle);
        editTextList.add(et_cost_middle_wide);
        editTextList.add(et_cost_small);
        editTextList.add(et_cost_small_wide);
        editTextList.add(et_cost_super_small);
        editTextList.add(et_cost_super_small_wide);
        // Each input gets its own watcher, so onTextChanged knows which field changed without
        // inspecting the text.
        for (CommonEditText edit:editTextList) {
            edit.addTextChangedListener(new MyTextWatcher(edit));
        }

        tvList = new ArrayList<>();
        tvList.add(tv_cost_super_big);
        tvList.add(tv_cost_super_big_wide);
        tvList.add(tv_cost_big);
        tvList.add(tv_cost_big_wide);
        tvList.add(tv_cost_middle);
        tvList.add(tv_cost_middle_wide);
        tvList.add(tv_cost_small);
        tvList.add(tv_cost_small_wide);
        tvList.add(tv_cost_super_small);
        tvList.add(tv_cost_super_small_wide);
    }

    public void addListener() {
        // Removing a courier or cabinet row through its iv_del child rechecks the button, since
        // emptying a list can make the form incomplete again.
        courierAddAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                courierAddAdapter.removeAt(position);
                setBtnOkStatus();
            }
        });
        cabinetAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                cabinetAdapter.removeAt(position);
                setBtnOkStatus();
            }
        });
    }

    @OnClick({R.id.bt_define, R.id.ll_express_company, R.id.tv_add_courier_phone, R.id.tv_add_cabinet_range})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.bt_define:
                // Fixed fee sends type 1 and ratio sends 2. Costs are passed as big, middle, small
                // and super small, then their wide forms, then super big and super big wide. This
                // differs from the editTextList order, so the call must follow the presenter's
                // parameter order.
                mPresenter.requestAddDiscounts(0, discountsWay,
                        (rb_type_fixed.isChecked() ? 1 : 2), endTime,
                        mPresenter.getCourierIds(courierAddAdapter),
                        mPresenter.getCabinetIds(cabinetAdapter), (companyBean != null ? companyBean.id : 0),
                        et_cost_big.getRealText(),et_cost_middle.getRealText(),et_cost_small.getRealText(),
                        et_cost_super_small.getRealText(),et_cost_big_wide.getRealText(),
                        et_cost_middle_wide.getRealText(),et_cost_small_wide.getRealText(),
                        et_cost_super_small_wide.getRealText(),et_cost_super_big.getRealText(),
                        et_cost_super_big_wide.getRealText());
                break;
            case R.id.ll_express_company:
                // The current company goes along under "data"; request code 1 is matched in
                // onActivityResult, which reads the answer back under "companyBean".
                mBundle.putParcelable("data", companyBean);
                IntentUtil.getInstance().startActivityResult(this, CompanyListActivity.class, mBundle, 1);
                break;
            case R.id.tv_add_courier_phone:
                // Mode 1 takes the courier adapter and mode 2 the cabinet adapter, with null in
                // the other slot.
                mPresenter.showAddTextDialog(1, courierAddAdapter, null);
                break;
            case R.id.tv_add_cabinet_range:
                mPresenter.showAddTextDialog(2, null, cabinetAdapter);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This runs before the switch, so for a way change it still sees the old discountsWay, but
        // setProperty then disables the button anyway; for validity and type changes the checked
        // id is already current. clearCheck in setProperty also calls back here with -1, which
        // matches no case and only rechecks the button.
        setBtnOkStatus();
        switch (checkedId) {
            case R.id.rb_deliver_person: //配送上门
                discountsWay = 1;
                setProperty(View.VISIBLE, View.VISIBLE, View.GONE);
                break;
            case R.id.rb_deliver_parcel: //配送到柜
                discountsWay = 2;
                setProperty(View.VISIBLE, View.GONE, View.VISIBLE);
                break;
            case R.id.rb_deliver_rider: //驿站+快递员
                discountsWay = 3;
                setProperty(View.VISIBLE, View.VISIBLE, View.GONE);
                break;
            case R.id.rb_year: //年度
                // The three validity options differ only in the DateUtils arguments: (0, 12), (2,
                // 0) and (0, 6).
                endTime = DateUtils.getYearMonthDY(0, 12)+ "\u00a0\u00a023:59:59";
                break;
            case R.id.rb_two_year: //两年
                endTime = DateUtils.getYearMonthDY(2, 0)+ "\u00a0\u00a023:59:59";
                break;
            case R.id.rb_semester: //半年
                endTime = DateUtils.getYearMonthDY(0, 6)+ "\u00a0\u00a023:59:59";
                break;
            case R.id.rb_type_fixed: //固定费用
                // Each field switches to inputFilter, is reset to "0" and has its caret moved to
                // the end. Each setText fires that field's watcher, which rechecks the button, so
                // after a switch no field is blank.
                for (CommonEditText edit:editTextList) {
                    edit.setFilters(new InputFilter[]{mPresenter.inputFilter});
                    edit.setText("0");
                    edit.setSelection(edit.getText().length());
                }
                for (TextView edit:tvList) {
                    edit.setText("元");
                }
                break;
            case R.id.rb_type_ratio: //按比例
                // Ratio mode mirrors the fixed case with inputFilter2, a starting value of "1" and
                // a "%" unit label.
                for (CommonEditText edit:editTextList) {
                    edit.setFilters(new InputFilter[]{mPresenter.inputFilter2});
                    edit.setText("1");
                    edit.setSelection(edit.getText().length());
                }
                for (TextView edit:tvList) {
                    edit.setText("%");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object object) {
        switch (type) {
            case 0: //添加快递员
                // The cast requires the presenter to send a CooperationCourierBean for type 0; the
                // bean is appended as a one-item list and the button is rechecked, because the
                // list may just have become non-empty.
                CooperationCourierBean cooperationCourierBean = (CooperationCourierBean) object;
                List<CooperationCourierBean> courierList = new ArrayList<>();
                courierList.add(cooperationCourierBean);
                courierAddAdapter.addData(courierList);
                setBtnOkStatus();
                break;
            case 1: //添加柜子
                // Type 1 likewise requires a CabinetBean.CabinetListBean, appended the same way.
                CabinetBean.CabinetListBean cabinetListBean = (CabinetBean.CabinetListBean) object;
                List<CabinetBean.CabinetListBean> cabinetList = new ArrayList<>();
                cabinetList.add(cabinetListBean);
                cabinetAdapter.addData(cabinetList);
                setBtnOkStatus();
                break;
            case 2: //添加 配送优惠
                // Type 2 answers the confirm request: the starting activity gets RESULT_OK and
                // this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous company. A RESULT_OK reply must carry an intent with
        // a non-null companyBean, because its name is read at once.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //选择 物流公司
                    companyBean = data.getParcelableExtra("companyBean");
                    // For way 2, setBtnOkStatus checks this label's text, not companyBean, so the
                    // label is what unlocks confirm.
                    tv_express_company.setText(companyBean.name);
                    setBtnOkStatus();
                    break;
            }
        }
    }

    /**
     * validityVisibility sets the validity group, courierPhoneVisibility the courier phone row,
     * expressCompanyVisibility the express company row. Every
     * way change also wipes the validity, both lists and the chosen company, so values from one
     * way never carry into another.
     */
    public void setProperty(int validityVisibility, int courierPhoneVisibility, int expressCompanyVisibility) {
        rg_validity.setVisibility(validityVisibility);
        ll_courier_phone.setVisibility(courierPhoneVisibility);
        ll_express_company.setVisibility(expressCompanyVisibility);
        // Clearing the label undoes way 2's company check, and clearCheck returns the validity
        // group to -1, so confirm must be earned again under the new way.
        tv_express_company.setText("");
        rg_validity.clearCheck();
        bt_define.setEnabled(false);
        // setList(null) empties each adapter, so couriers or cabinets chosen under one way are
        // dropped.
        courierAddAdapter.setList(null);
        cabinetAdapter.setList(null);
        companyBean = null;
    }

    /**
     * 设置 按钮 可点击 状态
     */
    private void setBtnOkStatus() {
        // Ways 1 and 3 need a validity option, at least one courier, at least one cabinet and all
        // ten costs. For example, way 1 with a validity, one courier, no cabinet and all costs "0"
        // stays disabled until a cabinet is added.
        if (discountsWay==1 || discountsWay==3){
            if (rg_validity.getCheckedRadioButtonId() == -1 ||
                    courierAddAdapter.getData().size()<=0 ||
                    cabinetAdapter.getData().size()<=0 ||
                    TextUtils.isEmpty(et_cost_super_big.getRealText()) ||
                    TextUtils.isEmpty(et_cost_super_big_wide.getRealText()) ||
                    TextUtils.isEmpty(et_cost_big.getRealText()) ||
                    TextUtils.isEmpty(et_cost_big_wide.getRealText()) ||
                    TextUtils.isEmpty(et_cost_middle.getRealText()) ||
                    TextUtils.isEmpty(et_cost_middle_wide.getRealText()) ||
                    TextUtils.isEmpty(et_cost_small.getRealText()) ||
                    TextUtils.isEmpty(et_cost_small_wide.getRealText()) ||
                    TextUtils.isEmpty(et_cost_super_small.getRealText()) ||
                    TextUtils.isEmpty(et_cost_super_small_wide.getRealText())) {
                bt_define.setEnabled(false);
            } else {
                bt_define.setEnabled(true);
            }
        }else {
            // Way 2 drops the courier requirement but needs at least one cabinet and a company
            // name shown, plus the validity and all ten costs.
            if (discountsWay==2){
                if (rg_validity.getCheckedRadioButtonId() == -1 ||
                        cabinetAdapter.getData().size()<=0 ||
                        TextUtils.isEmpty(tv_express_company.getText()) ||
                        TextUtils.isEmpty(et_cost_super_big.getRealText()) ||
                        TextUtils.isEmpty(et_cost_super_big_wide.getRealText()) ||
                        TextUtils.isEmpty(et_cost_big.getRealText()) ||
                        TextUtils.isEmpty(et_cost_big_wide.getRealText()) ||
                        TextUtils.isEmpty(et_cost_middle.getRealText()) ||
                        TextUtils.isEmpty(et_cost_middle_wide.getRealText()) ||
                        TextUtils.isEmpty(et_cost_small.getRealText()) ||
                        TextUtils.isEmpty(et_cost_small_wide.getRealText()) ||
                        TextUtils.isEmpty(et_cost_super_small.getRealText()) ||
                        TextUtils.isEmpty(et_cost_super_small_wide.getRealText())) {
                    bt_define.setEnabled(false);
                } else {
                    bt_define.setEnabled(true);
                }
            } else {
                // Any other discountsWay value keeps confirm disabled.
                bt_define.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if initData never ran; otherwise any open add dialog is hidden and
        // the view detached before the activity goes away.
        if (mPresenter != null) {
            mPresenter.hideAddTextDialog();
            mPresenter.detachView();
        }

    }

    @OnFocusChange({R.id.et_cost_big, R.id.et_cost_middle,R.id.et_cost_small, R.id.et_cost_super_big, R.id.et_cost_super_small,
            R.id.et_cost_small_wide, R.id.et_cost_big_wide, R.id.et_cost_middle_wide, R.id.et_cost_super_big_wide, R.id.et_cost_super_small_wide})
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_cost_big:
                if (TextUtils.isEmpty(et_cost_big.getRealText())) {
                    et_cost_big.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_middle:
                if (TextUtils.isEmpty(et_cost_middle.getRealText())) {
                    et_cost_middle.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_small:
                if (TextUtils.isEmpty(et_cost_small.getRealText())) {
                    et_cost_small.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_super_big:
                if (TextUtils.isEmpty(et_cost_super_big.getRealText())) {
                    et_cost_super_big.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_super_small:
                if (TextUtils.isEmpty(et_cost_super_small.getRealText())) {
                    et_cost_super_small.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_big_wide:
                if (TextUtils.isEmpty(et_cost_big_wide.getRealText())) {
                    et_cost_big_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_middle_wide:
                if (TextUtils.isEmpty(et_cost_middle_wide.getRealText())) {
                    et_cost_middle_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_small_wide:
                if (TextUtils.isEmpty(et_cost_small_wide.getRealText())) {
                    et_cost_small_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_super_small_wide:
                if (TextUtils.isEmpty(et_cost_super_small_wide.getRealText())) {
                    et_cost_super_small_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;
            case R.id.et_cost_super_big_wide:
                if (TextUtils.isEmpty(et_cost_super_big_wide.getRealText())) {
                    et_cost_super_big_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }
                break;

        }
    }

    /**
     * Bound to one fee input; setBtnOkStatus and the presenter filters are reached through the
     * enclosing activity.
     */
    private class MyTextWatcher implements TextWatcher{
        private CommonEditText editText;
        private MyTextWatcher(CommonEditText edit){
            this.editText = edit;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, so deleting the last digit of any cost disables confirm at
            // once.
            setBtnOkStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The filter is reapplied on every change to match the current type. In fixed mode,
            // StringUtils.onListenerPrice also gets the change start and the bounds 0.00 and 9.99;
            // ratio mode relies on inputFilter2 alone.
            switch (editText.getId()){
                case R.id.et_cost_big:
                case R.id.et_cost_middle:
                case R.id.et_cost_small:
                case R.id.et_cost_super_big:
                case R.id.et_cost_super_small:
                case R.id.et_cost_big_wide:
                case R.id.et_cost_middle_wide:
                case R.id.et_cost_small_wide:
                case R.id.et_cost_super_big_wide:
                case R.id.et_cost_super_small_wide:
                case R.id.et_cost_item_price:
                    if (rb_type_fixed.isChecked()) {
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter});
                        StringUtils.getInstance().onListenerPrice(editText, start, 0.00, 9.99);
                    }else {
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter2});
                    }
                    break;
            }
        }
    }
}
