/*
 * Renders courier companies in a selectable list built on the app's own BaseAdapter. Each row
 * shows a logo when one exists, the name, and a select indicator that is visible only while
 * isSelect is true. onViewRecycled pairs with the image load in convert by clearing any Glide
 * request on the logo view when a row is reused.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;

import com.bumptech.glide.Glide;

/**
 * Description:快递公司列表适配器
 */
public class CourierCompanyAdapter extends BaseAdapter<CourierCompanyBean> {

    public CourierCompanyAdapter(Context context) {
        super(context, R.layout.item_select_courier);
    }

    @Override
    protected void convert(int position, ViewHolder holder, CourierCompanyBean model) {
        // An empty or null logo hides the image view instead of showing a placeholder. The view is
        // made visible again for rows that have a logo, since views are reused between rows.
        if (TextUtils.isEmpty(model.logo)) {
            holder.setVisibility(R.id.iv_company, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_company, View.VISIBLE);
            holder.setImageUrl(R.id.iv_company, context, model.logo);
        }
        holder.setText(R.id.tv_content, model.name);
        // Visibility follows isSelect on every bind, so selection state lives in the beans rather
        // than in the views.
        holder.setVisibility(R.id.iv_select, model.isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        final ImageView imageView = holder.getView(R.id.iv_company);
        if (imageView != null) {
            Glide.with(context).clear(imageView);
        }
    }
}
