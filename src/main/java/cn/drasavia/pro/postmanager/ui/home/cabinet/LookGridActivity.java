/*
 * Shows the cells of one cabinet, passed in the launching intent as "data", in two lists that a
 * CabinetPresenter fills through onSuccess and onFailure callbacks keyed by an action number. A
 * pull-to-refresh reloads from page 1, and a pull-up asks for the next page of the paged second
 * list; the three filter pop-ups and the search box only change the query fields and then start a
 * refresh. Row selection lives in the isSelectOne and isSelectTwo flags of the adapter's beans,
 * and the bottom bar and "more" pop-up read those flags to open cells, mark them idle or faulty,
 * print their numbers or open per-cell history screens. The presenter must exist, which initData
 * ensures, before any click, refresh or filter runs.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.LookGridOneAdapter;
import cn.drasavia.pro.postmanager.adapter.LookGridTwoAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LookGridActivity extends BaseQuickListActivity implements CabinetContract.View, TextView.OnEditorActionListener {

    // 筛选条件适配器
    private SimpleItemAdapter gridTypeAdapter, gridStateAdapter, occupyTypeAdapter;
    private CabinetPresenter mPresenter = null;
    private LookGridOneAdapter mOneAdapter = new LookGridOneAdapter(this);
    private LookGridTwoAdapter mTwoAdapter = null;
    private SelectPopupWindow gridTypePop, gridStatePop, occupyTypePop;//筛选选择框
    /**
     * Query filters sent with every list request; the defaults 0, 0 and -1 are the values sent
     * before any filter has been picked.
     */
    private int cellType = 0, cellStatus = 0,   //格口类型、格口状态
            occupyStatus = -1;  //占用状态
    /**
     * Page of the second list last requested; 1 means the result replaces the list, and higher
     * values append.
     */
    private int page = 1;
    @BindViews({R.id.iv_grid_type, R.id.iv_grid_state, R.id.iv_occupy_type})
    List<ImageView> imageViewList;
    @BindViews({R.id.tv_grid_type, R.id.tv_grid_state, R.id.tv_occupy_type, R.id.tv_name_id, R.id.tv_desc, R.id.tv_code_desc})
    List<TextView> textViewList;
    @BindViews({R.id.btn_open_grid, R.id.btn_more})
    List<CommonButton> commonButtonList;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.et_content)
    CommonEditText et_content;
    @BindView(R.id.recycler_view_one)
    RecyclerView recycler_view_one;
    /**
     * Cabinet from the launching intent; its id, code, name and model drive every request and
     * every model-specific branch below.
     */
    private CabinetBean.CabinetListBean mData;//数据

    private SmartPopupWindow smartPopupWindow;
    private View mPopupMoreView;
    /**
     * Buttons inside mPopupMoreView; they get this activity as their click listener in initUI, so
     * their ids are handled by onClick like the bound ones.
     */
    private CommonButton btn_set_idle, btn_set_fault, btn_print_grid_number, btn_cancel_pop, btn_grid_locus, btn_order_history;
    private Bundle mBundle = null;
    /**
     * Cell description last copied from a selected row; it is a field, so it keeps its previous
     * value if no row is selected.
     */
    private String desc = "";
    private List<LookGridTwoBean.LookGridTwoListBean> newList;


    @Override
    protected int getLayoutID() {
        return SystemUtils.getInstance().isIwristPhone() ? R.layout.activity_look_grid_scanner : R.layout.activity_look_grid;
    }

    @Override
    protected void initUI() {
        // The intent must carry the cabinet, since mData.model is read right away.
        mData = getIntent().getParcelableExtra("data");
        // The row adapter is built here, before super.initUI(), so getAdapter() already returns it
        // if the base setup asks for it.
        mTwoAdapter = new LookGridTwoAdapter(this, mData.model);
        super.initUI();
        initTitleBar();
        // Model 3 hides the description header and uses the serial-number label, matching its
        // single-cell rows.
        textViewList.get(4).setVisibility(3 == mData.model ? View.GONE : View.VISIBLE);
        textViewList.get(5).setText(3 == mData.model ? getString(R.string.grid_serial_number) : getString(R.string.grid_serial_desc));
        et_content.setOnEditorActionListener(this);
        et_content.addTextChangedListener(edtWatcher);
        // The "more" view is inflated once and reused by every pop-up that btn_more builds.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_view_grid_more, null);
        btn_set_idle = mPopupMoreView.findViewById(R.id.btn_set_idle);
        btn_set_fault = mPopupMoreView.findViewById(R.id.btn_set_fault);
        btn_print_grid_number = mPopupMoreView.findViewById(R.id.btn_print_grid_number);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancel_pop);
        btn_grid_locus = mPopupMoreView.findViewById(R.id.btn_grid_locus);
        btn_order_history = mPopupMoreView.findViewById(R.id.btn_order_history);
        btn_set_idle.setOnClickListener(this);
        btn_set_fault.setOnClickListener(this);
        btn_print_grid_number.setOnClickListener(this);
        btn_cancel_pop.setOnClickListener(this);
        btn_grid_locus.setOnClickListener(this);
        btn_order_history.setOnClickListener(this);
        //一级列表
        recycler_view_one.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_one.setAdapter(mOneAdapter);
    }


    @Override
    protected void initData() {
        textViewList.get(3).setText(mData.name + "(" + mData.code + ")");
        // The presenter is created here, after initUI, and the refresh and initSelect below both
        // depend on it.
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        smartRefresh.autoRefresh();
        initSelect();
    }

    @OnClick({R.id.ll_grid_type, R.id.ll_grid_state, R.id.ll_occupy_type, R.id.btn_more, R.id.btn_open_grid,
            R.id.tv_query, R.id.check_tv_select})
    @Override
    public void onClick(View view) {
        // A fresh bundle per click, so extras from an earlier screen launch never carry over.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_more:
                // Track and history entries only make sense for exactly one selected cell, so they
                // are hidden otherwise.
                btn_grid_locus.setVisibility(mPresenter.getSelectNum() == 1 ? View.VISIBLE : View.GONE);
                btn_order_history.setVisibility(mPresenter.getSelectNum() == 1 ? View.VISIBLE : View.GONE);
                // A new pop-up is built on each tap around the same view; hidePopWindow drops the
                // reference afterwards.
                smartPopupWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView)
                        .setOutsideTouchDismiss(true)
                        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setAlpha(0.5f)
                        .createPopupWindow();
                smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
                break;
            case R.id.btn_set_idle:
                hidePopWindow();
                mPresenter.leisureDialog(mTwoAdapter, mData.model);
                break;
            case R.id.check_tv_select:
                check_tv_select.toggle();
                mPresenter.isCheckedAll_ViewGrid(check_tv_select.isChecked(), commonButtonList.get(0), commonButtonList.get(1), check_tv_select, mTwoAdapter, mData.model);
                break;

            case R.id.btn_open_grid:
                // Model 3 sends the selected cell ids, model 4 sends the result of getCell with 1,
                // and other models send empty strings for both.
                mPresenter.openDialog(3 == mData.model ? mPresenter.getCellIds(mTwoAdapter) : "", "", mData.id, 4 == mData.model ? mPresenter.getCell(mTwoAdapter, 1) : "");
                break;
            case R.id.btn_set_fault:
                hidePopWindow();
                mPresenter.faultDialog(mTwoAdapter, mData.model);
                break;
            case R.id.btn_grid_locus:
                hidePopWindow();
                int cellCode = 0;
                // Takes the first selected half in list order, checking the first half of a row
                // before its second; with nothing selected cellCode stays 0.
                for (LookGridTwoBean.LookGridTwoListBean bean : mTwoAdapter.getData()) {
                    if (bean.isSelectOne) {
                        cellCode = bean.code;
                        desc = bean.desc;
                        break;
                    } else if (bean.isSelectTwo) {
                        cellCode = bean.codeTwo;
                        desc = bean.desc;
                        break;
                    }
                }
                mBundle.putParcelable("data", mData);
                mBundle.putString("desc", desc);
                mBundle.putInt("cellCode", cellCode);
                IntentUtil.getInstance().startActivity(this, GridLocusActivity.class, mBundle);
                break;
            case R.id.btn_order_history:
                int cellId = 0;
                for (LookGridTwoBean.LookGridTwoListBean bean : mTwoAdapter.getData()) {
                    if (bean.isSelectOne) {
                        // A first half uses bean.id in model 3 and bean.cellId in other models; a
                        // second half always uses cellId.
                        cellId = mData.model == 3 ? bean.id : bean.cellId;
                        desc = bean.desc;
                        break;
                    } else if (bean.isSelectTwo) {
                        cellId = bean.cellId;
                        desc = bean.desc;
                        break;
                    }
                }
                mBundle.putInt("cellId", cellId);
                mBundle.putString("desc", desc);
                mBundle.putParcelable("data", mData);
                IntentUtil.getInstance().startActivity(this, OrderHistoryActivity.class, mBundle);
                hidePopWindow();
                break;
            case R.id.btn_print_grid_number:
                hidePopWindow();
                //选中格口数量
                int printNumber = 0;
                //都需要打印格口编号
                newList = new ArrayList<>();
                // Counts and collects every row with either half selected; a row with both halves
                // selected is added once but counted once.
                for (LookGridTwoBean.LookGridTwoListBean bean : mTwoAdapter.getData()) {
                    if (bean.isSelectOne || bean.isSelectTwo) {
                        printNumber++;
                        newList.add(bean);
                    }
                }
                // 201 or more selected rows only show a toast; exactly 200 still opens the print
                // screen.
                if (printNumber > 200) {
                    JlbApp.getApp().toast("打印格口编号最大数量不能超过200");
                } else {
                    mBundle.putString("code", mData.code);
                    // The cast holds because newList was just created as an ArrayList.
                    mBundle.putParcelableArrayList("mList", (ArrayList<? extends Parcelable>) newList);
                    IntentUtil.getInstance().startActivity(this, PrintGridNumberActivity.class, mBundle);
                }

                break;
            case R.id.btn_cancel_pop:
                hidePopWindow();
                break;
            case R.id.ll_grid_type:
                if (gridTypePop == null) {
                    // Each filter pop-up is created on first use, as wide as the tapped filter
                    // bar, and then reused.
                    gridTypePop = new SelectPopupWindow(this, gridTypeAdapter, view.getWidth(), 0, 0, 0, false);
                    // Closing the pop-up, by picking or by tapping outside, turns the arrow back
                    // down.
                    gridTypePop.setOnDismissListener(() -> imageViewList.get(0).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                gridTypePop.showAsDropDown(view);
                imageViewList.get(0).setImageResource(R.drawable.ic_up_gray_arrow);
                SoftKeyBoardUtil.hideImm(this, et_content);
                break;
            case R.id.ll_grid_state:
                if (gridStatePop == null) {
                    gridStatePop = new SelectPopupWindow(this, gridStateAdapter, view.getWidth(), 0, 0, 0, false);
                    gridStatePop.setOnDismissListener(() -> imageViewList.get(1).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                gridStatePop.showAsDropDown(view);
                imageViewList.get(1).setImageResource(R.drawable.ic_up_gray_arrow);
                SoftKeyBoardUtil.hideImm(this, et_content);
                break;
            case R.id.ll_occupy_type:
                if (occupyTypePop == null) {
                    occupyTypePop = new SelectPopupWindow(this, occupyTypeAdapter, view.getWidth(), 0, 0, 0, false);
                    occupyTypePop.setOnDismissListener(() -> imageViewList.get(2).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                occupyTypePop.showAsDropDown(view);
                imageViewList.get(2).setImageResource(R.drawable.ic_up_gray_arrow);
                SoftKeyBoardUtil.hideImm(this, et_content);
                break;
            case R.id.tv_query:
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void addListener() {
        // Tapping a row half flips its flag, lets the presenter update the count, the select-all
        // box and the two bottom buttons, then redraws only that row.
        mTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The single-cell layout's ll_select toggles the same first-half flag as
                // ll_select_one.
                case R.id.ll_select:
                case R.id.ll_select_one:
                    mTwoAdapter.getData().get(position).isSelectOne = !mTwoAdapter.getData().get(position).isSelectOne;
                    mPresenter.itemSelect(mTwoAdapter.getData().get(position).isSelectOne, check_tv_select, commonButtonList.get(0), commonButtonList.get(1), null, mTwoAdapter);
                    break;
                case R.id.ll_select_two:
                    mTwoAdapter.getData().get(position).isSelectTwo = !mTwoAdapter.getData().get(position).isSelectTwo;
                    mPresenter.itemSelect(mTwoAdapter.getData().get(position).isSelectTwo, check_tv_select, commonButtonList.get(0), commonButtonList.get(1), null, mTwoAdapter);
                    break;
            }
            mTwoAdapter.notifyItemChanged(position);
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page is reset before the request so the reply is treated as page 1 and replaces the
        // list.
        page = 1;
        mPresenter.requestCountCellByCab(mData.id);
        mPresenter.requestGridList(mData.id, cellType, cellStatus, occupyStatus, et_content.getRealText(), 0, page, 0);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page is raised first, and onFailure lowers it again so the next pull-up asks for the
        // same page.
        page++;
        mPresenter.requestGridList(mData.id, cellType, cellStatus, occupyStatus, et_content.getRealText(), 0, page, 0);
    }

    @Override
    public void onSuccess(int action, String msg, Object object) {
        switch (action) {
            case 0://一级格口
                // An empty or null first-level reply keeps whatever list is already shown.
                List mList = (List) object;
                if (mList != null && !mList.isEmpty()) {
                    mOneAdapter.setList(mList);
                }
                break;
            case 1://二级格口
                // Stops the refresh or load-more spinner on every list reply, empty or not.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                LookGridTwoBean gridBean = (LookGridTwoBean) object;
                // The select-all box is unchecked because newly added rows are not selected.
                if (gridBean.list != null && !gridBean.list.isEmpty()) {
                    // Page 1 clears the selection and replaces the list. Later pages only uncheck
                    // select-all. Model 3 appends its rows, while other models append the paired
                    // rows of that page.
                    if (page == 1) {
                        resetStatus();
                        hideKeyboard();
                        if (3 == mData.model) {
                            mTwoAdapter.setList(gridBean.list);
                        } else {
                            mTwoAdapter.setList(getNewData(gridBean));
                        }
                        smartRefresh.setEnableLoadMore(true);
                        rl_bottom.setVisibility(View.VISIBLE);
                    } else {
                        check_tv_select.setChecked(false);
                        if (3 == mData.model) {
                            mTwoAdapter.addData(gridBean.list);
                        } else {
                            mTwoAdapter.addData(getNewData(gridBean));
                        }
                    }
                } else {
                    // An empty later page changes nothing and load-more stays on; an empty first
                    // page clears the rows, hides the bottom bar and shows the empty view.
                    if (page == 1) {
                        hideKeyboard();
                        mTwoAdapter.setList(null);
                        smartRefresh.setEnableLoadMore(false);
                        rl_bottom.setVisibility(View.GONE);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The replies to the cell actions triggered from this screen reload the list so it
            // shows the new cell states.
            case 2:
            case 3:
            case 4:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int action, String msg) {
        // Any failure clears the selection count, the select-all box and the bottom buttons.
        resetStatus();
        hideKeyboard();
        finishLoadRefresh(smartRefresh);
        switch (action) {
            case 1://获取二级格口列表
                // Page 1 is never lowered, so a failed refresh still retries page 1.
                if (page > 1) {
                    page--;
                }
                break;
            case 2:
            case 3:
            case 4:
                smartRefresh.autoRefresh();
                break;
        }
    }

    /**
     * Folds a flat page into two-cell rows: each even item becomes a row, and the next odd item's
     * id, code, desc and codeType are written into that same bean as the second half. For five
     * items, indices 0, 2 and 4 become rows 0, 1 and 2; item 1 goes into row 0 and item 3 into row
     * 1, so row 2 has no second half.
     */
    public List<LookGridTwoBean.LookGridTwoListBean> getNewData(LookGridTwoBean bean) {
        List<LookGridTwoBean.LookGridTwoListBean> mList = new ArrayList<>();
        int index_temp = 0;
        for (int i = 0; i < bean.list.size(); i++) {
            if (i % 2 == 0) {
                mList.add(bean.list.get(i));
                index_temp = i;
            } else {
                // index_temp is always the even index just before i, so halving it gives the
                // position of the row being filled.
                int index = index_temp / 2;
                LookGridTwoBean.LookGridTwoListBean mOneBean = mList.get(index);
                mOneBean.idTwo = bean.list.get(i).id;
                mOneBean.codeTwo = bean.list.get(i).code;
                mOneBean.descTwo = bean.list.get(i).desc;
                mOneBean.codeTypeTwo = bean.list.get(i).codeType;
                mList.set(index, mOneBean);
            }
        }
        return mList;
    }

    //初始化PopupWindow-单键选择
    private void initSelect() {
        // In each adapter, position 0 is the "all" entry and restores the default label; any pick
        // closes the pop-up and reloads from page 1.
        gridTypeAdapter = new SimpleItemAdapter(this);
        gridTypeAdapter.setData(mPresenter.getGridTypeList());
        gridTypeAdapter.setOnItemClickListener(position -> {
            cellType = mPresenter.getGridType(position);
            textViewList.get(0).setText(position == 0 ? getString(R.string.grid_type) : gridTypeAdapter.get(position));
            gridTypePop.dismiss();
            smartRefresh.autoRefresh();
        });

        gridStateAdapter = new SimpleItemAdapter(this);
        gridStateAdapter.setData(mPresenter.getGridStateList());
        gridStateAdapter.setOnItemClickListener(position -> {
            cellStatus = mPresenter.getGridState(position);
            textViewList.get(1).setText(position == 0 ? getString(R.string.grid_state) : gridStateAdapter.get(position));
            gridStatePop.dismiss();
            smartRefresh.autoRefresh();
        });

        occupyTypeAdapter = new SimpleItemAdapter(this);
        occupyTypeAdapter.setData(mPresenter.getOccupyTypeList());
        occupyTypeAdapter.setOnItemClickListener(position -> {
            occupyStatus = mPresenter.getOccupyStatus(position);
            // Picking an occupancy also overwrites cellStatus, but the grid-state label keeps its
            // text.
            cellStatus = position == 0 ? 0 : 11102;
            textViewList.get(2).setText(position == 0 ? getString(R.string.occupy_type) : occupyTypeAdapter.get(position));
            occupyTypePop.dismiss();
            smartRefresh.autoRefresh();
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a query; returning false leaves the default
        // editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //软键盘搜索
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the search text reloads the unfiltered list at once; typing alone never
            // runs a query.
            if (TextUtils.isEmpty(s.toString())) {
                smartRefresh.autoRefresh();
            }
        }
    };

    //隐藏键盘
    public void hideKeyboard() {
        // Focus is cleared and the cursor moved to the end before the keyboard is closed.
        et_content.clearFocus();
        SystemUtils.getInstance().etCursorLast(et_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_content);
    }

    public void resetStatus() {
        // Count is set to 0 before the label is formatted, so the label always shows 0 here.
        mPresenter.setSelectNum(0);
        check_tv_select.setChecked(false);
        commonButtonList.get(1).setEnabled(false);
        commonButtonList.get(0).setEnabled(false);
        check_tv_select.setText(String.format(getString(R.string.select), "" + mPresenter.getSelectNum()));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The paged second-level adapter is the one the base list activity drives.
        return mTwoAdapter;
    }

    @Override
    protected void onDestroy() {
        // The presenter's dialogs are closed before it is detached; the null check covers an
        // activity closed before initData ran.
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.hideLeisureDialog();
            mPresenter.hideFaultDialog();
            mPresenter.hideOpenDialog();
            mPresenter.detachView();
        }
        hidePopWindow();
    }

    private void hidePopWindow() {
        // Clears the reference as well, so the next "more" tap builds a fresh pop-up and a second
        // call does nothing.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            smartPopupWindow = null;
        }
    }
}
