/*
 * Screen for changing the recipient phone number of one cabinet parcel. It shows the waybill
 * number, storage time, old number, customer name and photo from the launching intent, and
 * collects a new number plus two switch options. Every edit re-evaluates the submit button, and
 * submitting sends the order id, the number and both switches (as 1 or 0) to
 * CabinetBillPresenter.checkUserBlack. When the presenter reports ACTION_REQUEST_UPDATE_TEL
 * success, the screen returns status 1 with EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE and closes.
 * The get-new-password switch is remembered across launches under the GET_NEW_PASSWORD preference.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetBillContract;
import cn.drasavia.pro.postmanager.presenter.CabinetBillPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CabinetCheckUpdateTelActivity extends BaseActivity implements CabinetBillContract.View {
    @BindView(R.id.photo_view)
    PhotoView photo_view;
    @BindView(R.id.tv_waybill_no)
    CommonItemView tv_waybill_no;
    @BindView(R.id.tv_warehousing_time)
    CommonItemView tv_warehousing_time;
    @BindView(R.id.tv_tel_old_tel)
    CommonItemView tv_tel_old_tel;
    @BindView(R.id.tv_customer_name)
    CommonItemView tv_customer_name;
    @BindView(R.id.et_new_phone)
    CommonEditText et_new_phone;
    @BindView(R.id.sw_calculate)
    Switch sw_calculate;
    @BindView(R.id.sw_get_new_password)
    Switch sw_get_new_password;
    @BindView(R.id.bt_sunmit)
    CommonButton bt_sunmit;

    /**
     * Filled from the intent extras in initData; orderId identifies the parcel in the presenter
     * call.
     */
    String orderId = "";
    String waybill_no = "";
    String old_tel = "";
    String customer_name = "";
    String pic_url = "";
    String inTime = "";//入库时间
    private CabinetBillPresenter cabinetBillPresenter;

    @Override
    protected void initUI() {
        initTitleBar();
        et_new_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks the button on every edit, so its state follows the field's current
                // content.
                setBtStatus();
            }
        });
        // Sets the starting state, which is disabled while the field is empty.
        setBtStatus();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                waybill_no = bundle.getString("waybill_no");
                old_tel = bundle.getString("old_tel");
                customer_name = bundle.getString("customer_name");
                pic_url = bundle.getString("pic_url");
                orderId = bundle.getString("orderId");
                inTime = bundle.getString("inTime");
                tv_waybill_no.setRightText(waybill_no);
                tv_warehousing_time.setRightText(inTime);
                tv_tel_old_tel.setRightText(old_tel);
                // An empty or missing name is shown as -- instead of a blank row.
                tv_customer_name.setRightText(TextUtils.isEmpty(customer_name) ? "--" : customer_name);
                // Both callbacks return false, so Glide still handles a failure itself and puts
                // the loaded image into photo_view.
                Glide.with(this).load(pic_url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(photo_view);
            }
        }
        cabinetBillPresenter = new CabinetBillPresenter(this);
        cabinetBillPresenter.attachView(this);
        // Restores the saved switch state; OnCheckedChangeListener ignores this change because
        // nobody is pressing the switch.
        sw_get_new_password.setChecked(SPUtil.getInstance().getBoolean("GET_NEW_PASSWORD", false));
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet_check_update_tel;
    }

    @OnClick({R.id.bt_sunmit})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_sunmit) {
            String tel = et_new_phone.getRealText();
            // The button is enabled for any non-empty text, so the 11-character rule is enforced
            // here: a 7-character entry plays sound 102 and shows updata_phone_error1.
            if (!TextUtils.isEmpty(tel) && tel.length() == 11) {
                // An unchanged number is rejected without calling the presenter.
                if (TextUtils.equals(old_tel, tel)) {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.getApp().toast(getString(R.string.updata_phone_error));
                } else {
                    // Each switch is sent as 1 when on and 0 when off.
                    cabinetBillPresenter.checkUserBlack(orderId, tel, sw_calculate.isChecked() ? 1 : 0, sw_get_new_password.isChecked() ? 1 : 0);
                }
            } else {
                AlarmSoundUtil.getInstance().play(102);
                JlbApp.getApp().toast(getString(R.string.updata_phone_error1));
            }
        }

    }

    @OnCheckedChanged({R.id.sw_get_new_password})
    public void OnCheckedChangeListener(CompoundButton button, boolean isChecked) {
        // 判断是否为用户干预
        if (!button.isPressed()) {
            return;
        }
        switch (button.getId()) {
            case R.id.sw_get_new_password:

                // The choice is saved at once, so the next launch restores it in initData.
                if (isChecked) {
                    SPUtil.getInstance().putBoolean("GET_NEW_PASSWORD", true);
                } else {
                    SPUtil.getInstance().putBoolean("GET_NEW_PASSWORD", false);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cabinetBillPresenter.detachView();
    }

    private void setBtStatus() {
        String tel = et_new_phone.getRealText();
        if (!TextUtils.isEmpty(tel)) {
            bt_sunmit.setEnabled(true);
            // If old_tel has 11 digits, typing those same 11 digits shows a toast, plays sound 102
            // and disables the button; shorter beginnings of that number leave the button enabled.
            if (tel.length() == 11 && tel.equals(old_tel)) {
                JlbApp.getApp().toast("新手机号不能与原手机号相同");
                AlarmSoundUtil.getInstance().play(102);
                bt_sunmit.setEnabled(false);
            }
        } else {
            bt_sunmit.setEnabled(false);
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Other request codes are ignored; after a successful update the caller gets status 1 in
        // the result intent.
        if (requestCode == CabinetBillPresenter.ACTION_REQUEST_UPDATE_TEL) {
            AlarmSoundUtil.getInstance().play(101);
            Intent intent = new Intent();
            intent.putExtra("status", 1);
            setResult(Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE, intent);
            finish();
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // Any failure, whatever the request code, shows the same toast and leaves the screen open
        // for another try.
        JlbApp.getApp().toast("手机号修改失败");
    }

    @Override
    public void successTabCount(int refuse, int arrearage, int conductState, int intercept) {

    }

    @Override
    public void successTotalCount(int count) {

    }
}
