/*
 * Shows a station's historical parcel statistics in a refreshable list, in one of two modes chosen
 * by the mCurrentIndex extra. Mode 0 requests the history list filtered by company ids and by
 * storage parent and type. Any other value requests the send list filtered by receipt way and
 * cabinet. Filters start from intent extras; each popup change through onCallBackDate stores new
 * values and triggers a refresh, and every refresh or load-more calls requestData with the current
 * values. MorePostPresenter answers with type 1 (totals plus rows) or type 2 (title plus rows),
 * while CompanyPresenter's type 0 fills the popup's company options.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PostHistoryStatisticsAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 快件统计--历史快件统计
 */
public class PostHistoryStatisticsActivity extends BaseQuickListActivity
    implements MorePostContract.View, ScreenPopupWindow.OnScreenPopListener,
    CompanyContract.View {

  /**
   * Indices 0 to 2 show the in, out and return totals and index 3 the title, in the order of the
   * ids.
   */
  @BindViews({ R.id.tv_inTotal, R.id.tv_outTotal, R.id.tv_returnTotal, R.id.tv_title })
  List<TextView> textViewList;
  @BindView(R.id.header_root) RelativeLayout header; // 头部
  @BindView(R.id.tab_layout) TableLayout tab_layout; // 头部
  private MorePostPresenter mPresenter = null;
  private CompanyPresenter companyPresenter = null;

  private ScreenPopupWindow screenPopupWindow;

  private PostHistoryStatisticsAdapter mAdapter = new PostHistoryStatisticsAdapter();
  private String startDate = "";
  private String endDate = "";
  private int stationId; // 站点id
  private String expressCompanyIds = ""; // 快递公司ids
  /**
   * 0 selects the history list request and any other value the send list. A value of exactly 1
   * also copies receptWay and cabinetId from mData.
   */
  private int mCurrentIndex;

  private PostDataStatisticsBean mData;

  /**
   * Copied from mData only when mCurrentIndex is 1, and otherwise left at 0.
   */
  private int receptWay;
  private int cabinetId;

  @Override protected void initUI() {
    super.initUI();
    initTitleBar();
    initPopupWindow();
  }

  @Override protected void initData() {
    mCurrentIndex = getIntent().getIntExtra("mCurrentIndex", 0);
    stationId = getIntent().getIntExtra("stationId", 0);

    // These dates may be null when the caller omits them. They are sent as they are until the
    // popup supplies new ones.
    startDate = getIntent().getStringExtra("startDate");
    endDate = getIntent().getStringExtra("endDate");
    mData = getIntent().getParcelableExtra("data");
    mPresenter = new MorePostPresenter(this);
    mPresenter.attachView(this);
    // Without data this returns early: no company presenter is created, no title is set and no
    // refresh starts.
    if (null == mData) return;
    // The title set below appends the code in parentheses for storage type 3: name A with code B1
    // shows "A(B1)".
    if (mCurrentIndex == 1) {
      receptWay = mData.receptWay;
      cabinetId = mData.cabinetId;
    }
    // 仓库名称
    textViewList.get(3).setText(mData.storageType == 3 ? mData.name + "(" + mData.code + ")"
        : mData.name);
    companyPresenter = new CompanyPresenter(this);
    companyPresenter.attachView(this);
    // 初始化时间条件
    screenPopupWindow.addTwoData(StringUtils.getInstance().getScreenDate());
    // autoRefresh leads to onRefresh, so the first request goes out through requestData with the
    // filters taken from the intent.
    smartRefresh.autoRefresh();
  }

  @OnClick(R.id.common_right) @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.common_right:
        // The filter popup drops down anchored under the header view.
        screenPopupWindow.showAsDropDown(header);
        break;
    }
  }

  @Override protected BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_post_history_statistics;
  }

  @Override public void onSuccess(int type, String message, Object data) {
    switch (type) {
      case 0: // 物流公司列表
        // A raw list from CompanyPresenter. An empty list leaves the popup's company options
        // unchanged.
        List mList = (List) data;
        if (mList.isEmpty()) return;
        screenPopupWindow.addOneData(StringUtils.getInstance().getExpressCompany(mList));
        break;
      case 2:
        finishLoadRefresh(smartRefresh);
        // The empty view is hidden first and shown again only for a null or empty list. In that
        // case the adapter's previous rows are cleared.
        vsEmpty.setVisibility(View.GONE);
        PostHistoryStatisticsBean bean = (PostHistoryStatisticsBean) data;
        // 文字
        textViewList.get(3).setText(bean.name + "");
        // Type 2 updates only the title, so the totals keep their earlier values. Rows are mapped
        // by setNewDataTwo with flag 1, whereas type 1 uses flag 0.
        if (null == bean.list || bean.list.isEmpty()) {
          mAdapter.setNewData(null);
          vsEmpty.setVisibility(View.VISIBLE);
        } else {
          mAdapter.setNewData(mPresenter.setNewDataTwo(bean.list, 1));
        }
        break;
      case 1:
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        // tab_layout becomes visible only when rows arrive, and it stays visible after a later
        // empty result.
        PostHistoryStatisticsBean bean1 = (PostHistoryStatisticsBean) data;
        // 文字
        textViewList.get(0).setText(bean1.inTotal + "");
        textViewList.get(1).setText(bean1.outTotal + "");
        textViewList.get(2).setText(bean1.returnTotal + "");
        if (null == bean1.list || bean1.list.isEmpty()) {
          mAdapter.setNewData(null);
          vsEmpty.setVisibility(View.VISIBLE);
        } else {
          tab_layout.setVisibility(View.VISIBLE);
          mAdapter.setNewData(mPresenter.setNewDataTwo(bean1.list, 0));
        }
        break;
    }
  }

  @Override public void onFailure(int type, String message) {
    // Only ends the refresh animation. The list, totals and empty view keep their last state.
    finishLoadRefresh(smartRefresh);
  }

  @Override public void onRefresh(RefreshLayout refreshlayout) {
    requestData();
  }

  @Override public void onLoadMore(RefreshLayout refreshlayout) {
    // Load-more sends the same request as refresh, with no page or offset, and setNewData then
    // replaces the rows rather than appending to them.
    requestData();
  }

  // 筛选回调
  @Override
  public void onCallBackDate(String one, String startDate, String endDate, String three,
      String four) {
    // one carries the chosen company ids, while three and four are ignored.
    this.startDate = startDate;
    expressCompanyIds = one;
    this.endDate = endDate;
    smartRefresh.autoRefresh();
  }

  // 接口请求
  public void requestData() {
    if (mCurrentIndex == 0) {
      // Without mData, the storage filters fall back to parent 0 and type 3.
      mPresenter.getHistoryStatisticsList(stationId, expressCompanyIds, startDate, endDate,
          mData != null ? mData.storagePid : 0, mData != null ? mData.storageType : 3);
    } else {
      mPresenter.requestHistoryStatisticsSendList(stationId, startDate, endDate, receptWay, cabinetId);
    }
  }

  // 筛选
  private void initPopupWindow() {
    // The popup must exist before initData calls addTwoData on it.
    if (screenPopupWindow == null) {
      screenPopupWindow =
          new ScreenPopupWindow(this, this, getString(R.string.define_company));
      screenPopupWindow.setIds("");
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    // companyPresenter stays null when initData returned early for missing data, hence the check.
    if (companyPresenter != null) {
      companyPresenter.detachView();
    }
  }
}
