/*
 * Builds a send order: sender and consignee addresses from AddressEntryActivity, a courier from
 * SelectCourierCompanyPriceActivity, goods type and remark from two tag grids, and a typed weight;
 * then it submits the order through SendPresenter. sendAddr, consigneeAddr and companyBean are
 * filled only in onActivityResult, and both the freight quote and submit read them. A new quote is
 * asked for whenever the weight, the consignee or the courier changes, but only once all three are
 * present and the weight is positive. A successful submit posts an orderChange SendEvent and
 * closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.home.send.entry;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SendFilterAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.AddressInfo;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.SendEvent;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCourierCompanyPriceActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 寄件录单: the station enters a send order for a walk-in customer (sender, consignee, courier,
 * goods type, weight and remark) and submits it.
 */
public class SendEntryActivity extends BaseActivity implements SendContract.View {
    /**
     * SENDER and CONSIGNEE are the request codes for the two AddressEntryActivity launches;
     * CALC_FEE and SEND_ENTRY_SUBMIT tag presenter calls so that onSuccess can tell a quote from a
     * submit.
     */
    private final int SENDER = 1, CONSIGNEE = 2;
    private final int CALC_FEE = 3, SEND_ENTRY_SUBMIT = 4;

    private TextView tvContacts1, tvContacts1Address, tvContacts2, tvContacts2Address, tv_exp_company, tv_exp_freight;
    private EditText iet_pkg_weight, iet_pkg_remark;
    private SendFilterAdapter pkgTypeAdapter, remarkAdapter;
    private SendPresenter mPresenter;
    /**
     * Null until the matching picker returns RESULT_OK; submit and the freight quote both stop
     * while a field they need is null.
     */
    private AddressInfo sendAddr, consigneeAddr;
    private CourierCompanyBean companyBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_entry;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        tvContacts1 = findViewById(R.id.tv_contacts1);
        tvContacts1Address = findViewById(R.id.tv_contacts1_address);
        tvContacts2 = findViewById(R.id.tv_contacts2);
        tvContacts2Address = findViewById(R.id.tv_contacts2_address);
        tv_exp_company = findViewById(R.id.tv_exp_company);
        tv_exp_freight = findViewById(R.id.tv_exp_freight);
        iet_pkg_weight = findViewById(R.id.iet_pkg_weight);
        iet_pkg_remark = findViewById(R.id.iet_pkg_remark);
        // Both tag grids share one setup; the goods type is read back on submit from the selected
        // item, while a tapped remark tag is copied into the remark field.
        pkgTypeAdapter = initTagList(R.id.ry_pkg_type);
        remarkAdapter = initTagList(R.id.ry_remark);

        findViewById(R.id.ll_sender).setOnClickListener(v -> intentAddressPage(SENDER));
        findViewById(R.id.ll_consignee).setOnClickListener(v -> intentAddressPage(CONSIGNEE));
        tv_exp_company.setOnClickListener(v -> selectCompany());
        findViewById(R.id.bt_define).setOnClickListener(v -> submit());
        // A remark tag replaces whatever is typed in the remark box rather than adding to it.
        remarkAdapter.setOnItemListener((pos, item) -> iet_pkg_remark.setText(item.getName()));
        iet_pkg_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing 1.5 asks for a quote up to three times; each call
                // returns early unless courier, consignee and a positive weight are all set.
                calculateExpressFee();
            }
        });
    }

    private SendFilterAdapter initTagList(int id) {
        RecyclerView recyclerView = findViewById(id);
        // Four tags per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        SendFilterAdapter adapter = new SendFilterAdapter();
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        pkgTypeAdapter.setNewData(mPresenter.getPackageType());
        remarkAdapter.setNewData(mPresenter.getRemarkType());
    }

    private void intentAddressPage(int requestCode) {
        boolean isSender = requestCode == SENDER;
        Bundle bundle = new Bundle();
        bundle.putSerializable("fromPage", AccessType.SEND_ENTRY);
        bundle.putString("title", getString(isSender ? R.string.send_page_title : R.string.consignee_page_title));
        // Passing the current address pre-fills the form on a later visit; it is null the first
        // time, and the form then starts blank.
        bundle.putParcelable("addressInfo", isSender ? sendAddr : consigneeAddr);
        IntentUtil.getInstance().startActivityResult(this, AddressEntryActivity.class, bundle, requestCode);
    }

    /**
     * The couriers offered depend on where the parcel goes, so the consignee comes first.
     */
    private void selectCompany() {
        // A tap that follows another too quickly is ignored, so the picker opens only once.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        if (consigneeAddr == null) {
            JlbApp.mApp.toast("请先填写" + getString(R.string.consignee_page_title));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("access_type", AccessType.SEND_ENTRY);
        // The consignee's regionCode decides which couriers and prices the picker offers.
        bundle.putString("regionCode", consigneeAddr.regionCode);
        bundle.putBoolean("showPriceSheet", true);
        IntentUtil.getInstance().startActivityResult(this, SelectCourierCompanyPriceActivity.class, bundle,
                SelectCourierCompanyPriceActivity.SELECT_COURIER_PRICE_REQUEST_CODE);
    }

    /**
     * The freight needs the courier, the consignee's region and a weight; it is shown in yuan.
     */
    private void calculateExpressFee() {
        int weight = getWeightGram();
        // Any missing input skips the quote and leaves the last freight text on screen.
        if (companyBean == null || consigneeAddr == null || weight <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pkgWeight", weight);//千克转克
        map.put("expressId", companyBean.id);
        map.put("regionCode", consigneeAddr.regionCode);
        mPresenter.calculateExpressFee(CALC_FEE, map);
    }

    /**
     * The weight typed in kg, in grams; 0 when the text is no number.
     */
    private int getWeightGram() {
        try {
            // intValue drops any fraction of a gram, so 0.0004 kg becomes 0 and counts as no
            // weight.
            return MathUtil.getInstance().kg2g(iet_pkg_weight.getText().toString().trim()).intValue();
        } catch (NumberFormatException e) {
            // Text that is not a number counts as weight 0, which both the quote and submit treat
            // as missing.
            return 0;
        }
    }

    private String getSelectedName(SendFilterAdapter adapter) {
        // The first selected tag wins; with none selected the empty string comes back, and submit
        // reports it as no goods type chosen.
        for (ScreenPopBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                return bean.getName();
            }
        }
        return "";
    }

    private void submit() {
        // The fast-click guard stops a double tap from submitting the same order twice.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        String pkgType = getSelectedName(pkgTypeAdapter);
        int weight = getWeightGram();
        // Checks stop at the first missing item in screen order: sender, consignee, courier, goods
        // type, weight. The remark may be empty.
        if (sendAddr == null) {
            JlbApp.mApp.toast("请填写" + getString(R.string.send_page_title));
            return;
        }
        if (consigneeAddr == null) {
            JlbApp.mApp.toast("请填写" + getString(R.string.consignee_page_title));
            return;
        }
        if (companyBean == null) {
            JlbApp.mApp.toast("请选择快递公司");
            return;
        }
        if (TextUtils.isEmpty(pkgType)) {
            JlbApp.mApp.toast("请选择物品类型");
            return;
        }
        if (weight <= 0) {
            JlbApp.mApp.toast("请输入重量");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Keys are the prefix plus a field name, e.g. sendName, sendPhone, sendRegionCode and
        // sendAddress, then the same four starting with consignee.
        putAddress(map, "send", sendAddr);
        putAddress(map, "consignee", consigneeAddr);
        map.put("expressId", companyBean.id);
        map.put("pkgType", pkgType);
        map.put("pkgWeight", weight);//重量(单位 克)
        map.put("remark", iet_pkg_remark.getText().toString().trim());
        mPresenter.sendEntrySubmit(SEND_ENTRY_SUBMIT, map);
    }

    private void putAddress(Map<String, Object> map, String prefix, AddressInfo info) {
        map.put(prefix + "Name", info.name);
        map.put(prefix + "Phone", info.phone);
        map.put(prefix + "RegionCode", info.regionCode);
        map.put(prefix + "Address", info.address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker, or one that returns no data, keeps the previous value.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        // The sender does not enter the freight calculation, so no new quote is asked for here.
        if (requestCode == SENDER) {
            sendAddr = intent.getParcelableExtra("addressInfo");
            tvContacts1.setText(sendAddr.name + "\t" + sendAddr.phone);
            tvContacts1Address.setText(sendAddr.regionName + sendAddr.address);
        } else if (requestCode == CONSIGNEE) {
            AddressInfo addressInfo = intent.getParcelableExtra("addressInfo");
            // Another region may not be served by the chosen courier, so it has to be picked again.
            if (consigneeAddr != null && !TextUtils.equals(consigneeAddr.regionCode, addressInfo.regionCode)) {
                // A first consignee cannot clash with a courier, because no courier can be picked
                // before a consignee exists.
                companyBean = null;
                tv_exp_company.setText("");
                tv_exp_freight.setText("");
            }
            consigneeAddr = addressInfo;
            tvContacts2.setText(consigneeAddr.name + "\t" + consigneeAddr.phone);
            tvContacts2Address.setText(consigneeAddr.regionName + consigneeAddr.address);
            // A new consignee region may change the price, so the quote is refreshed.
            calculateExpressFee();
        } else if (requestCode == SelectCourierCompanyPriceActivity.SELECT_COURIER_PRICE_REQUEST_CODE) {
            companyBean = intent.getParcelableExtra("data");
            tv_exp_company.setText(companyBean.name);
            // Choosing a courier asks for a new quote with the current weight and consignee.
            calculateExpressFee();
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        if (requestCode == CALC_FEE) {
            CostBean costBean = (CostBean) data;
            // A reply with no fee leaves the earlier freight text in place.
            if (costBean != null && costBean.expressFee != null) {
                tv_exp_freight.setText(String.format("%s元", mPresenter.fenToYuan(costBean.expressFee)));
            }
        } else if (requestCode == SEND_ENTRY_SUBMIT) {
            JlbApp.mApp.toast("下单成功");
            // The order lists reload on their next resume.
            SendEvent sendEvent = new SendEvent();
            sendEvent.setTag("orderChange");
            EventBus.getDefault().post(sendEvent);
            finish();
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // Quote and submit failures both only show the server message; the entered data stays.
        JlbApp.mApp.toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            // Also closes any dialog the presenter still has open, so none outlives the activity.
            mPresenter.hideAllDialog();
        }
    }
}
