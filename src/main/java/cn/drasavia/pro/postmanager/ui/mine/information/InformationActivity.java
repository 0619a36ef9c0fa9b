/*
 * Shows the station's details and its real-name status, and leads to the edit page and to
 * IdCardActivity. The role comes from the intent extra "role"; role 3 hides the edit button. Each
 * onResume asks the presenter for the station info, using the station id stored in SPUtil, and for
 * the ID card. onSuccess tells the two replies apart by code: 1 for the ID card and 2 for the
 * station, which is also kept in informationBean for the edit page. Clicks arrive through
 * ButterKnife's @OnClick and pass a fast-click guard first.
 */
package cn.drasavia.pro.postmanager.ui.mine.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

/**
 * 驿站信息：基本信息、驿站编码（点击复制）、实名认证；店员（role 3）不能修改
 */
public class InformationActivity extends BaseActivity implements InformationContract.View {
    /**
     * Views bound by ButterKnife. A code 2 reply writes the station fields into them.
     */
    @BindView(R.id.civ_post_name)
    CommonItemView postName;
    @BindView(R.id.civ_contacts)
    CommonItemView contacts;
    @BindView(R.id.civ_contacts_phone)
    CommonItemView contactsPhone;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.ctv_type)
    CommonItemView type;
    @BindView(R.id.ctv_city)
    MarqueeTextView city;
    @BindView(R.id.et_address)
    CommonItemView address;
    @BindView(R.id.civ_post_phone)
    CommonItemView civ_post_phone;
    @BindView(R.id.civ_post_code)
    CommonItemView civ_post_code;
    @BindView(R.id.tv_realName)
    TextView tv_realName;
    @BindView(R.id.civ_recommend)
    CommonItemView civ_recommend;

    private InformationPresenter mPresenter = null;
    /**
     * The last station info received. It is null until a code 2 reply arrives, and until then the
     * edit button does nothing.
     */
    private InformationBean informationBean;
    /**
     * 3 hides the edit button; any other value shows it.
     */
    private int role;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_information;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Defaults to 0 when the extra is missing, which leaves editing available.
        role = getIntent().getIntExtra("role", 0);
        // The title bar's right text serves as the edit button.
        commonRight.setText("修改");
        commonRight.setVisibility(3 == role ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter = new InformationPresenter(this);
        // onResume uses mPresenter without a null check, so this must have run by then.
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits and a new ID card show at once.
        mPresenter.getInformationInfo(SPUtil.getInstance().getStationInfo().getStationId());
        mPresenter.getIdCard();
    }

    @OnClick({R.id.civ_post_code, R.id.common_right, R.id.ll_realName})
    @Override
    public void onClick(View view) {
        // One guard covers all three targets, so a quick second tap on any of them is ignored.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.civ_post_code:
                // Copies the text shown in the row, which onSuccess set from stationCode.
                SystemUtils.getInstance().copyText(this, civ_post_code.getRightText());
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.common_right:
                // Editing waits for the station info because the edit page receives it as a
                // Parcelable.
                if (informationBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("informationData", informationBean);
                IntentUtil.getInstance().startActivity(this, UpdateInformationActivity.class, bundle);
                break;
            case R.id.ll_realName:
                IntentUtil.getInstance().startActivity(this, IdCardActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object object) {
        // Codes other than 1 and 2 are ignored.
        switch (code) {
            case 1://实名认证信息
                IDCardBean idCardBean = (IDCardBean) object;
                // Status 1 shows the name; any other status shows 未认证.
                tv_realName.setText(1 == idCardBean.status ? idCardBean.name : "未认证");
                break;
            case 2://驿站信息
                informationBean = (InformationBean) object;
                postName.setRightText(informationBean.name);
                contacts.setRightText(informationBean.contactName);
                contactsPhone.setRightText(informationBean.contactPhone);
                // "start-end", split the same way as on the edit page.
                if (!TextUtils.isEmpty(informationBean.openTime) && informationBean.openTime.contains("-")) {
                    // For example, "08:00-20:00" gives 08:00 and 20:00. With several dashes, the
                    // start ends at the first one and the end begins after the last. Without a
                    // dash, both views keep their old text.
                    startTime.setText(informationBean.openTime.substring(0, informationBean.openTime.indexOf("-")));
                    endTime.setText(informationBean.openTime.substring(informationBean.openTime.lastIndexOf("-") + 1));
                }
                // Type 1 shows 学校, 2 shows 社区, and any other value shows a blank.
                type.setRightText(1 == informationBean.type ? "学校" : 2 == informationBean.type ? "社区" : "");
                // A missing regionInfo leaves the city blank instead of failing.
                city.setText(informationBean.regionInfo != null ? informationBean.regionInfo.fullName : "");
                address.setRightText(informationBean.address);
                civ_post_phone.setRightText(informationBean.createPhone);
                civ_post_code.setRightText(informationBean.stationCode);
                civ_recommend.setRightText(informationBean.note);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Guarded like IdCardActivity's teardown, in case the presenter was never created.
            mPresenter.detachView();
        }
    }
}
