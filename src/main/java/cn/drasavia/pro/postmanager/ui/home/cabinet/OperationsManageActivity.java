/*
 * Reads the cabinet passed as the "data" extra and fills four item rows with its link status,
 * fault-slot count, software version and hardware version.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.view.CommonItemView;

/**
 * 维护管理：显示 "data" 中柜体的网络状态、故障格口数和软硬件版本
 */
public class OperationsManageActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_operations_manage;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // linkStatus 1 shows online, 2 shows offline and any other value shows unknown; an empty
        // version string shows the default placeholder text instead.
        CabinetBean.CabinetListBean mData = getIntent().getParcelableExtra("data");
        // Without the extra, every row keeps the text it was inflated with.
        if (mData == null) {
            return;
        }
        ((CommonItemView) findViewById(R.id.civ_link_status)).setRightText(getString(mData.linkStatus == 1 ? R.string.equipment_state_online : mData.linkStatus == 2 ? R.string.equipment_state_offline : R.string.unknown));
        ((CommonItemView) findViewById(R.id.civ_fault_count)).setRightText(mData.faultCount + "");
        ((CommonItemView) findViewById(R.id.civ_soft_version)).setRightText(TextUtils.isEmpty(mData.softVersion) ? getString(R.string.default_words) : mData.softVersion);
        ((CommonItemView) findViewById(R.id.civ_hware_version)).setRightText(TextUtils.isEmpty(mData.hwareVersion) ? getString(R.string.default_words) : mData.hwareVersion);
    }
}
