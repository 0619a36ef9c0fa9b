/*
 * Shows the quotation or settlement entries for one courier company and lets the user add, edit,
 * delete or copy them. initData reads the company, the source flag and the cooperation id from the
 * intent, then creates the presenter before the first requestData call. Results come back through
 * onSuccess, where an integer type picks how the payload is used. With source 1, add and edit open
 * QuotationAddActivity; with source 2, both go through jump() to SettlementAddActivity. Every one
 * of those screens is started with request code 1, and an OK result reloads the list.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.QuotationDetailsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonExpressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价详情页面
 */
public class QuotationDetailsActivity extends BaseQuickListActivity implements SendSetContract.View {

    @BindView(R.id.btn_copy)
    CommonButton btn_copy;

    /**
     * Bound as a list with a single id, so setUiData always reads element 0.
     */
    @BindViews({R.id.tv_name})
    List<TextView> textList;

    @BindViews({R.id.iv_logo})
    List<ImageView> imageViewList;

    private QuotationDetailsAdapter mAdapter = new QuotationDetailsAdapter();
    private CourierCompanyBean companyBean=null;
    /**
     * Holds the company picked in the copy dialog until onSuccess type 3 makes it the current
     * company.
     */
    private CourierCompanyBean copyToBean=null;
    /**
     * Rebuilt on each click; jump() adds to whatever bundle is here when it runs, so callers must
     * create it first.
     */
    private Bundle mBundle = null;

    private SendSetPresenter mPresenter = null;

    /**
     * Filled only by onSuccess type 1; it stays null until then, and the dialog is given null in
     * that case.
     */
    private List<CourierCompanyBean> mExpressList;  //快递公司列表
    private CommonExpressDialog expressDialog;
    private int source;//标识是从报价配置进来还是从结算配置进来的
    /**
     * Defaults to 0 when the extra is absent and is only read on the source 2 paths.
     */
    private int cooperationId;



    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // The "data" extra is required: companyBean is dereferenced a few lines below without a
        // null check.
        companyBean = getIntent().getParcelableExtra("data");
        source = getIntent().getIntExtra("source", 0);
        cooperationId = getIntent().getIntExtra("cooperationId", 0);
        // The copy button is hidden only for source 2; any other value, including the default 0,
        // shows it.
        btn_copy.setVisibility(source==2?View.GONE:View.VISIBLE);
        setUiData(companyBean.name, companyBean.logo);
        // The presenter must be created and attached before requestData, which calls it straight
        // away.
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        requestData();
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            // Any source other than 1 or 2 makes a row tap do nothing.
            if(source==1) {
                mBundle.putParcelable("companyData",companyBean);
                mBundle.putParcelable("data", mAdapter.getData().get(position));
                mBundle.putBoolean("isCompile", true);
                IntentUtil.getInstance().startActivityResult(this, QuotationAddActivity.class, mBundle, 1);
            }else if(source==2){
                jump();
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                    // Source 1 deletes by the row's id; every other source passes settlementId
                    // instead.
                    mPresenter.deleteDialog(source == 1?
                            mAdapter.getData().get(position).id :
                            mAdapter.getData().get(position).settlementId,
                            source);
            }
        });
    }


    @Override
    @OnClick({R.id.btn_copy, R.id.layout_add})
    public void onClick(View view) {
        // Returns early on repeated rapid taps, on top of Butter Knife's own debouncing.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_copy://复制到其他快递
                if (mAdapter.getData().size() == 0) {
                    JlbApp.getApp().toast(getString(R.string.no_configure_quotation_company));
                    return;
                } else {
                    // The dialog is built once and reused; its listener reads companyBean when
                    // tapped, so after a copy it copies from the newly shown company.
                    if (null == expressDialog)
                        expressDialog = new CommonExpressDialog(this).setOnClickListener((adapter, itemView, position) -> {
                            expressDialog.dismiss();
                            copyToBean = (CourierCompanyBean) adapter.getItem(position);
                            mPresenter.copyToQuotation(companyBean.id, copyToBean.id);
                        });
                    // An empty express list is passed to the dialog as null rather than as an
                    // empty list.
                    if (mExpressList == null || mExpressList.isEmpty()) {
                        expressDialog.setData(null);
                    } else
                        expressDialog.setData(mExpressList);
                    expressDialog.show();
                }
                break;
            case R.id.layout_add://新增
                mBundle = new Bundle();
                if(source==1) {
                    mBundle.putBoolean("isCompile", false);
                    mBundle.putParcelable("companyData", companyBean);
                    IntentUtil.getInstance().startActivityResult(this, QuotationAddActivity.class, mBundle, 1);
                }else if(source==2){
                    jump();
                }

                break;


        }
    }

    /**
     *跳转到结算配置使用
     */
    public void jump(){
        mBundle.putInt("cooperationId",cooperationId);
        mBundle.putParcelable("companyData",companyBean);
        // The raw cast requires the adapter's backing list to be an ArrayList.
        mBundle.putParcelableArrayList("listData",(ArrayList) mAdapter.getData());
        IntentUtil.getInstance().startActivityResult(this, SettlementAddActivity.class, mBundle,1);
    }

    @Override
    public void onSuccess(int type, String msg, Object o) {
        // Type 0 replaces the rows, type 1 caches the express list, type 2 only reloads, and type
        // 3 switches to copyToBean and reloads; any other type is ignored.
        switch (type) {
            case 0:
                List<QuotationSetBean> list = (List<QuotationSetBean>) o;
                mAdapter.setList(list);
                break;
            case 1:
                mExpressList = (List<CourierCompanyBean>) o;
                break;
            case 2:
                requestData();
                break;
            case 3:
                // The page now shows the copy target, so the following requestData queries that
                // company's id.
                companyBean = copyToBean;
                setUiData(companyBean.name,companyBean.logo);
                requestData();

                break;
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers a reload; cancelled screens leave the list
        // as it was.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 1) requestData();
    }

    public void setUiData(String name,String url){
        // Concatenating with "" turns a null name into the text "null" instead of failing.
        textList.get(0).setText("" + name);
        // A null or empty url loads the default company icon, and the image is requested at 200 by
        // 200 pixels.
        Glide.with(this)
                .load(TextUtils.isEmpty(url) ? getDrawable(R.drawable.icon_company_default) : url)
                .apply(new RequestOptions().override(200, 200)).into(imageViewList.get(0));
    }


    /**
     * 请求数据
     */
    public void requestData() {
        // Source 1 fetches both the copy-target list and the quotation list, source 2 fetches
        // settlements by cooperationId, and any other source fetches nothing.
        if(source==1){
            mPresenter.getCopyExpressList(companyBean.id);
            mPresenter.getQuotationList(companyBean.id, 2);
        } else if(source==2){
            mPresenter.getSettlementList(cooperationId);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_quotation_details;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        // The presenter's delete dialog is hidden before the view is detached, while the presenter
        // still holds it.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.hideDeleteDialog();
            mPresenter.detachView();
        }
    }
}
