/*
 * Binds capital-detail rows: convert first resets a row to the single-label layout with empty
 * texts and no icon, then picks layout, amount style and labels from transType and status, and
 * always finishes by setting the creation time. styleOne and styleTwo are the two layouts, and
 * each hides the labels the other shows. setTextColor writes the signed amount and its color in
 * one step. onViewRecycled clears any Glide request on the icon when a row leaves the screen.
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

/**
 * Rows of capital details. Only transType 200 and 408 are handled. For any other type, only the
 * creation time is set, and the icon, amount and labels are left cleared.
 */
public class SCCapitalDetailsAdapter extends BaseAdapter<JlCapitalDetailsListBean.ListBean> {

    /**
     * Used only for string lookups; the color lookups use the inherited context field instead.
     */
    private Context mContext;

    public SCCapitalDetailsAdapter(Context context) {
        super(context, R.layout.item_jl_capital_details);
        this.mContext = context;
    }

    @Override
    protected void convert(int i, ViewHolder viewHolder, JlCapitalDetailsListBean.ListBean listBean) {
        CircleImageView imageView = viewHolder.getView(R.id.iv_logo);
        MarqueeTextView tv_type = viewHolder.getView(R.id.tv_type);
        TextView tv_amount = viewHolder.getView(R.id.tv_amount);
        // Rows are reused, so the layout, amount, label and icon are reset here first; without
        // this a recycled row bound to an unhandled type would keep the previous item's values.
        styleOne(viewHolder);
        tv_type.setText("");
        tv_amount.setText("");
        imageView.setImageDrawable(null);
        switch (listBean.transType) {
            case 200://提现
                // Statuses 0 and 3 both show as pending. A status outside 0 to 3 leaves amount and
                // text cleared, and sets only the withdrawal icon.
                switch (listBean.status) {
                    case 0:
                    case 3:
                        styleOne(viewHolder);
                        // Pending and arrived withdrawals are money going out, so the amount shows
                        // with "-" in black.
                        setTextColor(tv_amount,listBean.amount,false);
                        tv_type.setText("提现成功（待到账）");
                        tv_type.setTextColor(ContextCompat.getColor(context,R.color.black));
                        break;
                    case 1:
                        styleOne(viewHolder);
                        setTextColor(tv_amount,listBean.amount,false);
                        tv_type.setText("提现成功（已到驿站账户）");
                        tv_type.setTextColor(ContextCompat.getColor(context,R.color.black));
                        break;
                    // A failed withdrawal is money coming back, so it shows as income ("+",
                    // orange) in the two-label layout, with the remark or the default words as the
                    // second label.
                    case 2:
                        styleTwo(viewHolder);
                        setTextColor(tv_amount,listBean.amount,true);
                        //提现失败
                        viewHolder.setText(R.id.tv_orderNum,"提现失败（退回至提现金额）");
                        viewHolder.setText(R.id.tv_expenditure_type,TextUtils.isEmpty(listBean.remark) ?  mContext.getString(R.string.default_words) :listBean.remark);

                        break;
                }
                imageView.setImageResource(R.drawable.ic_withdraw);
                break;
            case 408://分成
                // Every commission row uses the two-label layout and the income style, whatever
                // its status; an empty or null order number falls back to the default words.
                styleTwo(viewHolder);
                setTextColor(tv_amount,listBean.amount,true);
                viewHolder.setText(R.id.tv_orderNum, TextUtils.isEmpty(listBean.orderNum) ?  mContext.getString(R.string.default_words) :listBean.orderNum);
                // Status 1, 3 and 4 add arrived, pending and refunded to the label; any other
                // status gets the plain commission label.
                switch (listBean.status) {
                    case 1:
                        viewHolder.setText(R.id.tv_expenditure_type,"商品佣金收入(已到账)");
                        break;
                    case 4:
                        viewHolder.setText(R.id.tv_expenditure_type,"商品佣金收入(已退款)");
                        break;
                    case 3:
                        viewHolder.setText(R.id.tv_expenditure_type,"商品佣金收入(待到账)");
                        break;
                    default:
                        viewHolder.setText(R.id.tv_expenditure_type,"商品佣金收入");
                        break;
                }
                imageView.setImageResource(R.drawable.new_home_icon_jlb_shop);
                break;
        }
        // Outside the switch, so the time is set for every type, including unhandled ones.
        viewHolder.setText(R.id.tv_createTime, TextUtils.isEmpty(listBean.createTime) ?  mContext.getString(R.string.default_words) :listBean.createTime);
    }

    /**
     * Single-label layout: only tv_type is shown, and the order number and expenditure labels are
     * removed from the layout.
     */
    protected void styleOne(ViewHolder viewHolder) {
        viewHolder.setVisibility(R.id.tv_type, View.VISIBLE);
        viewHolder.setVisibility(R.id.tv_orderNum,View.GONE);
        viewHolder.setVisibility(R.id.tv_expenditure_type,View.GONE);
    }

    /**
     * Two-label layout, the inverse of styleOne: the order number and expenditure labels are shown
     * and tv_type is removed.
     */
    protected void styleTwo(ViewHolder viewHolder) {
        viewHolder.setVisibility(R.id.tv_orderNum,View.VISIBLE);
        viewHolder.setVisibility(R.id.tv_expenditure_type,View.VISIBLE);
        viewHolder.setVisibility(R.id.tv_type,View.GONE);
    }

    /**
     * amount is in fen, and fenToyuan converts it for display. isIncome picks the "+" prefix and
     * orange color; otherwise it is "-" in black. This method sets the text as well as the color.
     */
    public void setTextColor(TextView textView,int amount,boolean isIncome){
        // The int amount is turned into a string for fenToyuan, and the sign is put in front of
        // the converted value's toString.
        String text = isIncome ? "+" : "-";
        textView.setText(text+ MathUtil.getInstance().fenToyuan(String.valueOf(amount)).toString());
        textView.setTextColor(ContextCompat.getColor(context,isIncome ? R.color.color_ffb854 : R.color.black));
    }

    /**
     * Clearing the icon view through Glide cancels a load still pending for it, so that load
     * cannot land on the view after it is reused; the null check skips layouts without the icon.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        CircleImageView view = holder.getView(R.id.iv_logo);
        if (view != null) {
            Glide.with(context).clear(view);
        }
    }
}
