/*
 * Lists the grid cells of one cabinet, filtered by slaveId, in a pull-to-refresh list loaded page
 * by page, and changes the grid type of the selected cells. Rows are picked one by one or through
 * the select-all check, and the presenter tracks the selection count and button state. The modify
 * button collects the selected ids, and the drop-down then sends them with the chosen type. The
 * presenter reports back through onSuccess and onFailure: code 0 leads to a refresh, and code 1
 * carries a LookGridTwoBean page. The field page is shared between the requests and their results.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.LookGridTwoAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDropDownDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CompileGridTypeActivity extends BaseQuickListActivity  implements CabinetContract.View {
    @BindView(R.id.btn_modify_grid_type)
    CommonButton btn_modify_grid_type;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.tv_code_desc)
    TextView tv_code_desc;

    private CabinetPresenter mPresenter = null;

    /**
     * The same instance is handed to the base list through getAdapter.
     */
    private LookGridTwoAdapter mAdapter = new LookGridTwoAdapter(this,3);
    /**
     * The last page requested; 1 means the first page, and it is stepped back when a later page
     * fails.
     */
    private int page=1;
    private CommonDropDownDialog dropDownDialog;  //下拉弹框

    private CabinetBean.CabinetListBean mData;
    /**
     * Defaults to 0 when the intent has no "slaveId", and is passed unchanged to every list
     * request.
     */
    private int slaveId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_compile_grid_type;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        addListener();
    }

    @Override
    protected void initData() {
        mData = getIntent().getParcelableExtra("data");
        slaveId = getIntent().getIntExtra("slaveId",0);
        // Model 3 selects the grid_serial_number label; any other model selects grid_serial_desc.
        tv_code_desc.setText(getString((3==mData.model)? R.string.grid_serial_number:R.string.grid_serial_desc));

        mPresenter = new CabinetPresenter(this);
        // onRefresh and onLoadMore call the presenter without a null check, so it has to be
        // attached before the first refresh.
        mPresenter.attachView(this);
    }

    @OnClick({R.id.iv_explain, R.id.btn_modify_grid_type, R.id.check_tv_select})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_tv_select:
                // Toggles first so that isChecked passes the new state to the presenter.
                check_tv_select.toggle();
                mPresenter.isCheckedAll_ViewGrid(check_tv_select.isChecked(),
                        btn_modify_grid_type, null, check_tv_select, mAdapter, mData.model);
                break;
            case R.id.btn_modify_grid_type:
                // When the cabinet's status is 3, the change is refused with a toast and no dialog
                // opens.
                if (mData.status==3) {
                    JlbApp.getApp().toast(getString(R.string.please_disable_cabinet));
                    return;
                }

                // Selected ids are joined with a trailing comma, so ids 5 and 9 give "5,9,".
                StringBuffer buffer=new StringBuffer();
                for (LookGridTwoBean.LookGridTwoListBean bean: mAdapter.getData()){
                    if (bean.isSelectOne){
                        buffer.append(bean.id + ",");
                    }
                }

                dropDownDialog = new CommonDropDownDialog(this)
                        .setDialogTitle(getString(R.string.reminder))
                        .setDialogMessage(getString(R.string.grid_type))
                        .setDialogHint(getString(R.string.please_choose_modify_grid_type))
                        .setDialogAdapterData(mPresenter.selectGridTypeList())
                        .setRightText(getString(R.string.define_ok))
                        .setRightClickListener((position, data) -> {
                            // Drops the final comma, so "5,9," becomes "5,9", and an empty buffer
                            // gives "". The buffer was filled when the dialog opened, so rows
                            // picked later are not included.
                            String ids = buffer != null && buffer.length() > 0 ? (buffer.toString()
                                    .substring(0, (buffer.toString().length() - 1))) : "";
                            // The dialog position starts at 0, so the first entry asks getGridType
                            // for type 1.
                            mPresenter.requestUpdateGridType(ids,mData.id,mPresenter.getGridType(position+1));
                            hideDropDownDialog();
                        });
                dropDownDialog.show();
                break;
            case R.id.iv_explain:
                mPresenter.explainDialog(4);
                break;
        }
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_select) {
                // Flips the row's flag, lets the presenter update the count and button, then
                // redraws only that row.
                mAdapter.getData().get(position).isSelectOne = !mAdapter.getData().get(position).isSelectOne;
                mPresenter.itemSelect(mAdapter.getData().get(position).isSelectOne, check_tv_select, btn_modify_grid_type, null,null, mAdapter);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onSuccess(int which, String msg, Object data) {
        switch (which){
            case 0:
                // Reloads the list from page 1 through onRefresh.
                smartRefresh.autoRefresh();
                break;
            case 1:
                finishLoadRefresh(smartRefresh);
                LookGridTwoBean bean= (LookGridTwoBean) data;
                if (null !=bean.list && !bean.list.isEmpty()){
                    if (page==1){
                        // Clears the selection count and the select-all check before replacing the
                        // rows.
                        resetStatus();
                        mAdapter.setList(bean.list);
                    }else {
                        // Appending rows unchecks select-all but keeps the selection count.
                        check_tv_select.setChecked(false);
                        mAdapter.addData(bean.list);
                    }
                }else {
                    // An empty later page keeps the existing rows, and only an empty first page
                    // clears them and shows the empty view.
                    if (page==1){
                        mAdapter.setList(null);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int which, String msg) {
        // A failure of either kind resets the selection and stops the refresh or load animation.
        resetStatus();
        finishLoadRefresh(smartRefresh);
        // A failed later page steps the page counter back so the same page is requested again.
        if (which == 1 && page > 1) {
            page--;
        }
        // A failure with code 0 still refreshes the list.
        if (which == 0) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down always restarts at page 1; the other request arguments stay fixed.
        page=1;
        mPresenter.requestGridList(mData.id,0,0,-1,"",slaveId,page,2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure steps it back if the page fails.
        page++;
        mPresenter.requestGridList(mData.id,0,0,-1,"",slaveId,page,2);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first display, reloads the list from page 1.
        smartRefresh.autoRefresh();
    }

    /**
     * 隐藏下拉选择框
     */
    public void hideDropDownDialog() {
        // Dismisses the dialog only while it shows and then drops the reference, so later calls do
        // nothing.
        if (dropDownDialog != null && dropDownDialog.isShowing()) {
            dropDownDialog.dismiss();
            dropDownDialog = null;
        }
    }

    /**
     * Sets the count to 0, unchecks select-all, disables the modify button and redraws the label.
     */
    public void resetStatus(){
        mPresenter.setSelectNum(0);
        check_tv_select.setChecked(false);
        btn_modify_grid_type.setEnabled(false);
        // Formats the current count into the select label, which right after a reset shows 0.
        check_tv_select.setText(String.format(getString(R.string.select),""+mPresenter.getSelectNum()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the presenter when initData never created it.
        if (null !=mPresenter){
            mPresenter.hideExplainDialog();
            mPresenter.detachView();
        }
        hideDropDownDialog();
    }
}
