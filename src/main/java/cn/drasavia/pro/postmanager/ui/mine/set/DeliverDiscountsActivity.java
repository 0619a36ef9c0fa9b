/*
 * Lists delivery discount entries filtered by the text in edt_content and lets the user open,
 * delete or add them. Every reload goes through smartRefresh.autoRefresh, which leads to onRefresh
 * and requestDiscountsList with the current text. The search paths check the input first, so only
 * an empty box or 7, 8 or 11 characters reach the presenter that way. Results come back by code: 0
 * fills the list or shows the empty stub, and 1 means a delete succeeded and starts another
 * reload. Adding runs DeliverDiscountsAddActivity for a result and reloads when it returns
 * RESULT_OK with request code 1.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeliverDiscountsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @注释 派件优惠
 */
public class DeliverDiscountsActivity extends BaseQuickListActivity implements SetContract.View, TextView.OnEditorActionListener {


    private SetPresenter                 mPresenter = null;
    private List<DeliverDiscountsBean>   mList      = new ArrayList<>();
    private DeliverDiscountsAdapter      mAdapter   = new DeliverDiscountsAdapter();
    /**
     * Rebuilt on every row tap to carry the tapped entry to the edit screen.
     */
    private Bundle                       mBundle   = null;

    @BindView(R.id.edt_content)
    CommonEditText edt_content;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_deliver_discounts;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        addListener();
        edt_content.setOnEditorActionListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);


        smartRefresh.autoRefresh();
    }

    @Override
    public void addListener() {


        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            mBundle = new Bundle();
            // The entry is passed as a Parcelable under "data" for DeliverDiscountsEditActivity.
            mBundle.putParcelable("data", mAdapter.getData().get(position));
            IntentUtil.getInstance().startActivity(this, DeliverDiscountsEditActivity.class, mBundle);
        });
        // 删除
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.iv_del) {
                // Only the delete icon reaches this call. The presenter gets the entry id, and a
                // successful delete comes back as code 1.
                mPresenter.showDelDialog(mAdapter.getData().get(position).id);
            }
        });
    }

    @OnClick({R.id.btn_search, R.id.bt_define})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the search and add cases below run.
        super.onClick(v);

        switch (v.getId()) {
            // 搜索
            case R.id.btn_search:
                // 判断手机号或运单号是否为空或者符合输入规范
                int length = edt_content.getRealText().length();
                // An empty box passes and reloads with empty search text. Otherwise the length
                // must be 7, 8 or 11, so "1381234" (7 characters) searches, while a 10-character
                // entry only shows the toast.
                if (length != 0) {
                    if (length != 7 && length != 8 && length != 11) {
                        JlbApp.getApp().toast("输入的信息不正确，请重新输入");
                        return;
                    }
                }
                // 走完以上判断，代表满足搜索条件，则提交刷新集合
                smartRefresh.autoRefresh();
                SoftKeyBoardUtil.hideImm(this, edt_content);

                break;

            // 添加
            case R.id.bt_define:

                // Request code 1 is the value onActivityResult checks; no extras are sent.
                IntentUtil.getInstance().startActivityResult(this, DeliverDiscountsAddActivity.class, null, 1);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object o) {
        switch (code) {

            case 0://列表
                // Only the list case stops the refresh here; case 1 starts a new refresh, which
                // ends in case 0.
                finishLoadRefresh(smartRefresh);

                this.mList = (List<DeliverDiscountsBean>) o;
                // 设置数据，是否显示空页面
                vsEmpty.setVisibility(View.GONE);
                if (mList != null && !mList.isEmpty()) {
                    mAdapter.setList(mList);
                } else {
                    // An empty list is still set, so rows from an earlier search do not remain
                    // under the empty stub.
                    mAdapter.setList(new ArrayList<>());
                    vsEmpty.setVisibility(View.VISIBLE);
                }

                break;
            case 1://删除
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Stops the refresh indicator for every failure code; the current rows stay as they were.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reads the live box text. A pull gesture therefore uses whatever is typed, without the
        // length check the search paths apply.
        mPresenter.requestDiscountsList(edt_content.getRealText());
    }



    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        //这里的IME_ACTION_SEARCH就是右下角的按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // 判断手机号或运单号是否为空或者符合输入规范
            int length = edt_content.getRealText().length();
            if (length != 0) {
                if (length != 7 && length != 8 && length != 11) {
                    JlbApp.getApp().toast("输入的信息不正确，请重新输入");
                    // Returning true consumes the action and the keyboard is not hidden, so the
                    // input can be corrected.
                    return true;
                }
            }
            // 走完以上判断，代表满足搜索条件，则提交刷新集合
            SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
            smartRefresh.autoRefresh();
        }
        // Valid searches and all other actions return false, which leaves the editor's default
        // handling in place.
        return false;
    }

    /**
     * 添加完成自动刷新页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加完成刷新页面
        if (resultCode == RESULT_OK && requestCode == 1) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Converts 10 dp to pixels for this screen's density and uses the result for two of the
        // four spacing arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(DeliverDiscountsActivity.this, 10);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    /**
     * 设置适配器
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Hides the delete dialog before detaching the presenter.
            mPresenter.hideDelDialog();
            mPresenter.detachView();
        }
    }
}
