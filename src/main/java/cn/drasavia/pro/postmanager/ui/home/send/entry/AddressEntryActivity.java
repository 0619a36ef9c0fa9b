/*
 * Lets the user type or paste a contact's name, phone, region and detailed address, checks them,
 * and hands the result back to the caller. Pasted text goes to SendPresenter for parsing and fills
 * the form when the reply comes back; the region comes from an area picker fed by a tree in
 * assets. The addressInfo field is the one shared record: the picker, the parse reply and save all
 * write into it, and save's check on regionCode needs one of them, or the incoming extra, to have
 * set it. Presenter replies come back through onSuccess and onFailure, keyed by the two request
 * codes.
 */
package cn.drasavia.pro.postmanager.ui.home.send.entry;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.AddressInfo;
import cn.drasavia.pro.postmanager.entity.AddressInfoParseResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.IOUtils;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.areaPickerView.AddressBean;
import cn.drasavia.pro.postmanager.view.areaPickerView.AreaPickerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 寄件人/收件人地址录入. Extras: "title", "fromPage" (SEND_ENTRY or SEND_ORDER_DETAIL), "addressInfo"
 * to fill in, and "orderId" for an order's address change. The saved address goes back as
 * "addressInfo"; from an order it is first sent to the server.
 */
public class AddressEntryActivity extends BaseActivity implements SendContract.View {
    /**
     * Request codes handed to the presenter and matched again in onSuccess, to tell a parse reply
     * from an order-change reply.
     */
    private final int ADDRESS_PARSE = 1, ADDRESS_CHANGE = 2;

    private EditText et_parse_address, et_name, et_phone, et_address;
    private TextView tv_region;
    private SendPresenter mPresenter;
    private AccessType fromPage;
    private String orderId;
    private boolean isSender;
    private AddressInfo addressInfo;
    private AreaPickerView areaPickerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address_entry;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        String title = getIntent().getStringExtra("title");
        commonTitle.setText(title);
        // Sender versus consignee is judged only by the title text: SendEntryActivity passes
        // send_page_title for the sender, so this is true there, and it later becomes addrType 1
        // rather than 2 in an order change.
        isSender = TextUtils.equals(title, getString(R.string.send_page_title));
        et_parse_address = findViewById(R.id.et_parse_address);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_address = findViewById(R.id.et_address);
        tv_region = findViewById(R.id.tv_region);
        findViewById(R.id.bt_parse).setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_parse_address.getText().toString().trim())) {
                JlbApp.mApp.toast("请粘贴地址信息");
                return;
            }
            // The reply arrives in onSuccess under ADDRESS_PARSE and only fills the form; nothing
            // is kept until the confirm button is pressed.
            mPresenter.addressInfoParse(ADDRESS_PARSE, et_parse_address.getText().toString().trim());
        });
        tv_region.setOnClickListener(v -> showAreaPicker());
        findViewById(R.id.bt_define).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        fromPage = (AccessType) getIntent().getSerializableExtra("fromPage");
        orderId = getIntent().getStringExtra("orderId");
        addressInfo = getIntent().getParcelableExtra("addressInfo");
        // With no incoming address a blank record is used, so regionCode starts empty and save
        // refuses until a region is picked or parsed.
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
        } else {
            et_name.setText(addressInfo.name);
            et_phone.setText(addressInfo.phone);
            tv_region.setText(addressInfo.regionName);
            et_address.setText(addressInfo.address);
        }
    }

    /**
     * The region comes from the assets region tree: its names joined, and the deepest level's code.
     */
    private void showAreaPicker() {
        // The tree is parsed from assets and the dialog built only on the first open; later opens
        // reuse both.
        if (areaPickerView == null) {
            List<AddressBean> addressBeans = new Gson().fromJson(IOUtils.getJsonFromAssets(this), new TypeToken<List<AddressBean>>() {
            }.getType());
            areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
            areaPickerView.setAreaPickerViewCallback(indexes -> {
                StringBuilder names = new StringBuilder();
                List<AddressBean> level = addressBeans;
                AddressBean region = null;
                // Each index picks a child of the previous level, e.g. indexes {2, 0, 5} take the
                // third top-level entry, its first child, then that child's sixth child; the names
                // are appended with no separator and only the last entry's code is kept.
                for (int index : indexes) {
                    region = level.get(index);
                    names.append(region.getName());
                    level = region.getChildren();
                }
                addressInfo.regionCode = region.getCode();
                addressInfo.regionName = names.toString();
                tv_region.setText(addressInfo.regionName);
            });
        }
        areaPickerView.show();
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            JlbApp.mApp.toast("请输入姓名");
            return;
        }
        // Checks run in form order and stop at the first failure, so one tap shows one toast.
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.mApp.toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(addressInfo.regionCode)) {
            JlbApp.mApp.toast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            JlbApp.mApp.toast("请输入详细地址");
            return;
        }
        // The record is updated before any server call, so a failed order change still leaves
        // these values in the form and in addressInfo.
        addressInfo.name = name;
        addressInfo.phone = phone;
        addressInfo.address = address;
        if (fromPage == AccessType.SEND_ORDER_DETAIL) {
            // An order's address changes on the server first; the result comes back on success.
            Map<String, Object> map = new HashMap<>();
            map.put("id", orderId);
            // addrType is 1 for the sender and 2 for the consignee, following isSender.
            map.put("addrType", isSender ? 1 : 2);
            map.put("name", name);
            map.put("phone", phone);
            map.put("regionCode", addressInfo.regionCode);
            map.put("address", address);
            mPresenter.addressInfoChange(ADDRESS_CHANGE, map);
        } else {
            finishWithAddress();
        }
    }

    private void finishWithAddress() {
        Intent intent = new Intent();
        // The caller reads the result back under the same key it sent, as in SendEntryActivity's
        // onActivityResult.
        intent.putExtra("addressInfo", addressInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        if (requestCode == ADDRESS_PARSE) {
            AddressInfoParseResult.ResultBean.AddressBean bean = ((AddressInfoParseResult) data).getResult().address;
            // A parse that finds no address leaves the form as it was.
            if (bean == null) {
                JlbApp.mApp.toast("地址解析失败");
                return;
            }
            et_name.setText(bean.name);
            et_phone.setText(bean.phone);
            et_address.setText(bean.address);
            // The region is replaced only when the parse yields a code, so a region picked earlier
            // survives a parse that found none.
            if (!TextUtils.isEmpty(bean.regionCode)) {
                addressInfo.regionCode = bean.regionCode;
                addressInfo.regionName = bean.regionName;
                tv_region.setText(bean.regionName);
            }
        } else if (requestCode == ADDRESS_CHANGE) {
            finishWithAddress();
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // A failure of either request only shows the server message; the screen stays open with
        // what was entered.
        JlbApp.mApp.toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set in initData, so it is null if that never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
