/*
 * Shows a searchable list of HistoryUserBean rows for one cabinet and lets each row's status be
 * toggled between 1 and 2 from a swipe menu. Nothing loads on open: initData only reads the
 * cabinet bean and attaches a CabinetPresenter. A list request is sent only by the search button
 * or the keyboard search action. The presenter answers through onSuccess, where code 0 carries the
 * list and code 1 confirms a toggle. The toggle relies on mPosition, which the menu listener
 * stores before calling the presenter, so the confirmation updates the row that was swiped.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.HistoryUserAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.HistoryUserBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HistoryUserActivity extends BaseActivity implements CabinetContract.View,
    TextView.OnEditorActionListener {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecycler;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;
    @BindView(R.id.edt_content)
    CommonEditText edt_content;
    /**
     * The cabinet bean from the intent. Its id goes into every list request, and the bean is
     * passed on to the add screen.
     */
    private CabinetBean.CabinetListBean mData;
    private CabinetPresenter mPresenter = null;
    private HistoryUserAdapter mAdapter = new HistoryUserAdapter();
    /**
     * Adapter position of the last row whose menu was used; onSuccess code 1 reads it to find the
     * row to flip.
     */
    private int mPosition = 0;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText("添加");
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
        mRecycler.setSwipeMenuCreator(swipeMenuCreator);
        mRecycler.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(getItemDecoration());
        mRecycler.setAdapter(mAdapter);
        edt_content.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_history_user;
    }

    public void requestData() {
        mPresenter.getUserMatchList(mData.id, edt_content.getRealText());
    }

    @OnClick({R.id.btn_search, R.id.common_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Accepts exactly four characters, or any text isPhone accepts. For example,
                // "1234" passes, and "123" fails unless isPhone accepts it. Rejected input shows a
                // toast and sends no request.
                if (edt_content.getRealText().length() != 4 && !StringUtils.getInstance().isPhone(edt_content.getRealText())) {
                    JlbApp.mApp.toast(getString(R.string.express_query_error4));
                    return;
                }
                requestData();
                SoftKeyBoardUtil.getInstance().closeKeybord(HistoryUserActivity.this, edt_content);
                break;
            case R.id.common_right:
                // A new bundle carries the same cabinet bean under "data" to
                // AddHistoryUserActivity.
                mBundle = new Bundle();
                mBundle.putParcelable("data", mData);
                IntentUtil.getInstance().startActivity(HistoryUserActivity.this, AddHistoryUserActivity.class, mBundle);
                SoftKeyBoardUtil.getInstance().closeKeybord(HistoryUserActivity.this, edt_content);
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        switch (code) {
            case 0:
                // Hidden first so it reappears only when the new result is empty.
                vsEmpty.setVisibility(View.GONE);
                List<HistoryUserBean> list = (List<HistoryUserBean>) data;
                // A null or empty result shows the empty view and clears the old rows from the
                // adapter.
                if (list == null || list.isEmpty()) {
                    mAdapter.setList(new ArrayList<>());
                    vsEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                // Replaces the rows outright; this screen has no paging.
                mAdapter.setList(list);
                break;
            case 1:
                HistoryUserBean bean = mAdapter.getData().get(mPosition);
                // Flips 1 to 2 and any other value to 1. The menu listener uses the same rule to
                // choose the value it sends, so the local row matches the request.
                bean.status = bean.status == 1 ? 2 : 1;
                // Only the stored position is notified, with the bean as payload, rather than the
                // whole list.
                mAdapter.notifyItemChanged(mPosition, bean);
                break;
        }
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // Both items take their width from the dp_90 dimension in pixels and fill the row's
        // height.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_90);
        SwipeMenuItem markMismatchItem = new SwipeMenuItem(this)
            .setBackground(R.color.red)
            .setText("标记不匹配")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeMenuItem cancelMarkItem = new SwipeMenuItem(this)
            .setBackground(R.color.red)
            .setText("取消标记")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both items are built on every call, but only one is added. A row with status 1 gets the
        // mark-mismatch item; any other status gets the cancel-mark item.
        if (mAdapter.getData().get(position).status == 1) {
            rightMenu.addMenuItem(markMismatchItem);
        } else {
            rightMenu.addMenuItem(cancelMarkItem); // 在Item右侧添加一个菜单。
        }
    };
    /**
     * RecyclerView Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // The menu is closed before the request, so the row returns to its normal state while the
        // toggle is in flight.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        // -1: the right-side menu
        if (direction == -1) {
            // Stored before the request because onSuccess code 1 reads this field, not the
            // response, to find the row.
            mPosition = adapterPosition;
            mPresenter.updateUserMatch(mAdapter.getData().get(adapterPosition).status == 1 ? 2 : 1, mAdapter.getData().get(adapterPosition).id);
        }
    };

    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5dp spacing converted to pixels; initUI adds this decoration once.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The same check as the search button, so both entry points reject the same input.
            // Returning false after the toast leaves the IME's default handling in place.
            if (edt_content.getRealText().length() != 4 && !StringUtils.getInstance().isPhone(edt_content.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.express_query_error4));
                return false;
            }
            hideKeyboard();
            requestData();
        }
        return false;
    }

    /**
     * Clears focus and moves the cursor through etCursorLast before closing the keyboard for
     * edt_content.
     */
    public void hideKeyboard() {
        edt_content.clearFocus();
        SystemUtils.getInstance().etCursorLast(edt_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(HistoryUserActivity.this, edt_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
