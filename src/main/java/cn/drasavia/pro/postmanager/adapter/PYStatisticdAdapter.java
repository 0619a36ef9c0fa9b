/*
 * Shows per-cabinet counts from PYStatisticsBean.ItemBean in item_py_statistics rows. Taps on each
 * row's tv_look go to the CustomerLookListener passed at construction, together with that row's
 * position and item.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;

public class PYStatisticdAdapter extends BaseAdapter<PYStatisticsBean.ItemBean> {

    private Context mContext;
    private CustomerLookListener mCustomerLookListener;

    public PYStatisticdAdapter(Context context, CustomerLookListener customerLookListener) {
        super(context, R.layout.item_py_statistics);
        mCustomerLookListener = customerLookListener;
        mContext = context;
    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final PYStatisticsBean.ItemBean item) {
        // The title joins name and code, so name A with code 01 gives A(01).
        holder.setText(R.id.tv_name, item.getCabinetName() + "(" + item.getCabinetCode() + ")");
        // The count is turned into text before the empty test, and the label wraps the number: 3
        // unconfirmed gives 待确认：3件.
        holder.setText(R.id.tv_pengding_count, TextUtils.isEmpty(item.getUnConfirmCount() + "") ? mContext.getString(R.string.default_words) : "待确认：" + item.getUnConfirmCount() + "件");
        holder.setText(R.id.tv_already_count, TextUtils.isEmpty(item.getConfirmedCount() + "") ? mContext.getString(R.string.default_words) : "已确认：" + item.getConfirmedCount() + "件");
        holder.setText(R.id.tv_return_count, TextUtils.isEmpty(item.getReturnedCount() + "") ? mContext.getString(R.string.default_words) : "已退回：" + item.getReturnedCount() + "件");

        // The listener is set again on every bind, so the lambda holds the position and item of
        // the current bind; with a null listener a tap does nothing.
        holder.getView(R.id.tv_look).setOnClickListener(view -> {
            if (mCustomerLookListener != null) {
                mCustomerLookListener.clickLook(position, item);
            }
        });

    }

    public interface CustomerLookListener {
        void clickLook(int position, PYStatisticsBean.ItemBean itemBean);

    }

}
