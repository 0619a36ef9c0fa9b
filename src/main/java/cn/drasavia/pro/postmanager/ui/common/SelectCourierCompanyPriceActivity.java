/*
 * Shows a list of courier companies and lets the user pick one. initUI reads the business type,
 * send detail, region code and price-sheet flag from the intent, then builds the adapter before
 * the base setup runs. initData attaches both presenters and either shows the companies carried in
 * the send detail or starts a refresh. Each refresh asks SendSetPresenter for the list under
 * COLLECT_OUT, or otherwise SendPresenter with the region code, and the list arrives in onSuccess.
 * A tap either opens the scan screen with the chosen company or returns it as this activity's
 * result.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierPriceSheetAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.scan.SendScanActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 选择快递公司(收件的快递公司)
 **/
public class SelectCourierCompanyPriceActivity extends BaseQuickListActivity implements CompanyContract.View, SendContract.View, SendSetContract.View {
  
  
  /**
   * 业务类型
   */
  private AccessType accessType;
  private Bundle mBundle = null;
  private CourierPriceSheetAdapter mAdapter = null;
  private SendPresenter mPresenter;
  private SendSetPresenter sendSetPresenter;
  public static final int SELECT_COURIER_PRICE_REQUEST_CODE = 0x111;
  private SendDetailResultBean sendDetail = null;
  private String regionCode;
  /**
   * 是否需要展示价格表
   */
  private boolean showPriceSheet;
  /**
   * Task type passed to fetchExpressList and reused when preloaded companies are fed into
   * onSuccess, which does not branch on it.
   */
  private final int FETCH_COMPANY = 3;
  
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null checks cover a destroy that happens before initData has created the presenters.
    if (mPresenter != null) {
      mPresenter.detachView();
      mPresenter.hideAllDialog();
    }
    if (sendSetPresenter != null) {
      sendSetPresenter.detachView();
    }
  }
  
  @Override
  protected void initUI() {
    initTitleBar();
    
    Intent intent = getIntent();
    if (null != intent) {
      accessType = (AccessType) intent.getSerializableExtra("access_type");
      sendDetail = intent.getParcelableExtra("sendDetail");
      if (null != sendDetail) {
        // A send detail wins over the plain "regionCode" extra; the region comes from its
        // consignee address.
        regionCode = sendDetail.consigneeAddr.regionCode;
      } else {
        regionCode = intent.getStringExtra("regionCode");
      }
      
      showPriceSheet = intent.getBooleanExtra("showPriceSheet", false);
    }
    
    // getAdapter returns this field, so it has to exist before super.initUI() runs.
    mAdapter = new CourierPriceSheetAdapter(showPriceSheet);
    
    super.initUI();
  }
  
  @Override
  protected void initData() {
    mPresenter = new SendPresenter(this);
    mPresenter.attachView(this);
    
    sendSetPresenter = new SendSetPresenter(this);
    sendSetPresenter.attachView(this);
    
    // A non-empty allowExpressList is shown at once with no request; otherwise autoRefresh drives
    // onRefresh and then requestData.
    if (null != sendDetail && null != sendDetail.allowExpressList && sendDetail.allowExpressList.size() > 0) {
      onSuccess(FETCH_COMPANY, "", sendDetail.allowExpressList);
    } else {
      smartRefresh.autoRefresh();
    }
    
  }
  
  @Override
  protected int getLayoutID() {
    return R.layout.activity_auotation_express;
  }
  
  @Override
  public void addListener() {
    mAdapter.setOnItemClickListener(( adapter, view, position) ->{
      // Under COLLECT_OUT, index 0 is the "全部快递公司" placeholder with id -1, so tapping it forwards
      // that placeholder to SendScanActivity.
      if (accessType == AccessType.COLLECT_OUT) {
        mBundle = new Bundle();
        mBundle.putSerializable("access_type", AccessType.COLLECT_OUT);
        mBundle.putParcelable("company",
                (Parcelable) mAdapter.getData().get(position));
        IntentUtil.getInstance().startActivity(
                SelectCourierCompanyPriceActivity.this,
                SendScanActivity.class, mBundle);
        finish();
      } else {
        setFinishResult(position);
      }
      
    });
  }
  
  private void setFinishResult(int position) {
    Intent mIntent = new Intent();
    mIntent.putExtra("data",
            (Parcelable) mAdapter.getData().get(position));
    setResult(RESULT_OK, mIntent);
    finish();
  }
  
  @Override
  public void onSuccess(int taskType, String msg, Object result) {
    finishLoadRefresh(smartRefresh);
    vsEmpty.setVisibility(View.GONE);
    
    // The cast assumes both presenters deliver a list of CourierCompanyBean.
    List<CourierCompanyBean> list = (List<CourierCompanyBean>) result;
    if (null != list && !list.isEmpty()) {
      // Under COLLECT_OUT, three companies from the server become four rows, with the placeholder
      // at index 0.
      if (accessType == AccessType.COLLECT_OUT) {
        List<CourierCompanyBean> newList = getCanSelectFirstOneAllList();
        newList.addAll(list);
        mAdapter.setNewData(newList);
      } else {
        mAdapter.setNewData(list);
      }
    } else {
      // An empty or null result clears the rows and shows the empty view.
      mAdapter.setNewData(null);
      vsEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onFailure(int taskType, String message) {
    // A failure only stops the refresh animation, so the current rows and the empty view stay as
    // they were.
    finishLoadRefresh(smartRefresh);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    requestData();
  }
  
  public void requestData() {
    // getExpressList takes no region. The other branch sends regionCode, which is null when
    // neither the send detail nor the extra supplied one.
    if (accessType == AccessType.COLLECT_OUT) {
      sendSetPresenter.getExpressList();
    } else {
      Map<String, Object> paramMap = new HashMap<String, Object>();
      paramMap.put("regionCode", this.regionCode);
      mPresenter.fetchExpressList(FETCH_COMPANY, paramMap);
    }
  }
  
  @Override
  protected BaseQuickAdapter getAdapter() {
    return mAdapter;
  }
  
  /**
   * 获取选择快递公司的第一条数据
   */
  private List<CourierCompanyBean> getCanSelectFirstOneAllList() {
    // A fresh list is built on every call so that onSuccess can append the server rows after the
    // placeholder.
    List<CourierCompanyBean> gradeDataList = new ArrayList<>();
    CourierCompanyBean allCourierCompany = new CourierCompanyBean();
    // The id -1 marks the row as the "all companies" choice rather than a real company.
    allCourierCompany.id = -1;
    allCourierCompany.name = "全部快递公司";
    allCourierCompany.logo = "";
    gradeDataList.add(allCourierCompany);
    return gradeDataList;
  }
  
}
