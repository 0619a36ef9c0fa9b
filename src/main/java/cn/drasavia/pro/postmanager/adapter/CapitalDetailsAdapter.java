/*
 * Binds each capital-detail list row by switching on the item's numeric type. Each branch picks
 * one of two layouts through styleOne or styleTwo, writes a label and order number, and sets the
 * logo from a fixed drawable or through Glide. It then writes the signed, coloured amount through
 * setTextColor. Rows are recycled, so convert first hides tv_ext and every branch resets the
 * visibility of the type, order-number and expenditure-type views; nothing from a previous item
 * stays in the row. The creation time is written after the switch for every type, and
 * onViewRecycled cancels pending Glide loads.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.utils.JsonUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CircleImageView;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class CapitalDetailsAdapter extends BaseAdapter<CapitalDetailsListBean.ListBean> {
    /**
     * Used for strings, drawables and Glide in convert; setTextColor and onViewRecycled use the
     * base class's context field instead.
     */
    private Context mContext;


    public CapitalDetailsAdapter(Context context) {
        super(context, R.layout.item_financial_fetails);
        mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, CapitalDetailsListBean.ListBean item) {
        CircleImageView ivLogo = (CircleImageView) holder.getView(R.id.iv_logo);
        MarqueeTextView tvType = (MarqueeTextView) holder.getView(R.id.tv_type);
        TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);

        // Hidden on every bind because only the 402 branch with a non-empty discount shows it;
        // without this reset a recycled row would keep an earlier discount.
        holder.setVisibility(R.id.tv_ext, View.GONE);
        // The branch decides the layout, the label source, the logo source and whether the amount
        // is shown as income or expense.
        switch (item.getType()) {
            case 100:
                styleTwo(holder);
                setTextColor(tvAmount, item.getAmount(), false);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, TextUtils.isEmpty(String.valueOf(item.getType())) ? mContext.getString(R.string.default_words) : StringUtils.getInstance().getCapitalDetailsType(item.getType()));
                // Order numbers containing "PC" get a fixed drawable; a null or other order number
                // gets the item's icon.
                if (item.getOrderNum() == null || !item.getOrderNum().contains("PC")) {
                    // When the icon is empty, Glide loads the default company drawable instead of
                    // a URL; override(200, 200) sets the size Glide decodes the image to.
                    Glide.with(mContext).load(!TextUtils.isEmpty(item.getIcon()) ? item.getIcon() : mContext.getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(ivLogo);
                } else {
                    ivLogo.setImageResource(R.drawable.ic_buffet);
                }
                break;
            case 402:
                styleTwo(holder);
                // Same as the previous branch except that the amount is shown as income and a
                // discount may be shown.
                setTextColor(tvAmount, item.getAmount(), true);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, TextUtils.isEmpty(String.valueOf(item.getType())) ? mContext.getString(R.string.default_words) : StringUtils.getInstance().getCapitalDetailsType(item.getType()));
                if (item.getOrderNum() == null || !item.getOrderNum().contains("PC")) {
                    Glide.with(mContext).load(!TextUtils.isEmpty(item.getIcon()) ? item.getIcon() : mContext.getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(ivLogo);
                    if (!TextUtils.isEmpty(item.getExt())) {
                        // The ext string is parsed into a map through JsonUtil.parseJsonToMap. If
                        // a "discounts" entry exists and its text is non-empty, tv_ext becomes
                        // visible with 元 appended. For example, an ext with discounts "1.5" shows
                        // "1.5元".
                        HashMap map = JsonUtil.parseJsonToMap(item.getExt());
                        if (map.get("discounts") != null && !TextUtils.isEmpty(map.get("discounts").toString())) {
                            holder.setVisibility(R.id.tv_ext, View.VISIBLE);
                            holder.setText(R.id.tv_ext, map.get("discounts") + "元");
                        }
                    }
                } else {
                    ivLogo.setImageResource(R.drawable.ic_delivery);
                }
                break;
            case 103:
                styleTwo(holder);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                // Appending "" turns the CharSequence from getText into a String.
                holder.setText(R.id.tv_expenditure_type, mContext.getText(R.string.business_punish) + "");
                setTextColor(tvAmount, item.getAmount(), false);
                ivLogo.setImageResource(R.drawable.ic_punish);
                break;
            case 106://寄存短信费支出
                styleTwo(holder);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, "寄存短信费支出");
                setTextColor(tvAmount, item.getAmount(), false);
                ivLogo.setImageResource(R.drawable.ic_capital_deposit);
                break;
            case 105:  // 寄存平台费支出
                styleTwo(holder);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, "寄存平台费支出");
                setTextColor(tvAmount, item.getAmount(), false);
                ivLogo.setImageResource(R.drawable.ic_capital_deposit);
                break;
            case 404://预约费收入
                styleOne(holder);
                tvType.setText("预约费收入");
                setTextColor(tvAmount, item.getAmount(), true);
                ivLogo.setImageResource(R.drawable.ic_appointment);
                break;
            case 200://提现
                styleOne(holder);
                // With no withdrawal account the generic success string is shown; otherwise the
                // account is inserted into the withdraw_to_ali format string.
                tvType.setText(TextUtils.isEmpty(item.getWithdrawAccount()) ? mContext.getString(R.string.withdrawal_success) : String.format(mContext.getString(R.string.withdraw_to_ali), item.getWithdrawAccount()));
                setTextColor(tvAmount, item.getAmount(), false);
                ivLogo.setImageResource(R.drawable.ic_withdraw);
                break;
            case 202://提现费
                styleOne(holder);
                tvType.setText(mContext.getString(R.string.withdraw_service));
                setTextColor(tvAmount, item.getAmount(), false);
                ivLogo.setImageResource(R.drawable.ic_withdraw);
                break;
            // Types 201 and 203 share this branch, and the order-number view gets a label chosen
            // by type instead of an order number.
            case 201:
                //提现到账
            case 203:
                //提现自动到账
                styleTwo(holder);
                ivLogo.setImageResource(R.drawable.ic_withdraw);
                setTextColor(tvAmount, item.getAmount(), false);
                holder.setText(R.id.tv_orderNum, item.getType() == 201 ? mContext.getString(R.string.withdraw_to_amount) : mContext.getString(R.string.withdraw_to_amount_auto));
                holder.setText(R.id.tv_expenditure_type, "资金转移");
                break;
            // Types 300 and 301 share this branch and differ only in the label chosen at the next
            // step.
            case 300:
            case 301:
                //充值
                styleOne(holder);
                tvType.setText(item.getType() == 300 ? mContext.getString(R.string.pay) : mContext.getString(R.string.he_pay));
                setTextColor(tvAmount, item.getAmount(), true);
                ivLogo.setImageResource(R.drawable.ic_topup);
                break;
            // Types 302 and 303 share this branch, with the label chosen by type as in the 201/203
            // branch.
            case 302:
            case 303:
                styleTwo(holder);
                ivLogo.setImageResource(R.drawable.ic_topup);
                setTextColor(tvAmount, item.getAmount(), true);
                holder.setText(R.id.tv_orderNum, item.getType() == 302 ? mContext.getString(R.string.pay_hand) : mContext.getString(R.string.pay_auto));
                holder.setText(R.id.tv_expenditure_type, "资金转移");
                break;
            case 407://寄存费收入
                styleTwo(holder);
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, "寄存费收入");
                setTextColor(tvAmount, item.getAmount(), true);
                ivLogo.setImageResource(R.drawable.ic_capital_deposit);
                break;
            case 406://激励金收入
                styleOne(holder);
                tvType.setText("激励金收入");
                setTextColor(tvAmount, item.getAmount(), true);
                ivLogo.setImageResource(R.drawable.ic_withdraw);
                break;
            case 408://商城收入
                styleOne(holder);
                tvType.setText("商城收入");
                setTextColor(tvAmount, item.getAmount(), true);
                ivLogo.setImageResource(R.drawable.ic_withdraw);
                break;
            // Any type not listed above gets the order-number layout, a label from
            // StringUtils.getCapitalDetailsType and a Glide-loaded icon with no "PC" check.
            default:
                styleTwo(holder);
                // Only the types in this list are shown as income; all other unlisted types are
                // shown as expenses.
                if (item.getType() == 201 || item.getType() == 401 || item.getType() == 400 || item.getType() == 402 || item.getType() == 403 || item.getType() == 405) {
                    setTextColor(tvAmount, item.getAmount(), true);
                } else {
                    setTextColor(tvAmount, item.getAmount(), false);
                }
                holder.setText(R.id.tv_orderNum, TextUtils.isEmpty(item.getOrderNum()) ? mContext.getString(R.string.default_words) : item.getOrderNum());
                holder.setText(R.id.tv_expenditure_type, TextUtils.isEmpty(String.valueOf(item.getType())) ? mContext.getString(R.string.default_words) : StringUtils.getInstance().getCapitalDetailsType(item.getType()));
                Glide.with(mContext).load(!TextUtils.isEmpty(item.getIcon()) ? item.getIcon() : mContext.getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(ivLogo);
                break;
        }
        // Runs after the switch, so every type gets a creation time or the default placeholder.
        holder.setText(R.id.tv_createTime, TextUtils.isEmpty(item.getCreateTime()) ? mContext.getString(R.string.default_words) : item.getCreateTime());
    }

    /**
     * Single-line layout: only the type label is visible and the order-number and expenditure-type
     * views are hidden.
     */
    protected void styleOne(ViewHolder holder) {
        holder.setVisibility(R.id.tv_type, View.VISIBLE);
        holder.setVisibility(R.id.tv_orderNum, View.GONE);
        holder.setVisibility(R.id.tv_expenditure_type, View.GONE);
    }

    /**
     * Two-field layout: the opposite of styleOne, with the type label hidden.
     */
    protected void styleTwo(ViewHolder holder) {
        holder.setVisibility(R.id.tv_type, View.GONE);
        holder.setVisibility(R.id.tv_orderNum, View.VISIBLE);
        holder.setVisibility(R.id.tv_expenditure_type, View.VISIBLE);
    }

    /**
     * The sign comes only from isIncome, not from the amount. For example, amount 1250 with
     * isIncome true shows "+" followed by fenToyuan("1250") in color_ffb854; with false it shows
     * "-" and black text.
     */
    public void setTextColor(TextView tv, int amount, boolean isIncome) {
        tv.setText((isIncome ? "+" : "-") + MathUtil.getInstance().fenToyuan(String.valueOf(amount)).toString());
        tv.setTextColor(ContextCompat.getColor(context, isIncome ? R.color.color_ffb854 : R.color.black));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing the Glide target stops an unfinished load from putting an old image into the
        // view once it is reused for another item.
        super.onViewRecycled(holder);
        CircleImageView ivLogo = (CircleImageView) holder.getView(R.id.iv_logo);
        if (ivLogo != null) {
            // 条目回收时取消图片加载
            Glide.with(context).clear(ivLogo);
        }
    }
}
