/*
 * Binds each order record to a row of the order list, turning its status into a label and colour
 * and each missing text field into a shared placeholder. Child clicks on the call, resend, express
 * code, copy, pickup code and open buttons are registered here and reach whatever child-click
 * listener is set on the adapter. The status decides which action buttons show: resend only for
 * status 5, open only for status 1, and the whole bottom bar is hidden for statuses 2 and 8.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BuffetOrderHistoryAdapter extends  BaseQuickAdapter<ParcelManageBean.ListBean, BaseViewHolder>{

    public BuffetOrderHistoryAdapter() {
        super(R.layout.item_buffet_order);
        // Registered ids make the library send taps on these views to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.iv_call,R.id.btn_resend_cab,R.id.tv_exp_code,R.id.iv_copy_exp_code,R.id.ll_pickup_code,R.id.btn_open_pickup);
    }
    @Override
    protected void convert(BaseViewHolder helper, ParcelManageBean.ListBean item) {
        // setGone hides a view when its flag is true, so the delay tag shows only when isDelay is
        // 1. The status label and its colour both come from StringUtils, keyed on the same status
        // code. Each empty text field falls back to the default_words string, and the courier
        // phone is passed through getSafePhone before it is shown.
        helper.setText(R.id.tv_status, StringUtils.getInstance().getOrderBuffetStatusName(item.status))
                .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(),StringUtils.getInstance().getBuffetOrderStatusColor(item.status)))
                .setGone(R.id.tv_await_time,item.isDelay!=1)
                .setText(R.id.tv_await_time, getContext().getString(R.string.retention))
                .setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.openCode) ?  getContext().getString(R.string.default_words):item.openCode)
                .setText(R.id.tv_input_time, TextUtils.isEmpty(item.createTime)  ? getContext().getString(R.string.default_words):  String.format(getContext().getString(R.string.input_buffet_time_format),item.createTime))
                .setText(R.id.tv_courier_phone,TextUtils.isEmpty(item.courierPhone) ? getContext().getString(R.string.default_words):   StringUtils.getInstance().getSafePhone(item.courierPhone+"",true))
                .setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? getContext().getString(R.string.default_words): item.expCode)
                .setText(R.id.tv_sms_address, TextUtils.isEmpty(item.smsAddr) ? getContext().getString(R.string.default_words): item.smsAddr)
                .setGone(R.id.linear_bottom,(item.status==2||item.status==8))
                .setGone(R.id.btn_resend_cab,item.status!=5)
                .setGone(R.id.btn_open_pickup,item.status!=1);
    }
}
