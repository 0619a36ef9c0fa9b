/*
 * Binds per-outlet daily counts and money figures, treating the first row as a special case with
 * its own hint label, no arrow, and lowNum in place of consume.
 */
package cn.drasavia.pro.postmanager.adapter;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SubordinateAdapter extends BaseQuickAdapter<SubordinateBean.ListBean, BaseViewHolder> {

    public SubordinateAdapter() {
        super(R.layout.item_subordinate);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubordinateBean.ListBean item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_name_hint, holder.getLayoutPosition() == 0 ? "余额不足驿站" : "可消费金额");
        holder.setGone(R.id.iv_right, holder.getLayoutPosition() == 0 ? true : false);
        holder.setText(R.id.tv_todayInTotal, item.todayInTotal + "");
        holder.setText(R.id.tv_todayOutTotal, item.todayOutTotal + "");
        holder.setText(R.id.tv_send, item.todaySendCount + "");
        holder.setText(R.id.tv_stockTotal, item.stockTotal + "");
        holder.setText(R.id.tv_withdraw, MathUtil.getInstance().fenToyuan(item.withdraw + "") + "");
        // Row 0 shows lowNum as it is; the other rows show consume passed through fenToyuan.
        holder.setText(R.id.tv_consume, (holder.getLayoutPosition() == 0 ? item.lowNum : MathUtil.getInstance().fenToyuan(item.consume + "")) + "");
        // Red for row 0 when lowNum > 0, or for later rows when consume / 100 < 50 (&& binds
        // before ||). Example: a consume of 4999 is under 50 after dividing by 100 and turns red,
        // while 5000 gives exactly 50 and stays black. The hint label below uses the same test,
        // falling back to gray.
        holder.setTextColor(R.id.tv_consume,
                (holder.getLayoutPosition() == 0 && item.lowNum > 0 || holder.getLayoutPosition() > 0 && item.consume / 100 < 50) ?
                        ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.text_color_black));
        holder.setTextColor(R.id.tv_name_hint,
                (holder.getLayoutPosition() == 0 && item.lowNum > 0 || holder.getLayoutPosition() > 0 && item.consume / 100 < 50) ?
                        ContextCompat.getColor(getContext(), R.color.red) : ContextCompat.getColor(getContext(), R.color.text_color_gray));
    }
}
