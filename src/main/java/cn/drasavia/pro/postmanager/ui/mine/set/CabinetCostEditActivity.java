/*
 * Lets a station operator view, edit or add one cabinet cost configuration. It holds prices per
 * cell size, each with a normal and a wide variant, for pickup, overtime interval charging,
 * surcharges, courier delivery, courier retrieval and storage, plus two switches. initUI collects
 * every input into editTextList, then sets section visibility and input types from the stored
 * business type. initData reads the mode and entry from the intent, attaches a MyTextWatcher to
 * each input, enables or locks the form and asks the presenter for the entry's detail, which
 * returns through onSuccess in yuan. After that, typing drives range bounds, surcharge row
 * visibility and the confirm button, and a confirm click validates and hands every field's text to
 * the presenter to add or update; on success the form is reset and the screen closes.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetCostContract;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.presenter.CabinetCostPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: the presenter reports back through onSuccess and onFailure,
 * keyed by its ACTION_REQUEST_CABINET_COST_* codes, which decide whether a result fills the form
 * or closes the screen.
 */
public class CabinetCostEditActivity extends BaseActivity implements CabinetCostContract.View, View.OnFocusChangeListener
{
    /**
     * Created and attached in initData and detached in onDestroy. It stays null until initData
     * runs, so onDestroy checks it before detaching.
     */
    private CabinetCostPresenter mPresenter = null;

    /**
     * Pickup prices per cell size, in yuan as typed. Each size has a normal field and a wide
     * field. All ten must be non-empty for the confirm button to enable. They are filled from the
     * detail's UserUse values and sent as raw text on confirm.
     */
    @BindView(R.id.et_cost_big)
    CommonEditText et_cost_big;
    @BindView(R.id.et_cost_big_wide)
    CommonEditText et_cost_big_wide;
    @BindView(R.id.et_cost_middle)
    CommonEditText et_cost_middle;
    @BindView(R.id.et_cost_middle_wide)
    CommonEditText et_cost_middle_wide;
    /**
     * Pickup maximum amount. It is the only price passed the bounds 1 and 999.99 while typing, it
     * is refilled with 3 when left empty on losing focus, and it is reset to 3 after a save.
     */
    @BindView(R.id.et_cost_max)
    CommonEditText et_cost_max;
    @BindView(R.id.et_cost_small)
    CommonEditText et_cost_small;
    @BindView(R.id.et_cost_small_wide)
    CommonEditText et_cost_small_wide;
    @BindView(R.id.et_cost_super_big)
    CommonEditText et_cost_super_big;
    @BindView(R.id.et_cost_super_big_wide)
    CommonEditText et_cost_super_big_wide;
    @BindView(R.id.et_cost_super_small)
    CommonEditText et_cost_super_small;
    @BindView(R.id.et_cost_super_small_wide)
    CommonEditText et_cost_super_small_wide;
    /**
     * Single overtime base charge, filled from getOvertimeBase. It shares the 0 to 9.99 bounds of
     * the other prices but is not among the fields that setBtnOkStatus waits for, so it may be
     * empty when confirm is pressed.
     */
    @BindView(R.id.et_cost_item_price)
    CommonEditText et_cost_item_price;
    /**
     * Overtime free period. It defaults to 9999 when emptied, its input filters are replaced by
     * the presenter's lengthFilter, and confirm rejects text that passes neither isDecimal nor
     * isInteger.
     */
    @BindView(R.id.et_free_time)
    CommonEditText et_free_time;
    /**
     * Length of one overtime charging interval, in whole numbers. On confirm, 0 means no interval
     * charging, and then all ten interval prices must be zero; any positive value requires every
     * one of them to be at least one fen.
     */
    @BindView(R.id.et_interval_charge_time)
    CommonEditText et_interval_charge_time;
    /**
     * Interval prices per cell size. The five non-wide ones also drive the surcharge area: a value
     * of at least one fen shows the matching row of tab_surcharge and the surcharge hints.
     */
    @BindView(R.id.et_interval_charge_big)
    CommonEditText et_interval_charge_big;
    @BindView(R.id.et_interval_charge_big_wide)
    CommonEditText et_interval_charge_big_wide;
    @BindView(R.id.et_interval_charge_middle)
    CommonEditText et_interval_charge_middle;
    @BindView(R.id.et_interval_charge_middle_wide)
    CommonEditText et_interval_charge_middle_wide;
    @BindView(R.id.et_interval_charge_small)
    CommonEditText et_interval_charge_small;
    @BindView(R.id.et_interval_charge_small_wide)
    CommonEditText et_interval_charge_small_wide;
    @BindView(R.id.et_interval_charge_super_small)
    CommonEditText et_interval_charge_super_small;
    @BindView(R.id.et_interval_charge_super_small_wide)
    CommonEditText et_interval_charge_super_small_wide;
    @BindView(R.id.et_interval_charge_super_big)
    CommonEditText et_interval_charge_super_big;
    @BindView(R.id.et_interval_charge_super_big_wide)
    CommonEditText et_interval_charge_super_big_wide;
    /**
     * Configuration name. It is the only field left as free text, it has no range bounds, and
     * confirm stops with a toast while it is empty.
     */
    @BindView(R.id.et_name)
    CommonEditText et_name;

    /**
     * Courier delivery prices per cell size, filled from the CourierDelivery values of the detail.
     * They use the 0 to 9.99 bounds, default to 0 when emptied, and are not needed for the confirm
     * button.
     */
    @BindView(R.id.et_courier_delivery_big)
    CommonEditText et_courier_delivery_big;
    @BindView(R.id.et_courier_delivery_big_wide)
    CommonEditText et_courier_delivery_big_wide;
    @BindView(R.id.et_courier_delivery_middle)
    CommonEditText et_courier_delivery_middle;
    @BindView(R.id.et_courier_delivery_middle_wide)
    CommonEditText et_courier_delivery_middle_wide;
    @BindView(R.id.et_courier_delivery_small)
    CommonEditText et_courier_delivery_small;
    @BindView(R.id.et_courier_delivery_small_wide)
    CommonEditText et_courier_delivery_small_wide;
    @BindView(R.id.et_courier_delivery_super_small)
    CommonEditText et_courier_delivery_super_small;
    @BindView(R.id.et_courier_delivery_super_small_wide)
    CommonEditText et_courier_delivery_super_small_wide;
    @BindView(R.id.et_courier_delivery_super_big)
    CommonEditText et_courier_delivery_super_big;
    @BindView(R.id.et_courier_delivery_super_big_wide)
    CommonEditText et_courier_delivery_super_big_wide;
    /**
     * Courier retrieval free period, in whole numbers. It is shown as the raw text of
     * getCourierRetrieveFree and refilled with 9999 when left empty.
     */
    @BindView(R.id.edt_courier_free_time)
    CommonEditText edt_courier_free_time;
    /**
     * Courier retrieval base charge in yuan, bounded to 0 to 9.99 and refilled with 0 when left
     * empty.
     */
    @BindView(R.id.edt_courier_charge)
    CommonEditText edt_courier_charge;
    /**
     * Courier retrieval interval, in whole numbers. It is given the bounds 1 and 9999 while typing
     * and refilled with 9999 when left empty.
     */
    @BindView(R.id.edt_courier_interval_charge_time)
    CommonEditText edt_courier_interval_charge_time;
    /**
     * Courier retrieval prices per cell size, converted from fen on load and sent as typed text on
     * confirm.
     */
    @BindView(R.id.et_courier_retrieve_big)
    CommonEditText et_courier_retrieve_big;
    @BindView(R.id.et_courier_retrieve_big_wide)
    CommonEditText et_courier_retrieve_big_wide;
    @BindView(R.id.et_courier_retrieve_middle)
    CommonEditText et_courier_retrieve_middle;
    @BindView(R.id.et_courier_retrieve_middle_wide)
    CommonEditText et_courier_retrieve_middle_wide;
    @BindView(R.id.et_courier_retrieve_small)
    CommonEditText et_courier_retrieve_small;
    @BindView(R.id.et_courier_retrieve_small_wide)
    CommonEditText et_courier_retrieve_small_wide;
    @BindView(R.id.et_courier_retrieve_super_small)
    CommonEditText et_courier_retrieve_super_small;
    @BindView(R.id.et_courier_retrieve_super_small_wide)
    CommonEditText et_courier_retrieve_super_small_wide;
    @BindView(R.id.et_courier_retrieve_super_big)
    CommonEditText et_courier_retrieve_super_big;
    @BindView(R.id.et_courier_retrieve_super_big_wide)
    CommonEditText et_courier_retrieve_super_big_wide;

    /**
     * Pickup price display switch. It is loaded as checked when the detail's pickup price switch
     * is 1, and sent as 1 when checked and 2 otherwise.
     */
    @BindView(R.id.sw_pickup_charge_show_status)
    Switch sw_pickup_charge_show_status;
    /**
     * Status switch paired with the detail's holiday flag. It is checked when that flag is 1, and
     * sent as 1 when checked and 2 otherwise.
     */
    @BindView(R.id.sw_status)
    Switch sw_status;

    /**
     * Surcharges per cell size. When a non-wide base interval price is cleared, the matching
     * non-wide surcharge is set to "0" and its row hidden. The wide surcharges are never zeroed
     * that way.
     */
    @BindView(R.id.et_surcharge_big)
    CommonEditText et_surcharge_big;
    @BindView(R.id.et_surcharge_big_wide)
    CommonEditText et_surcharge_big_wide;
    @BindView(R.id.et_surcharge_middle)
    CommonEditText et_surcharge_middle;
    @BindView(R.id.et_surcharge_middle_wide)
    CommonEditText et_surcharge_middle_wide;
    @BindView(R.id.et_surcharge_small)
    CommonEditText et_surcharge_small;
    @BindView(R.id.et_surcharge_small_wide)
    CommonEditText et_surcharge_small_wide;
    @BindView(R.id.et_surcharge_super_small)
    CommonEditText et_surcharge_super_small;
    @BindView(R.id.et_surcharge_super_small_wide)
    CommonEditText et_surcharge_super_small_wide;
    @BindView(R.id.et_surcharge_super_big)
    CommonEditText et_surcharge_super_big;
    @BindView(R.id.et_surcharge_super_big_wide)
    CommonEditText et_surcharge_super_big_wide;
    /**
     * Two hint labels, shown together by setSurchargeStatus whenever any of the five non-wide
     * interval prices is at least one fen, and hidden otherwise.
     */
    @BindView(R.id.tv_surcharge_hint)
    TextView tv_surcharge_hint;
    @BindView(R.id.tv_surcharge_hint2)
    TextView tv_surcharge_hint2;

    /**
     * Confirm button. It starts disabled and only setBtnOkStatus turns it on, so its click handler
     * can assume the required fields are non-empty.
     */
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    /**
     * Section containers. initUI shows each of them only when the stored business type is 1.
     */
    @BindView(R.id.view_cabinet_cost_max)
    View view_cabinet_cost_max;
    @BindView(R.id.view_cabinet_cost_pickup)
    View view_cabinet_cost_pickup;
    @BindView(R.id.view_cabinet_cost_pickup_timeout)
    View view_cabinet_cost_pickup_timeout;
    @BindView(R.id.view_cabinet_cost_interval_charge)
    View view_cabinet_cost_interval_charge;
    @BindView(R.id.view_cabinet_cost_surcharge)
    View view_cabinet_cost_surcharge;
    @BindView(R.id.view_cabinet_cost_courier_retrieve)
    View view_cabinet_cost_courier_retrieve;
    @BindView(R.id.view_cabinet_cost_courier_retrieve_interval)
    View view_cabinet_cost_courier_retrieve_interval;

    /**
     * Surcharge rows in the order listed, so index 0 pairs with the super big interval price, then
     * big, middle, small, and super small at index 4.
     */
    @BindViews({R.id.tab_surcharge_large, R.id.tab_surcharge_big, R.id.tab_surcharge_middle, R.id.tab_surcharge_small, R.id.tab_surcharge_super_small})
    List<TableRow> tab_surcharge;
    /**
     * Courier section title. Its text depends on the same business type check as the section
     * containers.
     */
    @BindView(R.id.tv_cost_couriter_title)
    TextView tv_cost_couriter_title;

    /**
     * Explanation dialog. A new one is built on each tap of the explanation icon, and it is
     * cleared once dismissed.
     */
    private CommonDialog explainDialog;
    /**
     * Entry handed over in the intent extras. Only its id is used, both to load the detail and as
     * the target of an update. While it is null no detail is requested.
     */
    private CabinetCostBean cabinetCostBean = null;
    private int type				=	0;//0-查看	1-编辑	2-增加

    /**
     * Bottom bar holding the confirm button. It is visible only in modes 1 and 2.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    protected int getLayoutID() {
        // Layout inflated by BaseActivity; every bound field below must exist in it.
        return R.layout.activity_cabinet_cost_edit;
    }

    @Override
    protected void initUI() {
        // The confirm button starts disabled; the watchers added in initData enable it once the
        // required fields hold text.
        initTitleBar();
        bt_define.setText(getString(R.string.affirm));
        bt_define.setEnabled(false);
        // The business type is read from SPUtil with a default of 1. Any other stored value hides
        // all eight sections, leaving the name, the pickup prices, the courier delivery prices and
        // the switches that sit outside them.
        view_cabinet_cost_max.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_pickup.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_pickup_timeout.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_interval_charge.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_surcharge.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_courier_retrieve.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        view_cabinet_cost_courier_retrieve_interval.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);
        // The storage container is bound like the other sections, although its field is declared
        // further down the class.
        view_cabinet_cost_deposit.setVisibility(SPUtil.getInstance().getInt("key_station_business_type",1)==1?View.VISIBLE:View.GONE);

        // The courier section title switches between two strings on the same business type test.
        tv_cost_couriter_title.setText(SPUtil.getInstance().getInt("key_station_business_type",1)==1
                ?getString(R.string.courier_deliver_cost):getString(R.string.courier_deliver_cab_cost));
        // Order in this list decides the order of watcher attachment and of the "." scan on
        // confirm. It is not the order of the arguments sent to the presenter, which follow their
        // own sequence.
        editTextList = new ArrayList<>();
        // Bottom bar background uses the common page colour.
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this,R.color.common_bg));
        editTextList.add(et_name); //设置名称

        editTextList.add(et_cost_max);      /*起寄三件*/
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
        editTextList.add(et_cost_item_price);           /*单件收费标准 */
        editTextList.add(et_free_time);                 /*免费时间 */

        editTextList.add(et_interval_charge_time);      /*间隔收费 时长*/
        editTextList.add(et_interval_charge_super_big);
        editTextList.add(et_interval_charge_super_big_wide);
        editTextList.add(et_interval_charge_big);
        editTextList.add(et_interval_charge_big_wide);
        editTextList.add(et_interval_charge_middle);
        editTextList.add(et_interval_charge_middle_wide);
        editTextList.add(et_interval_charge_small);
        editTextList.add(et_interval_charge_small_wide);
        editTextList.add(et_interval_charge_super_small);
        editTextList.add(et_interval_charge_super_small_wide);

        editTextList.add(et_courier_delivery_super_big);
        editTextList.add(et_courier_delivery_super_big_wide);
        editTextList.add(et_courier_delivery_big);
        editTextList.add(et_courier_delivery_big_wide);
        editTextList.add(et_courier_delivery_middle);
        editTextList.add(et_courier_delivery_middle_wide);
        editTextList.add(et_courier_delivery_small);
        editTextList.add(et_courier_delivery_small_wide);
        editTextList.add(et_courier_delivery_super_small);
        editTextList.add(et_courier_delivery_super_small_wide);

        editTextList.add(edt_courier_free_time);
        editTextList.add(edt_courier_charge);
        editTextList.add(edt_courier_interval_charge_time);
        editTextList.add(et_courier_retrieve_super_big);
        editTextList.add(et_courier_retrieve_super_big_wide);
        editTextList.add(et_courier_retrieve_big);
        editTextList.add(et_courier_retrieve_big_wide);
        editTextList.add(et_courier_retrieve_middle);
        editTextList.add(et_courier_retrieve_middle_wide);
        editTextList.add(et_courier_retrieve_small);
        editTextList.add(et_courier_retrieve_small_wide);
        editTextList.add(et_courier_retrieve_super_small);
        editTextList.add(et_courier_retrieve_super_small_wide);

        editTextList.add(et_surcharge_super_big);
        editTextList.add(et_surcharge_super_big_wide);
        editTextList.add(et_surcharge_big);
        editTextList.add(et_surcharge_big_wide);
        editTextList.add(et_surcharge_middle);
        editTextList.add(et_surcharge_middle_wide);
        editTextList.add(et_surcharge_small);
        editTextList.add(et_surcharge_small_wide);
        editTextList.add(et_surcharge_super_small);
        editTextList.add(et_surcharge_super_small_wide);

        //storage
        editTextList.add(edt_deposit_free_time);                 /*免费时间 */
        editTextList.add(edt_deposit_charge);           /*按日计费标准*/
        editTextList.add(edt_deposit_interval_charge_time);      /*间隔收费 时长*/
        editTextList.add(et_deposit_super_big);
        editTextList.add(et_deposit_super_big_wide);
        editTextList.add(et_deposit_big);
        editTextList.add(et_deposit_big_wide);
        editTextList.add(et_deposit_middle);
        editTextList.add(et_deposit_middle_wide);
        editTextList.add(et_deposit_small);
        editTextList.add(et_deposit_small_wide);
        editTextList.add(et_deposit_super_small);
        editTextList.add(et_deposit_super_small_wide);


        // Both checks run on each field in turn, so for the four fields named in the second check
        // the whole-number type set there replaces the decimal type set by the first.
        for (CommonEditText editText : editTextList){
            // every field except the name takes decimal numbers
            if(editText.getId() == R.id.et_free_time || editText.getId()!= R.id.et_name || editText.getId() == R.id.edt_deposit_free_time) {
                editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }
            // interval times and the courier free time take whole numbers only
            if(editText.getId() == R.id.edt_courier_free_time  || editText.getId() == R.id.et_interval_charge_time
            || editText.getId() == R.id.edt_courier_interval_charge_time || editText.getId() == R.id.edt_deposit_interval_charge_time){

                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }

    }

        /**
         * Storage section fields, bound like the rest though declared between methods. The prices
         * use the 0 to 9.99 bounds, while the free period and interval default to 9999 when
         * emptied.
         */
        @BindView(R.id.view_cabinet_cost_deposit)
        View view_cabinet_cost_deposit;
        @BindView(R.id.et_deposit_big)
        CommonEditText et_deposit_big;

        @BindView(R.id.et_deposit_big_wide)
        CommonEditText et_deposit_big_wide;

        @BindView(R.id.et_deposit_middle)
        CommonEditText et_deposit_middle;

        @BindView(R.id.et_deposit_middle_wide)
        CommonEditText et_deposit_middle_wide;

        @BindView(R.id.et_deposit_small)
        CommonEditText et_deposit_small;

        @BindView(R.id.et_deposit_small_wide)
        CommonEditText et_deposit_small_wide;

        @BindView(R.id.et_deposit_super_small)
        CommonEditText et_deposit_super_small;

        @BindView(R.id.et_deposit_super_small_wide)
        CommonEditText et_deposit_super_small_wide;

        @BindView(R.id.et_deposit_super_big)
        CommonEditText et_deposit_super_big;

        @BindView(R.id.et_deposit_super_big_wide)
        CommonEditText et_deposit_super_big_wide;

        /**
         * Storage free period. Its filters are replaced by lengthFilter, confirm checks it with
         * isDecimal and isInteger, and an empty storage free hour in the detail is shown as 0.
         */
        @BindView(R.id.edt_deposit_free_time)
        CommonEditText edt_deposit_free_time;

        @BindView(R.id.edt_deposit_charge)
        CommonEditText edt_deposit_charge;

        @BindView(R.id.edt_deposit_interval_charge_time)
        CommonEditText edt_deposit_interval_charge_time;
    @Override
    protected void initData() {
        // Extras from the launching screen: "bean" is the entry to show or edit, and "type" is the
        // mode described on the field. A missing "type" reads as 0 from the Bundle, which opens
        // the screen read-only.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            cabinetCostBean = (CabinetCostBean)bundle.getSerializable("bean");
            type = bundle.getInt("type");
        }
        // initData depends on initUI having filled editTextList. Watchers are attached before the
        // detail is requested, so the values set in onSuccess pass through them and refresh the
        // surcharge rows and the button state.
        for (CommonEditText editText : editTextList){
            editText.addTextChangedListener(new MyTextWatcher(editText));
        }
        // The presenter is built with this activity as its context and then attached as its view;
        // both steps come before any presenter call below.
        mPresenter = new CabinetCostPresenter(this);
        mPresenter.attachView(this);
        // setFilters replaces the whole filter array, so these two free period fields keep only
        // the presenter's lengthFilter.
        et_free_time.setFilters(new InputFilter[]{mPresenter.lengthFilter});
        edt_deposit_free_time.setFilters(new InputFilter[]{mPresenter.lengthFilter});


        // Modes 1 and 2 unlock every field and both switches and show the confirm bar.
        if (type == 1 || type == 2) {
            for (CommonEditText editText : editTextList){
                editText.setEnabled(true);
            }
            sw_pickup_charge_show_status.setEnabled(true);
            sw_status.setEnabled(true);
            ll_bottom.setVisibility(View.VISIBLE);
        }else{
            // Any other mode locks every field, hides each field's clear icon and removes the
            // confirm bar, so no add or update can start.
            for (CommonEditText editText : editTextList){
                editText.setEnabled(false);
                editText.setHideClearDrawable(true);
            }
            sw_pickup_charge_show_status.setEnabled(false);
            sw_status.setEnabled(false);
            ll_bottom.setVisibility(View.GONE);
        }

        // Only an existing entry triggers a detail request; its result comes back to onSuccess
        // under ACTION_REQUEST_CABINET_COST_DETAIL.
        if (cabinetCostBean != null) {
            mPresenter.getCostDetailById(cabinetCostBean.getId());
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached after the superclass call. Clearing the list releases the
        // field references held for the loops.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        editTextList.clear();
    }

    //间隔计费
    public boolean getLargeStatus()
    {
        // True when the super big interval price is at least one fen. The empty and "." checks
        // come first so that Double.valueOf never sees text it cannot parse. The value is
        // multiplied by 100 and truncated, so "0.005" gives 0.5, which becomes 0 and yields false,
        // while "1.2" gives 120 and yields true.
        return !TextUtils.isEmpty(et_interval_charge_super_big.getRealText()) && !TextUtils.equals(".", et_interval_charge_super_big.getRealText()) && ((int) (Double.valueOf(et_interval_charge_super_big.getRealText()) * 100)) > 0 && !TextUtils.isEmpty(et_interval_charge_super_big.getRealText());
    }

    public boolean getBigStatus()
    {
        // Same test as getLargeStatus, applied to the big interval price.
        return !TextUtils.isEmpty(et_interval_charge_big.getRealText()) && !TextUtils.equals(".", et_interval_charge_big.getRealText()) && ((int) (Double.valueOf(et_interval_charge_big.getRealText()) * 100)) > 0 && !TextUtils.isEmpty(et_interval_charge_big.getRealText());
    }

    public boolean getCentreStatus()
    {
        // Same test as getLargeStatus, applied to the middle interval price.
        return !TextUtils.isEmpty(et_interval_charge_middle.getRealText()) && !TextUtils.equals(".", et_interval_charge_middle.getRealText()) && ((int) (Double.valueOf(et_interval_charge_middle.getRealText()) * 100)) > 0 && !TextUtils.isEmpty(et_interval_charge_middle.getRealText());
    }

    public boolean getSmallStatus()
    {
        // Same test as getLargeStatus, applied to the small interval price.
        return !TextUtils.isEmpty(et_interval_charge_small.getRealText()) && !TextUtils.equals(".", et_interval_charge_small.getRealText()) && ((int) (Double.valueOf(et_interval_charge_small.getRealText()) * 100)) > 0 && !TextUtils.isEmpty(et_interval_charge_small.getRealText());
    }

    public boolean getXsStatus()
    {
        // Same test as getLargeStatus, applied to the super small interval price. The wide
        // interval prices have no such test.
        return !TextUtils.isEmpty(et_interval_charge_super_small.getRealText()) && !TextUtils.equals(".", et_interval_charge_super_small.getRealText()) && ((int) (Double.valueOf(et_interval_charge_super_small.getRealText()) * 100)) > 0 && !TextUtils.isEmpty(et_interval_charge_super_small.getRealText());
    }

    /**
     * Handles the confirm button and the overtime explanation icon, both bound by the OnClick
     * annotation.
     */
    @Override
    @OnClick({R.id.bt_define, R.id.iv_cabinet_check_type_overtime})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bt_define:

                // The name is checked first, before any parsing.
                if (TextUtils.isEmpty(et_name.getRealText()))
                {
                    JlbApp.getApp().toast(getString(R.string.cabinet_check_cost_toast));
                    return ;
                }

                // A field holding only "." cannot be parsed, neither below nor by the presenter's
                // conversion to fen.
                for (CommonEditText editText : editTextList)
                {
                    // The name is skipped because it is free text and "." can be a valid name.
                    if (editText != et_name && TextUtils.equals(".", editText.getRealText()))
                    {
                        JlbApp.getApp().toast(getString(R.string.pay_money_erro));
                        return ;
                    }
                }

                // Double.valueOf on empty text would throw, so this relies on the button being
                // enabled only while setBtnOkStatus sees all eleven interval fields filled. The
                // interval time is truncated to whole units, so "2" gives 2.
                int free_time = Double.valueOf(et_interval_charge_time.getRealText()).intValue();
                // Each interval price becomes whole fen by multiplying by 100 and truncating, so
                // "2.5" gives 250 and "0" gives 0.
                int superBigPrice = (int)(Double.valueOf(et_interval_charge_super_big.getRealText()) * 100);
                int superBigWidePrice = (int)(Double.valueOf(et_interval_charge_super_big_wide.getRealText()) * 100);
                int bigPrice = (int)(Double.valueOf(et_interval_charge_big.getRealText()) * 100);
                int bigWidePrice = (int)(Double.valueOf(et_interval_charge_big_wide.getRealText()) * 100);
                int middlePrice = (int)(Double.valueOf(et_interval_charge_middle.getRealText()) * 100);
                int middleWidePrice = (int)(Double.valueOf(et_interval_charge_middle_wide.getRealText()) * 100);
                int smallPrice = (int)(Double.valueOf(et_interval_charge_small.getRealText()) * 100);
                int smallWidePrice = (int)(Double.valueOf(et_interval_charge_small_wide.getRealText()) * 100);
                int superSmallPrice = (int)(Double.valueOf(et_interval_charge_super_small.getRealText()) * 100);
                int superSmallWidePrice = (int)(Double.valueOf(et_interval_charge_super_small_wide.getRealText()) * 100);

                // 间隔计费按照起寄带收费，大中小超小所有的格口都需要输入
                if (!TextUtils.isEmpty(et_interval_charge_time.getRealText()) && free_time > 0)
                {
                    // With a positive interval, every one of the ten prices must be nonzero. For
                    // example, an interval of 2 with big at 1.5 (150) but small at 0 stops here
                    // with a price prompt.
                    if (superBigPrice == 0 || bigPrice == 0 || middlePrice == 0 || smallPrice == 0 || superSmallPrice == 0
                            || superBigWidePrice == 0 || bigWidePrice == 0 || middleWidePrice == 0 || smallWidePrice == 0
                            || superSmallWidePrice == 0)
                    {
                        JlbApp.getApp().toast("请输入间隔收费价格");
                        return ;
                    }
                }
                // With a zero interval, every price must also be zero. For example, an interval of
                // 0 with middle at 0.01 (1 fen) stops here with a prompt to enter an interval
                // time.
                if (!TextUtils.isEmpty(et_interval_charge_time.getRealText()) && free_time == 0)
                {
                    if (superBigPrice != 0 || bigPrice != 0 || middlePrice != 0 || smallPrice != 0 || superSmallPrice != 0
                            || superBigWidePrice !=0 || bigWidePrice != 0 || middleWidePrice != 0 || smallWidePrice != 0
                            || superSmallWidePrice != 0)
                    {
                        JlbApp.getApp().toast("请输入间隔收费时间");
                        return ;
                    }
                }

                // The free period is accepted when either StringUtils check passes.
                if (!StringUtils.getInstance().isDecimal(et_free_time.getRealText()) && !StringUtils.getInstance().isInteger(et_free_time.getRealText()))
                {
                    JlbApp.getApp().toast("请正确输入免费时间");
                    return;
                }

                // The storage free period gets the same two checks, with its own message.
                if (!StringUtils.getInstance().isDecimal(edt_deposit_free_time.getRealText()) && !StringUtils.getInstance().isInteger(edt_deposit_free_time.getRealText()))
                {
                    JlbApp.getApp().toast("请正确输入寄存免费时间");
                    return;
                }

                //修改
                if (type == 1)
                {
                    // Update sends the entry's id followed by all fields as raw text. Within each
                    // price group the order is big, middle, small, super small, then their wide
                    // variants, then super big and super big wide. The switches follow the
                    // surcharges and come before storage, so any change here must match the
                    // presenter's parameter order exactly.
                    mPresenter.updateCostDetail(cabinetCostBean.getId(),
                                                et_name.getRealText(),
                                                et_cost_max.getRealText(),
                                                et_cost_big.getRealText(),
                                                et_cost_middle.getRealText(),
                                                et_cost_small.getRealText(),
                                                et_cost_super_small.getRealText(),
                                                et_cost_big_wide.getRealText(),
                                                et_cost_middle_wide.getRealText(),
                                                et_cost_small_wide.getRealText(),
                                                et_cost_super_small_wide.getRealText(),
                                                et_cost_super_big.getRealText(),
                                                et_cost_super_big_wide.getRealText(),
                                                et_free_time.getRealText(),
                                                et_cost_item_price.getRealText(),
                                                et_interval_charge_time.getRealText(),
                                                et_interval_charge_big.getRealText(),
                                                et_interval_charge_middle.getRealText(),
                                                et_interval_charge_small.getRealText(),
                                                et_interval_charge_super_small.getRealText(),
                                                et_interval_charge_big_wide.getRealText(),
                                                et_interval_charge_middle_wide.getRealText(),
                                                et_interval_charge_small_wide.getRealText(),
                                                et_interval_charge_super_small_wide.getRealText(),
                                                et_interval_charge_super_big.getRealText(),
                                                et_interval_charge_super_big_wide.getRealText(),

                                                et_courier_delivery_big.getRealText(),
                                                et_courier_delivery_middle.getRealText(),
                                                et_courier_delivery_small.getRealText(),
                                                et_courier_delivery_super_small.getRealText(),
                                                et_courier_delivery_big_wide.getRealText(),
                                                et_courier_delivery_middle_wide.getRealText(),
                                                et_courier_delivery_small_wide.getRealText(),
                                                et_courier_delivery_super_small_wide.getRealText(),
                                                et_courier_delivery_super_big.getRealText(),
                                                et_courier_delivery_super_big_wide.getRealText(),

                                                edt_courier_free_time.getRealText(),
                                                edt_courier_charge.getRealText(),
                                                edt_courier_interval_charge_time.getRealText(),
                                                et_courier_retrieve_big.getRealText(),
                                                et_courier_retrieve_middle.getRealText(),
                                                et_courier_retrieve_small.getRealText(),
                                                et_courier_retrieve_super_small.getRealText(),
                                                et_courier_retrieve_big_wide.getRealText(),
                                                et_courier_retrieve_middle_wide.getRealText(),
                                                et_courier_retrieve_small_wide.getRealText(),
                                                et_courier_retrieve_super_small_wide.getRealText(),
                                                et_courier_retrieve_super_big.getRealText(),
                                                et_courier_retrieve_super_big_wide.getRealText(),

                                                et_surcharge_big.getRealText(),
                                                et_surcharge_middle.getRealText(),
                                                et_surcharge_small.getRealText(),
                                                et_surcharge_super_small.getRealText(),
                                                et_surcharge_big_wide.getRealText(),
                                                et_surcharge_middle_wide.getRealText(),
                                                et_surcharge_small_wide.getRealText(),
                                                et_surcharge_super_small_wide.getRealText(),
                                                et_surcharge_super_big.getRealText(),
                                                et_surcharge_super_big_wide.getRealText(),
                                                sw_status.isChecked() ? 1 : 2,
                                                sw_pickup_charge_show_status.isChecked() ? 1 : 2,
                                                edt_deposit_free_time.getRealText(),
                                                edt_deposit_charge.getRealText(),
                                                edt_deposit_interval_charge_time.getRealText(),
                                                et_deposit_big.getRealText(),
                                                et_deposit_middle.getRealText(),
                                                et_deposit_small.getRealText(),
                                                et_deposit_super_small.getRealText(),
                                                et_deposit_big_wide.getRealText(),
                                                et_deposit_middle_wide.getRealText(),
                                                et_deposit_small_wide.getRealText(),
                                                et_deposit_super_small_wide.getRealText(),
                                                et_deposit_super_big.getRealText(),
                                                et_deposit_super_big_wide.getRealText()
                                                );
                }
                else if (type == 2)//添加
                {

                    // Add sends the same sequence as the update call without the leading id; both
                    // calls must be kept in step with each other.
                    mPresenter.addCostDetail(et_name.getRealText(),
                                            et_cost_max.getRealText(),
                                            et_cost_big.getRealText(),
                                            et_cost_middle.getRealText(),
                                            et_cost_small.getRealText(),
                                            et_cost_super_small.getRealText(),
                                            et_cost_big_wide.getRealText(),
                                            et_cost_middle_wide.getRealText(),
                                            et_cost_small_wide.getRealText(),
                                            et_cost_super_small_wide.getRealText(),
                                            et_cost_super_big.getRealText(),
                                            et_cost_super_big_wide.getRealText(),
                                            et_free_time.getRealText(),
                                            et_cost_item_price.getRealText(),
                                            et_interval_charge_time.getRealText(),
                                            et_interval_charge_big.getRealText(),
                                            et_interval_charge_middle.getRealText(),
                                            et_interval_charge_small.getRealText(),
                                            et_interval_charge_super_small.getRealText(),
                                            et_interval_charge_big_wide.getRealText(),
                                            et_interval_charge_middle_wide.getRealText(),
                                            et_interval_charge_small_wide.getRealText(),
                                            et_interval_charge_super_small_wide.getRealText(),
                                            et_interval_charge_super_big.getRealText(),
                                            et_interval_charge_super_big_wide.getRealText(),

                                            et_courier_delivery_big.getRealText(),
                                            et_courier_delivery_middle.getRealText(),
                                            et_courier_delivery_small.getRealText(),
                                            et_courier_delivery_super_small.getRealText(),
                                            et_courier_delivery_big_wide.getRealText(),
                                            et_courier_delivery_middle_wide.getRealText(),
                                            et_courier_delivery_small_wide.getRealText(),
                                            et_courier_delivery_super_small_wide.getRealText(),
                                            et_courier_delivery_super_big.getRealText(),
                                            et_courier_delivery_super_big_wide.getRealText(),

                                            edt_courier_free_time.getRealText(),
                                            edt_courier_charge.getRealText(),
                                            edt_courier_interval_charge_time.getRealText(),
                                            et_courier_retrieve_big.getRealText(),
                                            et_courier_retrieve_middle.getRealText(),
                                            et_courier_retrieve_small.getRealText(),
                                            et_courier_retrieve_super_small.getRealText(),
                                            et_courier_retrieve_big_wide.getRealText(),
                                            et_courier_retrieve_middle_wide.getRealText(),
                                            et_courier_retrieve_small_wide.getRealText(),
                                            et_courier_retrieve_super_small_wide.getRealText(),
                                            et_courier_retrieve_super_big.getRealText(),
                                            et_courier_retrieve_super_big_wide.getRealText(),

                                            et_surcharge_big.getRealText(),
                                            et_surcharge_middle.getRealText(),
                                            et_surcharge_small.getRealText(),
                                            et_surcharge_super_small.getRealText(),
                                            et_surcharge_big_wide.getRealText(),
                                            et_surcharge_middle_wide.getRealText(),
                                            et_surcharge_small_wide.getRealText(),
                                            et_surcharge_super_small_wide.getRealText(),
                                            et_surcharge_super_big.getRealText(),
                                            et_surcharge_super_big_wide.getRealText(),
                                            sw_status.isChecked() ? 1 : 2,
                                            sw_pickup_charge_show_status.isChecked() ? 1 : 2,
                            edt_deposit_free_time.getRealText(),
                            edt_deposit_charge.getRealText(),
                            edt_deposit_interval_charge_time.getRealText(),
                            et_deposit_big.getRealText(),
                            et_deposit_middle.getRealText(),
                            et_deposit_small.getRealText(),
                            et_deposit_super_small.getRealText(),
                            et_deposit_big_wide.getRealText(),
                            et_deposit_middle_wide.getRealText(),
                            et_deposit_small_wide.getRealText(),
                            et_deposit_super_small_wide.getRealText(),
                            et_deposit_super_big.getRealText(),
                            et_deposit_super_big_wide.getRealText()
                    );
                }
                // Mode 0 falls through both branches and sends nothing.
                break;
            case R.id.iv_cabinet_check_type_overtime:
                //展示详细配置计费规则说明
                explainDialog = new CommonDialog(this).setDialogTitle(getString(R.string.explain)).setDialogMessage(getString(R.string.cabinet_check_type_overtime_des)).setLeftVisiable(false).setRightText(getString(R.string.define_know)).setRightBtnClick(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        hideExplainDialog();
                    }
                });
                // A new dialog is shown on every tap; the field then points at this latest one.
                explainDialog.show();
                break;
        }
    }


    /**
     * Enables confirm only when the name, the pickup maximum, all ten pickup prices, the free
     * period, the interval time, the ten interval prices and all thirteen storage fields hold
     * text. The item price and the courier and surcharge fields are not checked. Called after
     * every text change, so the button always reflects the current fields.
     */
    private void setBtnOkStatus()
    {
        if (!TextUtils.isEmpty(et_name.getRealText()) && !TextUtils.isEmpty(et_cost_max.getRealText())
                && !TextUtils.isEmpty(et_cost_super_big.getRealText()) && !TextUtils.isEmpty(et_cost_super_big_wide.getRealText()) && !TextUtils.isEmpty(et_cost_big.getRealText()) && !TextUtils.isEmpty(et_cost_big_wide.getRealText()) && !TextUtils.isEmpty(et_cost_middle.getRealText()) && !TextUtils.isEmpty(et_cost_middle_wide.getRealText()) && !TextUtils.isEmpty(et_cost_small.getRealText())
                && !TextUtils.isEmpty(et_cost_small_wide.getRealText()) && !TextUtils.isEmpty(et_cost_super_small.getRealText()) && !TextUtils.isEmpty(et_cost_super_small_wide.getRealText()) && !TextUtils.isEmpty(et_free_time.getRealText()) && !TextUtils.isEmpty(et_interval_charge_time.getRealText())
                && !TextUtils.isEmpty(et_interval_charge_super_big.getRealText()) && !TextUtils.isEmpty(et_interval_charge_super_big_wide.getRealText()) && !TextUtils.isEmpty(et_interval_charge_big.getRealText())
                && !TextUtils.isEmpty(et_interval_charge_big_wide.getRealText()) && !TextUtils.isEmpty(et_interval_charge_middle.getRealText()) && !TextUtils.isEmpty(et_interval_charge_middle_wide.getRealText())
                && !TextUtils.isEmpty(et_interval_charge_small.getRealText()) && !TextUtils.isEmpty(et_interval_charge_small_wide.getRealText()) && !TextUtils.isEmpty(et_interval_charge_super_small.getRealText())
                && !TextUtils.isEmpty(et_interval_charge_super_small_wide.getRealText())

                && !TextUtils.isEmpty(edt_deposit_free_time.getRealText()) && !TextUtils.isEmpty(edt_deposit_charge.getRealText()) && !TextUtils.isEmpty(edt_deposit_interval_charge_time.getRealText())
                && !TextUtils.isEmpty(et_deposit_super_big.getRealText()) && !TextUtils.isEmpty(et_deposit_super_big_wide.getRealText()) && !TextUtils.isEmpty(et_deposit_big.getRealText())
                && !TextUtils.isEmpty(et_deposit_big_wide.getRealText()) && !TextUtils.isEmpty(et_deposit_middle.getRealText()) && !TextUtils.isEmpty(et_deposit_middle_wide.getRealText())
                && !TextUtils.isEmpty(et_deposit_small.getRealText()) && !TextUtils.isEmpty(et_deposit_small_wide.getRealText()) && !TextUtils.isEmpty(et_deposit_super_small.getRealText())
                && !TextUtils.isEmpty(et_deposit_super_small_wide.getRealText())

                )
        {
            bt_define.setEnabled(true);
        }
        else
        {
            bt_define.setEnabled(false);
        }
    }


    //计费说明
    private void hideExplainDialog()
    {
        // Dismisses only a dialog that is still showing, then drops the reference; a later tap
        // builds a fresh one.
        if (explainDialog != null && explainDialog.isShowing())
        {
            explainDialog.dismiss();
            explainDialog = null;
        }

    }

    /**
     * One watcher per field, so each callback knows which input changed without inspecting the
     * Editable.
     */
    private class MyTextWatcher implements TextWatcher
    {
        /**
         * The field this watcher was attached to; its id selects the branch in onTextChanged.
         */
        private CommonEditText editText;

        private MyTextWatcher(CommonEditText editText)
        {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Whitespace-only text counts as empty here.
            String temp = s.toString().trim();
            // An empty field skips the range bounds. It refreshes the hints, and if it is a
            // non-wide interval price it also hides the matching surcharge row.
            if (TextUtils.isEmpty(temp))
            {
                setSurchargeStatus();
                if (editText.getId() == R.id.et_interval_charge_super_big)
                {
                    tab_surcharge.get(0).setVisibility(View.GONE);
                    // Setting the surcharge to "0" fires that surcharge field's own watcher.
                    // Surcharge ids have no case in the switch below, so that nested call only
                    // refreshes the hints and, afterwards, the button.
                    et_surcharge_super_big.setText("0");
                } else if (editText.getId() == R.id.et_interval_charge_big)
                {
                    tab_surcharge.get(1).setVisibility(View.GONE);
                    et_surcharge_big.setText("0");
                } else if (editText.getId() == R.id.et_interval_charge_middle)
                {
                    tab_surcharge.get(2).setVisibility(View.GONE);
                    et_surcharge_middle.setText("0");

                } else if (editText.getId() == R.id.et_interval_charge_small)
                {
                    tab_surcharge.get(3).setVisibility(View.GONE);
                    et_surcharge_small.setText("0");

                }
                else if (editText.getId() == R.id.et_interval_charge_super_small)
                {
                    tab_surcharge.get(4).setVisibility(View.GONE);
                    et_surcharge_super_small.setText("0");

                }
                // Returning here skips the switch, but afterTextChanged still runs and updates the
                // button.
                return;
            }

            // Fields with no case, such as the name and the surcharges, get no bounds from this
            // watcher.
            switch (editText.getId())
            {
                case R.id.et_free_time:
                case R.id.et_interval_charge_time:
                case R.id.edt_courier_free_time:
                case R.id.edt_deposit_free_time:
                    // The three free periods and the overtime interval are given the bounds 0 and
                    // 9999.
                    StringUtils.getInstance().onListenerPrice(editText, start, 0, 9999);
                    break;
                //1~999.99
                case R.id.et_cost_max:
                    StringUtils.getInstance().onListenerPrice(editText, start, 1, 999.99);
                    break;
                // The courier and storage intervals are given a lower bound of 1 rather than 0.
                case R.id.edt_courier_interval_charge_time:
                case R.id.edt_deposit_interval_charge_time:
                    StringUtils.getInstance().onListenerPrice(editText, start, 1, 9999);
                    break;
                //0~9.99
                case R.id.edt_courier_charge:
                case R.id.edt_deposit_charge:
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
                case R.id.et_courier_delivery_big:
                case R.id.et_courier_delivery_big_wide:
                case R.id.et_courier_delivery_middle:
                case R.id.et_courier_delivery_middle_wide:
                case R.id.et_courier_delivery_small:
                case R.id.et_courier_delivery_small_wide:
                case R.id.et_courier_delivery_super_big:
                case R.id.et_courier_delivery_super_big_wide:
                case R.id.et_courier_delivery_super_small:
                case R.id.et_courier_delivery_super_small_wide:
                case R.id.et_courier_retrieve_big:
                case R.id.et_courier_retrieve_big_wide:
                case R.id.et_courier_retrieve_middle:
                case R.id.et_courier_retrieve_middle_wide:
                case R.id.et_courier_retrieve_small:
                case R.id.et_courier_retrieve_small_wide:
                case R.id.et_courier_retrieve_super_big:
                case R.id.et_courier_retrieve_super_big_wide:
                case R.id.et_courier_retrieve_super_small:
                case R.id.et_courier_retrieve_super_small_wide:
                case R.id.et_deposit_big:
                case R.id.et_deposit_big_wide:
                case R.id.et_deposit_middle:
                case R.id.et_deposit_middle_wide:
                case R.id.et_deposit_small:
                case R.id.et_deposit_small_wide:
                case R.id.et_deposit_super_big:
                case R.id.et_deposit_super_big_wide:
                case R.id.et_deposit_super_small:
                case R.id.et_deposit_super_small_wide:
                case R.id.et_interval_charge_big:
                case R.id.et_interval_charge_big_wide:
                case R.id.et_interval_charge_middle:
                case R.id.et_interval_charge_middle_wide:
                case R.id.et_interval_charge_small:
                case R.id.et_interval_charge_small_wide:
                case R.id.et_interval_charge_super_big:
                case R.id.et_interval_charge_super_big_wide:
                case R.id.et_interval_charge_super_small:
                case R.id.et_interval_charge_super_small_wide:
                    // Hints are refreshed from the current interval prices before this field's
                    // bounds are applied.
                    setSurchargeStatus();
                    // A lone "." would make Double.valueOf throw, so the row is left unchanged
                    // until a digit follows.
                    if (editText.getId() == R.id.et_interval_charge_super_big && !TextUtils.equals(".", et_interval_charge_super_big.getRealText()))
                    {
                        // Truncated fen decide the row. For example, "0.004" gives 0.4, which
                        // becomes 0 and hides the row, while "0.5" gives 50 and shows it.
                        int cents = (int) (Double.valueOf(temp) * 100);
                        tab_surcharge.get(0).setVisibility(cents == 0 ? View.GONE : View.VISIBLE);
                    } else if (editText.getId() == R.id.et_interval_charge_big && !TextUtils.equals(".", et_interval_charge_big.getRealText()))
                    {
                        int cents = (int) (Double.valueOf(temp) * 100);
                        tab_surcharge.get(1).setVisibility(cents == 0 ? View.GONE : View.VISIBLE);
                    } else if (editText.getId() == R.id.et_interval_charge_middle && !TextUtils.equals(".", et_interval_charge_middle.getRealText()))
                    {
                        int cents = (int) (Double.valueOf(temp) * 100);
                        tab_surcharge.get(2).setVisibility(cents == 0 ? View.GONE : View.VISIBLE);

                    } else if (editText.getId() == R.id.et_interval_charge_small && !TextUtils.equals(".", et_interval_charge_small.getRealText()))
                    {
                        int cents = (int) (Double.valueOf(temp) * 100);
                        tab_surcharge.get(3).setVisibility(cents == 0 ? View.GONE : View.VISIBLE);

                    }
                    else if (editText.getId() == R.id.et_interval_charge_super_small && !TextUtils.equals(".", et_interval_charge_super_small.getRealText()))
                    {
                        int cents = (int) (Double.valueOf(temp) * 100);
                        tab_surcharge.get(4).setVisibility(cents == 0 ? View.GONE : View.VISIBLE);

                    }
                    // The bounds are applied after the row decision, so visibility is based on the
                    // text as typed.
                    StringUtils.getInstance().onListenerPrice(editText, start, 0, 9.99);
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Runs after every change, including the empty case and values set from code.
            setBtnOkStatus();
        }
    }

    /**
     * Filled in initUI, used by initData and the confirm scan, and cleared in onDestroy.
     */
    private List<CommonEditText> editTextList = null;


    /**
     * Refills a field that was left empty when it loses focus. Each refill goes through the
     * watcher, so the button state and the surcharge rows follow.
     */
    @Override
    @OnFocusChange({R.id.et_cost_max, R.id.et_cost_big, R.id.et_cost_big_wide, R.id.et_cost_middle, R.id.et_cost_middle_wide, R.id.et_cost_small, R.id.et_cost_small_wide, R.id.et_free_time, R.id.et_cost_item_price, R.id.et_interval_charge_time, R.id.et_interval_charge_big, R.id.et_interval_charge_big_wide, R.id.et_interval_charge_middle, R.id.et_interval_charge_middle_wide, R.id.et_interval_charge_small, R.id.et_interval_charge_small_wide, R.id.et_courier_delivery_super_big, R.id.et_courier_delivery_super_big_wide, R.id.et_courier_delivery_big, R.id.et_courier_delivery_big_wide, R.id.et_courier_delivery_middle, R.id.et_courier_delivery_middle_wide, R.id.et_courier_delivery_small, R.id.et_courier_delivery_small_wide, R.id.et_courier_delivery_super_small, R.id.et_courier_delivery_super_small_wide, R.id.edt_courier_free_time, R.id.edt_courier_charge, R.id.edt_courier_interval_charge_time, R.id.et_courier_retrieve_super_big, R.id.et_courier_retrieve_super_big_wide, R.id.et_courier_retrieve_big, R.id.et_courier_retrieve_big_wide, R.id.et_courier_retrieve_middle, R.id.et_courier_retrieve_middle_wide, R.id.et_courier_retrieve_small, R.id.et_courier_retrieve_small_wide, R.id.et_courier_retrieve_super_small, R.id.et_courier_retrieve_super_small_wide, R.id.edt_deposit_free_time, R.id.edt_deposit_charge, R.id.edt_deposit_interval_charge_time, R.id.et_deposit_super_big, R.id.et_deposit_super_big_wide, R.id.et_deposit_big, R.id.et_deposit_big_wide, R.id.et_deposit_middle, R.id.et_deposit_middle_wide, R.id.et_deposit_small, R.id.et_deposit_small_wide, R.id.et_deposit_super_small, R.id.et_deposit_super_small_wide})
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Gaining focus changes nothing; only leaving a field matters.
        if (hasFocus)
        {
            return;
        }

        switch (v.getId())
        {
            // An emptied free period comes back as 9999, the same value resetData uses.
            case R.id.et_free_time:
                if (TextUtils.isEmpty(et_free_time.getRealText()))
                {
                    et_free_time.setText("9999");
                }
                break;
            // An emptied interval time becomes 0. That keeps it parseable on confirm, and the
            // zero-interval rule then requires all interval prices to be zero.
            case R.id.et_interval_charge_time:
                if (TextUtils.isEmpty(et_interval_charge_time.getRealText()))
                {
                    et_interval_charge_time.setText("0");
                }
                break;
            // Interval prices default to 0 when left empty, which keeps the button check and the
            // parse on confirm satisfied.
            case R.id.et_interval_charge_big:
                if (TextUtils.isEmpty(et_interval_charge_big.getRealText()))
                {
                    et_interval_charge_big.setText("0");
                }
                break;
            case R.id.et_interval_charge_big_wide:
                if (TextUtils.isEmpty(et_interval_charge_big_wide.getRealText()))
                {
                    et_interval_charge_big_wide.setText("0");
                }
                break;
            case R.id.et_interval_charge_middle:
                if (TextUtils.isEmpty(et_interval_charge_middle.getRealText()))
                {
                    et_interval_charge_middle.setText("0");

                }
                break;
            case R.id.et_interval_charge_middle_wide:
                if (TextUtils.isEmpty(et_interval_charge_middle_wide.getRealText()))
                {
                    et_interval_charge_middle_wide.setText("0");
                }
                break;
            case R.id.et_interval_charge_super_big:
                if (TextUtils.isEmpty(et_interval_charge_super_big.getRealText()))
                {
                    et_interval_charge_super_big.setText("0");
                }
                break;
            case R.id.et_interval_charge_super_big_wide:
                if (TextUtils.isEmpty(et_interval_charge_super_big_wide.getRealText()))
                {
                    et_interval_charge_super_big_wide.setText("0");
                }
                break;
            case R.id.et_interval_charge_super_small:
                if (TextUtils.isEmpty(et_interval_charge_super_small.getRealText()))
                {
                    et_interval_charge_super_small.setText("0");
                }
                break;
            case R.id.et_interval_charge_super_small_wide:
                if (TextUtils.isEmpty(et_interval_charge_super_small_wide.getRealText()))
                {
                    et_interval_charge_super_small_wide.setText("0");
                }
                break;
            case R.id.et_interval_charge_small:
                if (TextUtils.isEmpty(et_interval_charge_small.getRealText()))
                {
                    et_interval_charge_small.setText("0");
                }
                break;
            case R.id.et_interval_charge_small_wide:
                if (TextUtils.isEmpty(et_interval_charge_small_wide.getRealText()))
                {
                    et_interval_charge_small_wide.setText("0");
                }
                break;
            // Surcharges default to 0 when left empty.
            case R.id.et_surcharge_big:
                if (TextUtils.isEmpty(et_surcharge_big.getRealText()))
                {
                    et_surcharge_big.setText("0");
                }
                break;
            case R.id.et_surcharge_big_wide:
                if (TextUtils.isEmpty(et_surcharge_big_wide.getRealText()))
                {
                    et_surcharge_big_wide.setText("0");
                }
                break;
            case R.id.et_surcharge_middle:
                if (TextUtils.isEmpty(et_surcharge_middle.getRealText()))
                {
                    et_surcharge_middle.setText("0");
                }
                break;
            case R.id.et_surcharge_middle_wide:
                if (TextUtils.isEmpty(et_surcharge_middle_wide.getRealText()))
                {
                    et_surcharge_middle_wide.setText("0");
                }
                break;
            case R.id.et_surcharge_small:
                if (TextUtils.isEmpty(et_surcharge_small.getRealText()))
                {
                    et_surcharge_small.setText("0");
                }
                break;
            case R.id.et_surcharge_small_wide:
                if (TextUtils.isEmpty(et_surcharge_small_wide.getRealText()))
                {
                    et_surcharge_small_wide.setText("0");
                }
                break;
            case R.id.et_surcharge_super_big:
                if (TextUtils.isEmpty(et_surcharge_super_big.getRealText()))
                {
                    et_surcharge_super_big.setText("0");
                }
                break;
            case R.id.et_surcharge_super_big_wide:
                if (TextUtils.isEmpty(et_surcharge_super_big_wide.getRealText()))
                {
                    et_surcharge_super_big_wide.setText("0");
                }
                break;
            case R.id.et_surcharge_super_small:
                if (TextUtils.isEmpty(et_surcharge_super_small.getRealText()))
                {
                    et_surcharge_super_small.setText("0");
                }
                break;
            case R.id.et_surcharge_super_small_wide:
                if (TextUtils.isEmpty(et_surcharge_super_small_wide.getRealText()))
                {
                    et_surcharge_super_small_wide.setText("0");
                }
                break;
            // Pickup prices default to 0 when left empty.
            case R.id.et_cost_big:
                if (TextUtils.isEmpty(et_cost_big.getRealText()))
                {
                    et_cost_big.setText("0");
                }
                break;
            case R.id.et_cost_big_wide:
                if (TextUtils.isEmpty(et_cost_big_wide.getRealText()))
                {
                    et_cost_big_wide.setText("0");
                }
                break;
            case R.id.et_cost_item_price:
                if (TextUtils.isEmpty(et_cost_item_price.getRealText()))
                {
                    et_cost_item_price.setText("0");
                }
                break;
            // The pickup maximum is refilled with 3, which is inside its 1 to 999.99 bounds.
            case R.id.et_cost_max:
                if (TextUtils.isEmpty(et_cost_max.getRealText()))
                {
                    et_cost_max.setText("3");
                }
                break;
            case R.id.et_cost_middle:
                if (TextUtils.isEmpty(et_cost_middle.getRealText()))
                {

                    et_cost_middle.setText("0");
                }
                break;
            case R.id.et_cost_middle_wide:
                if (TextUtils.isEmpty(et_cost_middle_wide.getRealText()))
                {

                    et_cost_middle_wide.setText("0");
                }
                break;
            case R.id.et_cost_small:
                if (TextUtils.isEmpty(et_cost_small.getRealText()))
                {
                    et_cost_small.setText("0");
                }
                break;
            case R.id.et_cost_small_wide:
                if (TextUtils.isEmpty(et_cost_small_wide.getRealText()))
                {

                    et_cost_small_wide.setText("0");
                }
                break;
            case R.id.et_cost_super_big:
                if (TextUtils.isEmpty(et_cost_super_big.getRealText()))
                {
                    et_cost_super_big.setText("0");
                }
                break;
            case R.id.et_cost_super_big_wide:
                if (TextUtils.isEmpty(et_cost_super_big_wide.getRealText()))
                {
                    et_cost_super_big_wide.setText("0");
                }
                break;
            case R.id.et_cost_super_small:
                if (TextUtils.isEmpty(et_cost_super_small.getRealText()))
                {
                    et_cost_super_small.setText("0");
                }
                break;
            case R.id.et_cost_super_small_wide:
                if (TextUtils.isEmpty(et_cost_super_small_wide.getRealText()))
                {

                    et_cost_super_small_wide.setText("0");
                }
                break;
            // Courier delivery prices default to 0 when left empty.
            case R.id.et_courier_delivery_big:
                if (TextUtils.isEmpty(et_courier_delivery_big.getRealText()))
                {
                    et_courier_delivery_big.setText("0");
                }
                break;
            case R.id.et_courier_delivery_big_wide:
                if (TextUtils.isEmpty(et_courier_delivery_big_wide.getRealText()))
                {
                    et_courier_delivery_big_wide.setText("0");
                }
                break;
            case R.id.et_courier_delivery_middle:
                if (TextUtils.isEmpty(et_courier_delivery_middle.getRealText()))
                {

                    et_courier_delivery_middle.setText("0");
                }
                break;
            case R.id.et_courier_delivery_middle_wide:
                if (TextUtils.isEmpty(et_courier_delivery_middle_wide.getRealText()))
                {

                    et_courier_delivery_middle_wide.setText("0");
                }
                break;
            case R.id.et_courier_delivery_small:
                if (TextUtils.isEmpty(et_courier_delivery_small.getRealText()))
                {
                    et_courier_delivery_small.setText("0");
                }
                break;
            case R.id.et_courier_delivery_small_wide:
                if (TextUtils.isEmpty(et_courier_delivery_small_wide.getRealText()))
                {

                    et_courier_delivery_small_wide.setText("0");
                }
                break;
            case R.id.et_courier_delivery_super_big:
                if (TextUtils.isEmpty(et_courier_delivery_super_big.getRealText()))
                {
                    et_courier_delivery_super_big.setText("0");
                }
                break;
            case R.id.et_courier_delivery_super_big_wide:
                if (TextUtils.isEmpty(et_courier_delivery_super_big_wide.getRealText()))
                {
                    et_courier_delivery_super_big_wide.setText("0");
                }
                break;
            case R.id.et_courier_delivery_super_small:
                if (TextUtils.isEmpty(et_courier_delivery_super_small.getRealText()))
                {
                    et_courier_delivery_super_small.setText("0");
                }
                break;
            case R.id.et_courier_delivery_super_small_wide:
                if (TextUtils.isEmpty(et_courier_delivery_super_small_wide.getRealText()))
                {

                    et_courier_delivery_super_small_wide.setText("0");
                }
                break;
            // The courier free period defaults to 9999, like the other free periods.
            case R.id.edt_courier_free_time:
                if (TextUtils.isEmpty(edt_courier_free_time.getRealText()))
                {
                    edt_courier_free_time.setText("9999");
                }
                break;
            // The courier interval defaults to 9999 rather than 0, since its lower bound is 1.
            case R.id.edt_courier_interval_charge_time:
                if (TextUtils.isEmpty(edt_courier_interval_charge_time.getRealText()))
                {
                    edt_courier_interval_charge_time.setText("9999");
                }
                break;
            // The storage free period follows the same 9999 default.
            case R.id.edt_deposit_free_time:
                if (TextUtils.isEmpty(edt_deposit_free_time.getRealText()))
                {
                    edt_deposit_free_time.setText("9999");
                }
                break;
            // The storage interval defaults to 9999, matching the courier interval and its lower
            // bound of 1.
            case R.id.edt_deposit_interval_charge_time:
                if (TextUtils.isEmpty(edt_deposit_interval_charge_time.getRealText()))
                {
                    edt_deposit_interval_charge_time.setText("9999");
                }
                break;
            // Both base charges default to 0.
            case R.id.edt_courier_charge:
                if (TextUtils.isEmpty(edt_courier_charge.getRealText()))
                {
                    edt_courier_charge.setText("0");
                }
                break;
            case R.id.edt_deposit_charge:
                if (TextUtils.isEmpty(edt_deposit_charge.getRealText()))
                {
                    edt_deposit_charge.setText("0");
                }
                break;

            // Courier retrieval prices default to 0 when left empty.
            case R.id.et_courier_retrieve_super_big:
                if (TextUtils.isEmpty(et_courier_retrieve_super_big.getRealText()))
                {
                    et_courier_retrieve_super_big.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_super_big_wide:
                if (TextUtils.isEmpty(et_courier_retrieve_super_big_wide.getRealText()))
                {
                    et_courier_retrieve_super_big_wide.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_big:
                if (TextUtils.isEmpty(et_courier_retrieve_big.getRealText()))
                {
                    et_courier_retrieve_big.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_big_wide:
                if (TextUtils.isEmpty(et_courier_retrieve_big_wide.getRealText()))
                {
                    et_courier_retrieve_big_wide.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_middle:
                if (TextUtils.isEmpty(et_courier_retrieve_middle.getRealText()))
                {

                    et_courier_retrieve_middle.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_middle_wide:
                if (TextUtils.isEmpty(et_courier_retrieve_middle_wide.getRealText()))
                {

                    et_courier_retrieve_middle_wide.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_small:
                if (TextUtils.isEmpty(et_courier_retrieve_small.getRealText()))
                {
                    et_courier_retrieve_small.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_small_wide:
                if (TextUtils.isEmpty(et_courier_retrieve_small_wide.getRealText()))
                {

                    et_courier_retrieve_small_wide.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_super_small:
                if (TextUtils.isEmpty(et_courier_retrieve_super_small.getRealText()))
                {
                    et_courier_retrieve_super_small.setText("0");
                }
                break;
            case R.id.et_courier_retrieve_super_small_wide:
                if (TextUtils.isEmpty(et_courier_retrieve_super_small_wide.getRealText()))
                {

                    et_courier_retrieve_super_small_wide.setText("0");
                }
                break;



            // Storage prices default to 0 when left empty.
            case R.id.et_deposit_super_small_wide:
                if (TextUtils.isEmpty(et_deposit_super_small_wide.getRealText()))
                {

                    et_deposit_super_small_wide.setText("0");
                }
                break;

            case R.id.et_deposit_super_big:
                if (TextUtils.isEmpty(et_deposit_super_big.getRealText()))
                {
                    et_deposit_super_big.setText("0");
                }
                break;
            case R.id.et_deposit_super_big_wide:
                if (TextUtils.isEmpty(et_deposit_super_big_wide.getRealText()))
                {
                    et_deposit_super_big_wide.setText("0");
                }
                break;
            case R.id.et_deposit_big:
                if (TextUtils.isEmpty(et_deposit_big.getRealText()))
                {
                    et_deposit_big.setText("0");
                }
                break;
            case R.id.et_deposit_big_wide:
                if (TextUtils.isEmpty(et_deposit_big_wide.getRealText()))
                {
                    et_deposit_big_wide.setText("0");
                }
                break;
            case R.id.et_deposit_middle:
                if (TextUtils.isEmpty(et_deposit_middle.getRealText()))
                {

                    et_deposit_middle.setText("0");
                }
                break;
            case R.id.et_deposit_middle_wide:
                if (TextUtils.isEmpty(et_deposit_middle_wide.getRealText()))
                {

                    et_deposit_middle_wide.setText("0");
                }
                break;
            case R.id.et_deposit_small:
                if (TextUtils.isEmpty(et_deposit_small.getRealText()))
                {
                    et_deposit_small.setText("0");
                }
                break;
            case R.id.et_deposit_small_wide:
                if (TextUtils.isEmpty(et_deposit_small_wide.getRealText()))
                {

                    et_deposit_small_wide.setText("0");
                }
                break;
            case R.id.et_deposit_super_small:
                if (TextUtils.isEmpty(et_deposit_super_small.getRealText()))
                {
                    et_deposit_super_small.setText("0");
                }
                break;

            // Ids without a default keep whatever text they hold.
            default:
                break;
        }

    }

    /**
     * A single non-wide interval price of at least one fen is enough to show both hints; the wide
     * prices never affect them.
     */
    private void setSurchargeStatus() {
        if (getLargeStatus() || getBigStatus() || getCentreStatus() || getSmallStatus() || getXsStatus()) {
            tv_surcharge_hint.setVisibility(View.VISIBLE);
            tv_surcharge_hint2.setVisibility(View.VISIBLE);
        } else {
            tv_surcharge_hint.setVisibility(View.GONE);
            tv_surcharge_hint2.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSuccess(int code, String msg, Object object) {
        // Dispatches on the presenter's action code; codes not listed here are ignored.
        switch (code) {
            case CabinetCostPresenter.ACTION_REQUEST_CABINET_COST_DETAIL:
                // A null detail leaves the form as it was.
                CabinetCostDetailBean bean = (CabinetCostDetailBean) object;
                if (bean != null) {
                    // Each switch is checked only when its flag is 1; any other value leaves it
                    // unchecked.
                    sw_pickup_charge_show_status.setChecked(bean.getPickupPriceSwitch() == 1);
                    sw_status.setChecked(bean.getIsHoliday() == 1);
                    et_name.setText(bean.getName());
                    // Amounts arrive in fen and are shown in yuan through fenToyuan. The same
                    // suffix-to-field pairing is used in every section: 10911 and 10912 for super
                    // big and its wide variant, 10901 and 10905 for big, 10902 and 10906 for
                    // middle, 10903 and 10907 for small, 10904 and 10908 for super small.
                    et_cost_max.setText(MathUtil.getInstance().fenToyuan(bean.getPickupMaxAmount()).toString());
                    et_cost_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10911()).toString());
                    et_cost_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10912()).toString());
                    et_cost_big.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10901()).toString());
                    et_cost_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10905()).toString());
                    et_cost_middle.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10902()).toString());
                    et_cost_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10906()).toString());
                    et_cost_small.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10903()).toString());
                    et_cost_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10907()).toString());
                    et_cost_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10904()).toString());
                    et_cost_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getUserUseP10908()).toString());
                    // The free period is shown as the text it arrives as, with no conversion.
                    et_free_time.setText(bean.getOvertimeFreeHour());
                    et_cost_item_price.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeBase()).toString());
                    // The interval time is also set as raw text.
                    et_interval_charge_time.setText(bean.getOvertimeInterval());
                    // Setting each interval price runs its watcher, so the surcharge rows and
                    // hints follow the loaded values.
                    et_interval_charge_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10911()).toString());
                    et_interval_charge_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10912()).toString());
                    et_interval_charge_big.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10901()).toString());
                    et_interval_charge_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10905()).toString());
                    et_interval_charge_middle.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10902()).toString());
                    et_interval_charge_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10906()).toString());
                    et_interval_charge_small.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10903()).toString());
                    et_interval_charge_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10907()).toString());
                    et_interval_charge_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10904()).toString());
                    et_interval_charge_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeP10908()).toString());
                    // Surcharges are filled after the interval prices. If an interval text were
                    // empty, its watcher would zero the matching surcharge, and filling the
                    // surcharges afterwards keeps the loaded values.
                    et_surcharge_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10911()).toString());
                    et_surcharge_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10912()).toString());
                    et_surcharge_big.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10901()).toString());
                    et_surcharge_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10905()).toString());
                    et_surcharge_middle.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10902()).toString());
                    et_surcharge_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10906()).toString());
                    et_surcharge_small.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10903()).toString());
                    et_surcharge_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10907()).toString());
                    et_surcharge_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10904()).toString());
                    et_surcharge_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getOvertimeAddP10908()).toString());

                    //派件
                    et_courier_delivery_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10911()).toString());
                    et_courier_delivery_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10912()).toString());
                    et_courier_delivery_big.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10901()).toString());
                    et_courier_delivery_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10905()).toString());
                    et_courier_delivery_middle.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10902()).toString());
                    et_courier_delivery_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10906()).toString());
                    et_courier_delivery_small.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10903()).toString());
                    et_courier_delivery_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10907()).toString());
                    et_courier_delivery_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10904()).toString());
                    et_courier_delivery_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierDeliveryP10908()).toString());

                    //揽件
                    edt_courier_free_time.setText(bean.getCourierRetrieveFree());
                    edt_courier_charge.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveBase()).toString());
                    edt_courier_interval_charge_time.setText(bean.getCourierRetrieveInterval());
                    // Courier retrieval prices, converted from fen with the same pairing.
                    et_courier_retrieve_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10911()).toString());
                    et_courier_retrieve_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10912()).toString());
                    et_courier_retrieve_big.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10901()).toString());
                    et_courier_retrieve_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10905()).toString());
                    et_courier_retrieve_middle.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10902()).toString());
                    et_courier_retrieve_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10906()).toString());
                    et_courier_retrieve_small.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10903()).toString());
                    et_courier_retrieve_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10907()).toString());
                    et_courier_retrieve_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10904()).toString());
                    et_courier_retrieve_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getCourierRetrieveP10908()).toString());



                    //寄存
                    edt_deposit_free_time.setText(TextUtils.isEmpty(bean.getStorageFreeHour())?"0":bean.getStorageFreeHour());
                    edt_deposit_charge.setText(MathUtil.getInstance().fenToyuan(bean.getStorageBase()).toString());
                    // The storage interval is raw text; the storage base charge above it is
                    // converted from fen.
                    edt_deposit_interval_charge_time.setText(bean.getStorageInterval());

                    // Storage prices, converted from fen with the same pairing.
                    et_deposit_super_big.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10911()).toString());
                    et_deposit_super_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10912()).toString());
                    et_deposit_big.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10901()).toString());
                    et_deposit_big_wide.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10905()).toString());
                    et_deposit_middle.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10902()).toString());
                    et_deposit_middle_wide.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10906()).toString());
                    et_deposit_small.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10903()).toString());
                    et_deposit_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10907()).toString());
                    et_deposit_super_small.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10904()).toString());
                    et_deposit_super_small_wide.setText(MathUtil.getInstance().fenToyuan(bean.getStorageP10908()).toString());
                }
                break;
            case CabinetCostPresenter.ACTION_REQUEST_CABINET_COST_ADD:
                // After a successful add the form is reset to its defaults and the screen closes.
                JlbApp.getApp().toast(getString(R.string.cabinet_check_cost_add));
                resetData();
                finish();
                break;
            case CabinetCostPresenter.ACTION_REQUEST_CABINET_COST_UPDATE:
                JlbApp.getApp().toast(getString(R.string.cabinet_check_cost_update));
                // A successful update is handled the same way, with its own message.
                resetData();
                finish();
                break;
        }
    }

    /**
     * Puts every field back to the defaults that onFocusChange uses: an empty name, a pickup
     * maximum of 3, free periods of 9999, an overtime interval of 0, courier and storage intervals
     * of 9999, and 0 for everything else. Each setText goes through the watchers.
     */
    private void resetData() {
        // An empty name makes the next setBtnOkStatus call disable confirm.
        et_name.setText("");
        et_cost_max.setText("3");
        et_cost_super_big.setText("0");
        et_cost_super_big_wide.setText("0");
        et_cost_big.setText("0");
        et_cost_big_wide.setText("0");
        et_cost_middle.setText("0");
        et_cost_middle_wide.setText("0");
        et_cost_small.setText("0");
        et_cost_small_wide.setText("0");
        et_cost_super_small.setText("0");
        et_cost_super_small_wide.setText("0");
        // The free period returns to 9999, the same value used when the field is left empty.
        et_free_time.setText("9999");
        et_cost_item_price.setText("0");
        // With the interval time and all interval prices at 0, the watchers hide every surcharge
        // row and both hints.
        et_interval_charge_time .setText("0");
        et_interval_charge_super_big.setText( "0");
        et_interval_charge_super_big_wide.setText("0");
        et_interval_charge_big.setText("0");
        et_interval_charge_big_wide.setText("0");
        et_interval_charge_middle.setText("0");
        et_interval_charge_middle_wide.setText("0");
        et_interval_charge_small.setText("0");
        et_interval_charge_small_wide.setText("0");
        et_interval_charge_super_small.setText("0");
        et_interval_charge_super_small_wide.setText("0");
        et_courier_delivery_super_big.setText("0");
        et_courier_delivery_super_big_wide.setText("0");
        et_courier_delivery_big.setText("0");
        et_courier_delivery_big_wide.setText("0");
        et_courier_delivery_middle.setText("0");
        et_courier_delivery_middle_wide.setText("0");
        et_courier_delivery_small.setText("0");
        et_courier_delivery_small_wide.setText("0");
        et_courier_delivery_super_small.setText("0");
        et_courier_delivery_super_small_wide.setText("0");

        // Courier free period and interval both return to 9999.
        edt_courier_free_time.setText("9999");
        edt_courier_charge.setText("0");
        edt_courier_interval_charge_time.setText("9999");
        et_courier_retrieve_super_big.setText("0");
        et_courier_retrieve_super_big_wide.setText("0");
        et_courier_retrieve_big.setText("0");
        et_courier_retrieve_big_wide.setText("0");
        et_courier_retrieve_middle.setText("0");
        et_courier_retrieve_middle_wide.setText("0");
        et_courier_retrieve_small.setText("0");
        et_courier_retrieve_small_wide.setText("0");
        et_courier_retrieve_super_small.setText("0");
        et_courier_retrieve_super_small_wide.setText("0");

        // Surcharges are reset after the interval prices, so they end at 0 whatever the interval
        // watchers did.
        et_surcharge_super_big.setText("0");
        et_surcharge_super_big_wide.setText("0");
        et_surcharge_big.setText("0");
        et_surcharge_big_wide.setText("0");
        et_surcharge_middle.setText("0");
        et_surcharge_middle_wide.setText("0");
        et_surcharge_small.setText("0");
        et_surcharge_small_wide.setText("0");
        et_surcharge_super_small.setText("0");
        et_surcharge_super_small_wide.setText("0");

        //chucun
        edt_deposit_free_time.setText("9999");
        // The storage base charge and prices return to 0, and the storage interval to 9999.
        edt_deposit_charge.setText("0");
        edt_deposit_interval_charge_time.setText("9999");
        et_deposit_super_big.setText("0");
        et_deposit_super_big_wide.setText("0");
        et_deposit_big.setText("0");
        et_deposit_big_wide.setText("0");
        et_deposit_middle.setText("0");
        et_deposit_middle_wide.setText("0");
        et_deposit_small.setText("0");
        et_deposit_small_wide.setText("0");
        et_deposit_super_small.setText("0");
        et_deposit_super_small_wide.setText("0");



    }
}
