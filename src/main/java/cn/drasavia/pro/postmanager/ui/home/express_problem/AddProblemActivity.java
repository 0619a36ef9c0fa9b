/*
 * Screen for registering a single problem parcel. The user types or scans a waybill number, gets a
 * courier company and picks a problem type, and ProblemPresenter submits the three together. The
 * company is filled in automatically when the presenter's lookup for the code succeeds, or chosen
 * by hand in SelectCompanyActivity (request 100). The problem type comes from ProblemTypeActivity
 * (request 101). companyBean, problemDesc and the code text together decide whether the submit
 * button is enabled, and isSelectExp records whether the current company was picked by hand (1) or
 * matched (2), so submission can report it.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.ProblemPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

/**
 * Description: 添加问题件.
 */
public class AddProblemActivity extends BaseOcrAndBarCodeActivity implements TextView.OnEditorActionListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ProblemContract.View, TextWatcher {
    @BindView(R.id.bt_right)
    CommonButton bt_right;
    @BindView(R.id.ll_exp_name)
    LinearLayout ll_exp_name;
    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.tv_problem_type)
    TextView tv_problem_type;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Company for the current code. It is null until a lookup succeeds or a selection returns, and
     * it stays set after a successful submit.
     */
    CourierCompanyBean companyBean = null;
    /**
     * Text of the chosen problem type; while it is null or empty, submission is blocked.
     */
    private String problemDesc = null;
    /**
     * Numeric problem type sent to the presenter, taken from the request 101 result.
     */
    private int problemType = 0;
    ProblemPresenter mPresenter = null;
    private Bundle mBundle = null;
    private boolean iskeyBoardShow = false;//键盘显示状态
    private int isSelectExp = 2;//1手动选择快递公司，2初始化或自动匹配

    protected int getLayoutID() {
        return R.layout.activity_add_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        bt_right.setText("批量添加");
        bt_right.setVisibility(View.VISIBLE);
        // The button starts disabled, because companyBean is still null at this point.
        setBtnOkStatus();
    }


    @Override
    protected void initData() {
        super.initData();
        // The presenter is created and attached here. The scan, keyboard-hide and click handlers
        // all call it.
        mPresenter = new ProblemPresenter(this);
        mPresenter.attachView(this);
        tv_scan_tips.setText(getString(R.string.please_scan_code));
        // Keyboard show/hide events drive iskeyBoardShow and the lookup in keyBoardHide.
        SoftKeyBoardUtil.getInstance().setListener(this, this);

    }

    /**
     * Returns the code field's text with surrounding whitespace trimmed.
     */
    protected String getEtBarCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    public void onReadBarcode(String code) {
        super.onReadBarcode(code);
        if (!TextUtils.isEmpty(code)) {
            // A scanned value is used only if isExpCode accepts it. It then replaces the field,
            // the cursor moves to its end, and the company lookup runs; the answer arrives in
            // onSuccess type 2 or onFailure code 2.
            if (StringUtils.getInstance().isExpCode(this, code)) {
                et_code.setText(code + "");
                SystemUtils.getInstance().etCursorLast(et_code);
                mPresenter.getCompayInfo(code);
            }
        }
    }


    @OnEditorAction(R.id.et_code)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action closes the keyboard, which then triggers keyBoardHide and its
        // lookup. Returning false leaves the action unconsumed, so the default editor handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏键盘
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        }
        return false;
    }

    @OnClick({R.id.bt_define, R.id.ll_exp_name, R.id.tv_problem_type, R.id.bt_right})
    @Override
    public void onClick(View v) {
        // A fresh Bundle on every click keeps extras from an earlier click out of the next screen;
        // the problem-type screen receives it empty.
        mBundle = new Bundle();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // Submit re-checks the code with isExpCode even when the button is enabled, and a
                // failing code does nothing, with no message. The company and then the problem
                // type are required, in that order.
                if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    if (companyBean == null) {
                        JlbApp.getApp().toast(getString(R.string.please_select_company));
                        return;
                    }
                    if (TextUtils.isEmpty(problemDesc)) {
                        JlbApp.getApp().toast(getString(R.string.please_select_problem_type));
                        return;
                    }
                    // The company id and the manual/matched flag are sent along with the code and
                    // type.
                    mPresenter.addProblemData(et_code.getText().toString(), companyBean.id, problemType, isSelectExp);
                }
                break;
            case R.id.ll_exp_name:
                // Manual company selection opens only for a valid code, which is passed on as
                // expCode.
                if (StringUtils.getInstance().isExpCode(this, et_code.getRealText())) {
                    mBundle.putString("expCode", et_code.getRealText());
                    IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
                }
                break;
            case R.id.tv_problem_type:
                IntentUtil.getInstance().startActivityResult(this, ProblemTypeActivity.class, mBundle, 101);
                break;
            case R.id.bt_right:
                IntentUtil.getInstance().startActivity(this, AddProblemBatchActivity.class);
                break;
        }
    }

    /**
     * 处理返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing; any OK result re-evaluates the submit button
        // afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //选择快递公司传回来的数据
                    companyBean = data.getParcelableExtra("companyBean");
                    // Loads the logo at 200x200, falling back to the default icon when the logo
                    // URL is empty. A blank name shows the define_company string instead.
                    Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
                    // Marks the company as hand-picked until the next automatic match or
                    // successful submit resets the flag to 2.
                    isSelectExp = 1;
                    break;
                case 101:
                    //选择问题件
                    problemType = data.getIntExtra("problemType", 0);
                    problemDesc = data.getStringExtra("problemDesc");
                    tv_problem_type.setText(problemDesc + "");
                    break;
            }
            setBtnOkStatus();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down while the keyboard is up, if isShouldHideInput accepts the focused view
        // and touch, the keyboard closes and the event is consumed, so that tap does not reach the
        // view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {
                //隐藏键盘
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        // Keyboard visibility is tracked only for dispatchTouchEvent.
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        // Hiding the keyboard while the code field has focus counts as finishing input: focus is
        // dropped and, for a valid code, the company lookup runs. The focus check keeps a keyboard
        // hidden from elsewhere from starting a lookup.
        if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                mPresenter.getCompayInfo(et_code.getText().toString());
            }
        }

    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        // Type 1 answers addProblemData, and type 2 answers getCompayInfo.
        switch (type) {
            case 1://回调添加问题件接口
                // Clearing the code fires onTextChanged, which disables the submit button. The
                // company and problem type are kept for the next code.
                et_code.setText("");
                isSelectExp = 2;
                // When isIwristPhone reports true, the camera view gets its default background
                // back.
                if (SystemUtils.getInstance().isIwristPhone()) {
                    view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
                }
                break;
            case 2://回调单号查询快递公司接口
                isSelectExp = 2;
                // The data is cast without a check, so type 2 must deliver a CourierCompanyBean.
                companyBean = (CourierCompanyBean) data;
                Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(iv_exp_logo);
                tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
                setBtnOkStatus();
                break;
        }
    }


    @Override
    public void onFailure(int code, String msg) {
        // Here msg is treated as the waybill number. Alert sound 104 plays even when that number
        // fails isExpCode and no selection screen opens.
        if (code == 2) {
            //直接查询没有查询到快递公司，自动跳转到选择快递公司
            mBundle = new Bundle();
            AlarmSoundUtil.getInstance().play(104);
            if (StringUtils.getInstance().isExpCode(this, msg)) {
                mBundle.putString("expCode", msg);
                IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
            }
        }
    }

    @Override
    public void onDeleteSuccess(int playType) {

    }

    /**
     * Enables submit only when a company, a problem description and non-empty real text in the
     * code field are all present. The code's format is checked later, in onClick.
     */
    private void setBtnOkStatus() {
        if (companyBean == null || TextUtils.isEmpty(problemDesc) || TextUtils.isEmpty(et_code.getRealText())) {
            bt_define.setEnabled(false);
        } else {
            bt_define.setEnabled(true);
        }
    }


    @OnTextChanged(R.id.et_code)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit of the code field re-evaluates the submit button.
        setBtnOkStatus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the keyboard is closed and this view is detached from the
        // presenter.
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
