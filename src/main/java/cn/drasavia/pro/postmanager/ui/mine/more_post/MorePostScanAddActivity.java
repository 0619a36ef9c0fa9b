/*
 * Confirms adding a scanned station as a subordinate. initData reads childStationId from the
 * intent (0 if absent), asks InformationPresenter for that station's details and prepares
 * MorePostPresenter. The confirm button sends the bind request for the same id. Results arrive in
 * onSuccess keyed by type: 2 fills in the name and phone, and 0 returns RESULT_OK and closes,
 * which the scan screen passes upward. Both presenters are detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.view.CommonItemView;

import java.util.List;

/**
 * 更多快件--扫码添加到下级驿站
 */
public class MorePostScanAddActivity extends BaseActivity
    implements MorePostContract.View, InformationContract.View {

  /**
   * Index 0 shows the station name and index 1 the phone, following the id order in the
   * annotation.
   */
  @BindViews({ R.id.civ_name, R.id.civ_phone }) List<CommonItemView> commonItemViewList;
  private int childStationId; // 子站点id
  private MorePostPresenter mPresenter = null;
  private InformationPresenter informationPresenter = null;

  @Override protected void initUI() {
    initTitleBar();
  }

  @Override protected void initData() {
    childStationId = getIntent().getIntExtra("childStationId", 0);
    // 信息接口
    informationPresenter = new InformationPresenter(this);
    informationPresenter.attachView(this);
    informationPresenter.getInformationInfo(childStationId);
    // 绑定驿站
    mPresenter = new MorePostPresenter(this);
    mPresenter.attachView(this);
  }

  @OnClick({ R.id.bt_define }) @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bt_define:
        mPresenter.requestBind(childStationId);
        break;
    }
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_more_post_scan_add;
  }

  @Override public void onSuccess(int type, String message, Object data) {
    switch (type) {
      case 0: // 绑定
        setResult(RESULT_OK);
        finish();
        break;
      case 2: // 信息接口
        // The data is cast directly, so the information response must deliver an InformationBean.
        InformationBean bean = (InformationBean) data;
        commonItemViewList.get(0).setRightText(bean.name);
        commonItemViewList.get(1).setRightText(bean.createPhone);
        break;
    }
  }

  /**
   * A failure leaves the screen unchanged, so the user can tap confirm again.
   */
  @Override public void onFailure(int type, String message) {
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    if (informationPresenter!=null){
      informationPresenter.detachView();
    }
  }
}
