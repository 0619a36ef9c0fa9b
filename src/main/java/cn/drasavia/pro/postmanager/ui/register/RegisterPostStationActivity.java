/*
 * Collects the details of a new post station and either registers it directly or hands the details
 * on to an ID-card screen. Phone, verify code and password arrive as intent extras, and the
 * presenter is asked for that phone's authentication status; the answer decides which of the two
 * submit buttons is visible. Text watchers and the time and area picker callbacks all call
 * setBtnOkStatus, which enables both buttons only when every required field has text. Presenter
 * results come back through onSuccess and onFailure, keyed by an int type: 0 is the registration
 * result and 1 is the authentication status.
 */
package cn.drasavia.pro.postmanager.ui.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.IOUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TimeUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.areaPickerView.AddressBean;
import cn.drasavia.pro.postmanager.view.areaPickerView.AreaPickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One screen acts as the text watcher for the edit fields, the listener for the post-type radio
 * group and the presenter's view, so every callback writes to the same fields.
 */
public class RegisterPostStationActivity extends BaseActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener, LoginContract.View {

    @BindView(R.id.et_post_name)
    CommonEditText et_post_name;
    @BindView(R.id.et_contact_name)
    CommonEditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    CommonEditText et_contact_phone;
    @BindView(R.id.tv_business_start_time)
    TextView tv_business_start_time;
    @BindView(R.id.tv_business_end_time)
    TextView tv_business_end_time;
    @BindView(R.id.et_detailed_address)
    CommonEditText et_detailed_address;
    @BindView(R.id.et_recommend_name)
    CommonEditText et_recommend_name;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.rg_post_type)
    RadioGroup rgPostType;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.bt_next)
    CommonButton bt_next;

    /**
     * Credentials from the previous screen, forwarded unchanged to the register request or the
     * next screen's bundle.
     */
    private String createPhone = "";
    private String verifyCode = "";
    private String password = "";

    private LoginPresenter mPresenter = null;
    private Bundle mBundle = null;


    private TimePickerView mPickerView;
    /**
     * Epoch milliseconds of the last picked start and end; used only to check that the end comes
     * after the start.
     */
    private Long startTime;
    private Long endTime;

    private AreaPickerView areaPickerView;
    private List<AddressBean> addressBeans;
    /**
     * Area code of the fourth-level area picked in the area dialog; null until a full four-level
     * selection is made, and sent as the region code.
     */
    private String villageId;
    /**
     * Kept so that reopening the area dialog shows the previous selection.
     */
    private int[] selectedIndexes;
    /**
     * 1 matches rb_school and 2 matches rb_community in onCheckedChanged; it stays 1 until the
     * group's checked button changes.
     */
    private int postType = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register_post_station;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dialogs are built once and reused for every click on the time and region fields.
        initTimeDialog();
        initAddressDialog();
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.register_done));
        bt_next.setText(getString(R.string.next));
        bt_define.setEnabled(false);
        bt_next.setEnabled(false);
        rgPostType.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // The presenter holds this screen as its view until onDestroy detaches it.
        mPresenter = new LoginPresenter(this);
        mPresenter.attachView(this);
        createPhone = getIntent().getStringExtra("createPhone");
        verifyCode = getIntent().getStringExtra("verifyCode");
        password = getIntent().getStringExtra("password");
        // The reply arrives in onSuccess or onFailure with type 1 and decides whether bt_define or
        // bt_next is shown.
        mPresenter.requestAuthByPhone(createPhone);
        // Only the four edit texts get watchers; the time and region TextViews are filled by
        // picker callbacks, which call setBtnOkStatus themselves.
        et_post_name.addTextChangedListener(this);
        et_contact_name.addTextChangedListener(this);
        et_contact_phone.addTextChangedListener(this);
        et_detailed_address.addTextChangedListener(this);
    }

    @OnClick({R.id.bt_define, R.id.bt_next, R.id.tv_business_start_time, R.id.tv_business_end_time,R.id.tv_region})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_define:
                // Both buttons drop a click that follows the previous one too closely, then
                // require a valid phone before doing anything else.
                if (!SystemUtils.getInstance().isNotFastClick()) {
                    return;
                }
                if (!StringUtils.getInstance().isPhone(et_contact_phone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    return;
                }
                // Joins the two displayed times with a hyphen, so a start text A and an end text B
                // become "A-B".
                String openTime = tv_business_start_time.getText().toString() + "-" + tv_business_end_time.getText().toString();
                mPresenter.requestRegister(createPhone,verifyCode,password,et_post_name.getRealText(),et_contact_name.getRealText(),et_contact_phone.getRealText(),openTime,postType,villageId,et_detailed_address.getRealText(),"","","","",et_recommend_name.getRealText());
                break;
            case R.id.bt_next:
                if (!SystemUtils.getInstance().isNotFastClick()) {
                    return;
                }
                if (!StringUtils.getInstance().isPhone(et_contact_phone.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                    return;
                }
                String time = tv_business_start_time.getText().toString() + "-" + tv_business_end_time.getText().toString();
                // Packs every field into a bundle for RegisterIdCardActivity; nothing is sent to
                // the server from this branch.
                mBundle = new Bundle();
                mBundle.putString("name",et_post_name.getRealText());
                mBundle.putString("contactName",et_contact_name.getRealText());
                mBundle.putString("createPhone",createPhone);
                mBundle.putString("openTime",time);
                mBundle.putInt("type",postType);
                mBundle.putString("verifyCode",verifyCode);
                mBundle.putString("password",password);
                mBundle.putString("contactPhone",et_contact_phone.getRealText());
                mBundle.putString("regionCode",villageId);
                mBundle.putString("address",et_detailed_address.getRealText());
                mBundle.putString("note",et_recommend_name.getRealText());
                IntentUtil.getInstance().startActivity(this,RegisterIdCardActivity.class,mBundle);
                // Finishing means Back from the ID-card screen does not return to this form.
                finish();
                break;
            case R.id.tv_business_start_time:
            case R.id.tv_business_end_time:
                // Passing the tapped view makes the picker hand it back in the select callback,
                // which is how one picker fills either field.
                mPickerView.show(view);
                break;
            case R.id.tv_region:
                // Restores the last chosen indexes before showing the dialog; on the first open
                // selectedIndexes is still null.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_community:
                postType = 2;
                break;
            case R.id.rb_school:
                postType = 1;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            // registration result
            case 0:
                LoginUserBean loginUserBean = (LoginUserBean) data;
                // A null, empty or single-entry role list goes straight to the main screen; with
                // two or more roles, the user picks one in PostChooseActivity under request code
                // 1.
                if (loginUserBean.stationRoleList == null || loginUserBean.stationRoleList.isEmpty() || loginUserBean.stationRoleList.size() <= 1) {
                    IntentUtil.getInstance().startActivity(this, MainUiActivity.class);
                    finish();
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("phone", createPhone);
                    mBundle.putSerializable("data", loginUserBean);
                    IntentUtil.getInstance().startActivityResult(this, PostChooseActivity.class, mBundle,1);
                }
                break;
            // authentication status of the phone number
            case 1:
                IDCardBean idCardBean = (IDCardBean) data;
                // Status 1 shows only the register-done button; any other status shows only the
                // next button, which leads to the ID-card step.
                bt_next.setVisibility(idCardBean.status == 1 ? View.GONE : View.VISIBLE);
                bt_define.setVisibility(idCardBean.status == 1 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the station chooser started from onSuccess; the chosen role is read
        // from key_login_user and routed as LoginActivity does.
        if (resultCode == RESULT_OK && requestCode == 1) { // 成功了，直接进入首页
            mPresenter.enterChosenStation(this);
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // A failed status lookup (type 1) falls back to the next button, the same as an
        // unauthenticated phone.
        if (type == 1) {
            bt_next.setVisibility(View.VISIBLE);
            bt_define.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Re-evaluates the buttons on every keystroke in any watched field.
        setBtnOkStatus();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    private void setBtnOkStatus() {
        // All seven of these must be non-empty; the recommender field is left out, so it is
        // optional.
        if (TextUtils.isEmpty(et_post_name.getRealText()) ||
                TextUtils.isEmpty(et_contact_name.getRealText()) ||
                TextUtils.isEmpty(et_contact_phone.getRealText()) ||
                TextUtils.isEmpty(tv_business_start_time.getText()) ||
                TextUtils.isEmpty(tv_business_end_time.getText()) ||
                TextUtils.isEmpty(tv_region.getText()) ||
                TextUtils.isEmpty(et_detailed_address.getRealText())
                ) {
            bt_define.setEnabled(false);
            bt_next.setEnabled(false);
        } else {
            bt_define.setEnabled(true);
            bt_next.setEnabled(true);
        }
    }

    private void initTimeDialog() {

        // The picker range is today from 00:00:00 to 23:59:59, so only the time of day matters.
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        mPickerView = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (v.getId() == R.id.tv_business_start_time) {
                startTime = date.getTime();
                tv_business_start_time.setText(TimeUtils.getMmSsTime(date));
                // Choosing a new start clears the end, so the end has to be picked again and
                // checked against the new start; setBtnOkStatus below then disables the buttons
                // until it is.
                tv_business_end_time.setText("");
            } else {
                endTime = date.getTime();
                // endTime is stored before these checks, but the end text is written only when a
                // start exists and the end is strictly later; for a start of 09:00, an end of
                // 09:00 or earlier is rejected.
                if (TextUtils.isEmpty(tv_business_start_time.getText().toString())) {
                    JlbApp.getApp().toast("请选择开始时间");
                    return;
                }
                if (endTime <= startTime) {
                    JlbApp.getApp().toast("请选择开始时间之后时间");
                    return;
                }
                tv_business_end_time.setText(TimeUtils.getMmSsTime(date));
            }
            setBtnOkStatus();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(getResources().getColor(R.color.text_color_gray))
                .setSubmitColor(getResources().getColor(R.color.color_ffb31d))
                .setRangDate(startDate, endDate)
                .build();

        // Makes the dialog span the screen width at the bottom with a slide animation and a light
        // dim behind it.
        Dialog mDialog = mPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            mPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private void initAddressDialog() {
        // Parses the area tree from an assets JSON file into nested AddressBean lists.
        addressBeans = new Gson().fromJson(IOUtils.getJsonFromAssets(this), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog,addressBeans);
        areaPickerView.setAreaPickerViewCallback((selectIndexes) -> {
            selectedIndexes = selectIndexes;
            // Only a four-level selection is used. For indexes {2,0,5,1} the label joins the names
            // of top-level item 2, its child 0, that child's child 5 and then child 1, separated
            // by hyphens.
            if (selectIndexes.length == 4) {
                tv_region.setText(String.format("%s-%s-%s-%s",
                        addressBeans.get(selectIndexes[0]).getName(),
                        addressBeans.get(selectIndexes[0]).getChildren().get(selectIndexes[1]).getName(),
                        addressBeans.get(selectIndexes[0]).getChildren().get(selectIndexes[1]).getChildren().get(selectIndexes[2]).getName(),
                        addressBeans.get(selectIndexes[0]).getChildren().get(selectIndexes[1]).getChildren().get(selectIndexes[2]).getChildren().get(selectIndexes[3]).getName()
                ));
                // The code of the deepest area becomes villageId, which is sent as the region
                // code.
                villageId = addressBeans.get(selectIndexes[0]).getChildren().get(selectIndexes[1]).getChildren().get(selectIndexes[2]).getChildren().get(selectIndexes[3]).getCode();
                setBtnOkStatus();
                // Clearing the detailed address fires its watcher, so both buttons are disabled
                // again until an address is typed for the new area.
                et_detailed_address.setText("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops late presenter replies from reaching this
        // finished screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
