/*
 * Lets the user pick one of several pickup-code layouts, fill in that layout's fields and confirm
 * a dash-joined code that is returned to the calling page with RESULT_OK. initData reads the
 * access type and any pending code from the intent, builds the mode list for the popup, restores
 * the last saved mode from SPUtil and calls setPickUpCodeModeUi to show the matching row and echo
 * the pending code. Every text change runs checkPickUpCode, which enables the confirm button only
 * when the current mode's fields are filled. On confirm, handleCode builds codeStr and either
 * returns it at once or passes it to PickUpCodeModePresenter, whose answer comes back through
 * onSuccess or reSetPickUpCode. The saved mode and value use separate SPUtil keys for batch
 * printing, baffle access and all other access types.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeModeBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.AllCapTransformationMethod;
import cn.drasavia.pro.postmanager.presenter.PickUpCodeModePresenter;
import cn.drasavia.pro.postmanager.ui.home.print.ReprintPickUpCodeActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;
import cn.drasavia.pro.postmanager.view.PickUpCodeBottomPopuWindow;

import java.util.ArrayList;

/**
 * 描述：取件码模式页
 */

public class SetPickUpCodeModeActivity extends BaseActivity implements TextWatcher, PickUpCodeBottomPopuWindow.OnPopuItemClickListener, PickUpCodeModeContract.View {

    @BindView(R.id.bt_define)
    CommonButton btDefine;
    @BindView(R.id.iiv_select_mode)
    ImgItemView iivSelectMode;
    @BindView(R.id.ll_mode_one)
    LinearLayout llModeOne;
    @BindView(R.id.ll_mode_two)
    LinearLayout llModeTwo;
    @BindView(R.id.ll_mode_three)
    LinearLayout llModeThree;
    @BindView(R.id.ll_mode_four)
    LinearLayout llModeFour;
    @BindView(R.id.ll_mode_six)
    LinearLayout llModeSix;
    @BindView(R.id.ll_mode_five)
    LinearLayout llModeFive;
    @BindView(R.id.et_start_code_type1)
    EditText etStartCodeType1;
    @BindView(R.id.et_shelf_code_type2)
    EditText etShelfCodeType2;
    @BindView(R.id.et_code_type2)
    EditText etCodeType2;
    @BindView(R.id.et_code_type3)
    EditText etCodeType3;
    @BindView(R.id.tv_date_day_type3)
    TextView tvDateDayType3;
    @BindView(R.id.et_shelf_code_type4)
    EditText etShelfCodeType4;
    @BindView(R.id.et_code_type4)
    EditText etCodeType4;
    @BindView(R.id.tv_date_day_type4)
    TextView tvDateDayType4;
    @BindView(R.id.et_shelf_code_type5)
    EditText etShelfCodeType5;
    @BindView(R.id.et_layer_code_type5)
    EditText etLayerCodeType5;
    @BindView(R.id.et_code_type5)
    EditText etCodeType5;
    @BindView(R.id.et_shelf_code_type6)
    EditText etShelfCodeType6;
    @BindView(R.id.et_layer_code_type6)
    EditText etLayerCodeType6;



    //取件码模式列表
    private ArrayList<PickUpCodeModeBean> modeList = new ArrayList<>();
    //取件码对话框
    private PickUpCodeBottomPopuWindow pickUpCodeBottomPopuWindow;
    /**
     * Holds the type of the selected PickUpCodeModeBean, 1 to 6. It decides which row is visible,
     * how handleCode joins the fields, which fields checkPickUpCode requires and which fields
     * onSuccess fills.
     */
    private int pickUpCodeMode;//当前展示的模式type
    /**
     * Rebuilt by handleCode on each confirm; a mode outside 1 to 6 leaves the previous value in
     * place.
     */
    private String codeStr = "";
    /**
     * Set only in onActivityResult from the returned "hj_code" extra.
     */
    private String hj_code;
    /**
     * Code from the "pickupCode" intent extra; it may be null or empty, in which case
     * setPickUpCodeModeUi echoes nothing.
     */
    private String waitSetPickUpCode;
    private PickUpCodeModePresenter mPresenter = null;
    /**
     * Read from the "access_type" extra. A missing extra gives null, which matches neither special
     * type and so takes the general branches and keys.
     */
    private AccessType accessType = null;
    private Bundle mBundle = null;


    @Override
    protected int getLayoutID() {
        // Layout that holds the six mode rows, the mode selector item and the confirm button.
        return R.layout.activity_set_pick_up_code_mode;
    }


    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        // Right-hand title button that opens the reprint page from onClick.
        commonRight.setText("补打取件码");
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
        // A TransformationMethod changes only the displayed text, so getText() still returns what
        // was typed. That is why handleCode passes the result through getUpperCaseString before
        // storing or returning it.
        etStartCodeType1.setTransformationMethod(new AllCapTransformationMethod());
        etShelfCodeType2.setTransformationMethod(new AllCapTransformationMethod());
        etCodeType2.setTransformationMethod(new AllCapTransformationMethod());
        etCodeType3.setTransformationMethod(new AllCapTransformationMethod());

        etShelfCodeType4.setTransformationMethod(new AllCapTransformationMethod());
        etCodeType4.setTransformationMethod(new AllCapTransformationMethod());

        etShelfCodeType5.setTransformationMethod(new AllCapTransformationMethod());
        etLayerCodeType5.setTransformationMethod(new AllCapTransformationMethod());
        etCodeType5.setTransformationMethod(new AllCapTransformationMethod());
        etShelfCodeType6.setTransformationMethod(new AllCapTransformationMethod());
        etLayerCodeType6.setTransformationMethod(new AllCapTransformationMethod());
    }


    @Override
    protected void initData() {
        // Must be read before initPopuWindow, because the access type decides which modes the list
        // contains.
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");
        mPresenter = new PickUpCodeModePresenter(this);
        mPresenter.attachView(this);
        waitSetPickUpCode = getIntent().getStringExtra("pickupCode");
        //popuWindow初始化
        initPopuWindow();
        //读取上次选中模式
        if (accessType == AccessType.PRINT_PICKUP_CODE_BATCH) {
            // The batch list holds types 1 to 5 in order, so type n sits at index n - 1. For
            // example, a saved 3 shows the description at index 2, the date plus number mode.
            pickUpCodeMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_batch", 1);
            iivSelectMode.setRightText(modeList.get(pickUpCodeMode - 1).desc);
        } else if (accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE) {
            // The baffle list has only types 5 and 6 at indices 0 and 1, so the label is chosen by
            // explicit checks instead of type - 1. Any other saved value leaves the label
            // unchanged.
            pickUpCodeMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5);
            if (pickUpCodeMode == 5) {
                iivSelectMode.setRightText(modeList.get(0).desc);
            } else if (pickUpCodeMode == 6) {
                iivSelectMode.setRightText(modeList.get(1).desc);
            }
        } else {
            // The general list holds types 1 to 6 in order, so index pickUpCodeMode - 1 gives the
            // matching description; the default is type 1.
            pickUpCodeMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1);
            iivSelectMode.setRightText(modeList.get(pickUpCodeMode - 1).desc);
        }
        //配置Ui
        setPickUpCodeModeUi();
        //日
        tvDateDayType3.setText(DateUtils.nowDay());
        // Both date labels show the day from DateUtils.nowDay() at page open. handleCode reads
        // them back as the date segment of modes 3 and 4, and they are not refreshed later.
        tvDateDayType4.setText(DateUtils.nowDay());
    }



    /**
     * Fills modeList and creates the popup. It has to run before the saved mode is restored,
     * because initData indexes into modeList.
     */
    private void initPopuWindow() {

        if (accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE) {
            // Baffle access offers only the two shelf-and-layer modes.
            modeList.add(new PickUpCodeModeBean(5, "货架号+层数+编号累加"));
            modeList.add(new PickUpCodeModeBean(6, "货架号+层数+运单号后四位"));
        } else {
            modeList.add(new PickUpCodeModeBean(1, "编号累加"));
            modeList.add(new PickUpCodeModeBean(2, "货架号+编号累加"));
            modeList.add(new PickUpCodeModeBean(3, "日期+编号累加"));
            modeList.add(new PickUpCodeModeBean(4, "货架号+日期+编号累加"));
            modeList.add(new PickUpCodeModeBean(5, "货架号+层数+编号累加"));
            modeList.add(new PickUpCodeModeBean(6, "货架号+层数+运单号后四位"));
            //批量取操作 去除第六种取件码模式
            if (accessType == AccessType.PRINT_PICKUP_CODE_BATCH) {
                // remove(int) takes an index, so this drops index 5, the type 6 entry, and leaves
                // types 1 to 5 for batch printing.
                modeList.remove(5);
            }
        }

        // The popup shows modeList, and a tap on an entry comes back through onPopuItemClick.
        pickUpCodeBottomPopuWindow = new PickUpCodeBottomPopuWindow(this, modeList);
        pickUpCodeBottomPopuWindow.setOnPopuItemClickListener(this);
    }

    //根据 取件码模式配置 Ui
    private void setPickUpCodeModeUi() {
        //展示当前模式
        llModeOne.setVisibility(pickUpCodeMode == 1 ? View.VISIBLE : View.GONE);
        // Across these six calls exactly one row is visible for modes 1 to 6; any other value
        // hides all six rows.
        llModeTwo.setVisibility(pickUpCodeMode == 2 ? View.VISIBLE : View.GONE);
        llModeThree.setVisibility(pickUpCodeMode == 3 ? View.VISIBLE : View.GONE);
        llModeFour.setVisibility(pickUpCodeMode == 4 ? View.VISIBLE : View.GONE);
        llModeFive.setVisibility(pickUpCodeMode == 5 ? View.VISIBLE : View.GONE);
        llModeSix.setVisibility(pickUpCodeMode == 6 ? View.VISIBLE : View.GONE);
        //回显
        if (!TextUtils.isEmpty(waitSetPickUpCode)) {
            // A pending code over the limit that StringUtils allows for this access type is not
            // echoed, and all fields stay as they were.
            if (StringUtils.getInstance().isPickUpCodeMoreThanMaxValue(waitSetPickUpCode, accessType)) {
                return;//最大数量限制
            }
            // getPickUpCodeArr splits the pending code into segments. Each case checks the segment
            // count first, so a short array returns early instead of indexing past its end.
            switch (pickUpCodeMode) {
                case 1:
                    // Mode 1 is a single field, so the whole pending code goes into it.
                    etStartCodeType1.setText(waitSetPickUpCode);
                    //设置输入光标位置
                    SystemUtils.getInstance().etCursorLast(etStartCodeType1);
                    break;
                case 2:
                    if (StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType).length < 2) {
                        return;//回显为空
                    }
                    etShelfCodeType2.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[0]);
                    etCodeType2.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[1]);
                    //设置输入光标位置
                    SystemUtils.getInstance().etCursorLast(etCodeType2);
                    break;
                case 3:
                    if (StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType).length < 2) {
                        return;//回显为空
                    }
                    // Only the number segment at index 1 is echoed; index 0 is skipped because the
                    // date label already shows today.
                    etCodeType3.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[1]);
                    SystemUtils.getInstance().etCursorLast(etCodeType3);
                    break;
                case 4:
                    if (StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType).length < 3) {
                        return;//回显为空
                    }
                    etShelfCodeType4.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[0]);
                    // Index 1 would be the date, which the fixed label supplies, so only shelf [0]
                    // and number [2] are copied.
                    etCodeType4.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[2]);
                    SystemUtils.getInstance().etCursorLast(etCodeType4);
                    break;
                case 5:
                    if (StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType).length < 3) {
                        return;//回显为空
                    }
                    etShelfCodeType5.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[0]);
                    etLayerCodeType5.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[1]);
                    etCodeType5.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[2]);
                    // Moves focus to the number field so that the cursor placement on the next
                    // line applies where the user keeps typing.
                    etCodeType5.requestFocus();
                    SystemUtils.getInstance().etCursorLast(etCodeType5);
                    break;
                case 6:
                    if (StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType).length < 2) {
                        return;//回显为空
                    }
                    etShelfCodeType6.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[0]);
                    etLayerCodeType6.setText(StringUtils.getInstance().getPickUpCodeArr(waitSetPickUpCode, accessType)[1]);
                    // Mode 6 has no number field; its number part is not typed on this page.
                    SystemUtils.getInstance().etCursorLast(etLayerCodeType6);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    @OnClick({R.id.common_right, R.id.iiv_select_mode, R.id.bt_define})
    public void onClick(final View v) {
        super.onClick(v);
        // A new Bundle is created on every click, before the click is dispatched.
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.common_right:
                //补打取件码
                IntentUtil.getInstance().startActivity(SetPickUpCodeModeActivity.this, ReprintPickUpCodeActivity.class);
                break;
            case R.id.iiv_select_mode:
                //输入框隐藏
                SoftKeyBoardUtil.getInstance().closeKeybord(SetPickUpCodeModeActivity.this, v);
                //模式选择弹窗
                pickUpCodeBottomPopuWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.bt_define:
                // Reachable only while checkPickUpCode has the button enabled.
                handleCode();
                break;

            default:
                break;
        }
    }

    /**
     * Joins the current mode's fields with "-". For example, in mode 4 with shelf "a1", a day
     * label of "15" and number "7", codeStr is "a1-15-7" and is uppercased to "A1-15-7" on use.
     * The access type then decides whether the code returns at once or goes through the presenter.
     */
    private void handleCode() {
        switch (pickUpCodeMode) {
            case 1:
                codeStr = etStartCodeType1.getText().toString().trim();
                break;
            case 2:
                codeStr = etShelfCodeType2.getText().toString().trim() + "-" + etCodeType2.getText().toString().trim();
                break;
            case 3:
                codeStr = tvDateDayType3.getText().toString() + "-" + etCodeType3.getText().toString().trim();
                break;
            case 4:
                codeStr = etShelfCodeType4.getText().toString().trim() + "-" + tvDateDayType4.getText().toString().trim() + "-" + etCodeType4.getText().toString().trim();
                break;
            case 5:
                codeStr = etShelfCodeType5.getText().toString().trim() + "-" + etLayerCodeType5.getText().toString().trim() + "-" + etCodeType5.getText().toString().trim();
                break;
            case 6:
                codeStr = etShelfCodeType6.getText().toString().trim() + "-" + etLayerCodeType6.getText().toString().trim();
                break;
            default:
                break;
        }
        //记录当前选择式样
        //提交数据
        if (accessType == AccessType.PRINT_PICKUP_CODE_BATCH) {//批量采集-直接返回
            // Batch printing saves the mode and returns the code at once, with no limit check and
            // no presenter call.
            SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_batch", pickUpCodeMode);
            setResult(RESULT_OK, new Intent().putExtra("codeStr", StringUtils.getInstance().getUpperCaseString(codeStr)));
            finish();
        } else {
            //模式记录
            if (accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE) {
                // Baffle access saves the mode under its own key. Mode 6 also saves the value and
                // returns at once, skipping the limit check and the presenter.
                SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", pickUpCodeMode);
                if (pickUpCodeMode == 6) {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", StringUtils.getInstance().getUpperCaseString(codeStr));
                    setResult(RESULT_OK, new Intent().putExtra("codeStr", StringUtils.getInstance().getUpperCaseString(codeStr)));
                    // Any view in this window serves as the token for hiding the keyboard; the
                    // first mode's field is used here.
                    SoftKeyBoardUtil.getInstance().closeKeybord(SetPickUpCodeModeActivity.this, etStartCodeType1);
                    finish();
                    return;
                }
            } else {
                // General access keeps the same mode 6 shortcut under the general SPUtil keys.
                SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", pickUpCodeMode);
                if (pickUpCodeMode == 6) {
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", StringUtils.getInstance().getUpperCaseString(codeStr));
                    setResult(RESULT_OK, new Intent().putExtra("codeStr", StringUtils.getInstance().getUpperCaseString(codeStr)));
                    SoftKeyBoardUtil.getInstance().closeKeybord(SetPickUpCodeModeActivity.this, etStartCodeType1);
                    finish();
                    return;
                }
            }
            //超限量
            if (StringUtils.getInstance().isPickUpCodeMoreThanMaxValue(codeStr, accessType)) {
                mPresenter.showCodeMaxDialog(StringUtils.getInstance().getUpperCaseString(codeStr));
                // Otherwise flow goes on to setPickUpCode with the baffle flag, the mode and the
                // uppercased code, passed twice. The result arrives in onSuccess with code 0 or in
                // reSetPickUpCode.
                return;
            }
            //通用
            mPresenter.setPickUpCode(
                    accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE,
                    pickUpCodeMode,
                    StringUtils.getInstance().getUpperCaseString(codeStr),
                    StringUtils.getInstance().getUpperCaseString(codeStr));
        }


    }

    /**
     * Empties all eleven inputs but not the date labels. Each setText fires the bound
     * onTextChanged, so checkPickUpCode runs once per field.
     */
    private void cleanData() {
        etStartCodeType1.setText("");
        etShelfCodeType2.setText("");
        etCodeType2.setText("");
        etCodeType3.setText("");
        etShelfCodeType4.setText("");
        etCodeType4.setText("");
        etShelfCodeType5.setText("");
        etLayerCodeType5.setText("");
        etCodeType5.setText("");
        etShelfCodeType6.setText("");
        etLayerCodeType6.setText("");
    }

    /**
     * Works out which fields the current mode needs and enables the confirm button only when all
     * of them are non-empty. For example, in mode 5 with shelf "A", layer "2" and an empty number,
     * the mode 5 flag is false and the button is disabled.
     */
    private void checkPickUpCode() {
        boolean isCode1InputCanNext = etStartCodeType1.getText().length() > 0;
        //货架号和编号都有长度时才能提交
        boolean isCode2InputCanNext = etCodeType2.getText().length() > 0 && etShelfCodeType2.getText().toString().length() > 0;
        boolean isCode3InputCanNext = etCodeType3.getText().length() > 0;
        boolean isCode4InputCanNext = etCodeType4.getText().length() > 0 && etShelfCodeType4.getText().length() > 0;
        boolean isCode5InputCanNext = etCodeType5.getText().length() > 0 && etLayerCodeType5.getText().length() > 0 && etShelfCodeType5.getText().length() > 0;
        boolean isCode6InputCanNext = etLayerCodeType6.getText().length() > 0 && etShelfCodeType6.getText().length() > 0;
        // A mode of 0 enables the button whatever the fields hold.
        if (pickUpCodeMode == 0 || (isCode1InputCanNext && pickUpCodeMode == 1) || (isCode2InputCanNext && pickUpCodeMode == 2)
                || (isCode3InputCanNext && pickUpCodeMode == 3) || (isCode4InputCanNext && pickUpCodeMode == 4)
                || (isCode5InputCanNext && pickUpCodeMode == 5) || (isCode6InputCanNext && pickUpCodeMode == 6)
                ) {
            btDefine.setEnabled(true);
        } else {
            btDefine.setEnabled(false);
        }


    }

    /**
     * For any request code, an OK result reads "hj_code". If the presenter rejects it as a rack
     * code, the user gets the toast "取件码类型不符" and an alarm sound. The value is not copied into any
     * field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            hj_code = intent.getStringExtra("hj_code");
            if (!mPresenter.isRackCodeFormat(hj_code)) {
                JlbApp.getApp().toast("取件码类型不符");
                AlarmSoundUtil.getInstance().play(102);
            }
        }
    }


    /**
     * Part of the TextWatcher contract; no work is needed before a change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * ButterKnife binds this to all eleven inputs, so any edit re-checks whether the confirm
     * button may be enabled.
     */
    @Override
    @OnTextChanged({R.id.et_start_code_type1, R.id.et_code_type2, R.id.et_code_type3, R.id.et_code_type4, R.id.et_code_type5, R.id.et_shelf_code_type2, R.id.et_layer_code_type5, R.id.et_shelf_code_type4, R.id.et_shelf_code_type5, R.id.et_shelf_code_type6, R.id.et_layer_code_type6})
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkPickUpCode();

    }

    /**
     * Part of the TextWatcher contract; all checking happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * A null selection is ignored. Otherwise the mode and label change and the new row is shown,
     * and setPickUpCodeModeUi echoes the pending code. cleanData then empties every field, so the
     * echoed text is cleared. The final check therefore disables the button for modes 1 to 6 until
     * the user types again.
     */
    @Override
    public void onPopuItemClick(PickUpCodeModeBean bean) {
        if (bean == null) {
            return;
        }
        pickUpCodeMode = bean.type;
        iivSelectMode.setRightText(bean.desc);
        //配置Ui
        setPickUpCodeModeUi();
        //清数据
        cleanData();
        //校验填充完成
        checkPickUpCode();
    }

    /**
     * Code 0 means the presenter accepted the code, and obj is that code as a String. Code 1
     * carries a PickUpCodeInfoBean whose pickupCode is used to pre-fill the current mode's fields.
     * Other codes do nothing.
     */
    @Override
    public void onSuccess(int code, String msg, Object obj) {
        switch (code) {
            case 0:
                // Saves both the mode and the accepted value under the key set for this access
                // type before returning the uppercased code.
                if (accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE) {
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", pickUpCodeMode);
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value_by_smart", StringUtils.getInstance().getUpperCaseString((String) obj));
                } else {
                    SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", pickUpCodeMode);
                    SPUtil.getInstance().putString("key_last_choose_pick_up_code_value", StringUtils.getInstance().getUpperCaseString((String) obj));
                }
                setResult(RESULT_OK, new Intent().putExtra("codeStr", StringUtils.getInstance().getUpperCaseString((String) obj)));
                //收起键盘
                SoftKeyBoardUtil.getInstance().closeKeybord(SetPickUpCodeModeActivity.this, etStartCodeType1);
                SetPickUpCodeModeActivity.this.finish();
                break;
            case 1: {
                //按当前模式填充取件码
                PickUpCodeInfoBean bean = (PickUpCodeInfoBean) obj;
                // The array stays empty and the index stays 0 when pickupCode has no dash, so
                // modes 2 to 6 then fill nothing. For example, "B2-3-15" gives ["B2","3","15"] and
                // a last dash at index 4.
                String[] indexPickUpCodeStringArr = new String[0];
                int indexPickUpCodeNumber = 0;
                if (bean.pickupCode.contains("-")) {
                    indexPickUpCodeNumber = bean.pickupCode.lastIndexOf("-");
                    indexPickUpCodeStringArr = bean.pickupCode.split("-");
                }
                if (1 == pickUpCodeMode) {
                    // Mode 1 takes the whole code, dashes included.
                    etStartCodeType1.setText("" + StringUtils.getInstance().getUpperCaseString(bean != null ? "" + bean.pickupCode : ""));
                } else if (2 == pickUpCodeMode) {
                    // The length test rules out codes that end right after the first dash. For
                    // example, "B2-" splits to just ["B2"], its length 3 equals 2 + 1, and index 1
                    // is never read.
                    if (indexPickUpCodeStringArr.length != 0 && bean.pickupCode.length() != indexPickUpCodeStringArr[0].length() + 1) {
                        etCodeType2.setText("" + StringUtils.getInstance().getUpperCaseString("" + indexPickUpCodeStringArr[1]));
                    }
                } else if (3 == pickUpCodeMode) {
                    if (indexPickUpCodeStringArr.length != 0 && bean.pickupCode.length() != indexPickUpCodeStringArr[0].length() + 1) {
                        etCodeType3.setText("" + StringUtils.getInstance().getUpperCaseString("" + indexPickUpCodeStringArr[1]));
                    }
                } else if (4 == pickUpCodeMode) {
                    if (indexPickUpCodeStringArr.length != 0 && bean.pickupCode.length() != indexPickUpCodeStringArr[0].length() + 1) {
                        etShelfCodeType4.setText("" + indexPickUpCodeStringArr[0]);
                        // The number is the text after the last dash; for "B2-3-15" that is
                        // substring(5), "15".
                        if (indexPickUpCodeNumber != bean.pickupCode.length()) {
                            etCodeType4.setText("" + StringUtils.getInstance().getUpperCaseString("" + bean.pickupCode.substring(indexPickUpCodeNumber + 1)));
                        }
                    }
                } else if (5 == pickUpCodeMode) {
                    if (indexPickUpCodeStringArr.length != 0 && bean.pickupCode.length() != indexPickUpCodeStringArr[0].length() + 1) {
                        etShelfCodeType5.setText("" + indexPickUpCodeStringArr[0]);
                        etLayerCodeType5.setText("" + indexPickUpCodeStringArr[1]);
                        // Shelf and layer are filled for the user, so they lose focus and the
                        // number field stays the one being edited.
                        etShelfCodeType5.clearFocus();
                        etLayerCodeType5.clearFocus();
                        if (indexPickUpCodeNumber != bean.pickupCode.length()) {
                            etCodeType5.setText("" + StringUtils.getInstance().getUpperCaseString("" + bean.pickupCode.substring(indexPickUpCodeNumber + 1)));
                        }
                    }
                } else if (6 == pickUpCodeMode) {
                    if (indexPickUpCodeStringArr.length != 0 && bean.pickupCode.length() != indexPickUpCodeStringArr[0].length() + 1) {
                        etShelfCodeType6.setText("" + indexPickUpCodeStringArr[0]);
                        etLayerCodeType6.setText("" + indexPickUpCodeStringArr[1]);
                    }
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Failures leave the page and its fields unchanged.
     */
    @Override
    public void onFailure(int code, String msg) {

    }

    /**
     * Called with a replacement code. It saves only the mode, not the value, and returns the code
     * as transformed by StringUtils.reSetPickUpCode.
     */
    @Override
    public void reSetPickUpCode(final String newPickUpCode) {
        if (accessType == AccessType.SET_PICKUP_CODE_BY_BAFFLE) {
            SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode_by_smart", pickUpCodeMode);
        } else {
            SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", pickUpCodeMode);
        }
        setResult(RESULT_OK, new Intent().putExtra("codeStr", "" + StringUtils.getInstance().reSetPickUpCode(newPickUpCode)));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides both presenter dialogs and detaches the view before the activity goes. Setting the
        // presenter to null lets the null check skip this cleanup if onDestroy runs again.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideCodeMaxDialog();
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
