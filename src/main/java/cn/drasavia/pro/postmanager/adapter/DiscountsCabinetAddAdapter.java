/*
 * Lists cabinets as name-and-code rows with a delete icon, whose taps reach the host through the
 * child-click listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DiscountsCabinetAddAdapter extends BaseQuickAdapter<CabinetBean.CabinetListBean, BaseViewHolder> {

    public DiscountsCabinetAddAdapter() {
        super(R.layout.item_add);
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, CabinetBean.CabinetListBean item) {
        // For example, name "Hall" and code "C01" display as "Hall", two tab characters, then
        // "(C01)".
        holder.setText(R.id.tv_name, item.name + "\t\t(" + item.code + ")");
    }
}
