/*
 * Shows one cooperating courier, loaded by the "id" extra: the name, phone and company logo, and
 * the bound companies with their fees. Adding a company and changing a fee come back through
 * onActivityResult. Removing a company and ending the cooperation go through SetPresenter's
 * confirm dialogs and are reported in onSuccess by code: 0 for the details, 2 for an ended
 * cooperation, 3 for a removed company. Ending the cooperation sets RESULT_OK and closes the
 * screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CooperationCourierDetailsAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CooperationCourierDetailsBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliveryCostActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.bumptech.glide.Glide;

/**
 * 合作快递员详情：合作的快递公司及派费，新增/删除快递公司，修改派费，解除合作
 */
public class CooperationCourierDetailsActivity extends BaseActivity implements SetContract.View, BaseAdapter.OnItemClickListener,
        CooperationCourierDetailsAdapter.CooperationCourierDetailsListener {
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    private SetPresenter mPresenter = null;
    private CooperationCourierDetailsAdapter mAdapter;
    /**
     * Null until the details arrive; onClick ignores both buttons until then.
     */
    private CooperationCourierDetailsBean mBean;
    /**
     * Courier record id from the "id" extra.
     */
    private int id;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cooperation_courier_details;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        bt_define.setText("新增合作快递公司");
        commonRight.setText("解除合作");
        commonRight.setVisibility(View.VISIBLE);
        mAdapter = new CooperationCourierDetailsAdapter(this, this);
        mAdapter.setOnItemClickListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Without the extra, id is 0 and the details request is still sent with it.
        id = getIntent().getIntExtra("id", 0);
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.requestCourierDetails(id);
    }

    @OnClick({R.id.bt_define, R.id.common_right})
    @Override
    public void onClick(View v) {
        // Both actions need the loaded details: the relieve dialog shows the courier's name from
        // mBean.
        if (!SystemUtils.getInstance().isNotFastClick() || mBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_define:
                Bundle bundle = new Bundle();
                bundle.putInt("source", 1);
                bundle.putInt("courierId", id);
                // Code 1 reloads the whole details on RESULT_OK, so the new company shows up.
                IntentUtil.getInstance().startActivityResult(this, CourierCompanyAddActivity.class, bundle, 1);
                break;
            case R.id.common_right:
                mPresenter.showRelieveCooperationDialog(mBean.name, id);
                break;
        }
    }

    /**
     * 修改派费
     */
    @Override
    public void onItemClick(int position) {
        CooperationCourierDetailsBean.BindInfo item = mAdapter.get(position);
        Bundle bundle = new Bundle();
        // The position comes back in the result so only this row is redrawn.
        bundle.putInt("pos", position);
        bundle.putInt("expressId", item.id);
        bundle.putInt("custodyFee", item.custodyFee);
        bundle.putString("expressName", item.expressName);
        // Code 2 is the fee branch of onActivityResult.
        IntentUtil.getInstance().startActivityResult(this, DeliveryCostActivity.class, bundle, 2);
    }

    @Override
    public void clickDelete(int position) {
        // The presenter asks for confirmation first; success arrives as code 3 and reloads the
        // details.
        mPresenter.showDeleteCooperationDialog(mBean.name, mAdapter.get(position).expressName, mAdapter.get(position).id);
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        switch (code) {
            case 0://详情
                mBean = (CooperationCourierDetailsBean) data;
                tv_name.setText(mBean.name);
                tv_phone.setText(mBean.phone);
                tv_express_name.setText(mBean.expressName);
                // Glide loads the logo URL, or the default company drawable when the URL is empty
                // or null.
                Glide.with(this).load(!TextUtils.isEmpty(mBean.expressLogo) ? mBean.expressLogo : getDrawable(R.drawable.icon_company_default)).into(iv_logo);
                // The rows are replaced as a whole by the bound companies.
                mAdapter.setData(mBean.bindSlice);
                break;
            case 2://解除合作
                setResult(RESULT_OK);
                finish();
                break;
            case 3://删除快递公司
                mPresenter.requestCourierDetails(id);
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            mPresenter.requestCourierDetails(id);
        } else if (requestCode == 2) {
            // A changed fee goes back to review; only price and state of that row are redrawn.
            int pos = data.getIntExtra("pos", 0);
            // If the extra is missing, pos falls back to 0, the first row. The fee and status are
            // set locally without a refetch.
            mAdapter.get(pos).custodyFee = data.getIntExtra("custodyFee", 0);
            mAdapter.get(pos).status = 1;
            // The "custodyFee" payload lets the adapter redraw only part of the row.
            mAdapter.notifyItemChanged(pos, "custodyFee");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null only if initData never ran. The confirm dialogs are closed before the
        // view is detached.
        if (mPresenter != null) {
            mPresenter.hideDeleteCooperationDialog();
            mPresenter.hideRelieveCooperationDialog();
            mPresenter.detachView();
        }
    }
}
