package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabLocalOrderBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Date;

public class CabLocalDeliveryAdapter extends BaseQuickAdapter<CabLocalOrderBean, BaseViewHolder> {
    public CabLocalDeliveryAdapter() {
        super(R.layout.item_local_delivery_list);
        addChildClickViewIds(R.id.tv_del, R.id.tv_waybill);
    }

    @Override
    protected void convert(BaseViewHolder holder, CabLocalOrderBean item) {
        // Concatenation with an empty string shows the values as text, including "null" when they
        // are null.
        holder.setText(R.id.tv_waybill, "" + item.orderCode);
        holder.setText(R.id.tv_phone, "" + item.phonenum);
        // The box description is preferred, with the cell code as fallback when it is empty.
        holder.setText(R.id.tv_box, TextUtils.isEmpty(item.boxDesc) ? item.cellCode : item.boxDesc);
        if (item.isPickup == 1) {
            holder.setText(R.id.tv_status, "已取走");
        } else {
            switch (item.isSubmit) {
                // The default label sits on case 1, so any unlisted isSubmit value shows the same
                // text as 1.
                default:
                case 1:
                    holder.setText(R.id.tv_status, "待提交");
                    break;
                case 0:
                    holder.setText(R.id.tv_status, "未完成");
                    break;
                case 2:
                    holder.setText(R.id.tv_status, "已投递");
                    break;
                case 3:
                    holder.setText(R.id.tv_status, "未完成(已提交)");
                    break;
            }
        }
        // time holds epoch milliseconds as a string. A null or non-numeric value falls back to 0,
        // which displays the epoch start.
        long time;
        try {
            time = Long.parseLong(item.time);
        } catch (NumberFormatException e) {
            time = 0;
        }
        holder.setText(R.id.tv_time, "" + DateUtils.dataToYmdHmString(new Date(time)));
    }
}
