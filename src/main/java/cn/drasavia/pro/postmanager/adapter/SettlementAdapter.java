/*
 * Shows cooperating couriers as cards with name, phone, company, logo and whether any cooperation
 * exists, and gives each card a bottom strip with rounded lower corners. Taps on the add,
 * cooperate, delete and phone views go through the base adapter's child-click handling rather than
 * through listeners set here.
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

public class SettlementAdapter extends BaseQuickAdapter<CooperationCourierBean, BaseViewHolder> {
    public SettlementAdapter() {
        super(R.layout.item_cooperation_courier);
        // Registering these ids is what lets a child-click listener on the adapter receive taps on
        // these four views.
        addChildClickViewIds(R.id.ll_add_company, R.id.ll_cooperate, R.id.ll_del, R.id.tv_phone);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CooperationCourierBean item) {
        baseViewHolder.setText(R.id.tv_name, "" + item.courierName);
        baseViewHolder.setText(R.id.tv_phone, "" + item.courierPhone);
        baseViewHolder.setText(R.id.tv_express_name, "" + item.expressName);
        // A null or empty cooperation list shows 未合作; one or more entries show 已合作.
        baseViewHolder.setText(R.id.tv_cooperation, (item.cooperationList != null && item.cooperationList.size() > 0) ? "已合作" : "未合作");
        // Falls back to the default company drawable when the logo URL is null or empty; the image
        // is requested at 200 by 200 pixels.
        Glide.with(getContext())
                .load(!TextUtils.isEmpty(item.expressLogo) ? item.expressLogo : getContext().getDrawable(R.drawable.icon_company_default))
                .apply(new RequestOptions().override(200, 200))
                .into((ImageView) baseViewHolder.getView(R.id.iv_logo));
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The eight radii are x and y pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the two bottom corners are rounded, by 8dp converted to pixels.
        gradientDrawable.setCornerRadii(new float[]{
                0, 0,
                0, 0,
                DeviceInfoUtil.getInstance().dp2px(getContext(), 8), DeviceInfoUtil.getInstance().dp2px(getContext(), 8),
                DeviceInfoUtil.getInstance().dp2px(getContext(), 8), DeviceInfoUtil.getInstance().dp2px(getContext(), 8)
        });
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFBF9));
        baseViewHolder.getView(R.id.ll_bottom).setBackground(gradientDrawable);
    }
}
