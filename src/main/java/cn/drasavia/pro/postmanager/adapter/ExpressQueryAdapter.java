/*
 * Binds each parcel row of the express query list from an OrderQueryListBean.ListBean. convert
 * fills the status, the retention notice, the receiver, the codes and the tag icons. The layout
 * differs between the two device types reported by SystemUtils.isIwristPhone. Taps on the pickup
 * code, privacy toggle, call icon and waybill views report the row position to the
 * ExpressQueryListener passed to the constructor. onViewRecycled clears the tag image views
 * through Glide.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.bumptech.glide.Glide;

public class ExpressQueryAdapter extends BaseAdapter<OrderQueryListBean.ListBean> {

    /**
     * May be null. In that case convert attaches no click handlers.
     */
    private ExpressQueryAdapter.ExpressQueryListener listener;
    private Context mContext;

    public ExpressQueryAdapter(Context context, ExpressQueryAdapter.ExpressQueryListener listener) {
        super(context, R.layout.item_express_query_list);
        this.listener = listener;
        this.mContext = context;

    }

    @Override
    protected void convert(int position, ViewHolder holder, OrderQueryListBean.ListBean data) {

        holder.setText(R.id.tv_status, TextUtils.isEmpty(data.statusDesc) ?
                mContext.getString(R.string.default_words)
                : data.statusDesc);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context,
                StringUtils.getInstance().getOrderStatusColor(data.status)));

        //滞留时间 //正常的机型和爱唯的机型  滞留时间的显示位置不一样
        holder.getView(R.id.tv_await_time).setVisibility((!SystemUtils.getInstance().isIwristPhone() && data.isDelay == 1 && (data.status == 1 || data.status == 2)) ? View.VISIBLE : View.GONE);

        // On an iwrist device, the same condition shows tv_await_time_scanner instead.
        holder.getView(R.id.tv_await_time_scanner).setVisibility(SystemUtils.getInstance().isIwristPhone()
                && data.isDelay == 1 && (data.status == 1 || data.status == 2) ? View.VISIBLE : View.GONE);

        // The input-time label's top margin depends on whether the scanner retention label is
        // visible.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.tv_input_time).getLayoutParams();
        // This reads the visibility set just above, so it must run after that step. On an iwrist
        // device with the scanner label hidden, the margin becomes 16dp.
        if (SystemUtils.getInstance().isIwristPhone() && holder.getView(R.id.tv_await_time_scanner).getVisibility() == View.GONE) {
            layoutParams.topMargin = DensityUtil.getInstance().dip2px(mContext, 16);
            holder.getView(R.id.tv_input_time).setLayoutParams(layoutParams);
        } else if (SystemUtils.getInstance().isIwristPhone() && data.isDelay == 1 && (data.status == 1 || data.status == 2)) {
            layoutParams.topMargin = DensityUtil.getInstance().dip2px(mContext, 6);
            holder.getView(R.id.tv_input_time).setLayoutParams(layoutParams);
        }

        // The delay text goes into whichever label this device type uses. For example, delayTime 2
        // is formatted into await_time_format as "2".
        holder.setText(SystemUtils.getInstance().isIwristPhone() ? R.id.tv_await_time_scanner : R.id.tv_await_time,
                String.format(mContext.getString(R.string.await_time_format), data.delayTime + ""));


        //取件方式
        holder.setText(R.id.tv_pickup_type, TextUtils.isEmpty(data.storageTypeDesc) ?
                mContext.getString(R.string.default_words)
                : data.storageTypeDesc);
        // 入库
        holder.setText(R.id.tv_input_time, TextUtils.isEmpty(data.createTime) ?
                mContext.getString(R.string.default_words) :
                String.format(mContext.getString(R.string.input_time_format), data.createTime));
        // 取件码
        holder.setText(R.id.tv_pickup_code, TextUtils.isEmpty(data.openCode) ?
                mContext.getString(R.string.default_words) : data.openCode);

        // 收件人信息
        holder.getView(R.id.linear_has_phone).setVisibility(data.isOcrSuccess == 1 ?
                View.VISIBLE : View.GONE);
        // The phone block and the OCR-failure text are mutually exclusive. Only isOcrSuccess 1
        // shows the phone block.
        holder.getView(R.id.tv_ocr_fail).setVisibility(data.isOcrSuccess == 1 ?
                View.GONE : View.VISIBLE);
        // StringUtils maps ocrStatus to the failure text. It is written even when the view is
        // hidden.
        holder.setText(R.id.tv_ocr_fail, StringUtils.getInstance().getOcrStatus(data.ocrStatus));

        // 收件人手机号
        holder.setText(R.id.tv_receiver_phone, StringUtils.getInstance().getSafePhone(data.userPhone + "", true));
        // The call icon shows only for a non-empty userPhone that StringUtils.isPhone accepts.
        holder.setVisibility(R.id.iv_call, !TextUtils.isEmpty(data.userPhone) &&
                StringUtils.getInstance().isPhone(data.userPhone) ? View.VISIBLE : View.GONE);

        // 收件人
        holder.setText(R.id.tv_receiver_name, StringUtils.getInstance().getSafeName(data.userName + "", true));
        ((RadioButton) holder.getView(R.id.rb_eyes)).setChecked(data.isEyesCheck);

        //运单号
        holder.setText(R.id.tv_exp_code, TextUtils.isEmpty(data.expCode) ?
                mContext.getString(R.string.default_words) : data.expCode);

        //快递公司名
        holder.setText(R.id.tv_exp_name, TextUtils.isEmpty(data.expName) ?
                mContext.getString(R.string.default_words) : data.expName);

        // Each tag icon shows only when its flag equals 1. Every other value hides it, so recycled
        // rows never keep a stale tag.
        holder.getView(R.id.iv_df_tag).setVisibility(data.isArrivePay == 1 ?
                View.VISIBLE : View.GONE);

        holder.getView(R.id.iv_dpd_tag).setVisibility(data.isInventory == 1 ?
                View.VISIBLE : View.GONE);

        holder.getView(R.id.iv_hmd_tag).setVisibility(data.isBlackUser == 1 ?
                View.VISIBLE : View.GONE);

        holder.getView(R.id.iv_sms_fail_tag).setVisibility(data.isSmsReport == 1 ?
                View.VISIBLE : View.GONE);

        // Each clickable view stores the row position as a tag and reads it back at click time.
        // This lets a recycled view report its latest bound position.
        if (listener != null) {
            //复制取件码
            holder.getView(R.id.tv_pickup_code).setTag(position);
            // Copying the pickup code is reported through clickCopyPickUpCode.
            holder.getView(R.id.tv_pickup_code).setOnClickListener(v -> listener.clickCopyPickUpCode((int) v.getTag()));

            //隐私数据点击
            holder.getView(R.id.rb_eyes).setTag(position);
            // The privacy toggle only reports the tap. The checked state shown on the next bind
            // comes from data.isEyesCheck.
            holder.getView(R.id.rb_eyes).setOnClickListener(v -> listener.clickEyes((int) v.getTag()));

            //拨打电话
            holder.getView(R.id.iv_call).setTag(position);
            // The call icon reports its tap through clickCall, with the row position read from the
            // tag.
            holder.getView(R.id.iv_call).setOnClickListener(v -> listener.clickCall((int) v.getTag()));

            //复制运单号
            holder.getView(R.id.tv_exp_code).setTag(position);
            holder.getView(R.id.tv_exp_code).setOnClickListener(v -> listener.clickCopyExpCode((int) v.getTag()));
            holder.getView(R.id.iv_copy_exp_code).setTag(position);
            // Both the waybill text and its copy icon call clickCopyExpCode with the same
            // position.
            holder.getView(R.id.iv_copy_exp_code).setOnClickListener(v -> listener.clickCopyExpCode((int) v.getTag()));
        }

    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing the tag views through Glide on recycle drops any request tied to them. The null
        // checks cover a holder whose layout lacks one of these views.
        super.onViewRecycled(holder);

        ImageView iv_df_tag = holder.getView(R.id.iv_df_tag);
        ImageView iv_dpd_tag = holder.getView(R.id.iv_dpd_tag);
        ImageView iv_hmd_tag = holder.getView(R.id.iv_hmd_tag);
        ImageView iv_sms_fail_tag = holder.getView(R.id.iv_sms_fail_tag);

        if (iv_df_tag != null) {
            Glide.with(context).clear(iv_df_tag);
        }
        if (iv_dpd_tag != null) {
            Glide.with(context).clear(iv_dpd_tag);
        }
        if (iv_hmd_tag != null) {
            Glide.with(context).clear(iv_hmd_tag);
        }
        if (iv_sms_fail_tag != null) {
            Glide.with(context).clear(iv_sms_fail_tag);
        }
    }

    /**
     * Implemented by the host screen. Each method receives the adapter position read from the
     * tapped view's tag.
     */
    public interface ExpressQueryListener {

        void clickCopyPickUpCode(int position);

        void clickEyes(int position);

        void clickCopyExpCode(int position);

        void clickCall(int position);

    }
}
