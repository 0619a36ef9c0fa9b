/*
 * Runs the screen that moves a parcel to a new shelf or gives it a new pickup code. An express
 * number from the barcode reader, the search key, a tip tap followed by search, or the keyboard
 * closing goes to MoveWareHousePresenter.orderMoveQuery, and a type 1 success stores the result in
 * moveQureyBean. The confirm button checks the target code through checkPickUpCode, a type 2 or 3
 * success runs submitData to send orderMove, and a type 4 success prints, shows the returned code
 * and clears the form. pickupSet (0 shelf only, 1 new pickup code) and moveQureyBean are shared by
 * every step, and the chosen mode and pickup-code settings persist in SPUtil.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_move_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.MoveWareHouseContract;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.MoveWareHousePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class MoveWareHouseActivity extends BaseOcrAndBarCodeActivity implements TextView.OnEditorActionListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ExpNameTipsAdapter.OnExpNameItemClickListener,MoveWareHouseContract.View,View.OnFocusChangeListener {

    @BindView(R.id.et_code)
    CommonEditText et_code;

    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    @BindView(R.id.ll_new_hj_code)
    LinearLayout ll_new_hj_code;

    @BindView(R.id.ll_new_pickup_code)
    LinearLayout ll_new_pickup_code;

    @BindView(R.id.tv_new_pickup_code)
    TextView tv_new_pickup_code;

    @BindView(R.id.et_new_hj_code)
    CommonEditText et_new_hj_code;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.ll_pickup_mode)
    LinearLayout ll_pickup_mode;

    @BindView(R.id.tv_pickup_mode)
    TextView tv_pickup_mode;

    @BindView(R.id.cb_pickup_mode)
    CheckBox cb_pickup_mode;//取件码选择弹窗展开或关闭

    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;

    PickUpCodeInfoBean mPickUpCode = null;//获取到取件码时赋值

    private ExpNameTipsAdapter mExpNmeTipsAdapter;

    private MoveWareHousePresenter mPresenter = null;

    private Bundle mBundle = null;

    /**
     * Result of the last order query; null until a type 1 success and reset to null after a move,
     * and confirming is refused while it is null.
     */
    private OrderMoveQureyBean moveQureyBean = null;

    /**
     * Rebuilt from scratch on every submitData call, so no field from an earlier move leaks into
     * the next request.
     */
    private Map<String, Object> moveMap = null;

    /**
     * Raw shelf code from the scanner result, kept before validation and uppercasing.
     */
    private String hj_code;

    private int pickupSet;//备注选项（0：仅修改货架号，1：使用新取件码）

    /**
     * Set by the keyboard callbacks; dispatchTouchEvent only closes the keyboard while this is
     * true.
     */
    private boolean iskeyBoardShow = false;

    /**
     * Created on the first tap of the mode row and reused afterwards.
     */
    private SelectPopupWindow spwMode;

    private SimpleItemAdapter mModeAdapter;

    private int pickupMode;//取件码类型

    @Override
    protected int getLayoutID() {
        return R.layout.activity_move_warehouse;
    }

    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        iv_print_set.setVisibility(View.VISIBLE);
        // Restores the last chosen mode; 1 shows the new pickup code row and hides the new shelf
        // row, any other value does the reverse.
        pickupSet = SPUtil.getInstance().getInt("move_warehouse_pick_up_code_set");
        pickupMode = SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1);
        ll_new_pickup_code.setVisibility(pickupSet == 1 ? View.VISIBLE:View.GONE);
        ll_new_hj_code.setVisibility(pickupSet == 1 ? View.GONE:View.VISIBLE);
        bt_define.setText("确认移库");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        // Horizontal strip of express name tips; tapping one calls OnExpNameItemClick.
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MoveWareHousePresenter(this);
        mPresenter.attachView(this);

        // Copies the inbound print mode (default 3) into the active print mode key, so printing
        // from this screen uses the inbound setting.
        int printInType = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", printInType);

        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        tv_scan_tips.setText(getString(R.string.please_scan_code));
        initPickUpModeSelect();
        // In new pickup code mode a code is requested at once from the last chosen mode and value
        // (default "1"); it arrives as a type 0 success and fills tv_new_pickup_code.
        if (pickupSet==1){
            mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1),"",SPUtil.getInstance().getString("key_last_choose_pick_up_code_value","1"));
        }

        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the scanner and pickup code screens, so the
        // print state is rechecked each time.
        mPresenter.checkIsOpenPrint();
    }

    private void initPickUpModeSelect() {
        mModeAdapter = new SimpleItemAdapter(this);
        mModeAdapter.add("仅修改货架号");
        mModeAdapter.add("使用新取件码");
        // The clicked position is the mode itself: 0 keeps the pickup code and changes only the
        // shelf, 1 uses a new pickup code; it is saved so the next launch restores it.
        mModeAdapter.setOnItemClickListener(position -> {
            spwMode.dismiss();
            SPUtil.getInstance().putInt("move_warehouse_pick_up_code_set",position);
            pickupSet = position;
            tv_pickup_mode.setText("" + mModeAdapter.get(position).toString());
            ll_new_pickup_code.setVisibility(pickupSet == 1 ? View.VISIBLE:View.GONE);
            ll_new_hj_code.setVisibility(pickupSet == 1 ? View.GONE:View.VISIBLE);
            if (pickupSet==1){
                mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1),"",SPUtil.getInstance().getString("key_last_choose_pick_up_code_value","1"));
            }

        });
        // pickupSet indexes the two entries added above, so the saved value is expected to be 0 or
        // 1.
        tv_pickup_mode.setText("" + mModeAdapter.get(pickupSet).toString());

    }

    @Override
    protected String getEtBarCode() {
        return et_code.getText().toString().trim();
    }

    @Override
    public void onReadBarcode(String code) {
        super.onReadBarcode(code);
        // Only codes that pass isExpCode are accepted; others are dropped without sound or
        // message.
        if (!TextUtils.isEmpty(code)) {
            if (StringUtils.getInstance().isExpCode(this, code)) {//判断是否是快递单号
                AlarmSoundUtil.getInstance().play(103);
                et_code.setText(code + "");
                SystemUtils.getInstance().etCursorLast(et_code);
                mPresenter.orderMoveQuery(code);
            }

        }
    }

    @Override
    public void onRunModelFailed() {

        super.onRunModelFailed();

    }

    @OnClick({R.id.iv_scan,R.id.ll_pickup_mode,R.id.tv_new_pickup_code,R.id.bt_define})
    @Override
    public void onClick(View v) {
        // A fresh bundle per click keeps extras from one launched screen out of the next.
        mBundle = new Bundle();
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_scan://扫描货架号
                mBundle.putSerializable("access_type", AccessType.HUOJIA);
                // Request code 97 is matched in onActivityResult to read the scanned shelf code.
                IntentUtil.getInstance().startActivityResult(this, CaptureActivity.class, mBundle, 97);
                break;
            case R.id.bt_define:
                // Confirming validates the target code first; the move itself is sent later from
                // onSuccess.
                checkPickUpCodeRepeat();
                break;
            case R.id.ll_pickup_mode:
                if (mModeAdapter.getItemCount() > 0) {
                    if (spwMode==null){
                        // The popup takes the row's width so it lines up under it.
                        spwMode = new SelectPopupWindow(this, mModeAdapter,
                                v.getWidth(), 0, 0,0, false);
                        // Unchecking on dismiss keeps the checkbox in step with the popup, whether
                        // it closes by a pick or by touching outside.
                        spwMode.setOnDismissListener(()-> {
                            cb_pickup_mode.setChecked(false);
                        });
                    }
                    spwMode.showAsDropDown(v);
                    cb_pickup_mode.setChecked(true);
                }
                break;
            case R.id.tv_new_pickup_code:
                // The current code is handed over so the mode screen can start from it; request
                // code 96 returns the new one.
                mBundle.putString("pickupCode",tv_new_pickup_code.getText().toString());
                IntentUtil.getInstance().startActivityResult(this, SetPickUpCodeModeActivity.class, mBundle, 96);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the fields unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 97:
                    hj_code = data.getStringExtra("hj_code");
                    // A shelf code failing isRackCode is rejected with sound 102; a valid one is
                    // shown in upper case.
                    if (!StringUtils.getInstance().isRackCode(hj_code)) {
                        JlbApp.getApp().toast("货架号无效");
                        AlarmSoundUtil.getInstance().play(102);
                    } else {
                        et_new_hj_code.setText("" + StringUtils.getInstance().getUpperCaseString(hj_code));
                    }
                    break;
                case 96:
                    String codeStr = data.getStringExtra("codeStr");
                    // An empty result keeps the pickup code already shown.
                    if (!TextUtils.isEmpty(codeStr)){
                        tv_new_pickup_code.setText(codeStr+"");
                    }
                    break;

            }

        }
    }

    @OnEditorAction({R.id.et_code})
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH://查询订单
                // Only the search key queries; returning false leaves the default editor handling
                // in place.
                if (StringUtils.getInstance().isExpCode(this,et_code.getText().toString())) {
                    mPresenter.orderMoveQuery(et_code.getText().toString());
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //点击快递名称提示列表时不收起键盘
                if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
                    return super.dispatchTouchEvent(ev);
                }
                View v = getCurrentFocus();
                // Consuming the touch here means a tap outside the input only closes the keyboard
                // and does not also reach the view underneath.
                if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                    if (iskeyBoardShow) {
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        // Tips appear only when the express number field has focus, not the shelf field.
        iskeyBoardShow = true;
        if (et_code.hasFocus()) {
            rv_exp_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void keyBoardHide() {
        // Closing the keyboard counts as finishing input: a typed shelf code is uppercased, and a
        // typed express number is queried.
        iskeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
        if (et_new_hj_code.hasFocus()) {
            et_new_hj_code.clearFocus();
            if (!TextUtils.isEmpty(et_new_hj_code.getRealText())){
                et_new_hj_code.setText(StringUtils.getInstance().getUpperCaseString(et_new_hj_code.getRealText()));
            }
        }else if (et_code.hasFocus()) {
            et_code.clearFocus();
            if (StringUtils.getInstance().isExpCode(this,et_code.getText().toString())) {
                mPresenter.orderMoveQuery(et_code.getText().toString());
            }
        }
    }

    /**
     * Shelf-only example: with a stored openCodeType and openCode and a new shelf typed,
     * replaceHjCode builds the new code from them; an empty result means no code could be built
     * and stops with an error, otherwise the code and its converted type are checked.
     */
    private void checkPickUpCodeRepeat() {
        if (moveQureyBean==null){
            JlbApp.getApp().toast(getString(R.string.no_search_order_data));
            return;
        }

        if (pickupSet==0){
            if (TextUtils.isEmpty(et_new_hj_code.getText().toString())){
                JlbApp.getApp().toast(getString(R.string.please_input_hj_code));
                return;
            }
            String replaceHjCode = mPresenter.replaceHjCode(moveQureyBean.openCodeType,moveQureyBean.openCode,et_new_hj_code.getText().toString());
            if (TextUtils.isEmpty(replaceHjCode)){
                JlbApp.getApp().toast(getString(R.string.move_ware_house_data_erro));
                return;
            }
            mPresenter.checkPickUpCode(mPresenter.replaceOpenCodeType(moveQureyBean.openCodeType),replaceHjCode);

        }else {
            // New pickup code mode checks the displayed code with the last saved pickup code mode.
            if (TextUtils.isEmpty(tv_new_pickup_code.getText().toString())){
                JlbApp.getApp().toast(getString(R.string.please_select_pickup_code));
                return;
            }
            mPresenter.checkPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1),tv_new_pickup_code.getText().toString());
        }
    }

    /**
     * Called only after a type 2 or 3 success from checkPickUpCode, so moveQureyBean was non-null
     * when the check began.
     */
    private void submitData(){
        //构造移库参数
        moveMap = new HashMap<>();
        if (pickupSet==1&&TextUtils.isEmpty(tv_new_pickup_code.getText().toString())){//使用新取件码，但取件码为空，返回
            JlbApp.getApp().toast(getString(R.string.no_pickup_code));
            return;
        }
        if (pickupSet==0&&TextUtils.isEmpty(et_new_hj_code.getText().toString())){
            moveMap.put("shelvesNo",et_new_hj_code.getText().toString());
            JlbApp.getApp().toast(getString(R.string.please_input_hj_code));
            return;
        }
        // If the express number field was cleared or changed to a non-express value meanwhile,
        // nothing is sent.
        if (StringUtils.getInstance().isExpCode(this,et_code.getText().toString())) {
            if (pickupSet==0){
                moveMap.put("shelvesNo",et_new_hj_code.getText().toString()+"");
                // The code is rebuilt here with the same inputs used in checkPickUpCodeRepeat, so
                // the sent code matches the checked one.
                moveMap.put("openCode",mPresenter.replaceHjCode(moveQureyBean.openCodeType,moveQureyBean.openCode,et_new_hj_code.getText().toString())+"");
                moveMap.put("codeType",mPresenter.replaceOpenCodeType(moveQureyBean.openCodeType)+"");
            }else {
                moveMap.put("openCode",tv_new_pickup_code.getText().toString()+"");
                moveMap.put("codeType",SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1)+"");
                moveMap.put("codeInit",SPUtil.getInstance().getString("key_last_choose_pick_up_code_value","1"));
            }
            moveMap.put("orderId",moveQureyBean!=null?moveQureyBean.id:"");
            // updateType tells the server which mode applies: "1" for a new pickup code, "2" for
            // shelf only.
            moveMap.put("updateType",pickupSet==1?"1":"2");
            mPresenter.orderMove(moveMap);
        }

    }

    @Override
    public void onSuccess(int type, String message, Object o) {
        // type is the step that answered: 0 pickup code fetch, 1 order query, 2 and 3 code check,
        // 4 move.
        switch (type){
            case 0://取件码
                mPickUpCode = (PickUpCodeInfoBean) o;
                tv_new_pickup_code.setText(mPickUpCode.pickupCode);
                break;
            case 2:
            case 3://确认移库
                submitData();
                break;
            case 1://查询订单
                moveQureyBean = (OrderMoveQureyBean) o;
                break;
            case 4://移库
                if (SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code")) {//移库成功，打印取件码
                    // The printed code is built the same way as the submitted openCode, before
                    // moveQureyBean is cleared below.
                    PrintDataUtil.getInstatce().printPickCode(et_code.getText().toString(),pickupSet==0?mPresenter.replaceHjCode(moveQureyBean.openCodeType,moveQureyBean.openCode,et_new_hj_code.getText().toString()):tv_new_pickup_code.getText().toString());
                }
                //保存修改后的code信息
                mPickUpCode = (PickUpCodeInfoBean) o;
                // The move may return the updated code; when it has one, it replaces the displayed
                // pickup code.
                if (mPickUpCode!=null){
                    if (mPickUpCode.pickupCode!=null){
                        tv_new_pickup_code.setText(mPickUpCode.pickupCode);
                    }
                }

                // Clearing the field and the query result forces a fresh query before the next
                // confirm.
                et_code.setText("");
                moveQureyBean = null;
                if (SystemUtils.getInstance().isIwristPhone()) {
                    view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
                }
                JlbApp.mApp.toast("移库成功");
                AlarmSoundUtil.getInstance().play(101);
                break;
        }

    }

    @Override
    public void onFailure(int type, String msg) {
        // A failed code check passes the returned message as the code value to setPickUpCode, and
        // the new code comes back as a type 0 success.
        switch (type){
            case 3://确认移库
                mPresenter.setPickUpCode(SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode",1),"","" + msg);
                break;
            case 1://查询订单
                // A failed query empties the field so the next scan starts clean, with sound 102
                // as the error cue.
                et_code.setText("");
                JlbApp.mApp.toast("订单不存在");
                AlarmSoundUtil.getInstance().play(102);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Dialogs are hidden before detaching so none stays attached to the finished activity.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideMoneyDialog();
            mPresenter.detachView();
        }

        // The popup is dismissed only when showing.
        if (spwMode!=null&&spwMode.isShowing()){
            spwMode.dismiss();
            spwMode = null;
        }

        super.onDestroy();
    }

    @Override
    public void OnExpNameItemClick(int i) {
        // Fills the field without querying; the query follows on search or keyboard close.
        et_code.setText(mExpNmeTipsAdapter.get(i).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @OnFocusChange({R.id.et_code, R.id.et_new_hj_code})
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Tips show only while the express number field has focus and hide whenever the shelf
        // field gains or loses it.
        switch (view.getId()) {
            case R.id.et_code:
                rv_exp_tips.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                break;
            case R.id.et_new_hj_code:
                rv_exp_tips.setVisibility(View.GONE);
                break;
        }
    }
}
