/*
 * Renders each cabinet of a cabinet-details list. The name is the cabinet string plus the code, a
 * fixed label tells whether main equals 1, and the cell count goes through the cell_num format
 * string.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CabinetDetailsAdapter extends BaseQuickAdapter<CabinetDetailsBean.CabinetList, BaseViewHolder> {
    public CabinetDetailsAdapter() {
        super(R.layout.item_cabinet_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, CabinetDetailsBean.CabinetList item) {
        helper.setText(R.id.tv_name, getContext().getString(R.string.cabinet) + item.code);
        helper.setText(R.id.tv_main, item.main == 1 ? "主柜" : "副柜");
        // cellNum is turned into a string before formatting, so cell_num must use a %s
        // placeholder; a %d placeholder would throw at format time.
        helper.setText(R.id.tv_total, String.format(getContext().getString(R.string.cell_num), item.cellNum + ""));
    }
}
