/*
 * Binds each discount entry to a quick-adapter row: it labels the target by type, shows the
 * cabinet name, and builds a validity range from two formatted times. The delete icon is
 * registered as a child click, so the hosting screen's child-click listener receives its taps.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DeliverDiscountsAdapter extends BaseQuickAdapter<DeliverDiscountsBean, BaseViewHolder> {

    public DeliverDiscountsAdapter() {
        super(R.layout.item_deliver_discounts);
        // Registering iv_del sends its taps to the adapter's child-click listener, so convert
        // needs no click handling.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliverDiscountsBean item) {
        // Type 2 shows expressName, while types 1 and 3 show courierName. Any other value sets
        // neither text, so a reused view keeps whatever type and name it held before.
        switch (item.type) {
            case 2:
                holder.setText(R.id.tv_type, "快递公司");
                holder.setText(R.id.tv_name, item.expressName);
                break;
            case 3:
                holder.setText(R.id.tv_type, "骑手");
                holder.setText(R.id.tv_name, item.courierName);
                break;
            case 1:
                holder.setText(R.id.tv_type, "快递员");
                holder.setText(R.id.tv_name, item.courierName);
                break;
        }
        holder.setText(R.id.tv_cabinet_name, item.cabinetName);
        holder.setText(R.id.tv_time, "有效期\u00a0\u00a0(" + DateUtils.turnTime(item.startTime) + "至" + DateUtils.turnTime(item.endTime) + ")");
    }
}
