/*
 * Provides the screen that creates, edits or only views a threshold rule made of a name, a day
 * count, an item count and a re-delivery count. The intent's "isDetails" flag and "id" select the
 * mode: details (read-only), edit (id not 0) or add (id 0). In details and edit modes the
 * SetPresenter loads the rule, and onSuccess fills the fields. The confirm button stays disabled
 * until the name, day and number fields are all filled. A success with code 0 returns RESULT_OK to
 * the caller and closes the screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class ThresholdAddActivity extends BaseActivity implements SetContract.View {
    /**
     * 0 means a new rule; any other value is the rule loaded and saved through the presenter.
     */
    private int id;
    private SetPresenter mPresenter = null;
    private ThresholdBean mBean =null;
    /**
     * When true, the pickers do nothing, the confirm button is hidden and the name field is made
     * unfocusable once data arrives.
     */
    private boolean isDetails;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.et_threshold_add_name)
    CommonEditText et_threshold_add_name;
    @BindView(R.id.tv_retrieve_day_threshold)
    TextView tv_retrieve_day_threshold;
    @BindView(R.id.tv_retrieve_number_threshold)
    TextView tv_retrieve_number_threshold;
    @BindView(R.id.tv_re_delivery_count)
    TextView tv_re_delivery_count;
    private OptionsPickerView dayPicker;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_threshold_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Starts disabled because all three required fields are empty until the user fills them or
        // edit data arrives.
        bt_define.setEnabled(false);
        bt_define.setText(getString(R.string.affirm));
        et_threshold_add_name.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {
        isDetails = getIntent().getBooleanExtra("isDetails", false);
        bt_define.setVisibility(isDetails?View.GONE:View.VISIBLE);
        id = getIntent().getIntExtra("id",0);
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        if (isDetails){
            // Request code 1 makes onSuccess show the data read-only, while code 2 below fills it
            // for editing; add mode makes no request.
            mPresenter.requestThresholdDetails(id,1);//详情
        }else {
            if (id!=0) mPresenter.requestThresholdDetails(id,2);//编辑
        }
    }

    @OnClick({R.id.bt_define,R.id.tv_retrieve_day_threshold,R.id.tv_retrieve_number_threshold,R.id.tv_re_delivery_count})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_define:
                // The re-delivery count is optional; text without the "次" suffix, such as the
                // "不限制" shown for 0 or an empty field, submits 0, while "3次" submits 3.
                int rethrowValue = 0;
                if (tv_re_delivery_count.getText().toString().contains("次")){
                    rethrowValue = Integer.valueOf(tv_re_delivery_count.getText().toString().replace("次",""));
                }
                // id 0 creates a rule; otherwise the same values update rule id.
                if (id == 0){
                    // The day and item counts come from stripping the "天" and "个" suffixes, so
                    // "5天" becomes 5; unparsable text throws and the request is skipped.
                    try {
                        mPresenter.requestThresholdAdd(et_threshold_add_name.getRealText(),Integer.valueOf(tv_retrieve_day_threshold.getText().toString().replace("天","")),Integer.valueOf(tv_retrieve_number_threshold.getText().toString().replace("个","")),rethrowValue);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        mPresenter.requestThresholdCompile(id,et_threshold_add_name.getRealText(),Integer.valueOf(tv_retrieve_day_threshold.getText().toString().replace("天","")),Integer.valueOf(tv_retrieve_number_threshold.getText().toString().replace("个","")),rethrowValue);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_re_delivery_count:
                if (!isDetails){
                    //选择重发次数
                    SoftKeyBoardUtil.getInstance().hideImm(this,et_threshold_add_name);
                    // Regenerates the same option list inside the callback and indexes it with
                    // options1, so both getScreenData calls must return lists in the same order.
                    dayPicker = DatePicker.getPickerDay(this, (options1, option2, options3, v1) -> {
                        tv_re_delivery_count.setText(mPresenter.getScreenData(1,6,"次").get(options1));
                        setBtnOkStatus();
                    },mPresenter.getScreenData(1,6,"次"));
                    dayPicker.show();
                }
                break;
            case R.id.tv_retrieve_day_threshold:
                if (!isDetails){
                    //回收天数
                    SoftKeyBoardUtil.getInstance().hideImm(this,et_threshold_add_name);
                    dayPicker = DatePicker.getPickerDay(this, (options1, option2, options3, v1) -> {
                        tv_retrieve_day_threshold.setText(mPresenter.getScreenData(1,8,"天").get(options1));
                        setBtnOkStatus();
                    },mPresenter.getScreenData(1,8,"天"));
                    dayPicker.show();
                }
                break;
            case R.id.tv_retrieve_number_threshold:
                if (!isDetails){
                    //回收小哥拿货数量
                    SoftKeyBoardUtil.getInstance().hideImm(this,et_threshold_add_name);
                    dayPicker = DatePicker.getPickerDay(this, (options1, option2, options3, v1) -> {
                        // Item counts use getScreenData2 with the range 0 to 11, unlike the other
                        // two pickers, which use getScreenData.
                        tv_retrieve_number_threshold.setText(mPresenter.getScreenData2(0,11,"个").get(options1));
                        setBtnOkStatus();
                    },mPresenter.getScreenData2(0,11,"个"));
                    dayPicker.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        switch (requestCode){
            case 0:
                setResult(RESULT_OK);
                finish();
                break;
            case 1:
                mBean = (ThresholdBean) obj;
                et_threshold_add_name.setText(mBean.name+"");
                tv_retrieve_day_threshold.setText(mBean.daysValue+"天");
                tv_retrieve_number_threshold.setText(mBean.numbersValue+"个");
                // 0 is displayed as "不限制", which has no "次" suffix, so saving unchanged text sends
                // 0 back.
                tv_re_delivery_count.setText(mBean.rethrowValue!=0 ?(mBean.rethrowValue+"次"):"不限制");
                // Only the details path locks the name field; the edit path leaves it editable and
                // re-evaluates the button instead.
                et_threshold_add_name.setFocusable(false);
                et_threshold_add_name.setClearIconVisible(false);
                break;
            case 2:
                mBean = (ThresholdBean) obj;
                et_threshold_add_name.setText(mBean.name+"");
                tv_retrieve_day_threshold.setText(mBean.daysValue+"天");
                tv_retrieve_number_threshold.setText(mBean.numbersValue+"个");
                tv_re_delivery_count.setText(mBean.rethrowValue!=0 ?(mBean.rethrowValue+"次"):"不限制");
                setBtnOkStatus();
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

    /**
     * Re-checks the confirm button after every edit to the name.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnOkStatus();
        }
    };
    /**
     * Leaves the re-delivery count out of the check because an empty value is submitted as 0.
     */
    private void setBtnOkStatus() {
        if (TextUtils.isEmpty(tv_retrieve_day_threshold.getText().toString())||TextUtils.isEmpty(tv_retrieve_number_threshold.getText().toString())||TextUtils.isEmpty(et_threshold_add_name.getRealText())){
            bt_define.setEnabled(false);
        }else {
            bt_define.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is created in initData, so the guard covers a destroy that happens before
        // initData has run.
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }
}
