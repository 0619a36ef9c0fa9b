/*
 * Form for creating or editing one region's shipping quotation for a courier company. The form
 * holds first and additional weight in whole kilograms and the matching prices. The intent
 * supplies the company, the existing quotation and an edit flag. In edit mode initData asks
 * SendSetPresenter for details, which come back as code 1 in onSuccess and fill the fields and the
 * region. The region is picked in SelectAreaActivity and returned through onActivityResult as a
 * code and a display name. Saving checks the input, converts weights to grams and prices with
 * MathUtil, then calls addQuotation or updateQuotation. Code 0 finishes with RESULT_OK.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import java.util.ArrayList;
import java.util.List;

public class QuotationAddActivity extends BaseActivity implements SendSetContract.View{


    @BindViews({R.id.tv_name, R.id.tv_region, R.id.tv_province})
    List<TextView> textViewList;    //0快递公司,1区域,2 包含下级
    @BindViews(R.id.bt_define)
    List<CommonButton> commonButtonList;    //0.确定
    @BindViews(R.id.view_province)
    List<View> viewList;    //0包含下级下面的分割线
    @BindViews({R.id.edt_out_first_kg,R.id.edt_out_end_kg, R.id.edt_firstWeightPrice, R.id.edt_continued_emphasis})
    List<EditText> editTextList;    //0首重公斤数,1 续重公斤数 ,2首重价格,3续重价格
    private Bundle mBundle;
    /**
     * Read from the "companyData" extra. initData dereferences it right away, so starting this
     * screen without it crashes.
     */
    private CourierCompanyBean companyBean = null;
    /**
     * Chooses between loading details plus updateQuotation, and a blank form plus addQuotation.
     */
    private boolean isCompile;  //是否是编辑状态
    /**
     * Region code sent on save. An empty value blocks saving with a "select province" toast.
     */
    private String regionCode = "";
    private SendSetPresenter mPresenter = null;
    /**
     * Only its id is used, to request details in edit mode.
     */
    private QuotationSetBean setBean = null;
    /**
     * Set from the details response. It stays 0 in add mode, where it is never sent.
     */
    private int quotationId;    //报价id
    /**
     * Filled from the details response or from the area picker's result. It is passed back to the
     * picker only in edit mode and only when non-empty.
     */
    private List<QuotationSetBean.ProvinceListBean> provinceListBeanList;   //已选省份的列表

    @Override
    protected int getLayoutID() {
        return R.layout.activity_quotation_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonButtonList.get(0).setText(getString(R.string.save));
        // Defaults are 1 kg for both weights and 0.01 for both prices, the smallest values the
        // save checks accept.
        editTextList.get(0).setText("1");
        editTextList.get(1).setText("1");
        editTextList.get(2).setText("0.01");
        editTextList.get(3).setText("0.01");
        // Only the two price fields get the watcher. The weight fields are instead limited by the
        // presenter's input filter in initData.
        editTextList.get(2).addTextChangedListener(new MyTextWatcher(editTextList.get(2)));
        editTextList.get(3).addTextChangedListener(new MyTextWatcher(editTextList.get(3)));
    }

    /**
     * 首重、续重文字变化监听类
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText editText;

        private MyTextWatcher(EditText editText) {
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cleared or whitespace-only text is left alone. The empty-price case is caught on
            // save by the money-format check.
            if (TextUtils.isEmpty(s.toString().trim())) return;
            switch(editText.getId()) {
                //首重
                case R.id.edt_firstWeightPrice:
                    //续重
                case R.id.edt_continued_emphasis:
                    // Both price fields share one rule, a value kept within 0.0 to 999.99, applied
                    // from the edit's start offset.
                    StringUtils.getInstance().onListenerPriceEditText(editText, start, 0.0, 999.99);
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void initData() {
        companyBean = getIntent().getParcelableExtra("companyData");
        setBean = getIntent().getParcelableExtra("data");
        isCompile = getIntent().getBooleanExtra("isCompile",false);
        // The title switches between edit and add wording depending on the flag.
        commonTitle.setText(isCompile?"编辑区域报价":"添加区域报价");
        textViewList.get(0).setText(Html.fromHtml(getString(R.string.set_quotation,companyBean.name)));
        mPresenter = new SendSetPresenter(this);
        mPresenter .attachView(this);
        // The weight fields get only the presenter's filter, which replaces any filters set in the
        // layout.
        editTextList.get(0).setFilters(new InputFilter[]{mPresenter.inputFilter});
        editTextList.get(1).setFilters(new InputFilter[]{mPresenter.inputFilter});
        if(isCompile){
            // Details load asynchronously. Until they arrive, the form shows the initUI defaults.
            mPresenter.getQuotationDetails(setBean.id);
        }
    }

    @Override
    @OnClick({R.id.iv_out_first_jia, R.id.iv_out_first_subtract, R.id.iv_out_end_subtract, R.id.iv_out_end_jia, R.id.bt_define,R.id.tv_region})
    public void onClick(View view) {
        // A fresh bundle on each click, so extras from an earlier region pick don't leak into the
        // next one.
        mBundle = new Bundle();
        switch (view.getId()) {
            //省份
            case R.id.tv_region:
                // Passes the current display text, the mode, the current code and the company to
                // the picker. The picker reports back with request code 1.
                mBundle.putString("city",textViewList.get(2).getText().toString());
                mBundle.putBoolean("isCompile", isCompile);
                mBundle.putString("regionCode",regionCode);
                // source 1 is a fixed marker passed to SelectAreaActivity with every region
                // request.
                mBundle.putInt("source",1);
                mBundle.putParcelable("companyData",companyBean);
                if (isCompile && provinceListBeanList != null && !provinceListBeanList.isEmpty()) {
                    mBundle.putParcelableArrayList("provinceListBeanList", (ArrayList<? extends Parcelable>) provinceListBeanList);
                }
                IntentUtil.getInstance().startActivityResult(QuotationAddActivity.this,SelectAreaActivity.class,mBundle,1);
                break;
                //首重公斤数加
            case R.id.iv_out_first_jia:
                if(TextUtils.isEmpty(editTextList.get(0).getText().toString())) return;
                // Plus adds one kilogram to the shown value, for example "3" becomes "4". An empty
                // field is left unchanged.
                editTextList.get(0).setText((Integer.parseInt(editTextList.get(0).getText().toString()) + 1)+"");
                break;
                //首重公斤数减
            case R.id.iv_out_first_subtract:
                // Minus stops at 1 kg: at "1", or when empty, nothing changes. For example "3"
                // becomes "2".
                if(!TextUtils.isEmpty(editTextList.get(0).getText().toString()) && Integer.parseInt(editTextList.get(0).getText().toString()) != 1) {
                    editTextList.get(0).setText((Integer.parseInt(editTextList.get(0).getText().toString()) - 1)+"");
                }else return;
                break;
                //续重公斤数减
            case R.id.iv_out_end_subtract:
                if(!TextUtils.isEmpty(editTextList.get(1).getText().toString()) && Integer.parseInt(editTextList.get(1).getText().toString()) != 1) {
                    editTextList.get(1).setText((Integer.parseInt(editTextList.get(1).getText().toString()) - 1)+"");
                }else return;
                break;
                //续重公斤数加
            case R.id.iv_out_end_jia:
                if(TextUtils.isEmpty(editTextList.get(1).getText().toString())) return;
                editTextList.get(1).setText((Integer.parseInt(editTextList.get(1).getText().toString()) + 1)+"");
                break;
                //确定
            case R.id.bt_define:
                // Checks run in order: region, then price format, then weights present, then a
                // nonzero result after conversion.
                if(TextUtils.isEmpty(regionCode)){
                    JlbApp.getApp().toast("请选择省份");
                    return;
                }
                if(! StringUtils.getInstance().isCheckMoneyFormat(editTextList.get(2).getText().toString())){
                    JlbApp.getApp().toast(getString(R.string.head_weight_hint));
                    return;
                }
                if(! StringUtils.getInstance().isCheckMoneyFormat(editTextList.get(3).getText().toString())){
                    JlbApp.getApp().toast(getString(R.string.continued_emphasis_hint));
                    return;
                }
                if(TextUtils.isEmpty(editTextList.get(0).getText().toString()) || TextUtils.isEmpty(editTextList.get(1).getText().toString())){
                    JlbApp.getApp().toast("请输入公斤数");
                    return;
                }
                // Kilograms become grams, for example 2 kg gives 2000.
                int firstWeight = Integer.parseInt(editTextList.get(0).getText().toString()) * 1000;
                // Prices are converted by MathUtil.yuanTofen and truncated to int. A zero result
                // is rejected below as a price under 0.01.
                int firstWeightPrice = MathUtil.getInstance().yuanTofen(editTextList.get(2).getText().toString()).intValue();
                int additionalWeight = Integer.parseInt(editTextList.get(1).getText().toString()) * 1000;
                int additionalWeightPrice = MathUtil.getInstance().yuanTofen(editTextList.get(3).getText().toString()).intValue();
                if(firstWeightPrice == 0){
                    JlbApp.getApp().toast("首重价格需大于等于0.01");
                    return;
                }
                if(additionalWeightPrice == 0){
                    JlbApp.getApp().toast("续重价格需大于等于0.01");
                    return;
                }
                if(isCompile){
                    // The update carries quotationId from the details response, and the add call
                    // does not.
                    mPresenter.updateQuotation(quotationId,companyBean.id,regionCode,firstWeight,firstWeightPrice,additionalWeight,additionalWeightPrice);
                }else {
                    mPresenter.addQuotation(companyBean.id,regionCode,firstWeight,firstWeightPrice,additionalWeight,additionalWeightPrice);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object o) {
        switch (code){
            // Code 0 is the reply to a successful add or update. The caller receives RESULT_OK and
            // can refresh its list.
            case 0:
                setResult(RESULT_OK);
                finish();
                break;
            // Code 1 is the details reply in edit mode.
            case 1:
                QuotationSetBean bean = (QuotationSetBean) o;
                quotationId = bean.id;
                editTextList.get(2).setText(MathUtil.getInstance().fenToyuan(bean.firstWeightPrice).toString());
                editTextList.get(3).setText(MathUtil.getInstance().fenToyuan(bean.additionalWeightPrice).toString());
                // Grams become kilograms by integer division, so 2500 g shows as 2 and any
                // fractional kilogram is dropped. Saving the form unchanged would then send 2000.
                editTextList.get(0).setText(String.valueOf(bean.firstWeight/1000));
                editTextList.get(1).setText(String.valueOf(bean.additionalWeight/1000));
                if(bean.provinceList!=null && !bean.provinceList.isEmpty()){
                    // The loaded provinces are passed to the presenter flagged true before being
                    // kept, so the picker can receive them with that flag already set.
                    mPresenter.setProvinceListSelect(bean.provinceList,true);
                    provinceListBeanList = bean.provinceList;
                    // getAreaData with mode 1 builds the code string sent on save. Mode 2 builds
                    // the text shown in the province row.
                    regionCode = mPresenter.getAreaData(bean.provinceList,1);
                    textViewList.get(2).setText(mPresenter.getAreaData(bean.provinceList,2)+"");
                    textViewList.get(2).setVisibility(View.VISIBLE);
                    viewList.get(0).setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    /**
     * Failures leave the form as it is, with no message and no change.
     */
    @Override
    public void onFailure(int type, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used when the picker is opened.
        if(resultCode == RESULT_OK && requestCode == 1){
            // The province list is replaced even when the picker returns no name, so the next
            // picker launch starts from what it returned.
            provinceListBeanList = data.getParcelableArrayListExtra("provinceListBeanList");
            if(!TextUtils.isEmpty(data.getStringExtra("name"))){
                regionCode = data.getStringExtra("code");
                textViewList.get(2).setText(data.getStringExtra("name"));
                textViewList.get(2).setVisibility(View.VISIBLE);
                viewList.get(0).setVisibility(View.VISIBLE);

            }else {
                // An empty name clears the region and hides the province row and its divider,
                // which blocks saving until a region is picked again.
                regionCode = "";
                textViewList.get(2).setText("");
                textViewList.get(2).setVisibility(View.GONE);
                viewList.get(0).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }
}
