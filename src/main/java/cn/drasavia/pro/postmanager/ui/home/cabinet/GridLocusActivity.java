/*
 * Shows a paged, refreshable track list for one cabinet cell, filtered by two text fields and a
 * date range. initData reads the cabinet bean, cell number and description from the intent, sets
 * the default range, attaches a CabinetPresenter and starts a refresh. Every refresh or load-more
 * goes through requestData, and the presenter answers through onSuccess or onFailure. The page
 * field is the shared state: refresh sets it to 1, load-more increments it, and the callbacks read
 * it to decide between replacing and appending rows. Search actions, clearing a field, the query
 * and reset buttons and the date popup all end in smartRefresh.autoRefresh().
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.GridLocusAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.GridLocusBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class GridLocusActivity extends BaseQuickListActivity implements
    ScreenPopupWindow.OnScreenPopListener, CabinetContract.View, TextView.OnEditorActionListener {
    @BindView(R.id.header_root)
    RelativeLayout header;
    /**
     * Order matters: index 0 is edt_expCode and index 1 is edt_phone, and requestData sends them
     * in that order.
     */
    @BindViews({R.id.edt_expCode, R.id.edt_phone})
    List<CommonEditText> commonEditTextList;
    @BindViews({R.id.tv_name_id})
    List<TextView> textViewList;
    private GridLocusAdapter mAdapter = new GridLocusAdapter();
    private ScreenPopupWindow screenPopupWindow;
    private CabinetPresenter mPresenter = null;
    /**
     * The cabinet code sent with every request, copied from the intent bean in initData.
     */
    private String code = "";
    private int cellCode;
    private String startTime = "";
    private String endTime = "";

    private String desc = "";
    /**
     * One-based number of the page to request next; onRefresh, onLoadMore and onFailure keep it in
     * step with the list.
     */
    private int page = 1;
    private CabinetBean.CabinetListBean mData;


    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        commonRight.setText(R.string.screen);
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        commonEditTextList.get(0).addTextChangedListener(edtWatcher);
        commonEditTextList.get(1).addTextChangedListener(edtWatcher);
        commonEditTextList.get(0).setOnEditorActionListener(this);
        commonEditTextList.get(1).setOnEditorActionListener(this);

    }

    @Override
    protected void initData() {
        // The "data" extra must be present, because mData.code is read right after this line.
        mData = getIntent().getParcelableExtra("data");
        desc = getIntent().getStringExtra("desc");
        code = mData.code;
        cellCode = getIntent().getIntExtra("cellCode", 0);
        // The header reads name(code, two spaces, desc, grid label). For example, name "A", code
        // "C1" and desc "3" give "A(C1  3", then the grid string, then ")".
        textViewList.get(0).setText(mData.name + "(" + mData.code + "  " + desc + getString(R.string.grid) + ")");
        // The default range runs from DateUtils.getNinetyDate(-15) to today. btn_reset restores
        // the same pair.
        startTime = DateUtils.getNinetyDate(-15);
        endTime = DateUtils.getTodayDate();
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        // The presenter is attached before this first refresh because onRefresh calls it at once
        // through requestData.
        smartRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_grid_locus;
    }

    @OnClick({R.id.btn_reset, R.id.btn_query, R.id.common_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_right:
                // The popup is built and filled with date options only on the first tap, then
                // reused, so its state carries over between openings.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, "");
                    screenPopupWindow.addTwoData(StringUtils.getInstance().getScreenDate());
                }
                screenPopupWindow.showAsDropDown(header);
                break;
            case R.id.btn_reset:
                // The popup stays null until it is first opened, so before then there is nothing
                // to reset.
                if (screenPopupWindow != null) {
                    screenPopupWindow.resetData();
                }
                startTime = DateUtils.getNinetyDate(-15);
                endTime = DateUtils.getTodayDate();
                commonEditTextList.get(0).setText("");
                commonEditTextList.get(1).setText("");
                smartRefresh.autoRefresh();
                break;
            case R.id.btn_query:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        GridLocusBean bean = (GridLocusBean) data;
        // An empty first page means no matches, so the old rows are cleared and the empty view is
        // shown. An empty later page only ends loading and keeps the rows already listed.
        if (bean.list == null || bean.list.isEmpty()) {
            if (page == 1) {
                hideKeyboard();
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                vsEmpty.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Page 1 replaces the whole list; later pages are appended below it.
        if (page == 1) {
            hideKeyboard();
            mAdapter.setList(bean.list);
        } else {
            mAdapter.addData(bean.list);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Rolls the counter back after a failed load-more, so the next load-more asks for the same
        // page. For example, if page 3 fails, page becomes 2 and the next load-more requests 3
        // again. On page 1 nothing changes.
        if (page > 1) {
            page--;
        }
        hideKeyboard();
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onCallBackDate(String type, String startTime, String endTime, String dateTitle, String cabCode) {
        // Only the start and end values are used. The other arguments are ignored here.
        page = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        smartRefresh.autoRefresh();
    }

    public void requestData() {
        // Sends the cabinet code, cell number, the current text of both fields, the date range and
        // the page. Each request therefore reflects whatever is typed when the refresh fires.
        mPresenter.getCellTrack(code, cellCode, commonEditTextList.get(0).getRealText(),
                commonEditTextList.get(1).getRealText(), startTime, endTime, page);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 10dp is converted to pixels for the current screen and passed to SpacesItemDecoration as
        // its third and fourth values.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 10);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    /**
     * Runs before first-page results are shown and after a failure. Each field loses focus, has
     * its cursor moved through etCursorLast and has the keyboard closed.
     */
    public void hideKeyboard() {
        commonEditTextList.get(0).clearFocus();
        SystemUtils.getInstance().etCursorLast(commonEditTextList.get(0));
        SoftKeyBoardUtil.getInstance().closeKeybord(GridLocusActivity.this, commonEditTextList.get(0));
        commonEditTextList.get(1).clearFocus();
        SystemUtils.getInstance().etCursorLast(commonEditTextList.get(1));
        SoftKeyBoardUtil.getInstance().closeKeybord(GridLocusActivity.this, commonEditTextList.get(1));
    }

    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying either field reloads the list at once, so removing a filter takes effect
            // without pressing query.
            if (TextUtils.isEmpty(editable.toString())) {
                smartRefresh.autoRefresh();
            }
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action triggers a refresh. Returning false leaves the IME's own handling
        // of the action in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created and attached the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The popup is dismissed and released so it is not left showing over a destroyed activity.
        if (screenPopupWindow != null) {
            screenPopupWindow.dismiss();
            screenPopupWindow = null;
        }
    }
}
