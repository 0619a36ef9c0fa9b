/*
 * Searches customers by phone or by name and shows the matches in a paged list with the same call,
 * delete and show/hide row actions as the tab list. The chosen mode is saved under a preferences
 * key and restored on start. In phone mode the input is kept to digits and at most 11 characters.
 * A search runs from the button or the keyboard's search key through requestData, which checks the
 * input. The presenter answers with tag 0 for a list page and tag 1 for a delete. Leaving with
 * back or the back key returns RESULT_OK.
 */
package cn.drasavia.pro.postmanager.ui.mine.customer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CustomerManageAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CustomerManageContract;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.presenter.CustomerManagePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.regex.Pattern;

/**
 * 客户搜索：按电话或姓名筛选
 */
public class CustomerManageSearchActivity extends BaseQuickListActivity implements View.OnClickListener
        , CustomerManageContract.View, TextWatcher, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_phone_name)
    CommonEditText et_phone_name;
    @BindView(R.id.rg_label)
    RadioGroup rg_label;
    @BindView(R.id.rg_label_name)
    RadioButton rg_label_name;
    @BindView(R.id.rg_label_phone)
    RadioButton rg_label_phone;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    private CustomerManageAdapter mAdapter = new CustomerManageAdapter();
    private CommonDialog callDialog;
    private CommonDialog deleteDialog;
    private CustomerManagePresenter mPresenter = null;
    private int page = 1;
    private int pos = 0;
    private CustomerManageBean customerManageBean;
    /**
     * Matches digits only, and also matches an empty string, so clearing the field passes the
     * input filter.
     */
    private String number = "^[0-9]*$";
    private int mLabel = 1;     //筛选条件，1：电话，2：姓名
    private Bundle mBundle;

    @Override
    protected void initUI() {
        super.initUI();
        // This activity listens for text changes, for switches between name and phone, and for the
        // keyboard's search key.
        et_phone_name.addTextChangedListener(this);
        rg_label.setOnCheckedChangeListener(this);
        et_phone_name.setOnEditorActionListener(this);
        ll_layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CustomerManagePresenter(this);
        mPresenter.attachView(this);
        // The saved mode defaults to 1 (phone). Only the matching radio button is checked, and its
        // change listener sets mLabel.
        rg_label_phone.setChecked(SPUtil.getInstance().getInt("key_customer_manage_select_info", 1) == 1);
        rg_label_name.setChecked(SPUtil.getInstance().getInt("key_customer_manage_select_info", 1) == 2);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) return;    //防止多次点击
            mBundle = new Bundle();
            mBundle.putInt("pos", pos);
            mBundle.putParcelable("customerInfo", mAdapter.getData().get(position));
            // Request code 1 makes onActivityResult run the search again after an edit.
            IntentUtil.getInstance().startActivityResult(this, CustomerManageAddActivity.class, mBundle, 1);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) return;    //防止多次点击
            switch (view.getId()) {
                case R.id.iv_call:     //打电话
                    String phone = mAdapter.getData().get(position).phone;
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    callDialog = new CommonDialog(this)
                            .setDialogMessage(getString(R.string.skip_tel_title))
                            .setRightText(getString(R.string.call))        //呼叫
                            .setRightBtnClick(v -> {
                                hideCallDialog();
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                            });
                    callDialog.show();
                    break;
                case R.id.iv_detele:        //删除
                    deleteDialog = new CommonDialog(this)
                            .setDialogMessage(Html.fromHtml(getString(R.string.delete_customer_hint, mAdapter.getData().get(position).phone)))
                            .setLeftText(getString(R.string.define_cancel))
                            .setRightText(getString(R.string.define_ok))
                            .setRightBtnClick(contentContainer -> {
                                // The position is stored before the request so the tag 1 success
                                // removes that row.
                                pos = position;
                                hideDeleteDialog();
                                mPresenter.requestDeleteCustomerManage(mAdapter.getData().get(position).id);
                            });
                    deleteDialog.show();
                    break;
                case R.id.rb_eyes:     //切换显示
                    // Flips the row's show/hide flag and redraws only that row.
                    if (mAdapter.getData().get(position).isEyesCheck) {
                        mAdapter.getData().get(position).isEyesCheck = false;
                    } else mAdapter.getData().get(position).isEyesCheck = true;
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        });
    }

    @Override
    @OnClick({R.id.common_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                // RESULT_OK is returned so the calling screen can act on any edits or deletes made
                // here.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_search:            //搜索
                requestData();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rg_label_phone:
                mLabel = 1;
                // Switching mode clears the text, since a name would fail the phone-mode digit
                // filter. The choice is saved for the next visit.
                et_phone_name.setText("");
                SPUtil.getInstance().putInt("key_customer_manage_select_info", 1);
                break;
            case R.id.rg_label_name:
                mLabel = 2;
                et_phone_name.setText("");
                SPUtil.getInstance().putInt("key_customer_manage_select_info", 2);
                break;
        }
    }

    @Override
    public void onSuccess(int tag, String message, Object object) {
        switch (tag) {
            case 0:
                vsEmpty.setVisibility(View.GONE);
                customerManageBean = ((CustomerManageBean) object);
                // An empty first page clears the list and shows the empty view; an empty later
                // page keeps what is already shown.
                if (customerManageBean.list == null || customerManageBean.list.isEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(null);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page == 1) mAdapter.setNewData(customerManageBean.list);
                    else mAdapter.addData(customerManageBean.list);
                }
                finishLoadRefresh(smartRefresh);
                break;
            case 1:
                // Removes the row stored when the delete was confirmed, and shows the empty view
                // if none are left.
                mAdapter.remove(pos);
                vsEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(int tag, String message) {
        // Every failure, list or delete, shows the server message. A failed list request ends the
        // refresh or load indicator, and a failed later page is asked for again by the next load.
        if (tag == 0) {
            if (page > 1) page--;
            finishLoadRefresh(smartRefresh);
        }
        JlbApp.getApp().toast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Runs the search again from page 1 with the same text, including the input
                    // checks.
                    requestData();
                    break;
            }
        }
    }

    private void requestData() {
        if (TextUtils.isEmpty(et_phone_name.getRealText())) {
            JlbApp.getApp().toast(getString(R.string.customer_hint));
            return;
        }
        // In phone mode the text must be exactly 4 characters or be accepted by isPhone. For
        // example, "123" is rejected with a toast and "1234" is sent.
        if (mLabel == 1 && (et_phone_name.getRealText().length() != 4) && !StringUtils.getInstance().isPhone(et_phone_name.getRealText())) {
            JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
            return;
        }

        // The search button and IME action come here with the input checks. onRefresh and
        // onLoadMore send the same text and label 0 (all customers) without checks. A new search
        // starts again at the first page.
        page = 1;
        // Only the field for the current mode carries the text and the other is sent empty. For
        // example, phone mode with "1234" sends phone "1234" and name "".
        mPresenter.requestCustomerManage(mLabel == 1 ? et_phone_name.getRealText() : "", mLabel == 2 ? et_phone_name.getRealText() : "", 0, page);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //只能输入数字
        if (mLabel == 1 && !Pattern.matches(number, s.toString())) {
            // Drops the last character when the text is not all digits. The deletion fires this
            // callback again, so trailing characters keep going until the text matches. For
            // example, typing "12a" leaves "12".
            et_phone_name.getText().delete(s.length() - 1, s.length());
        }
        //超过11位，就删除最后一位
        if (mLabel == 1 && Pattern.matches(number, s.toString()) && s.toString().length() > 11) {
            // Trims anything past 11 digits. For example, a 12th digit typed after 11 is removed
            // at once.
            et_phone_name.getText().delete(s.length() - 1, s.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            requestData();
        }
        // Returning false leaves the keyboard's default handling of the action in place.
        return false;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page of the same search. If it fails, onFailure steps page back.
        page++;
        mPresenter.requestCustomerManage(mLabel == 1 ? et_phone_name.getRealText() : "", mLabel == 2 ? et_phone_name.getRealText() : "", 0, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull to refresh asks again for the first page of the current text.
        page = 1;
        mPresenter.requestCustomerManage(mLabel == 1 ? et_phone_name.getRealText() : "", mLabel == 2 ? et_phone_name.getRealText() : "", 0, page);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_search_customer_manage;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns RESULT_OK in the same way as the back button.
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            // Nulled after dismissing so onDestroy does not dismiss it a second time.
            callDialog = null;
        }
    }

    private void hideDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity, and any open
        // dialogs are closed.
        if (mPresenter != null) mPresenter.detachView();
        hideDeleteDialog();
        hideCallDialog();
    }
}
