/*
 * Binds cooperating-courier rows with name, phone and express name, and a cooperation label chosen
 * by whether bindSlice has entries. Each row also gets a company logo loaded through Glide with a
 * default-drawable fallback, and a bottom panel with rounded lower corners. Taps on the
 * add-company, cooperate, delete and phone views are registered as child clicks for the list's
 * owner to handle.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CooperationCourierAdapter extends BaseQuickAdapter<CooperationCourierBean, BaseViewHolder> {

    public CooperationCourierAdapter() {
        super(R.layout.item_cooperation_courier);
        addChildClickViewIds(R.id.ll_add_company, R.id.ll_cooperate, R.id.ll_del, R.id.tv_phone);
    }

    @Override
    protected void convert(BaseViewHolder holder, CooperationCourierBean item) {

        holder.setText(R.id.tv_name, item.name + "");
        holder.setText(R.id.tv_phone, item.phone + "");
        holder.setText(R.id.tv_express_name, item.expressName + "");
        // A null or empty bindSlice gives the first label; one or more entries give the second.
        holder.setText(R.id.tv_cooperation, item.bindSlice == null || item.bindSlice.size() <= 0 ? "未合作" : "已合作");
        Glide.with(getContext()).load(!TextUtils.isEmpty(item.expressLogo) ? item.expressLogo : getContext().getDrawable(R.drawable.icon_company_default)).apply(new RequestOptions().override(200, 200)).into((ImageView) holder.getView(R.id.iv_logo));

        // A new drawable is built on every bind, so rows do not share one mutable background.
        GradientDrawable gradientDrawableAll = new GradientDrawable();
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. The
        // zeros keep the top corners square, and the bottom two corners get 8dp converted through
        // DeviceInfoUtil.
        gradientDrawableAll.setCornerRadii(new float[]{0, 0, 0, 0, DeviceInfoUtil.getInstance().dp2px(getContext(), 8), DeviceInfoUtil.getInstance().dp2px(getContext(), 8), DeviceInfoUtil.getInstance().dp2px(getContext(), 8), DeviceInfoUtil.getInstance().dp2px(getContext(), 8)});
        gradientDrawableAll.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFBF9));
        holder.getView(R.id.ll_bottom).setBackground(gradientDrawableAll);

    }
}
