/*
 * Lists quotation rules, one row per group of provinces. Each row shows the province names and a
 * single line built from first weight and additional weight with their prices; the delete icon is
 * registered as a child click target.
 */
package cn.drasavia.pro.postmanager.adapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 报价明细适配器
 */
public class QuotationDetailsAdapter extends BaseQuickAdapter<QuotationSetBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public QuotationDetailsAdapter () {
        super(R.layout.item_quotation_details);

        addChildClickViewIds(R.id.iv_delete);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuotationSetBean quotationSetBean) {
        baseViewHolder.setText(R.id.tv_name, "" + quotationSetBean.provinceNames);

        // Both weights are divided by 1000 before the kilogram label, and both prices are
        // converted from fen to yuan. The parts are joined in order: head weight, then "; ", then
        // additional weight.
        baseViewHolder.setText(R.id.tv_rate, getContext().getString(R.string.head_weight) +
                (quotationSetBean.firstWeight / 1000) + getContext().getString(R.string.Kg) + MathUtil.getInstance().fenToyuan("" + quotationSetBean.firstWeightPrice)
                + getContext().getString(R.string.shelf_cost_edt) + "; " + getContext().getString(R.string.continued_emphasis) +
                quotationSetBean.additionalWeight / 1000 + getContext().getString(R.string.Kg) + MathUtil.getInstance().fenToyuan("" + quotationSetBean.additionalWeightPrice) +
                getContext().getString(R.string.shelf_cost_edt));
    }
}
