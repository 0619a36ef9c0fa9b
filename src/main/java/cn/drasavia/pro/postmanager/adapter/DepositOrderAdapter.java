/*
 * Binds deposit orders to list rows. Each row gets a status label and colour from StringUtils, a
 * timestamp chosen by status, a summary of the notification result, and only the action buttons
 * that apply to the current status. Eight views are registered for child clicks, so the host
 * screen handles the copy, resend, pickup, cancel and confirm actions.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 寄存订单列表适配器
 */
public class DepositOrderAdapter extends BaseQuickAdapter<DepositOrderBean, BaseViewHolder> {
    public DepositOrderAdapter() {
        super(R.layout.item_deposit_order);
        // These ids must match the ids the host's child-click listener checks for; a view left out
        // here produces no callback.
        addChildClickViewIds(R.id.tv_exp_code,R.id.iv_copy_exp_code,
                R.id.ll_pickup_code,R.id.btn_resend_notice,R.id.btn_resend_cab,
                R.id.btn_pickup,R.id.btn_cancel_deliver,R.id.btn_confirm_deliver);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositOrderBean item) {
        // Held as a TextView because its colour is first reset and then changed only in some cases
        // further down.
        TextView tvNotificationState = (TextView) helper.getView(R.id.tv_notification_state);
        helper.setText(R.id.tv_status,StringUtils.getInstance().getDepositStatusName(item.status));//订单状态
        helper.setTextColor(R.id.tv_status,
                ContextCompat.getColor(getContext(),StringUtils.getInstance().getDepositStatusColor(item.status)));

        helper.setText(R.id.tv_pickup_code,TextUtils.isEmpty(item.openCode) ? getContext().getString(R.string.default_words) : item.openCode);
        // Status 4 shows outTime with the out-time format, and every other status shows createTime
        // with the input-time format. Both fall back to the default placeholder when the time is
        // empty.
        if(item.status == 4){//显示出库时间
            helper.setText(R.id.tv_input_time, TextUtils.isEmpty(item.outTime) ? getContext().getString(R.string.default_words) : String.format(getContext().getString(R.string.out_time_format),item.outTime));
        } else {
            helper.setText(R.id.tv_input_time, TextUtils.isEmpty(item.createTime) ? getContext().getString(R.string.default_words) : String.format(getContext().getString(R.string.input_time_format),item.createTime));
        }
        // A non-empty userPhone is passed to StringUtils.getSafePhone with the flag true before
        // display.
        helper.setText(R.id.tv_courier_phone,TextUtils.isEmpty(item.userPhone) ? getContext().getString(R.string.default_words)
                : StringUtils.getInstance().getSafePhone(item.userPhone + "", true));
        // The notification block is shown only for statuses 3 and 4.
        helper.setVisible(R.id.linear_notification, item.status == 3 || item.status == 4);
        // noticeStatus 1 selects ic_order_d, and any other value selects ic_order_w.
        helper.setBackgroundResource(R.id.iv_notification_way,(item.noticeStatus == 1) ? R.drawable.ic_order_d : R.drawable.ic_order_w);
        // The colour is reset to gray first because only the failure cases set red. Without the
        // reset, a reused row that once showed a failure would keep red text.
        tvNotificationState.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_gray));
        //通知状态
        switch (item.isSmsReport) {
            // isSmsReport 1 or 3 reads as success, 2 or 4 as failure in red, and 5 as sending. Any
            // other value shows the default placeholder.
            default:
                tvNotificationState.setText(getContext().getString(R.string.default_words));
                break;
            case 1:
            case 3:
                tvNotificationState.setText("发送成功");
                break;
            case 2:
            case 4:
                tvNotificationState.setText("发送失败");
                tvNotificationState.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
                break;
            case 5://通知中
                tvNotificationState.setText("通知发送中");
                break;
        }
        helper.setText(R.id.tv_exp_code,TextUtils.isEmpty(item.expCode) ? getContext().getString(R.string.default_words) : item.expCode);
        helper.setText(R.id.tv_sms_address,TextUtils.isEmpty(item.address) ? getContext().getString(R.string.default_words) : item.address);

        // Status 4 or 5 hides the whole bottom bar, so the per-button rules below matter only for
        // other statuses.
        helper.setGone(R.id.linear_bottom,item.status == 4 || item.status == 5);//状态4和5不显示按钮
        // This gives the following buttons: status 1 shows cancel and confirm, status 2 shows
        // pickup and resend-to-cabinet, and status 3 shows pickup and resend-notice.
        helper.setGone(R.id.btn_pickup,!(item.status == 2 || item.status == 3));//只有状态2和3显示
        helper.setGone(R.id.btn_resend_notice,item.status != 3);
        helper.setGone(R.id.btn_resend_cab,item.status != 2);
        helper.setGone(R.id.btn_cancel_deliver,item.status != 1);
        helper.setGone(R.id.btn_confirm_deliver,item.status != 1);
    }
}
