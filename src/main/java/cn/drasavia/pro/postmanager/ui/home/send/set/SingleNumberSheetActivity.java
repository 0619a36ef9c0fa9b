/*
 * Shows the input fields for one courier company passed in the launching intent, chosen by that
 * company's id. It keeps the confirm button disabled until every field in that set holds text,
 * then sends the entered values to the presenter's matching bind call. initData reads the company
 * and calls initOperation(false) to reveal the company's layout and attach the shared text
 * watcher. The button later calls initOperation(true) with the same id to submit. A presenter
 * success returns RESULT_OK and closes the screen, while a failure leaves it open unchanged;
 * companyBean is the state every branch reads.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SingleNumberSheetActivity extends BaseActivity implements SendSetContract.View{

    @BindView(R.id.iv_exp_logo)
    ImageView iv_exp_logo;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Each list keeps the order of the ids in its annotation, and initOperation and setBtnOkStatus
     * read fields by these positions, so reordering ids changes which value reaches which
     * presenter parameter.
     */
    @BindViews({R.id.edt_network_code, R.id.edt_client_number, R.id.edt_client_pwd})
    List<CommonEditText> ztoList;
    @BindViews({R.id.edt_jt_client_code, R.id.edt_jt_client_pwd})
    List<CommonEditText> jtList;
    @BindViews({R.id.edt_yd_code, R.id.edt_yd_pwd})
    List<CommonEditText> ydList;
    @BindViews({R.id.edt_yt_number, R.id.edt_yt_pwd})
    List<CommonEditText> ytList;
    /**
     * Positions 0 to 4 hold the layouts for company ids 1, 5, 4, 3 and 2 respectively, so the
     * index is not the id minus one except for id 1.
     */
    @BindViews({R.id.ll_zto, R.id.ll_jt, R.id.ll_yd, R.id.ll_yt, R.id.ll_st})
    List<LinearLayout> linearLayoutList;
    @BindViews({R.id.edt_st_network, R.id.edt_st_name, R.id.edt_st_pwd})
    List<CommonEditText> stList;

    private SendSetPresenter mPresenter = null;
    private CourierCompanyBean companyBean = null;

    @Override
    protected void initUI() {
        initTitleBar();
        // Starts disabled; only setBtnOkStatus, driven by the text watcher, can enable it.
        bt_define.setEnabled(false);
        bt_define.setText(getString(R.string.open_authorization));
    }

    @Override
    protected void initData() {
        // The presenter receives this activity both in its constructor and through attachView;
        // onDestroy detaches it again.
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        companyBean = getIntent().getParcelableExtra("data");
        // With no company extra, no title, field group, watcher or logo is set up, so nothing ever
        // calls setBtnOkStatus and the button stays disabled.
        if (companyBean == null) return;

        commonTitle.setText(companyBean.name + "单号源");
        // false means set-up only: show this company's layout and attach the watcher, with no
        // presenter call.
        initOperation(false);

        // An empty logo URL falls back to the bundled default drawable; either way the image is
        // requested at 200 by 200 pixels.
        Glide.with(this).load(!TextUtils.isEmpty(companyBean.logo)?companyBean.logo:getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200,200)).into(iv_exp_logo);
    }

    @Override
    @OnClick({R.id.bt_define})
    public void onClick(View view) {
        // Ignores the click when SystemUtils reports it came too soon after the previous one.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_define:
                // true reuses the same id switch to read the visible fields and pass them to the
                // presenter.
                initOperation(true);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String message, Object entity) {
        // Any success, whatever its what code or entity, reports RESULT_OK to the caller and
        // closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int what, String message) {

    }

    /**
     * Each company id from 1 to 5 has one branch, and any other id does nothing in either mode.
     * With isOpen false the branch shows one layout, attaches textWatcher to each field and sets
     * tv_hint, except id 1, which keeps the layout's text. With isOpen true it passes the fields'
     * getRealText values, in list order, to the matching presenter bind method.
     */
    public void initOperation(boolean isOpen) {

        if (companyBean.id == 1) {
            if (isOpen) {
                mPresenter.bindZTO(ztoList.get(0).getRealText(), ztoList.get(1).getRealText(),ztoList.get(2).getRealText());
            } else {
                linearLayoutList.get(0).setVisibility(View.VISIBLE);
                ztoList.get(0).addTextChangedListener(textWatcher);
                ztoList.get(1).addTextChangedListener(textWatcher);
                ztoList.get(2).addTextChangedListener(textWatcher);
            }
        } else if (companyBean.id == 2) {
            if (isOpen) {
                mPresenter.bindST(stList.get(0).getRealText(),stList.get(1).getRealText(),stList.get(2).getRealText());
            } else {
                tv_hint.setText(getString(R.string.st));
                linearLayoutList.get(4).setVisibility(View.VISIBLE);
                stList.get(0).addTextChangedListener(textWatcher);
                stList.get(1).addTextChangedListener(textWatcher);
                stList.get(2).addTextChangedListener(textWatcher);
            }
        } else if (companyBean.id == 3) {
            if (isOpen) {
                mPresenter.bindYT(ytList.get(0).getRealText(), ytList.get(1).getRealText());
            } else {
                tv_hint.setText(getString(R.string.yt));
                linearLayoutList.get(3).setVisibility(View.VISIBLE);
                ytList.get(0).addTextChangedListener(textWatcher);
                ytList.get(1).addTextChangedListener(textWatcher);
            }
        } else if (companyBean.id == 4) {
            if (isOpen) {
                mPresenter.bindYD(ydList.get(0).getRealText(), ydList.get(1).getRealText());
            } else {
                tv_hint.setText(getString(R.string.yd));
                linearLayoutList.get(2).setVisibility(View.VISIBLE);
                ydList.get(0).addTextChangedListener(textWatcher);
                ydList.get(1).addTextChangedListener(textWatcher);
            }
        } else if (companyBean.id == 5) {
            if (isOpen) {
                mPresenter.bindJT(jtList.get(0).getRealText(), jtList.get(1).getRealText());
            } else {
                tv_hint.setText(getString(R.string.jt));

                jtList.get(0).addTextChangedListener(textWatcher);
                jtList.get(1).addTextChangedListener(textWatcher);
                linearLayoutList.get(1).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One watcher instance is shared by every field; only afterTextChanged acts, rechecking the
     * whole group after each edit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setBtnOkStatus();
        }
    };

    /**
     * Enables the button only when the id matches a branch and every field in that company's group
     * has non-empty getRealText; for example id 3 with ytList texts "a" and "" falls through to
     * the disabled branch, as does any unknown id.
     */
    private void setBtnOkStatus() {
        if (companyBean.id == 1 && !TextUtils.isEmpty(ztoList.get(0).getRealText())
                && !TextUtils.isEmpty(ztoList.get(1).getRealText())
                && !TextUtils.isEmpty(ztoList.get(2).getRealText())
        ) {
            bt_define.setEnabled(true);
        } else if (companyBean.id == 2 && !TextUtils.isEmpty(stList.get(0).getRealText())
                && !TextUtils.isEmpty(stList.get(1).getRealText())
                && !TextUtils.isEmpty(stList.get(2).getRealText())

        ) {
            bt_define.setEnabled(true);
        } else if (companyBean.id == 3 && !TextUtils.isEmpty(ytList.get(0).getRealText())
                && !TextUtils.isEmpty(ytList.get(1).getRealText())
        ) {
            bt_define.setEnabled(true);
        } else if (companyBean.id == 4 && !TextUtils.isEmpty(ydList.get(0).getRealText())
                && !TextUtils.isEmpty(ydList.get(1).getRealText())
        ) {
            bt_define.setEnabled(true);
        } else if (companyBean.id == 5 && !TextUtils.isEmpty(jtList.get(0).getRealText())
                && !TextUtils.isEmpty(jtList.get(1).getRealText())
        ) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if initData never ran, so the detach is guarded.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_number_sheet;
    }
}
