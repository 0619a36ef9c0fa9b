/*
 * Renders one row of a capital details list from JlCapitalDetailsListBean.ListBean. convert
 * branches on transType, and for transType 200 also on status, then calls one of the style helpers
 * to decide which of tv_type, tv_orderNum and tv_expenditure_type are shown, and calls
 * setTextColor to write the signed amount. The 200 branch shows withdrawal texts with a fixed
 * withdraw icon. The 406 branch shows the order number, the activity name and an incentive-income
 * label, with an icon loaded by Glide. Every row ends with its creation time, and onViewRecycled
 * cancels the icon's Glide load when the row is recycled.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CircleImageView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class JlCapitalDetailsAdapter extends BaseAdapter<JlCapitalDetailsListBean.ListBean> {
    /**
     * Kept alongside the base class's context field and used in convert for string resources and
     * for Glide.
     */
    private Context mContext;

    public JlCapitalDetailsAdapter(Context context) {
        super(context, R.layout.item_jl_capital_details);
        this.mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, JlCapitalDetailsListBean.ListBean bean) {
        CircleImageView icon = (CircleImageView) holder.getView(R.id.iv_logo);
        MarqueeTextView typeTv = (MarqueeTextView) holder.getView(R.id.tv_type);
        TextView amountTv = (TextView) holder.getView(R.id.tv_amount);
        // Only transType 200 and 406 get styled; any other value only sets the creation time
        // below.
        switch (bean.transType) {
            case 200:
                switch (bean.status) {
                    case 0:
                        styleOne(holder);
                        // Status 0 and 1 differ only in the tv_type text; both show the amount
                        // with a "-" sign in black.
                        setTextColor(amountTv, bean.amount, false);
                        typeTv.setText("提现成功（待到账）");
                        typeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                        break;
                    case 1:
                        styleOne(holder);
                        setTextColor(amountTv, bean.amount, false);
                        typeTv.setText("提现成功（已到驿站账户）");
                        typeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                        break;
                    case 2:
                        styleTwo(holder);
                        // Status 2 swaps to the failure layout and signs the amount with "+" in
                        // the highlight colour.
                        setTextColor(amountTv, bean.amount, true);
                        holder.setText(R.id.tv_orderNum, "提现失败（退回至提现金额）");
                        // A null or empty remark falls back to the default_words string.
                        holder.setText(R.id.tv_expenditure_type, TextUtils.isEmpty(bean.remark) ? mContext.getString(R.string.default_words) : bean.remark);
                        break;
                    default:
                        break;
                }
                // Set after the inner switch, so every status of transType 200, including unknown
                // ones, gets the withdraw icon.
                icon.setImageResource(R.drawable.ic_withdraw);
                break;
            case 406:
                styleThree(holder);
                setTextColor(amountTv, bean.amount, true);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(bean.orderNum) ? mContext.getString(R.string.default_words) : bean.orderNum);
                holder.setText(R.id.tv_type, TextUtils.isEmpty(bean.activityName) ? mContext.getString(R.string.default_words) : bean.activityName);
                holder.setText(R.id.tv_expenditure_type, "激励金收入");
                // A null or empty icon makes Glide load the bundled default drawable instead of a
                // URL; override(200, 200) asks for a 200×200 pixel image whatever the view size.
                Glide.with(mContext).load(!TextUtils.isEmpty(bean.icon) ? bean.icon : mContext.getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(icon);
                break;
            default:
                break;
        }
        // Runs after the switch so that rows of every transType show a time, or default_words when
        // createTime is empty.
        holder.setText(R.id.tv_createTime, TextUtils.isEmpty(bean.createTime) ? mContext.getString(R.string.default_words) : bean.createTime);
    }

    /**
     * Each style helper sets all three views, so a recycled row never keeps the visibility left by
     * the row it showed before.
     */
    protected void styleOne(ViewHolder holder) {
        holder.setVisibility(R.id.tv_type, View.VISIBLE);
        holder.setVisibility(R.id.tv_orderNum, View.GONE);
        holder.setVisibility(R.id.tv_expenditure_type, View.GONE);
    }

    protected void styleTwo(ViewHolder holder) {
        holder.setVisibility(R.id.tv_orderNum, View.VISIBLE);
        holder.setVisibility(R.id.tv_expenditure_type, View.VISIBLE);
        holder.setVisibility(R.id.tv_type, View.GONE);
    }

    protected void styleThree(ViewHolder holder) {
        holder.setVisibility(R.id.tv_orderNum, View.VISIBLE);
        holder.setVisibility(R.id.tv_expenditure_type, View.VISIBLE);
        holder.setVisibility(R.id.tv_type, View.VISIBLE);
    }

    /**
     * Sets both the text and the colour. The amount parameter is the raw amount, converted by
     * haoToyuan before display. The prefix is "+" when isAdd and "-" otherwise.
     */
    public void setTextColor(TextView textView, int amount, boolean isAdd) {
        // The sign comes from isAdd and the number from haoToyuan. For example, amount 1500 with
        // isAdd true gives "+" followed by the text of haoToyuan("1500").
        textView.setText((isAdd ? new StringBuilder().append("+") : new StringBuilder().append("-"))
                .append(MathUtil.getInstance().haoToyuan(String.valueOf(amount)).toString())
                .toString());
        textView.setTextColor(ContextCompat.getColor(context, isAdd ? R.color.color_ffb854 : R.color.black));
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Clearing cancels any pending load for the icon, so an image still arriving for the old
        // row cannot land in the reused CircleImageView.
        super.onViewRecycled(holder);
        CircleImageView icon = (CircleImageView) holder.getView(R.id.iv_logo);
        if (icon != null) {
            Glide.with(context).clear(icon);
        }
    }
}
