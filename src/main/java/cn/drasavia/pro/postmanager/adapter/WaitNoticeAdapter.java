/*
 * Binds parcel rows awaiting notice on the project's own BaseAdapter: status name and colour, a
 * selection icon, pickup and courier details, and copy or check taps. Taps do not change any data
 * themselves; they pass the row position to the WaitNoticeListener supplied at construction. Rows
 * with status 6 show a grey check icon and ignore check taps.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

public class WaitNoticeAdapter extends cn.drasavia.pro.postmanager.base.BaseAdapter<ParcelManageBean.ListBean> {

    private WaitNoticeListener listener;
    private Context mContext;

    public WaitNoticeAdapter(Context context, WaitNoticeListener listener) {
        super(context, R.layout.item_wait_notice);
        this.listener = listener;
        mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, ParcelManageBean.ListBean item) {
        ImageView img = (ImageView) holder.getView(R.id.iv_select);
        holder.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(item.status));

        // Status 6 swaps to a fixed grey icon; other statuses use the selector drawable, whose
        // state comes from setSelected below.
        img.setImageResource("6".equals(String.valueOf(item.status)) ? R.drawable.iv_select_check_grey : R.drawable.selector_delivery_img);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,
                StringUtils.getInstance().getOrderStatusColor(item.status)));

        // The waiting-time text goes to tv_await_time_scanner when isIwristPhone is true, and to
        // tv_await_time otherwise; a delayTime of 0 writes an empty string. Only the scanner
        // view's visibility is set here.
        holder.setText(SystemUtils.getInstance().isIwristPhone() ? R.id.tv_await_time_scanner : R.id.tv_await_time,
                item.delayTime == 0 ? "" : String.format(mContext.getString(R.string.await_time_format), item.delayTime + ""));
        holder.setVisibility(R.id.tv_await_time_scanner, SystemUtils.getInstance().isIwristPhone() ? View.VISIBLE : View.GONE);
        // Empty fields fall back to R.string.default_words, except the receiver name, which
        // becomes empty. tv_receiver_ocr is shown only when isOcrSuccess is 2, and addr is set
        // with no fallback.
        holder.setText(R.id.tv_pickup_type, TextUtils.isEmpty(item.storageTypeDesc) ? mContext.getString(R.string.default_words) : item.storageTypeDesc)
                .setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.openCode) ? mContext.getString(R.string.default_words) : item.openCode)
                .setText(R.id.tv_input_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : String.format(mContext.getString(R.string.input_time_format), item.createTime))
                .setText(R.id.tv_receiver_phone, TextUtils.isEmpty(item.userPhone) ? mContext.getString(R.string.default_words) : item.userPhone)
                .setText(R.id.tv_receiver_name, !TextUtils.isEmpty(item.userName) ? item.userName : "")
                .setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) : item.expCode)
                .setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ? mContext.getString(R.string.default_words) : item.expName)

                .setVisibility(R.id.tv_receiver_ocr, item.isOcrSuccess == 2 ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_sms_address, item.addr);
        // isSelect is applied on every bind, so a recycled row never keeps another item's
        // selection.
        img.setSelected(item.isSelect);

        // Without a listener no click handlers are attached, so the copy and check views do
        // nothing.
        if (listener != null) {
            // The position is stored as the view's tag and read back in each click, so a handler
            // reports the row it was last bound to.
            holder.getView(R.id.iv_copy_exp_code).setTag(position);
            holder.getView(R.id.iv_copy_exp_code).setOnClickListener(view -> listener.clickCopy((int) view.getTag()));
            holder.getView(R.id.tv_exp_code).setTag(position);
            holder.getView(R.id.tv_exp_code).setOnClickListener(view -> listener.clickCopy((int) view.getTag()));
            holder.getView(R.id.ll_pickup_code).setTag(position);
            holder.getView(R.id.ll_pickup_code).setOnClickListener(view -> listener.clickCopyPickCode((int) view.getTag()));

            //已寄件（已扫码）的选择按钮，置灰不可选
            holder.getView(R.id.rl_check).setTag(position);
            holder.getView(R.id.rl_check).setOnClickListener(view -> {
                // item is captured from this bind, so the status 6 check uses the same item that
                // was bound with the handler.
                if ("6".equals(String.valueOf(item.status))) {
                    return;
                }
                listener.clickItemCheck((int) view.getTag());
            });
        }
    }

    public interface WaitNoticeListener {
        void clickCopy(int position);

        void clickCopyPickCode(int position);

        void clickItemCheck(int position);
    }

}
