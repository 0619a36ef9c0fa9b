/*
 * Shows each added courier as one row, with the name and phone separated by two tabs. The delete
 * icon is registered as a child click view, so taps on it are reported through the adapter's
 * child-click listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourierAddAdapter extends BaseQuickAdapter<CooperationCourierBean, BaseViewHolder> {


    public CourierAddAdapter() {
        super(R.layout.item_add);
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, CooperationCourierBean item) {
        holder.setText(R.id.tv_name, item.name + "\t\t" + item.phone);
    }
}
