/*
 * Shows per-cabinet delivered, paid and returned counts from PYStatisticsBean.ItemBean in
 * item_py_statistics rows. It hands taps on tv_look to the CustomerLookListener given at
 * construction, along with the row position and item.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;

public class PYStatisticsGoodsOrderAdapter extends BaseAdapter<PYStatisticsBean.ItemBean> {

    private Context mContext;
    private CustomerLookListener mCustomerLookListener;

    public PYStatisticsGoodsOrderAdapter(Context context,CustomerLookListener customerLookListener) {
        super(context, R.layout.item_py_statistics);
        this.mCustomerLookListener = customerLookListener;
        mContext = context;
    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final PYStatisticsBean.ItemBean item) {
        holder.setText(R.id.tv_name, item.getCabinetName() + "(" + item.getCabinetCode() + ")");
        // The views reuse ids named for confirmation states but show delivered, paid and returned
        // counts. Each fallback test reads getUnConfirmCount, getConfirmedCount or
        // getReturnedCount as text, while the label uses getDeliverCount, getPaidCount or
        // getReturnedCount.
        holder.setText(R.id.tv_pengding_count, TextUtils.isEmpty(item.getUnConfirmCount() + "") ? mContext.getString(R.string.default_words) : "已投递：" + item.getDeliverCount() + "件");
        holder.setText(R.id.tv_already_count, TextUtils.isEmpty(item.getConfirmedCount() + "") ? mContext.getString(R.string.default_words) : "已支付：" + item.getPaidCount() + "件");
        holder.setText(R.id.tv_return_count, TextUtils.isEmpty(item.getReturnedCount() + "") ? mContext.getString(R.string.default_words) : "已退回：" + item.getReturnedCount() + "件");

        // Reattached on each bind so the tap reports this bind's position and item; nothing
        // happens when no listener was given.
        holder.getView(R.id.tv_look).setOnClickListener(view -> {
            if (mCustomerLookListener !=null){
                mCustomerLookListener.clickLook(position,item);
            }
        });

    }

    /**
     * This interface is a separate type from PYStatisticdAdapter.CustomerLookListener, so a screen
     * using both adapters must implement each one.
     */
    public interface CustomerLookListener{
        void clickLook(int position ,PYStatisticsBean.ItemBean bean);

    }

}
