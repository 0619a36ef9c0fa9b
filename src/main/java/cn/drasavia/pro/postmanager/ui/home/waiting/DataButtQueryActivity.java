/*
 * Shows a paged, searchable list fetched by WaitingPresenter.requestUploadFailList, filtered by
 * search text, courier company and a start time, with pull-to-refresh and load-more. Every filter
 * change ends in smartRefresh.autoRefresh, which calls onRefresh, which resets page and calls
 * requestData; the presenters answer through onSuccess, where the what code selects the company
 * list (0), a list page (1) or a finished single-row action (2). The fields page, expressId and
 * startTime are shared state that requestData reads on every call. Swiping a row offers delete
 * and, for some rows, retry, and both are handed to the presenter. The presenters are created in
 * initData and detached in onDestroy, so anything that calls mPresenter relies on initData having
 * run.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DataButtQueryAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.WaitingContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.WaitingPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters, and also as the listener for refresh, load-more and
 * keyboard search actions.
 */
public class DataButtQueryActivity extends BaseActivity implements WaitingContract.View, CompanyContract.View, OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.et_content)
    CommonEditText et_content;
    /**
     * Index 0 is the order-time filter and index 1 the company filter; the code reaches them by
     * these positions.
     */
    @BindViews({R.id.iv_order_time, R.id.iv_company})
    List<ImageView> imageViewList;
    @BindViews({R.id.tv_order_time, R.id.tv_company})
    List<TextView> textViewList;
    /**
     * Shown only when the first page comes back empty, and hidden again at the start of each page
     * result.
     */
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;

    /**
     * Both popups are created lazily on the first tap of their filter header.
     */
    private SelectPopupWindow popupWindow;
    private SelectPopupWindow companyWindow;
    private WaitingPresenter mPresenter = null;
    private CompanyPresenter companyPresenter = null;
    /**
     * The order-time options are loaded in setArrows; the company options are filled from
     * onSuccess with what 0.
     */
    private SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter(this);
    private SimpleExpressItemAdapter companyAdapter = new SimpleExpressItemAdapter(this);
    private DataButtQueryAdapter mAdapter = new DataButtQueryAdapter();
    /**
     * 1-based page number: reset to 1 on refresh and on resume, raised by load-more, and lowered
     * again when a load-more fails.
     */
    private int page = 1;
    /**
     * The header whose dropdown was opened last, so the option click handler knows which filter it
     * belongs to.
     */
    private int viewId;
    /**
     * Set from the chosen company item; the prepended "全部" entry has id 0, so picking it returns
     * to this default.
     */
    private int expressId = 0; //快递公司ID（为0是查询全部公司的）
    private List<CourierCompanyBean> companyBeanList = new ArrayList<>();
    private BeDetainedBean mBean;
    /**
     * Lower bound of the query range, set from order-time option 0 in initData and replaced on
     * each selection; the upper bound is taken fresh as the current time in requestData.
     */
    private String startTime = "";

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        et_content.setOnEditorActionListener(this);
        // The watcher reloads the list whenever the search text is cleared.
        et_content.addTextChangedListener(edtWatcher);

        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);

        mRecycler.setSwipeMenuCreator(swipeMenuCreator);
        mRecycler.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(getItemDecoration());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_data_butt_query;
    }

    @Override
    protected void initData() {
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        // The result arrives in onSuccess with what 0.
        companyPresenter.getDataButtCompany(0);
        mPresenter = new WaitingPresenter(this);
        mPresenter.attachView(this);
        // Option 0 is the default range until the user picks another.
        startTime = mPresenter.getStartTime(0);
        addListener();
    }

    public void addListener() {
        simpleItemAdapter.setOnItemClickListener(i -> {
            // Only the order-time dropdown uses this adapter, but viewId is still checked; labels
            // over 4 characters are cut to their first 4, so a 6-character option shows 4.
            popupWindow.dismiss();
            if (viewId == R.id.ll_order_time) {
                startTime = mPresenter.getStartTime(i);
                smartRefresh.autoRefresh();
                textViewList.get(0).setText(simpleItemAdapter.get(i).length() > 4 ? simpleItemAdapter.get(i).substring(0, 4) : simpleItemAdapter.get(i));
            }
        });

        companyAdapter.setOnItemClickListener(i -> {
            companyWindow.dismiss();
            // Item 0 is the prepended "全部" entry with id 0, so its label falls back to the default
            // company string instead of the name.
            expressId = companyAdapter.get(i).id;
            smartRefresh.autoRefresh();
            textViewList.get(1).setText(i == 0 ? getString(R.string.courier_services_company) : companyAdapter.data.get(i).name.length() > 4 ? companyAdapter.get(i).name.substring(0, 4) : companyAdapter.get(i).name);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores taps that come too quickly after the previous one.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            if (view.getId() == R.id.iv_copy_exp_code) {
                SystemUtils.getInstance().copyText(DataButtQueryActivity.this, mAdapter.getData().get(position).expCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
            }
        });
    }

    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // Closes the swiped menu before acting. Only right-side menus are handled, and menu
        // position 1 exists only on rows that received the retry item.
        menuBridge.closeMenu();

        // 左侧还是右侧菜单：
        if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
            // 菜单在RecyclerView的Item中的位置。
            int menuPosition = menuBridge.getPosition();
            if (0 == menuPosition) {//删除
                // Opens the presenter's delete confirmation for this row's id and expressId.
                mPresenter.showUploadFailDeleteDialog(mAdapter.getData().get(adapterPosition).id, mAdapter.getData().get(adapterPosition).expressId, "", "", null);
            } else if (1 == menuPosition) {//重试
                mPresenter.requestUploadFailReset(mAdapter.getData().get(adapterPosition).id, 0, "", "");
            }
        }
    };

    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires each time the field becomes empty, whether by clearing or deleting the last
            // character, and reloads without a search term.
            if (TextUtils.isEmpty(editable.toString())) {
                hideKeyboard();
                smartRefresh.autoRefresh();
            }
        }
    };

    @OnClick({R.id.ll_order_time, R.id.btn_search, R.id.ll_company, R.id.iv_explain, R.id.btn_batch_dispose})
    @Override
    public void onClick(View view) {
        // The base class's click handling runs before the switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_order_time:
                if (popupWindow == null) {
                    // Sized to the clicked header's width. The dismiss listener below is set again
                    // on every open, and it restores the down arrow.
                    popupWindow = new SelectPopupWindow(this, simpleItemAdapter, view.getWidth(), 0, 0, 0, false);
                }
                popupWindow.setOnDismissListener(() -> setArrows(view.getId(), false));
                // setArrows also reloads the order-time options into the adapter before the popup
                // shows.
                setArrows(view.getId(), true);
                popupWindow.showAsDropDown(view);
                break;
            case R.id.ll_company:
                if (companyWindow == null) {
                    companyWindow = new SelectPopupWindow(this, companyAdapter, view.getWidth(), 0, 0, 0, false);
                    // Unlike the order-time popup, this dismiss listener is set only once, when
                    // the window is first created.
                    companyWindow.setOnDismissListener(() -> imageViewList.get(1).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                companyWindow.showAsDropDown(view);
                imageViewList.get(1).setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.iv_explain:
                mPresenter.showUploadFailExplainDialog();
                break;
            case R.id.btn_search:
                hideKeyboard();
                smartRefresh.autoRefresh();
                break;
            case R.id.btn_batch_dispose:
                // When this returns, onResume reloads page 1 with the current filters.
                IntentUtil.getInstance().startActivity(this, BatchDisposeActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object obj) {
        switch (what) {
            case 0://获取快递公司列表
                // If the list is empty, this returns before "全部" is added and before the adapter
                // is updated, so the company dropdown keeps its earlier contents.
                companyBeanList = (List<CourierCompanyBean>) obj;
                if (companyBeanList.isEmpty()) return;
                CourierCompanyBean bean = new CourierCompanyBean();
                bean.name = "全部";
                bean.id = 0;
                // Prepending shifts every company down one position, which is why position 0 is
                // treated specially in the item click.
                companyBeanList.add(0, bean);
                companyAdapter.setData(companyBeanList);
                break;
            case 1://获取列表数据成功
                // The spinner is stopped before the empty check, so it ends in both branches.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                mBean = (BeDetainedBean) obj;
                // A null or empty first page clears the rows and shows the empty view; an empty
                // later page just returns, leaving loaded rows and ll_bottom as they were.
                if (mBean == null || mBean.list == null || mBean.list.isEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(new ArrayList<>());
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                ll_bottom.setVisibility(View.VISIBLE);
                if (page == 1) {
                    // A first page resets the presenter's selection count and replaces the rows;
                    // later pages append to them.
                    mPresenter.setSelectNum(0);
                    mAdapter.setNewData(mBean.list);
                } else {
                    mAdapter.addData(mBean.list);
                }
                break;
            case 2://执行单个成功

                // After a single-row action succeeds, the list reloads from page 1 through
                // onRefresh.
                smartRefresh.autoRefresh();
                break;
        }

    }

    @Override
    public void onFailure(int code, String error) {
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (smartRefresh.isLoading() && page > 1) {
            page--;
        }
        // Ends whichever of refresh or load-more was running; a failed refresh leaves page at 1.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting, so after page 1, load-more asks for page 2.
        page++;
        requestData();

    }

    public void requestData() {
        // The search text, expressId, startTime and the current time form the filter, and page
        // selects which slice is returned.
        mPresenter.requestUploadFailList(et_content.getRealText(), expressId, startTime, DateUtils.getCurrentTime(), page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page with the current filters each time the screen returns, for
        // example after BatchDisposeActivity.
        page = 1;
        // This needs mPresenter, which exists only between initData and onDestroy.
        requestData();
    }

    public void setArrows(int viewId, boolean isShow) {
        // Records which dropdown is open for the option click handler; only the order-time header
        // changes the adapter and its arrow.
        this.viewId = viewId;
        switch (viewId) {
            case R.id.ll_order_time:
                simpleItemAdapter.setData(mPresenter.getOrderTime());
                imageViewList.get(0).setImageResource(isShow ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any presenter dialogs before detaching, so that none outlive the activity;
        // mPresenter is then nulled.
        if (mPresenter != null) {
            mPresenter.hideUploadFailExplainDialog(true);
            mPresenter.hideUploadFailDeleteDialog(true);
            mPresenter.hideUploadFailDeleteDialog(true);
            mPresenter.detachView();
            mPresenter = null;
        }
        if (companyPresenter != null) {
            companyPresenter.detachView();
            companyPresenter = null;
        }
    }

    public void hideKeyboard() {
        // Clears focus and moves the cursor to the end before closing the soft keyboard.
        et_content.clearFocus();
        SystemUtils.getInstance().etCursorLast(et_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_content);
    }

    /**
     * 创建Item侧滑菜单
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Both items are 70dp wide, and a height of -1 (ViewGroup.LayoutParams.MATCH_PARENT) makes
        // them fill the row's height.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this).setBackground(R.color.red)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(-1);


        SwipeMenuItem retryItem = new SwipeMenuItem(this).setBackground(R.color.color_ffb31d)
                .setText(getString(R.string.extrapolation))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(-1);
        // Delete is always the first item, which gives it menu position 0 in
        // mMenuItemClickListener.
        rightMenu.addMenuItem(deleteItem);
        // The retry item is added only when rePush is true, and it becomes menu position 1.
        if (mAdapter.getData().get(viewType).rePush) {
            rightMenu.addMenuItem(retryItem);
        }
    };

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5dp converted to pixels is used for two of the spacing values passed to the decoration.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }
}
