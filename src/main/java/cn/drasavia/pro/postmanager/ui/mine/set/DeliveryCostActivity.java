/*
 * Screen that edits the custody fee of one express company. initData reads the intent extras and
 * shows the stored fee after fenToyuan conversion, and submit stays enabled only while the field
 * has text. On submit, an existing company has its fee set directly, while a new company is first
 * added and its fee set once the add call reports success. After the fee is set, the list position
 * and the submitted fee go back to the caller through setResult.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.ExpressCompanyIdBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.EditTextUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeliveryCostActivity extends BaseActivity implements SetContract.View {
  @BindView(R.id.et_delivery_price)
  CommonEditText et_delivery_price;
  @BindView(R.id.tv_express_company_name)
  TextView tv_express_company_name;
  @BindView(R.id.ll_bottom)
  LinearLayout ll_bottom;
  @BindView(R.id.bt_define)
  CommonButton bt_define;

  /**
   * Used only by the add-company request.
   */
  private int courierId;
  private int custodyFee;//默认费用
  private int expressId;//快递ID
  private int pos;//列表位置
  /**
   * Chooses between the one-step fee set and the two-step add-then-set path in onClick.
   */
  private boolean isAddCompany;//是否新增快递公司

  private SetPresenter mPresenter = null;

  /**
   * May become null when the extra is absent; that case is handled when the name is displayed.
   */
  private String expressName = "";

  @Override
  protected int getLayoutID() {
    return R.layout.activity_delivery_cost;
  }

  @Override
  protected void initUI() {
    initTitleBar();
    ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));

    // Number keypad with a decimal point, so the user can type fractional amounts.
    et_delivery_price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    bt_define.setText(getString(R.string.submit_courier_check));
    // Starts disabled; initData re-evaluates it after the field has been filled in.
    bt_define.setEnabled(false);
  }

  @Override
  protected void initData() {
    // Each int extra falls back to 0 when missing, so a missing custodyFee shows the converted
    // value of "0".
    courierId = getIntent().getIntExtra("courierId", 0);
    mPresenter = new SetPresenter(this);
    mPresenter.attachView(this);

    expressName = getIntent().getStringExtra("expressName");
    custodyFee = getIntent().getIntExtra("custodyFee", 0);
    expressId = getIntent().getIntExtra("expressId", 0);
    pos = getIntent().getIntExtra("pos", 0);
    isAddCompany = getIntent().getBooleanExtra("isAddCompany", false);

    tv_express_company_name.setText(TextUtils.isEmpty(expressName) ? "" : expressName);
    et_delivery_price.setText(MathUtil.getInstance().fenToyuan(String.valueOf(custodyFee)).toString());
    setBtnOkStatus();
  }

  @OnClick({R.id.bt_define})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bt_define:
        // For a new company only the add request is sent here; the fee request follows in
        // onSuccess code 0, using the id that the server returns instead of expressId.
        if (isAddCompany) {
          mPresenter.requestAddExpressCompany(courierId, expressId);
        } else {
          // yuanTofen's result is cut to an int by intValue, so any fraction left after conversion
          // is dropped.
          mPresenter.requestCustodyFeeSet(expressId, MathUtil.getInstance().yuanTofen(String.valueOf(et_delivery_price.getRealText())).intValue());
        }
        break;
    }
  }

  @Override
  public void onSuccess(int code, String message, Object data) {
    // Code 0 is handled as the add-company result and code 1 as the fee-set result; other codes do
    // nothing.
    switch (code) {
      case 0:
        ExpressCompanyIdBean expressCompanyIdBean = (ExpressCompanyIdBean) data;
        // The field is read again at callback time, so an edit made while the add request was
        // pending changes the fee that is sent.
        mPresenter.requestCustodyFeeSet(expressCompanyIdBean.id, MathUtil.getInstance().yuanTofen(String.valueOf(et_delivery_price.getRealText())).intValue());
        break;
      case 1:
        Intent intent = new Intent();
        intent.putExtra("pos", pos);
        // The caller gets the same converted int that was submitted, together with the list
        // position it passed in as pos.
        intent.putExtra("custodyFee", MathUtil.getInstance().yuanTofen(String.valueOf(et_delivery_price.getRealText())).intValue());
        setResult(RESULT_OK, intent);
        finish();
        break;
    }
  }

  /**
   * Failures are ignored: the screen stays open and the button keeps its state, so the user can
   * submit again.
   */
  @Override
  public void onFailure(int errCode, String msg) {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered again on each resume; the helper limits input to 0.01 through 9.99 and calls back
    // so the button state follows the text.
    EditTextUtil.getInstance().setRegion2(et_delivery_price, 0.01, 9.99, () -> {
      setBtnOkStatus();
    });
  }

  private void setBtnOkStatus() {
    // Only emptiness is checked here; range limits are left to the EditTextUtil region set up in
    // onResume.
    if (!TextUtils.isEmpty(et_delivery_price.getRealText())) {
      bt_define.setEnabled(true);
    } else {
      bt_define.setEnabled(false);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is null if the activity is destroyed before initData runs.
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }
}
