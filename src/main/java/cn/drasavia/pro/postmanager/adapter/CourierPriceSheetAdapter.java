/*
 * Lists courier companies with a logo, a name and an optional price line filled into the
 * courier_price_sheet format string. The integer weights and prices from the bean pass through
 * MathUtil conversions before formatting. The flag given at construction decides, for every row,
 * whether the price line is visible.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;

/**
 * @ClassName CourierPriceSheetAdapter
 * @Description 快递公司价格表适配器
 **/
public class CourierPriceSheetAdapter extends BaseQuickAdapter<CourierCompanyBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the class has no setter for it.
     */
    private boolean showPriceSheet;

    public CourierPriceSheetAdapter(boolean isShow) {
        super(R.layout.item_courier_price_sheet);
        this.showPriceSheet = isShow;
    }


    @Override
    protected void convert(BaseViewHolder holder, CourierCompanyBean item) {
        final ImageView imageView = holder.getView(R.id.iv_company);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.logo) ? getContext().getDrawable(R.drawable.icon_company_default) : item.logo)
                .apply(new RequestOptions().override(200, 200))
                .into(imageView);
        holder.setText(R.id.tv_content, item.name);
        // Hides the divider only on the last layout position. For example, with 3 items, position
        // 2 hides it.
        holder.setGone(R.id.view_line, getData().size() == holder.getLayoutPosition() + 1);
        MathUtil mathUtil = MathUtil.getInstance();
        // The converted weight keeps its fractional part, so 1.5 is shown as 1.5.
        String firstWeight = mathUtil.g2kg(String.valueOf(item.firstWeight)).stripTrailingZeros().toPlainString();
        // stripTrailingZeros removes trailing zeros, and toPlainString keeps exponent notation out
        // of the text. A value of 10 would strip to 1E+1 but still prints as 10.
        String additionalWeight = mathUtil.g2kg(String.valueOf(item.additionalWeight)).stripTrailingZeros().toPlainString();
        //首重价格
        BigDecimal firstWeightPrice = mathUtil.fenToyuan(String.valueOf(item.firstWeightPrice));
        // Prices are not stripped, so they keep whatever scale fenToyuan returns.
        BigDecimal additionalWeightPrice = mathUtil.fenToyuan(String.valueOf(item.additionalWeightPrice));
        // The arguments fill the format in order: first weight, first-weight price, additional
        // weight, additional-weight price.
        holder.setText(R.id.tv_price_sheet, String.format(getContext().getString(R.string.courier_price_sheet), firstWeight + "", firstWeightPrice, additionalWeight + "", additionalWeightPrice));
        // The line is only hidden, so its text is still computed for each row even when the sheet
        // is off.
        holder.setGone(R.id.tv_price_sheet, !showPriceSheet);
    }

}
