/*
 * Shows one value cell per string inside a staff row's horizontal list.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StaffDataOverviewIContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StaffDataOverviewIContentAdapter() {
        super(R.layout.item_staff_data_overview_content);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_name, s + "");
    }
}
