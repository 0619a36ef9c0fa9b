/*
 * Screen for the overdue-parcel settings of each express company, plus a station-wide notify
 * switch. initData asks the presenter for the current settings, and a code 0 reply fills the list
 * and the switch. Tapping a row opens a day picker, and the chosen day count is sent for that
 * row's expressId and overdueId; a code 1 reply reloads everything. Switch changes are sent only
 * when they come from a user press, and the switch is flipped back on an errCode 2 failure.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DetentionShipmentAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.DetentionShipmentBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;

import com.bigkoo.pickerview.view.OptionsPickerView;

public class DetentionShipmentActivity extends BaseActivity implements SetContract.View, BaseAdapter.OnItemClickListener {
  @BindView(R.id.sw_status)
  Switch swSwitch;
  @BindView(R.id.ll_explain_bg)
  LinearLayout ll_explain_bg;
  @BindView(R.id.recycler_view)
  RecyclerView recycler_view;

  private SetPresenter mPresenter = null;
  /**
   * Created with no data; the list stays empty until the first code 0 reply.
   */
  private DetentionShipmentAdapter mAdapter = new DetentionShipmentAdapter(this);
  private DetentionShipmentBean detentionShipmentBean;
  private OptionsPickerView pvNoLinkOptions;
  private int pos = 0;//选中的列表位置

  @Override
  protected int getLayoutID() {
    return R.layout.activity_detention_shipment;
  }

  @Override
  protected void initUI() {
    initTitleBar();
    ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_fff2da)));

    recycler_view.setLayoutManager(new LinearLayoutManager(this));
    recycler_view.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {
    mPresenter = new SetPresenter(this);
    mPresenter.attachView(this);
    mPresenter.requestGetOverdueSet();
  }

  @Override
  public void onItemClick(int position) {
    // A new picker is built on every tap, and its callback captures that tap's position to choose
    // which row's ids are submitted.
    pvNoLinkOptions = DatePicker.getPickerDay(this, (options1, options2, options3, v) -> {
      pos = position;
      // 去掉选项末尾的单位字符后作为天数提交
      mPresenter.requestOverdueSet(Integer.valueOf(mPresenter.getDayData().get(options1).substring(0, mPresenter.getDayData().get(options1).length() - 1)), mAdapter.data.get(position).expressId, mAdapter.data.get(position).overdueId);
    }, mPresenter.getDayData());
    pvNoLinkOptions.show();
  }

  @Override
  public void onSuccess(int code, String message, Object data) {
    switch (code) {
      case 0:
        detentionShipmentBean = (DetentionShipmentBean) data;
        mAdapter.setData(detentionShipmentBean.expressList);
        // Only isSendNotify == 1 turns the switch on; any other value leaves it off.
        swSwitch.setChecked(detentionShipmentBean.isSendNotify == 1 ? true : false);
        break;
      case 1:
        // After a successful change the whole list is fetched again instead of only the edited row
        // being updated.
        mPresenter.requestGetOverdueSet();
        break;
    }
  }

  @Override
  public void onFailure(int errCode, String msg) {
    if (errCode == 2) {
      // Reverts the user's toggle; this setChecked call is not a press, so the guard in
      // OnCheckedChangeListener stops it from sending another request.
      swSwitch.setChecked(!swSwitch.isChecked());
    }
  }

  @OnCheckedChanged({R.id.sw_status})
  public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
    // Ignores changes made in code, such as setChecked in onSuccess or onFailure, so only real
    // taps send a request and no request loop starts.
    if (!view.isPressed()) {
      return;
    }
    int i = view.getId();
    if (i == R.id.sw_status) {
      if (isChecked) {
        // Sends 1 when the switch is turned on and 2 when it is turned off, with 0 as the second
        // argument in both cases.
        mPresenter.requestStationSet(1, 0);
      } else {
        mPresenter.requestStationSet(2, 0);
      }

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null only when the activity is destroyed before initData created the presenter.
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }
}
