/*
 * Edits one delivery-fee discount rule: the screen receives a DeliverDiscountsBean through the
 * intent, asks SetPresenter for the full record by id, and shows its read-only fields alongside
 * ten editable cost fields. Those fields hold either a fixed amount or a ratio, and the radio
 * group decides which. Saved values come from a JSON string in the bean and are written into the
 * fields by setCostData. Switching mode either reloads those saved values or resets every field to
 * a default. The confirm button sends the bean's fixed fields and the current texts back through
 * the presenter. The bean and the two parallel view lists are shared state: initData must fill the
 * lists before any radio change reaches onCheckedChanged.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 编辑派费折扣
 * @ClassName: DeliverDiscountsEditActivity
 */
public class DeliverDiscountsEditActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,SetContract.View, View.OnFocusChangeListener {
    /**
     * Discount mode selector; its listener, onCheckedChanged, reloads or resets all ten cost
     * fields whenever the checked button changes.
     */
    @BindView(R.id.rg_discounts_type)
    RadioGroup rg_discounts_type;
    @BindView(R.id.rb_type_ratio)
    RadioButton rb_type_ratio;
    @BindView(R.id.rb_type_fixed)
    RadioButton rb_type_fixed;

    @BindView(R.id.tv_discounts_way)
    TextView tv_discounts_way;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cabinet)
    TextView tv_cabinet;
    @BindView(R.id.ll_express_company)
    LinearLayout ll_express_company;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.ll_courier_phone)
    LinearLayout ll_courier_phone;
    @BindView(R.id.tv_courier_phone)
    TextView tv_courier_phone;

    /**
     * Cost inputs come in pairs, a plain field and a wide field per size, each followed by a unit
     * label that onCheckedChanged rewrites.
     */
    @BindView(R.id.et_cost_super_big)
    CommonEditText et_cost_super_big;
    @BindView(R.id.tv_cost_super_big)
    TextView tv_cost_super_big;
    @BindView(R.id.et_cost_super_big_wide)
    CommonEditText et_cost_super_big_wide;
    @BindView(R.id.tv_cost_super_big_wide)
    TextView tv_cost_super_big_wide;

    @BindView(R.id.et_cost_big)
    CommonEditText et_cost_big;
    @BindView(R.id.tv_cost_big)
    TextView tv_cost_big;
    @BindView(R.id.et_cost_big_wide)
    CommonEditText et_cost_big_wide;
    @BindView(R.id.tv_cost_big_wide)
    TextView tv_cost_big_wide;

    @BindView(R.id.et_cost_middle)
    CommonEditText et_cost_middle;
    @BindView(R.id.tv_cost_middle)
    TextView tv_cost_middle;
    @BindView(R.id.et_cost_middle_wide)
    CommonEditText et_cost_middle_wide;
    @BindView(R.id.tv_cost_middle_wide)
    TextView tv_cost_middle_wide;

    @BindView(R.id.et_cost_small)
    CommonEditText et_cost_small;
    @BindView(R.id.tv_cost_small)
    TextView tv_cost_small;
    @BindView(R.id.et_cost_small_wide)
    CommonEditText et_cost_small_wide;
    @BindView(R.id.tv_cost_small_wide)
    TextView tv_cost_small_wide;

    @BindView(R.id.et_cost_super_small)
    CommonEditText et_cost_super_small;
    @BindView(R.id.tv_cost_super_small)
    TextView tv_cost_super_small;
    @BindView(R.id.et_cost_super_small_wide)
    CommonEditText et_cost_super_small_wide;
    @BindView(R.id.tv_cost_super_small_wide)
    TextView tv_cost_super_small_wide;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Created and attached in initData and detached in onDestroy; its inputFilter and inputFilter2
     * fields supply the per-mode input filters.
     */
    private SetPresenter mPresenter = null;

    /**
     * Starts as the intent extra and is replaced by the detail returned for code 0, so the submit
     * in onClick uses the latest server copy.
     */
    private DeliverDiscountsBean mDeliverDiscountsBean = null;
    /**
     * All ten cost inputs, so mode switches can reset filters and text in one loop; a field left
     * out here would keep its old filter and text after a switch.
     */
    private List<CommonEditText> editTextList = null;
    /**
     * Unit labels in the same order as editTextList; all of them show either the fixed or the
     * ratio unit.
     */
    private List<TextView> tvList = null;

    @Override
    protected void initUI() {
        initTitleBar();

        rg_discounts_type.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);

        // Without an id there is nothing to load or save, so the screen shows a message and
        // closes, and the lists and watchers below are never set up.
        mDeliverDiscountsBean = getIntent().getParcelableExtra("data");
        if(mDeliverDiscountsBean == null){
            JlbApp.getApp().toast("数据异常，请稍后重试");
            finish();
            return;
        }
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

        // Each watcher keeps its own field so one watcher class can serve every input and still
        // know which field changed.
        for(CommonEditText et:editTextList){
            et.addTextChangedListener(new MyTextWatcher(et));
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

        // The reply arrives in onSuccess with code 0 and fills the whole form.
        mPresenter.getDiscountsDetail(mDeliverDiscountsBean.id);
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.bt_define:
                // Discount is sent as 1 for fixed and 2 for ratio, which is the same coding
                // onSuccess reads. The texts go in the order big, middle, small, super small, then
                // the four wide ones, then super big and super big wide, so the order must match
                // the presenter's parameter list.
                mPresenter.requestAddDiscounts(mDeliverDiscountsBean.id,mDeliverDiscountsBean.type,rb_type_fixed.isChecked()?1:2,mDeliverDiscountsBean.endTime,mDeliverDiscountsBean.courierUid+"",mDeliverDiscountsBean.cabinetId+"",mDeliverDiscountsBean.expressId,
                        et_cost_big.getRealText(),et_cost_middle.getRealText(),et_cost_small.getRealText(),et_cost_super_small.getRealText(),
                        et_cost_big_wide.getRealText(),et_cost_middle_wide.getRealText(),et_cost_small_wide.getRealText(),et_cost_super_small_wide.getRealText(),et_cost_super_big.getRealText(),et_cost_super_big_wide.getRealText());
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Code 0 carries the loaded detail; code 2 closes the screen.
        switch (code){
            case 0:
                DeliverDiscountsBean detail = (DeliverDiscountsBean)data;
                if(detail != null){
                    mDeliverDiscountsBean = detail;
                    // Types 1 and 3 both show the courier row and hide the express company row;
                    // type 2 does the opposite; any other type leaves both rows as laid out.
                    switch (mDeliverDiscountsBean.type){
                        case 1:
                        case 3:
                            tv_discounts_way.setText("按快递员");
                            ll_express_company.setVisibility(View.GONE);
                            ll_courier_phone.setVisibility(View.VISIBLE);
                            tv_courier_phone.setText(mDeliverDiscountsBean.courierName+"");
                            break;
                        case 2:
                            tv_discounts_way.setText("按快递公司");
                            ll_courier_phone.setVisibility(View.GONE);
                            ll_express_company.setVisibility(View.VISIBLE);
                            tv_express_company.setText(mDeliverDiscountsBean.expressName+"");
                            break;
                    }
                    tv_time.setText(DateUtils.turnTime(mDeliverDiscountsBean.startTime) + "至" + DateUtils.turnTime(mDeliverDiscountsBean.endTime));
                    tv_cabinet.setText(mDeliverDiscountsBean.cabinetName+"");

                    // Checking a button fires onCheckedChanged, and because the bean already holds
                    // the same discount value, that call reloads the saved values instead of
                    // resetting them.
                    if(mDeliverDiscountsBean.discount == 2){
                        rb_type_ratio.setChecked(true);
                    }else{
                        rb_type_fixed.setChecked(true);
                    }

                    // Still needed after the setChecked calls, because a RadioGroup reports only
                    // real changes: if the button was already checked, no callback runs and the
                    // fields would stay empty.
                    setCostData();
                }
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * Each field reads one fixed key from the JSON. In fixed mode (discount 1) the string value
     * passes through fenToyuan; otherwise it is read as an int. A missing key throws and stops the
     * sequence. For example, if "10905" is absent, the first four fields are filled and the six
     * after it keep their previous text. An empty values string leaves every field untouched.
     */
    private void setCostData(){
        try {
            if(!TextUtils.isEmpty(mDeliverDiscountsBean.values)){
                JSONObject jsonObject = new JSONObject(mDeliverDiscountsBean.values);
                et_cost_big.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10901")).toString()
                        : jsonObject.getInt("10901") + "");
                et_cost_middle.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10902")).toString()
                        : jsonObject.getInt("10902") + "");
                et_cost_small.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10903")).toString()
                        : jsonObject.getInt("10903") + "");
                et_cost_super_small.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10904")).toString()
                        : jsonObject.getInt("10904") + "");

                et_cost_big_wide.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10905")).toString()
                        : jsonObject.getInt("10905") + "");
                et_cost_middle_wide.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10906")).toString()
                        : jsonObject.getInt("10906") + "");
                et_cost_small_wide.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10907")).toString()
                        : jsonObject.getInt("10907") + "");
                et_cost_super_small_wide.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10908")).toString()
                        : jsonObject.getInt("10908") + "");

                et_cost_super_big.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10911")).toString()
                        : jsonObject.getInt("10911") + "");
                et_cost_super_big_wide.setText(mDeliverDiscountsBean.discount == 1 ? MathUtil.getInstance().fenToyuan(jsonObject.getString("10912")).toString()
                        : jsonObject.getInt("10912") + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on both gaining and losing focus. An emptied field is refilled with the same default
     * that onCheckedChanged uses, "0" for fixed and "1" for ratio, so a field never stays blank.
     */
    @OnFocusChange({R.id.et_cost_super_big, R.id.et_cost_super_big_wide, R.id.et_cost_big,
            R.id.et_cost_big_wide, R.id.et_cost_middle, R.id.et_cost_middle_wide,
            R.id.et_cost_small, R.id.et_cost_small_wide, R.id.et_cost_super_small, R.id.et_cost_super_small_wide})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_cost_super_big:
                if (TextUtils.isEmpty(et_cost_super_big.getRealText())) {
                    et_cost_super_big.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
            case R.id.et_cost_super_big_wide:
                if (TextUtils.isEmpty(et_cost_super_big_wide.getRealText())) {
                    et_cost_super_big_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;

            case R.id.et_cost_big:
                if (TextUtils.isEmpty(et_cost_big.getRealText())) {
                    et_cost_big.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
            case R.id.et_cost_big_wide:
                if (TextUtils.isEmpty(et_cost_big_wide.getRealText())) {
                    et_cost_big_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;

            case R.id.et_cost_middle:
                if (TextUtils.isEmpty(et_cost_middle.getRealText())) {
                    et_cost_middle.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
            case R.id.et_cost_middle_wide:
                if (TextUtils.isEmpty(et_cost_middle_wide.getRealText())) {
                    et_cost_middle_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;

            case R.id.et_cost_small:
                if (TextUtils.isEmpty(et_cost_small.getRealText())) {
                    et_cost_small.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
            case R.id.et_cost_small_wide:
                if (TextUtils.isEmpty(et_cost_small_wide.getRealText())) {
                    et_cost_small_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;

            case R.id.et_cost_super_small:
                if (TextUtils.isEmpty(et_cost_super_small.getRealText())) {
                    et_cost_super_small.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
            case R.id.et_cost_super_small_wide:
                if (TextUtils.isEmpty(et_cost_super_small_wide.getRealText())) {
                    et_cost_super_small_wide.setText(rb_type_fixed.isChecked() ? "0" : "1");
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both branches first set every unit label. If the loaded record already uses this mode,
        // its saved values are restored; otherwise every field gets this mode's filter and default
        // text. Example: a record saved with discount 1 switched to ratio shows "1" in all ten
        // fields, and switching back to fixed calls setCostData and brings back the saved amounts.
        switch (checkedId) {
            case R.id.rb_type_fixed:
                for(TextView tv:tvList){
                    tv.setText("元");
                }
                // The null check covers a change fired before the detail or intent bean is
                // available; in that case the fields are reset to defaults.
                if(mDeliverDiscountsBean != null && mDeliverDiscountsBean.discount == 1){
                    setCostData();
                }else{
                    for(CommonEditText editText:editTextList){
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter});
                        editText.setText("0");
                        // setText places the cursor at the start, so the cursor is moved to the
                        // end of the default text to let typing append to it.
                        editText.setSelection(editText.getText().length());
                    }
                }
                break;
            case R.id.rb_type_ratio:
                for(TextView tv:tvList){
                    tv.setText("%");
                }
                if(mDeliverDiscountsBean != null && mDeliverDiscountsBean.discount == 2){
                    setCostData();
                }else{
                    for(CommonEditText editText:editTextList){
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter2});
                        editText.setText("1");
                        editText.setSelection(editText.getText().length());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mPresenter stays null if the activity is destroyed before initData runs, so the guard
        // avoids detaching a view that was never attached.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deliver_discounts_edit;
    }

    /**
     * Reapplies the current mode's input filter on every edit. In fixed mode it also passes the
     * field, the edit start and the bounds 0.0 and 9.99 to StringUtils.onListenerPrice.
     */
    private class MyTextWatcher implements TextWatcher {
        private CommonEditText editText;

        private MyTextWatcher(CommonEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Only the listed cost field ids are handled; a watcher attached to any other field
            // does nothing.
            switch (editText.getId()) {
                case R.id.et_cost_big:
                case R.id.et_cost_big_wide:
                case R.id.et_cost_item_price:
                case R.id.et_cost_middle:
                case R.id.et_cost_middle_wide:
                case R.id.et_cost_small:
                case R.id.et_cost_small_wide:
                case R.id.et_cost_super_big:
                case R.id.et_cost_super_big_wide:
                case R.id.et_cost_super_small:
                case R.id.et_cost_super_small_wide:

                    // The radio state is read on every edit rather than stored, so a field edited
                    // just after a mode switch already gets the new mode's filter.
                    if (rb_type_fixed.isChecked()) {
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter});
                        StringUtils.getInstance().onListenerPrice(editText, start, 0.0, 9.99);
                    }else{
                        editText.setFilters(new InputFilter[]{mPresenter.inputFilter2});
                    }
                    break;

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
