/*
 * Lets the user build a list of quotation rows for one courier company, each with a region
 * selection plus first-weight and additional-weight values, and submit them together with the rows
 * deleted during this visit. initData seeds the adapter from the listData extra, or with one
 * presenter default row when there is none. Item-child clicks edit a row in place, open the area
 * picker (request code 1) or delete the row. Edited rows get action 2 unless their action is 1,
 * and deleted rows with any other action go into historyListData with action 4. On submit the
 * presenter gets the adapter, the history list and cooperationId, and onSuccess code 0 returns
 * RESULT_OK and closes.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SettlementAddAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算设置 >> 添加/编辑
 */
public class SettlementAddActivity extends BaseQuickListActivity implements SendSetContract.View {

    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.bt_define) CommonButton bt_define;

    private SendSetPresenter mPresenter = null;
    private CourierCompanyBean companyBean = null;
    /**
     * Rows passed in by the caller; initData adds these same objects into mList, so edits in the
     * adapter change them.
     */
    public List<QuotationSetBean> mListData;
    private int cooperationId;
    /**
     * Backing list handed to the adapter in initData; it holds the incoming rows, or one default
     * row when none were passed.
     */
    public List<QuotationSetBean> mList = new ArrayList<>();
    private SettlementAddAdapter mAdapter = new SettlementAddAdapter();
    private Bundle mBundle;
    /**
     * Removed rows whose action was not 1, re-marked with action 4; they are no longer in the
     * adapter, so this list is the only way their deletion reaches checkCourierData.
     */
    public List<QuotationSetBean> historyListData = new ArrayList<>();//跟随数据，历史数据删除动作

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setText(getString(R.string.submit_courier_check));
    }

    @Override
    protected void initData() {
        // Expects the intent to carry companyData, since its name is read three lines below;
        // cooperationId falls back to 0 when absent.
        companyBean = getIntent().getParcelableExtra("companyData");
        cooperationId = getIntent().getIntExtra("cooperationId",0);
        mListData = getIntent().getParcelableArrayListExtra("listData");
        tv_name.setText(Html.fromHtml(getString(R.string.set_quotation,companyBean.name)));
        mPresenter = new SendSetPresenter(this);
        // The presenter must be attached before defaultData() is called below and before any click
        // handler runs.
        mPresenter.attachView(this);

        //有没有历史数据，默认添加一条数据
        if (null != mListData && !mListData.isEmpty()){
            mList.addAll(mListData);
        } else {
            mList.add(mPresenter.defaultData());
        }
        mAdapter.setList(mList);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both editors are looked up for the clicked row on every child click, but only the
            // four weight buttons use them.
            EditText edtOutFirstKg = ((EditText)adapter.getViewByPosition(position, R.id.edt_out_first_kg));
            EditText edtOutEndKg = (EditText)adapter.getViewByPosition(position,R.id.edt_out_end_kg);

             switch (view.getId()){
                case R.id.tv_region : //点击选择地区
                    mBundle = new Bundle();
                    // Source 2 and the row position go to the area picker; onActivityResult reads
                    // the position back as mPosition to know which row to update.
                    mBundle.putInt("source",2);
                    mBundle.putInt("position",position);
                    mBundle.putString("regionCodes", mAdapter.getData().get(position).regionCodes);
                    // The presenter builds this row's province list; the cast requires it to
                    // return an ArrayList.
                    mBundle.putParcelableArrayList("provinceListBeanList", (ArrayList<? extends Parcelable>) mPresenter.getSettlementSelectArea(mAdapter,position));
                    IntentUtil.getInstance().startActivityResult(this, SelectAreaActivity.class,mBundle,1);
                    break;
                case R.id.iv_delete:
                    //添加过操作，如果是新增项删除不添加删除属性
                    if (mAdapter.getData().get(position).action != 1){
                        QuotationSetBean quotationSetBean = mAdapter.getData().get(position);
                        quotationSetBean.action = 4;
                        historyListData.add(quotationSetBean);
                    }
                    mAdapter.removeAt(position);
                    break;
                case R.id.iv_out_first_subtract: //首重减少
                    // A blank field or a value of 1 stops the decrement, so this button never
                    // takes the value below 1; for example 3 becomes 2, while 1 stays 1.
                    if (TextUtils.isEmpty(edtOutFirstKg.getText().toString().trim()) || Integer.parseInt(edtOutFirstKg.getText().toString().trim()) == 1) {
                        return;
                    }
                    // Action 1 is kept; any other value becomes 2, marking the row as edited for
                    // submission.
                    mAdapter.getData().get(position).action = mAdapter.getData().get(position).action == 1 ? 1 : 2;
                    // The new weight comes from the field's current text, not the stored bean, so
                    // typed values are included; it is then written back and the cursor moved to
                    // the end.
                    mAdapter.getData().get(position).firstWeight = Integer.parseInt(edtOutFirstKg.getText().toString().trim())-1;
                    edtOutFirstKg.setText(""+mAdapter.getData().get(position).firstWeight);
                    edtOutFirstKg.setSelection(edtOutFirstKg.getText().length());
                    break;
                case R.id.iv_out_first_jia: //首重增加
                    // Incrementing has no upper bound and only a blank field blocks it; for
                    // example 5 becomes 6.
                    if (TextUtils.isEmpty(edtOutFirstKg.getText().toString().trim())){ return; }
                    mAdapter.getData().get(position).action = mAdapter.getData().get(position).action == 1 ? 1 : 2;
                    mAdapter.getData().get(position).firstWeight = Integer.parseInt(edtOutFirstKg.getText().toString().trim())+1;
                    edtOutFirstKg.setText(""+mAdapter.getData().get(position).firstWeight);
                    edtOutFirstKg.setSelection(edtOutFirstKg.getText().length());
                    break;
                case R.id.iv_out_end_subtract: //续重减少
                    // Same rule as the first-weight decrement, applied to the additional weight.
                    if (TextUtils.isEmpty(edtOutEndKg.getText().toString().trim()) || Integer.parseInt(edtOutEndKg.getText().toString().trim()) == 1) {
                        return;
                    }
                    mAdapter.getData().get(position).action = mAdapter.getData().get(position).action == 1 ? 1 : 2;
                    mAdapter.getData().get(position).additionalWeight = Integer.parseInt(edtOutEndKg.getText().toString().trim()) - 1;
                    edtOutEndKg.setText(""+mAdapter.getData().get(position).additionalWeight);
                    edtOutEndKg.setSelection(edtOutEndKg.getText().length());
                    break;
                case R.id.iv_out_end_jia: //续重增加
                    if (TextUtils.isEmpty(edtOutEndKg.getText().toString().trim())){ return; }
                    mAdapter.getData().get(position).action = mAdapter.getData().get(position).action == 1 ? 1 : 2;
                    mAdapter.getData().get(position).additionalWeight = Integer.parseInt(edtOutEndKg.getText().toString().trim())+1;
                    edtOutEndKg.setText(""+mAdapter.getData().get(position).additionalWeight);
                    edtOutEndKg.setSelection(edtOutEndKg.getText().length());
                    break;
                default:
            }
        });
    }

    @OnClick({R.id.layout_add,R.id.bt_define})
    @Override
    public void onClick(View view) {
        // Rapid repeated clicks are dropped before either branch runs.
        if (!SystemUtils.getInstance().isNotFastClick()) {return;}
        switch (view.getId()){
            case R.id.layout_add:
                // A new default row is added only when the presenter's check of the current rows
                // in mode 1 passes.
                if (mPresenter.screenSelectAreaData(mAdapter,1)){//屏蔽不正确的及已选择地区，不具体判断所有情况
                    mAdapter.addData(mPresenter.defaultData());
                }
                break;
            case R.id.bt_define:
                // Submission is skipped only when there are no rows and no recorded deletions, so
                // deleting every row still submits those deletions.
                if (mAdapter.getData().size() == 0 && historyListData.size() == 0){
                    return;
                } else if (mPresenter.screenSelectAreaData(mAdapter,2)){//屏蔽不正确的及已选择地区，不具体判断所有情况
                    mPresenter.checkCourierData(mAdapter,historyListData,cooperationId);
                }
                break;
            default:
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // Only code 0 is handled; any other code leaves the screen open.
        switch (code){
            case 0:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the row unchanged.
        if (resultCode != Activity.RESULT_OK){return;}
        switch (requestCode){
            case 1: //选择省份
                // The row index returned by the picker defaults to 0 if missing, which would
                // update the first row.
                int position = data.getIntExtra("mPosition", 0);
                // A non-empty name stores the picked names, province list and codes; an empty name
                // clears all three, so a row can lose its region.
                if (!TextUtils.isEmpty(data.getStringExtra("name"))){
                    mAdapter.getData().get(position).provinceNames = data.getStringExtra("name");
                    mAdapter.getData().get(position).provinceList = data.getParcelableArrayListExtra("selectProvinceListBeanList");
                    mAdapter.getData().get(position).regionCodes = data.getStringExtra("code");
                }else {
                    mAdapter.getData().get(position).provinceNames = "";
                    mAdapter.getData().get(position).provinceList = null;
                    mAdapter.getData().get(position).regionCodes = "";
                }

                mAdapter.getData().get(position).action = mAdapter.getData().get(position).action == 1 ? 1 : 2;
                // Passing the bean as a payload refreshes just this row rather than the whole
                // list.
                mAdapter.notifyItemChanged(position,mAdapter.getData().get(position));
                break;
            default:
        }
    }

    @Override
    public void onFailure(int code, String message) { }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 10dp converted to pixels, used for both spacing values given to the decoration.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 10);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_settlement_add;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            // Detaches the presenter that initData attached; the null check covers a screen
            // destroyed before initData ran.
            mPresenter.detachView();
        }
    }

}
