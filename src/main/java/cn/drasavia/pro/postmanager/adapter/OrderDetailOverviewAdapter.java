/*
 * Binds daily order totals. The type fixed at construction decides whether a row shows the
 * inbound, outbound or returned count, and every row shows its date via DateUtils.praseData.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;

/**
 * 订单明细 适配器
 */
public class OrderDetailOverviewAdapter extends BaseAdapter<OrderOverviewBean.ListBean> {
    private int mType;//1.入库 2.出库 3.退回

    public OrderDetailOverviewAdapter(Context context, int type) {
        super(context, R.layout.item_order_detail_overview);
        mType = type;
    }

    @Override
    protected void convert(int position, ViewHolder holder, OrderOverviewBean.ListBean bean) {
        // createDate is turned into a string before DateUtils.praseData formats it for the date
        // column.
        holder.setText(R.id.tv_data, DateUtils.praseData(bean.createDate + ""));

        // Only types 1, 2 and 3 fill tv_content; any other type leaves it as the layout or the
        // reused row had it.
        switch (mType) {
            case 1:
                holder.setText(R.id.tv_content, "入库数：" + bean.inTotal);
                break;
            case 2:
                holder.setText(R.id.tv_content, "出库数：" + bean.outTotal);
                break;
            case 3:
                holder.setText(R.id.tv_content, "退回数：" + bean.returnTotal);
                break;
            default:
                break;
        }
    }
}
