/*
 * Lets the user edit a station's information, prefilled from an InformationBean passed in the
 * intent, and sends the edits through InformationPresenter. initData fills the form and locks the
 * name, the type buttons and the city. A tap opens a time picker or the area picker, or validates
 * the form and submits it. A shared TextWatcher and the picker callbacks call setBtnSaveStatus,
 * which enables saving only while every required text is present. startTime and endTime hold the
 * timestamps behind the two time texts, are compared both when an end is picked and on submit, and
 * a successful update closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.information;

import android.os.Bundle;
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
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.IOUtils;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TimeUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.areaPickerView.AddressBean;
import cn.drasavia.pro.postmanager.view.areaPickerView.AreaPickerView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Description:驿站信息修改页面
 */
public class UpdateInformationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, InformationContract.View {
    @BindView(R.id.et_post_name)
    CommonEditText et_post_name;
    @BindView(R.id.et_contact_name)
    CommonEditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    CommonEditText et_contact_phone;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rg_post_type)
    RadioGroup rgPostType;
    @BindView(R.id.et_address)
    CommonEditText et_address;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.rb_school)
    RadioButton rb_school;
    @BindView(R.id.rb_community)
    RadioButton rb_community;
    @BindView(R.id.tv_post_code)
    TextView tv_post_code;

    /**
     * 1 means school and 2 means community, set by the radio listener or read from the bean. It
     * stays 0 if neither happens.
     */
    private int postType = 0;
    /**
     * Replaced by the loaded region code or by the code of the deepest picker level, and sent
     * unchanged on submit.
     */
    private String addressId = "";//地区ID

    private TimePickerView datePicker;
    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;//城市选择
    /**
     * The last indexes from the area picker, handed back to it when it reopens so it starts at the
     * earlier choice. Null before the first pick.
     */
    private int[] selectedIndexes;

    private InformationPresenter mPresenter = null;

    /**
     * Timestamps parsed from the two time texts. Both are null until a time is loaded or picked.
     */
    private Long startTime;
    private Long endTime;
    private InformationBean informationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns. It parses the asset JSON into addressBeans, which the
        // picker callback indexes into.
        initAddressDialog();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_update_information;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.save));
        // Stays disabled until setBtnSaveStatus finds every required field filled.
        bt_define.setEnabled(false);
        rgPostType.setOnCheckedChangeListener(this);

        et_post_name.setHideClearDrawable(false);
        // The name is shown but cannot be edited.
        et_post_name.setEnabled(false);
    }

    @Override
    protected void initData() {
        mPresenter = new InformationPresenter(this);
        // Detached again in onDestroy.
        mPresenter.attachView(this);

        // Registered before the bean's values are set, so each setText below re-runs
        // setBtnSaveStatus.
        et_post_name.addTextChangedListener(textWatcher);
        et_contact_name.addTextChangedListener(textWatcher);
        et_contact_phone.addTextChangedListener(textWatcher);
        et_address.addTextChangedListener(textWatcher);

        informationBean = getIntent().getParcelableExtra("informationData");
        // Without the extra, the form stays empty and the lock-downs below are skipped.
        if (informationBean == null) {
            return;
        }
        addressId = informationBean.regionInfo.code;
        postType = informationBean.type;
        et_post_name.setText(informationBean.name);
        tv_post_code.setText(informationBean.stationCode);
        et_contact_name.setText(informationBean.contactName);
        et_contact_phone.setText(informationBean.contactPhone);
        // openTime is split at its first and last dash. For example, "A-B" gives start "A" and end
        // "B", and "A-B-C" gives start "A" and end "C". Without a dash, both texts and both
        // timestamps stay unset.
        if (!TextUtils.isEmpty(informationBean.openTime) && informationBean.openTime.contains("-")) {
            //营业开始时间
            tv_start_time.setText(informationBean.openTime.substring(0, informationBean.openTime.indexOf("-")));
            tv_end_time.setText(informationBean.openTime.substring(informationBean.openTime.lastIndexOf("-") + 1));
            startTime = TimeUtils.getTimestamp(tv_start_time.getText().toString());
            endTime = TimeUtils.getTimestamp(tv_end_time.getText().toString());
        }

        // One button is checked for type 1 or type 2. Any other type leaves both unchecked.
        rb_school.setChecked(informationBean.type == 1);
        rb_community.setChecked(informationBean.type == 2);
        tv_city.setText(informationBean.regionInfo.fullName);
        et_address.setText(informationBean.address);

        // The type and the city are shown but locked for editing.
        rb_school.setEnabled(false);
        rb_community.setEnabled(false);
        tv_city.setEnabled(false);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_city, R.id.bt_define})
    @Override
    public void onClick(View view) {
        // A tap that SystemUtils reports as too fast is ignored.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                // A new picker is built for each tap. Its callback checks the tapped view's id to
                // decide which time it sets.
                datePicker = DatePicker.getPicker(this, (date, v) -> {
                    if (view.getId() == R.id.tv_start_time) {
                        startTime = TimeUtils.getTimestamp(TimeUtils.getMmSsTime(date));
                        tv_start_time.setText(TimeUtils.getMmSsTime(date));
                        // Picking a new start clears the end text, so an end must be picked again.
                        // setBtnSaveStatus below then disables saving, because the end text is
                        // empty.
                        tv_end_time.setText("");
                    } else {
                        Long pickedEnd = TimeUtils.getTimestamp(TimeUtils.getMmSsTime(date));
                        // An end is only shown when a start exists and the end is strictly later.
                        // Otherwise a toast is shown and both the text and endTime are kept.
                        if (TextUtils.isEmpty(tv_start_time.getText().toString())) {
                            JlbApp.getApp().toast("请选择开始时间");
                            return;
                        } else if (pickedEnd <= startTime) {
                            JlbApp.getApp().toast("请选择开始时间之后时间");
                            return;
                        } else {
                            endTime = pickedEnd;
                            tv_end_time.setText(TimeUtils.getMmSsTime(date));
                        }
                    }
                    // Reached only when a time was accepted, since a rejected end returns before
                    // this line.
                    setBtnSaveStatus();
                });
                datePicker.show();
                break;
            case R.id.tv_city:
                // Reopens the picker at the last chosen indexes.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
            case R.id.bt_define:
                // Submission stops with a toast at the first check that fails. The update is sent
                // only when both the phone check and the time-order check pass.
                if (!StringUtils.getInstance().isPhone(et_contact_phone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    return;
                }

                // Order is checked again before the update is sent.
                if (endTime <= startTime) {
                    JlbApp.getApp().toast("请选择开始时间之后时间");
                    return;
                }

                // Open hours are rebuilt as start + "-" + end, the same shape initData splits. For
                // example, the texts "A" and "B" send "A-B".
                mPresenter.updateInformationInfo(et_post_name.getRealText(), et_contact_name.getRealText(), et_contact_phone.getRealText(), tv_start_time.getText().toString() + "-" + tv_end_time.getText().toString(),
                        postType, addressId, et_address.getRealText());
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_school:
                postType = 1;
                break;
            case R.id.rb_community:
                postType = 2;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is still null if initData never ran, which is why it is checked.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onSuccess(int api, String msg, Object response) {
        // Any successful response closes the screen, whatever the api.
        finish();
    }

    @Override
    public void onFailure(int api, String msg) {

    }

    private void initAddressDialog() {
        // Reads the area tree from the assets as a list of AddressBean, each with nested children.
        addressBeans = new Gson().fromJson(IOUtils.getJsonFromAssets(this), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(indexes -> {
            selectedIndexes = indexes;
            // Only a four-level choice updates the form. The text joins the four level names with
            // dashes and addressId takes the fourth level's code. A shorter array changes only
            // selectedIndexes.
            if (indexes.length == 4) {
                tv_city.setText(addressBeans.get(indexes[0]).getName() + "-"
                        + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getName() + "-"
                        + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getName() + "-"
                        + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getChildren().get(indexes[3]).getName());
                addressId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getChildren().get(indexes[3]).getCode();
                // Clearing the address also disables saving until a new address is typed.
                et_address.setText("");//重新选择，清除掉详细地址
                setBtnSaveStatus();
            }
        });
    }

    private void setBtnSaveStatus() {
        // The post type is not checked here. The button depends only on these seven texts.
        if (!TextUtils.isEmpty(et_post_name.getRealText()) && !TextUtils.isEmpty(et_contact_name.getRealText())
                && !TextUtils.isEmpty(et_contact_phone.getRealText()) && !TextUtils.isEmpty(tv_start_time.getText())
                && !TextUtils.isEmpty(tv_end_time.getText()) && !TextUtils.isEmpty(tv_city.getText())
                && !TextUtils.isEmpty(et_address.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    /**
     * Only afterTextChanged does anything: it re-checks the save button after each edit in the
     * four fields it is registered on.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setBtnSaveStatus();
        }
    };
}
