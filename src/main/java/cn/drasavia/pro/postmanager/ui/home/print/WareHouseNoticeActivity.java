/*
 * Lets the user view and change notice settings. initData asks WareHouseSetPresenter for the
 * current configuration, and onSuccess copies it into the radio buttons, the delay switch and the
 * local fields. Every later user change updates one field and calls updateNoticeConf, which sends
 * the whole configuration back through setNoticeConf. The fields noticeMethod, noticeType,
 * delayTime, today and morrow are the state shared by these handlers. The listener handlers ignore
 * changes the user did not press, so the setChecked calls in onSuccess do not trigger an immediate
 * save.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WareHouseSetContract;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.presenter.WareHouseSetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 功能描述:入库通知设置
 */
public class WareHouseNoticeActivity extends BaseActivity implements WareHouseSetContract.View, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rb_notice_method_wx)
    RadioButton rb_notice_method_wx;
    @BindView(R.id.rb_notice_method_dx)
    RadioButton rb_notice_method_dx;
    @BindView(R.id.rb_notice_method_all)
    RadioButton rb_notice_method_all;
    @BindView(R.id.rb_check1)
    RadioButton rb_check1;
    @BindView(R.id.rb_check2)
    RadioButton rb_check2;
    @BindView(R.id.rb_check3)
    RadioButton rb_check3;
    @BindView(R.id.ll_later_notice)
    LinearLayout ll_later_notice;
    @BindView(R.id.iiv_later_time)
    ImgItemView iiv_later_time;
    @BindView(R.id.sw_later_status)
    Switch sw_later_status;
    /**
     * Replaced on each click on iiv_later_time; only the most recent picker is referenced.
     */
    private OptionsPickerView mPickerView;
    private WareHouseSetPresenter mPresenter = null;
    private WareHouseNoticeBean mWareHouseNoticeBean = null;
    private int noticeMethod = 1;//1微信 2短信 3两者都发送
    /**
     * Types 1 and 2 hide the delayed-notice panel and reset the delay values; type 3 shows
     * ll_later_notice and uses delayTime, today or morrow.
     */
    private int noticeType = 1;
    /**
     * Minutes. onSuccess shows any value other than 0 or 30 as delayTime/60 hours with integer
     * division: 120 shows as 延迟发送 2小时, and 90 shows as 1小时.
     */
    private int delayTime = 30;//默认30 分钟
    /**
     * today and morrow hold an hour:minute:00 time for a same-day or next-day send; a picker
     * choice leaves at most one of them non-empty, and both empty means delayTime applies.
     */
    private String today = "";
    private String morrow = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_warehouse_notice;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        iiv_later_time.setRightTextColor(getResources().getColor(R.color.text_color_gray));
    }

    @Override
    protected void initData() {
        // The presenter must be created and attached before getNoticeConf so its answer can reach
        // onSuccess; onDestroy detaches it.
        mPresenter = new WareHouseSetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getNoticeConf();
    }

    private void updateNoticeConf(){
        // Sends the full current state, not just the changed field. The id is 0 when no
        // configuration has loaded yet, and the switch is sent as 1 when checked and 2 when not,
        // matching the delayLogisticSwitch == 1 test in onSuccess.
        mPresenter.setNoticeConf(mWareHouseNoticeBean==null?0:mWareHouseNoticeBean.id, noticeMethod, noticeType, delayTime, today,morrow, sw_later_status.isChecked()?1:2);
    }

    @Override
    @OnClick({R.id.iiv_later_time})
    public void onClick(final View view) {
        super.onClick(view);
        if (view.getId() == R.id.iiv_later_time) {
            // The picker's first column picks the mode, and option2/option3 index the DatePicker
            // lists for that mode. Each branch sets its own value and resets the other two, so
            // only one timing rule is sent.
            mPickerView = DatePicker.getInstance().showLaterPicker(this, (option1, option2, option3, v) -> {
                // For 延迟发送 the minute count comes from item2_1_1 at the same index as the label
                // shown from item2_1.
                if (TextUtils.equals(DatePicker.getInstance().item1.get(option1), "延迟发送")) {
                    today = "";
                    morrow = "";
                    delayTime = DatePicker.getInstance().item2_1_1.get(option2);
                    iiv_later_time.setRightText(  DatePicker.getInstance().item1.get(option1) + " " + DatePicker.getInstance().item2_1.get(option2) );
                } else  if (TextUtils.equals(DatePicker.getInstance().item1.get(option1), "当天")) {
                    delayTime = 30;
                    morrow = "";
                    today =  DatePicker.getInstance().item2_2.get(option2) + ":" + DatePicker.getInstance().item3_1.get(option3) + ":00";
                    iiv_later_time.setRightText(DatePicker.getInstance().item1.get(option1) + " " +  DatePicker.getInstance().item2_2.get(option2) + ":"+ DatePicker.getInstance().item3_1.get(option3));
                }else{
                    delayTime = 30;
                    today = "";
                    morrow =  DatePicker.getInstance().item2_2.get(option2) + ":" + DatePicker.getInstance().item3_1.get(option3) + ":00";
                    iiv_later_time.setRightText(DatePicker.getInstance().item1.get(option1) + " " + DatePicker.getInstance().item2_2.get(option2) + ":" + DatePicker.getInstance().item3_1.get(option3));
                }
                // Saves as soon as a choice is confirmed in the picker.
                updateNoticeConf();
            });
            mPickerView.show();
        }
    }

    @OnCheckedChanged({R.id.sw_later_status})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean isChecked) {
        // 最基本的判断方式, 是否需要抵御非人为的间接触发事件
        if (!compoundButton.isPressed()) {
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.sw_later_status:
                // Only the switch state is new; the rest of the payload is the current fields.
                updateNoticeConf();
                return;
        }
    }

    @Override
    @OnCheckedChanged({R.id.rb_check1, R.id.rb_check2, R.id.rb_check3, R.id.rb_notice_method_wx, R.id.rb_notice_method_dx, R.id.rb_notice_method_all})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // 最基本的判断方式, 是否需要抵御非人为的间接触发事件
        if (!button.isPressed()) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_notice_method_wx:
                noticeMethod = 1;
                updateNoticeConf();
                break;
            case R.id.rb_notice_method_dx:
                noticeMethod = 2;
                updateNoticeConf();
                break;
            case R.id.rb_notice_method_all:
                noticeMethod = 3;
                updateNoticeConf();
                break;
            // The first two types hide the delay panel and restore the 30-minute default with no
            // fixed time, so stale picker values are not sent.
            case R.id.rb_check1:
                noticeType = 1;
                ll_later_notice.setVisibility(View.GONE);
                delayTime = 30;
                today = "";
                morrow = "";
                updateNoticeConf();
                break;
            case R.id.rb_check2:
                noticeType = 2;
                delayTime = 30;
                today = "";
                morrow = "";
                ll_later_notice.setVisibility(View.GONE);
                updateNoticeConf();
                break;
            // The third type shows the panel but keeps the current delay values, so a time chosen
            // earlier is sent again.
            case R.id.rb_check3:
                noticeType = 3;
                ll_later_notice.setVisibility(View.VISIBLE);
                updateNoticeConf();
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Only code 0 is applied, and its data is then cast to WareHouseNoticeBean.
        if (code == 0) {
            mWareHouseNoticeBean = (WareHouseNoticeBean) data;
            // A noticeMethod outside 1–3 leaves the field and buttons unchanged, so the default 1
            // is what later saves send.
            if (mWareHouseNoticeBean.noticeMethod == 1) {
                noticeMethod = 1;
                rb_notice_method_wx.setChecked(true);
            } else if (mWareHouseNoticeBean.noticeMethod == 2) {
                noticeMethod = 2;
                rb_notice_method_dx.setChecked(true);
            }else if (mWareHouseNoticeBean.noticeMethod == 3) {
                noticeMethod = 3;
                rb_notice_method_all.setChecked(true);
            }

            // A noticeType of 0 is treated as type 1.
            if (mWareHouseNoticeBean.noticeType == 0 || mWareHouseNoticeBean.noticeType == 1) {
                rb_check1.setChecked(true);
                noticeType = 1;
            }else if (mWareHouseNoticeBean.noticeType == 2) {
                rb_check2.setChecked(true);
                noticeType = 2;
            }else if (mWareHouseNoticeBean.noticeType == 3) {
                noticeType = 3;
                rb_check3.setChecked(true);
                ll_later_notice.setVisibility(View.VISIBLE);
                // The panel text follows the saved rule in priority order: a same-day time, then a
                // next-day time, then the delay in minutes, with 0 treated as the 30-minute
                // default.
                if(!TextUtils.isEmpty(mWareHouseNoticeBean.today)){
                    today = mWareHouseNoticeBean.today ;
                    iiv_later_time.setRightText("当天 "+mWareHouseNoticeBean.today);
                }else if(!TextUtils.isEmpty(mWareHouseNoticeBean.morrow)){
                    morrow = mWareHouseNoticeBean.morrow ;
                    iiv_later_time.setRightText("次日 "+mWareHouseNoticeBean.morrow);
                }else if(mWareHouseNoticeBean.delayTime==0||mWareHouseNoticeBean.delayTime==30){
                    iiv_later_time.setRightText("延迟发送 30分钟");
                    delayTime = 30;
                }else{
                    iiv_later_time.setRightText("延迟发送 "+(mWareHouseNoticeBean.delayTime/60)+"小时");
                    delayTime = mWareHouseNoticeBean.delayTime;
                }
                // The switch is restored only for type 3; for other types it keeps whatever state
                // it had.
                sw_later_status.setChecked(mWareHouseNoticeBean.delayLogisticSwitch == 1 ? true : false);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers the activity being destroyed before initData created the
        // presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
