/*
 * Binds parcels held too long (type 1) or whose notice failed (type 2) to rows showing status,
 * codes, times, receiver, OCR flag and SMS address, and forwards taps to a BeDetainedListener.
 * Selection lives only in each bean's isSelect flag, set outside this class; convert just draws
 * it. Rows whose status is "6" get a grey tick and ignore check taps. The type only chooses which
 * code and time fields are shown.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

/**
 * 滞留件(type 1)与通知失败(type 2)列表，带复制按钮和勾选框。状态为6的行不可勾选。
 */
public class BeDetainedAdapter extends BaseAdapter<BeDetainedBean.ListBean> {

    /**
     * When null, rows are drawn with no click handling at all.
     */
    private BeDetainedListener listener;
    private Context mContext;
    /**
     * Only 2 selects the failed-notice fields; 1 and any other value use the held-parcel fields.
     */
    private int type;

    public BeDetainedAdapter(Context context, BeDetainedListener listener) {
        // Defaults to type 1, the held-parcel list.
        this(context, 1, listener);
    }

    public BeDetainedAdapter(Context context, int type, BeDetainedListener listener) {
        super(context, R.layout.item_wait_notice);
        this.mContext = context;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected void convert(int position, ViewHolder holder, BeDetainedBean.ListBean item) {
        ImageView img = holder.getView(R.id.iv_select);
        // Status "6" swaps the selectable image for a fixed grey tick; setSelected still runs, but
        // the row looks locked.
        img.setImageResource("6".equals(item.status) ? R.drawable.iv_select_check_grey : R.drawable.selector_delivery_img);
        img.setSelected(item.isSelect);
        // Both the status name and its colour come from StringUtils lookups keyed on the same
        // status string, so they always match.
        holder.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(item.status));
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, StringUtils.getInstance().getOrderStatusColor(item.status)));
        // 通知失败列表复制的是openCode，滞留件复制的是pickupCode，显示与复制一致
        String code = type == 2 ? item.openCode : item.pickupCode;
        // Type 2 shows createTime and type 1 shows inTime; an empty value shows the placeholder
        // instead of the formatted input time.
        String time = type == 2 ? item.createTime : item.inTime;
        // A delayTime of 0 leaves the wait label empty; otherwise, for example, 3 fills
        // await_time_format with "3".
        holder.setText(R.id.tv_await_time, item.delayTime == 0 ? "" : String.format(mContext.getString(R.string.await_time_format), item.delayTime + ""))
                .setText(R.id.tv_pickup_type, TextUtils.isEmpty(item.storageTypeDesc) ? mContext.getString(R.string.default_words) : item.storageTypeDesc)
                .setText(R.id.tv_pickup_code, TextUtils.isEmpty(code) ? mContext.getString(R.string.default_words) : code)
                .setText(R.id.tv_input_time, TextUtils.isEmpty(time) ? mContext.getString(R.string.default_words) : String.format(mContext.getString(R.string.input_time_format), time))
                .setText(R.id.tv_receiver_phone, TextUtils.isEmpty(item.userPhone) ? mContext.getString(R.string.default_words) : item.userPhone)
                .setText(R.id.tv_receiver_name, !TextUtils.isEmpty(item.userName) ? item.userName : "")
                .setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) : item.expCode)
                .setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ? mContext.getString(R.string.default_words) : item.expName)
                .setVisibility(R.id.tv_receiver_ocr, item.isOcrSuccess == 2 ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_sms_address, item.addr);

        // Each position is stored as a tag at bind time, and the lambdas read it at click time, so
        // a reused holder reports its current row.
        if (listener != null) {
            holder.getView(R.id.iv_copy_exp_code).setTag(position);
            // The copy icon and the waybill text both call clickCopy, so either one copies the
            // waybill number.
            holder.getView(R.id.iv_copy_exp_code).setOnClickListener(view -> listener.clickCopy((int) view.getTag()));
            holder.getView(R.id.tv_exp_code).setTag(position);
            holder.getView(R.id.tv_exp_code).setOnClickListener(view -> listener.clickCopy((int) view.getTag()));
            holder.getView(R.id.ll_pickup_code).setTag(position);
            // The pickup-code area uses its own callback, clickCopyPickCode, which is separate
            // from the waybill copy.
            holder.getView(R.id.ll_pickup_code).setOnClickListener(view -> listener.clickCopyPickCode((int) view.getTag()));
            holder.getView(R.id.rl_check).setTag(position);
            holder.getView(R.id.rl_check).setOnClickListener(view -> {
                // A status-"6" row never reaches clickItemCheck, matching the grey tick drawn
                // above.
                if ("6".equals(item.status)) {
                    return;
                }
                listener.clickItemCheck((int) view.getTag());
            });
        }
    }

    /**
     * Each callback carries only the adapter position; the receiver looks up the bean in its own
     * list.
     */
    public interface BeDetainedListener {
        void clickCopy(int position);

        void clickCopyPickCode(int position);

        void clickItemCheck(int position);
    }
}
