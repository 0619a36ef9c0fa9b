/*
 * Copies the source row mBean, which sat at index mPos on the previous screen, onto other
 * secondary cabinets of the cabinet mData. initData shows the source code and a summary of its
 * non-zero cell counts, then requests the slave list. onSuccess code 0 filters that list down to
 * candidate rows, and code 1 closes the screen. Row taps and the select-all check flip isSelect,
 * and the presenter keeps the select-all check and the confirm button in step. Confirm sends the
 * source id with the ids the presenter collects from the adapter.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CopyCabinetSlaveAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CopyCabinetSlaveActivity extends BaseQuickListActivity implements CabinetContract.View {

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.btn_confirm)
    CommonButton btn_confirm;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    private CabinetPresenter mPresenter = null;
    private CabinetBean.CabinetListBean mData;
    private ViceCabinetBean mBean;
    /**
     * Picks the right source row only if the list arrives in the same order the previous screen
     * showed.
     */
    private int mPos;
    private CopyCabinetSlaveAdapter mAdapter = new CopyCabinetSlaveAdapter();
    /**
     * Filled once in initData to build the cell-count summary.
     */
    private StringBuilder mStringBuilder = new StringBuilder();

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        mBean = getIntent().getParcelableExtra("mBean");
        mPos = getIntent().getIntExtra("mPos", 0);
        mData = getIntent().getParcelableExtra("data");
        // Only mData is checked; when it is missing, the texts and the list request are all
        // skipped.
        if (mData == null) return;
        // A row with main == 1 gets the main-cabinet suffix.
        tv_code.setText(mBean.main == 1 ? mBean.code + "柜体（主柜)" : mBean.code + "柜体");

        if (mBean.bigger > 0)
            mStringBuilder.append("超大:" + mBean.bigger + "　");
        if (mBean.big > 0)
            mStringBuilder.append("大:" + mBean.big + "　");
        if (mBean.middle > 0)
            mStringBuilder.append("中:" + mBean.middle + "　");
        if (mBean.small > 0)
            mStringBuilder.append("小:" + mBean.small + "　");
        if (mBean.tiny > 0)
            mStringBuilder.append("超小:" + mBean.tiny + "　");
        if (mBean.biggerW > 0)
            mStringBuilder.append("超大(宽):" + mBean.biggerW + "　");
        if (mBean.bigW > 0)
            mStringBuilder.append("大(宽):" + mBean.bigW + "　");
        if (mBean.middleW > 0)
            mStringBuilder.append("中(宽):" + mBean.middleW + "　");
        if (mBean.smallW > 0)
            mStringBuilder.append("小(宽):" + mBean.smallW + "　");
        if (mBean.tinyW > 0)
            mStringBuilder.append("超小(宽):" + mBean.tinyW + "　");

        tv_status.setText(mStringBuilder.toString());

        // The reply arrives in onSuccess with code 0.
        mPresenter.requestSlaveList(mData.id, 0, 1);
        tv_hint.setText(String.format(getString(R.string.cabinet_dialog_hint), mBean.code + "柜体"));
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_select) {
                ViceCabinetBean bean = mAdapter.getData().get(position);
                // Changes the bean held in the adapter data, so the presenter sees the new flag
                // when it reads the adapter.
                bean.isSelect = !mAdapter.getData().get(position).isSelect;
                mPresenter.itemSelect(bean.isSelect, check_tv_select, btn_confirm, null, mAdapter);
                // Passing the bean as a payload redraws only this row.
                mAdapter.notifyItemChanged(position, bean);
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.check_tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (!SystemUtils.getInstance().isNotFastClick()) return;
                // The fast-click guard covers confirm only, so a double tap cannot send the copy
                // request twice.
                mPresenter.copySlave(mBean.id, mPresenter.getCodeIdS(mAdapter));
                break;
            case R.id.check_tv_select:
                // Toggled before the call, so the presenter gets the new checked state.
                check_tv_select.toggle();
                mPresenter.isCheckedAll_ViewGrid(check_tv_select.isChecked(), btn_confirm, check_tv_select, mAdapter);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        switch (code) {
            case 0:
                List<ViceCabinetBean> mList = (List<ViceCabinetBean>) data;
                if (mList == null || mList.isEmpty()) {
                    // An empty reply shows the empty view and leaves the adapter as it is.
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    List<ViceCabinetBean> listData = new ArrayList<>();
                    // Keeps rows that are not the source, not the main cabinet, and have the
                    // source's cellNum. For example, with mPos=1, cellNum [20,20,24,20] and main
                    // [1,0,0,0], only index 3 is kept.
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != mPos) {
                            if (mList.get(i).main != 1) {
                                if (mList.get(mPos).cellNum == mList.get(i).cellNum) {
                                    listData.add(mList.get(i));
                                }
                            }
                        }
                    }
                    mAdapter.setList(listData);
                }
                break;
            case 1:
                // Closing returns to the screen that started this one; ConfigureGridTypeActivity
                // reloads its list on resume.
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // One dp converted to pixels, used for both non-zero spacing values.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 1.0F);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_copy_cabinet_slave;
    }
}
