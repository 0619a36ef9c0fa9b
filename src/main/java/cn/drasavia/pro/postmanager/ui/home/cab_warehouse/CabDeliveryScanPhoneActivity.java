/*
 * Deposits parcels into a locker cabinet whose reserved cells come in the launching intent. A
 * scanned waybill fills the tracking field and starts a courier lookup. OCR reads, agent-phone
 * pulls or customer suggestions fill a 7-digit front field and a 4-digit last field for the phone.
 * A confirm tap, or autoOpenBox simulating one, validates the form and runs the presenter's
 * delivery check, whose replies arrive in onSuccess/onFailure by request code: code 0 leads to
 * submitDeveryInfo, and code 4 moves to the next cell and clears the form. A ten-minute timer,
 * restarted after each stored parcel, releases the remaining cells and closes the screen when it
 * expires.
 */
package cn.drasavia.pro.postmanager.ui.home.cab_warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.CabDeliveryContract;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.presenter.CabDeliveryPresenter;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.HandlerUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.NetUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.utils.TransInformation;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 手机号扫描(扫快递面单/普通模式)
 *
 ***/

public class CabDeliveryScanPhoneActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
    CabDeliveryContract.View, CabDeliveryPresenter.OnSelectCustomerListener, TextWatcher,
    TextView.OnEditorActionListener, ExpNameTipsAdapter.OnExpNameItemClickListener, CommonEditText.onCleanClickListener,
    HandlerUtils.OnReceiveMessageListener{

  @BindView(R.id.bt_right) CommonButton  bt_right;
  @BindView(R.id.common_right)TextView  common_right;
  @BindView(R.id.btn_next) CommonButton  btn_next;
  @BindView(R.id.iv_exp_logo) ImageView iv_exp_logo;
  @BindView(R.id.tv_exp_name) TextView  tv_exp_name;
  @BindView(R.id.et_phone_front) CommonEditText  et_phone_front;
  @BindView(R.id.et_phone_last)  CommonEditText  et_phone_last;
  @BindView(R.id.common_title) TextView  commonTitle;
  @BindView(R.id.et_pick_up_code) EditText  et_pick_up_code;
  @BindView(R.id.et_code) CommonEditText  et_code;
  @BindView(R.id.rv_exp_tips) RecyclerView  rv_exp_tips;
  @BindView(R.id.tv_customer_name) TextView  tv_customer_name;
  @BindView(R.id.bt_define)  CommonButton  bt_define;
  @BindView(R.id.sw_auto_open)   Switch      sw_auto_open;       //自动开箱按钮
  @BindView(R.id.ll_auto_open_box)   LinearLayout      ll_auto_open_box;         //自动开箱布局

  @BindView(R.id.ns_view) NestedScrollView  ns_view;

  /**
   * Created in initData; on completion it releases the codes getCellResultCodes builds from
   * cellResults and finishes, and onSuccess code 4 restarts it.
   */
  private CountDownClock     time;                  //计时器

  /**
   * What code for the delayed message that fills the phone from a pulled agent list; it is posted
   * one second after onSuccess code 6 and removed in onDestroy.
   */
  private final int GET_PULL_USER_PHONE   = 0x01;        //拉取用户手机号轮询

  private CabinetInfoBean cabinetBean;

  /**
   * Reserved cells still to fill; after removeBeforeCellData and after each nextCellEvent, entry 0
   * is read as the current cell, and used cells are released and removed from this list.
   */
  private CabOpenCellResult  cellResults;                      //格口信息

  private CourierCompanyBean companyBean;

  /**
   * Set in onSuccess code 4 from nowCellCode and sent by the reopen button (common_right).
   */
  private String lastSuccCellCode; //用于记录上次成功的格口code

  private String nowCellDesc;  //记录当前的格口描述
  private String nowCellCode; //记录当前的格口编码
  /**
   * Offset used only by nextCellEvent: raised to 1 to read the following cell and set back to 0
   * once the used cell is removed, so it is 0 between calls.
   */
  private int nowCellIndex ;  //记录格口下标


  /**
   * Set after a courier company is picked or recognized and cleared when the agent match callback
   * runs or the pulled list is empty; while set, OCR phone results are stored in lastScanPhone but
   * not written to the fields.
   */
  boolean isPullAgentPhone = false;

  private Bundle                     mBundle                     = null;

  private ExpNameTipsAdapter         mExpNmeTipsAdapter;

  private CabDeliveryPresenter       mPresenter                  = null;

  /**
   * Parameters for the presenter's deliveryCheck, rebuilt by checkDeveryInfo; continueDelivery
   * resends the previous map unchanged for error codes it does not list.
   */
  private Map<String, String> checkMap;

  private Map<String, String> deveryMap                       = null;         //入库参数

  private File                       mScanImgFile                = null;         //扫描的原图

  private boolean                    iskeyBoardShow              = false;
  /**
   * The submitted and checked phone is mobileSeven joined with the last field, not the front
   * field's text; the OCR, agent-match and customer-pick paths set it together with the front
   * field.
   */
  private String mobileSeven = "";         //自动失焦后拼接手机号

  private boolean isManualInput = true; //是否人工输入

  /**
   * Sent as isSelectExp: 1 after a pick in SelectCompanyActivity, 2 after a recognized lookup
   * (onSuccess code 2) and after reSetParam.
   */
  private int isSelectExp = 2;         //是否选择的快递公司 1:选择/2:智能识别

  /**
   * Matched agent-phone entry, handed to getPhoneSource on submit together with lastScanPhone and
   * the entered phone.
   */
  private ExpressPhoneInfoBean       phoneInfoBean               = null;
  /**
   * Agent phones from onSuccess code 6, matched against lastScanPhone by the delayed handler
   * message.
   */
  private List<ExpressPhoneInfoBean> phoneInfoBeanList           = null;

  /**
   * Forwards messages to handlerMessage; pending ones are dropped in onDestroy.
   */
  private HandlerUtils.MyHandler mHandler =  new HandlerUtils.MyHandler(this);    //循环请求拉取代理人手机号

  @Override
  public void handlerMessage(Message msg) {
    switch (msg.what) {
      case GET_PULL_USER_PHONE:
        try {
          et_phone_front.clearFocus();
          et_phone_last.clearFocus();
          mPresenter.matchResult(lastScanPhone, phoneInfoBeanList, (phone, phoneInfoBean) -> {
            this.phoneInfoBean = phoneInfoBean;
            mobileSeven = phone.substring(0, phone.length() - 4);
            et_phone_front.setText(phone.substring(0, phone.length() - 4));
            et_phone_last.setText(phone.substring(phone.length() - 4));
            isPullAgentPhone = false;
            mPresenter.getUserConfig(phone, "", "");
          });
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initUI() {
    super.initUI();
    commonTitle.setText(getTitle());
    StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    bt_right.setText("拍照模式");
    bt_right.setVisibility(View.VISIBLE);
    common_right.setVisibility(View.GONE);
    bt_define.setText("入库");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    rv_exp_tips.setLayoutManager(layoutManager);
    rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
    mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
    et_code.setOnCleanClickListener(this);
    et_phone_last.setOnCleanClickListener(this);
    SoftKeyBoardUtil.getInstance().setListener(this, this);
    ll_auto_open_box.setVisibility(View.VISIBLE);
    sw_auto_open.setChecked(SPUtil.getInstance().getBoolean("key_auto_open_delivery_box",true));  //默认为开启状态

  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_cab_delivery_scan_phone;
  }

  @Override
  protected void initData() {
    // The presenter is created before the intent checks. A missing cabinet code or cell result
    // shows a toast and returns early, and the timer is then never created. Otherwise the first
    // reserved cell becomes current and is shown in et_pick_up_code through TransInformation, with
    // the cursor at the end.
    super.initData();
    mPresenter = new CabDeliveryPresenter(this,bt_right);
    mPresenter.attachView(this);
    cabinetBean = getIntent().getParcelableExtra("cabinetBean");
    if(cabinetBean  == null ||  TextUtils.isEmpty(cabinetBean.code) ){
      JlbApp.mApp.toast(getString(R.string.cabinet_info_null));
      return;
    }
    cellResults = getIntent().getParcelableExtra("cellResult");
    if(cellResults == null){
      JlbApp.mApp.toast(getString(R.string.cell_info_error));
      return;
    }
    nowCellDesc = cellResults.cellList.get(0).desc;
    nowCellCode = ""+cellResults.cellList.get(0).code;
    et_pick_up_code.setText(nowCellDesc);
    et_pick_up_code.setTransformationMethod(new TransInformation());
    SystemUtils.getInstance().etCursorLast(et_pick_up_code);
    mPresenter.setOnSelectCustomerListener(this);
    tv_scan_tips.setText(getString(R.string.please_scan_phone));
    mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());

    //网络和服务器检测
    if (NetUtils.getInstatce().isConnected(this)) {
      // checkDeveryInfo(false, false) leaves consigneePhone empty. deliveryCheck is passed true
      // only here, and onSuccess code 0 with a true payload starts the timer instead of
      // submitting.
      checkDeveryInfo(false, false);
      mPresenter.deliveryCheck(true, checkMap);
      mPresenter.cabinetBatchReset(cabinetBean.code,cellResults);
    } else {
      JlbApp.getApp().toast(getString(R.string.net_erro));
    }

    // 60 * 10 * 1000 = 600,000 ms, i.e. ten minutes.
    time = new CountDownClock(this, 60 * 10 * 1000L) {   //倒计时为10分钟
      @Override
      protected void onProgress(long currentTime, long totalTime) {

      }

      @Override
      protected void onComplete() {
        // On expiry the remaining reserved cells are released before the screen closes.
        mPresenter.cabinetBatchReleaseCell(cabinetBean.code,mPresenter.getCellResultCodes(cellResults));
        finish();
      }
    };

  }

  @Override
  public void onCleanClick(View view) {
    int id = view.getId();
    if (id == R.id.et_code) {
      companyBean = null;
      et_phone_front.setText("");
      et_phone_last.setText("");
      lastScanPhone = "";
      tv_customer_name.setVisibility(View.GONE);
      if (mScanImgFile != null && mScanImgFile.exists()) {
        mScanImgFile.delete();
      }
      Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200))
          .into(iv_exp_logo);
      tv_exp_name.setText(getString(R.string.define_company));
    } else if (id == R.id.et_phone_last) {
      et_phone_front.setText("");
    }
  }

  /**
   * With one cell left, only the merge prompt (dialog type 3) is shown. Otherwise the typed cell
   * must exist, and if it is not first the cells before it are released and dropped. Example with
   * [A, B, C] and A typed: the index becomes 1 and B is shown, A is released and removed by
   * matching desc, leaving [B, C] with index 0, so B is entry 0.
   */
  private void nextCellEvent(){
    String intoAfterCode = et_pick_up_code.getText().toString().trim();
    if(TextUtils.isEmpty(intoAfterCode)){
      JlbApp.mApp.toast(getString(R.string.cell_code_null));
      return;
    }
    if (cellResults.cellList.size() != 1) {
      if(!mPresenter.isCellNumExistWay(intoAfterCode,cellResults)){
        JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
        return;
      }
      if(mPresenter.cellNumIndex(intoAfterCode,cellResults) > 0){ //表示格口号存在,需要做前置格口数据清除工作
        removeBeforeCellData();
      }
      // If trimming leaves a single cell there is no next one to switch to, so the merge prompt
      // replaces the switch.
      if(cellResults.cellList.size() == 1){
        mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips),3);
        return;
      }
      nowCellIndex++;
      if(cellResults.cellList.get(nowCellIndex) == null){
        return;
      }
      nowCellDesc = cellResults.cellList.get(nowCellIndex).desc;
      nowCellCode = ""+cellResults.cellList.get(nowCellIndex).code;
      et_pick_up_code.setText(nowCellDesc);
      SystemUtils.getInstance().etCursorLast(et_pick_up_code);
      mPresenter.cabinetBatchReleaseCell(cabinetBean.code,""+cellResults.cellList.get(nowCellIndex-1).code);
      for (int i = 0; i < cellResults.cellList.size(); i++) {
        if(TextUtils.equals(cellResults.cellList.get(i).desc,cellResults.cellList.get(nowCellIndex-1).desc)){
          cellResults.cellList.remove(i);
          break;
        }
      }
      nowCellIndex = 0;
    }else {
      mPresenter.showCommonDialog(getString(R.string.cab_batch_merage_cell_tips),3);
    }
  }

  /**
   * @describe 删除格口前置中的数据
   *
   ***/

  private void removeBeforeCellData(){
    // The presenter derives the ids to release from the typed cell; they are released on the
    // cabinet and removed from cellResults, and the first remaining entry becomes current.
    // submitDeveryInfo also calls this, so the submitted cell is whichever remains first.
    String beforeIds = mPresenter.getCellIdBeforeIds(et_pick_up_code.getText().toString().trim(),cellResults);
    mPresenter.cabinetBatchReleaseCell(cabinetBean.code, beforeIds);
    cellResults = mPresenter.deleteBeforeIdsData(beforeIds,cellResults);
    nowCellDesc = cellResults.cellList.get(0).desc;
    nowCellCode = ""+cellResults.cellList.get(0).code;
  }


  /**
   * @describe 校验参数
   *
   ***/

  private void checkDeveryInfo(boolean isPhone, boolean isExpressInfo) {
    // isPhone adds the joined phone, otherwise consigneePhone goes empty. isExpressInfo blanks
    // expressId and expressName even when a company is set. The confirm button uses (true, false),
    // continueDelivery uses (false, true) for 10005, 10006 and 10025 and (true, true) for 10010.
    checkMap = new HashMap<>();
    String refFrontPhone = mobileSeven+"" +et_phone_last.getRealText();
    checkMap.put("cabinetCode", cabinetBean != null ? cabinetBean.code : "");
    checkMap.put("consigneePhone", !TextUtils.isEmpty(refFrontPhone) && isPhone ? refFrontPhone : "");
    checkMap.put("expCode", !TextUtils.isEmpty(et_code.getText().toString()) ? et_code.getText().toString() : "");
    checkMap.put("expressId", !isExpressInfo && companyBean  != null ? companyBean.id + "" : "");
    checkMap.put("expressName", !isExpressInfo && companyBean  != null ? companyBean.name + "" : "");
  }

  /**
   * @describe 提交入库请求
   *
   ***/
  private void submitDeveryInfo() {
    // Trims the cells before the typed one first, so nowCellDesc and nowCellCode below name the
    // first remaining cell.
    removeBeforeCellData();
    String refFrontPhone = mobileSeven+"" +et_phone_last.getRealText();
    deveryMap = new HashMap<>();
    deveryMap.put("consigneePhone", refFrontPhone + "");
    deveryMap.put("expressName", companyBean  != null && !TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : "");
    deveryMap.put("cellDesc", nowCellDesc+ "");
    deveryMap.put("cabinetCode", cabinetBean.code);
    deveryMap.put("cellCode",nowCellCode);              //格口code
    // storageType "3", deliveryWay "1" and deliveryTerminal "1" are fixed; expressId falls back to
    // "0" when no company is set or its id is 0.
    deveryMap.put("storageType", "3");
    deveryMap.put("expCode", et_code.getText().toString());
    deveryMap.put("expressId", companyBean  != null && companyBean.id != 0 ? companyBean.id + "" : "0");
    deveryMap.put("deliveryWay", "1"); //设置入库方式
    deveryMap.put("deliveryTerminal", "1");
    // The presenter picks the phone source from the matched agent entry, the last OCR phone and
    // the submitted phone.
    deveryMap.put("phoneSource", mPresenter.getPhoneSource(phoneInfoBean, lastScanPhone , refFrontPhone));
    deveryMap.put("isSelectExp",isSelectExp+"");                 //是否选择与扫描物流公司
    mPresenter.submitCabDeliveryInfoByScanPhone(deveryMap);
  }

  @Override
  public void onRunModelSuccessed(String phone) {
    super.onRunModelSuccessed(phone);
    if (TextUtils.isEmpty(phone) || phone.length() != 11
        || TextUtils.equals(lastScanPhone, phone)
        || (et_phone_front.getRealText().length() == 7 && et_phone_last.getRealText()
        .length() == 4)) {
      return;
    }
    isManualInput = false;
    lastScanPhone = phone;
    tv_customer_name.setVisibility(View.GONE);
    try {
      // During an agent-phone pull the result is only kept in lastScanPhone, which handlerMessage
      // later passes to matchResult.
      if (isPullAgentPhone) return;
      // Focus is cleared before setText so onTextChanged ignores these writes; getUserConfig below
      // sends the full number itself.
      et_phone_front.clearFocus();
      et_phone_last.clearFocus();
      mobileSeven = phone.substring(0,7);
      et_phone_front.setText(phone.substring(0, 7));
      et_phone_last.setText(phone.substring(7, 11));
      mPresenter.getUserConfig(phone, "", "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected String getEtBarCode() {
    return et_code.getText().toString().trim();
  }

  @Override
  public void onReadBarcode(String result) {
    super.onReadBarcode(result);
    if (TextUtils.isEmpty(result) || !StringUtils.getInstance().isExpCode(this, result)) {
      return;
    }
    et_code.setText(result + "");
    if (mScanImgFile != null && mScanImgFile.exists()) {
      mScanImgFile.delete();
    }
    mScanImgFile = new File(Constants.APP_ROOT_DIR, result + ".jpeg");
    FileUtil.copyfile(mSouceImgFile, mScanImgFile);
    SystemUtils.getInstance().etCursorLast(et_code);
    AlarmSoundUtil.getInstance().play(103);
    mPresenter.getCompayInfo(result);
  }

  @Override
  public void onRunModelFailed() {
    super.onRunModelFailed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK || requestCode != 100) {
      return;
    }
    isSelectExp = 1;
    companyBean  = data.getParcelableExtra("companyBean");
    Glide.with(this)
        .load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
        .apply(new RequestOptions().override(200, 200))
        .into(iv_exp_logo);
    tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
    if (mScanImgFile != null && mScanImgFile.exists()) {
      mPresenter.upLoadImg(et_code.getText().toString(), companyBean  != null && companyBean.id != 0 ?
          companyBean.id : 0, mScanImgFile);
    }

    et_phone_front.setText("");
    et_phone_last.setText("");
    lastScanPhone = "";
    isPullAgentPhone = true;
    mPresenter.getAgentPhone(cabinetBean != null ? cabinetBean.code : "", companyBean.id,
        et_code.getText().toString());
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (SystemUtils.getInstance().touchEventInView(rv_exp_tips, ev.getX(), ev.getY())) {
        return super.dispatchTouchEvent(ev);
      }
      View v = getCurrentFocus();
      if (SystemUtils.getInstance().isShouldHideInput(v, ev) && iskeyBoardShow) {
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @OnCheckedChanged(R.id.sw_auto_open)
  public void OnCheckedChangeListener(CompoundButton button , boolean isChecked){
    // isPressed skips programmatic changes such as the restore in initUI. A user toggle saves the
    // preference, and switching it on at once tries autoOpenBox with the current form.
    if(!button.isPressed()) return;
    switch (button.getId()) {
      case R.id.sw_auto_open:
        SPUtil.getInstance().putBoolean("key_auto_open_delivery_box",isChecked);
        if(isChecked){
          autoOpenBox();
        }
        break;
      default:
        break;
    }

  }



  @OnClick({ R.id.common_back,
      R.id.bt_right, R.id.bt_define,
      R.id.common_right,
      R.id.btn_next}) @Override public void onClick(View view) {
    // isNotFastClick debounces taps, and mBundle is rebuilt per tap. bt_right hands the cabinet
    // and the remaining cells to photo mode and closes this screen.
    if (!SystemUtils.getInstance().isNotFastClick()) return;
    mBundle = new Bundle();
    switch (view.getId()) {
      case R.id.bt_right:
        if(cellResults == null){
          JlbApp.mApp.toast(getString(R.string.cell_info_error));
          return;
        }
        mBundle.putParcelable("cabinetBean",cabinetBean);
        mBundle.putParcelable("cellResult",cellResults);
        IntentUtil.getInstance().startActivity(this, CabDeliveryCameraActivity.class,mBundle);
        finish();
        break;
      case R.id.bt_define:
        // Confirm checks run in order: network, a non-empty and existing cell code, a valid
        // tracking number (cleared if not), company data (the picker opens with request 100 if
        // missing), then 7 + 4 phone digits. Only then is loading shown and the check sent with
        // phone and company.
        if (!NetUtils.getInstatce().isConnected(this)) {
          JlbApp.getApp().toast(getString(R.string.net_erro));
          return;
        }
        if(TextUtils.isEmpty(et_pick_up_code.getText().toString())) {
          AlarmSoundUtil.getInstance().play(104);
          JlbApp.mApp.toast(getString(R.string.cell_code_null));
          return;
        }
        if(!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString(),cellResults)){
          AlarmSoundUtil.getInstance().play(104);
          JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
          return;
        }

        if(!StringUtils.getInstance().isExpCode(this, et_code.getText().toString())){
          et_code.setText("");
          return;
        }
        if (!StringUtils.getInstance().isCheckCompanyData(companyBean )) {
          AlarmSoundUtil.getInstance().play(104);
          mBundle.putString("expCode", et_code.getRealText());
          IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
          return;
        }
        if (et_phone_front.getRealText().length() != 7 || et_phone_last.getRealText().length() != 4) {
          JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
          AlarmSoundUtil.getInstance().play(102);
          return;
        }
        mPresenter.showLoading();
        checkDeveryInfo(true, false);
        mPresenter.deliveryCheck(false, checkMap);
        break;
      case R.id.btn_next:
        nextCellEvent();
        break;
      case R.id.common_right:
        // Reopens the cell of the last successful deposit; the button is shown after onSuccess
        // code 4 and hidden after code 5.
        mPresenter.cabReopen(cabinetBean.code,lastSuccCellCode);
        break;
      case R.id.common_back:  //返回
        // Leaving mid-batch goes through the cancel dialog (type 2), not a direct finish.
        mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips),2);
        break;
    }
    super.onClick(view);
  }

  @OnEditorAction({ R.id.et_code, R.id.et_pick_up_code})
  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // DONE comes from the cell field and only closes the keyboard; SEARCH from the tracking field
    // also looks up the company for a valid number. Returning false keeps the default IME
    // handling.
    switch (actionId) {
      case EditorInfo.IME_ACTION_DONE:                //格口下标
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_pick_up_code);
        break;
      case EditorInfo.IME_ACTION_SEARCH:              //快递公司
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        if(StringUtils.getInstance().isExpCode(this, et_code.getText().toString())){
          mPresenter.getCompayInfo(et_code.getText().toString());
        }
        break;
    }
    return false;
  }

  @Override
  public void OnExpNameItemClick(int position) {
    // Copies the tapped suggestion into the tracking field; the lookup runs later, on SEARCH or on
    // keyboard hide.
    et_code.setText(mExpNmeTipsAdapter.get(position).toString());
    SystemUtils.getInstance().etCursorLast(et_code);
  }

  @Override
  public void onSuccess(int requestCode, String msg, Object data) {
    // Request codes handled: 0 delivery check, 2 company found, 3 customer data, 4 deposit stored,
    // 5 hides the reopen button, 6 agent phones, RELEASE_CELL_CODE releases the cells and leaves.
    switch (requestCode) {
      case 0:
        if ((boolean) data) {
          time.startTime();
        } else {
          submitDeveryInfo();
        }
        break;
      case 5:
        common_right.setVisibility(View.GONE);
        break;
      case 4:
        mPresenter.hideLoading();
        // lastSuccCellCode is copied before nextCellEvent changes nowCellCode. reSetParam then
        // clears the form for the next parcel, and the timer restarts so the ten minutes count
        // from this deposit.
        lastSuccCellCode = nowCellCode;
        common_right.setVisibility(View.VISIBLE);
        nextCellEvent();
        reSetParam();
        if (time != null) {
          time.restartTimeCount();
        }
        break;
      case CabDeliveryPresenter.RELEASE_CELL_CODE:
        mPresenter.cabinetBatchReleaseCell(cabinetBean.code,mPresenter.getCellResultCodes(cellResults));
        finish();
        break;
      case 2:
        // A recognized company is marked isSelectExp 2 and then handled like a picked one: image
        // upload, phones cleared, agent-phone pull started.
        isSelectExp = 2;
        companyBean  = (CourierCompanyBean) data;
        Glide.with(this)
            .load(!TextUtils.isEmpty(companyBean.logo) ? companyBean.logo : getDrawable(R.drawable.icon_company_default))
            .apply(new RequestOptions().override(200, 200))
            .into(iv_exp_logo);
        tv_exp_name.setText(!TextUtils.isEmpty(companyBean.name) ? companyBean.name + "" : getString(R.string.define_company));
        if (mScanImgFile != null && mScanImgFile.exists()) {
          mPresenter.upLoadImg(et_code.getText().toString(), companyBean != null && companyBean.id != 0 ?
              companyBean.id : 0, mScanImgFile);
        }

        et_phone_front.setText("");
        et_phone_last.setText("");
        lastScanPhone = "";
        isPullAgentPhone = true;
        mPresenter.getAgentPhone(cabinetBean != null ? cabinetBean.code : "", companyBean.id,
            et_code.getText().toString().trim());
        break;
      case 3:                                   //联想用户
        List<UserLabelBean> userLabelBeanList = (List<UserLabelBean>) data;
        // With no entries, a complete number is labelled as a new customer and mobileSeven is
        // taken from the typed front field, while a partial number hides the label; either way
        // autoOpenBox is tried.
        if (userLabelBeanList == null || userLabelBeanList.size() == 0) {
          if (et_phone_front.getRealText().length() == 7 &&
              et_phone_last.getRealText().length() == 4) {
            mobileSeven = et_phone_front.getRealText();
            tv_customer_name.setText(getString(R.string.new_customer));
            tv_customer_name.setVisibility(View.VISIBLE);
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
          } else {
            tv_customer_name.setVisibility(View.GONE);
          }
          autoOpenBox();          //手机号信息填充完毕之后判断自动开箱
          return;
        }
        // One entry fills the fields at once through onSelectCustomer; several open a chooser with
        // the keyboard closed.
        if (userLabelBeanList.size() == 1) {
          onSelectCustomer(userLabelBeanList.get(0));
        } else {
          SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
          mPresenter.showSelectCustomerPop(userLabelBeanList);
        }
        break;
      case 6:
        phoneInfoBeanList = (List<ExpressPhoneInfoBean>) data;
        // A non-empty list waits one second before matching; an empty one ends the pull so OCR
        // results fill the fields again.
        if (phoneInfoBeanList != null && !phoneInfoBeanList.isEmpty()) {
          mHandler.sendEmptyMessageDelayed(GET_PULL_USER_PHONE, 1000);
        } else {
          isPullAgentPhone = false;
        }
        break;
    }
  }

  @Override
  public void onFailure(int errorCode, String msg) {
    // Loading is hidden for every failure. Code 2 opens the picker only if msg passes isExpCode,
    // and it is passed on as expCode. Codes 10001, 11000 and 4 clear the form, and code 3 still
    // tries autoOpenBox with what is filled.
    mPresenter.hideLoading();
    switch (errorCode) {
      case 2:
        mBundle = new Bundle();
        AlarmSoundUtil.getInstance().play(104);
        if (StringUtils.getInstance().isExpCode(this, msg)) {
          mBundle.putString("expCode", msg);
          IntentUtil.getInstance().startActivityResult(this, SelectCompanyActivity.class, mBundle, 100);
        }
        break;
      case 10001:
      case 11000:
        reSetParam();
        break;
      case 4:
        reSetParam();
        break;
      case 3:
        autoOpenBox();
        break;
    }

  }

  @Override
  public void continueDelivery(int errorCode) {
    // Resends the check for the given error code: the listed codes rebuild checkMap without the
    // company fields, and without the phone except for 10010, while other codes resend the
    // previous map.
    mPresenter.showLoading();
    switch (errorCode) {
      case 10005:
      case 10006:
        checkDeveryInfo(false, true);
        break;
      case 10010:
        checkDeveryInfo(true, true);
        break;
      case 10025:
        checkDeveryInfo(false, true);
        break;
    }
    mPresenter.deliveryCheck(false, checkMap);
  }

  @Override
  public void cleanData() {
    reSetParam();

  }

  @Override
  protected boolean isCanScanQrCode() {
    return false;
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @OnTextChanged({ R.id.et_phone_front, R.id.et_phone_last})
  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Handles both phone fields but acts only on the focused one. When the front reaches 7 digits,
    // it queries the full number if the last four exist, otherwise the prefix, and moves focus to
    // the last field. When the last reaches 4, it queries the full number, or with an incomplete
    // front queries the suffix and moves focus to the front.
    if(et_phone_front.hasFocus() && et_phone_front.getRealText().length() == 7){
      if(et_phone_last.getRealText().length() == 4){
        mPresenter.getUserConfig(et_phone_front.getRealText()+"" +et_phone_last.getRealText(), "", "");
      }else{
        mPresenter.getUserConfig("", et_phone_front.getRealText(), "");
      }
      et_phone_last.requestFocus();
      SystemUtils.getInstance().etCursorLast(et_phone_last);
    }else if(et_phone_last.hasFocus() && et_phone_last.getRealText().length() == 4){
      if(et_phone_front.getRealText().length() == 7){
        mPresenter.getUserConfig(et_phone_front.getRealText()+"" +et_phone_last.getRealText(), "", "");
      }else{
        mPresenter.getUserConfig("", "", et_phone_last.getRealText());
        et_phone_front.requestFocus();
        SystemUtils.getInstance().etCursorLast(et_phone_front);
      }
    }
  }

  @Override public void onSelectCustomer(UserLabelBean userLabelBean) {
    // Phones that are not 11 characters are rejected before slicing, so substring(7, 11) stays in
    // range. The fields are filled with focus cleared, as in the OCR path, then the name or the
    // new-customer label is shown and autoOpenBox is tried.
    if (TextUtils.isEmpty(userLabelBean.phone) || userLabelBean.phone.length() != 11) {
      return;
    }
    try {
      et_phone_front.clearFocus();
      et_phone_last.clearFocus();
      mobileSeven = userLabelBean.phone.substring(0,7);
      et_phone_front.setText(userLabelBean.phone.substring(0, 7));
      et_phone_last.setText(userLabelBean.phone.substring(7, 11));
      tv_customer_name.setVisibility(View.VISIBLE);
      tv_customer_name.setText(TextUtils.isEmpty(userLabelBean.name) ? getString(R.string.new_customer) : userLabelBean.name);
      SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone_last);
      autoOpenBox();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  private void reSetParam() {
    // Clears per-parcel state and fields, deletes the scan image and restores the default company
    // logo and name. lastScanPhone becomes null here, which TextUtils.equals in
    // onRunModelSuccessed still compares. The cell fields and the timer are left as they are.
    checkMap = null;
    deveryMap = null;
    companyBean  = null;
    lastScanPhone = null;
    isSelectExp = 2;
    et_code.setText("");
    et_phone_front.setText("");
    et_phone_last.setText("");
    tv_customer_name.setVisibility(View.GONE);
    if (mScanImgFile != null && mScanImgFile.exists()) {
      mScanImgFile.delete();
    }
    Glide.with(this).load(getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200))
        .into(iv_exp_logo);
    tv_exp_name.setText(getString(R.string.define_company));
  }

  @Override
  public void keyBoardShow(int height) {
    // The tip list appears only while the tracking field has focus.
    iskeyBoardShow = true;
    rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void keyBoardHide() {

    // Hiding the keyboard ends editing of the focused field: the tracking field starts the company
    // lookup, the phone fields lose focus, and the cell field is validated and the cells before it
    // are released. An empty or unknown cell code warns with sound 104 and returns, leaving focus
    // where it is.
    iskeyBoardShow = false;
    rv_exp_tips.setVisibility(View.GONE);
    //执行格口空操作
    if (et_code.hasFocus()) {
      et_code.clearFocus();
      if(StringUtils.getInstance().isExpCode(this, et_code.getText().toString())){
        mPresenter.getCompayInfo(et_code.getText().toString());
      }
    } else if (et_phone_front.hasFocus() || et_phone_last.hasFocus()) {
      et_phone_front.clearFocus();
      et_phone_last.clearFocus();
    } else if(et_pick_up_code.hasFocus()){
      if(TextUtils.isEmpty(et_pick_up_code.getText().toString())) {
        AlarmSoundUtil.getInstance().play(104);
        JlbApp.mApp.toast(getString(R.string.cell_code_null));
        return;
      }
      if(!mPresenter.isCellNumExistWay(et_pick_up_code.getText().toString().trim(),cellResults)){
        AlarmSoundUtil.getInstance().play(104);
        JlbApp.mApp.toast(getString(R.string.cell_no_exist_tips));
        return;
      }
      if(mPresenter.cellNumIndex(et_pick_up_code.getText().toString(),cellResults) > 0){ //表示格口前置不为0,需要将前置数据清除
        removeBeforeCellData();
      }
      et_pick_up_code.clearFocus();
    }
  }

  @Override
  protected void onDestroy() {
    // Dismisses the presenter's UI and detaches it, cancels the timer so onComplete cannot run
    // later, drops any pending agent-phone message and deletes the scan image before the base
    // cleanup.
    if (mPresenter != null) {
      mPresenter.hideCommonDialog();
      mPresenter.hideCustomerPop();
      mPresenter.hideLoading();
      mPresenter.detachView();
    }
    if(time != null){
      time.cancel();
    }
    mHandler.removeCallbacksAndMessages(null);
    if (mScanImgFile != null && mScanImgFile.exists()) {
      mScanImgFile.delete();
    }

    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // super is not called: the back key shows the same cancel dialog as the title back button.
    mPresenter.showCommonDialog(getString(R.string.batch_cancel_deliver_tips),2);
  }

  /**
   * @describe 自动开箱
   *      条件: 1.自动开箱为开启状态
   *            2.快递单号不为空
   *            3.手机号前七位与后四位均已填写完整
   ***/
  private void autoOpenBox(){
    // Works through performClick on the confirm button, so the automatic path runs the full
    // onClick checks, including the fast-click guard.
    if(SPUtil.getInstance().getBoolean("key_auto_open_delivery_box",true)
        && !TextUtils.isEmpty(et_code.getRealText())
        && et_phone_front.getRealText().length() == 7
        && et_phone_last.getRealText().length() == 4){
      bt_define.performClick();
    }
  }

}
