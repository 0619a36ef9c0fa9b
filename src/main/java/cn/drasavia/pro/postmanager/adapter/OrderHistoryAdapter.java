/*
 * Binds each ParcelManageBean.ListBean record into one item_parcel_manage row of a
 * BaseQuickAdapter list. The constructor fixes the row layout and the child views whose taps go to
 * the adapter's child click listener. convert then fills the texts, takes the status label and
 * colour from StringUtils, and shows or hides buttons from the record's status, storageType, phone
 * and counters. Each visibility is set both ways on every bind, so a reused row never keeps the
 * state of the record it showed before.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderHistoryAdapter extends BaseQuickAdapter<ParcelManageBean.ListBean, BaseViewHolder> {
    public OrderHistoryAdapter() {
        super(R.layout.item_parcel_manage);
        // Only views registered here send child click callbacks, which is how the hosting screen
        // tells which button of which row was tapped.
        addChildClickViewIds(R.id.iv_call, R.id.btn_all_parcel,
                R.id.btn_send_sms, R.id.ll_photo_warehouse, R.id.tv_ex_warehouse,
                R.id.tv_exp_code, R.id.iv_copy_exp_code, R.id.ll_pickup_code, R.id.btn_ex_warehouse,
                R.id.iv_print);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParcelManageBean.ListBean item) {
        TextView notificationTextView = helper.getView(R.id.tv_notification_state);
        helper.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(item.status));
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), StringUtils.getInstance().getOrderStatusColor(item.status)));
        // The waiting-time label shows only when status is 1 or 2 and isDelay is 1. For example,
        // status 2 with isDelay 1 shows it and status 7 hides it. Its text is still written on the
        // next line either way.
        helper.setGone(R.id.tv_await_time, !((item.status == 1 || item.status == 2) && item.isDelay == 1));
        helper.setText(R.id.tv_await_time, String.format(getContext().getString(R.string.await_time_format), item.delayTime+""));
        helper.setText(R.id.tv_pickup_type, item.storageTypeDesc);
        helper.setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.openCode) ? getContext().getString(R.string.default_words) : item.openCode);
        helper.setText(R.id.tv_input_time, TextUtils.isEmpty(item.createTime) ? getContext().getString(R.string.default_words)
                : String.format(getContext().getString(R.string.input_time_format), item.createTime));

        // An empty phone falls back to default_words; otherwise the text is what getSafePhone
        // returns with true, not the raw field.
        helper.setText(R.id.tv_receiver_phone,
                TextUtils.isEmpty(item.userPhone) ? getContext().getString(R.string.default_words) :
                        StringUtils.getInstance().getSafePhone(item.userPhone+"", true));

        // The call icon follows isPhone, not emptiness, so a non-empty value that fails the check
        // also hides it.
        helper.setGone(R.id.iv_call, !StringUtils.getInstance().isPhone(item.userPhone));

        helper.setText(R.id.tv_receiver_name, TextUtils.isEmpty(item.userName) ? getContext().getString(R.string.default_words) : StringUtils.getInstance().getSafeName(item.userName+"", true));
        helper.setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? getContext().getString(R.string.default_words) : item.expCode);
        helper.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ? getContext().getString(R.string.default_words) : item.expName);

        //地址
        helper.setText(R.id.tv_sms_address, item.addr);

        // The print icon hides for storageType "3" and for any status other than 1, 2 or 7.
        helper.setGone(R.id.iv_print, "3".equals(item.storageType) ||
                (item.status != 1 && item.status != 2 && item.status != 7));
        helper.setGone(R.id.tv_receiver_ocr, item.isOcrSuccess == 1);
        helper.setGone(R.id.iv_dpd_tag, item.isInventory == 1 || item.status == 2);

        // All four conditions must be false for the button to show. For example, storageType "1",
        // userResiduePackage 3, status 1 and a phone accepted by isPhone show it, while
        // userResiduePackage 1 alone hides it.
        helper.setGone(R.id.btn_all_parcel, "3".equals(item.storageType) || item.userResiduePackage <= 1
                || !(item.status == 2 || item.status == 1 || item.status == 7)
                || !StringUtils.getInstance().isPhone(item.userPhone));

        helper.setGone(R.id.btn_send_sms, !(item.status == 2 || item.status == 7));
        // This container and btn_ex_warehouse split on storageType "3". The container needs
        // another storageType and status 1, 2 or 7; the button needs "3" and status 1 or 2. So at
        // most one of them is visible.
        helper.setGone(R.id.ll_ex_warehouse, "3".equals(item.storageType)
                || !(item.status == 2 || item.status == 1 || item.status == 7));
        helper.setGone(R.id.btn_ex_warehouse, !"3".equals(item.storageType)
                || !(item.status == 2 || item.status == 1));
        helper.setGone(R.id.linear_bottom, true);
        helper.setGone(R.id.view_line_one, true);

        // The colour is reset first because cases 2 and 4 turn it red and rows are recycled. For 0
        // and values outside 1–5 the text is left empty.
        notificationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray));
        notificationTextView.setText("");
        // Codes 1 and 2 write SMS result labels, 3 and 4 write WeChat result labels, and 5 writes
        // an in-progress label.
        switch (item.isSmsReport) {
            case 0:
                break;
            case 1:
                notificationTextView.setText("短信发送成功");
                break;
            case 2:
                notificationTextView.setText("短信发送失败");
                notificationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;

            case 3:
                notificationTextView.setText("微信发送成功");
                break;

            case 4:
                notificationTextView.setText("微信发送失败");
                notificationTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;
            case 5:
                notificationTextView.setText("通知发送中");
                break;
        }

        // The check does not depend on the item, so every row on such a device takes this branch.
        // The pickup-code block is fixed at 90 dp converted to pixels, and the outbound container
        // loses its end margin. The casts hold only while these views' parents in
        // item_parcel_manage are a RelativeLayout and a LinearLayout; otherwise a
        // ClassCastException is thrown.
        if (SystemUtils.getInstance().isIwristPhone()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.ll_pickup_code).getLayoutParams();
            params.width = DensityUtil.getInstance().dip2px(getContext(), 90);
            helper.getView(R.id.ll_pickup_code).setLayoutParams(params);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) helper.getView(R.id.ll_ex_warehouse).getLayoutParams();
            params2.setMarginEnd(0);
            helper.getView(R.id.ll_ex_warehouse).setLayoutParams(params2);
        }


    }

}
