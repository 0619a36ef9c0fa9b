/*
 * Edits a station's pickup pricing. initData asks SetPresenter for the current settings, and the
 * tag-0 reply fills six numeric fields and a switch. The confirm button sends them back through
 * the presenter. A TextWatcher on each field passes the text to StringUtils range checks. It shows
 * or hides the timeout-charge row depending on whether the interval price is zero, and after every
 * edit it rechecks whether confirm may be enabled. A tag-1 reply shows a success toast and closes
 * the screen. The presenter is attached in initData and detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.Editable;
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
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.PickupPriceBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ShelfCostActivity extends BaseActivity implements SetContract.View {

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.sw_pickup_charge_show_status)
    Switch sw_pickup_charge_show_status;

    @BindView(R.id.et_cost_online)
    CommonEditText et_cost_online;

    @BindView(R.id.et_cost_fetch)
    CommonEditText et_cost_fetch;

    @BindView(R.id.et_free_time)
    CommonEditText et_free_time;

    @BindView(R.id.et_cost_charge_price)
    CommonEditText et_cost_charge_price;

    @BindView(R.id.et_interval_charge_time)
    CommonEditText et_interval_charge_time;

    @BindView(R.id.et_interval_charge_price)
    CommonEditText et_interval_charge_price;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_shelf_cost_hint)
    TextView tv_shelf_cost_hint;

    @BindView(R.id.tab_layout)
    TableRow tab_layout;

    /**
     * Last settings received from the presenter; it is kept after its values are copied into the
     * fields.
     */
    private PickupPriceBean pickupPriceBean;

    private  SetPresenter mPresenter = null;

    /**
     * Record id from the loaded settings, sent back with the save request; it stays empty until
     * the tag-0 reply arrives.
     */
    private String id = "";

    @Override
    protected void initUI() {
        initTitleBar();

        bt_define.setText(getString(R.string.affirm));
        // Confirm stays disabled until setBtnOkStatus finds every required field filled, which
        // first happens after the settings load or the user types.
        bt_define.setEnabled(false);

        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));

        // Only the four price fields accept decimals; the free-time and interval-time fields keep
        // the input type set by the layout.
        et_cost_online.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_cost_fetch.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_cost_charge_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_interval_charge_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initData() {
        // Watchers are added before the request, so the setText calls in onSuccess pass through
        // them, running range checks, row visibility and setBtnOkStatus.
        et_cost_online.addTextChangedListener(  new MyTextWatcher(et_cost_online));
        et_cost_fetch.addTextChangedListener(  new MyTextWatcher(et_cost_fetch));
        et_free_time.addTextChangedListener(  new MyTextWatcher(et_free_time));
        et_cost_charge_price.addTextChangedListener(  new MyTextWatcher(et_cost_charge_price));
        et_interval_charge_time.addTextChangedListener(  new MyTextWatcher(et_interval_charge_time));
        et_interval_charge_price.addTextChangedListener(  new MyTextWatcher(et_interval_charge_price));

        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.requestPickupPrice();

    }

    @OnClick({R.id.bt_define})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_define:
                // Both values are parsed before the checks. Price is scaled by 100 and truncated,
                // so "0.50" gives 50 and "0.001" gives 0, which counts as no price. Time keeps
                // only its integer part, so "2.7" gives 2.
                int time = Double.valueOf(et_interval_charge_time.getRealText()).intValue();
                int price = (int) (Double.valueOf(et_interval_charge_price.getRealText())*100);
                // A positive interval time needs a non-zero interval price: time "3" with price
                // "0" stops here with a toast.
                if(!TextUtils.isEmpty(et_interval_charge_time.getRealText()) && time>0){
                    if(price==0){
                        JlbApp.getApp().toast("请输入间隔收费价格");
                        return;
                    }
                }
                // The reverse case: time "0" with price "1.5" (150) stops with a toast asking for
                // the time. Time 0 with price 0 passes and is saved.
                if(!TextUtils.isEmpty(et_interval_charge_time.getRealText())){
                    if(time==0){
                        if(price!=0){
                            JlbApp.getApp().toast("请输入间隔收费时间");
                            return;
                        }
                    }
                }
                // Fields go as their raw text. The switch is sent as 1 when on and 2 when off,
                // matching onSuccess, which turns it on only when pickupPriceSwitch equals 1.
                mPresenter.requestSetPickupPrice(id,
                        et_cost_online.getRealText(),
                        et_cost_fetch.getRealText(),
                        et_free_time.getRealText(),
                        et_cost_charge_price.getRealText(),
                        et_interval_charge_time.getRealText(),
                        et_interval_charge_price.getRealText(),
                        sw_pickup_charge_show_status.isChecked()?1:2);
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String msg, Object obj) {
        // Tag 0 carries a PickupPriceBean; tag 1 closes the screen after a toast; other tags are
        // ignored.
        switch (tag){
            case 0:
                pickupPriceBean = (PickupPriceBean) obj;
                id = pickupPriceBean.id;
                sw_pickup_charge_show_status.setChecked(pickupPriceBean.pickupPriceSwitch ==1);
                et_free_time.setText(""+pickupPriceBean.timeoutFreeTime);
                // Stored amounts pass through MathUtil fenToyuan before display, while the two
                // times are shown as plain integers.
                et_cost_online.setText(MathUtil.getInstance().fenToyuan(pickupPriceBean.maxPrice+"").toString());
                et_cost_fetch.setText(MathUtil.getInstance().fenToyuan(pickupPriceBean.pickupPrice+"").toString());
                et_interval_charge_price.setText(MathUtil.getInstance().fenToyuan(pickupPriceBean.intervalChargingPrice+"").toString());
                et_cost_charge_price.setText(MathUtil.getInstance().fenToyuan(pickupPriceBean.timeoutChargePrice+"").toString());
                et_interval_charge_time.setText(""+pickupPriceBean.intervalChargingTime);
                // Re-evaluates the button once every loaded field has been set.
                setBtnOkStatus();
                break;
            case 1:
                JlbApp.getApp().toast(getString(R.string.shelf_cost_succeed));
                finish();
                break;
        }
    }

    /**
     * Failures leave the form as it is, with no message.
     */
    @Override
    public void onFailure(int tag, String msg) {
    }

    /**
     * The timeout charge price is required while its row shows; clearing the interval price hides
     * the row and sets it to "0". A lone "." cannot be parsed, so it keeps the button off too.
     */
    private void setBtnOkStatus() {
        // && binds tighter than ||, so the row's visibility gates only the timeout-charge
        // emptiness test; every other test applies whether or not the row shows.
        if (TextUtils.isEmpty(et_cost_online.getRealText())
                || TextUtils.isEmpty(et_cost_fetch.getRealText())
                || TextUtils.isEmpty(et_free_time.getRealText())
                || tab_layout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_cost_charge_price.getRealText())
                || TextUtils.isEmpty(et_interval_charge_time.getRealText())
                || TextUtils.isEmpty(et_interval_charge_price.getRealText())
                || TextUtils.equals(".", et_cost_online.getRealText())
                || TextUtils.equals(".", et_cost_fetch.getRealText())
                || TextUtils.equals(".", et_cost_charge_price.getRealText())
                || TextUtils.equals(".", et_interval_charge_time.getRealText())
                || TextUtils.equals(".", et_interval_charge_price.getRealText())) {
            bt_define.setEnabled(false);
        } else {
            bt_define.setEnabled(true);
        }
    }

    /**
     * One instance per field; the stored field lets a single class pick its range bounds by view
     * id.
     */
    private class MyTextWatcher implements TextWatcher {
        private CommonEditText editText;

        private MyTextWatcher( CommonEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            // Works on the trimmed new text. i is the start offset of the change and is passed on
            // to the range check.
            String editable = charSequence.toString().trim();
            if(TextUtils.isEmpty(editable)){
                // Clearing the interval price hides the hint and the row. Writing "0" into the
                // timeout-charge field fires that field's own watcher, and setBtnOkStatus, before
                // this call returns.
                if(editText.getId() == R.id.et_interval_charge_price){
                    tv_shelf_cost_hint.setVisibility(View.GONE);
                    et_cost_charge_price.setText("0");
                    tab_layout.setVisibility(View.GONE);
                }
                return;
            }
            int keyId = editText.getId();
            switch (keyId){
                case R.id.et_cost_online:
                    // Online cost is bounded from 1.00 to 999.99.
                    StringUtils.getInstance().onListenerPrice( editText, i, 1.00, 999.99);
                    break;

                case R.id.et_cost_charge_price:
                case R.id.et_cost_fetch:
                case R.id.et_interval_charge_price:
                    // The interval price also drives visibility: "0.5" gives 50 and shows the hint
                    // and row, while "0.00" gives 0 and hides them. A lone "." is skipped because
                    // it cannot be parsed.
                    if(editText.getId() == R.id.et_interval_charge_price){
                        if(!TextUtils.equals(".",editText.getRealText())){
                            int price =(int) (Double.valueOf(editable) *100);
                            tv_shelf_cost_hint.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
                            tab_layout.setVisibility(price == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                    // These three prices share the bounds 0.0 to 9.99.
                    StringUtils.getInstance().onListenerPrice( editText, i, 0.0, 9.99);
                    break;

                case R.id.et_free_time:
                case R.id.et_interval_charge_time:
                    // Free time and interval time share the bounds 0 to 9999.
                    StringUtils.getInstance().onListenerPrice( editText, i, 0.0, 9999.0);

                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every edit, including the empty-text early return, so clearing any
            // required field disables confirm.
            setBtnOkStatus();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shelfcost;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initData never ran.
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }
}
