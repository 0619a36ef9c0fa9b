/*
 * Binds each parcel record to one row of the parcel list. It turns the record's numeric status,
 * storage type, notice fields and customer data into texts, colors and show/hide decisions. The
 * constructor registers the tappable child views, while convert only prepares the row. The action
 * buttons are decided first, and the bottom bar and its divider are then hidden only if every one
 * of those buttons ended up gone. Colors that one case changes are set back in the other cases,
 * because rows are recycled.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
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

/**
 * 包裹管理适配器
 */
public class ParcelManageAdapter extends BaseQuickAdapter<ParcelManageBean.ListBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public ParcelManageAdapter () {
        super(R.layout.item_parcel_manage);
        // Taps on these views reach the adapter's child-click listener, set by the screen that
        // owns the adapter; a view left out of this list gets no callback from it.
        addChildClickViewIds(R.id.iv_call, R.id.btn_all_parcel, R.id.btn_send_sms,
                R.id.ll_photo_warehouse, R.id.tv_ex_warehouse, R.id.tv_exp_code, R.id.iv_copy_exp_code, R.id.ll_pickup_code,
                R.id.btn_ex_warehouse, R.id.iv_print,R.id.btn_cancel_deliver, R.id.btn_confirm_deliver);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ParcelManageBean.ListBean listBean) {
        TextView mTvNotificationState = baseViewHolder.getView(R.id.tv_notification_state);

        baseViewHolder.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(listBean.status));
        baseViewHolder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), StringUtils.getInstance().getOrderStatusColor(listBean.status)));

        // The wait time shows only for status 1 or 2 with isDelay equal to 1; any other status
        // always hides it. Example: status 2 with isDelay 1 passes false, so it is visible; status
        // 2 with isDelay 0 passes true, so it is gone.
        baseViewHolder.setGone(R.id.tv_await_time, listBean.status == 1 || listBean.status == 2 ? listBean.isDelay != 1 : true);
        // Prefixing with "" turns delayTime into text for the format string; the text is written
        // even when the view is hidden.
        baseViewHolder.setText(R.id.tv_await_time, String.format(getContext().getString(R.string.await_time_format), "" + listBean.delayTime));

        baseViewHolder.setText(R.id.tv_pickup_type, listBean.storageTypeDesc);

        // The pickup-code block is hidden for status -1 and 10; an empty openCode shows the
        // default placeholder instead.
        baseViewHolder.setGone(R.id.ll_pickup_code, listBean.status == -1 || listBean.status == 10);
        baseViewHolder.setText(R.id.tv_pickup_code, TextUtils.isEmpty(listBean.openCode) ? getContext().getString(R.string.default_words) : listBean.openCode);

        baseViewHolder.setBackgroundResource(R.id.iv_notification_way, listBean.noticeType == 1 ? R.drawable.ic_order_d : R.drawable.ic_order_w);

        // Statuses 3, 4, 8 and 9 show outTime with their own label, and every other status shows
        // createTime with the input-time format. The same status chain picks both the value that
        // is tested for emptiness and the value that is printed. Example: status 4 with a
        // non-empty outTime gives "退回时间：" followed by outTime; an empty outTime gives the
        // placeholder.
        baseViewHolder.setText(R.id.tv_input_time, TextUtils.isEmpty(3 == listBean.status ? listBean.outTime : 4 == listBean.status
                ? listBean.outTime : 8 == listBean.status ? listBean.outTime : 9 == listBean.status
                ? listBean.outTime : listBean.createTime) ? getContext().getString(R.string.default_words) : String.format(3 == listBean.status ? "出库时间：%s" : 4 == listBean.status
                ? "退回时间：%s" : 8 == listBean.status ? "废弃时间：%s" : 9 == listBean.status
                ? "取回时间：%s" : getContext().getString(R.string.input_time_format), 3 == listBean.status ? listBean.outTime : 4 == listBean.status
                ? listBean.outTime : 8 == listBean.status
                ? listBean.outTime : 9 == listBean.status
                ? listBean.outTime : listBean.createTime));

        // The phone goes through getSafePhone rather than being shown raw, and the call icon is
        // hidden whenever isPhone rejects the number.
        baseViewHolder.setText(R.id.tv_receiver_phone, TextUtils.isEmpty(listBean.userPhone) ? getContext().getString(R.string.default_words) : StringUtils.getInstance().getSafePhone("" + listBean.userPhone, true));
        baseViewHolder.setGone(R.id.iv_call, !StringUtils.getInstance().isPhone(listBean.userPhone));
        baseViewHolder.setText(R.id.tv_receiver_name, TextUtils.isEmpty(listBean.userName) ? getContext().getString(R.string.default_words) : StringUtils.getInstance().getSafeName("" + listBean.userName, true));
        baseViewHolder.setText(R.id.tv_exp_code, TextUtils.isEmpty(listBean.expCode) ? getContext().getString(R.string.default_words) : listBean.expCode);
        baseViewHolder.setText(R.id.tv_exp_name, TextUtils.isEmpty(listBean.expName) ? getContext().getString(R.string.default_words) : listBean.expName);
        baseViewHolder.setText(R.id.tv_sms_address, listBean.addr);

        // Remarks appear only for status 4; the text is typeDesc, plus a full-width colon and the
        // note when the note is non-empty.
        baseViewHolder.setGone(R.id.tv_remarks, 4 != listBean.status);
        baseViewHolder.setText(R.id.tv_remarks, listBean.typeDesc + (!TextUtils.isEmpty(listBean.note) ? "：" + listBean.note : ""));

        // The print icon shows only for status 1, 2 or 7, and never for storage type "3".
        baseViewHolder.setGone(R.id.iv_print, "3".equals(listBean.storageType) || !(listBean.status == 1 || listBean.status == 2 || listBean.status == 7));
        baseViewHolder.setGone(R.id.tv_receiver_ocr, listBean.isOcrSuccess == 1);
        baseViewHolder.setGone(R.id.iv_dpd_tag, listBean.isInventory == 1 || listBean.status == 2);

        // All four conditions must hold for the button to show: storage type is not "3", more than
        // one package remains, status is 1, 2 or 7, and the phone passes isPhone. Example:
        // userResiduePackage 1 hides it.
        baseViewHolder.setGone(R.id.btn_all_parcel, "3".equals(listBean.storageType) || listBean.userResiduePackage <= 1 ||
                !(listBean.status == 2 || listBean.status == 1 || listBean.status == 7) || !StringUtils.getInstance().isPhone(listBean.userPhone));
        // This button is always hidden here, so it never keeps the bottom bar visible.
        baseViewHolder.setGone(R.id.btn_send_sms, true);
        // The ex-warehouse block needs a storage type other than "3", while the button below needs
        // type "3" and status 1 or 2, so the two never show together.
        baseViewHolder.setGone(R.id.ll_ex_warehouse, "3".equals(listBean.storageType) || !(listBean.status == 2 || listBean.status == 1 || listBean.status == 7));
        baseViewHolder.setGone(R.id.btn_ex_warehouse, !"3".equals(listBean.storageType) || !(listBean.status == 2 || listBean.status == 1));
        // Cancel shows only for status -1; confirm additionally needs a non-zero storageId.
        baseViewHolder.setGone(R.id.btn_cancel_deliver, listBean.status != -1);

        baseViewHolder.getView(R.id.btn_confirm_deliver).setVisibility(listBean.status == -1 && listBean.storageId != 0 ? View.VISIBLE : View.GONE);

        // This reads the visibilities just set above, so it must stay after them; the bar hides
        // only when all six action views are gone.
        baseViewHolder.setGone(R.id.linear_bottom,(baseViewHolder.getView(R.id.btn_all_parcel).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_send_sms).getVisibility() == View.GONE)
                && (baseViewHolder.getView(R.id.ll_ex_warehouse).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_ex_warehouse).getVisibility() == View.GONE) &&
                (baseViewHolder.getView(R.id.btn_cancel_deliver).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_confirm_deliver).getVisibility() == View.GONE));

        // The divider uses the same test, so it disappears together with the bottom bar.
        baseViewHolder.setGone(R.id.view_line_one,(baseViewHolder.getView(R.id.btn_all_parcel).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_send_sms).getVisibility() == View.GONE)
                && (baseViewHolder.getView(R.id.ll_ex_warehouse).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_ex_warehouse).getVisibility() == View.GONE) &&
                (baseViewHolder.getView(R.id.btn_cancel_deliver).getVisibility() == View.GONE) && (baseViewHolder.getView(R.id.btn_confirm_deliver).getVisibility() == View.GONE));

        // Any noticeStatus other than 1, 2, 3 or 5 (for example 4) falls to the placeholder text.
        switch (listBean.noticeStatus) {
            case 1://发送成功
                mTvNotificationState.setText("发送成功");

                break;
            case 2://发送失败
                mTvNotificationState.setText("发送失败");
                // Only a failed notice is red; the gray reset below covers every other value,
                // because a recycled row may still carry red from a failed record.
                mTvNotificationState.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                break;
            case 3://通知中
                mTvNotificationState.setText("通知发送中");

                break;
            case 5://待通知
                mTvNotificationState.setText("待通知");

                break;
            default://默认
                mTvNotificationState.setText(getContext().getString(R.string.default_words));

                break;
        }
        if (listBean.noticeStatus != 2) {
            mTvNotificationState.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_gray));
        }

        // On devices where isIwristPhone is true, the pickup-code block is fixed at 90 dp
        // converted to pixels and the ex-warehouse block loses its end margin. The casts require
        // those views' parents to be a RelativeLayout and a LinearLayout.
        if (SystemUtils.getInstance().isIwristPhone()) {
            RelativeLayout.LayoutParams paramsPhotoWarehouse = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.ll_pickup_code).getLayoutParams();
            paramsPhotoWarehouse.width = DensityUtil.getInstance().dip2px(getContext(), 90);
            baseViewHolder.getView(R.id.ll_pickup_code).setLayoutParams(paramsPhotoWarehouse);

            LinearLayout.LayoutParams paramsPhotoWarehouseTwo = (LinearLayout.LayoutParams) baseViewHolder.getView(R.id.ll_ex_warehouse).getLayoutParams();
            paramsPhotoWarehouseTwo.setMarginEnd(0);
            baseViewHolder.getView(R.id.ll_ex_warehouse).setLayoutParams(paramsPhotoWarehouseTwo);
        }

        // The notification area follows the same rule as the pickup code and is hidden for status
        // -1 and 10.
        baseViewHolder.setGone(R.id.linear_notification, listBean.status == -1 || listBean.status == 10);
    }
}
