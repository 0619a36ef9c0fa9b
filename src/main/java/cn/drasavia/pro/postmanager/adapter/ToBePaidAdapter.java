/*
 * Binds unpaid items, each shown with the same punishment icon and a fixed type label, so only the
 * code and amount vary from row to row.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToBePaidAdapter extends BaseQuickAdapter<ToBePaidListBean, BaseViewHolder> {

    public ToBePaidAdapter() {
        super(R.layout.item_to_be_paid);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToBePaidListBean item) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        iv_logo.setImageResource(R.drawable.ic_punish);
        holder.setText(R.id.tv_orderNum, item.code);
        holder.setText(R.id.tv_type, "业务处罚费");
        // amount is turned into a string and passed through MathUtil.fenToyuan, and toString() is
        // called on the result.
        holder.setText(R.id.tv_amount, MathUtil.getInstance().fenToyuan(item.amount+"").toString());
    }
}
