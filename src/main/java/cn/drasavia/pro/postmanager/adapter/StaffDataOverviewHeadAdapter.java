/*
 * Shows the header cells of the staff overview table, one string per cell.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StaffDataOverviewHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StaffDataOverviewHeadAdapter() {
        super(R.layout.item_staff_data_overview_head);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_name, s + "");
    }
}
