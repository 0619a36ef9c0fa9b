/*
 * Lists courier companies for quotation setup. Each row shows a logo, the company name, a divider
 * between rows, and a configured or not-configured label whose visibility follows the adapter's
 * isShow flag.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 报价快递公司适配器
 */
public class QuotationExpressAdapter extends BaseQuickAdapter<CourierCompanyBean, BaseViewHolder> {

    /**
     * 初始化
     */
    public QuotationExpressAdapter () {
        super(R.layout.item_auotation_express);
    }

    /**
     * isShow defaults to true, so the label shows; setShow only records the value, which takes
     * effect when rows are bound again.
     */
    private boolean isShow = true;

    public void setShow (boolean show) {
        isShow = show;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourierCompanyBean courierCompanyBean) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_company);
        imageView.setVisibility(View.VISIBLE);
        // override(200, 200) limits the decoded size of the logo.
        RequestOptions requestOptions = new RequestOptions().override(200, 200);
        // The casts to Object give both branches a common type for load(Object); an empty logo
        // falls back to the default company drawable.
        Glide.with(getContext()).load(!TextUtils.isEmpty(courierCompanyBean.logo) ? (Object) courierCompanyBean.logo : (Object) getContext().getDrawable(R.drawable.icon_company_default)).apply(requestOptions).into(imageView);
        baseViewHolder.setText(R.id.tv_content, courierCompanyBean.name);
        // The divider is hidden only on the last row.
        baseViewHolder.setGone(R.id.view_line, getData().size() == baseViewHolder.getLayoutPosition() + 1);

        // An isConfigured value of 1 reads "已配置"; any other value reads "未配置".
        baseViewHolder.setText(R.id.tv_configure, courierCompanyBean.isConfigured == 1 ? "已配置" : "未配置");
        baseViewHolder.setGone(R.id.tv_configure, !isShow);
    }
}
