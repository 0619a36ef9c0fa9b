/*
 * Shows a searchable, paged list of express fee templates, lets the user tick rows, and returns
 * the ticked ids and names to the caller. onRefresh resets page to 1 and onLoadMore raises it.
 * Both call requestData, which sends the search text and page to ShopPresenter, and results come
 * back through onSuccess or onFailure. Row taps, row checkboxes and the select-all box all pass
 * the new state, the checkbox, the confirm button and the adapter to the presenter's selection
 * methods. The @BindView fields are filled by the ViewBinding class before initUI uses them.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressFeeTemplateAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExpressFeeTemplateActivity extends BaseListActivity implements ShopContract.View, TextView.OnEditorActionListener, View.OnClickListener, ExpressFeeTemplateAdapter.ExpressFeeTemplateListener {
    /**
     * Built when the activity is constructed, so getAdapter can return it before initData runs.
     */
    private ExpressFeeTemplateAdapter mAdapter = new ExpressFeeTemplateAdapter(this, this);
    private ShopPresenter mPresenter = null;
    private ExpressFeeTemplateBean mExpressFeeTemplateBean = null;
    /**
     * One-based page being requested; onRefresh sets it to 1, onLoadMore raises it, and onFailure
     * rolls back a failed load-more.
     */
    private int page = 1;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * Recreated on every click in onClick, but only filled and used by the confirm button.
     */
    Intent mIntent;
    Bundle mBundle;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_express_free_template;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        et_code.setHint("请输入运费模板名称");
        et_code.setOnEditorActionListener(this);
        et_code.addTextChangedListener(edtWatcher);
        // Starts disabled; after this, only the presenter's itemSelect and isCheckedAll calls
        // receive the button.
        bt_define.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
        // Starts the first load through the refresh path, so page is 1 before the first request.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Flips the row's flag first, so the presenter gets the state after the tap.
        mAdapter.get(position).isSelect = !mAdapter.get(position).isSelect;
        mPresenter.itemSelect(mAdapter.get(position).isSelect, check_tv_select, bt_define, mAdapter,null);
        // Redraws only the tapped row instead of the whole list.
        mAdapter.notifyItemChanged(position);
    }

    @OnClick({R.id.bt_define, R.id.btn_search, R.id.check_tv_select})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        mIntent = new Intent();
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_search:
                hideKeyboard();
                smartRefresh.autoRefresh();
                break;
            case R.id.bt_define:
                // The adapter goes in the first adapter slot with null in the second; the
                // self-pickup screen passes them the other way round.
                mBundle.putString("selectId", mPresenter.getSelectId(mAdapter,null));
                mBundle.putString("selectName", mPresenter.getSelectName(mAdapter,null));
                mIntent.putExtras(mBundle);
                // The caller reads the selectId and selectName extras from this RESULT_OK intent.
                setResult(RESULT_OK, mIntent);
                finish();
                break;
            case R.id.check_tv_select:
                // Toggled before isChecked is read, so the presenter gets the new select-all
                // state.
                check_tv_select.toggle();
                mPresenter.isCheckedAll(check_tv_select.isChecked(), bt_define, check_tv_select, mAdapter,null);
                break;

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        page = 1;
        // The search text is read again at each request, so a refresh always uses the current
        // query.
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Raised before the request; if the request fails, onFailure lowers it again.
        page++;
        requestData();
    }

    public void requestData() {
        // The + "" turns whatever getRealText returns into a String for the query.
        mPresenter.getExpressFeeTemplateList(et_code.getRealText() + "", page);
    }

    @Override
    protected BaseAdapter<ExpressFeeTemplateBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        // Returning false lets the editor's default handling of the action still run.
        return false;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // A non-zero code changes nothing here: the list, page and empty view stay as they were.
        if (code == 0) {
            finishLoadRefresh(smartRefresh);
            vsEmpty.setVisibility(View.GONE);
            mExpressFeeTemplateBean = (ExpressFeeTemplateBean) data;
            if (mExpressFeeTemplateBean.list == null || mExpressFeeTemplateBean.list.isEmpty()) {
                // An empty first page clears the list and shows the empty view. An empty later
                // page leaves the loaded rows as they are.
                if (page == 1) {
                    JlbApp.getApp().toast(getString(R.string.no_data));
                    vsEmpty.setVisibility(View.VISIBLE);
                    check_tv_select.setChecked(false);
                    mPresenter.setSelectNum(0);
                    check_tv_select.setText(String.format(getString(R.string.select), 0 + ""));
                    mAdapter.clear();
                }
            } else {
                // A fresh first page replaces the rows, so the select-all box, the selection count
                // and its 0 label are reset to match.
                if (page == 1) {
                    check_tv_select.setChecked(false);
                    mPresenter.setSelectNum(0);
                    check_tv_select.setText(String.format(getString(R.string.select), 0 + ""));
                    mAdapter.setData(mExpressFeeTemplateBean.list);
                } else {
                    // Appended rows uncheck select-all, but the selection count is not reset, so
                    // earlier ticks still count.
                    check_tv_select.setChecked(false);
                    mAdapter.addAll(mExpressFeeTemplateBean.list);
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        finishLoadRefresh(smartRefresh);
        // Undoes the increment from onLoadMore. For example, if loading page 3 fails, page returns
        // to 2, and the next load-more asks for 3 again. A failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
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
            // Only fires when the field becomes empty. For example, deleting the last character of
            // "abc" reloads page 1 with an empty query, which shows the unfiltered list.
            if (TextUtils.isEmpty(s.toString())) {
                hideKeyboard();
                smartRefresh.autoRefresh();
            }
        }
    };

    public void hideKeyboard(){
        et_code.clearFocus();
        // Clearing focus first, then moving the cursor to the end, before closing the soft
        // keyboard.
        SystemUtils.getInstance().etCursorLast(et_code);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @Override
    public void clickItemCheck(int position) {
        // Same flow as onItemClick, but without the base class's item-click handling.
        mAdapter.get(position).isSelect = !mAdapter.get(position).isSelect;
        mPresenter.itemSelect(mAdapter.get(position).isSelect, check_tv_select, bt_define, mAdapter,null);
        mAdapter.notifyItemChanged(position);
    }
}
