/*
 * Per-day totals for a sends overview: each row shows a formatted date and one count. The type
 * given to the constructor decides whether the row shows total sends (1), station orders (2) or
 * cabinet orders (3). Any other type leaves tv_content's text untouched, so a reused row keeps its
 * previous text.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;

public class SendDetailOverviewAdapter extends BaseAdapter<SendOverviewBean.ListBean> {

    /**
     * Fixed for the adapter's lifetime; 1, 2 and 3 pick the count field shown.
     */
    private int mType;

    public SendDetailOverviewAdapter(Context context, int i) {
        super(context, R.layout.item_order_detail_overview);
        this.mType = i;
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, SendOverviewBean.ListBean listBean) {
        // date is converted to a string before formatting, so DateUtils.praseData receives its
        // text form.
        viewHolder.setText(R.id.tv_data, DateUtils.praseData(listBean.date + ""));
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        // Clears any left, top, right or bottom drawables on the content view before the count is
        // written.
        tv_content.setCompoundDrawables(null, null, null, null);
        switch (mType) {
            case 1:
                viewHolder.setText(R.id.tv_content, "寄件总数：" + listBean.count);
                break;
            case 2:
                viewHolder.setText(R.id.tv_content, "门店订单总数：" + listBean.stationCount);
                break;
            case 3:
                viewHolder.setText(R.id.tv_content, "柜体订单总数：" + listBean.cabinetCount);
                break;

        }
    }
}
