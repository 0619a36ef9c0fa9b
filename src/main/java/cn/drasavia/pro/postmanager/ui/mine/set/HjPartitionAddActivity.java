/*
 * Form that adds one partition from a name and an SMS address. On save, each field is checked in
 * turn, and an empty one shows its hint as a toast and stops. When both are filled, the two values
 * are sent to the presenter's addHjPartition as the "name" and "addr" parameters. Any success
 * callback shows a toast and finishes the screen; a failure does nothing, so the user stays on the
 * form with their input intact.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.HjPartitionContract;
import cn.drasavia.pro.postmanager.presenter.HjPartitionPresenter;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.HashMap;
import java.util.Map;

public class HjPartitionAddActivity extends BaseActivity implements HjPartitionContract.View {
    @BindView(R.id.et_partition)
    CommonEditText et_partition;
    @BindView(R.id.et_sms_address)
    CommonEditText et_sms_address;
    @BindView(R.id.bt_define)
    CommonButton btDefine;

    private HjPartitionPresenter mPresenter = null;

    @Override
    protected void initUI() {
        initTitleBar();
        btDefine.setText("保存");
    }

    @Override
    protected void initData() {
        mPresenter = new HjPartitionPresenter(this);
        mPresenter.attachView(this);
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                //判断是否存在空行
                if (TextUtils.isEmpty(et_partition.getText().toString())) {
                    JlbApp.mApp.toast(getString(R.string.please_input_partition_name_hint));
                    return;
                }
                if (TextUtils.isEmpty(et_sms_address.getText().toString())) {
                    JlbApp.mApp.toast(getString(R.string.sms_address_hint));
                    return;
                }
                addPartitionData();
                break;
        }
    }

    private void addPartitionData() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The "" prefix makes both values plain Strings rather than the editor's CharSequence.
        params.put("name", "" + et_partition.getText().toString());
        params.put("addr", "" + et_sms_address.getText().toString());
        mPresenter.addHjPartition(params);

    }

    @Override
    public void onSuccess(int dataKey, String content, Object obj) {
        // The data key is ignored, so any success from the presenter closes the form.
        JlbApp.mApp.toast("添加成功");
        finish();
    }

    @Override
    public void onFailure(int errorNo, String errorInfo) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hj_partition_add;
    }
}
