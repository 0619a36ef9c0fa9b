/*
 * Takes one or more mobile numbers typed into a single field and asks the presenter to add them as
 * users of the cabinet passed in the intent. The button handler turns the accepted separators into
 * commas and keeps only numbers that pass the mobile check. It sends those numbers joined by
 * commas. Rejected input clears the field, shows a toast and plays an alert. A successful request
 * closes the screen, while a failure leaves it open with the input intact.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class AddHistoryUserActivity extends BaseActivity implements View.OnClickListener, CabinetContract.View {

    @BindView(R.id.et_input)
    CommonEditText et_input;
    @BindView(R.id.btn_ok)
    CommonButton btn_ok;

    private CabinetBean.CabinetListBean mData;
    private CabinetPresenter mPresenter = null;
    /**
     * Rebuilt on every button press, so numbers from an earlier attempt never carry over.
     */
    private StringBuilder mPhones = null;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mData = getIntent().getParcelableExtra("data");
        // Without "data", a toast is shown and the screen closes; the title and presenter are left unset.
        if (mData == null) {
            JlbApp.getApp().toast("数据异常");
            finish();
            return;
        }
        commonTitle.setText(String.format("添加柜体用户（%s）", mData.code));
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
    }

    @OnClick({R.id.btn_ok})
    @Override
    public void onClick(View v) {
        // The base handler runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                mPhones = null;
                mPhones = new StringBuilder();
                if (TextUtils.isEmpty(et_input.getRealText())) {
                    JlbApp.getApp().toast(getString(R.string.please_input_phone));
                    AlarmSoundUtil.getInstance().play(102);
                    return;
                }
                // 替换掉空格和换行（匹配中文逗号，空格，换行）
                String phones = "" + et_input.getRealText().replace("，", ",")
                        .replace(" ", ",")
                        .replace("\n", ",");
                // With a separator present, the input is split; split drops trailing empty pieces,
                // so "A," gives one element and takes the single-number path, while ",," gives
                // none and ends in the error below.
                if (phones.contains(",")) {
                    String[] phoneArray = phones.split(",");
                    if (phoneArray.length == 1) {
                        if (StringUtils.getInstance().isMobile(phoneArray[0])) {
                            // A lone number is sent without a trailing comma.
                            mPresenter.addUserMatch(mData.id, phoneArray[0]);
                        } else {
                            et_input.setText("");
                            JlbApp.getApp().toast(getString(R.string.updata_phone_error1));
                            AlarmSoundUtil.getInstance().play(102);
                        }
                    } else {
                        // Invalid entries are skipped silently; valid numbers A and B build "A,B,"
                        // with a trailing comma.
                        for (int i = 0; i < phoneArray.length; i++) {
                            if (StringUtils.getInstance().isMobile(phoneArray[i])) {
                                mPhones.append(phoneArray[i]).append(",");
                            }
                        }
                        // The error is shown only when no entry passed the check.
                        if (mPhones.length() == 0) {
                            et_input.setText("");
                            JlbApp.getApp().toast(getString(R.string.updata_phone_error1));
                            AlarmSoundUtil.getInstance().play(102);
                        } else {
                            mPresenter.addUserMatch(mData.id, mPhones.toString());
                        }
                    }
                } else {
                    // No separator: the whole input must be one valid number.
                    if (StringUtils.getInstance().isMobile(phones)) {
                        mPresenter.addUserMatch(mData.id, phones);
                    } else {
                        et_input.setText("");
                        JlbApp.getApp().toast(getString(R.string.updata_phone_error1));
                        AlarmSoundUtil.getInstance().play(102);
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Closes for any request code.
        finish();
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_history_user;
    }
}
