/*
 * Binds the companies a courier is bound to, each with name, custody fee per item, audit state and
 * logo. A delete tap reports the bound position to an optional listener. A full bind runs convert
 * through the base class. A bind with any payload runs changeItemViews instead, which refreshes
 * only the price and audit state and leaves the logo and click handler untouched. onViewRecycled
 * cancels pending Glide loads for reused rows.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.CooperationCourierDetailsBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CooperationCourierDetailsAdapter extends BaseAdapter<CooperationCourierDetailsBean.BindInfo> {
    /**
     * May be null; convert then attaches no delete click handler.
     */
    private CooperationCourierDetailsListener cooperationCourierDetailsListener;
    private Context mContext;

    public CooperationCourierDetailsAdapter(Context context, CooperationCourierDetailsListener cooperationCourierDetailsListener) {
        super(context, R.layout.item_cooperation_courier_details);
        this.cooperationCourierDetailsListener = cooperationCourierDetailsListener;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload contents are never inspected, so any non-empty payload triggers the same partial
        // refresh.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // get(position) fetches the item from the base class's data.
            changeItemViews(holder, get(position));
        }
    }
    /**
     * Holds the fields that can change after a partial update, so a payload notify avoids
     * reloading the logo.
     */
    private void changeItemViews(ViewHolder holder, CooperationCourierDetailsBean.BindInfo item) {
        holder.setText(R.id.tv_price, MathUtil.getInstance().fenToyuan(String.valueOf(item.custodyFee)).toString() + "元/件");
        TextView tvAudit = (TextView) holder.getView(R.id.tv_audit_state);
        setTextColor(item.status, tvAudit);
    }
    @Override
    protected void convert(int position, ViewHolder holder, CooperationCourierDetailsBean.BindInfo item) {
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        TextView tvAudit = (TextView) holder.getView(R.id.tv_audit_state);
        // The background tint is set on every bind so each row gets the same grey.
        holder.getView(R.id.ll_item_bg).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_f6f6f6)));
        holder.setText(R.id.tv_express_company_name, TextUtils.isEmpty(item.expressName) ? mContext.getString(R.string.default_words) : item.expressName);
        holder.setText(R.id.tv_price, MathUtil.getInstance().fenToyuan(String.valueOf(item.custodyFee)).toString() + "元/件");
        setTextColor(item.status, tvAudit);
        Glide.with(mContext).load(!TextUtils.isEmpty(item.expressLogo) ? item.expressLogo : mContext.getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into(ivLogo);
        // The position is stored as a tag at bind time, and the click handler reads it back when
        // tapped instead of capturing the item.
        if (cooperationCourierDetailsListener != null) {
            holder.getView(R.id.iv_delete).setTag(position);
            holder.getView(R.id.iv_delete).setOnClickListener(view -> cooperationCourierDetailsListener.clickDelete((Integer) view.getTag()));
        }
    }

    /**
     * 设置textview文字及背景颜色
     */
    public void setTextColor(int status, TextView tvAudit) {
        // Status 1 shows the pending text with an orange tint; any other value shows the checked
        // text with a green tint.
        if (status == 1) {
            tvAudit.setText(mContext.getString(R.string.check_pending));
            tvAudit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_ff9907)));
        } else {
            tvAudit.setText(mContext.getString(R.string.check_pended));
            tvAudit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_19bf67)));
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        if (ivLogo != null) {
            // 条目回收时取消图片加载
            Glide.with(context).clear(ivLogo);
        }
    }

    /**
     * Implemented by the owner to handle deletes; receives the position tagged on the delete view
     * when that row was last bound.
     */
    public interface CooperationCourierDetailsListener {
        void clickDelete(int position);
    }
}
