/*
 * Shows each express company with its logo, name and overdue threshold in days. A bind with a
 * non-empty payload list takes a partial path that rewrites only the threshold text, leaving the
 * name, colour, divider and logo untouched, so callers can refresh the days without reloading the
 * image. Glide requests are cleared when a row is recycled.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DetentionShipmentBean;
import cn.drasavia.pro.postmanager.view.CommonItemView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DetentionShipmentAdapter extends BaseAdapter<DetentionShipmentBean.ExpressListBean> {

    private Context mContext;

    public DetentionShipmentAdapter(Context context) {
        super(context, R.layout.item_detention_shipment);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int positions, List<Object> payloads) {
        // A null or empty payload list falls through to the base class's full bind.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, positions, payloads);
        } else {
            // get(positions) fetches the item at that position, and any payload content triggers
            // the same threshold-only update.
            changeItemViews(holder, get(positions));
        }
    }

    private void changeItemViews(ViewHolder holder, DetentionShipmentBean.ExpressListBean item) {
        CommonItemView shipmentName = holder.getView(R.id.civ_detention_shipment_name);
        // For example, an overdueThreshold of 7 is shown as "7天".
        shipmentName.setRightText(TextUtils.isEmpty(String.valueOf(item.overdueThreshold)) ? mContext.getString(R.string.default_words) : item.overdueThreshold+"天");
    }

    @Override
    protected void convert(int position, ViewHolder holder, DetentionShipmentBean.ExpressListBean item) {
        CommonItemView shipmentName = holder.getView(R.id.civ_detention_shipment_name);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        shipmentName.setLeftText(TextUtils.isEmpty(item.expressName) ? mContext.getString(R.string.default_words) : item.expressName);
        shipmentName.setRightText(TextUtils.isEmpty(String.valueOf(item.overdueThreshold)) ? mContext.getString(R.string.default_words) : item.overdueThreshold+"天");
        // Uses the base class's context field rather than mContext. The colour is set on every
        // full bind.
        shipmentName.setRightTextColor(context.getResources().getColor(R.color.text_color_black));
        // The divider is hidden on the first row, so the list has no line above its first entry.
        holder.setVisibility(R.id.view_line,position == 0 ? View.GONE : View.VISIBLE);
        // Glide is given either the expressLogo string or the default company drawable, and
        // decodes it at 200 by 200 pixels.
        Glide.with(mContext)
                .load(!TextUtils.isEmpty(item.expressLogo) ? item.expressLogo : mContext.getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200, 200))
                .into(ivLogo);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        if (ivLogo != null){
            Glide.with(context).clear(ivLogo);
        }
    }
}
