/*
 * Presents the fixed list of problem reasons and returns the chosen one to the caller. The reasons
 * go into the adapter in array order. A tap sends back the text at that position and the code at
 * the same index of types, then closes with RESULT_OK. The close icon closes without a result. The
 * presenter is attached and detached, but none of its callbacks do anything here.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ProblemContract;
import cn.drasavia.pro.postmanager.presenter.ProblemPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常件提交类型
 *
 */
public class ProblemTypeActivity extends BaseListActivity implements BaseAdapter.OnItemClickListener, ProblemContract.View {

    private SimpleItemAdapter mAdapter = new SimpleItemAdapter(this);
    private ProblemPresenter mPresenter = null;
    /**
     * reasons and types are parallel: index i of one matches index i of the other, so both arrays
     * must keep the same length and order.
     */
    String[] reasons = {"快递公司追回件", "客户要求送货", "拒收件", "退回件", "快递破损/短少", "改地址", "电话无人接听"};

    //问题类型的code
    //1.快递公司追回件
    //2.客户要求送货
    //3.拒收件
    //4.退回件
    //5.快递破损/短少
    //6.改地址
    //7.电话无人接听
    int[] types = new int[]{1, 2, 3, 4, 5, 6, 7};

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_problem_type;
    }

    @Override
    protected void initUI() {
        super.initUI();
        mPresenter = new ProblemPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        super.initData();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < reasons.length; i++) {
            list.add(reasons[i]);
        }

        mAdapter.setData(list);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        Intent intent = new Intent();
        // For example, tapping position 2 returns the third reason text with problemType 3, read
        // from types[2].
        intent.putExtra("problemDesc", mAdapter.get(position).toString());
        intent.putExtra("problemType", types[position]);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close) {
            // Finishing without setResult leaves the caller's result as cancelled.
            finish();
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {

    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    public void onDeleteSuccess(int code) {

    }
}
