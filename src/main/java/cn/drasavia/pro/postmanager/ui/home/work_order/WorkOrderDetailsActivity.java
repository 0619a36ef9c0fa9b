/*
 * Shows one work order's details, fetched by id from the WorkOrderPresenter. It also lets the user
 * pay a fine, handle the order or appeal it. initUI attaches the two adapters, and initData reads
 * the order from the intent and requests its details. The presenter answers through onSuccess:
 * code 0 fills every view from the returned WorkOrderDetailsBean, and code 1 reloads the details
 * and opens the dispose screen. Clicks collect extras in mBundle and start the child screens for a
 * result. When a child screen returns RESULT_OK, that result is passed back and this screen
 * closes.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ImagesAdapter;
import cn.drasavia.pro.postmanager.adapter.WorkOrderDetailsAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.presenter.WorkOrderPresenter;
import cn.drasavia.pro.postmanager.utils.GlideEngine;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.luck.picture.lib.basic.PictureSelector;

import java.util.ArrayList;

/**
 * Acts as the presenter's View, so results arrive in onSuccess and onFailure rather than as return
 * values.
 */
public class WorkOrderDetailsActivity extends BaseActivity implements WorkOrderContract.View {
    //Presenter
    private WorkOrderPresenter mPresenter = null;
    //Data
    private WorkOrderBean workOrderBean = null;
    //Adapter
    private ImagesAdapter imagesAdapter = new ImagesAdapter();
    //Intent
    private Bundle mBundle = null;
    //Data
    private WorkOrderDetailsBean detailsBean = null;
    //Adapter
    private WorkOrderDetailsAdapter detailsAdapter = new WorkOrderDetailsAdapter();

    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.rl_file)
    RelativeLayout rl_file;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.btn_pay_dispose)
    CommonButton btn_pay_dispose;
    @BindView(R.id.btn_dispose)
    CommonButton btn_dispose;
    @BindView(R.id.btn_appeal)
    CommonButton btn_appeal;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_img)
    LinearLayout ll_img;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money_status)
    TextView tv_money_status;
    @BindView(R.id.tv_feedbackName)
    TextView tv_feedbackName;
    @BindView(R.id.tv_feedbackPhone)
    TextView tv_feedbackPhone;
    @BindView(R.id.tv_channelName)
    TextView tv_channelName;

    /**
     * Attachment URI copied from the details result, opened with ACTION_VIEW when the layout's
     * tv_file_name is tapped.
     */
    private String filesPath = "";
    @Override
    protected int getLayoutID() {
        return R.layout.activity_work_order_details;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Images are shown in a three-column grid; the appeal entries use a vertical list.
        rv_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rv_pic.setAdapter(imagesAdapter);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(detailsAdapter);
        addListener();
    }

    @Override
    protected void initData() {
        mPresenter = new WorkOrderPresenter(this);
        mPresenter.attachView(this);
        // The details request and the bottom-bar rule both depend on this bean, so nothing further
        // runs when it is absent.
        workOrderBean = getIntent().getParcelableExtra("data");
        if (workOrderBean == null) {
            return;
        }
        mPresenter.getWorkOrderDetails(workOrderBean.id);
        // The action bar shows only when all three conditions hold: station info exists, its role
        // is not 3, and the order's status is 1. For example, role 2 with status 1 shows it, while
        // role 3 hides it whatever the status.
        rl_bottom.setVisibility(SPUtil.getInstance().getStationInfo() !=null && SPUtil.getInstance().getStationInfo().role != 3 && workOrderBean.status == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加监听器
     */
    private void addListener() {
        imagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens a full-screen preview starting at the tapped position, over the adapter's
            // whole image list, loaded through the Glide engine.
            PictureSelector.create(WorkOrderDetailsActivity.this)
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, (ArrayList) imagesAdapter.getData());
        });
        detailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The fast-click check stops one tap from opening the viewer twice. Each appeal entry
            // opens its own files URI, not the order's filesPath.
            if (SystemUtils.getInstance().isNotFastClick()) {
                mBundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_file_name:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detailsAdapter.getData().get(position).files)));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_pay_dispose, R.id.btn_dispose, R.id.btn_appeal, R.id.tv_file_name})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_pay_dispose:
                // Uses the loaded details' id and penalty amount, so it expects a code 0 result to
                // have arrived first.
                mPresenter.showFineDialog(detailsBean.id, detailsBean.penaltyAmount);
                break;
            case R.id.btn_dispose:
                if (workOrderBean != null) {
                    mBundle.putParcelable("data", workOrderBean);
                }
                // Request code 3; onActivityResult treats an OK from this screen, like codes 1 and
                // 2, as a reason to finish.
                IntentUtil.getInstance().startActivityResult(WorkOrderDetailsActivity.this, WorkOrderDisposeActivity.class, mBundle, 3);
                break;
            case R.id.btn_appeal:
                if (detailsBean != null) {
                    mBundle.putParcelable("detailsBean", detailsBean);
                }
                IntentUtil.getInstance().startActivityResult(WorkOrderDetailsActivity.this, WorkOrderAppealActivity.class, mBundle, 1);
                break;
            case R.id.tv_file_name:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filesPath)));
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object obj) {
        switch (code) {
            case 0:
                detailsBean = (WorkOrderDetailsBean) obj;
                // Stored separately so the tv_file_name click can open it later.
                filesPath = detailsBean.files;
                tv_time.setText(detailsBean.createTime);
                tv_number.setText(detailsBean.code);
                tv_type.setText(detailsBean.workTypeName);
                // A penalty of 0 hides the whole money row; any other value shows it along with
                // the converted amount.
                ll_money.setVisibility(detailsBean.penaltyAmount == 0 ? View.GONE : View.VISIBLE);
                // payStatus 1 shows the unpaid label in red; any other value shows the paid label
                // in green.
                tv_money_status.setText(detailsBean.payStatus == 1 ? "未支付" : "支付成功");
                tv_money_status.setTextColor(detailsBean.payStatus == 1 ? ContextCompat.getColor(WorkOrderDetailsActivity.this, R.color.red) : ContextCompat.getColor(WorkOrderDetailsActivity.this, R.color.color_0cc552));
                // The two buttons are exclusive: payStatus 1 shows only pay-and-handle, and any
                // other value shows only handle.
                btn_pay_dispose.setVisibility(detailsBean.payStatus == 1 ? View.VISIBLE : View.GONE);
                btn_dispose.setVisibility(detailsBean.payStatus == 1 ? View.GONE : View.VISIBLE);
                // The amount goes through MathUtil's fenToyuan, and a unit suffix is appended to
                // the result.
                tv_money.setText(MathUtil.getInstance().fenToyuan(String.valueOf(detailsBean.penaltyAmount)) + "元");
                tv_channelName.setText(detailsBean.channelName);
                tv_feedbackName.setText(detailsBean.feedbackName);
                tv_feedbackPhone.setText(detailsBean.feedbackPhone);
                tv_reason.setText(detailsBean.describe);
                rl_file.setVisibility(TextUtils.isEmpty(detailsBean.files) ? View.GONE : View.VISIBLE);
                // The presenter turns the images field into the adapter's list; the image block is
                // hidden when that field is empty.
                imagesAdapter.setList(mPresenter.getImages(detailsBean.images));
                ll_img.setVisibility(TextUtils.isEmpty(detailsBean.images) ? View.GONE : View.VISIBLE);
                // Once at least one appeal exists, the appeal button hides and the entries fill
                // rv_list. With no appeals, both keep their earlier state.
                if (detailsBean.appealList != null && !detailsBean.appealList.isEmpty()) {
                    btn_appeal.setVisibility(View.GONE);
                    detailsAdapter.setList(detailsBean.appealList);
                }
                break;
            case 1:
                // Reloads the details, then opens the dispose screen with request code 2.
                mPresenter.getWorkOrderDetails(workOrderBean.id);
                if (workOrderBean != null) {
                    mBundle.putParcelable("data", workOrderBean);
                }
                IntentUtil.getInstance().startActivityResult(WorkOrderDetailsActivity.this, WorkOrderDisposeActivity.class, mBundle, 2);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so this screen stays open after a cancelled
        // child screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                case 3:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only when initData never ran. Otherwise its dialogs are dismissed
        // and the view is detached.
        if (mPresenter != null) {
            mPresenter.hideProgressDialog();
            mPresenter.hideFileDialog(true);
            mPresenter.detachView();
        }
    }
}
